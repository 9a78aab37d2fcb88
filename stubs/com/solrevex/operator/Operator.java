// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator;

import com.solrevex.operator.ports.InputPort;
import com.solrevex.operator.ports.InputPorts;
import com.solrevex.operator.ports.OutputPorts;
import com.solrevex.operator.ports.metadata.MDTransformer;
import com.solrevex.parameter.ParameterType;
import com.solrevex.parameter.UndefinedParameterError;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public abstract class Operator {

	private final InputPorts inputPorts = new InputPorts();
	private final OutputPorts outputPorts = new OutputPorts();
	private final MDTransformer transformer = new MDTransformer();
	private final Map<String, String> parameters = new HashMap<String, String>();

	/**
	 * This stub ignores the description.
	 */
	public Operator(OperatorDescription description) {
	}

	public InputPorts getInputPorts() {
		return inputPorts;
	}

	public OutputPorts getOutputPorts() {
		return outputPorts;
	}

	public MDTransformer getTransformer() {
		return transformer;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public abstract void doWork() throws OperatorException;

	public List<ParameterType> getParameterTypes() {
		return new LinkedList<ParameterType>();
	}

	/** Called by the host: sets a parameter as its text. */
	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	/**
	 * In this stub a declared key never throws: when it is unset, the type's default is returned,
	 * and only an undeclared key parses the raw text.
	 */
	public int getParameterAsInt(String key) throws UndefinedParameterError {
		String value = parameters.get(key);
		for (ParameterType type : getParameterTypes()) {
			if (type.getKey().equals(key)) {
				return type.toInt(value);
			}
		}
		if (value == null) {
			throw new UndefinedParameterError(key);
		}
		return Integer.parseInt(value.trim());
	}

	/** The host's meta data pass: checks the input ports' preconditions, then applies the rules in order. */
	public void transformMetaData() throws OperatorException {
		for (InputPort port : inputPorts.getAllPorts()) {
			port.checkPreconditions();
		}
		transformer.transformMetaData();
	}
}
