/*
 * Reads and writes rows of APP_CHARTSINGLE and runs caller-supplied SQL or stored procedures over
 * JDBC, returning rows as ChartSingleForm objects, flat strings or String arrays. Every method
 * follows one pattern: getConnection, prepare into the inherited conn and stmt (or cStmt),
 * execute, then close in a finally block, so each call opens and releases its own connection.
 * Because conn, stmt, result and rsmd are inherited instance fields, calls on one instance share
 * those handles, and only create is synchronized. Each SQLException is rethrown as
 * ChartSingleDAOException whose message carries the SQL text and, where present, the parameters.
 */
package org.solvelor.application.chart.chartsingle.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.chart.chartsingle.bean.ChartSingleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ChartSingleDAO extends AbstractDAO {
    /** 对应的数据库映射类 */
        private ChartSingleForm form = null;
        
        
        /**
         * 构造函数
         * 
         * @throws ConnectionDAOException 连接异常错误
         */
        public ChartSingleDAO(ChartSingleForm form) throws ConnectionDAOException {
            // The form is kept for the life of the DAO: create, store and remove read their bind
            // values from it, and runQuerySql passes it to getQuerySQL.
            this.form = form;
            // Both base-class setup calls run once per DAO, at construction, not once per query.
            getInstance();
            getLogInstance();
        }
        
        /**
         * INSERT单条数据库记录
         * 
         * @throws ChartSingleDAOException
         */
        public synchronized void create() throws ChartSingleDAOException, ConnectionDAOException {
            // The connection is taken before the try, so a ConnectionDAOException from it
            // propagates directly and the finally block is never entered.
            getConnection();
            try {
                // The logged text repeats the SQL literal below; both must be changed together to
                // keep the log accurate.
                log.info("ChartSingleDAO.create().PrepareSQL = INSERT INTO APP_CHARTSINGLE (cnt,subqrystr,id,name) VALUES (?,?,?,?)");
                stmt = conn.prepareStatement("INSERT INTO APP_CHARTSINGLE (cnt,subqrystr,id,name) VALUES (?,?,?,?)");
                // Values bind in the column order of the INSERT: cnt, subqrystr, id, name, all as
                // strings.
                stmt.setString(1, form.getCnt());
                stmt.setString(2, form.getSubqrystr());
                stmt.setString(3, form.getId());
                stmt.setString(4, form.getName());

                stmt.executeUpdate();
            } catch (SQLException se) {
                // The message appends form.toString() as the parameter dump and se.toString() as
                // the cause text.
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.insert()时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[INSERT INTO APP_CHARTSINGLE (cnt,subqrystr,id,name) VALUES (?,?,?,?)]\n" 
                        + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                // Statement and connection are closed on success and on failure alike; no
                // ResultSet is opened here, so none is closed.
                closeStatement();
                closeConnection();
            }
        }
        
        /**
         * UPDATE单条数据库记录
         * 
         * @throws ChartSingleDAOException
         */
        public void store() throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            try {
                log.info("ChartSingleDAO.store().PrepareSQL = UPDATE APP_CHARTSINGLE " 
                            + "SET cnt = ? ,subqrystr = ? ,id = ? ,name = ? WHERE id = ?"); 
                // id appears both in SET and in WHERE, and both bind form.getId(), so the matched
                // row keeps its id; the row to update is found by the form's current id.
                stmt = conn.prepareStatement("UPDATE APP_CHARTSINGLE " 
                            + "SET cnt = ? ,subqrystr = ? ,id = ? ,name = ? WHERE id = ?"); 
                stmt.setString(1, form.getCnt());
                stmt.setString(2, form.getSubqrystr());
                stmt.setString(3, form.getId());
                stmt.setString(4, form.getName());
                // Parameter 5 is the WHERE key; if no row has this id, executeUpdate changes
                // nothing, its row count is ignored and no exception is raised.
                stmt.setString(5, form.getId());
                stmt.executeUpdate();
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.store()时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[UPDATE APP_CHARTSINGLE SET cnt = ? ,subqrystr = ? ,id = ? ,name = ? WHERE ]\n" 
                        + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        }
        
        /**
         * 根据条件，DELETE多条记录
         * 
         * @throws ChartSingleDAOException
         */
        public void remove() throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            try {
                StringBuffer condition = new StringBuffer();
                // Deletes every row whose id equals form.getId(); if several rows share that id,
                // all of them are removed.
                condition.append(" WHERE id = ?");
                log.info("ChartSingleDAO.remove().PrepareSQL = DELETE FROM APP_CHARTSINGLE" 
                        + condition.toString());
                
                stmt = conn.prepareStatement("DELETE FROM APP_CHARTSINGLE" + condition.toString()); 
                stmt.setString(1, form.getId());
                stmt.executeUpdate();
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.remove()时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[DELETE FROM APP_CHARTSINGLE]\n" 
                        + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        }
        
        /**
         * 取得总数据
         * 
         * @throws ChartSingleDAOException
         */
        public ArrayList getAllChartSingle() throws ChartSingleDAOException, ConnectionDAOException {
            // Goes through runQuerySql, so the statement is also passed through getQuerySQL
            // together with this DAO's form.
            return runQuerySql("SELECT APP_CHARTSINGLE.cnt,APP_CHARTSINGLE.subqrystr,APP_CHARTSINGLE.id,APP_CHARTSINGLE.name FROM APP_CHARTSINGLE");
        }
        
        /**
         * 根据ID，取得单条数据
         * 
         * @throws ChartSingleDAOException
         */
        public ArrayList getChartSingleById(String id)
                throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            ArrayList al = new ArrayList();
            try {
                log.info("ChartSingleDAO.getChartSingleById().PrepareSQL = " 
                        + "SELECT cnt,subqrystr,id,name FROM APP_CHARTSINGLE WHERE id = ?");
                
                // Unlike runQuerySql, this path binds id as a parameter and does not pass through
                // getQuerySQL.
                stmt = conn.prepareStatement("SELECT cnt,subqrystr,id,name FROM APP_CHARTSINGLE WHERE id = ?"); 
                stmt.setString(1, id);
                result = stmt.executeQuery();
                
                // Each row becomes a new ChartSingleForm; an unknown id yields an empty list and
                // duplicate ids yield several entries.
                while (result.next()) {
                    ChartSingleForm form = new ChartSingleForm();
                    form.setCnt(result.getString("cnt"));
                    form.setSubqrystr(result.getString("subqrystr"));
                    form.setId(result.getString("id"));
                    form.setName(result.getString("name"));
                    
                    al.add(form);
                }
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.getChartSingleByID(String id)时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[SELECT cnt,subqrystr,id,name FROM APP_CHARTSINGLE WHERE ]\n" 
                        + "[异常分析] 当前SQL参数为:[" + id + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                // ResultSet, statement and connection are closed in that order, whether the query
                // succeeded or not.
                closeResultSet();
                closeStatement();
                closeConnection();
            }
            return al;
        }
        
        /**
         * 根据条件，取得多条记录
         * 
         * @throws ChartSingleDAOException
         */
        public ArrayList getChartSingleByCond(String condition)
                throws ChartSingleDAOException, ConnectionDAOException {
            // condition is appended straight after the table name, so it must begin with a space,
            // e.g. " WHERE id = '3'"; an empty string selects all rows.
            return runQuerySql("SELECT APP_CHARTSINGLE.cnt,APP_CHARTSINGLE.subqrystr,APP_CHARTSINGLE.id,APP_CHARTSINGLE.name FROM APP_CHARTSINGLE" + condition);
        }
        
        /**
         * 根据某个SQL语句取得多条记录
         * 
         * @param sql 需要执行的查询SQL
         * @throws ChartSingleDAOException
         */
        public ArrayList runQuerySql(String sql) throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            ArrayList al = new ArrayList();
            
            // The executed SQL is whatever getQuerySQL returns for sql and the field form,
            // computed before the try, so the log line and the error message show that returned
            // text.
            String querySQL = getQuerySQL(sql, form);
            try {                
                log.info("ChartSingleDAO.runQuerySql().PrepareSQL = " + querySQL);
                
                stmt = conn.prepareStatement(querySQL); 
                result = stmt.executeQuery();
                
                while (result.next()) {
                    // This local form shadows the field: each row gets its own object, and the
                    // field passed to getQuerySQL is untouched.
                    ChartSingleForm form = new ChartSingleForm();
                    // Columns are read by label, so any SQL given here must expose columns
                    // labelled cnt, subqrystr, id and name, or getString throws a SQLException.
                    form.setCnt(result.getString("cnt"));
                    form.setSubqrystr(result.getString("subqrystr"));
                    form.setId(result.getString("id"));
                    form.setName(result.getString("name"));
                    
                    al.add(form);
                }
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.runQuerySql(String sql)时发生异常:\n" 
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
         * 根据SQL语句，执行UPDATE
         * 
         * @param sql 需要执行的UPDATE SQL
         * @throws ChartSingleDAOException
         */
        public void runUpdateSql(String sql) throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            try {
                log.info("ChartSingleDAO.runUpdateSql().PrepareSQL = " + sql);
                
                // sql runs exactly as given, without getQuerySQL, and the affected-row count from
                // executeUpdate is discarded.
                stmt = conn.prepareStatement(sql); 
                stmt.executeUpdate();
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.runUpdateSql(String sql)时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[" + sql + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        }
        
        /**
         * 根据条件，取得符合条件的数据总数
         * 
         * @param condition 限制条件
         * @throws ChartSingleDAOException
         */
        public String getCountByCond(String condition) throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            String count = "";
            try {
                log.info("ChartSingleDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM APP_CHARTSINGLE" 
                                + condition);
                
                // condition is appended directly after the table name, as in getChartSingleByCond,
                // and must bring its own leading space.
                stmt = conn.prepareStatement("SELECT COUNT(1) FROM APP_CHARTSINGLE" + condition); 
                result = stmt.executeQuery();
                // COUNT(1) has no alias here, so the value is looked up by whatever name the
                // driver reports for column 1.
                rsmd = stmt.getMetaData();
                
                // COUNT(1) without grouping returns one row, so the loop runs once; count stays
                // empty only if no row comes back.
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.getCountByCond(String condition)时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM APP_CHARTSINGLE" + condition + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
            return count;
        }
        
        /**
         * 根据SQL语句，取得符合条件的数据总数
         * 
         * @throws ChartSingleDAOException
         * @throws ConnectionDAOException
         */
        public String getCount() throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            // Starts at "0", which is returned unchanged when getCountSQL gives null or an empty
            // string.
            String count = "0";
            
            // getCountSQL takes no argument, so the count query comes from the base class rather
            // than from this method's caller.
            String countSQL = getCountSQL();
            if (countSQL == null || countSQL.equals("")) {
                // With no query to run, the connection opened above is closed here, because the
                // finally below covers only the other branch.
                closeConnection();
            } else {
                try {
                    log.info("ChartSingleDAO.getCount().PrepareSQL = " + countSQL);
                    
                    stmt = conn.prepareStatement(countSQL); 
                    result = stmt.executeQuery();
                    rsmd = stmt.getMetaData();
                    
                    while (result.next()) {
                        count = result.getString(rsmd.getColumnName(1));
                    }
                } catch (SQLException se) {
                    throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.getCount()时发生异常:\n" 
                            + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" 
                            + "[异常分析] 异常信息为:" + se.toString());
                } finally {
                    closeStatement();
                    closeConnection();
                }
            }
            return count;
        }
        
        /**
         * 根据SQL语句，将所有行各列的数据依次放入ArrayList
         * 
         * @param sql
         * @throws ChartSingleDAOException
         * @throws ConnectionDAOException
         */
        public ArrayList simplexResult(String sql) throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            ArrayList al = new ArrayList();
            
            try {
                log.info("ChartSingleDAO.simplexResult().PrepareSQL = " + sql);
                
                stmt = conn.prepareStatement(sql); 
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                
                // Rows are flattened column by column: 2 rows of 3 columns give 6 strings, row 1's
                // three first, so callers need the column count to split them again.
                while (result.next()) {
                    // JDBC columns are 1-based, hence i + 1 while i runs from 0.
                    for (int i = 0; i < rsmd.getColumnCount(); i++) {
                        al.add(result.getString(i + 1));
                    }
                }
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.simplexResult(String sql)时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[" + sql + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
            return al;
        }
        
        /**
         * 根据SQL语句，取得所有数据的集合，数据可以为单个数据也可是多个数据
         * 返回的是ArrayList中的字符串数组
         * 
         * @param sql
         * @return ArrayList
         * @throws ChartSingleDAOException
         * @throws ConnectionDAOException
         */
        public ArrayList multiResult(String sql) throws ChartSingleDAOException, ConnectionDAOException {
            getConnection();
            ArrayList al = new ArrayList();
            
            try {
                log.info("ChartSingleDAO.multiResult().PrepareSQL = " + sql);
                
                stmt = conn.prepareStatement(sql); 
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                // The column count is read once from the metadata and sizes every row's array.
                int columnCount = rsmd.getColumnCount();
                
                while (result.next()) {
                    // A fresh array per row keeps each list element independent; a query with no
                    // rows returns an empty list.
                    String[] bean = new String[columnCount];
                    for (int i = 0; i < columnCount; i++) {
                        bean[i] = result.getString(i + 1);
                    }
                    al.add(bean);
                }
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.multiResult(String sql)时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[" + sql + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
            return al;
        }
        
        /**
         * 根据Procedure来执行Procedure，并取得返回参数的集合
         *
         * @param procedureName 执行的Procedure的名称
         * @param inParams 传入Procedure的参数，为String[]类型
         * @param outParamsLength 传出Procedure的参数的数量
         * @return 传出参数的数组
         * @throws ChartSingleDAOException
         * @throws ConnectionDAOException 
         */
        public String[] callProcedure(String procedureName, String[] inParams,
                 int outParamsLength) throws ChartSingleDAOException, ConnectionDAOException {
            // Sized by outParamsLength; with zero the result is an empty array and the procedure
            // is called with inputs only.
            String outParams[] = new String[outParamsLength];
            StringBuffer prepareName = new StringBuffer();
            prepareName.append("call ");
            prepareName.append(procedureName);
            // Builds one placeholder per parameter, inputs first, then outputs: 2 inputs and 1
            // output give "call name(?,?,?)"; with no parameters at all no parentheses are added
            // and the text is just "call name".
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
                // Here the connection is taken inside the try, so the finally block runs even if
                // getConnection throws.
                getConnection();
                log.info("ChartSingleDAO.callProcedure().PrepareCall = " + prepareName.toString());
                
                cStmt = conn.prepareCall(prepareName.toString());
                // Inputs bind to positions 1 through inParams.length, all as strings.
                for (int i = 0; i < inParams.length; i++) {
                    cStmt.setString(i + 1, inParams[i]);
                }
                for (int i = 0; i < outParamsLength; i++) {
                    // Outputs take the positions right after the inputs and are all registered as
                    // VARCHAR; with 2 inputs, output 0 sits at position 3.
                    cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
                }
                cStmt.execute();
                for (int i = 0; i < outParamsLength; i++) {
                    // A null output is returned as an empty string, so callers cannot tell a null
                    // result from an empty one.
                    outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" 
                    : cStmt.getString(inParams.length + i + 1);
                }
            } catch (SQLException se) {
                throw new ChartSingleDAOException("[异常分析] 当调用ChartSingleDAO.callProcedure(String procedureName," 
                        + "String[] inParams,String[] outParams)时发生异常:\n" 
                        + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" 
                        + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                // Only the callable statement and the connection are closed; stmt and result are
                // not used by this method.
                closeCallableStatement();
                closeConnection();
            }
            return outParams;
        }
}
