/*
 * Wraps one WfDataVerifyForm and hands persistence and lookups to a WfDataVerifyDAO that is built
 * from that form on first use and then reused. create, store, remove and getAllWfDataVerify pass
 * straight to the DAO. The two lookup methods build SQL against the v_wf_defnode_dataverify view
 * with quotes escaped and run it through runQuerySql. Each DAO or connection failure reaches
 * callers as a WfDataVerifyException carrying the original's text.
 */
package org.solvelor.application.console.wfdataverify;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.console.wfdataverify.dao.WfDataVerifyDAO;
import org.solvelor.application.console.wfdataverify.dao.WfDataVerifyDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataVerify 
{
	/**
	 * Set only by the constructors, and the no-argument constructor supplies an empty form.
	 */
	private WfDataVerifyForm form = null;

	/**
	 * Created lazily by getDAO and kept for the life of this object.
	 */
	private WfDataVerifyDAO dao = null;


	public WfDataVerify() 
	{ 
		this.form = new WfDataVerifyForm();
	}

	public WfDataVerify(WfDataVerifyForm form) 
	{ 
		this.form = form ; 
	}

	/**
	 * Builds the DAO with the current form on the first call. If building it fails with a
	 * connection error, that becomes a WfDataVerifyException and dao stays null, so the next call
	 * tries again.
	 */
	protected WfDataVerifyDAO getDAO() throws WfDataVerifyException 
	{
		if(this.dao == null)
		{
			try
			{
				this.dao = new WfDataVerifyDAO(form);
			}
			catch(ConnectionDAOException ce)
			{
				throw new WfDataVerifyException(ce.toString());
			}			
		}
		return this.dao;
	}

	/**
	* <p>Description:Insert a WfDataVerify into the database.</p>
	* @throws WfDataVerifyException
	*/
	public void create() throws WfDataVerifyException
	{
		try
		{
			this.getDAO().create();
		}
		catch(WfDataVerifyDAOException te)
		{
			throw new WfDataVerifyException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new WfDataVerifyException(ce);
		}
	}
	/**
	* <p>Description:Store a WfDataVerify to the database.</p>
	* @throws WfDataVerifyException
	*/
	public void store() throws WfDataVerifyException
	{
		try
		{
			this.getDAO().store();
		}
		catch(WfDataVerifyDAOException te)
		{
			throw new WfDataVerifyException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new WfDataVerifyException(ce);
		}
	}

	/**
	* <p>Description:remove a WfDataVerify From the database.</p>
	* @throws WfDataVerifyException 
	*/
	public void remove() throws WfDataVerifyException 
	{
		try
		{
			this.getDAO().remove();
		}
		catch(WfDataVerifyDAOException te)
		{
			throw new WfDataVerifyException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new WfDataVerifyException(ce);
		}
	}
	
	/**
	* <p>Description:getAllWfDataVerify.</p>
	* @throws WfDataVerifyException
	 */
	public ArrayList getAllWfDataVerify() throws WfDataVerifyException
	{
		ArrayList al = new ArrayList();
		try
		{
			al = this.getDAO().getAllWfDataVerify();			
		}
		catch(WfDataVerifyDAOException te)
		{
			throw new WfDataVerifyException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new WfDataVerifyException(ce);
		}
		
		return al;
	}
	/**
	 * <p>Description: Get the data verify columns of a node, ordered by orderSeq.</p>
	 * @param wfnodeid
	 * @throws WfDataVerifyException
	 */
	public ArrayList getColumnByNodeId(String wfnodeid)
	    throws WfDataVerifyException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dataverify ");
		// 1 = 1 lets every later condition start with AND. A node id of a'b becomes wfnodeid =
		// 'a''b', and StringBuffer appends a null id as the text null.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");			
		sb.append(" ORDER BY ");
		sb.append(" orderSeq "); 

		try
		{
			al = this.getDAO().runQuerySql(sb.toString());			
		}
		catch(WfDataVerifyDAOException te)
		{
			throw new WfDataVerifyException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new WfDataVerifyException(ce);
		}
		
		return al;		
	}
	/**
	 * <p>Description: Get the Defined DataVerify Info.</p>
	 * @param wfnodeid
	 * @param columnId
	 * @throws WfDataVerifyException
	 */
	public ArrayList getDataVerifyByNodeIdAndColumnId(String wfnodeid, String columnId)
		throws WfDataVerifyException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_wf_defnode_dataverify ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND wfnodeid = '");
		sb.append(escapeSql(wfnodeid));
		sb.append("'");			
		// Both filters must match, so the result holds the view rows for one column of one node.
		sb.append(" AND colid = '");
		sb.append(escapeSql(columnId));
		sb.append("'");			
		try
		{
			al = this.getDAO().runQuerySql(sb.toString());			
		}
		catch(WfDataVerifyDAOException te)
		{
			throw new WfDataVerifyException(te);
		}
		catch(ConnectionDAOException ce)
		{
			throw new WfDataVerifyException(ce);
		}
		
		return al;		
	}

	// Doubles single quotes so a value cannot leave its SQL string literal.
	private static String escapeSql(String value)
	{
		// For example, O'Brien becomes O''Brien, and null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
