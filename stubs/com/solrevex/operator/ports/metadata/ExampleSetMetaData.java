// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports.metadata;

import com.solrevex.example.ExampleSet;

public class ExampleSetMetaData extends MetaData {

	public ExampleSetMetaData() {
		super(ExampleSet.class);
	}
}
