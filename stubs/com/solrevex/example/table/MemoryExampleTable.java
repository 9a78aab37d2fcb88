// Stand-in for the host program's API: only the members that are called.
package com.solrevex.example.table;

import com.solrevex.example.Attribute;
import com.solrevex.example.ExampleSet;
import com.solrevex.tools.att.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class MemoryExampleTable {

	private final List<Attribute> attributes;
	private final List<DoubleArrayDataRow> rows = new ArrayList<DoubleArrayDataRow>();

	public MemoryExampleTable(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	public void addDataRow(DoubleArrayDataRow row) {
		rows.add(row);
	}

	/**
	 * This stub ignores the set, so the example set's id and label roles are never set from it.
	 */
	public ExampleSet createExampleSet(AttributeSet set) {
		return new ExampleSet(attributes, rows);
	}
}
