/*
 * Inserts, updates, deletes and selects configuration rows as ConfigForm beans, taking its SQL
 * text from ConfigSQLStatement constants and from caller-supplied strings. The constructor's form
 * supplies the bound values for create, store and remove; the query methods fill new ConfigForm
 * objects from the config_name, config_value, config_code, config_des and config_id columns and
 * return them in an ArrayList. Each data method uses the inherited conn, stmt and result fields in
 * one order: getConnection, log, prepare, execute, then close in finally. An SQLException comes
 * back as ConfigDAOException holding the SQL, any parameters and the driver message.
 */
package org.solvelor.application.console.config.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.config.bean.ConfigForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @function 利用JDBC访问数据库的类
 */
public class ConfigDAO extends AbstractDAO {

    // 构造属性,该属性主要用于向数据库填充数据，以及更新数据库数据
    private ConfigForm form = null;

    // 初始化构造属性

    public ConfigDAO(ConfigForm form) throws ConnectionDAOException {
        // The super() call is implicit here. The form is saved before getInstance and
        // getLogInstance run, and both must run before any data method, since each of them logs
        // through log.
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * @function 向表<ConfigForm>当中插入数据
     */
    public synchronized void create() throws ConfigDAOException,
            ConnectionDAOException {

        // 初始化JDBC链接
        getConnection();

        // INSERT_CONFIG has to carry four placeholders in the order bound below: name, value,
        // code, description; reordering the constant means reordering these binds.
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.create().PrepareSQL = " 
                            + ConfigSQLStatement.INSERT_CONFIG);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(ConfigSQLStatement.INSERT_CONFIG);
            // config_id is not among the inserted values, unlike store and remove, which both key
            // on it.
            stmt.setString(1, form.getConfigName());
            stmt.setString(2, form.getConfigValue());
            stmt.setString(3, form.getConfigCode());
            stmt.setString(4, form.getConfigDes());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message calls this method insert(), so logs for a failed create show that name;
            // form.toString() supplies the parameter dump.
            throw new ConfigDAOException(
                    new StringBuilder().append(
                            "[异常分析] 当调用ConfigDAO.insert()时发生异常:\n").append(
                    "[异常分析] 当前SQL语句为:[").append(
                            ConfigSQLStatement.INSERT_CONFIG).append("]\n")
                            .append("[异常分析] 当前SQL参数为:[\n").append(
                                    form.toString()).append("]\n").append(
                            "[异常分析] 异常信息为:").append(se.toString()).toString());
        } finally {
            // 关闭JDBC连接
            closeStatement();
            // Closing in finally releases the statement and connection even when the insert fails;
            // no ResultSet is opened here.
            closeConnection();
        }
    }

    /**
     * @function 更新表<ConfigForm>当中的数据
     */
    public void store() throws ConfigDAOException, ConnectionDAOException {

        // 初始化JDBC链接
        getConnection();

        // UPDATE_CONFIG's placeholders must follow the bind order below, with the id last as the
        // fifth.
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.store().PrepareSQL = " 
                            + ConfigSQLStatement.UPDATE_CONFIG);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(ConfigSQLStatement.UPDATE_CONFIG);
            stmt.setString(1, form.getConfigName());
            stmt.setString(2, form.getConfigValue());
            stmt.setString(3, form.getConfigCode());
            stmt.setString(4, form.getConfigDes());
            // A null or unmatched id updates no row, and because the update count is ignored the
            // caller gets no sign of it.
            stmt.setString(5, form.getConfigId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ConfigDAOException(
                    new StringBuilder().append(
                            "[异常分析] 当调用ConfigDAO.store()时发生异常:\n").append(
                    "[异常分析] 当前SQL语句为:[").append(
                            ConfigSQLStatement.UPDATE_CONFIG).append("]\n")
                            .append("[异常分析] 当前SQL参数为:[\n").append(
                                    form.toString()).append("]\n").append(
                            "[异常分析] 异常信息为:").append(se.toString()).toString());
        } finally {
            // 关闭JDBC连接
            closeStatement();
            closeConnection();
        }
    }

    /**
     * @function 从表<ConfigForm>当中删除数据
     */
    public void remove() throws ConfigDAOException, ConnectionDAOException {
        // 初始化JDBC链接
        getConnection();
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.remove().PrepareSQL = " 
                            + ConfigSQLStatement.DELETE_CONFIG);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(ConfigSQLStatement.DELETE_CONFIG);
            // Only the id is bound; the other form fields appear just in the error message.
            stmt.setString(1, form.getConfigId());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ConfigDAOException(
                    new StringBuilder().append(
                            "[异常分析] 当调用ConfigDAO.remove()时发生异常:\n").append(
                    "[异常分析] 当前SQL语句为:[").append(
                            ConfigSQLStatement.DELETE_CONFIG).append("]\n")
                            .append("[异常分析] 当前SQL参数为:[\n").append(
                                    form.toString()).append("]\n").append(
                            "[异常分析] 异常信息为:").append(se.toString()).toString());
        } finally {
            // 关闭JDBC连接
            closeStatement();
            closeConnection();
        }
    }

    /**
     * @function 从表<ConfigForm>当中取得所有数据
     */
    public ArrayList getAllConfig() throws ConfigDAOException, ConnectionDAOException {

        // 初始化JDBC链接
        getConnection();
        // Stays empty, never null, when the query returns no rows.
        ArrayList al = new ArrayList();
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.getAllConfig().PrepareSQL = " 
                            + ConfigSQLStatement.SELECT_ALL_CONFIG);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(ConfigSQLStatement.SELECT_ALL_CONFIG);
            result = stmt.executeQuery();
            while (result.next()) {
                // Hides the form field, so each row gets its own bean and the constructor's form
                // is left alone.
                ConfigForm form = new ConfigForm();
                form.setConfigName(result.getString("config_name"));
                form.setConfigValue(result.getString("config_value"));
                form.setConfigCode(result.getString("config_code"));
                form.setConfigDes(result.getString("config_des"));
                // Labels are read by name, so SELECT_ALL_CONFIG's result must include all five;
                // one missing label fails the whole call.
                form.setConfigId(result.getString("config_id"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ConfigDAOException("[异常分析] 当调用"
                            + "ConfigDAO.getAllConfig()时发生异常:\n"
                            + "[异常分析] 当前SQL语句为:["
                            + ConfigSQLStatement.SELECT_ALL_CONFIG + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // 关闭JDBC连接
            closeResultSet();
            // Closes result set, statement, then connection, the reverse of how they were opened.
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * @function 根据表<ConfigForm>当中的ID取数据
     */
    public ArrayList getConfigByID(String id) throws ConfigDAOException,
            ConnectionDAOException {
        // 初始化JDBC链接
        getConnection();
        ArrayList al = new ArrayList();
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.getConfigByID().PrepareSQL = " 
                            + ConfigSQLStatement.SELECT_CONFIG_BYID);
            // 配置PreparedStatement
            stmt = conn
                    .prepareStatement(ConfigSQLStatement.SELECT_CONFIG_BYID);
            // The id is bound as a string whatever the column type, leaving any conversion to the
            // driver and database.
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                ConfigForm form = new ConfigForm();
                form.setConfigName(result.getString("config_name"));
                form.setConfigValue(result.getString("config_value"));
                form.setConfigCode(result.getString("config_code"));
                form.setConfigDes(result.getString("config_des"));
                form.setConfigId(result.getString("config_id"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ConfigDAOException(
                    new StringBuilder().append(
                            "[异常分析] 当调用ConfigDAO.getConfigByID(String id)时发生异常:\n").append(
                            "[异常分析] 当前SQL语句为:[").append(
                            ConfigSQLStatement.SELECT_CONFIG_BYID).append("]\n")
                            .append("[异常分析] 当前SQL参数为:[").append(id)
                            .append("]\n").append("[异常分析] 异常信息为:").append(
                                    se.toString()).toString());
        } finally {
            // 关闭JDBC连接
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        // Holds zero, one or more forms, so the caller must check the size rather than assume one
        // match.
        return al;
    }

    /**
     * @function 根据附加的条件从表<ConfigForm>当中取数据
     */
    public ArrayList getConfigByCond(String condition)
            throws ConfigDAOException, ConnectionDAOException {
        // 初始化JDBC链接
        getConnection();
        ArrayList al = new ArrayList();
        // condition is appended with no added separator, so it must begin with whatever spacing
        // the end of SELECT_ALL_CONFIG needs; an empty condition runs SELECT_ALL_CONFIG alone and
        // returns the same rows as getAllConfig.
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.getConfigByCond().PrepareSQL = " 
                            + ConfigSQLStatement.SELECT_ALL_CONFIG + condition);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(ConfigSQLStatement.SELECT_ALL_CONFIG
                    + condition);
            result = stmt.executeQuery();
            while (result.next()) {
                ConfigForm form = new ConfigForm();
                form.setConfigName(result.getString("config_name"));
                form.setConfigValue(result.getString("config_value"));
                form.setConfigCode(result.getString("config_code"));
                form.setConfigDes(result.getString("config_des"));
                form.setConfigId(result.getString("config_id"));
                al.add(form);
            }
        } catch (SQLException se) {
            // The message shows the composed statement, constant plus condition, so the failing
            // query can be rerun exactly as it was sent.
            throw new ConfigDAOException(
                new StringBuilder().append(
                        "[异常分析] 当调用ConfigDAO.getConfigByCond(String condition)时发生异常:\n").append(
                        "[异常分析] 当前SQL语句为:[").append(
                        ConfigSQLStatement.SELECT_ALL_CONFIG).append(condition)
                .append("]\n")
                .append("[异常分析] 异常信息为:").append(se.toString()).toString());
        } finally {
            // 关闭JDBC连接
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * @function 执行查询SQL语句,结果按表<ConfigForm>的列取出
     */
    public ArrayList runQuerySql(String sql) throws ConfigDAOException,
            ConnectionDAOException {
        // 初始化JDBC链接
        getConnection();
        ArrayList al = new ArrayList();
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.runQuerySql().PrepareSQL = " 
                            + sql);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(sql);
            // sql may be any query, but its result must expose the five config_* labels read
            // below, or getString throws and the whole call fails.
            result = stmt.executeQuery();
            while (result.next()) {
                ConfigForm form = new ConfigForm();
                form.setConfigName(result.getString("config_name"));
                form.setConfigValue(result.getString("config_value"));
                form.setConfigCode(result.getString("config_code"));
                form.setConfigDes(result.getString("config_des"));
                form.setConfigId(result.getString("config_id"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ConfigDAOException(
                new StringBuilder().append(
                        "[异常分析] 当调用ConfigDAO.runQuerySql(String sql)时发生异常:\n").append(
                        "[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
                        .append(
                                "[异常分析] 异常信息为:").append(se.toString())
                .toString());
        } finally {
            // 关闭JDBC连接
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * @function 执行更新SQL语句
     */
    public void runUpdateSql(String sql) throws ConfigDAOException,
            ConnectionDAOException {
        // 初始化JDBC链接
        getConnection();
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.runUpdateSql().PrepareSQL = " 
                            + sql);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(sql);
            // The affected-row count is discarded, so the caller cannot tell how many rows
            // changed, including none.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ConfigDAOException(
                new StringBuilder().append(
                        "[异常分析] 当调用ConfigDAO.runUpdateSql(String sql)时发生异常:\n").append(
                        "[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
                        .append("[异常分析] 异常信息为:").append(se.toString())
                .toString());
        } finally {
            // 关闭JDBC连接
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * @function 执行查询SQL语句,返回第一行各列的值
     */
    public ArrayList simplexResult(String sql) throws ConfigDAOException,
            ConnectionDAOException {
        // 初始化JDBC链接
        getConnection();
        ArrayList al = new ArrayList();
        try {
            // 配置SQL完毕
            log.info("ConfigDAO.simplexResult().PrepareSQL = " 
                            + sql);
            // 配置PreparedStatement
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Metadata gives the column count for SQL whose columns this class does not know in
            // advance.
            rsmd = stmt.getMetaData();
            
            // 只取结果第一行的各列值
            if (result.next()) {
                // JDBC columns start at 1, so index i reads column i+1; for SELECT a, b with first
                // row (3, 'y') the list becomes ["3", "y"]. With no rows the list stays empty, and
                // rows after the first are never read.
                for (int i =0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i+1));
                }
            }
        } catch (SQLException se) {
            throw new ConfigDAOException(
                new StringBuilder().append(
                "[异常分析] 当调用ConfigDAO.simplexResult(String sql)时发生异常:\n").append(
                "[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
                .append("[异常分析] 异常信息为:").append(se.toString())
                .toString());
        } finally {
            // 关闭JDBC连接
            closeStatement();
            closeConnection();
        }
        // Every value arrives as a string, numeric columns included, since each is read with
        // getString.
        return al;
    }
}
