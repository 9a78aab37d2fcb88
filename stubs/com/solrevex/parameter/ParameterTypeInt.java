// Stand-in for the host program's API: only the members that are called.
package com.solrevex.parameter;

public class ParameterTypeInt extends ParameterType {

	public ParameterTypeInt(String key, String description, int min, int max, int defaultValue) {
		super(key, description, defaultValue);
	}
}
