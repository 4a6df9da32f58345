/*
 * Stores and reads the links between a workflow instance id and a data id through JDBC. Each
 * public method opens a connection with getConnection, prepares a statement on the inherited conn,
 * stmt and result fields, runs it, and closes what it opened in finally. Values come from the form
 * passed to the constructor or from caller arguments, and SQL text comes from
 * WfInstAppDataSQLStatement constants or from caller strings. A SQLException is rethrown as
 * WfInstAppDataDAOException with the SQL, parameters and cause text, while ConnectionDAOException
 * passes through. Query methods turn each row into a new WfInstAppDataForm from the columns
 * wfinstid and dataId.
 */
package org.solvelor.application.console.wfinstappdata.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * One instance wraps one form, and every call reuses the inherited conn, stmt and result fields,
 * so a method leaves them pointing at closed resources when it returns.
 */
public class WfInstAppDataDAO extends AbstractDAO {

    //用于设置或取得要操作的对象
    private WfInstAppDataForm form = null;

    /**
     * The form is kept for create, store, remove and getWfInstAppDataByID, which call its getters;
     * with a null form those methods end in a NullPointerException, which is not wrapped, although
     * finally still closes the statement and connection.
     */
    public WfInstAppDataDAO(WfInstAppDataForm form) throws ConnectionDAOException {
        this.form = form;
        // Both inherited setup calls run once here, before any method below reaches log or
        // getConnection.
        getInstance();
        getLogInstance();
    }

    /**
    *向数据库中添加工作流实例与数据的关联信息  
    */
    public synchronized void create() throws WfInstAppDataDAOException, ConnectionDAOException {
        // getConnection sits outside the try, so if it throws ConnectionDAOException the finally
        // block never runs and no close call is made.
        getConnection();
        try {
            log.info("WfInstAppDataDAO.create().PrepareSQL = " + WfInstAppDataSQLStatement.INSERT_WFINSTAPPDATA);
            stmt = conn.prepareStatement(WfInstAppDataSQLStatement.INSERT_WFINSTAPPDATA);
            // Placeholder 1 takes the instance id and placeholder 2 the data id, so this order
            // must match the column order in INSERT_WFINSTAPPDATA.
            stmt.setString(1, form.getWfinstid());
            stmt.setString(2, form.getDataId());
            stmt.executeUpdate();
        } catch (SQLException se) {

            // The message embeds the SQL text, form.toString() and the driver's message, so one
            // exception carries everything needed to replay the failed insert.
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.INSERT_WFINSTAPPDATA + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Statement is closed before connection, on success and after the rethrow alike.
            closeStatement();
            closeConnection();
        }
    }

    /**
    *更新数据库中工作流实例与数据的关联信息.
    */
    public void store() throws WfInstAppDataDAOException, ConnectionDAOException {
        getConnection();
        try {
            //prepare sql;
            log.info("WfInstAppDataDAO.store().PrepareSQL = " + WfInstAppDataSQLStatement.UPDATE_WFINSTAPPDATA);
            stmt = conn.prepareStatement(WfInstAppDataSQLStatement.UPDATE_WFINSTAPPDATA);
            // The same two form values fill all four placeholders, for example wfinstid W1 and
            // dataId D1 bind as W1, D1, W1, D1, so both halves of UPDATE_WFINSTAPPDATA receive the
            // pair the form holds.
            stmt.setString(1, form.getWfinstid());
            stmt.setString(2, form.getDataId());
            stmt.setString(3, form.getWfinstid());
            stmt.setString(4, form.getDataId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.UPDATE_WFINSTAPPDATA + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *从数据库中删除一个工作流实例与数据的关联信息对象.
     */
    public void remove() throws WfInstAppDataDAOException, ConnectionDAOException {
        getConnection();
        try {
            //prepare sql;
            log.info("WfInstAppDataDAO.remove().PrepareSQL = " + WfInstAppDataSQLStatement.DELETE_WFINSTAPPDATA);
            stmt = conn.prepareStatement(WfInstAppDataSQLStatement.DELETE_WFINSTAPPDATA);
            // The row is picked by the pair of instance id and data id taken from the
            // constructor's form.
            stmt.setString(1, form.getWfinstid());
            stmt.setString(2, form.getDataId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.DELETE_WFINSTAPPDATA + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     *从数据库中取得所有工作流实例与数据的关联信息对象.
     */
    public ArrayList getAllWfInstAppData() throws WfInstAppDataDAOException, ConnectionDAOException {
        getConnection();
        // The list is created before the query, so a table with no rows returns an empty list
        // rather than null.
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstAppDataDAO.getAllWfInstAppData().PrepareSQL = " + WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA);
            stmt = conn.prepareStatement(WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA);
            result = stmt.executeQuery();
            while (result.next()) {

                // This local form shadows the field, so building result rows never changes the
                // DAO's own form.
                WfInstAppDataForm form = new WfInstAppDataForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setDataId(result.getString("dataId"));
                al.add(form);

            }
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.getAllWfInstAppData()时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA + "]\n[异常分析] 异常信息为:" + se.toString());

        } finally {
            // Closing runs in the reverse order of opening: result set, statement, connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        // The raw ArrayList holds only WfInstAppDataForm objects.
        return al;
    }

    /**
     *根据指定主键, 从数据库中取得工作流实例与数据的关联信息对象.
     */
    public ArrayList getWfInstAppDataByID(String id) throws WfInstAppDataDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstAppDataDAO.getWfInstAppDataByID().PrepareSQL = " + WfInstAppDataSQLStatement.SELECT_WFINSTAPPDATA_BYID);
            stmt = conn.prepareStatement(WfInstAppDataSQLStatement.SELECT_WFINSTAPPDATA_BYID);
            // The id argument goes to placeholder 1 and the data id comes from the constructor's
            // form, so the DAO must be built with a form carrying a data id; for example id W1
            // with form dataId D1 selects rows matching W1 and D1.
            stmt.setString(1, id);
            // this.form is written out because the loop below declares a local named form.
            stmt.setString(2, this.form.getDataId());
            result = stmt.executeQuery();
            while (result.next()) {

                WfInstAppDataForm form = new WfInstAppDataForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setDataId(result.getString("dataId"));
                al.add(form);

            }
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.getWfInstAppDataByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.SELECT_WFINSTAPPDATA_BYID + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n[异常分析] 异常信息为:" + se.toString());

        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     *根据指定查询条件, 从数据库中取得工作流实例与数据的关联信息对象.
     */
    public ArrayList getWfInstAppDataByCond(String condition) throws WfInstAppDataDAOException, ConnectionDAOException {

        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstAppDataDAO.runQuerySql().PrepareSQL = " + WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA + condition);
            // condition is appended straight after the SELECT_ALL text with no separator, so the
            // caller supplies any leading space and keyword, such as " where wfinstid='W1'"; an
            // empty string gives the same rows as getAllWfInstAppData.
            stmt = conn.prepareStatement(WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA + condition);
            result = stmt.executeQuery();
            while (result.next()) {

                WfInstAppDataForm form = new WfInstAppDataForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setDataId(result.getString("dataId"));
                al.add(form);

            }
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.getWfInstAppDataByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + WfInstAppDataSQLStatement.SELECT_ALL_WFINSTAPPDATA + condition + "]\n[异常分析] 异常信息为:" + se.toString());

        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     *根据指定SQL语句，从数据库中取得工作流实例与数据的关联信息对象.
     */
    public ArrayList runQuerySql(String sql) throws WfInstAppDataDAOException, ConnectionDAOException {

        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstAppDataDAO.runQuerySql().PrepareSQL = " + sql);
            // Any SQL is accepted, but each row must expose wfinstid and dataId columns, or
            // getString throws SQLException and the whole call fails with no partial list.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {

                WfInstAppDataForm form = new WfInstAppDataForm();
                form.setWfinstid(result.getString("wfinstid"));
                form.setDataId(result.getString("dataId"));
                al.add(form);

            }
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());

        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * This function used by developer to run SQL statement
     * It just used for developer, so usually you would not use it.
     *
     * <p>
     * 此函数提供给程序开发人员直接使用
     *
     * <p>
     * <b>注意: 此函数仅仅在更新数据库时使用</b>
     *
     * @param sql SQL statement to be executed
     */
    public void runUpdateSql(String sql) throws WfInstAppDataDAOException, ConnectionDAOException {

        getConnection();
        try {
            log.info("WfInstAppDataDAO.runUpdateSql().PrepareSQL = " + sql);
            // No parameters are bound, so the statement must be complete text; the affected row
            // count from executeUpdate is discarded.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * This function returns only the first row of the query result, as the
     * values of its columns.
     *
     * <p>
     * 此函数仅仅提供给开发人员使用以进行简单的数据操作情况
     *
     */
    public ArrayList simplexResult(String sql) throws WfInstAppDataDAOException, ConnectionDAOException {

        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfInstAppDataDAO.simplexResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();
            // Column count comes from the prepared statement's metadata rather than from the
            // result set.
            rsmd = stmt.getMetaData();
            // Only the first row is read; a query that returns no rows yields an empty list.
            if (result.next()) {

                // JDBC columns are numbered from 1, hence i + 1; a three-column row adds the
                // values of columns 1, 2 and 3 in that order as strings.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new WfInstAppDataDAOException("[异常分析] 当调用WfInstAppDataDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
}
