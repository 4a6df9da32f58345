/*
 * Reads and writes links between navigation entries and roles, keyed by resId, roleId and
 * source_tp, with SQL text taken from NavigationRoleSQLStatement and rows mapped to
 * NavigationRoleForm. As with the other AbstractDAO subclasses, each method opens the connection
 * and runs one statement on the inherited stmt, result or cStmt fields, then closes them in
 * finally. An instance therefore runs one statement at a time. The constructor bean supplies keys
 * for create, store and remove, the role and source type for getNavigationRoleById, and the
 * argument to getQuerySQL. remove turns comma lists in the bean into one OR condition, with
 * toInValues unquoting each value.
 */
package org.solvelor.application.epb.navigationrole.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据访问层
 *
 */

public class NavigationRoleDAO extends AbstractDAO {

    /**
     * Key values for writes and filter values for lookups; query results are always new forms,
     * never this one.
     */
    private NavigationRoleForm bean = null;

    /**
     *
     * @param bean NavigationRoleForm
     * @throws ConnectionDAOException
     */
    public NavigationRoleDAO(NavigationRoleForm bean) throws ConnectionDAOException {
        // Keeps the bean that every later method reads, then runs the two base class setup calls
        // once for this object.
        this.bean = bean;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     *
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public synchronized void create() throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("NavigationRoleDAO.create().PrepareSQL = " + NavigationRoleSQLStatement.INSERT_NAVIGATIONROLE);
            stmt = conn.prepareStatement(NavigationRoleSQLStatement.INSERT_NAVIGATIONROLE);
            // Bound in the order navigation id, role id, source type, which must match the
            // placeholder order of INSERT_NAVIGATIONROLE.
            stmt.setString(1, bean.getNavigationId());
            stmt.setString(2, bean.getRoleId());
            stmt.setString(3, bean.getSourceType());

            stmt.executeUpdate(); //执行插入操作
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + NavigationRoleSQLStatement.INSERT_NAVIGATIONROLE + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + bean.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     *
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            log.info("NavigationRoleDAO.store().PrepareSQL = " + NavigationRoleSQLStatement.UPDATE_NAVIGATIONROLE);
            stmt = conn.prepareStatement(NavigationRoleSQLStatement.UPDATE_NAVIGATIONROLE);
            // UPDATE_NAVIGATIONROLE takes six placeholders and gets the same three values twice:
            // positions 1 to 3 and again 4 to 6, in the same order.
            stmt.setString(1, bean.getNavigationId());
            stmt.setString(2, bean.getRoleId());
            stmt.setString(3, bean.getSourceType());
            stmt.setString(4, bean.getNavigationId());
            stmt.setString(5, bean.getRoleId());
            stmt.setString(6, bean.getSourceType());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + NavigationRoleSQLStatement.UPDATE_NAVIGATIONROLE + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + bean.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }


    /**
     *
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public void remove() throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        try {
            // Each key may be a comma list of plain or single-quoted values; toInValues turns each
            // entry into one bind value.
            final String[] navigationIds = toInValues(bean.getNavigationId());
            final String[] roleIds = toInValues(bean.getRoleId());
            final String[] sourceTypes = toInValues(bean.getSourceType());
            final StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each resId goes with the roleId and source_tp at the same place, and a single value with every other
            final int pairs = Math.max(navigationIds.length, Math.max(roleIds.length, sourceTypes.length));
            for (int i = 0; i < pairs; i++) {
                condition.append(i == 0 ? " (" : " OR (").append("resId = ? AND roleId = ? AND source_tp = ?)");
            }
            log.info("NavigationRoleDAO.remove().PrepareSQL = " + NavigationRoleSQLStatement.DELETE_NAVIGATIONROLE + condition.toString());
            stmt = conn.prepareStatement(NavigationRoleSQLStatement.DELETE_NAVIGATIONROLE + condition.toString());
            int index = 1;
            for (int i = 0; i < pairs; i++) {
                // A list whose length is neither 1 nor pairs runs past its end and throws
                // ArrayIndexOutOfBoundsException. The SQLException handler does not catch it,
                // though finally still closes the statement and connection.
                stmt.setString(index++, navigationIds[navigationIds.length == 1 ? 0 : i]);
                stmt.setString(index++, roleIds[roleIds.length == 1 ? 0 : i]);
                stmt.setString(index++, sourceTypes[sourceTypes.length == 1 ? 0 : i]);
            }
            // A null key becomes a single null value, and a comparison with NULL is never true
            // under SQL rules, so such a group deletes nothing.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + NavigationRoleSQLStatement.DELETE_NAVIGATIONROLE + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + bean.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }


    /**
     * Splits a comma list into trimmed values and strips one enclosing pair of single quotes,
     * collapsing doubled quotes inside. " 'a''b' , c" gives "a'b" and "c". The split runs first,
     * so a comma inside quotes still cuts the value in two. null gives a one-element array holding
     * null, so callers always get at least one entry.
     */
    private static String[] toInValues(String list) {
        if (list == null) {
            return new String[] {null};
        }
        final String[] values = list.split(",");
        for (int i = 0; i < values.length; i++) {
            String v = values[i].trim();
            // The length check keeps a lone "'" from counting as both opening and closing quote.
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            values[i] = v;
        }
        return values;
    }

    /**
     *
     * @return ArrayList
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getAllNavigationRole() throws NavigationRoleDAOException, ConnectionDAOException {
        // Goes through runQuerySql, so the final statement is what getQuerySQL makes of this text
        // and the constructor bean.
        return this.runQuerySql(NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE);
    }



    /**
     *
     * @param id String
     * @return ArrayList
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getNavigationRoleById(final String id) throws NavigationRoleDAOException, ConnectionDAOException {
        // Binds id plus this bean's role id and source type to the three placeholders of
        // SELECT_NAVIGATIONROLE_BYID; no match gives an empty list, not null.
        this.getConnection();
        // This local bean shadows the field, which is why the bindings below name this.bean
        // explicitly.
        NavigationRoleForm bean = null;
        ArrayList al = new ArrayList();
        try {
            log.info("NavigationRoleDAO.getNavigationRoleById().PrepareSQL = " + NavigationRoleSQLStatement.SELECT_NAVIGATIONROLE_BYID);
            stmt = conn.prepareStatement(NavigationRoleSQLStatement.SELECT_NAVIGATIONROLE_BYID);
            stmt.setString(1, id);
            stmt.setString(2, this.bean.getRoleId());
            stmt.setString(3, this.bean.getSourceType());
            result = stmt.executeQuery();
            while (result.next()) {
                // Besides the three key columns, each row carries navigation and role detail
                // columns, so the statement must return all eleven names read here.
                bean = new NavigationRoleForm();
                bean.setNavigationId(result.getString("resId"));
                bean.setRoleId(result.getString("roleId"));
                bean.setSourceType(result.getString("source_tp"));

                bean.setNavigationName(result.getString("nav_nm"));
                bean.setUrl(result.getString("nav_url"));
                bean.setTarget(result.getString("nav_target"));
                bean.setNavigationCode(result.getString("nav_cd"));
                bean.setRoleName(result.getString("role_nm"));
                bean.setComm(result.getString("comm"));
                bean.setRoleCode(result.getString("role_cd"));
                bean.setSourceTypeName(result.getString("source_tpname"));

                al.add(bean);
            }
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.getNavigationRoleByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + NavigationRoleSQLStatement.SELECT_NAVIGATIONROLE_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }


    /**
     *
     * @param cond String
     * @return ArrayList
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getNavigationRoleByCond(String cond) throws NavigationRoleDAOException, ConnectionDAOException {
        // cond is concatenated to the end of SELECT_ALL_NAVIGATIONROLE with nothing inserted
        // between them.
        return this.runQuerySql(NavigationRoleSQLStatement.SELECT_ALL_NAVIGATIONROLE + cond);
    }


    /**
     *
     * @param sql String
     * @return ArrayList
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        NavigationRoleForm bean = null;
        ArrayList al = new ArrayList();
        // The SQL that is run, logged and reported is whatever getQuerySQL returns for sql and the
        // constructor bean, not sql itself.
        final String querySQL = this.getQuerySQL(sql, this.bean);
        try {
            log.info("NavigationRoleDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                bean = new NavigationRoleForm();
                bean.setNavigationId(result.getString("resId"));
                bean.setRoleId(result.getString("roleId"));
                bean.setSourceType(result.getString("source_tp"));

                bean.setNavigationName(result.getString("nav_nm"));
                bean.setUrl(result.getString("nav_url"));
                bean.setTarget(result.getString("nav_target"));
                bean.setNavigationCode(result.getString("nav_cd"));
                bean.setRoleName(result.getString("role_nm"));
                bean.setComm(result.getString("comm"));
                bean.setRoleCode(result.getString("role_cd"));
                bean.setSourceTypeName(result.getString("source_tpname"));

                al.add(bean);
            }
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }


    /**
     *
     * @param sql String
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws NavigationRoleDAOException, ConnectionDAOException {
        // Executes sql as given, with no bound parameters; the updated row count is discarded.
        this.getConnection();
        try {
            log.info("NavigationRoleDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }


    /**
     *
     * @param cond String
     * @return String
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String cond) throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        String count = "";
        try {
            log.info("NavigationRoleDAO.getCountByCond().PrepareSQL = " + NavigationRoleSQLStatement.COUNT_ALL_NAVIGATIONROLE + cond);
            // cond is appended to COUNT_ALL_NAVIGATIONROLE the same way as in
            // getNavigationRoleByCond; with no row returned the result stays "".
            stmt = conn.prepareStatement(NavigationRoleSQLStatement.COUNT_ALL_NAVIGATIONROLE + cond); //COUNT_ALL为COUNT函数
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Reads the value by the column name taken from metadata; if several rows come
                // back, the last one wins.
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.getCountByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + NavigationRoleSQLStatement.COUNT_ALL_NAVIGATIONROLE + cond + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }


    /**
     *
     * @return String
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public String getCount() throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        // "0" is returned as is when getCountSQL yields null or "", and then only the connection
        // is closed.
        String count = "0";
        final String countSQL = this.getCountSQL();
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("NavigationRoleDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.getCount()时发生异常:\n" +
                        "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
                        "[异常分析] 异常信息为:" + se.toString());
            } finally {
                this.closeStatement();
                this.closeConnection();
            }
        } else {
            this.closeConnection();
        }
        return count;
    }

    /**
     *
     * @param sql String
     * @return ArrayList
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws NavigationRoleDAOException, ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("NavigationRoleDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Flattens every row into one list, row by row, so 2 rows of 3 columns give 6
                // strings; JDBC indexes start at 1, hence i + 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     *
     * @param procedureName String
     * @param inParams: String[]
     * @param outParamsLength: int
     * @return String[]
     * @throws NavigationRoleDAOException
     * @throws ConnectionDAOException
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws
            NavigationRoleDAOException,
            ConnectionDAOException {
        final String[] outParams = new String[outParamsLength];
        final StringBuffer prepareName = new StringBuffer();
        prepareName.append("call").append(" ");
        prepareName.append(procedureName);
        // Inputs take the first placeholders and outputs follow, so 1 input and 2 outputs give
        // "call p(?,?,?)" with the outputs registered as VARCHAR at 2 and 3. With no parameters
        // the text stays "call p", without parentheses.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
            if (i == 0) {
                prepareName.append("(");
            }
            prepareName.append("?");
            if (i == (inParams.length + outParamsLength) - 1) {
                prepareName.append(")");
            } else {
                prepareName.append(",");
            }
        }
        try {
            this.getConnection();
            log.info("NavigationRoleDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }
            cStmt.execute();
            for (int i = 0; i < outParamsLength; i++) {
                // Null outputs come back as "", so a successful call leaves no null in the array.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? "" : cStmt.getString(inParams.length + i + 1);
            }
        } catch (SQLException se) {
            throw new NavigationRoleDAOException("[异常分析] 当调用NavigationRoleDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeCallableStatement();
            this.closeConnection();
        }
        return outParams;
    }

}
