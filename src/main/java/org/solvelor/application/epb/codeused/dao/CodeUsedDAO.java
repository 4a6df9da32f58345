/*
 * Reads and writes "code used" records through JDBC, each public method opening a connection,
 * running one statement and closing it again in a finally block. The form passed to the
 * constructor supplies the values bound by create, store and remove, and is also passed to
 * getQuerySQL whenever runQuerySql builds its statement. The connection, statement, result set and
 * metadata objects are inherited fields shared by all methods, so calls on one instance should not
 * overlap, although only create is synchronized. Query methods map each row into a new
 * CodeUsedForm, and other methods cover counts, flat column lists, raw SQL and stored procedure
 * calls.
 */
package org.solvelor.application.epb.codeused.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.codeused.bean.CodeUsedForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* 查询所有已使用代码的控制台<br>
*
*/
public class CodeUsedDAO extends AbstractDAO {

	/**
	 * Holds the values used by create, store and remove, and is handed to getQuerySQL by
	 * runQuerySql; query results are built into new forms rather than written back here.
	 */
	private CodeUsedForm form = null;

	/**
	 * 构造函数
	 */
	public CodeUsedDAO(CodeUsedForm form) throws ConnectionDAOException {
		// The form is stored before the inherited setup calls so it is in place for any later
		// method on this instance.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 新增
	 * 
	 * @exception CodeUsedDAOException
	 */
	synchronized public void create() throws CodeUsedDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("CodeUsedDAO.create().PrepareSQL = "
					+ CodeUsedSQLStatement.INSERT_CODEUSED);
			stmt = conn
					.prepareStatement(CodeUsedSQLStatement.INSERT_CODEUSED);
			// The four values are bound in the order categoryId, colnm, operlist, tnm, which must
			// match the placeholder order of INSERT_CODEUSED.
			stmt.setString(1, form.getCategoryId());
			stmt.setString(2, form.getColnm());
			stmt.setString(3, form.getOperlist());
			stmt.setString(4, form.getTnm());

			stmt.executeUpdate();
		} catch (SQLException se) {
			// The SQLException is wrapped with the SQL text and the form's toString so the failing
			// values show up in the message.
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CodeUsedSQLStatement.INSERT_CODEUSED
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:["
							+ "\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs on success and failure alike, so the statement and connection opened above are
			// released even when the wrapped exception is thrown.
			closeStatement();
			closeConnection();
		}
	}


	/**
	 *保存
	 * 
	 * @exception CodeUsedDAOException
	 */
	public void store() throws CodeUsedDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("CodeUsedDAO.store().PrepareSQL = "
					+ CodeUsedSQLStatement.UPDATE_CODEUSED);
			stmt = conn
					.prepareStatement(CodeUsedSQLStatement.UPDATE_CODEUSED);
			// Same four values as create in the same order, and the fifth placeholder takes
			// usedid, so UPDATE_CODEUSED must end with its usedid condition.
			stmt.setString(1, form.getCategoryId());
			stmt.setString(2, form.getColnm());
			stmt.setString(3, form.getOperlist());
			stmt.setString(4, form.getTnm());
			stmt.setString(5, form.getUsedid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CodeUsedSQLStatement.UPDATE_CODEUSED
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
	 * 根据条件删除
	 * 
	 * @exception CodeUsedDAOException
	 */
	public void remove() throws CodeUsedDAOException, ConnectionDAOException {
		getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");

			// usedid may hold several ids separated by commas; a null usedid becomes an empty
			// string, which split turns into one empty id, so one placeholder is still built.
			String usedids = form.getUsedid() == null ? "" : form.getUsedid();
			String[] ids = usedids.split(",");
			condition.append(" usedid IN (");
			// One placeholder per id with commas between them, e.g. usedid "a, b" gives " WHERE
			// usedid IN (?,?)".
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			log.info("CodeUsedDAO.remove().PrepareSQL = "
					+ CodeUsedSQLStatement.DELETE_CODEUSED
					+ condition.toString());
			stmt = conn
					.prepareStatement(CodeUsedSQLStatement.DELETE_CODEUSED
							+ condition.toString());
			// Ids are bound in the same order as the placeholders and trimmed, so "a, b" binds "a"
			// and "b" without the space.
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message shows DELETE_CODEUSED without the built IN condition; the ids appear
			// only through form.toString.
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CodeUsedSQLStatement.DELETE_CODEUSED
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
	 * 查询所有已使用代码的控制台
	 * 
	 * @exception CodeUsedDAOException
	 * @return ArrayList
	 */
	public ArrayList getAllCodeUsed() throws CodeUsedDAOException,
			ConnectionDAOException {
		// Goes through runQuerySql, so the SELECT is first passed through getQuerySQL together
		// with this instance's form.
		return this
				.runQuerySql(CodeUsedSQLStatement.SELECT_ALL_CODEUSED);
	}


	/**
	 * 查询已使用代码信息根据ID
	 * 
	 * @param usedid
	 * @exception CodeUsedDAOException
	 * @return ArrayList
	 */
	public ArrayList getCodeUsedById(String usedid) throws CodeUsedDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CodeUsedDAO.getCodeUsedById().PrepareSQL = "
					+ CodeUsedSQLStatement.SELECT_CODEUSED_BYID);
			stmt = conn
					.prepareStatement(CodeUsedSQLStatement.SELECT_CODEUSED_BYID);
			// Only one placeholder is bound, so SELECT_CODEUSED_BYID must have exactly one; a row
			// is added to the list for each match, and no match gives an empty list.
			stmt.setString(1, usedid);
			result = stmt.executeQuery();
			while (result.next()) {
				// A new form is built per row, shadowing the field of the same name; the column
				// labels read here must all be present in the SELECT or getString throws.
				CodeUsedForm form = new CodeUsedForm();
				form
						.setCategoryId(result.getString("category_id"));
				form.setColnm(result.getString("colnm"));
				form
						.setOperlist(result.getString("operlist"));
				form.setTnm(result.getString("tnm"));
				form.setUsedid(result.getString("usedid"));
				
				form.setCanUpdate(result.getString("canUpdate"));
				form.setCanInvalid(result.getString("canInvalid"));
				form.setCanInvalidName(result.getString("canInvalidName"));
				form.setCanDelete(result.getString("canDelete"));
				form.setCanDeleteName(result.getString("canDeleteName"));
				form.setCanUpdateName(result.getString("canUpdateName"));
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryKind(result.getString("CATEGORY_KIND"));
				form.setDefaultCodeId(result.getString("DEF_CODEID"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.getCodeUsedByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CodeUsedSQLStatement.SELECT_CODEUSED_BYID
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:["
							+ usedid
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}


	/**
	 * 查询已使用代码信息根据查询条件
	 * 
	 * @param condition
	 * @exception CodeUsedDAOException
	 * @return ArrayList
	 */
	public ArrayList getCodeUsedByCond(String condition)
			throws CodeUsedDAOException, ConnectionDAOException {
		// The condition is appended directly after SELECT_ALL_CODEUSED, so it has to be SQL text
		// that can follow it, such as a leading " WHERE ..." clause.
		return this
				.runQuerySql(CodeUsedSQLStatement.SELECT_ALL_CODEUSED
						+ condition);
	}


	/**
	 * 执行查询SQL
	 * 
	 * @param sql
	 * @exception CodeUsedDAOException
	 * @return ArrayList
	 */
	public ArrayList runQuerySql(String sql) throws CodeUsedDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The statement actually run is what getQuerySQL returns for sql and the form, and that
		// text is also what gets logged and reported on failure.
		String querySQL = getQuerySQL(sql, form);
		try {
			log.info("CodeUsedDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// Same column-to-field mapping as getCodeUsedById, so a new column has to be added
				// in both places.
				CodeUsedForm form = new CodeUsedForm();
				form
						.setCategoryId(result.getString("category_id"));
				form.setColnm(result.getString("colnm"));
				form
						.setOperlist(result.getString("operlist"));
				form.setTnm(result.getString("tnm"));
				form.setUsedid(result.getString("usedid"));
				
				form.setCanUpdate(result.getString("canUpdate"));
				form.setCanInvalid(result.getString("canInvalid"));
				form.setCanInvalidName(result.getString("canInvalidName"));
				form.setCanDelete(result.getString("canDelete"));
				form.setCanDeleteName(result.getString("canDeleteName"));
				form.setCanUpdateName(result.getString("canUpdateName"));
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryKind(result.getString("CATEGORY_KIND"));
				form.setDefaultCodeId(result.getString("DEF_CODEID"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}


	/**
	 * 执行插入、删除、更新SQL
	 * 
	 * @param sql
	 * @exception CodeUsedDAOException
	 */
	public void runUpdateSql(String sql) throws CodeUsedDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("CodeUsedDAO.runUpdateSql().PrepareSQL = " + sql);
			// The SQL is executed as given with no bound parameters, so any values must already be
			// inside the text.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}


	/**
	 * 查询已使用代码的数量根据查询条件
	 * 
	 * @param condition
	 * @exception CodeUsedDAOException
	 * @return String
	 */
	public String getCountByCond(String condition)
			throws CodeUsedDAOException, ConnectionDAOException {
		getConnection();
		// Starts as an empty string, so a query that returns no rows yields "" rather than "0".
		String count = "";
		try {
			log.info("CodeUsedDAO.getCountByCond().PrepareSQL = "
					+ CodeUsedSQLStatement.COUNT_ALL_CODEUSED + condition);
			stmt = conn
					.prepareStatement(CodeUsedSQLStatement.COUNT_ALL_CODEUSED
							+ condition);
			result = stmt.executeQuery();
			// The first column is read by its name from the metadata, and the loop keeps the value
			// of the last row if more than one comes back.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ CodeUsedSQLStatement.COUNT_ALL_CODEUSED
							+ condition + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}


	/**
	 * 查询已使用代码的数量
	 * 
	 * @exception CodeUsedDAOException
	 * @return String
	 */
	public String getCount() throws CodeUsedDAOException,
			ConnectionDAOException {
		getConnection();
		// Defaults to "0", which is returned unchanged when getCountSQL gives null or an empty
		// string and no query is run.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("CodeUsedDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new CodeUsedDAOException(
						"[异常分析] 当调用CodeUsedDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
								+ countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// With no count SQL the connection opened above is still closed before returning "0".
			closeConnection();
		}
		return count;
	}

	public ArrayList simplexResult(String sql) throws CodeUsedDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CodeUsedDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Every column of every row goes into one flat list, row by row; two rows of three
			// columns give six strings, the first row's three before the second's.
			while (result.next()) {
				// Columns are read with 1-based indexes, hence i + 1.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}


	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws CodeUsedDAOException,
			ConnectionDAOException {
		// Output values are returned in the order they were registered, one slot per requested
		// output.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		// 拼接CALL语句
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds one placeholder per input and output, e.g. name "p" with two inputs and one
		// output gives "call p(?,?,?)"; if both counts are zero no parentheses are added and the
		// text is just "call p".
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			} // End if
		} // End for...
		try {
			getConnection();
			log.info("CodeUsedDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			// 装载prepareCall语句
			cStmt = conn.prepareCall(prepareName.toString());
			// 按位传入输入参数
			for (int i = 0; i < inParams.length; i++) {
				// Inputs take the first positions, 1 to inParams.length.
				cStmt.setString(i + 1, inParams[i]);
			} // End for...
			// 按位声明输出参数
			for (int i = 0; i < outParamsLength; i++) {
				// Outputs follow right after the inputs and are all registered as VARCHAR; with
				// two inputs the first output is position 3.
				cStmt.registerOutParameter(inParams.length + i + 1,
						java.sql.Types.VARCHAR);
			} // End for...
			// 执行prepareCall
			cStmt.execute();
			// 将输出参数按位装载入输出数组中并返回
			for (int i = 0; i < outParamsLength; i++) {
				// A null output is turned into an empty string, so callers never see null entries
				// in the returned array.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? ""
						: cStmt.getString(inParams.length + i + 1));
			} // End for...
		} catch (SQLException se) {
			throw new CodeUsedDAOException(
					"[异常分析] 当调用CodeUsedDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Closes the callable statement rather than the plain statement, since cStmt is the
			// only one this method opens.
			closeCallableStatement();
			closeConnection();
		}
		return (outParams);
	}

}
