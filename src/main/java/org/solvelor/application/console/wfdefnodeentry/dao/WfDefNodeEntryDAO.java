/*
 * Performs the JDBC reads and writes for two-column WfDefNodeEntry rows identified by wfnodeid and
 * dataid. The constructor's form supplies every bind value for create, store and remove, and the
 * dataid for getWfDefNodeEntryByID, while the read methods map each row into a new form. Each
 * method calls getConnection, prepares, binds and executes, then closes in finally. Statement
 * texts come from WfDefNodeEntrySQLStatement, except that runQuerySql, runUpdateSql and
 * simplexResult take caller-built SQL and getWfDefNodeEntryByCond appends a caller-supplied
 * clause.
 */
package org.solvelor.application.console.wfdefnodeentry.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 表wf_defnode_entry的基本DAO类
 */
public class WfDefNodeEntryDAO extends AbstractDAO {

	/* 数据表wf_defnode_entry对应的form属性 */
	private WfDefNodeEntryForm form = null;

	/**
	 * 该方法为构造方法,接收form对象并赋值
	 */
	public WfDefNodeEntryDAO(WfDefNodeEntryForm form)
			throws ConnectionDAOException {
		this.form = form;
		// 获取日志对象和数据源对象
		getInstance();
		getLogInstance();
	}
	
	/**
	 * 实现表wf_defnode_entry的插入操作
	 */
	public synchronized void create() throws WfDefNodeEntryDAOException,
			ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// Binds wfnodeid then dataid, so INSERT_WFDEFNODEENTRY must list its two columns in that
		// order. The insert is synchronized on this instance, and getConnection above sits outside
		// the try, so its failure skips the finally block.
		try {
			log.info("WfDefNodeEntryDAO.create().PrepareSQL = "
					+ WfDefNodeEntrySQLStatement.INSERT_WFDEFNODEENTRY);
			stmt = conn
					.prepareStatement(WfDefNodeEntrySQLStatement.INSERT_WFDEFNODEENTRY);
			// 将数据表wf_defnode_entry的字段对应的form属性放入prepareStatement中
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getDataid());
			// 执行SQL语句
			stmt.executeUpdate();
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfDefNodeEntrySQLStatement.INSERT_WFDEFNODEENTRY
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// Runs whether executeUpdate succeeded or threw, closing the statement before its
			// connection.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 实现表wf_defnode_entry的更新操作
	 */
	public void store() throws WfDefNodeEntryDAOException,
			ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// Binds the pair twice: positions 1 and 2 and then positions 3 and 4 take the same
		// wfnodeid and dataid. UPDATE_WFDEFNODEENTRY must therefore have four placeholders; for
		// example, wfnodeid N1 and dataid D1 bind N1, D1, N1, D1.
		try {
			log.info("WfDefNodeEntryDAO.store().PrepareSQL = "
					+ WfDefNodeEntrySQLStatement.UPDATE_WFDEFNODEENTRY);
			stmt = conn
					.prepareStatement(WfDefNodeEntrySQLStatement.UPDATE_WFDEFNODEENTRY);
			// 将数据表wf_defnode_entry的字段对应的form属性放入prepareStatement中
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getDataid());
			stmt.setString(3, form.getWfnodeid());
			stmt.setString(4, form.getDataid());
			// 执行SQL语句
			stmt.executeUpdate();
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfDefNodeEntrySQLStatement.UPDATE_WFDEFNODEENTRY
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 实现表wf_defnode_entry的删除操作
	 */
	public void remove() throws WfDefNodeEntryDAOException,
			ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// The delete statement takes both key values, in the order wfnodeid then dataid.
		try {
			log.info("WfDefNodeEntryDAO.remove().PrepareSQL = "
					+ WfDefNodeEntrySQLStatement.DELETE_WFDEFNODEENTRY);
			stmt = conn
					.prepareStatement(WfDefNodeEntrySQLStatement.DELETE_WFDEFNODEENTRY);
			// 将数据表wf_defnode_entry的字段对应的form属性放入prepareStatement中
			stmt.setString(1, form.getWfnodeid());
			stmt.setString(2, form.getDataid());
			// 执行SQL语句
			stmt.executeUpdate();
		} catch (SQLException se) {
			//构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfDefNodeEntrySQLStatement.DELETE_WFDEFNODEENTRY
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 实现表wf_defnode_entry选择所有记录的操作
	 */
	public ArrayList getAllWfDefNodeEntry() throws WfDefNodeEntryDAOException,
			ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// 操作成功返回所有数据表WfDefNodeEntryForm对应的ArrayList
		ArrayList al = new ArrayList();
		// No rows give an empty list rather than null. The loop's local form hides the field,
		// which stays unchanged.
		try {
			log.info("WfDefNodeEntryDAO.getAllWfDefNodeEntry().PrepareSQL = "
					+ WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY);
			stmt = conn
					.prepareStatement(WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY);
			// 执行SQL语句
			result = stmt.executeQuery();
			while (result.next()) {
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				// 将每一条记录转换成WfDefNodeEntryForm
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setDataid(result.getString("dataid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.getAllWfDefNodeEntry()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Closed innermost first: result set, then statement, then connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 实现表wf_defnode_entry通过给定主键WFNODEID,DATAID进行查询的操作
	 */
	public ArrayList getWfDefNodeEntryByID(String id)
			throws WfDefNodeEntryDAOException, ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// 操作成功返回通过给定主键查询到的记录所有的WfDefNodeEntryForm对应的ArrayList
		ArrayList al = new ArrayList();
		// Although only one id is passed, two values are bound: id first, and dataid from the
		// constructor's form second. The DAO must therefore be built with a form holding the
		// matching dataid, and the error text shows only id.
		try {
			log.info("WfDefNodeEntryDAO.getWfDefNodeEntryByID().PrepareSQL = "
					+ WfDefNodeEntrySQLStatement.SELECT_WFDEFNODEENTRY_BYID);
			// 将主键参数放入prepareStatement
			stmt = conn
					.prepareStatement(WfDefNodeEntrySQLStatement.SELECT_WFDEFNODEENTRY_BYID);
			stmt.setString(1, id);
			stmt.setString(2, this.form.getDataid());
			// 执行SQL语句
			result = stmt.executeQuery();
			while (result.next()) {
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				// 将每一条记录转换成WfDefNodeEntryForm
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setDataid(result.getString("dataid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.getWfDefNodeEntryByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfDefNodeEntrySQLStatement.SELECT_WFDEFNODEENTRY_BYID
							+ "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 实现对表wf_defnode_entry通过给定条件进行查询的操作
	 */
	public ArrayList getWfDefNodeEntryByCond(String condition)
			throws WfDefNodeEntryDAOException, ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// 操作成功返回所有通过传入的Condition检索的结果集合
		ArrayList al = new ArrayList();
		// condition is concatenated directly after the select-all text, with no separator or
		// parameters, so it must begin with its own space and keyword. An empty condition returns
		// every row, and a null one appends the text null.
		try {
			log.info("WfDefNodeEntryDAO.getWfDefNodeEntryByCond().PrepareSQL = "
					+ WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY
					+ condition);
			stmt = conn
					.prepareStatement(WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY
							+ condition);
			// 执行SQL语句
			result = stmt.executeQuery();
			while (result.next()) {
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				// 将每一条结果放入WfDefNodeEntryForm中
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setDataid(result.getString("dataid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.getWfDefNodeEntryByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 实现形如"select * from table"的简单查询语句
	 */
	public ArrayList runQuerySql(String sql) throws WfDefNodeEntryDAOException,
	ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// 操作成功返回所有数据表WfDefNodeEntryForm对应的ArrayList
		ArrayList al = new ArrayList();
		// The caller's query must return columns named wfnodeid and dataid, since each row is
		// mapped by those names. A missing column raises an SQLException, which is wrapped below.
		try {
			log.info("WfDefNodeEntryDAO.runQuerySql().PrepareSQL = "
					+ sql);
			stmt = conn
			.prepareStatement(sql);
			// 执行SQL语句
			result = stmt.executeQuery();
			while (result.next()) {
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				// 将每一条记录转换成WfDefNodeEntryForm
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setDataid(result.getString("dataid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
			+ sql
			+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 实现形如"update table..."的简单的更新语句
	 */
	public void runUpdateSql(String sql) throws WfDefNodeEntryDAOException,
	ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		// The count returned by executeUpdate is dropped, so callers cannot learn how many rows
		// changed.
		try {
			log.info("WfDefNodeEntryDAO.runUpdateSql().PrepareSQL = "
					+ sql);
			stmt = conn
			.prepareStatement(sql);
			// 执行SQL语句
			stmt.executeUpdate();
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
			+ sql
			+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 实现对形如"select count(*) from table..."的语句进行查询并返回第一行结果各列的值
	 */
	public ArrayList simplexResult(String sql) throws WfDefNodeEntryDAOException,
	ConnectionDAOException {
		// 获取数据库连接
		getConnection();
		//操作成功返回第一行结果各列值的集合
		ArrayList al = new ArrayList();
		// Only the first row is read, one string per column; an empty result gives an empty list.
		// For example, a count query returning 5 yields a one-element list holding 5 as a string.
		try {
			log.info("WfDefNodeEntryDAO.simplexResult().PrepareSQL = "
					+ sql);
			stmt = conn
			.prepareStatement(sql);
			// 执行SQL语句
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			if(result.next()){
				// JDBC column indexes start at 1, so i+1 maps the zero-based loop onto them.
				for(int i=0;i<rsmd.getColumnCount();i++){
					//各列的值放入集合
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			// 构造异常信息
			throw new WfDefNodeEntryDAOException(
					"[异常分析] 当调用WfDefNodeEntryDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
			+ sql
			+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
