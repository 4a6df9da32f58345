/*
 * Reads and writes APP_SHOWMODE_DATAPROP rows, each a pair of infostrdataid and myqryid, using SQL
 * text from ShowModeDataPropSQLStatement and the conn, stmt, result and rsmd fields inherited from
 * AbstractDAO. Each method takes a connection, prepares and runs one statement, copies what it
 * needs into lists, forms or strings, and closes the statement and connection in finally. The
 * constructor's form supplies bind values for create, store and remove, and the myqryid for
 * getShowModeDataPropById. SQLExceptions become ShowModeDataPropDAOException, whose message holds
 * the SQL text and, for writes, the form's toString.
 */
package org.solvelor.application.epb.showmodedataprop.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: ShowModeDataPropDAO</p>
 * <p>Description: 模式关联数据</p>
 * <p>Module: APP_SHOWMODE_DATAPROP</p>
 */
public class ShowModeDataPropDAO extends AbstractDAO {
    
    /**
     * Source of bind values for every write and of the myqryid used by the id lookup. It is also
     * passed to getQuerySQL in runQuerySql.
     */
    private ShowModeDataPropForm form = null;
    
    /**
     * Calls the base class's getInstance and getLogInstance once here, before any method uses
     * getConnection or log. Either call may throw ConnectionDAOException.
     */
    public ShowModeDataPropDAO(ShowModeDataPropForm form) throws ConnectionDAOException {
       this.form = form;
       this.getInstance();
       this.getLogInstance();
    }

    /**
     * 数据表记录插入
     * 
     * @throws ShowModeDataPropDAOException
     */
    public synchronized void create() throws ShowModeDataPropDAOException,
            ConnectionDAOException {
        // The connection is taken before the try, so a ConnectionDAOException from it propagates
        // without the finally block running.
        this.getConnection();
        try {
        	log.info("ShowModeDataPropDAO.create().PrepareSQL = " + ShowModeDataPropSQLStatement.INSERT_SHOWMODEDATAPROP);
            stmt = conn.prepareStatement(ShowModeDataPropSQLStatement.INSERT_SHOWMODEDATAPROP);
            stmt.setString(1, form.getInfostrdataid());
            stmt.setString(2, form.getMyqryid());
            stmt.executeUpdate();
        } catch (SQLException se) {
             throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.insert()时发生异常:\n" +
									    		    "[异常分析] 当前SQL语句为:["+ShowModeDataPropSQLStatement.INSERT_SHOWMODEDATAPROP+"]\n" +
											    	"[异常分析] 当前SQL参数为:[\n" + 
											    	form.toString() + "]\n" +
											        "[异常分析] 异常信息为:" + se.toString());
        } finally {
           closeStatement();
           closeConnection();
        }
    }
    
    /**
     * 数据表记录更新
     * 
     * @throws ShowModeDataPropDAOException
     */
    public void store() throws ShowModeDataPropDAOException, 
            ConnectionDAOException {
        this.getConnection();
        try {
        	log.info("ShowModeDataPropDAO.store().PrepareSQL = " + ShowModeDataPropSQLStatement.UPDATE_SHOWMODEDATAPROP);
            stmt = conn.prepareStatement(ShowModeDataPropSQLStatement.UPDATE_SHOWMODEDATAPROP);
            // The same two values are bound as the written values (1, 2) and again as the match
            // keys (3, 4), so the row is found by the very pair it is written with.
            stmt.setString(1, form.getInfostrdataid());
            stmt.setString(2, form.getMyqryid());
            
            stmt.setString(3, form.getInfostrdataid());
            stmt.setString(4, form.getMyqryid());
            stmt.executeUpdate();
        } catch (SQLException se) {
             throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.store()时发生异常:\n" +
									    		    "[异常分析] 当前SQL语句为:["+ShowModeDataPropSQLStatement.UPDATE_SHOWMODEDATAPROP+"]\n" +
											    	"[异常分析] 当前SQL参数为:[\n" + 
											    	form.toString() + "]\n" +
											        "[异常分析] 异常信息为:" + se.toString());
        } finally {
           closeStatement();
           closeConnection();
        }		
        
    }

    /**
     * 数据表记录删除
     * 
     * @throws ShowModeDataPropDAOException
     */
    public void remove() throws ShowModeDataPropDAOException,
            ConnectionDAOException {
        this.getConnection();
        try {
           
           /* 组装SQL语句 */
           String[] infostrdataids = splitIdList(form.getInfostrdataid());
           // Both fields may hold comma-separated, optionally single-quoted lists. A null field
           // becomes a one-element array holding null.
           String[] myqryids = splitIdList(form.getMyqryid());
           StringBuffer condition = new StringBuffer();
           condition.append(" WHERE");
           // each infostrdataid goes with the myqryid at the same place, and a single id with every other
           int pairs = Math.max(infostrdataids.length, myqryids.length);
           // Worked example: infostrdataid "'A','B'" with myqryid "'Q'" gives pairs = 2 and the
           // suffix WHERE (infostrdataid = ? AND myqryid = ?) OR (infostrdataid = ? AND myqryid =
           // ?), later bound as A, Q, B, Q.
           for (int i = 0; i < pairs; i++) {
               condition.append(i == 0 ? " (" : " OR (").append("infostrdataid = ? AND myqryid = ?)");
           }

           log.info("ShowModeDataPropDAO.remove().PrepareSQL = " + ShowModeDataPropSQLStatement.DELETE_SHOWMODEDATAPROP + condition.toString());
           // Only placeholders are built into the SQL text, and the ids go in as bind parameters.
           stmt = conn.prepareStatement(ShowModeDataPropSQLStatement.DELETE_SHOWMODEDATAPROP + condition.toString());
           int index = 1;
           // index runs 1, 2, 3, … so pair i fills positions 2i+1 and 2i+2, in the order the
           // placeholders were appended.
           for (int i = 0; i < pairs; i++) {
               stmt.setString(index++, infostrdataids[infostrdataids.length == 1 ? 0 : i]);
               stmt.setString(index++, myqryids[myqryids.length == 1 ? 0 : i]);
           }
           stmt.executeUpdate();
        } catch (SQLException se) {
             throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.remove()时发生异常:\n" +
									    		    "[异常分析] 当前SQL语句为:["+ShowModeDataPropSQLStatement.DELETE_SHOWMODEDATAPROP+"]\n" +
											    	"[异常分析] 当前SQL参数为:[\n" + 
											    	form.toString() + "]\n" +
											        "[异常分析] 异常信息为:" + se.toString());
        } finally {
           closeStatement();
           closeConnection();
        }
    }
    
    /**
     * Splits on commas, trims each part and strips one enclosing pair of single quotes, so " 'x' ,
     * y" gives ["x", "y"]. Split has no limit, so trailing empty parts are dropped ("a,," gives
     * ["a"]), and an empty string gives one empty part. Doubled quotes inside a value are left as
     * they are.
     */
    private static String[] splitIdList(String ids) {
        if (ids == null) {
            return new String[] { null };
        }
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].trim();
            // Without the length check, a lone ' would pass both tests and substring(1, 0) would
            // throw.
            if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
                p = p.substring(1, p.length() - 1);
            }
            parts[i] = p;
        }
        return parts;
    }

    /**
     * 全部数据表记录简单查询
     * 
     * @throws ShowModeDataPropDAOException
     * @return ArrayList
     */	
    public ArrayList getAllShowModeDataProp() throws ShowModeDataPropDAOException,
            ConnectionDAOException {
        // Goes through runQuerySql, so the select-all text is also passed through getQuerySQL with
        // this DAO's form.
        return this.runQuerySql(ShowModeDataPropSQLStatement.SELECT_ALL_SHOWMODEDATAPROP);
    }

    /**
     * 根据模式关联ID获得模式关联对象
     * 
     * @throws ShowModeDataPropDAOException
     * @return ArrayList
     */	
    public ArrayList getShowModeDataPropById(String id) 
	    throws ShowModeDataPropDAOException, ConnectionDAOException {
       // Binds id as parameter 1 and the constructor form's myqryid as parameter 2 of
       // SELECT_SHOWMODEDATAPROP_BYID. Each row returned becomes a fresh form holding only the two
       // key columns.
       this.getConnection();
       ArrayList al = new ArrayList();
       try {
       	  log.info("ShowModeDataPropDAO.getShowModeDataPropById().PrepareSQL = " + ShowModeDataPropSQLStatement.SELECT_SHOWMODEDATAPROP_BYID);
          stmt = conn.prepareStatement(ShowModeDataPropSQLStatement.SELECT_SHOWMODEDATAPROP_BYID);
          stmt.setString(1,id);
          stmt.setString(2,this.form.getMyqryid());
          result = stmt.executeQuery();
          while (result.next()){
             // This local shadows the field, so the constructor form is not modified.
             ShowModeDataPropForm form = new ShowModeDataPropForm();
          	 form.setInfostrdataid(result.getString("infostrdataid"));
          	 form.setMyqryid(result.getString("myqryid"));
          	 al.add(form);
          }
       } catch (SQLException se) { 
         throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.getShowModeDataPropByID(String id)时发生异常:\n" +
 	    		                                "[异常分析] 当前SQL语句为:["+ShowModeDataPropSQLStatement.SELECT_SHOWMODEDATAPROP_BYID+"]\n" +
		    	                                "[异常分析] 当前SQL参数为:["+ id + "]\n" +
		                                        "[异常分析] 异常信息为:" + se.toString());
       } finally {
           closeResultSet();
           closeStatement();
           closeConnection(); 
       }
	     return al;
    }


    
    /**
     * 根据条件进行模式关联简单查询
     * 
     * @param condition String
     * @return ArrayList
     * @throws ShowModeDataPropDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getShowModeDataPropByCond(String condition) 
	    throws ShowModeDataPropDAOException, ConnectionDAOException {
    	
   	  // condition is appended as raw text with nothing in between, so any separator or keyword it
   	  // needs must be part of it. It is not bound as a parameter.
   	  String getShowModeDataPropByCondSQL = ShowModeDataPropSQLStatement.SELECT_ALL_SHOWMODEDATAPROP+condition;
      return this.runQuerySql(getShowModeDataPropByCondSQL);
    }


    /**
     * 运行查询SQL语句 
     * @param sql String
     * @return ArrayList
     * @throws ShowModeDataPropDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException{
       this.getConnection();
       ArrayList al = new ArrayList();
       // The SQL that is run, logged and reported on failure is whatever getQuerySQL returns for
       // sql and this form, not the argument itself.
       String querySQL = getQuerySQL(sql, this.form);
       try {
       	  log.info("ShowModeDataPropDAO.runQuerySql().PrepareSQL = " + querySQL);
          stmt = conn.prepareStatement(querySQL);
          result = stmt.executeQuery();
          // Only infostrdataid and myqryid are read, by label, so the query must return columns
          // with those labels. Other columns are ignored.
          while (result.next()){
             ShowModeDataPropForm form = new ShowModeDataPropForm();
          	 form.setInfostrdataid(result.getString("infostrdataid"));
          	 form.setMyqryid(result.getString("myqryid"));
          	 al.add(form);
          }
       } catch (SQLException se) {
           throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.runQuerySql(String sql)时发生异常:\n" +
						    		              "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
								                  "[异常分析] 异常信息为:" + se.toString());
       } finally {
           closeResultSet();
           closeStatement();
           closeConnection();
       }
       
       return al;
    }
    /**
     * 运行更新SQL语句 
     * @param sql String
     * @throws ShowModeDataPropDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException{
       this.getConnection();
       try {
       	   log.info("ShowModeDataPropDAO.runUpdateSql().PrepareSQL = " + sql);
           // Runs caller-built SQL with no bind parameters, and the update count is discarded.
           stmt = conn.prepareStatement(sql);
           stmt.executeUpdate();

       } catch (SQLException se) {
           throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.runUpdateSql(String sql)时发生异常:\n" +
						    		              "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
								                  "[异常分析] 异常信息为:" + se.toString());
       } finally {
           closeStatement();
           closeConnection();
       }       
    }    
    /**
     * 根据参数获得各种不同情况记录数
     * @param condition String
     * @throws ShowModeDataPropDAOException
     * @return String
     */
    public String getCountByCond(String condition) throws ShowModeDataPropDAOException,
        ConnectionDAOException {
   	  this.getConnection();
   	  String count = "";
       try {
       	   log.info("ShowModeDataPropDAO.getCountByCond().PrepareSQL = " + ShowModeDataPropSQLStatement.COUNT_ALL_SHOWMODEDATAPROP + condition);
	       stmt = conn.prepareStatement(ShowModeDataPropSQLStatement.COUNT_ALL_SHOWMODEDATAPROP+ condition);
           result = stmt.executeQuery();
           rsmd = stmt.getMetaData();
	       while (result.next()) {
	       
	          // The first column is read by its metadata name. If several rows come back the last
	          // one wins, and with no rows the method returns an empty string rather than "0".
	          count = result.getString(rsmd.getColumnName(1));
	       }
      } catch (SQLException se){       
       	 throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.getCountByCond(String condition)时发生异常:\n" +
		                                         "[异常分析] 当前SQL语句为:["+ShowModeDataPropSQLStatement.COUNT_ALL_SHOWMODEDATAPROP+condition+"]\n" +
		                                         "[异常分析] 异常信息为:" + se.toString());

       } finally {
           closeStatement();
           closeConnection(); 
       }
       return count;
    } 

    /**
     * 获得记录数
     * @throws ShowModeDataPropDAOException
     * @return String
     */
    public String getCount() throws ShowModeDataPropDAOException,
        ConnectionDAOException {
   	  this.getConnection();
   	  String count = "0";
   	  String countSQL = getCountSQL();
   	  // When the base class supplies no count SQL, the connection is closed at once and "0" is
   	  // returned without a query.
   	  if(countSQL == null || countSQL.equals("")){
   	     closeConnection();
   	     return count;
   	  }
       try {
       	   log.info("ShowModeDataPropDAO.getCount().PrepareSQL = " + countSQL);
	       stmt = conn.prepareStatement(countSQL);
           result = stmt.executeQuery();
           rsmd = stmt.getMetaData();
	       while (result.next()) {
	       
	          count = result.getString(rsmd.getColumnName(1));
	       }
      } catch (SQLException se){       
       	 throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.getCount()时发生异常:\n" +
		                                         "[异常分析] 当前SQL语句为:["+countSQL+"]\n" +
		                                         "[异常分析] 异常信息为:" + se.toString());

       } finally {
           closeStatement();
           closeConnection(); 
       }
       return count;
    } 

    /**
     * Flattens every column of every row into one list in row order. Two rows of three columns
     * give six strings, so callers must know the column count to regroup them.
     */
    public ArrayList simplexResult(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()){
                for(int i=0;i<rsmd.getColumnCount();i++){
                    al.add(result.getString(i+1)   );
                }
            }
        } catch (SQLException se) {
        	throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.simplexResult(String sql)时发生异常:\n" +
        			                               "[异常分析] 当前SQL语句为:["+sql+"]\n" +
        			                               "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }  
 
    public ArrayList multiResult(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // The column count is read once, and each row becomes its own String[] of that length,
            // so values keep their row grouping.
            int columnCount = rsmd.getColumnCount();
            while (result.next()){
            	String[] bean = new String[columnCount];
                for(int i=0;i<columnCount;i++){
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.multiResult(String sql)时发生异常:\n" +
   			                                       "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
			                                       "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    } 
     
    /**
     * Builds the call text from the parameter counts. With two in parameters and one out it is
     * "call name(?,?,?)": in values are bound at 1 and 2, and the out value is registered as
     * VARCHAR at 3. With no parameters at all the loop adds nothing, and the text stays "call
     * name".
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
    		throws ShowModeDataPropDAOException, ConnectionDAOException {

        String[] outParams = new String[outParamsLength];
    	StringBuffer prepareName = new StringBuffer();
    	prepareName.append("call ");
    	prepareName.append(procedureName);
    	for (int i = 0;i < (inParams.length + outParamsLength);i++){
    		if(i == 0){
    	       prepareName.append("(");
    		}
    		prepareName.append("?");
    		if(i == (inParams.length + outParamsLength -1)){
       	       prepareName.append(")");
       		}else{
           	   prepareName.append(",");   			
       		}
    	}
    	try{
    	   // Unlike the other methods, the connection is taken inside the try, so the finally
    	   // block runs even when getConnection fails.
    	   getConnection();
    	   log.info("ShowModeDataPropDAO.callProcedure().PrepareCall = " + prepareName.toString());
           cStmt = conn.prepareCall(prepareName.toString());
           for (int i = 0;i < inParams.length ;i++){
               cStmt.setString(i+1,inParams[i]);
           }
           for (int i = 0;i < outParamsLength ;i++){
               cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
           }
           cStmt.execute();
           for(int i =0;i < outParamsLength ;i++){
        	   // A null out value is returned as an empty string, so callers cannot tell null from
        	   // empty.
        	   outParams[i] = cStmt.getString(inParams.length + i + 1)==null ? "" : cStmt.getString(inParams.length + i + 1);
           }
    	} catch(SQLException se){
    		throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n" +
                    "[异常分析] 异常信息为:" + se.toString());

    	} finally { 
            closeCallableStatement();
           closeConnection();
        }
    	return outParams;
    }
}
