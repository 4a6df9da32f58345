/*
 * Exception type for the workflow node-dump data layer, built with or without a message.
 */
package org.solvelor.application.epb.wfdefnodedump.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfDefNodeDumpDAOException extends BaseDAOException {

	public WfDefNodeDumpDAOException()
	{

	}

	public WfDefNodeDumpDAOException(String msg)
	{
		super(msg);
	}
}
