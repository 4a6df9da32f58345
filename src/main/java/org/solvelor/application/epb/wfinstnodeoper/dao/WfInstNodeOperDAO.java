/*
 * Reads and writes node operator rows keyed by nodeoperid, wfinstid and wfnodeid, taking every
 * bind value from the form given to the constructor. create, store and remove bind the form's
 * three keys into statements from WfInstNodeOperSQLStatement. remove first splits each key into a
 * comma-separated list, so one call can delete several rows. The query methods turn result rows
 * into new forms, flat string lists or per-row string arrays, and the count methods return a
 * single value as a string. Each method opens a connection through AbstractDAO, keeps its
 * statement and result in inherited fields, and closes them in finally, so each call reassigns
 * that shared state.
 */
package org.solvelor.application.epb.wfinstnodeoper.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstNodeOperDAO extends AbstractDAO {
	/**
	 * Supplies the bind values for create, store and remove, the wfinstid and wfnodeid filters in
	 * getWfInstNodeOperById, and the form argument to getQuerySQL in runQuerySql; it is kept for
	 * the whole life of the instance.
	 */
	private WfInstNodeOperForm form = null;

	/**
	 * Keeps the form, then runs the inherited getInstance and getLogInstance;
	 * ConnectionDAOException from this setup passes straight to the caller.
	 */
	public WfInstNodeOperDAO(WfInstNodeOperForm form)
		throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Binds the form's three keys at positions 1 to 3 in that order. Any SQLException becomes a
	 * WfInstNodeOperDAOException that carries the SQL text and form.toString(), and finally closes
	 * the statement and connection on both paths.
	 */
	public synchronized void create() throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		try{
			log.info("WfInstNodeOperDAO.create().PrepareSQL = " + WfInstNodeOperSQLStatement.INSERT_WFINSTNODEOPER);
			stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.INSERT_WFINSTNODEOPER);
			stmt.setString(1,form.getNodeoperid());
			stmt.setString(2,form.getWfinstid());
			stmt.setString(3,form.getWfnodeid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.insert()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + WfInstNodeOperSQLStatement.INSERT_WFINSTNODEOPER + "]\n" +
				"[异常分析] 当前SQL参数为:[\n"  + form.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
    		closeConnection();
		}
	}

	/**
	 * Binds the same three keys twice: positions 4 to 6 repeat the values at 1 to 3, so
	 * UPDATE_WFINSTNODEOPER must hold six placeholders in that order.
	 */
	public void store() throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		try{
			log.info("WfInstNodeOperDAO.store().PrepareSQL = " + WfInstNodeOperSQLStatement.UPDATE_WFINSTNODEOPER);
			stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.UPDATE_WFINSTNODEOPER);
			stmt.setString(1,form.getNodeoperid());
			stmt.setString(2,form.getWfinstid());
			stmt.setString(3,form.getWfnodeid());
			stmt.setString(4,form.getNodeoperid());
			stmt.setString(5,form.getWfinstid());
			stmt.setString(6,form.getWfnodeid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.store()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + WfInstNodeOperSQLStatement.UPDATE_WFINSTNODEOPER + "]\n" +
				"[异常分析] 当前SQL参数为:[\n"  + form.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
    		closeConnection();
		}
	}

	public void remove() throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		try{
			// A null key becomes a one-element array holding null, so it still binds once in every
			// row.
			String[] nodeoperids = splitInValues(form.getNodeoperid());
			String[] wfinstids = splitInValues(form.getWfinstid());
			String[] wfnodeids = splitInValues(form.getWfnodeid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each nodeoperid goes with the wfinstid and wfnodeid at the same place, and a single id with every other
			int rows = Math.max(nodeoperids.length, Math.max(wfinstids.length, wfnodeids.length));
			for(int i = 0;i<rows;i++){
				// Adds one parenthesised triple per row and joins them with OR, so two rows give "
				// WHERE (...) OR (...)" with six placeholders in all.
				condition.append(i == 0 ? " (" : " OR (").append("nodeoperid = ? AND wfinstid = ? AND wfnodeid = ?)");
			}
			log.info("WfInstNodeOperDAO.remove().PrepareSQL = " + WfInstNodeOperSQLStatement.DELETE_WFINSTNODEOPER + condition.toString());
			stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.DELETE_WFINSTNODEOPER + condition.toString());
			int index = 1;
			// Binds three values per row in clause order; the example above binds a, w1, n1, then
			// b, w1, n2. A list that has neither one entry nor rows entries runs past its end and
			// throws ArrayIndexOutOfBoundsException, which the SQLException handler does not
			// catch.
			for(int i = 0;i<rows;i++){
				stmt.setString(index++,nodeoperids[nodeoperids.length == 1 ? 0 : i]);
				stmt.setString(index++,wfinstids[wfinstids.length == 1 ? 0 : i]);
				stmt.setString(index++,wfnodeids[wfnodeids.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.remove()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + WfInstNodeOperSQLStatement.DELETE_WFINSTNODEOPER + "]\n" +
				"[异常分析] 当前SQL参数为:[\n"  + form.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
    		closeConnection();
		}
	}

	/**
	 * Splits on commas and trims each piece. A piece of at least two characters wrapped in single
	 * quotes loses the outer pair and has doubled quotes turned into single ones, so "'it''s', x"
	 * gives [it's, x]. A lone quote stays as it is.
	 */
	private static String[] splitInValues(String values) {
		if(values == null){
			return new String[] {null};
		}
		String[] parts = values.split(",");
		for(int i = 0;i<parts.length;i++){
			String part = parts[i].trim();
			if(part.length() >= 2 && part.startsWith("'") && part.endsWith("'")){
				part = part.substring(1,part.length() - 1).replace("''","'");
			}
			parts[i] = part;
		}
		return parts;
	}

	/**
	 * Goes through runQuerySql, so the form-based rewriting in getQuerySQL also applies to the
	 * full listing.
	 */
	public ArrayList getAllWfInstNodeOper() throws WfInstNodeOperDAOException,ConnectionDAOException {
		return runQuerySql(WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER);
	}

	/**
	 * Binds id at position 1 and takes positions 2 and 3 from the constructor's form, so the same
	 * id can return different rows on different instances. Each row becomes a new form, with
	 * username stored as realName, and the error message reports only id.
	 */
	public ArrayList getWfInstNodeOperById(String id) throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfInstNodeOperDAO.getWfInstNodeOperById().PrepareSQL = " + WfInstNodeOperSQLStatement.SELECT_WFINSTNODEOPER_BYID);
			stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.SELECT_WFINSTNODEOPER_BYID);
			stmt.setString(1,id);
			stmt.setString(2,this.form.getWfinstid());
			stmt.setString(3,this.form.getWfnodeid());
			result = stmt.executeQuery();
			while(result.next()){
				WfInstNodeOperForm form = new WfInstNodeOperForm();
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setRealName(result.getString("username"));
				form.setSortseq(result.getString("sortseq"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.getWfInstNodeOperByID(String id)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + WfInstNodeOperSQLStatement.SELECT_WFINSTNODEOPER_BYID + "]\n" +
				"[异常分析] 当前SQL参数为:[" + id + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * condition is appended directly after the select text, so the caller supplies any leading
	 * space it needs, as in " WHERE wfinstid = 'w1'".
	 */
	public ArrayList getWfInstNodeOperByCond(String condition) throws WfInstNodeOperDAOException,ConnectionDAOException {
		return runQuerySql(WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER + condition);
	}

	/**
	 * The SQL must return nodeoperid, wfinstid, wfnodeid, username and sortseq, because each is
	 * read by name. The error message shows the SQL after getQuerySQL has rewritten it.
	 */
	public ArrayList runQuerySql(String sql) throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql,form);
		try{
			log.info("WfInstNodeOperDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				WfInstNodeOperForm form = new WfInstNodeOperForm();
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setRealName(result.getString("username"));
				form.setSortseq(result.getString("sortseq"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.runQuerySql(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs the caller's SQL as given, with no parameters, and discards the update count.
	 */
	public void runUpdateSql(String sql) throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		try{
			log.info("WfInstNodeOperDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.runUpdateSql(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Reads the first column by the name the metadata gives it, so the last row read wins. When
	 * there are no rows the result stays "", unlike getCount, which defaults to "0".
	 */
	public String getCountByCond(String condition) throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		String count = "";
		try{
			log.info("WfInstNodeOperDAO.getCountByCond().PrepareSQL = " + WfInstNodeOperSQLStatement.COUNT_ALL_WFINSTNODEOPER + condition);
			stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.COUNT_ALL_WFINSTNODEOPER + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.getCountByCond(String condition)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + WfInstNodeOperSQLStatement.COUNT_ALL_WFINSTNODEOPER + condition + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * When the inherited getCountSQL returns null or empty, no query runs, the else branch closes
	 * the connection already opened, and "0" is returned.
	 */
	public String getCount() throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL != null && !countSQL.equals("")){
			try{
				log.info("WfInstNodeOperDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch(SQLException se){
				throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.getCount()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
			}finally{
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
		return count;
	}

	/**
	 * Flattens all rows into one list in row order, so two rows of three columns give six strings:
	 * row 1 columns 1 to 3, then row 2.
	 */
	public ArrayList simplexResult(String sql) throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfInstNodeOperDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				for(int i = 0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i + 1));
				}
			}
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.simplexResult(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Keeps rows apart as one String array each, sized by a column count read once before the
	 * loop.
	 */
	public ArrayList multiResult(String sql) throws WfInstNodeOperDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfInstNodeOperDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String[] bean = new String[columnCount];
				for(int i = 0;i<columnCount;i++){
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.multiResult(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Writes one placeholder per input and output, so two inputs and one output give "call
	 * name(?,?,?)". With no parameters at all, no parentheses are added.
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfInstNodeOperDAOException,ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		for(int i = 0;i<inParams.length + outParamsLength;i++){
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try{
			getConnection();
			log.info("WfInstNodeOperDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// Inputs bind at 1..n and outputs are registered as VARCHAR at n+1..n+m. After
			// execution, each null output is returned as an empty string.
			for(int i = 0;i<inParams.length;i++){
				cStmt.setString(i + 1,inParams[i]);
			}
			for(int i = 0;i<outParamsLength;i++){
				cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0;i<outParamsLength;i++){
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null?"":cStmt.getString(inParams.length + i + 1);
			}
		}catch(SQLException se){
			throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
