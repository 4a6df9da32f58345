// Written from its callers for this build.
package org.solvelor.component.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions between dates and text.
 */
public class DateString {

	/**
	 * s read with the SimpleDateFormat pattern; lenient, so "2024-7-45" rolls over into the next
	 * month. Null or unreadable text gives null.
	 */
	public static Date string2date(String s, String pattern) {
		if (s == null || pattern == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(s.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** date written with the SimpleDateFormat pattern; a null date gives null. */
	public static String date2string(Date date, String pattern) {
		if (date == null || pattern == null) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/** Now. */
	public static Date getCurrentTime() {
		return new Date();
	}
}
