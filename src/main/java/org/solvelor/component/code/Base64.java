package org.solvelor.component.code;

/**
 * Standard Base64 (RFC 2045 alphabet, with padding).
 */
public class Base64 {

	/** The Base64 text of b, on one line. */
	public static String encode(byte[] b) {
		return java.util.Base64.getEncoder().encodeToString(b == null ? new byte[0] : b);
	}

	/** The bytes of Base64 text s; line breaks and other non-alphabet characters are skipped, null gives none. */
	public static byte[] decode(String s) {
		if (s == null) {
			return new byte[0];
		}
		return java.util.Base64.getMimeDecoder().decode(s);
	}
}
