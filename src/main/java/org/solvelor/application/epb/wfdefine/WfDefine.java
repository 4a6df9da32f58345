/*
 * Custom workflow business object that adds lookups by building SQL condition strings and passing
 * them to the inherited DAO. Each string literal inserted into a condition first has its single
 * quotes doubled by escapeSql. Results come back as ArrayLists of WfDefineForm, and counts come
 * back as strings.
 */
package org.solvelor.application.epb.wfdefine;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefine.bean.WfDefineForm;
import org.solvelor.application.epb.wfdefine.dao.WfDefineDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 用户自定义流程业务类
 */
public class WfDefine extends BaseWfDefine
{
	/**
	 * 缺省构造函数
	 */
	public WfDefine(){}
	/**
	 * 构造函数
	 */
	public WfDefine( WfDefineForm form )
	{
		super( form );
	}
	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql( String value )
	{
		// Doubles every single quote, so "O'Brien" becomes "O''Brien"; null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * 获取所有自定义流程信息
	 */
	public ArrayList getAllWfDefine() throws WfDefineException
	{
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Replaces the base query with one sorted by wfcode.
		sb.append(" ORDER BY wfcode");
		try
		{
			al = this.getDAO().getWfDefineByCond( sb.toString() );
		}
		catch(WfDefineDAOException te)
		{
			// These wrappers use the constructors without a message code, unlike the base class's
			// "0004" and "0002".
			throw new WfDefineException( te );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce );
		}
		return al;
	}
	/**
	 * 根据流程编码获取流程IDFlowId
	 */
	public String getFlowIDByCode( String code ) throws WfDefineException
	{
		String flowId = "";
		ArrayList al = this.getWfDefineByCode( code );
		if( al.size() > 0 )
		{
			// Takes the first match's wfid; with no match the result stays "".
			flowId = ((WfDefineForm)al.get(0)).getWfid();
		}
		return flowId;
	}

	/**
	 * 模糊查询对应记录
	 * @param key
	 * @return ArrayList
	 * @throws WfDefineException
	 */
	public ArrayList searchWfDefine( String key ) throws WfDefineException
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		// A null or empty key adds no filter, so every definition is returned, sorted by wfcode.
		if( key != null && !key.equals("") )
		{
			String safeKey = escapeSql(key);
			// The key is matched, ignoring case, as a substring of wfcode or
			// wfname; % and _ in the key act as LIKE wildcards.
			sb.append(" AND (LOWER(wfcode) LIKE LOWER('%");
			// With key "a'b" each pattern reads '%a''b%'.
			sb.append(safeKey);
			sb.append("%' ) ");
			sb.append(" OR wfcode LIKE UPPER('%");
			sb.append(safeKey);
			sb.append("%' ) OR LOWER(wfname) LIKE LOWER('%");
			sb.append(safeKey);
			sb.append("%' ) ");
			sb.append(" OR wfname LIKE UPPER('%");
			sb.append(safeKey);
			sb.append("%' ) )");
		}
		sb.append(" ORDER BY wfcode");
		try
		{
			return this.getDAO().getWfDefineByCond( sb.toString() );
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}			
	}
	/**
	 * 根据自定义流程编码获取自定义流程信息
	 */
	public ArrayList getWfDefineByCode( String wfcode ) throws WfDefineException
	{
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND wfcode = '");
		// A null code becomes the text null inside the quotes, since escapeSql returns null and
		// StringBuffer appends it as "null".
		sb.append(escapeSql(wfcode));
		sb.append("'");
		try
		{
			return this.getDAO().getWfDefineByCond( sb.toString() );
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}			
	}
	/**
	 * 根据是否启用获取记录总数
	 */
	public String getWfDefineCountByEnabled( String enabled ) throws WfDefineException
	{
		String count = "";
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		// A null or empty value counts every definition.
		if( enabled != null && !enabled.equals("") )
		{
			sb.append(" AND enabled = '");
			sb.append(escapeSql(enabled));
			sb.append("'");
		}
		try
		{
			count = this.getDAO().getCountByCond( sb.toString() );
		}
		catch(WfDefineDAOException te)
		{
           throw new WfDefineException( te, "0004" );
		}
		catch(ConnectionDAOException ce)
		{
		   throw new WfDefineException( ce, "0002" );
		}
		return count;
	}
}
