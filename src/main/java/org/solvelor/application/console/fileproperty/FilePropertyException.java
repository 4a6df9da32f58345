/*
 * Checked exception for FileProperty failures; the Exception constructor keeps only the cause's
 * toString text, not the cause object.
 */
package org.solvelor.application.console.fileproperty;

import org.solvelor.application.framework.base.BaseException;

public class FilePropertyException extends BaseException {

	public FilePropertyException() {
		super();
	}

	public FilePropertyException(String str) {
		super(str);
	}

	public FilePropertyException(Exception e) {
		super(e.toString());
	}
}
