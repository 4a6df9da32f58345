/*
 * Reads and writes wf_defnode_dataverify rows through JDBC on top of AbstractDAO. AbstractDAO
 * supplies the conn, stmt, result, rsmd, cStmt and log fields and the getConnection and close
 * helpers. The WfDataVerifyForm given to the constructor carries the bind values for create, store
 * and remove, and the wfnodeid for the by-id query. Each method that touches the database gets a
 * connection, works through the inherited statement fields and releases them in a finally block.
 * Because those fields are reassigned on every call, one instance serves one call at a time. Query
 * results become WfDataVerifyForm objects or plain strings, and each SQLException is rethrown as
 * WfDataVerifyDAOException with the SQL text in its message.
 */
package org.solvelor.application.epb.wfdataverify.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 对表wf_defnode_dataverify进行操作
 */
public class WfDataVerifyDAO extends AbstractDAO {

    /**
     * Supplies the bind values for create, store and remove and the wfnodeid for
     * getWfDataVerifyById, and is handed to getQuerySQL in runQuerySql.
     */
    private WfDataVerifyForm form = null;

    /**
     * WfDataVerifyDAO的构造器
     * @param form 用来传递WfDataVerifyForm的属性
     */
    public WfDataVerifyDAO(WfDataVerifyForm form)
            throws ConnectionDAOException {

        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * 增加表wf_defnode_dataverify的记录
     */
    public synchronized void create() throws WfDataVerifyDAOException,
            ConnectionDAOException {
        // getConnection runs before the try, so if it throws, the finally block below never runs.
        this.getConnection();
        try {
            log.info("WfDataVerifyDAO.create().PrepareSQL = " +
                     WfDataVerifySQLStatement.INSERT_WFDATAVERIFY);
            this.stmt = this.conn.prepareStatement(WfDataVerifySQLStatement.
                    INSERT_WFDATAVERIFY);
            // Binds follow the order colid, notnullmark, visible, wfnodeid, writemark, which must
            // match the placeholder order inside INSERT_WFDATAVERIFY.
            this.stmt.setString(1, this.form.getColumnId());
            this.stmt.setString(2, this.form.getNotnullmark());
            this.stmt.setString(3, this.form.getVisible());
            this.stmt.setString(4, this.form.getWfnodeid());
            this.stmt.setString(5, this.form.getWritemark());
            this.stmt.executeUpdate();

        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfDataVerifySQLStatement.INSERT_WFDATAVERIFY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs whether executeUpdate succeeds or throws, so the statement and connection are
            // released on both paths.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 更新表wf_defnode_dataverify的记录
     */
    public void store() throws WfDataVerifyDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("WfDataVerifyDAO.store().PrepareSQL = " +
                     WfDataVerifySQLStatement.UPDATE_WFDATAVERIFY);
            this.stmt = this.conn.prepareStatement(WfDataVerifySQLStatement.
                    UPDATE_WFDATAVERIFY);
            this.stmt.setString(1, this.form.getColumnId());
            this.stmt.setString(2, this.form.getNotnullmark());
            this.stmt.setString(3, this.form.getVisible());
            this.stmt.setString(4, this.form.getWfnodeid());
            this.stmt.setString(5, this.form.getWritemark());
            // columnId and wfnodeid are bound a second time at 6 and 7 from the same form, so
            // UPDATE_WFDATAVERIFY must have seven placeholders in this order.
            this.stmt.setString(6, this.form.getColumnId());
            this.stmt.setString(7, this.form.getWfnodeid());
            this.stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfDataVerifySQLStatement.UPDATE_WFDATAVERIFY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 删除表wf_defnode_dataverify的记录
     */
    public void remove() throws WfDataVerifyDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            // Both ids may be comma-separated and quoted lists, so one call can delete several
            // rows.
            String[] columnIds = splitIdList(this.form.getColumnId());
            String[] wfnodeIds = splitIdList(this.form.getWfnodeid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each colid goes with the wfnodeid at the same place, and a single id with every other
            int pairs = Math.max(columnIds.length, wfnodeIds.length);
            for (int i = 0; i < pairs; i++) {
                // Only the first pair opens without OR, so a single pair gives just WHERE (colid =
                // ? AND wfnodeid = ?).
                condition.append(i == 0 ? " (" : " OR (").append("colid = ? AND wfnodeid = ?)");
            }
            log.info("WfDataVerifyDAO.remove().PrepareSQL = " +
                     WfDataVerifySQLStatement.DELETE_WFDATAVERIFY +
                     condition.toString());
            this.stmt = this.conn.prepareStatement(WfDataVerifySQLStatement.
                    DELETE_WFDATAVERIFY + condition.toString());
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                // A one-element list reuses index 0 for every pair. When both lists have more than
                // one element they must have equal length, or the shorter is indexed past its end
                // and throws ArrayIndexOutOfBoundsException, which is not caught here.
                this.stmt.setString(index++, columnIds[columnIds.length == 1 ? 0 : i]);
                this.stmt.setString(index++, wfnodeIds[wfnodeIds.length == 1 ? 0 : i]);
            }
            this.stmt.executeUpdate();

        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfDataVerifySQLStatement.DELETE_WFDATAVERIFY + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 将逗号分隔的主键列表拆分为单个值(可带单引号)
     */
    private static String[] splitIdList(String ids) {
        // A null list becomes one null element, so remove still builds one pair and binds null for
        // that column.
        if (ids == null) {
            return new String[] {null};
        }
        String[] parts = ids.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // Only a part wrapped in single quotes at both ends is unquoted, and doubled quotes
            // inside it become one. So " 'O''Neil' " gives "O'Neil", "a" stays "a", and a lone "'"
            // is kept as is.
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1).replace("''", "'");
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * 查询表wf_defnode_dataverify的记录
     */
    public ArrayList getAllWfDataVerify() throws WfDataVerifyDAOException,
            ConnectionDAOException {
        // Delegates to runQuerySql, so the select text also passes through getQuerySQL with this
        // form.
        ArrayList al = this.runQuerySql(WfDataVerifySQLStatement.SELECT_ALL_WFDATAVERIFY);
        return (al);
    }

    /**
     * 通过主键条件查询表wf_defnode_dataverify的记录
     * @param id 用来传递WfDataVerifyForm的属性
     */
    public ArrayList getWfDataVerifyById(String id) throws
            WfDataVerifyDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfDataVerifyDAO.getWfDataVerifyById().PrepareSQL = " +
                     WfDataVerifySQLStatement.SELECT_WFDATAVERIFY_BYID);
            this.stmt = this.conn.prepareStatement(WfDataVerifySQLStatement.
                    SELECT_WFDATAVERIFY_BYID);
            // The id fills the first placeholder and the form's wfnodeid the second, so the
            // constructor's form must carry wfnodeid for this lookup.
            this.stmt.setString(1, id);
            this.stmt.setString(2, this.form.getWfnodeid());
            this.result = this.stmt.executeQuery();
            while (this.result.next()) {
                // Every label read below must be in the select list, including colnm through
                // orderSeq and the three Name labels; a missing label makes getString throw
                // SQLException, which is rethrown.
                WfDataVerifyForm form = new WfDataVerifyForm();
                form.setColumnId(this.result.getString("colid"));
                form.setNotnullmark(this.result.getString("notnullmark"));
                form.setVisible(this.result.getString("visible"));
                form.setWfnodeid(this.result.getString("wfnodeid"));
                form.setWritemark(this.result.getString("writemark"));
                form.setWritemarkName(this.result.getString("writemarkName"));
                form.setNotnullmarkName(this.result.getString(
                        "notnullmarkName"));
                form.setColumnName(this.result.getString("colnm"));
                form.setColumnLabel(this.result.getString("collb"));
                form.setColumnDataType(this.result.getString("coldt"));
                form.setGridId(this.result.getString("gid"));
                form.setQueryType(this.result.getString("qrytp"));
                form.setDisplayMark(this.result.getString("displaymk"));
                form.setQueryMark(this.result.getString("qrymk"));
                form.setSortMark(this.result.getString("sortmk"));
                form.setOrderSequence(this.result.getString("orderSeq"));
                form.setVisibleName(this.result.getString("visibleName"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.getWfDataVerifyByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfDataVerifySQLStatement.SELECT_WFDATAVERIFY_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return (al);
    }

    /**
     * 通过条件查询表wf_defnode_dataverify的记录
     * @param condition 用来传递where 之后的字符串
     */
    public ArrayList getWfDataVerifyByCond(String condition) throws
            WfDataVerifyDAOException, ConnectionDAOException {

        // The condition is appended straight after the select text with nothing bound, so it must
        // supply its own keyword and spacing.
        ArrayList al = this.runQuerySql(WfDataVerifySQLStatement.
                                        SELECT_ALL_WFDATAVERIFY + condition);
        return (al);
    }

    /**
     * 通过SQL语句查询表wf_defnode_dataverify的记录
     * 主要查询所有字段内容
     */
    public ArrayList runQuerySql(String sql) throws WfDataVerifyDAOException,
            ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        // getQuerySQL gets both the text and this form, and its result is what gets logged and
        // prepared, so the executed SQL may differ from the argument.
        String querySQL = this.getQuerySQL(sql, this.form);

        try {
            log.info("WfDataVerifyDAO.runQuerySql().PrepareSQL = " + querySQL);
            // No parameters are bound, so the query text must be complete.
            this.stmt = this.conn.prepareStatement(querySQL);
            this.result = this.stmt.executeQuery();
            while (this.result.next()) {
                WfDataVerifyForm form = new WfDataVerifyForm();
                form.setColumnId(this.result.getString("colid"));
                form.setNotnullmark(this.result.getString("notnullmark"));
                form.setVisible(this.result.getString("visible"));
                form.setWfnodeid(this.result.getString("wfnodeid"));
                form.setWritemark(this.result.getString("writemark"));
                form.setWritemarkName(this.result.getString("writemarkName"));
                form.setNotnullmarkName(this.result.getString(
                        "notnullmarkName"));
                form.setColumnName(this.result.getString("colnm"));
                form.setColumnLabel(this.result.getString("collb"));
                form.setColumnDataType(this.result.getString("coldt"));
                form.setGridId(this.result.getString("gid"));
                form.setQueryType(this.result.getString("qrytp"));
                form.setDisplayMark(this.result.getString("displaymk"));
                form.setQueryMark(this.result.getString("qrymk"));
                form.setSortMark(this.result.getString("sortmk"));
                form.setOrderSequence(this.result.getString("orderSeq"));
                form.setVisibleName(this.result.getString("visibleName"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return (al);
    }

    /**
     * 执行表wf_defnode_dataverify的更新SQL语句
     *
     * @sql 采用的SQL语句
     */
    public void runUpdateSql(String sql) throws WfDataVerifyDAOException,
            ConnectionDAOException {

        this.getConnection();
        try {
            log.info("WfDataVerifyDAO.runUpdateSql().PrepareSQL = " + sql);
            // The text runs exactly as given with no binds, and the update count from
            // executeUpdate is discarded.
            this.stmt = this.conn.prepareStatement(sql);
            this.stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 计算表wf_defnode_dataverify的总数
     *
     * @condition 条件
     */
    public String getCountByCond(String condition) throws
            WfDataVerifyDAOException, ConnectionDAOException {
        this.getConnection();
        String count = "";
        try {
            log.info("WfDataVerifyDAO.getCountByCond().PrepareSQL = " +
                     WfDataVerifySQLStatement.COUNT_ALL_WFDATAVERIFY +
                     condition);
            this.stmt = this.conn.prepareStatement(WfDataVerifySQLStatement.
                                                   COUNT_ALL_WFDATAVERIFY +
                                                   condition);
            this.result = this.stmt.executeQuery();
            this.rsmd = this.stmt.getMetaData();
            while (this.result.next()) {
                // The first column is read by its metadata name. With several rows the last one
                // wins; with no rows the method returns "".
                count = this.result.getString(this.rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.getCountByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    WfDataVerifySQLStatement.COUNT_ALL_WFDATAVERIFY + condition +
                    "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return (count);
    }

    /**
     * 计算表wf_defnode_dataverify的总数
     */
    public String getCount() throws WfDataVerifyDAOException,
            ConnectionDAOException {
        this.getConnection();
        // Starts at "0", which is returned when getCountSQL gives null or "" or the query returns
        // no row.
        String count = "0";
        String countSQL = this.getCountSQL();
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("WfDataVerifyDAO.getCount().PrepareSQL = " +
                         countSQL);
                this.stmt = this.conn.prepareStatement(countSQL);
                this.result = this.stmt.executeQuery();
                this.rsmd = this.stmt.getMetaData();
                while (this.result.next()) {
                    count = this.result.getString(this.rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new WfDataVerifyDAOException(
                        "[异常分析] 当调用WfDataVerifyDAO.getCount()时发生异常:\n" +
                        "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
                        "[异常分析] 异常信息为:" + se.toString());
            } finally {
                this.closeStatement();
                this.closeConnection();
            }
        } else {
            // The connection was opened above, so this branch closes it even though no statement
            // ran.
            this.closeConnection();
        }
        return (count);
    }

    /**
     * 运行简单SQL，其结果保留至Arraylist中
     *
     * 这种方法，按行依次返回每一行查询结果的所有字段值
     *
     * @sql 采用的SQL语句
     */
    public ArrayList simplexResult(String sql) throws WfDataVerifyDAOException,
            ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfDataVerifyDAO.simplexResult().PrepareSQL = " + sql);
            this.stmt = this.conn.prepareStatement(sql);
            this.result = this.stmt.executeQuery();
            this.rsmd = this.stmt.getMetaData();
            // All rows go into one flat list in row order: two rows of three columns give six
            // strings, row one's columns 1 to 3 then row two's.
            while (this.result.next()) {
                for (int i = 0; i < this.rsmd.getColumnCount(); i++) {
                    al.add(this.result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return (al);
    }

    /**
     * 运行简单SQL，其结果保留至Arraylist中
     *
     * 这种方法，返回某个查询下某项的所有结果(多个数据，放在String[]中)
     *
     * @sql 采用的SQL语句
     */
    public ArrayList multiResult(String sql) throws WfDataVerifyDAOException,
            ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("WfDataVerifyDAO.multiResult().PrepareSQL = " + sql);
            this.stmt = this.conn.prepareStatement(sql);
            this.result = this.stmt.executeQuery();
            this.rsmd = this.stmt.getMetaData();
            // Each row becomes its own String[] of this length, which keeps rows apart, unlike
            // simplexResult.
            int columnCount = this.rsmd.getColumnCount();
            while (this.result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = this.result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.multiResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return (al);
    }

    /**
     * 用来调用存储过程
     *
     * @procedureName 存储过程名称
     *
     * @inParams 参数数组
     *
     * @outParamsLength 返回参数个数
     *
     */
    public String[] callProcedure(String procedureName, String[] inParams,
                                  int outParamsLength) throws
            WfDataVerifyDAOException, ConnectionDAOException {
        // Holds the outputs to return; if the call fails, the exception propagates and nothing is
        // returned.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Emits one ? per input and output, so procedure "p" with two inputs and one output gives
        // "call p(?,?,?)". With no parameters the loop never runs and the text is just "call p".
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
            this.getConnection();
            log.info("WfDataVerifyDAO.callProcedure().PrepareCall = " +
                     prepareName.toString());
            this.cStmt = this.conn.prepareCall(prepareName.
                    toString());
            for (int i = 0; i < inParams.length; i++) {
                // JDBC indexes start at 1, so inputs take 1 to n and outputs take n+1 to
                // n+outParamsLength, all registered as VARCHAR.
                this.cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                this.cStmt.registerOutParameter(inParams.length + i + 1,
                                                Types.VARCHAR);
            }
            this.cStmt.execute();
            // Outputs are read after execute, and a SQL NULL comes back as "", so the returned
            // array holds no nulls.
            for (int i = 0; i < outParamsLength; i++) {
                outParams[i] = (this.cStmt.getString(inParams.length + i + 1) ==
                                null) ? "" : this.cStmt.getString(inParams.length +
                        i + 1);
            }
        } catch (SQLException se) {
            throw new WfDataVerifyDAOException(
                    "[异常分析] 当调用WfDataVerifyDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" +
                    prepareName.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeCallableStatement();
            this.closeConnection();
        }
        return (outParams);
    }

}
