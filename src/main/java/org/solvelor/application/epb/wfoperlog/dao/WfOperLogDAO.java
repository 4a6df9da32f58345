/*
 * Reads and writes WfOperLog rows through JDBC, using a WfOperLogForm to carry values both ways.
 * create, store and remove bind values from the form given to the constructor. The query methods
 * build a new form per row, or return plain strings. Every method that runs SQL calls
 * getConnection first and closes its statement and connection in a finally block. It turns any
 * SQLException into a WfOperLogDAOException whose message holds the SQL text. All methods share
 * the inherited conn, stmt, result and rsmd fields, and only create is synchronized.
 */
package org.solvelor.application.epb.wfoperlog.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfOperLogDAO extends AbstractDAO {

    /**
     * Set once at construction. It supplies the bound values for create, store and remove, the
     * second key for getWfOperLogById, and the argument to getQuerySQL in runQuerySql.
     */
    private WfOperLogForm form = null;

    /**
     * Keeps the form and runs the two inherited setup calls before any statement is used. The form
     * is not checked here, so a null form is not rejected at construction.
     */
    public WfOperLogDAO(WfOperLogForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    public synchronized void create() throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("WfOperLogDAO.create().PrepareSQL = " +
                    WfOperLogSQLStatement.INSERT_WFOPERLOG);
            stmt = conn.prepareStatement(WfOperLogSQLStatement.INSERT_WFOPERLOG);
            // The six values are bound in this order: acnodeid, consume, nodeoperid, then the
            // accept, advice and commit times. The placeholders in INSERT_WFOPERLOG must follow
            // that order.
            stmt.setString(1, form.getAcnodeid());
            stmt.setString(2, form.getConsume());
            stmt.setString(3, form.getNodeoperid());
            stmt.setString(4, form.getTaskaccepttime());
            stmt.setString(5, form.getTaskadvicetime());
            stmt.setString(6, form.getTaskcommittime());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfOperLogSQLStatement.INSERT_WFOPERLOG + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on success and on failure, so the connection is released even when the wrapped
            // exception is thrown.
            closeStatement();
            closeConnection();
        }
    }

    public void store() throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("WfOperLogDAO.store().PrepareSQL = " + WfOperLogSQLStatement.UPDATE_WFOPERLOG);
            stmt = conn.prepareStatement(WfOperLogSQLStatement.UPDATE_WFOPERLOG);
            stmt.setString(1, form.getAcnodeid());
            stmt.setString(2, form.getConsume());
            stmt.setString(3, form.getNodeoperid());
            stmt.setString(4, form.getTaskaccepttime());
            stmt.setString(5, form.getTaskadvicetime());
            stmt.setString(6, form.getTaskcommittime());
            // Positions 7 and 8 get the same acnodeid and nodeoperid already bound first and
            // third, so the last two placeholders of UPDATE_WFOPERLOG receive the form's own key
            // pair.
            stmt.setString(7, form.getAcnodeid());
            stmt.setString(8, form.getNodeoperid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfOperLogSQLStatement.UPDATE_WFOPERLOG + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Builds a WHERE clause with one (acnodeid = ? AND nodeoperid = ?) group per id pair, joins
     * the groups with OR, and appends the clause to DELETE_WFOPERLOG.
     */
    public void remove() throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            // the form ids hold comma-separated lists of the key pairs
            String[] acnodeids = splitIds(form.getAcnodeid());
            String[] nodeoperids = splitIds(form.getNodeoperid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each acnodeid goes with the nodeoperid at the same place, and a single id with every other
            int pairs = Math.max(acnodeids.length, nodeoperids.length);
            // Example: acnodeid "a1, a2" with nodeoperid "n1" gives pairs 2 and the clause " WHERE
            // (acnodeid = ? AND nodeoperid = ?) OR (acnodeid = ? AND nodeoperid = ?)".
            for (int i = 0; i < pairs; i++) {
                condition.append(i == 0 ? " (" : " OR (").append("acnodeid = ? AND nodeoperid = ?)");
            }
            log.info("WfOperLogDAO.remove().PrepareSQL = " + WfOperLogSQLStatement.DELETE_WFOPERLOG + condition.toString());
            stmt = conn.prepareStatement(WfOperLogSQLStatement.DELETE_WFOPERLOG +
                    condition.toString());
            // Each pair uses two consecutive placeholders, so pair i binds positions 2i+1 and
            // 2i+2.
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                // Continuing the example, the four placeholders get a1, n1, a2, n1. When both
                // lists hold more than one id, their lengths must be equal, because index i is
                // read from each list up to the larger length.
                stmt.setString(index++, acnodeids[acnodeids.length == 1 ? 0 : i]);
                stmt.setString(index++, nodeoperids[nodeoperids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfOperLogSQLStatement.DELETE_WFOPERLOG + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Splits a comma-separated id list and trims each part. It never returns an empty array, so
     * remove always builds at least one pair.
     */
    private static String[] splitIds(String ids) {
        // A missing id becomes a one-element array holding null, which setString binds as SQL
        // NULL.
        if (ids == null) {
            return new String[] {null};
        }
        // String.split drops trailing empty parts: "a,b," gives [a, b], while "a,,b" keeps an
        // empty middle part. An empty string gives [""].
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        // Input made only of commas, such as ",,", splits into zero parts. It is replaced by a
        // single empty id, so the pair count stays at least one.
        return parts.length == 0 ? new String[] {""} : parts;
    }

    /**
     * Delegates to runQuerySql, so the select text also passes through getQuerySQL with this DAO's
     * form.
     */
    public ArrayList getAllWfOperLog() throws WfOperLogDAOException,
            ConnectionDAOException {
        return runQuerySql(WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG);
    }

    /**
     * The id argument fills the first placeholder, but the second comes from the constructor's
     * form. A DAO built for this lookup therefore needs a form whose nodeoperid is set.
     */
    public ArrayList getWfOperLogById(String id) throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfOperLogDAO.getWfOperLogById().PrepareSQL = " +
                    WfOperLogSQLStatement.SELECT_WFOPERLOG_BYID);
            stmt = conn.prepareStatement(WfOperLogSQLStatement.SELECT_WFOPERLOG_BYID);
            stmt.setString(1, id);
            stmt.setString(2, this.form.getNodeoperid());
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form hides the field inside the loop. Each row gets its own new form,
                // and the username column goes into realName.
                WfOperLogForm form = new WfOperLogForm();
                form.setAcnodeid(result.getString("acnodeid"));
                form.setConsume(result.getString("consume"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setTaskaccepttime(result.getString("taskaccepttime"));
                form.setTaskadvicetime(result.getString("taskadvicetime"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setRealName(result.getString("username"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.getWfOperLogByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfOperLogSQLStatement.SELECT_WFOPERLOG_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * The condition is joined straight after SELECT_ALL_WFOPERLOG with nothing between them, so it
     * must bring its own leading space and keywords. It then goes through runQuerySql like any
     * other query.
     */
    public ArrayList getWfOperLogByCond(String condition) throws
            WfOperLogDAOException, ConnectionDAOException {
        return runQuerySql(WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG +
                condition);
    }

    public ArrayList runQuerySql(String sql) throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // The statement runs exactly as getQuerySQL returns it, built from the given text and the
        // constructor's form. This call comes before the try block, so anything it throws bypasses
        // the SQLException handler.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("WfOperLogDAO.runQuerySql().PrepareSQL = " +
                    querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            // Rows map to forms with the same ten columns as getWfOperLogById. An empty result
            // gives an empty list, not null.
            while (result.next()) {
                WfOperLogForm form = new WfOperLogForm();
                form.setAcnodeid(result.getString("acnodeid"));
                form.setConsume(result.getString("consume"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setTaskaccepttime(result.getString("taskaccepttime"));
                form.setTaskadvicetime(result.getString("taskadvicetime"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                form.setWfinstid(result.getString("wfinstid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setRealName(result.getString("username"));                
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    querySQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Runs the given statement as is, with no bound parameters, and does not return the affected
     * row count.
     */
    public void runUpdateSql(String sql) throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("WfOperLogDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns the first column of the count query as text. With no rows the result stays "",
     * unlike getCount, whose default is "0".
     */
    public String getCountByCond(String condition) throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        String count = "";
        try {
            log.info("WfOperLogDAO.getCountByCond().PrepareSQL = " +
                    WfOperLogSQLStatement.COUNT_ALL_WFOPERLOG +
                    condition);
            stmt = conn.prepareStatement(WfOperLogSQLStatement.COUNT_ALL_WFOPERLOG +
                    condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // The column is looked up by the name the metadata reports for column 1. If
                // several rows come back, the last one wins.
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.getCountByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfOperLogSQLStatement.COUNT_ALL_WFOPERLOG +
                    condition + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * Takes its statement from the inherited getCountSQL rather than from an argument.
     */
    public String getCount() throws WfOperLogDAOException,
            ConnectionDAOException {
        getConnection();
        String count = "0";
        String countSQL = getCountSQL();
        // This early exit lies outside the try, so the connection opened above is closed here
        // explicitly before "0" is returned.
        if (countSQL == null || countSQL.equals("")) {
            closeConnection();
            return count;
        }
        try {
            log.info("WfOperLogDAO.getCount().PrepareSQL = " + countSQL);
            stmt = conn.prepareStatement(countSQL);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.getCount()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    countSQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * Flattens the whole result into one list of strings, row by row: two rows of three columns
     * give six entries, the first three from row one. Row boundaries are lost, so callers must
     * know the column count.
     */
    public ArrayList simplexResult(String sql) throws
            WfOperLogDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfOperLogDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // JDBC columns are numbered from 1, hence i + 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Keeps row boundaries: each row becomes a String[] of columnCount entries, in column order.
     */
    public ArrayList multiResult(String sql) throws
            WfOperLogDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfOperLogDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // Read once before the loop, since every row has the same width.
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.multiResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Calls a stored procedure with the in values first and outParamsLength VARCHAR out values
     * after them, and returns the out values as strings. inParams must not be null, and
     * outParamsLength must not be negative.
     */
    public String[] callProcedure(String procedureName,
                                  String[] inParams,
                                  int outParamsLength) throws WfOperLogDAOException,
            ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // one placeholder per in and out parameter: "(?,?,...)"
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
            // Example: two in values and one out value give "call p(?,?,?)". With no parameters at
            // all the loop does not run and no parentheses are added, leaving "call p".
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
            // Unlike the other methods, this one calls getConnection inside the try block.
            getConnection();
            log.info("WfOperLogDAO.callProcedure().PrepareCall = " +
                    prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Out parameters follow the in parameters, so out value i sits at position
                // inParams.length + i + 1. With two in values, the first out value is at position
                // 3.
                cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // A null out value is returned as "", so after a successful call the array holds
                // no null entries.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null)
                        ? "" : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            throw new WfOperLogDAOException(
                    "[异常分析] 当调用WfOperLogDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    prepareName.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
