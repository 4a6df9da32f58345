/*
 * Reads and changes rows of a log table through plain JDBC on top of the inherited AbstractDAO.
 * create, store and remove write to wf_appdata_operstat_instlog, while the lookup, query and count
 * methods read the view v_wf_appdata_operstat_instlog, which also supplies taskcommittime,
 * wfnodename and username. create, store, remove and getWfDataOperStatLogById bind values from the
 * form given to the constructor; the other methods run SQL that callers pass in or that the method
 * builds. Each method opens a connection itself or through runQuerySql, uses the inherited
 * statement and result fields, closes the connection before returning, and rethrows SQLException
 * as WfDataOperStatLogDAOException with the SQL text.
 */
package org.solvelor.application.epb.wfdataoperstatlog.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDataOperStatLogDAO extends AbstractDAO {

    /**
     * Holds the values that create, store, remove and getWfDataOperStatLogById bind, and the form
     * that runQuerySql passes to getQuerySQL; only the constructor sets it.
     */
    private WfDataOperStatLogForm form = null;

    /**
     * Keeps the form for later binding, then runs the inherited getInstance and getLogInstance
     * setup.
     */
    public WfDataOperStatLogDAO(WfDataOperStatLogForm form)
            throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * The connection is opened before the try, so a ConnectionDAOException from getConnection
     * leaves the method without reaching the finally block.
     */
    public synchronized void create() throws WfDataOperStatLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log
                    .info("WfDataOperStatLogDAO.create().PrepareSQL = INSERT INTO wf_appdata_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)");
            stmt = conn
                    .prepareStatement("INSERT INTO wf_appdata_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)");
            // Positions 1 to 8 follow the column list of the INSERT text: acnodeid, dataid,
            // nodeopercodeid, nodeoperid, postil, wfid, wfinstid and wfnodeid.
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
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.insert()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[INSERT INTO wf_appdata_operstat_instlog (acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)]\n"
                            + "[异常分析] 当前SQL参数为:[\n" + form.toString()
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }


    public void store() throws WfDataOperStatLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log
                    .info("WfDataOperStatLogDAO.store().PrepareSQL = UPDATE wf_appdata_operstat_instlog SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
            stmt = conn
                    .prepareStatement("UPDATE wf_appdata_operstat_instlog SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
            // Positions 1 to 8 fill the SET list in the same order as create.
            stmt.setString(1, form.getAcnodeid());
            stmt.setString(2, form.getDataid());
            stmt.setString(3, form.getNodeopercodeid());
            stmt.setString(4, form.getNodeoperid());
            stmt.setString(5, form.getPostil());
            stmt.setString(6, form.getWfid());
            stmt.setString(7, form.getWfinstid());
            stmt.setString(8, form.getWfnodeid());
            // Positions 9 to 12 match the row on acnodeid, dataid, nodeoperid and wfinstid. Since
            // these are the same values written to those columns, the update can change
            // nodeopercodeid, postil, wfid and wfnodeid but cannot move a row to other keys.
            stmt.setString(9, form.getAcnodeid());
            stmt.setString(10, form.getDataid());
            stmt.setString(11, form.getNodeoperid());
            stmt.setString(12, form.getWfinstid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.store()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[UPDATE wf_appdata_operstat_instlog SET acnodeid = ? ,dataid = ? ,nodeopercodeid = ? ,nodeoperid = ? ,postil = ? ,wfid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ]\n"
                            + "[异常分析] 当前SQL参数为:[\n" + form.toString()
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Builds one OR group per position instead of an IN list per column. Example: acnodeid "a,b",
     * dataid "d", nodeoperid "n" and wfinstid "w1,w2" give WHERE (acnodeid = ? AND dataid = ? AND
     * nodeoperid = ? AND wfinstid = ?) OR (...) bound to (a, d, n, w1) and (b, d, n, w2), eight
     * values in all.
     */
    public void remove() throws WfDataOperStatLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            // A null field becomes one null item, so it is bound as null in every group.
            String[] acnodeids = splitInList(form.getAcnodeid());
            String[] dataids = splitInList(form.getDataid());
            String[] nodeoperids = splitInList(form.getNodeoperid());
            String[] wfinstids = splitInList(form.getWfinstid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each acnodeid goes with the dataid, nodeoperid and wfinstid at the same place, and a single id with every other
            int rows = Math.max(Math.max(acnodeids.length, dataids.length), Math.max(nodeoperids.length, wfinstids.length));
            // rows is the length of the longest list, and each pass adds one group of four
            // placeholders, the first after WHERE and the rest after OR.
            for (int i = 0; i < rows; i++) {
                condition.append(i == 0 ? " (" : " OR (").append("acnodeid = ? AND dataid = ? AND nodeoperid = ? AND wfinstid = ?)");
            }
            log
                    .info("WfDataOperStatLogDAO.remove().PrepareSQL = DELETE FROM wf_appdata_operstat_instlog"
                            + condition.toString());
            stmt = conn
                    .prepareStatement("DELETE FROM wf_appdata_operstat_instlog"
                            + condition.toString());
            // index moves across all groups, so group i fills positions 4i + 1 to 4i + 4. A list
            // of length one supplies its only item to every group and any other list supplies item
            // i, so every longer list must have at least rows items, or the array access throws
            // ArrayIndexOutOfBoundsException, which the SQLException handler does not catch.
            int index = 1;
            for (int i = 0; i < rows; i++) {
                stmt.setString(index++, acnodeids[acnodeids.length == 1 ? 0 : i]);
                stmt.setString(index++, dataids[dataids.length == 1 ? 0 : i]);
                stmt.setString(index++, nodeoperids[nodeoperids.length == 1 ? 0 : i]);
                stmt.setString(index++, wfinstids[wfinstids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.remove()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[DELETE FROM wf_appdata_operstat_instlog]\n"
                            + "[异常分析] 当前SQL参数为:[\n" + form.toString()
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Splits on every comma first, then trims each item and removes one surrounding pair of single
     * quotes, turning doubled quotes inside into one. Quotes do not protect commas here: "'a,b'"
     * splits into the items "'a" and "b'", which keep their quote marks, while "'x', 'it''s'"
     * gives [x, it's]. String.split drops trailing empty items, so "a," gives just [a].
     */
    private static String[] splitInList(String values) {
        String[] items = values == null ? new String[] { null } : values
                .split(",");
        for (int i = 0; i < items.length; i++) {
            String v = items[i];
            if (v != null) {
                v = v.trim();
                // The length check matters for a lone quote, which both starts and ends with ' and
                // for which substring(1, 0) would throw StringIndexOutOfBoundsException.
                if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                    v = v.substring(1, v.length() - 1).replaceAll("''", "'");
                }
            }
            items[i] = v;
        }
        return items;
    }

    /**
     * Delegates to runQuerySql, so the text also goes through getQuerySQL with the form; columns
     * are qualified with the view name.
     */
    public ArrayList getAllWfDataOperStatLog()
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        return runQuerySql("SELECT v_wf_appdata_operstat_instlog.acnodeid,v_wf_appdata_operstat_instlog.dataid,v_wf_appdata_operstat_instlog.nodeopercodeid,v_wf_appdata_operstat_instlog.nodeoperid,v_wf_appdata_operstat_instlog.postil,v_wf_appdata_operstat_instlog.wfid,v_wf_appdata_operstat_instlog.wfinstid,v_wf_appdata_operstat_instlog.wfnodeid,v_wf_appdata_operstat_instlog.taskcommittime,v_wf_appdata_operstat_instlog.wfnodename,v_wf_appdata_operstat_instlog.username FROM v_wf_appdata_operstat_instlog");
    }

    /**
     * id is bound as acnodeid, while dataid, nodeoperid and wfinstid come from the constructor's
     * form, so those three must be set before this call.
     */
    public ArrayList getWfDataOperStatLogById(String id)
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("WfDataOperStatLogDAO.getWfDataOperStatLogById().PrepareSQL = SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_wf_appdata_operstat_instlog WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
            stmt = conn
                    .prepareStatement("SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_wf_appdata_operstat_instlog WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ");
            stmt.setString(1, id);
            stmt.setString(2, this.form.getDataid());
            stmt.setString(3, this.form.getNodeoperid());
            stmt.setString(4, this.form.getWfinstid());
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, which is why the bindings above use
                // this.form; each row gets a new form.
                WfDataOperStatLogForm form = new WfDataOperStatLogForm();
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
                // The view's username column is stored as the form's real name.
                form.setRealName(result.getString("username"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.getWfDataOperStatLogByID(String id)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[SELECT acnodeid,dataid,nodeopercodeid,nodeoperid,postil,wfid,wfinstid,wfnodeid,taskcommittime,wfnodename,username FROM v_wf_appdata_operstat_instlog WHERE acnodeid = ?  AND dataid = ?  AND nodeoperid = ?  AND wfinstid = ? ]\n"
                            + "[异常分析] 当前SQL参数为:[" + id + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public ArrayList getWfDataOperStatLogByCond(String condition)
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        // The SELECT text ends with the view name and condition follows with nothing between, so
        // condition must start with a space, as in " WHERE wfinstid = 'w1'", or be empty to read
        // every row.
        return runQuerySql("SELECT v_wf_appdata_operstat_instlog.acnodeid,v_wf_appdata_operstat_instlog.dataid,v_wf_appdata_operstat_instlog.nodeopercodeid,v_wf_appdata_operstat_instlog.nodeoperid,v_wf_appdata_operstat_instlog.postil,v_wf_appdata_operstat_instlog.wfid,v_wf_appdata_operstat_instlog.wfinstid,v_wf_appdata_operstat_instlog.wfnodeid,v_wf_appdata_operstat_instlog.taskcommittime,v_wf_appdata_operstat_instlog.wfnodename,v_wf_appdata_operstat_instlog.username FROM v_wf_appdata_operstat_instlog"
                + condition);
    }

    public ArrayList runQuerySql(String sql)
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // The passed text and the form go through the inherited getQuerySQL, and that result, not
        // sql, is what gets prepared, logged and reported.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info("WfDataOperStatLogDAO.runQuerySql().PrepareSQL = "
                    + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            // Each row is read by eleven column names, so sql must select all of them, as the two
            // query methods above do; a missing column throws SQLException.
            while (result.next()) {
                WfDataOperStatLogForm form = new WfDataOperStatLogForm();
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
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.runQuerySql(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public void runUpdateSql(String sql) throws WfDataOperStatLogDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("WfDataOperStatLogDAO.runUpdateSql().PrepareSQL = " + sql);
            // The text is prepared without placeholders and executed as given; the update count is
            // dropped.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.runUpdateSql(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public String getCountByCond(String condition)
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        getConnection();
        // Without a GROUP BY in condition, COUNT(1) returns one row, whose first column is read by
        // the name the metadata reports; count keeps its initial "" only if no row comes back.
        // condition must start with a space, since the text ends with the view name.
        String count = "";
        try {
            log
                    .info("WfDataOperStatLogDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_wf_appdata_operstat_instlog"
                            + condition);
            stmt = conn
                    .prepareStatement("SELECT COUNT(1) FROM v_wf_appdata_operstat_instlog"
                            + condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.getCountByCond(String condition)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_wf_appdata_operstat_instlog"
                            + condition + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    public String getCount() throws WfDataOperStatLogDAOException,
            ConnectionDAOException {
        getConnection();
        String count = "0";
        String countSQL = getCountSQL();
        // Without a count query, the connection is closed and "0" returned before the try, so no
        // finally block is involved on this path.
        if (countSQL == null || countSQL.equals("")) {
            closeConnection();
            return count;
        }
        try {
            log.info("WfDataOperStatLogDAO.getCount().PrepareSQL = " + countSQL);
            stmt = conn.prepareStatement(countSQL);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.getCount()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * Flattens the result: every column of every row is added in order to one list, so two rows of
     * (a, b) give [a, b, a, b].
     */
    public ArrayList simplexResult(String sql)
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("WfDataOperStatLogDAO.simplexResult().PrepareSQL = "
                            + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.simplexResult(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Returns one String[] per row, sized by the column count read once before the loop, with
     * values in column order; an empty result gives an empty list.
     */
    public ArrayList multiResult(String sql)
            throws WfDataOperStatLogDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfDataOperStatLogDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.multiResult(String sql)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Builds "call name(?,...)" with inputs first and outputs after them. Example: one input and
     * two outputs give "call name(?,?,?)", with the input at position 1 and outputs registered at
     * 2 and 3; with no parameters, the text is just "call name".
     */
    public String[] callProcedure(String procedureName, String[] inParams,
            int outParamsLength) throws WfDataOperStatLogDAOException,
            ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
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
            // getConnection is inside the try here, so the finally block still closes the callable
            // statement and the connection when it fails.
            getConnection();
            log.info("WfDataOperStatLogDAO.callProcedure().PrepareCall = "
                    + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            // Outputs are registered as VARCHAR after every input has been set, at positions
            // inParams.length + 1 onward.
            for (int i = 0; i < outParamsLength; i++) {
                cStmt.registerOutParameter(inParams.length + i + 1,
                        Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // Each output is read twice; a null becomes "", so the returned array of
                // outParamsLength entries holds no nulls after a successful execute.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? ""
                        : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            throw new WfDataOperStatLogDAOException(
                    "[异常分析] 当调用WfDataOperStatLogDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + prepareName.toString() + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
