/*
 * Reads and writes rows of eight string columns (token, accid, begintime, planendtime, sessionid,
 * endtime, endtype, tokenid) over JDBC. The held HisssotokenForm supplies every written value, and
 * each row read becomes a new HisssotokenForm. The SQL comes from HisssotokenSQLStatement
 * constants or from callers, and the connection, statement and result handling uses fields and
 * helpers inherited from AbstractDAO. Every method calls getConnection before its try block and
 * calls closeStatement and closeConnection in finally. Each SQLException is rethrown as
 * HisssotokenDAOException, with the SQL and, for writes, the form in its message.
 */
package org.solvelor.application.console.hisssotoken.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Modle实体对象DAO接口实现
 */
public class HisssotokenDAO extends AbstractDAO {

    /**
     * The source of every bound value in create, store and remove. The query methods build their
     * own forms and leave this one unchanged.
     */
    private HisssotokenForm form = null;

    /**
     * Keeps the caller's form reference without copying it, so later changes to that form show up
     * in the next write.
     */
    public HisssotokenDAO(HisssotokenForm form)
            throws ConnectionDAOException {
        this.form = form;
        // The two inherited setup calls run before any other method. A ConnectionDAOException from
        // them means no DAO is built.
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * Binds eight form fields to parameters 1 to 8 in the order token, accid, begintime,
     * planendtime, sessionid, endtime, endtype, tokenid. That order must match the placeholders of
     * INSERT_HISSSOTOKEN.
     */
    public synchronized void create() throws HisssotokenDAOException,
            ConnectionDAOException {
        // Outside the try block, a connection failure propagates as ConnectionDAOException and the
        // finally block does not run.
        this.getConnection();
        try {
            log
                    .info("HisssotokenDAO.create().PrepareSQL = "
                            + HisssotokenSQLStatement.INSERT_HISSSOTOKEN);
            stmt = conn
                    .prepareStatement(HisssotokenSQLStatement.INSERT_HISSSOTOKEN);
            stmt.setString(1, form.getToken());
            stmt.setString(2, form.getAccid());
            // The times are bound with setString, so they reach the database in whatever text form
            // the form holds.
            stmt.setString(3, form.getBegintime());
            stmt.setString(4, form.getPlanendtime());
            stmt.setString(5, form.getSessionid());
            stmt.setString(6, form.getEndtime());
            stmt.setString(7, form.getEndtype());
            stmt.setString(8, form.getTokenid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + HisssotokenSQLStatement.INSERT_HISSSOTOKEN
                            + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 存储一条记录
     *
     * @throws HisssotokenDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws HisssotokenDAOException, ConnectionDAOException {
        // Binds the same eight fields as create at positions 1 to 8, then token again as parameter
        // 9. UPDATE_HISSSOTOKEN therefore needs nine placeholders, or setString(9, ...) raises
        // SQLException.
        this.getConnection();
        try {
            log
                    .info("HisssotokenDAO.store().PrepareSQL = "
                            + HisssotokenSQLStatement.UPDATE_HISSSOTOKEN);
            stmt = conn
                    .prepareStatement(HisssotokenSQLStatement.UPDATE_HISSSOTOKEN);
            stmt.setString(1, form.getToken());
            stmt.setString(2, form.getAccid());
            stmt.setString(3, form.getBegintime());
            stmt.setString(4, form.getPlanendtime());
            stmt.setString(5, form.getSessionid());
            stmt.setString(6, form.getEndtime());
            stmt.setString(7, form.getEndtype());
            stmt.setString(8, form.getTokenid());
            // Parameter 9 is read from getToken just like parameter 1, so for a form holding token
            // T1 both placeholders receive T1.
            stmt.setString(9, form.getToken());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + HisssotokenSQLStatement.UPDATE_HISSSOTOKEN
                            + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 删除一条记录
     */
    public void remove() throws HisssotokenDAOException,
            ConnectionDAOException {
        // Binds only the form's token, as parameter 1, which is the single value
        // DELETE_HISSSOTOKEN receives.
        this.getConnection();
        try {
            log
                    .info("HisssotokenDAO.remove().PrepareSQL = "
                            + HisssotokenSQLStatement.DELETE_HISSSOTOKEN);
            stmt = conn
                    .prepareStatement(HisssotokenSQLStatement.DELETE_HISSSOTOKEN);
            stmt.setString(1, form.getToken());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + HisssotokenSQLStatement.DELETE_HISSSOTOKEN
                            + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString()
                            + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Maps each row of SELECT_ALL_HISSSOTOKEN to a new form. An empty result gives an empty list,
     * not null.
     */
    public ArrayList getAllHisssotoken() throws HisssotokenDAOException,
            ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("HisssotokenDAO.getAllHisssotoken().PrepareSQL = "
                            + HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN);
            stmt = conn
                    .prepareStatement(HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN);
            result = stmt.executeQuery();
            while (result.next()) {
                // A local form per row shadows the field, so reading never alters the form used
                // for writes.
                HisssotokenForm form = new HisssotokenForm();
                form.setToken(result.getString("token"));
                form.setAccid(result.getString("accid"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setEndtime(result.getString("endtime"));
                form.setEndtype(result.getString("endtype"));
                form.setTokenid(result.getString("tokenid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.getAllHisssotoken()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN
                            + "]\n[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Uses the same row mapping with id bound as the only parameter. Callers get a list and take
     * element 0 when they expect one row.
     */
    public ArrayList getHisssotokenByID(String id)
            throws HisssotokenDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log
                    .info("HisssotokenDAO.getHisssotokenByID().PrepareSQL = "
                            + HisssotokenSQLStatement.SELECT_HISSSOTOKEN_BYID);
            stmt = conn
                    .prepareStatement(HisssotokenSQLStatement.SELECT_HISSSOTOKEN_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                HisssotokenForm form = new HisssotokenForm();
                form.setToken(result.getString("token"));
                form.setAccid(result.getString("accid"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setEndtime(result.getString("endtime"));
                form.setEndtype(result.getString("endtype"));
                form.setTokenid(result.getString("tokenid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.getHisssotokenByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + HisssotokenSQLStatement.SELECT_HISSSOTOKEN_BYID
                            + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;

    }

    /**
     * 按条件查询, condition 原样拼接在查询语句之后
     */
    public ArrayList getHisssotokenByCond(String condition)
            throws HisssotokenDAOException, ConnectionDAOException {
        // condition is joined to the select-all text with no separator, so it must begin with its
        // own space. An empty condition runs the plain select-all statement, and a null one is
        // appended as the text null.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            // The logged text is the same concatenation that is prepared next, so the log shows
            // the statement exactly as it runs.
            log
                    .info("HisssotokenDAO.getHisssotokenByCond().PrepareSQL = "
                            + HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN
                            + condition);
            stmt = conn
                    .prepareStatement(HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN
                            + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                HisssotokenForm form = new HisssotokenForm();
                form.setToken(result.getString("token"));
                form.setAccid(result.getString("accid"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setEndtime(result.getString("endtime"));
                form.setEndtype(result.getString("endtype"));
                form.setTokenid(result.getString("tokenid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.getHisssotokenByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + HisssotokenSQLStatement.SELECT_ALL_HISSSOTOKEN
                            + condition + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Runs caller-built SQL and maps rows like getAllHisssotoken. The query must return all eight
     * named columns, or getString throws SQLException and no list is returned.
     */
    public ArrayList runQuerySql(String sql) throws HisssotokenDAOException,
            ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("HisssotokenDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                HisssotokenForm form = new HisssotokenForm();
                form.setToken(result.getString("token"));
                form.setAccid(result.getString("accid"));
                form.setBegintime(result.getString("begintime"));
                form.setPlanendtime(result.getString("planendtime"));
                form.setSessionid(result.getString("sessionid"));
                form.setEndtime(result.getString("endtime"));
                form.setEndtype(result.getString("endtype"));
                form.setTokenid(result.getString("tokenid"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + sql + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Runs any statement through executeUpdate and drops the affected-row count, so callers cannot
     * tell whether any row changed.
     */
    public void runUpdateSql(String sql) throws HisssotokenDAOException,
            ConnectionDAOException {
        this.getConnection();
        try {
            log.info("HisssotokenDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + sql + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 返回查询结果第一行各列的值
     */
    public ArrayList simplexResult(String sql) throws HisssotokenDAOException,
            ConnectionDAOException {
        // A first row of ("abc", 5) gives ["abc", "5"]. A query with no rows gives an empty list,
        // and rows after the first are never read.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("HisssotokenDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The metadata is taken from the statement after executeQuery; only its column count
            // is used below.
            rsmd = stmt.getMetaData();
            if (result.next()) {
                // The loop compares against getColumnCount on each pass. Result columns are
                // numbered from 1, hence i + 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new HisssotokenDAOException(
                    "[异常分析] 当调用HisssotokenDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + sql + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

}
