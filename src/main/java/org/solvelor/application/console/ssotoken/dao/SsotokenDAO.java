/*
 * Persists and reads single-sign-on token rows through JDBC, driven by one SsotokenForm given at
 * construction. create, store and remove bind that form's fields into the prepared statements kept
 * in SsotokenSQLStatement. The query methods ignore that form and build a fresh SsotokenForm for
 * each result row. Every method opens a connection with the inherited getConnection and uses the
 * inherited conn, stmt, result and rsmd fields. Each closes what it opened in a finally block, so
 * nothing stays open between calls. SQL failures are rethrown as SsotokenDAOException carrying the
 * statement text and, where there is one, the bound form or parameter.
 */
package org.solvelor.application.console.ssotoken.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.ssotoken.bean.SsotokenForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class SsotokenDAO extends AbstractDAO {

    /**
     * Source of every bound parameter in create, store and remove; the query methods declare a
     * local form of the same name that shadows it.
     */
    private SsotokenForm form = null;

    /**
     * 设置表单对象.
     * @param form
     *            表单对象
     */
    public SsotokenDAO(SsotokenForm form) throws ConnectionDAOException {
        // Apart from storing the form, only the inherited getInstance and getLogInstance run here,
        // so a ConnectionDAOException from either of them stops construction.
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * 创建Ssotoken对象. */
    public synchronized void create() throws SsotokenDAOException,
                                             ConnectionDAOException {
        // Called before the try, so a connection failure surfaces as ConnectionDAOException and
        // the finally block is never reached. create is the only synchronized method in this
        // class.
        getConnection();

        try {
            log.info("SsotokenDAO.create().PrepareSQL = " +
                     SsotokenSQLStatement.INSERT_SSOTOKEN);
            // Parameters 1 to 6 must follow the placeholder order of INSERT_SSOTOKEN: token,
            // begintime, planendtime, sessionid, tokenid, accid.
            stmt = conn.prepareStatement(SsotokenSQLStatement.INSERT_SSOTOKEN);
            stmt.setString(1, form.getToken());
            stmt.setString(2, form.getBegintime());
            stmt.setString(3, form.getPlanendtime());
            stmt.setString(4, form.getSessionid());
            stmt.setString(5, form.getTokenid());
            stmt.setString(6, form.getAccid());

            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message joins the SQL text, form.toString() and the JDBC error, so the caller
            // gets the statement, the bound values and the cause in one string.
            throw new SsotokenDAOException("[异常分析] 当调用SsotokenDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    SsotokenSQLStatement.INSERT_SSOTOKEN + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }

        finally {
            // Runs on success and on failure, statement first and then connection, so the
            // connection is released even when executeUpdate throws.
            closeStatement();
            closeConnection();
        }
    }


    /**
     * 根据传递的form修改对象.
     * @throws SsotokenDAOException
     *                SQL执行失败时
     */
    public void store() throws SsotokenDAOException,
                               ConnectionDAOException {
        getConnection();

        try {
            log.info("SsotokenDAO.store().PrepareSQL = " +
                     SsotokenSQLStatement.UPDATE_SSOTOKEN);
            // Binds the same six fields as create, then token again as parameter 7, so
            // UPDATE_SSOTOKEN needs seven placeholders with the seventh fed by the token.
            stmt = conn.prepareStatement(SsotokenSQLStatement.UPDATE_SSOTOKEN);
            stmt.setString(1, form.getToken());
            stmt.setString(2, form.getBegintime());
            stmt.setString(3, form.getPlanendtime());
            stmt.setString(4, form.getSessionid());
            stmt.setString(5, form.getTokenid());
            stmt.setString(6, form.getAccid());
            stmt.setString(7, form.getToken());

            // The update count is not checked, so an update that matches no row returns normally.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new SsotokenDAOException("[异常分析] 当调用SsotokenDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    SsotokenSQLStatement.UPDATE_SSOTOKEN + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }

        finally {
            closeStatement();
            closeConnection();
        }
    }


    /**
     * 删除Ssotoken对象.
     * @throws SsotokenDAOException
     *                SQL执行失败时
     */
    public void remove() throws SsotokenDAOException,
                                ConnectionDAOException {
        getConnection();

        try {
            log.info("SsotokenDAO.remove().PrepareSQL = " +
                     SsotokenSQLStatement.DELETE_SSOTOKEN);
            // Only the token is bound, so remove needs no other form field to be set.
            stmt = conn.prepareStatement(SsotokenSQLStatement.DELETE_SSOTOKEN);
            stmt.setString(1, form.getToken());

            // Deleting a token that has no row also returns normally, since the update count is
            // ignored.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new SsotokenDAOException("[异常分析] 当调用SsotokenDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    SsotokenSQLStatement.DELETE_SSOTOKEN + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }

        finally {
            closeStatement();
            closeConnection();
        }
    }


    /**
     * 得到所有的Ssotoken对象. return 所有Ssotoken对象的列表
     */
    public ArrayList getAllSsotoken() throws SsotokenDAOException,
                                             ConnectionDAOException {
        getConnection();

        // Created before the try, so an empty result set yields an empty list rather than null.
        ArrayList al = new ArrayList();

        try {
            log.info("SsotokenDAO.getAllSsotoken().PrepareSQL = " +
                     SsotokenSQLStatement.SELECT_ALL_SSOTOKEN);
            stmt = conn.prepareStatement(SsotokenSQLStatement.
                                         SELECT_ALL_SSOTOKEN);
            // The statement takes no parameters; the form field plays no part in this query.
            result = stmt.executeQuery();

            // Each row must expose all eighteen labels read below. Otherwise getString throws
            // SQLException, which becomes SsotokenDAOException and discards the rows read so far.
            while (result.next()) {
                SsotokenForm form = new SsotokenForm();
                form.setToken(result.getString("token"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setTokenid(result.getString("tokenid"));
                form.setAccid(result.getString("accid"));
                // The column login_name goes to userName and the column username goes to realName;
                // the names cross over, so keep this pairing when editing the query.
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setEnabledName(result.getString("enabledName"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new SsotokenDAOException("[异常分析] 当调用SsotokenDAO.getAllSsotoken()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    SsotokenSQLStatement.SELECT_ALL_SSOTOKEN + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }

        finally {
            // The result set is closed before its statement and connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        // Reached only when no exception was thrown; the list holds one SsotokenForm per row, in
        // the order the query returned them.
        return al;
    }


    /**
     * 根据主关键字得到Ssotoken对象.
     * @param id
     *            Ssotoken ID
     * return Ssotoken对象
     */
    public ArrayList getSsotokenByID(String id) throws SsotokenDAOException,
                                                       ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info("SsotokenDAO.getSsotokenByID().PrepareSQL = " +
                     SsotokenSQLStatement.SELECT_SSOTOKEN_BYID);
            stmt = conn.prepareStatement(SsotokenSQLStatement.
                                         SELECT_SSOTOKEN_BYID);
            // The id is the single parameter of SELECT_SSOTOKEN_BYID; although the lookup is by
            // key, the result is a list, and it is empty when no row matches.
            stmt.setString(1, id);

            result = stmt.executeQuery();

            // Same eighteen-column copy as getAllSsotoken; a change to the columns has to be made
            // in all four query methods.
            while (result.next()) {
                SsotokenForm form = new SsotokenForm();
                form.setToken(result.getString("token"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setTokenid(result.getString("tokenid"));
                form.setAccid(result.getString("accid"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setEnabledName(result.getString("enabledName"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new SsotokenDAOException("[异常分析] 当调用SsotokenDAO.getSsotokenByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    SsotokenSQLStatement.SELECT_SSOTOKEN_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }

        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 根据条件得到Ssotoken对象.
     * @param condition
     *            String WHERE 子句
     * return ArrayList,Ssotoken对象
     */
    public ArrayList getSsotokenByCond(String condition) throws
            SsotokenDAOException,
            ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info("SsotokenDAO.getSsotokenByCond().PrepareSQL = " +
                     SsotokenSQLStatement.SELECT_ALL_SSOTOKEN + condition);
            // The condition is appended to SELECT_ALL_SSOTOKEN verbatim with no separator, so
            // callers pass the whole clause with its leading space, for example " WHERE accid =
            // 'A1'"; an empty string runs the same query as getAllSsotoken.
            stmt = conn.prepareStatement(SsotokenSQLStatement.
                                         SELECT_ALL_SSOTOKEN + condition);

            result = stmt.executeQuery();

            while (result.next()) {
                SsotokenForm form = new SsotokenForm();
                form.setToken(result.getString("token"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setTokenid(result.getString("tokenid"));
                form.setAccid(result.getString("accid"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setEnabledName(result.getString("enabledName"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                al.add(form);
            }
        } catch (SQLException se) {
            // The message reports the combined SQL, so the appended condition is visible.
            throw new SsotokenDAOException("[异常分析] 当调用SsotokenDAO.getSsotokenByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    SsotokenSQLStatement.SELECT_ALL_SSOTOKEN + condition +
                    "]\n" + "[异常分析] 异常信息为:" + se.toString());
        }

        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 执行传递的SQL语句并返回集合.
     * @param sql SQL语句
     * return ArrayList对象
     * @throws SsotokenDAOException
     */
    public ArrayList runQuerySql(String sql) throws SsotokenDAOException,
                                                    ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info(
                    "SsotokenDAO.runQuerySql().PrepareSQL = " + sql);
            // Any query can be run, but the mapping below still reads every token column, so the
            // query must select all eighteen labels.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();

            while (result.next()) {
                SsotokenForm form = new SsotokenForm();
                form.setToken(result.getString("token"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setTokenid(result.getString("tokenid"));
                form.setAccid(result.getString("accid"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setEnabledName(result.getString("enabledName"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new SsotokenDAOException(
                    "[异常分析] 当调用SsotokenDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        }

        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 执行传递SQL语句.
     * @param sql SQL语句
     */
    public void runUpdateSql(String sql) throws SsotokenDAOException,
                                                ConnectionDAOException {
        getConnection();

        try {
            log.info(
                    "SsotokenDAO.runUpdateSql().PrepareSQL = " + sql);
            // Runs the given statement with no bound parameters; nothing is returned and the
            // update count is dropped.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new SsotokenDAOException(
                    "[异常分析] 当调用SsotokenDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        }

        finally {
            closeStatement();
            closeConnection();
        }
    }


    /**
     * 执行传递SQL语句，并返回第一行各列的值.
     * @param sql SQL语句
     * return ArrayList 对象
     */
    public ArrayList simplexResult(String sql) throws SsotokenDAOException,
                                                       ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info(
                    "SsotokenDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            // i counts columns from 0 while JDBC numbers them from 1, hence getString(i + 1).
            int i = 0;
            result = stmt.executeQuery();
            // The column count comes from the statement's metadata.
            rsmd = stmt.getMetaData();

            // Only the first row is read. Example: rows (a, b, c) and (d, e, f) yield the list [a,
            // b, c], and an empty result yields an empty list.
            if (result.next()) {
                while (i < rsmd.getColumnCount()) {
                    al.add(result.getString(i + 1));
                    i++;
                }
            }
        } catch (SQLException se) {
            throw new SsotokenDAOException(
                    "[异常分析] 当调用SsotokenDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        }

        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }
}
