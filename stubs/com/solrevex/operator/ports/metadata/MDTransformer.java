// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports.metadata;

import com.solrevex.operator.ports.InputPort;
import com.solrevex.operator.ports.OutputPort;

import java.util.LinkedList;
import java.util.List;

public class MDTransformer {

	private final List<MDTransformationRule> rules = new LinkedList<MDTransformationRule>();

	public void addRule(MDTransformationRule rule) {
		rules.add(rule);
	}

	public void addPassThroughRule(final InputPort input, final OutputPort output) {
		addRule(() -> output.setMetaData(input.getMetaData()));
	}

	public void transformMetaData() {
		for (MDTransformationRule rule : rules) {
			rule.transformMD();
		}
	}
}
