/*
 * Reads and writes rows of the adm_nav table and the v_adm_nav view, mapping columns to and from
 * NavigationPermissionForm. The connection, statement, result set, metadata and callable statement
 * are fields inherited from AbstractDAO. Each method therefore follows the same order:
 * getConnection, prepare and run one statement, then close what it opened in finally. Because
 * those handles are shared fields, one instance runs one statement at a time, and only create is
 * synchronized. The constructor form supplies values for create, store and remove and is handed to
 * getQuerySQL, while queries return new forms built per row. Each SQLException is rethrown as
 * NavigationPermissionDAOException with the SQL text and the error.
 */
package org.solvelor.application.epb.navigationpermission.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class NavigationPermissionDAO extends AbstractDAO {

	/**
	 * Source of values for create, store and remove and the argument passed to getQuerySQL; no
	 * query method changes it.
	 */
	private NavigationPermissionForm form = null;
	
	public NavigationPermissionDAO(NavigationPermissionForm form)
			throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws NavigationPermissionDAOException,
			ConnectionDAOException {
		// 获得连接
		getConnection();
		try {
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.create().PrepareSQL = INSERT INTO adm_nav (crtoperid,crtopernm,crtopersessid,crttime,def_hompagemk,favoritesmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,nav_cd,nav_nm,nav_target,nav_url) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// The fourteen placeholders follow the column list, so setString indexes 1 to 14 must
			// keep the same order as the columns, and adding a column shifts every later index.
			stmt = conn
					.prepareStatement("INSERT INTO adm_nav (crtoperid,crtopernm,crtopersessid,crttime,def_hompagemk,favoritesmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,nav_cd,nav_nm,nav_target,nav_url) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// Every value, the time columns included, is bound as a string, so any conversion is
			// left to the database.
			stmt.setString(1, form.getCrtoperid());
			stmt.setString(2, form.getCrtopernm());
			stmt.setString(3, form.getCrtopersessid());
			stmt.setString(4, form.getCrttime());
			stmt.setString(5, form.getDefaultHomePageMark());
			stmt.setString(6, form.getFavoritesMark());
			stmt.setString(7, form.getLstchgoperid());
			stmt.setString(8, form.getLstchgopernm());
			stmt.setString(9, form.getLstchgopersessid());
			stmt.setString(10, form.getLstchgtime());
			stmt.setString(11, form.getNavigationCode());
			stmt.setString(12, form.getNavigationName());
			stmt.setString(13, form.getTarget());
			stmt.setString(14, form.getUrl());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[INSERT INTO adm_nav (crtoperid,crtopernm,crtopersessid,crttime,def_hompagemk,favoritesmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,nav_cd,nav_nm,nav_target,nav_url) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭连接和pstatement
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws NavigationPermissionDAOException,
			ConnectionDAOException {
		// 获得连接
		getConnection();
		try {
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.store().PrepareSQL = UPDATE adm_nav SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,def_hompagemk = ? ,favoritesmk = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,nav_cd = ? ,nav_nm = ? ,nav_target = ? ,nav_url = ? WHERE navid = ? ");
			// Placeholders 1 to 14 repeat the order used by create, and navid is the fifteenth in
			// the WHERE clause. Every column of the matched row is overwritten, including the
			// creation fields.
			stmt = conn
					.prepareStatement("UPDATE adm_nav SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,def_hompagemk = ? ,favoritesmk = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,nav_cd = ? ,nav_nm = ? ,nav_target = ? ,nav_url = ? WHERE navid = ? ");
			stmt.setString(1, form.getCrtoperid());
			stmt.setString(2, form.getCrtopernm());
			stmt.setString(3, form.getCrtopersessid());
			stmt.setString(4, form.getCrttime());
			stmt.setString(5, form.getDefaultHomePageMark());
			stmt.setString(6, form.getFavoritesMark());
			stmt.setString(7, form.getLstchgoperid());
			stmt.setString(8, form.getLstchgopernm());
			stmt.setString(9, form.getLstchgopersessid());
			stmt.setString(10, form.getLstchgtime());
			stmt.setString(11, form.getNavigationCode());
			stmt.setString(12, form.getNavigationName());
			stmt.setString(13, form.getTarget());
			stmt.setString(14, form.getUrl());
			stmt.setString(15, form.getNavigationId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[UPDATE adm_nav SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,def_hompagemk = ? ,favoritesmk = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,nav_cd = ? ,nav_nm = ? ,nav_target = ? ,nav_url = ? WHERE navid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭连接和Statement
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws NavigationPermissionDAOException,
			ConnectionDAOException {
		// 获得连接
		getConnection();
		try {
			// 获得查询条件
			String navigationId = form.getNavigationId();
			// navigationId may be a comma list. "3, 5" gives " WHERE navid IN (?,?)", bound as "3"
			// and "5" after trimming. A null id becomes one null parameter, and navid IN (NULL)
			// matches no row under SQL comparison rules.
			String[] ids = navigationId == null ? new String[] { null }
					: navigationId.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" navid IN (");
			// One placeholder per id with commas only between them, so the number of ? always
			// equals ids.length in the binding loop below.
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.remove().PrepareSQL = DELETE FROM adm_nav"
					+ condition.toString());
			stmt = conn.prepareStatement("DELETE FROM adm_nav"
					+ condition.toString());
			// 设置PrepareStatement参数
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[DELETE FROM adm_nav]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭连接和Statement
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllNavigationPermission()
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// Reads every view row, but still goes through runQuerySql and therefore through
		// getQuerySQL with this object's form.
		return runQuerySql("SELECT v_adm_nav.crtoperid,v_adm_nav.crtopernm,v_adm_nav.crtopersessid,v_adm_nav.crttime,v_adm_nav.def_hompagemk,v_adm_nav.favoritesmk,v_adm_nav.lstchgoperid,v_adm_nav.lstchgopernm,v_adm_nav.lstchgopersessid,v_adm_nav.lstchgtime,v_adm_nav.nav_cd,v_adm_nav.navid,v_adm_nav.nav_nm,v_adm_nav.nav_target,v_adm_nav.nav_url,v_adm_nav.isExist FROM v_adm_nav");
	}

	/**
	 * Looks up rows by navid with a bound parameter and maps each row to a new form; an unknown id
	 * returns an empty list, not null.
	 */
	public ArrayList getNavigationPermissionById(String id)
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// 获得连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.getNavigationPermissionById().PrepareSQL = SELECT crtoperid,crtopernm,crtopersessid,crttime,def_hompagemk,favoritesmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,nav_cd,navid,nav_nm,nav_target,nav_url,isExist FROM v_adm_nav WHERE navid = ? ");
			stmt = conn
					.prepareStatement("SELECT crtoperid,crtopernm,crtopersessid,crttime,def_hompagemk,favoritesmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,nav_cd,navid,nav_nm,nav_target,nav_url,isExist FROM v_adm_nav WHERE navid = ? ");
			// 设置PrepareStatement参数
			stmt.setString(1, id);
			// 执行查询
			result = stmt.executeQuery();
			// 获得查询结果
			while (result.next()) {
				// This local form shadows the field, so the setters fill the new row object and
				// the constructor form stays untouched.
				NavigationPermissionForm form = new NavigationPermissionForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form
						.setDefaultHomePageMark(result
								.getString("def_hompagemk"));
				form.setFavoritesMark(result.getString("favoritesmk"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setNavigationCode(result.getString("nav_cd"));
				form.setNavigationName(result.getString("nav_nm"));
				form.setTarget(result.getString("nav_target"));
				form.setUrl(result.getString("nav_url"));
				form.setNavigationId(result.getString("navid"));
				form.setIsExist(result.getString("isExist"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.getNavigationPermissionByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT crtoperid,crtopernm,crtopersessid,crttime,def_hompagemk,favoritesmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,nav_cd,navid,nav_nm,nav_target,nav_url,isExist FROM v_adm_nav WHERE navid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭Result, Statement和数据库的连接
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getNavigationPermissionByCond(String condition)
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// The condition is appended right after "FROM v_adm_nav" with no space between, so it must
		// start with one, for example " WHERE nav_cd = 'A1'".
		return runQuerySql("SELECT v_adm_nav.crtoperid,v_adm_nav.crtopernm,v_adm_nav.crtopersessid,v_adm_nav.crttime,v_adm_nav.def_hompagemk,v_adm_nav.favoritesmk,v_adm_nav.lstchgoperid,v_adm_nav.lstchgopernm,v_adm_nav.lstchgopersessid,v_adm_nav.lstchgtime,v_adm_nav.nav_cd,v_adm_nav.navid,v_adm_nav.nav_nm,v_adm_nav.nav_target,v_adm_nav.nav_url,v_adm_nav.isExist FROM v_adm_nav"
				+ condition);
	}

	/**
	 * The statement run is whatever getQuerySQL returns for sql and the constructor form, and that
	 * text, not sql, is what gets logged and reported. Columns are read by name, so the statement
	 * must return all sixteen columns mapped below, isExist included.
	 */
	public ArrayList runQuerySql(String sql)
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// 获得连接
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql, form);
		try {
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.runQuerySql().PrepareSQL = "
					+ querySQL);
			stmt = conn.prepareStatement(querySQL);
			// 执行查询
			result = stmt.executeQuery();
			// 获得查询结果
			while (result.next()) {
				NavigationPermissionForm form = new NavigationPermissionForm();
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form
						.setDefaultHomePageMark(result
								.getString("def_hompagemk"));
				form.setFavoritesMark(result.getString("favoritesmk"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setNavigationCode(result.getString("nav_cd"));
				form.setNavigationName(result.getString("nav_nm"));
				form.setTarget(result.getString("nav_target"));
				form.setUrl(result.getString("nav_url"));
				form.setNavigationId(result.getString("navid"));
				form.setIsExist(result.getString("isExist"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭Result, Statement和数据库的连接
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs sql exactly as given, with no parameters and no getQuerySQL step; the row count from
	 * executeUpdate is dropped.
	 */
	public void runUpdateSql(String sql)
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// 获得连接
		getConnection();
		try {
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.runUpdateSql().PrepareSQL = "
					+ sql);
			stmt = conn.prepareStatement(sql);
			// 执行更新
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭Statement和数据库的连接
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Like getNavigationPermissionByCond, this method appends condition directly, so it needs its
	 * own leading space. If the query returns no row, "" is returned.
	 */
	public String getCountByCond(String condition)
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// 获得连接
		getConnection();
		String count = "";
		try {
			// 创建PrepareStatement
			log
					.info("NavigationPermissionDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_nav"
							+ condition);
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_nav"
					+ condition);
			// 执行查询
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// 获得查询结果
			while (result.next()) {
				// The count is read by the column name taken from metadata, not by index, and a
				// later row would overwrite an earlier one; with a plain WHERE condition COUNT(1)
				// yields one row.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_nav"
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// 关闭Statement和数据库的连接
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount() throws NavigationPermissionDAOException,
			ConnectionDAOException {
		// 获得连接
		getConnection();
		// Starts at "0", which is returned unchanged when getCountSQL gives null or "", or when no
		// row comes back.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL == null || countSQL.equals("")) {
			// The early return bypasses the try and its finally, so the connection opened above is
			// closed here explicitly.
			closeConnection();
			return count;
		}
		try {
			// 创建PrepareStatement
			log
					.info("NavigationPermissionDAO.getCount().PrepareSQL = "
							+ countSQL);
			stmt = conn.prepareStatement(countSQL);
			// 执行查询
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// 获得查询结果
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.getCount()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭Statement和数据库的连接
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * Flattens the result row by row, so 2 rows of 3 columns give a list of 6 strings with row 1's
	 * columns first. Row boundaries are lost, so callers must know the column count.
	 */
	public ArrayList simplexResult(String sql)
			throws NavigationPermissionDAOException, ConnectionDAOException {
		// 获得连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			// 创建PrepareStatement
			log.info("NavigationPermissionDAO.simplexResult().PrepareSQL = "
					+ sql);
			stmt = conn.prepareStatement(sql);
			// 执行查询
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// 获得查询结果
			while (result.next()) {
				// JDBC column indexes start at 1, hence i + 1.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// 关闭Statement和数据库的连接
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws NavigationPermissionDAOException,
			ConnectionDAOException {
		// Example: procedureName "p" with 2 inputs and 1 output gives "call p(?,?,?)", with inputs
		// bound at 1 and 2 and the output registered as VARCHAR at 3. With no parameters at all
		// the loop never runs and the text is just "call p", without parentheses.
		String[] outParams = new String[outParamsLength];
		// 拼出 "call 过程名(?,?,...)"，输入参数在前，输出参数在后
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
		try {
			// 获得连接
			getConnection();
			log
					.info("NavigationPermissionDAO.callProcedure().PrepareCall = "
							+ prepareName.toString());
			// 创建CallableStatement
			cStmt = conn.prepareCall(prepareName.toString());
			// 设置输入参数
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			// 设置输出参数
			for (int i = 0; i < outParamsLength; i++) {
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			// 执行
			cStmt.execute();
			// 获得输出参数
			for (int i = 0; i < outParamsLength; i++) {
				// A null output is stored as "", so after a successful call the array holds no
				// null.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new NavigationPermissionDAOException(
					"[异常分析] 当调用NavigationPermissionDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
}
