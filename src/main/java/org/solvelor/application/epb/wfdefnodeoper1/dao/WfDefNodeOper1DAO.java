/*
 * Reads and writes rows of the wf_defnode_operclass table over JDBC, and reads the
 * v_wf_defnode_operclass view, carrying record values in WfDefNodeOper1Form objects. The writes
 * (create, store, remove) bind values from the form given to the constructor. The typed reads
 * build a fresh form per result row, and the generic helpers return raw strings or run a stored
 * procedure. Each method opens a connection through the inherited getConnection, works through the
 * inherited statement and result fields, and closes them before returning, so calls need no
 * particular order. A SQLException is rethrown as WfDefNodeOper1DAOException with the SQL text in
 * its message.
 */
package org.solvelor.application.epb.wfdefnodeoper1.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1Form;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeOper1DAO extends AbstractDAO {
	/**
	 * Holds the values that create, store and remove bind and that runQuerySql hands to
	 * getQuerySQL; the query loops declare a local form of the same name that shadows it.
	 */
	private WfDefNodeOper1Form form = null;

	public WfDefNodeOper1DAO(WfDefNodeOper1Form form)
			throws ConnectionDAOException {
		this.form = form;
		// The inherited setup runs once here, but each data method still opens and closes its own
		// connection through getConnection and closeConnection.
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * Only create is synchronized, so concurrent create calls on one instance take turns on the
	 * shared statement and connection fields while the other methods do not; nodeoperclassid is
	 * not in the column list, so the new row's id is not taken from the form.
	 */
	public synchronized void create() throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			log
					.info("WfDefNodeOper1DAO.create().PrepareSQL = INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)");
			stmt.setString(1, form.getDataid());
			stmt.setString(2, form.getFilterstr());
			stmt.setString(3, form.getOperclasstype());
			stmt.setString(4, form.getWfnodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO wf_defnode_operclass (dataid,filterstr,operclasstype,wfnodeid) VALUES (?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Updates the row whose nodeoperclassid equals the form's id with the form's other four
	 * values; the count from executeUpdate is ignored, so an id that matches no row changes
	 * nothing and raises no error.
	 */
	public void store() throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			log
					.info("WfDefNodeOper1DAO.store().PrepareSQL = UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ");
			stmt = conn
					.prepareStatement("UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ");
			stmt.setString(1, form.getDataid());
			stmt.setString(2, form.getFilterstr());
			stmt.setString(3, form.getOperclasstype());
			stmt.setString(4, form.getWfnodeid());
			stmt.setString(5, form.getNodeoperclassid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE wf_defnode_operclass SET dataid = ? ,filterstr = ? ,operclasstype = ? ,wfnodeid = ? WHERE nodeoperclassid = ? ]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Deletes every row whose nodeoperclassid is in the form's comma-separated id list, with one
	 * bound placeholder per id, so the list length sets the size of the IN clause.
	 */
	public void remove() throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			// A null id becomes an empty string, which split still turns into one element, so the
			// statement runs as IN (?) bound to an empty string rather than being skipped.
			String nodeoperclassids = form.getNodeoperclassid() == null ? ""
					: form.getNodeoperclassid();
			// Example: "7, 8,9," splits into three entries because split drops trailing empty
			// strings, giving IN (?,?,?) bound to 7, 8 and 9 after trimming.
			String[] ids = nodeoperclassids.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" nodeoperclassid IN (");
			for (int i = 0; i < ids.length; i++) {
				if (i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log
					.info("WfDefNodeOper1DAO.remove().PrepareSQL = DELETE FROM wf_defnode_operclass"
							+ condition.toString());
			stmt = conn
					.prepareStatement("DELETE FROM wf_defnode_operclass"
							+ condition.toString());
			for (int i = 0; i < ids.length; i++) {
				// Trimming accepts ids written with spaces after the commas; JDBC placeholders
				// count from 1, hence i + 1.
				stmt.setString(i + 1, ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM wf_defnode_operclass]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Goes through runQuerySql, so the fixed select is first passed through getQuerySQL together
	 * with the held form.
	 */
	public ArrayList getAllWfDefNodeOper1() throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		return runQuerySql(WfDefNodeOper1SQLStatement.SELECT_ALL_WFDEFNODEOPER1);
	}

	/**
	 * Binds the id instead of concatenating it and maps the view's ten columns into one new form
	 * per row; the list is empty when nothing matches.
	 */
	public ArrayList getWfDefNodeOper1ById(String id)
			throws WfDefNodeOper1DAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("WfDefNodeOper1DAO.getWfDefNodeOper1ById().PrepareSQL = SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId,operclasscd,operclassnm FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ");
			stmt = conn
					.prepareStatement("SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId,operclasscd,operclassnm FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				WfDefNodeOper1Form form = new WfDefNodeOper1Form();
				form.setDataid(result.getString("dataid"));
				form.setFilterstr(result.getString("filterstr"));
				form.setOperclasstype(result.getString("operclasstype"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodeoperclassid(result.getString("nodeoperclassid"));
				form.setDataname(result.getString("dataname"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setPDataId(result.getString("p_dataId"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.getWfDefNodeOper1ByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT dataid,filterstr,nodeoperclassid,operclasstype,wfnodeid,dataname,wfnodename,p_dataId,operclasscd,operclassnm FROM v_wf_defnode_operclass WHERE nodeoperclassid = ? ]\n[异常分析] 当前SQL参数为:["
							+ id
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * The condition is joined to the view name as plain text, not bound, so it must begin with a
	 * space, e.g. " WHERE wfnodeid = '5'".
	 */
	public ArrayList getWfDefNodeOper1ByCond(String condition)
			throws WfDefNodeOper1DAOException, ConnectionDAOException {
		return runQuerySql(WfDefNodeOper1SQLStatement.SELECT_ALL_WFDEFNODEOPER1
				+ condition);
	}

	/**
	 * Rows are mapped by column name exactly as in getWfDefNodeOper1ById, so whatever SQL
	 * getQuerySQL returns must still select all ten columns under those names.
	 */
	public ArrayList runQuerySql(String sql)
			throws WfDefNodeOper1DAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		// getQuerySQL receives the field form here, before the loop below declares its local form.
		String querySQL = this.getQuerySQL(sql, form);
		try {
			log.info("WfDefNodeOper1DAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				WfDefNodeOper1Form form = new WfDefNodeOper1Form();
				form.setDataid(result.getString("dataid"));
				form.setFilterstr(result.getString("filterstr"));
				form.setOperclasstype(result.getString("operclasstype"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodeoperclassid(result.getString("nodeoperclassid"));
				form.setDataname(result.getString("dataname"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setPDataId(result.getString("p_dataId"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Runs the caller's statement text unchanged, with no parameters bound, and discards the
	 * update count.
	 */
	public void runUpdateSql(String sql) throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfDefNodeOper1DAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Starts from an empty string, so a query that returns no row yields "" rather than "0"; the
	 * condition is appended after the view name as in getWfDefNodeOper1ByCond.
	 */
	public String getCountByCond(String condition)
			throws WfDefNodeOper1DAOException, ConnectionDAOException {
		this.getConnection();
		String count = "";
		try {
			log
					.info("WfDefNodeOper1DAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_wf_defnode_operclass"
							+ condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM v_wf_defnode_operclass"
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Reads the first column under the name the metadata reports; if several rows came
				// back, the last one wins.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_wf_defnode_operclass"
							+ condition
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}

	/**
	 * Returns "0" without running anything when getCountSQL gives null or an empty string.
	 */
	public String getCount() throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		this.getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("WfDefNodeOper1DAO.getCount().PrepareSQL = "
						+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfDefNodeOper1DAOException(
						"[异常分析] 当调用WfDefNodeOper1DAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n" + "[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			// The connection was opened at the top of the method, so this branch must still close
			// it.
			this.closeConnection();
		}
		return count;
	}

	/**
	 * Flattens every column of every row into one list in row order: 2 rows of 3 columns give 6
	 * strings, with no marker where a row ends.
	 */
	public ArrayList simplexResult(String sql)
			throws WfDefNodeOper1DAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefNodeOper1DAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++)
					al.add(result.getString(i + 1));
			}
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Keeps row boundaries: each row becomes a String[] in select order, so 2 rows of 3 columns
	 * give a list of 2 arrays of length 3.
	 */
	public ArrayList multiResult(String sql) throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefNodeOper1DAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Placeholders are positional: the in-parameters fill positions 1 to n and the out-parameters
	 * follow them, each registered as VARCHAR.
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws WfDefNodeOper1DAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// one placeholder per in and out parameter: "call name(?,?,...)"
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			// Example: 2 in and 1 out give "call name(?,?,?)"; with no parameters the loop never
			// runs and the text stays "call name" with no parentheses.
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
		try {
			this.getConnection();
			log.info("WfDefNodeOper1DAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// With 2 in-parameters and 1 out, the out one is registered and read back at
				// position 3.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value is returned as an empty string, so the returned array holds no
				// nulls after a successful call.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new WfDefNodeOper1DAOException(
					"[异常分析] 当调用WfDefNodeOper1DAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}
