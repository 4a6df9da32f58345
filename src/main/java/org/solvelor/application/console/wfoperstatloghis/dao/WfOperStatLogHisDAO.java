/*
 * Reads and writes workflow operation history records through JDBC. Inserts, updates and deletes
 * target the table his_wf_operstat_instlog, while the fixed queries read the view
 * v_his_wf_operstat_instlog, which also supplies username, taskcommittime and wfnodename. The form
 * given to the constructor supplies the bound values for create, store and remove, and three of
 * the four keys for getWfOperStatLogHisById; the query methods build a new form per row instead.
 * Each method calls getConnection, prepares into the inherited stmt field, binds, executes and
 * closes in finally. SQLException is rethrown as WfOperStatLogHisDAOException carrying the SQL
 * text and, for writes, the form's values.
 */
package org.solvelor.application.console.wfoperstatloghis.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfOperStatLogHisDAO extends AbstractDAO {
    /**
     * Held by reference, so field changes the caller makes after construction are seen by later
     * calls.
     */
    private WfOperStatLogHisForm form = null;

    public WfOperStatLogHisDAO(WfOperStatLogHisForm form)
            throws ConnectionDAOException {
        this.form = form;
        // Both run once, at construction; a ConnectionDAOException they raise propagates from the
        // constructor and no DAO is produced.
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * Synchronized, unlike the other methods here; all of them share the inherited conn, stmt and
     * result fields of this instance.
     */
    public synchronized void create()
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        // Called before the try, so a connection failure escapes unwrapped and the finally block
        // does not run.
        this.getConnection();

        try {
            // The SQL is written out three times, in the log line, the prepare call and the error
            // message, and nothing ties the copies together, so an edit must change all three.
            log.info(
                "WfOperStatLogHisDAO.create().PrepareSQL = INSERT INTO his_wf_operstat_instlog (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)");
            stmt = conn.prepareStatement(
                    "INSERT INTO his_wf_operstat_instlog (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)");
            // Eight values are bound in the order of the column list: wfinstid, acnodeid, dataid,
            // nodeoperid, nodeopercodeid, postil, wfid, wfnodeid.
            stmt.setString(1, form.getWfinstid());
            stmt.setString(2, form.getAcnodeid());
            stmt.setString(3, form.getDataid());
            stmt.setString(4, form.getNodeoperid());
            stmt.setString(5, form.getNodeopercodeid());
            stmt.setString(6, form.getPostil());
            stmt.setString(7, form.getWfid());
            stmt.setString(8, form.getWfnodeid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message carries the full statement and form.toString, so the values that failed
            // can be read from the exception alone.
            throw new WfOperStatLogHisDAOException(
                    (new StringBuilder()).append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO his_wf_operstat_instlog (wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid) VALUES (?,?,?,?,?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n")
                                           .append(form.toString()).append("]\n")
                                           .append("[异常分析] 异常信息为:").append(se.toString())
                                           .toString());
        } finally {
            // Runs on both paths, closing the statement before the connection; a write opens no
            // result set.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Rewrites the row selected by the four-part key wfinstid, acnodeid, dataid and nodeoperid.
     */
    public void store()
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        try {
            log.info(
                "WfOperStatLogHisDAO.store().PrepareSQL = UPDATE his_wf_operstat_instlog SET wfinstid = ? ,acnodeid = ? ,dataid = ? ,nodeoperid = ? ,nodeopercodeid = ? ,postil = ? ,wfid = ? ,wfnodeid = ? WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ");
            stmt = conn.prepareStatement(
                    "UPDATE his_wf_operstat_instlog SET wfinstid = ? ,acnodeid = ? ,dataid = ? ,nodeoperid = ? ,nodeopercodeid = ? ,postil = ? ,wfid = ? ,wfnodeid = ? WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ");
            stmt.setString(1, form.getWfinstid());
            stmt.setString(2, form.getAcnodeid());
            stmt.setString(3, form.getDataid());
            stmt.setString(4, form.getNodeoperid());
            stmt.setString(5, form.getNodeopercodeid());
            stmt.setString(6, form.getPostil());
            stmt.setString(7, form.getWfid());
            stmt.setString(8, form.getWfnodeid());
            // Placeholders 9 to 12 repeat the values bound at 1 to 4, so the key columns are set
            // to what they already hold. With key W1/A1/D1/N1, the row keyed W1/A1/D1/N1 is found,
            // and only nodeopercodeid, postil, wfid and wfnodeid can actually change. A form whose
            // key matches no row updates nothing and raises no error.
            stmt.setString(9, form.getWfinstid());
            stmt.setString(10, form.getAcnodeid());
            stmt.setString(11, form.getDataid());
            stmt.setString(12, form.getNodeoperid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                    (new StringBuilder()).append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE his_wf_operstat_instlog SET wfinstid = ? ,acnodeid = ? ,dataid = ? ,nodeoperid = ? ,nodeopercodeid = ? ,postil = ? ,wfid = ? ,wfnodeid = ? WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ]\n[异常分析] 当前SQL参数为:[\n")
                                           .append(form.toString()).append("]\n")
                                           .append("[异常分析] 异常信息为:").append(se.toString())
                                           .toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Deletes by the same four-part key, and only those four form fields are read.
     */
    public void remove()
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        try {
            log.info(
                "WfOperStatLogHisDAO.remove().PrepareSQL = DELETE FROM his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ");
            stmt = conn.prepareStatement(
                    "DELETE FROM his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ");
            stmt.setString(1, form.getWfinstid());
            stmt.setString(2, form.getAcnodeid());
            stmt.setString(3, form.getDataid());
            stmt.setString(4, form.getNodeoperid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                    (new StringBuilder()).append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ]\n[异常分析] 当前SQL参数为:[\n")
                                           .append(form.toString()).append("]\n")
                                           .append("[异常分析] 异常信息为:").append(se.toString())
                                           .toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Returns every row of the view as a list of forms, which is empty when the view has no rows.
     */
    public ArrayList getAllWfOperStatLogHis()
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info(
                "WfOperStatLogHisDAO.getAllWfOperStatLogHis().PrepareSQL =  SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename FROM v_his_wf_operstat_instlog");
            stmt = conn.prepareStatement(
                    " SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename FROM v_his_wf_operstat_instlog");
            result = stmt.executeQuery();

            while (result.next()) {
                // A new form per row; this local shadows the field, which every query method here
                // leaves untouched.
                WfOperStatLogHisForm form = new WfOperStatLogHisForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setAcnodeid(result.getString("acnodeid"));
                form.setDataid(result.getString("dataid"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setNodeopercodeid(result.getString("nodeopercodeid"));
                form.setPostil(result.getString("postil"));
                form.setWfid(result.getString("wfid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                // The view column username is stored as the form's realName. taskcommittime and
                // wfnodename come only from the view and are bound by neither create nor store.
                form.setRealName(result.getString("username"));
                // Read as a String, so its format is whatever the driver's string conversion
                // produces.
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                "[异常分析] 当调用WfOperStatLogHisDAO.getAllWfOperStatLogHis()时发生异常:\n[异常分析] 当前SQL语句为:[ SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename FROM v_his_wf_operstat_instlog]\n[异常分析] 异常信息为:" +
                se.toString());
        } finally {
            // Closed in reverse order of opening: result set, statement, connection.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    /**
     * Looks up rows by the four-part key, using id as wfinstid.
     */
    public ArrayList getWfOperStatLogHisById(String id)
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info(
                "WfOperStatLogHisDAO.getWfOperStatLogHisById().PrepareSQL =  SELECT wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid,username,taskcommittime,wfnodename FROM v_his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ");
            stmt = conn.prepareStatement(
                    " SELECT wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid,username,taskcommittime,wfnodename FROM v_his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ");
            // Only wfinstid comes from the argument; acnodeid, dataid and nodeoperid come from the
            // held form. All four key parts are always applied, so those three must be set on the
            // form before the call.
            stmt.setString(1, id);
            stmt.setString(2, this.form.getAcnodeid());
            stmt.setString(3, this.form.getDataid());
            stmt.setString(4, this.form.getNodeoperid());
            result = stmt.executeQuery();

            while (result.next()) {
                WfOperStatLogHisForm form = new WfOperStatLogHisForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setAcnodeid(result.getString("acnodeid"));
                form.setDataid(result.getString("dataid"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setNodeopercodeid(result.getString("nodeopercodeid"));
                form.setPostil(result.getString("postil"));
                form.setWfid(result.getString("wfid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setRealName(result.getString("username"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Only id appears in the error text; the three keys taken from the form do not.
            throw new WfOperStatLogHisDAOException(
                (new StringBuilder())
                        .append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.getWfOperStatLogHisByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[ SELECT wfinstid,acnodeid,dataid,nodeoperid,nodeopercodeid,postil,wfid,wfnodeid,username,taskcommittime,wfnodename FROM v_his_wf_operstat_instlog WHERE wfinstid = ?  AND acnodeid = ?  AND dataid = ?  AND nodeoperid = ? ]\n[异常分析] 当前SQL参数为:[")
                        .append(id).append("]\n").append("[异常分析] 异常信息为:")
                        .append(se.toString()).toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        // Zero or more forms; nothing in this method limits the result to one row.
        return al;
    }

    /**
     * condition is concatenated straight after the view name, so it must begin with a space and
     * may hold WHERE and ORDER BY parts. For example, " WHERE 1 = 1 AND wfinstid = 'W1' ORDER BY
     * taskcommittime DESC" runs as SELECT ... FROM v_his_wf_operstat_instlog WHERE 1 = 1 AND
     * wfinstid = 'W1' ORDER BY taskcommittime DESC. The text is not bound as a parameter, so any
     * quoting inside it must already be done. An empty condition returns the same rows as
     * getAllWfOperStatLogHis.
     */
    public ArrayList getWfOperStatLogHisByCond(String condition)
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info(
                (new StringBuilder())
                        .append(
                            "WfOperStatLogHisDAO.getWfOperStatLogHisByCond().PrepareSQL =  SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename FROM v_his_wf_operstat_instlog")
                        .append(condition).toString());
            stmt = conn.prepareStatement(" SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename FROM v_his_wf_operstat_instlog" +
                    condition);
            result = stmt.executeQuery();

            while (result.next()) {
                WfOperStatLogHisForm form = new WfOperStatLogHisForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setAcnodeid(result.getString("acnodeid"));
                form.setDataid(result.getString("dataid"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setNodeopercodeid(result.getString("nodeopercodeid"));
                form.setPostil(result.getString("postil"));
                form.setWfid(result.getString("wfid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setRealName(result.getString("username"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                (new StringBuilder())
                        .append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.getWfOperStatLogHisByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[ SELECT v_his_wf_operstat_instlog.wfinstid,v_his_wf_operstat_instlog.acnodeid,v_his_wf_operstat_instlog.dataid,v_his_wf_operstat_instlog.nodeoperid,v_his_wf_operstat_instlog.nodeopercodeid,v_his_wf_operstat_instlog.postil,v_his_wf_operstat_instlog.wfid,v_his_wf_operstat_instlog.wfnodeid,v_his_wf_operstat_instlog.username,v_his_wf_operstat_instlog.taskcommittime,v_his_wf_operstat_instlog.wfnodename FROM v_his_wf_operstat_instlog")
                        .append(condition).append("]\n")
                        .append("[异常分析] 异常信息为:").append(se.toString())
                        .toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    public ArrayList runQuerySql(String sql)
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info("WfOperStatLogHisDAO.runQuerySql().PrepareSQL = " + sql);
            // Prepared with no parameters bound, so the SQL must contain no placeholders. It must
            // return all eleven columns read below by name, username included, or getString raises
            // SQLException, which is wrapped like any other failure.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();

            while (result.next()) {
                WfOperStatLogHisForm form = new WfOperStatLogHisForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setAcnodeid(result.getString("acnodeid"));
                form.setDataid(result.getString("dataid"));
                form.setNodeoperid(result.getString("nodeoperid"));
                form.setNodeopercodeid(result.getString("nodeopercodeid"));
                form.setPostil(result.getString("postil"));
                form.setWfid(result.getString("wfid"));
                form.setWfnodeid(result.getString("wfnodeid"));
                form.setRealName(result.getString("username"));
                form.setTaskcommittime(result.getString("taskcommittime"));
                form.setWfnodename(result.getString("wfnodename"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                (new StringBuilder())
                        .append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
                        .append("[异常分析] 异常信息为:").append(se.toString())
                        .toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    /**
     * Executes whatever statement the caller supplies, again with nothing bound. The affected row
     * count is discarded, so a statement that matches nothing completes silently.
     */
    public void runUpdateSql(String sql)
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        try {
            log.info("WfOperStatLogHisDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                (new StringBuilder())
                        .append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
                        .append("[异常分析] 异常信息为:").append(se.toString())
                        .toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Counts the view rows matching condition, which follows the same leading-space rule as
     * getWfOperStatLogHisByCond; an empty condition counts every row.
     */
    public String getCountByCond(String condition)
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        String count = "";

        try {
            log.info(
                (new StringBuilder())
                        .append(
                            "WfOperStatLogHisDAO.getCountByCond().PrepareSQL =  SELECT COUNT(1) FROM v_his_wf_operstat_instlog").append(condition)
                        .toString());
            // COUNT(1) counts rows the same way COUNT(*) does.
            stmt = conn.prepareStatement(" SELECT COUNT(1) FROM v_his_wf_operstat_instlog" +
                    condition);
            result = stmt.executeQuery();

            // The count column has no alias, so its name is taken from the metadata and then used
            // to read the value.
            rsmd = stmt.getMetaData();

            // COUNT without GROUP BY returns one row, so the loop runs once. If condition adds a
            // GROUP BY, each row overwrites count and the last group's value is returned. An empty
            // string comes back only when no row is returned.
            while (result.next())
                count = result.getString(rsmd.getColumnName(1));
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                (new StringBuilder())
                        .append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[ SELECT COUNT(1) FROM v_his_wf_operstat_instlog")
                        .append(condition).append("]\n")
                        .append("[异常分析] 异常信息为:").append(se.toString())
                        .toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }

        // Returned as a String such as "42", not a number; callers must parse it before doing
        // arithmetic.
        return count;
    }

    /**
     * Runs the caller's SQL and returns its values as strings, flattened row by row.
     */
    public ArrayList simplexResult(String sql)
            throws WfOperStatLogHisDAOException, ConnectionDAOException {
        this.getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info("WfOperStatLogHisDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();

            rsmd = stmt.getMetaData();

            // Unlike the single-row read in WfOperLogDAO.simplexResult, every row is read here.
            // Two rows with columns (a, b, c) and (d, e, f) give [a, b, c, d, e, f]. JDBC columns
            // are 1-based, hence i + 1.
            while (result.next())
                for (int i = 0; i < rsmd.getColumnCount(); ++i)
                    al.add(result.getString(i + 1));
        } catch (SQLException se) {
            throw new WfOperStatLogHisDAOException(
                (new StringBuilder())
                        .append(
                            "[异常分析] 当调用WfOperStatLogHisDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
                        .append("[异常分析] 异常信息为:").append(se.toString())
                        .toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }

        // Empty when the query returns no rows.
        return al;
    }
}
