/*
 * Reads and writes workflow instance rows and drives the workflow engine through database stored
 * procedures. create, store and remove bind the constructor's form into inline SQL against
 * wf_instance. Every read goes to the view v_wf_instance and maps each row to a new WfInstanceForm
 * of sixteen fields. The remaining methods call procedures in pk_wf, pk_wf_end and p_pk_wf through
 * the inherited cStmt, passing strings and, in some cases, reading VARCHAR out parameters back as
 * ids or values. Each method opens its own connection and closes the statement and connection in
 * finally. The SQL methods wrap only SQLException, while the procedure methods wrap any Exception.
 */
package org.solvelor.application.console.wfinstance.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.console.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstanceDAO extends AbstractDAO {
	
	/**
	 * Supplies the bound values for create, store and remove only. The read and procedure methods
	 * take their inputs as arguments or build local forms.
	 */
	private WfInstanceForm form = null;
	
	/**
	 * Keeps the form, then runs the inherited getInstance and getLogInstance before any call. A
	 * ConnectionDAOException from either escapes the constructor.
	 */
	public WfInstanceDAO(WfInstanceForm form) throws ConnectionDAOException {
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * This is the only synchronized method in the class. wfinstid is not in the column list, so
	 * its value is never taken from the form on insert.
	 */
	public synchronized void create() throws WfInstanceDAOException,ConnectionDAOException {
		// getConnection is called before the try, so a ConnectionDAOException propagates unwrapped
		// and the finally block is skipped. The procedure methods below call it inside the try and
		// wrap the same failure.
		this.getConnection();
		try {
			
			log.info("WfInstanceDAO.create().PrepareSQL = INSERT INTO  wf_instance (wfid,wfinstdefid,initoperid,begintime,gearend,wfinstcontext) VALUES (?,?,?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO  wf_instance (wfid,wfinstdefid,initoperid,begintime,gearend,wfinstcontext) VALUES (?,?,?,?,?,?)");
			// Positions 1 to 6 follow the column list in the statement text, wfid first and
			// wfinstcontext last.
			stmt.setString(1, form.getWfid());
			stmt.setString(2, form.getWfinstdefid());
			stmt.setString(3, form.getInitoperid());
			stmt.setString(4, form.getBegintime());
			stmt.setString(5, form.getGearend());
			stmt.setString(6, form.getWfinstcontext());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.insert()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[INSERT INTO  wf_instance (wfid,wfinstdefid,initoperid,begintime,gearend,wfinstcontext) VALUES (?,?,?,?,?,?)]\n"
                    + "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	public void store() throws WfInstanceDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfInstanceDAO.store().PrepareSQL = UPDATE   wf_instance SET wfid = ? ,wfinstdefid = ? ,initoperid = ? ,begintime = ? ,gearend = ? ,wfinstcontext = ? WHERE wfinstid = ? ");
			// Binds the same six values as create, with wfinstid as parameter 7 in the WHERE
			// clause. If no row has that id, executeUpdate changes nothing and no error is raised.
			stmt = conn.prepareStatement("UPDATE   wf_instance SET wfid = ? ,wfinstdefid = ? ,initoperid = ? ,begintime = ? ,gearend = ? ,wfinstcontext = ? WHERE wfinstid = ? ");
			stmt.setString(1, form.getWfid());
			stmt.setString(2, form.getWfinstdefid());
			stmt.setString(3, form.getInitoperid());
			stmt.setString(4, form.getBegintime());
			stmt.setString(5, form.getGearend());
			stmt.setString(6, form.getWfinstcontext());
			stmt.setString(7, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.store()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[UPDATE   wf_instance SET wfid = ? ,wfinstdefid = ? ,initoperid = ? ,begintime = ? ,gearend = ? ,wfinstcontext = ? WHERE wfinstid = ? ]\n"
                    + "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	public void remove() throws WfInstanceDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("WfInstanceDAO.remove().PrepareSQL = DELETE FROM  wf_instance  WHERE wfinstid = ? ");
			stmt = conn.prepareStatement("DELETE FROM  wf_instance  WHERE wfinstid = ? ");
			// Only wfinstid from the form is used. An id that matches no row deletes nothing and
			// raises no error.
			stmt.setString(1, form.getWfinstid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.remove()时发生异常:\n"
                     + "[异常分析] 当前SQL语句为:[DELETE FROM  wf_instance  WHERE wfinstid = ? ]\n"
                    + "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                     + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	public ArrayList getAllWfInstance() throws WfInstanceDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
        	
            log.info("WfInstanceDAO.getAllWfInstance().PrepareSQL = SELECT * FROM  v_wf_instance ");
            // Reads the view v_wf_instance, which must supply all sixteen columns mapped below,
            // including ones create never writes, such as consume, wfname and wfcode.
            stmt = conn.prepareStatement("SELECT * FROM  v_wf_instance ");
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form hides the field, so each row gets its own object and the
                // instance's form is left untouched.
                WfInstanceForm form = new WfInstanceForm();
		  form.setWfid(result.getString("wfid"));
		  form.setWfinstdefid(result.getString("wfinstdefid"));
		  form.setInitoperid(result.getString("initoperid"));
		  form.setBegintime(result.getString("begintime"));
		  form.setGearend(result.getString("gearend"));
		  form.setWfinstcontext(result.getString("wfinstcontext"));
		  form.setWfinstid(result.getString("wfinstid"));
		  form.setConsume(result.getString("consume"));
		  // The view's username column fills realName. This is the one mapping where the column
		  // label and the setter name differ.
		  form.setRealName(result.getString("username"));
		  form.setAcnodeoperName(result.getString("acnodeoperName"));
		  form.setTaskcommittime(result.getString("taskcommittime"));
		  form.setTaskadvicetime(result.getString("taskadvicetime"));
		  form.setNodestatName(result.getString("nodestatName"));
		  form.setWfnodename(result.getString("wfnodename"));
		  form.setWfname(result.getString("wfname"));
		  form.setWfcode(result.getString("wfcode"));
                al.add(form);
            }
        } catch (SQLException se) {
        	 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.getAllWfInstance()时发生异常:\n"
                     + "[异常分析] 当前SQL语句为:[SELECT * FROM  v_wf_instance ]\n"
                     + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closes in dependency order: result set, then the statement that produced it, then
            // the connection.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        // Holds one form per view row in query order, and is empty rather than null when there are
        // none.
        return al;
    }
	
	public ArrayList getWfInstanceByID(String id)throws WfInstanceDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
       
           log.info("WfInstanceDAO.getWfInstanceByID().PrepareSQL = SELECT * FROM  v_wf_instance  WHERE wfinstid = ? ");
           stmt = conn.prepareStatement("SELECT * FROM  v_wf_instance  WHERE wfinstid = ? ");
           // The id is bound as a parameter. Every matching row is returned, so callers receive a
           // list that may be empty.
           stmt.setString(1, id);
           result = stmt.executeQuery();
            while (result.next()) {
               WfInstanceForm form = new WfInstanceForm();
		  form.setWfid(result.getString("wfid"));
		  form.setWfinstdefid(result.getString("wfinstdefid"));
		  form.setInitoperid(result.getString("initoperid"));
		  form.setBegintime(result.getString("begintime"));
		  form.setGearend(result.getString("gearend"));
		  form.setWfinstcontext(result.getString("wfinstcontext"));
		  form.setWfinstid(result.getString("wfinstid"));
		  form.setConsume(result.getString("consume"));
		  form.setRealName(result.getString("username"));
		  form.setAcnodeoperName(result.getString("acnodeoperName"));
		  form.setTaskcommittime(result.getString("taskcommittime"));
		  form.setTaskadvicetime(result.getString("taskadvicetime"));
		  form.setNodestatName(result.getString("nodestatName"));
		  form.setWfnodename(result.getString("wfnodename"));
		  form.setWfname(result.getString("wfname"));
		  form.setWfcode(result.getString("wfcode"));
               al.add(form);
            }
        } catch (SQLException se) {
       	 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.getWfInstanceByID(String id)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[SELECT * FROM  v_wf_instance  WHERE wfinstid = ? ]\n"
                    + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:"
                    + se.toString());
       } finally {
          this.closeResultSet();
           this.closeStatement();
           this.closeConnection();
       }
       return al;
   }
	
	public ArrayList getWfInstanceByCond(String condition)throws WfInstanceDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
       
           log.info("WfInstanceDAO.getWfInstanceByCond().PrepareSQL = SELECT * FROM  v_wf_instance "+condition);
           // The condition is joined after the trailing space of the base text and is not bound,
           // so it must carry its own clause. For example, "WHERE wfinstid = '42'" runs "SELECT *
           // FROM  v_wf_instance WHERE wfinstid = '42'". An empty string lists every row, and null
           // appends the text null.
           stmt = conn.prepareStatement("SELECT * FROM  v_wf_instance "+condition);
           result = stmt.executeQuery();
            while (result.next()) {
               WfInstanceForm form = new WfInstanceForm();
		  form.setWfid(result.getString("wfid"));
		  form.setWfinstdefid(result.getString("wfinstdefid"));
		  form.setInitoperid(result.getString("initoperid"));
		  form.setBegintime(result.getString("begintime"));
		  form.setGearend(result.getString("gearend"));
		  form.setWfinstcontext(result.getString("wfinstcontext"));
		  form.setWfinstid(result.getString("wfinstid"));
		  form.setConsume(result.getString("consume"));
		  form.setRealName(result.getString("username"));
		  form.setAcnodeoperName(result.getString("acnodeoperName"));
		  form.setTaskcommittime(result.getString("taskcommittime"));
		  form.setTaskadvicetime(result.getString("taskadvicetime"));
		  form.setNodestatName(result.getString("nodestatName"));
		  form.setWfnodename(result.getString("wfnodename"));
		  form.setWfname(result.getString("wfname"));
		  form.setWfcode(result.getString("wfcode"));
               al.add(form);
            }
        } catch (SQLException se) {
       	 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.getWfInstanceByCond(String condition)时发生异常:\n"
                   + "[异常分析] 当前SQL语句为:[SELECT * FROM  v_wf_instance "+condition+"]\n"
                   + "[异常分析] 异常信息为:" + se.toString());
       } finally {
          this.closeResultSet();
           this.closeStatement();
           this.closeConnection();
       }
       return al;
   }
	
	public ArrayList runQuerySql(String sql)throws WfInstanceDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
       
           log.info("WfInstanceDAO.runQuerySql().PrepareSQL = "+sql);
           // Any query can be passed, but its result must carry all sixteen column labels read
           // below, or getString throws and the call fails as WfInstanceDAOException.
           stmt = conn.prepareStatement(sql);
           result = stmt.executeQuery();
            while (result.next()) {
               WfInstanceForm form = new WfInstanceForm();
		  form.setWfid(result.getString("wfid"));
		  form.setWfinstdefid(result.getString("wfinstdefid"));
		  form.setInitoperid(result.getString("initoperid"));
		  form.setBegintime(result.getString("begintime"));
		  form.setGearend(result.getString("gearend"));
		  form.setWfinstcontext(result.getString("wfinstcontext"));
		  form.setWfinstid(result.getString("wfinstid"));
		  form.setConsume(result.getString("consume"));
		  form.setRealName(result.getString("username"));
		  form.setAcnodeoperName(result.getString("acnodeoperName"));
		  form.setTaskcommittime(result.getString("taskcommittime"));
		  form.setTaskadvicetime(result.getString("taskadvicetime"));
		  form.setNodestatName(result.getString("nodestatName"));
		  form.setWfnodename(result.getString("wfnodename"));
		  form.setWfname(result.getString("wfname"));
		  form.setWfcode(result.getString("wfcode"));
               al.add(form);
            }
        } catch (SQLException se) {
       	 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.runQuerySql(String sql)时发生异常:\n"
                 + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
                 + se.toString());
       } finally {
          this.closeResultSet();
           this.closeStatement();
           this.closeConnection();
       }
       return al;
   }
	
	public void runUpdateSql(String sql)throws WfInstanceDAOException,ConnectionDAOException {
        this.getConnection();
      
        try {
       
           log.info("WfInstanceDAO.runUpdateSql().PrepareSQL = "+sql);
           // The row count from executeUpdate is dropped. The method reports only failure, through
           // the wrapped exception.
           stmt = conn.prepareStatement(sql);
           stmt.executeUpdate();
            
        } catch (SQLException se) {
       	 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.runUpdateSql(String sql)时发生异常:\n"
                 + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
                 + se.toString());
       } finally {
          
           this.closeStatement();
           this.closeConnection();
       }
       
   }
	
	public ArrayList simplexResult(String sql)throws WfInstanceDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
       
           log.info("WfInstanceDAO.simplexResult().PrepareSQL = "+sql);
           stmt = conn.prepareStatement(sql);
           result = stmt.executeQuery();
           // The column count is taken from the prepared statement's metadata before the row is
           // read.
           rsmd = stmt.getMetaData();
            // only the first row is read, one entry per column
            if(result.next()){
            	// JDBC columns start at 1, hence i+1. For example, "SELECT wfid, wfcode" returning
            	// ("w1","c1") then ("w2","c2") gives ["w1","c1"], and a query with no rows leaves
            	// the list empty.
            	for(int i=0;i<rsmd.getColumnCount();i++){
	            	 al.add(result.getString(i+1));
	             }
          }
            
        } catch (SQLException se) {
       	 throw new WfInstanceDAOException("[异常分析] 当调用WfInstanceDAO.simplexResult(String sql)时发生异常:\n"
                 + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:"
                 + se.toString());
       } finally {
          this.closeStatement();
           this.closeConnection();
       }
       return al;
   } 
	
	/**
	 * Passes workflowId, userId, dataId and wfinstcontext as in parameters 1 to 4 of
	 * pk_wf.pro_init_workflow_instance. The procedure hands back two ids in parameters 5 and 6.
	 * Only wfinstid and acnodeid are set on the returned form.
	 */
	public WfActiveNodeForm initFlowInstance (String workflowId, String userId, String dataId, String wfinstcontext)throws WfInstanceDAOException,ConnectionDAOException {
		String instanceId = "";
		String acnodeId = "";
		WfActiveNodeForm wForm = new WfActiveNodeForm();
		
		try {
			// getConnection is inside the try here, so a connection failure is caught below and
			// rethrown as WfInstanceDAOException, and the finally block still runs its closes.
			this.getConnection();
			
			log.info("WfInstanceDAO.initFlowInstance().PrepareCall = call pk_wf.pro_init_workflow_instance(?,?,?,?,?,?)");
			cStmt = conn.prepareCall("call pk_wf.pro_init_workflow_instance(?,?,?,?,?,?)");
			
			cStmt.setString(1,workflowId);
			cStmt.setString(2,userId);
			cStmt.setString(3,dataId);
			cStmt.setString(4,wfinstcontext);
			// Out parameters must be registered before execute. Both are VARCHAR, so the ids come
			// back as strings.
			cStmt.registerOutParameter(5,java.sql.Types.VARCHAR);
			cStmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			
			cStmt.execute();
			
			// A SQL NULL out value gives null here, replacing the empty-string default that
			// instanceId started with.
			instanceId = cStmt.getString(5);
			acnodeId = cStmt.getString(6);
				wForm.setWfinstid(instanceId);
				wForm.setAcnodeid(acnodeId);
			
		} catch (Exception e) {
			// Catches any Exception, checked or runtime. The message carries only e.toString(),
			// not the argument values.
			throw new WfInstanceDAOException("Errors when invoke initFlowInstance(String sql) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return wForm;
	}
	
	/**
	 * Passes the five arguments in declaration order as parameters 1 to 5 of
	 * pk_wf.pro_start_op_flow and reads back the sixth, an out VARCHAR.
	 */
	public String startOpFlow (String acnodeid, String nextNodeId, String nodestatId, String userId, String wfinstcontext)throws WfInstanceDAOException,ConnectionDAOException {
		String newAcnodeId = "";
		
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.startOpFlow().PrepareCall = call pk_wf.pro_start_op_flow(?,?,?,?,?,?)");
			cStmt = conn.prepareCall("call pk_wf.pro_start_op_flow(?,?,?,?,?,?)");
			
			cStmt.setString(1,acnodeid);
			cStmt.setString(2,nextNodeId);
			cStmt.setString(3,nodestatId);
			cStmt.setString(4,userId);
			cStmt.setString(5,wfinstcontext);
			cStmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			cStmt.execute();
			
			// The returned value is whatever the procedure set, and null if it left it NULL. The
			// "" default is never returned, because any failure throws instead.
			newAcnodeId = cStmt.getString(6);
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke startOpFlow(String sql) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return newAcnodeId;
	}
	
	/**
	 * Calls pk_wf_end.pro_wf_end_a1_arch with four in parameters and reads nothing back. Success
	 * is signalled only by the absence of an exception.
	 */
	public void endAcnode (String wfinstid, String acnodeid, String nodestatId, String userId)throws WfInstanceDAOException,ConnectionDAOException {
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.endAcnode().PrepareCall = call pk_wf_end.pro_wf_end_a1_arch(?,?,?,?)");
			cStmt = conn.prepareCall("call pk_wf_end.pro_wf_end_a1_arch(?,?,?,?)");
			
			cStmt.setString(1,wfinstid);
			cStmt.setString(2,acnodeid);
			cStmt.setString(3,nodestatId);
			cStmt.setString(4,userId);
			cStmt.execute();
			
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke endAcnode(String sql) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}	
	}
	
	/**
	 * Two in parameters and no out value. The whole effect of the call lies in pk_wf.pro_refuse.
	 */
	public void refuseFlow(String acnodeid, String userId)throws WfInstanceDAOException,ConnectionDAOException {
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.refuseFlow().PrepareCall = call pk_wf.pro_refuse(?,?)");
			cStmt = conn.prepareCall("call pk_wf.pro_refuse(?,?)");
			
			cStmt.setString(1,acnodeid);
			cStmt.setString(2,userId);
			
			cStmt.execute();
			
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke refuseFlow(String sql) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}	
	}
	
	/**
	 * dataids is passed as one unsplit string in position 1. The other five arguments follow in
	 * declaration order as positions 2 to 6.
	 */
	public void submit_postil(String dataids, String userId, String wfinstid, String nodeopercodeid, String postil, String acnodeid)throws WfInstanceDAOException,ConnectionDAOException {
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.submit_postil().PrepareCall = call pk_wf.pro_submit_postil(?,?,?,?,?,?)");
			cStmt = conn.prepareCall("call pk_wf.pro_submit_postil(?,?,?,?,?,?)");
			
			cStmt.setString(1,dataids);
			cStmt.setString(2,userId);
			cStmt.setString(3,wfinstid);
			cStmt.setString(4,nodeopercodeid);
			cStmt.setString(5,postil);
			cStmt.setString(6,acnodeid);
			
			cStmt.execute();
			
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke refuseFlow(String sql) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}	
	}
	
	/**
	 * The binding order for pk_wf.pro_draw is wfinstid, userId, acnodeid, the same order as the
	 * method's parameters.
	 */
	public void drawFlow (String wfinstid, String userId, String acnodeid)throws WfInstanceDAOException,ConnectionDAOException {
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.drawFlow().PrepareCall = call pk_wf.pro_draw(?,?,?)");
			cStmt = conn.prepareCall("call pk_wf.pro_draw(?,?,?)");
			
			cStmt.setString(1,wfinstid);
			cStmt.setString(2,userId);
			cStmt.setString(3,acnodeid);
			
			cStmt.execute();
			
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke drawFlow(String sql) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}	
	}
	
	/**
	 * Calls p_pk_wf.pro_getwfentrybywfcd, a different package prefix from the pk_wf used
	 * elsewhere. wfcd and resulttype go in, and out parameter 3 is returned as read, which may be
	 * null.
	 */
	public String getValueByWfcd(String wfcd, String resulttype)throws WfInstanceDAOException,ConnectionDAOException {
		String resultStr = "";
		
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.getValueByWfcd().PrepareCall = call p_pk_wf.pro_getwfentrybywfcd(?,?,?)");
			cStmt = conn.prepareCall("call p_pk_wf.pro_getwfentrybywfcd(?,?,?)");
			
			cStmt.setString(1,wfcd);
			cStmt.setString(2,resulttype);
			cStmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			
			cStmt.execute();
			
			resultStr = cStmt.getString(3);
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke getValueByWfcd() method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		
		return resultStr;
	}
	
	/**
	 * Sends only wfinstid to pk_wf.PRO_DELETE_WORKFLOW, with no out parameter and no return value.
	 */
	public void deleteFlow(String wfinstid)throws WfInstanceDAOException,ConnectionDAOException {
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.cancelFlowInstance().PrepareCall = call pk_wf.PRO_DELETE_WORKFLOW(?)");
			cStmt = conn.prepareCall("call pk_wf.PRO_DELETE_WORKFLOW(?)");
			
			cStmt.setString(1,wfinstid);
			cStmt.execute();
			
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke deleteFlow(String wfinstid) method :\n"
					+ e.toString());

		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}	
	}
	
	/**
	 * Calls pk_wf.pro_cancel_workflow_instance, a different procedure from the one deleteFlow
	 * uses, with the same single argument. Failure shows only as an exception.
	 */
	public void cancelFlowInstance(String wfinstid)throws WfInstanceDAOException,ConnectionDAOException {
		try {
			this.getConnection();
			
			log.info("WfInstanceDAO.cancelFlowInstance().PrepareCall = call pk_wf.pro_cancel_workflow_instance(?)");
			cStmt = conn.prepareCall("call pk_wf.pro_cancel_workflow_instance(?)");
			
			cStmt.setString(1,wfinstid);
			
			cStmt.execute();
			
			
		} catch (Exception e) {
			throw new WfInstanceDAOException("Errors when invoke cancelFlowInstance(String sql) method :\n"
					+ e.toString());

		} finally {
			// closeCallableStatement releases the cStmt used by the procedure methods, which is
			// separate from the stmt the SQL methods close with closeStatement.
			this.closeCallableStatement();
			this.closeConnection();
		}	
	}

}
