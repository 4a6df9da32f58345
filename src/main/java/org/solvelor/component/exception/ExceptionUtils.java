package org.solvelor.component.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers for exceptions.
 */
public class ExceptionUtils {

	/** The stack trace of t as printStackTrace writes it ("" for null). */
	public static String getTrace(Throwable t) {
		if (t == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		t.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}
}
