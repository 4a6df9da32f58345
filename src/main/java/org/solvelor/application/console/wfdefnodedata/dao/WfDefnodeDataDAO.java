/*
 * Reads and writes node field settings as WfDefnodeDataForm objects, each row keyed by a node id
 * and a column id. create, store and remove write the form given to the constructor; the query
 * methods map each result row into a new form that also carries read-only column details. Each
 * method takes a connection, prepares into the inherited stmt field and closes both in finally.
 * Any SQLException becomes a WfDefnodeDataDAOException with the SQL text in its message.
 */
package org.solvelor.application.console.wfdefnodedata.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefnodeDataDAO extends AbstractDAO{

	/**
	 * Provides the values for create, store and remove, and the column id used by
	 * getWfDefnodeDataByID.
	 */
	private WfDefnodeDataForm form = null;

	public WfDefnodeDataDAO (WfDefnodeDataForm form) throws ConnectionDAOException
	{
		// The form is kept as given. A null form makes the write methods and getWfDefnodeDataByID
		// throw NullPointerException when they call its getters.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	//增加WfDefnodeDataForm
	public synchronized void create() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		// Taken outside the try, so a ConnectionDAOException skips the finally block.
		getConnection();
		try
		{
			log.info("WfDefnodeDataDAO.create()."+"PrepareSQL = "+WfDefnodeDataSQLStatement.INSERT_WFDEFNODEDATA);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.INSERT_WFDEFNODEDATA);
			// Only the five stored fields are bound, in this order; the form's column details are
			// not written.
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getColid());
			stmt.setString(3, form.getVisible());
			stmt.setString(4, form.getWritemark());
			stmt.setString(5, form.getNotnullmark());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.insert()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefnodeDataSQLStatement.INSERT_WFDEFNODEDATA+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+
				form.toString()+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}

	//更新WfDefnodeDataForm
	public void store() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("WfDefnodeDataDAO.store()."+"PrepareSQL = "+WfDefnodeDataSQLStatement.UPDATE_WFDEFNODEDATA);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.UPDATE_WFDEFNODEDATA);
			// Placeholders 1 to 5 carry the values in create's order, and 6 and 7 repeat wfnodeid
			// and colid to select the row. The key bound in 1 and 2 is therefore the same key that
			// is matched.
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getColid());
			stmt.setString(3, form.getVisible());
			stmt.setString(4, form.getWritemark());
			stmt.setString(5, form.getNotnullmark());
			stmt.setString(6, form.getWfnodeid());
			stmt.setString(7, form.getColid());
			// An unmatched key updates no rows and raises nothing.
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.store()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefnodeDataSQLStatement.UPDATE_WFDEFNODEDATA+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+
				form.toString()+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}

	//删除WfDefnodeDataForm
	public void remove() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("WfDefnodeDataDAO.remove()."+"PrepareSQL = "+WfDefnodeDataSQLStatement.DELETE_WFDEFNODEDATA);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.DELETE_WFDEFNODEDATA);
			// The pair of node id and column id selects the rows to delete.
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getColid());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.remove()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefnodeDataSQLStatement.DELETE_WFDEFNODEDATA+"]\n"+
				"[异常分析] 当前SQL参数为:[\n"+
				form.toString()+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}

	/*
	* 下面是常用的查询方法
	*/

	//返回所有的WfDefnodeDataForm
	public ArrayList getAllWfDefnodeData() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		// An empty result gives an empty list, never null.
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefnodeDataDAO.getAllWfDefnodeData().WfDefnodeDataDAO.create()."+"PrepareSQL = "+WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA);
			result = stmt.executeQuery();
			while(result.next())
			{
				WfDefnodeDataForm form = new WfDefnodeDataForm();
				// The first five columns are the stored setting. gid, colnm, collb, coldt and
				// orderSeq fill the column details, so SELECT_ALL_WFDEFNODEDATA must return all
				// ten labels.
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColid(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setOrderSequence(result.getString("orderSeq"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.getAllWfDefnodeData()时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//通过ID名返回相应的WfDefnodeDataForm
	public ArrayList getWfDefnodeDataByID(String id) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefnodeDataDAO.getWfDefnodeDataByID()."+"PrepareSQL = "+
					 WfDefnodeDataSQLStatement.SELECT_WFDEFNODEDATA_BYID);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.SELECT_WFDEFNODEDATA_BYID);
			// The node id comes from the argument, but the column id comes from the constructor's
			// form, so the DAO must be built with a form whose colid is set. this.form is spelled
			// out because the loop below declares a local form.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getColid());
			result = stmt.executeQuery();
			while(result.next())
			{
				// Shadows the field: inside the loop, form means the row being built.
				WfDefnodeDataForm form = new WfDefnodeDataForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColid(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setOrderSequence(result.getString("orderSeq"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			// The message reports only id, not the colid also bound.
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.getWfDefnodeDataByID(String id)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefnodeDataSQLStatement.SELECT_WFDEFNODEDATA_BYID+"]\n"+
				"[异常分析] 当前SQL参数为:["+id+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeResultSet();				
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//根据条件返回相应的WfDefnodeDataForm
	public ArrayList getWfDefnodeDataByCond(String condition) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefnodeDataDAO.getWfDefnodeDataByCond()."+"PrepareSQL = "+WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA+condition);
			// condition is appended as raw text right after SELECT_ALL_WFDEFNODEDATA, so it needs
			// its own leading space; nothing is bound, so its values must be written inline.
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA+condition);
			result = stmt.executeQuery();
			while(result.next())
			{
				WfDefnodeDataForm form = new WfDefnodeDataForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColid(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setOrderSequence(result.getString("orderSeq"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.getWfDefnodeDataByCond(String condition)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA+condition+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//直接运行一段SQL语句，返回WfDefnodeDataForm
	public ArrayList runQuerySql(String sql) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefnodeDataDAO.runQuerySql()."+"PrepareSQL = "+sql);
			// The query must return all ten labels read below, or getString throws, which surfaces
			// as WfDefnodeDataDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next())
			{
				WfDefnodeDataForm form = new WfDefnodeDataForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColid(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setOrderSequence(result.getString("orderSeq"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.runQuerySql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//直接运行SQL语句，用于执行带更新删除的SQL语句。
	public void runUpdateSql(String sql) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();

		try
		{
			log.info("WfDefnodeDataDAO.runUpdateSql()."+"PrepareSQL = "+sql);
			// The statement runs as given and its row count is discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.runUpdateSql(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}

	//本方法会返回一个ArrayList，内容为查询出来的字符串的信息。
	public ArrayList simplexResult(String sql) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefnodeDataDAO.simplexResult()."+"PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Metadata comes from the prepared statement. Only the first row's columns are copied,
			// and the 0-based loop index is shifted to JDBC's 1-based columns: two columns give a
			// two-element list, and no rows give an empty one.
			rsmd = stmt.getMetaData();
			if(result.next())
			{
				for(int i=0;i<rsmd.getColumnCount();i++)
				{
					al.add(result.getString(i+1));
				}
			}
		}
		catch(SQLException se)
		{
			throw new WfDefnodeDataDAOException(
				"[异常分析] 当调用WfDefnodeDataDAO.simplexResult(String sql)时发生异常:\n"+
				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
                "[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}		
}
