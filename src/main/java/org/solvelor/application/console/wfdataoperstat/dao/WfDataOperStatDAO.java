/*
 * Does the database work for WfDataOperStat: insert, update and delete of one record from the form
 * given at construction, list queries that map each row to a new WfDataOperStatForm, and raw
 * query, update and first-row helpers. WfDataOperStat keeps one DAO per instance through getDAO,
 * sending its postil lookup to runQuerySql and updatePostil to runUpdateSql. Each method gets a
 * connection, logs and prepares the SQL, binds, executes, and closes statement and connection in
 * finally, with the result set closed first in the row-list queries. The inherited conn, stmt,
 * result and rsmd fields are reassigned by each call. SQLExceptions become
 * WfDataOperStatDAOException with the SQL text attached.
 */
package org.solvelor.application.console.wfdataoperstat.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataOperStatDAO extends AbstractDAO {

	/**
	 * Source of every bound value in create, store and remove, and of parameters 2 to 4 in
	 * getWfDataOperStatByID.
	 */
	private WfDataOperStatForm form = null;
	
	public WfDataOperStatDAO(WfDataOperStatForm form) throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * Synchronized on the DAO, so concurrent create calls on one instance take turns with the
	 * shared stmt field; store and the other methods take no lock.
	 */
	public synchronized void create() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			this.log.info("WfDataOperStatDAO.create().PrepareSQL = "+ WfDataOperStatSQLStatement.INSERT_WFDATAOPERSTAT);
			stmt = conn.prepareStatement(WfDataOperStatSQLStatement.INSERT_WFDATAOPERSTAT);
			
			// Six values in field order: wfinstid, acnodeid, dataid, nodeoperid, nodeopercodeid,
			// postil, each taken from the getter that applies format.
			stmt.setString(1, form.getWfinstid());
			stmt.setString(2, form.getAcnodeid());
			stmt.setString(3, form.getDataid());
			stmt.setString(4, form.getNodeoperid());
			stmt.setString(5, form.getNodeopercodeid());
			stmt.setString(6, form.getPostil());
			
			stmt.executeUpdate();
			
		} catch (SQLException se) {
		
			// The message dumps the form through toString, so all six fields appear; the finally
			// block still closes statement and connection.
			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.insert()时发生异常:" + "\n[异常分析] 当前SQL语句为:[" + WfDataOperStatSQLStatement.INSERT_WFDATAOPERSTAT + "]" + "\n[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]" + "\n[异常分析] 异常信息为:" + se.toString());
		
		} finally {
			closeStatement();
			closeConnection();
		}
	
	}

	public void store() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			this.log.info("WfDataOperStatDAO.store().PrepareSQL = " + WfDataOperStatSQLStatement.UPDATE_WFDATAOPERSTAT);
			stmt = conn.prepareStatement(WfDataOperStatSQLStatement.UPDATE_WFDATAOPERSTAT);
			
			stmt.setString(1, form.getWfinstid());
			stmt.setString(2, form.getAcnodeid());
			stmt.setString(3, form.getDataid());
			stmt.setString(4, form.getNodeoperid());
			stmt.setString(5, form.getNodeopercodeid());
			stmt.setString(6, form.getPostil());
			
			// Positions 7 to 10 repeat wfinstid, acnodeid, dataid and nodeoperid from the same
			// form, so they always equal positions 1 to 4; nodeopercodeid and postil are bound
			// only once.
			stmt.setString(7, form.getWfinstid());
			stmt.setString(8, form.getAcnodeid());
			stmt.setString(9, form.getDataid());
			stmt.setString(10, form.getNodeoperid());
			
			
			stmt.executeUpdate();
			
		} catch (SQLException se) {
		
			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.store()时发生异常:" + "\n[异常分析] 当前SQL语句为:[" + WfDataOperStatSQLStatement.UPDATE_WFDATAOPERSTAT + "]" + "\n[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]" + "\n[异常分析] 异常信息为:" + se.toString());
		
		} finally {
			closeStatement();
			closeConnection();
		}
	
	}
	/**
	 * Binds only wfinstid, acnodeid, dataid and nodeoperid, so nodeopercodeid and postil are not
	 * read; the update count is ignored, so a statement that changes no rows returns normally.
	 */
	public void remove() throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			this.log.info("WfDataOperStatDAO.remove().PrepareSQL = " + WfDataOperStatSQLStatement.DELETE_WFDATAOPERSTAT);
			stmt = conn.prepareStatement(WfDataOperStatSQLStatement.DELETE_WFDATAOPERSTAT);
			
			stmt.setString(1, form.getWfinstid());
			stmt.setString(2, form.getAcnodeid());
			stmt.setString(3, form.getDataid());
			stmt.setString(4, form.getNodeoperid());
			
			
			stmt.executeUpdate();
			
		} catch (SQLException se) {
		
			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.remove()时发生异常:" + "\n[异常分析] 当前SQL语句为:[" + WfDataOperStatSQLStatement.DELETE_WFDATAOPERSTAT + "]" + "\n[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]" + "\n[异常分析] 异常信息为:" + se.toString());
		
		} finally {
			closeStatement();
			closeConnection();
		}
	
	}
	public ArrayList getAllWfDataOperStat()
			throws WfDataOperStatDAOException, ConnectionDAOException {
		// An empty table gives an empty list, never null.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDataOperStatDAO.getAllWfDataOperStat().PrepareSQL = " + WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT);
			stmt = conn.prepareStatement(WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT);
			result = stmt.executeQuery();
			// Columns are read by label; a result without one of the six labels makes getString
			// throw, and the rows already read are dropped with the exception.
			while (result.next()) {
				WfDataOperStatForm form = new WfDataOperStatForm();
				form.setWfinstid(result.getString("wfinstid"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setDataid(result.getString("dataid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setNodeopercodeid(result.getString("nodeopercodeid"));
				form.setPostil(result.getString("postil"));
				
				al.add(form);
			}
		} catch (SQLException se) {

			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.getAllWfDataOperStat()时发生异常:" + "\n"
					+ "[异常分析] 当前SQL语句为:[" + WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT
					+ "]" + "\n[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * id fills the first parameter and the constructor form supplies the other three; e.g. id "W1"
	 * with a form holding A1, D1 and U1 binds ("W1", "A1", "D1", "U1").
	 */
	public ArrayList getWfDataOperStatByID(String id)
	throws WfDataOperStatDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDataOperStatDAO.getWfDataOperStatByID().PrepareSQL = " + WfDataOperStatSQLStatement.SELECT_WFDATAOPERSTAT_BYID);
			stmt = conn.prepareStatement(WfDataOperStatSQLStatement.SELECT_WFDATAOPERSTAT_BYID);
			stmt.setString(1, id);
			stmt.setString(2, this.form.getAcnodeid());
			stmt.setString(3, this.form.getDataid());
			stmt.setString(4, this.form.getNodeoperid());
			result = stmt.executeQuery();
			while (result.next()) {
				// This local hides the field form within the loop, which is why the binds above
				// use this.form.
				WfDataOperStatForm form = new WfDataOperStatForm();
				form.setWfinstid(result.getString("wfinstid"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setDataid(result.getString("dataid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setNodeopercodeid(result.getString("nodeopercodeid"));
				form.setPostil(result.getString("postil"));
				al.add(form);
			}
		} catch (SQLException se) {

			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.getWfDataOperStatByID(String id)时发生异常:" + "\n"
					+ "[异常分析] 当前SQL语句为:[" + WfDataOperStatSQLStatement.SELECT_WFDATAOPERSTAT_BYID
					+ "]" + "\n[异常分析] 当前SQL参数为:[" + id	+ "]" + "\n[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * condition is appended to the SELECT_ALL constant with nothing in between, so it needs its
	 * own leading space unless the constant ends in one, e.g. " WHERE dataid = 'D1'"; an empty
	 * string runs the plain select.
	 */
	public ArrayList getWfDataOperStatByCond(String condition)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {

			this.log.info("WfDataOperStatDAO.getWfDataOperStatByCond().PrepareSQL = " + WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT + condition);
			stmt = conn.prepareStatement(WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT
					+ condition);
			result = stmt.executeQuery();
			while (result.next()) {
				WfDataOperStatForm form = new WfDataOperStatForm();
				form.setWfinstid(result.getString("wfinstid"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setDataid(result.getString("dataid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setNodeopercodeid(result.getString("nodeopercodeid"));
				form.setPostil(result.getString("postil"));
				al.add(form);
			}
		} catch (SQLException se) {

			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.getWfDataOperStatByCond(String condition)时发生异常:"
					+ "\n" + "[异常分析] 当前SQL语句为:[" + WfDataOperStatSQLStatement.SELECT_ALL_WFDATAOPERSTAT + condition + "]"
					+ "\n[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * WfDataOperStat.getPostil sends its SELECT * here; any query passed in must return all six
	 * labels read below.
	 */
	public ArrayList runQuerySql(String sql) throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDataOperStatDAO.runQuerySql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				WfDataOperStatForm form = new WfDataOperStatForm();
				form.setWfinstid(result.getString("wfinstid"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setDataid(result.getString("dataid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setNodeopercodeid(result.getString("nodeopercodeid"));
				form.setPostil(result.getString("postil"));
				al.add(form);
			}
		} catch (SQLException se) {

			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.runQuerySql(String sql)时发生异常:"
					+ "\n" + "[异常分析] 当前SQL语句为:[" + sql + "]"
					+ "\n[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * WfDataOperStat.updatePostil sends its UPDATE here; the count of changed rows is discarded,
	 * so a WHERE that matches nothing looks the same as success.
	 */
	public void runUpdateSql(String sql) throws WfDataOperStatDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			this.log.info("WfDataOperStatDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();

		} catch (SQLException se) {

			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.runUpdateSql(String sql)时发生异常:"
					+ "\n" + "[异常分析] 当前SQL语句为:[" + sql + "]"
					+ "\n[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeStatement();
			closeConnection();
		}

	}
	// Returns the column values of the first row only
	public ArrayList simplexResult(String sql)
			throws WfDataOperStatDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDataOperStatDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the statement's metadata; an empty result skips the loop
			// and returns an empty list.
			rsmd = stmt.getMetaData();
			if (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC columns start at 1, so index i reads column i+1; e.g. two columns give
					// their values as [col1, col2] strings.
					al.add(result.getString(i + 1));
				}
			}

		} catch (SQLException se) {

			throw new WfDataOperStatDAOException("[异常分析] 当调用WfDataOperStatDAO.simplexResult(String sql)时发生异常:"
					+ "\n" + "[异常分析] 当前SQL语句为:[" + sql + "]"
					+ "\n[异常分析] 异常信息为:" + se.toString());

		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
