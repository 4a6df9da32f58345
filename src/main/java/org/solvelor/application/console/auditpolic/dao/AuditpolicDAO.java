/*
 * Persists and reads audit-policy records for one AuditpolicForm that is bound at construction.
 * create, store and remove copy that form's fields into SQL constants from AuditpolicSQLStatement,
 * while the query methods build a fresh AuditpolicForm for each result row and return the forms in
 * an ArrayList. Every method keeps the same order: getConnection, prepare on the inherited conn,
 * bind, execute, then close the statement (and the result set where opened) and the connection in
 * finally. A SQLException becomes an AuditpolicDAOException whose message carries the SQL text,
 * and for writes also form.toString(). The conn, stmt, result and rsmd fields are inherited and
 * reused by every call on the same instance.
 */
package org.solvelor.application.console.auditpolic.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 业务数据访问处理类。
 */
public class AuditpolicDAO extends AbstractDAO {

    /**
     * Supplies the parameter values for create, store and remove; the query methods declare their
     * own local form per row and never read this field, so for remove it only needs an apid.
     */
    private AuditpolicForm form = null;

    /**
     * 初始化构造
     *
     * @param form 业务Bean
     */
    public AuditpolicDAO(AuditpolicForm form) throws ConnectionDAOException {
        this.form = form;
        // Both base-class initialisers run once here, before any data method, since every method
        // below relies on the inherited log and connection members.
        getInstance();
        getLogInstance();
    }

    /**
     * 插入业务信息数据。
     *
     * @throws AuditpolicDAOException
     */
    public synchronized void create() throws AuditpolicDAOException, ConnectionDAOException {
        // create is the only synchronized method, yet it writes the same inherited stmt field that
        // the unsynchronized methods use, so one instance should serve one caller at a time.
        getConnection();
        try {
            log.info("AuditpolicDAO.create().PrepareSQL = " + AuditpolicSQLStatement.INSERT_AUDITPOLIC);
            stmt = conn.prepareStatement(AuditpolicSQLStatement.INSERT_AUDITPOLIC);
            // The seven bindings must follow the placeholder order of INSERT_AUDITPOLIC; apid is
            // not among them, and each value is passed as the string the bean holds, null
            // included.
            stmt.setString(1, form.getApname());
            stmt.setString(2, form.getBegintime());
            stmt.setString(3, form.getEndtime());
            stmt.setString(4, form.getEnabled());
            stmt.setString(5, form.getCrtoperid());
            stmt.setString(6, form.getCrttime());
            stmt.setString(7, form.getMetadata());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The finally block still closes the statement and connection before this exception
            // leaves the method, so a failed insert never holds the connection.
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.insert()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + AuditpolicSQLStatement.INSERT_AUDITPOLIC + "]\n"
                    + "[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 更新业务数据。
     *
     * @throws AuditpolicDAOException
     */
    public void store() throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("AuditpolicDAO.store().PrepareSQL = " + AuditpolicSQLStatement.UPDATE_AUDITPOLIC);
            stmt = conn.prepareStatement(AuditpolicSQLStatement.UPDATE_AUDITPOLIC);
            // The same seven values as create are bound in the same order, with apid bound eighth,
            // so UPDATE_AUDITPOLIC must put its apid placeholder last.
            stmt.setString(1, form.getApname());
            stmt.setString(2, form.getBegintime());
            stmt.setString(3, form.getEndtime());
            stmt.setString(4, form.getEnabled());
            stmt.setString(5, form.getCrtoperid());
            stmt.setString(6, form.getCrttime());
            stmt.setString(7, form.getMetadata());
            stmt.setString(8, form.getApid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.store()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + AuditpolicSQLStatement.UPDATE_AUDITPOLIC + "]\n"
                    + "[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 删除业务数据。
     *
     * @throws AuditpolicDAOException
     */
    public void remove() throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("AuditpolicDAO.remove().PrepareSQL = " + AuditpolicSQLStatement.DELETE_AUDITPOLIC);
            stmt = conn.prepareStatement(AuditpolicSQLStatement.DELETE_AUDITPOLIC);
            // Only the apid is read from the bound form, so the other fields may be empty when
            // deleting.
            stmt.setString(1, form.getApid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.remove()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + AuditpolicSQLStatement.DELETE_AUDITPOLIC + "]\n"
                    + "[异常分析] 当前SQL参数为:[" + "\n" + form.toString() + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 查询所有业务数据。
     *
     * @throws AuditpolicDAOException
     */
    public ArrayList getAllAuditpolic() throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        // The list is created before the query runs, so an empty table gives an empty list rather
        // than null.
        ArrayList al = new ArrayList();
        try {
            log.info("AuditpolicDAO.getAllAuditpolic().PrepareSQL = " + AuditpolicSQLStatement.SELECT_ALL_AUDITPOLIC);
            stmt = conn.prepareStatement(AuditpolicSQLStatement.SELECT_ALL_AUDITPOLIC);
            result = stmt.executeQuery();
            while (result.next()) {
                // A new form is built for every row, which keeps earlier list entries from being
                // overwritten by later rows.
                AuditpolicForm form = new AuditpolicForm();
                form.setApname(result.getString("apname"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setEnabled(result.getString("enabled"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrttime(result.getString("crttime"));
                form.setMetadata(result.getString("metadata"));
                form.setApid(result.getString("apid"));
                //多表关联附加属性-----------------
                form.setEnabledName(result.getString("enabledName"));
                // The query must also return columns labelled enabledName and username; getString
                // by label throws SQLException for an absent label, which the catch turns into
                // AuditpolicDAOException. username is stored as realName.
                form.setRealName(result.getString("username"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.getAllAuditpolic()时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + AuditpolicSQLStatement.SELECT_ALL_AUDITPOLIC + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The result set, statement and connection are closed in reverse order of opening,
            // whether the loop finished or threw.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 据主键查询业务数据。
     *
     * @param id 业务数据主键
     * @throws AuditpolicDAOException
     */
    public ArrayList getAuditpolicByID(String id) throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AuditpolicDAO.getAuditpolicByID().PrepareSQL = " + AuditpolicSQLStatement.SELECT_AUDITPOLIC_BYID);
            stmt = conn.prepareStatement(AuditpolicSQLStatement.SELECT_AUDITPOLIC_BYID);
            // Every matching row is collected, so the caller gets a list rather than one form and
            // must handle the case of zero entries.
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                AuditpolicForm form = new AuditpolicForm();
                form.setApname(result.getString("apname"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setEnabled(result.getString("enabled"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrttime(result.getString("crttime"));
                form.setMetadata(result.getString("metadata"));
                form.setApid(result.getString("apid"));
                //多表关联附加属性-----------------
                form.setEnabledName(result.getString("enabledName"));
                form.setRealName(result.getString("username"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.getAuditpolicByID(String id)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + AuditpolicSQLStatement.SELECT_AUDITPOLIC_BYID + "]\n"
                    + "[异常分析] 当前SQL参数为:[" + id + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 据多个字段级联查询业务数据。
     *
     * @param condition SQL的条件表达式
     * @throws AuditpolicDAOException
     */
    public ArrayList getAuditpolicByCond(String condition) throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AuditpolicDAO.getAuditpolicByCond().PrepareSQL = " + AuditpolicSQLStatement.SELECT_ALL_AUDITPOLIC + condition);
            // condition is appended to SELECT_ALL_AUDITPOLIC as raw text and nothing is bound. It
            // must therefore carry its own leading space and keyword, e.g. " WHERE enabled='1'".
            // An empty string returns the same rows as getAllAuditpolic.
            stmt = conn.prepareStatement(AuditpolicSQLStatement.SELECT_ALL_AUDITPOLIC + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                AuditpolicForm form = new AuditpolicForm();
                form.setApname(result.getString("apname"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setEnabled(result.getString("enabled"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrttime(result.getString("crttime"));
                form.setMetadata(result.getString("metadata"));
                form.setApid(result.getString("apid"));
                //多表关联附加属性-----------------
                form.setEnabledName(result.getString("enabledName"));
                form.setRealName(result.getString("username"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.getAuditpolicByCond(String condition)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + AuditpolicSQLStatement.SELECT_ALL_AUDITPOLIC + condition + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 查询查询类的自定义语句。
     *
     * @param sql 自定义的清单查询语句
     * @throws AuditpolicDAOException
     * @return ArrayList 业务数据装载池
     */
    public ArrayList runQuerySql(String sql) throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AuditpolicDAO.runQuerySql().PrepareSQL = " + sql);
            // Any SELECT may be passed, but the mapping below reads ten column labels, joined ones
            // included, so the query must return all of them.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while (result.next()) {
                AuditpolicForm form = new AuditpolicForm();
                form.setApname(result.getString("apname"));
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setEnabled(result.getString("enabled"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrttime(result.getString("crttime"));
                form.setMetadata(result.getString("metadata"));
                form.setApid(result.getString("apid"));
                //多表关联附加属性-----------------
                form.setEnabledName(result.getString("enabledName"));
                form.setRealName(result.getString("username"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.runQuerySql(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行更新类的自定义语句。
     *
     * @param sql 自定义的更新语句
     * @throws AuditpolicDAOException
     */
    public void runUpdateSql(String sql) throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("AuditpolicDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // Any statement text is run through executeUpdate, and the affected-row count is
            // discarded.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.runUpdateSql(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 查询类的自定义语句。
     *
     * @param sql 自定义的查询语句
     * @throws AuditpolicDAOException
     * @return ArrayList 装载查询结果
     */
    public ArrayList simplexResult(String sql) throws AuditpolicDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("AuditpolicDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Column metadata is taken from the prepared statement, not from the result set.
            rsmd = stmt.getMetaData();
            // Only the first row is read, with its columns added as strings in column order: a row
            // (3, 'x') gives ["3", "x"], and no row leaves the list empty.
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new AuditpolicDAOException("[异常分析] 当调用AuditpolicDAO.simplexResult(String sql)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                    + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
}
