/*
 * Reads and writes data property records over JDBC. create, store and remove change
 * ADM_INFOSTRDTL_DATAPROP using statement text from DatapropSQLStatement and values from the form
 * given to the constructor. runQuerySql and getDatapropById map V_ADM_INFOSTRDTL_DATAPROP rows to
 * new DatapropForm objects, while the count, simplexResult and multiResult methods return raw
 * column strings. Each method takes a connection with getConnection(), keeps its statement, result
 * set and metadata in fields inherited from AbstractDAO, and closes the statement and connection
 * in finally, so calls on one instance share those fields. Every SQLException is rethrown as
 * DatapropDAOException with the statement text and the driver's message.
 */
package org.solvelor.application.epb.dataprop.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 基础数据扩展属性数据访问对象
 */
public class DatapropDAO extends AbstractDAO {

	// 表单对象.
	private DatapropForm form = null;

	/**
	 * 构造函数
	 * @param form 表单对象
	 * @exception ConnectionDAOException
	 */
	public DatapropDAO(DatapropForm form) throws ConnectionDAOException {
		// The form reference is kept as given and read at call time, so changes made to that form
		// after construction show up in later create, store, remove and query calls.
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * 向表ADM_INFOSTRDTL_DATAPROP中插入一条新的数据扩展信息
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public synchronized void create() throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("DatapropDAO.create().PrepareSQL = " + DatapropSQLStatement.INSERT_DATAPROP);
			// The bind order calfunid, comm, propnm, propval, strdtlid must match the placeholder
			// order in INSERT_DATAPROP.
			stmt = conn.prepareStatement(DatapropSQLStatement.INSERT_DATAPROP);
			stmt.setString(1, form.getCalfunid());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getPropnm());
			stmt.setString(4, form.getPropval());
			stmt.setString(5, form.getStrdtlid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + DatapropSQLStatement.INSERT_DATAPROP + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			// Runs whether or not the update succeeded, so the connection is released on failure
			// too.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 修改表ADM_INFOSTRDTL_DATAPROP中的一条数据扩展信息
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public void store() throws DatapropDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("DatapropDAO.store().PrepareSQL = " + DatapropSQLStatement.UPDATE_DATAPROP);
			stmt = conn.prepareStatement(DatapropSQLStatement.UPDATE_DATAPROP);
			// Seven placeholders: strdtlid is bound both at 5 and at 7, with infostrdataid at 6;
			// this order must match UPDATE_DATAPROP.
			stmt.setString(1, form.getCalfunid());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getPropnm());
			stmt.setString(4, form.getPropval());
			stmt.setString(5, form.getStrdtlid());
			stmt.setString(6, form.getInfostrdataid());
			stmt.setString(7, form.getStrdtlid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + DatapropSQLStatement.UPDATE_DATAPROP + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 删除表ADM_INFOSTRDTL_DATAPROP中的数据扩展信息
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public void remove() throws DatapropDAOException, ConnectionDAOException {
		getConnection();
		try {
			// Both ids may be comma lists, optionally single-quoted. Example: infostrdataid 1,2
			// and strdtlid '9' give WHERE infostrdataid IN (?,?) AND strdtlid IN (?), bound to 1,
			// 2 and 9. This deletes every combination of the two lists, not matched pairs.
			String[] infostrdataids = splitIdList(form.getInfostrdataid());
			String[] strdtlids = splitIdList(form.getStrdtlid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");			
			condition.append(" infostrdataid IN (");
			appendPlaceholders(condition, infostrdataids.length);
			condition.append(")");
			condition.append(" AND");			
			condition.append(" strdtlid IN (");
			appendPlaceholders(condition, strdtlids.length);
			condition.append(")");
			log.info("DatapropDAO.remove().PrepareSQL = " + DatapropSQLStatement.DELETE_DATAPROP+condition.toString());
			stmt = conn.prepareStatement(DatapropSQLStatement.DELETE_DATAPROP+condition.toString());
			// A single running index binds all infostrdataid values first and then the strdtlid
			// values, the same order in which their placeholders were appended.
			int index = 1;
			for (int i = 0; i < infostrdataids.length; i++) {
				stmt.setString(index++, infostrdataids[i]);
			}
			for (int i = 0; i < strdtlids.length; i++) {
				stmt.setString(index++, strdtlids[i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + DatapropSQLStatement.DELETE_DATAPROP + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * A null list gives one null entry, so one placeholder is still built and bound to null; IN
	 * (NULL) matches no row. The -1 limit keeps trailing empty parts, so a,b, yields a, b and "",
	 * and "" yields one empty entry. An array from here is therefore never empty.
	 */
	private static String[] splitIdList(String ids) {
		if (ids == null) {
			return new String[] { null };
		}
		String[] parts = ids.split(",", -1);
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i].trim();
			// Strips one pair of enclosing quotes after trimming: ' a ' becomes a with its inner
			// spaces kept. A lone quote is left as it is.
			if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
				p = p.substring(1, p.length() - 1);
			}
			parts[i] = p;
		}
		return parts;
	}

	/**
	 * count 3 gives ?,?,? with no leading or trailing comma; count 0 appends nothing.
	 */
	private static void appendPlaceholders(StringBuffer sb, int count) {
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
	}

	/**
	 * 读取表V_ADM_INFOSTRDTL_DATAPROP的所有数据扩展信息
	 * @return ArrayList
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList getAllDataprop() throws DatapropDAOException,
			ConnectionDAOException {
		return runQuerySql(DatapropSQLStatement.SELECT_ALL_DATAPROP);
	}

	/**
	 * 根据表V_ADM_INFOSTRDTL_DATAPROP的主键值数据扩展信息
	 * @param id
	 * @return ArrayList
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList getDatapropById(String id) throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapropDAO.getDatapropById().PrepareSQL = " + DatapropSQLStatement.SELECT_DATAPROP_BYID);
			stmt = conn
					.prepareStatement(DatapropSQLStatement.SELECT_DATAPROP_BYID);			
			// The second parameter comes from the constructor's form, so that form must carry
			// strdtlid before this call.
			stmt.setString(1, id);
			stmt.setString(2, this.form.getStrdtlid());
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field. Each row gets a new DatapropForm, and
				// calfun_name is read into calfunName.
				DatapropForm form = new DatapropForm();
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setStrdtlid(result.getString("strdtlid"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setCalfunValue(result.getString("calfunValue"));
				form.setCalfunName(result.getString("calfun_name"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.getDatapropByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + DatapropSQLStatement.SELECT_DATAPROP_BYID + "]\n"
					+ "[异常分析] 当前SQL参数为:[" + id
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据查询条件读取表V_ADM_INFOSTRDTL_DATAPROP的数据扩展信息
	 * @param condition 查询条件(eg:key=value or key in (values))
	 * @return ArrayList
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList getDatapropByCond(String condition)
			throws DatapropDAOException, ConnectionDAOException {
		// condition is appended verbatim to SELECT_ALL_DATAPROP, so it must start with a space and
		// fit after that statement's text.
		return runQuerySql(DatapropSQLStatement.SELECT_ALL_DATAPROP + condition);
	}

	/**
	 * 根据查询sql语句读取表V_ADM_INFOSTRDTL_DATAPROP的信息
	 * @param sql
	 * @return ArrayList
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL actually prepared, logged and reported on failure is the result of getQuerySQL
		// with this DAO's form, not sql as given. The result set must expose all nine columns read
		// below.
		String querySQL = this.getQuerySQL(sql, this.form);
		try {			
			log.info("DatapropDAO.runQuerySql().PrepareSQL = " +querySQL );
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				DatapropForm form = new DatapropForm();
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setStrdtlid(result.getString("strdtlid"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setCalfunValue(result.getString("calfunValue"));
				form.setCalfunName(result.getString("calfun_name"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.runQuerySql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + querySQL
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据sql语句修改表V_ADM_INFOSTRDTL_DATAPROP
	 * @param sql
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("DatapropDAO.runUpdateSql().PrepareSQL = " + sql );
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.runUpdateSql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 根据查询条件查询表V_ADM_INFOSTRDTL_DATAPROP的数据个数
	 * @param condition
	 * @return String
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		// Stays "" when the query returns no rows. With several rows, the last row's first column
		// wins.
		String count = "";
		try {
			log.info("DatapropDAO.getCountByCond().PrepareSQL = " + DatapropSQLStatement.COUNT_ALL_DATAPROP + condition);
			stmt = conn
					.prepareStatement(DatapropSQLStatement.COUNT_ALL_DATAPROP + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.getCountByCond(String condition)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + DatapropSQLStatement.COUNT_ALL_DATAPROP + condition
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 根据表单条件查询单表查询语句结果
	 * @return String
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public String getCount() throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		// Returns "0" without a query when getCountSQL gives null or "". The connection is closed
		// here because this early return comes before the try, so the finally below does not run.
		String count = "0";
		String countSQL = this.getCountSQL();
		if(countSQL==null||countSQL.equals("")){
			closeConnection();
			return count;
		}
		try {
			log.info("DatapropDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.getCount()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + countSQL
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 根据查询sql语句读取表V_ADM_INFOSTRDTL_DATAPROP的单个字段内容
	 * @param sql
	 * @return ArrayList
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("DatapropDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);			
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {				
				// Flattens the result row by row: two rows of two columns give four entries in the
				// order r1c1, r1c2, r2c1, r2c2. An SQL NULL becomes a null entry.
				for(int i =0;i<rsmd.getColumnCount();i++){					
					al.add(result.getString(i+1));					
				}				
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 根据查询sql语句读取表V_ADM_INFOSTRDTL_DATAPROP的多个字段内容
	 * @param sql
	 * @return ArrayList
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws DatapropDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();		
		try {
			log.info("DatapropDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();			
			while (result.next()) {				
				// One String[] per row, with its width fixed by the column count read once before
				// the loop.
				String bean[] = new String[columnCount];
				for(int i =0;i<columnCount;i++){
					bean[i]=result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}	
	
	/**
	 * 调用存储过程，返回存储过程的输出值
	 * @param procedureName
	 * @param inParams
	 * @param outParamsLength
	 * @return String[]
	 * @exception DatapropDAOException
	 * @exception ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws DatapropDAOException,
	ConnectionDAOException {
		String outParams[] = new String[outParamsLength];		
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds call name(?,...) with one placeholder per input and output: 2 inputs and 1 output
		// give call proc(?,?,?). When both counts are zero the loop does not run, and the text is
		// call proc with no parentheses.
		for(int i = 0;i<inParams.length+outParamsLength;i++){
			if(i==0)prepareName.append("(");
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try {			
			// getConnection is inside the try here, so if it throws, the finally still runs both
			// close calls before the exception propagates.
			getConnection();
			log.info("DatapropDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());			
			for(int i = 0;i<inParams.length;i++){							
					cStmt.setString(i+1,inParams[i]);				
			}			
			for(int i = 0;i<outParamsLength;i++){							
				// Outputs take the positions after all inputs and are registered as VARCHAR: with
				// 2 inputs, the first output is parameter 3.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);				
			}				
			cStmt.execute();
			for(int i = 0;i<outParamsLength;i++){				 
					// A null output is returned as "", so the array never holds null.
					outParams[i] = (cStmt.getString(inParams.length+i+1)==null) ? "":cStmt.getString(inParams.length+i+1);				 				
			}
		} catch (SQLException se) {
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + prepareName.toString()
					+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {			
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}
