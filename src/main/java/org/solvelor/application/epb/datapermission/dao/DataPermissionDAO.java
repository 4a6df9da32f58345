/*
 * Persists and queries data permission rows through JDBC. The DatapermissionForm passed to the
 * constructor supplies parameters for create, store and remove, and is passed with the SQL to
 * getQuerySQL for queries. Each public method opens the inherited connection, runs one statement
 * on the shared conn, stmt, result or cStmt fields, and closes them in a finally block before
 * returning. Query results are mapped to new DatapermissionForm objects or to flat string lists,
 * and a stored procedure call returns its VARCHAR outputs as strings. A SQLException is rethrown
 * as DataPermissionDAOException carrying the SQL text and, for writes, the form's field dump.
 */
package org.solvelor.application.epb.datapermission.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class DataPermissionDAO extends AbstractDAO {

	/**
	 * Held for the DAO's lifetime: create, store and remove bind values from it and runQuerySql
	 * hands it to getQuerySQL, while row mapping uses separate local forms.
	 */
	private DatapermissionForm form = null;

	public DataPermissionDAO(DatapermissionForm form)
			throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * The <code>create</code> method
	 */
	public synchronized void create() throws DataPermissionDAOException,
			ConnectionDAOException {
		// Synchronized on this instance, so concurrent create calls on one DAO do not share conn
		// and stmt mid-use. The connection is opened before the try, so a failure to open it skips
		// the finally block.
		getConnection();
		try {
			log
					.info("DataPermissionDAO.create().PrepareSQL = "
							+ DataPermissionSQLStatement.INSERT_DATAPERMISSION);

			stmt = conn
					.prepareStatement(DataPermissionSQLStatement.INSERT_DATAPERMISSION);

			// Five values are bound by position and must follow INSERT_DATAPERMISSION's
			// placeholder order; dataId and isExist are not written.
			stmt.setString(1, this.form.getDataCode());
			stmt.setString(2, this.form.getDataName());
			stmt.setString(3, this.form.getDataType());
			stmt.setString(4, this.form.getPDataid());
			stmt.setString(5, this.form.getResourceType());

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ (DataPermissionSQLStatement.INSERT_DATAPERMISSION) + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * The <code>store</code> method
	 */
	public void store() throws DataPermissionDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("DataPermissionDAO.store().PrepareSQL = "
							+ DataPermissionSQLStatement.UPDATE_DATAPERMISSION);

			stmt = conn
					.prepareStatement(DataPermissionSQLStatement.UPDATE_DATAPERMISSION);

			// Binds the same five columns as create, with dataId bound last at position 6 as the
			// row key.
			stmt.setString(1, this.form.getDataCode());
			stmt.setString(2, this.form.getDataName());
			stmt.setString(3, this.form.getDataType());
			stmt.setString(4, this.form.getPDataid());
			stmt.setString(5, this.form.getResourceType());
			stmt.setString(6, this.form.getDataId());

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ (DataPermissionSQLStatement.UPDATE_DATAPERMISSION) + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * The <code>remove</code> method
	 */
	public void remove() throws DataPermissionDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			// dataId may list several keys separated by commas: "10, 11" builds dataId IN (?,?).
			// split drops trailing empty parts, so "10," binds one key.
			String[] dataIds = String.valueOf(this.form.getDataId()).split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" dataId IN (");
			for (int i = 0; i < dataIds.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log
					.info("DataPermissionDAO.remove().PrepareSQL = "
							+ DataPermissionSQLStatement.DELETE_DATAPERMISSION
							+ condition.toString());

			stmt = conn
					.prepareStatement(DataPermissionSQLStatement.DELETE_DATAPERMISSION
							+ condition.toString());
			for (int i = 0; i < dataIds.length; i++) {
				// Each key is trimmed before binding, so spaces after commas do not prevent a
				// match.
				stmt.setString(i + 1, dataIds[i].trim());
			}

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ (DataPermissionSQLStatement.DELETE_DATAPERMISSION) + "]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + this.form.toString()
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * The <code>getAllDataPermission</code> method
	 * 
	 * @return DataPermissionForms ArrayList
	 */
	public ArrayList getAllDataPermission() throws DataPermissionDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the statement run is what getQuerySQL returns for it.
		return runQuerySql(DataPermissionSQLStatement.SELECT_ALL_DATAPERMISSION);
	}

	/**
	 * The <code>getDataPermissionById</code> method
	 * 
	 * @return DataPermissionForms ArrayList
	 */
	public ArrayList getDataPermissionById(String id)
			throws DataPermissionDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("DataPermissionDAO.getDataPermissionById().PrepareSQL = "
							+ DataPermissionSQLStatement.SELECT_DATAPERMISSION_BYID);

			stmt = conn
					.prepareStatement(DataPermissionSQLStatement.SELECT_DATAPERMISSION_BYID);
			// The id is bound as the single parameter; an empty list means no row matched.
			stmt.setString(1, id);

			result = stmt.executeQuery();

			while (result.next()) {
				// A new local form per row shadows the field, so the constructor's form is left
				// unchanged.
				DatapermissionForm form = new DatapermissionForm();
				form.setDataCode(result.getString("data_cd"));
				form.setDataName(result.getString("data_nm"));
				// Columns are read by label, so SELECT_DATAPERMISSION_BYID must return all seven
				// names, including isExist, which create and store do not bind.
				form.setDataType(result.getString("dataType"));
				form.setPDataid(result.getString("p_dataid"));
				form.setResourceType(result.getString("restp"));
				form.setDataId(result.getString("dataId"));
				form.setIsExist(result.getString("isExist"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.getDataPermissionByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ (DataPermissionSQLStatement.SELECT_DATAPERMISSION_BYID) + "]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The <code>getDataPermissionByCond</code> method
	 * 
	 * @return DataPermissionForm ArrayList
	 */
	public ArrayList getDataPermissionByCond(String condition)
			throws DataPermissionDAOException, ConnectionDAOException {
		ArrayList al = null;
		// condition is concatenated straight after SELECT_ALL_DATAPERMISSION, so it must begin
		// with its own space, e.g. " WHERE dataid in ('a') ORDER BY data_cd".
		al = runQuerySql(DataPermissionSQLStatement.SELECT_ALL_DATAPERMISSION + condition);

		return al;
	}

	/**
	 * The <code>runQuerySql</code> method
	 * 
	 * @return DataPermissionForm ArrayList
	 */
	public ArrayList runQuerySql(String sql) throws DataPermissionDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The text that is prepared, logged and reported is what getQuerySQL returns for sql and
		// the field form, not sql itself.
		String querySQL = getQuerySQL(sql, this.form);
		try {
			log.info("DataPermissionDAO.runQuerySql().PrepareSQL = " + querySQL);

			stmt = conn.prepareStatement(querySQL);

			result = stmt.executeQuery();

			while (result.next()) {
				DatapermissionForm form = new DatapermissionForm();
				form.setDataCode(result.getString("data_cd"));
				form.setDataName(result.getString("data_nm"));
				form.setDataType(result.getString("dataType"));
				form.setPDataid(result.getString("p_dataid"));
				form.setResourceType(result.getString("restp"));
				form.setDataId(result.getString("dataId"));
				// isExist comes only from the query's columns, so every statement passed here must
				// return it or getString throws SQLException.
				form.setIsExist(result.getString("isExist"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The <code>runUpdateSql</code> method
	 */
	public void runUpdateSql(String sql) throws DataPermissionDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("DataPermissionDAO.runUpdateSql().PrepareSQL = " + sql);

			// The caller's SQL runs as given with no bound parameters, and the update count is
			// dropped.
			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * The <code>getCountByCond</code> method
	 * 
	 * @return count String
	 */
	public String getCountByCond(String condition)
			throws DataPermissionDAOException, ConnectionDAOException {
		getConnection();
		// count starts as empty text, so a query with no rows returns "". If several rows come
		// back, the first column of the last row wins.
		String count = "";
		try {
			log
					.info("DataPermissionDAO.getCountByCond().PrepareSQL = "
							+ DataPermissionSQLStatement.COUNT_ALL_DATAPERMISSION
							+ condition);

			stmt = conn
					.prepareStatement(DataPermissionSQLStatement.COUNT_ALL_DATAPERMISSION
							+ condition);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ (DataPermissionSQLStatement.COUNT_ALL_DATAPERMISSION)
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * The <code>getCount</code> method
	 * 
	 * @return count String
	 */
	public String getCount() throws DataPermissionDAOException,
			ConnectionDAOException {
		getConnection();
		// "0" is returned when getCountSQL gives null or empty text, or when the count query
		// yields no row.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("DataPermissionDAO.getCount().PrepareSQL = "
						+ countSQL);

				stmt = conn.prepareStatement(countSQL);

				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();

				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new DataPermissionDAOException(
						"[异常分析] 当调用DataPermissionDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// The connection opened above must be closed on this path too, because no try/finally
			// covers it.
			closeConnection();
		}
		return count;
	}

	/**
	 * The <code>simplexResult</code> method
	 * 
	 * @return simplexResult ArrayList
	 */
	public ArrayList simplexResult(String sql)
			throws DataPermissionDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DataPermissionDAO.simplexResult().PrepareSQL = " + sql);

			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// All columns of all rows go into one flat list, row by row, so a count query
				// yields a one-element list.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The <code>callProcedure</code> method
	 * 
	 * @return String[]
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws DataPermissionDAOException,
			ConnectionDAOException {
		// A negative outParamsLength throws NegativeArraySizeException here, before the call text
		// is built.
		String[] outParams = new String[outParamsLength];

		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// One placeholder per input and output: "p" with one input and two outputs becomes "call
		// p(?,?,?)"; with no parameters the text is just "call p".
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
			getConnection();

			log.info("DataPermissionDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());

			cStmt = conn.prepareCall(prepareName.toString());
			// Inputs occupy positions 1 to inParams.length; outputs are registered as VARCHAR at
			// the positions directly after them.
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}

			for (int i = 0; i < outParamsLength; i++) {
				cStmt
						.registerOutParameter(inParams.length + i + 1,
								Types.VARCHAR);
			}

			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				// Null outputs are turned into ""; each output is fetched twice, once for the null
				// test and once for the value.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new DataPermissionDAOException(
					"[异常分析] 当调用DataPermissionDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The call runs on cStmt rather than stmt, so cStmt is closed through its own method
			// before the connection.
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}
