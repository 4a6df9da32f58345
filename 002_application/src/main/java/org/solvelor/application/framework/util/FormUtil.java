package org.solvelor.application.framework.util;

/**
 * Checks and normalizes the text of form fields.
 */
public class FormUtil {
	private FormUtil() {}

	/** True for null, empty or blank text. */
	public static boolean isWhitespace(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** The trimmed text, null as "". */
	public static String checkTextField(String s) {
		return s == null ? "" : s.trim();
	}
}
