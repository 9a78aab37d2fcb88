// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports.metadata;

import com.solrevex.operator.ports.OutputPort;

/** Gives its port the meta data of a new example set, as modifyMetaData changes it. */
public class GenerateNewExampleSetMDRule implements MDTransformationRule {

	private final OutputPort outputPort;

	public GenerateNewExampleSetMDRule(OutputPort outputPort) {
		this.outputPort = outputPort;
	}

	public MetaData modifyMetaData(ExampleSetMetaData unmodifiedMD) {
		return unmodifiedMD;
	}

	@Override
	public void transformMD() {
		outputPort.setMetaData(modifyMetaData(new ExampleSetMetaData()));
	}
}
