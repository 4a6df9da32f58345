/*
 * Reads and writes rows of the BAS_CODE table, and reads the V_CODE view, for one CodeForm. Every
 * method follows the same cycle: it calls getConnection, prepares into the inherited stmt or cStmt
 * field, executes, and closes in a finally block. Any SQLException is wrapped in a
 * CodeDAOException that carries the SQL text. create, store and remove take their values from the
 * form given to the constructor. The query methods either map each view row into a new CodeForm or
 * return plain strings, string arrays or a count. callProcedure builds a call string with one
 * placeholder per parameter and returns the output values.
 */
package org.solvelor.application.epb.code.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeDAO extends AbstractDAO {

	/**
	 * Set once by the constructor. create, store and remove read their values from it, and
	 * runQuerySql hands it to the inherited getQuerySQL. The row-mapping loops in getCodeById and
	 * runQuerySql declare a local of the same name, so they never touch this field.
	 */
	private CodeForm form = null;

	/**
	 * Stores the form before the two inherited setup calls, either of which may throw
	 * ConnectionDAOException, in which case no CodeDAO is returned.
	 */
	public CodeDAO(CodeForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Trims, then strips exactly one pair of surrounding single quotes. " 'A1' " becomes "A1" and
	 * "''" becomes the empty string. A lone "'" is kept because it is shorter than two characters.
	 * Only the outer pair goes, so "''A''" gives "'A'".
	 */
	private static String unquote(String value) {
		String v = value.trim();
		if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
			v = v.substring(1, v.length() - 1);
		}
		return v;
	}

	/**
	 * 
	 * 新建BAS_CODE数据库表中的一条数据
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public synchronized void create() throws CodeDAOException,ConnectionDAOException {
		// The inherited stmt and conn fields are reused from call to call; each method sets them
		// here and releases them in its finally block. create alone is synchronized on the
		// instance.
		getConnection();
		try {
			log.info("CodeDAO.create().PrepareSQL = INSERT INTO BAS_CODE (category_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			String sql = "INSERT INTO BAS_CODE (category_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value" +
					") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			
			stmt = conn.prepareStatement(sql);
			// Parameter positions follow the column list one to one, from category_id at 1 to
			// value at 17, and code_id is not among the columns written. Every value is bound as a
			// string, including crttime, enabled and sequence, so any type conversion is left to
			// the database.
			stmt.setString(1, form.getCategoryId());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getCrtoperid());
			stmt.setString(4, form.getCrtopernm());
			stmt.setString(5, form.getCrtopersessid());
			stmt.setString(6, form.getCrttime());
			stmt.setString(7, form.getEnabled());
			stmt.setString(8, form.getFavorite());
			stmt.setString(9, form.getLstchgoperid());
			stmt.setString(10, form.getLstchgopernm());
			stmt.setString(11, form.getLstchgopersessid());
			stmt.setString(12, form.getLstchgtime());
			stmt.setString(13, form.getName());
			stmt.setString(14, form.getPCodeId());
			stmt.setString(15, form.getSequence());
			stmt.setString(16, form.getTreePath());
			stmt.setString(17, form.getValue());
			// The affected row count is not inspected, so the only failure signal is a
			// SQLException.
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The message includes form.toString() so the failing values are visible. The finally
			// block still closes the statement and the connection before the exception leaves.
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[INSERT INTO BAS_CODE (category_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value" +
					") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 
	 * 更新BAS_CODE数据库表中的一条数据
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public void store() throws CodeDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info("CodeDAO.store().PrepareSQL = UPDATE BAS_CODE SET category_id = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,favorite = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,name = ? ,p_codeid = ? ,sequence = ? ,treePath = ? ,value = ? WHERE code_id = ? ");
			String sql = "UPDATE BAS_CODE SET category_id = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,favorite = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,name = ? ,p_codeid = ? ,sequence = ? ,treePath = ? ,value = ? WHERE code_id = ? ";
			stmt = conn.prepareStatement(sql);
			// Binds the same 17 values in the same order as create, including the crt fields, so
			// every listed column of the matching row is overwritten.
			stmt.setString(1, form.getCategoryId());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getCrtoperid());
			stmt.setString(4, form.getCrtopernm());
			stmt.setString(5, form.getCrtopersessid());
			stmt.setString(6, form.getCrttime());
			stmt.setString(7, form.getEnabled());
			stmt.setString(8, form.getFavorite());
			stmt.setString(9, form.getLstchgoperid());
			stmt.setString(10, form.getLstchgopernm());
			stmt.setString(11, form.getLstchgopersessid());
			stmt.setString(12, form.getLstchgtime());
			stmt.setString(13, form.getName());
			stmt.setString(14, form.getPCodeId());
			stmt.setString(15, form.getSequence());
			stmt.setString(16, form.getTreePath());
			stmt.setString(17, form.getValue());
			// code_id is the 18th parameter, in the WHERE clause. If no row has that id, nothing
			// changes and no exception is raised.
			stmt.setString(18, form.getCodeId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[UPDATE BAS_CODE SET category_id = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,favorite = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,name = ? ,p_codeid = ? ,sequence = ? ,treePath = ? ,value = ? WHERE code_id = ? ]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 
	 * 删除BAS_CODE数据库表中的一条数据
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public void remove() throws CodeDAOException,ConnectionDAOException {
		getConnection();
		try {
			// String.valueOf turns a null id into the text "null", which is then bound as the
			// single value. Splitting on commas lets one call delete several rows. For example,
			// "'A1', 'A2'" splits into "'A1'" and " 'A2'", which builds " WHERE code_id IN (?,?)",
			// and unquote then binds A1 and A2.
			String[] codeIds = String.valueOf(form.getCodeId()).split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" code_id IN (");
			// Adds one placeholder per split part, with a comma before every part after the first,
			// so the count matches the binding loop below.
			for (int i = 0; i < codeIds.length; i++) {
				if (i > 0) condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log.info("CodeDAO.remove().PrepareSQL = DELETE FROM BAS_CODE"
					+ condition.toString());
			String sql = "DELETE FROM BAS_CODE" + condition.toString();
			stmt = conn.prepareStatement(sql);
			for (int i = 0; i < codeIds.length; i++) {
				// JDBC positions start at 1, hence i + 1.
				stmt.setString(i + 1, unquote(codeIds[i]));
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CodeDAOException(
					"[异常分析] 当调用CodeDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[DELETE FROM BAS_CODE]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

 
	/**
	 * 
	 * 获取BAS_CODE数据库表中的全部数据
	 * @return ArrayList
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public ArrayList getAllCode() throws CodeDAOException,ConnectionDAOException {
		// Selects the 27 columns that the mapping loop in runQuerySql reads by name, so this list
		// and that loop must name the same columns.
		return runQuerySql("SELECT V_CODE.category_id,V_CODE.code_id,V_CODE.comm," +
				"V_CODE.crtoperid,V_CODE.crtopernm,V_CODE.crtopersessid,V_CODE.crttime," +
				"V_CODE.enabled,V_CODE.favorite,V_CODE.lstchgoperid,V_CODE.lstchgopernm," +
				"V_CODE.lstchgopersessid,V_CODE.lstchgtime,V_CODE.name,V_CODE.p_codeid," +
				"V_CODE.sequence,V_CODE.treePath,V_CODE.value,V_CODE.category_Type_Name," +
				"V_CODE.enabled_Name,V_CODE.category_Name,V_CODE.category_Type," +
				"V_CODE.category_cd,V_CODE.category_kind," +
				"V_CODE.favorite_Name,V_CODE.p_Name,V_CODE.P_value FROM V_CODE");
	}

	/**
	 * 
	 * 根据ID获取BAS_CODE数据库表中的一条数据
	 * @return ArrayList
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public ArrayList getCodeById(String id) throws CodeDAOException,ConnectionDAOException {
		// Unlike runQuerySql, the id is bound as a parameter and the SQL is not passed through
		// getQuerySQL. The result is a list: empty when no row has that code_id, otherwise one
		// entry per matching row.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CodeDAO.getCodeById().PrepareSQL = SELECT category_id,code_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value,category_Type_Name,enabled_Name,category_Name,category_Type,category_cd,category_kind,favorite_Name,p_Name,P_value FROM V_CODE WHERE code_id = ? ");
			String sql = "SELECT category_id,code_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value,category_Type_Name,enabled_Name,category_Name,category_Type,category_cd,category_kind,favorite_Name,p_Name,P_value FROM V_CODE WHERE code_id = ? ";
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				// A fresh CodeForm is built per row. Columns are read by label, so each name must
				// appear in the select list above, including the columns that create's insert list
				// does not have.
				CodeForm form = new CodeForm();
				form.setCategoryId(result.getString("category_id"));
				form.setComm(result.getString("comm"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setFavorite(result.getString("favorite"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setName(result.getString("name"));
				form.setPCodeId(result.getString("p_codeid"));
				form.setSequence(result.getString("sequence"));
				form.setTreePath(result.getString("treePath"));
				form.setValue(result.getString("value"));
				form.setCodeId(result.getString("code_id"));
				form.setCategoryTypeName(result.getString("category_Type_Name"));
				form.setEnabledName(result.getString("enabled_Name"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryCode(result.getString("category_cd"));
				form.setCategoryKind(result.getString("category_kind"));
				form.setFavoriteName(result.getString("favorite_Name"));
				form.setPName(result.getString("p_Name"));
				form.setPValue(result.getString("P_value"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CodeDAOException(
					"[异常分析] 当调用CodeDAO.getCodeByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT category_id,code_id,comm,crtoperid,crtopernm,crtopersessid,crttime,enabled,favorite,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,name,p_codeid,sequence,treePath,value,category_Type_Name,enabled_Name,category_Name,category_Type,category_cd,category_kind,favorite_Name,p_Name,P_value FROM V_CODE WHERE code_id = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// The result set, statement and connection are closed in that order, also when the
			// query throws.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 
	 * 根据条件获取BAS_CODE数据库表中的一条或多条数据
	 * @return ArrayList
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public ArrayList getCodeByCond(String condition) throws CodeDAOException,ConnectionDAOException {
		// condition is appended directly after "FROM V_CODE" with no separator, so it must begin
		// with a space, as in " WHERE ...". An empty condition selects every row, as getAllCode
		// does.
		return runQuerySql("SELECT V_CODE.category_id,V_CODE.code_id,V_CODE.comm," +
				"V_CODE.crtoperid,V_CODE.crtopernm,V_CODE.crtopersessid,V_CODE.crttime," +
				"V_CODE.enabled,V_CODE.favorite,V_CODE.lstchgoperid,V_CODE.lstchgopernm," +
				"V_CODE.lstchgopersessid,V_CODE.lstchgtime,V_CODE.name,V_CODE.p_codeid," +
				"V_CODE.sequence,V_CODE.treePath,V_CODE.value,V_CODE.category_Type_Name," +
				"V_CODE.enabled_Name,V_CODE.category_Name,V_CODE.category_Type," +
				"V_CODE.category_cd,V_CODE.category_kind," +
				"V_CODE.favorite_Name,V_CODE.p_Name,V_CODE.P_value FROM V_CODE" + condition);
	}

	/**
	 * 
	 * 根据SQL查询语句和参数条件获取BAS_CODE数据库表中的一条或多条数据
	 * @return ArrayList
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws CodeDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The caller's SQL is first passed with the form field to the inherited getQuerySQL. The
		// text it returns is what gets prepared, logged and reported on failure, and it runs with
		// no parameters bound.
		String querySQL = getQuerySQL(sql, this.form);
		try {
			log.info("CodeDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				CodeForm form = new CodeForm();
				form.setCategoryId(result.getString("category_id"));
				form.setComm(result.getString("comm"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEnabled(result.getString("enabled"));
				form.setFavorite(result.getString("favorite"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setName(result.getString("name"));
				form.setPCodeId(result.getString("p_codeid"));
				form.setSequence(result.getString("sequence"));
				form.setTreePath(result.getString("treePath"));
				form.setValue(result.getString("value"));
				form.setCodeId(result.getString("code_id"));
				form.setCategoryTypeName(result.getString("category_Type_Name"));
				form.setEnabledName(result.getString("enabled_Name"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryCode(result.getString("category_cd"));
				form.setCategoryKind(result.getString("category_kind"));
				form.setFavoriteName(result.getString("favorite_Name"));
				form.setPName(result.getString("p_Name"));
				form.setPValue(result.getString("P_value"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CodeDAOException(
					"[异常分析] 当调用CodeDAO.runQuerySql(String sql)时发生异常:\n"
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
	 * 
	 * 根据SQL更新语句和参数条件操作BAS_CODE数据库表中的一条或多条数据
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws CodeDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info("CodeDAO.runUpdateSql().PrepareSQL = " + sql);
			// The SQL runs as given, with no parameters bound and the affected row count
			// discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CodeDAOException(
					"[异常分析] 当调用CodeDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 
	 * 根据条件获取BAS_CODE数据库表中数据的count
	 * @return String
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws CodeDAOException,ConnectionDAOException {
		getConnection();
		// Starts as the empty string, so a count query that yields no row gives "" rather than
		// "0". condition follows V_CODE without a separator, as in getCodeByCond.
		String count = "";
		try {
			log.info("CodeDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM V_CODE"
					+ condition);
			String sql = "SELECT COUNT(1) FROM V_CODE" + condition;
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();

			// The value is read by the label the driver reports for column 1, so it does not
			// depend on how the database names COUNT(1). The loop keeps the last row's value.
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new CodeDAOException(
					"[异常分析] 当调用CodeDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM V_CODE"
							+ condition + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 
	 * count方法，以FORM为条件查询COUNT
	 * @return String
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public String getCount() throws CodeDAOException,ConnectionDAOException {
		getConnection();
		// Defaults to "0". When the inherited getCountSQL yields null or an empty string, the
		// connection opened above is closed and "0" is returned without running any query.
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL == null || countSQL.equals("")) {
			closeConnection();
			return count;
		}
		try {
			log.info("CodeDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();

			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new CodeDAOException(
					"[异常分析] 当调用CodeDAO.getCount()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 
	 * 简单查询
	 * @return ArrayList
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws CodeDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CodeDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// All rows are flattened into one list in row-major order. Two rows of three
				// columns give six strings, with the second row's first value at index 3.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 
	 * 多字段查询，适用于关联表
	 * @return ArrayList
	 * @throws CodeDAOException,ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws CodeDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CodeDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				// Unlike simplexResult, each row stays a separate String[] of columnCount entries
				// in select order, so two rows of three columns give a list of two arrays.
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/** 调用存储过程 **/
	public String[] callProcedure(String procedureName,String[]  inParams,int outParamsLength) throws CodeDAOException,ConnectionDAOException {
		
		// Sized by outParamsLength, so a zero length returns an empty array after the call.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Adds one placeholder per input and output parameter. Two inputs and one output give
		// "call name(?,?,?)". With no parameters at all the loop never runs, and the text is "call
		// name" without parentheses.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if(i==0) prepareName.append("(");
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1) prepareName.append(")");
			else
				prepareName.append(",");
		}
		try{
			// getConnection sits inside the try here, unlike in the other methods, so the finally
			// block also runs when opening the connection throws.
			getConnection();
			log.info("CodeDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());   		 
			  
			// Inputs take positions 1 to inParams.length and outputs follow them. Each output is
			// registered as VARCHAR before execute so that its value can be read back afterwards.
			for(int i=0;i<inParams.length;i++)
				cStmt.setString(i+1,inParams[i]);
			for(int i=0;i<outParamsLength;i++)
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			
			cStmt.execute();
			
			// Output values are read from the same positions. A SQL NULL becomes the empty string,
			// so the returned array never holds null.
			for(int i=0;i<outParamsLength;i++)
				outParams[i] = cStmt.getString(inParams.length+i+1) == null ? "" : cStmt.getString(inParams.length+i+1);
		} catch (SQLException se) {
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
