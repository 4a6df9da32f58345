package org.solvelor.component.resource;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Messages of one resource bundle, such as "resources.properties.ErrorString".
 */
public class StringResource {
	private static final Map<String, StringResource> CACHE = new HashMap<String, StringResource>();

	private final ResourceBundle bundle;

	private StringResource(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/** The resource of this bundle name; a missing bundle is printed and gives no messages. */
	public static synchronized StringResource getResource(String bundleName) {
		StringResource r = CACHE.get(bundleName);
		if (r == null) {
			ResourceBundle b = null;
			try {
				b = ResourceBundle.getBundle(bundleName);
			} catch (MissingResourceException e) {
				System.err.println("StringResource: bundle " + bundleName + " not found");
			}
			r = new StringResource(b);
			CACHE.put(bundleName, r);
		}
		return r;
	}

	/** The message of key, or null when there is none. */
	public String getString(String key) {
		if (bundle == null || key == null || !bundle.containsKey(key)) {
			return null;
		}
		return bundle.getString(key);
	}

	/** The message whose key is the number code. */
	public String getString(int code) {
		return getString(String.valueOf(code));
	}
}
