/*
 * Runs database work for single-series chart records, the name and cnt columns of
 * APP_SINGLESERIESCHART, on behalf of the form given at construction. Each method that runs SQL
 * takes a connection with getConnection(), prepares a statement on the inherited conn, and closes
 * statement and connection in a finally block. The inherited stmt, result, rsmd and cStmt fields
 * therefore hold one call's state at a time. Write methods bind values from the stored form, while
 * query methods build a fresh form per row and return them in an ArrayList. Each SQLException is
 * rethrown as SingleSeriesChartDAOException with the SQL text and its parameters.
 */
package org.solvelor.application.epb.singleserieschart.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.singleserieschart.bean.SingleSeriesChartForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SingleSeriesChartDAO extends AbstractDAO {

	/**
	 * Source of the bound values for create, store and remove, and the form handed to getQuerySQL
	 * in runQuerySql; the query loops declare their own local form, so results never replace it.
	 */
	private SingleSeriesChartForm form = null;

	/**
	 * The form is stored before the inherited getInstance and getLogInstance run; a
	 * ConnectionDAOException from either aborts construction.
	 */
	public SingleSeriesChartDAO(SingleSeriesChartForm form)
			throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Only this method is synchronized, so only inserts are serialized per instance; name binds to
	 * the first placeholder and cnt to the second.
	 */
	public synchronized void create() throws SingleSeriesChartDAOException,
			ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();

		try {
			log
					.info("SingleSeriesChartDAO.create().PrepareSQL = INSERT INTO APP_SINGLESERIESCHART (name,cnt) VALUES (?,?)");
			stmt = conn
					.prepareStatement(SingleSeriesChartSQLStatement.INSERT_SINGLESERIESCHART);

			stmt.setString(1, form.getName());
			stmt.setString(2, form.getCnt());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ SingleSeriesChartSQLStatement.INSERT_SINGLESERIESCHART
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			/** 释放连接. */
			closeStatement();
			// Runs whether or not the insert failed, so closeConnection is reached even while the
			// wrapped exception propagates.
			closeConnection();
		}
	}

	/**
	 * The name is bound twice: as the new value at parameter 1 and again at parameter 3, the
	 * placeholder after WHERE in the logged text, with cnt at parameter 2. Since the new name is
	 * also the filter, this cannot rename a row.
	 */
	public void store() throws SingleSeriesChartDAOException,
			ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();

		try {
			log
					.info("SingleSeriesChartDAO.store().PrepareSQL = UPDATE APP_SINGLESERIESCHART SET name = ? ,cnt = ? WHERE ");
			stmt = conn
					.prepareStatement(SingleSeriesChartSQLStatement.UPDATE_SINGLESERIESCHART);

			stmt.setString(1, form.getName());
			stmt.setString(2, form.getCnt());
			stmt.setString(3, form.getName());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ SingleSeriesChartSQLStatement.UPDATE_SINGLESERIESCHART
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			/** 释放连接. */
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * The form's name is the only bound parameter, the one after WHERE.
	 */
	public void remove() throws SingleSeriesChartDAOException,
			ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();

		try {
			log
					.info("SingleSeriesChartDAO.remove().PrepareSQL = DELETE FROM APP_SINGLESERIESCHART WHERE ");
			stmt = conn
					.prepareStatement(SingleSeriesChartSQLStatement.DELETE_SINGLESERIESCHART);
			stmt.setString(1, form.getName());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ SingleSeriesChartSQLStatement.DELETE_SINGLESERIESCHART
							+ "]\n" + "[异常分析] 当前SQL参数为:[\n"
							+ form.toString() + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			/** 释放连接. */
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Goes through runQuerySql, so the select text is still rewritten by getQuerySQL with the
	 * stored form.
	 */
	public ArrayList getAllSingleSeriesChart()
			throws SingleSeriesChartDAOException, ConnectionDAOException {
		return runQuerySql(SingleSeriesChartSQLStatement.SELECT_ALL_SINGLESERIESCHART);
	}

	/**
	 * The id is the single bound parameter; every matching row is added, so the list is empty when
	 * nothing matches.
	 */
	public ArrayList getSingleSeriesChartById(String id)
			throws SingleSeriesChartDAOException, ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();
		ArrayList al = new ArrayList();

		try {
			log
					.info("SingleSeriesChartDAO.getSingleSeriesChartById().PrepareSQL = SELECT name,cnt FROM APP_SINGLESERIESCHART WHERE ");
			stmt = conn
					.prepareStatement(SingleSeriesChartSQLStatement.SELECT_SINGLESERIESCHART_BYID);

			stmt.setString(1, id);

			result = stmt.executeQuery();
			while (result.next()) {
				SingleSeriesChartForm form = new SingleSeriesChartForm();
				form.setName(result.getString("name"));
				form.setCnt(result.getString("cnt"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.getSingleSeriesChartByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ SingleSeriesChartSQLStatement.SELECT_SINGLESERIESCHART_BYID
							+ "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			/** 释放连接. */
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Nothing is inserted between the select text and condition, so condition carries its own
	 * separator and keyword, e.g. " WHERE name = 'a'"; the joined text then goes through
	 * getQuerySQL.
	 */
	public ArrayList getSingleSeriesChartByCond(String condition)
			throws SingleSeriesChartDAOException, ConnectionDAOException {
		return runQuerySql(SingleSeriesChartSQLStatement.SELECT_ALL_SINGLESERIESCHART
				+ condition);
	}

	/**
	 * The statement has no bound parameters, so every value must already be in the text
	 * getQuerySQL returns; each row's name and cnt columns go into a new form.
	 */
	public ArrayList runQuerySql(String sql) throws SingleSeriesChartDAOException,
			ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();
		ArrayList al = new ArrayList();
		//根据当前form生成实际执行的查询语句
		String querySQL = getQuerySQL(sql,form);
		try {
			log.info("SingleSeriesChartDAO.runQuerySql().PrepareSQL = "
					+ querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				SingleSeriesChartForm form = new SingleSeriesChartForm();
				form.setName(result.getString("name"));
				form.setCnt(result.getString("cnt"));
				al.add(form);
			}
		} catch (SQLException se) {
			// Reports querySQL, the rewritten text, rather than the sql argument.
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			/** 释放连接. */
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs the text exactly as given, with no getQuerySQL rewrite and no parameters; the
	 * affected-row count is discarded.
	 */
	public void runUpdateSql(String sql) throws SingleSeriesChartDAOException,
			ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();

		try {
			log.info("SingleSeriesChartDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			/** 释放连接. */
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Appends condition raw, as getSingleSeriesChartByCond does. Returns "" if no row comes back,
	 * otherwise the count as text.
	 */
	public String getCountByCond(String condition)
			throws SingleSeriesChartDAOException, ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();
		String count = "";
		try {
			log
					.info("SingleSeriesChartDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM APP_SINGLESERIESCHART"
							+ condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM APP_SINGLESERIESCHART"
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The column is read by the name the metadata reports for column 1.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM APP_SINGLESERIESCHART"
							+ condition + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			/** 释放连接. */
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * The SQL comes from getCountSQL. When it is null or empty no query runs and "0" is returned.
	 */
	public String getCount() throws SingleSeriesChartDAOException,
			ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL != null && !countSQL.equals("")){
			try {
				log.info("SingleSeriesChartDAO.getCount().PrepareSQL = "
						+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new SingleSeriesChartDAOException(
						"[异常分析] 当调用SingleSeriesChartDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL
								+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
			} finally {
				/** 释放连接. */
				closeStatement();
				closeConnection();
			}
		} else {
			// The connection was opened before the check, so it is closed here even though no
			// statement was made.
			closeConnection();
		}
		return count;
	}

	/**
	 * Flattens all rows into one list, row by row and then column by column. A 2-row, 3-column
	 * result gives 6 entries, row 1 at indexes 0–2 and row 2 at 3–5.
	 */
	public ArrayList simplexResult(String sql)
			throws SingleSeriesChartDAOException, ConnectionDAOException {
		/** 得到连接池的一个连接. */
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("SingleSeriesChartDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					// JDBC columns are 1-based, hence i + 1.
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			/** 释放连接. */
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 调用存储过程，返回输出参数（null以空串代替）
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws
	SingleSeriesChartDAOException, ConnectionDAOException {
		// Allocated before any database work, so a negative outParamsLength throws
		// NegativeArraySizeException before a connection is taken.
		String[] outParams = new String[outParamsLength]; 
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");			
		prepareName.append(procedureName);
		
		// One placeholder per input and output. Procedure P with 2 inputs and 1 output gives "call
		// P(?,?,?)"; with none at all the loop is skipped and the text stays "call P" with no
		// parentheses.
		for(int i=0;i<inParams.length+outParamsLength;i++){
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		
		try {
			// Unlike the other methods, the connection is taken inside try, so the finally block
			// also runs if getConnection fails.
			getConnection();
			
			log.info("SingleSeriesChartDAO.callProcedure().PrepareCall = "+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			
			// Inputs occupy positions 1 to inParams.length, in array order.
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Outputs follow the inputs and are registered as VARCHAR. With 2 inputs the first
				// output sits at position 3.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}
			cStmt.execute();
			
			for(int i=0;i<outParamsLength;i++){
				// Reads from the same positions used at registration.
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}
		} catch (SQLException se) {
			throw new SingleSeriesChartDAOException(
					"[异常分析] 当调用SingleSeriesChartDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// This path uses cStmt, not stmt, so the callable statement is what gets closed.
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}	
		
}
