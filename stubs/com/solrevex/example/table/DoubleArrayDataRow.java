// Stand-in for the host program's API: only the members that are called.
package com.solrevex.example.table;

public class DoubleArrayDataRow {

	private final double[] values;

	public DoubleArrayDataRow(double[] values) {
		this.values = values;
	}

	public double get(int index) {
		return values[index];
	}
}
