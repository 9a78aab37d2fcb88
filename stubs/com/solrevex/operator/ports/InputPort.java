// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports;

import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.metadata.MetaData;
import com.solrevex.operator.ports.metadata.SimplePrecondition;

import java.util.LinkedList;
import java.util.List;

public class InputPort {

	private final String name;
	private final List<SimplePrecondition> preconditions = new LinkedList<SimplePrecondition>();
	private Object data;
	private MetaData metaData;

	public InputPort(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void addPrecondition(SimplePrecondition precondition) {
		preconditions.add(precondition);
	}

	public void checkPreconditions() throws OperatorException {
		for (SimplePrecondition precondition : preconditions) {
			precondition.check(metaData);
		}
	}

	/** Called by the host: hands data to this port; its meta data names the data's class. */
	public void receive(Object data) {
		this.data = data;
		metaData = data == null ? null : new MetaData(data.getClass());
	}

	public MetaData getMetaData() {
		return metaData;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData() throws OperatorException {
		if (data == null) {
			throw new OperatorException("No data at input port " + name + ".");
		}
		return (T) data;
	}
}
