/*
 * Links org records (column CLASSDTLID) to roles in table adm_classdtl_role, and reads joined rows
 * from view v_adm_classdtl_role into OrgroleForm beans. The form given to the constructor supplies
 * the key values for create, store and remove. The query methods build a fresh form for each row
 * and return them in an ArrayList. Every method runs the same sequence on fields inherited from
 * AbstractDAO: getConnection, prepare into stmt, execute, then close the statement and connection
 * in a finally block. SQLExceptions are rethrown as OrgroleDAOException, with the SQL text and the
 * driver's error text in the message.
 */
package org.solvelor.application.console.orgrole.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.orgrole.bean.OrgroleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class OrgroleDAO extends AbstractDAO {

	/**
	 * Supplies CLASSDTLID (via getOrgId) and roleId to create, store and remove. The query methods
	 * declare a local form that shadows this field, so they neither read nor change it.
	 */
	private OrgroleForm form = null;

	/**
	 * Keeps the given form and calls getInstance and getLogInstance from AbstractDAO, so they have
	 * run before any data method. A ConnectionDAOException from either call escapes the
	 * constructor.
	 */
	public OrgroleDAO(OrgroleForm f) throws ConnectionDAOException {
		form = f;
		getInstance();
		getLogInstance();
	}

	/*
	 * insert a record
	 */
	public synchronized void create() throws OrgroleDAOException,
			ConnectionDAOException {
		// getConnection sits before the try here and in every other method, so if it throws
		// ConnectionDAOException the finally block never runs and nothing is closed.
		getConnection();
		try {
			log
					.info("OrgroleDAO.create().PrepareSQL = INSERT INTO  adm_classdtl_role (CLASSDTLID,roleId) VALUES (?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO  adm_classdtl_role (CLASSDTLID,roleId) VALUES (?,?)");

			// Parameter order follows the column list: CLASSDTLID from the form's org id, then
			// roleId.
			stmt.setString(1, form.getOrgId());

			stmt.setString(2, form.getRoleId());

			stmt.executeUpdate();

		} catch (SQLException se) {
			// form.toString() fills the parameter part of the message. The SQLException is kept
			// only as text, because this exception has no cause constructor.
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO  adm_classdtl_role (CLASSDTLID,roleId) VALUES (?,?)]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// The statement is closed before the connection. An update opens no result set, so
			// none is closed here.
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
	}

	/*
	 * update a record
	 */
	public void store() throws OrgroleDAOException, ConnectionDAOException {
		getConnection();
		try {
			log
					.info("OrgroleDAO.store().PrepareSQL = UPDATE   adm_classdtl_role SET CLASSDTLID = ? ,roleId = ? WHERE CLASSDTLID = ?  AND roleId = ? ");
			stmt = conn
					.prepareStatement("UPDATE   adm_classdtl_role SET CLASSDTLID = ? ,roleId = ? WHERE CLASSDTLID = ?  AND roleId = ? ");
			stmt.setString(1, form.getOrgId());

			stmt.setString(2, form.getRoleId());

			stmt.setString(3, form.getOrgId());

			stmt.setString(4, form.getRoleId());

			// The affected-row count is discarded, so an org id and role id pair that matches no
			// row ends without error.
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE   adm_classdtl_role SET CLASSDTLID = ? ,roleId = ? WHERE CLASSDTLID = ?  AND roleId = ? ]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
	}

	/*
	 * delete
	 */
	public void remove() throws OrgroleDAOException, ConnectionDAOException {
		getConnection();
		try {
			log
					.info("OrgroleDAO.remove().PrepareSQL = DELETE FROM  adm_classdtl_role  WHERE CLASSDTLID = ?  AND roleId = ? ");
			stmt = conn
					.prepareStatement("DELETE FROM  adm_classdtl_role  WHERE CLASSDTLID = ?  AND roleId = ? ");
			// Both key columns are bound, so the delete is limited to rows matching both the org
			// id and the role id, not every role of that org.
			stmt.setString(1, form.getOrgId());

			stmt.setString(2, form.getRoleId());

			// The row count is ignored, so deleting a pair that does not exist completes silently.
			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM  adm_classdtl_role  WHERE CLASSDTLID = ?  AND roleId = ? ]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
	}

	/*
	 * get all the records
	 */
	public ArrayList getAllOrgrole() throws OrgroleDAOException,
			ConnectionDAOException {
		getConnection();
		// Created before the try so that an empty view yields an empty list, not null.
		ArrayList al = new ArrayList();
		try {
			log.info("OrgroleDAO.getAllOrgrole().PrepareSQL = SELECT * FROM  v_adm_classdtl_role ");
			stmt = conn
					.prepareStatement("SELECT * FROM  v_adm_classdtl_role ");

			// result and stmt are inherited fields, which lets the finally block close them even
			// though they are assigned inside the try.
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field. Each row gets a new bean, so the list entries
				// are independent objects.
				OrgroleForm form = new OrgroleForm();

				// The column names below belong to the view. A column missing from the result
				// makes getString throw SQLException, which is rewrapped in the catch block.
				form.setOrgId(result.getString("CLASSDTLID"));

				form.setRoleId(result.getString("roleId"));

				form.setRoleEnabledName(result.getString("roleEnabledName"));
				form.setRoleName(result.getString("role_nm"));

				form.setRoleComm(result.getString("rolecomm"));
				form.setRoleCode(result.getString("role_cd"));

				form.setRoleEnabled(result.getString("roleEnabled"));
				form.setOrgEnabledName(result.getString("enabledname"));

				form.setOperclasscd(result.getString("operclasscd"));

				form.setOrgName(result.getString("classdtlname"));
				form.setPOrgId(result.getString("p_classdtlid"));

				form.setOrgEnabled(result.getString("enabled"));
				form.setOrgCode(result.getString("classdtlcd"));

				form.setSortseq(result.getString("sortseq"));

				al.add(form);
			}// end of while
		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.getAllOrgrole()时发生异常:\n[异常分析] 当前SQL语句为:[SELECT * FROM  v_adm_classdtl_role ]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
		// Reached only when nothing was thrown. The query has no ORDER BY, so rows come in
		// whatever order the database returns them.
		return al;
	}

	/*
	 * get the record(s) satisfied with the id(s)
	 */
	public ArrayList getOrgroleByID(String id) throws OrgroleDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("OrgroleDAO.getOrgroleByID().PrepareSQL = SELECT * FROM  v_adm_classdtl_role  WHERE CLASSDTLID = ? ");
			stmt = conn
					.prepareStatement("SELECT * FROM  v_adm_classdtl_role  WHERE CLASSDTLID = ? ");
			// The filter is on CLASSDTLID alone, so the list holds every role linked to that org,
			// and an id with no links returns an empty list.
			stmt.setString(1, id);

			result = stmt.executeQuery();
			while (result.next()) {
				OrgroleForm form = new OrgroleForm();

				form.setOrgId(result.getString("CLASSDTLID"));

				form.setRoleId(result.getString("roleId"));

				form.setRoleEnabledName(result.getString("roleEnabledName"));
				form.setRoleName(result.getString("role_nm"));

				form.setRoleComm(result.getString("rolecomm"));
				form.setRoleCode(result.getString("role_cd"));

				form.setRoleEnabled(result.getString("roleEnabled"));
				form.setOrgEnabledName(result.getString("enabledname"));

				form.setOperclasscd(result.getString("operclasscd"));

				form.setOrgName(result.getString("classdtlname"));
				form.setPOrgId(result.getString("p_classdtlid"));

				form.setOrgEnabled(result.getString("enabled"));
				form.setOrgCode(result.getString("classdtlcd"));

				form.setSortseq(result.getString("sortseq"));

				al.add(form);
			}// end of while
		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.getOrgroleByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT * FROM  v_adm_classdtl_role  WHERE CLASSDTLID = ? ]\n[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
		return al;
	}

	/*
	 * get the record(s) satisfied with the condition
	 */
	public ArrayList getOrgroleByCond(String condition)
			throws OrgroleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("OrgroleDAO.getOrgroleByCond().PrepareSQL = SELECT * FROM  v_adm_classdtl_role "
							+ condition);
			// condition is appended verbatim after the view name, so it must be empty or a full
			// clause such as WHERE CLASSDTLID = '10' ORDER BY sortseq. The trailing space in the
			// literal separates the two parts, and with no bound parameters the caller must quote
			// any values.
			stmt = conn
					.prepareStatement("SELECT * FROM  v_adm_classdtl_role "
							+ condition);

			result = stmt.executeQuery();
			while (result.next()) {
				OrgroleForm form = new OrgroleForm();

				form.setOrgId(result.getString("CLASSDTLID"));

				form.setRoleId(result.getString("roleId"));

				form.setRoleEnabledName(result.getString("roleEnabledName"));
				form.setRoleName(result.getString("role_nm"));

				form.setRoleComm(result.getString("rolecomm"));
				form.setRoleCode(result.getString("role_cd"));

				form.setRoleEnabled(result.getString("roleEnabled"));
				form.setOrgEnabledName(result.getString("enabledname"));

				form.setOperclasscd(result.getString("operclasscd"));

				form.setOrgName(result.getString("classdtlname"));
				form.setPOrgId(result.getString("p_classdtlid"));

				form.setOrgEnabled(result.getString("enabled"));
				form.setOrgCode(result.getString("classdtlcd"));

				form.setSortseq(result.getString("sortseq"));

				al.add(form);
			}// end of while
		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.getOrgroleByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT * FROM  v_adm_classdtl_role "
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
		return al;
	}

	/*
	 * run a query string
	 */
	public ArrayList runQuerySql(String sql) throws OrgroleDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			// The full caller-supplied SQL is logged before it runs, just as the fixed statements
			// are.
			log.info("OrgroleDAO.runQuerySql().PrepareSQL = " + sql);
			// sql is run as given and must return every column the loop reads (CLASSDTLID, roleId,
			// role_nm and the rest), otherwise getString throws and the call fails.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				OrgroleForm form = new OrgroleForm();

				form.setOrgId(result.getString("CLASSDTLID"));

				form.setRoleId(result.getString("roleId"));

				form.setRoleEnabledName(result.getString("roleEnabledName"));
				form.setRoleName(result.getString("role_nm"));

				form.setRoleComm(result.getString("rolecomm"));
				form.setRoleCode(result.getString("role_cd"));

				form.setRoleEnabled(result.getString("roleEnabled"));
				form.setOrgEnabledName(result.getString("enabledname"));

				form.setOperclasscd(result.getString("operclasscd"));

				form.setOrgName(result.getString("classdtlname"));
				form.setPOrgId(result.getString("p_classdtlid"));

				form.setOrgEnabled(result.getString("enabled"));
				form.setOrgCode(result.getString("classdtlcd"));

				form.setSortseq(result.getString("sortseq"));

				al.add(form);
			}// end of while
		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
		return al;
	}

	/*
	 * run a update sql string
	 */
	public void runUpdateSql(String sql) throws OrgroleDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("OrgroleDAO.runUpdateSql().PrepareSQL = " + sql);
			// Any statement string is run with no parameters and its count is discarded. The only
			// signal to the caller is whether it throws.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
	}

	/*
	 * return one dimension list;it's useful when the return is single
	 */
	public ArrayList simplexResult(String sql) throws OrgroleDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("OrgroleDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The metadata is taken from the prepared statement and gives the column count that
			// bounds the loop below.
			rsmd = stmt.getMetaData();
			// This is an if, not a while, so only the first row is read. With no rows the list
			// stays empty.
			if (result.next()) {
				// i runs from 0 to count-1 while JDBC columns are 1-based, hence i + 1. With 3
				// columns it reads columns 1, 2 and 3 in select order, each as a String, and an
				// SQL NULL becomes null.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new OrgroleDAOException(
					"[异常分析] 当调用OrgroleDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}// end of try-catch-finally
		// For a query such as SELECT COUNT(*) FROM v_adm_classdtl_role, this returns a one-element
		// list holding the count as a string.
		return al;
	}

}
