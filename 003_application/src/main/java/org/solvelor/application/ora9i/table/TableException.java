/*
 * Exception for table operations; the Exception-taking constructor keeps only that exception's
 * toString text.
 */
package org.solvelor.application.ora9i.table;

import org.solvelor.application.framework.base.BaseException;

/***
 * 表信息类异常 
 */
public class TableException extends BaseException {
	public TableException() {
		super();
	}

	public TableException(String str) {
		super(str);
	}

	public TableException(Exception e) {
		super(e.toString());
	}
}
