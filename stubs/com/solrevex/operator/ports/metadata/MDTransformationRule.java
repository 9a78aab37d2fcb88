// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports.metadata;

public interface MDTransformationRule {

	void transformMD();
}
