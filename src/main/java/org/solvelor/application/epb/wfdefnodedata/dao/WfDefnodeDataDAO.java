/*
 * A data-access object for the WF_DEFNODE_DATA table and the V_WF_DEFNODE_DATA view. It binds the
 * values of one WfDefnodeDataForm into fixed statements to insert, update or delete rows, and it
 * runs caller-supplied SQL text for queries, counts and stored-procedure calls. Each public method
 * follows one pattern: get a connection from the inherited AbstractDAO, prepare into the inherited
 * stmt or cStmt, execute, and close in a finally block. Every SQLException is rethrown as
 * WfDefnodeDataDAOException, with the SQL text in its message. Query rows become new
 * WfDefnodeDataForm objects, one per row.
 */
package org.solvelor.application.epb.wfdefnodedata.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Title:			工作流设计数据项定义管理表
 * Description:		这个类是数据库WF_DEFNODE_DATA表及V_WF_DEFNODE_DATA视图
					对应的DAO,在这里实现对它们的操作和
					取值
 *
 */

public class WfDefnodeDataDAO extends AbstractDAO {
	/**
	 * Holds the values bound by create, store and remove, the wfnodeid used by
	 * getWfDefnodeDataById, and the form passed to getQuerySQL in runQuerySql.
	 */
	private WfDefnodeDataForm form = null;

	/**
	 * 构造函数,取得DAO实例和统一的LogInstance
	 * @param form
	 * @throws ConnectionDAOException
	 */
	public WfDefnodeDataDAO(WfDefnodeDataForm form) throws ConnectionDAOException{
		this.form = form;
		// The inherited getInstance and getLogInstance run here, at construction, so log is ready
		// before any method below writes to it.
		super.getInstance();
		super.getLogInstance();
	}

	/**
	 * 将FORM中的数据组成SQL插入WF_DEFNODE_DATA表
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		try{
			log.info("WfDefnodeDataDAO.create().PrepareSQL = "+WfDefnodeDataSQLStatement.INSERT_WFDEFNODEDATA);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.INSERT_WFDEFNODEDATA);
			// The parameter order 1 to 5 (colid, notnullmark, visible, wfnodeid, writemark) must
			// match the placeholder order in INSERT_WFDEFNODEDATA.
			stmt.setString(1,form.getColid());
			stmt.setString(2,form.getNotnullmark());
			stmt.setString(3,form.getVisible());
			stmt.setString(4,form.getWfnodeid());
			stmt.setString(5,form.getWritemark());
			stmt.executeUpdate();
			
    		}
    		catch(SQLException se){
    			// The message names insert() although the method is create(), and it includes
    			// form.toString() so the bound values appear in the error.
    			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" +WfDefnodeDataSQLStatement.INSERT_WFDEFNODEDATA+ "]\n" +
    				"[异常分析] 当前SQL参数为:[\n" +form.toString() +"]\n"+
    				"[异常分析] 异常信息为:" +se.toString());
    		}
    		finally
    		{
    			// Closing the statement and then the connection in finally releases both whether
    			// executeUpdate succeeded or threw.
    			closeStatement();
    			closeConnection();
    		}
	}

	/**
	 * 将FORM中的数据组成SQL更新WF_DEFNODE_DATA表
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		try{
			log.info("WfDefnodeDataDAO.store().PrepareSQL = "+WfDefnodeDataSQLStatement.UPDATE_WFDEFNODEDATA);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.UPDATE_WFDEFNODEDATA);
			//取值
			stmt.setString(1,form.getColid());
			stmt.setString(2,form.getNotnullmark());
			stmt.setString(3,form.getVisible());
			stmt.setString(4,form.getWfnodeid());
			stmt.setString(5,form.getWritemark());
			
			// Parameters 6 and 7 are the row key, and they come from the same form getters as the
			// new values. The update therefore finds its row by the form's current colid and
			// wfnodeid.
			stmt.setString(6,form.getColid());
			stmt.setString(7,form.getWfnodeid());
			
			stmt.executeUpdate();
		}
		catch(SQLException se){
			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" +WfDefnodeDataSQLStatement.UPDATE_WFDEFNODEDATA+ "]\n" +
				"[异常分析] 当前SQL参数为:[\n" +form.toString() +"]\n"+
				"[异常分析] 异常信息为:" +se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}	
	}

	/**
	 * 将FORM中的数据组成SQL删除WF_DEFNODE_DATA表中某行数据
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		try{
			//生成条件
			String[] colids = splitInValues(form.getColid());
			String[] wfnodeids = splitInValues(form.getWfnodeid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each colid goes with the wfnodeid at the same place, and a single id with every other
			int pairs = Math.max(colids.length, wfnodeids.length);
			for(int i=0;i<pairs;i++){
				condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND wfnodeid = ?)");
			}
			log.info("WfDefnodeDataDAO.remove().PrepareSQL = "+WfDefnodeDataSQLStatement.DELETE_WFDEFNODEDATA+condition.toString());
			// Only the generated placeholders are appended to DELETE_WFDEFNODEDATA, so the values
			// themselves always go in through setString.
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.DELETE_WFDEFNODEDATA+condition.toString());
			int index = 1;
			// index advances by two per pair, which keeps the colid and wfnodeid placeholders of
			// each clause in the same order that they were appended above.
			for(int i=0;i<pairs;i++){
				stmt.setString(index++,colids[colids.length == 1 ? 0 : i]);
				stmt.setString(index++,wfnodeids[wfnodeids.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		}
    		catch(SQLException se){
    			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" +WfDefnodeDataSQLStatement.DELETE_WFDEFNODEDATA+ "]\n" +
    				"[异常分析] 当前SQL参数为:[\n" +form.toString() +"]\n"+
    				"[异常分析] 异常信息为:" +se.toString());
    		}
    		finally
    		{
    			closeStatement();
    			closeConnection();
    		}
	}

	/**
	 * A null input gives a one-element array holding null, so remove still builds a single pair.
	 * Each piece is trimmed, and one pair of enclosing quotes is stripped with doubled quotes
	 * undone: " 'O''Brien' " becomes O'Brien. An empty string splits to one empty value.
	 */
	private static String[] splitInValues(String values)
	{
		if(values == null){
			return new String[]{null};
		}
		String[] parts = values.split(",");
		for(int i=0;i<parts.length;i++){
			String v = parts[i].trim();
			if(v.length() >= 2 && v.startsWith("'") && v.endsWith("'")){
				v = v.substring(1,v.length()-1).replaceAll("''","'");
			}
			parts[i] = v;
		}
		return parts;
	}

	/**
	 * 得到所有数据
	 * @return
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllWfDefnodeData() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		// Runs the whole-table select through runQuerySql, so the form-based rewriting in
		// getQuerySQL applies here too.
		return runQuerySql(WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA);
	}

	/**
	 * 得到一组数据
	 * @return
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getWfDefnodeDataById(String id) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
    		try{
    			log.info("WfDefnodeDataDAO.getWfDefnodeDataById().PrepareSQL = "+WfDefnodeDataSQLStatement.SELECT_WFDEFNODEDATA_BYID);
    			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.SELECT_WFDEFNODEDATA_BYID);
    			// id binds to the first placeholder and the form's wfnodeid to the second. A form
    			// must have been given to the constructor before calling this.
    			stmt.setString(1,id);
    			stmt.setString(2,this.form.getWfnodeid());
    			result = stmt.executeQuery();
    			while(result.next()){
    				// The local form shadows the field. Each row gets its own new object, and the
    				// field passed to the constructor is left unchanged.
    				WfDefnodeDataForm form = new WfDefnodeDataForm();
    				form.setColid(result.getString("colid"));
    				form.setNotnullmark(result.getString("notnullmark"));
    				form.setVisible(result.getString("visible"));
    				form.setWfnodeid(result.getString("wfnodeid"));
    				form.setWritemark(result.getString("writemark"));
    				// colnm, collb, coldt and orderSeq are read from the result set along with the
    				// five table columns. The select must return them, or getString throws and the
    				// call fails.
    				form.setColumnName(result.getString("colnm"));
    				form.setColumnLabel(result.getString("collb"));
    				form.setColumnDataType(result.getString("coldt"));
    				form.setOrderSequence(result.getString("orderSeq"));
    				al.add(form);
    			}
    		}
    		catch(SQLException se){
    			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.getWfDefnodeDataByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" +WfDefnodeDataSQLStatement.SELECT_WFDEFNODEDATA_BYID+ "]\n" +
    				"[异常分析] 当前SQL参数为:[" +id+"]\n"+
    				"[异常分析] 异常信息为:" +se.toString());
    		}
    		finally
    		{
    			closeResultSet();
    			closeStatement();
    			closeConnection();
    		}
    		return al;
	}

	/**
	 * 根据条件得到数据
	 * @param condition
	 * @return
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getWfDefnodeDataByCond(String condition) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		// condition is appended verbatim to the select text, so it must start with its own WHERE
		// or ORDER BY keyword and spacing.
		return runQuerySql(WfDefnodeDataSQLStatement.SELECT_ALL_WFDEFNODEDATA+condition);
	}

	public ArrayList runQuerySql(String sql) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		// The text that runs is whatever the inherited getQuerySQL returns for sql and the form.
		// That text, not sql, is logged and quoted in the exception.
		String querySQL = getQuerySQL(sql,form);
    		try{
    			//执行结构
    			log.info("WfDefnodeDataDAO.runQuerySql().PrepareSQL = "+querySQL);
    			stmt = conn.prepareStatement(querySQL);
    			result = stmt.executeQuery();
    			while(result.next()){
    				WfDefnodeDataForm form = new WfDefnodeDataForm();
    				form.setColid(result.getString("colid"));
    				form.setNotnullmark(result.getString("notnullmark"));
    				form.setVisible(result.getString("visible"));
    				form.setWfnodeid(result.getString("wfnodeid"));
    				form.setWritemark(result.getString("writemark"));
    				form.setColumnName(result.getString("colnm"));
    				form.setColumnLabel(result.getString("collb"));
    				form.setColumnDataType(result.getString("coldt"));
    				form.setOrderSequence(result.getString("orderSeq"));
    				al.add(form);
    			}
    		}
    		catch(SQLException se){
    			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +querySQL+ "]\n" +
    				"[异常分析] 异常信息为:" +se.toString());
    		}
    		finally
    		{
    			closeResultSet();
    			closeStatement();
    			closeConnection();
    		}
    		return al;
	}

	/**
	 * Executes arbitrary SQL text with no parameters and discards the update count.
	 */
	public void runUpdateSql(String sql) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		try{
			log.info("WfDefnodeDataDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(SQLException se){
			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +sql+ "]\n" +
				"[异常分析] 异常信息为:" +se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 统计条件下的数量
	 * @param condition
	 * @return
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		String count = "";
		try{
			log.info("WfDefnodeDataDAO.getCountByCond().PrepareSQL = "+WfDefnodeDataSQLStatement.COUNT_ALL_WFDEFNODEDATA+condition);
			stmt = conn.prepareStatement(WfDefnodeDataSQLStatement.COUNT_ALL_WFDEFNODEDATA+condition);
			result = stmt.executeQuery();
			// The first column is read by the name reported in the metadata. If several rows come
			// back, the last one wins; with no rows the method returns an empty string.
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}			
		}
		catch(SQLException se){
			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +WfDefnodeDataSQLStatement.COUNT_ALL_WFDEFNODEDATA+condition+ "]\n" +
				"[异常分析] 异常信息为:" +se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * 统计所有的数量
	 * @return
	 * @throws WfDefnodeDataDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws WfDefnodeDataDAOException,ConnectionDAOException
	{
		getConnection();
		String count = "0";
		// getCountSQL comes from AbstractDAO. When it gives null or an empty string, no query runs
		// and the method returns "0".
		String countSQL = getCountSQL();
		if(countSQL != null && !(countSQL.equals("")))
		{
			try{
				log.info("WfDefnodeDataDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}			
			}
    			catch(SQLException se){
    				throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" +countSQL+ "]\n" +
    					"[异常分析] 异常信息为:" +se.toString());
    			}
    			finally
    			{
    				closeStatement();
    				closeConnection();
    			}
		}
		else
		{
			// This branch only releases the connection opened above, because no statement was
			// prepared.
			closeConnection();
		}
		return count;
	}

	/**
	 * 执行只返回一列数据的SQL语句
	 * @param sql
	 * @return
	 * @throws WfDefnodeDataDAOException
	 */
	public ArrayList simplexResult(String sql)
		throws WfDefnodeDataDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefnodeDataDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next())
			{
				// All columns of all rows are added to one flat list in row order. Two rows of two
				// columns give [r1c1, r1c2, r2c1, r2c2].
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		}
		catch(SQLException se){
			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +sql+ "]\n" +
				"[异常分析] 异常信息为:" +se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 执行多列数据的SQL语句
	 * @param sql
	 * @return
	 * @throws WfDefnodeDataDAOException
	 */
	public ArrayList multiResult(String sql)
		throws WfDefnodeDataDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefnodeDataDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next())
			{
				// Each row becomes its own String[] sized to the column count, so values can be
				// read by position.
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}
		catch(SQLException se){
			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +sql+ "]\n" +
				"[异常分析] 异常信息为:" +se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * @Description: 执行存储过程
	 * @param procedureName 存储过程名
	 * @param inParams 存储过程的输入参数
	 * @param outParamsLength 存储过程的输出参数长度（存储过程的输出参数一定要放在输入参数的后面）
	 * @return
	 * @throws WfDefnodeDataDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
		throws WfDefnodeDataDAOException,ConnectionDAOException {
			
		String[] outParams = new String[outParamsLength];
		
		//生成预调用运行串
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// One placeholder is added for each parameter, inputs first and then outputs. With two
		// inputs and one output this builds "call p(?,?,?)". With zero parameters no parentheses
		// are added, giving "call p".
		for(int i=0;i<inParams.length+outParamsLength;i++)
		{
			if(i==0){prepareName.append("(");}
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1){prepareName.append(")");}
			else{prepareName.append(",");}
		}	
			
		try{
			// Unlike the other methods, the connection is obtained inside the try, after the call
			// text has been built.
			getConnection();
			//预调用
			log.info("WfDefnodeDataDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			//设置预调用参数
			for(int i=0;i<inParams.length;i++)
			{
				cStmt.setString(i+1,inParams[i]);
			}
			//注册输出变量
			for(int i=0;i<outParamsLength;i++)
			{
				// Output positions start right after the inputs, so with two inputs the first
				// output is parameter 3. Every output is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}
			//执行
			cStmt.execute();
			//获取输出参数
			for(int i=0;i<outParamsLength;i++)
			{
				// A null output becomes an empty string, so the returned array never holds null
				// after a successful call.
				outParams[i] = (cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1));
			}
		}
    		catch(SQLException se){
    			throw new WfDefnodeDataDAOException("[异常分析] 当调用WfDefnodeDataDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" +prepareName.toString()+ "]\n" +
    				"[异常分析] 异常信息为:" +se.toString());
    		}
    		finally
    		{
    			// cStmt is closed through its own helper, because the callable statement lives in
    			// a different inherited field from stmt.
    			closeCallableStatement();
    			closeConnection();
    		}
		return outParams;
	}

}
