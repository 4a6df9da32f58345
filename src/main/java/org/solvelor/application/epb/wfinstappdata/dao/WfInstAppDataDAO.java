/*
 * Reads and writes rows of the wf_inst_appdata table, each a dataId and wfinstid pair mapped to
 * WfInstAppDataForm. The form given to the constructor supplies the values for create, store and
 * remove, and the wfinstid that getWfInstAppDataById binds; the query methods build a new form for
 * each row. Each method that touches the database opens a connection with getConnection and works
 * through statement and result fields inherited from AbstractDAO. It closes the statement and
 * connection in finally and turns any SQLException into a WfInstAppDataDAOException quoting the
 * SQL text and error.
 */
package org.solvelor.application.epb.wfinstappdata.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstAppDataDAO extends AbstractDAO
{
	/**
	 * Supplies dataId and wfinstid for create, store and remove, and the wfinstid bound by
	 * getWfInstAppDataById.
	 */
	private WfInstAppDataForm form = null;
	
	/**
	* 构造函数，主要给定一个要操作的form
	* 同时获取日志实例和连接实例<br>
	* @param form 要操作的form
	* @throws ConnectionDAOException<br>
	*/
	public WfInstAppDataDAO(WfInstAppDataForm form) throws ConnectionDAOException
	{
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	/**
	* Description: 插入对象到数据库，主见使用的form为外部由form来给出，表名为wf_inst_appdata。 <br>
	* Thrown:
	*      WfInstAppDataDAOException 当插入失败时，抛此异常。 <br>
	*/
	public synchronized void create() throws WfInstAppDataDAOException, ConnectionDAOException
	{
		// getConnection runs before the try, so if it fails the finally is skipped and the
		// ConnectionDAOException reaches the caller directly.
		getConnection();		
		try
		{
			log.info("WfInstAppDataDAO.create().PrepareSQL = " + WfInstAppDataSQLStatement.INSERT_WFINSTAPPDATA);
			stmt = conn.prepareStatement(WfInstAppDataSQLStatement.INSERT_WFINSTAPPDATA);
			stmt.setString(1, form.getDataId());
			stmt.setString(2, form.getWfinstid());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.INSERT_WFINSTAPPDATA + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	* 描述: 已存在的记录为更新对象。更新所依据的条件建议主关键字，条件为WHERE dataId = ?  AND wfinstid = ? 。<br>
	*/
	public void store() throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();	
		try
		{
			log.info("WfInstAppDataDAO.store().PrepareSQL = " + WfInstAppDataSQLStatement.UPDATE_WFINSTAPPDATA);
			stmt = conn.prepareStatement(WfInstAppDataSQLStatement.UPDATE_WFINSTAPPDATA);
			// Positions 3 and 4 fill the WHERE dataId = ? AND wfinstid = ? condition, and
			// positions 1 and 2 repeat the same two form values.
			stmt.setString(1, form.getDataId());
			stmt.setString(2, form.getWfinstid());
			stmt.setString(3, form.getDataId());
			stmt.setString(4, form.getWfinstid());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.UPDATE_WFINSTAPPDATA + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	* 描述: 从数据库中删除对象。删除所依据的条件建议主关键字。<br>
	*/
	public void remove() throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();	
		try
		{
			// Either field may hold a comma-separated list, so one call can delete several pairs.
			String[] dataIds = splitInValues(form.getDataId());
			String[] wfinstids = splitInValues(form.getWfinstid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each dataId goes with the wfinstid at the same place, and a single id with every other
			int pairs = Math.max(dataIds.length, wfinstids.length);
			for (int i = 0; i < pairs; i++)
			{
				// For dataId "'a','b'" and wfinstid "w1" this gives " WHERE (dataId = ? AND
				// wfinstid = ?) OR (dataId = ? AND wfinstid = ?)", bound below to a,w1 and then
				// b,w1.
				condition.append(i == 0 ? " (" : " OR (").append("dataId = ? AND wfinstid = ?)");
			}
			log.info("WfInstAppDataDAO.remove().PrepareSQL = " + WfInstAppDataSQLStatement.DELETE_WFINSTAPPDATA + condition.toString());
			stmt = conn.prepareStatement(WfInstAppDataSQLStatement.DELETE_WFINSTAPPDATA + condition.toString());
			int index = 1;
			for (int i = 0; i < pairs; i++)
			{
				// A one-item list is reused at every position; when both lists have several items
				// they must be the same length, otherwise the shorter array is indexed past its
				// end.
				stmt.setString(index++, dataIds[dataIds.length == 1 ? 0 : i]);
				stmt.setString(index++, wfinstids[wfinstids.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			// The error text lists the base DELETE statement and the form, not the condition built
			// above.
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.DELETE_WFINSTAPPDATA + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	* 将以逗号分隔的取值拆分为单个取值，去掉两端的单引号
	*/
	private static String[] splitInValues(String values)
	{
		// A null field yields one null element, so remove still builds a single pair and binds
		// null for it.
		if (values == null)
		{
			return new String[] { null };
		}
		String[] items = values.split(",");
		for (int i = 0; i < items.length; i++)
		{
			String item = items[i].trim();
			// An item such as " 'it''s' " is trimmed, unquoted and has doubled quotes collapsed,
			// giving it's; the length check leaves a lone quote as it is, and unquoted items pass
			// through trimmed.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'"))
			{
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			items[i] = item;
		}
		return items;
	}
	
	/**
	* Description: 为所有对象创建一个对应数据表的对象数组。 <br>
	* @return ArrayList,为所有对象创建一个对应数据表的对象的集合。<br>
	* Thrown: WfInstAppDataDAOException<br>
	*/
	public ArrayList getAllWfInstAppData() throws WfInstAppDataDAOException, ConnectionDAOException
	{
		// Goes through runQuerySql(String), so the SELECT is first passed through getQuerySQL with
		// this DAO's form.
		return runQuerySql(WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA);
	}
	
	/**
	 * Description: 根据编号查询对象，创建一个对应数据表的对象数组。 <br>
	 * @param id 查询的编号
	 * @return ArrayList, 为满足条件的对象创建一个对应数据表的对象的集合。<br>
	 * Thrown: WfInstAppDataDAOException<br>
	 */
	public ArrayList getWfInstAppDataById(String id) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		WfInstAppDataForm form = null;
		try
		{
			log.info("WfInstAppDataDAO.getWfInstAppDataById().PrepareSQL = " + WfInstAppDataSQLStatement.SELECT_WFINSTAPPDATA_BYID);

			stmt = conn.prepareStatement(WfInstAppDataSQLStatement.SELECT_WFINSTAPPDATA_BYID);
			stmt.setString(1, id);
			// The second parameter comes from the constructor's form, so its wfinstid must be set;
			// the local form declared above shadows the field, hence this.form.
			stmt.setString(2, this.form.getWfinstid());
			result = stmt.executeQuery();
			while (result.next())
			{
				form = new WfInstAppDataForm();
				form.setDataId(result.getString("dataId"));
				form.setWfinstid(result.getString("wfinstid"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.getWfInstAppDataByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.SELECT_WFINSTAPPDATA_BYID + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	* Description: 为遵循条件的对象创建一个对应数据表的对象数组。 <br>
	* @param condition 查询的条件，它的值为一个where部分的sql语句
	* @return ArrayList, 为满足条件的对象创建一个对应数据表的对象的集合。<br>
	* Thrown: WfInstAppDataDAOException<br>
	*/
	public ArrayList getWfInstAppDataByCond(String condition) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		// The condition is appended directly to the SELECT text, so it needs its own leading space
		// and keyword, as in " WHERE wfinstid = '7'".
		return runQuerySql(WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA + condition);
	}
	
	/**
	* Description: 执行指定的查询SQL语句。 <br>
	* @param sql 要执行的查询SQL语句
	* @return ArrayList,为表创建一个相应的对象结构的集合。<br>
	* Thrown: WfInstAppDataDAOException<br>
	*/
	public ArrayList runQuerySql(String sql) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		WfInstAppDataForm form = null;
		// The statement actually prepared, logged and quoted in errors is what getQuerySQL derives
		// from sql and this.form, not sql as given.
		String querySQL = getQuerySQL(sql,this.form);
		try
		{
			log.info("WfInstAppDataDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next())
			{
				form = new WfInstAppDataForm();
				form.setDataId(result.getString("dataId"));
				form.setWfinstid(result.getString("wfinstid"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	* Description: 执行带参数的查询SQL语句，参数按顺序绑定到 ? 上。 <br>
	* Written for this build (used by WfInstAppData).
	*/
	public ArrayList runQuerySql(String sql, String[] params) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		WfInstAppDataForm form = null;
		try
		{
			log.info("WfInstAppDataDAO.runQuerySql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// Parameters bind in array order starting at index 1, so params must hold one value
			// for each ? in sql.
			for (int i = 0; i < params.length; i++)
			{
				stmt.setString(i + 1, params[i]);
			}
			result = stmt.executeQuery();
			while (result.next())
			{
				form = new WfInstAppDataForm();
				form.setDataId(result.getString("dataId"));
				form.setWfinstid(result.getString("wfinstid"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.runQuerySql(String sql, String[] params)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	* Description: 执行指定的更新SQL语句。 <br>
	* @param sql 要执行的更新SQL语句
	* @return 无。<br>
	* Thrown: WfInstAppDataDAOException<br>
	*/
	public void runUpdateSql(String sql) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("WfInstAppDataDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// The affected-row count from executeUpdate is discarded.
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	* 根据条件获取记录数
	*/
	public String getCountByCond(String condition) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		// Stays empty when the query returns no row; otherwise it takes the first column of the
		// last row, read by the name the statement metadata reports for that column.
		String count = "";
		
		try
		{
			log.info("WfInstAppDataDAO.getCountByCond().PrepareSQL = " + WfInstAppDataSQLStatement.COUNT_ALL_WFINSTAPPDATA + condition);
			stmt = conn.prepareStatement(WfInstAppDataSQLStatement.COUNT_ALL_WFINSTAPPDATA + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.COUNT_ALL_WFINSTAPPDATA + condition + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	* 获取记录数量
	*/
	public String getCount() throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		// When getCountSQL gives null or empty, no query runs; the opened connection is closed in
		// the else branch and the default "0" is returned.
		if(countSQL != null && !countSQL.equals(""))
		{
			try
			{
				log.info("WfInstAppDataDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next())
				{
					count = result.getString(rsmd.getColumnName(1));
				}
			}
			catch (SQLException se)
			{
				throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n[异常分析] 异常信息为:" + se.toString());
			}
			finally
			{
				closeStatement();
				closeConnection();
			}
		}	
		else
		{
			closeConnection();
		}
		return count;
	}
	
	/**
	* 简单的查询语句，不涉及到form
	*/
	public ArrayList simplexResult(String sql) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfInstAppDataDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next())
			{
				// Columns of every row are flattened into one list in row order; 2 rows of 3
				// columns give 6 strings, so callers must know the column count to regroup them.
				for (int i = 0; i < rsmd.getColumnCount(); i++)
				{
					al.add(result.getString(i+1));
				}
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	* 简单查询的多字段取值，不涉及到form
	*/
	public ArrayList multiResult(String sql) throws WfInstAppDataDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfInstAppDataDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next())
			{
				// Unlike simplexResult, each row keeps its own String array sized to the column
				// count.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++)
				{
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	* 根据存储过程名称、输入参数和存储过程的输出参数长度,调用存储过程 <br>
	* @param procedureName 是存储过程的名称
	* @param inParams 存储过程的输入参数
	* @param outParamsLength 存储过程的输出参数长度
	* @return String[],存储过程的返回参数，用字符串数组组织。<br>
	* Thrown: WfInstAppDataDAOException<br>
	*/
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfInstAppDataDAOException,ConnectionDAOException
	{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Writes one ? per input and output parameter: 2 inputs and 1 output give "call p(?,?,?)",
		// while with no parameters at all the text stays "call p" without parentheses.
		for(int i=0 ; i<(inParams.length + outParamsLength); i++)
		{
			if(i == 0)
			{
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == (inParams.length + outParamsLength -1))
			{
				prepareName.append(")");
			}
			else
			{
				prepareName.append(",");
			}
		}
		try
		{
			// getConnection sits inside the try here, so the finally also runs when opening the
			// connection fails.
			getConnection();
			log.info("WfInstAppDataDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0 ; i<inParams.length ; i++)
			{
				cStmt.setString(i + 1,inParams[i]);
			}
			for(int i=0 ; i<outParamsLength ; i++)
			{
				// Outputs take the positions after the inputs and are all registered as VARCHAR;
				// with 2 inputs the first output is at position 3.
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
			}
			cStmt.execute(); //执行存储过程
			for(int i=0 ; i<outParamsLength ; i++)
			{
				// A null output is returned as an empty string, so each filled element of the
				// array is non-null.
				outParams[i] = cStmt.getString(inParams.length + i + 1)==null?"":cStmt.getString(inParams.length + i + 1);
			}
		}
		catch (SQLException se)
		{
			throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
