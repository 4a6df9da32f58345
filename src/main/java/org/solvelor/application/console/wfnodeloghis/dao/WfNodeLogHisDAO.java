/*
 * Reads and writes node log history rows through JDBC on a connection and statement state
 * inherited from AbstractDAO. The form given to the constructor supplies the values that create,
 * store and remove bind, while the query methods build a fresh form for each result row and return
 * them in a list. Every method opens a connection, prepares one statement and closes what it
 * opened in its finally block, so calls on one instance share the inherited stmt, result and conn
 * fields and must not overlap. Any SQLException is rethrown as WfNodeLogHisDAOException with only
 * its toString text.
 */
package org.solvelor.application.console.wfnodeloghis.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * WfNodeLogHis实体数据访问类 
 * 
 */
public class WfNodeLogHisDAO extends AbstractDAO {
	/**
	 *WfNodeLogHis数据传输类
	 */
	private WfNodeLogHisForm form = null;
	/**
	 *WfNodeLogHisDAO创建函数
	 */
	public WfNodeLogHisDAO(WfNodeLogHisForm form) throws ConnectionDAOException {
		// The form is kept so that create, store and remove can bind its values later; the query
		// methods never read it.
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * 在数据表his_wf_node_instlog插入一条记录
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException
	 */
	public synchronized void create() throws WfNodeLogHisDAOException, ConnectionDAOException {
		// getConnection runs before the try, so if it throws, the finally block is not reached and
		// nothing is closed.
		this.getConnection();
		try {
			// Only the SQL text is logged, not the bound values.
			log.info("WfNodeLogHisDAO.create().PrepareSQL = "+WfNodeLogHisSQLStatement.INSERT_WFNODELOGHIS);
			stmt = conn.prepareStatement(WfNodeLogHisSQLStatement.INSERT_WFNODELOGHIS);
			// Positions 1 to 10 must follow the placeholder order of INSERT_WFNODELOGHIS; a getter
			// that returns null passes null to setString.
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getWfinstid());
			stmt.setString(3,form.getWfnodeid());
			stmt.setString(4,form.getUpnodeid());
			stmt.setString(5,form.getUpnodeacid());
			stmt.setString(6,form.getTaskadvicetime());
			stmt.setString(7,form.getTaskaccepttime());
			stmt.setString(8,form.getTaskcommittime());
			stmt.setString(9,form.getConsume());
			stmt.setString(10,form.getChgdatapri());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The SQLException is not attached as a cause; the message carries the SQL,
			// form.toString() and se.toString().
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+WfNodeLogHisSQLStatement.INSERT_WFNODELOGHIS+"]\n[异常分析] 当前SQL参数为:[\n"
				+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			// The statement is closed before the connection, on success and on failure alike.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * 在数据表his_wf_node_instlog更新符合条件的记录
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException
	 */	
	public void store() throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfNodeLogHisDAO.store().PrepareSQL = "+WfNodeLogHisSQLStatement.UPDATE_WFNODELOGHIS);
			stmt = conn.prepareStatement(WfNodeLogHisSQLStatement.UPDATE_WFNODELOGHIS);
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getWfinstid());
			stmt.setString(3,form.getWfnodeid());
			stmt.setString(4,form.getUpnodeid());
			stmt.setString(5,form.getUpnodeacid());
			stmt.setString(6,form.getTaskadvicetime());
			stmt.setString(7,form.getTaskaccepttime());
			stmt.setString(8,form.getTaskcommittime());
			stmt.setString(9,form.getConsume());
			stmt.setString(10,form.getChgdatapri());
			
			// The eleventh placeholder takes acnodeid again after the ten column values, so with
			// acnodeid "A1" both parameter 1 and parameter 11 are "A1".
			stmt.setString(11,form.getAcnodeid());
			// The returned row count is ignored, so an update that matches no row raises no error.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+WfNodeLogHisSQLStatement.UPDATE_WFNODELOGHIS+"]\n[异常分析] 当前SQL参数为:[\n"
				+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 在数据表his_wf_node_instlog删除符合条件的记录
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException
	 */	
	public void remove() throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfNodeLogHisDAO.remove().PrepareSQL = "+WfNodeLogHisSQLStatement.DELETE_WFNODELOGHIS);
			stmt = conn.prepareStatement(WfNodeLogHisSQLStatement.DELETE_WFNODELOGHIS);
			// Only acnodeid is bound, so the other fields of the form play no part in removal.
			stmt.setString(1,form.getAcnodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+WfNodeLogHisSQLStatement.DELETE_WFNODELOGHIS+"]\n[异常分析] 当前SQL参数为:[\n"
				+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 在视图v_his_wf_node_instlog查询所有记录
	 * @return ArrayList
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException
	 */	
	public ArrayList getAllWfNodeLogHis() throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		// The list is created before the query runs, so a query with no rows returns an empty
		// list, not null.
		ArrayList al = new ArrayList();
		try {
			log.info("WfNodeLogHisDAO.getAllWfNodeLogHis().PrepareSQL = "+WfNodeLogHisSQLStatement.SELECT_ALL_WFNODELOGHIS);
			stmt = conn.prepareStatement(WfNodeLogHisSQLStatement.SELECT_ALL_WFNODELOGHIS);
			result = stmt.executeQuery();
			while (result.next()) {
				// Each row gets a new local form that shadows the field, so the form passed to the
				// constructor stays unchanged.
				WfNodeLogHisForm form = new WfNodeLogHisForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				// Five columns beyond the ten that create binds are read here, so the query must
				// return all fifteen names or getString throws and the call fails.
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.getAllWfNodeLogHis()时发生异常:\n[异常分析] 当前SQL语句为:["+WfNodeLogHisSQLStatement.SELECT_ALL_WFNODELOGHIS+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			// The result set is closed first, then the statement, then the connection.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 查询v_his_wf_node_instlog符合条件的记录
	 * @param String id
	 * @return ArrayList
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException 
	 */
	public ArrayList getWfNodeLogHisByID(String id) throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();		
		try {
			log.info("WfNodeLogHisDAO.getWfNodeLogHisByID().PrepareSQL = "+WfNodeLogHisSQLStatement.SELECT_WFNODELOGHIS_BYID);
			stmt = conn.prepareStatement(WfNodeLogHisSQLStatement.SELECT_WFNODELOGHIS_BYID);
			
			// The id is bound as the single string parameter of SELECT_WFNODELOGHIS_BYID.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while (result.next()) {
				WfNodeLogHisForm form = new WfNodeLogHisForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// Unlike the list methods, this message also records the id that was bound.
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.getWfNodeLogHisByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+WfNodeLogHisSQLStatement.SELECT_WFNODELOGHIS_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * 查询v_his_wf_node_instlog符合条件的记录
	 * @param String condition
	 * @return ArrayList
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException 
	 */
	public ArrayList getWfNodeLogHisByCond(String condition) throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append(WfNodeLogHisSQLStatement.SELECT_ALL_WFNODELOGHIS);
			
			// The condition text is joined straight onto the select with no separator added, so
			// the two must form valid SQL together; an empty condition gives the same query as
			// getAllWfNodeLogHis.
			sql.append(condition);
			
			log.info("WfNodeLogHisDAO.getWfNodeLogHisByCond().PrepareSQL = "+sql.toString());
			// No parameters are bound, so the condition must contain its values inline rather than
			// as placeholders.
			stmt = conn.prepareStatement(sql.toString());
			result = stmt.executeQuery();
			while (result.next()) {
				WfNodeLogHisForm form = new WfNodeLogHisForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			// The message rebuilds the SQL from its two parts instead of using the StringBuffer,
			// which was declared inside the try.
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.getWfNodeLogHisByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+WfNodeLogHisSQLStatement.SELECT_ALL_WFNODELOGHIS+condition+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行查询语句
	 * @param String sql 比如：select * from tbl_user 查询符合条件的所有记录
	 * @return ArrayList
	 * @exception WfNodeLogHisDAOException
	 * @exception ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfNodeLogHisDAO.runQuerySql().PrepareSQL = "+sql);
			// The SQL is run as given with nothing bound, so it must have no placeholders.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			
			while (result.next()) {
				WfNodeLogHisForm form = new WfNodeLogHisForm();
				// Rows are mapped by fixed column names, so the query must return all fifteen
				// columns; a query such as the one in the method comment fails unless its table
				// has them.
				form.setAcnodeid(result.getString("acnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行更新语句 
	 * @param String sql 比如：delete from tbl_user 不仅仅是删除
	 * @param String sql 比如：update  tbl_user set Version=16 不仅仅只是更新
	 * @exception ConnectionDAOException
	 * @exception WfNodeLogHisDAOException
	 */
	public void runUpdateSql(String sql) throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfNodeLogHisDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// The affected row count is discarded, so a statement that changes no rows still
			// completes normally.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 返回查询结果首行 
	 * @param String sql
	 * @return ArrayList
	 * @exception ConnectionDAOException
	 * @exception WfNodeLogHisDAOException
	 */
	public ArrayList simplexResult(String sql) throws WfNodeLogHisDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfNodeLogHisDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Metadata comes from the prepared statement and gives the number of columns to copy.
			rsmd = stmt.getMetaData();
			// Only the first row is read; later rows are ignored, and an empty result leaves the
			// list empty.
			if(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					// JDBC columns are numbered from 1, so i from 0 to count minus 1 reads columns
					// i+1; with three columns the list gets the values of columns 1, 2 and 3 in
					// order, each as a string or null.
					al.add(result.getString(i+1)); 
				}
			}			
		} catch (SQLException se) {
			throw new WfNodeLogHisDAOException("[异常分析] 当调用WfNodeLogHisDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		// The list holds plain strings here, not forms, one per column of the first row.
		return al;
	}
}
