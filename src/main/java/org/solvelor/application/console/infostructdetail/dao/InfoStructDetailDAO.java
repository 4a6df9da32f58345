/*
 * Reads and writes information-structure detail rows over JDBC, using the conn, stmt, result and
 * rsmd fields inherited from AbstractDAO. The constructor stores one InfoStructDetailForm. create,
 * store and remove bind that form's values into fixed statements. The query methods build a fresh
 * form for each result row and return them in an ArrayList. Every method opens its own connection
 * with getConnection, prepares and runs one statement, and closes the statement and then the
 * connection in a finally block, so each call stands alone. A SQLException is rethrown as
 * InfoStructDetailDAOException, whose text carries the SQL, the parameters where there are any,
 * and the driver message.
 */
package org.solvelor.application.console.infostructdetail.dao;

import static org.solvelor.application.console.infostructdetail.dao.InfoStructDetailSQLStatement.DELETE_INFOSTRUCTDETAIL;
import static org.solvelor.application.console.infostructdetail.dao.InfoStructDetailSQLStatement.INSERT_INFOSTRUCTDETAIL;
import static org.solvelor.application.console.infostructdetail.dao.InfoStructDetailSQLStatement.SELECT_ALL_INFOSTRUCTDETAIL;
import static org.solvelor.application.console.infostructdetail.dao.InfoStructDetailSQLStatement.SELECT_INFOSTRUCTDETAIL_BYID;
import static org.solvelor.application.console.infostructdetail.dao.InfoStructDetailSQLStatement.UPDATE_INFOSTRUCTDETAIL;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 系统信息结构明细DAO
 */

public class InfoStructDetailDAO extends AbstractDAO {

	/**
	 * Supplies the bind values for create, store and remove. The query methods never read it; each
	 * declares a local form of the same name that shadows this field.
	 */
	private InfoStructDetailForm form = null;

	/**
	 * Keeps the form, then calls the inherited getInstance and getLogInstance once, before any
	 * method calls getConnection or writes to log. The declared ConnectionDAOException can only
	 * come from these two calls.
	 */
	public InfoStructDetailDAO(InfoStructDetailForm form) throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 *增加系统信息结构明细
	 */
	public synchronized void create() throws InfoStructDetailDAOException, ConnectionDAOException {
		// getConnection sits outside the try, so if it throws ConnectionDAOException the finally
		// block never runs for this call. The method is synchronized on this DAO, so two create
		// calls on one instance run one after the other.
		getConnection();
        try {
			log.info("InfoStructDetailDAO.create().PrepareSQL = " + INSERT_INFOSTRUCTDETAIL);
			stmt = conn.prepareStatement(INSERT_INFOSTRUCTDETAIL);
			// Parameters 1 to 10 follow the placeholder order of INSERT_INFOSTRUCTDETAIL. strdtlid
			// is not among them, unlike in store and remove.
			stmt.setString(1,form.getStrid());
			stmt.setString(2,form.getPStrdtlid());
			stmt.setString(3,form.getStrdtlcd());
			stmt.setString(4,form.getStrdtlnm());
			stmt.setString(5,form.getStrdtlTpach());
			stmt.setString(6,form.getEnabled());
			stmt.setString(7,form.getComm());
			stmt.setString(8,form.getSortseq());
			stmt.setString(9,form.getStrdtlval());
			stmt.setString(10,form.getCalfunid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// Only se.toString() is passed on, so callers get the SQL text, the form's toString
			// and the driver message as one string, not the SQLException object itself.
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + INSERT_INFOSTRUCTDETAIL + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs after both a normal finish and a wrapped failure, closing the statement before
			// the connection.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 *更新系统信息结构明细
	 */
	public void store() throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
        try {
			log.info("InfoStructDetailDAO.store().PrepareSQL = " + UPDATE_INFOSTRUCTDETAIL);
			stmt = conn.prepareStatement(UPDATE_INFOSTRUCTDETAIL);
			// Binds the same ten values in the same order as create, then strdtlid at position 11.
			// UPDATE_INFOSTRUCTDETAIL must therefore keep its key placeholder last.
			stmt.setString(1,form.getStrid());
			stmt.setString(2,form.getPStrdtlid());
			stmt.setString(3,form.getStrdtlcd());
			stmt.setString(4,form.getStrdtlnm());
			stmt.setString(5,form.getStrdtlTpach());
			stmt.setString(6,form.getEnabled());
			stmt.setString(7,form.getComm());
			stmt.setString(8,form.getSortseq());
			stmt.setString(9,form.getStrdtlval());
			stmt.setString(10,form.getCalfunid());
			stmt.setString(11,form.getStrdtlid());
			// If no row has this strdtlid, the update count is zero and no exception follows. The
			// count is not returned to the caller.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + UPDATE_INFOSTRUCTDETAIL + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 *删除系统信息结构明细
	 */
	public void remove() throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
        try {
			log.info("InfoStructDetailDAO.remove().PrepareSQL = " + DELETE_INFOSTRUCTDETAIL);
			stmt = conn.prepareStatement(DELETE_INFOSTRUCTDETAIL);
			// Only the key is bound; the other form fields appear only in the error message.
			stmt.setString(1,form.getStrdtlid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + DELETE_INFOSTRUCTDETAIL + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 *获取全部系统信息结构明细
	 */
	public ArrayList getAllInfoStructDetail() throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
        // The list is created before the query, so a query with no rows returns an empty list,
        // never null.
        ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDetailDAO.getAllInfoStructDetail().PrepareSQL = " + SELECT_ALL_INFOSTRUCTDETAIL);
			stmt = conn.prepareStatement(SELECT_ALL_INFOSTRUCTDETAIL);
			result = stmt.executeQuery();
			while (result.next()) {
                // One new form per row. getString returns null for SQL NULL, so missing values
                // stay null in the form.
                InfoStructDetailForm form = new org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm();
		form.setStrid(result.getString("strid"));
		form.setPStrdtlid(result.getString("p_strdtlid"));
		form.setStrdtlcd(result.getString("strdtlcd"));
		form.setStrdtlnm(result.getString("strdtlnm"));
		form.setStrdtlTpach(result.getString("strdtl_tpach"));
		form.setEnabled(result.getString("enabled"));
		form.setComm(result.getString("comm"));
		form.setSortseq(result.getString("sortseq"));
		form.setStrdtlval(result.getString("strdtlval"));
		form.setCalfunid(result.getString("calfunid"));
		form.setStrdtlid(result.getString("strdtlid"));
		// The last five columns (p_strdtlnm, calfun_name, enabledName, strcd, strnm) are read here
		// but never written by create or store. The select must return them, because getString
		// with an unknown label throws SQLException and the whole call fails.
		form.setP_strdtlnm(result.getString("p_strdtlnm"));
		form.setCalfunname(result.getString("calfun_name"));
		form.setEnabledName(result.getString("enabledName"));
		form.setStrcd(result.getString("strcd"));
		form.setStrnm(result.getString("strnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.getAllInfoStructDetail()时发生异常:\n[异常分析] 当前SQL语句为:[" + SELECT_ALL_INFOSTRUCTDETAIL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Closes in the reverse of the opening order: result set, then statement, then
			// connection.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 *按ID获取系统信息结构明细
	 */
	public ArrayList getInfoStructDetailByID(String id) throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDetailDAO.getInfoStructDetailByID().PrepareSQL = " + SELECT_INFOSTRUCTDETAIL_BYID);
			stmt = conn.prepareStatement(SELECT_INFOSTRUCTDETAIL_BYID);
			// The id is bound as a string parameter. An id with no match leaves the list empty.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
                InfoStructDetailForm form = new org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm();
		form.setStrid(result.getString("strid"));
		form.setPStrdtlid(result.getString("p_strdtlid"));
		form.setStrdtlcd(result.getString("strdtlcd"));
		form.setStrdtlnm(result.getString("strdtlnm"));
		form.setStrdtlTpach(result.getString("strdtl_tpach"));
		form.setEnabled(result.getString("enabled"));
		form.setComm(result.getString("comm"));
		form.setSortseq(result.getString("sortseq"));
		form.setStrdtlval(result.getString("strdtlval"));
		form.setCalfunid(result.getString("calfunid"));
		form.setStrdtlid(result.getString("strdtlid"));
		form.setP_strdtlnm(result.getString("p_strdtlnm"));
		form.setCalfunname(result.getString("calfun_name"));
		form.setEnabledName(result.getString("enabledName"));
		form.setStrcd(result.getString("strcd"));
		form.setStrnm(result.getString("strnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.getInfoStructDetailByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + SELECT_INFOSTRUCTDETAIL_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 *按条件获取系统信息结构明细
	 */
	public ArrayList getInfoStructDetailByCond(String condition) throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDetailDAO.getInfoStructDetailByCond().PrepareSQL = " + SELECT_ALL_INFOSTRUCTDETAIL + condition);
			// condition is appended directly after SELECT_ALL_INFOSTRUCTDETAIL with nothing in
			// between, so any separating space must be at the start of condition or the end of the
			// constant. For example, passing " ORDER BY sortseq" runs the full select followed by
			// ORDER BY sortseq. Rows are then mapped exactly as in getAllInfoStructDetail.
			stmt = conn.prepareStatement(SELECT_ALL_INFOSTRUCTDETAIL + condition);
			result = stmt.executeQuery();
			while (result.next()) {
                InfoStructDetailForm form = new org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm();
		form.setStrid(result.getString("strid"));
		form.setPStrdtlid(result.getString("p_strdtlid"));
		form.setStrdtlcd(result.getString("strdtlcd"));
		form.setStrdtlnm(result.getString("strdtlnm"));
		form.setStrdtlTpach(result.getString("strdtl_tpach"));
		form.setEnabled(result.getString("enabled"));
		form.setComm(result.getString("comm"));
		form.setSortseq(result.getString("sortseq"));
		form.setStrdtlval(result.getString("strdtlval"));
		form.setCalfunid(result.getString("calfunid"));
		form.setStrdtlid(result.getString("strdtlid"));
		form.setP_strdtlnm(result.getString("p_strdtlnm"));
		form.setCalfunname(result.getString("calfun_name"));
		form.setEnabledName(result.getString("enabledName"));
		form.setStrcd(result.getString("strcd"));
		form.setStrnm(result.getString("strnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.getInfoStructDetailByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + SELECT_ALL_INFOSTRUCTDETAIL + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 *执行查询语句
	 */
	public ArrayList runQuerySql(String sql) throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDetailDAO.runQuerySql().PrepareSQL = " + sql);
			// The caller's SQL runs as given, and each row is read by the same sixteen column
			// labels. The query must return every one of them, or the call ends in
			// InfoStructDetailDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
                InfoStructDetailForm form = new org.solvelor.application.console.infostructdetail.bean.InfoStructDetailForm();
		form.setStrid(result.getString("strid"));
		form.setPStrdtlid(result.getString("p_strdtlid"));
		form.setStrdtlcd(result.getString("strdtlcd"));
		form.setStrdtlnm(result.getString("strdtlnm"));
		form.setStrdtlTpach(result.getString("strdtl_tpach"));
		form.setEnabled(result.getString("enabled"));
		form.setComm(result.getString("comm"));
		form.setSortseq(result.getString("sortseq"));
		form.setStrdtlval(result.getString("strdtlval"));
		form.setCalfunid(result.getString("calfunid"));
		form.setStrdtlid(result.getString("strdtlid"));
		form.setP_strdtlnm(result.getString("p_strdtlnm"));
		form.setCalfunname(result.getString("calfun_name"));
		form.setEnabledName(result.getString("enabledName"));
		form.setStrcd(result.getString("strcd"));
		form.setStrnm(result.getString("strnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 *执行更新语句
	 */
	public void runUpdateSql(String sql) throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("InfoStructDetailDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			// Runs any non-query statement the caller builds. Nothing is bound, and the update
			// count is discarded, so zero affected rows is not an error.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 *执行简单查询语句
	 */
	public ArrayList simplexResult(String sql) throws InfoStructDetailDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("InfoStructDetailDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			// The column count comes from the prepared statement's metadata, not from the result
			// set's.
			rsmd = stmt.getMetaData();
			// Only the first row is read. For a query returning three columns, i runs 0, 1, 2 and
			// adds columns 1, 2 and 3, because JDBC column indexes start at 1. With no row the
			// list stays empty.
			if (result.next()) {
				for (int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
				
			}
		} catch (SQLException se) {
			throw new InfoStructDetailDAOException("[异常分析] 当调用InfoStructDetailDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Under JDBC, closing the statement also closes its open ResultSet.
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
}
