/*
 * Reads and writes rows matched on acnodeid through JDBC, with SQL text from WfNodeLogSQLStatement
 * and values from the WfNodeLogForm given to the constructor. Every method obtains a connection
 * from the inherited getConnection, prepares one statement into the inherited stmt, runs it, and
 * closes the statement and connection in finally. create and store bind the same ten form fields,
 * store adds acnodeid again as an eleventh, and remove binds acnodeid alone. The read methods map
 * fifteen columns from each row into a new form in an ArrayList; create and store write none of
 * the last five. A SQLException is rethrown as WfNodeLogDAOException carrying the SQL text.
 */
package org.solvelor.application.console.wfnodelog.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>标题: 对表 WF_NODE_INSTLOG 操作的处理类</p>
 * <p>描述: 本类对表 WF_NODE_INSTLOG 的操作做一些基本的处理</p>
 */

public class WfNodeLogDAO extends AbstractDAO {

	/** 此DAO所负责的表单数据对象 */
	private WfNodeLogForm form = null;

	/**
	 * 构造方法，通过数据表单对象构造
	 * @param form 对应的数据表单对象
	 */
	public WfNodeLogDAO(WfNodeLogForm form) throws ConnectionDAOException{
		// No super() is written, so the superclass's no-argument constructor runs first; the form
		// is stored before getInstance and getLogInstance run, and a ConnectionDAOException from
		// them stops construction.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 在数据库中新建一条记录
	 */
	public synchronized void create() 
			throws WfNodeLogDAOException,ConnectionDAOException{
		// getConnection is called before try, so if it throws, the finally block that closes the
		// statement and connection never runs.
		getConnection();
		try {
			log.info(
				"WfNodeLogDAO.create().PrepareSQL = "
				+ WfNodeLogSQLStatement.INSERT_WFNODELOG
			);

			stmt = conn.prepareStatement(WfNodeLogSQLStatement.INSERT_WFNODELOG);

			// Placeholders 1 to 10 take the form's fields in a fixed order, and the INSERT text
			// must list its columns in the same order.
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getWfinstid());
			stmt.setString(3,form.getWfnodeid());
			stmt.setString(4,form.getUpnodeid());
			stmt.setString(5,form.getUpnodeacid());
			// The three time values and consume are bound as strings, so their format is whatever
			// the form holds, and any conversion to a date or number is left to the database.
			stmt.setString(6,form.getTaskadvicetime());
			stmt.setString(7,form.getTaskaccepttime());
			stmt.setString(8,form.getTaskcommittime());
			stmt.setString(9,form.getConsume());
			stmt.setString(10,form.getChgdatapri());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message carries the statement, the form's toString and the driver message;
			// finally still closes the statement and the connection before the exception leaves.
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.insert()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfNodeLogSQLStatement.INSERT_WFNODELOG + "]\n"
				+ "[异常分析] 当前SQL参数为:[\n"
				+ form.toString() + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 在数据库中更新当前的记录
	 */
	public void store() 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info(
				"WfNodeLogDAO.store().PrepareSQL = "
				+ WfNodeLogSQLStatement.UPDATE_WFNODELOG
			);

			stmt = conn.prepareStatement(WfNodeLogSQLStatement.UPDATE_WFNODELOG);

			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getWfinstid());
			stmt.setString(3,form.getWfnodeid());
			stmt.setString(4,form.getUpnodeid());
			stmt.setString(5,form.getUpnodeacid());
			stmt.setString(6,form.getTaskadvicetime());
			stmt.setString(7,form.getTaskaccepttime());
			stmt.setString(8,form.getTaskcommittime());
			stmt.setString(9,form.getConsume());
			stmt.setString(10,form.getChgdatapri());
			// acnodeid is bound at both 1 and 11 from the same form, so both places where the
			// UPDATE text uses it see one value.
			stmt.setString(11,form.getAcnodeid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.store()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfNodeLogSQLStatement.UPDATE_WFNODELOG + "]\n"
				+ "[异常分析] 当前SQL参数为:[\n"
				+ form.toString() + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 在数据库中删除当前的记录
	 */
	public void remove() 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info(
				"WfNodeLogDAO.remove().PrepareSQL = "
				+ WfNodeLogSQLStatement.DELETE_WFNODELOG
			);

			stmt = conn.prepareStatement(WfNodeLogSQLStatement.DELETE_WFNODELOG);

			// Only acnodeid is bound, so the other nine fields do not affect which rows go. The
			// returned count is discarded, so removing a missing row raises nothing.
			stmt.setString(1,form.getAcnodeid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.remove()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfNodeLogSQLStatement.DELETE_WFNODELOG + "]\n"
				+ "[异常分析] 当前SQL参数为:[\n"
				+ form.toString() + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 取得所有的记录
	 * @return 所有的记录存放在数组中
	 */
	public ArrayList getAllWfNodeLog() 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		// Created before try, so a query that finds no rows returns an empty list rather than
		// null.
		ArrayList al = new ArrayList();
		try {
			log.info(
				"WfNodeLogDAO.getAllWfNodeLog().PrepareSQL = "
				+ WfNodeLogSQLStatement.SELECT_ALL_WFNODELOG
			);

			stmt = conn.prepareStatement(WfNodeLogSQLStatement.SELECT_ALL_WFNODELOG);

			result = stmt.executeQuery();

			while (result.next()) {
				// A new form is made for each row; the local name hides the field, so the
				// constructor's form is left unchanged.
				WfNodeLogForm form = new WfNodeLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				// create and store never write this column or the four after it, so the select
				// text must supply all fifteen labels; a missing label makes getString throw a
				// SQLException, which is wrapped below.
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));	
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.getAllWfNodeLog()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfNodeLogSQLStatement.SELECT_ALL_WFNODELOG + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 按ID取得记录
	 * @return 符合条件的记录存放在数组中
	 */
	public ArrayList getWfNodeLogByID(String id) 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"WfNodeLogDAO.getWfNodeLogByID().PrepareSQL = "
				+ WfNodeLogSQLStatement.SELECT_WFNODELOG_BYID
			);

			stmt = conn.prepareStatement(WfNodeLogSQLStatement.SELECT_WFNODELOG_BYID);

			// Only the id argument is bound; the form given to the constructor is not read here.
			stmt.setString(1,id);

			result = stmt.executeQuery();

			while (result.next()) {
				WfNodeLogForm form = new WfNodeLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// The message includes the id argument, so a failed lookup can be traced to its value.
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.getWfNodeLogByID(String id)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfNodeLogSQLStatement.SELECT_WFNODELOG_BYID + "]\n"
				+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 按条件取得记录
	 * @param condition 追加在查询语句后的条件
	 * @return 符合条件的记录存放在数组中
	 */
	public ArrayList getWfNodeLogByCond(String condition) 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"WfNodeLogDAO.getWfNodeLogByCond().PrepareSQL = "
				+ WfNodeLogSQLStatement.SELECT_ALL_WFNODELOG + condition
			);

			// condition is appended to the select-all text with nothing between them, so the
			// caller supplies the leading space and keyword; an empty condition returns the same
			// rows as getAllWfNodeLog.
			stmt = conn.prepareStatement(WfNodeLogSQLStatement.SELECT_ALL_WFNODELOG + condition);

			result = stmt.executeQuery();

			while (result.next()) {
				WfNodeLogForm form = new WfNodeLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.getWfNodeLogByCond(String condition)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfNodeLogSQLStatement.SELECT_ALL_WFNODELOG + condition + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	/**
	 * 运行SQL语句并返回结果
	 * @param sql 要使用的SQL语句
	 * @return 返回的查询结果
	 */
	public ArrayList runQuerySql(String sql) 
			throws WfNodeLogDAOException,ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"WfNodeLogDAO.runQuerySql().PrepareSQL = "
				+ sql
			);

			// The caller's query must return all fifteen column labels read below, or getString
			// fails for the first missing one.
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			while (result.next()) {
				WfNodeLogForm form = new WfNodeLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.runQuerySql(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;

	}

	/**
	 * 运行更新用的SQL语句
	 * @param sql 要使用的SQL语句
	 */
	public void runUpdateSql(String sql) 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info(
				"WfNodeLogDAO.runUpdateSql().PrepareSQL = "
				+ sql
			);

			stmt = conn.prepareStatement(sql);

			// executeUpdate's row count is discarded, so the caller learns nothing about how many
			// rows changed.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.runUpdateSql(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 运行SQL语句并返回第一条记录的各字段值
	 * @param sql 要使用的SQL语句
	 * @return 第一条记录的各字段值，无记录时为空
	 */
	public ArrayList simplexResult(String sql) 
			throws WfNodeLogDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info(
				"WfNodeLogDAO.simplexResult().PrepareSQL = "
				+ sql
			);

			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			// The column count comes from the prepared statement's metadata; with four columns,
			// the loop runs i = 0 to 3 and reads columns 1 to 4.
			rsmd   = stmt.getMetaData();

			// Only the first row is read; later rows are ignored.
			if (result.next()) {
				for (int i=0; i<rsmd.getColumnCount(); i++) {
					// Each value is fetched with getString regardless of its SQL type, and a SQL
					// NULL adds null to the list.
					al.add(result.getString(i+1));
				}
			}

		} catch (SQLException se) {
			throw new WfNodeLogDAOException(
				"[异常分析] 当调用WfNodeLogDAO.simplexResult(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}		
}
