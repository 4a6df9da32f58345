/*
 * Reads and writes work-agent records over JDBC and maps rows into WorkAgentForm objects. The form
 * given to the constructor supplies the bound values for create, store and remove, and is also
 * passed to getQuerySQL in runQuerySql. Every public method follows the same order: getConnection,
 * prepare and run a statement on the inherited conn, stmt, result and rsmd fields, then close them
 * in a finally block. A SQLException is rethrown as WorkAgentDAOException, whose message holds the
 * SQL text and, for the write methods, the form's field dump. Query methods return a fresh
 * ArrayList, which is empty when no row matches.
 */
package org.solvelor.application.epb.workagent.dao;

import static org.solvelor.application.epb.workagent.dao.WorkAgentSQLStatement.*;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.workagent.bean.WorkAgentForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WorkAgentDAO extends AbstractDAO {
    /**
     * The record that create, store and remove write, and that runQuerySql hands to getQuerySQL;
     * it is kept for the life of this DAO.
     */
    private WorkAgentForm form = null;

    /**
     * WorkAgentDAO: constructor
     * @param form WorkAgentForm
     * @throws ConnectionDAOException
     */
    public WorkAgentDAO(WorkAgentForm form) throws ConnectionDAOException {
        // The form is stored before the two inherited setup calls, so it is in place for any later
        // statement built from it.
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * create: insert a workagent
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public synchronized void create() throws WorkAgentDAOException,
            ConnectionDAOException {
        // A connection is taken on each call and closed in the finally block, so every call works
        // on its own connection.
        getConnection();

        try {
            log.info(
                    "WorkAgentDAO.create()." + "PrepareSQL = " + INSERT_WORKAGENT);
            // The six values are bound by position and must follow the placeholder order of
            // INSERT_WORKAGENT; agentid is not bound here.
            stmt = conn.prepareStatement(INSERT_WORKAGENT);
            // The getters return the form's formatted values rather than the raw bean values.
            stmt.setString(1, form.getAgentoperid());
            stmt.setString(2, form.getAgentseq());
            stmt.setString(3, form.getBegintime());
            stmt.setString(4, form.getEnabled());
            stmt.setString(5, form.getEndtime());
            stmt.setString(6, form.getOperid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The SQLException is folded into the message text through toString, and the whole
            // form is dumped so the failing values can be seen.
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + INSERT_WORKAGENT + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString()
                    );
        } finally {
            // The statement is closed before the connection; this runs on success and on failure
            // alike.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * store: update a workagent
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws WorkAgentDAOException, ConnectionDAOException {
        getConnection();

        try {
            log.info(
                    "WorkAgentDAO.store()." + "PrepareSQL = " + UPDATE_WORKAGENT);
            // The bindings match create's six, plus agentid as the seventh and last placeholder of
            // UPDATE_WORKAGENT.
            stmt = conn.prepareStatement(UPDATE_WORKAGENT);
            stmt.setString(1, form.getAgentoperid());
            stmt.setString(2, form.getAgentseq());
            stmt.setString(3, form.getBegintime());
            stmt.setString(4, form.getEnabled());
            stmt.setString(5, form.getEndtime());
            stmt.setString(6, form.getOperid());
            stmt.setString(7, form.getAgentid());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + UPDATE_WORKAGENT + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * remove: delete a workagent
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public void remove() throws WorkAgentDAOException, ConnectionDAOException {
        getConnection();

        try {
            // agentid may carry several ids separated by commas, so one call can delete many
            // records.
            String agentids = form.getAgentid();
            // A null id becomes "", which splits to one empty id, so the statement still has one
            // placeholder. Trailing empty pieces are dropped by split: "1,2," gives two ids.
            String[] ids = (agentids == null ? "" : agentids).split(",");
            // For "3, 7,9" the loop below builds " WHERE agentid IN (?,?,?)".
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" agentid IN (");
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) {
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");
            log.info(
                    "WorkAgentDAO.remove()." + "PrepareSQL = " + DELETE_WORKAGENT + condition.toString());
            stmt = conn.prepareStatement(DELETE_WORKAGENT + condition.toString());
            // Each id is trimmed before binding, so " 7" is bound as "7"; placeholder i+1 takes
            // ids[i].
            for (int i = 0; i < ids.length; i++) {
                stmt.setString(i + 1, ids[i].trim());
            }
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message shows DELETE_WORKAGENT without the IN clause built above.
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.remove()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + DELETE_WORKAGENT + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * getAllWorkAgent: select all workagents
     * @return ArrayList
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getAllWorkAgent() throws WorkAgentDAOException, ConnectionDAOException {
        // The full select goes through runQuerySql, so it gets the same getQuerySQL step and row
        // mapping as the condition query.
        return runQuerySql(SELECT_ALL_WORKAGENT);
    }

    /**
     * getWorkAgentById: select a list of workagent by id
     * @param id String
     * @return ArrayList
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getWorkAgentById(String id) throws WorkAgentDAOException,
            ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();
        try {
            log.info(
                    "WorkAgentDAO.getWorkAgentById()." + "PrepareSQL = " + SELECT_WORKAGENT_BYID);
            // The id is bound as a parameter, unlike getWorkAgentByCond, which splices its
            // condition into the SQL text.
            stmt = conn.prepareStatement(SELECT_WORKAGENT_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            // Every row becomes a new form, so the list has one entry per row in the order the
            // query returns them.
            while (result.next()) {
                // This local form hides the field of the same name; the DAO's own form is not
                // changed by reading.
                WorkAgentForm form = new WorkAgentForm();
                form.setAgentoperid(result.getString("agentoperid"));
                form.setAgentseq(result.getString("agentseq"));
                form.setBegintime(result.getString("begintime"));
                form.setEnabled(result.getString("enabled"));
                form.setEndtime(result.getString("endtime"));
                form.setOperid(result.getString("operid"));
                form.setAgentid(result.getString("agentid"));
                // The four name columns map crosswise: agentlogin_name and login_name fill the
                // user names, agentusername and username fill the real names.
                form.setAgentUserName(result.getString("agentlogin_name"));
                form.setAgentRealName(result.getString("agentusername"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.getWorkAgentByID(String id)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + SELECT_WORKAGENT_BYID + "]\n" +
                    "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * getWorkAgentByCond: select a list of workagent by sql conditions
     * @param condition String
     * @return ArrayList
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getWorkAgentByCond(String condition) throws WorkAgentDAOException,
            ConnectionDAOException {
        // The condition is joined to the SQL text as it stands, so it must bring its own leading
        // space and keyword, such as " WHERE enabled='1'".
        return runQuerySql(SELECT_ALL_WORKAGENT + condition);
    }

    /**
     * runQuerySql: running a query sql
     * @param sql String
     * @return ArrayList
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws WorkAgentDAOException, ConnectionDAOException {
        getConnection();

        ArrayList al = new ArrayList();
        // The final SQL comes from the inherited getQuerySQL, given the text and this DAO's form;
        // it is built before the try block, so only the statement work below is covered by the
        // catch.
        String querySQL = getQuerySQL(sql, form);
        try {
            log.info(
                    "WorkAgentDAO.runQuerySql()." + "PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                // The column-to-setter mapping here must stay the same as in getWorkAgentById,
                // since both fill the same form fields.
                WorkAgentForm form = new WorkAgentForm();
                form.setAgentoperid(result.getString("agentoperid"));
                form.setAgentseq(result.getString("agentseq"));
                form.setBegintime(result.getString("begintime"));
                form.setEnabled(result.getString("enabled"));
                form.setEndtime(result.getString("endtime"));
                form.setOperid(result.getString("operid"));
                form.setAgentid(result.getString("agentid"));
                form.setAgentUserName(result.getString("agentlogin_name"));
                form.setAgentRealName(result.getString("agentusername"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.runQuerySql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * runUpdateSql: running a insert&delete&update sql statement
     * @param sql String
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws WorkAgentDAOException,
            ConnectionDAOException {
        getConnection();

        try {
            log.info(
                    "WorkAgentDAO.runUpdateSql()." + "PrepareSQL = " + sql);
            // The SQL runs with no bound parameters, so any values must already be written into
            // the text.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.runUpdateSql(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * getCountByCond: select a record count of v_adm_workagent table
     * @param condition String
     * @return String
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String condition) throws WorkAgentDAOException, ConnectionDAOException {
        getConnection();
        // Starts as "", which is what the caller gets when the count query returns no row.
        String count = "";
        try {
            log.info(
                    "WorkAgentDAO.getCountByCond()." + "PrepareSQL = " + COUNT_ALL_WORKAGENT + condition);
            stmt = conn.prepareStatement(COUNT_ALL_WORKAGENT + condition);
            result = stmt.executeQuery();
            // The value column is found by name through the statement metadata, so any alias for
            // the count column works.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Each row overwrites count, so with several rows the last one wins.
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.getCountByCond(String condition)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + COUNT_ALL_WORKAGENT + condition + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString()
                                           );
        } finally {
            closeStatement();
            closeConnection();
        }

        return count;
    }

    /**
     * getCount: select a record count using the count sql supplied by the base DAO
     * @return String
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public String getCount() throws WorkAgentDAOException, ConnectionDAOException {
        getConnection();
        // "0" is returned as it stands when there is no count SQL or the query returns no row.
        String count = "0";
        String countSQL = getCountSQL();
        // No statement is prepared when getCountSQL gives null or "", and only the connection
        // needs closing then.
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info(
                        "WorkAgentDAO.getCount()." + "PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.getCount()时发生异常:\n" +
                        "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
                        "[异常分析] 异常信息为:" +
                        se.toString()
                                               );
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // The connection taken above is still released on this path.
            closeConnection();
        }

        return count;
    }

    /**
     * simplexResult: run the query sql and return simplex java.util.List
     * @param sql String
     * @return ArrayList
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws WorkAgentDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();

        try {
            log.info("WorkAgentDAO.simplexResult()." + "PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Values are added row by row, then column by column: two rows of three columns
                // give six strings in a flat list.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString()
                                           );
        } finally {
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * multiResult: run the query sql and return mulitiplex java.util.List
     * @param sql String
     * @return ArrayList
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList multiResult(String sql) throws WorkAgentDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();

        try {
            log.info("WorkAgentDAO.multiResult()." + "PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            String[] bean;
            // The column count is read once; each row then becomes its own String[] of that
            // length, so row boundaries are kept.
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.multiResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                    "[异常分析] 异常信息为:" +
                    se.toString()
                                           );
        } finally {
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * callProcedure: call a procedure sql
     * @param procedureName String
     * @param inParams String[]
     * @param outParamsLength int
     * @throws WorkAgentDAOException
     * @throws ConnectionDAOException
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws
            WorkAgentDAOException, ConnectionDAOException {
        // A negative outParamsLength throws NegativeArraySizeException here, before any connection
        // is taken.
        String[] outParams = new String[outParamsLength];

        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);

        // For procedure "p" with 2 inputs and 1 output this builds "call p(?,?,?)"; when both
        // counts are zero the text stays "call p" with no parentheses.
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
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

        // getConnection sits inside the try here, so the finally block still closes the statement
        // and connection if taking the connection throws.
        try {
            getConnection();

            log.info(
                    "WorkAgentDAO.callProcedure()." + "PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            // Inputs fill placeholders 1 to inParams.length, in array order.
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);
            }
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs take the placeholders after the inputs and are all registered as
                // VARCHAR: with 2 inputs, the first output is index 3.
                cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }
            cStmt.execute();

            for (int i = 0; i < outParamsLength; i++) {
                // A null output comes back as "", so callers never get null entries in the array.
                outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length +
                        i + 1));
            }
        } catch (SQLException se) {
            throw new WorkAgentDAOException("[异常分析] 当调用WorkAgentDAO.callProcedure(String procedureName," +
                                            "String[] inParams,String[] outParams)时发生异常:\n" +
                                            "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                                            "[异常分析] 异常信息为:" +
                                            se.toString()
                                            );
        } finally {
            // The callable statement is closed instead of stmt, since this method only uses cStmt.
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }

}
