/*
 * Adds search queries for resource records by writing SQL text against ADT_RESOURCE and the
 * V_ADT_RESOURCE view and running it through the inherited DAO's runQuerySql. Each caller value is
 * passed through escapeSql before being placed inside a quoted literal. Unlike BaseResource, these
 * methods wrap DAO and connection failures in ResourceException without a message code.
 * getResourceById is replaced by a direct view query.
 */
package org.solvelor.application.epb.resource;

import java.util.ArrayList;

import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.epb.resource.dao.ResourceDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Resource extends BaseResource {
	
	public Resource()
	{
		super();
	}
	
	public Resource(ResourceForm form)
	{
		super(form);
	}
	
	/**
	 * 转义 SQL 字符串中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote, so "O'Brien" becomes "O''Brien" inside the literal; null
		// comes back as null, which StringBuffer.append writes as the text "null".
		if(value==null)
			return null;
		return value.replace("'", "''");
	}
	
	/**
	 * 查询资源
	 * @param rcdid
	 * @return
	 * @throws ResourceException
	 */
	public ArrayList searchResourceByRcdId(String rcdid) throws ResourceException
	{
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADT_RESOURCE ");
		// The outer parentheses group the two alternatives. The value matches when rcdid contains
		// the lowercased or the uppercased search text, e.g. "Ab" becomes '%ab%' or '%AB%'.
		sb.append(" WHERE (rcdid LIKE LOWER('%");
		sb.append(escapeSql(rcdid));
		sb.append("%' ) ");
		sb.append(" OR rcdid LIKE UPPER('%");
		sb.append(escapeSql(rcdid));
		sb.append("%' ) )");
		
		sb.append(" ORDER BY ");
		sb.append(" objectname DESC  ");
		
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} 
		catch (ResourceDAOException te)
		{
			throw new ResourceException(te);
		} 
		catch (ConnectionDAOException ce)
		{
			throw new ResourceException(ce);
		}
		return al;
	}
	
	
	/**
	 * 取资源
	 * @param apid
	 * @return
	 * @throws ResourceException
	 */
	public ArrayList getResourceByPolicId(String apid) throws ResourceException
	{
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADT_RESOURCE ");
		// The always-true condition lets each following filter begin with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND apid = '");
		sb.append(escapeSql(apid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" acctime DESC  ");
		
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} 
		catch (ResourceDAOException te)
		{
			throw new ResourceException(te);
		} 
		catch (ConnectionDAOException ce)
		{
			throw new ResourceException(ce);
		}
		return al;
	}
	
	@Override
	public ArrayList getResourceById(String rcdid) throws ResourceException
	{
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADT_RESOURCE ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND rcdid = '");
		sb.append(escapeSql(rcdid));
		sb.append("'");
		
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} 
		catch (ResourceDAOException te)
		{
			throw new ResourceException(te);
		} 
		catch (ConnectionDAOException ce)
		{
			throw new ResourceException(ce);
		}
		return al;
	}

	/**
	 * 查询资源
	 * @param apid
	 * @return
	 * @throws ResourceException
	 */
	public ArrayList searchResourceByPolicId(String apid, String realName, String starttime, String endtime) throws ResourceException
	{
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_ADT_RESOURCE ");
		sb.append(" WHERE apid = '");
		sb.append(escapeSql(apid));
		sb.append("'");
		
		// Null or empty bounds add no filter; given bounds are inclusive and compared with acctime
		// as quoted text.
		if(starttime!=null&&!starttime.equals(""))
		{
			sb.append(" AND acctime >= '");
			sb.append(escapeSql(starttime));
			sb.append("'");
		}
		
		if(endtime!=null&&!endtime.equals(""))
		{
			sb.append(" AND acctime <= '");
			sb.append(escapeSql(endtime));
			sb.append("'");
		}
		
		if(realName!=null&&!realName.equals(""))
		{
			// Parenthesized so the OR stays inside the apid and time filters instead of widening
			// the whole WHERE clause.
			sb.append(" AND (LOWER(username) LIKE LOWER('%");
			sb.append(escapeSql(realName));
			sb.append("%' ) ");
			sb.append(" OR username LIKE UPPER('%");
			sb.append(escapeSql(realName));
			sb.append("%' ) )");
		}
		

		sb.append(" ORDER BY ");
		sb.append(" acctime DESC  ");
		
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} 
		catch (ResourceDAOException te)
		{
			throw new ResourceException(te);
		} 
		catch (ConnectionDAOException ce)
		{
			throw new ResourceException(ce);
		}
		return al;
	}

}
