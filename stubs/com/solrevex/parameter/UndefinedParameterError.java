// Stand-in for the host program's API: only the members that are called.
package com.solrevex.parameter;

import com.solrevex.operator.OperatorException;

public class UndefinedParameterError extends OperatorException {

	public UndefinedParameterError(String key) {
		super("Parameter " + key + " is undefined.");
	}
}
