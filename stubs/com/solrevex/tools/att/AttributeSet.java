// Stand-in for the host program's API: only the members that are called.
package com.solrevex.tools.att;

import com.solrevex.example.Attribute;

import java.util.ArrayList;
import java.util.List;

public class AttributeSet {

	private final List<Attribute> attributes = new ArrayList<Attribute>();

	public void addAttribute(Attribute attribute) {
		attributes.add(attribute);
	}

	public List<Attribute> getAllAttributes() {
		return attributes;
	}
}
