package com.solrevex.imagemining.util;

/**
 * Thrown when an external command ends with a non-zero exit value.
 */
public class CommandFailedException extends Exception {

	public CommandFailedException(String message) {
		super(message);
	}
}
