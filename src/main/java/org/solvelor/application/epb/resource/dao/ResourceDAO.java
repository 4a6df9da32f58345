/*
 * Reads and writes resource access records described by a ResourceForm through JDBC, using the
 * connection, statement, result set and metadata fields and helpers inherited from AbstractDAO.
 * The form given to the constructor supplies the bound values for create, store and remove, and it
 * is passed to getQuerySQL when runQuerySql builds a query. Each database call gets a connection
 * through getConnection and releases it through closeConnection before it returns or throws, so
 * calls on one instance share those fields and should not overlap. Query rows become new
 * ResourceForm objects, flat string lists or String arrays, and any SQLException is rethrown as
 * ResourceDAOException carrying the SQL text and the driver message.
 */
package org.solvelor.application.epb.resource.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p><b>数据库访问数据层处理类 </b></p>
 *
 * <p><b>类描述：</b>提供ADT_RESOURCE对象
 * 的基本数据操作功能，以及简单的关联查询结果处理功能
 */

public class ResourceDAO extends AbstractDAO{
//-------------------------------------------------------------------------
//	实例定义
//-------------------------------------------------------------------------
	/**
	  * 数据保持的实例对象
	  */
	private ResourceForm form = null;
	/**
	 * 构造函数，用于初始化实例对象
	 */
	public ResourceDAO(ResourceForm form) throws ConnectionDAOException{
		// create, store and remove bind their values from this form, and runQuerySql passes it to
		// getQuerySQL; the query methods build their row objects as locals and never replace it.
		this.form = form;
		getInstance();
		getLogInstance();
	}
//-------------------------------------------------------------------------
//    逻辑处理操作定义
//-------------------------------------------------------------------------
	/*
	* 在多线程申请资源情况下，保证处理事务时使用数据库连接的正确性。
	*/
	public synchronized void create() throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		// synchronized keeps two create calls on the same DAO from interleaving on the shared conn
		// and stmt fields. The six values are bound in the placeholder order of INSERT_RESOURCE,
		// and rcdid is not among them.
		try {
			log.info("ResourceDAO.create().PrepareSQL = " + ResourceSQLStatement.INSERT_RESOURCE);
			stmt = conn.prepareStatement(ResourceSQLStatement.INSERT_RESOURCE);
			stmt.setString( 1,form.getAccoperid());
			stmt.setString( 2,form.getAcctime());
			stmt.setString( 3,form.getApid());
			stmt.setString( 4,form.getObjectid());
			stmt.setString( 5,form.getObjectname());
			stmt.setString( 6,form.getSessionID());
			stmt.executeUpdate();

		} catch (SQLException se) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.insert()时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+ResourceSQLStatement.INSERT_RESOURCE+"]\n" + 
			"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			// The statement is closed before the connection, whether the insert succeeded or
			// threw.
			closeConnection();
		}
	}

	public void store() throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		try {
			log.info("ResourceDAO.store().PrepareSQL = " + ResourceSQLStatement.UPDATE_RESOURCE);
			// The same six fields are bound in the same order as in create, then rcdid as the
			// seventh placeholder, so UPDATE_RESOURCE must list its columns in that order with
			// rcdid last.
			stmt = conn.prepareStatement(ResourceSQLStatement.UPDATE_RESOURCE);
			stmt.setString( 1,form.getAccoperid());
			stmt.setString( 2,form.getAcctime());
			stmt.setString( 3,form.getApid());
			stmt.setString( 4,form.getObjectid());
			stmt.setString( 5,form.getObjectname());
			stmt.setString( 6,form.getSessionID());
			stmt.setString( 7,form.getRcdid());
			stmt.executeUpdate();

		} catch (SQLException se) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.store()时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+ResourceSQLStatement.UPDATE_RESOURCE+"]\n" + 
			"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		try {
			// rcdid may hold several ids separated by commas, and all of them are deleted in one
			// statement. For "a, b" the split gives "a" and " b", the condition becomes " WHERE
			// rcdid IN (?,?)", and the trimmed values "a" and "b" are bound. An empty id gives one
			// placeholder bound to an empty string.
			String[] ids = String.valueOf(form.getRcdid()).split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" rcdid IN (");
			// A comma goes before every placeholder except the first, so n ids give exactly n
			// question marks.
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			
			log.info("ResourceDAO.remove().PrepareSQL = " + ResourceSQLStatement.DELETE_RESOURCE+condition.toString());
			stmt = conn.prepareStatement(ResourceSQLStatement.DELETE_RESOURCE+condition.toString());
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i].trim());
			}
			stmt.executeUpdate();

		} catch (SQLException se) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.remove()时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+ResourceSQLStatement.DELETE_RESOURCE+"]\n" + 
			"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			closeConnection();
		}
	}
//-------------------------------------------------------------------------
//    运行结果操作定义
//-------------------------------------------------------------------------
	public ArrayList getAllResource() throws ResourceDAOException,ConnectionDAOException{
		// The SELECT_ALL_RESOURCE text goes through runQuerySql unchanged, so it also passes
		// through getQuerySQL.
		return runQuerySql(ResourceSQLStatement.SELECT_ALL_RESOURCE);
	}

	/**
	 * id is bound to the single placeholder of SELECT_RESOURCE_BYID, and rows are mapped the same
	 * way as in runQuerySql, but this SQL does not pass through getQuerySQL. If no row matches,
	 * the list is empty.
	 */
	public ArrayList getResourceById(String id) throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ResourceDAO.getResourceById().PrepareSQL = " + ResourceSQLStatement.SELECT_RESOURCE_BYID);
			stmt = conn.prepareStatement(ResourceSQLStatement.SELECT_RESOURCE_BYID);
			stmt.setString( 1, id );
			result = stmt.executeQuery();
			while(result.next()) {
				// The local form hides the field, so the DAO's own form stays as it was. The
				// username column fills realName, and login_name fills userName.
				ResourceForm form = new ResourceForm();
				form.setAccoperid(result.getString("accoperid"));
				form.setAcctime(result.getString("acctime"));
				form.setApid(result.getString("apid"));
				form.setObjectid(result.getString("objectid"));
				form.setObjectname(result.getString("objectname"));
				form.setSessionID(result.getString("sessionID"));
				form.setRcdid(result.getString("rcdid"));
				form.setRealName(result.getString("username"));
				form.setUserName(result.getString("login_name"));
                				al.add(form);
			}

		}catch (SQLException se) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.getResourceByID(String id)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+ResourceSQLStatement.SELECT_RESOURCE_BYID+"]\n" + 
			"[异常分析] 当前SQL参数为:[" + id +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}


	/**
	 * condition is appended directly to SELECT_ALL_RESOURCE, with no space or keyword added in
	 * between.
	 */
	public ArrayList getResourceByCond(String condition) throws ResourceDAOException,ConnectionDAOException{
		return runQuerySql(ResourceSQLStatement.SELECT_ALL_RESOURCE+condition);
	}


	public ArrayList runQuerySql(String sql) throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		// The statement that runs is whatever getQuerySQL makes of sql and the held form. That
		// text, not sql, is what gets logged and reported on failure.
		String querySQL = getQuerySQL(sql,form);
		try {
			log.info("ResourceDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// Every row must carry all nine named columns; otherwise getString throws and the
			// whole call fails with ResourceDAOException.
			while( result.next() ){
				ResourceForm form = new ResourceForm();
				form.setAccoperid(result.getString("accoperid"));
				form.setAcctime(result.getString("acctime"));
				form.setApid(result.getString("apid"));
				form.setObjectid(result.getString("objectid"));
				form.setObjectname(result.getString("objectname"));
				form.setSessionID(result.getString("sessionID"));
				form.setRcdid(result.getString("rcdid"));
				form.setRealName(result.getString("username"));
				form.setUserName(result.getString("login_name"));
                                				al.add( form );
			}
		} catch ( SQLException se ) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.runQuerySql(String sql)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+querySQL+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Any statement text runs as given, with no parameters bound, and the affected row count is
	 * discarded.
	 */
	public void runUpdateSql(String sql) throws ResourceDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("ResourceDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
			
		}catch(SQLException se ){
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.runUpdateSql(String sql)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+sql+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();                
		}
	
	}
//-------------------------------------------------------------------------
//    运行结果操作定义
//-------------------------------------------------------------------------
	public String getCountByCond(String condition) throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();

		// The count starts empty, so a query with no rows returns "" rather than "0". With several
		// rows, the first column of the last row wins.
		String count = "";

		try {
			log.info("ResourceDAO.getCountByCond().PrepareSQL = " + ResourceSQLStatement.COUNT_ALL_RESOURCE+condition);
			stmt = conn.prepareStatement(ResourceSQLStatement.COUNT_ALL_RESOURCE+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {

				// The first column is looked up by the name its metadata reports, so the count
				// expression needs no fixed alias.
				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.getCountByCond(String condition)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+ResourceSQLStatement.COUNT_ALL_RESOURCE+condition+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			closeConnection();
		}
		return count;

	}

	public String getCount() throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();

		// getCountSQL supplies the count query. When it gives null or empty, the method returns
		// "0" and closes the connection itself, because the finally below is never reached.
		String count = "0";
		String countSQL = getCountSQL();
		if( countSQL == null || countSQL.equals("")) {
			closeConnection();
			return count;
		}
		try {
			log.info("ResourceDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {

				count = result.getString(rsmd.getColumnName(1));
			}

		} catch (SQLException se) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.getCount()时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+countSQL+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			closeConnection();
		}
		return count;

	}
	/**
	 * 执行查询语句，将结果集各行各列的值依次放入同一个串行结构中返回
	 */
	public ArrayList simplexResult(String sql) throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		// Every row is flattened into one list in row order: two rows of three columns give six
		// strings, the first row first.
		ArrayList al = new ArrayList();
		try {
			log.info("ResourceDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while( result.next() ){
				for( int i = 0 ; i < rsmd.getColumnCount() ; i++ ){
					al.add(result.getString(i+1));
				}
			}
		} catch ( SQLException se ) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.simplexResult(String sql)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+sql+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			closeConnection();
		}
		return al;

	}
	/**
	 * 执行查询语句，返回多列结果集，使用String[]类型列表表示
	 */
	public ArrayList multiResult(String sql) throws ResourceDAOException,ConnectionDAOException{
		// 获取数据库连接
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("ResourceDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Each row becomes its own String array sized to the column count, so callers index by
			// row and then by column; SQL NULL stays null in the array.
			int columnCount = rsmd.getColumnCount();
			while( result.next() ){
				String[] bean = new String[columnCount];
				for( int i = 0 ; i < columnCount; i++ ){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch ( SQLException se ) {
			// 执行异常处理句柄，完成对异常的分析和重定向
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.multiResult(String sql)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+sql+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeStatement();
			closeConnection();
		}
		return al;

	}
//-------------------------------------------------------------------------
//    存储过程处理操作定义
//-------------------------------------------------------------------------
	/**
	 * 用于执行存储过程的运行，并取得存储过程的返回值
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws ResourceDAOException,ConnectionDAOException{
		// The call text gets one placeholder for each input and each output. Two inputs and one
		// output give "call name(?,?,?)", with inputs at positions 1 and 2 and the output at 3.
		// With no parameters at all, no parentheses are added.
		String[] outParams = new String[outParamsLength];
		// PrepareCall的标识字符串
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		for (int i = 0; i < inParams.length+outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length+outParamsLength - 1) {
				prepareName.append(")");
			}
			else {
				prepareName.append(",");
			}
		}

		try {

			// The connection is opened inside the try, so a failure from here on still reaches the
			// finally that closes the callable statement and the connection.
			getConnection();
			log.info("ResourceDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			// 根据具体的函数的声明，进行输入参数列表的数值赋值
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for(int i = 0 ; i < outParamsLength ; i++){
				// Outputs take the positions right after the inputs, are typed VARCHAR, and are
				// registered before execute.
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0 ; i < outParamsLength ; i++){
				// A null output comes back as an empty string, so after a successful call the
				// array holds no nulls.
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}


		} catch (SQLException se) {
			throw new ResourceDAOException(
			"[异常分析] 当调用ResourceDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + 
			"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n" + 
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// 释放执行该操作所获取的数据库连接资源
			closeCallableStatement();
			closeConnection();
		}
		return outParams;

	}

}
