/*
 * Static access to config.properties on the classpath through one shared PropertiesManager, loaded
 * once when the class loads. A load failure is only printed, which leaves prop null, so every
 * later call throws NullPointerException. setProperty changes only the loaded copy until
 * saveProperties is called. The private constructor stops instances, and every member is static.
 * main prints one key and the entry count as a quick check.
 */
package org.solvelor.application.console.config;

import java.io.OutputStream;
import java.util.Enumeration;

import org.solvelor.module.properties.PropertiesManager;
import org.solvelor.module.properties.PropertiesManagerException;
import org.w3c.dom.Document;

/**
 * config.properties Properties Object
 */
public class ConfigManager {
	private static final String FILE_NAME = "/org/solvelor/application/console/config/config.properties";
	private static PropertiesManager prop;

	static {
		try {
			prop = new PropertiesManager(FILE_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ConfigManager() {
	}

	public static String getProperty(String key) {
		return prop.getProperty(key);
	}

	public static int getSize() {
		return prop.getSize();
	}

	public static void removeProperties() throws PropertiesManagerException {
		prop.removeProperties();
	}

	public static void saveProperties() throws PropertiesManagerException {
		prop.saveProperties();
	}

	public static void setProperty(String key, String value) {
		prop.setProperty(key, value);
	}

	public static Enumeration toEnumeration() {
		return prop.toEnumeration();
	}

	public static Document toXML(OutputStream os, String comments)
			throws PropertiesManagerException {

		return prop.toXML();
	}

	public static void main(String[] args) {
		try {
			System.out.println("msg_time = " + getProperty("msg_time"));
			System.out.println("size : " + getSize());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
