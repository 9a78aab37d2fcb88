// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports.metadata;

public class MetaData {

	private final Class<?> objectClass;

	public MetaData(Class<?> objectClass) {
		this.objectClass = objectClass;
	}

	public Class<?> getObjectClass() {
		return objectClass;
	}
}
