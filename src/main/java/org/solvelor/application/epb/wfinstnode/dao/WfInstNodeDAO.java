/*
 * Manages workflow-instance node rows through JDBC, addressed by the pair wfinstid and wfnodeid. A
 * WfInstNodeForm held from construction supplies the values for insert, update and delete, and the
 * node id for the by-id lookup. Each database method opens a connection, prepares the inherited
 * stmt or cStmt, runs it and closes statement and connection in a finally block. Row queries map
 * each result row into a new WfInstNodeForm with ten columns, while simplexResult and multiResult
 * return raw strings for any SQL. SQLExceptions are rethrown as WfInstNodeDAOException with the
 * SQL text and, where available, the form or id.
 */
package org.solvelor.application.epb.wfinstnode.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * <p>Title: 工作流实例节点管理数据库操作层</p>
 */

public class WfInstNodeDAO extends AbstractDAO {

    /**
     * Supplies the values for create, store and remove, the wfnodeid for getWfInstNodeById, and
     * the form passed to getQuerySQL; only the constructor assigns it.
     */
    private WfInstNodeForm form = null;

    /**
     * Stores the form, then calls the inherited getInstance and getLogInstance before any database
     * method runs; each method logs its SQL through the inherited log field.
     */
    public WfInstNodeDAO(WfInstNodeForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     *
     * 功能:实现执行数据库生成操作功能
     *
     */
    public synchronized void create() throws WfInstNodeDAOException,ConnectionDAOException {
        // The connection is opened outside the try, so a failure here skips the finally block and
        // leaves nothing to close.
        getConnection();
        try {
            log.info("WfInstNodeDAO.create().PrepareSQL = " + WfInstNodeSQLStatement.INSERT_WFINSTNODE);
            stmt = conn.prepareStatement(WfInstNodeSQLStatement.INSERT_WFINSTNODE);
            // Binds five values in the order jumpmark, routermark, sortseq, wfinstid, wfnodeid;
            // INSERT_WFINSTNODE must list its placeholders in that order.
            stmt.setString(1, form.getJumpmark());
            stmt.setString(2, form.getRoutermark());
            stmt.setString(3, form.getSortseq());
            stmt.setString(4, form.getWfinstid());
            stmt.setString(5, form.getWfnodeid());
            // The statement is synchronized on the DAO instance through the method modifier,
            // unlike store and remove.
            stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new WfInstNodeDAOException(
                    "[异常分析] 当调用WfInstNodeDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    WfInstNodeSQLStatement.INSERT_WFINSTNODE + "]\n[异常分析] 当前SQL参数为:[\n" +
                    form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *
     * 功能:实现执行数据库更新操作功能
     *
     */
    public void store() throws WfInstNodeDAOException,ConnectionDAOException {
        getConnection();
        try {
            log.info("WfInstNodeDAO.store().PrepareSQL = " + WfInstNodeSQLStatement.UPDATE_WFINSTNODE);
            stmt = conn.prepareStatement(WfInstNodeSQLStatement.UPDATE_WFINSTNODE);
            // Positions 1 to 5 carry the form's values, including wfinstid and wfnodeid. Positions
            // 6 and 7 bind that same wfinstid and wfnodeid a second time, so UPDATE_WFINSTNODE
            // must take seven placeholders with the key pair last.
            stmt.setString(1, form.getJumpmark());
            stmt.setString(2, form.getRoutermark());
            stmt.setString(3, form.getSortseq());
            stmt.setString(4, form.getWfinstid());
            stmt.setString(5, form.getWfnodeid());
            stmt.setString(6, form.getWfinstid());
            stmt.setString(7, form.getWfnodeid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                    "[异常分析] 当调用WfInstNodeDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    WfInstNodeSQLStatement.UPDATE_WFINSTNODE + "]\n[异常分析] 当前SQL参数为:[\n" +
                    form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *
     * 功能:实现执行数据库删除操作功能
     *
     */
    public void remove() throws WfInstNodeDAOException,ConnectionDAOException {
        getConnection();
        try {
            // Both key strings go through the same splitting, so position i of one list pairs with
            // position i of the other.
            String[] wfinstids = splitIds(form.getWfinstid());
            String[] wfnodeids = splitIds(form.getWfnodeid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            //联合主键
            // each wfinstid goes with the wfnodeid at the same place, and a single id with every other
            int pairs = Math.max(wfinstids.length, wfnodeids.length);
            // wfinstid "7" and wfnodeid "a,b" give two groups: " WHERE (wfinstid = ? AND wfnodeid
            // = ?) OR (wfinstid = ? AND wfnodeid = ?)", bound as 7, a, 7, b.
            for (int i = 0; i < pairs; i++) {
                condition.append(i == 0 ? " (" : " OR (").append("wfinstid = ? AND wfnodeid = ?)");
            }
            log.info("WfInstNodeDAO.remove().PrepareSQL = " + WfInstNodeSQLStatement.DELETE_WFINSTNODE + condition.toString());
            stmt = conn.prepareStatement(WfInstNodeSQLStatement.DELETE_WFINSTNODE + condition.toString());
            // index runs across both columns, so each group takes two consecutive parameters; a
            // list of length 1 reuses its only element for every group.
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                stmt.setString(index++, wfinstids[wfinstids.length == 1 ? 0 : i]);
                stmt.setString(index++, wfnodeids[wfnodeids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                    "[异常分析] 当调用WfInstNodeDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    WfInstNodeSQLStatement.DELETE_WFINSTNODE + "]\n[异常分析] 当前SQL参数为:[\n" +
                    form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }


    /**
     * Splits on commas and keeps empty pieces, because the -1 limit also keeps trailing ones:
     * "a,," gives [a, "", ""]. Each piece is trimmed and loses one pair of surrounding quotes,
     * with doubled quotes turned back into one. Keeping empties preserves positions so the two key
     * lists in remove still line up.
     */
    private static String[] splitIds(String ids) {
        // A null id string becomes a one-element array holding null. remove then builds one group
        // and binds SQL NULL, and an equality test against NULL matches no row.
        if (ids == null) {
            return new String[] {null};
        }
        String[] parts = ids.split(",", -1);
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // The >= 2 test leaves a lone ' unchanged, while '' becomes an empty id.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     *
     * 功能:实现执行数据库查询所有操作功能
     *
     */
    public ArrayList getAllWfInstNode() throws WfInstNodeDAOException,ConnectionDAOException {
      // Goes through runQuerySql, so the held form also shapes this query via getQuerySQL.
      return runQuerySql(WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE);
    }


    /**
     *
     * 功能:实现执行数据库主键查询操作功能
     *
     * @param    id    主键条件字段值
     * @return 返回主键对应对象
     */
    public ArrayList getWfInstNodeById(String id) throws WfInstNodeDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {

          log.info("WfInstNodeDAO.getWfInstNodeById().PrepareSQL = " + WfInstNodeSQLStatement.SELECT_WFINSTNODE_BYID);
          stmt = conn.prepareStatement(WfInstNodeSQLStatement.SELECT_WFINSTNODE_BYID);
          // The first parameter is the argument as wfinstid; the second comes from the held form's
          // wfnodeid, not from a parameter, so the form decides which node of the instance is
          // read.
          stmt.setString(1, id);
          stmt.setString(2, this.form.getWfnodeid());
          result = stmt.executeQuery();
          while (result.next()) {
            // This local form shadows the field; the field was already read for the bound wfnodeid
            // above.
            WfInstNodeForm form = new WfInstNodeForm();
            form.setJumpmark(result.getString("jumpmark"));
            form.setRoutermark(result.getString("routermark"));
            form.setSortseq(result.getString("sortseq"));
            form.setWfinstid(result.getString("wfinstid"));
            form.setWfnodeid(result.getString("wfnodeid"));
            // endnodemarkValue, wfnodename, appdatastateId, multiopernexusId and nodeopercatgoryid
            // are not written by create or store, yet the query must return columns with these
            // names, or getString throws and the call fails.
            form.setEndnodemarkValue(result.getString("endnodemarkValue"));
            form.setWfnodename(result.getString("wfnodename"));
            form.setAppdatastateId(result.getString("appdatastateId"));
            form.setMultiopernexusId(result.getString("multiopernexusId"));
            form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
            al.add(form);
          }
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.getWfInstNodeByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" +
               WfInstNodeSQLStatement.SELECT_WFINSTNODE_BYID + "]\n[异常分析] 当前SQL参数为:[" +
               id + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     *
     * 功能:实现执行数据库条件查询操作功能
     *
     * @param    condition    查询条件SQL语句
     * @return 返回符合条件对象
     */
    public ArrayList getWfInstNodeByCond(String condition) throws WfInstNodeDAOException,ConnectionDAOException {
      // Appends condition directly to SELECT_ALL_WFINSTNODE, so it must continue that statement,
      // for example as a complete WHERE clause.
      return runQuerySql(WfInstNodeSQLStatement.SELECT_ALL_WFINSTNODE + condition);
    }

    /**
     *
     * 功能:实现SQL传递执行数据库查询操作功能
     *
     * @param    sql     查询语句
     * @return 返回sql对应对象
     */
    public ArrayList runQuerySql(String sql) throws WfInstNodeDAOException,ConnectionDAOException {
        // Passes sql and the held form through the inherited getQuerySQL, then logs, prepares and
        // reports that rewritten text. Each row becomes a WfInstNodeForm with the same ten columns
        // as getWfInstNodeById.
        getConnection();
        ArrayList al = new ArrayList();
        String querySQL = this.getQuerySQL(sql,this.form);
        try {
            log.info("WfInstNodeDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
              WfInstNodeForm form = new WfInstNodeForm();
              form.setJumpmark(result.getString("jumpmark"));
              form.setRoutermark(result.getString("routermark"));
              form.setSortseq(result.getString("sortseq"));
              form.setWfinstid(result.getString("wfinstid"));
              form.setWfnodeid(result.getString("wfnodeid"));
              form.setEndnodemarkValue(result.getString("endnodemarkValue"));
              form.setWfnodename(result.getString("wfnodename"));
              form.setAppdatastateId(result.getString("appdatastateId"));
              form.setMultiopernexusId(result.getString("multiopernexusId"));
              form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
              al.add(form);
            }
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
               querySQL + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }


    /**
     *
     * 功能:实现SQL传递执行数据库更新操作功能
     *
     * @param    sql     更新语句
     */
    public void runUpdateSql(String sql) throws WfInstNodeDAOException,ConnectionDAOException {
        getConnection();
        try {
            log.info("WfInstNodeDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // No parameters are bound, and the affected-row count is discarded.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }


    /**
     *
     * 功能:实现执行数据库条件数据统计功能
     *
     */
    public String getCountByCond(String condition) throws WfInstNodeDAOException,ConnectionDAOException {
        // Returns the first column of the last row read, looked up by its metadata name, or an
        // empty string when the query returns no rows.
        getConnection();
        String count = "";
        try {
            log.info("WfInstNodeDAO.getCountByCond().PrepareSQL = " + WfInstNodeSQLStatement.COUNT_ALL_WFINSTNODE + condition);
            stmt = conn.prepareStatement(WfInstNodeSQLStatement.COUNT_ALL_WFINSTNODE + condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
              count = result.getString(rsmd.getColumnName(1));
            }

        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                WfInstNodeSQLStatement.COUNT_ALL_WFINSTNODE + condition + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     *
     * 功能:实现执行数据库所有数据统计功能
     *
     */
    public String getCount() throws WfInstNodeDAOException,ConnectionDAOException {
      getConnection();
      String count = "0";
      // When getCountSQL yields null or empty, no query runs: the else branch closes the
      // connection and "0" is returned.
      String countSQL = this.getCountSQL();
      if(countSQL != null && !countSQL.equals("")) {
        try {
          log.info("WfInstNodeDAO.getCount().PrepareSQL = " + countSQL);
          stmt = conn.prepareStatement(countSQL);
          result = stmt.executeQuery();
          rsmd = stmt.getMetaData();
          while (result.next()) {
            count = result.getString(rsmd.getColumnName(1));
          }

        }
        catch (SQLException se) {
          throw new WfInstNodeDAOException(
              "[异常分析] 当调用WfInstNodeDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" +
              countSQL + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
          closeStatement();
          closeConnection();
        }
      } else {
        closeConnection();
      }
      return count;
    }


    /**
     *
     * 功能:实现单一方式查询
     *
     */
    public ArrayList simplexResult(String sql) throws WfInstNodeDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstNodeDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Flattens every row into one list: rows (1,x) and (2,y) give [1, x, 2, y].
                for(int i=0;i<rsmd.getColumnCount();i++) {
                  al.add(result.getString(i+1));
                }
            }
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
               sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     *
     * 功能:实现多方式查询
     *
     */
    public ArrayList multiResult(String sql) throws WfInstNodeDAOException,ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstNodeDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // The column count is read once; each row becomes a String[] of that length, with JDBC
            // columns 1..n filling slots 0..n-1.
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for(int i=0;i<columnCount;i++) {
                  bean[i] = result.getString(i+1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
               sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }


    /**
     *
     * 功能:实现执行数据库存储过程操作
     *
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfInstNodeDAOException,ConnectionDAOException {
        // Sized up front; a negative outParamsLength throws before any connection is opened.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // With one input and two outputs, the text becomes "call name(?,?,?)"; with no parameters,
        // the loop never runs and it stays "call name" without parentheses.
        for(int i=0;i<inParams.length + outParamsLength;i++){
          if(i == 0){
            prepareName.append("(");
          }
          prepareName.append("?");
          if(i == (inParams.length + outParamsLength - 1)){
            prepareName.append(")");
          }
          else {
            prepareName.append(",");
          }
        }
        try {
            // Inside the try, so the finally block closes the callable statement and connection
            // even if opening the connection throws.
            getConnection();
            log.info("WfInstNodeDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i=0;i<inParams.length;i++){
              cStmt.setString((i+1), inParams[i]);
            }
            for(int i=0;i<outParamsLength;i++){
              // Outputs follow the inputs: with one input, the two VARCHAR outputs are registered
              // at positions 2 and 3.
              cStmt.registerOutParameter((inParams.length + i + 1), Types.VARCHAR);
            }
            cStmt.execute();
            for(int i=0;i<outParamsLength;i++){
              // A null output becomes an empty string, so once execute succeeds the returned array
              // holds no null.
              outParams[i] = (cStmt.getString((inParams.length + i + 1)) == null) ? "" : cStmt.getString((inParams.length + i + 1));
            }
        } catch (SQLException se) {
            throw new WfInstNodeDAOException(
                "[异常分析] 当调用WfInstNodeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" +
               prepareName.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }

}
