/*
 * Reads and writes rows of the log_dbbackup table for one LogdbbackupForm, using the SQL texts
 * from LogdbbackupSQLStatement. Write methods bind the form's eight fields as strings, and read
 * methods copy each row back into new forms, plain String lists or String arrays. Every method
 * opens a connection through the inherited helpers and keeps its statement and result in inherited
 * fields. It closes them in a finally block, so each call stands alone. A SQLException is rethrown
 * as LogdbbackupDAOException with the SQL text and, for form-based calls, the form's contents.
 */
package org.solvelor.application.epb.logdbbackup.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class LogdbbackupDAO extends AbstractDAO
{
	/**
	 * Supplies the bind values for create, store and remove, and is passed to getQuerySQL in
	 * runQuerySql; read methods build new forms and never change this one.
	 */
	private LogdbbackupForm form = null;

	public LogdbbackupDAO(LogdbbackupForm form) throws ConnectionDAOException
	{
		super();
		this.form = form;
		// Inherited setup calls made once per instance, before any data method can run.
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * Inserts one row from the form; the bind order must match the column list in
	 * INSERT_LOGDBBACKUP, begin time first and export status last. Only this method is
	 * synchronized.
	 */
	public synchronized void create() throws LogdbbackupDAOException, ConnectionDAOException
	{

		// getConnection is called before the try, so if it throws, the finally block does not run
		// and the ConnectionDAOException reaches the caller as is.
		this.getConnection();

		try
		{

			log.info("LogdbbackupDAO.create().PrepareSQL = " + LogdbbackupSQLStatement.INSERT_LOGDBBACKUP);
			stmt = conn.prepareStatement(LogdbbackupSQLStatement.INSERT_LOGDBBACKUP);

			stmt.setString(1, form.getBkbeginTime());

			stmt.setString(2, form.getBkendTime());

			stmt.setString(3, form.getBkfilenm());

			stmt.setString(4, form.getBkfilepath());

			stmt.setString(5, form.getBktype());

			stmt.setString(6, form.getOperid());

			stmt.setString(7, form.getUsername());

			stmt.setString(8, form.getExpstatus());

			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			// Only the text of the SQLException is carried into the new exception's message.
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.insert()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogdbbackupSQLStatement.INSERT_LOGDBBACKUP + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Overwrites all eight columns of the rows whose bkfilenm equals the form's file name.
	 */
	public void store() throws LogdbbackupDAOException, ConnectionDAOException
	{

		this.getConnection();

		try
		{
			log.info("LogdbbackupDAO.store().PrepareSQL = " + LogdbbackupSQLStatement.UPDATE_LOGDBBACKUP);
			stmt = conn.prepareStatement(LogdbbackupSQLStatement.UPDATE_LOGDBBACKUP);

			stmt.setString(1, form.getBkbeginTime());
			stmt.setString(2, form.getBkendTime());
			stmt.setString(3, form.getBkfilenm());
			stmt.setString(4, form.getBkfilepath());
			stmt.setString(5, form.getBktype());
			stmt.setString(6, form.getOperid());
			stmt.setString(7, form.getUsername());
			stmt.setString(8, form.getExpstatus());
			// The ninth placeholder is the WHERE key and gets the same file name as position 3, so
			// rows are found by the name being written and bkfilenm keeps its value; if nothing
			// matches, no row changes and no error is raised.
			stmt.setString(9, form.getBkfilenm());
			stmt.executeUpdate();

		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.store()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogdbbackupSQLStatement.UPDATE_LOGDBBACKUP + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	public void remove() throws LogdbbackupDAOException, ConnectionDAOException
	{

		this.getConnection();

		try
		{
			StringBuffer condition = new StringBuffer();
			// DELETE_LOGDBBACKUP has no WHERE clause, so this condition is what limits the delete
			// to rows with the form's file name; the leading space separates it from the table
			// name.
			condition.append(" WHERE bkfilenm = ?");
			log.info("LogdbbackupDAO.remove().PrepareSQL = " + LogdbbackupSQLStatement.DELETE_LOGDBBACKUP
					+ condition.toString());
			stmt = conn.prepareStatement(LogdbbackupSQLStatement.DELETE_LOGDBBACKUP + condition.toString());
			stmt.setString(1, form.getBkfilenm());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.remove()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogdbbackupSQLStatement.DELETE_LOGDBBACKUP + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Goes through runQuerySql, so the select still passes through getQuerySQL with this DAO's
	 * form.
	 */
	public ArrayList getAllLogdbbackup() throws LogdbbackupDAOException, ConnectionDAOException
	{
		return this.runQuerySql(LogdbbackupSQLStatement.SELECT_ALL_LOGDBBACKUP);
	}

	/**
	 * id is bound to bkfilenm; each matching row becomes a new form, so the list is empty when
	 * nothing matches.
	 */
	public ArrayList getLogdbbackupById(String id) throws LogdbbackupDAOException, ConnectionDAOException
	{

		this.getConnection();

		ArrayList al = new ArrayList();

		try
		{
			log.info("LogdbbackupDAO.getLogdbbackupById().PrepareSQL = " + LogdbbackupSQLStatement.SELECT_LOGDBBACKUP_BYID);
			stmt = conn.prepareStatement(LogdbbackupSQLStatement.SELECT_LOGDBBACKUP_BYID);

			stmt.setString(1, id);
			result = stmt.executeQuery();

			while (result.next())
			{
				// This local form shadows the field, leaving the DAO's own form untouched.
				LogdbbackupForm form = new LogdbbackupForm();
				form.setBkbeginTime(result.getString("bkbegin_time"));
				form.setBkendTime(result.getString("bkend_time"));
				form.setBkfilenm(result.getString("bkfilenm"));
				form.setBkfilepath(result.getString("bkfilepath"));
				form.setBktype(result.getString("bktype"));
				form.setOperid(result.getString("operid"));
				form.setUsername(result.getString("username"));
				form.setExpstatus(result.getString("expstatus"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.getLogdbbackupByID(String id)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogdbbackupSQLStatement.SELECT_LOGDBBACKUP_BYID + "]\n" +
					"[异常分析] 当前SQL参数为:[" + id + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}

		return al;
	}

	/**
	 * condition is appended right after the table name, so it must start with a space and a clause
	 * such as WHERE or ORDER BY; an empty string returns all rows.
	 */
	public ArrayList getLogdbbackupByCond(String condition) throws LogdbbackupDAOException, ConnectionDAOException
	{
		return runQuerySql(LogdbbackupSQLStatement.SELECT_ALL_LOGDBBACKUP + condition);
	}

	/**
	 * 运行指定的查询语句;
	 * java.lang.String pQuerySql;
	 * java.util.ArrayList 返回结果值
	 */
	public ArrayList runQuerySql(java.lang.String pQuerySql) throws LogdbbackupDAOException, ConnectionDAOException
	{

		this.getConnection();

		ArrayList al = new ArrayList();

		// The text actually run is what getQuerySQL returns for pQuerySql and this DAO's form, so
		// it may differ from pQuerySql; the log and error message show that result.
		String querySQL = this.getQuerySQL(pQuerySql, this.form);

		try
		{
			log.info("LogdbbackupDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			// Columns are read by name, so any query given here must return all eight log_dbbackup
			// columns under these labels.
			while (result.next())
			{
				LogdbbackupForm form = new LogdbbackupForm();
				form.setBkbeginTime(result.getString("bkbegin_time"));
				form.setBkendTime(result.getString("bkend_time"));
				form.setBkfilenm(result.getString("bkfilenm"));
				form.setBkfilepath(result.getString("bkfilepath"));
				form.setBktype(result.getString("bktype"));
				form.setOperid(result.getString("operid"));
				form.setUsername(result.getString("username"));
				form.setExpstatus(result.getString("expstatus"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.runQuerySql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}

		return al;

	}

	/**
	 * Runs the given text with no bind values; the update count is not returned.
	 */
	public void runUpdateSql(java.lang.String pUpdateSql) throws LogdbbackupDAOException, ConnectionDAOException
	{

		this.getConnection();

		try
		{

			log.info("LogdbbackupDAO.runUpdateSql().PrepareSQL = " + pUpdateSql);
			stmt = conn.prepareStatement(pUpdateSql);
			stmt.executeUpdate();

		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.runUpdateSql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + pUpdateSql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}

	}

	/**
	 * Returns the first column of the count query as a string; if the query yields no row the
	 * result stays the empty string.
	 */
	public String getCountByCond(String condition) throws LogdbbackupDAOException, ConnectionDAOException
	{
		this.getConnection();
		String count = "";
		try
		{
			log.info("LogdbbackupDAO.getCountByCond().PrepareSQL = " + LogdbbackupSQLStatement.COUNT_ALL_LOGDBBACKUP + condition);
			stmt = conn.prepareStatement(LogdbbackupSQLStatement.COUNT_ALL_LOGDBBACKUP + condition);
			result = stmt.executeQuery();
			// The column name is taken from the statement metadata, so the count is read under
			// whatever label the database gives COUNT(1).
			rsmd = stmt.getMetaData();
			while (result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.getCountByCond(String condition)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogdbbackupSQLStatement.COUNT_ALL_LOGDBBACKUP + condition + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}

		return count;
	}

	/**
	 * Uses the SQL from the inherited getCountSQL; a null or empty text skips the query and
	 * returns "0".
	 */
	public String getCount() throws LogdbbackupDAOException, ConnectionDAOException
	{
		this.getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();

		if (countSQL != null && !countSQL.equals(""))
		{
			try
			{
				log.info("LogdbbackupDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next())
				{
					count = result.getString(rsmd.getColumnName(1));
				}
			}
			catch (SQLException se)
			{
				throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.getCount()时发生异常:\n" +
						"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
						"[异常分析] 异常信息为:" + se.toString());
			}
			finally
			{
				this.closeStatement();
				this.closeConnection();
			}
		}
		else
		{
			// No statement was opened on this path, so only the connection needs closing.
			this.closeConnection();
		}

		return count;
	}

	/* 对于简单查询, 返回的值为String类型的ArrayList. */
	public ArrayList simplexResult(java.lang.String pQuerySql) throws LogdbbackupDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("LogdbbackupDAO.simplexResult().PrepareSQL = " + pQuerySql);
			stmt = conn.prepareStatement(pQuerySql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next())
			{
				for (int i = 0; i < rsmd.getColumnCount(); i++)
				{
					al.add(result.getString(i + 1));
				}
			}
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.simplexResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + pQuerySql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}

		return al;
	}

	/**
	 * Returns one String array per row, filled by position, so the select's column order decides
	 * each array index.
	 */
	public ArrayList multiResult(java.lang.String pQuerySql) throws LogdbbackupDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("LogdbbackupDAO.multiResult().PrepareSQL = " + pQuerySql);
			stmt = conn.prepareStatement(pQuerySql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Read once before the loop, since every row of one result has the same width.
			int columnCount = rsmd.getColumnCount();
			while (result.next())
			{
				String bean[] = new String[columnCount];

				for (int i = 0; i < columnCount; i++)
				{
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.multiResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + pQuerySql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Builds a JDBC call with one placeholder per in and out parameter, binds the inputs, then
	 * reads the outputs as strings.
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws LogdbbackupDAOException, ConnectionDAOException
	{
		String outParams[] = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// For procedure p with two inputs and one output the text becomes "call p(?,?,?)"; with no
		// parameters the loop never runs and the text is just "call p", without parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++)
		{
			if (i == 0)
			{
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
			{
				prepareName.append(")");
			}
			else
			{
				prepareName.append(",");
			}
		}
		try
		{
			// Unlike the other methods, getConnection sits inside the try, so the finally block
			// also runs when it fails.
			this.getConnection();
			log.info("LogdbbackupDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++)
			{
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++)
			{
				// Outputs follow the inputs: with two inputs the first output is index 3. All are
				// registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++)
			{
				// A null output is returned as the empty string.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
			}
		}
		catch (SQLException se)
		{
			throw new LogdbbackupDAOException("[异常分析] 当调用LogdbbackupDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}

}
