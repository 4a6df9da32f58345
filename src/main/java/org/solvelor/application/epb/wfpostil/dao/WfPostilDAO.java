/*
 * Stores and reads workflow postil records through SQL held in WfPostilSQLStatement constants,
 * turning each result row into a WfPostilForm that also carries wfcode, wfname and wfcomm. The
 * form given to the constructor supplies the values for create, store and remove and three of the
 * four keys in getWfPostilById. It is also passed to the inherited getQuerySQL in runQuerySql.
 * Each SQL method opens a connection through getConnection, uses the inherited statement fields
 * and closes the statement and connection in a finally block. Each SQLException is rethrown as
 * WfPostilDAOException carrying the SQL text, while ConnectionDAOException passes through.
 */
package org.solvelor.application.epb.wfpostil.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>描述：工作流任务处理批注DAO类 </p>
 */

public class WfPostilDAO extends AbstractDAO {
    /**
     * Getters are read at call time, so the caller sets values on this same object before calling
     * create, store or remove.
     */
    private WfPostilForm form = null;

    public WfPostilDAO(WfPostilForm form) throws ConnectionDAOException {
        this.form = form;
        // Only these two inherited calls can raise the declared ConnectionDAOException, so a
        // connection problem can already surface at construction.
        getInstance();
        getLogInstance();
    }

    /**
     * 创建一个POL
     */
    public synchronized void create() throws WfPostilDAOException,
            ConnectionDAOException {
        // getConnection sits before the try, so a failure here skips the finally block.
        getConnection();
        try {
            log.info(
                    "WfPostilDAO.create().PrepareSQL = " +
                    WfPostilSQLStatement.INSERT_WFPOSTIL);
            // INSERT_WFPOSTIL must hold eight placeholders in the order bound below, from acnodeid
            // at 1 to wfnodeid at 8.
            stmt = conn.prepareStatement(WfPostilSQLStatement.INSERT_WFPOSTIL);
            stmt.setString(1, form.getAcnodeid());
            stmt.setString(2, form.getDataid());
            stmt.setString(3, form.getNodeopercodeid());
            stmt.setString(4, form.getNodeoperid());
            stmt.setString(5, form.getPostil());
            stmt.setString(6, form.getWfid());
            stmt.setString(7, form.getWfinstid());
            stmt.setString(8, form.getWfnodeid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.insert()时" +
                                           "发生异常:\n[异常分析] 当前SQL语句为:[" +
                                           WfPostilSQLStatement.INSERT_WFPOSTIL +
                                           "]\n[异常分析] 当前SQL参数为:[\n" +
                                           form.toString() + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 更新一个POL
     */
    public void store() throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info(
                    "WfPostilDAO.store().PrepareSQL = " +
                    WfPostilSQLStatement.UPDATE_WFPOSTIL);
            // Positions 9 to 12 repeat the acnodeid, dataid, nodeoperid and wfinstid getters bound
            // at 1, 2, 4 and 7, so within one call old and new key values are always identical.
            stmt = conn.prepareStatement(WfPostilSQLStatement.UPDATE_WFPOSTIL);
            stmt.setString(1, form.getAcnodeid());
            stmt.setString(2, form.getDataid());
            stmt.setString(3, form.getNodeopercodeid());
            stmt.setString(4, form.getNodeoperid());
            stmt.setString(5, form.getPostil());
            stmt.setString(6, form.getWfid());
            stmt.setString(7, form.getWfinstid());
            stmt.setString(8, form.getWfnodeid());
            stmt.setString(9, form.getAcnodeid());
            stmt.setString(10, form.getDataid());
            stmt.setString(11, form.getNodeoperid());
            stmt.setString(12, form.getWfinstid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.store()时" +
                                           "发生异常:\n[异常分析] 当前SQL语句为:[" +
                                           WfPostilSQLStatement.UPDATE_WFPOSTIL +
                                           "]\n[异常分析] 当前SQL参数为:[\n" +
                                           form.toString() + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 删除一个POL
     */
    public void remove() throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            // Each key field may list several comma-separated values, so one call can delete
            // several rows; a null field gives a one-element array holding null.
            String[] acnodeids = splitInList(form.getAcnodeid());
            String[] dataids = splitInList(form.getDataid());
            String[] nodeoperids = splitInList(form.getNodeoperid());
            String[] wfinstids = splitInList(form.getWfinstid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each acnodeid goes with the dataid, nodeoperid and wfinstid at the same place, and a single id with every other
            int rows = Math.max(Math.max(acnodeids.length, dataids.length),
                                Math.max(nodeoperids.length, wfinstids.length));
            // One parenthesised group per row, joined by OR: acnodeid "'a','b'" with single values
            // elsewhere gives two groups and eight placeholders.
            for (int i = 0; i < rows; i++) {
                condition.append(i == 0 ? " (" : " OR (").append(
                        "acnodeid = ? AND dataid = ? AND nodeoperid = ? AND wfinstid = ?)");
            }
            log.info(
                    "WfPostilDAO.remove().PrepareSQL = " +
                    WfPostilSQLStatement.DELETE_WFPOSTIL +
                    condition.
                    toString());
            // The built condition starts with " WHERE", so DELETE_WFPOSTIL must end where a WHERE
            // clause can follow.
            stmt = conn.prepareStatement(WfPostilSQLStatement.DELETE_WFPOSTIL +
                                         condition.toString());
            int index = 1;
            // Four bindings per row in placeholder order; in the example, positions 1 to 8 receive
            // a, d, n, w, b, d, n, w.
            for (int i = 0; i < rows; i++) {
                // A one-value array is reused for every row. Any other array must have exactly
                // rows entries: a shorter one throws ArrayIndexOutOfBoundsException, which this
                // catch does not handle. A null binds as NULL, and an equality with NULL is never
                // true in SQL, so such a group deletes nothing.
                stmt.setString(index++, acnodeids[acnodeids.length == 1 ? 0 : i]);
                stmt.setString(index++, dataids[dataids.length == 1 ? 0 : i]);
                stmt.setString(index++, nodeoperids[nodeoperids.length == 1 ? 0 : i]);
                stmt.setString(index++, wfinstids[wfinstids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The reported statement is the bare DELETE_WFPOSTIL text; the built condition appears
            // only in the earlier log line.
            throw new WfPostilDAOException("[异常分析] 当调用WfPostilDAO.remove()时" +
                                           "发生异常:\n[异常分析] 当前SQL语句为:[" +
                                           WfPostilSQLStatement.
                                           DELETE_WFPOSTIL +
                                           "]\n[异常分析] 当前SQL参数为:[\n" +
                                           form.toString() + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 将逗号分隔的值列表拆分为单个值(可带单引号)
     */
    private static String[] splitInList(String value) {
        // Splits on every comma before looking at quotes, so "'x,y'" becomes "'x" and "y'".
        // String.split drops trailing empty parts: "a," yields just "a", "" yields one empty
        // value, and "," yields an empty array. Unlike the character parser in
        // WfOperStatLogHisDAO, spaces between letters are kept, so "a b" stays "a b".
        String[] items = value == null ? new String[] {null} : value.split(",");
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (item != null) {
                item = item.trim();
                // Quotes are stripped only when both ends carry one and the item is at least two
                // characters. " 'it''s' " trims to "'it''s'", then becomes "it's" once the doubled
                // quote is reduced.
                if (item.length() >= 2 && item.startsWith("'") &&
                    item.endsWith("'")) {
                    item = item.substring(1, item.length() - 1).replaceAll("''", "'");
                }
            }
            items[i] = item;
        }
        return items;
    }

    /**
     * 取得所有POL（全表）
     */
    public ArrayList getAllWfPostil() throws WfPostilDAOException,
            ConnectionDAOException {
        // Passes the full select with no condition to runQuerySql, which still applies getQuerySQL
        // with the form.
        return runQuerySql(WfPostilSQLStatement.SELECT_ALL_WFPOSTIL);
    }

    /**
     * 根据主键取得POL
     *
     * @param id
     * @return ArrayList
     * @throws WfPostilDAOException
     */
    public ArrayList getWfPostilById(String id) throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info(
                    "WfPostilDAO.getWfPostilById().PrepareSQL = " +
                    WfPostilSQLStatement.
                    SELECT_WFPOSTIL_BYID);
            stmt = conn.prepareStatement(WfPostilSQLStatement.SELECT_WFPOSTIL_BYID);
            // Only the first key comes from id; dataid, nodeoperid and wfinstid come from the
            // DAO's form and must be set before the call.
            stmt.setString(1, id);
            stmt.setString(2, this.form.getDataid());
            stmt.setString(3, this.form.getNodeoperid());
            stmt.setString(4, this.form.getWfinstid());
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, so each row fills a fresh object. Column
                // username is stored as realName, and wfcode, wfname and wfcomm must also be
                // selected.
                WfPostilForm form = new WfPostilForm();
                form.setAcnodeid(result.getString("acnodeid"));
                form.setDataid(result.getString("dataid"));
                form.setNodeopercodeid(result.getString("nodeopercodeid"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setPostil(result.getString("postil"));
                form.setWfid(result.getString("wfid"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                form.setWfcomm(result.getString("wfcomm"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Only id is recorded; the three key values read from the form are not.
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.getWfPostilByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    WfPostilSQLStatement.SELECT_WFPOSTIL_BYID +
                    "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        // No match gives an empty list, not null.
        return al;
    }

    /**
     * 根据条件取得POL
     *
     * @param condition WHERE子句
     * @return ArrayList
     * @throws WfPostilDAOException
     */
    public ArrayList getWfPostilByCond(String condition) throws
            WfPostilDAOException, ConnectionDAOException {
        // condition is appended directly, so it must begin with a space, as in " WHERE wfinstid =
        // 'x'"; an empty string selects everything.
        return runQuerySql(WfPostilSQLStatement.SELECT_ALL_WFPOSTIL +
                                   condition);
    }

    /**
     * 执行SELECT语句
     *
     * @param sql SELECT语句
     * @return ArrayList
     * @throws WfPostilDAOException
     */
    public ArrayList runQuerySql(String sql) throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // The SQL run, logged and reported is what getQuerySQL builds from sql and the form, not
        // sql as passed.
        String querySQL = this.getQuerySQL(sql, this.form);
        try {
            log.info("WfPostilDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                WfPostilForm form = new WfPostilForm();
                // Columns are read by name, so a query given to runQuerySql must return all
                // fourteen; a missing one makes getString throw SQLException.
                form.setAcnodeid(result.getString("acnodeid"));
                form.setDataid(result.getString("dataid"));
                form.setNodeopercodeid(result.getString("nodeopercodeid"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setPostil(result.getString("postil"));
                form.setWfid(result.getString("wfid"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                form.setWfcomm(result.getString("wfcomm"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行INSERT,UPDATE,DELETE语句
     *
     * @param sql SQL语句
     * @throws WfPostilDAOException
     */
    public void runUpdateSql(String sql) throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("WfPostilDAO.runUpdateSql().PrepareSQL = " + sql);
            // Runs the text as given with no bound parameters; values must already be written as
            // SQL.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 执行SELECT多条件查询并且返回一个字符串（只针对返回结果只有一条且只有一个字段）
     *
     * @param condition
     * @return String
     * @throws WfPostilDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String condition) throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        String count = "";
        try {
            log.info(
                    "WfPostilDAO.getCountByCond().PrepareSQL = " +
                    WfPostilSQLStatement.COUNT_ALL_WFPOSTIL +
                    condition);
            // Same spacing rule as getWfPostilByCond: the condition must start with a space, and
            // an empty string counts everything.
            stmt = conn.prepareStatement(WfPostilSQLStatement.COUNT_ALL_WFPOSTIL +
                                         condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Read by the column's metadata name; the last row wins, and with no row the
                // result stays "".
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    WfPostilSQLStatement.COUNT_ALL_WFPOSTIL + condition + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * 取得结果集的数量
     *
     * @return String
     * @throws WfPostilDAOException
     * @throws ConnectionDAOException
     */
    public String getCount() throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        // Returned unchanged when getCountSQL yields null or an empty string, in which case no
        // statement is prepared.
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("WfPostilDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new WfPostilDAOException(
                        "[异常分析] 当调用WfPostilDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" +
                        countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // The connection opened above is still released when there is nothing to run.
            closeConnection();
        }
        return count;
    }

    /**
     * 执行sql语句（只针对返回结果只有一条且只有一个字段）
     *
     * @param sql
     * @return ArrayList
     * @throws WfPostilDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfPostilDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Despite the single-value wording above, every column of every row is appended: 2
                // rows of 3 columns give 6 strings, row by row.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行sql语句2维数组
     *
     * @param sql
     * @return ArrayList
     * @throws WfPostilDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList multiResult(String sql) throws WfPostilDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfPostilDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            String[] bean;
            while (result.next()) {
                // A fresh array per row, sized by the column count read once before the loop; 3
                // rows of 2 columns give 3 arrays of length 2.
                bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行Procedure
     *
     * @param procedureName
     * @param inParams
     * @param outParamsLength
     * @return String[]
     * @throws WfPostilDAOException
     * @throws ConnectionDAOException
     */
    public String[] callProcedure(String procedureName, String[] inParams,
                                  int outParamsLength) throws
            WfPostilDAOException,
            ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        // 拼出 "call 过程名(?,?,...)"，输入参数在前，输出参数在后
        prepareName.append("call ");
        prepareName.append(procedureName);
        // With 2 inputs and 1 output the text is "call p(?,?,?)"; with no parameters it stays
        // "call p" with no parentheses. A null inParams throws NullPointerException before any
        // connection is opened.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
            if (i == 0) {
                prepareName.append("(");
            }
            prepareName.append("?");
            if (i == inParams.length + outParamsLength - 1) {
                prepareName.append(")");
            } else {
                prepareName.append(",");
            }
        }
        try {
            // getConnection is inside the try here, so the finally block runs even if it fails,
            // while the ConnectionDAOException still propagates.
            getConnection();
            log.info("WfPostilDAO.callProcedure().PrepareCall = " +
                     prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs take the positions after the inputs; with 2 inputs the first output is
                // position 3, each registered as VARCHAR.
                cStmt.registerOutParameter(inParams.length + i + 1,
                                           java.sql.Types.VARCHAR);
            }
            cStmt.execute();

            for (int i = 0; i < outParamsLength; i++) {
                // A null output becomes "", so a successful call returns no null entries.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ?
                               "" : cStmt.getString(inParams.length + i + 1);
            }

        } catch (SQLException se) {
            throw new WfPostilDAOException(
                    "[异常分析] 当调用WfPostilDAO.callProcedure(String procedureName," +
                    "String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" +
                    prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }

}
