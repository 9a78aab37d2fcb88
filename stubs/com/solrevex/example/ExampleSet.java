// Stand-in for the host program's API: only the members that are called.
package com.solrevex.example;

import com.solrevex.example.table.DoubleArrayDataRow;

import java.util.List;

public class ExampleSet {

	private final List<Attribute> columns;
	private final List<DoubleArrayDataRow> rows;
	private final Attributes attributes = new Attributes();

	public ExampleSet(List<Attribute> columns, List<DoubleArrayDataRow> rows) {
		this.columns = columns;
		this.rows = rows;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public List<Attribute> getColumns() {
		return columns;
	}

	public int size() {
		return rows.size();
	}

	public double getValue(int row, int column) {
		return rows.get(row).get(column);
	}

	/** The table as the host shows it: the column names, then a line per row. */
	@Override
	public String toString() {
		StringBuilder table = new StringBuilder();
		for (Attribute column : columns) {
			table.append(column.getName()).append('\t');
		}
		for (int row = 0; row < size(); row++) {
			table.append('\n');
			for (int column = 0; column < columns.size(); column++) {
				table.append(columns.get(column).asString(getValue(row, column))).append('\t');
			}
		}
		return table.toString();
	}
}
