/*
 * Reads and writes rows identified by nodeoperid, wfnodeid and wfinstid through JDBC, using SQL
 * text from WfInstNodeOperSQLStatement and key values from the WfInstNodeOperForm given to the
 * constructor. Every method follows the same path: it obtains a connection through the inherited
 * getConnection, prepares one statement into the inherited stmt field, binds values, runs it, and
 * closes the statement and connection in finally. The write methods bind the form's three keys.
 * The read methods build a new form from five columns for each row and collect the forms in an
 * ArrayList. A SQLException is rethrown as WfInstNodeOperDAOException, whose message holds the SQL
 * text and, where one applies, the form or argument.
 */
package org.solvelor.application.console.wfinstnodeoper.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * The stored form supplies the keys for create, store and remove, and the last two filter values
 * of getWfInstNodeOperByID; the query and custom SQL methods never read it.
 */
public class WfInstNodeOperDAO extends AbstractDAO {
    /**
     * It may be null for a caller that only runs queries, but create, store, remove and
     * getWfInstNodeOperByID would then throw a NullPointerException when they read its getters.
     */
    private WfInstNodeOperForm form = null;

    /**
     * The form is stored before the inherited setup calls run; a ConnectionDAOException from
     * getInstance or getLogInstance propagates, and no instance is returned.
     */
    public WfInstNodeOperDAO(WfInstNodeOperForm form) throws ConnectionDAOException {
        super();
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     *  创建WfInstNodeOper对象的 INSERT 语句的实现方法。
     */
    public synchronized void create() throws WfInstNodeOperDAOException, ConnectionDAOException {
        // getConnection is outside try, so if it throws, the finally block does not run. create is
        // synchronized on the instance, and the other methods are not.
        getConnection();
        try {
            log.info("WfInstNodeOperDAO.create().PrepareSQL = " + WfInstNodeOperSQLStatement.INSERT_WFINSTNODEOPER);
            stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.INSERT_WFINSTNODEOPER);
            // Parameters 1 to 3 take nodeoperid, wfnodeid and wfinstid in that order, so the
            // INSERT text has to list its placeholders in the same order.
            stmt.setString(1,form.getNodeoperid());
            stmt.setString(2,form.getWfnodeid());
            stmt.setString(3,form.getWfinstid());
            stmt.executeUpdate();

        } catch (SQLException se) {
            // The message carries the statement text, the form's toString and the driver message;
            // finally still closes the statement and the connection before the exception leaves.
            throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+WfInstNodeOperSQLStatement.INSERT_WFINSTNODEOPER+"]\n[异常分析] 当前SQL参数为:[\n"+ form.toString()+"]\n[异常分析] 异常信息为:"+ se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *  存储WfInstNodeOper对象的 UPDATE 语句的实现方法。
     */
    public void store() throws WfInstNodeOperDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("WfInstNodeOperDAO.store().PrepareSQL = " + WfInstNodeOperSQLStatement.UPDATE_WFINSTNODEOPER);
            stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.UPDATE_WFINSTNODEOPER);
            stmt.setString(1,form.getNodeoperid());
            stmt.setString(2,form.getWfnodeid());
            stmt.setString(3,form.getWfinstid());
            // Positions 4 to 6 repeat the keys bound at 1 to 3 from the same form, so both groups
            // of placeholders in the UPDATE text receive identical values.
            stmt.setString(4,form.getNodeoperid());
            stmt.setString(5,form.getWfnodeid());
            stmt.setString(6,form.getWfinstid());
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+WfInstNodeOperSQLStatement.UPDATE_WFINSTNODEOPER+"]\n[异常分析] 当前SQL参数为:[\n"+ form.toString()+"]\n[异常分析] 异常信息为:"+ se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *  删除WfInstNodeOper对象的所有与主键匹配的数据库中记录的 DELETE 语句实现方法，
     *  注意：如果匹配的记录不止一条，将全部删除这些记录。
     */
    public void remove() throws WfInstNodeOperDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("WfInstNodeOperDAO.remove().PrepareSQL = " + WfInstNodeOperSQLStatement.DELETE_WFINSTNODEOPER);
            stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.DELETE_WFINSTNODEOPER);
            // Binds the same three keys in the same order as create. The count returned by
            // executeUpdate is discarded, so removing a row that does not exist raises nothing.
            stmt.setString(1,form.getNodeoperid());
            stmt.setString(2,form.getWfnodeid());
            stmt.setString(3,form.getWfinstid());
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+WfInstNodeOperSQLStatement.DELETE_WFINSTNODEOPER+"]\n[异常分析] 当前SQL参数为:[\n"+ form.toString()+"]\n[异常分析] 异常信息为:"+ se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *  返回所有WfInstNodeOper对象的 SELECT 语句的实现方法，其结果集对应的对象将被封装到数组列表中。
     */
    public ArrayList getAllWfInstNodeOper() throws WfInstNodeOperDAOException, ConnectionDAOException {
        getConnection();
        // The list is created before try, so a query with no rows returns an empty list rather
        // than null.
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstNodeOperDAO.getAllWfInstNodeOper().PrepareSQL = " + WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER);
            stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER);
            result = stmt.executeQuery();
            while (result.next()) {
                // A fresh form is made for each row; the local name hides the field form, so the
                // constructor's form is left unchanged.
                WfInstNodeOperForm form = new WfInstNodeOperForm();
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setWfinstid(result.getString("wfinstid"));
                // Columns are read by label, and the username column goes into realName. A label
                // missing from the result makes getString throw a SQLException, which is wrapped
                // below.
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));

                al.add(form);
            }

        } catch (SQLException se) {
            throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.getAllWfInstNodeOper()时发生异常:\n[异常分析] 当前SQL语句为:["+WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER+"]\n[异常分析] 异常信息为:"+ se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     *  返回所有WfInstNodeOper对象的 SELECT 语句的实现方法，其结果集对应的对象将被封装到数组列表中，
     *  注意：该方法根据插入的主键来返回一个或多个结果集。
     */
    public ArrayList getWfInstNodeOperByID(String id) throws WfInstNodeOperDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstNodeOperDAO.getWfInstNodeOperByID().PrepareSQL = " + WfInstNodeOperSQLStatement.SELECT_WFINSTNODEOPER_BYID);
            stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.SELECT_WFINSTNODEOPER_BYID);
            // The id argument fills only the first parameter; the second and third come from
            // this.form. For example, id "op1" with a form holding wfnodeid "n1" and wfinstid "i1"
            // binds "op1", "n1", "i1".
            stmt.setString(1,id);
            stmt.setString(2,this.form.getWfnodeid());
            stmt.setString(3,this.form.getWfinstid());
            result = stmt.executeQuery();
            while (result.next()) {
                WfInstNodeOperForm form = new WfInstNodeOperForm();
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));

                al.add(form);
            }

        } catch (SQLException se) {
            // The message reports only id, not the two values bound from the form.
            throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.getWfInstNodeOperByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+WfInstNodeOperSQLStatement.SELECT_WFINSTNODEOPER_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+ se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     *  返回条件WfInstNodeOper对象的 SELECT 语句的实现方法，其结果集对应的对象将被封装到数组列表中。
     */
    public ArrayList getWfInstNodeOperByCond(String condition) throws WfInstNodeOperDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstNodeOperDAO.getWfInstNodeOperByCond().PrepareSQL = " + WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER+condition);
            // condition is appended directly to the select-all text, so the caller supplies any
            // leading space and keyword; an empty condition runs the same query as
            // getAllWfInstNodeOper.
            stmt = conn.prepareStatement(WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER+condition);
            result = stmt.executeQuery();
            while (result.next()) {
                WfInstNodeOperForm form = new WfInstNodeOperForm();
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));

                al.add(form);
            }

        } catch (SQLException se) {
            throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.getWfInstNodeOperByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+WfInstNodeOperSQLStatement.SELECT_ALL_WFINSTNODEOPER+condition+"]\n[异常分析] 异常信息为:"+ se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 用户自定义查询SQL语句执行方法
     */
    public ArrayList runQuerySql(String query) throws WfInstNodeOperDAOException,
            ConnectionDAOException {
      getConnection();
      ArrayList al = new ArrayList();
      try {
          log.info("WfInstNodeOperDAO.runQuerySql().PrepareSQL = " + query);
          // Any query works if its result has the five column labels read below; the form field
          // plays no part.
          stmt = conn.prepareStatement(query);
          result = stmt.executeQuery();
          while (result.next()) {
              WfInstNodeOperForm form = new WfInstNodeOperForm();
              form.setNodeoperid(result.getString("nodeoperid"));
              form.setWfnodeid(result.getString("wfnodeid"));
              form.setWfinstid(result.getString("wfinstid"));
              form.setRealName(result.getString("username"));
              form.setSortseq(result.getString("sortseq"));

              al.add(form);
          }
      } catch (SQLException se) {
          throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +query+"]\n[异常分析] 异常信息为:"+ se.toString());
      } finally {
          closeResultSet();
          closeStatement();
          closeConnection();
      }
      return al;
  }

  /**
   * 用户自定义更新SQL语句执行方法
   */
  public void runUpdateSql(String query) throws WfInstNodeOperDAOException,
          ConnectionDAOException {
    getConnection();
    try {
        log.info("WfInstNodeOperDAO.runUpdateSql().PrepareSQL = " + query);
        stmt = conn.prepareStatement(query);
        // The affected row count is dropped and nothing is returned, so a caller cannot tell how
        // many rows changed.
        stmt.executeUpdate();

    } catch (SQLException se) {
        throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +query+"]\n[异常分析] 异常信息为:"+ se.toString());
    } finally {
        closeStatement();
        closeConnection();
    }
  }

  /**
   * 自定义方法 simplexResult 用于查询返回结果为单行记录的SQL语句，
   * 返回该行各列的值。
   * @param query
   * @throws WfInstNodeOperDAOException
   * @return ArrayList
   */
  public ArrayList simplexResult(String query)
      throws WfInstNodeOperDAOException, ConnectionDAOException{
    getConnection();
    ArrayList al = new ArrayList();
    try {
        log.info("WfInstNodeOperDAO.simplexResult().PrepareSQL = " + query );
        stmt = conn.prepareStatement(query);
        result = stmt.executeQuery();
        // The column count comes from the prepared statement's metadata. With three columns, the
        // loop runs i = 0, 1, 2 and reads columns 1, 2 and 3.
        rsmd =  stmt.getMetaData();
        // Only the first row is read, and any further rows are ignored; with no row, the list
        // stays empty.
        if(result.next()){
           //Metadata的列序号从1开始
           for(int i=0;i<rsmd.getColumnCount();i++){
               // Every value is read with getString whatever its SQL type, and a SQL NULL adds
               // null to the list.
               al.add(result.getString(i+1));
           }
        }
    } catch (SQLException se) {
        throw new WfInstNodeOperDAOException("[异常分析] 当调用WfInstNodeOperDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +query+"]\n[异常分析] 异常信息为:"+ se.toString());
    } finally {
        closeStatement();
        closeConnection();
    }
    return al;
  }

}
