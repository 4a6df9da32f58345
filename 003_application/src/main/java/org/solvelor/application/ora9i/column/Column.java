/*
 * Wraps business operations on one column record around a ColumnDAO that is built from this
 * object's ColumnForm on first use and then reused. create, store, remove and getAllColumn hand
 * straight through to the DAO. getColumns builds its own query on dba_tab_cols, filtered by table
 * and owner, and passes it to the DAO's runQuerySql. Every DAO or connection exception is rethrown
 * as ColumnException. The form must hold the wanted values before the first call, because the DAO
 * captures it once and is never rebuilt.
 */
package org.solvelor.application.ora9i.column;

import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.column.bean.ColumnForm;
import org.solvelor.application.ora9i.column.dao.ColumnDAO;
import org.solvelor.application.ora9i.column.dao.ColumnDAOException;

/**
 * 封装对字段的业务操作
 */
public class Column
{
	/**
	 * The no-argument constructor fills this with an empty ColumnForm; the other constructor
	 * stores whatever reference it is given, null included.
	 */
	private ColumnForm form = null;
	/**
	 * Stays null until the first getDAO call, which sets it; every later operation on this object
	 * reuses that same DAO.
	 */
	private ColumnDAO      dao  = null;

	public Column()
	{
		super();
		form = new ColumnForm();		
	}
	
	/**
	 * @param form
	 */
	public Column(ColumnForm form)
	{
		super();
		this.form = form;		
	}

	/**
	 * 引用Column DAO
	 * 尚未实例化，在第一次调用时实例化
	 * 
	 * @return	ColumnDAO
	 * @throws ColumnException 
	 */
	protected ColumnDAO getDAO() throws ColumnException
	{
		if (dao == null)
		{
			try
			{
				dao = new ColumnDAO(form);
			}
			catch (ConnectionDAOException ce)
			{
				// A connection failure while building the DAO reaches callers as a ColumnException
				// carrying only the original exception's text.
				throw new ColumnException(ce.toString());
			}
		}

		return dao;
	}
	
	/**
	 * 创建一条数据库记录
	 * 
	 * @throws ColumnException
	 */
	public void create() throws ColumnException
	{
		try
		{
			getDAO().create();
		}
		catch (ColumnDAOException te)
		{
			throw new ColumnException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new ColumnException(ce);
		}
	}
	
	/**
	 * 更新一条数据库记录
	 * 
	 * @throws ColumnException
	 */
	public void store() throws ColumnException
	{
		try
		{
			getDAO().store();
		}
		catch (ColumnDAOException te)
		{
			throw new ColumnException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new ColumnException(ce);
		}
	}
	
	/**
	 * 删除一条数据库记录
	 * 
	 * @throws ColumnException
	 */
	public void remove() throws ColumnException
	{
		try
		{
			getDAO().remove();
		}
		catch (ColumnDAOException te)
		{
			throw new ColumnException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new ColumnException(ce);
		}
	}

	/**
	 * 获取所有字段信息
	 * @return 字段信息列表
	 * @throws ColumnException
	 */
	public ArrayList getAllColumn() throws ColumnException
	{

		ArrayList al = new ArrayList();
		try
		{
			al = getDAO().getAllColumn();
		}
		catch (ColumnDAOException te)
		{
			throw new ColumnException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new ColumnException(ce);
		}

		return al;

	}
	
	/**
	 * 获取指定表和用户的字段信息
	 * @param tableName
	 * @param username
	 * @return 字段信息列表
	 * @throws ColumnException
	 */
	public ArrayList getColumns(String tableName, String username) throws ColumnException
	{

		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(" SELECT *  ") ;
		sb.append(" FROM dba_tab_cols " );
		// The always-true condition lets each filter start with AND, so clauses can be added or
		// removed without special-casing the first one.
		sb.append(" WHERE 1 = 1 " );
		// The values are inlined as quoted literals rather than bound, so they must pass through
		// escapeSql; for example, a table name O'X becomes 'O''X' in the SQL.
		sb.append(" AND table_name = '" );
		sb.append(escapeSql(tableName));
		sb.append("'");
		sb.append(" AND owner = '" );
		sb.append(escapeSql(username) );
		sb.append("'");
		sb.append(" ORDER BY ") ;
		sb.append(" column_name ") ;
		
		try
		{
			al = getDAO().runQuerySql(sb.toString());
		}
		catch (ColumnDAOException te)
		{
			throw new ColumnException(te);
		}
		catch (ConnectionDAOException ce)
		{
			throw new ColumnException(ce);
		}

		return al;

	}	

	/**
	 * 将字符串中的单引号转义，以便放入 SQL 字符串常量中
	 */
	private static String escapeSql(String value)
	{
		// Doubling each quote keeps the value inside its literal. A null stays null, and
		// StringBuffer appends it as the text null, so the filter then compares against that word.
		return value == null ? null : value.replace("'", "''");
	}
 
}
