/*
 * Maps workflow node rows between the database and WfDefNodeForm objects. A DAO is built around
 * one form: create, store and remove write that form's fields through fixed statements from
 * WfDefNodeSQLStatement. The list queries ignore that form and build a fresh one per result row.
 * Every method opens its own connection, prepares into the inherited stmt field and closes what it
 * opened in a finally block, so only the form lasts between calls. An SQLException is rethrown as
 * WfDefNodeDAOException whose message carries the SQL text and, for writes, the form's toString.
 */
package org.solvelor.application.console.wfdefnode.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeDAO extends AbstractDAO {

	/**
	 * Supplies every value bound by create, store and remove. The query methods never read it,
	 * because each declares a local form per row that shadows this name.
	 */
	private WfDefNodeForm form = null;

	/**
	 * Keeps the given form as is, with no check. A null form makes create, store and remove throw
	 * NullPointerException when they read it. getInstance and getLogInstance both run before any
	 * other method, and their declared ConnectionDAOException reaches the caller uncaught.
	 */
	public WfDefNodeDAO(WfDefNodeForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();

	}
	/**
	* 创建工作流节点的信息，字段取自构造时传入的表单.
	*/
	public synchronized void create() throws WfDefNodeDAOException, ConnectionDAOException {
		// getConnection is called before the try, so if it fails the finally block never runs and
		// its ConnectionDAOException propagates directly.
		getConnection();
		try{
			// The SQL is logged before it is prepared, so the log shows it even when preparing
			// fails.
			log.info("WfDefNodeDAO.create().PrepareSQL = "+WfDefNodeSQLStatement.INSERT_WFDEFNODE);
			stmt = conn.prepareStatement(WfDefNodeSQLStatement.INSERT_WFDEFNODE);
			// Placeholders 1 to 11 are bound in this order, which must match INSERT_WFDEFNODE;
			// wfnodeid is not among the values bound here.
			stmt.setString(1,form.getWfid());
			stmt.setString(2,form.getWfnodename());
			stmt.setString(3,form.getJumpmark());
			stmt.setString(4,form.getRoutermark());
			stmt.setString(5,form.getSortseq());
			stmt.setString(6,form.getAppdatastateId());
			stmt.setString(7,form.getMultiopernexusId());
			stmt.setString(8,form.getNodeopercatgoryid());
			stmt.setString(9,form.getEndnodemark());
			stmt.setString(10,form.getMultidatamark());
			stmt.setString(11,form.getNodecd());
			// The affected-row count is discarded; success means only that no SQLException was
			// raised.
			stmt.executeUpdate();
		}catch (SQLException se) {
			// Only se.toString() is passed on, as text inside the message, together with every
			// form field from toString so the failing values can be read from the log.
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.insert()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+WfDefNodeSQLStatement.INSERT_WFDEFNODE+"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Statement closes before connection, on success and on failure alike.
			closeStatement();
			closeConnection();
		}
	}
	
	
	
	
	/**
	* 保存工作流节点的信息，按表单中的节点ID更新.
	*/
	public void store() throws WfDefNodeDAOException, ConnectionDAOException {
		// Unlike create, store is not synchronized.
		getConnection();
		try{
			log.info("WfDefNodeDAO.store().PrepareSQL = "+WfDefNodeSQLStatement.UPDATE_WFDEFNODE);
			stmt = conn.prepareStatement(WfDefNodeSQLStatement.UPDATE_WFDEFNODE);
			// The same eleven values are bound in the same order as create, then the node id as
			// placeholder 12, which UPDATE_WFDEFNODE uses to pick the row; all twelve must line up
			// with its placeholders.
			stmt.setString(1,form.getWfid());
			stmt.setString(2,form.getWfnodename());
			stmt.setString(3,form.getJumpmark());
			stmt.setString(4,form.getRoutermark());
			stmt.setString(5,form.getSortseq());
			stmt.setString(6,form.getAppdatastateId());
			stmt.setString(7,form.getMultiopernexusId());
			stmt.setString(8,form.getNodeopercatgoryid());
			stmt.setString(9,form.getEndnodemark());
			stmt.setString(10,form.getMultidatamark());
			stmt.setString(11,form.getNodecd());
			stmt.setString(12,form.getWfnodeid());
			// If no row has that wfnodeid, executeUpdate changes nothing and no exception is
			// raised, so storing an unknown id returns normally.
			stmt.executeUpdate();
		}catch (SQLException se) {
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.store()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+WfDefNodeSQLStatement.UPDATE_WFDEFNODE+"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	
	
	
	/**
	* 删除工作流节点的信息，按表单中的节点ID删除.
	*/
	public void remove() throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		try{
			log.info("WfDefNodeDAO.remove().PrepareSQL = "+WfDefNodeSQLStatement.DELETE_WFDEFNODE);
			stmt = conn.prepareStatement(WfDefNodeSQLStatement.DELETE_WFDEFNODE);
			// Only the node id is bound; the other form fields do not affect the delete but still
			// appear in the error message.
			stmt.setString(1,form.getWfnodeid());
			// As with store, an id with no matching row raises no error.
			stmt.executeUpdate();
		}catch (SQLException se) {
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.remove()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+WfDefNodeSQLStatement.DELETE_WFDEFNODE+"]\n"+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	
	
	/**
	* 获取所有工作流节点的信息.
	* 
	* @return ArrayList 返回的工作流节点，封装在ArrayList中
	* WfDefNodeForm 工作流节点，封装在ArrayList中
	*/
	public ArrayList getAllWfDefNode() throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		// The list is created before the query, so an empty result set yields an empty list rather
		// than null; entries are WfDefNodeForm objects in a raw ArrayList.
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefNodeDAO.getAllWfDefNode().PrepareSQL = "+WfDefNodeSQLStatement.SELECT_ALL_WFDEFNODE);
			stmt = conn.prepareStatement(WfDefNodeSQLStatement.SELECT_ALL_WFDEFNODE);
			result = stmt.executeQuery();
			// Each row becomes a new WfDefNodeForm; this local shadows the DAO's field, leaving
			// the constructor's form untouched.
			while(result.next()){
				WfDefNodeForm form = new WfDefNodeForm();
				// These twelve columns are the node's own fields, the same ones create and store
				// write.
				form.setWfid(result.getString("wfid"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setEndnodemark(result.getString("endnodemark"));
				form.setMultidatamark(result.getString("multidatamark"));
				form.setNodecd(result.getString("nodecd"));
				form.setWfnodeid(result.getString("wfnodeid"));
				
				// The next nine columns hold names and values that only the query side reads;
				// create and store never write them, so the query must return columns with these
				// labels. JDBC matches labels case-insensitively.
				form.setEndnodemarkValue(result.getString("endnodemarkvalue"));
				form.setMultiopernexusName(result.getString("multiopernexusname"));
				form.setRoutermarkName(result.getString("routermarkname"));
				form.setMultidatamarkValue(result.getString("multidatamarkvalue"));
				form.setMultidatamarkName(result.getString("multidatamarkName"));
				form.setNodeopercatgoryName(result.getString("nodeopercatgoryname"));
				form.setJumpmarkName(result.getString("jumpmarkname"));
				form.setEndnodemarkName(result.getString("endnodemarkName"));
				form.setAppdatastateName(result.getString("appdatastatename"));
				
				al.add(form);
			}
		}catch (SQLException se) {
			// No form dump is added here, since the query binds no parameters.
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.getAllWfDefNode()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+WfDefNodeSQLStatement.SELECT_ALL_WFDEFNODE+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Result set, statement and connection close in reverse order of opening.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	
	/**
	* 根据工作流节点的主键ID，获取工作流节点的信息.
	* 
	* @param id 	
	* 工作流节点的主键ID
	* @return ArrayList 返回的工作流节点，封装在ArrayList中
	* WfDefNodeForm 工作流节点，封装在ArrayList中
	*/
	public ArrayList getWfDefNodeByID(String id) throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefNodeDAO.getWfDefNodeByID().PrepareSQL = "+WfDefNodeSQLStatement.SELECT_WFDEFNODE_BYID);
			stmt = conn.prepareStatement(WfDefNodeSQLStatement.SELECT_WFDEFNODE_BYID);
			stmt.setString(1,id);
			result = stmt.executeQuery();
			// A list is returned rather than a single form, so callers get an empty list when no
			// node has the id and must index into it otherwise.
			while(result.next()){
				WfDefNodeForm form = new WfDefNodeForm();
				// Same 21-column mapping as getAllWfDefNode; a change to these columns must be
				// repeated in all four row-mapping methods.
				form.setWfid(result.getString("wfid"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setEndnodemark(result.getString("endnodemark"));
				form.setMultidatamark(result.getString("multidatamark"));
				form.setNodecd(result.getString("nodecd"));
				form.setWfnodeid(result.getString("wfnodeid"));
				
				form.setEndnodemarkValue(result.getString("endnodemarkvalue"));
				form.setMultiopernexusName(result.getString("multiopernexusname"));
				form.setRoutermarkName(result.getString("routermarkname"));
				form.setMultidatamarkValue(result.getString("multidatamarkvalue"));
				form.setMultidatamarkName(result.getString("multidatamarkName"));
				form.setNodeopercatgoryName(result.getString("nodeopercatgoryname"));
				form.setJumpmarkName(result.getString("jumpmarkname"));
				form.setEndnodemarkName(result.getString("endnodemarkName"));
				form.setAppdatastateName(result.getString("appdatastatename"));
				
				al.add(form);
			}
		}catch (SQLException se) {
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.getWfDefNodeByID(String id)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+WfDefNodeSQLStatement.SELECT_WFDEFNODE_BYID+"]\n"+"[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	
	/**
	* 根据查询条件，获取流节点的信息.
	* 
	* @param condition String 	
	* 查询条件
	* @return ArrayList 返回的工作流节点，封装在ArrayList中
	* WfDefNodeForm 工作流节点，封装在ArrayList中
	*/
	public ArrayList getWfDefNodeByCond(String condition) throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefNodeDAO.getWfDefNodeByCond().PrepareSQL = "+WfDefNodeSQLStatement.SELECT_ALL_WFDEFNODE + condition);
			// condition is appended to SELECT_ALL_WFDEFNODE as raw text with no separator, so it
			// must begin with its own leading space and keyword. Nothing is bound here, so any
			// values must be written into the text itself.
			stmt = conn.prepareStatement(WfDefNodeSQLStatement.SELECT_ALL_WFDEFNODE + condition);
			result = stmt.executeQuery();
			while(result.next()){
				WfDefNodeForm form = new WfDefNodeForm();
				form.setWfid(result.getString("wfid"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setEndnodemark(result.getString("endnodemark"));
				form.setMultidatamark(result.getString("multidatamark"));
				form.setNodecd(result.getString("nodecd"));
				form.setWfnodeid(result.getString("wfnodeid"));
				
				form.setEndnodemarkValue(result.getString("endnodemarkvalue"));
				form.setMultiopernexusName(result.getString("multiopernexusname"));
				form.setRoutermarkName(result.getString("routermarkname"));
				form.setMultidatamarkValue(result.getString("multidatamarkvalue"));
				form.setMultidatamarkName(result.getString("multidatamarkName"));
				form.setNodeopercatgoryName(result.getString("nodeopercatgoryname"));
				form.setJumpmarkName(result.getString("jumpmarkname"));
				form.setEndnodemarkName(result.getString("endnodemarkName"));
				form.setAppdatastateName(result.getString("appdatastatename"));
				
				al.add(form);
			}
		}catch (SQLException se) {
			// The reported SQL is the full concatenated string, the same one that was prepared.
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.getWfDefNodeByCond(String condition)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+WfDefNodeSQLStatement.SELECT_ALL_WFDEFNODE+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/**
	* 根据sql语句查询，返回封装工作流节点的ArrayList.
	* 
	* @param sql String 	
	* 查询sql
	* @return ArrayList 返回的工作流节点，封装在ArrayList中
	* WfDefNodeForm 工作流节点，封装在ArrayList中
	*/
	public ArrayList runQuerySql(String sql) throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefNodeDAO.runQuerySql().PrepareSQL = "+sql);
			// sql runs exactly as given. Every row is read by label into a WfDefNodeForm, so the
			// query must return all 21 labels below, or getString raises an SQLException that
			// surfaces as WfDefNodeDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()){
				WfDefNodeForm form = new WfDefNodeForm();
				form.setWfid(result.getString("wfid"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setEndnodemark(result.getString("endnodemark"));
				form.setMultidatamark(result.getString("multidatamark"));
				form.setNodecd(result.getString("nodecd"));
				form.setWfnodeid(result.getString("wfnodeid"));
				
				form.setEndnodemarkValue(result.getString("endnodemarkvalue"));
				form.setMultiopernexusName(result.getString("multiopernexusname"));
				form.setRoutermarkName(result.getString("routermarkname"));
				form.setMultidatamarkValue(result.getString("multidatamarkvalue"));
				form.setMultidatamarkName(result.getString("multidatamarkName"));
				form.setNodeopercatgoryName(result.getString("nodeopercatgoryname"));
				form.setJumpmarkName(result.getString("jumpmarkname"));
				form.setEndnodemarkName(result.getString("endnodemarkName"));
				form.setAppdatastateName(result.getString("appdatastatename"));
				
				al.add(form);
			}
		}catch (SQLException se) {
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.runQuerySql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/**
	* 执行更新类sql语句.
	* 
	* @param sql String 	
	* 更新sql
	*/
	public void runUpdateSql(String sql) throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		try{
			log.info("WfDefNodeDAO.runUpdateSql().PrepareSQL = "+sql);
			// Any statement that executeUpdate accepts can run here; the affected-row count is
			// discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch (SQLException se) {
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.runUpdateSql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	
	
	/**
	* 报表工具简单sql运行结果，只取第一行各列的值.
	* 
	* @param sql String 	
	* 查询sql
	* @return ArrayList 返回的简单sql运行结果
	* String 简单sql运行结果，封装在ArrayList中
	*/
	public ArrayList simplexResult(String sql) throws WfDefNodeDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefNodeDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the prepared statement's metadata, not from the result
			// set.
			rsmd = stmt.getMetaData();
				// Only the first row is read: with no rows the list stays empty, and any later
				// rows are ignored.
				if(result.next()){
					// JDBC columns are 1-based, hence i + 1. For a query returning 3 columns, i
					// runs 0 to 2 and reads columns 1, 2 and 3, giving three strings in column
					// order.
					for(int i = 0;i < rsmd.getColumnCount();i++){
						al.add(result.getString(i + 1));
					}
				}
			}catch (SQLException se) {
				throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.simplexResult(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
			}finally{
				closeStatement();
				closeConnection();
			}
			return al;
		}
}
