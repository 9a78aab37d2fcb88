// Stand-in for the host program's API: only the members that are called.
package com.solrevex.example;

import com.solrevex.example.table.NominalMapping;
import com.solrevex.tools.Ontology;

public class Attribute {

	private final String name;
	private final int valueType;
	private final NominalMapping mapping = new NominalMapping();

	public Attribute(String name, int valueType) {
		this.name = name;
		this.valueType = valueType;
	}

	public String getName() {
		return name;
	}

	public NominalMapping getMapping() {
		return mapping;
	}

	/** The value as text: a nominal value is its mapped string. */
	public String asString(double value) {
		return valueType == Ontology.NOMINAL ? mapping.mapIndex((int) value) : String.valueOf(value);
	}
}
