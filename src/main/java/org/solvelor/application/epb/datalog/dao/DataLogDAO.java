/*
 * Reads and writes rows of the APP_DATALOG table through JDBC, using the connection, statement,
 * result set, metadata and logger fields it inherits. create, store and remove take their values
 * from the form given to the constructor, while the query methods build a fresh DataLogForm or map
 * per row and return them in an ArrayList. Every data method keeps the same order: getConnection
 * before the try, log the SQL, prepare and run it, wrap any SQLException in a DataLogDAOException
 * that carries the SQL text, then close statement and connection in finally. Because those JDBC
 * objects are instance fields, each call replaces whatever the previous call left in them.
 */
package org.solvelor.application.epb.datalog.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.datalog.bean.DataLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class DataLogDAO extends AbstractDAO{

    /**
     * Source of the name, value and id bound by create, store and remove; the query methods ignore
     * it and declare a local of the same name that shadows it.
     */
    private DataLogForm form = null;
    
    /**
     * The form is stored as given, so a null form only fails later, with a NullPointerException,
     * when create, store or remove read from it.
     */
    public DataLogDAO(DataLogForm form) throws ConnectionDAOException{
        this.form = form;
        getInstance();
        getLogInstance();
     }
    /**
     * create datalog
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public synchronized void create() throws DataLogDAOException, ConnectionDAOException{
            // getConnection sits outside the try, so a ConnectionDAOException propagates directly
            // and the close calls in finally are not reached.
            getConnection();
            try{
                log.info("DataLogDAO.create()" + ".PrepareSQL = " +  DataLogSQLStatement.INSERT_DATALOG);
                stmt = conn.prepareStatement(DataLogSQLStatement.INSERT_DATALOG);
                // Parameters 1 and 2 follow the column order of INSERT_DATALOG; DATALOGID is not
                // in that column list, so the new row's id is left to the database.
                stmt.setString(1,this.form.getDataLogName());
                stmt.setString(2,this.form.getDataLogValue());
                stmt.executeUpdate();
            }catch(SQLException se){
                // The message carries the SQL text, the form's toString output and the driver's
                // error text.
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.insert()时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.INSERT_DATALOG + "]\n" +
                                                        "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                // Closing in finally releases the statement and connection whether executeUpdate
                // succeeded or threw.
                closeStatement();
                closeConnection();
            }
    }
    
    /**
     *  store datalog
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            try{
                log.info("DataLogDAO.store()" + ".PrepareSQL = " +  DataLogSQLStatement.UPDATE_DATALOG);
                stmt = conn.prepareStatement(DataLogSQLStatement.UPDATE_DATALOG);
                stmt.setString(1,this.form.getDataLogName());
                stmt.setString(2,this.form.getDataLogValue());
                // The id is bound third because it fills the WHERE placeholder after the two SET
                // placeholders; an id matching no row updates nothing and raises no error.
                stmt.setString(3,this.form.getDataLogId());
                stmt.executeUpdate();
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.store()时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.UPDATE_DATALOG + "]\n" +
                                                        "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
    }

    /**
     * remove datalog
     * @throws DataLogDAOException
     */
    public void remove() throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            try{
                log.info("DataLogDAO.remove()" + ".PrepareSQL = " +  DataLogSQLStatement.DELETE_DATALOG);
                stmt = conn.prepareStatement(DataLogSQLStatement.DELETE_DATALOG);
                // Only the id is read from the form; an id matching no row deletes nothing, and
                // the returned row count is ignored.
                stmt.setString(1,this.form.getDataLogId());
                stmt.executeUpdate();
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.remove()时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.DELETE_DATALOG + "]\n" +
                                                        "[异常分析] 当前SQL参数为:[\n" + this.form.toString() + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }

    }
    /**
     * get all datalog data
     * @return ArrayList 
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getAllDataLog() throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            // Starts empty and stays empty when the table has no rows, so callers get an empty
            // list rather than null.
            ArrayList al = new ArrayList();
            DataLogForm form = null;
            try{
                log.info("DataLogDAO.getAllDataLog()" + ".PrepareSQL = " +  DataLogSQLStatement.SELECT_ALL_DATALOG);
                stmt = conn.prepareStatement(DataLogSQLStatement.SELECT_ALL_DATALOG);
                result = stmt.executeQuery();
                // Each row becomes a new DataLogForm with its three columns copied by name, in the
                // order the result set delivers the rows.
                while(result.next()){
                    form = new DataLogForm();
                    form.setDataLogId(result.getString("DATALOGID"));
                    form.setDataLogName(result.getString("DATALOGNAME"));
                    form.setDataLogValue(result.getString("DATALOGVALUE"));
                    al.add(form);
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.getAllDataLog()时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.SELECT_ALL_DATALOG + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                // Closes in reverse order of opening: result set, statement, connection.
                closeResultSet();
                closeStatement();
                closeConnection();
            }
            return al;
    }
    /**
     * get datalog data  by id
     * @param id String 
     * @return ArrayList
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getDataLogById(String id) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            ArrayList al = new ArrayList();
            DataLogForm form = null;
            try{
                log.info("DataLogDAO.getDataLogById()" + ".PrepareSQL = " +  DataLogSQLStatement.SELECT_DATALOG_BYID);
                stmt = conn.prepareStatement(DataLogSQLStatement.SELECT_DATALOG_BYID);
                // The id is bound as a parameter; the list is returned even for a single match and
                // is empty when no row has that id.
                stmt.setString(1,id);
                result = stmt.executeQuery();
                while(result.next()){
                    form = new DataLogForm();
                    form.setDataLogId(result.getString("DATALOGID"));
                    form.setDataLogName(result.getString("DATALOGNAME"));
                    form.setDataLogValue(result.getString("DATALOGVALUE"));
                    al.add(form);
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.getDataLogByID(String id)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.SELECT_DATALOG_BYID + "]\n" +
                                                        "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeResultSet();
                closeStatement();
                closeConnection();
            }
            return al;
    }

    /**
     * get datalog data by select condition
     * @param condition String 
     * @return ArrayList
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getDataLogByCond(String condition) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            ArrayList al = new ArrayList();
            DataLogForm form = null;
            try{
                log.info("DataLogDAO.getDataLogByCond()" + ".PrepareSQL = " +  DataLogSQLStatement.SELECT_ALL_DATALOG+condition);
                // The condition is appended as is after the trailing space of SELECT_ALL_DATALOG,
                // so "WHERE DATALOGNAME = 'a'" gives "SELECT * FROM  APP_DATALOG WHERE DATALOGNAME
                // = 'a'"; an empty condition returns every row, and a null one is concatenated as
                // the text null and makes the statement fail.
                stmt = conn.prepareStatement(DataLogSQLStatement.SELECT_ALL_DATALOG+condition);
                result = stmt.executeQuery();
                while(result.next()){
                    form = new DataLogForm();
                    form.setDataLogId(result.getString("DATALOGID"));
                    form.setDataLogName(result.getString("DATALOGNAME"));
                    form.setDataLogValue(result.getString("DATALOGVALUE"));
                    al.add(form);
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.getDataLogByCond(String condition)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.SELECT_ALL_DATALOG + condition + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeResultSet();
                closeStatement();
                closeConnection();
            }
            return al;
     }
    /**
     * run select sql
     * @param sql String 
     * @return ArrayList
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            ArrayList al = new ArrayList();
            DataLogForm form = null;
            try{
                log.info("DataLogDAO.runQuerySql()" + ".PrepareSQL = " + sql);
                // The statement must return DATALOGID, DATALOGNAME and DATALOGVALUE columns; if
                // one is missing, getString throws an SQLException, which is wrapped below.
                stmt = conn.prepareStatement(sql);
                result = stmt.executeQuery();
                while(result.next()){
                    form = new DataLogForm();
                    form.setDataLogId(result.getString("DATALOGID"));
                    form.setDataLogName(result.getString("DATALOGNAME"));
                    form.setDataLogValue(result.getString("DATALOGVALUE"));
                    al.add(form);
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.runQuerySql(String sql)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeResultSet();
                closeStatement();
                closeConnection();
            }
            return al;
    }

    /**
     * run update or insert or delete sql
     * @param sql String
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            try{
                log.info("DataLogDAO.runUpdateSql()" + ".PrepareSQL = " + sql);
                stmt = conn.prepareStatement(sql);
                // The affected-row count is discarded, so a statement touching no rows completes
                // without any signal.
                stmt.executeUpdate();
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.runUpdateSql(String sql)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
    }
    
    /**
     * get count of DataLog by condition
     * @param condition String
     * @return String
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String condition) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            // Stays at its initial empty value when the query yields no row.
            String count = "";
            try{
                log.info("DataLogDAO.getCountByCond()" + ".PrepareSQL = " +  DataLogSQLStatement.COUNT_ALL_DATALOG+condition);
                // Built the same way as in getDataLogByCond: "WHERE DATALOGNAME = 'a'" gives
                // "SELECT COUNT(*) FROM APP_DATALOG WHERE DATALOGNAME = 'a'".
                stmt = conn.prepareStatement(DataLogSQLStatement.COUNT_ALL_DATALOG+condition);
                result = stmt.executeQuery();
                // Reading the first column through its metadata name fetches the count without
                // knowing what label the driver gives COUNT(*).
                rsmd = stmt.getMetaData();
                while(result.next()){
                   // With a GROUP BY in the condition several rows can come back; each overwrites
                   // count, so the last row's value is returned.
                   count = result.getString(rsmd.getColumnName(1));
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.getCountByCond(String condition)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + DataLogSQLStatement.COUNT_ALL_DATALOG + condition + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
            return count;
    }

    /**
     * get simplex record as ArrayList
     * @param sql String
     * @return ArrayList
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            ArrayList al = new ArrayList();
            try{
                log.info("DataLogDAO.simplexResult()" + ".PrepareSQL = " + sql);
                stmt = conn.prepareStatement(sql);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();

                // All rows are flattened into one list, row by row and column by column: two rows
                // of three columns give six strings, the first row's at positions 0 to 2.
                while(result.next()){
                    for(int i=0;i<rsmd.getColumnCount();i++){
                        // JDBC columns are 1-based, hence i+1 inside the 0-based loop.
                        al.add(result.getString(i+1));
                    }
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.simplexResult(String sql)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
            return al;
    }

    /**
     * get multiply records as ArrayList
     * @param sql String
     * @return ArrayList
     * @throws DataLogDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList multiResult(String sql) throws DataLogDAOException, ConnectionDAOException{
            getConnection();
            ArrayList al = new ArrayList();
            HashMap map = new HashMap();
            String name = "";
            String value = "";
            try{
                log.info("DataLogDAO.multiResult()" + ".PrepareSQL = " + sql);
                stmt = conn.prepareStatement(sql);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next()){
                    // A fresh map per row keeps each row's values separate in the list; reusing
                    // one map would make every list entry the same object.
                    map = new HashMap();
                    for(int i=0;i<rsmd.getColumnCount();i++){
                        name = rsmd.getColumnName(i+1);
                        value = result.getString(i+1);
                        // Keys are the metadata column names, so two columns with the same name
                        // keep only the later value; SQL NULLs are stored as null values.
                        map.put(name,value);  
                    }
                    al.add(map);
                }
            }catch(SQLException se){
                throw new DataLogDAOException("[异常分析] 当调用DataLogDAO.multiResult(String sql)时发生异常:\n" +
                                                        "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                                        "[异常分析] 异常信息为:" + se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
            return al;
    }
    
}
