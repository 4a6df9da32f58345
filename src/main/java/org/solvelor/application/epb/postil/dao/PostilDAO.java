/*
 * Reads and writes approval-comment rows: inserts, updates and deletes go to table adm_postil, and
 * the built-in queries read view v_adm_postil, with SQL text taken from PostilSQLStatement. Each
 * public method opens a connection through the inherited getConnection and works through the
 * inherited conn, stmt, result, rsmd or cStmt fields. It then closes its statement and connection
 * in a finally block. The PostilForm given to the constructor supplies the bound values for
 * create, store and remove. Query methods turn each result row into a new PostilForm, a string or
 * a String array. Every SQLException raised inside a try block is rethrown as PostilDAOException,
 * with a message that carries the SQL text.
 */
package org.solvelor.application.epb.postil.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.postil.bean.PostilForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 审批意见数据操作类
 */

public class PostilDAO extends AbstractDAO{

	/**
	 * Supplies the bound parameters for create, store and remove, and runQuerySql passes it to
	 * getQuerySQL; the query loops declare a local of the same name, so inside them form means the
	 * newly built row, not this field.
	 */
	private PostilForm form = null;

	/**
	 * Keeps the form for later statements and calls the inherited getInstance and getLogInstance
	 * before any method is used.
	 */
	public PostilDAO(PostilForm form) throws ConnectionDAOException{
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Inserts one row from the form's eleven fields; the order of the setString calls must match
	 * the column list in INSERT_POSTIL, so parameter 3 is p_postilid and parameter 5 is postilid.
	 * Only this method is synchronized, which serializes create calls on one instance that share
	 * the stmt and conn fields.
	 */
	public synchronized void create() throws PostilDAOException,ConnectionDAOException{

		getConnection();

		try	{

			log.info("PostilDAO.create().PrepareSQL = " + PostilSQLStatement.INSERT_POSTIL);

			stmt = conn.prepareStatement(PostilSQLStatement.INSERT_POSTIL);

			stmt.setString( 1 , form.getDataid());

			stmt.setString( 2 , form.getOperid());

			stmt.setString( 3 , form.getPPostilid());

			stmt.setString( 4 , form.getPostilcomm());

			stmt.setString( 5 , form.getPostilid());

			stmt.setString( 6 , form.getPostiltime());

			stmt.setString( 7 , form.getPostiltitle());

			stmt.setString( 8 , form.getPostiltypeid());

			stmt.setString( 9 , form.getPostiltypenm());

			stmt.setString( 10 , form.getWfinstid());

			stmt.setString( 11 , form.getWfnodeid());

			stmt.executeUpdate();
		}
		catch (SQLException se)	{
			// The message holds the SQL and the form's toString, so a failed insert can be traced
			// to its values.
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.insert()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:["+ PostilSQLStatement.INSERT_POSTIL+"]\n"
			+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
			+"[异常分析] 异常信息为:"+ se.toString());
		}
		finally {
			// Runs whether executeUpdate succeeded or threw, closing the statement before the
			// connection.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Rewrites every column of the rows whose postilid equals the form's postilid; parameters 1 to
	 * 11 follow the SET list of UPDATE_POSTIL and parameter 12 fills its WHERE clause.
	 */
	public void store()	throws PostilDAOException,ConnectionDAOException{
		getConnection();
		try	{
			log.info("PostilDAO.store().PrepareSQL = " + PostilSQLStatement.UPDATE_POSTIL);
			stmt = conn.prepareStatement(PostilSQLStatement.UPDATE_POSTIL);

			stmt.setString( 1 , form.getDataid());

			stmt.setString( 2 , form.getOperid());

			stmt.setString( 3 , form.getPPostilid());

			stmt.setString( 4 , form.getPostilcomm());

			stmt.setString( 5 , form.getPostilid());

			stmt.setString( 6 , form.getPostiltime());

			stmt.setString( 7 , form.getPostiltitle());

			stmt.setString( 8 , form.getPostiltypeid());

			stmt.setString( 9 , form.getPostiltypenm());

			stmt.setString( 10 , form.getWfinstid());

			stmt.setString( 11 , form.getWfnodeid());
			// This is the same value as parameter 5, so the SET leaves postilid at the value the
			// row is matched on.
			stmt.setString( 12 , form.getPostilid());

			stmt.executeUpdate();
		} catch (SQLException se) {

			throw new PostilDAOException("[异常分析] 当调用PostilDAO.store()时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:["+ PostilSQLStatement.UPDATE_POSTIL+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+ se.toString());
		}
		finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes the adm_postil rows whose postilid equals the form's postilid; the WHERE clause must
	 * stay, since DELETE_POSTIL alone would remove every row of the table.
	 */
	public void remove()throws PostilDAOException,ConnectionDAOException {

		getConnection();

		try {

			StringBuffer condition = new StringBuffer();

			condition.append(" WHERE postilid = ?");

			log.info("PostilDAO.remove().PrepareSQL = " + PostilSQLStatement.DELETE_POSTIL + condition.toString());

			stmt = conn.prepareStatement(PostilSQLStatement.DELETE_POSTIL + condition.toString());
			stmt.setString( 1 , form.getPostilid());

			stmt.executeUpdate();

		}
		catch (SQLException se) {
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.remove()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:["+ PostilSQLStatement.DELETE_POSTIL+"]\n"
			+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
			+"[异常分析] 异常信息为:"+ se.toString());
		}
		finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Goes through runQuerySql, so SELECT_ALL_POSTIL first passes through getQuerySQL together
	 * with this DAO's form.
	 */
	public ArrayList getAllPostil() throws  PostilDAOException, ConnectionDAOException {

		return runQuerySql(PostilSQLStatement.SELECT_ALL_POSTIL);
	}

	/**
	 * Returns a PostilForm for each view row whose postilid matches id, which is bound as a
	 * parameter; an empty list means no match. Besides the eleven table columns, it fills userName
	 * from login_name and realName from username, which create and store never write.
	 */
	public ArrayList getPostilById(String id) throws  PostilDAOException, ConnectionDAOException {

		getConnection();

		ArrayList al = new ArrayList();

		try {

			log.info("PostilDAO.getPostilById().PrepareSQL = " + PostilSQLStatement.SELECT_POSTIL_BYID);

			stmt = conn.prepareStatement(PostilSQLStatement.SELECT_POSTIL_BYID);

			stmt.setString( 1 , id);

			result = stmt.executeQuery();

			while (result.next()) {

				PostilForm form = new PostilForm();

				form.setDataid(result.getString("dataid"));

				form.setOperid(result.getString("operid"));

				form.setPPostilid(result.getString("p_postilid"));

				form.setPostilcomm(result.getString("postilcomm"));

				form.setPostilid(result.getString("postilid"));

				form.setPostiltime(result.getString("postiltime"));

				form.setPostiltitle(result.getString("postiltitle"));

				form.setPostiltypeid(result.getString("postiltypeid"));

				form.setPostiltypenm(result.getString("postiltypenm"));

				form.setWfinstid(result.getString("wfinstid"));

				form.setWfnodeid(result.getString("wfnodeid"));

				form.setUserName(result.getString("login_name"));

				form.setRealName(result.getString("username"));

				al.add(form);
			}

		}
		catch (SQLException se)	{
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.getPostilByID(String id)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:["+ PostilSQLStatement.SELECT_POSTIL_BYID +"]\n"
				+ "[异常分析] 当前SQL参数为:["+ id +"]\n"
				+ "[异常分析] 异常信息为:"+ se.toString());
		}
		finally {
			// Closes the result set, statement and connection in that order, even when the loop
			// throws.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended directly after FROM v_adm_postil without binding, so it must start
	 * with a space, as in " WHERE wfinstid = 'x'".
	 */
	public ArrayList getPostilByCond(String condition) throws  PostilDAOException, ConnectionDAOException {

		return runQuerySql(PostilSQLStatement.SELECT_ALL_POSTIL + condition);
	}

	/**
	 * Builds the list of PostilForm from sql after getQuerySQL has rewritten it with the form; the
	 * result must contain the same thirteen column labels read by getPostilById, or getString
	 * raises SQLException.
	 */
	public ArrayList runQuerySql(String sql) throws  PostilDAOException, ConnectionDAOException{

		getConnection();
		ArrayList al = new ArrayList();
		// Computed before the try so that the catch block can report the final SQL text.
		String querySQL = getQuerySQL(sql, form);
		try{
			log.info("PostilDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while (result.next()) {
				// Shadows the field; each row is built on this new local object.
				PostilForm form = new PostilForm();

				form.setDataid(result.getString("dataid"));

				form.setOperid(result.getString("operid"));

				form.setPPostilid(result.getString("p_postilid"));

				form.setPostilcomm(result.getString("postilcomm"));

				form.setPostilid(result.getString("postilid"));

				form.setPostiltime(result.getString("postiltime"));

				form.setPostiltitle(result.getString("postiltitle"));

				form.setPostiltypeid(result.getString("postiltypeid"));

				form.setPostiltypenm(result.getString("postiltypenm"));

				form.setWfinstid(result.getString("wfinstid"));

				form.setWfnodeid(result.getString("wfnodeid"));

				form.setUserName(result.getString("login_name"));

				form.setRealName(result.getString("username"));

				al.add(form);
			}
		}
		catch (SQLException se){
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.runQuerySql(String sql)时发生异常:\n"
			+"[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
			+"[异常分析] 异常信息为:" + se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}// end query

	/**
	 * Executes the given sql with no parameters and discards the affected-row count.
	 */
	public void runUpdateSql(String sql)throws  PostilDAOException, ConnectionDAOException
	{
		getConnection();
		try{
			log.info("PostilDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();
		}
		catch(SQLException se){
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.runUpdateSql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+"[异常分析] 异常信息为:" + se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
	}// end runUpdate

	/**
	 * 获得记录数
	 */
	public String getCountByCond(String condition)throws PostilDAOException,ConnectionDAOException{
		// Counts the rows of v_adm_postil matching condition, which is appended after the view
		// name as in getPostilByCond, and returns the count as a string; it stays "" if no row is
		// read.
		getConnection();
		String count = "";
		try {
			log.info("PostilDAO.getCountByCond().PrepareSQL = " + "SELECT COUNT(1) FROM v_adm_postil" +condition);
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_postil"+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// Reads column 1 by its reported name; if several rows came back, the last row's
				// value would be kept.
				count = result.getString(rsmd.getColumnName(1));
			}

		}catch (SQLException se) {
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.getCountByCond(String condition)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + "SELECT COUNT(1) FROM v_adm_postil" +condition + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		}finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 获取条数
	 */
	 public String getCount() throws PostilDAOException, ConnectionDAOException {
		// Uses getCountSQL for the statement. When that returns null or "", the connection is
		// closed here and "0" is returned, because the try and its finally are never reached.
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL == null || countSQL.equals("")) {
			closeConnection();
			return count;
		}
		try {
			log.info("PostilDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new PostilDAOException(
					"[异常分析] 当调用PostilDAO.getCount()时发生异常:\n" + "[异常分析] 当前SQL语句为:["
							+ countSQL + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 执行结果为单列查询，返回结果为ArrayList类型
	 */
	public ArrayList simplexResult(String sql)throws  PostilDAOException, ConnectionDAOException{

		// Flattens every column of every row into one list in row order, so two rows of (a, b)
		// give [a1, b1, a2, b2]. Callers must know the column count to regroup the values.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("PostilDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// JDBC column indexes start at 1, hence i+1.
				for(int i = 0; i < rsmd.getColumnCount(); i++){
					al.add(result.getString(i+1));
				}
			}
		}catch (SQLException se) {
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.simplexResult(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		}finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 执行结果为多列查询，返回结果为ArrayList类型
	 */
	public ArrayList multiResult(String sql)throws  PostilDAOException, ConnectionDAOException{

		// Keeps rows apart: each row becomes a String[] of columnCount values, and the count is
		// read once because every row has the same columns.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("PostilDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}catch (SQLException se) {
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.multiResult(String sql)时发生异常:\n"
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());
		}finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}


	/**
	 * 调用存储过程
	 * @param procedureName  存储过程名称
	 * @param inParams       存储过程输入参数
	 * @param outParamsLength 存储过程输出参数个数
	 * @return String[]
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
		throws PostilDAOException,ConnectionDAOException{

		// With procedureName "p", two in-params and one out-param, the loop builds "call
		// p(?,?,?)"; when both counts are zero no parentheses are added, leaving "call p".
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// The first pass opens the parenthesis, and each pass appends one placeholder followed by
		// a comma, or by the closing parenthesis on the last pass.
		for(int i = 0;i < inParams.length+outParamsLength;i++){
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try{
			// Unlike the other methods, this opens the connection inside the try, so the finally
			// block also runs if getConnection throws.
			getConnection();
			log.info("PostilDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i = 0;i < inParams.length;i++){
				cStmt.setString(i+1, inParams[i]);
			}
			for(int i = 0;i < outParamsLength;i++){
				// Out-parameters take the positions after all in-parameters, for example position
				// 3 when there are two inputs, and are registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}

			cStmt.execute();
			for(int i = 0;i < outParamsLength;i++){
				// A null out value becomes "", so no position of the returned array is left null.
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}
		}catch(SQLException se){
			throw new PostilDAOException("[异常分析] 当调用PostilDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:[" +prepareName.toString() + "]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
