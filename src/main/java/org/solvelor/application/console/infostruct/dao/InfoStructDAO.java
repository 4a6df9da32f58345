/*
 * Does the JDBC work for info-structure records. Insert, update and delete bind strcd, strnm, comm
 * and strid from the InfoStructForm passed to the constructor, and the query methods turn each row
 * into a fresh InfoStructForm. Every method takes a connection first, uses the inherited conn,
 * stmt, result and rsmd fields, and releases them in finally. These fields are reassigned on each
 * call, and only create is synchronized. Failures become InfoStructDAOException, whose message
 * holds the SQL text and, where there is one, the bound argument or the form's toString().
 */
package org.solvelor.application.console.infostruct.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Inherits from AbstractDAO the connection, statement, result, metadata and log fields and the
 * open and close helpers called below.
 */
public class InfoStructDAO extends AbstractDAO {

    /**
     * The form read by create, store and remove. The query methods shadow it with a new local form
     * for each row.
     */
    private InfoStructForm form = null;

    /**
     * Keeps _form by reference, then calls the two base setup methods. The form is not checked
     * here.
     */
    public InfoStructDAO(InfoStructForm _form) throws ConnectionDAOException {
        this.form = _form;
        this.getInstance();
        this.getLogInstance();
    }

    public synchronized void create() throws InfoStructDAOException,
            ConnectionDAOException {
        // A ConnectionDAOException from getConnection leaves the method before the try, so the
        // finally closes run only once a connection was obtained.
        getConnection();

        try {
            log
                    .info("InfoStructDAO.create().PrepareSQL = "
                            + InfoStructSQLStatement.INSERT_INFOSTRUCT);
            stmt = conn.prepareStatement(InfoStructSQLStatement.INSERT_INFOSTRUCT);
            // Three placeholders are bound in the order code, name, comment. strid is not bound,
            // so an id set on the form plays no part in the insert.
            stmt.setString(1, form.getStrcd());
            stmt.setString(2, form.getStrnm());
            stmt.setString(3, form.getComm());
            // The row count from executeUpdate is not checked, and the call ends normally however
            // many rows were inserted.
            stmt.executeUpdate();

        } catch (SQLException se) {
            // The new exception carries only text: the SQL, form.toString() and se.toString().
            throw new InfoStructDAOException("[异常分析] 当调用InfoStructDAO.insert()时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["
                    + InfoStructSQLStatement.INSERT_INFOSTRUCT
                    + "]\n[异常分析] 当前SQL参数为:["
                    + "\n" + form.toString() + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public void store() throws InfoStructDAOException, ConnectionDAOException {
        getConnection();
        try {
            log
                    .info("InfoStructDAO.store().PrepareSQL = "
                            + InfoStructSQLStatement.UPDATE_INFOSTRUCT);
            stmt = conn.prepareStatement(InfoStructSQLStatement.UPDATE_INFOSTRUCT);
            stmt.setString(1, form.getStrcd());
            stmt.setString(2, form.getStrnm());
            stmt.setString(3, form.getComm());
            // strid is bound last, at position 4, after the same three values that create uses.
            // The placeholders in UPDATE_INFOSTRUCT must follow this order.
            stmt.setString(4, form.getStrid());
            // The affected-row count is not checked, so an unknown strid updates nothing and the
            // method still returns normally.
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new InfoStructDAOException("[异常分析] 当调用InfoStructDAO.store()时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["
                    + InfoStructSQLStatement.UPDATE_INFOSTRUCT
                    + "]\n[异常分析] 当前SQL参数为:["
                    + "\n" + form.toString() + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

    }

    public void remove() throws InfoStructDAOException, ConnectionDAOException {
        getConnection();
        try {
            log
                    .info("InfoStructDAO.remove().PrepareSQL = "
                            + InfoStructSQLStatement.DELETE_INFOSTRUCT);
            stmt = conn.prepareStatement(InfoStructSQLStatement.DELETE_INFOSTRUCT);
            // Only strid is read from the form; code, name and comment do not affect which rows
            // are deleted.
            stmt.setString(1, form.getStrid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new InfoStructDAOException("[异常分析] 当调用InfoStructDAO.remove()时发生异常:"
                    + "\n[异常分析] 当前SQL语句为:["
                    + InfoStructSQLStatement.DELETE_INFOSTRUCT
                    + "]\n[异常分析] 当前SQL参数为:["
                    + "\n" + form.toString() + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public ArrayList getAllInfoStruct() throws InfoStructDAOException,
            ConnectionDAOException {
        getConnection();
        // An empty list, never null, is returned when the query finds no rows.
        ArrayList al = new ArrayList();
        try {
            log
                    .info("InfoStructDAO.getAllInfoStruct().PrepareSQL = "
                            + InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT);
            stmt = conn
                    .prepareStatement(InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT);
            result = stmt.executeQuery();

            while (result.next()) {
                InfoStructForm form = new InfoStructForm();
                // Columns are read by the lowercase labels strcd, strnm, comm and strid. The order
                // of these setter calls does not matter, and SQL NULL becomes a null field.
                form.setStrcd(result.getString("strcd"));
                form.setStrnm(result.getString("strnm"));
                form.setComm(result.getString("comm"));
                form.setStrid(result.getString("strid"));
                al.add(form);
            }

        } catch (SQLException se) {
            throw new InfoStructDAOException(
                    "[异常分析] 当调用InfoStructDAO.getAllInfoStruct()时发生异常:"
                            + "\n[异常分析] 当前SQL语句为:["
                            + InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT
                            + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Result set, statement and connection are closed in that order, also after an
            // SQLException from the loop has been rethrown.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return (al);
    }

    public ArrayList getInfoStructByID(String id)
            throws InfoStructDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("InfoStructDAO.getInfoStructByID().PrepareSQL = "
                            + InfoStructSQLStatement.SELECT_INFOSTRUCT_BYID);
            stmt = conn
                    .prepareStatement(InfoStructSQLStatement.SELECT_INFOSTRUCT_BYID);
            // id is bound as the only parameter. Every row it matches is added, so the list may
            // hold zero, one or more forms.
            stmt.setString(1, id);
            result = stmt.executeQuery();

            while (result.next()) {
                InfoStructForm form = new InfoStructForm();
                form.setStrcd(result.getString("strcd"));
                form.setStrnm(result.getString("strnm"));
                form.setComm(result.getString("comm"));
                form.setStrid(result.getString("strid"));
                al.add(form);
            }

        } catch (SQLException se) {
            throw new InfoStructDAOException(
                    "[异常分析] 当调用InfoStructDAO.getInfoStructByID(String id)时发生异常:"
                            + "\n[异常分析] 当前SQL语句为:["
                            + InfoStructSQLStatement.SELECT_INFOSTRUCT_BYID
                            + "]\n[异常分析] 当前SQL参数为:["
                            + id + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return (al);
    }

    /**
     * condition 为直接拼接在查询语句后的条件子句
     */
    public ArrayList getInfoStructByCond(String condition)
            throws InfoStructDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("InfoStructDAO.getInfoStructByCond().PrepareSQL = "
                            + InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT
                            + condition);
            // The SQL run is exactly SELECT_ALL_INFOSTRUCT + condition, with no added space and no
            // parameter binding. For example, " ORDER BY strcd" gives SELECT_ALL_INFOSTRUCT
            // followed by that exact text.
            stmt = conn
                    .prepareStatement(InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT
                            + condition);
            result = stmt.executeQuery();

            while (result.next()) {
                InfoStructForm form = new InfoStructForm();
                form.setStrcd(result.getString("strcd"));
                form.setStrnm(result.getString("strnm"));
                form.setComm(result.getString("comm"));
                form.setStrid(result.getString("strid"));
                al.add(form);
            }

        } catch (SQLException se) {
            throw new InfoStructDAOException(
                    "[异常分析] 当调用InfoStructDAO.getInfoStructByCond(String condition)时发生异常:"
                            + "\n[异常分析] 当前SQL语句为:["
                            + InfoStructSQLStatement.SELECT_ALL_INFOSTRUCT
                            + condition + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return (al);
    }

    /**
     * The caller's SQL runs unchanged, yet each row is mapped through strcd, strnm, comm and
     * strid. A query lacking any of those labels fails with an SQLException, which is rethrown as
     * InfoStructDAOException.
     */
    public ArrayList runQuerySql(String sql) throws InfoStructDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("InfoStructDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();

            while (result.next()) {
                InfoStructForm form = new InfoStructForm();
                form.setStrcd(result.getString("strcd"));
                form.setStrnm(result.getString("strnm"));
                form.setComm(result.getString("comm"));
                form.setStrid(result.getString("strid"));
                al.add(form);
            }

        } catch (SQLException se) {
            throw new InfoStructDAOException(
                    "[异常分析] 当调用InfoStructDAO.runQuerySql(String sql)时发生异常:"
                            + "\n[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return (al);
    }

    public void runUpdateSql(String sql) throws InfoStructDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("InfoStructDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // Any statement runs through executeUpdate with no bound values. The affected-row
            // count is discarded, so the caller cannot tell how many rows changed.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new InfoStructDAOException(
                    "[异常分析] 当调用InfoStructDAO.runUpdateSql(String sql)时发生异常:"
                            + "\n[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 返回查询结果第一行中各列的值
     */
    public ArrayList simplexResult(String sql) throws InfoStructDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("InfoStructDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Metadata comes from the prepared statement, so the column count is known before the
            // row is read.
            rsmd = stmt.getMetaData();
            if (result.next()) {
                // An if rather than a while, so later rows are never read. Columns are 1-based in
                // JDBC, so i from 0 to count-1 reads columns 1 to count. A row (3, 'x') yields
                // ["3", "x"].
                for (int i = 0; i < rsmd.getColumnCount(); i++)
                    al.add(result.getString(i + 1));
            }
        } catch (SQLException se) {
            throw new InfoStructDAOException(
                    "[异常分析] 当调用InfoStructDAO.simplexResult(String sql)时发生异常:"
                            + "\n[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return (al);
    }

}
