/*
 * Reads and writes workflow nodes: inserts, updates and deletes go to the wf_defnode table, and
 * every query reads the v_wf_defnode view, which adds display names for the coded columns. Each
 * method opens a connection, prepares one statement on the inherited stmt, result, rsmd or cStmt
 * fields, copies the results into new forms, strings or arrays, and closes what it opened in a
 * finally block. SQL failures become WfDefNodeDAOException with the statement text in the message.
 * Connection failures pass through as ConnectionDAOException.
 */
package org.solvelor.application.epb.wfdefnode.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeDAO extends AbstractDAO{
	
	/**
	 * Values that create, store and remove bind come from this form; runQuerySql also passes it to
	 * the inherited getQuerySQL.
	 */
	private WfDefNodeForm form = null;
	
	/**
	 * 构造方法
	 */
	public WfDefNodeDAO(WfDefNodeForm form) throws ConnectionDAOException{
		super();
		this.form = form;
		// Inherited setup; the log used by every method is prepared here, so these calls must
		// finish before any other method runs.
		getInstance();
		getLogInstance();
	}
	
	/**
	 * 新增数据对象
	 */
	public synchronized void create()throws WfDefNodeDAOException, ConnectionDAOException{
		// synchronized serialises create calls on this instance; getConnection runs before the
		// try, so if it throws, neither close call in the finally block runs.
		this.getConnection();
		try{
			log.info("WfDefNodeDAO.create().PrepareSQL = INSERT INTO wf_defnode (appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodename) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO wf_defnode (appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodename) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			// Nineteen values are bound in the column order of the INSERT; wfnodeid is not among
			// the columns, so this insert never sets it.
			stmt.setString(1,form.getAppdatastateId());
			stmt.setString(2,form.getCrtoperid());
			stmt.setString(3,form.getCrtopernm());
			stmt.setString(4,form.getCrtopersessid());
			stmt.setString(5,form.getCrttime());
			stmt.setString(6,form.getEndnodemark());
			stmt.setString(7,form.getJumpmark());
			stmt.setString(8,form.getLstchgoperid());
			stmt.setString(9,form.getLstchgopernm());
			stmt.setString(10,form.getLstchgopersessid());
			stmt.setString(11,form.getLstchgtime());
			stmt.setString(12,form.getMultidatamark());
			stmt.setString(13,form.getMultiopernexusId());
			stmt.setString(14,form.getNodecd());
			stmt.setString(15,form.getNodeopercatgoryid());
			stmt.setString(16,form.getRoutermark());
			stmt.setString(17,form.getSortseq());
			stmt.setString(18,form.getWfid());
			stmt.setString(19,form.getWfnodename());
			stmt.executeUpdate();
		}catch(SQLException se){
			// The message repeats the statement and the whole form text, so the failing values can
			// be read from the log.
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.insert()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[INSERT INTO wf_defnode (appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodename) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n"+
				    "[异常分析] 当前SQL参数为:[\n"+
					form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Releases the statement and connection whether the insert succeeded or threw.
			this.closeStatement();
			this.closeConnection();
		}
	}
	/**
	 * 保存对象
	 */
	public void store() throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		try{
			log.info("WfDefNodeDAO.store().PrepareSQL = UPDATE wf_defnode SET appdatastateId = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,endnodemark = ? ,jumpmark = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,multidatamark = ? ,multiopernexusId = ? ,nodecd = ? ,nodeopercatgoryid = ? ,routermark = ? ,sortseq = ? ,wfid = ? ,wfnodename = ? WHERE wfnodeid = ? ");
			stmt = conn.prepareStatement("UPDATE wf_defnode SET appdatastateId = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,endnodemark = ? ,jumpmark = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,multidatamark = ? ,multiopernexusId = ? ,nodecd = ? ,nodeopercatgoryid = ? ,routermark = ? ,sortseq = ? ,wfid = ? ,wfnodename = ? WHERE wfnodeid = ? ");
			// The first nineteen parameters follow create's order exactly; only wfnodeid is added.
			stmt.setString(1,form.getAppdatastateId());
			stmt.setString(2,form.getCrtoperid());
			stmt.setString(3,form.getCrtopernm());
			stmt.setString(4,form.getCrtopersessid());
			stmt.setString(5,form.getCrttime());
			stmt.setString(6,form.getEndnodemark());
			stmt.setString(7,form.getJumpmark());
			stmt.setString(8,form.getLstchgoperid());
			stmt.setString(9,form.getLstchgopernm());
			stmt.setString(10,form.getLstchgopersessid());
			stmt.setString(11,form.getLstchgtime());
			stmt.setString(12,form.getMultidatamark());
			stmt.setString(13,form.getMultiopernexusId());
			stmt.setString(14,form.getNodecd());
			stmt.setString(15,form.getNodeopercatgoryid());
			stmt.setString(16,form.getRoutermark());
			stmt.setString(17,form.getSortseq());
			stmt.setString(18,form.getWfid());
			stmt.setString(19,form.getWfnodename());
			// wfnodeid fills the WHERE placeholder, so only rows with this id are rewritten, and
			// every listed column is overwritten, including the creation operator and time.
			stmt.setString(20,form.getWfnodeid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.store()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[UPDATE wf_defnode SET appdatastateId = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,endnodemark = ? ,jumpmark = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,multidatamark = ? ,multiopernexusId = ? ,nodecd = ? ,nodeopercatgoryid = ? ,routermark = ? ,sortseq = ? ,wfid = ? ,wfnodename = ? WHERE wfnodeid = ? ]\n"+
				   "[异常分析] 当前SQL参数为:[\n"+
					form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}
	/**
	 * 删除对象
	 */
	public void remove() throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		try{
			// The ids come from the form given to the constructor; remove itself takes no
			// arguments.
			String wfnodeids = form.getWfnodeid();
			// A comma-separated list deletes several nodes at once; a null id becomes a single
			// null parameter, and because IN with NULL matches no row under SQL rules, nothing is
			// deleted.
			String[] ids = (wfnodeids == null) ? new String[]{null} : wfnodeids.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" wfnodeid IN (");
			// One placeholder per id, e.g. "3, 5" gives " WHERE wfnodeid IN (?,?)".
			for(int i=0;i<ids.length;i++){
				if(i>0){
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			log.info("WfDefNodeDAO.remove().PrepareSQL = DELETE FROM wf_defnode"+condition.toString());
			stmt = conn.prepareStatement("DELETE FROM wf_defnode"+condition.toString());
			for(int i=0;i<ids.length;i++){
				// Parameters are 1-based and each id is trimmed, so "3, 5" binds "3" and "5".
				stmt.setString(i+1, ids[i]==null?null:ids[i].trim());
			}
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.remove()时发生异常:\n"+
						"[异常分析] 当前SQL语句为:[DELETE FROM wf_defnode]\n"+
					    "[异常分析] 当前SQL参数为:[\n"+
						form.toString()+"]\n"+
						"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * 取得查新的所有结果列表
	 * @return ArrayList
	 */
	public ArrayList getAllWfDefNode()throws WfDefNodeDAOException, ConnectionDAOException{
		// All nodes with no condition; the query still goes through runQuerySql and therefore
		// through getQuerySQL.
		return runQuerySql("SELECT v_wf_defnode.appdatastateId,v_wf_defnode.crtoperid,v_wf_defnode.crtopernm,v_wf_defnode.crtopersessid,v_wf_defnode.crttime,v_wf_defnode.endnodemark,v_wf_defnode.jumpmark,v_wf_defnode.lstchgoperid,v_wf_defnode.lstchgopernm,v_wf_defnode.lstchgopersessid,v_wf_defnode.lstchgtime,v_wf_defnode.multidatamark,v_wf_defnode.multiopernexusId,v_wf_defnode.nodecd,v_wf_defnode.nodeopercatgoryid,v_wf_defnode.routermark,v_wf_defnode.sortseq,v_wf_defnode.wfid,v_wf_defnode.wfnodeid,v_wf_defnode.wfnodename,v_wf_defnode.appdatastatename,v_wf_defnode.nodeopercatgoryname,v_wf_defnode.multidatamarkName,v_wf_defnode.multidatamarkvalue,v_wf_defnode.routermarkname,v_wf_defnode.multiopernexusname,v_wf_defnode.endnodemarkvalue,v_wf_defnode.jumpmarkname,v_wf_defnode.endnodemarkName FROM v_wf_defnode");
	}
	
	/**
	 * 通过键值取得的所在结果数据
	 * @param  id
	 * @return ArrayList
	 */
	public ArrayList getWfDefNodeById(String id)throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("WfDefNodeDAO.getWfDefNodeById().PrepareSQL = SELECT appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodeid,wfnodename,appdatastatename,nodeopercatgoryname,multidatamarkName,multidatamarkvalue,routermarkname,multiopernexusname,endnodemarkvalue,jumpmarkname,endnodemarkName FROM v_wf_defnode WHERE wfnodeid = ? ");
			// One bound id; unlike runQuerySql, this statement is prepared as written, without
			// getQuerySQL.
			stmt = conn.prepareStatement("SELECT appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodeid,wfnodename,appdatastatename,nodeopercatgoryname,multidatamarkName,multidatamarkvalue,routermarkname,multiopernexusname,endnodemarkvalue,jumpmarkname,endnodemarkName FROM v_wf_defnode WHERE wfnodeid = ? ");
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
				// The local form hides the field; each row gets its own new form filled from all
				// 29 selected view columns, the display names included.
				WfDefNodeForm form = new WfDefNodeForm();
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEndnodemark(result.getString("endnodemark"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setMultidatamark(result.getString("multidatamark"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodecd(result.getString("nodecd"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setWfid(result.getString("wfid"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setAppdatastateName(result.getString("appdatastatename"));
				form.setNodeopercatgoryName(result.getString("nodeopercatgoryname"));
				form.setMultidatamarkName(result.getString("multidatamarkName"));
				form.setMultidatamarkValue(result.getString("multidatamarkvalue"));
				form.setRoutermarkName(result.getString("routermarkname"));
				form.setMultiopernexusName(result.getString("multiopernexusname"));
				form.setEndnodemarkValue(result.getString("endnodemarkvalue"));
				form.setJumpmarkName(result.getString("jumpmarkname"));
				form.setEndnodemarkName(result.getString("endnodemarkName"));
				al.add(form);
			}
		}catch(SQLException se){
			// The id is reported next to the statement so the failing lookup can be traced.
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.getWfDefNodeByID(String id)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[SELECT appdatastateId,crtoperid,crtopernm,crtopersessid,crttime,endnodemark,jumpmark,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,multidatamark,multiopernexusId,nodecd,nodeopercatgoryid,routermark,sortseq,wfid,wfnodeid,wfnodename,appdatastatename,nodeopercatgoryname,multidatamarkName,multidatamarkvalue,routermarkname,multiopernexusname,endnodemarkvalue,jumpmarkname,endnodemarkName FROM v_wf_defnode WHERE wfnodeid = ? ]\n"+
				    "[异常分析] 当前SQL参数为:["+id+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// Result set, statement and connection are closed in that order on both the normal and
			// the failing path.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	
	/**
	 * 通过查询条件取得的所在结果数据
	 * @param  condition
	 * @return ArrayList
	 */
	public ArrayList getWfDefNodeByCond(String condition) throws WfDefNodeDAOException, ConnectionDAOException{
		// condition follows the view name with no space between, so it must begin with one, e.g. "
		// WHERE wfid = '1'", which is how WfDefNode builds its clauses.
		return runQuerySql("SELECT v_wf_defnode.appdatastateId,v_wf_defnode.crtoperid,v_wf_defnode.crtopernm,v_wf_defnode.crtopersessid,v_wf_defnode.crttime,v_wf_defnode.endnodemark,v_wf_defnode.jumpmark,v_wf_defnode.lstchgoperid,v_wf_defnode.lstchgopernm,v_wf_defnode.lstchgopersessid,v_wf_defnode.lstchgtime,v_wf_defnode.multidatamark,v_wf_defnode.multiopernexusId,v_wf_defnode.nodecd,v_wf_defnode.nodeopercatgoryid,v_wf_defnode.routermark,v_wf_defnode.sortseq,v_wf_defnode.wfid,v_wf_defnode.wfnodeid,v_wf_defnode.wfnodename,v_wf_defnode.appdatastatename,v_wf_defnode.nodeopercatgoryname,v_wf_defnode.multidatamarkName,v_wf_defnode.multidatamarkvalue,v_wf_defnode.routermarkname,v_wf_defnode.multiopernexusname,v_wf_defnode.endnodemarkvalue,v_wf_defnode.jumpmarkname,v_wf_defnode.endnodemarkName FROM v_wf_defnode"+condition);
	}
	
	
	/**
	 * 执行通过SQL取得的所在结果数据
	 * @param  sql
	 * @return ArrayList
	 */
	public ArrayList runQuerySql(String sql) throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		// The statement that is prepared, logged and reported on failure is the one getQuerySQL
		// returns for sql and this DAO's form, not sql itself.
		String querySQL = this.getQuerySQL(sql, form);
		try{
			log.info("WfDefNodeDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// Rows keep the order the query gives them; an empty result yields an empty list, not
			// null.
			while(result.next()){
				// Row mapping matches getWfDefNodeById column for column, so both return forms
				// filled the same way.
				WfDefNodeForm form = new WfDefNodeForm();
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setCrtoperid(result.getString("crtoperid"));
				form.setCrtopernm(result.getString("crtopernm"));
				form.setCrtopersessid(result.getString("crtopersessid"));
				form.setCrttime(result.getString("crttime"));
				form.setEndnodemark(result.getString("endnodemark"));
				form.setJumpmark(result.getString("jumpmark"));
				form.setLstchgoperid(result.getString("lstchgoperid"));
				form.setLstchgopernm(result.getString("lstchgopernm"));
				form.setLstchgopersessid(result.getString("lstchgopersessid"));
				form.setLstchgtime(result.getString("lstchgtime"));
				form.setMultidatamark(result.getString("multidatamark"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodecd(result.getString("nodecd"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				form.setRoutermark(result.getString("routermark"));
				form.setSortseq(result.getString("sortseq"));
				form.setWfid(result.getString("wfid"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setAppdatastateName(result.getString("appdatastatename"));
				form.setNodeopercatgoryName(result.getString("nodeopercatgoryname"));
				form.setMultidatamarkName(result.getString("multidatamarkName"));
				form.setMultidatamarkValue(result.getString("multidatamarkvalue"));
				form.setRoutermarkName(result.getString("routermarkname"));
				form.setMultiopernexusName(result.getString("multiopernexusname"));
				form.setEndnodemarkValue(result.getString("endnodemarkvalue"));
				form.setJumpmarkName(result.getString("jumpmarkname"));
				form.setEndnodemarkName(result.getString("endnodemarkName"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.runQuerySql(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+querySQL+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行数据的更新操作
	 * @param  sql
	 */
	public void runUpdateSql(String sql) throws WfDefNodeDAOException, ConnectionDAOException{
		// Runs sql unchanged as an update with no parameters; the affected row count is discarded.
		this.getConnection();
		try{
			log.info("WfDefNodeDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.runUpdateSql(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
	}
	/**
	 * 通过查询条件取得的行数
	 * @param  condition
	 * @return String
	 */
	public String getCountByCond(String condition) throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		String count = "";
		try{
			log.info("WfDefNodeDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_wf_defnode"+condition);
			// condition follows the view name directly, as in getWfDefNodeByCond.
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_wf_defnode"+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// The count is read by the column name the metadata reports; with no row the
				// method returns "".
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.getCountByCond(String condition)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_wf_defnode"+condition+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}
	
	/**
	 * 通过当前类的相关设置取得的行数
	 * @return String
	 */
	public String getCount() throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		String count = "0";
		// Queries only when getCountSQL supplies text; otherwise the connection just opened is
		// closed and "0" is returned.
		String countSQL = this.getCountSQL();
		if(countSQL!=null && !countSQL.equals("")){
			try{
				log.info("WfDefNodeDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch(SQLException se){
				throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.getCount()时发生异常:\n"+
						"[异常分析] 当前SQL语句为:["+countSQL+"]\n"+
						"[异常分析] 异常信息为:"+se.toString());
			}finally{
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			this.closeConnection();
		}
		return count;
	}
	/**
	 * 执行简单的查询操作,返回结果为String列表
	 * @param  sql
	 * @return ArrayList
	 */
	public ArrayList simplexResult(String sql) throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefNodeDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);	
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// Every column of every row goes into one flat list in row order, e.g. two rows of
				// three columns give six strings.
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.simplexResult(String sql)时发生异常:\n"+
						"[异常分析] 当前SQL语句为:["+sql+"]\n"+
						"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行较复杂的查询操作,返回结果为String数组列表
	 * @param  sql
	 * @return ArrayList
	 */
	public ArrayList multiResult(String sql) throws WfDefNodeDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfDefNodeDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);	
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Read once before the loop; each row then becomes its own String array of this
			// length, so rows stay apart.
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.multiResult(String sql)时发生异常:\n"+
						"[异常分析] 当前SQL语句为:["+sql+"]\n"+
						"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * 调用存储过程(处理返回的数据为String数组)
	 * @param  procedureName
	 * @return String[] outParams
	 */
	public String[] callProcedure(String procedureName, String[] inParams,int outParamsLength) throws WfDefNodeDAOException, ConnectionDAOException{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Input placeholders come first, then output placeholders, e.g. two inputs and one output
		// give "call p(?,?,?)"; with none of either, no parentheses are added.
		for(int i=0;i<(inParams.length+outParamsLength);i++){
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==(inParams.length+outParamsLength-1)){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try{
			// Opened inside the try, unlike the other methods, so the finally block also runs when
			// getConnection fails.
			this.getConnection();
			log.info("WfDefNodeDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString((i+1), inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Outputs sit right after the inputs and are registered as VARCHAR, so every
				// result is read back as a string.
				cStmt.registerOutParameter((inParams.length+i+1), Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null output is stored as "", so a successful call leaves no nulls in the
				// returned array.
				outParams[i] = (cStmt.getString((inParams.length+i+1))==null?"":cStmt.getString((inParams.length+i+1)));
			}
		}catch(SQLException se){
			throw new WfDefNodeDAOException("[异常分析] 当调用WfDefNodeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}
