/*
 * Data-access object for visit records: it inserts, updates and deletes rows of his_adt_visit from
 * the HisVisitForm given to the constructor. It reads rows of the V_his_adt_visit view, which also
 * supplies login_name, back into new forms. It also runs caller-supplied SQL for counts, raw
 * column values, updates and stored procedure calls. Each operation opens a connection with the
 * inherited getConnection and keeps its statement and results in inherited fields. It closes the
 * statement and connection in a finally block, and rethrows SQL errors as HisVisitDAOException,
 * whose message holds the statement text and the form or id in use.
 */
package org.solvelor.application.epb.hisvisit.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.hisvisit.bean.HisVisitForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * conn, stmt, result, rsmd, cStmt and log are inherited instance fields that every method here
 * overwrites. Two calls running at once on one DAO would share them, and only create and create2
 * are synchronized.
 */
public class HisVisitDAO extends AbstractDAO{

/**
 * Record this DAO acts on. create, store and remove read its values, runQuerySql hands it to
 * getQuerySQL, and create2 uses it only in its error message. The query methods that build result
 * forms declare a local of the same name, which hides this field.
 */
private HisVisitForm form = null;

	/**
	 * Keeps the form for later calls and runs the two inherited setup calls once per DAO, before
	 * any operation can be used.
	 */
	public HisVisitDAO(HisVisitForm form) throws ConnectionDAOException{
		this.form=form;
		getInstance();
		getLogInstance();
	}

  	/**
  	 * Inserts one row from the bound form, and the twelve setString positions must stay in the
  	 * order of the column list. getConnection sits outside the try, so if it fails nothing is
  	 * closed here and its exception passes through unwrapped.
  	 */
  	public synchronized void create() throws HisVisitDAOException,ConnectionDAOException{
  		getConnection();
		try{
			log.info("HisVisitDAO.create().PrepareSQL = "+"INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");  
			stmt = conn.prepareStatement("INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");  
			stmt.setString(1,form.getSessionId());
			stmt.setString(2,form.getBroswerinfo());
			stmt.setString(3,form.getIpaddress());
			stmt.setString(4,form.getLogontime());
			stmt.setString(5,form.getLogouttime());
			stmt.setString(6,form.getMyqryid());
			stmt.setString(7,form.getOperid());
			stmt.setString(8,form.getOpername());
			stmt.setString(9,form.getOperstat());
			stmt.setString(10,form.getOsname());
			stmt.setString(11,form.getOsuser());
			stmt.setString(12,form.getRcdid());
  			stmt.executeUpdate();
  		}catch(SQLException se){
			// The message embeds the statement text and form.toString() rather than each bound
			// value, followed by the driver's error text.
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.insert()时发生异常:\n"
										  +"[异常分析] 当前SQL语句为:["+"INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"+"]\n"
  										  +"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
  										  +"[异常分析] 异常信息为:"+se.toString());
  		}finally	{
  			// The statement is closed before its connection, both after success and after the
  			// wrapped exception is thrown.
  			closeStatement();
  			closeConnection();
  		}
  	}
	
	
	
		
	/**
	 * Updates the row whose rcdid equals the form's rcdid. Positions 1 to 12 follow the SET list,
	 * and position 13 is the WHERE key. Both the new rcdid and the key come from getRcdid, so this
	 * method never changes a row's key, and a missing match updates zero rows without error.
	 */
	public void store() throws HisVisitDAOException,ConnectionDAOException {
  		getConnection(); 		
		try{
			log.info("HisVisitDAO.store().PrepareSQL = "+"UPDATE his_adt_visit SET SessionId = ? ,broswerinfo = ? ,ipaddress = ? ,logontime = ? ,logouttime = ? ,myqryid = ? ,operid = ? ,opername = ? ,operstat = ? ,osname = ? ,osuser = ? ,rcdid = ? "+"WHERE rcdid = ? ");  
			stmt = conn.prepareStatement("UPDATE his_adt_visit SET SessionId = ? ,broswerinfo = ? ,ipaddress = ? ,logontime = ? ,logouttime = ? ,myqryid = ? ,operid = ? ,opername = ? ,operstat = ? ,osname = ? ,osuser = ? ,rcdid = ? "+"WHERE rcdid = ? ");  

			stmt.setString(1,form.getSessionId());
			stmt.setString(2,form.getBroswerinfo());
			stmt.setString(3,form.getIpaddress());
			stmt.setString(4,form.getLogontime());
			stmt.setString(5,form.getLogouttime());
			stmt.setString(6,form.getMyqryid());
			stmt.setString(7,form.getOperid());
			stmt.setString(8,form.getOpername());
			stmt.setString(9,form.getOperstat());
			stmt.setString(10,form.getOsname());
			stmt.setString(11,form.getOsuser());
			stmt.setString(12,form.getRcdid());
			stmt.setString(13,form.getRcdid());
  			stmt.executeUpdate();
  		}catch(SQLException se){
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.store()时发生异常:\n"
										   +"[异常分析] 当前SQL语句为:["+"UPDATE his_adt_visit SET SessionId = ? ,broswerinfo = ? ,ipaddress = ? ,logontime = ? ,logouttime = ? ,myqryid = ? ,operid = ? ,opername = ? ,operstat = ? ,osname = ? ,osuser = ? ,rcdid = ? "+"WHERE rcdid = ? "+"]\n"
  			                               +"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
  			                               +"[异常分析] 异常信息为:"+se.toString());
  		}finally{
  			closeStatement();
  			closeConnection();
  		}
  	}	

	
	
	/**
	 * Deletes each row whose rcdid appears in the form's comma-separated rcdid list, using one
	 * placeholder per item. Example: "'a', 'b',c" splits into three items, builds WHERE rcdid IN
	 * (?,?,?) and binds a, b and c after unquoteId.
	 */
	public void remove() throws HisVisitDAOException,ConnectionDAOException {
  		getConnection(); 
		try{                                     
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" rcdid IN (");
			// A null rcdid still gives one placeholder, bound to null. String.split drops trailing
			// empty items, so "a,b," yields two ids, while an empty string yields one empty id.
			String[] ids = form.getRcdid()==null ? new String[]{null} : form.getRcdid().split(",");
			for(int i=0;i<ids.length;i++){
				// Commas go only between placeholders, so two ids give (?,?) with no trailing
				// comma.
				if(i>0)condition.append(",");
				condition.append("?");
			}
			condition.append(")");                                                     
			log.info("HisVisitDAO.remove().PrepareSQL = "+"DELETE FROM his_adt_visit"+condition.toString());
			stmt = conn.prepareStatement("DELETE FROM his_adt_visit"+condition.toString());  
			for(int i=0;i<ids.length;i++){
				// JDBC positions start at 1, hence i+1, and the ids are bound in the same order as
				// the question marks built above.
				stmt.setString(i+1,unquoteId(ids[i]));
			}
			stmt.executeUpdate();
  		}catch(SQLException se){
			// The message shows only the table name, not the generated IN clause; the ids are
			// visible through form.toString().
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.remove()时发生异常:\n"
										   +"[异常分析] 当前SQL语句为:["+"DELETE FROM his_adt_visit"+"]\n"
  			                               +"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
  			                               +"[异常分析] 异常信息为:"+se.toString());
  		}finally{
  			closeStatement();
  			closeConnection();
  		}
  	}

	/**
	 * Trims the id and strips one surrounding pair of single quotes. "'x'" gives x and "''" gives
	 * an empty string. A lone "'" is kept, because it is shorter than two characters, and null is
	 * returned as null.
	 */
	private static String unquoteId(String id){
		if(id==null)return null;
		String value = id.trim();
		if(value.length()>=2 && value.startsWith("'") && value.endsWith("'")){
			value = value.substring(1,value.length()-1);
		}
		return value;
	}

	/**
	 * Selects the view's full column list with no condition, through runQuerySql and so through
	 * getQuerySQL with the bound form.
	 */
	public ArrayList getAllHisVisit() throws HisVisitDAOException,ConnectionDAOException {
       return runQuerySql("SELECT V_his_adt_visit.SessionId,V_his_adt_visit.broswerinfo,V_his_adt_visit.ipaddress,V_his_adt_visit.logontime,V_his_adt_visit.logouttime,V_his_adt_visit.myqryid,V_his_adt_visit.operid,V_his_adt_visit.opername,V_his_adt_visit.operstat,V_his_adt_visit.osname,V_his_adt_visit.osuser,V_his_adt_visit.rcdid,V_his_adt_visit.login_name FROM V_his_adt_visit");
	}         
	
    

	/**
	 * Looks up view rows by exact rcdid and maps each one to a new form, copying login_name into
	 * userName. The list is empty when nothing matches and holds several forms if the view has
	 * several rows with that id.
	 */
	public ArrayList getHisVisitById(String id) throws HisVisitDAOException,ConnectionDAOException{
		getConnection();
		HisVisitForm form = null;
		
		ArrayList al = new ArrayList();
		try{
			log.info("HisVisitDAO.getHisVisitById().PrepareSQL = "+"SELECT SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid,login_name FROM V_his_adt_visit WHERE rcdid = ? ");  
			stmt = conn.prepareStatement("SELECT SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid,login_name FROM V_his_adt_visit WHERE rcdid = ? "); 
			stmt.setString(1,id);
			result = stmt.executeQuery();			 
			while (result.next()){ 
				form = new HisVisitForm();
				form.setSessionId(result.getString("SessionId"));
				form.setBroswerinfo(result.getString("broswerinfo"));
				form.setIpaddress(result.getString("ipaddress"));
				form.setLogontime(result.getString("logontime"));
				form.setLogouttime(result.getString("logouttime"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOperid(result.getString("operid"));
				form.setOpername(result.getString("opername"));
				form.setOperstat(result.getString("operstat"));
				form.setOsname(result.getString("osname"));
				form.setOsuser(result.getString("osuser"));
				form.setRcdid(result.getString("rcdid"));
				form.setUserName(result.getString("login_name"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.getHisVisitByID(String id)时发生异常:\n"
										   +"[异常分析] 当前SQL语句为:["+"SELECT SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid,login_name FROM V_his_adt_visit WHERE rcdid = ? "+"]\n"
										   +"[异常分析] 当前SQL参数为:["+id+"]\n"
										   +"[异常分析] 异常信息为:"+se.toString());
		}finally{
			// The result set is closed first, then the statement, then the connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended straight after the view name, so it must start with a space and
	 * its own keyword, e.g. " WHERE operid = 'x'". An empty string selects the whole view before
	 * getQuerySQL is applied.
	 */
	public ArrayList getHisVisitByCond(String condition) throws HisVisitDAOException,ConnectionDAOException {
       return runQuerySql("SELECT V_his_adt_visit.SessionId,V_his_adt_visit.broswerinfo,V_his_adt_visit.ipaddress,V_his_adt_visit.logontime,V_his_adt_visit.logouttime,V_his_adt_visit.myqryid,V_his_adt_visit.operid,V_his_adt_visit.opername,V_his_adt_visit.operstat,V_his_adt_visit.osname,V_his_adt_visit.osuser,V_his_adt_visit.rcdid,V_his_adt_visit.login_name FROM V_his_adt_visit"+condition);
	}     

	
	/**
	 * Prepares the text that the inherited getQuerySQL returns for this SQL and the bound form,
	 * not the raw argument. It reads each row by column name, so the query must return all
	 * thirteen columns, including login_name. Otherwise getString throws and the call fails with
	 * HisVisitDAOException.
	 */
	public ArrayList runQuerySql(String sql)throws HisVisitDAOException,ConnectionDAOException{
		getConnection();
		HisVisitForm form = null;
		
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql,this.form);
		try{
			log.info("HisVisitDAO.runQuerySql().PrepareSQL = "+querySQL);  
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();			 
			while (result.next()){ 
				form = new HisVisitForm();
				form.setSessionId(result.getString("SessionId"));
				form.setBroswerinfo(result.getString("broswerinfo"));
				form.setIpaddress(result.getString("ipaddress"));
				form.setLogontime(result.getString("logontime"));
				form.setLogouttime(result.getString("logouttime"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOperid(result.getString("operid"));
				form.setOpername(result.getString("opername"));
				form.setOperstat(result.getString("operstat"));
				form.setOsname(result.getString("osname"));
				form.setOsuser(result.getString("osuser"));
				form.setRcdid(result.getString("rcdid"));
				form.setUserName(result.getString("login_name"));
				al.add(form);
			}
		}catch(SQLException se){
			// querySQL is the text that was actually prepared, so the message shows what ran
			// rather than the argument.
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.runQuerySql(String sql)时发生异常:\n"
										   +"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
										   +"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Executes any statement text as given, with no parameters, and discards the row count from
	 * executeUpdate.
	 */
	public void runUpdateSql(String sql)throws HisVisitDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("HisVisitDAO.runUpdateSql().PrepareSQL = "+sql);  
			stmt = conn.prepareStatement(sql);  
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.runUpdateSql(String sql)时发生异常:\n"
										   +"[异常分析] 当前SQL语句为:["+sql+"]\n"
										   +"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Counts view rows for a condition appended as in getHisVisitByCond. The value is read by the
	 * name of the first column, taken from the statement metadata, and returned as text. If no row
	 * comes back, the result is the empty string.
	 */
	public String getCountByCond(String condition) throws HisVisitDAOException,ConnectionDAOException {
	              getConnection();
	              String count = "";
	              try{                                     
		                  log.info("HisVisitDAO.getCountByCond().PrepareSQL = "+"SELECT COUNT(1) FROM V_his_adt_visit"+condition);
		                  stmt = conn.prepareStatement("SELECT COUNT(1) FROM V_his_adt_visit"+condition); 
		                  result = stmt.executeQuery();
		                  rsmd = stmt.getMetaData();
			              while (result.next()){                                                                  
		                          // COUNT yields a single row, so this assignment runs once; with
		                          // several rows only the last value would remain.
		                          count=result.getString(rsmd.getColumnName(1));
			                  }                                                                         ;
			              }catch(SQLException se){                                                    
			                  throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.getCountByCond(String condition)时发生异常:\n"
			                                          +"[异常分析] 当前SQL语句为:["+"SELECT COUNT(1) FROM V_his_adt_visit"+condition+"]\n"
			                                          +"[异常分析] 异常信息为:"+se.toString());
			              }finally{                                                               
				                 closeStatement();                                                
				                 closeConnection();                                               
			              }                                                                       
			    return count;                                                           
	}
		
	
	
	/**
	 * Counts rows with the SQL from the inherited getCountSQL and returns "0" when that text is
	 * null or empty.
	 */
	public String getCount() throws HisVisitDAOException,ConnectionDAOException {
              getConnection();
              String count = "0";
              String countSQL = getCountSQL(); 
              // The connection is already open at this point, so this early return must close it
              // itself, because it happens outside the try and its finally block.
              if(countSQL==null||countSQL.equals("")){
            	  closeConnection();
            	  return count;
              }	
              try{                                     
	                  log.info("HisVisitDAO.getCount().PrepareSQL = "+countSQL);
	                  stmt = conn.prepareStatement(countSQL); 
	                  result = stmt.executeQuery();
	                  rsmd = stmt.getMetaData();
		              while (result.next()){                                                                  
	                          count=result.getString(rsmd.getColumnName(1));
		                  }                                                                         ;
		              }catch(SQLException se){                                                    
		                  throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.getCount()时发生异常:\n"
		                                          +"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
		                                          +"[异常分析] 异常信息为:"+se.toString());
		              }finally{                                                               
			                 closeStatement();                                                
			                 closeConnection();                                               
		              }                                                                       
		    return count;                                                           
	}
	
	/**
	 * Flattens every column of every row into one list of strings in row order. Example: two rows
	 * of three columns give six entries, the first row's three followed by the second's, so
	 * callers need the column count to split them again.
	 */
	public ArrayList simplexResult(String sql) throws HisVisitDAOException,ConnectionDAOException {
		 getConnection();
		 ArrayList al = new ArrayList();
		 try{                                     
              log.info("HisVisitDAO.simplexResult().PrepareSQL = "+sql);
              stmt = conn.prepareStatement(sql); 
              result = stmt.executeQuery();
              rsmd = stmt.getMetaData();
	          while (result.next()){                   
	                 for(int i=0;i<rsmd.getColumnCount();i++){                      
	                          al.add(result.getString(i+1));
	                 }
	              }                                                                         
	          }catch(SQLException se){                                                    
	              throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.simplexResult(String sql)时发生异常:\n"
	                                      +"[异常分析] 当前SQL语句为:["+sql+"]\n"
	                                      +"[异常分析] 异常信息为:"+se.toString());
	          }finally{                                                               
		             closeStatement();                                                
		             closeConnection();                                               
	          }                                                                       
		return al;                                                           
	}
	
	
	
	/**
	 * Returns one String array per row, each sized to the column count read once from metadata, so
	 * row boundaries are kept. An empty result gives an empty list.
	 */
	public ArrayList multiResult(String sql) throws HisVisitDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try{                                     
            log.info("HisVisitDAO.multiResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql); 
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount(); 
            while (result.next()){  
            	  String[] bean = new String[columnCount];                 	                 	                 	                
	              for(int i=0;i<columnCount;i++){                      
	                      bean[i]=result.getString(i+1);
	              }	              
	              al.add(bean);
	          }                                                                         
	      }catch(SQLException se){                                                    
	          throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.multiResult(String sql)时发生异常:\n"
	                                  +"[异常分析] 当前SQL语句为:["+sql+"]\n"
	                                  +"[异常分析] 异常信息为:"+se.toString());
	      }finally{                                                               
	         closeStatement();                                                
	         closeConnection();                                               
	      }                                                                       
	    return al;
	}
	
	/**
	 * Calls a stored procedure with string inputs followed by VARCHAR outputs and returns the
	 * outputs. Example: procedure p with two inputs and one output builds "call p(?,?,?)", binds
	 * the inputs to positions 1 and 2 and reads position 3.
	 */
	public String[] callProcedure(String procedureName,String[] inParams, int outParamsLength) throws HisVisitDAOException,ConnectionDAOException{
		   // Sized before anything runs, so outParamsLength must not be negative, and zero returns
		   // an empty array.
		   String[] outParams = new String[outParamsLength];
		   StringBuffer prepareName = new StringBuffer();
	       prepareName.append("call ");
	       prepareName.append(procedureName);
    
	       for (int i=0;i<inParams.length+outParamsLength;i++){
		       // "(" goes before the first placeholder and ")" after the last. With no inputs and
		       // no outputs the loop never runs, and the text is "call " plus the name with no
		       // parentheses.
		       if(i==0)prepareName.append("(");
		       prepareName.append("?");
		       if(i==inParams.length+outParamsLength-1){
		    	   prepareName.append(")");
		       }else{
			       prepareName.append(",");
		       }
  	       }	    
  	    try{
  	    	// Here getConnection runs inside the try, so the finally block below also runs if it
  	    	// fails.
  	    	getConnection();
  		    log.info("HisVisitDAO.callProcedure().PrepareCall = "+prepareName.toString());
  		    cStmt = conn.prepareCall(prepareName.toString());
  		    for(int i=0;i<inParams.length;i++){
  		    	cStmt.setString(i+1,inParams[i]);
  		    }
  		    for(int i=0;i<outParamsLength;i++){
  		    	// Output positions follow all inputs, so with two inputs the first output is at
  		    	// position 3.
  		    	cStmt.registerOutParameter(inParams.length+i+1, java.sql.Types.VARCHAR);
  		    }
  		    cStmt.execute();
  		    // Null outputs become empty strings, so the returned array holds no null elements.
  		    for(int i=0;i<outParamsLength;i++)outParams[i]=(cStmt.getString(inParams.length+i+1))==null?"":cStmt.getString(inParams.length+i+1);
  	    }catch(SQLException se){
  	    	throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
  	    			                    +"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"
  	    			                    +"[异常分析] 异常信息为:"+se.toString());
  	    }finally{
  	    	closeCallableStatement();
  	    	closeConnection();
  	    }
  	    return outParams;
    }

    /**
     * Inserts each form in the list as one JDBC batch, replacing each form's own myqryid with the
     * given value, then commits. The single prepared statement is reused, and each iteration
     * overwrites all twelve parameters before addBatch, so values never carry over between rows.
     * An empty list runs an empty batch and still commits.
     */
    public synchronized void create2(ArrayList al,String myqryid) throws HisVisitDAOException,ConnectionDAOException{
	    getConnection();
	    try{
            HisVisitForm form = new HisVisitForm();
            log.info("HisVisitDAO.create().PrepareSQL = "+"INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");  
            stmt = conn.prepareStatement("INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");  
            for(int i=0;i<al.size();i++){
            	form=(HisVisitForm)al.get(i);
    			stmt.setString(1,form.getSessionId());
    			stmt.setString(2,form.getBroswerinfo());
    			stmt.setString(3,form.getIpaddress());
    			stmt.setString(4,form.getLogontime());
    			stmt.setString(5,form.getLogouttime());
    			stmt.setString(6,myqryid);
    			stmt.setString(7,form.getOperid());
    			stmt.setString(8,form.getOpername());
    			stmt.setString(9,form.getOperstat());
    			stmt.setString(10,form.getOsname());
    			stmt.setString(11,form.getOsuser());
    			stmt.setString(12,form.getRcdid());
    			stmt.addBatch();
            }
  			stmt.executeBatch();
  			conn.commit(); 
  		}catch(Exception se){
			// Catches any Exception, not only SQLException, so a list element that is not a
			// HisVisitForm also surfaces as HisVisitDAOException. The message shows the DAO's
			// bound form rather than the list entries.
			throw new HisVisitDAOException("[异常分析] 当调用HisVisitDAO.insert()时发生异常:\n"
										   +"[异常分析] 当前SQL语句为:["+"INSERT INTO his_adt_visit (SessionId,broswerinfo,ipaddress,logontime,logouttime,myqryid,operid,opername,operstat,osname,osuser,rcdid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"+"]\n"
										   +"[异常分析] 当前SQL参数为:["+"\n"+this.form.toString()+"]\n"
										   +"[异常分析] 异常信息为:"+se.toString());  			
  		}finally	{
  			closeStatement();
  			closeConnection();
  		}
    }
}
