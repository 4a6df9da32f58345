/*
 * Reads and writes hisssotoken rows over JDBC, with SQL text from HisssotokenSQLStatement and the
 * connection, statements, result set and log inherited from AbstractDAO. The form given to the
 * constructor supplies the eight values bound by create and store and the token list that remove
 * parses, and it is passed with queries to getQuerySQL. Methods that run SQL open a connection
 * with getConnection and close it before returning. SQLException is rethrown as
 * HisssotokenDAOException carrying the SQL text and, for writes, form.toString(). Results come
 * back as lists of forms, flat string lists or per-row string arrays, depending on the method.
 */
package org.solvelor.application.epb.hisssotoken.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class HisssotokenDAO extends AbstractDAO{
	/**
	 * Held for the object's lifetime. getHisssotokenById and runQuerySql build rows into locals of
	 * the same name, so query results never replace this field.
	 */
	private HisssotokenForm form = null;

	public HisssotokenDAO(HisssotokenForm form)throws ConnectionDAOException
	{
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Binds accid, begintime, endtime, endtype, planendtime, sessionid, token and tokenid at
	 * positions 1 to 8, and this order must match the placeholders in INSERT_HISSSOTOKEN. Because
	 * it is synchronized, concurrent create calls on one instance run one after another.
	 */
	public synchronized void create() throws HisssotokenDAOException,
			ConnectionDAOException {
		getConnection();

		try {
			log.info("HisssotokenDAO.create().PrepareSQL = "
					+ HisssotokenSQLStatement.INSERT_HISSSOTOKEN);
			stmt = conn
					.prepareStatement(HisssotokenSQLStatement.INSERT_HISSSOTOKEN);// 逐个的对字段赋值
			stmt.setString(1, form.getAccid());
			stmt.setString(2, form.getBegintime());
			stmt.setString(3, form.getEndtime());
			stmt.setString(4, form.getEndtype());
			stmt.setString(5, form.getPlanendtime());
			stmt.setString(6, form.getSessionid());
			stmt.setString(7, form.getToken());
			stmt.setString(8, form.getTokenid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new HisssotokenDAOException(
					"[异常分析] 当调用HisssotokenDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ HisssotokenSQLStatement.INSERT_HISSSOTOKEN
							+ "]\n[异常分析] 当前SQL参数为:["
							+ "\n"
							+ form.toString()+"]\n[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}//create()

	public void store() throws HisssotokenDAOException, ConnectionDAOException {
		getConnection();

		try {
			log.info("HisssotokenDAO.store().PrepareSQL = "
					+ HisssotokenSQLStatement.UPDATE_HISSSOTOKEN);
			stmt = conn
					.prepareStatement(HisssotokenSQLStatement.UPDATE_HISSSOTOKEN);
			// 逐个的对字段赋值,最后一个参数为按token定位的条件
			stmt.setString(1, form.getAccid());
			stmt.setString(2, form.getBegintime());
			stmt.setString(3, form.getEndtime());
			stmt.setString(4, form.getEndtype());
			stmt.setString(5, form.getPlanendtime());
			stmt.setString(6, form.getSessionid());
			stmt.setString(7, form.getToken());
			stmt.setString(8, form.getTokenid());
			// The same token value fills both position 7 and position 9.
			stmt.setString(9, form.getToken());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new HisssotokenDAOException(
					"[异常分析] 当调用HisssotokenDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ HisssotokenSQLStatement.UPDATE_HISSSOTOKEN
							+ "]\n[异常分析] 当前SQL参数为:["
							+ "\n"
							+ form.toString()+"]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}// try end
	}//store()

	public void remove() throws HisssotokenDAOException, ConnectionDAOException {
		getConnection();

		try {
			StringBuffer condition = new StringBuffer();
			// Unlike a plain split, this honours single quotes, so a quoted token may contain
			// commas.
			ArrayList tokens = splitTokenList(form.getToken());

			condition.append(" WHERE");
			condition.append(" token IN (");
			for (int i = 0; i < tokens.size(); i++) {// 按主键删除一条或多条信息
				if (i > 0)
					condition.append(",");
				// The placeholder count equals tokens.size(), which is at least one, so the IN
				// list is never empty.
				condition.append("?");
			}
			condition.append(")");
			log.info("HisssotokenDAO.remove().PrepareSQL = "
					+ HisssotokenSQLStatement.DELETE_HISSSOTOKEN
					+ condition.toString());
			stmt = conn
					.prepareStatement(HisssotokenSQLStatement.DELETE_HISSSOTOKEN
							+ condition.toString());
			for (int i = 0; i < tokens.size(); i++) {
				// A null token field yields a one-entry list holding null, and that null entry is
				// what gets bound here.
				stmt.setString(i + 1, (String) tokens.get(i));
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message shows DELETE_HISSSOTOKEN without the IN clause, and it shows the raw
			// token text from the form rather than the split values.
			throw new HisssotokenDAOException(
					"[异常分析] 当调用HisssotokenDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
							+ HisssotokenSQLStatement.DELETE_HISSSOTOKEN
							+ "]\n[异常分析] 当前SQL参数为:[" + "\n"+form.toString()+"]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}//try end
	}//remove()

	/**
	 * Parses a comma-separated list in which single quotes group text and a doubled quote inside
	 * quotes stands for one quote. Outside quotes whitespace is dropped; inside quotes it is kept.
	 * Example: a, 'b,c' ,'d''e' gives [a, b,c, d'e]. A null list gives a one-entry list holding
	 * null, and an empty string gives one empty value.
	 */
	private static ArrayList splitTokenList(String list) {
		ArrayList values = new ArrayList();
		if (list == null) {
			values.add(null);
			return values;
		}
		StringBuffer current = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < list.length(); i++) {
			char c = list.charAt(i);
			if (c == '\'') {
				// Inside quotes, two quotes in a row add one literal quote, and i++ skips the
				// second. Any other quote opens or closes quoting, so '' outside quotes adds
				// nothing.
				if (quoted && i + 1 < list.length() && list.charAt(i + 1) == '\'') {
					current.append('\'');
					i++;
				} else {
					quoted = !quoted;
				}
			} else if (c == ',' && !quoted) {
				values.add(current.toString());
				current.setLength(0);
			} else if (quoted || !Character.isWhitespace(c)) {
				current.append(c);
			}
		}
		// The last value is always added, so n unquoted commas give n+1 values, including an empty
		// one after a trailing comma. An unclosed quote keeps the rest of the text as part of the
		// last value.
		values.add(current.toString());
		return values;
	}

	public ArrayList getAllHisssotoken() throws HisssotokenDAOException,
			ConnectionDAOException {
		return runQuerySql(HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN);
	}//getAllHisssotoken()

	/**
	 * Binds id to the one placeholder of SELECT_HISSSOTOKEN_BYID. The list is empty, not null,
	 * when nothing matches.
	 */
	public ArrayList getHisssotokenById(String id) throws HisssotokenDAOException,
			ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		try {
			log.info("HisssotokenDAO.getHisssotokenById().PrepareSQL = "
					+ HisssotokenSQLStatement.SELECT_HISSSOTOKEN_BYID);
			stmt = conn
					.prepareStatement(HisssotokenSQLStatement.SELECT_HISSSOTOKEN_BYID);
			stmt.setString(1, id);//根据主键，返回一条值信息
			result = stmt.executeQuery();
			while (result.next()) {
				HisssotokenForm form = new HisssotokenForm();
				// 由数据库字段的值构造出VO对象。
				form.setAccid(result.getString("accid"));
				form.setBegintime(result.getString("begintime"));
				form.setEndtime(result.getString("endtime"));
				form.setEndtype(result.getString("endtype"));
				form.setPlanendtime(result.getString("planendtime"));
				form.setSessionid(result.getString("sessionid"));
				form.setToken(result.getString("token"));
				form.setTokenid(result.getString("tokenid"));
				al.add(form);
			}//while
		} catch (SQLException se) {
			throw new HisssotokenDAOException(
					"[异常分析] 当调用HisssotokenDAO.getHisssotokenByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
							+ HisssotokenSQLStatement.SELECT_HISSSOTOKEN_BYID
							+ "]\n[异常分析] 当前SQL参数为:[" + id
							+ "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}//try end
		return al;
	}//getHisssotokenById()

	public ArrayList getHisssotokenByCond(String condition)throws HisssotokenDAOException, ConnectionDAOException {
		// condition is appended right after the SELECT text, so it must start with a space and
		// carry its own WHERE or ORDER BY.
		return runQuerySql(HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN +condition);
	}//getHisssotokenByCond()

	//传入查询句柄,可以根据不同的表名传入不同的查询语句，返回ArrayList对象
	public ArrayList runQuerySql(String sql)throws HisssotokenDAOException, ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		// The text actually run, logged and reported on failure is what getQuerySQL returns for
		// sql and this form, not sql itself.
		String querySQL = this.getQuerySQL(sql,form);
		try {
			log.info("HisssotokenDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while (result.next()) {
				// Every row must supply the eight columns read below. If one is missing, getString
				// throws SQLException, which is rethrown with the query text.
				HisssotokenForm form = new HisssotokenForm();
				// 由数据库字段的值构造出VO对象。
				form.setAccid(result.getString("accid"));
				form.setBegintime(result.getString("begintime"));
				form.setEndtime(result.getString("endtime"));
				form.setEndtype(result.getString("endtype"));
				form.setPlanendtime(result.getString("planendtime"));
				form.setSessionid(result.getString("sessionid"));
				form.setToken(result.getString("token"));
				form.setTokenid(result.getString("tokenid"));
				al.add(form);
			}//while
		} catch (SQLException se) {
			throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ querySQL + "]\n[异常分析] 异常信息为:"+ se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}//try end
		return al;
	}//runQuerySql()

	/**
	 * Runs sql unchanged, bypassing getQuerySQL, and ignores the update count.
	 */
	public void runUpdateSql(String sql) throws HisssotokenDAOException,ConnectionDAOException {
		getConnection();

		try {
			log.info("HisssotokenDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}//runUpdateSql

	public String getCountByCond(String condition)throws HisssotokenDAOException, ConnectionDAOException
	{
		getConnection();

		String count = "";
		try {
			log.info("HisssotokenDAO.getCountByCond().PrepareSQL = "+ HisssotokenSQLStatement.COUNT_ALL_HISSSOTOKEN +condition);
			stmt = conn.prepareStatement(HisssotokenSQLStatement.COUNT_ALL_HISSSOTOKEN +condition);

			result = stmt.executeQuery();

			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Reads the first column by the name given in the statement metadata. With several
				// rows the last one wins, and with none the empty string is returned.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+ HisssotokenSQLStatement.COUNT_ALL_HISSSOTOKEN + condition + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}//try end
		return count;
	}//getCountByCond

	//根据当前的计数语句取记录总数，返回String对象
	public String getCount()throws HisssotokenDAOException, ConnectionDAOException
	{
		getConnection();

		String count = "0";
		String countSQL = this.getCountSQL();
		if(countSQL==null||countSQL.equals("")){
			//如果根据sql取不到count,那么先不进行处理
			closeConnection();
		}
		else{
			try {
				log.info("HisssotokenDAO.getCount().PrepareSQL = "+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+ countSQL + "]\n[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}//try end
		}
		return count;
	}//getCount

	public ArrayList simplexResult(String sql) throws HisssotokenDAOException,ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		try {
			log.info("HisssotokenDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// All columns of all rows go into one flat list in row order, so row boundaries
				// are lost. multiResult keeps them.
				for (int i = 0; i < rsmd.getColumnCount(); i++)
					al.add(result.getString(i + 1));
			}//while end
		} catch (SQLException se) {
			throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}//try end
		return al;
	}//simplexResult

	public ArrayList multiResult(String sql) throws HisssotokenDAOException,ConnectionDAOException {
		getConnection();

		ArrayList al = new ArrayList();
		try {
			log.info("HisssotokenDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// A new array is made for each row, sized from the column count read once: 2 rows
				// of 3 columns give a list of 2 arrays of length 3.
				String bean[] = new String[columnCount];
				for (int i = 0; i < columnCount; i++)
					bean[i] = result.getString(i + 1);
				al.add(bean);
			}//while end
		} catch (SQLException se) {
			throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}//try end
		return al;
	}//multiResult end

	public String[] callProcedure(String procedureName, String inParams[],int outParamsLength)throws HisssotokenDAOException, ConnectionDAOException {
		String outParams[] = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Writes one placeholder per in and out parameter: 1 in and 2 out give call proc(?,?,?).
		// With zero of both, no parentheses are written.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == (inParams.length + outParamsLength) - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}
		try {
			getConnection();
			log.info("HisssotokenDAO.callProcedure().PrepareCall = "+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}//for
			for (int i = 0; i < outParamsLength; i++) {
				// 12 is the value of java.sql.Types.VARCHAR, so out values are registered as
				// strings at the positions after the in parameters.
				cStmt.registerOutParameter(inParams.length + i + 1, 12);
			}//for
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value is returned as an empty string, so callers never see null
				// entries.
				outParams[i] = cStmt.getString(inParams.length + i + 1) != null ? cStmt.getString(inParams.length + i + 1) : "";
			}//for
		} catch (SQLException se) {
			throw new HisssotokenDAOException("[异常分析] 当调用HisssotokenDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}//try end
		return outParams;
	}//callProcedure end
}//class end
