/*
 * Reads and writes role records over JDBC, using SQL text from RoleSQLStatement and the
 * connection, statement, result and log fields kept by AbstractDAO. create, store and remove take
 * their bind values from the RoleForm given to the constructor. The query methods build a fresh
 * RoleForm for each row and return them in a list. Each database method gets a connection from the
 * base class and closes it before returning, normally in a finally block. SQL errors are rethrown
 * as RoleDAOException with the SQL text and, where it applies, the form or id.
 */
package org.solvelor.application.epb.role.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class RoleDAO extends AbstractDAO {

	private RoleForm form = null;

	/**
	 * The form given here supplies the bind values for create, store and remove and is passed to
	 * getQuerySQL in runQuerySql; with a null form the write methods fail with a
	 * NullPointerException.
	 */
	public RoleDAO(RoleForm form) throws ConnectionDAOException {
		this.form = form;
		super.getInstance();
		super.getLogInstance();
	}

	public synchronized void create() throws RoleDAOException,
			ConnectionDAOException {
		super.getConnection();
		try {
			log
					.info("RoleDAO.create().PrepareSQL = "
							+ RoleSQLStatement.INSERT_ROLE);
			stmt = conn.prepareStatement(RoleSQLStatement.INSERT_ROLE);
			// The 13 bind positions follow the column order of INSERT_ROLE; each value comes
			// through the form getters, so it is the formatted value rather than the raw bean
			// field.
			stmt.setString(1, form.getComm());
			stmt.setString(2, form.getCrtoperid());
			stmt.setString(3, form.getCrtopernm());
			stmt.setString(4, form.getCrtopersessid());
			stmt.setString(5, form.getCrttime());
			stmt.setString(6, form.getEnabled());
			stmt.setString(7, form.getLstchgoperid());
			stmt.setString(8, form.getLstchgopernm());
			stmt.setString(9, form.getLstchgopersessid());
			stmt.setString(10, form.getLstchgtime());
			stmt.setString(11, form.getRoleCode());
			stmt.setString(12, form.getRoleId());
			stmt.setString(13, form.getRoleName());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ RoleSQLStatement.INSERT_ROLE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	public void store() throws RoleDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			log
					.info("RoleDAO.store().PrepareSQL = "
							+ RoleSQLStatement.UPDATE_ROLE);
			stmt = conn.prepareStatement(RoleSQLStatement.UPDATE_ROLE);
			stmt.setString(1, form.getComm());
			stmt.setString(2, form.getCrtoperid());
			stmt.setString(3, form.getCrtopernm());
			stmt.setString(4, form.getCrtopersessid());
			stmt.setString(5, form.getCrttime());
			stmt.setString(6, form.getEnabled());
			stmt.setString(7, form.getLstchgoperid());
			stmt.setString(8, form.getLstchgopernm());
			stmt.setString(9, form.getLstchgopersessid());
			stmt.setString(10, form.getLstchgtime());
			stmt.setString(11, form.getRoleCode());
			stmt.setString(12, form.getRoleId());
			stmt.setString(13, form.getRoleName());
			// roleId is bound twice, at 12 among the SET values and at 14, so UPDATE_ROLE must
			// have exactly 14 placeholders in this order.
			stmt.setString(14, form.getRoleId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ RoleSQLStatement.UPDATE_ROLE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	public void remove() throws RoleDAOException, ConnectionDAOException {
		super.getConnection();
		try {
			// roleId may hold several comma-separated ids, and a null id becomes a single null
			// binding with one placeholder. Example: "'a', 'b'" splits into "'a'" and " 'b'",
			// giving " WHERE roleId IN (?,?)" with "a" and "b" bound.
			String[] roleIds = form.getRoleId() == null ? new String[] { null }
					: form.getRoleId().split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" roleId IN (");
			for (int i = 0; i < roleIds.length; i++) {
				if (i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log.info("RoleDAO.remove().PrepareSQL = "
					+ RoleSQLStatement.DELETE_ROLE + condition.toString());
			stmt = conn.prepareStatement(RoleSQLStatement.DELETE_ROLE
					+ condition.toString());
			for (int i = 0; i < roleIds.length; i++) {
				// Ids are bound as parameters rather than spliced into the SQL, after unquoteId
				// strips spaces and one pair of single quotes.
				stmt.setString(i + 1, unquoteId(roleIds[i]));
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ RoleSQLStatement.DELETE_ROLE + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * Trims, then removes one surrounding pair of single quotes when both ends have one: "'x'"
	 * gives "x", a lone "'" stays as is, "''" gives an empty string, and "' x '" gives " x "
	 * because trimming happens before the quotes go.
	 */
	private static String unquoteId(String id) {
		if (id == null)
			return null;
		String s = id.trim();
		if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'"))
			s = s.substring(1, s.length() - 1);
		return s;
	}

	public ArrayList getAllRole() throws RoleDAOException,
			ConnectionDAOException {
		return runQuerySql(RoleSQLStatement.SELECT_ALL_ROLE);
	}

	/**
	 * Returns the matching rows as a list, empty when none match; the id is bound as a parameter.
	 */
	public ArrayList getRoleById(String id) throws RoleDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("RoleDAO.getRoleById().PrepareSQL = "
							+ RoleSQLStatement.SELECT_ROLE_BYID);
			stmt = conn.prepareStatement(RoleSQLStatement.SELECT_ROLE_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				RoleForm form = new RoleForm();
				form.setComm(result.getString("comm"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				// Column names differ from property names here: role_cd feeds roleCode and role_nm
				// feeds roleName, and the result must also supply isExist and enabledName columns.
				form.setRoleCode(result.getString("role_cd"));
				form.setRoleId(result.getString("roleId"));
				form.setRoleName(result.getString("role_nm"));
				form.setIsExist(result.getString("isExist"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.getRoleByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ RoleSQLStatement.SELECT_ROLE_BYID + "]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * condition is appended to the query text as given, so it must begin with a space or keyword,
	 * e.g. " WHERE enabled = '1'".
	 */
	public ArrayList getRoleByCond(String condition) throws RoleDAOException,
			ConnectionDAOException {
		return runQuerySql(RoleSQLStatement.SELECT_ALL_ROLE + condition);
	}

	public ArrayList runQuerySql(String sql) throws RoleDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		// The base class turns sql and this DAO's form into the statement actually run; that text,
		// not sql, is what is logged and reported on error.
		String querySQL = super.getQuerySQL(sql, form);
		try {
			log.info("RoleDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so rows never overwrite the form given to the
				// constructor.
				RoleForm form = new RoleForm();
				form.setComm(result.getString("comm"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setRoleCode(result.getString("role_cd"));
				form.setRoleId(result.getString("roleId"));
				form.setRoleName(result.getString("role_nm"));
				form.setIsExist(result.getString("isExist"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	/**
	 * Runs the given text as is, with no bound parameters, and reports nothing about affected
	 * rows.
	 */
	public void runUpdateSql(String sql) throws RoleDAOException,
			ConnectionDAOException {
		super.getConnection();
		try {
			log.info("RoleDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}

	public String getCountByCond(String condition) throws RoleDAOException,
			ConnectionDAOException {
		super.getConnection();
		// count stays empty when the query returns no row; with several rows, the last row's value
		// wins.
		String count = "";
		try {
			log.info("RoleDAO.getCountByCond().PrepareSQL = "
					+ RoleSQLStatement.COUNT_ALL_ROLE + condition);
			stmt = conn.prepareStatement(RoleSQLStatement.COUNT_ALL_ROLE
					+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The first column is read by the name its metadata reports, since no column name
				// for the count is fixed in this code.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ RoleSQLStatement.COUNT_ALL_ROLE + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return count;
	}

	public String getCount() throws RoleDAOException, ConnectionDAOException {
		super.getConnection();
		// Defaults to "0", which is returned when the base class gives no count SQL; the
		// connection opened above is then closed in the else branch.
		String count = "0";
		String countSQL = super.getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("RoleDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new RoleDAOException(
						"[异常分析] 当调用RoleDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n" + "[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				super.closeStatement();
				super.closeConnection();
			}
		} else {
			super.closeConnection();
		}
		return count;
	}

	/**
	 * Flattens every row into one list in row order: two rows of three columns give six strings,
	 * the first row's three, then the second's.
	 */
	public ArrayList simplexResult(String sql) throws RoleDAOException,
			ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("RoleDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws RoleDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		// Builds "call name(?,...)" with in parameters first and out parameters after: two in and
		// one out give "call p(?,?,?)" with the out value at position 3. With no parameters at
		// all, the text is just "call name".
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// one placeholder per in and out parameter: call name(?,?,...)
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
		try {
			// Unlike the other methods, the connection is fetched inside the try, after the call
			// text is built.
			super.getConnection();
			log.info("RoleDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Every out parameter is registered as VARCHAR and read back as a string.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value becomes an empty string, so a successful call returns an array
				// with no null entries.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeCallableStatement();
			super.closeConnection();
		}
		return outParams;
	}
}
