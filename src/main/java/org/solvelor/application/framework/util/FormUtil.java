package org.solvelor.application.framework.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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

	/**
	 * True when a forward target stays on this site: it starts with none of "//", "\" and "/\", and a
	 * colon comes only after a '/', '?' or '#', so "list.jsp?t=10:30" passes and "http://host/x.jsp" fails.
	 */
	public static boolean isLocalPath(String path) {
		String p = path.trim();
		if (p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\")) return false;
		int colon = p.indexOf(':');
		return colon < 0 || p.substring(0, colon).matches(".*[/?#].*");
	}

	/** The value URL-encoded (UTF-8) for a query string, so "5&6" stays one value; null stays null. */
	public static String encode(String value) {
		try {
			return value == null ? null : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
