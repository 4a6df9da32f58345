/*
 * Reads and writes rows that pair a myqryid with an infostrdataid, using the SQL constants brought
 * in by the static import. The form given to the constructor supplies the bound values for create,
 * store and remove, and the second parameter of getShowModeDataPropByID. The query methods turn
 * each result row into a fresh form and collect these in an ArrayList. Every data method follows
 * one order: getConnection, log and prepare the statement, bind where needed, execute, then close
 * in a finally block. That cleanup runs even when an SQLException is rethrown as a
 * ShowModeDataPropDAOException carrying the SQL text. runQuerySql, runUpdateSql and simplexResult
 * run caller-supplied SQL as given.
 */
package org.solvelor.application.console.showmodedataprop.dao;

import static org.solvelor.application.console.showmodedataprop.dao.ShowModeDataPropSQLStatement.*;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * ShowModeDataPropDAO的数据访问对象类。
 */
public class ShowModeDataPropDAO extends AbstractDAO {

    /**
     * The constructor's form: create, store and remove read both keys from it, and
     * getShowModeDataPropByID reads infostrdataid from it. The query methods declare a local
     * variable with the same name, which hides this field inside their loops and leaves it
     * unchanged.
     */
    private ShowModeDataPropForm form = null;

    /**
     * A null form is accepted here. create, store, remove and getShowModeDataPropByID would then
     * throw NullPointerException when they read it, and that is not wrapped because only
     * SQLException is caught.
     */
    public ShowModeDataPropDAO(ShowModeDataPropForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * Only create is synchronized, so calls to it on one instance run one at a time, while the
     * other methods take no lock.
     */
    public synchronized void create() throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("ShowModeDataPropDAO.create().PrepareSQL = " + INSERT_SHOWMODEDATAPROP);
            stmt = conn.prepareStatement(INSERT_SHOWMODEDATAPROP);
            stmt.setString(1, form.getMyqryid());
            stmt.setString(2, form.getInfostrdataid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message embeds the SQL text and form.toString(), so the bound values appear in
            // the exception text. The SQLException is carried only as its toString().
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + INSERT_SHOWMODEDATAPROP + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs whether executeUpdate succeeds or throws, closing the statement before the
            // connection.
            closeStatement();
            closeConnection();
        }
    }

    public void store() throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("ShowModeDataPropDAO.store().PrepareSQL = " + UPDATE_SHOWMODEDATAPROP);
            stmt = conn.prepareStatement(UPDATE_SHOWMODEDATAPROP);
            // Positions 3 and 4 take the same two values as 1 and 2, because the form holds only
            // one myqryid and one infostrdataid.
            stmt.setString(1, form.getMyqryid());
            stmt.setString(2, form.getInfostrdataid());
            stmt.setString(3, form.getMyqryid());
            stmt.setString(4, form.getInfostrdataid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + UPDATE_SHOWMODEDATAPROP + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public void remove() throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("ShowModeDataPropDAO.remove().PrepareSQL = " + DELETE_SHOWMODEDATAPROP);
            stmt = conn.prepareStatement(DELETE_SHOWMODEDATAPROP);
            stmt.setString(1, form.getMyqryid());
            stmt.setString(2, form.getInfostrdataid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + DELETE_SHOWMODEDATAPROP + "]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public ArrayList getAllShowModeDataProp() throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        // Created before the try, so a query with no rows returns an empty list, never null. A
        // failure throws instead of returning a partial list.
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.getAllShowModeDataProp().PrepareSQL = " + SELECT_ALL_SHOWMODEDATAPROP);
            stmt = conn.prepareStatement(SELECT_ALL_SHOWMODEDATAPROP);
            result = stmt.executeQuery();
            while (result.next()) {
                // Each row gets its own new form, so the list entries share no state with one
                // another or with the field.
                ShowModeDataPropForm form = new ShowModeDataPropForm();
                form.setMyqryid(result.getString("myqryid"));
                form.setInfostrdataid(result.getString("infostrdataid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.getAllShowModeDataProp()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SELECT_ALL_SHOWMODEDATAPROP + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closes in reverse order of opening: result set, then statement, then connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public ArrayList getShowModeDataPropByID(String id) throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.getShowModeDataPropByID().PrepareSQL = " + SELECT_SHOWMODEDATAPROP_BYID);
            stmt = conn.prepareStatement(SELECT_SHOWMODEDATAPROP_BYID);
            stmt.setString(1, id);
            // The second parameter comes from the constructor's form, not from the argument, so
            // the rows matched depend on both id and that form's infostrdataid.
            stmt.setString(2, this.form.getInfostrdataid());
            result = stmt.executeQuery();
            while (result.next()) {
                ShowModeDataPropForm form = new ShowModeDataPropForm();
                form.setMyqryid(result.getString("myqryid"));
                form.setInfostrdataid(result.getString("infostrdataid"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Only id is reported as the parameter, although infostrdataid was bound too.
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.getShowModeDataPropByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SELECT_SHOWMODEDATAPROP_BYID + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public ArrayList getShowModeDataPropByCond(String condition) throws ShowModeDataPropDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.getShowModeDataPropByCond().PrepareSQL = " + SELECT_ALL_SHOWMODEDATAPROP + condition);
            // condition is appended verbatim with no separator, so it must carry its own leading
            // space. For example, an empty condition runs the plain select and returns the same
            // rows as getAllShowModeDataProp.
            stmt = conn.prepareStatement(SELECT_ALL_SHOWMODEDATAPROP + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                ShowModeDataPropForm form = new ShowModeDataPropForm();
                form.setMyqryid(result.getString("myqryid"));
                form.setInfostrdataid(result.getString("infostrdataid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.getShowModeDataPropByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + SELECT_ALL_SHOWMODEDATAPROP + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public ArrayList runQuerySql(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.runQuerySql().PrepareSQL = " + sql);
            // The SQL may be any query whose result has columns labelled myqryid and
            // infostrdataid. Reading a missing label raises SQLException, which ends the call with
            // a ShowModeDataPropDAOException and no list.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                ShowModeDataPropForm form = new ShowModeDataPropForm();
                form.setMyqryid(result.getString("myqryid"));
                form.setInfostrdataid(result.getString("infostrdataid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * The row count returned by executeUpdate is discarded, so callers can't tell whether any row
     * changed.
     */
    public void runUpdateSql(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("ShowModeDataPropDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public ArrayList simplexResult(String sql) throws ShowModeDataPropDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ShowModeDataPropDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count is taken from the prepared statement's metadata, fetched after the
            // query has run.
            rsmd = stmt.getMetaData();
            // Reads at most the first row, and every later row is ignored. For example, a query
            // returning two rows of three columns yields a list of three strings from row one. A
            // query with no rows yields an empty list.
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // JDBC column indexes start at 1, so loop index 0 reads column 1 and the last
                    // index reads the last column.
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new ShowModeDataPropDAOException("[异常分析] 当调用ShowModeDataPropDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
}
