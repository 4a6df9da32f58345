/*
 * Reads and writes grid definitions over JDBC through the connection, statement, result-set,
 * metadata and log fields inherited from AbstractDAO. The GridForm passed to the constructor
 * supplies the bound values for create, store and remove, while each query method builds a fresh
 * GridForm for every row. Every public method keeps the same order: getConnection, log the SQL,
 * prepare and run it, turn any SQLException into a GridDAOException naming the SQL, then close in
 * finally. Because the statement and result sit in shared fields, overlapping calls on one
 * instance overwrite each other's handles.
 */
package org.solvelor.application.console.grid.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
模块： 网格模块
*/
public class GridDAO extends AbstractDAO {

    /**
     * Source of the bound values for create, store and remove; the query methods declare a local
     * variable of the same name that shadows this field.
     */
    private GridForm form = null;
    /**
     * 构造函数
     * @param form 网格定义
     */
    public GridDAO(GridForm form) throws ConnectionDAOException {
        this.form = form;
        // Both base-class calls run here, once per DAO, before any method calls getConnection or
        // writes to log.
        this.getInstance();
        this.getLogInstance();
    }

    /**
     *  永久存储一个网格定义
     */
    public synchronized void create() throws GridDAOException,ConnectionDAOException{
        // getConnection sits outside the try, so if it throws ConnectionDAOException the finally
        // block never runs and nothing is closed here. Only create is synchronized, which orders
        // create calls on this instance but does not stop the other methods from running alongside
        // it.
        this.getConnection();
        try {
            log.info("GridDAO.create().PrepareSQL = " + GridSQLStatement.INSERT_GRID);
            stmt = conn.prepareStatement(GridSQLStatement.INSERT_GRID);
                    // Positions 1 to 7 must match the placeholders of INSERT_GRID in this order:
                    // entity name, grid code, grid name, comm, default order string, default where
                    // string, defSlt. No grid id is bound on insert.
                    stmt.setString(1,form.getEntityName());
         stmt.setString(2,form.getGridCode());
         stmt.setString(3,form.getGridName());
         stmt.setString(4,form.getComm());
         stmt.setString(5,form.getDefaultOrderStr());
         stmt.setString(6,form.getDefaultWhereStr());
         stmt.setString(7,form.getDefSlt());
            stmt.executeUpdate();
        }catch(SQLException se){
            // The message carries the SQL text and form.toString(), so the failing values can be
            // read by the caller; the SQLException itself survives only as text.
            throw new GridDAOException("[异常分析] 当调用GridDAO.insert()时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + GridSQLStatement.INSERT_GRID + "]\n" +
                                       "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            // Statement is closed before the connection, on success and on SQLException alike.
            this.closeStatement();
            this.closeConnection();
        }
    }
    /**
     *  更新一个网格定义
     */
    public void store() throws GridDAOException,ConnectionDAOException{
        this.getConnection();
        try {
            log.info("GridDAO.store().PrepareSQL = " + GridSQLStatement.UPDATE_GRID);
            stmt = conn.prepareStatement(GridSQLStatement.UPDATE_GRID);
                    // Binds the same seven values in the same order as create, so UPDATE_GRID must
                    // list its placeholders the same way.
                    stmt.setString(1,form.getEntityName());
         stmt.setString(2,form.getGridCode());
         stmt.setString(3,form.getGridName());
         stmt.setString(4,form.getComm());
         stmt.setString(5,form.getDefaultOrderStr());
         stmt.setString(6,form.getDefaultWhereStr());
         stmt.setString(7,form.getDefSlt());
                    // The grid id goes last, as parameter 8, after the seven values shared with
                    // create.
                    stmt.setString(8,form.getGridId());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.store()时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + GridSQLStatement.UPDATE_GRID + "]\n" +
                                       "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
    }
    /**
     * 删除一个网格
     */
    public void remove() throws GridDAOException,ConnectionDAOException{
        this.getConnection();
        try {
            log.info("GridDAO.remove().PrepareSQL = " + GridSQLStatement.DELETE_GRID);
            stmt = conn.prepareStatement(GridSQLStatement.DELETE_GRID);
                    // Only the form's grid id is used; the other form fields play no part in the
                    // delete.
                    stmt.setString(1,form.getGridId());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.remove()时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + GridSQLStatement.DELETE_GRID + "]\n" +
                                       "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
    }
    /**
     * 返回所有网格的列表
     */
    public ArrayList getAllGrid() throws GridDAOException,ConnectionDAOException{
        // Returns an empty list when the table has no rows; each row becomes one GridForm.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("GridDAO.getAllGrid().PrepareSQL = " + GridSQLStatement.SELECT_ALL_GRID);
            stmt = conn.prepareStatement(GridSQLStatement.SELECT_ALL_GRID);
            result = stmt.executeQuery();
            while(result.next()){
                // This local form shadows the field, so reading rows never changes the definition
                // used by create, store and remove.
                GridForm form = new GridForm();
                        // Column labels map to setters: entitynm, gcd, gnm, comm, def_orderstr,
                        // def_wherestr, def_slt and gid. A missing label raises SQLException and
                        // ends the whole read with a GridDAOException.
                        form.setEntityName(result.getString("entitynm"));
         form.setGridCode(result.getString("gcd"));
         form.setGridName(result.getString("gnm"));
         form.setComm(result.getString("comm"));
         form.setDefaultOrderStr(result.getString("def_orderstr"));
         form.setDefaultWhereStr(result.getString("def_wherestr"));
         form.setDefSlt(result.getString("def_slt"));
         form.setGridId(result.getString("gid"));
         al.add(form);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.getAllGrid()时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + GridSQLStatement.SELECT_ALL_GRID + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            // Result set, statement and connection close in the reverse of the order they were
            // opened.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    /**
     * 根据网格ID返回网格内容
     */
    public ArrayList getGridByID(String id) throws GridDAOException,ConnectionDAOException{
        // Returns a list rather than one form: with the id bound as parameter 1 it holds the
        // matching rows, or is empty when the id matches nothing.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("GridDAO.getGridByID().PrepareSQL = " + GridSQLStatement.SELECT_GRID_BYID);
            stmt = conn.prepareStatement(GridSQLStatement.SELECT_GRID_BYID);
            stmt.setString(1,id);
            result = stmt.executeQuery();
            while(result.next()){
                GridForm form = new GridForm();
                        form.setEntityName(result.getString("entitynm"));
         form.setGridCode(result.getString("gcd"));
         form.setGridName(result.getString("gnm"));
         form.setComm(result.getString("comm"));
         form.setDefaultOrderStr(result.getString("def_orderstr"));
         form.setDefaultWhereStr(result.getString("def_wherestr"));
         form.setDefSlt(result.getString("def_slt"));
         form.setGridId(result.getString("gid"));
         al.add(form);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.getGridByID(String id)时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + GridSQLStatement.SELECT_GRID_BYID + "]\n" +
                                       "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 根据查询条件返回网格内容
     */
    public ArrayList getGridByCond(String condition) throws GridDAOException,ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            // The condition is appended straight onto the SELECT_ALL_GRID text with no separator,
            // so the caller supplies any leading space and keyword; a null condition appends the
            // word null.
            log.info("GridDAO.getGridByCond().PrepareSQL = " + GridSQLStatement.SELECT_ALL_GRID + condition);
            stmt = conn.prepareStatement(GridSQLStatement.SELECT_ALL_GRID + condition);
            result = stmt.executeQuery();
            while(result.next()){
                GridForm form = new GridForm();
                        form.setEntityName(result.getString("entitynm"));
         form.setGridCode(result.getString("gcd"));
         form.setGridName(result.getString("gnm"));
         form.setComm(result.getString("comm"));
         form.setDefaultOrderStr(result.getString("def_orderstr"));
         form.setDefaultWhereStr(result.getString("def_wherestr"));
         form.setDefSlt(result.getString("def_slt"));
         form.setGridId(result.getString("gid"));
         al.add(form);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.getGridByCond(String condition)时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + GridSQLStatement.SELECT_ALL_GRID + condition + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 根据SQL语句返回网格内容,测试SQL
     */
    public void testSql(String sql) throws GridDAOException,ConnectionDAOException{
        this.getConnection();
        try {
            log.info("GridDAO.testSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // The query runs only to learn whether the database accepts it. The rows are never
            // read, success returns nothing, and failure shows up as GridDAOException.
            result = stmt.executeQuery();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.runQuerySql(String sql)时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 根据SQL语句返回网格内容
     */
    public ArrayList runQuerySql(String sql) throws GridDAOException,ConnectionDAOException{
        // Runs caller-supplied SQL and maps rows exactly as getAllGrid does, so the query must
        // return all eight grid column labels; any other shape fails with GridDAOException.
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("GridDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while(result.next()){
                GridForm form = new GridForm();
                        form.setEntityName(result.getString("entitynm"));
         form.setGridCode(result.getString("gcd"));
         form.setGridName(result.getString("gnm"));
         form.setComm(result.getString("comm"));
         form.setDefaultOrderStr(result.getString("def_orderstr"));
         form.setDefaultWhereStr(result.getString("def_wherestr"));
         form.setDefSlt(result.getString("def_slt"));
         form.setGridId(result.getString("gid"));
         al.add(form);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.runQuerySql(String sql)时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    /**
     * 根据SQL语句修改网格内容
     */
    public void runUpdateSql(String sql) throws GridDAOException,ConnectionDAOException{
        this.getConnection();
        try {
            log.info("GridDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // The count returned by executeUpdate is dropped, so callers cannot tell whether any
            // row changed.
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.runUpdateSql(String sql)时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
    }
    
    /**
     * 根据SQL语句返回单一的网格内容
     */
    public ArrayList simplexResult(String sql) throws GridDAOException,ConnectionDAOException{
    	this.getConnection();
    	ArrayList al = new ArrayList();
    	try {
            log.info("GridDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // Column count comes from the prepared statement's metadata rather than the result
            // set.
            rsmd = stmt.getMetaData();
            // Only the first row is read. For a query like SELECT COUNT(*) that yields 42, the
            // list is ["42"]; an empty result gives an empty list.
            if(result.next()){
            	for(int i = 0;i<rsmd.getColumnCount();i++){
            		// JDBC numbers columns from 1, hence i+1 inside a zero-based loop; a
            		// three-column row yields three strings in column order.
            		al.add(result.getString(i+1));
            	}
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.simplexResult(String sql)时发生异常:\n" +
                                       "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                                       "[异常分析] 异常信息为:" + se.toString());
        }finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
}
