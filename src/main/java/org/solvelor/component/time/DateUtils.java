// Written from its callers for this build.
package org.solvelor.component.time;

import java.util.Date;

/**
 * Date arithmetic.
 */
public class DateUtils {

	/**
	 * Whole days from first to second (second minus first, negative when second is earlier),
	 * truncated toward zero. The unit "d" (days) is the only one.
	 */
	public static int compareDate(Date first, Date second, String unit) {
		if (!"d".equals(unit)) {
			throw new IllegalArgumentException("Unsupported unit: " + unit);
		}
		return (int) ((second.getTime() - first.getTime()) / (24L * 60 * 60 * 1000));
	}
}
