package org.solvelor.module.properties;

/**
 * Thrown when a properties file cannot be read, written or turned into XML.
 */
public class PropertiesManagerException extends Exception {

	public PropertiesManagerException(String message) {
		super(message);
	}
}
