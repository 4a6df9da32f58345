package org.solvelor.module.properties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * One properties file, named as a classpath resource (e.g. "/org/x/config.properties") or as a
 * file path. Changes stay in memory until saveProperties writes them back to that file.
 */
public class PropertiesManager {
	private final String name;
	private final File file;
	private final Properties props = new Properties();

	/** Loads the named resource or file. */
	public PropertiesManager(String name) throws PropertiesManagerException {
		this.name = name;
		this.file = locate(name);
		InputStream in = null;
		try {
			if (file != null && file.isFile()) {
				in = new FileInputStream(file);
			} else {
				in = PropertiesManager.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
			}
			if (in == null) {
				throw new PropertiesManagerException("Properties not found: " + name);
			}
			props.load(in);
		} catch (IOException e) {
			throw new PropertiesManagerException("Fail to load " + name + ": " + e.toString());
		} finally {
			close(in);
		}
	}

	/** The file behind the name: the classpath resource when it is a plain file, else the path. */
	private static File locate(String name) {
		URL url = PropertiesManager.class.getResource(name.startsWith("/") ? name : "/" + name);
		if (url != null && "file".equals(url.getProtocol())) {
			try {
				return new File(url.toURI());
			} catch (Exception e) {
				return null;
			}
		}
		File f = new File(name);
		return url == null ? f : (f.isFile() ? f : null);
	}

	public String getProperty(String key) {
		return props.getProperty(key);
	}

	public void setProperty(String key, String value) {
		props.setProperty(key, value);
	}

	/** Number of properties. */
	public int getSize() {
		return props.size();
	}

	/** Removes every property and saves the emptied file. */
	public void removeProperties() throws PropertiesManagerException {
		props.clear();
		saveProperties();
	}

	/** Writes the properties back to their file. */
	public void saveProperties() throws PropertiesManagerException {
		if (file == null) {
			throw new PropertiesManagerException("Cannot save " + name + ": it is not a plain file");
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			props.store(out, null);
		} catch (IOException e) {
			throw new PropertiesManagerException("Fail to save " + name + ": " + e.toString());
		} finally {
			close(out);
		}
	}

	/** The property keys. */
	public Enumeration toEnumeration() {
		return props.propertyNames();
	}

	/** The properties as a DOM document in the java.util.Properties XML format. */
	public Document toXML() throws PropertiesManagerException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			props.storeToXML(bos, null, "UTF-8");
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return f.newDocumentBuilder().parse(new ByteArrayInputStream(bos.toByteArray()));
		} catch (Exception e) {
			throw new PropertiesManagerException("Fail to turn " + name + " into XML: " + e.toString());
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
