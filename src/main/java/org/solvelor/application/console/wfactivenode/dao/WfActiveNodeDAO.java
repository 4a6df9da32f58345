/*
 * Writes and reads active workflow node rows through JDBC, using the connection, statement,
 * result-set and logging members inherited from AbstractDAO. The form passed to the constructor
 * supplies the bound values for create, store and remove. The query methods ignore that form and
 * build a fresh form for each row. Every method takes the same path: getConnection, log the SQL,
 * prepare it into the shared stmt field, execute it, then close what it opened in a finally block.
 * Because stmt, result and rsmd are instance fields that every call reuses, a second call on one
 * instance while another is running would overwrite them.
 */
package org.solvelor.application.console.wfactivenode.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * conn, stmt, result, rsmd, log and the open and close helpers all come from AbstractDAO. Of the
 * methods here, only create is declared synchronized on the instance.
 */
public class WfActiveNodeDAO extends AbstractDAO {
	
	/**
	 * Holds the values bound by create, store and remove. It is set once in the constructor and
	 * never reassigned, so one DAO instance writes only the record it was built with.
	 */
	private WfActiveNodeForm form = null;
	
	/*===============================[DAO的构造函数]========================================*/	
	public WfActiveNodeDAO(WfActiveNodeForm form) throws ConnectionDAOException
	{
	    // The inherited setup calls run once, before any data method, and a ConnectionDAOException
	    // from them reaches whoever constructs the DAO.
	    this.form = form;
	    this.getInstance();
	    this.getLogInstance();
	}
	
	/*===============================[DAO的插入函数]========================================*/	
	public synchronized void create() throws WfActiveNodeDAOException,ConnectionDAOException
	{
		// The connection is opened outside the try block. If opening it throws
		// ConnectionDAOException, the finally block and its close calls never run.
		this.getConnection();
		
		// Binds nine form values, wfinstid through chgdatapri, to positions 1 to 9, which must
		// match the placeholder order in INSERT_WFACTIVENODE. No acnodeid is bound here.
		try{
	    	/*==============================[向数据库中插入一条记录,并代表与数据库断绝连接]=========================*/
	    	log.info("WfActiveNodeDAO.create().PrepareSQL = "+WfActiveNodeSQLStatement.INSERT_WFACTIVENODE);
	    	
	    	/*==============================[建立语句对象]==========================================*/
	    	stmt = conn.prepareStatement(WfActiveNodeSQLStatement.INSERT_WFACTIVENODE);
	    	
	    	/*==============================[开始设置所需的值对象]===================================*/
	    	stmt.setString(1,form.getWfinstid());
			stmt.setString(2,form.getWfnodeid());
			stmt.setString(3,form.getNodestatId());
			stmt.setString(4,form.getUpnodeid());
			stmt.setString(5,form.getUpnodeacid());
			stmt.setString(6,form.getTaskadvicetime());
			stmt.setString(7,form.getTaskaccepttime());
			stmt.setString(8,form.getTaskcommittime());
			stmt.setString(9,form.getChgdatapri());
			/*==============================[进行相关更新操作]===================================*/
			stmt.executeUpdate();
			
		}catch(SQLException se){
			// The SQLException is wrapped together with the SQL text and the form's toString, so
			// the failure message shows the exact values that were bound.
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+WfActiveNodeSQLStatement.INSERT_WFACTIVENODE+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Runs on success and on failure, and closes the statement before the connection it
			// was prepared on.
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/*===============================[DAO的更新函数]========================================*/
	public void store() throws WfActiveNodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		// Like create and remove, the row count from executeUpdate is discarded, so an update that
		// matches no row still returns normally.
		try{
	    	/*==============================[更新记录,并代表与数据库断绝连接]=========================*/
	    	log.info("WfActiveNodeDAO.store().PrepareSQL = "+WfActiveNodeSQLStatement.UPDATE_WFACTIVENODE);
	    	
	    	/*==============================[建立语句对象]==========================================*/
	    	stmt = conn.prepareStatement(WfActiveNodeSQLStatement.UPDATE_WFACTIVENODE);
	    	
	    	/*==============================[开始设置所需的值对象]===================================*/
	    	stmt.setString(1,form.getWfinstid());
			stmt.setString(2,form.getWfnodeid());
			stmt.setString(3,form.getNodestatId());
			stmt.setString(4,form.getUpnodeid());
			stmt.setString(5,form.getUpnodeacid());
			stmt.setString(6,form.getTaskadvicetime());
			stmt.setString(7,form.getTaskaccepttime());
			stmt.setString(8,form.getTaskcommittime());
			stmt.setString(9,form.getChgdatapri());
			// acnodeid is bound tenth, after the nine columns in create's order. It is also the
			// value remove uses to pick its row, so it must be the last placeholder of
			// UPDATE_WFACTIVENODE.
			stmt.setString(10,form.getAcnodeid());
			
			/*==============================[进行相关更新操作]===================================*/
			stmt.executeUpdate();
			
		}catch(SQLException se){
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+WfActiveNodeSQLStatement.UPDATE_WFACTIVENODE+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/*===============================[DAO的删除函数]========================================*/
	public void remove() throws WfActiveNodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		// Only acnodeid is read from the form and every other field is ignored, so a form holding
		// just that id, as WfActiveNodeHandler builds for removal, is enough.
		try{
	    	/*==============================[由编号删除记录,并代表与数据库断绝连接]=========================*/
	    	log.info("WfActiveNodeDAO.remove().PrepareSQL = "+WfActiveNodeSQLStatement.DELETE_WFACTIVENODE);
	    	
	    	/*==============================[建立语句对象]==========================================*/
	    	stmt = conn.prepareStatement(WfActiveNodeSQLStatement.DELETE_WFACTIVENODE);
	    	
	    	/*==============================[开始设置所需的值对象]===================================*/
	    	stmt.setString(1,form.getAcnodeid());
	    	/*==============================[进行相关更新操作]===================================*/
			stmt.executeUpdate();
			
		}catch(SQLException se){
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+WfActiveNodeSQLStatement.DELETE_WFACTIVENODE+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}	
	}
	
	/*===============================[DAO的成组查询函数]========================================*/
	public ArrayList getAllWfActiveNode() throws WfActiveNodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		// The list is created before the query runs, so a query with no rows returns an empty
		// list, never null.
		ArrayList al = new ArrayList();
		
		try{
	    	/*==============================[成组查询列表]===================================*/
	    	log.info("WfActiveNodeDAO.getAllWfActiveNode().PrepareSQL = "+WfActiveNodeSQLStatement.SELECT_ALL_WFACTIVENODE);

	    	/*==============================[建立语句对象]=================================*/
	    	stmt = conn.prepareStatement(WfActiveNodeSQLStatement.SELECT_ALL_WFACTIVENODE);
	    	
	    	/*=============================[开始执行成组记录的查询]=========================*/
	    	result = stmt.executeQuery();
	    	// Each row is read by column name into 25 string fields. A column missing from the
	    	// result raises SQLException, which the catch below reports as
	    	// WfActiveNodeDAOException.
	    	while(result.next()){
	    		// This local form shadows the field, so the form given to the constructor is never
	    		// changed by a query.
	    		WfActiveNodeForm form = new WfActiveNodeForm();
	    		form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodestatId(result.getString("nodestatId"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeid(result.getString("acnodeid"));
				// The column labelled username fills realName, so the select must return a column
				// under exactly that label.
				form.setRealName(result.getString("username"));
				form.setUpoperName(result.getString("upoperName"));
				form.setAcnodeopername(result.getString("acnodeopername"));
				form.setMultidatamarkValue(result.getString("multidatamarkValue"));
				form.setBegintime(result.getString("begintime"));
				form.setWfinstcontext(result.getString("wfinstcontext"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setNodecd(result.getString("nodecd"));
				form.setUpnodeName(result.getString("upnodeName"));
				form.setWfname(result.getString("wfname"));
				form.setWfcode(result.getString("wfcode"));
				al.add(form);
	    	}
		}catch(SQLException se){
			// This message carries no parameter values because the statement binds none.
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.getAllWfActiveNode()时发生异常:\n[异常分析] 当前SQL语句为:["+WfActiveNodeSQLStatement.SELECT_ALL_WFACTIVENODE+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Closing runs in reverse order of opening: result set, then statement, then
			// connection.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		// Rows stay in the order the database returned them; nothing here sorts them.
		return(al);
	}

	/*===============================[DAO的单体查询函数]========================================*/	
	public ArrayList getWfActiveNodeByID(String id) throws WfActiveNodeDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();

		// The id is the only bound parameter. The result is still a list, empty when no row
		// matches, mapped with the same 25 columns as getAllWfActiveNode.
		try
		{
			/*=====================[由编号查询相应的WfActiveNode]==========*/
			log.info("WfActiveNodeDAO.getWfActiveNodeByID().PrepareSQL = "+WfActiveNodeSQLStatement.SELECT_WFACTIVENODE_BYID);
			
			/*=============================[建立语句对象]===================================*/
			stmt = conn.prepareStatement(WfActiveNodeSQLStatement.SELECT_WFACTIVENODE_BYID);
			
			/*=============================[设置相关条件]===================================*/
			stmt.setString(1,id);

			/*=============================[进行查询，并返回记录集]===============================*/
			result = stmt.executeQuery();
	    	while(result.next()){
	    		WfActiveNodeForm form = new WfActiveNodeForm();
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodestatId(result.getString("nodestatId"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setRealName(result.getString("username"));
				form.setUpoperName(result.getString("upoperName"));
				form.setAcnodeopername(result.getString("acnodeopername"));
				form.setMultidatamarkValue(result.getString("multidatamarkValue"));
				form.setBegintime(result.getString("begintime"));
				form.setWfinstcontext(result.getString("wfinstcontext"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setNodecd(result.getString("nodecd"));
				form.setUpnodeName(result.getString("upnodeName"));
				form.setWfname(result.getString("wfname"));
				form.setWfcode(result.getString("wfcode"));
				al.add(form);
			}
		}catch(SQLException se){
			// Unlike the other query messages, this one records the bound id, so a failed lookup
			// can be traced to its input.
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.getWfActiveNodeByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+WfActiveNodeSQLStatement.SELECT_WFACTIVENODE_BYID+"]\n"+"[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/*===============================[DAO的成组条件查询函数]========================================*/
	public ArrayList getWfActiveNodeByCond(String condition) throws WfActiveNodeDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		
		// condition is appended verbatim to SELECT_ALL_WFACTIVENODE with no separator added, so it
		// must begin with its own leading space and continue that statement. An empty string
		// simply runs the select-all query.
		try
		{
			/*=====================[按指定条件进行WfActiveNode的查询]==========*/
			log.info("WfActiveNodeDAO.getWfActiveNodeByCond().PrepareSQL = "+WfActiveNodeSQLStatement.SELECT_ALL_WFACTIVENODE+condition);

			/*=============================[建立语句对象]===================================*/
			stmt = conn.prepareStatement(WfActiveNodeSQLStatement.SELECT_ALL_WFACTIVENODE+condition);

			/*=============================[按指定条件进行查询，并返回记录集]===============================*/
			result = stmt.executeQuery();
	    	while(result.next())
	    	{
	    		WfActiveNodeForm form = new WfActiveNodeForm();
	    		form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodestatId(result.getString("nodestatId"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setRealName(result.getString("username"));
				form.setUpoperName(result.getString("upoperName"));
				form.setAcnodeopername(result.getString("acnodeopername"));
				form.setMultidatamarkValue(result.getString("multidatamarkValue"));
				form.setBegintime(result.getString("begintime"));
				form.setWfinstcontext(result.getString("wfinstcontext"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setNodecd(result.getString("nodecd"));
				form.setUpnodeName(result.getString("upnodeName"));
				form.setWfname(result.getString("wfname"));
				form.setWfcode(result.getString("wfcode"));
				al.add(form);
	    	}
		}catch(SQLException se){
			// The message repeats the concatenated SQL, so the condition text that failed can be
			// read from it.
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.getWfActiveNodeByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+WfActiveNodeSQLStatement.SELECT_ALL_WFACTIVENODE+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();			
			this.closeConnection();
		}
		return(al);
	}

	/*===============================[DAO的执行查询函数]========================================*/	
	public ArrayList runQuerySql(String sql) throws WfActiveNodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		
		// The caller's SQL runs unchanged with no bound parameters, yet each row is mapped with
		// the same 25 column labels, so the statement must return every one of them.
		try{
	    	/*==============================[执行查询列表]=================================*/
	    	log.info("WfActiveNodeDAO.runQuerySql().PrepareSQL = "+sql);

	    	/*==============================[建立语句对象]=================================*/
	    	stmt = conn.prepareStatement(sql);
	    	
	    	/*=============================[开始执行成组记录的查询]=========================*/
	    	result = stmt.executeQuery();
	    	while(result.next()){
	    		WfActiveNodeForm form = new WfActiveNodeForm();
	    		form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodestatId(result.getString("nodestatId"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeid(result.getString("acnodeid"));
				form.setRealName(result.getString("username"));
				form.setUpoperName(result.getString("upoperName"));
				form.setAcnodeopername(result.getString("acnodeopername"));
				form.setMultidatamarkValue(result.getString("multidatamarkValue"));
				form.setBegintime(result.getString("begintime"));
				form.setWfinstcontext(result.getString("wfinstcontext"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setSortseq(result.getString("sortseq"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setNodecd(result.getString("nodecd"));
				form.setUpnodeName(result.getString("upnodeName"));
				form.setWfname(result.getString("wfname"));
				form.setWfcode(result.getString("wfcode"));
				al.add(form);
	    	}
		}catch(SQLException se){
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return(al);
	}
	
	/*===============================[DAO的执行更新函数]========================================*/	
	public void runUpdateSql(String sql) throws WfActiveNodeDAOException,ConnectionDAOException
	{
		// Executes the given statement once, with no parameters. The affected-row count is
		// discarded, so zero matched rows is not an error.
		this.getConnection();
		
		try{
	    	/*==============================[执行更新列表]=================================*/
	    	log.info("WfActiveNodeDAO.runUpdateSql().PrepareSQL = "+sql);

	    	/*==============================[建立语句对象]=================================*/
	    	stmt = conn.prepareStatement(sql);
	    	
	    	/*=============================[开始执行更新]===========================*/
	    	stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}	
	/*===============================[DAO的单条记录查询函数]========================================*/	
	public ArrayList simplexResult(String sql)  throws WfActiveNodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		
		// Unlike the other queries, this one returns raw column strings rather than forms, and it
		// does not depend on column names.
		try{
	    	/*==============================[执行查询列表]=================================*/
	    	log.info("WfActiveNodeDAO.simplexResult().PrepareSQL = "+sql);

	    	/*==============================[建立语句对象]=================================*/
	    	stmt = conn.prepareStatement(sql);
	    	
	    	/*=============================[执行查询，取第一条记录的各列值]=========================*/
	    	result = stmt.executeQuery();
	    	// The column count comes from the statement's metadata, read after execution, and sets
	    	// how many values are taken from the row.
	    	rsmd = stmt.getMetaData();
	    	// Only the first row is read and any later rows are ignored; no row leaves the list
	    	// empty. For a query returning columns a, b and c, the list holds three strings at
	    	// indexes 0 to 2.
	    	if(result.next()){
	    		// JDBC columns are numbered from 1, hence i+1, while list indexes start at 0.
	    		for (int i=0; i< rsmd.getColumnCount();i++){
	    			al.add(result.getString(i+1));
	    		}
	    	}
		}catch(SQLException se){
			throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
		return(al);
	}	
}
