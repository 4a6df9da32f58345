/*
 * Writes rows of table his_wf_operstat_instlog and reads rows of view v_his_wf_operstat_instlog,
 * turning each view row into a WfOperStatLogHisForm. The form given to the constructor supplies
 * the values bound by create, store and remove. It also supplies three of the four keys in
 * getWfOperStatLogHisById and is passed to the inherited getQuerySQL in runQuerySql. Each SQL
 * method opens a connection through the inherited getConnection, keeps its statement and results
 * in inherited fields, and closes the statement and connection in a finally block. Each
 * SQLException is rethrown as WfOperStatLogHisDAOException with SQL text in its message, while
 * ConnectionDAOException reaches the caller unchanged.
 */
package org.solvelor.application.epb.wfoperstatloghis.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfOperStatLogHisDAO extends AbstractDAO{
	/**
	 * Getters are read at call time, so changing this same form object between calls changes what
	 * the next create, store or remove binds.
	 */
	private WfOperStatLogHisForm form = null;
	public WfOperStatLogHisDAO(WfOperStatLogHisForm form) throws ConnectionDAOException{
		this.form = form;
		// Only these two inherited calls can raise the ConnectionDAOException declared here, so
		// such a failure comes from the constructor, before any method can run.
		getInstance();
		getLogInstance();
	}
		
	/* 
	 *------------------------------------------------------------------------------
	 * function: 对表(his_wf_operstat_instlog)执行新增(ADD-INSERT)操作，将form中的各个属性值插入表(his_wf_operstat_instlog)的每一对应列中.
	 *------------------------------------------------------------------------------
	 */
	public synchronized void create()throws WfOperStatLogHisDAOException, ConnectionDAOException{
		// getConnection sits before the try, so if it fails the finally block is never reached and
		// nothing is closed here.
		getConnection();
		try{
			//组织准备执行的SQL语句
			log.info("WfOperStatLogHisDAO.create().PrepareSQL = INSERT INTO his_wf_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)");
			// The placeholder order must match the setString positions below, from acnodeid at 1
			// to wfnodeid at 8; reordering columns in the SQL needs the same change in the
			// bindings.
			stmt = conn.prepareStatement("INSERT INTO his_wf_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)");
			
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getDataid());
			stmt.setString(3,form.getNodeopercodeid());
			stmt.setString(4,form.getNodeoperid());
			stmt.setString(5,form.getPostil());
			stmt.setString(6,form.getWfid());
			stmt.setString(7,form.getWfinstid());
			stmt.setString(8,form.getWfnodeid());
			
			//执行SQL操作
			stmt.executeUpdate();
		}catch(SQLException se){
			// The message carries the statement and form.toString() so a failed insert can be
			// traced to its bound values; the SQLException is kept only as its text.
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+"INSERT INTO his_wf_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)"+"]\n"+
			"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// The statement is closed before the connection, and both run whether executeUpdate
			// succeeded or threw.
			closeStatement();
			closeConnection();
		}
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 对表(his_wf_operstat_instlog)执行保存(UPDATE)操作，用form中的各个属性值更新表(his_wf_operstat_instlog)的每一对应列.
	 *------------------------------------------------------------------------------
	 */	
	public void store()throws WfOperStatLogHisDAOException, ConnectionDAOException{
		getConnection();
		try{
			//组织准备执行的SQL语句
			log.info("WfOperStatLogHisDAO.store().PrepareSQL = UPDATE his_wf_operstat_instlog SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
			stmt = conn.prepareStatement("UPDATE his_wf_operstat_instlog SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
			
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getDataid());
			stmt.setString(3,form.getNodeopercodeid());
			stmt.setString(4,form.getNodeoperid());
			stmt.setString(5,form.getPostil());
			stmt.setString(6,form.getWfid());
			stmt.setString(7,form.getWfinstid());
			stmt.setString(8,form.getWfnodeid());
			// Positions 9 to 12 reuse the getters already bound at 1, 2, 4 and 7, so acnodeid,
			// dataid, nodeoperid and wfinstid are written back unchanged. Only nodeopercodeid,
			// postil, wfid and wfnodeid can change, and a row's keys cannot be changed through
			// store.
			stmt.setString(9,form.getAcnodeid());
			stmt.setString(10,form.getDataid());
			stmt.setString(11,form.getNodeoperid());
			stmt.setString(12,form.getWfinstid());
			
			//执行SQL操作
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+"UPDATE his_wf_operstat_instlog SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? "+"]\n"+
			"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/* 
	 *------------------------------------------------------------------------------
	 * function: 对表(his_wf_operstat_instlog)执行删除(DELETE)操作，删除所有满足form中的属性值的记录.
	 *------------------------------------------------------------------------------
	 */
	public void remove()throws WfOperStatLogHisDAOException, ConnectionDAOException{
		getConnection();
		try{
			// Each key field may hold a comma-separated list, so one call can delete several rows;
			// a null field becomes a one-element list holding null.
			ArrayList acnodeids = splitInList(form.getAcnodeid());
			ArrayList dataids = splitInList(form.getDataid());
			ArrayList nodeoperids = splitInList(form.getNodeoperid());
			ArrayList wfinstids = splitInList(form.getWfinstid());
			
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each acnodeid goes with the dataid, nodeoperid and wfinstid at the same place, and a single id with every other
			int rows = Math.max(Math.max(acnodeids.size(), dataids.size()), Math.max(nodeoperids.size(), wfinstids.size()));
			// One parenthesised group per row, joined by OR. With acnodeid "'a','b'" and single
			// values for the other three keys, rows is 2 and the condition reads WHERE (acnodeid =
			// ? AND ...) OR (acnodeid = ? AND ...).
			for(int i=0;i<rows;i++){
				condition.append(i == 0 ? " (" : " OR (").append("acnodeid = ? AND dataid = ? AND nodeoperid = ? AND wfinstid = ?)");
			}
			
			//组织准备执行的SQL语句
			log.info("WfOperStatLogHisDAO.remove().PrepareSQL = DELETE FROM his_wf_operstat_instlog"+ condition.toString());
			// Only placeholders are concatenated into the statement; the values are bound below,
			// so quotes inside ids need no escaping.
			stmt = conn.prepareStatement("DELETE FROM his_wf_operstat_instlog" + condition.toString());
			
			int index = 1;
			ArrayList[] lists = new ArrayList[]{acnodeids, dataids, nodeoperids, wfinstids};
			// Bindings go row by row, four per row in acnodeid, dataid, nodeoperid, wfinstid
			// order. In the example, positions 1 to 8 receive a, d, n, w, b, d, n, w.
			for(int i=0;i<rows;i++){
				for(int l=0;l<lists.length;l++){
					// A one-value list is reused for every row. Any other list must hold exactly
					// rows values: a shorter one makes get throw IndexOutOfBoundsException, which
					// this catch does not handle. A bound null gives "acnodeid = NULL", which
					// under SQL comparison rules is never true, so that group deletes nothing.
					stmt.setString(index++, (String)lists[l].get(lists[l].size() == 1 ? 0 : i));
				}
			}
			
			//执行SQL操作
			stmt.executeUpdate();
		}catch(SQLException se){
			// The reported statement leaves out the built condition; that appears only in the
			// earlier log line.
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+"DELETE FROM his_wf_operstat_instlog"+"]\n"+
			"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Parses the list character by character. A single quote toggles quoted mode, and a doubled
	 * quote inside quotes yields one quote. A comma outside quotes ends a value, and whitespace
	 * outside quotes is dropped even between letters, so "a b" gives "ab". Example: " 'it''s', b
	 * ,'x,y'" gives it's, b and x,y. An empty string gives one empty value, and "a," gives "a" and
	 * "".
	 */
	private static ArrayList splitInList(String list){
		ArrayList values = new ArrayList();
		if(list == null){
			values.add(null);
			return values;
		}
		StringBuffer current = new StringBuffer();
		boolean quoted = false;
		for(int i=0;i<list.length();i++){
			char c = list.charAt(i);
			if(c == '\''){
				if(quoted && i + 1 < list.length() && list.charAt(i + 1) == '\''){
					current.append(c);
					i++;
				}else{
					quoted = !quoted;
				}
			}else if(c == ',' && !quoted){
				values.add(current.toString());
				current.setLength(0);
			}else if(quoted || !Character.isWhitespace(c)){
				current.append(c);
			}
		}
		// The last value is added even when empty, so the result always has at least one element.
		values.add(current.toString());
		return values;
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 从视图(v_his_wf_operstat_instlog)中取得所有记录.
	 *------------------------------------------------------------------------------
	 */
	public ArrayList getAllWfOperStatLogHis()throws WfOperStatLogHisDAOException, ConnectionDAOException {
		// No WHERE clause, so every row is requested; the text still passes through getQuerySQL
		// with the form in runQuerySql.
		return runQuerySql("SELECT v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename,v_his_wf_operstat_instlog.username FROM v_his_wf_operstat_instlog");
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 从视图(v_his_wf_operstat_instlog)中取得满足指定条件的所有记录,该条件一般为关键字.
	 *------------------------------------------------------------------------------
	 */
	public ArrayList getWfOperStatLogHisById(String id)throws WfOperStatLogHisDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfOperStatLogHisDAO.getWfOperStatLogHisById().PrepareSQL = SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_his_wf_operstat_instlog WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
			// Only acnodeid comes from the argument. dataid, nodeoperid and wfinstid come from the
			// DAO's form, so these must be filled before the call; a null one matches no row.
			stmt = conn.prepareStatement("SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_his_wf_operstat_instlog WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
			stmt.setString(1,id);
			stmt.setString(2,this.form.getDataid());
			stmt.setString(3,this.form.getNodeoperid());
			stmt.setString(4,this.form.getWfinstid());
			
			result = stmt.executeQuery();
			while (result.next()) {
				// This local form shadows the field, so the setters fill a fresh object per row
				// and leave the DAO's form untouched; column username lands in realName.
				WfOperStatLogHisForm form = new WfOperStatLogHisForm();
				form.setAcnodeid(result.getString("acnodeid")); 
				form.setDataid(result.getString("dataid")); 
				form.setNodeopercodeid(result.getString("nodeopercodeid")); 
				form.setNodeoperid(result.getString("nodeoperid")); 
				form.setPostil(result.getString("postil")); 
				form.setWfid(result.getString("wfid")); 
				form.setWfinstid(result.getString("wfinstid")); 
				form.setWfnodeid(result.getString("wfnodeid")); 
				
				form.setTaskcommittime(result.getString("taskcommittime")); 
				form.setWfnodename(result.getString("wfnodename")); 
				form.setRealName(result.getString("username")); 
				
				al.add(form);
			}
		} catch (SQLException se) {
			// Only id appears in the message; the three keys taken from the form are not recorded.
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.getWfOperStatLogHisByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+
			"SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_his_wf_operstat_instlog WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? "+
			"]\n[异常分析] 当前SQL参数为:["+id+"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		// An id that matches nothing yields an empty list, not null.
		return al;
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 从视图(v_his_wf_operstat_instlog)中取得满足指定条件的所有记录,参数condition如果为空串,则查询所有记录.
	 *------------------------------------------------------------------------------
	 */
	public ArrayList getWfOperStatLogHisByCond(String condition)throws WfOperStatLogHisDAOException, ConnectionDAOException {
		// condition is appended right after the view name, so it must start with a space, as in "
		// WHERE wfinstid = 'x'"; an empty string asks for the whole view.
		return runQuerySql("SELECT v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename,v_his_wf_operstat_instlog.username FROM v_his_wf_operstat_instlog" + condition);
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 取得满足指定查询SQL语句的所有记录.
	 *------------------------------------------------------------------------------
	 */
	public ArrayList runQuerySql(String sql)throws WfOperStatLogHisDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL actually run, logged and reported on failure is what getQuerySQL builds from sql
		// and the form, not the argument itself.
		String querySQL = getQuerySQL(sql, form);
		try {
			log.info("WfOperStatLogHisDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				WfOperStatLogHisForm form = new WfOperStatLogHisForm();
				// Columns are read by name, so any query passed to runQuerySql must return all
				// eleven; a missing one makes getString throw SQLException.
				form.setAcnodeid(result.getString("acnodeid")); 
				form.setDataid(result.getString("dataid")); 
				form.setNodeopercodeid(result.getString("nodeopercodeid")); 
				form.setNodeoperid(result.getString("nodeoperid")); 
				form.setPostil(result.getString("postil")); 
				form.setWfid(result.getString("wfid")); 
				form.setWfinstid(result.getString("wfinstid")); 
				form.setWfnodeid(result.getString("wfnodeid")); 
				
				form.setTaskcommittime(result.getString("taskcommittime")); 
				form.setWfnodename(result.getString("wfnodename")); 
				form.setRealName(result.getString("username")); 
				
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ querySQL +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 执行指定的SQL语句.
	 *------------------------------------------------------------------------------
	 */
	public void runUpdateSql(String sql)throws WfOperStatLogHisDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfOperStatLogHisDAO.runUpdateSql().PrepareSQL = " + sql);
			// The text runs as given, with no bound parameters, so any value in it must already be
			// written as SQL.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 从视图(v_his_wf_operstat_instlog)中返回满足指定条件的记录条数.
	 *------------------------------------------------------------------------------
	 */
	public String getCountByCond(String condition)throws WfOperStatLogHisDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("WfOperStatLogHisDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_his_wf_operstat_instlog"+ condition);
			// " WHERE wfinstid = 'x'" counts one instance's rows, and an empty condition counts
			// the whole view.
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_his_wf_operstat_instlog" + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// The column is looked up by its metadata name; the loop keeps the last row's
				// value, and with no row the method returns "".
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+ "SELECT COUNT(1) FROM v_his_wf_operstat_instlog" + condition +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 返回满足form中属性值的记录条数.
	 *------------------------------------------------------------------------------
	 */
	public String getCount()throws WfOperStatLogHisDAOException, ConnectionDAOException {
		getConnection();
		// "0" is returned when getCountSQL yields null or an empty string; in that case no
		// statement is prepared.
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL != null && !countSQL.equals("")){
			try {
				log.info("WfOperStatLogHisDAO.getCount().PrepareSQL = " +countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+ countSQL +"]\n"+
				"[异常分析] 异常信息为:"+se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// The connection opened above must still be released when there is nothing to run.
			closeConnection();
		}
		return count;
	}

	/* 
	 *------------------------------------------------------------------------------
	 * function: 执行指定的查询SQL语句,将所有行的所有列值依次放入同一个列表.
	 *------------------------------------------------------------------------------
	 */
	public ArrayList simplexResult(String sql)throws WfOperStatLogHisDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfOperStatLogHisDAO.simplexResult().PrepareSQL = " +sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				// All columns of all rows go into one flat list, row by row: 2 rows of 3 columns
				// give 6 strings, the first row's first.
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/* 
	 *------------------------------------------------------------------------------
	 * function: 执行指定的查询SQL语句,每行取多个值放入一个字符串数组.
	 *------------------------------------------------------------------------------
	 */
	public ArrayList multiResult(String sql)throws WfOperStatLogHisDAOException, ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfOperStatLogHisDAO.multiResult().PrepareSQL = " +sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			String bean[] = null;
			while (result.next()) {
				// A new array per row keeps list entries independent; 3 rows of 2 columns give a
				// list of 3 String[2].
				bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i]= result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+ sql +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/* 
	 *------------------------------------------------------------------------------
	 * function: 执行指定存储过程
	 *------------------------------------------------------------------------------
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
	throws WfOperStatLogHisDAOException, ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// With 2 inputs and 1 output the text is "call p(?,?,?)". With no parameters the loop body
		// never runs and the text is just "call p", with no parentheses. A null inParams throws
		// NullPointerException here, before any connection is opened.
		for(int i =0;i<(inParams.length + outParamsLength);i++){
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==(inParams.length + outParamsLength - 1)){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}

		try {
			// Unlike the other methods, getConnection is inside the try, so the finally block runs
			// even when it fails, and the ConnectionDAOException still propagates.
			getConnection();
			log.info("WfOperStatLogHisDAO.callProcedure().PrepareCall = " + prepareName.toString());			
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i + 1,inParams[i]);
			}
			
			for(int i=0;i<outParamsLength;i++){
				// Output positions follow the inputs: with 2 inputs, outputs start at position 3,
				// each registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
			}
			
			cStmt.execute();  
    
			for(int i=0;i<outParamsLength;i++){
				// A null output comes back as "", so the returned array holds no null after a
				// successful call.
				outParams[i] = (cStmt.getString(inParams.length + i + 1)==null) ? "":cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new WfOperStatLogHisDAOException("[异常分析] 当调用WfOperStatLogHisDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+ prepareName.toString() +"]\n"+
			"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}	
		return outParams;
	}
}
