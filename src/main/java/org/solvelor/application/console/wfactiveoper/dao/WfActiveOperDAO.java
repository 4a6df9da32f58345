/*
 * Runs the database side of WfActiveOper records: insert, update and delete of one record taken
 * from the form given at construction, plus queries that turn each result row into a new
 * WfActiveOperForm or, in simplexResult, into a list of first-row strings. Every method gets a
 * connection from the inherited AbstractDAO, logs and prepares its SQL, binds, executes, and
 * closes the statement and then the connection in finally, closing the result set first in the
 * row-list queries. The conn, stmt, result and rsmd fields are inherited and shared by all methods
 * of one instance; each call assigns them afresh. A SQLException is rethrown as
 * WfActiveOperDAOException carrying the SQL text.
 */
package org.solvelor.application.console.wfactiveoper.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Description: WfActiveOper的DAO实现类</p>
 */
public class WfActiveOperDAO extends AbstractDAO{
  /**
   * The form passed to the constructor; create, store and remove read every bound value from it,
   * and getWfActiveOperByID reads only its nodeoperid. No method here changes it.
   */
  private WfActiveOperForm form = null;

  /**
   * Both inherited setup calls run once here, so they have run before any other method of this
   * DAO; a ConnectionDAOException from them propagates out of the constructor.
   */
  public WfActiveOperDAO(WfActiveOperForm form) throws ConnectionDAOException{
    this.form = form;
    this.getInstance();
    this.getLogInstance();
  }

  /**
   * Holds the instance lock for the whole insert, so two create calls on the same DAO take turns
   * with the shared conn and stmt fields. getConnection sits before try, so if it throws, the
   * finally block does not run.
   */
  public synchronized void create() throws WfActiveOperDAOException,ConnectionDAOException{
    this.getConnection();
    try{
      log.info("WfActiveOperDAO.create().PrepareSQL = "+WfActiveOperSQLStatement.INSERT_WFACTIVEOPER);
      stmt = conn.prepareStatement(WfActiveOperSQLStatement.INSERT_WFACTIVEOPER);
      //构造实际的PreparedStatement对象
      stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getNodeoperid());
			stmt.setString(3,form.getTaskadvicetime());
			stmt.setString(4,form.getTaskaccepttime());
			stmt.setString(5,form.getTaskcommittime());
			stmt.setString(6,form.getPostil());
			stmt.setString(7,form.getNodestatId());
      stmt.executeUpdate();
    }
    catch(SQLException se){
 			// The message holds the SQL constant, the form's field dump and the driver's text; the
 			// finally block still closes statement and connection after this throw.
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.insert()时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+WfActiveOperSQLStatement.INSERT_WFACTIVEOPER+"]\n"+
                                    "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
  }

  /**
   * Same connection and cleanup order as create, but without the instance lock.
   */
  public void store() throws WfActiveOperDAOException,ConnectionDAOException{
    this.getConnection();
    try{
      log.info("WfActiveOperDAO.store().PrepareSQL = "+WfActiveOperSQLStatement.UPDATE_WFACTIVEOPER);
      stmt = conn.prepareStatement(WfActiveOperSQLStatement.UPDATE_WFACTIVEOPER);
      //构造实际的PreparedStatement对象
      stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getNodeoperid());
			stmt.setString(3,form.getTaskadvicetime());
			stmt.setString(4,form.getTaskaccepttime());
			stmt.setString(5,form.getTaskcommittime());
			stmt.setString(6,form.getPostil());
			stmt.setString(7,form.getNodestatId());
			// Positions 8 and 9 bind acnodeid and nodeoperid again from the same form, so they
			// always equal positions 1 and 2.
			stmt.setString(8,form.getAcnodeid());
			stmt.setString(9,form.getNodeoperid());
      stmt.executeUpdate();
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.store()时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+WfActiveOperSQLStatement.UPDATE_WFACTIVEOPER+"]\n"+
                                    "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
  }

  /**
   * Binds only the form's acnodeid and nodeoperid, so the other five fields may be unset. The
   * update count is ignored, so a statement that changes no rows still returns normally.
   */
  public void remove() throws WfActiveOperDAOException,ConnectionDAOException{
    this.getConnection();
    try{
      log.info("WfActiveOperDAO.remove().PrepareSQL = "+WfActiveOperSQLStatement.DELETE_WFACTIVEOPER);
      stmt = conn.prepareStatement(WfActiveOperSQLStatement.DELETE_WFACTIVEOPER);
      //构造实际的PreparedStatement对象
      stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getNodeoperid());
      stmt.executeUpdate();
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.remove()时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+WfActiveOperSQLStatement.DELETE_WFACTIVEOPER+"]\n"+
                                    "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
  }

  /**
   * Returns an empty list when there are no rows; on success the list is never null because it is
   * created before the query runs.
   */
  public ArrayList getAllWfActiveOper() throws WfActiveOperDAOException,ConnectionDAOException{
    this.getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("WfActiveOperDAO.getAllWfActiveOper().PrepareSQL = "+WfActiveOperSQLStatement.SELECT_ALL_WFACTIVEOPER);

      stmt = conn.prepareStatement(WfActiveOperSQLStatement.SELECT_ALL_WFACTIVEOPER);

      result = stmt.executeQuery();

      // Columns are read by label, with username going into realName; a result lacking one of
      // these labels makes getString throw SQLException, so the exception is raised and the rows
      // read so far are not returned.
      while( result.next() ){
        WfActiveOperForm form = new WfActiveOperForm();

        form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setPostil(result.getString("postil"));
				form.setNodestatId(result.getString("nodestatId"));
       	form.setRealName(result.getString("username"));
        al.add(form);
      }
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.getAllWfActiveOper()时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+WfActiveOperSQLStatement.SELECT_ALL_WFACTIVEOPER+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭ResultSet对象
     this.closeResultSet();
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
    return al;
  }

	/**
	 * Binds the argument first and the constructor form's nodeoperid second, so both narrow the
	 * result; e.g. id "A1" with a form whose nodeoperid is "U2" queries with ("A1", "U2").
	 */
	public ArrayList getWfActiveOperByID(String id)throws WfActiveOperDAOException,ConnectionDAOException{
    this.getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("WfActiveOperDAO.getWfActiveOperByID().PrepareSQL = "+WfActiveOperSQLStatement.SELECT_WFACTIVEOPER_BYID);
      stmt = conn.prepareStatement(WfActiveOperSQLStatement.SELECT_WFACTIVEOPER_BYID);

			stmt.setString(1,id);
			stmt.setString(2,this.form.getNodeoperid());

      result = stmt.executeQuery();

      while( result.next() ){
        // This local hides the field form inside the loop; row data goes here, never into the
        // constructor's form, which is why the bind above uses this.form.
        WfActiveOperForm form = new WfActiveOperForm();

        form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setPostil(result.getString("postil"));
				form.setNodestatId(result.getString("nodestatId"));
       	form.setRealName(result.getString("username"));
        al.add(form);
      }
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.getWfActiveOperByID(String id)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+WfActiveOperSQLStatement.SELECT_WFACTIVEOPER_BYID+"]\n"+
                                    "[异常分析] 当前SQL参数为:[" +id+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭ResultSet对象
     this.closeResultSet();
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
    return al;
	}

  /**
   * condition follows "SELECT * FROM  v_wf_ac_oper " directly and runs without parameters, so it
   * must be a whole clause, e.g. "where acnodeid = 'A1' order by taskadvicetime"; an empty string
   * selects every row of the view.
   */
  public ArrayList getWfActiveOperByCond(String condition)throws WfActiveOperDAOException,ConnectionDAOException{
    this.getConnection();
    ArrayList al = new ArrayList();
    try{
			String SELECT_WFACTIVEOPER_BYCOND = "SELECT * FROM  v_wf_ac_oper "+condition;
      log.info("WfActiveOperDAO.getWfActiveOperByCond().PrepareSQL = "+SELECT_WFACTIVEOPER_BYCOND);

      stmt = conn.prepareStatement(SELECT_WFACTIVEOPER_BYCOND);

      result = stmt.executeQuery();

      while( result.next() ){
        WfActiveOperForm form = new WfActiveOperForm();

        form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setPostil(result.getString("postil"));
				form.setNodestatId(result.getString("nodestatId"));
       	form.setRealName(result.getString("username"));
        al.add(form);
      }
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.getWfActiveOperByCond(String condition)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+"SELECT * FROM  v_wf_ac_oper "+condition+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭ResultSet对象
     this.closeResultSet();
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
    return al;
  }

	/**
	 * Maps rows the same way as getAllWfActiveOper, so the query passed in must return all eight
	 * labels read below, username included, or getString throws and a WfActiveOperDAOException
	 * results.
	 */
	public ArrayList runQuerySql(String sql)throws WfActiveOperDAOException,ConnectionDAOException{
		this.getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("WfActiveOperDAO.runQuerySql().PrepareSQL = "+sql);

      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();

      while( result.next() ){
        WfActiveOperForm form = new WfActiveOperForm();

        form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setPostil(result.getString("postil"));
				form.setNodestatId(result.getString("nodestatId"));
       	form.setRealName(result.getString("username"));
        al.add(form);
      }
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.runQuerySql(String sql)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭ResultSet对象
     this.closeResultSet();
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
    return al;
	}

	/**
	 * Executes the statement without parameters and discards the update count, so callers cannot
	 * tell how many rows changed.
	 */
	public void runUpdateSql(String sql)throws WfActiveOperDAOException,ConnectionDAOException{
		this.getConnection();
    try{
      log.info("WfActiveOperDAO.runUpdateSql().PrepareSQL = "+sql);
      stmt = conn.prepareStatement(sql);
      stmt.executeUpdate();
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.runUpdateSql(String sql)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
	}

	/**
	 * Returns the first row's values as strings in column order, or an empty list when the query
	 * has no rows; later rows are ignored. E.g. a query yielding (3, 'x') gives ["3", "x"].
	 */
	public ArrayList simplexResult(String sql)throws WfActiveOperDAOException,ConnectionDAOException{
		this.getConnection();
    ArrayList al = new ArrayList();
    try{
      log.info("WfActiveOperDAO.simplexResult().PrepareSQL = "+sql);

      stmt = conn.prepareStatement(sql);

      result = stmt.executeQuery();

      // The column count bounding the loop comes from the prepared statement's metadata, not from
      // the result set.
      rsmd = stmt.getMetaData();

			// Without braces the if guards only the for loop; JDBC columns are 1-based, so index i
			// reads column i+1.
			if(result.next())
			for(int i = 0;i < rsmd.getColumnCount();i++){
       	al.add(result.getString(i+1));
      }
    }
    catch(SQLException se){
 			throw new WfActiveOperDAOException("[异常分析] 当调用WfActiveOperDAO.simplexResult(String sql)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                                    "[异常分析] 异常信息为:"+se.toString()+"");
    }
    finally{
     //关闭Statement对象
     this.closeStatement();
     //关闭连接
     this.closeConnection();
    }
    return al;
	}
}
