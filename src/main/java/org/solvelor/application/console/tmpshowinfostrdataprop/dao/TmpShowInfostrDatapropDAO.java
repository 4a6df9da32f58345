/*
 * Reads and writes rows keyed by a tshowmodeid and infostrdataid pair, using the SQL text held in
 * TmpShowInfostrDatapropSQLStatement. The form given to the constructor supplies every bound value
 * for create, store and remove, and the second key for getTmpShowInfostrDatapropByID. The list
 * queries build a fresh form for each row instead. Each public method opens a connection through
 * the inherited getConnection and keeps the statement and result set in fields shared with
 * AbstractDAO. It wraps any SQLException in a TmpShowInfostrDatapropDAOException that carries the
 * SQL text, and closes the statement and connection in a finally block, so each call is its own
 * round trip.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop.dao;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowInfostrDatapropDAO extends AbstractDAO {
/**
 * Kept for the DAO's lifetime and read by create, store, remove and getTmpShowInfostrDatapropByID.
 * The list queries declare a local form of the same name, so they never change this field.
 */
private TmpShowInfostrDatapropForm form = null;

	public TmpShowInfostrDatapropDAO(TmpShowInfostrDatapropForm form) throws
		ConnectionDAOException {
		// Only the reference is stored, so changes the caller makes to the form later are seen by
		// the next call. A ConnectionDAOException from getInstance or getLogInstance propagates
		// out of the constructor.
		this.form = form;
		this.getInstance();
		this.getLogInstance();
		}
	
	/**
	 * Only create is synchronized, and it locks this DAO instance. The other methods take no lock,
	 * although they use the same inherited conn and stmt fields.
	 */
	public synchronized void create() throws
			TmpShowInfostrDatapropDAOException,ConnectionDAOException {
			// getConnection runs before the try, so if it throws ConnectionDAOException the
			// finally block is never reached and no close calls happen.
			this.getConnection();
			try {		
				log.info("TmpShowInfostrDatapropDAO.create().PrepareSQL = "+TmpShowInfostrDatapropSQLStatement.INSERT_TMPSHOWINFOSTRDATAPROP);
				stmt = conn.prepareStatement(
					TmpShowInfostrDatapropSQLStatement.INSERT_TMPSHOWINFOSTRDATAPROP);
				// The eleven values are bound in the same order store() uses for its first eleven
				// positions, and that order must match the placeholder order in
				// INSERT_TMPSHOWINFOSTRDATAPROP.
				stmt.setString(1,form.getTshowmodeid());
			stmt.setString(2,form.getInfostrdataid());
			stmt.setString(3,form.getPropnm());
			stmt.setString(4,form.getPropval());
			stmt.setString(5,form.getCalfunid());
			stmt.setString(6,form.getComm());
			stmt.setString(7,form.getStrcd());
			stmt.setString(8,form.getStrdtlid());
			stmt.setString(9,form.getStrdtlnm());
			stmt.setString(10,form.getStrdtlcomm());
			stmt.setString(11,form.getCalfunval());
					stmt.executeUpdate();
			}
			catch(java.sql.SQLException se){
				// The message embeds the SQL text and form.toString() so the failing parameters
				// can be read. Only se.toString() is passed on, not the SQLException object
				// itself.
				throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.insert()时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ TmpShowInfostrDatapropSQLStatement.INSERT_TMPSHOWINFOSTRDATAPROP + "]\n"
						+ "[异常分析] 当前SQL参数为:[\n"
						+ form.toString() + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
			}
			
			finally {
				// The statement is closed before the connection, and both closes run whether
				// executeUpdate succeeded or threw.
				this.closeStatement();
				this.closeConnection();
		}
	} 
		
				public void store() throws TmpShowInfostrDatapropDAOException,ConnectionDAOException {
			this.getConnection();
			try {    
					log.info("TmpShowInfostrDatapropDAO.store().PrepareSQL = "+TmpShowInfostrDatapropSQLStatement.UPDATE_TMPSHOWINFOSTRDATAPROP);
					stmt = conn.prepareStatement(TmpShowInfostrDatapropSQLStatement.UPDATE_TMPSHOWINFOSTRDATAPROP);
					stmt.setString(1,form.getTshowmodeid());
			stmt.setString(2,form.getInfostrdataid());
			stmt.setString(3,form.getPropnm());
			stmt.setString(4,form.getPropval());
			stmt.setString(5,form.getCalfunid());
			stmt.setString(6,form.getComm());
			stmt.setString(7,form.getStrcd());
			stmt.setString(8,form.getStrdtlid());
			stmt.setString(9,form.getStrdtlnm());
			stmt.setString(10,form.getStrdtlcomm());
			stmt.setString(11,form.getCalfunval());
					// Positions 12 and 13 repeat tshowmodeid and infostrdataid after the eleven
					// column values; this is the same pair remove() binds.
					// UPDATE_TMPSHOWINFOSTRDATAPROP therefore takes thirteen placeholders in this
					// order.
					stmt.setString(12,form.getTshowmodeid());
			stmt.setString(13,form.getInfostrdataid());
					stmt.executeUpdate();
				} catch (java.sql.SQLException se) {
				throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.store()时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ TmpShowInfostrDatapropSQLStatement.UPDATE_TMPSHOWINFOSTRDATAPROP + "]\n"
						+ "[异常分析] 当前SQL参数为:[\n"
						+ form.toString() + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
		}
			finally{
				closeStatement();
				closeConnection();
			}
		}
		
					public void remove() throws TmpShowInfostrDatapropDAOException,ConnectionDAOException {
			this.getConnection();
			try {    
					log.info("TmpShowInfostrDatapropDAO.remove().PrepareSQL = "+TmpShowInfostrDatapropSQLStatement.DELETE_TMPSHOWINFOSTRDATAPROP);
					stmt = conn.prepareStatement(TmpShowInfostrDatapropSQLStatement.DELETE_TMPSHOWINFOSTRDATAPROP);
					// Only the two key values are bound. The row count from executeUpdate is
					// discarded, so deleting a key pair with no matching row raises no error.
					stmt.setString(1,form.getTshowmodeid());
			stmt.setString(2,form.getInfostrdataid());
					stmt.executeUpdate();
				} catch (java.sql.SQLException se) {
				throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.remove()时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ TmpShowInfostrDatapropSQLStatement.DELETE_TMPSHOWINFOSTRDATAPROP + "]\n"
						+ "[异常分析] 当前SQL参数为:[\n"
						+ form.toString() + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
		}
			finally{
				closeStatement();
				closeConnection();
			}
		}
	                
		public ArrayList getAllTmpShowInfostrDataprop() throws TmpShowInfostrDatapropDAOException,ConnectionDAOException{
	this.getConnection();
	// The list is created before the try and returned after the finally block, so an empty table
	// yields an empty list, never null.
	ArrayList al = new ArrayList();
	try{
	
					log.info("TmpShowInfostrDatapropDAO.getAllTmpShowInfostrDataprop().PrepareSQL = "+TmpShowInfostrDatapropSQLStatement.SELECT_ALL_TMPSHOWINFOSTRDATAPROP);
					stmt = conn.prepareStatement(
						TmpShowInfostrDatapropSQLStatement.SELECT_ALL_TMPSHOWINFOSTRDATAPROP);
						result = stmt.executeQuery();
	while (result.next()){
		// This local form hides the field, so each row fills a new object. SQL NULL columns reach
		// the setters as null, since getString returns null for them.
		TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
		                       
					form.setTshowmodeid(result.getString("tshowmodeid"));
				
			form.setInfostrdataid(result.getString("infostrdataid"));
				
			form.setPropnm(result.getString("propnm"));
				
			form.setPropval(result.getString("propval"));
				
			form.setCalfunid(result.getString("calfunid"));
				
			form.setComm(result.getString("comm"));
				
			form.setStrcd(result.getString("strcd"));
				
			form.setStrdtlid(result.getString("strdtlid"));
				
			form.setStrdtlnm(result.getString("strdtlnm"));
				
			form.setStrdtlcomm(result.getString("strdtlcomm"));
				
			form.setCalfunval(result.getString("calfunval"));
					
				// Rows are added in the order the result set returns them; nothing here sorts
				// them.
				al.add(form);
	}

	}
	catch(java.sql.SQLException se){
			throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.getAllTmpShowInfostrDataprop()时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ TmpShowInfostrDatapropSQLStatement.SELECT_ALL_TMPSHOWINFOSTRDATAPROP + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
	}
	finally{
		closeResultSet();
		closeStatement();
		closeConnection();
	}
	return al;
}


			public ArrayList getTmpShowInfostrDatapropByID(String id) throws TmpShowInfostrDatapropDAOException,
				ConnectionDAOException {
				this.getConnection();
				ArrayList al = new ArrayList();
					try {
							log.info("TmpShowInfostrDatapropDAO.getTmpShowInfostrDatapropByCond().PrepareSQL = "+TmpShowInfostrDatapropSQLStatement.SELECT_TMPSHOWINFOSTRDATAPROP_BYID);
							stmt = conn.prepareStatement(TmpShowInfostrDatapropSQLStatement.SELECT_TMPSHOWINFOSTRDATAPROP_BYID);
						
									// The caller's id fills the first placeholder and the second
									// comes from the constructor's form, so getInfostrdataid() on
									// that form must hold the wanted value before this call.
									stmt.setString(1,id);
									stmt.setString(2,this.form.getInfostrdataid());
			
									result = stmt.executeQuery();
							while (result.next()){
				TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
        		 
				form.setTshowmodeid(result.getString("tshowmodeid"));
            
				form.setInfostrdataid(result.getString("infostrdataid"));
            
				form.setPropnm(result.getString("propnm"));
            
				form.setPropval(result.getString("propval"));
            
				form.setCalfunid(result.getString("calfunid"));
            
				form.setComm(result.getString("comm"));
            
				form.setStrcd(result.getString("strcd"));
            
				form.setStrdtlid(result.getString("strdtlid"));
            
				form.setStrdtlnm(result.getString("strdtlnm"));
            
				form.setStrdtlcomm(result.getString("strdtlcomm"));
            
				form.setCalfunval(result.getString("calfunval"));
				    				al.add(form);
									}
				} catch (java.sql.SQLException se) {
					throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.getTmpShowInfostrDatapropByID(String id)时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ TmpShowInfostrDatapropSQLStatement.SELECT_TMPSHOWINFOSTRDATAPROP_BYID + "]\n"
						+ "[异常分析] 当前SQL参数为:["
						+ id + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
				} finally {
					closeResultSet();
					closeStatement();
					closeConnection();
				}
			return al;
			}
		
			public ArrayList getTmpShowInfostrDatapropByCond(String condition) throws TmpShowInfostrDatapropDAOException,
			ConnectionDAOException {
				this.getConnection();
				ArrayList al = new ArrayList();
				
				// condition is concatenated directly after SELECT_ALL_TMPSHOWINFOSTRDATAPROP with
				// no separator, so it must begin with text that is valid at that point. An empty
				// string runs the plain select, and a null condition appends the four letters
				// null.
				String SQL = TmpShowInfostrDatapropSQLStatement.SELECT_ALL_TMPSHOWINFOSTRDATAPROP	+ condition;
				
				try {
					log.info("TmpShowInfostrDatapropDAO.getTmpShowInfostrDatapropByCond().PrepareSQL = "+SQL);
					stmt = conn.prepareStatement(SQL);
					result = stmt.executeQuery();
					while (result.next()) {
						TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
								form.setTshowmodeid(result.getString("tshowmodeid"));
            
				form.setInfostrdataid(result.getString("infostrdataid"));
            
				form.setPropnm(result.getString("propnm"));
            
				form.setPropval(result.getString("propval"));
            
				form.setCalfunid(result.getString("calfunid"));
            
				form.setComm(result.getString("comm"));
            
				form.setStrcd(result.getString("strcd"));
            
				form.setStrdtlid(result.getString("strdtlid"));
            
				form.setStrdtlnm(result.getString("strdtlnm"));
            
				form.setStrdtlcomm(result.getString("strdtlcomm"));
            
				form.setCalfunval(result.getString("calfunval"));
        			
					al.add(form);
					}
				} catch (java.sql.SQLException se) {
					throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.getTmpShowInfostrDatapropByCond(String condition)时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ TmpShowInfostrDatapropSQLStatement.SELECT_ALL_TMPSHOWINFOSTRDATAPROP + condition + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
				} finally {
					closeResultSet();
					closeStatement();
					closeConnection();
				}
			return al;
			}
		
			public ArrayList runQuerySql(String sql) throws TmpShowInfostrDatapropDAOException,
			ConnectionDAOException {
				this.getConnection();
				ArrayList al = new ArrayList();
				
				String SQL = sql;
				
				try {
					log.info("TmpShowInfostrDatapropDAO.runQuerySql().PrepareSQL = "+SQL);
					// The caller's SQL runs unchanged, and each row is read by the eleven labels
					// tshowmodeid through calfunval. A query lacking any of them makes getString
					// throw, and that SQLException comes back wrapped.
					stmt = conn.prepareStatement(SQL);
					result = stmt.executeQuery();
					while (result.next()) {
						TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
								form.setTshowmodeid(result.getString("tshowmodeid"));
            
				form.setInfostrdataid(result.getString("infostrdataid"));
            
				form.setPropnm(result.getString("propnm"));
            
				form.setPropval(result.getString("propval"));
            
				form.setCalfunid(result.getString("calfunid"));
            
				form.setComm(result.getString("comm"));
            
				form.setStrcd(result.getString("strcd"));
            
				form.setStrdtlid(result.getString("strdtlid"));
            
				form.setStrdtlnm(result.getString("strdtlnm"));
            
				form.setStrdtlcomm(result.getString("strdtlcomm"));
            
				form.setCalfunval(result.getString("calfunval"));
        			
					al.add(form);
					}
				} catch (java.sql.SQLException se) {
					throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.runQuerySql(String sql)时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ sql + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
				} finally {
					closeResultSet();
					closeStatement();
					closeConnection();
				}
			return al;
			}
		
		public void runUpdateSql(String sql) throws TmpShowInfostrDatapropDAOException,ConnectionDAOException{
			this.getConnection();
			
			try {			
			log.info("TmpShowInfostrDatapropDAO.runUpdateSql().PrepareSQL = "+sql);
			// Any statement executeUpdate accepts can be passed. No result set is opened, and the
			// affected row count is not returned.
			stmt = conn.prepareStatement(sql);
					stmt.executeUpdate();
		
			}
			catch(java.sql.SQLException se){
				throw new TmpShowInfostrDatapropDAOException("[异常分析] 当调用TmpShowInfostrDatapropDAO.runUpdateSql(String sql)时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ sql + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
			}
			finally{
				this.closeStatement();
				this.closeConnection();
			}
		}
		
		// Collects the value of every column of every row into one flat list
		public ArrayList simplexResult(String sql) throws TmpShowInfostrDatapropDAOException,ConnectionDAOException{
	this.getConnection();
	ArrayList al = new ArrayList();

	try{
					log.info("TmpShowInfostrDatapropDAO.simplexResult().PrepareSQL = "+sql);
					stmt = conn.prepareStatement(sql);
					result = stmt.executeQuery();
					// Metadata is taken from the prepared statement rather than the result set,
					// and getColumnCount is read again on each pass of the inner loop.
					rsmd = stmt.getMetaData();
	while (result.next()){
		// JDBC columns are numbered from 1, hence i+1. Example: two rows of three columns give six
		// strings, row one's three values followed by row two's.
		for(int i = 0;i<rsmd.getColumnCount();i++){
		al.add(result.getString(i+1));
		};
	}

	}
	catch(java.sql.SQLException se){
			throw new TmpShowInfostrDatapropDAOException(
						"[异常分析] 当调用TmpShowInfostrDatapropDAO.simplexResult(String sql)时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:["
						+ sql + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
	}
	finally{
		closeStatement();
		closeConnection();
	}
	return al;
}

}
