// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator.ports.metadata;

import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.InputPort;

public class SimplePrecondition {

	private final InputPort port;
	private final MetaData expected;
	private final boolean mandatory;

	public SimplePrecondition(InputPort port, MetaData expected, boolean mandatory) {
		this.port = port;
		this.expected = expected;
		this.mandatory = mandatory;
	}

	public void check(MetaData received) throws OperatorException {
		if (received == null) {
			if (mandatory) {
				throw new OperatorException("Input port " + port.getName() + " is mandatory but has no data.");
			}
		} else if (!expected.getObjectClass().isAssignableFrom(received.getObjectClass())) {
			throw new OperatorException("Input port " + port.getName() + " expects " + expected.getObjectClass().getSimpleName()
					+ " but got " + received.getObjectClass().getSimpleName() + ".");
		}
	}
}
