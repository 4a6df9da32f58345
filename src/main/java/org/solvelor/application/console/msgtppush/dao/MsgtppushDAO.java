/*
 * Reads and writes rows of the message-type/push-method link table over JDBC. The form passed to
 * the constructor supplies the keys and values for create, store and remove, and the push-method
 * filter of getMsgtppushByID. Every method follows the same cycle on the connection, statement and
 * result set inherited from AbstractDAO: open a connection, log and prepare the SQL, bind
 * parameters, run it, then close in a finally block. Query methods turn each row into a new
 * MsgtppushForm and return them in an ArrayList. Any SQLException is rethrown as a
 * MsgtppushDAOException whose message holds the SQL, the parameters and the driver's message.
 */
package org.solvelor.application.console.msgtppush.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.msgtppush.bean.MsgtppushForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>实现消息类型和发布频道好之间关系表的DAO类</p>
 */
public class MsgtppushDAO extends AbstractDAO {

    /**
     * Source of parameter values for the write methods and of the push-method ID for
     * getMsgtppushByID; the query methods never change it.
     */
    private MsgtppushForm form = null;

    /**
     * Calls the inherited getInstance() and getLogInstance() once at construction; each data
     * method later opens its own connection through getConnection().
     */
    public MsgtppushDAO(MsgtppushForm form) throws ConnectionDAOException {
        this.form = form;
        getInstance();
        getLogInstance();
    }

    public synchronized void create() throws MsgtppushDAOException,ConnectionDAOException {
        // getConnection() sits outside the try, so if it throws, none of the close calls in
        // finally run and its exception propagates to the caller.
        getConnection();
        try {
            log.info("MsgtppushDAO.create().PrepareSQL = " + MsgtppushSQLStatement.INSERT_MSGTPPUSH);
            stmt = conn.prepareStatement(MsgtppushSQLStatement.INSERT_MSGTPPUSH);
            // The three values are bound in the order msgtpid, pushtpId, confvalue, which must
            // match the placeholder order of INSERT_MSGTPPUSH.
            stmt.setString(1, form.getMsgtpid());
            stmt.setString(2, form.getPushtpId());
            stmt.setString(3, form.getConfvalue());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message embeds the full form dump from toString(), so the failing row's values
            // appear in the exception text; the SQLException itself is kept only as its toString()
            // text.
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.insert()时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            MsgtppushSQLStatement.INSERT_MSGTPPUSH + "]\n" +
                                            "[异常分析] 当前SQL参数为:[\n" +
                                            form.toString() + "]\n" +
                                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The statement is closed before the connection, on both success and failure.
            this.closeStatement();
            this.closeConnection();
        }
    }


    public void store() throws MsgtppushDAOException,
                               ConnectionDAOException {
        getConnection();
        try {
            log.info("MsgtppushDAO.store().PrepareSQL = " + MsgtppushSQLStatement.UPDATE_MSGTPPUSH);
            stmt = conn.prepareStatement(MsgtppushSQLStatement.UPDATE_MSGTPPUSH);
            // Positions 1-3 take the new values and positions 4-5 repeat msgtpid and pushtpId as
            // the key, so the same form pair is both written and matched; changing either key
            // field in the form changes which row is targeted.
            stmt.setString(1, form.getMsgtpid());
            stmt.setString(2, form.getPushtpId());
            stmt.setString(3, form.getConfvalue());
            stmt.setString(4, form.getMsgtpid());
            stmt.setString(5, form.getPushtpId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.store()时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            MsgtppushSQLStatement.UPDATE_MSGTPPUSH + "]\n" +
                                            "[异常分析] 当前SQL参数为:[\n" +
                                            form.toString() + "]\n" +
                                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }


    public void remove() throws MsgtppushDAOException,
                                ConnectionDAOException {
        getConnection();
        try {
            log.info("MsgtppushDAO.remove().PrepareSQL = " + MsgtppushSQLStatement.DELETE_MSGTPPUSH);
            stmt = conn.prepareStatement(MsgtppushSQLStatement.DELETE_MSGTPPUSH);
            // Only the key pair is bound; confvalue is not passed to the delete.
            stmt.setString(1,form.getMsgtpid());
            stmt.setString(2,form.getPushtpId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.remove()时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            MsgtppushSQLStatement.DELETE_MSGTPPUSH + "]\n" +
                                            "[异常分析] 当前SQL参数为:[\n" +
                                            form.toString() + "]\n" +
                                            "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }


    public ArrayList getAllMsgtppush() throws MsgtppushDAOException,
                                      ConnectionDAOException {
        getConnection();
        // An empty table yields an empty list, never null.
        ArrayList al = new ArrayList();
        try {
            log.info("MsgtppushDAO.getAllMsgtppush().PrepareSQL = " + MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH);
            stmt = conn.prepareStatement(MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH);
            result = stmt.executeQuery();
            while (result.next()) {
                // A new form per row keeps the entries independent; pushtpname is read here
                // although no write method binds it.
                MsgtppushForm form = new MsgtppushForm();
                form.setMsgtpid(result.getString("msgtpid"));
                form.setPushtpId(result.getString("pushtpId"));
                form.setConfvalue(result.getString("confvalue"));
                form.setPushtpName(result.getString("pushtpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.getAllMsgtppush()时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH + "]\n" +
                                            "[异常分析] 异常信息为:" +
                                            se.toString());
        } finally {
            // The result set closes first, then the statement, then the connection, so the return
            // below runs only after all three are released.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    public ArrayList getMsgtppushByID(String id) throws MsgtppushDAOException,
                                                 ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("MsgtppushDAO.getMsgtppushByID().PrepareSQL = " + MsgtppushSQLStatement.SELECT_MSGTPPUSH_BYID);
            stmt = conn.prepareStatement(MsgtppushSQLStatement.SELECT_MSGTPPUSH_BYID);
            // id fills the first placeholder and the constructor's form supplies the push-method
            // ID for the second, so the filter depends on both; e.g. id "7" with a form whose
            // pushtpId is "2" binds ("7", "2").
            stmt.setString(1, id);
            stmt.setString(2, this.form.getPushtpId());
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field only within the loop body; the field stays the
                // one read for the push-method ID.
                MsgtppushForm form = new MsgtppushForm();
                form.setMsgtpid(result.getString("msgtpid"));
                form.setPushtpId(result.getString("pushtpId"));
                form.setConfvalue(result.getString("confvalue"));
                form.setPushtpName(result.getString("pushtpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Only id is reported in the message, not the second bound value.
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.getMsgtppushByID(String id)时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            MsgtppushSQLStatement.SELECT_MSGTPPUSH_BYID + "]\n" +
                                            "[异常分析] 当前SQL参数为:[" +
                                            id + "]\n"
                                            + "[异常分析] 异常信息为:" +
                                            se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    public ArrayList getMsgtppushByCond(String condition) throws
            MsgtppushDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("MsgtppushDAO.getMsgtppushByCond().PrepareSQL = " + MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH + condition);
            // condition is appended verbatim to SELECT_ALL_MSGTPPUSH with no parameters bound, so
            // it must supply its own separator and SQL keywords; e.g. " where msgtpid = '3'"
            // yields the select text followed by that clause.
            stmt = conn.prepareStatement(MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                MsgtppushForm form = new MsgtppushForm();
                form.setMsgtpid(result.getString("msgtpid"));
                form.setPushtpId(result.getString("pushtpId"));
                form.setConfvalue(result.getString("confvalue"));
                form.setPushtpName(result.getString("pushtpname"));                
                al.add(form);
            }
        } catch (SQLException se) {
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.getMsgtppushByCond(String condition)时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH + condition +
                                            "]\n"
                                            + "[异常分析] 异常信息为:" +
                                            se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     *通过sql查询结果集
     * @param sql
     * @return
     * @throws MsgtppushDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws MsgtppushDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("MsgtppushDAO.runQuerySql().PrepareSQL = " + sql);
            // sql runs unchanged, and its result must expose columns labelled msgtpid, pushtpId,
            // confvalue and pushtpname, since getString on an absent label raises an SQLException
            // that is rethrown as MsgtppushDAOException.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                MsgtppushForm form = new MsgtppushForm();
                form.setMsgtpid(result.getString("msgtpid"));
                form.setPushtpId(result.getString("pushtpId"));
                form.setConfvalue(result.getString("confvalue"));
                form.setPushtpName(result.getString("pushtpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new MsgtppushDAOException(
                    "[异常分析] 当调用MsgtppushDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     *通过sql执行SQL语句
     * @param sql
     * @throws MsgtppushDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws MsgtppushDAOException,
            ConnectionDAOException {
        getConnection();
        try {
            log.info("MsgtppushDAO.runUpdateSql().PrepareSQL = " + sql);
            // Runs any statement text through executeUpdate; the affected row count is discarded.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.runUpdateSql(String sql)时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            sql + "]\n" +
                                            "[异常分析] 异常信息为:" +
                                            se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }


    /**
     * 简单查询：取出第一行数据并将其放入ArrayList数组中
     * @param sql String
     * @throws MsgtppushDAOException
     * @throws ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList simplexResult(String sql) throws MsgtppushDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("MsgtppushDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The metadata comes from the prepared statement and gives the column count used to
            // read the row.
            rsmd = stmt.getMetaData();
            // Only the first row is read: with three columns, the list holds their three string
            // values in column order, and an empty result returns an empty list.
            if (result.next()) {
                for(int i = 0; i < rsmd.getColumnCount();i++){
                    // JDBC columns are 1-based, hence i + 1 for loop index i running from 0 to
                    // count-1.
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.simplexResult(String sql)时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" +
                                            sql + "]\n" +
                                            "[异常分析] 异常信息为:" +
                                            se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
}
