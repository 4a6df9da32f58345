/*
 * Runs the JDBC work for active-node operator rows, using statements from WfActiveOperSQLStatement
 * and the conn, stmt, result and rsmd fields inherited from AbstractDAO. Every data method opens a
 * connection with getConnection, prepares and runs one statement, and closes what it used in a
 * finally block, so each call stands on its own. The form given at construction supplies the bound
 * values for create, store and remove, and the nodeoperid for getWfActiveOperById. The query
 * methods turn each row into a new WfActiveOperForm, taking the real name from the username
 * column. Because all methods share the inherited statement fields, calls on one instance have to
 * run one at a time.
 */
package org.solvelor.application.epb.wfactiveoper.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfActiveOperDAO extends AbstractDAO {

	private WfActiveOperForm form = null;

	/**
	 * getInstance and getLogInstance run before any method touches the inherited log field. A
	 * ConnectionDAOException from either aborts construction.
	 */
	public WfActiveOperDAO(WfActiveOperForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws WfActiveOperDAOException,
			ConnectionDAOException {
		// getConnection sits outside the try, so if it throws, the finally block with its closes
		// is skipped.
		getConnection();
		try {
			log
					.info("WfActiveOperDAO.create().PrepareSQL = "
							+ WfActiveOperSQLStatement.INSERT_WFACTIVEOPER);

			stmt = conn
					.prepareStatement(WfActiveOperSQLStatement.INSERT_WFACTIVEOPER);

			// The seven values follow the placeholder order of INSERT_WFACTIVEOPER. A null form
			// field is passed to setString as it is.
			stmt.setString(1, form.getAcnodeid());

			stmt.setString(2, form.getNodeoperid());

			stmt.setString(3, form.getNodestatId());

			stmt.setString(4, form.getPostil());

			stmt.setString(5, form.getTaskaccepttime());

			stmt.setString(6, form.getTaskadvicetime());

			stmt.setString(7, form.getTaskcommittime());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The SQLException is kept only as text inside a WfActiveOperDAOException, together
			// with the statement and the form's toString, so the caller sees what was sent.
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfActiveOperSQLStatement.INSERT_WFACTIVEOPER
							+ "]\n[异常分析] 当前SQL参数为:["
							+ "\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			// Closing in finally releases the statement and the connection whether the insert
			// succeeded or threw.
			closeConnection();
		}
	}

	public void store() throws WfActiveOperDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("WfActiveOperDAO.store().PrepareSQL = "
							+ WfActiveOperSQLStatement.UPDATE_WFACTIVEOPER);

			stmt = conn
					.prepareStatement(WfActiveOperSQLStatement.UPDATE_WFACTIVEOPER);

			// Positions 8 and 9 bind acnodeid and nodeoperid again after the seven values. They
			// get the same values as positions 1 and 2.
			stmt.setString(1, form.getAcnodeid());

			stmt.setString(2, form.getNodeoperid());

			stmt.setString(3, form.getNodestatId());

			stmt.setString(4, form.getPostil());

			stmt.setString(5, form.getTaskaccepttime());

			stmt.setString(6, form.getTaskadvicetime());

			stmt.setString(7, form.getTaskcommittime());

			stmt.setString(8, form.getAcnodeid());

			stmt.setString(9, form.getNodeoperid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfActiveOperSQLStatement.UPDATE_WFACTIVEOPER
							+ "]\n[异常分析] 当前SQL参数为:["
							+ "\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws WfActiveOperDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			// Both key fields may hold comma-separated lists, so one call can delete several rows.
			String[] acnodeids = splitIds(form.getAcnodeid());
			String[] nodeoperids = splitIds(form.getNodeoperid());

			StringBuffer condition = new StringBuffer();

			condition.append(" WHERE");
			// each acnodeid goes with the nodeoperid at the same place, and a single id with every other
			int pairs = Math.max(acnodeids.length, nodeoperids.length);
			for (int i = 0; i < pairs; i++) {
				// The first pair opens without OR. With two pairs the clause reads " WHERE
				// (acnodeid = ? AND nodeoperid = ?) OR (acnodeid = ? AND nodeoperid = ?)".
				condition.append(i == 0 ? " (" : " OR (").append("acnodeid = ? AND nodeoperid = ?)");
			}

			log.info("WfActiveOperDAO.remove().PrepareSQL = "
					+ WfActiveOperSQLStatement.DELETE_WFACTIVEOPER
					+ condition.toString());

			stmt = conn
					.prepareStatement(WfActiveOperSQLStatement.DELETE_WFACTIVEOPER
							+ condition.toString());
			// Placeholders are filled two per pair, in the order the clause was built.
			int index = 1;
			for (int i = 0; i < pairs; i++) {
				// A one-element array is reused for every pair. For example, acnodeid "'A1','A2'"
				// with nodeoperid "N1" gives two pairs, bound as A1, N1, A2, N1.
				stmt.setString(index++, acnodeids[acnodeids.length == 1 ? 0 : i]);
				stmt.setString(index++, nodeoperids[nodeoperids.length == 1 ? 0 : i]);
			}
			// The count of deleted rows is not read, so a condition that matches nothing ends
			// without an error.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ WfActiveOperSQLStatement.DELETE_WFACTIVEOPER
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:["
							+ "\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Splits on commas, trims each part and strips one pair of enclosing single quotes: " 'A1', B2
	 * " becomes ["A1", "B2"]. A null input gives one null element, so remove still builds one
	 * pair. An empty string gives one empty element, and a lone "'" is kept as it is.
	 */
	private static String[] splitIds(String ids) {
		if (ids == null) {
			return new String[] { null };
		}
		String[] parts = ids.split(",");
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i].trim();
			if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
				p = p.substring(1, p.length() - 1);
			}
			parts[i] = p;
		}
		return parts;
	}

	public ArrayList getAllWfActiveOper() throws WfActiveOperDAOException,
			ConnectionDAOException {
		// The fixed SELECT goes through runQuerySql, which first passes it and the form to
		// getQuerySQL.
		return runQuerySql(WfActiveOperSQLStatement.SELECT_ALL_WFACTIVEOPER);
	}

	public ArrayList getWfActiveOperById(String id)
			throws WfActiveOperDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("WfActiveOperDAO.getWfActiveOperById().PrepareSQL = "
							+ WfActiveOperSQLStatement.SELECT_WFACTIVEOPER_BYID);

			stmt = conn
					.prepareStatement(WfActiveOperSQLStatement.SELECT_WFACTIVEOPER_BYID);
			stmt.setString(1, id);
			// Only the first placeholder comes from the argument. The second is the nodeoperid of
			// this DAO's form.
			stmt.setString(2, this.form.getNodeoperid());
			result = stmt.executeQuery();
			while (result.next()) {
				WfActiveOperForm form = new WfActiveOperForm();
				form.setAcnodeid(result.getString("acnodeid"));

				form.setNodeoperid(result.getString("nodeoperid"));

				form.setNodestatId(result.getString("nodestatId"));

				form.setPostil(result.getString("postil"));

				form.setTaskaccepttime(result.getString("taskaccepttime"));

				form.setTaskadvicetime(result.getString("taskadvicetime"));

				form.setTaskcommittime(result.getString("taskcommittime"));

				form.setRealName(result.getString("username"));
				al.add(form);

			}
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.getWfActiveOperByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfActiveOperSQLStatement.SELECT_WFACTIVEOPER_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getWfActiveOperByCond(String condition)
			throws WfActiveOperDAOException, ConnectionDAOException {

		// The condition is appended as text and no values are bound, so it has to be complete SQL
		// with no placeholders.
		return runQuerySql(WfActiveOperSQLStatement.SELECT_ALL_WFACTIVEOPER
				+ condition);
	}

	/**
	 * Rows of SELECT_ALL_WFACTIVEOPER with a condition whose values are bound as parameters.
	 */
	public ArrayList getWfActiveOperByCond(String condition, String[] params)
			throws WfActiveOperDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		String sql = WfActiveOperSQLStatement.SELECT_ALL_WFACTIVEOPER + condition;
		try {
			log.info("WfActiveOperDAO.getWfActiveOperByCond().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			// params[i] goes to placeholder i + 1, so the array needs one entry per ? in the
			// condition. An empty condition takes an empty array.
			for (int i = 0; i < params.length; i++) {
				stmt.setString(i + 1, params[i]);
			}
			result = stmt.executeQuery();
			while (result.next()) {
				WfActiveOperForm form = new WfActiveOperForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setNodestatId(result.getString("nodestatId"));
				form.setPostil(result.getString("postil"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setRealName(result.getString("username"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.getWfActiveOperByCond(String condition, String[] params)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList runQuerySql(String sql) throws WfActiveOperDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();

		// The statement that is run, logged and reported on failure is what getQuerySQL returns
		// for sql and the form, not sql itself.
		String querySQL = getQuerySQL(sql, form);

		try {
			log.info("WfActiveOperDAO.runQuerySql().PrepareSQL = " + querySQL);

			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				WfActiveOperForm form = new WfActiveOperForm();
				form.setAcnodeid(result.getString("acnodeid"));

				form.setNodeoperid(result.getString("nodeoperid"));

				form.setNodestatId(result.getString("nodestatId"));

				form.setPostil(result.getString("postil"));

				form.setTaskaccepttime(result.getString("taskaccepttime"));

				form.setTaskadvicetime(result.getString("taskadvicetime"));

				form.setTaskcommittime(result.getString("taskcommittime"));

				form.setRealName(result.getString("username"));
				al.add(form);

			}
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws WfActiveOperDAOException,
			ConnectionDAOException {

		getConnection();
		try {
			log.info("WfActiveOperDAO.runUpdateSql().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition)
			throws WfActiveOperDAOException, ConnectionDAOException {

		getConnection();
		// The count stays "" if the query returns no row. With several rows, the last one wins.
		String count = "";
		try {
			log.info("WfActiveOperDAO.getCountByCond().PrepareSQL = "
					+ WfActiveOperSQLStatement.COUNT_ALL_WFACTIVEOPER
					+ condition);

			stmt = conn
					.prepareStatement(WfActiveOperSQLStatement.COUNT_ALL_WFACTIVEOPER
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The first column is read by the name the metadata gives it, so whatever alias
				// the count column has, it is found.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ WfActiveOperSQLStatement.COUNT_ALL_WFACTIVEOPER
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount() throws WfActiveOperDAOException,
			ConnectionDAOException {
		getConnection();

		// "0" is returned as it is when getCountSQL gives null or an empty string. The connection
		// opened above is then closed without a query.
		String count = "0";

		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {

			try {
				log.info("WfActiveOperDAO.getCount().PrepareSQL = " + countSQL);

				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfActiveOperDAOException(
						"[异常分析] 当调用WfActiveOperDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n" + "[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
		return count;
	}

	/**
	 * Flattens every row into one list of strings, row after row: two rows of three columns give
	 * six entries, and the column boundaries are lost.
	 */
	public ArrayList simplexResult(String sql) throws WfActiveOperDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfActiveOperDAO.simplexResult().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Keeps rows apart: each list entry is a String[] with one element per column, read by 1-based
	 * index.
	 */
	public ArrayList multiResult(String sql) throws WfActiveOperDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfActiveOperDAO.multiResult().PrepareSQL = " + sql);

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
			throw new WfActiveOperDAOException(
					"[异常分析] 当调用WfActiveOperDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength)
        throws WfActiveOperDAOException, ConnectionDAOException {

        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Builds one ? per parameter, inputs first and then outputs. Two inputs and one output
        // give "call p(?,?,?)". With no parameters at all the text stays "call p", with no
        // parentheses.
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
            // Here getConnection is inside the try, so the finally block closes the callable
            // statement and the connection even when connecting fails.
            getConnection();
            log.info("WfActiveOperDAO.callProcedure().PrepareCall = " +
                     prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Output positions follow the inputs: with two inputs, the outputs start at
                // placeholder 3, and each is registered as VARCHAR.
                cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A null output is returned as "", so every element of outParams is non-null.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) ==
                                null ? "" :
                                cStmt.getString(inParams.length + i + 1));
            }
        } catch (SQLException se) {
            throw new WfActiveOperDAOException(
                "[异常分析] 当调用WfActiveOperDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)" +
                "时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
