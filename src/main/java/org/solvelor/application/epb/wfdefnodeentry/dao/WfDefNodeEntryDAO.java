/*
 * Reads and writes wf_defnode_entry rows, each a dataid and wfnodeid pair, with the write and
 * lookup SQL written inline. Each method opens a connection through the inherited getConnection,
 * uses the inherited stmt, result, rsmd or cStmt fields and closes them in finally, so an instance
 * must not run two methods at once. The form given at construction feeds create, store, remove and
 * the one-argument runQuerySql. The two-argument runQuerySql and runUpdateSql bind caller-supplied
 * parameters instead. SQLExceptions become WfDefNodeEntryDAOException quoting the SQL text.
 */
package org.solvelor.application.epb.wfdefnodeentry.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeEntryDAO extends AbstractDAO{

	/**
	 * Read by create, store, remove and the one-argument runQuerySql; fixed for the DAO's
	 * lifetime.
	 */
	private WfDefNodeEntryForm form = null;

	public WfDefNodeEntryDAO(WfDefNodeEntryForm form) throws ConnectionDAOException{
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * Binds dataid and then wfnodeid. synchronized serialises calls on this same object only.
	 */
	public synchronized void create() throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		try {
			this.log.info("WfDefNodeEntryDAO.create().PrepareSQL = INSERT INTO wf_defnode_entry (dataid,wfnodeid) VALUES (?,?)");
			stmt = conn.prepareStatement("INSERT INTO wf_defnode_entry (dataid,wfnodeid) VALUES (?,?)");
			stmt.setString(1,form.getDataid());
			stmt.setString(2,form.getWfnodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO wf_defnode_entry (dataid,wfnodeid) VALUES (?,?)]\n[异常分析] 当前SQL参数为:[\n"+ form.toString() + "]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * SET and WHERE both receive the form's dataid and wfnodeid in that order, so matching rows
	 * keep the same pair of values.
	 */
	public void store() throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		try {
			this.log.info("WfDefNodeEntryDAO.store().PrepareSQL = UPDATE wf_defnode_entry SET dataid = ? ,wfnodeid = ? WHERE dataid = ?  AND wfnodeid = ? ");
			stmt = conn.prepareStatement("UPDATE wf_defnode_entry SET dataid = ? ,wfnodeid = ? WHERE dataid = ?  AND wfnodeid = ? ");
			stmt.setString(1,form.getDataid());
			stmt.setString(2,form.getWfnodeid());
			stmt.setString(3,form.getDataid());
			stmt.setString(4,form.getWfnodeid());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE wf_defnode_entry SET dataid = ? ,wfnodeid = ? WHERE dataid = ?  AND wfnodeid = ? ]\n[异常分析] 当前SQL参数为:[\n"+ form.toString() + "]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Deletes several pairs in one statement. Example: dataid "'d1','d2'" and wfnodeid "n" give "
	 * WHERE (dataid = ? AND wfnodeid = ?) OR (dataid = ? AND wfnodeid = ?)", bound d1, n, d2, n.
	 * Two lists longer than one must be the same length; otherwise indexing throws
	 * ArrayIndexOutOfBoundsException, which the SQLException handler does not catch.
	 */
	public void remove() throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		try {
			String[] dataids = splitInValues(form.getDataid());
			String[] wfnodeids = splitInValues(form.getWfnodeid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each dataid goes with the wfnodeid at the same place, and a single id with every other
			int pairs = Math.max(dataids.length, wfnodeids.length);
			for(int i=0;i<pairs;i++){
				condition.append(i == 0 ? " (" : " OR (").append("dataid = ? AND wfnodeid = ?)");
			}
			this.log.info("WfDefNodeEntryDAO.remove().PrepareSQL = DELETE FROM wf_defnode_entry" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM wf_defnode_entry" + condition.toString());
			int index = 1;
			for(int i=0;i<pairs;i++){
				stmt.setString(index++,dataids[dataids.length == 1 ? 0 : i]);
				stmt.setString(index++,wfnodeids[wfnodeids.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM wf_defnode_entry]\n[异常分析] 当前SQL参数为:[\n"+ form.toString() + "]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Trims each piece, strips one pair of surrounding single quotes and collapses doubled quotes,
	 * so " 'a''b' ,c" gives ["a'b","c"]. null gives [null], and text made only of commas gives
	 * [""], so remove always builds at least one group. Commas inside quotes still split.
	 */
	private static String[] splitInValues(String value){
		if(value == null){
			return new String[]{null};
		}
		String[] values = value.split(",");
		if(values.length == 0){
			return new String[]{""};
		}
		for(int i=0;i<values.length;i++){
			String v = values[i].trim();
			if(v.length()>=2 && v.startsWith("'") && v.endsWith("'")){
				v = v.substring(1,v.length()-1).replaceAll("''","'");
			}
			values[i] = v;
		}
		return values;
	}
	
	/**
	 * Passes through the one-argument runQuerySql, and so through getQuerySQL with this DAO's
	 * form.
	 */
	public ArrayList getAllWfDefNodeEntry() throws WfDefNodeEntryDAOException,ConnectionDAOException{
		return this.runQuerySql(WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY);
	}
	
	/**
	 * Matches on dataid alone. Each row yields a form holding only dataid and wfnodeid.
	 */
	public ArrayList getWfDefNodeEntryById(String id) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDefNodeEntryDAO.getWfDefNodeEntryById().PrepareSQL = SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE dataid = ? ");
			stmt = conn.prepareStatement("SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE dataid = ? ");
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				form.setDataid(result.getString("dataid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.getWfDefNodeEntryByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT dataid,wfnodeid FROM wf_defnode_entry WHERE dataid = ? ]\n[异常分析] 当前SQL参数为:["+ id +"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * condition is appended as raw text and carries no parameters.
	 */
	public ArrayList getWfDefNodeEntryByCond(String condition) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		return this.runQuerySql(WfDefNodeEntrySQLStatement.SELECT_ALL_WFDEFNODEENTRY + condition);
	}
	
	/**
	 * The text that getQuerySQL returns for this SQL and form is what gets logged, prepared and
	 * quoted on failure. Result rows need columns named dataid and wfnodeid.
	 */
	public ArrayList runQuerySql(String sql) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql,this.form);
		try {
			this.log.info("WfDefNodeEntryDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				form.setDataid(result.getString("dataid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ querySQL +"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs complete SQL without parameters.
	 */
	public void runUpdateSql(String sql) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		try{
			this.log.info("WfDefNodeEntryDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 执行带参数的查询SQL语句，参数按顺序绑定到 ? 上。Written for this build (used by WfDefNodeEntry).
	 */
	public ArrayList runQuerySql(String sql, String[] params) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDefNodeEntryDAO.runQuerySql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				stmt.setString(i + 1, params[i]);
			}
			result = stmt.executeQuery();
			while(result.next()){
				WfDefNodeEntryForm form = new WfDefNodeEntryForm();
				form.setDataid(result.getString("dataid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.runQuerySql(String sql, String[] params)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行带参数的更新SQL语句，参数按顺序绑定到 ? 上。Written for this build (used by WfDefNodeEntry).
	 */
	public void runUpdateSql(String sql, String[] params) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		try{
			this.log.info("WfDefNodeEntryDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				stmt.setString(i + 1, params[i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.runUpdateSql(String sql, String[] params)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Returns the first column of the last row read, or "" when there is none. WfDefNodeEntry
	 * passes an empty condition to count all rows.
	 */
	public String getCountByCond(String condition) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		String count = "";
		try {
			this.log.info("WfDefNodeEntryDAO.getCountByCond().PrepareSQL = "+WfDefNodeEntrySQLStatement.COUNT_ALL_WFDEFNODEENTRY + condition);
			stmt = conn.prepareStatement(WfDefNodeEntrySQLStatement.COUNT_ALL_WFDEFNODEENTRY + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+WfDefNodeEntrySQLStatement.COUNT_ALL_WFDEFNODEENTRY + condition+"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}
	
	/**
	 * Starts from "0" and queries only when getCountSQL gives non-empty text. The connection
	 * opened first is closed in the else branch as well.
	 */
	public String getCount() throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();
		if(countSQL!=null && !countSQL.equals("")){
			try {
				this.log.info("WfDefNodeEntryDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+ countSQL+"]\n" +"[异常分析] 异常信息为:"+ se.toString());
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
	 * Flattens all rows into one list, row by row: two rows of two columns give four strings.
	 */
	public ArrayList simplexResult(String sql) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDefNodeEntryDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql + "]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * One String[] per row, sized once from the metadata column count.
	 */
	public ArrayList multiResult(String sql) throws WfDefNodeEntryDAOException,ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			this.log.info("WfDefNodeEntryDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql+"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Puts in parameters before out parameters: "p" with two in params and one out gives "call
	 * p(?,?,?)", with the out registered as VARCHAR at 3. Null out values come back as "".
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfDefNodeEntryDAOException, ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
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
			this.getConnection();
			this.log.info("WfDefNodeEntryDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				cStmt.registerOutParameter(inParams.length+i+1, Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}	
		}catch(SQLException se){
			throw new WfDefNodeEntryDAOException("[异常分析] 当调用WfDefNodeEntryDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+ prepareName.toString()+"]\n" +"[异常分析] 异常信息为:"+ se.toString());
		}finally{
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}
