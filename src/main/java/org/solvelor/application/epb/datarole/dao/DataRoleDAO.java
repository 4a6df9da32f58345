/*
 * Reads and writes data-role records from the one DataRoleForm given to the constructor. Every
 * public method opens a connection through getConnection, prepares a statement, and closes its
 * handles in a finally block. The handles live in the inherited conn, stmt, result, rsmd and cStmt
 * fields, so calls on one instance share them. create, store, remove and getDataRoleById bind form
 * values as placeholders, while runQuerySql first passes its SQL and the form through getQuerySQL.
 * Each SQLException is rethrown as a DataRoleDAOException that carries the SQL, the form or id
 * where present, and the cause.
 */
package org.solvelor.application.epb.datarole.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * DataRole信息DAO层
 *
 */
public class DataRoleDAO extends AbstractDAO {

	/**
	 * Supplies the bound values for create, store, remove and the roleId and sourceType filters of
	 * getDataRoleById, and is handed to getQuerySQL. It is set only by the constructor.
	 */
	private DataRoleForm form = null;

	public DataRoleDAO(DataRoleForm form) throws ConnectionDAOException
	{
		this.form = form;
		// The inherited getInstance and getLogInstance run once here; every method below logs
		// through log before preparing its statement.
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws DataRoleDAOException,
			ConnectionDAOException {
		// getConnection is outside the try, so a failure to connect propagates as
		// ConnectionDAOException and the finally block does not run.
		getConnection();
		try {

			log.info(
					"DataRoleDAO.create().PrepareSQL = " +
					DataRoleSQLStatement.INSERT_DATAROLE);

			stmt = conn.prepareStatement(
					DataRoleSQLStatement.INSERT_DATAROLE);

			// Placeholder order is dataId, funpri, roleId, sourceType and must match the column
			// order of INSERT_DATAROLE.
			stmt.setString(1, form.getDataId());
			stmt.setString(2, form.getFunpri());
			stmt.setString(3, form.getRoleId());
			stmt.setString(4, form.getSourceType());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DataRoleSQLStatement.INSERT_DATAROLE
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws DataRoleDAOException,
			ConnectionDAOException {
		getConnection();
		try {

			log.info(
					"DataRoleDAO.store().PrepareSQL = " +
					DataRoleSQLStatement.UPDATE_DATAROLE);

			stmt = conn.prepareStatement(
					DataRoleSQLStatement.UPDATE_DATAROLE);

			stmt.setString(1, form.getDataId());
			stmt.setString(2, form.getFunpri());
			stmt.setString(3, form.getRoleId());
			stmt.setString(4, form.getSourceType());

			// Parameters 5 to 7 bind dataId, roleId and sourceType again, this time as the row
			// key, so a row is matched by the same values it is written with.
			stmt.setString(5, form.getDataId());
			stmt.setString(6, form.getRoleId());
			stmt.setString(7, form.getSourceType());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DataRoleSQLStatement.UPDATE_DATAROLE
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws DataRoleDAOException,
			ConnectionDAOException
	{
		getConnection();
		try {

			// Each form value becomes an IN list of placeholders, and params gathers the values in
			// the order of the ? marks. For example dataId "a,b", roleId "r" and sourceType "2"
			// give " WHERE resid IN (?,?) AND roleId IN (?) AND source_tp IN (?)" with params a,
			// b, r, 2.
			StringBuffer condition = new StringBuffer();
			ArrayList params = new ArrayList();
			condition.append(" WHERE");
			condition.append(" resid IN");
			appendInList(condition, form.getDataId(), params);
			condition.append(" AND");
			condition.append(" roleId IN");
			appendInList(condition, form.getRoleId(), params);
			condition.append(" AND");
			condition.append(" source_tp IN");
			appendInList(condition, form.getSourceType(), params);

			log.info(
					"DataRoleDAO.remove().PrepareSQL = " +
					(DataRoleSQLStatement.DELETE_DATAROLE + condition.toString()));

			stmt = conn.prepareStatement(
					DataRoleSQLStatement.DELETE_DATAROLE + condition.toString());

			// JDBC parameter indexes start at 1, hence i + 1.
			for (int i = 0; i < params.size(); i++) {
				stmt.setString(i + 1, (String) params.get(i));
			}

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DataRoleSQLStatement.DELETE_DATAROLE
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Splits a comma-separated list, trims each item, and strips one pair of enclosing single
	 * quotes while turning doubled quotes into one. For example "'O''Neil', x" gives O'Neil and x.
	 * A null or empty list still yields one empty item, so the clause is "(?)" bound to "" and is
	 * never empty.
	 */
	private static void appendInList(StringBuffer sql, String list, ArrayList params) {
		String[] items = (list == null ? "" : list).split(",");
		sql.append(" (");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// The length check keeps a lone "'" as it is instead of stripping it to nothing.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replaceAll("''", "'");
			}
			if (i > 0) {
				sql.append(",");
			}
			sql.append("?");
			params.add(item);
		}
		sql.append(")");
	}

	public ArrayList getAllDataRole() throws DataRoleDAOException,
			ConnectionDAOException
	{
		// Goes through runQuerySql, so the form-based getQuerySQL step also applies to the full
		// listing.
		return runQuerySql(DataRoleSQLStatement.SELECT_ALL_DATAROLE);
	}

	public ArrayList getDataRoleById(String id) throws DataRoleDAOException,
			ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try {

			log.info(
					"DataRoleDAO.getDataRoleById().PrepareSQL = " +
					DataRoleSQLStatement.SELECT_DATAROLE_BYID);

			stmt = conn.prepareStatement(
					DataRoleSQLStatement.SELECT_DATAROLE_BYID);

			// Only the data id comes from the argument; roleId and sourceType come from the
			// constructor form.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getRoleId());
			stmt.setString(3, this.form.getSourceType());

			result = stmt.executeQuery();

			while (result.next()) {
				// This local form shadows the field; each row becomes a new DataRoleForm filled
				// from twelve columns.
				DataRoleForm form = new DataRoleForm();
				form.setDataId(result.getString("resid"));
				form.setFunpri(result.getString("funpri"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setDataName(result.getString("data_nm"));
				form.setPDataid(result.getString("p_dataid"));
				form.setDataCode(result.getString("data_cd"));
				form.setDataType(result.getString("dataType"));
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.getDataRoleByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ DataRoleSQLStatement.SELECT_DATAROLE_BYID
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:["
							+ id
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getDataRoleByCond(String condition)
			throws DataRoleDAOException, ConnectionDAOException {
		// condition is appended verbatim after SELECT_ALL_DATAROLE, so it must start with its own
		// clause such as " WHERE", and the result still passes through getQuerySQL.
		return runQuerySql(DataRoleSQLStatement.SELECT_ALL_DATAROLE + condition);
	}

	public ArrayList runQuerySql(String sql)
			throws DataRoleDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		// getQuerySQL is called before the try, so anything it throws is not wrapped in
		// DataRoleDAOException.
		String querySQL = getQuerySQL(sql, form);
		try {

			log.info(
					"DataRoleDAO.runQuerySql().PrepareSQL = " +
					querySQL);

			stmt = conn.prepareStatement(querySQL);

			result = stmt.executeQuery();

			while (result.next()) {
				DataRoleForm form = new DataRoleForm();
				form.setDataId(result.getString("resid"));
				form.setFunpri(result.getString("funpri"));
				form.setRoleId(result.getString("roleId"));
				form.setSourceType(result.getString("source_tp"));
				form.setDataName(result.getString("data_nm"));
				form.setPDataid(result.getString("p_dataid"));
				form.setDataCode(result.getString("data_cd"));
				form.setDataType(result.getString("dataType"));
				form.setRoleName(result.getString("role_nm"));
				form.setComm(result.getString("comm"));
				form.setRoleCode(result.getString("role_cd"));
				form.setSourceTypeName(result.getString("source_tpname"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ querySQL
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql)
			throws DataRoleDAOException, ConnectionDAOException
	{
		getConnection();
		try {

			log.info(
					"DataRoleDAO.runUpdateSql().PrepareSQL = " +
					sql);

			// The SQL is prepared and executed as given, with no parameters bound.
			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();

		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ sql
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition)
			throws DataRoleDAOException, ConnectionDAOException
	{
		getConnection();
		// With no rows the result is "", while getCount defaults to "0". If there are several
		// rows, the first column of the last row wins.
		String count = "";
		try {

			log.info(
					"DataRoleDAO.getCountByCond().PrepareSQL = " +
					(DataRoleSQLStatement.COUNT_ALL_DATAROLE + condition));

			stmt = conn.prepareStatement(
					(DataRoleSQLStatement.COUNT_ALL_DATAROLE + condition));

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				// The value is read by the name of the first column taken from the statement
				// metadata.
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ (DataRoleSQLStatement.COUNT_ALL_DATAROLE + condition)
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public String getCount()
			throws DataRoleDAOException, ConnectionDAOException
	{
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		// If getCountSQL gives null or "", no query runs, the else branch still closes the
		// connection, and "0" is returned.
		if (countSQL != null && !countSQL.equals("")) {
			try {

				log.info(
						"DataRoleDAO.getCount().PrepareSQL = " +
						countSQL);

				stmt = conn.prepareStatement(countSQL);

				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();

				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}

			} catch (SQLException se) {
				throw new DataRoleDAOException(
						"[异常分析] 当调用DataRoleDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:["
								+ countSQL
								+ "]\n"
								+ "[异常分析] 异常信息为:"
								+ se.toString()
						);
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
	 * Flattens every row into one list, row by row, so 2 rows of 3 columns give 6 strings: row 1
	 * columns 1 to 3, then row 2 columns 1 to 3.
	 */
	public ArrayList simplexResult(String sql)
			throws DataRoleDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try {

			log.info(
					"DataRoleDAO.simplexResult().PrepareSQL = " +
					sql);

			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}

		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ sql
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public String[] callProcedure(
			String procedureName,
			String[] inParams,
			int outParamsLength)
			throws DataRoleDAOException, ConnectionDAOException
	{
		String[] outParams = new String[outParamsLength];

		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// Builds one placeholder per in and out parameter, so 2 in and 1 out give "call p(?,?,?)".
		// With none at all, no parentheses are added and the text is just "call p".
		for (int i = 0; i < (inParams.length + outParamsLength); i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == (inParams.length + outParamsLength - 1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {
			// Unlike the other methods, getConnection is inside the try, so the finally block also
			// runs when connecting fails.
			getConnection();
			log.info(
					"DataRoleDAO.callProcedure().PrepareCall = " +
					prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}

			for (int i = 0; i < outParamsLength; i++) {
				// Out parameters follow the in parameters; with 2 inputs, output 0 sits at index 3
				// and is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null output value is returned as "".
				outParams[i] = (cStmt.getString((inParams.length + i + 1)) == null ? "" : cStmt.getString((inParams.length + i + 1)));
			}
		} catch (SQLException se) {
			throw new DataRoleDAOException(
					"[异常分析] 当调用DataRoleDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ prepareName.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString()
					);
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
