// Stand-in for the host program's API: only the members that are called.
package com.solrevex.parameter;

public abstract class ParameterType {

	private final String key;
	private final int defaultValue;

	public ParameterType(String key, String description, int defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public String getKey() {
		return key;
	}

	/** The value set as text, or the default when none is set. */
	public int toInt(String value) {
		return value == null ? defaultValue : Integer.parseInt(value.trim());
	}
}
