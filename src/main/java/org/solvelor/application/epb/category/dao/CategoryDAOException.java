/*
 * Exception for category data access that passes an optional message to BaseDAOException.
 */
package org.solvelor.application.epb.category.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class CategoryDAOException extends BaseDAOException {
	public CategoryDAOException(){};
	public CategoryDAOException(String msg) {super(msg);}
}
