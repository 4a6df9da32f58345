// Stand-in for Word over COM (the JACOB bridge, which cannot be had here): not part of the application.
package com.jacob.com;

/** A call that Word refused. */
public class ComFailException extends RuntimeException {

	public ComFailException(String message) {
		super(message);
	}
}
