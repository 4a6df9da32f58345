/*
 * Exception for the file-attachment data layer, built empty or with a message passed to
 * BaseDAOException.
 */
package org.solvelor.application.epb.fileattach.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class FileAttachDAOException extends BaseDAOException {

	public FileAttachDAOException(){ }
	public FileAttachDAOException(String msg) {
		super(msg);
	}
}
