/*
 * Reads and writes rows keyed by four string columns (wfinstid, acnodeid, dataid, nodeoperid)
 * through JDBC, with the SQL text taken from WfDataOperStatLogSQLStatement constants. The form
 * given to the constructor supplies every bound value for create, store and remove, and the three
 * non-id keys for getWfDataOperStatLogByID, so one instance is tied to one record. Every public
 * method follows the same path: get a connection from the inherited AbstractDAO, prepare into the
 * inherited stmt field, bind and run, then close statement and connection in finally.
 * SQLExceptions are rethrown as WfDataOperStatLogDAOException carrying the SQL text, and the query
 * methods turn each row into a new form, returned in result order.
 */
package org.solvelor.application.console.wfdataoperstatlog.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
*  Description : WfDataOperStatLog数据库访问对象 文件
*/
public class WfDataOperStatLogDAO extends AbstractDAO
{
  /**
   * Set once by the constructor and never replaced; the write methods read its getters at call
   * time, so changes made to the same form object after construction show up in later calls.
   */
  private WfDataOperStatLogForm form = null;

  /**
   * 构造函数,初始化实体业务对象WfDataOperStatLogForm的实例,并初始化数据库连接
   * @throws ConnectionDAOException
   */
	public WfDataOperStatLogDAO(WfDataOperStatLogForm form) throws ConnectionDAOException {
		this.form = form;
		// Both inherited setup calls run here, before any method uses the inherited log, conn and
		// stmt fields; a ConnectionDAOException from them propagates out of the constructor.
		getInstance(); //初始化数据库连接
		getLogInstance(); //初始化日志句柄
	}

  /**
   * 将WfDataOperStatLogForm实例参数表示的对象信息,创建到数据库当中
   *
   * @return void
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
  public synchronized void create() throws WfDataOperStatLogDAOException,ConnectionDAOException {
    // getConnection is called before the try, so if it throws ConnectionDAOException the finally
    // block does not run and that exception reaches the caller unwrapped.
    getConnection();  //连接数据库
    try {
      log.info("WfDataOperStatLogDAO.create().PrepareSQL = "+WfDataOperStatLogSQLStatement.INSERT_WFDATAOPERSTATLOG);
      stmt = conn.prepareStatement(WfDataOperStatLogSQLStatement.INSERT_WFDATAOPERSTATLOG);
      // The eight values follow the parameter order of INSERT_WFDATAOPERSTATLOG; username,
      // taskcommittime and wfnodename, which the query methods read, are not written here.
      stmt.setString(1,form.getWfinstid());          //wfinstid
      stmt.setString(2,form.getAcnodeid());          //acnodeid
      stmt.setString(3,form.getDataid());          //dataid
      stmt.setString(4,form.getNodeoperid());          //nodeoperid
      stmt.setString(5,form.getNodeopercodeid());          //nodeopercodeid
      stmt.setString(6,form.getPostil());          //postil
      stmt.setString(7,form.getWfid());          //wfid
      stmt.setString(8,form.getWfnodeid());          //wfnodeid
      // The returned row count is discarded; a failed insert is reported only through
      // SQLException.
      stmt.executeUpdate();  //执行数据库操作
    }
    catch (SQLException se) {
      // The message carries the full SQL text and form.toString() so the failing values can be
      // read from it; the SQLException itself survives only as its toString text.
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.insert()时发生异常:"+"\n[异常分析] 当前SQL语句为:["+WfDataOperStatLogSQLStatement.INSERT_WFDATAOPERSTATLOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      // The statement is closed before the connection; create opens no result set, so there is no
      // closeResultSet call.
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 将WfDataOperStatLogForm实例参数表示的对象信息,保存到数据库当中
   *
   * @return void
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
  public void store() throws WfDataOperStatLogDAOException,ConnectionDAOException {
    getConnection();  //连接数据库
    try {
      log.info("WfDataOperStatLogDAO.store().PrepareSQL = "+WfDataOperStatLogSQLStatement.UPDATE_WFDATAOPERSTATLOG);
      stmt = conn.prepareStatement(WfDataOperStatLogSQLStatement.UPDATE_WFDATAOPERSTATLOG);
      // Positions 1 to 8 are the new column values and 9 to 12 the four keys that select the row;
      // both come from the same form, so the key columns are written back with the values they are
      // matched on and store cannot change a record's key.
      stmt.setString(1,form.getWfinstid());          //wfinstid
      stmt.setString(2,form.getAcnodeid());          //acnodeid
      stmt.setString(3,form.getDataid());          //dataid
      stmt.setString(4,form.getNodeoperid());          //nodeoperid
      stmt.setString(5,form.getNodeopercodeid());          //nodeopercodeid
      stmt.setString(6,form.getPostil());          //postil
      stmt.setString(7,form.getWfid());          //wfid
      stmt.setString(8,form.getWfnodeid());          //wfnodeid
      stmt.setString(9,form.getWfinstid());     //wfinstid
      stmt.setString(10,form.getAcnodeid());     //acnodeid
      stmt.setString(11,form.getDataid());     //dataid
      stmt.setString(12,form.getNodeoperid());     //nodeoperid
      // The update count is ignored, so when no row matches the four keys store returns normally.
      stmt.executeUpdate();  //执行数据库操作
    }
    catch (SQLException se) {                     
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.store()时发生异常:"+"\n[异常分析] 当前SQL语句为:["+WfDataOperStatLogSQLStatement.UPDATE_WFDATAOPERSTATLOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }
  }


  /**
   * 将WfDataOperStatLogForm实例参数表示的对象信息，从数据库中删除
   *
   * @return void
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
  public void remove() throws WfDataOperStatLogDAOException,ConnectionDAOException {
    getConnection();  //连接数据库
    try {
      log.info("WfDataOperStatLogDAO.remove().PrepareSQL = "+WfDataOperStatLogSQLStatement.DELETE_WFDATAOPERSTATLOG);
      stmt = conn.prepareStatement(WfDataOperStatLogSQLStatement.DELETE_WFDATAOPERSTATLOG);
      // Only the four key getters are read, so the other form fields may be left unset for a
      // remove.
      stmt.setString(1,form.getWfinstid());     //wfinstid
      stmt.setString(2,form.getAcnodeid());     //acnodeid
      stmt.setString(3,form.getDataid());     //dataid
      stmt.setString(4,form.getNodeoperid());     //nodeoperid
      // Every row matching all four keys is deleted; zero matches is not an error.
      stmt.executeUpdate();  //执行数据库操作
    }
    catch (SQLException se) {                     
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.remove()时发生异常:"+"\n[异常分析] 当前SQL语句为:["+WfDataOperStatLogSQLStatement.DELETE_WFDATAOPERSTATLOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }
  }

  /**
   * 返回table:WfDataOperStatLog中的所有数据
   *
   * @return ArrayList
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList getAllWfDataOperStatLog() throws WfDataOperStatLogDAOException,ConnectionDAOException {
    getConnection();  //连接数据库
    // The list is returned empty, not null, when the query yields no rows.
    ArrayList al = new ArrayList();
    try {
      log.info("WfDataOperStatLogDAO.getAllWfDataOperStatLog().PrepareSQL = "+WfDataOperStatLogSQLStatement.SELECT_ALL_WFDATAOPERSTATLOG);
      stmt = conn.prepareStatement(WfDataOperStatLogSQLStatement.SELECT_ALL_WFDATAOPERSTATLOG);
      result = stmt.executeQuery();
      // Each row becomes a new form; besides the eight stored columns the result must expose
      // username, taskcommittime and wfnodename, since getString with a label missing from the
      // result raises SQLException, which is wrapped below.
      while (result.next()) {
        WfDataOperStatLogForm aForm = new WfDataOperStatLogForm();
        aForm.setWfinstid(result.getString("wfinstid"));
        aForm.setAcnodeid(result.getString("acnodeid"));
        aForm.setDataid(result.getString("dataid"));
        aForm.setNodeoperid(result.getString("nodeoperid"));
        aForm.setNodeopercodeid(result.getString("nodeopercodeid"));
        aForm.setPostil(result.getString("postil"));
        aForm.setWfid(result.getString("wfid"));
        aForm.setWfnodeid(result.getString("wfnodeid"));
        // The username column fills realName rather than a field of the same name.
        aForm.setRealName(result.getString("username"));
        aForm.setTaskcommittime(result.getString("taskcommittime"));
        aForm.setWfnodename(result.getString("wfnodename"));
        al.add(aForm);
      }
    }
    catch (SQLException se) {
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.getAllWfDataOperStatLog()时发生异常:"+"\n[异常分析] 当前SQL语句为:["+WfDataOperStatLogSQLStatement.SELECT_ALL_WFDATAOPERSTATLOG+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      // Result set, statement and connection are closed in the reverse order of opening.
      closeResultSet();
      closeStatement();
      closeConnection();
    }
		return al;		
  }

  /**
   * 根据主键，返回在table:WfDataOperStatLog中对应记录的详细信息
   *
   * @param id
   * @return ArrayList
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList getWfDataOperStatLogByID(String id) throws WfDataOperStatLogDAOException,ConnectionDAOException {
    getConnection();  //连接数据库
    ArrayList al = new ArrayList();
    try {
      log.info("WfDataOperStatLogDAO.getWfDataOperStatLogByID().PrepareSQL = "+WfDataOperStatLogSQLStatement.SELECT_WFDATAOPERSTATLOG_BYID);
      stmt = conn.prepareStatement(WfDataOperStatLogSQLStatement.SELECT_WFDATAOPERSTATLOG_BYID);
      // id takes the place of the form's wfinstid, while the other three keys still come from the
      // constructor's form; for example id "W1" with a form holding acnodeid A, dataid D and
      // nodeoperid N binds W1, A, D, N in that order.
      stmt.setString(1,id);     //wfinstid
      stmt.setString(2,this.form.getAcnodeid());     //acnodeid
      stmt.setString(3,this.form.getDataid());     //dataid
      stmt.setString(4,this.form.getNodeoperid());     //nodeoperid
      result = stmt.executeQuery();
      while (result.next()) {
        WfDataOperStatLogForm aForm = new WfDataOperStatLogForm();
        aForm.setWfinstid(result.getString("wfinstid"));
        aForm.setAcnodeid(result.getString("acnodeid"));
        aForm.setDataid(result.getString("dataid"));
        aForm.setNodeoperid(result.getString("nodeoperid"));
        aForm.setNodeopercodeid(result.getString("nodeopercodeid"));
        aForm.setPostil(result.getString("postil"));
        aForm.setWfid(result.getString("wfid"));
        aForm.setWfnodeid(result.getString("wfnodeid"));
        aForm.setRealName(result.getString("username"));
        aForm.setTaskcommittime(result.getString("taskcommittime"));
        aForm.setWfnodename(result.getString("wfnodename"));
        al.add(aForm);
      }
    }
    catch (SQLException se) {
      // Only id is shown as the parameter; the three key values taken from the form are not in the
      // message.
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.getWfDataOperStatLogByID(String id)时发生异常:"+"\n[异常分析] 当前SQL语句为:["+WfDataOperStatLogSQLStatement.SELECT_WFDATAOPERSTATLOG_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
		return al;		
  }


  /**
   * 根据用户提交的条件,返回在table:WfDataOperStatLog中的所有对应记录的信息
   *
   * @param condition
   * @return ArrayList
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
  public ArrayList getWfDataOperStatLogByCond(String condition) throws WfDataOperStatLogDAOException,ConnectionDAOException {
    getConnection();  //连接数据库
    ArrayList al = new ArrayList();
    try {
      // condition is appended directly to the SELECT_ALL_WFDATAOPERSTATLOG text with no separator,
      // so it must fit after that text, including any leading space; an empty string runs the
      // plain select.
      log.info("WfDataOperStatLogDAO.getWfDataOperStatLogByCond().PrepareSQL = "+WfDataOperStatLogSQLStatement.SELECT_ALL_WFDATAOPERSTATLOG+condition);
      stmt = conn.prepareStatement(WfDataOperStatLogSQLStatement.SELECT_ALL_WFDATAOPERSTATLOG+condition);
      result = stmt.executeQuery();
      while (result.next()) {
        WfDataOperStatLogForm aForm = new WfDataOperStatLogForm();
        aForm.setWfinstid(result.getString("wfinstid"));
        aForm.setAcnodeid(result.getString("acnodeid"));
        aForm.setDataid(result.getString("dataid"));
        aForm.setNodeoperid(result.getString("nodeoperid"));
        aForm.setNodeopercodeid(result.getString("nodeopercodeid"));
        aForm.setPostil(result.getString("postil"));
        aForm.setWfid(result.getString("wfid"));
        aForm.setWfnodeid(result.getString("wfnodeid"));
        aForm.setRealName(result.getString("username"));
        aForm.setTaskcommittime(result.getString("taskcommittime"));
        aForm.setWfnodename(result.getString("wfnodename"));
        al.add(aForm);
      }
    }
    catch (SQLException se) {
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.getWfDataOperStatLogByCond(String condition)时发生异常:"+"\n[异常分析] 当前SQL语句为:["+WfDataOperStatLogSQLStatement.SELECT_ALL_WFDATAOPERSTATLOG+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
		return al;		
  }


  /**
	 * 本工具类提供的特殊功能，执行查询SQL语句
	 *
	 * @param sql String
	 * @return ArrayList
	 * @throws WfDataOperStatLogDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws WfDataOperStatLogDAOException, ConnectionDAOException {
    getConnection();  //连接数据库
    ArrayList al = new ArrayList();
    try {
      log.info("WfDataOperStatLogDAO.runQuerySql().PrepareSQL = "+sql);
      // sql is used as given with no bound parameters, so every value must already be in the text,
      // and its result must expose the same eleven column labels the loop reads.
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      while (result.next()) {
        WfDataOperStatLogForm aForm = new WfDataOperStatLogForm();
        aForm.setWfinstid(result.getString("wfinstid"));
        aForm.setAcnodeid(result.getString("acnodeid"));
        aForm.setDataid(result.getString("dataid"));
        aForm.setNodeoperid(result.getString("nodeoperid"));
        aForm.setNodeopercodeid(result.getString("nodeopercodeid"));
        aForm.setPostil(result.getString("postil"));
        aForm.setWfid(result.getString("wfid"));
        aForm.setWfnodeid(result.getString("wfnodeid"));
        aForm.setRealName(result.getString("username"));
        aForm.setTaskcommittime(result.getString("taskcommittime"));
        aForm.setWfnodename(result.getString("wfnodename"));
        al.add(aForm);
      }
    }
    catch (SQLException se) {
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.runQuerySql(String sql)时发生异常:"+"\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
		return al;	
	}


  /**
	 * 本工具类提供的特殊功能，执行更新SQL语句
	 *
	 * @param sql String
	 * @return void
	 * @throws WfDataOperStatLogDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws WfDataOperStatLogDAOException, ConnectionDAOException {
    getConnection();  //连接数据库
    try {
      log.info("WfDataOperStatLogDAO.runUpdateSql().PrepareSQL = "+sql);
      stmt = conn.prepareStatement(sql);
      // Any statement that executeUpdate accepts can run here; the affected count is discarded.
      stmt.executeUpdate();  //执行数据库操作
    }
    catch (SQLException se) {
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.runUpdateSql(String sql)时发生异常:"+"\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }
  }
	
  
  
  /**
   * 本工具类提供的特殊功能，执行SQL语句，返回查询结果的第一条记录
   *
   * @param sql String
   * @return ArrayList
   * @throws WfDataOperStatLogDAOException
   * @throws ConnectionDAOException
   */
	public ArrayList simplexResult(String sql) throws WfDataOperStatLogDAOException, ConnectionDAOException {
		// Unlike the other queries it returns raw strings rather than forms, so the SQL may select
		// any columns.
		getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("WfDataOperStatLogDAO.simplexResult().PrepareSQL = "+sql);
      stmt = conn.prepareStatement(sql);
      result = stmt.executeQuery();
      // The metadata comes from the prepared statement, and its column count fixes how many values
      // are added.
      rsmd = stmt.getMetaData();
      // An if rather than a while reads only the first row, and with no rows the list stays empty;
      // JDBC columns start at 1, so for three columns i runs 0 to 2 and reads columns 1 to 3.
      if(result.next()) {
        for(int i=0;i<rsmd.getColumnCount();i++) {
          al.add(result.getString(i+1));
        }
      }
    }
    catch (SQLException se) {
      throw new WfDataOperStatLogDAOException("[异常分析] 当调用WfDataOperStatLogDAO.simplexResult(String sql)时发生异常:"+"\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
    }
    finally {
      closeStatement();
      closeConnection();
    }
		return al;
  }
 }
