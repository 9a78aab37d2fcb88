// Stand-in for the host program's API: only the members that are called.
package com.solrevex.tools;

public class Ontology {

	public static final int NOMINAL = 1;
	public static final int NUMERICAL = 2;
}
