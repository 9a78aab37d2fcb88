// Stand-in for the host program's API: only the members that are called.
package com.solrevex.example.table;

import java.util.ArrayList;
import java.util.List;

/** Maps each nominal value to an index; the same string always gets the same index. */
public class NominalMapping {

	private final List<String> values = new ArrayList<String>();

	public int mapString(String value) {
		if (!values.contains(value)) {
			values.add(value);
		}
		return values.indexOf(value);
	}

	public String mapIndex(int index) {
		return values.get(index);
	}
}
