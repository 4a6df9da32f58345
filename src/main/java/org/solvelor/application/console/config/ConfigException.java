/*
 * Config's exception type. Wrapped exceptions are reduced to their toString text, so the original
 * cause is not kept.
 */
package org.solvelor.application.console.config;

import org.solvelor.application.framework.base.BaseException;

/**
 * Config的Exception远展器
 */
public class ConfigException extends BaseException {

	public ConfigException() {
		super();
	}

	public ConfigException(String str) {
		super(str);
	}
	
	public ConfigException(Exception e){
		super(e.toString());
	}
}
