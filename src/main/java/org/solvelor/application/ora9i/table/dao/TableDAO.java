/*
 * Maps rows of the dba_tables view to TableForm beans and runs ad hoc SQL, counts and
 * stored-procedure calls through the conn, stmt, result, rsmd and cStmt fields inherited from
 * AbstractDAO. The form given to the constructor supplies the bound values for create, store and
 * remove, and runQuerySql passes it to getQuerySQL when building list queries. Each method opens a
 * connection with getConnection, directly or through runQuerySql, uses the shared statement fields
 * and closes them in a finally block. Because those fields are shared, calls on one instance must
 * not overlap; only create is synchronized. SQLExceptions are rethrown as TableDAOException, with
 * the SQL text and parameters in the message.
 */
package org.solvelor.application.ora9i.table.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.table.bean.TableForm;

/**
 * 数据表对象数据操作类
 */
public class TableDAO extends AbstractDAO {

    /**
     * 数据表对象表单
     */
    private TableForm form = null;

    /**
     * 构造函数
     *
     * @param form 数据表对象表单
     * @throws ConnectionDAOException
     */
    public TableDAO(TableForm form) throws ConnectionDAOException {
        // Only the reference is kept, so create, store, remove and runQuerySql read the form's
        // current values on each call, including changes made after construction.
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * 插入表数据
     *
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public synchronized void create() throws TableDAOException, ConnectionDAOException {
        // getConnection runs before the try, so if it throws, the finally block below does not
        // run.
        getConnection();
        try {
            log.info("TableDAO.create().PrepareSQL = " + TableSQLStatement.INSERT_TABLE);

            stmt = conn.prepareStatement(TableSQLStatement.INSERT_TABLE);

            // Values are bound in the column order of INSERT_TABLE: table name, tablespace, then
            // owner taken from the username.
            stmt.setString(1, form.getTableName());
            stmt.setString(2, form.getTablespaceName());
            stmt.setString(3, form.getUsername());

            stmt.executeUpdate();

        } catch (SQLException se) {
            // form.toString() is included so the message shows the values that were bound above.
            throw new TableDAOException("[异常分析] 当调用TableDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + TableSQLStatement.INSERT_TABLE + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());

        } finally {

            // The statement is closed before its connection, whether the update succeeded or
            // threw.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 更新表数据
     *
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws TableDAOException, ConnectionDAOException {
        getConnection();
        try {

            log.info("TableDAO.store().PrepareSQL = " + TableSQLStatement.UPDATE_TABLE);

            stmt = conn.prepareStatement(TableSQLStatement.UPDATE_TABLE);

            // Values are bound in the order of the SET clause of UPDATE_TABLE.
            stmt.setString(1, form.getTableName());
            stmt.setString(2, form.getTablespaceName());
            stmt.setString(3, form.getUsername());

            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + TableSQLStatement.UPDATE_TABLE + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());

        } finally {
            closeStatement();
            closeConnection();
        }

    }

    /**
     * 删除表数据
     *
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public void remove() throws TableDAOException, ConnectionDAOException {
        getConnection();
        try {
            // Appending this clause turns DELETE_TABLE into "DELETE FROM dba_tables WHERE owner =
            // ? AND table_name = ?", so only rows matching both the owner and the table name are
            // deleted.
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE owner = ? AND table_name = ?");
            log.info("TableDAO.remove().PrepareSQL = " + TableSQLStatement.DELETE_TABLE + condition.toString());
            stmt = conn.prepareStatement((new StringBuilder(TableSQLStatement.DELETE_TABLE)).append(condition.toString()).toString());
            // Binding follows placeholder order: owner first, then table name.
            stmt.setString(1, form.getUsername());
            stmt.setString(2, form.getTableName());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + TableSQLStatement.DELETE_TABLE + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

    }

    /**
     * 查询所有表数据
     *
     * @return ArrayList 包含TableForm类
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getAllTable() throws TableDAOException, ConnectionDAOException {
        // runQuerySql passes this SQL through getQuerySQL together with the stored form before
        // executing it.
        return runQuerySql(TableSQLStatement.SELECT_ALL_TABLE);
    }

    /**
     * 根据表名查询表数据
     *
     * @param id 表名
     * @return ArrayList 包含TableForm类
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getTableById(String id) throws TableDAOException, ConnectionDAOException {
        getConnection();
        // The list stays empty when no row matches.
        ArrayList al = new ArrayList();
        try {
            log.info("TableDAO.getTableById().PrepareSQL = " + TableSQLStatement.SELECT_TABLE_BYID);
            stmt = conn.prepareStatement(TableSQLStatement.SELECT_TABLE_BYID);

            // The id is bound as the only parameter of SELECT_TABLE_BYID.
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, and each row gets a new TableForm, so the
                // DAO's own form is left unchanged.
                TableForm form = new TableForm();
                form.setTableName(result.getString("table_name"));
                form.setTablespaceName(result.getString("tablespace_name"));
                form.setUsername(result.getString("owner"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.getTableByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + TableSQLStatement.SELECT_TABLE_BYID + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The result set, statement and connection are closed in reverse order of opening.
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 根据查询条件查询表数据
     *
     * @param condition 查询条件
     * @return ArrayList 包含TableForm类
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getTableByCond(String condition) throws TableDAOException, ConnectionDAOException {
        // The condition is appended right after "FROM dba_tables" with no separator, so it must
        // supply its own leading space and keyword, for example " WHERE owner = 'HR'".
        return runQuerySql((new StringBuilder()).append(TableSQLStatement.SELECT_ALL_TABLE).append(condition).toString());
    }

    /**
     * 执行数据表查询
     *
     * @param sql
     * @return ArrayList 包含TableForm类
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws TableDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // The SQL that actually runs is built by getQuerySQL from sql and the stored form. That
        // built text is what gets logged, prepared and reported on failure.
        String querySQL = getQuerySQL(sql, this.form);
        try {
            log.info("TableDAO.runQuerySql().PrepareSQL = " + querySQL);
            // No parameters are bound, so querySQL must be complete text.
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                TableForm form = new TableForm();
                form.setTableName(result.getString("table_name"));
                form.setTablespaceName(result.getString("tablespace_name"));
                form.setUsername(result.getString("owner"));

                al.add(form);
            }

        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * 执行数据表更新
     *
     * @param sql
     *            SQL语句
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws TableDAOException, ConnectionDAOException {
        getConnection();
        try {
            log.info("TableDAO.runUpdateSql().PrepareSQL = " + sql);
            // The caller's SQL is executed unchanged with no bound parameters, and the update
            // count is discarded.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

    }

    /**
     * 通过查询条件获取记录数目
     *
     * @param condition 查询条件
     * @return 记录数目
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String condition) throws TableDAOException, ConnectionDAOException {
        getConnection();
        // Starts as an empty string, so a query that returns no rows yields "" here, whereas
        // getCount yields "0" in that case.
        String count = "";
        try {
            log.info("TableDAO.getCountByCond().PrepareSQL = " + TableSQLStatement.COUNT_ALL_TABLE + condition);
            stmt = conn.prepareStatement((new StringBuilder()).append(TableSQLStatement.COUNT_ALL_TABLE).append(condition).toString());
            result = stmt.executeQuery();
            // The first column's name is read from the metadata and the value is fetched by that
            // name. With COUNT(1) there is one row; if more came back, the last one's value would
            // win.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }

        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + TableSQLStatement.COUNT_ALL_TABLE + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * 获取记录数目
     *
     * @return 记录数目
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public String getCount() throws TableDAOException, ConnectionDAOException {
        getConnection();
        // "0" is returned when getCountSQL gives null or empty text, or when the query returns no
        // rows.
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("TableDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }

            } catch (SQLException se) {
                throw new TableDAOException("[异常分析] 当调用TableDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // With no query to run, the connection opened above is still released.
            closeConnection();
        }
        return count;
    }

    /**
     * 执行简单返回结果集
     *
     * @param sql 查询SQL语句
     * @return 结果集 ArrayList包含字符串
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws TableDAOException, ConnectionDAOException {
        getConnection();
        // Every column of every row is flattened into one list in row order. For example, 2 rows
        // of 3 columns give 6 strings, and the first row fills indexes 0 to 2.
        ArrayList al = new ArrayList();
        try {
            log.info("TableDAO.simplexResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();

            rsmd = stmt.getMetaData();

            while (result.next()) {

                for (int i = 0; i < rsmd.getColumnCount(); ++i) {

                    // JDBC column indexes start at 1, hence i + 1.
                    al.add(result.getString(i + 1));
                }

            }

        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 执行复合返回结果集
     *
     * @param sql 查询SQL语句
     * @return 结果集
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList multiResult(String sql) throws TableDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("TableDAO.multiResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                // Each row becomes a separate String[] sized to the column count, so row
                // boundaries are kept, unlike simplexResult.
                String bean[] = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new TableDAOException("[异常分析] 当调用TableDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 调用存储过程
     *
     * @param procedureName     存储过程名称
     * @param inParams          输入参数
     * @param outParamsLength   输出参数个数
     * @return 输出参数
     * @throws TableDAOException
     * @throws ConnectionDAOException
     */
    public String[] callProcedure(String procedureName, String inParams[], int outParamsLength) throws TableDAOException, ConnectionDAOException {
        // Sized by outParamsLength, so a length of 0 returns an empty array.
        String outParams[] = new String[outParamsLength];

        StringBuffer prepareName = new StringBuffer();

        prepareName.append("call ");

        prepareName.append(procedureName);

        // Adds one "?" for each input and output parameter. With two inputs and one output, i runs
        // 0 to 2 and gives "call p(?,?,?)". When both counts are zero, the loop does not run and
        // the text is just "call p" with no parentheses.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {

            if (i == 0) {
                prepareName.append("(");
            }
            prepareName.append("?");

            if (i == inParams.length + outParamsLength - 1) {
                prepareName.append(")");
            } else {
                prepareName.append(",");
            }

        }

        try {
            // Unlike the other methods, getConnection is inside the try here, so the finally block
            // runs even if opening the connection fails.
            getConnection();
            log.info("TableDAO.callProcedure().PrepareCall = " + prepareName.toString());

            cStmt = conn.prepareCall(prepareName.toString());

            // Inputs take positions 1 to inParams.length, in array order.
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }

            for (int i = 0; i < outParamsLength; i++) {
                // Outputs take the positions after the inputs and are registered as VARCHAR; with
                // two inputs, the first output is position 3.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }

            cStmt.execute();

            for (int i = 0; i < outParamsLength; i++) {
                // A null output value is turned into "", so the caller always receives non-null
                // strings.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {

            throw new TableDAOException("[异常分析] 当调用TableDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {

            closeCallableStatement();
            closeConnection();
        }

        return outParams;
    }
}
