// Stand-in for the host program's API: only the members that are called.
package com.solrevex.operator;

public class OperatorException extends Exception {

	public OperatorException(String message) {
		super(message);
	}

	public OperatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
