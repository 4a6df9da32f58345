/*
 * Reads and writes role records through JDBC. The insert, update and delete values come from the
 * RoleForm given to the constructor, and each result row becomes a new RoleForm. Every method
 * follows the same steps: open a connection with the inherited getConnection, prepare a statement
 * into the inherited stmt field, run it, and close what it opened in a finally block. The stmt,
 * result and conn fields are instance fields shared by every method, and only create is
 * synchronized on the instance. An SQLException becomes a RoleDAOException whose message carries
 * the SQL text and, for the writes, the form's values.
 */
package org.solvelor.application.console.role.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.role.bean.RoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 角色信息数据访问类
 * 
 * 
 */
public class RoleDAO extends AbstractDAO {
	/**
	 * Source of the bound values for create, store and remove. The query methods build their own
	 * RoleForm for each row and never read this field.
	 */
	private RoleForm form = null;

	/**
	 * 构造函数
	 */
	public RoleDAO(RoleForm form) throws ConnectionDAOException {
		this.form = form;
		// If this setup throws ConnectionDAOException, the constructor passes it on and no RoleDAO
		// is returned.
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * 保存角色信息
	 * 
	 * @throws RoleDAOException, ConnectionDAOException
	 */
	public synchronized void create() throws RoleDAOException,
			ConnectionDAOException {
		// getConnection sits outside the try, so if it throws, the finally block does not run and
		// the ConnectionDAOException reaches the caller as is.
		this.getConnection();

		try {
			// The SQL is logged before it is prepared, so it shows in the log even when
			// prepareStatement fails.
			log.info("RoleDAO.create().PrepareSQL = " + RoleSQLStatement.INSERT_ROLE);
			stmt = conn.prepareStatement(RoleSQLStatement.INSERT_ROLE);

			// PreparedStatement参数顺序
			stmt.setString(1, form.getRoleName());
			// Placeholders 1 to 4 take name, comment, code and enabled flag from the form getters,
			// so the bound text is what format() returns rather than the raw value that was set.
			// No role id is bound by this insert.
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getRoleCode());
			stmt.setString(4, form.getEnabled());

			// The update count is discarded, so the method reports only failure by exception,
			// never how many rows changed.
			stmt.executeUpdate();
		} catch (SQLException se) {
			// form.toString() lists all seven form values, including isExist and enabledName,
			// which are not bound here.
			throw new RoleDAOException("[异常分析] 当调用RoleDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + RoleSQLStatement.INSERT_ROLE + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The statement is closed before the connection, and both closes run on success and on
			// failure alike.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 修改角色信息
	 * 
	 * @throws RoleDAOException, ConnectionDAOException
	 */
	public void store() throws RoleDAOException, ConnectionDAOException {
		// Same open, prepare, run and close steps as create, but this method is not synchronized.
		this.getConnection();

		try {
			log.info("RoleDAO.store().PrepareSQL = " + RoleSQLStatement.UPDATE_ROLE);
			stmt = conn.prepareStatement(RoleSQLStatement.UPDATE_ROLE);

			// PreparedStatement参数顺序
			stmt.setString(1, form.getRoleName());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getRoleCode());
			stmt.setString(4, form.getEnabled());
			// After the same four values create binds, in the same order, roleId goes in as the
			// fifth parameter.
			stmt.setString(5, form.getRoleId());

			// The affected-row count is dropped here as well.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException("[异常分析] 当调用RoleDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + RoleSQLStatement.UPDATE_ROLE + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 删除角色信息
	 * 
	 * @throws RoleDAOException, ConnectionDAOException
	 */
	public void remove() throws RoleDAOException, ConnectionDAOException {
		this.getConnection();

		try {
			log.info("RoleDAO.remove().PrepareSQL = " + RoleSQLStatement.DELETE_ROLE);
			stmt = conn.prepareStatement(RoleSQLStatement.DELETE_ROLE);

			// PreparedStatement参数顺序
			stmt.setString(1, form.getRoleId());

			// Only the first placeholder is bound, with the formatted role id from the form.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException("[异常分析] 当调用RoleDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + RoleSQLStatement.DELETE_ROLE + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 取得所有角色信息
	 * 
	 * @return ArrayList
	 * @throws RoleDAOException,
	 *             ConnectionDAOException
	 */
	public ArrayList getAllRole() throws RoleDAOException,
			ConnectionDAOException {
		this.getConnection();

		// This local form hides the field of the same name, so reading rows never changes the form
		// that the write methods use.
		RoleForm form = null;
		// With no rows the list is returned empty, not null.
		ArrayList al = new ArrayList();
		try {
			log.info("RoleDAO.getAllRole().PrepareSQL = " + RoleSQLStatement.SELECT_ALL_ROLE);
			stmt = conn.prepareStatement(RoleSQLStatement.SELECT_ALL_ROLE);
			result = stmt.executeQuery();
			while (result.next()) {
				form = new RoleForm();
				// Each row must supply all seven column labels read below. A missing label makes
				// getString throw SQLException, which becomes RoleDAOException and discards the
				// rows collected so far.
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setEnabled(result.getString("enabled"));
				form.setRoleId(result.getString("roleId"));
				form.setIsExist(result.getString("isExist"));
				form.setEnabledName(result.getString("enabledName"));
				// Forms are added in the order the result set returns the rows.
				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleDAOException("[异常分析] 当调用RoleDAO.getAllRole()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + RoleSQLStatement.SELECT_ALL_ROLE + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set is closed first, then the statement and then the connection, the
			// reverse of the order they were opened.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}

		return al;
	}

	/**
	 * 根据角色ID，获得角色信息
	 * 
	 * @return ArrayList
	 * @throws RoleDAOException,
	 *             ConnectionDAOException
	 */
	public ArrayList getRoleByID(String id) throws RoleDAOException,
			ConnectionDAOException {
		this.getConnection();

		RoleForm form = null;
		ArrayList al = new ArrayList();
		try {
			log.info("RoleDAO.getRoleByID().PrepareSQL = " + RoleSQLStatement.SELECT_ROLE_BYID);
			stmt = conn.prepareStatement(RoleSQLStatement.SELECT_ROLE_BYID);
			// The id is bound as a string, and the list can hold several forms if more than one
			// row comes back.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				form = new RoleForm();
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setEnabled(result.getString("enabled"));
				form.setRoleId(result.getString("roleId"));
				form.setIsExist(result.getString("isExist"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			// With no form to print, the message shows the id parameter itself.
			throw new RoleDAOException("[异常分析] 当调用RoleDAO.getRoleByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + RoleSQLStatement.SELECT_ROLE_BYID + "]\n"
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
	 * 根据条件取得角色信息
	 * 
	 * @return ArrayList
	 * @throws RoleDAOException,
	 *             ConnectionDAOException
	 */
	public ArrayList getRoleByCond(String condition) throws RoleDAOException,
			ConnectionDAOException {
		this.getConnection();

		// condition is appended to SELECT_ALL_ROLE with no separator, so it must bring its own
		// leading space. An empty condition runs the same statement as getAllRole.
		String SELECT_COND = RoleSQLStatement.SELECT_ALL_ROLE + condition;

		RoleForm form = null;
		ArrayList al = new ArrayList();
		try {
			// The same combined text is logged, prepared and put in the error message, so all
			// three show the statement that ran.
			log.info("RoleDAO.getRoleByCond().PrepareSQL = " + SELECT_COND);
			stmt = conn.prepareStatement(SELECT_COND);
			result = stmt.executeQuery();
			while (result.next()) {
				form = new RoleForm();
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setEnabled(result.getString("enabled"));
				form.setRoleId(result.getString("roleId"));
				form.setIsExist(result.getString("isExist"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.getRoleByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + SELECT_COND + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 根据SQL语句取得角色信息
	 * 
	 * @return ArrayList
	 * @throws RoleDAOException,
	 *             ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws RoleDAOException,
			ConnectionDAOException {
		this.getConnection();

		RoleForm form = null;
		ArrayList al = new ArrayList();
		try {
			log.info("RoleDAO.runQuerySql().PrepareSQL = " + sql);
			// The caller's SQL is prepared as given, with no parameters bound. Its rows must carry
			// the same seven labels that getAllRole reads.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				form = new RoleForm();
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setEnabled(result.getString("enabled"));
				form.setRoleId(result.getString("roleId"));
				form.setIsExist(result.getString("isExist"));
				form.setEnabledName(result.getString("enabledName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.runQuerySql(String sql)时发生异常:\n"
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
	 * 执行SQL语句
	 * 
	 * @throws RoleDAOException,
	 *             ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws RoleDAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			log.info("RoleDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			// Runs the statement with no parameters and drops the update count.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 执行SQL语句，返回第一行记录的各列值
	 * 
	 * @throws RoleDAOException,
	 *             ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws RoleDAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();

		try {
			log.info("RoleDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();

			// The column count is taken from the statement's metadata rather than from the result
			// set.
			rsmd = stmt.getMetaData();

			// Only the first row is read. With no rows the loop is skipped and an empty list is
			// returned.
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC columns start at 1, so index i reads column i+1. A row holding 7 and
					// admin gives the list ["7", "admin"], each value read with getString.
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new RoleDAOException(
					"[异常分析] 当调用RoleDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
}
