/*
 * Adds a query for earlier remarks on a workflow instance. It builds a WHERE and ORDER BY clause
 * from the instance id and optional node and operator ids, then passes the clause to the DAO's
 * condition query.
 */
package org.solvelor.application.epb.wfoperstatloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.epb.wfoperstatloghis.dao.WfOperStatLogHisDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfOperStatLogHis extends BaseWfOperStatLogHis
{
	
	public WfOperStatLogHis()
	{
		super();		
	}
	
	public WfOperStatLogHis(WfOperStatLogHisForm form)
	{
		super(form);		
	}
	
	/**
	 * 提供给意见引用的历史批示
	 * @param wfnodeid
	 * @param wfinstid
	 * @param nodeoperid
	 * @return
	 * @throws WfOperStatLogHisException
	 */
	public ArrayList getPostilLog(String wfnodeid
			, String wfinstid
			, String nodeoperid) 
		throws WfOperStatLogHisException
	{
		StringBuffer sb = new StringBuffer();
		// "1 = 1" lets every filter begin with AND, whether or not the optional ones are present.
		sb.append(" WHERE 1 = 1");

		if(wfnodeid != null && !wfnodeid.equals("") )
		{
			sb.append(" AND wfnodeid = '");
			sb.append(escapeSql(wfnodeid));
			sb.append("'");	
		}

		// wfinstid is always filtered, even when empty. With it alone the clause is " WHERE 1 = 1
		// AND wfinstid = 'x' ORDER BY taskcommittime DESC ".
		sb.append(" AND wfinstid = '");
		sb.append(escapeSql(wfinstid));
		sb.append("'");

		if (nodeoperid != null && !nodeoperid.equals(""))
		{
			sb.append(" AND nodeoperid = '");
			sb.append(escapeSql(nodeoperid));
			sb.append("'");
		}

		sb.append(" ORDER BY");
		sb.append(" taskcommittime DESC ");

		try
		{
			return getDAO().getWfOperStatLogHisByCond(sb.toString());
		}
		catch (WfOperStatLogHisDAOException te)
		{
			throw new WfOperStatLogHisException(te, "0004");
		}
		catch (ConnectionDAOException ce)
		{
			throw new WfOperStatLogHisException(ce, "0002");
		}
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value)
	{
		// Doubling each quote keeps the value inside its SQL literal, so "a'b" becomes "a''b".
		return value == null ? null : value.replace("'", "''");
	}

}
