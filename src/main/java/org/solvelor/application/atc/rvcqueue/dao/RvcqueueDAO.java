/*
 * Maps rows of the ATC_RVCQUEUE table to and from RvcqueueForm objects over JDBC. Every data
 * method follows the same sequence: call the inherited getConnection(), prepare one statement into
 * the inherited stmt field, execute it, then close the statement and connection in a finally
 * block. The writes (create, store, remove) take their parameter values from the form passed to
 * the constructor. The reads build a new form for each row and return the forms in an ArrayList.
 * An SQLException is rethrown as RvcqueueDAOException, with the statement text and the driver
 * message folded into the exception's message.
 */
package org.solvelor.application.atc.rvcqueue.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.atc.rvcqueue.bean.RvcqueueForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class RvcqueueDAO extends AbstractDAO {

    /**
     * Source of the bound values for create, store and remove. Each read method declares its own
     * local form, which shadows this field, so reads never change it.
     */
    private RvcqueueForm form = null;

    /**
     * Runs both inherited setup calls before any method uses conn or log. The form may be null
     * only if create, store and remove are never called, because all three dereference it,
     * including in their error messages.
     */
    public RvcqueueDAO(RvcqueueForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * Inserts the four form fields in the column order of INSERT_RVCQUEUE. rcvqueueid is not part
     * of the insert, so the database decides its value. This is the only synchronized method in
     * the class.
     */
    public synchronized void create() throws RvcqueueDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("RvcqueueDAO.create().PrepareSQL = "
                    + RvcqueueSQLStatement.INSERT_RVCQUEUE);
            stmt = conn.prepareStatement(RvcqueueSQLStatement.INSERT_RVCQUEUE);
            // Indexes 1 to 4 must follow the placeholder order in INSERT_RVCQUEUE.
            stmt.setString(1, form.getQueueobjdesc());
            stmt.setString(2, form.getRcvtime());
            stmt.setString(3, form.getFromaddrcd());
            stmt.setString(4, form.getToaddrcd());

            stmt.executeUpdate();
        } catch (SQLException se) {
            // The SQLException reaches the caller only as text inside this message; it is not
            // chained as the cause.
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                    + RvcqueueSQLStatement.INSERT_RVCQUEUE
                    + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on both the success path and the exception path, so the statement and
            // connection are closed before the exception propagates.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Updates the row whose rcvqueueid equals the form's id. The id is bound last, as index 5,
     * because the WHERE placeholder comes after the four SET placeholders. If no row matches,
     * executeUpdate affects nothing and the method returns normally.
     */
    public void store() throws RvcqueueDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("RvcqueueDAO.store().PrepareSQL = "
                    + RvcqueueSQLStatement.UPDATE_RVCQUEUE);
            stmt = conn.prepareStatement(RvcqueueSQLStatement.UPDATE_RVCQUEUE);
            stmt.setString(1, form.getQueueobjdesc());
            stmt.setString(2, form.getRcvtime());
            stmt.setString(3, form.getFromaddrcd());
            stmt.setString(4, form.getToaddrcd());
            stmt.setString(5, form.getRcvqueueid());

            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
                    + RvcqueueSQLStatement.UPDATE_RVCQUEUE
                    + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Deletes by the form's rcvqueueid alone and ignores the other fields. An id with no matching
     * row deletes nothing and raises no error.
     */
    public void remove() throws RvcqueueDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("RvcqueueDAO.remove().PrepareSQL = "
                    + RvcqueueSQLStatement.DELETE_RVCQUEUE);
            stmt = conn.prepareStatement(RvcqueueSQLStatement.DELETE_RVCQUEUE);
            stmt.setString(1, form.getRcvqueueid());

            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
                    + RvcqueueSQLStatement.DELETE_RVCQUEUE
                    + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                    + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns one form per row, in whatever order the database yields them, because
     * SELECT_ALL_RVCQUEUE has no ORDER BY. An empty table gives an empty list; the method never
     * returns null.
     */
    public ArrayList getAllRvcqueue() throws RvcqueueDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RvcqueueDAO.getAllRvcqueue().PrepareSQL = "
                    + RvcqueueSQLStatement.SELECT_ALL_RVCQUEUE);
            stmt = conn.prepareStatement(
                    RvcqueueSQLStatement.SELECT_ALL_RVCQUEUE);
            result = stmt.executeQuery();
            while (result.next()) {
                RvcqueueForm form = new RvcqueueForm();
                // Columns are read by label, so the result set must contain all five of these
                // names.
                form.setQueueobjdesc(result.getString("queueobjdesc"));
                form.setRcvtime(result.getString("rcvtime"));
                form.setFromaddrcd(result.getString("fromaddrcd"));
                form.setToaddrcd(result.getString("toaddrcd"));
                form.setRcvqueueid(result.getString("rcvqueueid"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.getAllRvcqueue()时发生异常:\n[异常分析] 当前SQL语句为:["
                    + RvcqueueSQLStatement.SELECT_ALL_RVCQUEUE
                    + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closes in reverse order of acquisition: result set, then statement, then connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Returns a list rather than a single form. The list has zero elements when no row has this
     * id, and more than one if rcvqueueid values repeat.
     */
    public ArrayList getRvcqueueByID(String id) throws RvcqueueDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RvcqueueDAO.getRvcqueueByID().PrepareSQL = "
                    + RvcqueueSQLStatement.SELECT_RVCQUEUE_BYID);
            stmt = conn.prepareStatement(
                    RvcqueueSQLStatement.SELECT_RVCQUEUE_BYID);
            stmt.setString(1, id);

            result = stmt.executeQuery();
            while (result.next()) {
                RvcqueueForm form = new RvcqueueForm();
                form.setQueueobjdesc(result.getString("queueobjdesc"));
                form.setRcvtime(result.getString("rcvtime"));
                form.setFromaddrcd(result.getString("fromaddrcd"));
                form.setToaddrcd(result.getString("toaddrcd"));
                form.setRcvqueueid(result.getString("rcvqueueid"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.getRvcqueueByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
                    + RvcqueueSQLStatement.SELECT_RVCQUEUE_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Appends condition verbatim after the table name, so it must be a complete clause with its
     * own keyword. For example, "WHERE toaddrcd = 'B2'" produces "SELECT * FROM  ATC_RVCQUEUE
     * WHERE toaddrcd = 'B2'".
     */
    public ArrayList getRvcqueueByCond(String condition) throws
            RvcqueueDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RvcqueueDAO.getRvcqueueByCond().PrepareSQL = "
                    + "SELECT * FROM  ATC_RVCQUEUE " + condition);
            stmt = conn.prepareStatement("SELECT * FROM  ATC_RVCQUEUE " +
                                         condition);

            result = stmt.executeQuery();
            while (result.next()) {
                RvcqueueForm form = new RvcqueueForm();
                form.setQueueobjdesc(result.getString("queueobjdesc"));
                form.setRcvtime(result.getString("rcvtime"));
                form.setFromaddrcd(result.getString("fromaddrcd"));
                form.setToaddrcd(result.getString("toaddrcd"));
                form.setRcvqueueid(result.getString("rcvqueueid"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.getRvcqueueByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT * FROM  ATC_RVCQUEUE "
                    + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Maps each row exactly as getAllRvcqueue does. The query must therefore return all five
     * ATC_RVCQUEUE column labels, or the missing-column SQLException is rethrown.
     */
    public ArrayList runQuerySql(String sql) throws RvcqueueDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RvcqueueDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();
            while (result.next()) {
                RvcqueueForm form = new RvcqueueForm();
                form.setQueueobjdesc(result.getString("queueobjdesc"));
                form.setRcvtime(result.getString("rcvtime"));
                form.setFromaddrcd(result.getString("fromaddrcd"));
                form.setToaddrcd(result.getString("toaddrcd"));
                form.setRcvqueueid(result.getString("rcvqueueid"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                    + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * Executes caller-built SQL with no bound parameters and discards the affected-row count.
     */
    public void runUpdateSql(String sql) throws RvcqueueDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("RvcqueueDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                    + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Reads only the first row of an arbitrary query and returns its values as strings in column
     * order. For example, a row of (3, 'x') gives ["3", "x"]. A query that yields no rows gives an
     * empty list.
     */
    public ArrayList simplexResult(String sql) throws RvcqueueDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("RvcqueueDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count comes from the prepared statement's metadata, not from the result
            // set.
            rsmd = stmt.getMetaData();
            if (result.next()) {
                // JDBC column indexes start at 1, so the zero-based loop index i reads column i +
                // 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new RvcqueueDAOException(
                    "[异常分析] 当调用RvcqueueDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                    + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

}
