package org.solvelor.application.framework.conf;

import java.util.Date;
import java.util.Properties;

import org.solvelor.component.time.DateString;
import org.solvelor.component.time.DateUtils;

/*
 * System properties read from "config.xml".
 */

public class SystemGlobals {
	/**
	 * Each get*Props call replaces its field with a new Properties object, so the field holds only
	 * the latest result.
	 */
	private static Properties jdbcProps = null;

	private static Properties mailProps = null;

	private static Properties logProps = null;

	private static XMLProperties xmlProps = null;

	/*
	 * Loads the xml properties when the class is initialized.
	 */
	static {
		// Runs once at class load; every static getter depends on xmlProps being set here.
		loadProperties();
	}

	/*
	 * Returns the "className" of the named ConnectionService.
	 */
	public static String getConManClassName(String cmName) {
		return xmlProps.getProperty("ConnectionService." + cmName + ".className");
	}

	/*
	 * Returns the "className" of the named GridManager.
	 */
	public static String getGridManClassName(String cmName) {
		return xmlProps.getProperty("GridManager." + cmName + ".className");
	}

	/*
	 * Returns the child properties of the named ConnectionService.
	 */
	public static Properties getJdbcProps(String cmName) {
		jdbcProps = new Properties();
		// The result's keys are the child names without the prefix, e.g. "url" for
		// ConnectionService.default.url.
		String[] propIndexes = xmlProps.getChildrenProperties("ConnectionService." + cmName);
		for (int i = 0; i < propIndexes.length; i++)
			jdbcProps.put(propIndexes[i], xmlProps
					.getProperty("ConnectionService." + cmName + "." + propIndexes[i]));
		return jdbcProps;
	}

	/*
	 * Returns the child properties of the named MailService.
	 */
	public static Properties getMailProps(String cmName) {
		mailProps = new Properties();
		String[] propIndexes = xmlProps.getChildrenProperties("MailService." + cmName);
		for (int i = 0; i < propIndexes.length; i++)
			mailProps.put(propIndexes[i], xmlProps
					.getProperty("MailService." + cmName + "." + propIndexes[i]));
		return mailProps;
	}

	/*
	 * Returns the child properties of the named LogService.
	 */
	public static Properties getLogProps(String cmName) {
		logProps = new Properties();
		String[] propIndexes = xmlProps.getChildrenProperties("LogService." + cmName);
		for (int i = 0; i < propIndexes.length; i++)
			logProps.put(propIndexes[i], xmlProps.getProperty("LogService." + cmName + "."
					+ propIndexes[i]));
		return logProps;
	}

	/*
	 * Returns the named property.
	 */
	public static String getProperty(String propName) {
		return xmlProps.getProperty(propName);
	}

	/*
	 * Loads xmlProps from the config file.
	 */
	private synchronized static void loadProperties() {
		// Get config
		xmlProps = new InitPropLoader().getInitProps();
	}

	/*
	 * Without a tryout date the license must match the key of the local host address; with one, the
	 * tryout date must not have passed and the license must match the key of the tryout date.
	 */
	public static boolean hasLicense() {
		String tryout = xmlProps.getProperty("console.tryout");
		String license = xmlProps.getProperty("console.license");
		Date date1 = DateString.string2date(tryout, "yyyy-MM-dd");
		Date date2 = DateString.getCurrentTime();
		if (tryout == null) {
			// The comparison ignores case, so a lowercase key in the config still matches.
			if (!license.equalsIgnoreCase(License.getLicense()))
				return false;
		} else {
			// Only the sign of the day count matters; a negative balance rejects the license.
			int balance = DateUtils.compareDate(date2, date1, "d");
			if (String.valueOf(balance).contains("-"))
				return false;
			else if (!license.equalsIgnoreCase(License.getLicense(tryout)))
				return false;
		}
		return true;
	}

	public static void main(String[] args) {
		System.out.print(getConManClassName("default"));
	}
}
