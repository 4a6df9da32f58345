/*
 * Maps rows keyed by wfnodeid and a column id between JDBC and WfDataVerifyForm beans, using SQL
 * text from WfDataVerifySQLStatement. Writes bind only visible, writemark and notnullmark along
 * with the two keys, while reads also take column details and display names that the writes never
 * set, so the select statements must supply them. Each public method gets a connection through the
 * inherited AbstractDAO, prepares into the inherited stmt field and closes statement and
 * connection in finally, and a SQLException is rethrown as WfDataVerifyDAOException with the SQL
 * text. Query methods build one new form per row in result order and return an empty list, not
 * null, when nothing matches.
 */
package org.solvelor.application.console.wfdataverify.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataVerifyDAO extends AbstractDAO {
	/**
	 * Supplies the bound values for create, store and remove, and the column id for
	 * getWfDataVerifyByID; the query loops declare a local form of the same name, which shadows
	 * this field and leaves it unchanged.
	 */
	private WfDataVerifyForm form = null;
	/**
	 * The form is stored before the inherited setup calls, and a ConnectionDAOException from them
	 * propagates out of the constructor.
	 */
	public WfDataVerifyDAO(WfDataVerifyForm form) throws ConnectionDAOException{
			this.form = form;
			this.getInstance();
			this.getLogInstance();
	}
	
	/**
	 * Only create is synchronized, so only concurrent create calls on one instance wait for each
	 * other; the other methods take no lock.
	 */
	public synchronized void create() throws WfDataVerifyDAOException, ConnectionDAOException {
		// getConnection runs before the try, so its ConnectionDAOException skips the finally block
		// and is not wrapped.
		this.getConnection();
		try {
			log.info("WfDataVerifyDAO.create().PrepareSQL = " + WfDataVerifySQLStatement.INSERT_WFDATAVERIFY);
			stmt = conn.prepareStatement(WfDataVerifySQLStatement.INSERT_WFDATAVERIFY);
			// Five values in INSERT_WFDATAVERIFY parameter order: node id, column id, visible,
			// writemark, notnullmark; display fields such as columnName are never written.
			stmt.setString(1,form.getWfnodeid());
			stmt.setString(2,form.getColumnId());
			stmt.setString(3,form.getVisible());
			stmt.setString(4,form.getWritemark());
			stmt.setString(5,form.getNotnullmark());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.insert()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfDataVerifySQLStatement.INSERT_WFDATAVERIFY + "]\n"
				+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	public void store() throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfDataVerifyDAO.store().PrepareSQL = " + WfDataVerifySQLStatement.UPDATE_WFDATAVERIFY);
			stmt = conn.prepareStatement(WfDataVerifySQLStatement.UPDATE_WFDATAVERIFY);
			// Positions 1 to 5 are the new values and 6 and 7 the key that selects the row; both
			// keys come from the same form, so store rewrites them unchanged and cannot move a
			// setting to another node or column.
			stmt.setString(1,form.getWfnodeid());
			stmt.setString(2,form.getColumnId());
			stmt.setString(3,form.getVisible());
			stmt.setString(4,form.getWritemark());
			stmt.setString(5,form.getNotnullmark());
			stmt.setString(6,form.getWfnodeid());
			stmt.setString(7,form.getColumnId());
			// The update count is ignored, so a key that matches no row ends without error.
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.store()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfDataVerifySQLStatement.UPDATE_WFDATAVERIFY + "]\n"
				+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	public void remove() throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfDataVerifyDAO.remove().PrepareSQL = " + WfDataVerifySQLStatement.DELETE_WFDATAVERIFY);
			stmt = conn.prepareStatement(WfDataVerifySQLStatement.DELETE_WFDATAVERIFY);
			// Only the two key getters are read, so other form fields can be left empty for a
			// remove.
			stmt.setString(1,form.getWfnodeid());
			stmt.setString(2,form.getColumnId());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.remove()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfDataVerifySQLStatement.DELETE_WFDATAVERIFY + "]\n"
				+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllWfDataVerify() throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		// Stays empty if no row matches.
		ArrayList al = new ArrayList();
		try {
			log.info("WfDataVerifyDAO.getAllWfDataVerify().PrepareSQL = " + WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY);
			stmt = conn.prepareStatement(WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY);
			this.result = stmt.executeQuery();
			while(result.next()) {
				// Each row gets a fresh bean filled from 17 labels; a label missing from the
				// select raises SQLException, which is wrapped below.
				WfDataVerifyForm form = new WfDataVerifyForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				// The result labels are short names such as colid, colnm and collb, so the select
				// must use exactly these labels.
				form.setColumnId(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setGridId(result.getString("gid"));
				form.setQueryType(result.getString("qrytp"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setWritemarkName(result.getString("writemarkName"));
				form.setNotnullmarkName(result.getString("notnullmarkName"));
				form.setVisibleName(result.getString("visibleName"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.getAllWfDataVerify()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			// Result set, statement and connection are closed in reverse order of opening.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getWfDataVerifyByID(String id) throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDataVerifyDAO.getWfDataVerifyByID().PrepareSQL = " + WfDataVerifySQLStatement.SELECT_WFDATAVERIFY_BYID);
			stmt = conn.prepareStatement(WfDataVerifySQLStatement.SELECT_WFDATAVERIFY_BYID);
			// id fills the first parameter, the position store and remove give to the node id, and
			// the second comes from the constructor's form; for example id "N1" with a form whose
			// columnId is "C2" binds N1 then C2.
			stmt.setString(1,id);
			stmt.setString(2,this.form.getColumnId());
			this.result = stmt.executeQuery();
			while(result.next()) {
				WfDataVerifyForm form = new WfDataVerifyForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColumnId(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setGridId(result.getString("gid"));
				form.setQueryType(result.getString("qrytp"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setWritemarkName(result.getString("writemarkName"));
				form.setNotnullmarkName(result.getString("notnullmarkName"));
				form.setVisibleName(result.getString("visibleName"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.getWfDataVerifyByID(String id)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfDataVerifySQLStatement.SELECT_WFDATAVERIFY_BYID + "]\n"
				+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getWfDataVerifyByCond(String condition) throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDataVerifyDAO.getWfDataVerifyByCond().PrepareSQL = " + WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY + condition);
			// condition is concatenated directly after the SELECT_ALL_WFDATAVERIFY text, so it
			// must carry its own leading space and clause; an empty string runs the plain select.
			stmt = conn.prepareStatement(WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY + condition);
			this.result = stmt.executeQuery();
			while(result.next()) {
				WfDataVerifyForm form = new WfDataVerifyForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColumnId(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setGridId(result.getString("gid"));
				form.setQueryType(result.getString("qrytp"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setWritemarkName(result.getString("writemarkName"));
				form.setNotnullmarkName(result.getString("notnullmarkName"));
				form.setVisibleName(result.getString("visibleName"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.getWfDataVerifyByCond(String condition)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY + condition + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList runQuerySql(String sql) throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDataVerifyDAO.runQuerySql().PrepareSQL = " + sql);
			// The caller's SQL runs with no bound parameters, and its result needs all 17 labels
			// the loop reads or the mapping throws.
			stmt = conn.prepareStatement(sql);
			this.result = stmt.executeQuery();
			while(result.next()) {
				WfDataVerifyForm form = new WfDataVerifyForm();
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setColumnId(result.getString("colid"));
				form.setVisible(result.getString("visible"));
				form.setWritemark(result.getString("writemark"));
				form.setNotnullmark(result.getString("notnullmark"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setGridId(result.getString("gid"));
				form.setQueryType(result.getString("qrytp"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setWritemarkName(result.getString("writemarkName"));
				form.setNotnullmarkName(result.getString("notnullmarkName"));
				form.setVisibleName(result.getString("visibleName"));
				al.add(form);
			}
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.runQuerySql(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws WfDataVerifyDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfDataVerifyDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			// Runs any update text as given; the affected count is discarded.
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
        		"[异常分析] 当调用WfDataVerifyDAO.runUpdateSql(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString()
        	);
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	// Returns the column values of the first row only.
	public ArrayList simplexResult(String sql) throws WfDataVerifyDAOException, ConnectionDAOException {
		
		// Values are returned as strings in column order, and any column set works because nothing
		// is read by label.
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDataVerifyDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			this.result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			if(result.next()) {
				// JDBC column indexes start at 1, hence i + 1: for three columns, i = 0, 1, 2
				// reads columns 1, 2, 3.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				} 
			}
		} catch(SQLException se) {
			throw new WfDataVerifyDAOException(
					
					"[异常分析] 当调用WfDataVerifyDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
		
	
	}

}
