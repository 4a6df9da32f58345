/*
 * Reads and writes rows whose columns are defaultmode, holdID, myqryid and operid, using SQL text
 * from MyShowSQLStatement or SQL passed in by the caller. The MyShowForm given to the constructor
 * supplies the bind values for create, store and remove, and the operid for getMyShowById; it is
 * also handed to getQuerySQL when list queries are built. Each public method opens a connection
 * through getConnection and works through the inherited conn, stmt, result, rsmd and cStmt fields.
 * It releases the statement and connection before returning, so calls on one instance share those
 * fields. Each SQLException is rethrown as MyShowDAOException, with the SQL text in the message.
 */
package org.solvelor.application.epb.myshow.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.myshow.bean.MyShowForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**  
 * <p> Title: MyShowDAO.java </p> 
 * <p> Desp: 我的画面查询DAO </p>  
 */
public class MyShowDAO extends AbstractDAO {

	/**
	 * MyShowForm,前台传入的从表单
	 */
	private MyShowForm form = null;
	
	/**
	 * Constructor for MyShowDAO.
	 */
	public MyShowDAO(MyShowForm form) throws ConnectionDAOException {
		super();
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * INSERT
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		try{
			log.info("MyShowDAO.create().PrepareSQL = "+MyShowSQLStatement.INSERT_MYSHOW);
			stmt = conn.prepareStatement(MyShowSQLStatement.INSERT_MYSHOW);
			// Bind order is defaultmode, holdID, myqryid, operid, and INSERT_MYSHOW must list its
			// four placeholders in that same order.
			stmt.setString(1, form.getDefaultmode());
			stmt.setString(2, form.getHoldID());
			stmt.setString(3, form.getMyqryid());
			stmt.setString(4, form.getOperid());
			stmt.executeUpdate();		
		}catch (SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+MyShowSQLStatement.INSERT_MYSHOW+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());			
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * UPDATE
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		try{
			log.info("MyShowDAO.store().PrepareSQL = "+MyShowSQLStatement.UPDATE_MYSHOW);			
			stmt = conn.prepareStatement(MyShowSQLStatement.UPDATE_MYSHOW);
			// UPDATE_MYSHOW must carry six placeholders: the four column values first, then
			// myqryid and operid bound a second time at positions 5 and 6.
			stmt.setString(1, form.getDefaultmode());
			stmt.setString(2, form.getHoldID());
			stmt.setString(3, form.getMyqryid());
			stmt.setString(4, form.getOperid());
			stmt.setString(5, form.getMyqryid());
			stmt.setString(6, form.getOperid());
			stmt.executeUpdate();		
		}catch (SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+MyShowSQLStatement.UPDATE_MYSHOW+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());			
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * DELETE
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		try{
			// Both form values may be comma lists, such as myqryid "'a','b'" with operid "op1",
			// which give myqryids [a, b] and operids [op1].
			String[] myqryids = splitInList(form.getMyqryid());
			String[] operids = splitInList(form.getOperid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each myqryid goes with the operid at the same place, and a single id with every other
			int pairs = Math.max(myqryids.length, operids.length);
			for(int i=0;i<pairs;i++){
				// Only the first clause lacks the OR, so two pairs give " WHERE (myqryid = ? AND
				// operid = ?) OR (myqryid = ? AND operid = ?)".
				condition.append(i==0 ? " (" : " OR (").append("myqryid = ? AND operid = ?)");
			}
			log.info("MyShowDAO.remove().PrepareSQL = "+MyShowSQLStatement.DELETE_MYSHOW+condition.toString());			
			// The built condition is appended directly to DELETE_MYSHOW, so that text must end
			// where a WHERE clause can follow.
			stmt = conn.prepareStatement(MyShowSQLStatement.DELETE_MYSHOW+condition.toString());
			int index = 1;
			for(int i=0;i<pairs;i++){
				// Each pair takes two bind slots; for the example the binds are a, op1, b, op1,
				// because a one-item list always reuses index 0.
				stmt.setString(index++, myqryids[myqryids.length==1 ? 0 : i]);
				stmt.setString(index++, operids[operids.length==1 ? 0 : i]);
			}
			stmt.executeUpdate();		
		}catch (SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+MyShowSQLStatement.DELETE_MYSHOW+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());			
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 将逗号分隔的值拆分为IN条件的各个参数
	 */
	private static String[] splitInList(String value){
		// A null value yields one null item rather than an empty array, so remove still builds one
		// clause and binds null.
		if(value==null){
			return new String[]{null};
		}
		// String.split drops trailing empty strings but keeps inner ones, so "a,,b" gives an empty
		// middle item and "" gives one empty item.
		String[] items = value.split(",");
		for(int i=0;i<items.length;i++){
			String item = items[i].trim();
			// The length check keeps a lone "'" as it is; a quoted item such as "'it''s'" is
			// unwrapped to "it's" by also undoing the doubled quotes.
			if(item.length()>=2&&item.startsWith("'")&&item.endsWith("'")){
				item = item.substring(1,item.length()-1).replaceAll("''","'");
			}
			items[i] = item;
		}
		return items;
	}

	/**
	 * SELECT (ALL)
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllMyShow() throws MyShowDAOException, ConnectionDAOException{
	    // The SQL text is passed through getQuerySQL with this DAO's form before it runs.
	    return runQuerySql(MyShowSQLStatement.SELECT_ALL_MYSHOW);
	}

	/**
	 * SELECT (BYID)
	 * @param id
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getMyShowById(String id) throws MyShowDAOException, ConnectionDAOException{
	    getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.getMyShowById().PrepareSQL = "+MyShowSQLStatement.SELECT_MYSHOW_BYID);
			stmt = conn.prepareStatement(MyShowSQLStatement.SELECT_MYSHOW_BYID);
			stmt.setString(1, id);
			// this.form is named explicitly because the loop below declares a local form that
			// shadows the field; the field must be non-null here.
			stmt.setString(2, this.form.getOperid());
			result = stmt.executeQuery();
			while(result.next()){
			    // Each row becomes a new MyShowForm, and no matching row gives an empty list.
			    MyShowForm form = new MyShowForm();
				form.setDefaultmode(result.getString("defaultmode"));
				form.setHoldID(result.getString("holdID"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOperid(result.getString("operid"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.getMyShowByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+MyShowSQLStatement.SELECT_MYSHOW_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());	
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
	    return al;
	}
	
	/**
	 * SELECT (BYCOND)
	 * @param condition
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getMyShowByCond(String condition) throws MyShowDAOException, ConnectionDAOException{
		// condition is appended with no separator, so it must start with its own leading space and
		// keyword, such as " WHERE ...".
		return runQuerySql(MyShowSQLStatement.SELECT_ALL_MYSHOW+condition);
	}

	/**
	 *  SELECT (ANYSQL, 返回LIST)
	 * @param sql
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		// The rewritten text is what gets logged, executed and quoted in the exception message.
		String querySQL = getQuerySQL(sql,this.form);
		try{
			log.info("MyShowDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				MyShowForm form = new MyShowForm();
				form.setDefaultmode(result.getString("defaultmode"));
				form.setHoldID(result.getString("holdID"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOperid(result.getString("operid"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n[异常分析] 异常信息为:"+se.toString());	
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * UPDATE (ANYSQL, 无返回)
	 * @param sql
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		try{
			log.info("MyShowDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// The text is executed with no parameters bound, so it must contain no placeholders.
			stmt.executeUpdate();		
		}catch (SQLException se){
				throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());			
		}finally{
			closeStatement();
			closeConnection();
		}
	}	
	
	/**	
	 * SELECT (COUNTBYCOND)
	 * @param condition
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		// count stays "" when the query returns no row; with several rows, the first column of the
		// last row wins.
		String count = "";
		try{
			log.info("MyShowDAO.getCountByCond().PrepareSQL = "+MyShowSQLStatement.COUNT_ALL_MYSHOW+condition);
			stmt = conn.prepareStatement(MyShowSQLStatement.COUNT_ALL_MYSHOW+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// The first column is read by its metadata name rather than by index.
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch (SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+MyShowSQLStatement.COUNT_ALL_MYSHOW+condition+"]\n[异常分析] 异常信息为:"+se.toString());			
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * SELECT (COUNTALL)
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		// "0" is returned unchanged when getCountSQL yields null or an empty string.
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL!=null&&!countSQL.equals("")){
			try{
				log.info("MyShowDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch (SQLException se){
				throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+countSQL+"]\n[异常分析] 异常信息为:"+se.toString());			
			}finally{
				closeStatement();
				closeConnection();
			}
		} else {
			// The connection opened above is still closed on this branch, where no statement was
			// ever prepared.
			closeConnection();
		}
		return count;
	}

	/**
	 * simplexResult:(简单查询,返回ARRAYLIST).
	 * @param sql
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// Rows are flattened in row order, so 2 rows of 3 columns give a list of 6 strings
				// with no row boundaries.
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * multiResult:(复杂查询,返回ARRAYLIST<String[]>).
	 * @param sql
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws MyShowDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				// Each row becomes its own String[] sized to the column count, read once before
				// the loop.
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}	
	
	/**
	 * callProcedure:(存储过程调用).
	 * @param procedureName
	 * @param inParams
	 * @param outParamsLength
	 * @return
	 * @throws MyShowDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws MyShowDAOException, ConnectionDAOException{
		// A negative outParamsLength throws NegativeArraySizeException here, before any connection
		// is opened.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// The placeholders cover inputs then outputs; for procedure p with 2 inputs and 1 output
		// the text is "call p(?,?,?)", and with none at all it is just "call p".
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
		try{
			// The connection is opened inside try, so a failure while preparing or running the
			// call still reaches the closing steps in finally.
			getConnection();
			log.info("MyShowDAO.callProcedure().PrepareCall = "+prepareName.toString());		
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Output slots follow the inputs: with 2 inputs, outputs are registered at
				// positions 3, 4 and so on, all as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null output is returned as an empty string, so callers never receive a null
				// element.
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}				
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}finally{			
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
}
