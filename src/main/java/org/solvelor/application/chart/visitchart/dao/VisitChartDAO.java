/*
 * Reads and writes rows of APP_VISITCHART (logondate, hourcnt, opercnt) over JDBC, using the conn,
 * stmt, cStmt, result, rsmd and log fields inherited from AbstractDAO. The form given to the
 * constructor supplies the bound values for create, store and remove, and runQuerySql passes it to
 * getQuerySQL. Query methods return new VisitChartForm objects, flat strings or String arrays.
 * Each method that prepares a statement first opens a connection with getConnection and closes the
 * statement and connection in a finally block. Any SQLException becomes a VisitChartDAOException
 * whose message holds the SQL and its parameters. Calls on one instance share those inherited
 * fields, and only create is synchronized.
 */
package org.solvelor.application.chart.visitchart.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.chart.visitchart.bean.VisitChartForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class VisitChartDAO extends AbstractDAO {
    /**
     * Source of the bound values for create, store and remove, and the form handed to getQuerySQL
     * by runQuerySql; the query loops declare their own local form per row, which shadows this
     * one.
     */
    private VisitChartForm form = null;
    /**
     * Keeps the form for later calls and runs the inherited getInstance and getLogInstance before
     * any database method is used.
     */
    public VisitChartDAO(VisitChartForm form) throws ConnectionDAOException {
        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }
    /**
     * Inserts one row from the form, binding its three values in column order logondate, hourcnt,
     * opercnt; this is the only method synchronized on the instance.
     */
    public synchronized void create()
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            // The logged text is a literal copy of INSERT_VISITCHART, so it has to be edited along
            // with the constant.
            log.info("VisitChartDAO.create().PrepareSQL = INSERT INTO APP_VISITCHART (logondate,hourcnt,opercnt) VALUES (?,?,?)");
            stmt = conn.prepareStatement(VisitChartSQLStatement.INSERT_VISITCHART);
            stmt.setString(1,form.getLogondate());
            stmt.setString(2,form.getHourcnt());
            stmt.setString(3,form.getOpercnt());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.insert()时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + VisitChartSQLStatement.INSERT_VISITCHART + "]\n" +
                                      "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs whether or not the insert threw, closing the statement before the connection it
            // belongs to.
            closeStatement();
            closeConnection();
        }
    }
    /**
     * Rewrites the row whose logondate equals the form's logondate. The same value fills
     * placeholders 1 and 4, so this changes only hourcnt and opercnt and never the key.
     */
    public void store()
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            log.info("VisitChartDAO.store().PrepareSQL = UPDATE APP_VISITCHART SET logondate = ? ,hourcnt = ? ,opercnt = ? WHERE logondate = ?");
            stmt = conn.prepareStatement(VisitChartSQLStatement.UPDATE_VISITCHART);
            stmt.setString(1, form.getLogondate());
            stmt.setString(2, form.getHourcnt());
            stmt.setString(3, form.getOpercnt());
            stmt.setString(4, form.getLogondate());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.store()时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + VisitChartSQLStatement.UPDATE_VISITCHART + "]\n" +
                                      "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    /**
     * Deletes every row whose logondate equals the form's logondate; when nothing matches, no row
     * is deleted and no error is raised.
     */
    public void remove()
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            // The WHERE clause is appended here because DELETE_VISITCHART has none; without it the
            // statement would empty the table.
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE logondate = ?");
            log.info("VisitChartDAO.remove().PrepareSQL = "+VisitChartSQLStatement.DELETE_VISITCHART + condition.toString());
            stmt = conn.prepareStatement(VisitChartSQLStatement.DELETE_VISITCHART + condition.toString());
            stmt.setString(1, form.getLogondate());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.remove()时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + VisitChartSQLStatement.DELETE_VISITCHART + "]\n" +
                                      "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    /**
     * Selects all rows through runQuerySql, so the SQL first passes through getQuerySQL with the
     * form.
     */
    public ArrayList getAllVisitChart()
        throws VisitChartDAOException,ConnectionDAOException {
        return this.runQuerySql(VisitChartSQLStatement.SELECT_ALL_VISITCHART);
    }
    /**
     * Binds id as a logondate value and returns every matching row as a new VisitChartForm, or an
     * empty list when none match.
     */
    public ArrayList getVisitChartById(String id)
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("VisitChartDAO.getVisitChartById().PrepareSQL = " + VisitChartSQLStatement.SELECT_VISITCHART_BYID);
            stmt = conn.prepareStatement(VisitChartSQLStatement.SELECT_VISITCHART_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                // This local form shadows the field, so the constructor's form is left untouched.
                VisitChartForm form = new VisitChartForm();
                form.setLogondate(result.getString("logondate"));
                form.setHourcnt(result.getString("hourcnt"));
                form.setOpercnt(result.getString("opercnt"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.getVisitChartByID(String id)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + VisitChartSQLStatement.SELECT_VISITCHART_BYID + "]\n" +
                                      "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Closes the result set, then the statement, then the connection, even when the query
            // throws.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
     }
    /**
     * The condition is appended to SELECT_ALL_VISITCHART unchanged, so it must begin with a space:
     * " WHERE hourcnt > '5'" gives "...FROM APP_VISITCHART WHERE hourcnt > '5'".
     */
    public ArrayList getVisitChartByCond(String condition)
        throws VisitChartDAOException,ConnectionDAOException {
        return this.runQuerySql(VisitChartSQLStatement.SELECT_ALL_VISITCHART + condition);
    }
    /**
     * Maps each row to a VisitChartForm by the column names logondate, hourcnt and opercnt; SQL
     * lacking one of them makes getString throw, which surfaces as a VisitChartDAOException.
     */
    public ArrayList runQuerySql(String sql)
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        // Built before the try from the field form, not the per-row local below; the exception
        // message reports this returned SQL rather than the input.
        String querySQL = getQuerySQL(sql,form);
        try {
            log.info("VisitChartDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                VisitChartForm form = new VisitChartForm();
                form.setLogondate(result.getString("logondate"));
                form.setHourcnt(result.getString("hourcnt"));
                form.setOpercnt(result.getString("opercnt"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.runQuerySql(String sql)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    /**
     * Executes a statement with no bound parameters and ignores the update count.
     */
    public void runUpdateSql(String sql)
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            log.info("VisitChartDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.runUpdateSql(String sql)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    /**
     * Returns the first column of the last row produced by COUNT_ALL_VISITCHART plus the
     * condition, as text, or an empty string if no row comes back; the condition needs a leading
     * space, as in getVisitChartByCond.
     */
    public String getCountByCond(String condition)
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        String count = "";
        try {
            log.info("VisitChartDAO.getCountByCond().PrepareSQL = " + VisitChartSQLStatement.COUNT_ALL_VISITCHART + condition);
            stmt = conn.prepareStatement(VisitChartSQLStatement.COUNT_ALL_VISITCHART + condition);
            result = stmt.executeQuery();
            // The value is read by the name the driver reports for column 1, since COUNT(1)
            // carries no alias.
            rsmd = stmt.getMetaData();
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.getCountByCond(String condition)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + VisitChartSQLStatement.COUNT_ALL_VISITCHART + condition + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }
    /**
     * Counts using the SQL from the inherited getCountSQL; when that is null or empty it returns
     * "0" without querying.
     */
    public String getCount()
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        String count = "0";
        String countSQL = getCountSQL();
        if (null != countSQL && !countSQL.equals("")) {
            try {
                log.info("VisitChartDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.getCount()时发生异常:\n" +
                                          "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
                                          "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // The connection was opened before the check, so it is closed here as well when no
            // query runs.
            closeConnection();
        }
        return count;
    }
    /**
     * Flattens every column of every row into one list in row order: 2 rows of 3 columns give 6
     * strings, with row 1's three first.
     */
    public ArrayList simplexResult(String sql)
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("VisitChartDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // JDBC columns are numbered from 1, hence i+1.
                    al.add(result.getString(i+1));
                }
            }
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.simplexResult(String sql)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    /**
     * Returns one String[] per row, sized to the column count read once from the metadata; a query
     * with no rows gives an empty list.
     */
    public ArrayList multiResult(String sql)
        throws VisitChartDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("VisitChartDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
            	String[] bean = new String[columnCount];
	            for (int i = 0; i < columnCount; i++) {
	            	bean[i] = result.getString(i+1);
            	}
	            al.add(bean);
            }
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.multiResult(String sql)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    /**
     * Calls a stored procedure with inParams bound first and outParamsLength VARCHAR out
     * parameters after them. It returns the outputs in order, with null turned into an empty
     * string. inParams must not be null, since its length is read before anything else.
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
        throws VisitChartDAOException,ConnectionDAOException {
    	String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ").append(procedureName);
        // Writes one ? per parameter: 2 inputs and 1 output give "call proc(?,?,?)". With no
        // parameters at all the loop never runs and the text stays "call proc".
        for(int i=0;i<inParams.length + outParamsLength;i++){
            if(i == 0){
                prepareName.append("(");
            }
            prepareName.append("?");
            if(i == inParams.length + outParamsLength - 1){
                prepareName.append(")");
            } else {
                prepareName.append(",");
            }
        }
        try {
            // Here getConnection sits inside the try, so the finally block still runs if it
            // throws.
            this.getConnection();
            log.info("VisitChartDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i=0;i< inParams.length;i++){
                cStmt.setString(i+1,inParams[i]);
            }
            for(int i=0;i< outParamsLength;i++){
                // Output positions follow the inputs: with 2 inputs, the first output is position
                // 3.
                cStmt.registerOutParameter(inParams.length+i+1, Types.VARCHAR);
            }
            cStmt.execute();
            for(int i=0;i< outParamsLength;i++){
                // getString is read twice per output; a null value is returned as "".
                outParams[i] = cStmt.getString(inParams.length+i+1) == null ? "" : cStmt.getString(inParams.length+i+1);
            }
        } catch (SQLException se) {
            throw new VisitChartDAOException("[异常分析] 当调用VisitChartDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
                                      "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                                      "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
