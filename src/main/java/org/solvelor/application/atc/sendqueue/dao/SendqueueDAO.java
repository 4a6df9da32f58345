/*
 * Reads and writes rows of the ATC_SENDQUEUE table over JDBC, copying columns to and from
 * SendqueueForm beans. Every public method follows the same order: getConnection, prepare a
 * statement from SendqueueSQLStatement or from caller text, bind, execute, then close everything
 * in a finally block. create, store and remove take their values from the form passed to the
 * constructor. The read methods build a new form for each row and return the forms in an
 * ArrayList. Any SQLException is rethrown as SendqueueDAOException, with the SQL text and the
 * bound values or the form's toString in the message.
 */
package org.solvelor.application.atc.sendqueue.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.atc.sendqueue.bean.SendqueueForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * SendqueueDAO : 数据库操作服务类
 *
 * This class fulfill the function for the database operation
 * 
 * 通过本类，可对通知发送队列进行增、删、改、查的日常操作
 */

public class SendqueueDAO extends AbstractDAO {
	/**
	 * Kept for the life of the DAO and read only by create, store and remove; the query methods
	 * build their own forms and never touch it.
	 */
	private SendqueueForm form = null;

	public SendqueueDAO(SendqueueForm form) throws ConnectionDAOException {
		super();
		this.form = form;
		// Both setup calls run once here, so every later method can use the inherited log field
		// and call getConnection without further setup.
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * SendqueueDAO.create
	 * 通知发送记录写入
	 *
	 * @exception SendqueueDAOException
	 */

	public synchronized void create() throws SendqueueDAOException, ConnectionDAOException {
		// The connection is opened before the try, so if getConnection throws
		// ConnectionDAOException, the finally block never runs and there is nothing to close.
		this.getConnection();
		try {
			log.info("SendqueueDAO.create().PrepareSQL = " + SendqueueSQLStatement.INSERT_SENDQUEUE);
			stmt = conn.prepareStatement(SendqueueSQLStatement.INSERT_SENDQUEUE);
			// Parameters 1 to 9 follow the column list of INSERT_SENDQUEUE exactly; reordering
			// either side silently stores values in the wrong columns.
			stmt.setString(1, form.getQueueobjdesc());
			stmt.setString(2, form.getSubmittime());
			stmt.setString(3, form.getResendcnt());
			stmt.setString(4, form.getLstsendtime());
			stmt.setString(5, form.getThissendtime());
			stmt.setString(6, form.getSuccessmk());
			stmt.setString(7, form.getTiming());
			stmt.setString(8, form.getFromaddrcd());
			// sendqueueid is not bound here because the insert column list leaves it out, so the
			// form's ID is ignored on create.
			stmt.setString(9, form.getToaddrcd());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message names insert() although the method is create, so log searches should use
			// that text.
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SendqueueSQLStatement.INSERT_SENDQUEUE + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Statement closes before connection; both run even after the wrapped exception is
			// thrown.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * SendqueueDAO.store
	 * 通知发送记录更新
	 *
	 * @exception SendqueueDAOException
	 */

	public void store() throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("SendqueueDAO.store().PrepareSQL = " + SendqueueSQLStatement.UPDATE_SENDQUEUE);
			stmt = conn.prepareStatement(SendqueueSQLStatement.UPDATE_SENDQUEUE);

			// Parameters 1 to 9 match the SET list of UPDATE_SENDQUEUE in the same order as in
			// create.
			stmt.setString(1, form.getQueueobjdesc());
			stmt.setString(2, form.getSubmittime());
			stmt.setString(3, form.getResendcnt());
			stmt.setString(4, form.getLstsendtime());
			stmt.setString(5, form.getThissendtime());
			stmt.setString(6, form.getSuccessmk());
			stmt.setString(7, form.getTiming());
			stmt.setString(8, form.getFromaddrcd());
			stmt.setString(9, form.getToaddrcd());

			// Parameter 10 fills the WHERE clause, so the form must carry the ID of an existing
			// row. If it matches no row, executeUpdate changes nothing and no error is raised.
			stmt.setString(10, form.getSendqueueid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SendqueueSQLStatement.UPDATE_SENDQUEUE + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {

			closeStatement();
			closeConnection();
		}
	}

	/**
	 * SendqueueDAO.remove
	 * 通知发送记录删除
	 *
	 * @exception SendqueueDAOException
	 */

	public void remove() throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("SendqueueDAO.remove().PrepareSQL = " + SendqueueSQLStatement.DELETE_SENDQUEUE);
			stmt = conn.prepareStatement(SendqueueSQLStatement.DELETE_SENDQUEUE);

			// Only the ID is read from the form; the other fields do not affect which row is
			// deleted.
			stmt.setString(1, form.getSendqueueid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SendqueueSQLStatement.DELETE_SENDQUEUE + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * SendqueueDAO.getAllSendqueue
	 * 通知发送记录全表读取
	 *
	 *
	 * @exception SendqueueDAOException
	 * @return al ArrayList
	 */

	public ArrayList getAllSendqueue() throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		// The list is created before the query, so when there are no rows the caller gets an empty
		// list, never null.
		ArrayList al = new ArrayList();
		try {
			log.info("SendqueueDAO.getAllSendqueue().PrepareSQL = " + SendqueueSQLStatement.SELECT_ALL_SENDQUEUE);
			stmt = conn.prepareStatement(SendqueueSQLStatement.SELECT_ALL_SENDQUEUE);
			result = stmt.executeQuery();

			while (result.next()) {
				// A new form is made for each row, so the list entries are independent objects.
				SendqueueForm form = new SendqueueForm();
				form.setQueueobjdesc(result.getString("queueobjdesc"));
				form.setSubmittime(result.getString("submittime"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setLstsendtime(result.getString("lstsendtime"));
				form.setThissendtime(result.getString("thissendtime"));
				form.setSuccessmk(result.getString("successmk"));
				form.setTiming(result.getString("timing"));
				form.setFromaddrcd(result.getString("fromaddrcd"));
				form.setToaddrcd(result.getString("toaddrcd"));

				// Unlike the write path, reads do fill sendqueueid, so a form from this list can
				// be passed to a new DAO for store or remove.
				form.setSendqueueid(result.getString("sendqueueid"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.getAllSendqueue()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SendqueueSQLStatement.SELECT_ALL_SENDQUEUE + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Result set, then statement, then connection, in reverse order of opening.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;

	}

	/**
	 * SendqueueDAO.getSendqueueByID
	 * 按ID进行通知发送记录的读取
	 *
	 * @param id String
	 * @exception SendqueueDAOException
	 * @return al ArrayList
	 */

	public ArrayList getSendqueueByID(String id) throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		// Returns a list even for a single ID; it is empty when no row matches, and the caller
		// must take element 0 when one row is expected.
		ArrayList al = new ArrayList();
		try {
			log.info("SendqueueDAO.getSendqueueByID().PrepareSQL = " + SendqueueSQLStatement.SELECT_SENDQUEUE_BYID);
			stmt = conn.prepareStatement(SendqueueSQLStatement.SELECT_SENDQUEUE_BYID);
			// The ID is bound as a parameter rather than joined into the SQL text.
			stmt.setString(1, id);
			result = stmt.executeQuery();

			while (result.next()) {
				SendqueueForm form = new SendqueueForm();
				form.setQueueobjdesc(result.getString("queueobjdesc"));
				form.setSubmittime(result.getString("submittime"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setLstsendtime(result.getString("lstsendtime"));
				form.setThissendtime(result.getString("thissendtime"));
				form.setSuccessmk(result.getString("successmk"));
				form.setTiming(result.getString("timing"));
				form.setFromaddrcd(result.getString("fromaddrcd"));
				form.setToaddrcd(result.getString("toaddrcd"));

				form.setSendqueueid(result.getString("sendqueueid"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.getSendqueueByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SendqueueSQLStatement.SELECT_SENDQUEUE_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * SendqueueDAO.getSendqueueByCond
	 * 根据条件进行通知发送记录的读取
	 *
	 * @param condition String
	 * @exception SendqueueDAOException
	 * @return al ArrayList
	 */

	public ArrayList getSendqueueByCond(String condition) throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			// The log shows only the base statement; the full text, including the condition,
			// appears only in the exception message.
			log.info("SendqueueDAO.getSendqueueByCond().PrepareSQL = " + SendqueueSQLStatement.SELECT_ALL_SENDQUEUE);
			// The condition is appended straight after SELECT_ALL_SENDQUEUE, which ends in a
			// space. For example, "WHERE successmk = '1'" gives "SELECT * FROM  ATC_SENDQUEUE
			// WHERE successmk = '1'". The caller must therefore supply the WHERE keyword itself.
			stmt = conn.prepareStatement(SendqueueSQLStatement.SELECT_ALL_SENDQUEUE + condition);
			result = stmt.executeQuery();

			while (result.next()) {
				SendqueueForm form = new SendqueueForm();
				form.setQueueobjdesc(result.getString("queueobjdesc"));
				form.setSubmittime(result.getString("submittime"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setLstsendtime(result.getString("lstsendtime"));
				form.setThissendtime(result.getString("thissendtime"));
				form.setSuccessmk(result.getString("successmk"));
				form.setTiming(result.getString("timing"));
				form.setFromaddrcd(result.getString("fromaddrcd"));
				form.setToaddrcd(result.getString("toaddrcd"));

				form.setSendqueueid(result.getString("sendqueueid"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.getSendqueueByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SendqueueSQLStatement.SELECT_ALL_SENDQUEUE + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * SendqueueDAO.runQuerySql
	 * 执行指定的查询SQL
	 *
	 * @param sql String
	 * @exception SendqueueDAOException
	 * @return al ArrayList
	 */

	public ArrayList runQuerySql(String sql) throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("SendqueueDAO.runQuerySql().PrepareSQL = " + sql);
			// Any SELECT text is accepted, but the loop below reads columns by name. The query
			// must return all ten ATC_SENDQUEUE columns under those names, or getString throws,
			// and that becomes a SendqueueDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();

			while (result.next()) {
				SendqueueForm form = new SendqueueForm();
				form.setQueueobjdesc(result.getString("queueobjdesc"));
				form.setSubmittime(result.getString("submittime"));
				form.setResendcnt(result.getString("resendcnt"));
				form.setLstsendtime(result.getString("lstsendtime"));
				form.setThissendtime(result.getString("thissendtime"));
				form.setSuccessmk(result.getString("successmk"));
				form.setTiming(result.getString("timing"));
				form.setFromaddrcd(result.getString("fromaddrcd"));
				form.setToaddrcd(result.getString("toaddrcd"));

				form.setSendqueueid(result.getString("sendqueueid"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * SendqueueDAO.runUpdateSql
	 * 执行指定的更新SQL
	 *
	 * @param sql String
	 * @exception SendqueueDAOException
	 */

	public void runUpdateSql(String sql) throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("SendqueueDAO.runUpdateSql().PrepareSQL = " + sql);
			// Runs any statement the caller gives; the row count from executeUpdate is discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * SendqueueDAO.simplexResult
	 * 执行指定的SQL，并将执行结果返回至一个ArrayList向量中
	 *
	 * @param sql String
	 * @exception SendqueueDAOException
	 * @return al ArrayList
	 */

	public ArrayList simplexResult(String sql) throws SendqueueDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("SendqueueDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Metadata is taken from the prepared statement, not the result set, to learn how many
			// columns the query returns.
			rsmd = stmt.getMetaData();
			// Only the first row is read; further rows are ignored, and an empty result gives an
			// empty list.
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC columns are numbered from 1, hence i + 1. With three columns, columns
					// 1, 2 and 3 land at list positions 0, 1 and 2 as strings.
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new SendqueueDAOException("[异常分析] 当调用SendqueueDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Statement and connection are closed here, the same as in the write methods.
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
