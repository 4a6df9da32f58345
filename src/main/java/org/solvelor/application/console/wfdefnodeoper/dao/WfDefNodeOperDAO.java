/*
 * Stores and reads rows that link a workflow node to an operation type and a data id, through JDBC
 * and the SQL text in WfDefNodeOperSQLStatement. The form given to the constructor supplies the
 * bound values for create, store and remove. The read methods ignore that form and build a new one
 * for each row. Every method runs the same cycle: getConnection, prepare, execute, then close in
 * finally, so each call uses its own connection and nothing stays open once it returns. The
 * connection, statement and result set are fields inherited from AbstractDAO and shared by all
 * methods of one instance, and create is the only method that holds the instance lock.
 * SQLExceptions come back as WfDefNodeOperDAOException, carrying the SQL text, the bound values or
 * argument, and the driver message.
 */
package org.solvelor.application.console.wfdefnodeoper.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 与 wf_defnode_operclass 表相对应的数据访问对象
 */

public class WfDefNodeOperDAO extends AbstractDAO 
{
	/**
	 * Supplies the bound values for create, store and remove. The read methods declare a local
	 * form of the same name, so they never overwrite this one.
	 */
	private WfDefNodeOperForm form = null ;
 	/**
 	 * Keeps the form, then calls the inherited getInstance and getLogInstance before any other
 	 * method can run. A ConnectionDAOException from either propagates out of the constructor.
 	 */
 	public WfDefNodeOperDAO(WfDefNodeOperForm form) throws ConnectionDAOException
	                         {
			this.form = form ;
			this.getInstance();
			this.getLogInstance();
		}
 
	/**
	 * 创建操作
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	synchronized public void create()throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		// getConnection is called before the try, so if it fails the ConnectionDAOException
		// propagates unwrapped and the closes in finally do not run.
		this.getConnection();
		try
		{
 			log.info("WfDefNodeOperDAO.create().PrepareSQL = "+WfDefNodeOperSQLStatement.INSERT_WFDEFNODEOPER);
			stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.INSERT_WFDEFNODEOPER);
			// The four values bind to positions 1 to 4 in this order, which must match the
			// placeholder order in INSERT_WFDEFNODEOPER. nodeoperclassid is not bound, so the
			// insert does not take it from the form.
			stmt.setString(1,form.getWfnodeid());
			stmt.setString(2,form.getOperclasstype());
			stmt.setString(3,form.getDataid());
			stmt.setString(4,form.getFilterstr());
 			stmt.executeUpdate();
		} 
		catch(SQLException se)
		{
			// Only SQLException is caught and wrapped. The message embeds the statement and
			// form.toString(), so the values that failed travel with the exception.
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.insert()时发生异常:\n"+
							"[异常分析] 当前SQL语句为:["+WfDefNodeOperSQLStatement.INSERT_WFDEFNODEOPER+"]\n"+
					 		"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
					 		"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// The statement is closed before the connection that created it. Both closes run after
			// success and after the wrapped exception alike.
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 存储操作
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public void store()throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		this.getConnection();
		try
		{
 			log.info("WfDefNodeOperDAO.store().PrepareSQL = "+WfDefNodeOperSQLStatement.UPDATE_WFDEFNODEOPER);
			stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.UPDATE_WFDEFNODEOPER);
			// Binds the same four values as create, plus nodeoperclassid at position 5.
			// UPDATE_WFDEFNODEOPER must list its placeholders in this order.
			stmt.setString(1,form.getWfnodeid());
			stmt.setString(2,form.getOperclasstype());
			stmt.setString(3,form.getDataid());
			stmt.setString(4,form.getFilterstr());
			stmt.setString(5,form.getNodeoperclassid());
 			stmt.executeUpdate();
		} 
		catch(SQLException se)
		{
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.store()时发生异常:\n"+
							"[异常分析] 当前SQL语句为:["+WfDefNodeOperSQLStatement.UPDATE_WFDEFNODEOPER+"]\n"+
							"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
					 		"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}
	/**
	 * 删除操作
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public void remove()throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		this.getConnection();
		try
		{
 			log.info("WfDefNodeOperDAO.remove().PrepareSQL = "+WfDefNodeOperSQLStatement.DELETE_WFDEFNODEOPER);
			stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.DELETE_WFDEFNODEOPER);
			// Only nodeoperclassid is bound. The form's other fields appear only in the error
			// message.
			stmt.setString(1,form.getNodeoperclassid());
			stmt.executeUpdate();
		} 
		catch(SQLException se)
		{
			throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.remove()时发生异常:\n"+
							"[异常分析] 当前SQL语句为:["+WfDefNodeOperSQLStatement.DELETE_WFDEFNODEOPER+"]\n"+
							"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
					 		"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 查看所有记录
	 * @return al ArrayList结果集对象
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public ArrayList getAllWfDefNodeOper()throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		 this.getConnection();
		 // Returned empty, never null, when the query yields no rows.
		 ArrayList al = new ArrayList();
		 try
		 {
			 log.info("WfDefNodeOperDAO.getAllWfDefNodeOper().PrepareSQL = "+WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER);
			 stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER);
			 result = stmt.executeQuery();
			 while(result.next())
			 {
				  // This local form hides the field, so each row gets a fresh object and the
				  // instance's own form stays as it was.
				  WfDefNodeOperForm form = new WfDefNodeOperForm();
					form.setWfnodeid(result.getString("wfnodeid"));
					form.setOperclasstype(result.getString("operclasstype"));
					form.setDataid(result.getString("dataid"));
					form.setFilterstr(result.getString("filterstr"));
					form.setNodeoperclassid(result.getString("nodeoperclassid"));
					// dataname, p_dataId and wfnodename go beyond the four columns create writes,
					// so SELECT_ALL_WFDEFNODEOPER must return them. A missing label makes
					// getString throw SQLException, which ends up as a WfDefNodeOperDAOException.
					form.setDataname(result.getString("dataname"));
					form.setPDataId(result.getString("p_dataId"));
					form.setWfnodename(result.getString("wfnodename"));
 				 al.add(form);
			 }
		 }
		 catch(SQLException se)
		 {
			 throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.getAllWfDefNodeOper()时发生异常:\n"+
			 					"[异常分析] 当前SQL语句为:["+WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER+"]\n"+
					 		"[异常分析] 异常信息为:"+se.toString());
		 }finally{
			 // Closes the result set first, then the statement, then the connection, so each
			 // object is closed before the one it came from.
			 this.closeResultSet();
			 this.closeStatement();
			 this.closeConnection();
		 }
		 // Reached only when nothing was thrown. The list keeps the rows in the order the query
		 // returned them.
		 return al;
	}
	/**
	 * 通过主键ID查找记录
	 * @param id 主键ID
	 * @return al ArrayList结果集对象
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public ArrayList getWfDefNodeOperByID(String id)throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		 this.getConnection();
		 ArrayList al = new ArrayList();
		 try
		 {
			 log.info("WfDefNodeOperDAO.getWfDefNodeOperByID().PrepareSQL = "+WfDefNodeOperSQLStatement.SELECT_WFDEFNODEOPER_BYID);
			 stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.SELECT_WFDEFNODEOPER_BYID);
			 // The id is bound as a parameter, not joined into the text. Every row the query
			 // yields is returned, so the list may hold none, one or several forms.
			 stmt.setString(1,id);
			 result = stmt.executeQuery();
			 while(result.next())
			 {
				  WfDefNodeOperForm form = new WfDefNodeOperForm();
					form.setWfnodeid(result.getString("wfnodeid"));
					form.setOperclasstype(result.getString("operclasstype"));
					form.setDataid(result.getString("dataid"));
					form.setFilterstr(result.getString("filterstr"));
					form.setNodeoperclassid(result.getString("nodeoperclassid"));
					form.setDataname(result.getString("dataname"));
					form.setPDataId(result.getString("p_dataId"));
					form.setWfnodename(result.getString("wfnodename"));
 				 al.add(form);
			 }
		 }
		 catch(SQLException se)
		 {
			 throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.getWfDefNodeOperByID(String id)时发生异常:\n"+
			 				"[异常分析] 当前SQL语句为:["+WfDefNodeOperSQLStatement.SELECT_WFDEFNODEOPER_BYID+"]\n"+
					 		"[异常分析] 当前SQL参数为:["+id+"]\n"+
					 		"[异常分析] 异常信息为:"+se.toString());
		 }finally{
			 this.closeResultSet();
			 this.closeStatement();
			 this.closeConnection();
		 }
		 return al;
	}
	/**
	 * 通过过滤条件查找记录
	 * @param condition 过滤条件字符串, 直接拼接在查询语句之后
	 * @return al ArrayList结果集对象
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public ArrayList getWfDefNodeOperByCond(String condition)throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		 this.getConnection();
		 ArrayList al = new ArrayList();
		 try
		 {
			 log.info("WfDefNodeOperDAO.getWfDefNodeOperByCond().PrepareSQL = "+WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER+condition);
			 // The condition is joined straight onto the base query text and is not bound. An
			 // empty string runs the plain full select, and a null appends the four characters
			 // null.
			 stmt = conn.prepareStatement(WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER+condition);
			 result = stmt.executeQuery();
			 while(result.next())
			 {
				  WfDefNodeOperForm form = new WfDefNodeOperForm();
					form.setWfnodeid(result.getString("wfnodeid"));
					form.setOperclasstype(result.getString("operclasstype"));
					form.setDataid(result.getString("dataid"));
					form.setFilterstr(result.getString("filterstr"));
					form.setNodeoperclassid(result.getString("nodeoperclassid"));
					form.setDataname(result.getString("dataname"));
					form.setPDataId(result.getString("p_dataId"));
					form.setWfnodename(result.getString("wfnodename"));
 				 al.add(form);
			 }
		 }
		 catch(SQLException se)
		 {
			 throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.getWfDefNodeOperByCond(String condition)时发生异常:\n"+
			 						"[异常分析] 当前SQL语句为:["+WfDefNodeOperSQLStatement.SELECT_ALL_WFDEFNODEOPER+condition+"]\n"+
 					 		"[异常分析] 异常信息为:"+se.toString());
		 }finally{
			 this.closeResultSet();
			 this.closeStatement();
			 this.closeConnection();
		 }
		 return al;
	}
	
	/**
	 * 执行指定的查询SQL
	 * @param sql 查询SQL
	 * @return al ArrayList结果集对象
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql)throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		 this.getConnection();
		 ArrayList al = new ArrayList();
		 try
		 {
			 log.info("WfDefNodeOperDAO.runQuerySql().PrepareSQL = "+sql);
			 // The caller's SQL runs as given. Its result must carry all eight column labels read
			 // below, or the first row fails and the call throws WfDefNodeOperDAOException.
			 stmt = conn.prepareStatement(sql);
			 result = stmt.executeQuery();
			 while(result.next())
			 {
				  WfDefNodeOperForm form = new WfDefNodeOperForm();
					form.setWfnodeid(result.getString("wfnodeid"));
					form.setOperclasstype(result.getString("operclasstype"));
					form.setDataid(result.getString("dataid"));
					form.setFilterstr(result.getString("filterstr"));
					form.setNodeoperclassid(result.getString("nodeoperclassid"));
					form.setDataname(result.getString("dataname"));
					form.setPDataId(result.getString("p_dataId"));
					form.setWfnodename(result.getString("wfnodename"));
 				 al.add(form);
			 }
		 }
		 catch(SQLException se)
		 {
			 throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.runQuerySql(String sql)时发生异常:\n"+
			 				"[异常分析] 当前SQL语句为:["+sql+"]\n"+
			 		"[异常分析] 异常信息为:"+se.toString());
		 }finally{
			 this.closeResultSet();
			 this.closeStatement();
			 this.closeConnection();
		 }
		 return al;
	}
	
	/**
	 * 执行指定的更新SQL
	 * @param sql 更新SQL
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public void runUpdateSql(String sql)throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		 this.getConnection();
		 try
		 {
			 log.info("WfDefNodeOperDAO.runUpdateSql().PrepareSQL = "+sql);
			 // Runs any statement that yields an update count. The count is discarded, so the
			 // caller learns only whether it threw.
			 stmt = conn.prepareStatement(sql);
			 stmt.executeUpdate();
		 }
		 catch(SQLException se)
		 {
			 throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.runUpdateSql(String sql)时发生异常:\n"+
			 							"[异常分析] 当前SQL语句为:["+sql+"]\n"+
			 					"[异常分析] 异常信息为:"+se.toString());
		 }finally{
			 this.closeStatement();
			 this.closeConnection();
		 }
 	}
	
	/**
	 * 执行指定的SQL, 返回第一行各列的值
	 * @param sql 查询SQL
	 * @return al ArrayList结果集对象
	 * @exception org.solvelor.application.console.wfdefnodeoper.dao.WfDefNodeOperDAOException
	 * @exception org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql)throws WfDefNodeOperDAOException,ConnectionDAOException
	{
		 this.getConnection();
		 ArrayList al = new ArrayList();
		 try
		 {
			 log.info("WfDefNodeOperDAO.simplexResult().PrepareSQL = "+sql);
			 stmt = conn.prepareStatement(sql);
			 result = stmt.executeQuery();
			 // The column count comes from the prepared statement's metadata. JDBC columns are
			 // numbered from 1, hence i + 1 below.
			 rsmd = stmt.getMetaData(); 
			 // Only the first row is read. For example, rows ("a","b") and ("c","d") give
			 // ["a","b"], a query with no rows gives an empty list, and a SQL NULL adds a null
			 // entry.
			 if (result.next()) {
			   for (int i = 0; i < rsmd.getColumnCount(); i++)
			   {
				 al.add(result.getString(i + 1));
			   }
			 }
		 }
		 catch(SQLException se)
		 {
			 throw new WfDefNodeOperDAOException("[异常分析] 当调用WfDefNodeOperDAO.simplexResult(String sql)时发生异常:\n"+
					 			"[异常分析] 当前SQL语句为:["+sql+"]\n"+
			 		"[异常分析] 异常信息为:"+se.toString());
		 }finally{
			 this.closeStatement();
			 this.closeConnection();
		 }
		 return al;
	}
 
}
