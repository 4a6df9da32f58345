/*
 * Reads and writes workflow postil rows through JDBC, using the form given to the constructor as
 * the source of bind values for insert, update, delete and the id lookup. Each public operation
 * opens a connection, prepares one statement in the shared conn, stmt, result and rsmd fields, and
 * closes them in its finally block, so no connection is held between calls. The query methods turn
 * every row into a new WfPostilForm, and the count, raw-SQL and procedure helpers return plain
 * strings. Any SQLException is rethrown as WfPostilDAOException, with the SQL text and, where
 * there is one, the form or id in the message.
 */
package org.solvelor.application.console.wfpostil.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfPostilDAO extends AbstractDAO {
	/**
	 * Every bind value in create, store and remove comes from this form, as do three of the four
	 * in getWfPostilById, and runQuerySql hands it to getQuerySQL; it is set once in the
	 * constructor and never replaced.
	 */
	private WfPostilForm form = null;
		
	/**
	 * The two base-class setup calls run once here, before any method uses log or asks for a
	 * connection.
	 */
	public WfPostilDAO(WfPostilForm form) throws ConnectionDAOException {        
        this.form = form;
        this.getInstance();
        this.getLogInstance();        
    }

	/**
	 * Binds the eight form values in the parameter order of INSERT_WFPOSTIL; the statement is
	 * closed before the connection whether or not the insert succeeds.
	 */
	public synchronized void create() throws WfPostilDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfPostilDAO.create().PrepareSQL = " + WfPostilSQLStatement.INSERT_WFPOSTIL);
			stmt = conn.prepareStatement(WfPostilSQLStatement.INSERT_WFPOSTIL);
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getDataid());
			stmt.setString(3,form.getNodeopercodeid());
			stmt.setString(4,form.getNodeoperid());
			stmt.setString(5,form.getPostil());
			stmt.setString(6,form.getWfid());
			stmt.setString(7,form.getWfinstid());
			stmt.setString(8,form.getWfnodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfPostilSQLStatement.INSERT_WFPOSTIL+ "]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Positions 1 to 8 carry the same eight values as create, and 9 to 12 bind acnodeid, dataid,
	 * nodeoperid and wfinstid again, the four values remove binds for DELETE_WFPOSTIL.
	 */
	public void store() throws WfPostilDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfPostilDAO.store().PrepareSQL = " + WfPostilSQLStatement.UPDATE_WFPOSTIL);
			stmt = conn.prepareStatement(WfPostilSQLStatement.UPDATE_WFPOSTIL);
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getDataid());
			stmt.setString(3,form.getNodeopercodeid());
			stmt.setString(4,form.getNodeoperid());
			stmt.setString(5,form.getPostil());
			stmt.setString(6,form.getWfid());
			stmt.setString(7,form.getWfinstid());
			stmt.setString(8,form.getWfnodeid());
			stmt.setString(9,form.getAcnodeid());
			stmt.setString(10,form.getDataid());
			stmt.setString(11,form.getNodeoperid());
			stmt.setString(12,form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfPostilSQLStatement.UPDATE_WFPOSTIL + "]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Binds only acnodeid, dataid, nodeoperid and wfinstid, so the other form fields have no
	 * effect on the delete.
	 */
	public void remove() throws WfPostilDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfPostilDAO.remove().PrepareSQL = " + WfPostilSQLStatement.DELETE_WFPOSTIL);
			stmt = conn.prepareStatement(WfPostilSQLStatement.DELETE_WFPOSTIL);    
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getDataid());
			stmt.setString(3,form.getNodeoperid());
			stmt.setString(4,form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfPostilSQLStatement.DELETE_WFPOSTIL + "]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Goes through runQuerySql, so the text actually run is what getQuerySQL returns for
	 * SELECT_ALL_WFPOSTIL and the form.
	 */
	public ArrayList getAllWfPostil() throws WfPostilDAOException, ConnectionDAOException{
		return runQuerySql(WfPostilSQLStatement.SELECT_ALL_WFPOSTIL);
	}
	
	/**
	 * The id argument takes the first slot, where create and remove put acnodeid, and the other
	 * three keys come from the form; with no matching row the list comes back empty, not null.
	 */
	public ArrayList getWfPostilById(String id) throws WfPostilDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfPostilDAO.getWfPostilById().PrepareSQL = " + WfPostilSQLStatement.SELECT_WFPOSTIL_BYID);
			stmt = conn.prepareStatement(WfPostilSQLStatement.SELECT_WFPOSTIL_BYID);
			stmt.setString(1, id);
			stmt.setString(2, this.form.getDataid());
			stmt.setString(3, this.form.getNodeoperid());
			stmt.setString(4, this.form.getWfinstid());
			result = stmt.executeQuery();
			while (result.next()) {
				org.solvelor.application.console.wfpostil.bean.WfPostilForm _form = new org.solvelor.application.console.wfpostil.bean.WfPostilForm();
				_form.setAcnodeid(result.getString("acnodeid"));
				_form.setDataid(result.getString("dataid"));
				_form.setNodeopercodeid(result.getString("nodeopercodeid"));
				_form.setNodeoperid(result.getString("nodeoperid"));
				_form.setPostil(result.getString("postil"));
				_form.setWfid(result.getString("wfid"));
				_form.setWfinstid(result.getString("wfinstid"));
				_form.setWfnodeid(result.getString("wfnodeid"));
				// The result column username is stored as the form's real name.
				_form.setRealName(result.getString("username"));
				_form.setTaskcommittime(result.getString("taskcommittime"));
				_form.setWfnodename(result.getString("wfnodename"));
				_form.setWfcode(result.getString("wfcode"));
				_form.setWfname(result.getString("wfname"));
				_form.setWfcomm(result.getString("wfcomm"));
				al.add(_form);
			}
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.getWfPostilByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + WfPostilSQLStatement.SELECT_WFPOSTIL_BYID +"]\n[异常分析] 当前SQL参数为:[" + id + "]\n"+
		    			"[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;		
	}
	
	/**
	 * The condition is appended as raw text with no separator added, so it must read as valid SQL
	 * when joined straight after SELECT_ALL_WFPOSTIL.
	 */
	public ArrayList getWfPostilByCond(String condition) throws WfPostilDAOException, ConnectionDAOException{
		return runQuerySql(WfPostilSQLStatement.SELECT_ALL_WFPOSTIL + condition);
	}
	
	public ArrayList runQuerySql(String sql) throws WfPostilDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		// The statement that is prepared and reported in the error message is the one getQuerySQL
		// returns for sql and the form, not sql itself.
		String querySQL = this.getQuerySQL(sql,form);
		try {
			log.info("WfPostilDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			// Nothing is bound, so the query text must already be complete.
			result = stmt.executeQuery();
			while (result.next()) {
				org.solvelor.application.console.wfpostil.bean.WfPostilForm _form = new org.solvelor.application.console.wfpostil.bean.WfPostilForm();
				_form.setAcnodeid(result.getString("acnodeid"));
				_form.setDataid(result.getString("dataid"));
				_form.setNodeopercodeid(result.getString("nodeopercodeid"));
				_form.setNodeoperid(result.getString("nodeoperid"));
				_form.setPostil(result.getString("postil"));
				_form.setWfid(result.getString("wfid"));
				_form.setWfinstid(result.getString("wfinstid"));
				_form.setWfnodeid(result.getString("wfnodeid"));
				_form.setRealName(result.getString("username"));
				_form.setTaskcommittime(result.getString("taskcommittime"));
				_form.setWfnodename(result.getString("wfnodename"));
				_form.setWfcode(result.getString("wfcode"));
				_form.setWfname(result.getString("wfname"));
				_form.setWfcomm(result.getString("wfcomm"));
				al.add(_form);
			}
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n"+
  							"[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs the caller's SQL exactly as given, with no bind parameters, and discards the
	 * affected-row count.
	 */
	public void runUpdateSql(String sql) throws WfPostilDAOException, ConnectionDAOException{
		this.getConnection();
		try {
			log.info("WfPostilDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n"+
  							"[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * The value starts as an empty string, so the method returns "" when the query yields no row.
	 */
	public String getCountByCond(String condition) throws WfPostilDAOException, ConnectionDAOException{
		this.getConnection();
		
		String count = "";
		try {
			log.info("WfPostilDAO.getCountByCond().PrepareSQL = " + WfPostilSQLStatement.COUNT_ALL_WFPOSTIL + condition);
			stmt = conn.prepareStatement(WfPostilSQLStatement.COUNT_ALL_WFPOSTIL + condition);
			result = stmt.executeQuery();
			// The first column is read by the name the metadata reports, so the count needs no
			// fixed column alias.
			rsmd = stmt.getMetaData();
			// When more than one row comes back, the value from the last row is the one kept.
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +WfPostilSQLStatement.COUNT_ALL_WFPOSTIL+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}
	
	/**
	 * The default is "0", so an empty count query and a query with no row both return "0".
	 */
	public String getCount() throws WfPostilDAOException, ConnectionDAOException{
		this.getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();
		// When getCountSQL gives null or "", no statement is prepared and only the connection
		// opened above is closed.
		if(countSQL != null && !countSQL.equals("")){
			try {
				log.info("WfPostilDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));					
				}
			} catch (SQLException se) {
				throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" +countSQL+"]\n"+"[异常分析] 异常信息为:"+se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			this.closeConnection();
		}
		return count;
	}
	
	/**
	 * Flattens every row into one list in row order, so 2 rows of 3 columns give 6 strings: row
	 * one's columns 1 to 3, then row two's.
	 */
	public ArrayList simplexResult(String sql) throws WfPostilDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfPostilDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for(int i = 0; i < rsmd.getColumnCount(); i++){
					// JDBC column indexes start at 1, hence i+1 for the zero-based loop.
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfPostilDAOException, ConnectionDAOException{
		// The array size is outParamsLength, so a negative count fails here before any SQL is
		// built.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// 组装 "call 名称(?,?,...)"，输入参数在前，输出参数在后
		for(int i = 0; i < (inParams.length+outParamsLength); i++){
			// With 2 inputs and 1 output the text becomes "call p(?,?,?)"; with no inputs and no
			// outputs the loop never runs and the text stays "call p" with no parentheses.
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == (inParams.length+outParamsLength-1)){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		} 		
		try {
			// The connection is opened inside the try here, so the finally block still runs its
			// close calls if opening fails.
			this.getConnection();
			log.info("WfPostilDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i = 0; i < inParams.length; i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i = 0; i < outParamsLength; i++){
				// Output slots follow the inputs, so with 2 inputs and 1 output the single VARCHAR
				// output is registered at position 3.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0; i < outParamsLength; i++){
				// A null output value comes back as "", so callers never see null in the returned
				// array.
				outParams[i] = cStmt.getString(inParams.length+i+1) == null ? "" : cStmt.getString(inParams.length+i+1);	
			}
			
		} catch (SQLException se) {
			throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}
