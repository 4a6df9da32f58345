/*
 * Reads and writes rows of the wf_acnode table through JDBC, taking parameter values from the
 * WfActiveNodeForm given at construction and returning query rows as new WfActiveNodeForm objects
 * read from the v_wf_acnode view. The inherited conn, stmt, result, rsmd and cStmt fields are
 * scratch state shared by every method of one instance: each data method calls getConnection,
 * fills those fields, and closes what it opened, mostly in a finally block. create, store and
 * remove send the form's formatted getter values, while the query methods build fresh forms and
 * use the stored form only as input to getQuerySQL. Each SQLException is wrapped in a
 * WfActiveNodeDAOException whose message carries the SQL text, plus the form dump or id where one
 * applies.
 */
package org.solvelor.application.epb.wfactivenode.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfActiveNodeDAO extends AbstractDAO
{
  /**
   * Kept by reference from the constructor, so create, store, remove and runQuerySql use whatever
   * values the form holds at the time of the call, not at construction.
   */
  private WfActiveNodeForm form = null;

  public WfActiveNodeDAO(WfActiveNodeForm formObject)
    throws ConnectionDAOException
  {
    this.form = formObject;
    // getInstance and getLogInstance run once here; any ConnectionDAOException they raise leaves
    // the constructor, so no DAO is returned.
    getInstance();
    getLogInstance();
  }

  /**
   * Only create is declared synchronized, so two create calls on one DAO take turns with the
   * shared stmt field; the other methods carry no such modifier.
   */
  public synchronized void create()
    throws WfActiveNodeDAOException, ConnectionDAOException
  {
    getConnection();
    try
    {
      log.info("WfActiveNodeDAO.create().PrepareSQL = INSERT INTO wf_acnode (chgdatapri,nodestatId,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?)");
      // acnodeid is left out of the column list, so any acnodeid set on the form is not sent by
      // the insert.
      this.stmt = this.conn.prepareStatement("INSERT INTO wf_acnode (chgdatapri,nodestatId,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?)");

      // Each value comes from a form getter and so has passed through format(). What reaches the
      // database is therefore the formatted value, not the raw bean field.
      this.stmt.setString(1, this.form.getChgdatapri());
      this.stmt.setString(2, this.form.getNodestatId());
      this.stmt.setString(3, this.form.getTaskaccepttime());
      this.stmt.setString(4, this.form.getTaskadvicetime());
      this.stmt.setString(5, this.form.getTaskcommittime());
      this.stmt.setString(6, this.form.getUpnodeacid());
      this.stmt.setString(7, this.form.getUpnodeid());
      this.stmt.setString(8, this.form.getWfinstid());
      this.stmt.setString(9, this.form.getWfnodeid());

      this.stmt.executeUpdate();
    }
    catch (SQLException se)
    {
      // The message embeds the whole form dump from toString, including the fifteen joined
      // properties that the insert does not use.
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO wf_acnode (chgdatapri,nodestatId,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n" + 
        this.form.toString() + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public void store() throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    try {
      log.info("WfActiveNodeDAO.store().PrepareSQL = UPDATE wf_acnode SET chgdatapri = ? ,nodestatId = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ");

      // Every listed column is overwritten, so fields never set on the form are written as
      // whatever their formatted getter returns.
      this.stmt = this.conn.prepareStatement("UPDATE wf_acnode SET chgdatapri = ? ,nodestatId = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ");

      this.stmt.setString(1, this.form.getChgdatapri());
      this.stmt.setString(2, this.form.getNodestatId());
      this.stmt.setString(3, this.form.getTaskaccepttime());
      this.stmt.setString(4, this.form.getTaskadvicetime());
      this.stmt.setString(5, this.form.getTaskcommittime());
      this.stmt.setString(6, this.form.getUpnodeacid());
      this.stmt.setString(7, this.form.getUpnodeid());
      this.stmt.setString(8, this.form.getWfinstid());
      this.stmt.setString(9, this.form.getWfnodeid());
      // The key binds last, as parameter 10, to match the single placeholder in the WHERE clause.
      this.stmt.setString(10, this.form.getAcnodeid());

      // The update count is discarded, so an acnodeid that matches no row ends without any error.
      this.stmt.executeUpdate();
    } catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE wf_acnode SET chgdatapri = ? ,nodestatId = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ]\n[异常分析] 当前SQL参数为:[\n" + 
        this.form.toString() + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public void remove() throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    try {
      String acnodeid = this.form.getAcnodeid();
      // acnodeid may hold several keys joined by commas. For example, "7, 9,12" splits into three
      // parts, which gives "IN (?,?,?)" and binds "7", "9" and "12" after trimming. A null id
      // yields one null parameter, and IN (NULL) matches no row. An empty string yields one
      // empty-string parameter. Trailing commas add nothing, because split drops trailing empty
      // parts.
      String[] ids = acnodeid == null ? new String[] { null } : acnodeid.split(",");
      StringBuffer condition = new StringBuffer();
      condition.append(" WHERE");
      condition.append(" acnodeid IN (");
      for (int i = 0; i < ids.length; i++) {
        // The first placeholder has no leading comma, so n ids give exactly n placeholders.
        condition.append(i == 0 ? "?" : ",?");
      }
      condition.append(")");
      log.info("WfActiveNodeDAO.remove().PrepareSQL = DELETE FROM wf_acnode" + condition.toString());
      this.stmt = this.conn.prepareStatement("DELETE FROM wf_acnode" + 
        condition.toString());
      for (int i = 0; i < ids.length; i++) {
        this.stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
      }
      this.stmt.executeUpdate();
    } catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM wf_acnode]\n[异常分析] 当前SQL参数为:[\n" + 
        this.form.toString() + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public ArrayList getAllWfActiveNode()
    throws WfActiveNodeDAOException, ConnectionDAOException
  {
    // runQuerySql passes this text through getQuerySQL with the stored form. The SQL actually run
    // is what that call returns, not this literal.
    return runQuerySql("SELECT v_wf_acnode.acnodeid,v_wf_acnode.chgdatapri,v_wf_acnode.nodestatId,v_wf_acnode.taskaccepttime,v_wf_acnode.taskadvicetime,v_wf_acnode.taskcommittime,v_wf_acnode.upnodeacid,v_wf_acnode.upnodeid,v_wf_acnode.wfinstid,v_wf_acnode.wfnodeid,v_wf_acnode.upnodeName,v_wf_acnode.multidatamarkValue,v_wf_acnode.begintime,v_wf_acnode.wfinstcontext,v_wf_acnode.wfnodename,v_wf_acnode.sortseq,v_wf_acnode.appdatastateId,v_wf_acnode.multiopernexusId,v_wf_acnode.nodeopercatgoryid,v_wf_acnode.nodecd,v_wf_acnode.acnodeopername,v_wf_acnode.upoperName,v_wf_acnode.username,v_wf_acnode.wfname,v_wf_acnode.wfcode FROM v_wf_acnode");
  }

  /**
   * The id is bound as a single parameter to acnodeid = ?. A comma-separated list, which remove
   * would accept, is compared here as one literal value.
   */
  public ArrayList getWfActiveNodeById(String id) throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    // An id with no matching row returns this empty list rather than null.
    ArrayList al = new ArrayList();
    try {
      log.info("WfActiveNodeDAO.getWfActiveNodeById().PrepareSQL = SELECT acnodeid,chgdatapri,nodestatId,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,upnodeName,multidatamarkValue,begintime,wfinstcontext,wfnodename,sortseq,appdatastateId,multiopernexusId,nodeopercatgoryid,nodecd,acnodeopername,upoperName,username,wfname,wfcode FROM v_wf_acnode WHERE acnodeid = ? ");
      this.stmt = this.conn.prepareStatement("SELECT acnodeid,chgdatapri,nodestatId,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,upnodeName,multidatamarkValue,begintime,wfinstcontext,wfnodename,sortseq,appdatastateId,multiopernexusId,nodeopercatgoryid,nodecd,acnodeopername,upoperName,username,wfname,wfcode FROM v_wf_acnode WHERE acnodeid = ? ");

      this.stmt.setString(1, id);
      this.result = this.stmt.executeQuery();
      while (this.result.next()) {
        WfActiveNodeForm form = new WfActiveNodeForm();
        form.setChgdatapri(this.result.getString("chgdatapri"));
        form.setNodestatId(this.result.getString("nodestatId"));
        form.setTaskaccepttime(this.result.getString("taskaccepttime"));
        form.setTaskadvicetime(this.result.getString("taskadvicetime"));
        form.setTaskcommittime(this.result.getString("taskcommittime"));
        form.setUpnodeacid(this.result.getString("upnodeacid"));
        form.setUpnodeid(this.result.getString("upnodeid"));
        form.setWfinstid(this.result.getString("wfinstid"));
        form.setWfnodeid(this.result.getString("wfnodeid"));
        form.setAcnodeid(this.result.getString("acnodeid"));
        form.setUpnodeName(this.result.getString("upnodeName"));
        form.setMultidatamarkValue(this.result.getString("multidatamarkValue"));
        form.setBegintime(this.result.getString("begintime"));
        form.setWfinstcontext(this.result.getString("wfinstcontext"));
        form.setWfnodename(this.result.getString("wfnodename"));
        form.setSortseq(this.result.getString("sortseq"));
        form.setAppdatastateId(this.result.getString("appdatastateId"));
        form.setMultiopernexusId(this.result.getString("multiopernexusId"));
        form.setNodeopercatgoryid(this.result.getString("nodeopercatgoryid"));
        form.setNodecd(this.result.getString("nodecd"));
        form.setAcnodeopername(this.result.getString("acnodeopername"));
        form.setUpoperName(this.result.getString("upoperName"));
        // The view's username column is stored as realName, so getRealName reads it back from each
        // result form.
        form.setRealName(this.result.getString("username"));
        form.setWfname(this.result.getString("wfname"));
        form.setWfcode(this.result.getString("wfcode"));

        al.add(form);
      }
    } catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.getWfActiveNodeByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT acnodeid,chgdatapri,nodestatId,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,upnodeName,multidatamarkValue,begintime,wfinstcontext,wfnodename,sortseq,appdatastateId,multiopernexusId,nodeopercatgoryid,nodecd,acnodeopername,upoperName,username,wfname,wfcode FROM v_wf_acnode WHERE acnodeid = ? ]\n[异常分析] 当前SQL参数为:[" + 
        id + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public ArrayList getWfActiveNodeByCond(String condition)
    throws WfActiveNodeDAOException, ConnectionDAOException
  {
    // condition is appended directly after "FROM v_wf_acnode", so it must begin with its own
    // leading space, such as a WHERE clause. A null condition appends the text "null".
    return runQuerySql("SELECT v_wf_acnode.acnodeid,v_wf_acnode.chgdatapri,v_wf_acnode.nodestatId,v_wf_acnode.taskaccepttime,v_wf_acnode.taskadvicetime,v_wf_acnode.taskcommittime,v_wf_acnode.upnodeacid,v_wf_acnode.upnodeid,v_wf_acnode.wfinstid,v_wf_acnode.wfnodeid,v_wf_acnode.upnodeName,v_wf_acnode.multidatamarkValue,v_wf_acnode.begintime,v_wf_acnode.wfinstcontext,v_wf_acnode.wfnodename,v_wf_acnode.sortseq,v_wf_acnode.appdatastateId,v_wf_acnode.multiopernexusId,v_wf_acnode.nodeopercatgoryid,v_wf_acnode.nodecd,v_wf_acnode.acnodeopername,v_wf_acnode.upoperName,v_wf_acnode.username,v_wf_acnode.wfname,v_wf_acnode.wfcode FROM v_wf_acnode" + 
      condition);
  }

  public ArrayList runQuerySql(String sql) throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    // The text passed in goes through getQuerySQL with the stored form. The returned string, not
    // sql itself, is what gets prepared, logged and quoted in any error.
    String querySQL = getQuerySQL(sql, this.form);
    try {
      log.info("WfActiveNodeDAO.runQuerySql().PrepareSQL = " + 
        querySQL);
      this.stmt = this.conn.prepareStatement(querySQL);
      this.result = this.stmt.executeQuery();
      while (this.result.next()) {
        // Each row gets a new form, including its joined lookup beans, so every result carries all
        // twenty-five view columns and shares no beans with the other rows.
        WfActiveNodeForm form = new WfActiveNodeForm();
        form.setChgdatapri(this.result.getString("chgdatapri"));
        form.setNodestatId(this.result.getString("nodestatId"));
        form.setTaskaccepttime(this.result.getString("taskaccepttime"));
        form.setTaskadvicetime(this.result.getString("taskadvicetime"));
        form.setTaskcommittime(this.result.getString("taskcommittime"));
        form.setUpnodeacid(this.result.getString("upnodeacid"));
        form.setUpnodeid(this.result.getString("upnodeid"));
        form.setWfinstid(this.result.getString("wfinstid"));
        form.setWfnodeid(this.result.getString("wfnodeid"));
        form.setAcnodeid(this.result.getString("acnodeid"));
        form.setUpnodeName(this.result.getString("upnodeName"));
        form.setMultidatamarkValue(this.result.getString("multidatamarkValue"));
        form.setBegintime(this.result.getString("begintime"));
        form.setWfinstcontext(this.result.getString("wfinstcontext"));
        form.setWfnodename(this.result.getString("wfnodename"));
        form.setSortseq(this.result.getString("sortseq"));
        form.setAppdatastateId(this.result.getString("appdatastateId"));
        form.setMultiopernexusId(this.result.getString("multiopernexusId"));
        form.setNodeopercatgoryid(this.result.getString("nodeopercatgoryid"));
        form.setNodecd(this.result.getString("nodecd"));
        form.setAcnodeopername(this.result.getString("acnodeopername"));
        form.setUpoperName(this.result.getString("upoperName"));
        form.setRealName(this.result.getString("username"));
        form.setWfname(this.result.getString("wfname"));
        form.setWfcode(this.result.getString("wfcode"));

        al.add(form);
      }
    }
    catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeResultSet();
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public void runUpdateSql(String sql)
    throws WfActiveNodeDAOException, ConnectionDAOException
  {
    getConnection();
    try
    {
      log.info("WfActiveNodeDAO.runUpdateSql().PrepareSQL = " + sql);
      // The text is prepared with no parameters and executed as given, and the affected-row count
      // is discarded.
      this.stmt = this.conn.prepareStatement(sql);
      this.stmt.executeUpdate();
    }
    catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
  }

  public String getCountByCond(String condition) throws WfActiveNodeDAOException, ConnectionDAOException
  {
    getConnection();
    // Starts as an empty string, so this method returns "" when no row comes back, while getCount
    // starts at "0".
    String count = "";
    try {
      log.info("WfActiveNodeDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_wf_acnode" + 
        condition);
      this.stmt = this.conn.prepareStatement("SELECT COUNT(1) FROM v_wf_acnode" + 
        condition);
      this.result = this.stmt.executeQuery();
      this.rsmd = this.stmt.getMetaData();
      while (this.result.next()) {
        // Column 1 is read by the name the driver reports for it, which gives the count as text
        // such as "12". If condition adds a GROUP BY, several rows come back and only the last
        // row's count is kept.
        count = this.result.getString(this.rsmd.getColumnName(1));
      }
    } catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_wf_acnode" + 
        condition + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return count;
  }

  public String getCount() throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    String count = "0";
    // The count statement comes from getCountSQL. When that returns null or "", nothing is
    // queried, only the connection is closed, and "0" is returned.
    String countSQL = getCountSQL();
    if ((countSQL != null) && (!countSQL.equals(""))) {
      try {
        log.info("WfActiveNodeDAO.getCount().PrepareSQL = " + 
          countSQL);
        this.stmt = this.conn.prepareStatement(countSQL);
        this.result = this.stmt.executeQuery();
        this.rsmd = this.stmt.getMetaData();
        while (this.result.next())
          count = this.result.getString(this.rsmd.getColumnName(1));
      }
      catch (SQLException se) {
        throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + 
          "[异常分析] 异常信息为:" + se.toString());
      }
      finally
      {
        closeStatement();
        closeConnection();
      }
    } else {
      closeConnection();
    }
    return count;
  }

  public ArrayList simplexResult(String sql) throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("WfActiveNodeDAO.simplexResult().PrepareSQL = " + sql);
      this.stmt = this.conn.prepareStatement(sql);
      this.result = this.stmt.executeQuery();
      this.rsmd = this.stmt.getMetaData();
      // Flattens all rows into one list, column by column. Two rows of three columns give six
      // entries in row order, so a caller must know the column count to regroup them.
      while (this.result.next())
        for (int i = 0; i < this.rsmd.getColumnCount(); i++)
          al.add(this.result.getString(i + 1));
    }
    catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public ArrayList multiResult(String sql) throws WfActiveNodeDAOException, ConnectionDAOException {
    getConnection();
    ArrayList al = new ArrayList();
    try {
      log.info("WfActiveNodeDAO.multiResult().PrepareSQL = " + sql);
      this.stmt = this.conn.prepareStatement(sql);
      this.result = this.stmt.executeQuery();
      this.rsmd = this.stmt.getMetaData();
      int columnCount = this.rsmd.getColumnCount();
      while (this.result.next()) {
        // Keeps row boundaries: each row becomes its own array of columnCount strings, with
        // 1-based JDBC indexes read into 0-based slots.
        String[] bean = new String[columnCount];
        for (int i = 0; i < columnCount; i++)
          bean[i] = this.result.getString(i + 1);
        al.add(bean);
      }
    }
    catch (SQLException se) {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeStatement();
      closeConnection();
    }
    return al;
  }

  public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength)
    throws WfActiveNodeDAOException, ConnectionDAOException
  {
    // A negative outParamsLength throws NegativeArraySizeException here, before any connection is
    // taken.
    String[] outParams = new String[outParamsLength];

    StringBuffer prepareName = new StringBuffer();
    prepareName.append("call ");
    prepareName.append(procedureName);
    // Builds "call name(?,?,...)" with one placeholder per in and out parameter. For two in and
    // one out, this gives "call name(?,?,?)". With no parameters at all the loop never runs, and
    // the text is just "call name" without parentheses.
    for (int i = 0; i < inParams.length + outParamsLength; i++) {
      if (i == 0)
        prepareName.append("(");
      prepareName.append("?");
      if (i == inParams.length + outParamsLength - 1)
        prepareName.append(")");
      else {
        prepareName.append(",");
      }
    }
    try
    {
      // The connection is requested only after the call text is built, so a null inParams fails at
      // inParams.length before any connection is opened.
      getConnection();
      log.info("WfActiveNodeDAO.callProcedure().PrepareCall = " + 
        prepareName.toString());
      this.cStmt = this.conn.prepareCall(prepareName.toString());

      for (int i = 0; i < inParams.length; i++) {
        this.cStmt.setString(i + 1, inParams[i]);
      }
      // out parameters follow the in parameters
      for (int i = 0; i < outParamsLength; i++) {
        // For two in parameters and two out parameters, the out parameters sit at positions 3 and
        // 4, which are the same indexes read back below.
        this.cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
      }
      this.cStmt.execute();

      for (int i = 0; i < outParamsLength; i++)
        outParams[i] = (this.cStmt.getString(inParams.length + i + 1) == null ? "" : this.cStmt.getString(inParams.length + i + 1));
    }
    catch (SQLException se)
    {
      throw new WfActiveNodeDAOException("[异常分析] 当调用WfActiveNodeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + 
        prepareName.toString() + "]\n" + 
        "[异常分析] 异常信息为:" + se.toString());
    }
    finally
    {
      closeCallableStatement();
      closeConnection();
    }
    return outParams;
  }
}
