/*
 * Reads and writes rows linking class-detail ids to role ids: inserts, updates and deletes go to
 * the adm_classdtl_role table, and queries read the v_adm_classdtl_role view. Key values come from
 * the RoleClassDataForm given to the constructor, and each query row becomes a new
 * RoleClassDataForm in an ArrayList. The connection, statement, callable statement, result set and
 * metadata live in inherited AbstractDAO fields. Each operation opens a connection with
 * getConnection and closes what it used before returning or throwing. A SQLException is rethrown
 * as RoleClassDataDAOException, with a message holding the SQL text and the driver's error.
 */
package org.solvelor.application.epb.roleclassdata.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class RoleClassDataDAO extends AbstractDAO {
    /**
     * Form passed to the constructor. It supplies the ids bound by create, store and remove, the
     * role id for getRoleClassDataById, and the form handed to getQuerySQL in runQuerySql.
     */
    private RoleClassDataForm form = null;

    public RoleClassDataDAO(RoleClassDataForm form) throws ConnectionDAOException {
        this.form = form;

        // Runs the inherited setup methods before any database method is called; the constructor
        // declares ConnectionDAOException for them.
        getInstance();
        getLogInstance();
    }

    /**
     * Inserts one link row from the form's classdtlid and roleid. Only this method is
     * synchronized, and it locks on this DAO instance.
     */
    public synchronized void create() throws RoleClassDataDAOException, ConnectionDAOException {
        getConnection();

        try {
            log.info("RoleClassDataDAO.create().PrepareSQL = " + RoleClassDataSQLStatement.INSERT_ROLECLASSDATA);

            stmt = conn.prepareStatement(RoleClassDataSQLStatement.INSERT_ROLECLASSDATA);
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getRoleid());

            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message records the statement text and form.toString(); the SQLException itself
            // is kept only as its toString text.
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                                                + RoleClassDataSQLStatement.INSERT_ROLECLASSDATA + "]\n"
                                                + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Positions 1 and 2 fill the SET values and positions 3 and 4 fill the WHERE key, in the
     * placeholder order of UPDATE_ROLECLASSDATA.
     */
    public void store() throws RoleClassDataDAOException, ConnectionDAOException {
        getConnection();

        try {
            log.info("RoleClassDataDAO.store().PrepareSQL = " + RoleClassDataSQLStatement.UPDATE_ROLECLASSDATA);

            stmt = conn.prepareStatement(RoleClassDataSQLStatement.UPDATE_ROLECLASSDATA);
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getRoleid());
            stmt.setString(3, form.getClassdtlid());
            stmt.setString(4, form.getRoleid());

            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
                                                + RoleClassDataSQLStatement.UPDATE_ROLECLASSDATA + "]\n"
                                                + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Deletes every row whose classdtlid is in one list and whose roleid is in the other. For
     * example, classdtlid "a,b" with roleid "r1" removes the pairs (a,r1) and (b,r1).
     */
    public void remove() throws RoleClassDataDAOException, ConnectionDAOException {
        getConnection();

        try {
            // Each form field may hold a comma-separated list of ids, and the ids may be wrapped
            // in single quotes; splitIdList turns the field into the plain values to bind.
            String[] classdtlids = splitIdList(form.getClassdtlid());
            String[] roleids = splitIdList(form.getRoleid());
            StringBuffer condition = new StringBuffer();

            // Builds " WHERE classdtlid IN (?,?) AND roleid IN (?)" for the two-ids, one-role
            // example. It has one placeholder per parsed id, so values are bound and never pasted
            // into the SQL.
            condition.append(" WHERE");
            condition.append(" classdtlid IN (");
            appendPlaceholders(condition, classdtlids.length);
            condition.append(")");
            condition.append(" AND");
            condition.append(" roleid IN (");
            appendPlaceholders(condition, roleids.length);
            condition.append(")");

            log.info("RoleClassDataDAO.remove().PrepareSQL = "
                     + RoleClassDataSQLStatement.DELETE_ROLECLASSDATA + condition.toString());

            stmt = conn.prepareStatement(RoleClassDataSQLStatement.DELETE_ROLECLASSDATA
                                         + condition.toString());

            // A single index runs through both loops, so the role ids bind right after the last
            // classdtlid. In the example, a and b take 1 and 2, and r1 takes 3.
            int index = 1;

            for (int i = 0; i < classdtlids.length; i++) {
                stmt.setString(index++, classdtlids[i]);
            }

            for (int i = 0; i < roleids.length; i++) {
                stmt.setString(index++, roleids[i]);
            }

            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
                                                + RoleClassDataSQLStatement.DELETE_ROLECLASSDATA + "]\n"
                                                + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Turns "'a', 'b' ,c" into {"a","b","c"}. It splits on commas, trims each piece, then strips
     * one pair of surrounding single quotes.
     */
    private static String[] splitIdList(String ids) {
        if (ids == null) {
            // A null field yields a one-element array, so one placeholder is still made and is
            // bound to null.
            return new String[] { null };
        }

        // String.split drops trailing empty pieces, so "a,b," yields two ids, and "" yields one
        // empty id.
        String[] parts = ids.split(",");

        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();

            // The length check keeps a lone "'" as it is; "''" becomes the empty string.
            if ((part.length() >= 2) && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1);
            }

            parts[i] = part;
        }

        return parts;
    }

    /**
     * Appends count placeholders separated by commas, for example "?,?,?" for 3. A count of 0
     * appends nothing.
     */
    private static void appendPlaceholders(StringBuffer sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append((i == 0) ? "?" : ",?");
        }
    }

    /**
     * Runs the full view select through runQuerySql, so the getQuerySQL rewrite and the row
     * mapping apply as well.
     */
    public ArrayList getAllRoleClassData() throws RoleClassDataDAOException,
                                                  ConnectionDAOException {
        return runQuerySql(RoleClassDataSQLStatement.SELECT_ALL_ROLECLASSDATA);
    }

    /**
     * Binds id to the classdtlid placeholder and the constructor form's roleid to the roleid
     * placeholder, then maps each matching row into a new form.
     */
    public ArrayList getRoleClassDataById(String id) throws RoleClassDataDAOException,
                                                            ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info("RoleClassDataDAO.getRoleClassDataById().PrepareSQL = "
                     + RoleClassDataSQLStatement.SELECT_ROLECLASSDATA_BYID);

            stmt = conn.prepareStatement(RoleClassDataSQLStatement.SELECT_ROLECLASSDATA_BYID);
            stmt.setString(1, id);
            // Uses this.form because the loop below declares a local named form that hides the
            // field.
            stmt.setString(2, this.form.getRoleid());

            result = stmt.executeQuery();

            while (result.next()) {
                RoleClassDataForm form = new RoleClassDataForm();

                // Reads the 23 columns by label. Their names must match the select list in
                // RoleClassDataSQLStatement, or getString throws a SQLException.
                form.setClassdtlid(result.getString("classdtlid"));
                form.setRoleid(result.getString("roleid"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setEnabledName(result.getString("enabledname"));
                form.setCalfunname(result.getString("calfunname"));
                form.setRoleEnabled(result.getString("roleenabled"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("roleComm"));
                form.setPClassdtlid(result.getString("p_classdtlid"));
                form.setPClassdtlname(result.getString("p_classdtlname"));
                form.setOperclassid(result.getString("operclassid"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClassdtlvalue(result.getString("classdtlvalue"));
                form.setClassdtlcd(result.getString("classdtlcd"));
                form.setSortseq(result.getString("sortseq"));
                form.setEnabled(result.getString("enabled"));
                form.setComm(result.getString("comm"));
                form.setClasstpath(result.getString("classtpath"));
                form.setDefinestr(result.getString("definestr"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.getRoleClassDataByID(String id)时发生异常:\n"
                                                + "[异常分析] 当前SQL语句为:["
                                                + RoleClassDataSQLStatement.SELECT_ROLECLASSDATA_BYID
                                                + "]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * Appends condition verbatim after "FROM v_adm_classdtl_role", so it must start with a space
     * and a clause such as WHERE or ORDER BY.
     */
    public ArrayList getRoleClassDataByCond(String condition) throws RoleClassDataDAOException,
                                                                     ConnectionDAOException {
        return runQuerySql(RoleClassDataSQLStatement.SELECT_ALL_ROLECLASSDATA + condition);
    }

    public ArrayList runQuerySql(String sql) throws RoleClassDataDAOException,
                                                    ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();
        // The SQL is rewritten by the inherited getQuerySQL together with this DAO's form before
        // it is prepared. The log line and the error message show the rewritten text, not the sql
        // argument.
        String querySQL = getQuerySQL(sql, form);

        try {
            log.info("RoleClassDataDAO.runQuerySql().PrepareSQL = " + querySQL);

            stmt = conn.prepareStatement(querySQL);

            result = stmt.executeQuery();

            // The mapping matches getRoleClassDataById, so a column added to one select list needs
            // a setter here and there as well.
            while (result.next()) {
                RoleClassDataForm form = new RoleClassDataForm();

                form.setClassdtlid(result.getString("classdtlid"));
                form.setRoleid(result.getString("roleid"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setEnabledName(result.getString("enabledname"));
                form.setCalfunname(result.getString("calfunname"));
                form.setRoleEnabled(result.getString("roleenabled"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("roleComm"));
                form.setPClassdtlid(result.getString("p_classdtlid"));
                form.setPClassdtlname(result.getString("p_classdtlname"));
                form.setOperclassid(result.getString("operclassid"));
                form.setClassdtlname(result.getString("classdtlname"));
                form.setClassdtlvalue(result.getString("classdtlvalue"));
                form.setClassdtlcd(result.getString("classdtlcd"));
                form.setSortseq(result.getString("sortseq"));
                form.setEnabled(result.getString("enabled"));
                form.setComm(result.getString("comm"));
                form.setClasstpath(result.getString("classtpath"));
                form.setDefinestr(result.getString("definestr"));

                al.add(form);
            }
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.runQuerySql(String sql)时发生异常:\n"
                                                + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * Executes the given SQL as it is, with no parameters bound and no row count returned.
     */
    public void runUpdateSql(String sql) throws RoleClassDataDAOException, ConnectionDAOException {
        getConnection();

        try {
            log.info("RoleClassDataDAO.runUpdateSql().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);

            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.runUpdateSql(String sql)时发生异常:\n"
                                                + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns the first column of the COUNT query, with condition appended just as in
     * getRoleClassDataByCond. It returns "" if the query yields no row.
     */
    public String getCountByCond(String condition) throws RoleClassDataDAOException,
                                                          ConnectionDAOException {
        getConnection();

        String count = "";

        try {
            log.info("RoleClassDataDAO.getCountByCond().PrepareSQL = "
                     + RoleClassDataSQLStatement.COUNT_ALL_ROLECLASSDATA + condition);

            stmt = conn.prepareStatement(RoleClassDataSQLStatement.COUNT_ALL_ROLECLASSDATA
                                         + condition);

            result = stmt.executeQuery();

            // Fetches the first column's name from the statement metadata so the value can be read
            // by label. With several rows, the loop keeps the last value.
            rsmd = stmt.getMetaData();

            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.getCountByCond(String condition)时发生异常:\n"
                                                + "[异常分析] 当前SQL语句为:["
                                                + RoleClassDataSQLStatement.COUNT_ALL_ROLECLASSDATA
                                                + condition + "]\n" + "[异常分析] 异常信息为:"
                                                + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

        return count;
    }

    /**
     * Counts using the SQL returned by the inherited getCountSQL. It starts at "0", so a null or
     * empty count query returns "0" without running anything.
     */
    public String getCount() throws RoleClassDataDAOException, ConnectionDAOException {
        getConnection();

        String count = "0";
        String countSQL = getCountSQL();

        if ((countSQL != null) && !countSQL.equals("")) {
            try {
                log.info("RoleClassDataDAO.getCount().PrepareSQL = " + countSQL);

                stmt = conn.prepareStatement(countSQL);

                result = stmt.executeQuery();

                rsmd = stmt.getMetaData();

                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.getCount()时发生异常:\n"
                                                    + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
                                                    + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // With no query to run, only the connection opened above has to be released.
            closeConnection();
        }

        return count;
    }

    /**
     * Flattens every row into one list, row by row and column by column. Two rows of three columns
     * give six strings, and the caller must know the column count to regroup them.
     */
    public ArrayList simplexResult(String sql) throws RoleClassDataDAOException,
                                                       ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();

        try {
            log.info("RoleClassDataDAO.simplexResult().PrepareSQL = " + sql);

            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();

            rsmd = stmt.getMetaData();

            while (result.next()) {
                // JDBC columns are numbered from 1, which is why the index is i + 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.simplexResult(String sql)时发生异常:\n"
                                                + "[异常分析] 当前SQL语句为:[" + sql + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * Calls a stored procedure with inParams bound first, followed by outParamsLength VARCHAR
     * outputs. It returns the outputs in order, with a null output turned into "".
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength)
                           throws RoleClassDataDAOException, ConnectionDAOException {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();

        prepareName.append("call ");
        prepareName.append(procedureName);

        // Builds the call text: for "p" with two inputs and one output it gives "call p(?,?,?)".
        // With no parameters at all, no parentheses are added and the text is "call p".
        for (int i = 0; i < (inParams.length + outParamsLength); i++) {
            if (i == 0) {
                prepareName.append("(");
            }

            prepareName.append("?");

            if (i == (inParams.length + outParamsLength - 1)) {
                prepareName.append(")");
            } else {
                prepareName.append(",");
            }
        }

        try {
            // Here getConnection sits inside the try, so the finally block also runs if it throws.
            getConnection();

            log.info("RoleClassDataDAO.callProcedure().PrepareCall = " + prepareName.toString());

            cStmt = conn.prepareCall(prepareName.toString());

            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }

            for (int i = 0; i < outParamsLength; i++) {
                // The outputs take the positions after the inputs; with two inputs, the first
                // output is at position 3.
                cStmt.registerOutParameter((inParams.length + i + 1), Types.VARCHAR);
            }

            cStmt.execute();

            for (int i = 0; i < outParamsLength; i++) {
                // The output is read again for the non-null case, and null becomes "" so callers
                // never receive a null element.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null) ? ""
                                                                                  : cStmt.getString(
                                                                                                    inParams.length
                                                                                                    + i
                                                                                                    + 1);
            }
        } catch (SQLException se) {
            throw new RoleClassDataDAOException("[异常分析] 当调用RoleClassDataDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
                                                + "[异常分析] 当前SQL语句为:["
                                                + prepareName.toString() + "]\n"
                                                + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }

        return outParams;
    }
}
