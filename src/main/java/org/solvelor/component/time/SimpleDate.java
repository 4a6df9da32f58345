/*
 * Reads parts of the current time from a Calendar in the default zone and returns each part as
 * zero-padded text through pad. Each getter takes a fresh Calendar, so parts read by separate
 * calls can come from different instants.
 */
package org.solvelor.component.time;

import java.util.Calendar;

/**
 * Parts of the current time as zero-padded text, e.g. "2024", "05", "09", "007".
 */
public class SimpleDate {

	/** Four-digit year. */
	public static String getYear() {
		return pad(Calendar.getInstance().get(Calendar.YEAR), 4);
	}

	/** Month 01-12. */
	public static String getMonth() {
		// Calendar.MONTH counts from 0, so June (5) becomes 6 and is padded to "06".
		return pad(Calendar.getInstance().get(Calendar.MONTH) + 1, 2);
	}

	/** Day of month 01-31. */
	public static String getDate() {
		return pad(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 2);
	}

	/** Hour 00-23. */
	public static String getHours() {
		return pad(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 2);
	}

	/** Minute 00-59. */
	public static String getMinutes() {
		return pad(Calendar.getInstance().get(Calendar.MINUTE), 2);
	}

	/** Second 00-59. */
	public static String getSeconds() {
		return pad(Calendar.getInstance().get(Calendar.SECOND), 2);
	}

	/** Millisecond 000-999. */
	public static String getMillesecond() {
		return pad(Calendar.getInstance().get(Calendar.MILLISECOND), 3);
	}

	/**
	 * Adds leading zeros until the text reaches width and never shortens it, so pad(7, 3) gives
	 * "007".
	 */
	private static String pad(int v, int width) {
		String s = String.valueOf(v);
		while (s.length() < width) {
			s = "0" + s;
		}
		return s;
	}
}
