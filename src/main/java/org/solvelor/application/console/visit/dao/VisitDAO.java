/*
 * Stores and reads visit records (IP address, OS, browser, operator, session and logon/logout
 * times keyed by a record id) over JDBC. One VisitForm, given at construction, supplies the bind
 * values for create, store and remove, while the query methods build a fresh VisitForm per row and
 * return them in an ArrayList. Every method follows the same order: getConnection, prepare one
 * statement, bind, execute, map rows, then close the result set, statement and connection in
 * finally. A SQLException is rethrown as VisitDAOException whose message carries the SQL text and
 * its parameters, while ConnectionDAOException passes through unchanged.
 */
package org.solvelor.application.console.visit.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.visit.bean.VisitForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

	public class VisitDAO extends AbstractDAO {
	
		/**
		 * Read by create, store and remove for bind values and by their error messages; the query
		 * methods use their own local forms instead.
		 */
		private VisitForm form = null;
		
		/**
		 * The form reference is kept as given, so changes the caller makes to it later show up in
		 * the next create, store or remove.
		 */
		public VisitDAO (VisitForm form) throws ConnectionDAOException {
			
			this.form = form;	
	
			getInstance();	
	
			getLogInstance();
		}
	
		public synchronized void create() throws VisitDAOException,ConnectionDAOException {
	
			// getConnection runs before the try, so if it throws, the finally block is never
			// reached and the exception goes straight to the caller.
			getConnection();
	
			try{
	
				log.info("VisitDAO.create().PrepareSQL = "+VisitSQLStatement.INSERT_VISIT);
		
				stmt = conn.prepareStatement(VisitSQLStatement.INSERT_VISIT);
		
				// Positions 1 to 8 must match the placeholder order in INSERT_VISIT: IP, OS,
				// browser, operator id, operator name, session id, logon time, logout time.
				stmt.setString(1,form.getIpaddress()) ;
				stmt.setString(2,form.getOsname()) ;
				stmt.setString(3,form.getBroswerinfo()) ;
				stmt.setString(4,form.getOperid()) ;
				stmt.setString(5,form.getOpername()) ;
				stmt.setString(6,form.getSessionId()) ;
				stmt.setString(7,form.getLogontime()) ;
				stmt.setString(8,form.getLogouttime()) ;
				stmt.executeUpdate();
		
				
			} catch (SQLException se) {
	
				// Only se.toString() goes into the message alongside the SQL and the form dump;
				// the SQLException object itself is not passed on.
				throw new VisitDAOException ("[异常分析] 当调用VisitDAO.insert()时发生异常:\n"+
								"[异常分析] 当前SQL语句为:["+VisitSQLStatement.INSERT_VISIT+"]\n"+
								"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
								"[异常分析] 异常信息为:"+se.toString());
			} finally {
					// Runs on success and failure alike, closing the statement before the
					// connection it came from.
					closeStatement();
					closeConnection();
			}
		}
	
		public void store() throws VisitDAOException,ConnectionDAOException {
	
			getConnection();
	
			try{
	
				log.info("VisitDAO.store().PrepareSQL = "+VisitSQLStatement.UPDATE_VISIT);
		
				stmt = conn.prepareStatement(VisitSQLStatement.UPDATE_VISIT);
		
				stmt.setString(1,form.getIpaddress()) ;
				stmt.setString(2,form.getOsname()) ;
				stmt.setString(3,form.getBroswerinfo()) ;
				stmt.setString(4,form.getOperid()) ;
				stmt.setString(5,form.getOpername()) ;
				stmt.setString(6,form.getSessionId()) ;
				stmt.setString(7,form.getLogontime()) ;
				stmt.setString(8,form.getLogouttime()) ;
				// The record id is bound last, as parameter 9, so UPDATE_VISIT must put its key
				// placeholder after the eight value placeholders.
				stmt.setString(9,form.getRcdid()) ;
				stmt.executeUpdate();
		
				
			} catch (SQLException se) {
	
				throw new VisitDAOException ("[异常分析] 当调用VisitDAO.store()时发生异常:\n"+
								"[异常分析] 当前SQL语句为:["+VisitSQLStatement.UPDATE_VISIT+"]\n"+
								"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
								"[异常分析] 异常信息为:"+se.toString());
			} finally {
					closeStatement();
					closeConnection();
			}
		}
	
		public void remove() throws VisitDAOException,ConnectionDAOException {
		
				getConnection();
	
			try{
		
				log.info("VisitDAO.remove().PrepareSQL = "+VisitSQLStatement.DELETE_VISIT);
		
				stmt = conn.prepareStatement(VisitSQLStatement.DELETE_VISIT) ;
		
				// Only the record id is read from the form, so the other fields have no effect on
				// which rows are deleted.
				stmt.setString(1,form.getRcdid()) ;
			
				stmt.executeUpdate();
		
				
			} catch (SQLException se) {
	
				throw new VisitDAOException ("[异常分析] 当调用VisitDAO.remove()时发生异常:\n"+
								"[异常分析] 当前SQL语句为:["+VisitSQLStatement.DELETE_VISIT+"]\n"+
								"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
								"[异常分析] 异常信息为:"+se.toString());
			} finally {
					closeStatement();
					closeConnection();
			}
		}
	
		public ArrayList getAllVisit() throws VisitDAOException,ConnectionDAOException {
		
				getConnection();
		
				// An empty result leaves this list empty, so callers get an empty list rather than
				// null.
				ArrayList al = new ArrayList();
		
			try{
		
				log.info("VisitDAO.getAllVisit().PrepareSQL = "+VisitSQLStatement.SELECT_ALL_VISIT);
		
				stmt = conn.prepareStatement(VisitSQLStatement.SELECT_ALL_VISIT);
		
				result= stmt.executeQuery();
			
				while(result.next()){	
					// This local form shadows the field, so the DAO's own form is not touched and
					// each row gets its own object.
					VisitForm form = new VisitForm();
					// Columns are read by label, so the query must expose all nine labels; a
					// missing one makes getString throw SQLException, reported as
					// VisitDAOException.
					form.setIpaddress(result.getString("ipaddress")) ;
					form.setOsname(result.getString("osname")) ;
					form.setBroswerinfo(result.getString("broswerinfo")) ;
					form.setOperid(result.getString("operid")) ;
					form.setOpername(result.getString("opername")) ;
					form.setSessionId(result.getString("SessionId")) ;
					form.setLogontime(result.getString("logontime")) ;
					form.setLogouttime(result.getString("logouttime")) ;
					form.setRcdid(result.getString("rcdid")) ;
		
					al.add(form);
				}
		
			} catch (SQLException se) {
				throw new VisitDAOException("[异常分析] 当调用VisitDAO.getAllVisit()时发生异常:\n"+
									"[异常分析] 当前SQL语句为:["+VisitSQLStatement.SELECT_ALL_VISIT+"]\n"+
	 								"[异常分析] 异常信息为:"+se.toString());
 			} finally {
					// Closes from the innermost resource outward: result set, then statement, then
					// connection.
					closeResultSet();
					closeStatement();
					closeConnection();
			}
	
			return al;
		}
	
		public ArrayList getVisitByID(String id) throws VisitDAOException,ConnectionDAOException { 
		
			getConnection();
	
			ArrayList al = new ArrayList();
		
			try{
		
				log.info("VisitDAO.getVisitByID().PrepareSQL = "+VisitSQLStatement.SELECT_VISIT_BYID);
		
				stmt = conn.prepareStatement(VisitSQLStatement.SELECT_VISIT_BYID);
	
				// The id is bound as a parameter rather than spliced into the SQL text.
				stmt.setString(1,id);
	
						 result= stmt.executeQuery();
			
				while(result.next()){
					VisitForm form = new VisitForm();
					form.setIpaddress(result.getString("ipaddress")) ;
					form.setOsname(result.getString("osname")) ;
					form.setBroswerinfo(result.getString("broswerinfo")) ;
					form.setOperid(result.getString("operid")) ;
					form.setOpername(result.getString("opername")) ;
					form.setSessionId(result.getString("SessionId")) ;
					form.setLogontime(result.getString("logontime")) ;
					form.setLogouttime(result.getString("logouttime")) ;
					form.setRcdid(result.getString("rcdid")) ;
		
					al.add(form);
				}
		
			} catch (SQLException se) {
				throw new VisitDAOException("[异常分析] 当调用VisitDAO.getVisitByID(String id)时发生异常:\n"+
								 "[异常分析] 当前SQL语句为:["+VisitSQLStatement.SELECT_VISIT_BYID+"]\n"+
								 "[异常分析] 当前SQL参数为:["+id+"]\n"+
								 "[异常分析] 异常信息为:"+se.toString());
			} finally {
					closeResultSet();
					closeStatement();
					closeConnection();
			}	
	
			return al;
		}
	
		public ArrayList getVisitByCond(String condition) throws VisitDAOException,ConnectionDAOException { 
	
			getConnection();
	
			ArrayList al = new ArrayList();
	
			try{
	
				// The condition is appended right after SELECT_ALL_VISIT with no separator, so it
				// must bring its own leading space and keyword, e.g. " where operid = '7'".
				log.info("VisitDAO.getVisitByCond().PrepareSQL = "+VisitSQLStatement.SELECT_ALL_VISIT+condition);
		
				stmt = conn.prepareStatement(VisitSQLStatement.SELECT_ALL_VISIT+condition);
		
					result= stmt.executeQuery();
		
				while(result.next()){
					VisitForm form = new VisitForm();
					form.setIpaddress(result.getString("ipaddress")) ;
					form.setOsname(result.getString("osname")) ;
					form.setBroswerinfo(result.getString("broswerinfo")) ;
					form.setOperid(result.getString("operid")) ;
					form.setOpername(result.getString("opername")) ;
					form.setSessionId(result.getString("SessionId")) ;
					form.setLogontime(result.getString("logontime")) ;
					form.setLogouttime(result.getString("logouttime")) ;
					form.setRcdid(result.getString("rcdid")) ;
		
					al.add(form);
				}
		
			} catch (SQLException se) {
				throw new VisitDAOException("[异常分析] 当调用VisitDAO.getVisitByCond(String condition)时发生异常:\n"+
								 "[异常分析] 当前SQL语句为:["+VisitSQLStatement.SELECT_ALL_VISIT+condition+"]\n"+
								 "[异常分析] 异常信息为:"+se.toString() );
			} finally {
					closeResultSet();
					closeStatement();
					closeConnection();
			}	
			return al;
		}
	
		public ArrayList runQuerySql(String sql) throws VisitDAOException,ConnectionDAOException { 
	
					getConnection();
	
					ArrayList al = new ArrayList();
		
				try{
		
					log.info("VisitDAO.runQuerySql().PrepareSQL = "+sql);
		
					// Any query text is accepted, but rows are mapped by the same nine labels as
					// above, so its select list must provide them.
					stmt = conn.prepareStatement(sql);
	
							 result= stmt.executeQuery();
			
					while(result.next()){
		
						VisitForm form = new VisitForm();
			
						form.setIpaddress(result.getString("ipaddress")) ;
						form.setOsname(result.getString("osname")) ;
						form.setBroswerinfo(result.getString("broswerinfo")) ;
						form.setOperid(result.getString("operid")) ;
						form.setOpername(result.getString("opername")) ;
						form.setSessionId(result.getString("SessionId")) ;
						form.setLogontime(result.getString("logontime")) ;
						form.setLogouttime(result.getString("logouttime")) ;
						form.setRcdid(result.getString("rcdid")) ;
					 
						al.add(form);
					 }
	
				} catch (SQLException se) {
					throw new VisitDAOException("[异常分析] 当调用VisitDAO.runQuerySql(String sql)时发生异常:\n"+
									 "[异常分析] 当前SQL语句为:["+sql+"]\n"+
									 "[异常分析] 异常信息为:"+se.toString() );
	  			} finally {
						closeResultSet();
						closeStatement();
						closeConnection();
				}	
	
			return al;
		}
		
		public void runUpdateSql(String sql) throws VisitDAOException,ConnectionDAOException { 
			
			getConnection();
			
			try{	
				
				log.info("VisitDAO.runUpdateSql().PrepareSQL = "+sql);
			 
				stmt = conn.prepareStatement(sql);
				// The affected-row count from executeUpdate is not returned, so the caller cannot
				// tell how many rows changed.
				stmt.executeUpdate();
					
			} catch (SQLException se) {
				throw new VisitDAOException("[异常分析] 当调用VisitDAO.runUpdateSql(String sql)时发生异常:\n"+
								"[异常分析] 当前SQL语句为:["+sql+"]\n"+
								"[异常分析] 异常信息为:"+se.toString() );
			} finally {
					closeStatement();
					closeConnection();
			}	
		}
	
	/**
	 * Returns the first row's columns as strings in column order; e.g. a query yielding (5, 'abc')
	 * gives ["5", "abc"], and a query with no rows gives an empty list.
	 */
	public ArrayList simplexResult(String sql) throws VisitDAOException,ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try
		   {
		      log.info("VisitDAO.simplexResult().PrepareSQL = "+sql);
		      stmt = conn.prepareStatement(sql);
		      result= stmt.executeQuery();
		      // The column count is taken from the prepared statement's metadata, not from the
		      // result set.
		      rsmd = stmt.getMetaData();
	
		      if(result.next()) {
		          for(int i=0; i<rsmd.getColumnCount();i++)
		          {
		          	// JDBC columns are numbered from 1, hence i+1 for the zero-based loop counter.
		          	al.add(result.getString(i+1));
		          }
		      }
		   }catch(SQLException select)
		   {
		      throw new VisitDAOException("[异常分析] 当调用VisitDAO.simplexResult(String sql)时发生异常:\n"+
								"[异常分析] 当前SQL语句为:["+sql+"]\n"+
								"[异常分析] 异常信息为:"+select.toString() );
		   }finally
		   {
		   	closeStatement();
		   	closeConnection();
		   }
		   
		  return al;
	}
}
