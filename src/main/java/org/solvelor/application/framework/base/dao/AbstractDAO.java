/*
 * Base class for data-access objects that keeps one connection manager, connection, statement,
 * callable statement, result set and paged SQL in protected fields shared by its helpers. A
 * subclass first calls getInstance to set cm, then getConnection or getTransactionConnection to
 * set conn. It then works with stmt, cStmt and result, and finally calls the close helpers.
 * Failures from JDBC and the connection manager are wrapped in ConnectionDAOException, keeping
 * only the cause's toString text.
 */
package org.solvelor.application.framework.base.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.solvelor.application.framework.base.bean.AbstractForm;
import org.solvelor.application.framework.jdbc.ConnectionService;
import org.solvelor.application.framework.log.LogService;
import org.solvelor.module.jdbc.ConnectionManager;
import org.solvelor.module.jdbc.ConnectionManagerException;
import org.solvelor.module.log.LogManager;
import org.solvelor.module.log.LogManagerException;

/**
 * Frame框架DAO抽象基类，抽象类DAO不能被实例化<br>
 * <br>
 */
public abstract class AbstractDAO {
	/**
	 * Filled and refreshed by getLogInstance; it stays null until that method is called.
	 */
	protected LogManager log = null;
	/**
	 * Must be set through getInstance before any method that uses cm runs, or those methods throw
	 * NullPointerException.
	 */
	protected ConnectionManager cm = null;
	protected Connection conn = null;
	protected PreparedStatement stmt = null;
	protected CallableStatement cStmt = null;
	protected ResultSet result = null;
	protected ResultSetMetaData rsmd = null;
	/**
	 * Holds the unpaged SQL from the last getQuerySQL call so that getCountSQL can build the count
	 * query from it.
	 */
	protected String tmpSQL = null;
	
	/**
	 * log的getInstance方法，负责获取LogManager对象
	 */
	protected  LogManager getLogInstance(){
		return getLogInstance("default");
	}
	
	/**
	 * log的getInstance方法，负责获取LogManager对象
	 * 
	 * @param instance - 包装类的实例标示
	 * 
	 * @return LogManager -  获取包装日志类（LogManager）实例
	 */
	protected LogManager getLogInstance(String instance){
		// If the lookup fails, the trace is printed and the previously held log is returned; when
		// none is held, an IllegalStateException carrying the cause is thrown.
		try {
			this.log = LogService.getInstance(instance);
		} catch (LogManagerException ex) {
			ex.printStackTrace();
			if (this.log == null) {
				throw new IllegalStateException("[异常分析] 当得到LogManager实例时发生异常: " + ex.toString(), ex);
			}
		}
		return this.log;
	}
	
	/**
	 * cm的getInstance方法，负责获取ConnectionManager对象
	 * @return ConnectionManager - 获取数据连接管理类（ConnectionManager）实例
	 */
	protected ConnectionManager getInstance() throws ConnectionDAOException{
		// Uses the "default" instance name, the same one the log lookup uses.
		return getInstance("default");
	}
	
	/**
	 * cm的getInstance方法，负责获取ConnectionManager对象
	 * 
	 * @param instance - 包装类的实例标示
	 * 
	 * @return ConnectionManager - 获取数据连接管理类（ConnectionManager）实例
	 */
	protected ConnectionManager getInstance(String instance) throws ConnectionDAOException{
		try{
			// Each call replaces cm, so a later call with another instance name changes which
			// manager the connection and paging helpers use.
			this.cm = ConnectionService.getInstance(instance);
		}catch(ConnectionManagerException ce){
			throw new ConnectionDAOException("[异常分析] 当得到ConnectionManager实例时发生异常: " + ce.toString());
		}
		return this.cm;
	}
	/**
	 * conn的getConnection方法，负责获取Connection对象
	 * 
	 */
	protected void getConnection() throws ConnectionDAOException {
		try {
			// Replaces conn without closing any connection already held in it.
			conn = cm.getConnection();
		} catch (SQLException se) {
			throw new ConnectionDAOException("[异常分析] 当得到数据连接时发生异常: " + se.toString());
		}
	}
	
	/**
	 * 获取事务性的数据连接
	 */
	protected void getTransactionConnection() throws ConnectionDAOException {
		try {
			conn = cm.getTransactionConnection();
		} catch (SQLException se) {
			throw new ConnectionDAOException("[异常分析] 当得到事务性数据连接时发生异常: " + se.toString());
		}
	}
	
	/**
	 * conn的close方法，负责关闭Connection对象
	 */
	protected void closeConnection() throws ConnectionDAOException {
		try {
			// The isClosed check lets this run more than once on the same conn without calling
			// close again.
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		} catch (SQLException se) {
			throw new ConnectionDAOException("[异常分析] 当关闭数据连接时发生异常: " + se.toString());
		}
	}
	
	/**
	 * ResultSet的close方法，负责关闭ResultSet对象
	 */
	protected void closeResultSet() throws ConnectionDAOException {
		try {
			// Each close helper skips a null field and leaves the field set after closing.
			if (result != null) {
				result.close();
			}
		} catch (SQLException se) {
			throw new ConnectionDAOException("[异常分析] 当关闭数据ResultSet时发生异常: " + se.toString());
		}
	}
	
	/**
	 * Statement的close方法，负责关闭Statement对象
	 */
	protected void closeStatement() throws ConnectionDAOException {
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException se) {
			throw new ConnectionDAOException("[异常分析] 当关闭数据Statement时发生异常: " + se.toString());
		}
	}
	
	/**
	 * CallableStatement的close方法，负责关闭CallableStatement对象
	 */
	protected void closeCallableStatement() throws ConnectionDAOException {
		try {
			if (cStmt != null) {
				cStmt.close();
			}
		} catch (SQLException se) {
			throw new ConnectionDAOException("[异常分析] 当关闭数据CallableStatement时发生异常: " + se.toString());
		}
	}
	
	/**
	 * 得到分页时，使用数据库本身分页方言时，组织形成的查询SQL语句
	 * 
	 * @param tmpSQL - 原始SQL语句
	 * @param  form - 主要获取到PageSize对象信息
	 * 
	 * @return String - 获取数据库本身分页方言时形成的SQL语句
	 */
	protected String getQuerySQL(String tmpSQL, AbstractForm form){
		// The original SQL is stored before conversion, so getCountSQL counts the unpaged query
		// rather than the paged one.
		this.tmpSQL = tmpSQL;
		// Start and limit come from the form's PageSize and are passed to the manager's dialect
		// conversion.
		return cm.convertPagingSQL(tmpSQL, form.getPageSize().getStart(), form.getPageSize().getLimit());
	}
	
	/**
	 * 得到分页时，使用组件标准分页方言时，组织形成的总记录数SQL语句
	 * 
	 * @return String - 获取组件标准分页方言时，组织形成的总记录数SQL语句
	 */
	protected String getCountSQL(){
		// Uses the SQL from the latest getQuerySQL call on this object, or null if that method has
		// not been called yet.
		return cm.convertCountSQL(this.tmpSQL);
	}
	
} // end abstract class
