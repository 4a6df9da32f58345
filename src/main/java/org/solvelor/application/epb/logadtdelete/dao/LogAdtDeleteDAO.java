/*
 * Reads and writes rows of the LOG_ADT_DELETE table through JDBC, using one LogAdtDeleteForm given
 * at construction. create, store and remove bind that form's fields as statement parameters. The
 * query methods build a fresh form for each result row. The remaining methods run caller-supplied
 * SQL or a stored procedure and return plain strings. Each database call opens a connection with
 * the inherited getConnection and closes its statement and connection afterwards, and each caught
 * SQLException is rethrown as a LogAdtDeleteDAOException that carries the SQL text.
 */
package org.solvelor.application.epb.logadtdelete.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.logadtdelete.bean.LogAdtDeleteForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * The statement, result, metadata and connection handles are inherited fields rather than locals,
 * so every method of one instance writes the same fields.
 */
public class LogAdtDeleteDAO extends AbstractDAO {

	/**
	 * Holds the parameter values for create, store and remove, and is handed to getQuerySQL in
	 * runQuerySql; only the constructor assigns it.
	 */
	private LogAdtDeleteForm form = null;

	/**
	 * Stores the form first, then calls the inherited getInstance and getLogInstance before any
	 * database method can use the connection or the log field.
	 */
	public LogAdtDeleteDAO(LogAdtDeleteForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * The only synchronized method here, so two threads cannot run it at once on the same
	 * instance. logadtdelid is not in the column list, so this insert gives it no value.
	 */
	public synchronized void create() throws LogAdtDeleteDAOException, ConnectionDAOException {
		getConnection();
		try {
			log
					.info("LogAdtDeleteDAO.create().PrepareSQL = INSERT INTO LOG_ADT_DELETE (operid,ipaddress,sessionid,rescd,keyworddesc,rcdid) VALUES (?,?,?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO LOG_ADT_DELETE (operid,ipaddress,sessionid,rescd,keyworddesc,rcdid) VALUES (?,?,?,?,?,?)");
			stmt.setString(1, form.getOperid());
			stmt.setString(2, form.getIpaddress());
			stmt.setString(3, form.getSessionid());
			stmt.setString(4, form.getRescd());
			stmt.setString(5, form.getKeyworddesc());
			stmt.setString(6, form.getRcdid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// Only se.toString() goes into the message, together with the form's toString as the
			// parameter dump; the SQLException object itself is not passed on.
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO LOG_ADT_DELETE (operid,ipaddress,sessionid,rescd,keyworddesc,rcdid) VALUES (?,?,?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			// Runs on both success and failure, closing the statement before the connection it
			// belongs to.
			closeStatement();
			closeConnection();
		}
	}
	
	
	/**
	 * Overwrites all six data columns of the row whose logadtdelid matches the form; if no row
	 * matches, executeUpdate changes nothing and no error is raised.
	 */
	public void store() throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log
					.info("LogAdtDeleteDAO.store().PrepareSQL = UPDATE LOG_ADT_DELETE SET operid = ? ,ipaddress = ? ,sessionid = ? ,rescd = ? ,keyworddesc = ? ,rcdid = ? WHERE logadtdelid = ? ");
			stmt = conn
					.prepareStatement("UPDATE LOG_ADT_DELETE SET operid = ? ,ipaddress = ? ,sessionid = ? ,rescd = ? ,keyworddesc = ? ,rcdid = ? WHERE logadtdelid = ? ");
			stmt.setString(1, form.getOperid());
			stmt.setString(2, form.getIpaddress());
			stmt.setString(3, form.getSessionid());
			stmt.setString(4, form.getRescd());
			stmt.setString(5, form.getKeyworddesc());
			stmt.setString(6, form.getRcdid());
			// The id fills the seventh placeholder, the one in the WHERE clause, so the binding
			// order must follow the order of the SET list.
			stmt.setString(7, form.getLogadtdelid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE LOG_ADT_DELETE SET operid = ? ,ipaddress = ? ,sessionid = ? ,rescd = ? ,keyworddesc = ? ,rcdid = ? WHERE logadtdelid = ? ]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Deletes every row whose logadtdelid appears in the form's comma-separated id string, all in
	 * one statement.
	 */
	public void remove() throws LogAdtDeleteDAOException, ConnectionDAOException {
		getConnection();
		try {
			// A null id is treated as empty, and split still returns one element, so the statement
			// always has at least one placeholder.
			String ids = form.getLogadtdelid() == null ? "" : form.getLogadtdelid();
			String[] idList = ids.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" logadtdelid IN (");
			// Emits one placeholder per id. For example, "3, 7" gives " WHERE logadtdelid IN
			// (?,?)".
			for (int i = 0; i < idList.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			log.info("LogAdtDeleteDAO.remove().PrepareSQL = DELETE FROM LOG_ADT_DELETE"+condition.toString());
			stmt = conn.prepareStatement("DELETE FROM LOG_ADT_DELETE"+condition.toString());
			for (int i = 0; i < idList.length; i++) {
				// Each id is trimmed before binding, so in the example the second value is bound
				// as "7" and not " 7".
				stmt.setString(i + 1, idList[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM LOG_ADT_DELETE]\n[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	/**
	 * Goes through runQuerySql, so the inherited getQuerySQL rewrite is applied to the plain
	 * select as well.
	 */
	public ArrayList getAllLogAdtDelete() throws LogAdtDeleteDAOException,ConnectionDAOException {
		return runQuerySql(
				LogAdtDeleteSQLStatement.SELECT_ALL_LOGADTDELETE);
	}

	/**
	 * Returns a list rather than one form. It is empty when no row has this id, and holds one form
	 * per row that matches.
	 */
	public ArrayList getLogAdtDeleteById(String id) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log
					.info("LogAdtDeleteDAO.getLogAdtDeleteById().PrepareSQL = "
							+ LogAdtDeleteSQLStatement.SELECT_LOGADTDELETE_BYID);
			stmt = conn
					.prepareStatement(LogAdtDeleteSQLStatement.SELECT_LOGADTDELETE_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				LogAdtDeleteForm form = new LogAdtDeleteForm();
				form.setOperid(result.getString("operid"));
				form.setIpaddress(result.getString("ipaddress"));
				form.setSessionid(result.getString("sessionid"));
				form.setRescd(result.getString("rescd"));
				form.setKeyworddesc(result.getString("keyworddesc"));
				form.setRcdid(result.getString("rcdid"));
				form.setLogadtdelid(result.getString("logadtdelid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.getLogAdtDeleteByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ LogAdtDeleteSQLStatement.SELECT_LOGADTDELETE_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended right after the table name with no separator, so it must begin
	 * with a space and a clause such as " WHERE ..." or " ORDER BY ...".
	 */
	public ArrayList getLogAdtDeleteByCond(String condition) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		return runQuerySql(
				LogAdtDeleteSQLStatement.SELECT_ALL_LOGADTDELETE + condition);
	}

	public ArrayList runQuerySql(String sql) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The text returned by getQuerySQL, not the sql argument, is what gets logged, prepared
		// and quoted in the error message.
		String querySQL = getQuerySQL(sql,form);
		try {
			log.info("LogAdtDeleteDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so the row forms are new objects and the form
				// passed to the constructor is left unchanged.
				LogAdtDeleteForm form = new LogAdtDeleteForm();
				form.setOperid(result.getString("operid"));
				form.setIpaddress(result.getString("ipaddress"));
				form.setSessionid(result.getString("sessionid"));
				form.setRescd(result.getString("rescd"));
				form.setKeyworddesc(result.getString("keyworddesc"));
				form.setRcdid(result.getString("rcdid"));
				form.setLogadtdelid(result.getString("logadtdelid"));				al.add(form);
			}
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs the given text as it stands, with no parameters and no getQuerySQL rewrite; the number
	 * of affected rows is discarded.
	 */
	public void runUpdateSql(String sql) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("LogAdtDeleteDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Returns "" when the query yields no row. The value is read by the name that the metadata
	 * reports for the first column, and the loop keeps the last row it sees.
	 */
	public String getCountByCond(String condition) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log
					.info("LogAdtDeleteDAO.getCountByCond().PrepareSQL = " + LogAdtDeleteSQLStatement.COUNT_ALL_LOGADTDELETE
							+ condition);
			stmt = conn
					.prepareStatement(
							LogAdtDeleteSQLStatement.COUNT_ALL_LOGADTDELETE
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ LogAdtDeleteSQLStatement.COUNT_ALL_LOGADTDELETE
							+ condition + "]\n"  +"[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * The count SQL comes from the inherited getCountSQL. The result stays "0" if that SQL is null
	 * or empty, or if the query returns no row.
	 */
	public String getCount() throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("LogAdtDeleteDAO.getCount().PrepareSQL = "
						+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new LogAdtDeleteDAOException(
						"[异常分析] 当调用LogAdtDeleteDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n" + "[异常分析] 异常信息为:"
								+ se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// getConnection was already called above, so the connection is closed even though no
			// statement was prepared.
			closeConnection();
		}
		return count;
	}
	
	/**
	 * Flattens the whole result row by row into one list of strings; two rows of three columns
	 * give six entries, with row boundaries lost.
	 */
	public ArrayList simplexResult(String sql) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("LogAdtDeleteDAO.simplexResult().PrepareSQL = "
					+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for(int i = 0; i < rsmd.getColumnCount(); i++){
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Keeps row boundaries: one String array per row, sized to the column count and ordered as the
	 * select lists the columns.
	 */
	public ArrayList multiResult(String sql) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("LogAdtDeleteDAO.multiResult().PrepareSQL = "
					+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for(int i = 0; i < columnCount; i++){
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Builds a JDBC call string with the inputs first and the outputs after them. Each output is
	 * read as VARCHAR, and a null output is returned as "".
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws LogAdtDeleteDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// With procedure p, two inputs and one output, the loop gives "call p(?,?,?)". With no
		// parameters at all, the text is "call p" with no parentheses.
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
			// Unlike the other methods, the connection is opened inside the try, so the finally
			// block also runs if opening it fails.
			getConnection();
			log.info("LogAdtDeleteDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				// Output positions start right after the last input; in the example the single
				// output is at index 3.
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "":cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {
			throw new LogAdtDeleteDAOException(
					"[异常分析] 当调用LogAdtDeleteDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
