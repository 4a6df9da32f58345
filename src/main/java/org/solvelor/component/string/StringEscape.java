package org.solvelor.component.string;

/**
 * Escapes of form values for pages.
 */
public class StringEscape {

	/** s with the HTML special characters &amp; &lt; &gt; " ' as entities (null stays null). */
	public static String toESC(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * s encoded as JavaScript escape() does, so that the page's unescape() gives it back: letters,
	 * digits and @*_+-./ stay, other characters below 256 become %XX, the rest %uXXXX (null stays null).
	 */
	public static String toEscape(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length() * 3);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "@*_+-./".indexOf(c) >= 0) {
				sb.append(c);
			} else if (c < 256) {
				sb.append('%').append(hex(c, 2));
			} else {
				sb.append("%u").append(hex(c, 4));
			}
		}
		return sb.toString();
	}

	private static String hex(int v, int digits) {
		String h = Integer.toHexString(v).toUpperCase();
		while (h.length() < digits) {
			h = "0" + h;
		}
		return h;
	}
}
