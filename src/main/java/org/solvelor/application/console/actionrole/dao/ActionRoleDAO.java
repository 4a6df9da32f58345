/*
 * Runs the JDBC statements for action-role links, using the connection, statement, result set and
 * metadata fields inherited from AbstractDAO. The form given to the constructor supplies the bound
 * values for create, store, remove and the id lookup, while the query methods build a fresh
 * ActionRoleForm for each row they read. Each method gets a connection first, prepares and runs
 * one statement, and closes the statement and connection in a finally block, so one DAO instance
 * can serve several calls in sequence. Any SQLException is rethrown as ActionRoleDAOException with
 * the SQL text and, where used, the parameters in its message.
 */
package org.solvelor.application.console.actionrole.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.actionrole.bean.ActionRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 用户权限关系表DAO数据操作类
 * 涉及到表:adm_res_role
 */
public class ActionRoleDAO extends AbstractDAO {
    /**
     * Read only through its getters, which pass values through the form's format call, so the
     * bound parameters are the formatted values rather than the raw ones set on the form.
     */
    private ActionRoleForm form = null;

    /**
     * The form is kept by reference, so changes made to it after construction show up in later
     * calls.
     */
    public ActionRoleDAO(ActionRoleForm form)throws ConnectionDAOException {
        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * Binds action id, role id and source type in that order, so the insert statement's
     * placeholders must follow the same order; this is the only synchronized method in the class.
     */
    public synchronized void create() throws ActionRoleDAOException, ConnectionDAOException {
        // Called outside the try, so if getting the connection fails the finally block is skipped
        // and the ConnectionDAOException goes straight to the caller.
        this.getConnection();
        try {
            log.info("ActionRoleDAO.create().PrepareSQL = " + ActionRoleSQLStatement.INSERT_ACTIONROLE);
            this.stmt = this.conn.prepareStatement(ActionRoleSQLStatement.INSERT_ACTIONROLE);
            this.stmt.setString(1, form.getActionId());
            this.stmt.setString(2, form.getRoleId());
            this.stmt.setString(3, form.getSourceType());
            this.stmt.executeUpdate();
        } catch (SQLException se) {
            // The message includes form.toString(), which lists the same formatted getter values
            // that were bound, so a failure can be matched to its parameters.
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +
                                             ActionRoleSQLStatement.INSERT_ACTIONROLE + "]\n" + "[异常分析] 当前SQL参数为:[\n" +
                                             form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Statement first, then connection, the reverse of opening; this runs both on success
            // and after the wrapped exception is thrown.
            this.closeStatement();
            this.closeConnection();
        }
    }

    public void store() throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("ActionRoleDAO.store().PrepareSQL = " + ActionRoleSQLStatement.UPDATE_ACTIONROLE);
            this.stmt = this.conn.prepareStatement(ActionRoleSQLStatement.UPDATE_ACTIONROLE);
            // Positions 4 to 6 repeat the values of positions 1 to 3, so the statement receives
            // the same three form values twice; whatever the SQL does with each group, both always
            // come from the same form fields.
            this.stmt.setString(1, form.getActionId());
            this.stmt.setString(2, form.getRoleId());
            this.stmt.setString(3, form.getSourceType());
            this.stmt.setString(4, form.getActionId());
            this.stmt.setString(5, form.getRoleId());
            this.stmt.setString(6, form.getSourceType());
            this.stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +
                                             ActionRoleSQLStatement.UPDATE_ACTIONROLE + "]\n" + "[异常分析] 当前SQL参数为:[\n" +
                                             form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    public void remove() throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("ActionRoleDAO.remove().PrepareSQL = " + ActionRoleSQLStatement.DELETE_ACTIONROLE);
            this.stmt = this.conn.prepareStatement(ActionRoleSQLStatement.DELETE_ACTIONROLE);
            // Binds the same three values in the same order as create.
            this.stmt.setString(1, form.getActionId());
            this.stmt.setString(2, form.getRoleId());
            this.stmt.setString(3, form.getSourceType());
            this.stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +
                                             ActionRoleSQLStatement.DELETE_ACTIONROLE + "]\n" + "[异常分析] 当前SQL参数为:[\n" +
                                             form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    public ArrayList getAllActionRole() throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        // This local shadows the DAO's form field; each row gets its own new form, so list entries
        // never share beans.
        ActionRoleForm form = null;
        ArrayList al = new ArrayList();
        try {
            log.info("ActionRoleDAO.getAllActionRole().PrepareSQL = " + ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE);
            this.stmt = this.conn.prepareStatement(ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE);
            this.result = this.stmt.executeQuery();
            // Each row becomes one form filled from thirteen columns; values are stored raw and
            // only formatted when read back. An empty result gives an empty list, never null.
            while (this.result.next()) {
                form = new ActionRoleForm();
                form.setActionId(this.result.getString("resid"));
                form.setRoleId(this.result.getString("roleId"));
                form.setSourceType(this.result.getString("source_tp"));
                form.setRoleName(this.result.getString("role_nm"));
                form.setComm(this.result.getString("comm"));
                form.setRoleCode(this.result.getString("role_cd"));
                form.setActionName(this.result.getString("fun_nm"));
                form.setActionDes(this.result.getString("fun_desc"));
                form.setAccessCount(this.result.getString("acc_cnt"));
                form.setActionCreator(this.result.getString("fun_creater"));
                form.setCurrentAccessCount(this.result.getString("curracc_cut"));
                form.setActionCode(this.result.getString("fun_cd"));
                form.setSourceTypeName(this.result.getString("source_tpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.getAllActionRole()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" +
                                             ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE + "]\n" + "[异常分析] 异常信息为:" +
                                             se.toString());
        } finally {
            // Result set, then statement, then connection, closing in the reverse order of
            // opening.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    

    /**
     * Returns a list of forms rather than one, since every row that matches the three bound values
     * is collected.
     */
    public ArrayList getActionRoleByID(String id) throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        ActionRoleForm form = null;
        ArrayList al = new ArrayList();
        try {
            log.info("ActionRoleDAO.getActionRoleByID().PrepareSQL = " + ActionRoleSQLStatement.SELECT_ACTIONROLE_BYID);
            this.stmt = this.conn.prepareStatement(ActionRoleSQLStatement.SELECT_ACTIONROLE_BYID);
            this.stmt.setString(1, id);
            // The id argument fills only the first slot; role id and source type come from the
            // DAO's own form through this.form, because the local form shadows the field, so the
            // constructor's form must already carry them.
            this.stmt.setString(2, this.form.getRoleId());
            this.stmt.setString(3, this.form.getSourceType());
            this.result = this.stmt.executeQuery();
            while (this.result.next()) {
                form = new ActionRoleForm();
                form.setActionId(this.result.getString("resid"));
                form.setRoleId(this.result.getString("roleId"));
                form.setSourceType(this.result.getString("source_tp"));
                form.setRoleName(this.result.getString("role_nm"));
                form.setComm(this.result.getString("comm"));
                form.setRoleCode(this.result.getString("role_cd"));
                form.setActionName(this.result.getString("fun_nm"));
                form.setActionDes(this.result.getString("fun_desc"));
                form.setAccessCount(this.result.getString("acc_cnt"));
                form.setActionCreator(this.result.getString("fun_creater"));
                form.setCurrentAccessCount(this.result.getString("curracc_cut"));
                form.setActionCode(this.result.getString("fun_cd"));
                form.setSourceTypeName(this.result.getString("source_tpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.getActionRoleByID(String id)时发生异常:\n" +
                                             "[异常分析] 当前SQL语句为:[" + ActionRoleSQLStatement.SELECT_ACTIONROLE_BYID +
                                             "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" +
                                             se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Like getAllActionRole, but with extra text added to the same base statement.
     */
    public ArrayList getActionRoleByCond(String condition) throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        ActionRoleForm form = null;
        ArrayList al = new ArrayList();
        try {
            log.info("ActionRoleDAO.getActionRoleByCond().PrepareSQL = " + ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE +
                     condition);
            // The condition is appended as-is to the select-all statement and no parameters are
            // bound, so it must be text that validly continues that statement; an empty condition
            // gives the same result as getAllActionRole.
            this.stmt = this.conn.prepareStatement(ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE + condition);
            this.result = this.stmt.executeQuery();
            while (this.result.next()) {
                form = new ActionRoleForm();
                form.setActionId(this.result.getString("resid"));
                form.setRoleId(this.result.getString("roleId"));
                form.setSourceType(this.result.getString("source_tp"));
                form.setRoleName(this.result.getString("role_nm"));
                form.setComm(this.result.getString("comm"));
                form.setRoleCode(this.result.getString("role_cd"));
                form.setActionName(this.result.getString("fun_nm"));
                form.setActionDes(this.result.getString("fun_desc"));
                form.setAccessCount(this.result.getString("acc_cnt"));
                form.setActionCreator(this.result.getString("fun_creater"));
                form.setCurrentAccessCount(this.result.getString("curracc_cut"));
                form.setActionCode(this.result.getString("fun_cd"));
                form.setSourceTypeName(this.result.getString("source_tpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.getActionRoleByCond(String condition)时发生异常:\n" +
                                             "[异常分析] 当前SQL语句为:[" + ActionRoleSQLStatement.SELECT_ALL_ACTIONROLE +
                                             condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Accepts any SQL, but each row is mapped into a form the same way as getAllActionRole.
     */
    public ArrayList runQuerySql(String sql) throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        ActionRoleForm form = null;
        ArrayList al = new ArrayList();
        try {
            log.info("ActionRoleDAO.runQuerySql().PrepareSQL = " + sql);
            this.stmt = this.conn.prepareStatement(sql);
            this.result = this.stmt.executeQuery();
            // All thirteen column names read below must exist in the result; a missing one makes
            // getString throw, which surfaces as ActionRoleDAOException.
            while (this.result.next()) {
                form = new ActionRoleForm();
                form.setActionId(this.result.getString("resid"));
                form.setRoleId(this.result.getString("roleId"));
                form.setSourceType(this.result.getString("source_tp"));
                form.setRoleName(this.result.getString("role_nm"));
                form.setComm(this.result.getString("comm"));
                form.setRoleCode(this.result.getString("role_cd"));
                form.setActionName(this.result.getString("fun_nm"));
                form.setActionDes(this.result.getString("fun_desc"));
                form.setAccessCount(this.result.getString("acc_cnt"));
                form.setActionCreator(this.result.getString("fun_creater"));
                form.setCurrentAccessCount(this.result.getString("curracc_cut"));
                form.setActionCode(this.result.getString("fun_cd"));
                form.setSourceTypeName(this.result.getString("source_tpname"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.runQuerySql(String sql)时发生异常:\n" +
                                             "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +
                                             se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * Runs the given SQL with no bound parameters and discards the update count, so callers cannot
     * tell how many rows changed.
     */
    public void runUpdateSql(String sql) throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("ActionRoleDAO.runUpdateSql().PrepareSQL = " + sql);
            this.stmt = this.conn.prepareStatement(sql);
            this.stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.runUpdateSql(String sql)时发生异常:\n" +
                                             "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +
                                             se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Returns the first row's columns as strings in column order, suited to queries that yield one
     * row such as a count.
     */
    public ArrayList simplexResult(String sql) throws ActionRoleDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("ActionRoleDAO.simplexResult().PrepareSQL = " + sql);
            this.stmt = this.conn.prepareStatement(sql);
            this.result = this.stmt.executeQuery();
            // Metadata is taken from the prepared statement, not from the result set.
            this.rsmd = this.stmt.getMetaData();
            // Only the first row is read; a query with no rows gives an empty list.
            if (this.result.next()) {
                // JDBC columns start at 1, hence i + 1: a three-column row is read from columns 1,
                // 2 and 3 into list positions 0, 1 and 2.
                for (int i = 0; i < this.rsmd.getColumnCount(); i++)
                    al.add(this.result.getString(i + 1));
            }
        } catch (SQLException se) {
            throw new ActionRoleDAOException("[异常分析] 当调用ActionRoleDAO.simplexResult(String sql)时发生异常:\n" +
                                             "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +
                                             se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
}
