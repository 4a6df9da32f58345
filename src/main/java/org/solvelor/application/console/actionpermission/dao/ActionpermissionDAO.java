/*
 * Provides JDBC access for action permission records, driven by one ActionpermissionForm given at
 * construction. Each method opens the inherited connection, uses the shared stmt, result and rsmd
 * fields, and closes them in finally, so calls on one instance share that state and must not
 * overlap. Fixed statements come from ActionpermissionSQLStatement, while runQuerySql,
 * runUpdateSql and simplexResult execute caller-built SQL as given. Every query maps the same
 * eight columns onto a new form per row, and every SQLException is rethrown as
 * ActionpermissionDAOException carrying the statement and, where relevant, the form or id.
 */
package org.solvelor.application.console.actionpermission.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.actionpermission.bean.ActionpermissionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ActionpermissionDAO extends AbstractDAO {

	private ActionpermissionForm form = null;

	public ActionpermissionDAO(ActionpermissionForm form)
			throws ConnectionDAOException {

		this.form = form;
		// Sets up the inherited instance and logger that later getConnection and log calls rely
		// on.
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws ActionpermissionDAOException,
			ConnectionDAOException {

		// 获得数据库连接
		getConnection();
		try {
			log.info("ActionpermissionDAO.create().PrepareSQL = "
					+ ActionpermissionSQLStatement.INSERT_ACTIONPERMISSION);
			stmt = conn
					.prepareStatement(ActionpermissionSQLStatement.INSERT_ACTIONPERMISSION);

			// Binds actionName, actionDes, accessCount, actionCreator, currentAccessCount and
			// actionCode at 1–6. INSERT_ACTIONPERMISSION must use that placeholder order, and
			// actionId is not bound.
			stmt.setString(1, form.getActionName());
			stmt.setString(2, form.getActionDes());
			stmt.setString(3, form.getAccessCount());
			stmt.setString(4, form.getActionCreator());
			stmt.setString(5, form.getCurrentAccessCount());
			stmt.setString(6, form.getActionCode());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message embeds form.toString(), so the values that were bound appear in the
			// exception text.
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ ActionpermissionSQLStatement.INSERT_ACTIONPERMISSION
							+ "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws ActionpermissionDAOException,
			ConnectionDAOException {

		// getConnection is called before the try, so if it fails the finally closes are skipped
		// and the ConnectionDAOException propagates as is.
		getConnection();
		try {
			log.info("ActionpermissionDAO.store().PrepareSQL = "
					+ ActionpermissionSQLStatement.UPDATE_ACTIONPERMISSION);
			stmt = conn
					.prepareStatement(ActionpermissionSQLStatement.UPDATE_ACTIONPERMISSION);

			stmt.setString(1, form.getActionName());
			stmt.setString(2, form.getActionDes());
			stmt.setString(3, form.getAccessCount());
			stmt.setString(4, form.getActionCreator());
			stmt.setString(5, form.getCurrentAccessCount());
			stmt.setString(6, form.getActionCode());
			// The same six values as in create come first, and actionId is bound last at 7, so
			// UPDATE_ACTIONPERMISSION must take the key as its final placeholder.
			stmt.setString(7, form.getActionId());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ ActionpermissionSQLStatement.UPDATE_ACTIONPERMISSION
							+ "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws ActionpermissionDAOException,
			ConnectionDAOException {

		getConnection();
		try {
			log.info("ActionpermissionDAO.remove().PrepareSQL = "
					+ ActionpermissionSQLStatement.DELETE_ACTIONPERMISSION);
			stmt = conn
					.prepareStatement(ActionpermissionSQLStatement.DELETE_ACTIONPERMISSION);

			// Only actionId is bound; the other form fields play no part in the delete.
			stmt.setString(1, form.getActionId());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ ActionpermissionSQLStatement.DELETE_ACTIONPERMISSION
							+ "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllActionpermission()
			throws ActionpermissionDAOException, ConnectionDAOException {

		getConnection();
		// al starts empty, so a query with no rows returns an empty list rather than null.
		ArrayList al = new ArrayList();

		try {
			log.info("ActionpermissionDAO.getAllActionpermission().PrepareSQL = "
					+ ActionpermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION);
			stmt = conn
					.prepareStatement(ActionpermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION);
			// result is the inherited field, closed by closeResultSet in finally along with the
			// statement and connection.
			result = stmt.executeQuery();

			while (result.next()) {

				// Columns map to fields as fun_nm→actionName, fun_desc→actionDes,
				// acc_cnt→accessCount, fun_creater→actionCreator, curracc_cut→currentAccessCount,
				// fun_cd→actionCode, funid→actionId and isExist→isExist. A query lacking any of
				// these columns fails with SQLException.
				ActionpermissionForm form = new ActionpermissionForm();

				form.setActionName(result.getString("fun_nm"));
				form.setActionDes(result.getString("fun_desc"));
				form.setAccessCount(result.getString("acc_cnt"));
				form.setActionCreator(result.getString("fun_creater"));
				form.setCurrentAccessCount(result.getString("curracc_cut"));
				form.setActionCode(result.getString("fun_cd"));
				form.setActionId(result.getString("funid"));
				form.setIsExist(result.getString("isExist"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.getAllActionpermission()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ ActionpermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	public ArrayList getActionpermissionByID(String id)
			throws ActionpermissionDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("ActionpermissionDAO.getActionpermissionByID().PrepareSQL = "
					+ ActionpermissionSQLStatement.SELECT_ACTIONPERMISSION_BYID);
			stmt = conn
					.prepareStatement(ActionpermissionSQLStatement.SELECT_ACTIONPERMISSION_BYID);
			// The id goes to the single placeholder of SELECT_ACTIONPERMISSION_BYID; no match
			// gives an empty list.
			stmt.setString(1, id);
			result = stmt.executeQuery();

			while (result.next()) {

				ActionpermissionForm form = new ActionpermissionForm();

				form.setActionName(result.getString("fun_nm"));
				form.setActionDes(result.getString("fun_desc"));
				form.setAccessCount(result.getString("acc_cnt"));
				form.setActionCreator(result.getString("fun_creater"));
				form.setCurrentAccessCount(result.getString("curracc_cut"));
				form.setActionCode(result.getString("fun_cd"));
				form.setActionId(result.getString("funid"));
				form.setIsExist(result.getString("isExist"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.getActionpermissionByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ ActionpermissionSQLStatement.SELECT_ACTIONPERMISSION_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	public ArrayList getActionpermissionByCond(String condition)
			throws ActionpermissionDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("ActionpermissionDAO.getActionpermissionByCond().PrepareSQL = "
					+ ActionpermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION
					+ condition);
			// condition is appended straight to the select-all statement, so a non-empty one must
			// start with a space, e.g. " WHERE …". An empty condition returns the same rows as
			// getAllActionpermission.
			stmt = conn
					.prepareStatement(ActionpermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION
							+ condition);
			result = stmt.executeQuery();

			while (result.next()) {

				ActionpermissionForm form = new ActionpermissionForm();

				form.setActionName(result.getString("fun_nm"));
				form.setActionDes(result.getString("fun_desc"));
				form.setAccessCount(result.getString("acc_cnt"));
				form.setActionCreator(result.getString("fun_creater"));
				form.setCurrentAccessCount(result.getString("curracc_cut"));
				form.setActionCode(result.getString("fun_cd"));
				form.setActionId(result.getString("funid"));
				form.setIsExist(result.getString("isExist"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.getActionpermissionByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ ActionpermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	public ArrayList runQuerySql(String sql) throws ActionpermissionDAOException,
			ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("ActionpermissionDAO.runQuerySql().PrepareSQL = " + sql);
			// Unlike the fixed queries, sql runs unchanged. It must still return all eight mapped
			// columns, isExist included.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();

			while (result.next()) {

				// A fresh form per row leaves the field form, which create, store and remove use,
				// untouched.
				ActionpermissionForm form = new ActionpermissionForm();

				form.setActionName(result.getString("fun_nm"));
				form.setActionDes(result.getString("fun_desc"));
				form.setAccessCount(result.getString("acc_cnt"));
				form.setActionCreator(result.getString("fun_creater"));
				form.setCurrentAccessCount(result.getString("curracc_cut"));
				form.setActionCode(result.getString("fun_cd"));
				form.setActionId(result.getString("funid"));
				form.setIsExist(result.getString("isExist"));

				al.add(form);
			}
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString()
			);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	public void runUpdateSql(String sql) throws ActionpermissionDAOException, ConnectionDAOException {

		getConnection();
		try {
			log.info("ActionpermissionDAO.runUpdateSql().PrepareSQL = " + sql);
			// Runs any statement through executeUpdate and discards the affected row count.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList simplexResult(String sql) throws ActionpermissionDAOException, ConnectionDAOException {

		getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("ActionpermissionDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the statement's metadata, so the list gets one entry per
			// selected column.
			rsmd = stmt.getMetaData();

			// Only the first row is read; later rows are ignored, and an empty result gives an
			// empty list. Example: a first row (5, 7) gives [5, 7].
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new ActionpermissionDAOException(
					"[异常分析] 当调用ActionpermissionDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString()
			);
		} finally {
			closeStatement();
			closeConnection();
		}

		return al;
	}
}
