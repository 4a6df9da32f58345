/*
 * Reads and writes the resource rows of ADT_PLC_CFGRES over JDBC, taking write parameters from the
 * one CfgresForm given to the constructor. Each public method opens its own connection with
 * getConnection and closes what it opened in a finally block, either directly or through
 * runQuerySql. The JDBC objects live in the inherited fields conn, stmt, result, rsmd and cStmt,
 * so every method fills the same slots. Query methods map each row either into a new CfgresForm or
 * into plain strings. SQLException is wrapped in CfgresDAOException, whose message carries the SQL
 * text.
 */
package org.solvelor.application.epb.cfgres.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.cfgres.bean.CfgresForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/** 资源信息数据持久化类. 此类负责所有资源信息数据库的操作. 表名:ADT_PLC_CFGRES */
public class CfgresDAO extends AbstractDAO {

    /**
     * Supplies the bound values for create, store and remove, and is passed to getQuerySQL in
     * runQuerySql; query methods never modify it.
     */
    private CfgresForm form = null;

    /**
     * getInstance and getLogInstance run here, before any method can reach the inherited log field
     * used for statement logging.
     */
    public CfgresDAO(CfgresForm form) throws ConnectionDAOException {

        this.form = form;
        getInstance();
        getLogInstance();

    }

    /**
     * Binds apid and resid, in that order, to the two placeholders of INSERT_CFGRES; plcresid is
     * not bound here.
     */
    public synchronized void create() throws CfgresDAOException,
            ConnectionDAOException {
        
      
        getConnection();
        

        try {
             log.info("CfgresDAO.create().PrepareSQL = "
                     + CfgresSQLStatement.INSERT_CFGRES);
            stmt = conn.prepareStatement(CfgresSQLStatement.INSERT_CFGRES);

            stmt.setString(1, form.getApid());
            stmt.setString(2, form.getResid());

            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + CfgresSQLStatement.INSERT_CFGRES + "]\n"
                            + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs on success and on the converted exception alike, so the statement and
            // connection are released either way.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * The placeholder order of UPDATE_CFGRES must match the three binds below: apid, then resid,
     * then plcresid.
     */
    public void store() throws CfgresDAOException, ConnectionDAOException {
        
        getConnection();
        

        try {
            log.info("CfgresDAO.store().PrepareSQL = "
                    + CfgresSQLStatement.UPDATE_CFGRES);
            stmt = conn.prepareStatement(CfgresSQLStatement.UPDATE_CFGRES);

            stmt.setString(1, form.getApid());
            stmt.setString(2, form.getResid());
            stmt.setString(3, form.getPlcresid());

            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + CfgresSQLStatement.UPDATE_CFGRES + "]\n"
                            + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    public void remove() throws CfgresDAOException, ConnectionDAOException {
        
        getConnection();
        

        try {
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");

            // plcresid may list several ids separated by commas. For example "3, 5,8" splits into
            // "3", " 5" and "8", giving " WHERE plcresid IN (?,?,?)", and each value is trimmed
            // when bound. A null plcresid yields zero ids.
            String plcresid = form.getPlcresid();
            String[] ids = (plcresid == null) ? new String[0] : plcresid
                    .split(",");
            condition.append(" plcresid IN (");
            for (int i = 0; i < ids.length; i++) {
                // A comma goes before every placeholder except the first, so n ids give exactly n
                // question marks.
                if (i > 0) {
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");

            log
                    .info("CfgresDAO.remove().PrepareSQL = "
                            + CfgresSQLStatement.DELETE_CFGRES
                            + condition.toString());
            // Only placeholders are joined into the SQL; the id values are bound separately in the
            // next loop, at positions 1 to n.
            stmt = conn.prepareStatement(CfgresSQLStatement.DELETE_CFGRES
                    + condition.toString());
            for (int i = 0; i < ids.length; i++) {
                stmt.setString(i + 1, ids[i].trim());
            }

            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
                            + CfgresSQLStatement.DELETE_CFGRES + "]\n"
                            + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Goes through runQuerySql, so the SQL actually run is what getQuerySQL returns for
     * SELECT_ALL_CFGRES and the held form.
     */
    public ArrayList getAllCfgres() throws CfgresDAOException,
            ConnectionDAOException {
        return runQuerySql(CfgresSQLStatement.SELECT_ALL_CFGRES);
    }

    /**
     * Returns one CfgresForm per matching row, or an empty list when nothing matches.
     */
    public ArrayList getCfgresById(String id) throws CfgresDAOException,
            ConnectionDAOException {
        
        getConnection();
        ArrayList al = new ArrayList();

        try {
            log.info("CfgresDAO.getCfgresById().PrepareSQL = "
                    + CfgresSQLStatement.SELECT_CFGRES_BYID);
            stmt = conn.prepareStatement(CfgresSQLStatement.SELECT_CFGRES_BYID);
            stmt.setString(1, id);
            result = stmt.executeQuery();
            while (result.next()) {
                // Declares a new local form for each row, which hides the field of the same name
                // inside the loop.
                CfgresForm form = new CfgresForm();

                form.setApid(result.getString("apid"));
                form.setResid(result.getString("resid"));
                form.setPlcresid(result.getString("plcresid"));
                form.setResName(result.getString("resName"));
                form.setResCode(result.getString("resCode"));
                form.setType(result.getString("type"));

                al.add(form);
            }

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.getCfgresByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + CfgresSQLStatement.SELECT_CFGRES_BYID + "]\n"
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
     * condition is appended as raw text right after SELECT_ALL_CFGRES, so it must begin with its
     * own keyword, as in " WHERE apid='1'".
     */
    public ArrayList getCfgresByCond(String condition)
            throws CfgresDAOException, ConnectionDAOException {
        return runQuerySql(CfgresSQLStatement.SELECT_ALL_CFGRES
                + condition);
    }

    public ArrayList runQuerySql(String sql) throws CfgresDAOException,
            ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        // The statement prepared and logged is whatever getQuerySQL returns for sql and the held
        // form, not sql itself.
        String querySQL = getQuerySQL(sql, form);

        try {
            log.info("CfgresDAO.runQuerySql().PrepareSQL = "
                    + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next()) {
                CfgresForm form = new CfgresForm();

                form.setApid(result.getString("apid"));
                form.setResid(result.getString("resid"));
                form.setPlcresid(result.getString("plcresid"));
                form.setResName(result.getString("resName"));
                form.setResCode(result.getString("resCode"));
                form.setType(result.getString("type"));

                al.add(form);
            }

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + querySQL + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    public void runUpdateSql(String sql) throws CfgresDAOException,
            ConnectionDAOException {
        
        getConnection();
        

        try {
            log.info("CfgresDAO.runUpdateSql().PrepareSQL = "
                    + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + sql + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {

            closeStatement();
            closeConnection();
        }

    }

    /**
     * Returns the first column of the last row read, or "" when the query yields no row.
     */
    public String getCountByCond(String condition) throws CfgresDAOException,
            ConnectionDAOException {
        
        getConnection();
        

        String count = "";

        try {
            log.info("CfgresDAO.getCountByCond().PrepareSQL = "
                    + CfgresSQLStatement.COUNT_ALL_CFGRES
                    + condition);
            stmt = conn
                    .prepareStatement(CfgresSQLStatement.COUNT_ALL_CFGRES
                            + condition);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // The column is looked up by the name the metadata reports for position 1, so the
                // count works whatever alias the SQL gives it.
                count = result.getString(rsmd.getColumnName(1));
            }

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + CfgresSQLStatement.COUNT_ALL_CFGRES
                            + condition + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * Starts from "0" and runs a query only when getCountSQL returns a non-empty string; otherwise
     * "0" is returned unchanged.
     */
    public String getCount() throws CfgresDAOException, ConnectionDAOException {
        
       getConnection();
       

        String count = "0";
        String countSQL = getCountSQL();

        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("CfgresDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }

            } catch (SQLException se) {
                throw new CfgresDAOException(
                        "[异常分析] 当调用CfgresDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["
                                + countSQL + "]\n" + "[异常分析] 异常信息为:"
                                + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // The connection opened at the start must still be released when no count query runs.
            closeConnection();
        }
        return count;
    }

    // 执行查询语句,返回ArrayList,依次包含每行所有查询字段的值
    public ArrayList simplexResult(String sql) throws CfgresDAOException,
            ConnectionDAOException {
       
        getConnection();
       

        ArrayList al = new ArrayList();
        try {
            log.info("CfgresDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
                // Rows are flattened with no boundary markers: 2 rows of 3 columns give 6 strings
                // in row order. getColumnCount is read again on each pass of the loop.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + sql + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    // 执行查询语句,返回指定查询字段值
    public ArrayList multiResult(String sql) throws CfgresDAOException,
            ConnectionDAOException {
        
        getConnection();
        
        ArrayList al = new ArrayList();
        try {
            log.info("CfgresDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // Unlike simplexResult, this keeps rows apart: each row becomes its own String[] of
            // columnCount values, in column order.
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
                String[] bean = new String[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }

        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + sql + "]\n" + "[异常分析] 异常信息为:"
                            + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }

    // 通过CallableStatement调用存储过程,参数必须都是VARCHAR类型,返回值是VARCHAR类型
    public String[] callProcedure(String procedureName, String[] inParams,
            int outParamsLength) throws CfgresDAOException,
            ConnectionDAOException {
        // Builds the JDBC call text with one placeholder per input and output. For example 2
        // inputs and 1 output on "p" give "call p(?,?,?)". With no parameters at all the loop
        // never runs and the text is just "call p", with no parentheses.
        String outParams[] = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        for (int i = 0; i < inParams.length + outParamsLength; i++) {
            if (i == 0) prepareName.append("(");
            prepareName.append("?");
            if (i == inParams.length + outParamsLength - 1) {
                prepareName.append(")");
            }
            else {
                prepareName.append(",");
            }
        }

        try {
            // The connection is opened inside the try here, after the call text is built, so the
            // finally block also runs when opening fails.
            getConnection();
            log.info("CfgresDAO.callProcedure().PrepareCall = "
                    + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());

            // Inputs take positions 1 to inParams.length; outputs follow right after them, so with
            // 2 inputs the first output sits at position 3.
            for (int i = 0; i < inParams.length; i++) {
                cStmt.setString(i + 1, inParams[i]);// 输入参数
            }
            for (int i = 0; i < outParamsLength; i++) {
                cStmt
                        .registerOutParameter(inParams.length + i + 1,
                                java.sql.Types.VARCHAR);// 输出参数和返回值
            }

            cStmt.execute();// 调用存储过程
            for (int i = 0; i < outParamsLength; i++) {
                // A null output is stored as "", so the returned array never holds null; getString
                // is read twice for a non-null value.
                outParams[i] = (cStmt
                        .getString(inParams.length + i + 1) == null) ? ""
                        : cStmt.getString(inParams.length + i + 1);

            }
        } catch (SQLException se) {
            throw new CfgresDAOException(
                    "[异常分析] 当调用CfgresDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["
                            + prepareName.toString() + "]\n"
                            + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;

    }

}
