/*
 * Reads and writes work agent records over JDBC. create, store and remove take their values from
 * the WorkAgentForm given to the constructor, while each query method maps every row into a new
 * WorkAgentForm and returns them in an ArrayList. All methods share the inherited conn, stmt and
 * result fields. Each method opens a connection, prepares and runs one statement, and closes what
 * it opened in finally. Any SQLException is rethrown as WorkAgentDAOException carrying the SQL
 * text.
 */
package org.solvelor.application.console.workagent.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.workagent.bean.WorkAgentForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/** 工作代理WorkAgent表<code>WorkAgent</code>数据库操作类
 * WorkAgentDAO类，提供WorkAgent表的增删查改四种数据库操作，
 * 以及执行任意查询/更新SQL的附加方法。
 */
public class WorkAgentDAO extends AbstractDAO {

	//与该DAO对象相关的FormBean对象
	private WorkAgentForm form = null;

	//带参数的构造器，FormBean对象在此传入
	public WorkAgentDAO(WorkAgentForm form)throws ConnectionDAOException{
		// The form is read only by create, store and remove, which bind its getter values; the
		// query methods build their own forms and never touch this one.
		this.form = form;
		// Both calls run once per DAO, before any method below uses the inherited conn, stmt and
		// log fields.
		this.getInstance();
		this.getLogInstance();
	}

	//增加一条工作代理记录,WorkAgent表
	public synchronized void create() throws WorkAgentDAOException,ConnectionDAOException{
		// Each operation opens its own connection and releases it in finally, so the same DAO can
		// run several operations one after another.
		getConnection();
		try {
			log.info("WorkAgentDAO.create().PrepareSQL = " + WorkAgentSQLStatement.INSERT_WORKAGENT);
			stmt = conn.prepareStatement(WorkAgentSQLStatement.INSERT_WORKAGENT);
			// Positions 1 to 6 must follow the placeholder order of INSERT_WORKAGENT. agentid is
			// not bound here. Values come through the form getters, so the output of format() is
			// written, not the raw input.
			stmt.setString(1,form.getAgentoperid());
			stmt.setString(2,form.getBegintime());
			stmt.setString(3,form.getEndtime());
			stmt.setString(4,form.getEnabled());
			stmt.setString(5,form.getAgentseq());
			stmt.setString(6,form.getOperid());
			stmt.executeUpdate();
		} catch(SQLException se) {
			// The message embeds form.toString(), which lists all eleven form fields, including
			// the four name fields that create and store never bind.
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.insert()时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + WorkAgentSQLStatement.INSERT_WORKAGENT + "]\n" +
									   "[异常分析] 当前SQL参数为:[\n" +
									   form.toString() + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// finally runs whether or not the exception was thrown, closing the statement before
			// the connection.
			closeStatement();
			closeConnection();
		}
	}

	//保存一条工作代理记录,WorkAgent表
	public void store()throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("WorkAgentDAO.store().PrepareSQL = " + WorkAgentSQLStatement.UPDATE_WORKAGENT);
			stmt = conn.prepareStatement(WorkAgentSQLStatement.UPDATE_WORKAGENT);
			stmt.setString(1,form.getAgentoperid());
			stmt.setString(2,form.getBegintime());
			stmt.setString(3,form.getEndtime());
			stmt.setString(4,form.getEnabled());
			stmt.setString(5,form.getAgentseq());
			stmt.setString(6,form.getOperid());
			// store binds the same six values as create, then agentid at position 7, so
			// UPDATE_WORKAGENT must take agentid as its last placeholder.
			stmt.setString(7,form.getAgentid());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.store()时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + WorkAgentSQLStatement.UPDATE_WORKAGENT + "]\n" +
									   "[异常分析] 当前SQL参数为:[\n" +
									   form.toString() + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	//删除一条工作代理记录,WorkAgent表
	public void remove()throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("WorkAgentDAO.remove().PrepareSQL = " + WorkAgentSQLStatement.DELETE_WORKAGENT);
			stmt = conn.prepareStatement(WorkAgentSQLStatement.DELETE_WORKAGENT);
			// Only agentid is bound; the other form fields are read only if the error message is
			// built.
			stmt.setString(1,form.getAgentid());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.remove()时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + WorkAgentSQLStatement.DELETE_WORKAGENT + "]\n" +
									   "[异常分析] 当前SQL参数为:[\n" +
									   form.toString() + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	//查询所有工作代理记录,WorkAgent表
	public ArrayList getAllWorkAgent()throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		// An empty list, never null, comes back when no row matches.
		ArrayList al = new ArrayList();
		try {
			log.info("WorkAgentDAO.getAllWorkAgent().PrepareSQL = " + WorkAgentSQLStatement.SELECT_ALL_WORKAGENT);
			stmt = conn.prepareStatement(WorkAgentSQLStatement.SELECT_ALL_WORKAGENT);
			result = stmt.executeQuery();
			while(result.next()) {
				// This local form shadows the field, so each row gets a fresh form and the DAO's
				// own form is left as it was.
				WorkAgentForm form = new WorkAgentForm();
				form.setAgentoperid(result.getString("agentoperid"));
				form.setBegintime(result.getString("begintime"));
				form.setEndtime(result.getString("endtime"));
				form.setEnabled(result.getString("enabled"));
				form.setAgentseq(result.getString("agentseq"));
				form.setOperid(result.getString("operid"));
				form.setAgentid(result.getString("agentid"));
				// The result must also carry login_name, username, agentlogin_name and
				// agentusername; a missing column makes getString throw, which surfaces as
				// WorkAgentDAOException.
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setAgentUserName(result.getString("agentlogin_name"));
				form.setAgentRealName(result.getString("agentusername"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.getAllWorkAgent()时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + WorkAgentSQLStatement.SELECT_ALL_WORKAGENT + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Closing order is result set, statement, connection, the reverse of the order they
			// were opened in.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//通过agentid查询一条工作代理记录,WorkAgent表
	public ArrayList getWorkAgentByID(String id)throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WorkAgentDAO.getWorkAgentByID().PrepareSQL = " + WorkAgentSQLStatement.SELECT_WORKAGENT_BYID);
			stmt = conn.prepareStatement(WorkAgentSQLStatement.SELECT_WORKAGENT_BYID);
			// The id is bound as a parameter. The answer is a list, empty when no row has that
			// agentid.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()) {
				WorkAgentForm form = new WorkAgentForm();
				form.setAgentoperid(result.getString("agentoperid"));
				form.setBegintime(result.getString("begintime"));
				form.setEndtime(result.getString("endtime"));
				form.setEnabled(result.getString("enabled"));
				form.setAgentseq(result.getString("agentseq"));
				form.setOperid(result.getString("operid"));
				form.setAgentid(result.getString("agentid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setAgentUserName(result.getString("agentlogin_name"));
				form.setAgentRealName(result.getString("agentusername"));
				al.add(form);
			}

		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.getWorkAgentByID(String id)时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + WorkAgentSQLStatement.SELECT_WORKAGENT_BYID + "]\n" +
									   "[异常分析] 当前SQL参数为:[" + id + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//按条件查询工作代理记录，condition为直接拼接在查询语句后的SQL片段
	public ArrayList getWorkAgentByCond(String condition)throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try {
						 // condition follows the fixed prefix directly, so it must begin with a
						 // clause such as WHERE or ORDER BY. For example, "WHERE operid = '5'"
						 // gives "SELECT * FROM  v_adm_workagent WHERE operid = '5'", and an empty
						 // condition selects every row.
						 String sql = "SELECT * FROM  v_adm_workagent "+condition;
			log.info("WorkAgentDAO.getWorkAgentByCond().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()) {
				WorkAgentForm form = new WorkAgentForm();
				form.setAgentoperid(result.getString("agentoperid"));
				form.setBegintime(result.getString("begintime"));
				form.setEndtime(result.getString("endtime"));
				form.setEnabled(result.getString("enabled"));
				form.setAgentseq(result.getString("agentseq"));
				form.setOperid(result.getString("operid"));
				form.setAgentid(result.getString("agentid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setAgentUserName(result.getString("agentlogin_name"));
				form.setAgentRealName(result.getString("agentusername"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.getWorkAgentByCond(String condition)时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + "SELECT * FROM  v_adm_workagent "+condition + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public ArrayList runQuerySql(String sql)throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WorkAgentDAO.runQuerySql().PrepareSQL = " + sql);
			// sql runs as given, with no bound parameters, and its columns must include the eleven
			// names read below.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()) {
				WorkAgentForm form = new WorkAgentForm();
				form.setAgentoperid(result.getString("agentoperid"));
				form.setBegintime(result.getString("begintime"));
				form.setEndtime(result.getString("endtime"));
				form.setEnabled(result.getString("enabled"));
				form.setAgentseq(result.getString("agentseq"));
				form.setOperid(result.getString("operid"));
				form.setAgentid(result.getString("agentid"));
				form.setUserName(result.getString("login_name"));
				form.setRealName(result.getString("username"));
				form.setAgentUserName(result.getString("agentlogin_name"));
				form.setAgentRealName(result.getString("agentusername"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.runQuerySql(String sql)时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql)throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("WorkAgentDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			// The update count is not returned, so a statement that changes no rows still
			// completes normally.
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.runUpdateSql(String sql)时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

	}

	public ArrayList simplexResult(String sql)throws WorkAgentDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WorkAgentDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Metadata comes from the prepared statement and supplies the column count for the
			// loop below.
			rsmd = stmt.getMetaData();
			// Only the first row is read; a query with no rows yields an empty list.
			if(result.next()){
				for(int i = 0;i < rsmd.getColumnCount();i++){
					// i starts at 0 while JDBC columns start at 1, hence i + 1. A three-column
					// select gives three strings in select order.
					al.add(result.getString(i + 1));
				}
			}
		} catch(SQLException se) {
			throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.simplexResult(String sql)时发生异常:\n" +
									   "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
									   "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

}
