package org.solvelor.component.string;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Fills placeholders in text.
 */
public class Replacer {

	/**
	 * text with every occurrence of each entry's key (the whole placeholder, e.g. "`wfinstid`")
	 * replaced literally by its value ("" for null). exchange holds Map.Entry elements, e.g. a
	 * map's entrySet(); other elements and null keys are skipped. Null text stays null.
	 */
	public static String replace(String text, Collection exchange) {
		if (text == null || exchange == null) {
			return text;
		}
		String result = text;
		for (Iterator it = exchange.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Map.Entry) {
				Map.Entry e = (Map.Entry) o;
				if (e.getKey() != null && String.valueOf(e.getKey()).length() > 0) {
					result = result.replace(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
				}
			}
		}
		return result;
	}
}
