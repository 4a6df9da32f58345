/*
 * Carries the failure text built by EmployeeClassDataDAO from the SQL statement, its parameters
 * and the SQLException.
 */
package org.solvelor.application.epb.employeeclassdata.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * @<p>描述:EmployeeClassDataDAOException类。</p>
 */

public class EmployeeClassDataDAOException extends BaseDAOException
{
	public EmployeeClassDataDAOException()
	{
		super();
	}
	
    public EmployeeClassDataDAOException(String msg)
    {
        super(msg);
    }
}
