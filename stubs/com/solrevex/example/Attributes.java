// Stand-in for the host program's API: only the members that are called.
package com.solrevex.example;

/** The special roles of an example set's attributes. */
public class Attributes {

	private Attribute id;
	private Attribute label;

	public Attribute getId() {
		return id;
	}

	public void setId(Attribute id) {
		this.id = id;
	}

	public Attribute getLabel() {
		return label;
	}

	public void setLabel(Attribute label) {
		this.label = label;
	}
}
