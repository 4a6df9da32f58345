/*
 * Provides database access for show-mode records held in ShowModeForm objects: inserting, updating
 * and deleting rows, reading rows back as forms, counting rows, running free-form SQL and calling
 * stored procedures. Every public method follows the same cycle: open a connection with
 * getConnection, prepare and run one statement through the inherited conn and stmt (or cStmt)
 * fields, then close them in a finally block. Because those fields are shared instance state and
 * each method closes the connection on exit, one instance should run one call at a time. Each
 * SQLException is rethrown as a ShowModeDAOException whose message carries the SQL text and, where
 * relevant, the parameters.
 */
package org.solvelor.application.epb.showmode.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.showmode.bean.ShowModeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 实现对ShowModeForm类的持久化的数据库操作
 * @see org.solvelor.application.epb.showmode.bean.ShowModeForm
 */
public class ShowModeDAO extends AbstractDAO {

    //包含与数据库交互所需的各类数据的实体类
    private ShowModeForm form = null;

    /**
     * 构造函数，获得数据库访问实例及log记录器的实例
     * @param form ShowModeForm
     */
    public ShowModeDAO(ShowModeForm form) throws ConnectionDAOException {
      // The form kept here supplies every bound parameter for create, store and remove, and is
      // passed to getQuerySQL by runQuerySql, so one DAO instance acts on this one form for its
      // whole life.
      this.form = form;
      this.getInstance();
      this.getLogInstance();
    }

    /**
    * 往APP_SHOW_MODE表中增加一条记录<br>
    * SQL语句为INSERT INTO APP_SHOW_MODE (COMM,CRTERID,CRTTIME,DEFAULTMODE,DISPLAYSTR,FROMMYQRYID,GID,MODENM,ORDERSTR,PUBLICMARK,TEMPLATEMARK,WHERESTR) VALUES (?,?,?,?,?,?,?,?,?,?,?,?) <br>
    * SQL参数为form的toString()方法 <br>
    * 关闭Statement和Connection <br>
    * 只有catch到SQLException的情况下才会抛出Exception
    * @exception ShowModeDAOException
    * @exception ConnectionDAOException
    * @see java.sql.PreparedStatement
    */
    public synchronized void create() throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       try{
          log.info("ShowModeDAO.create().PrepareSQL = " + ShowModeSQLStatement.INSERT_SHOWMODE);
          // The twelve setString positions below must follow the column order written in
          // INSERT_SHOWMODE; adding or reordering a column there means renumbering these calls, or
          // values land in the wrong columns without any error.
          this.stmt = conn.prepareStatement(ShowModeSQLStatement.INSERT_SHOWMODE);

          //用form实例中的内容填充sql语句中的相应位置
          this.stmt.setString(1,form.getComm());
          this.stmt.setString(2,form.getCrterid());
          this.stmt.setString(3,form.getCrttime());
          this.stmt.setString(4,form.getDefaultmode());
          this.stmt.setString(5,form.getDisplaystr());
          this.stmt.setString(6,form.getFrommyqryid());
          this.stmt.setString(7,form.getGid());
          this.stmt.setString(8,form.getModenm());
          this.stmt.setString(9,form.getOrderstr());
          this.stmt.setString(10,form.getPublicmark());
          this.stmt.setString(11,form.getTemplatemark());
          this.stmt.setString(12,form.getWherestr());

          // The affected-row count is discarded, so a caller cannot tell from this method how many
          // rows were written; a failure shows only as a thrown exception.
          this.stmt.executeUpdate();
       }catch(SQLException se){
          // Only the text of se is placed in the message and the exception object itself is not
          // passed on, so the original stack trace is lost; the form's toString output is included
          // to show which values were bound.
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.insert()时发生异常:"
                                          + "\n[异常分析] 当前SQL语句为:[" + ShowModeSQLStatement.INSERT_SHOWMODE + "]"
                                          + "\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]"
                                          + "\n[异常分析] 异常信息为:" + se.toString());
        }finally{
           // The statement is closed before the connection, and this runs on success and on
           // failure alike, so every call to create opens and releases its own connection.
           this.closeStatement();
           this.closeConnection();
        }
    }

    /**
    * 更新APP_SHOW_MODE表中的信息<br>
    * SQL语句为UPDATE APP_SHOW_MODE SET COMM = ? ,CRTERID = ? ,CRTTIME = ? ,DEFAULTMODE = ? ,DISPLAYSTR = ? ,FROMMYQRYID = ? ,GID = ? ,MODENM = ? ,ORDERSTR = ? ,PUBLICMARK = ? ,TEMPLATEMARK = ? ,WHERESTR = ? WHERE myqryid = ?  <br>
    * SQL参数为form的toString()方法 <br>
    * 关闭Statement和Connection <br>
    * 只有catch到SQLException的情况下才会抛出Exception
    * @exception ShowModeDAOException
    * @exception ConnectionDAOException
    * @see java.sql.PreparedStatement
    */
    public void store() throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       try{
          log.info("ShowModeDAO.store().PrepareSQL = " + ShowModeSQLStatement.UPDATE_SHOWMODE);
          this.stmt = conn.prepareStatement(ShowModeSQLStatement.UPDATE_SHOWMODE);

          //用form实例中的内容填充sql语句中的相应位置
          this.stmt.setString(1,form.getComm());
          this.stmt.setString(2,form.getCrterid());
          this.stmt.setString(3,form.getCrttime());
          this.stmt.setString(4,form.getDefaultmode());
          this.stmt.setString(5,form.getDisplaystr());
          this.stmt.setString(6,form.getFrommyqryid());
          this.stmt.setString(7,form.getGid());
          this.stmt.setString(8,form.getModenm());
          this.stmt.setString(9,form.getOrderstr());
          this.stmt.setString(10,form.getPublicmark());
          this.stmt.setString(11,form.getTemplatemark());
          this.stmt.setString(12,form.getWherestr());
          // The thirteenth placeholder is the WHERE key, so myqryid identifies the row to update
          // while the twelve columns before it are overwritten, including any that are null in the
          // form.
          this.stmt.setString(13,form.getMyqryid());

          // If no row has the given myqryid, executeUpdate changes nothing and returns 0, which is
          // ignored, so store completes without an exception.
          this.stmt.executeUpdate();
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.store()时发生异常:"
                                          + "\n[异常分析] 当前SQL语句为:[" + ShowModeSQLStatement.UPDATE_SHOWMODE + "]"
                                          + "\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]"
                                          + "\n[异常分析] 异常信息为:" + se.toString());
        }finally{
           this.closeStatement();
           this.closeConnection();
        }
    }

    /**
    * 删除APP_SHOW_MODE表中的相关记录<br>
    * 删除的记录由form中的myqryid列表决定 <br>
    * SQL语句为DELETE_SHOWMODE + " WHERE myqryid IN (...)" <br>
    * SQL参数为form的toString()方法 <br>
    * 关闭Statement和Connection <br>
    * 只有catch到SQLException的情况下才会抛出Exception
    * @exception ShowModeDAOException
    * @exception ConnectionDAOException
    * @see java.sql.PreparedStatement
    */
    public void remove() throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       try{

          //相关条件语句
          String myqryid = form.getMyqryid() == null ? "" : form.getMyqryid();
          // A null myqryid becomes "", and splitting "" yields a single empty element, so the
          // statement still gets one placeholder bound to "" rather than an empty IN list.
          String[] ids = myqryid.split(",");
          StringBuffer condition = new StringBuffer();
          condition.append(" WHERE");
          condition.append(" myqryid IN (");
          // One placeholder per id, separated by commas; for myqryid "a, b" the ids are "a" and "
          // b" and the condition becomes " WHERE myqryid IN (?,?)".
          for(int i = 0; i < ids.length; i ++){
              if(i > 0){
                  condition.append(",");
              }
              condition.append("?");
          }
          condition.append(")");

          log.info("ShowModeDAO.remove().PrepareSQL = " + ShowModeSQLStatement.DELETE_SHOWMODE + condition.toString());
          this.stmt = conn.prepareStatement(ShowModeSQLStatement.DELETE_SHOWMODE + condition.toString());

          for(int i = 0; i < ids.length; i ++){
              // Each id is trimmed before binding, so spaces around the commas do not reach the
              // database; "a, b" binds "a" and "b".
              this.stmt.setString(i + 1, ids[i].trim());
          }

          this.stmt.executeUpdate();
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.remove()时发生异常:"
                                          + "\n[异常分析] 当前SQL语句为:[" + ShowModeSQLStatement.DELETE_SHOWMODE + "]"
                                          + "\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]"
                                          + "\n[异常分析] 异常信息为:" + se.toString());
        }finally{
           this.closeStatement();
           this.closeConnection();
        }
    }

    /**
     * 返回v_app_show_mode视图中的所有数据 <br>
     * 查询字段为COMM,CRTERID,CRTTIME,DEFAULTMODE,DISPLAYSTR,FROMMYQRYID,GID,MODENM,MYQRYID,ORDERSTR,PUBLICMARK,TEMPLATEMARK,WHERESTR,GNM <br>
     * SQL语句为SELECT_ALL_SHOWMODE <br>
     * SQL参数无 <br>
     * @return ArrayList
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public ArrayList getAllShowMode() throws ShowModeDAOException, ConnectionDAOException{
       // Returns every row because the base SQL carries no condition, though the text actually run
       // is the one that runQuerySql gets from getQuerySQL.
       return this.runQuerySql(ShowModeSQLStatement.SELECT_ALL_SHOWMODE);
    }

    /**
     * 返回v_app_show_mode视图中myqryid为指定值的数据 <br>
     * 查询字段为COMM,CRTERID,CRTTIME,DEFAULTMODE,DISPLAYSTR,FROMMYQRYID,GID,MODENM,MYQRYID,ORDERSTR,PUBLICMARK,TEMPLATEMARK,WHERESTR,GNM <br>
     * SQL语句为SELECT_SHOWMODE_BYID <br>
     * SQL参数为id <br>
     * @return ArrayList
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public ArrayList getShowModeById(String id) throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       ArrayList al = new ArrayList();

       try{
          log.info("ShowModeDAO.getShowModeById().PrepareSQL = " + ShowModeSQLStatement.SELECT_SHOWMODE_BYID);
          this.stmt = conn.prepareStatement(ShowModeSQLStatement.SELECT_SHOWMODE_BYID);
          // The id is bound as a parameter, so it needs no quoting and is not spliced into the SQL
          // text.
          this.stmt.setString(1,id);

          //执行查询语句
          this.result = this.stmt.executeQuery();

          //将查询到的值逐条插入ArrayList中相应的位置
          while(this.result.next()){
             // This local form shadows the field of the same name, so filling it leaves the DAO's
             // own form unchanged; a new object is created for each row, so list entries never
             // share state.
             ShowModeForm form = new ShowModeForm();
             form.setComm(this.result.getString("comm"));
             form.setCrterid(this.result.getString("crterid"));
             form.setCrttime(this.result.getString("crttime"));
             form.setDefaultmode(this.result.getString("defaultmode"));
             form.setDisplaystr(this.result.getString("displaystr"));
             form.setFrommyqryid(this.result.getString("frommyqryid"));
             form.setGid(this.result.getString("gid"));
             form.setModenm(this.result.getString("modenm"));
             form.setOrderstr(this.result.getString("orderstr"));
             form.setPublicmark(this.result.getString("publicmark"));
             form.setTemplatemark(this.result.getString("templatemark"));
             form.setWherestr(this.result.getString("wherestr"));
             form.setMyqryid(this.result.getString("myqryid"));
             // The gnm column is read from the view and stored as the grid name; the column names
             // used here must match the view's column names, and runQuerySql uses the same
             // mapping.
             form.setGridName(this.result.getString("gnm"));
             al.add(form);
          }
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.getShowModeByID(String id)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + ShowModeSQLStatement.SELECT_SHOWMODE_BYID + "]"
            + "\n[异常分析] 当前SQL参数为:[" + id + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
       }finally{
           // Result set, statement and connection are closed in that order whether or not the
           // query succeeded; an empty result returns an empty list, not null.
           this.closeResultSet();
           this.closeStatement();
           this.closeConnection();
       }
       return al;
    }

    /**
     * 返回v_app_show_mode视图中满足给定条件的数据 <br>
     * 查询字段为COMM,CRTERID,CRTTIME,DEFAULTMODE,DISPLAYSTR,FROMMYQRYID,GID,MODENM,MYQRYID,ORDERSTR,PUBLICMARK,TEMPLATEMARK,WHERESTR,GNM <br>
     * SQL语句为SELECT_ALL_SHOWMODE + condition <br>
     * SQL参数无 <br>
     * @return ArrayList
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public ArrayList getShowModeByCond(String condition) throws ShowModeDAOException, ConnectionDAOException{
       // The condition is appended to the SQL text as given, with no separator added and nothing
       // bound, so it must begin with its own leading space, for example " WHERE gid = 'x'".
       return this.runQuerySql(ShowModeSQLStatement.SELECT_ALL_SHOWMODE + condition);
    }

    /**
     * 运行指定的查询SQL语句                            <br>
     * 查询SQL由getQuerySQL根据sql和form生成，结果逐条转换为ShowModeForm <br>
     * @return ArrayList
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public ArrayList runQuerySql(String sql) throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       ArrayList al = new ArrayList();
       // The statement executed and logged is whatever getQuerySQL builds from sql and the held
       // form, not sql itself, and it is computed before the try, so the error message reports
       // this built text.
       String querySQL = this.getQuerySQL(sql,this.form);
       try{
          log.info("ShowModeDAO.runQuerySql().PrepareSQL = " + querySQL);
          this.stmt = conn.prepareStatement(querySQL);

          //执行查询语句
          this.result = this.stmt.executeQuery();

          //将查询到的值逐条插入ArrayList中相应的位置
          while(this.result.next()){
             // Same row-to-form mapping as getShowModeById, with a fresh local form per row; the
             // two copies have to be changed together when the view's columns change.
             ShowModeForm form = new ShowModeForm();
             form.setComm(this.result.getString("comm"));
             form.setCrterid(this.result.getString("crterid"));
             form.setCrttime(this.result.getString("crttime"));
             form.setDefaultmode(this.result.getString("defaultmode"));
             form.setDisplaystr(this.result.getString("displaystr"));
             form.setFrommyqryid(this.result.getString("frommyqryid"));
             form.setGid(this.result.getString("gid"));
             form.setModenm(this.result.getString("modenm"));
             form.setOrderstr(this.result.getString("orderstr"));
             form.setPublicmark(this.result.getString("publicmark"));
             form.setTemplatemark(this.result.getString("templatemark"));
             form.setWherestr(this.result.getString("wherestr"));
             form.setMyqryid(this.result.getString("myqryid"));
             form.setGridName(this.result.getString("gnm"));
             al.add(form);
          }
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.runQuerySql(String sql)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + querySQL + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
       }finally{
           this.closeResultSet();
           this.closeStatement();
           this.closeConnection();
       }
       return al;
    }

    /**
     * 运行指定的更新SQL语句                            <br>
     * 不返回受影响的行数                              <br>
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public void runUpdateSql(String sql) throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       try{
          log.info("ShowModeDAO.runUpdateSql().PrepareSQL = " + sql);
          // The SQL is prepared without any parameters, so the statement text must be complete;
          // the number of rows changed is not returned.
          this.stmt = conn.prepareStatement(sql);

          //执行更新语句
          this.stmt.executeUpdate();
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.runUpdateSql(String sql)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + sql + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
       }finally{
           this.closeStatement();
           this.closeConnection();
       }
    }

    /**
     * 按给定条件统计v_app_show_mode视图中的记录数，SQL语句为COUNT_ALL_SHOWMODE + condition   <br>
     * SQL参数为空，返回结果集第一列的值                                                       <br>
     * @return String
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public String getCountByCond(String condition) throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       // Stays "" when the query returns no row, so callers must cope with an empty string as well
       // as a number string.
       String count = "";
       try{
          log.info("ShowModeDAO.getCountByCond().PrepareSQL = " + ShowModeSQLStatement.COUNT_ALL_SHOWMODE + condition);
          this.stmt = conn.prepareStatement(ShowModeSQLStatement.COUNT_ALL_SHOWMODE + condition);

          //执行查询语句
          this.result = this.stmt.executeQuery();
          //获得结果集的结构信息
          this.rsmd = this.stmt.getMetaData();
          while(this.result.next()){
             // Each row overwrites count, so if the condition produced several rows only the last
             // row's value is returned.
             count = this.result.getString(this.rsmd.getColumnName(1));
          }
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.getCountByCond(String condition)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + ShowModeSQLStatement.COUNT_ALL_SHOWMODE + condition + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
       }finally{
           this.closeStatement();
           this.closeConnection();
       }
       return count;
    }

    /**
     * 用getCountSQL()得到的统计SQL来查询返回值的总条数 <br>
     * 统计SQL为空时直接返回"0"                   <br>
     * 关闭Statement和Connection                 <br>
     * 只有catch到SQLException的情况下才会抛出Exception <br>
     * @return String
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public String getCount() throws ShowModeDAOException, ConnectionDAOException{
       //获得数据库连接实例
       this.getConnection();
       String count = "0";
       // The count SQL comes from getCountSQL; when it is null or empty no statement is prepared.
       String countSQL = this.getCountSQL();
       if((countSQL == null) || ("".equals(countSQL))){
           // The connection opened at the start of the method must be released on this early
           // return, because the finally block below is never reached on this path.
           this.closeConnection();
           return count;
       }
       try{
          log.info("ShowModeDAO.getCount().PrepareSQL = " + countSQL);
          this.stmt = conn.prepareStatement(countSQL);

          //执行查询语句
          this.result = this.stmt.executeQuery();
          //获得结果集的结构信息
          this.rsmd = this.stmt.getMetaData();
          while(this.result.next()){
             // As in getCountByCond, the last row's first column wins; with no rows the default
             // "0" is returned unchanged.
             count = this.result.getString(this.rsmd.getColumnName(1));
          }
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.getCount()时发生异常:"
                                          + "\n[异常分析] 当前SQL语句为:[" + countSQL + "]"
                                          + "\n[异常分析] 异常信息为:" + se.toString());
        }finally{
           this.closeStatement();
           this.closeConnection();
        }
       return count;
    }

    /**
     * 返回一维查询结果集，可以用来对做一些简单的统计<br>
     * 查询字段由SQL语句决定                        <br>
     * 各行各列的值依次放入同一个ArrayList           <br>
     * @return ArrayList
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public ArrayList simplexResult(String sql) throws ShowModeDAOException, ConnectionDAOException{
       this.getConnection();
        ArrayList al = new ArrayList();
       try{
          log.info("ShowModeDAO.simplexResult().PrepareSQL = " + sql);
          this.stmt = conn.prepareStatement(sql);
          this.result = this.stmt.executeQuery();
          this.rsmd = this.stmt.getMetaData();

          //将查询到的值逐条插入ArrayList中相应的位置
          while(this.result.next()){
              // Values are added row after row, one column at a time, into a single flat list; a
              // query with 2 columns and 3 rows gives 6 entries, row 1 column 1 first, and the
              // caller needs the column count to split them back into rows.
              for(int i = 0; i < this.rsmd.getColumnCount(); i ++){
                  // JDBC columns start at 1, hence i + 1; SQL NULL values are added as null
                  // entries.
                  al.add(this.result.getString(i + 1));
              }
          }
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.simplexResult(String sql)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + sql + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
       }finally{
           this.closeStatement();
           this.closeConnection();
       }
       return al;
    }

    /**
     * 返回连续查询SQL结果集，这些数据可以用来填充列表<br>
     * 查询字段由SQL语句决定                           <br>
     * 每行转换为一个字符串数组                         <br>
     * @return ArrayList
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.PreparedStatement
     */
    public ArrayList multiResult(String sql) throws ShowModeDAOException, ConnectionDAOException{
       this.getConnection();
        ArrayList al = new ArrayList();
       try{
          log.info("ShowModeDAO.multiResult().PrepareSQL = " + sql);
          this.stmt = conn.prepareStatement(sql);
          this.result = this.stmt.executeQuery();
          this.rsmd = this.stmt.getMetaData();
          int columnCount = this.rsmd.getColumnCount();
          String[] temp = null;

          //将查询到的值逐条转换成字符串数组，然后插入ArrayList中相应的位置
          while(this.result.next()){
              // A new array is allocated for every row so the list entries do not share one
              // buffer; each holds columnCount values in select-list order.
              temp = new String[columnCount];
              for(int i = 0; i < columnCount; i ++){
                  temp[i] = this.result.getString(i + 1);
              }
              al.add(temp);
          }
       }catch(SQLException se){
          throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.multiResult(String sql)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + sql + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
       }finally{
           this.closeStatement();
           this.closeConnection();
       }
       return al;
    }


     /**
     * 通过CallableStatement来调用存储过程 <br>
     * SQL语句为"call " + procedureName + "(?,?,?)"  <br>
     * 参数为形参列表中的inParams，出参均按VARCHAR取回，null转换为空串  <br>
     * @return String[]
     * @exception ShowModeDAOException
     * @exception ConnectionDAOException
     * @see java.sql.CallableStatement
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws ShowModeDAOException, ConnectionDAOException{
      //声明出参数组
      String[] outParams = new String[outParamsLength];
      //准备存储过程名称
      StringBuffer prepareName = new StringBuffer();
      prepareName.append("call ");
      prepareName.append(procedureName);
      // Builds one placeholder for every in and out parameter; with two inParams and
      // outParamsLength 1 the text is "call p(?,?,?)", and with zero of both no parentheses are
      // added, giving "call p". inParams must not be null, since its length is read here.
      for(int i = 0; i < inParams.length + outParamsLength; i ++){
          if(i == 0){
              prepareName.append("(");
          }
          prepareName.append("?");
          if(i == inParams.length + outParamsLength - 1){
             prepareName.append(")");
          }else{
             prepareName.append(",");
          }
      }
      try{
        //获得数据库连接实例
        this.getConnection();
        log.info("ShowModeDAO.callProcedure().PrepareCall = " + prepareName.toString());
        this.cStmt = conn.prepareCall(prepareName.toString());

        //赋入参值
        for(int i = 0; i < inParams.length; i ++){
           // In-parameters fill positions 1 to inParams.length in array order, so their order must
           // match the procedure's declared parameters.
           this.cStmt.setString(i + 1,inParams[i]);
        }

        //定义各出参
        //OracleTypes.VARCHAR = 12
        for(int i = 0; i < outParamsLength; i ++){
           // The value 12 is java.sql.Types.VARCHAR; out-parameters take the positions right after
           // the inputs, so with two inputs the first output is position 3.
           this.cStmt.registerOutParameter(inParams.length + i + 1,12);
        }
        //执行存储过程
        this.cStmt.execute();

        for(int i = 0; i < outParamsLength; i ++){
           // Each output is read by the same position it was registered under, and a null value
           // becomes "", so callers never receive null entries in the returned array.
           outParams[i] = this.cStmt.getString(inParams.length + i + 1) == null?"":this.cStmt.getString(inParams.length + i + 1);
        }
      }catch(SQLException se){
         throw new ShowModeDAOException("[异常分析] 当调用ShowModeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:"
            + "\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]"
            + "\n[异常分析] 异常信息为:" + se.toString());
      }finally{
          this.closeCallableStatement();
          this.closeConnection();
      }
      // The array always has outParamsLength entries, in the order the out-parameters were
      // registered.
      return outParams;
    }
}
