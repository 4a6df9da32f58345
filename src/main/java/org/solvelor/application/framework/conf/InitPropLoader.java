package org.solvelor.application.framework.conf;

import java.io.InputStream;

class InitPropLoader {
	/*
	 * Loads "/resources/conf/config.xml" from the classpath and returns it as XMLProperties.
	 */
	public XMLProperties getInitProps() {
		// Get config
		InputStream in = this.getClass().getResourceAsStream("/resources/conf/config.xml");
		// The leading slash resolves from the classpath root, not from this class's package.
		return new XMLProperties(in);
	}
}
