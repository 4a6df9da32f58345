/*
 * Stores and fetches log entries held in a LogForm over JDBC, using AbstractDAO's inherited conn,
 * stmt, result and rsmd fields. create, store and remove bind the stored form into the fixed
 * LogSQLStatement statements. getAllLog, getLogByID, getLogByCond and runQuerySql turn each row
 * into a new LogForm. runUpdateSql and simplexResult run SQL supplied by the caller. Each method
 * opens its own connection and closes the statement and connection in finally, and turns a
 * SQLException into a LogDAOException that carries the SQL text.
 */
package org.solvelor.application.console.log.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.log.bean.LogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 对表单<code>ADM_LOG</code>操作的对象
 * 
 */
public class LogDAO extends AbstractDAO {

	/**
	 * 基于表的bean属性表单
	 */
	private LogForm form = null;

	/**
	 * 以给定的日志表单构造DAO
	 * 
	 * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
	 */
	public LogDAO(LogForm form) throws ConnectionDAOException {
		// The constructor calls only getInstance, not getLogInstance, and no method in this class
		// writes to log.
		super();

		this.form = form;

		getInstance();
	}

	/**
	 * 新增日志
	 */
	public synchronized void create() throws LogDAOException, ConnectionDAOException {

		// getConnection is outside the try, so a ConnectionDAOException from it skips the finally
		// block. Only create is synchronized on the instance.
		getConnection();

		// 初始化sql语句
		try {
			stmt = conn.prepareStatement(LogSQLStatement.INSERT_LOG);

			// Four parameters in INSERT_LOG placeholder order. logId is not bound here, unlike in
			// store and remove.
			stmt.setString(1, form.getLogLevel());
			stmt.setString(2, form.getLogTime());
			stmt.setString(3, form.getOperId());
			stmt.setString(4, form.getSessionId());

			stmt.executeUpdate(); // 执行 insert

		} catch (SQLException se) {

			throw new LogDAOException("[异常分析] 当调用LogDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + LogSQLStatement.INSERT_LOG + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 更新日志
	 */
	public void store() throws LogDAOException, ConnectionDAOException {

		getConnection();

		try {
			stmt = conn.prepareStatement(LogSQLStatement.UPDATE_LOG);

			// The same four values as create, then logId as parameter 5, so UPDATE_LOG must keep
			// its key placeholder last.
			stmt.setString(1, form.getLogLevel());
			stmt.setString(2, form.getLogTime());
			stmt.setString(3, form.getOperId());
			stmt.setString(4, form.getSessionId());
			stmt.setString(5, form.getLogId());

			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new LogDAOException("[异常分析] 当调用LogDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + LogSQLStatement.UPDATE_LOG + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 移除日志
	 */
	public void remove() throws LogDAOException, ConnectionDAOException {

		getConnection();

		try {
			stmt = conn.prepareStatement(LogSQLStatement.DELETE_LOG);

			// Only logId is bound. An unknown id deletes nothing and raises no error.
			stmt.setString(1, form.getLogId());

			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new LogDAOException("[异常分析] 当调用LogDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + LogSQLStatement.DELETE_LOG + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 获得所有日志
	 */
	public ArrayList getAllLog() throws LogDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			stmt = conn.prepareStatement(LogSQLStatement.SELECT_ALL_LOG);

			result = stmt.executeQuery();

			while (result.next()) {
				LogForm form = new LogForm();

				// These labels are upper case and the ones below are lower case; JDBC matches
				// column labels without regard to case. log_levelName, username and realname are
				// display columns that are read here but never written by create or store, so the
				// select must supply them.
				form.setLogLevel(result.getString("LOG_LEVEL"));
				form.setLogTime(result.getString("LOG_TIME"));
				form.setOperId(result.getString("OPERID"));
				form.setSessionId(result.getString("SESSIONID"));
				form.setLogId(result.getString("LOGID"));
				form.setLogLevelName(result.getString("log_levelName"));

				form.setUserName(result.getString("username"));

				form.setRealName(result.getString("realname"));

				al.add(form);
			}

		} catch (SQLException se) {

			throw new LogDAOException("[异常分析] 当调用LogDAO.getAllLog()时发生异常:\n[异常分析] 当前SQL语句为:[" + LogSQLStatement.SELECT_ALL_LOG + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		// An empty table gives an empty list, never null.
		return al;
	}

	/**
	 * 获得指定ID的日志
	 * 
	 * @param id
	 *            日志id
	 */
	public ArrayList getLogByID(String id) throws LogDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			stmt = conn.prepareStatement(LogSQLStatement.SELECT_LOG_BYID);

			stmt.setString(1, id);

			result = stmt.executeQuery();

			while (result.next()) {
				LogForm form = new LogForm();

				form.setLogLevel(result.getString("LOG_LEVEL"));
				form.setLogTime(result.getString("LOG_TIME"));
				form.setOperId(result.getString("OPERID"));
				form.setSessionId(result.getString("SESSIONID"));
				form.setLogId(result.getString("LOGID"));
				form.setLogLevelName(result.getString("log_levelName"));

				form.setUserName(result.getString("username"));

				form.setRealName(result.getString("realname"));

				al.add(form);
			}

		} catch (SQLException se) {
			throw new LogDAOException("[异常分析] 当调用LogDAO.getLogByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + LogSQLStatement.SELECT_LOG_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 获得指定条件的结果集
	 * 
	 * @param condition
	 */
	public ArrayList getLogByCond(String condition) throws LogDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			// condition follows SELECT_ALL_LOG with nothing inserted between them, so the leading
			// space and clause keyword must come with condition. Rows are mapped exactly as in
			// getAllLog.
			stmt = conn.prepareStatement(LogSQLStatement.SELECT_ALL_LOG + condition);

			result = stmt.executeQuery();

			while (result.next()) {
				LogForm form = new LogForm();

				form.setLogLevel(result.getString("LOG_LEVEL"));
				form.setLogTime(result.getString("LOG_TIME"));
				form.setOperId(result.getString("OPERID"));
				form.setSessionId(result.getString("SESSIONID"));
				form.setLogId(result.getString("LOGID"));
				form.setLogLevelName(result.getString("log_levelName"));

				form.setUserName(result.getString("username"));

				form.setRealName(result.getString("realname"));

				al.add(form);
			}

		} catch (SQLException se) {

			throw new LogDAOException("[异常分析] 当调用LogDAO.getLogByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + LogSQLStatement.SELECT_ALL_LOG + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 执行一个查询的sql语句，返回一个ArrayList对象
	 * 
	 * @param sql
	 * @throws LogDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws LogDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			// The caller's SQL must return all eight labels read below, or getString throws and
			// the call ends in LogDAOException.
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			while (result.next()) {
				LogForm form = new LogForm();

				form.setLogLevel(result.getString("LOG_LEVEL"));
				form.setLogTime(result.getString("LOG_TIME"));
				form.setOperId(result.getString("OPERID"));
				form.setSessionId(result.getString("SESSIONID"));
				form.setLogId(result.getString("LOGID"));
				form.setLogLevelName(result.getString("log_levelName"));

				form.setUserName(result.getString("username"));

				form.setRealName(result.getString("realname"));

				al.add(form);
			}

		} catch (SQLException se) {

			throw new LogDAOException("[异常分析] 当调用LogDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * 执行一个更新sql语句
	 */
	public void runUpdateSql(String sql) throws LogDAOException, ConnectionDAOException {

		getConnection();

		try {
			stmt = conn.prepareStatement(sql);
			// No parameters are bound and the update count is discarded, so zero affected rows
			// passes silently.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new LogDAOException("[异常分析] 当调用LogDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 执行sql语句，返回首行各列值的ArrayList容器
	 * 
	 * @param sql
	 */
	public ArrayList simplexResult(String sql) throws LogDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			// Column count comes from the statement's metadata.
			rsmd = stmt.getMetaData();

			// Only the first row is read. For a two-column result the list holds column 1's value
			// and then column 2's, using JDBC's 1-based index. No row means an empty list.
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}

		} catch (SQLException se) {
			throw new LogDAOException("[异常分析] 当调用LogDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		} finally {
			// Under JDBC, closing the statement also closes its current ResultSet.
			closeStatement();
			closeConnection();
		}

		return al;
	}

}
