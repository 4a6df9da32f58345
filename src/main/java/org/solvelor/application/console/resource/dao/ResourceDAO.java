/*
 * Reads and writes resource access records in the database. create, store and remove bind fields
 * of the form handed to the constructor into fixed statements; getAllResource, getResourceByID,
 * getResourceByCond and runQuerySql map each result row into a new ResourceForm; runUpdateSql and
 * simplexResult run whatever SQL text the caller passes. Each method first takes a connection,
 * works through the inherited conn and stmt fields shared by all methods, and closes its statement
 * and connection in finally. SQL failures become ResourceDAOException carrying the statement text
 * and the cause's toString.
 */
package org.solvelor.application.console.resource.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Methods here share the conn, stmt, result, rsmd and log fields inherited from AbstractDAO, so
 * each call overwrites the statement and result set a previous call left in them.
 */
public class ResourceDAO extends AbstractDAO {

    /**
     * Source of values for create, store and remove only; each query method builds its own forms
     * in a local variable of the same name, so this one is not altered here.
     */
    private ResourceForm form = null;

    //==========================================================================
    //
    //功    能：构造方法的完成DAO类的初始化。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // Object objDAO = new ResourceDAO(ResourceForm form)；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //ResourceForm form :Resource表单
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ConnectionDAOException
    //
    //==========================================================================


    public ResourceDAO(ResourceForm form) throws ConnectionDAOException {
        this.form = form;
        //得到数据库连接实例
        super.getInstance();
        // Every method logs its SQL through log before preparing it, so this setup has to happen
        // in the constructor before any call.
        super.getLogInstance();
    }

    //==========================================================================
    //
    //功    能：完成插入新的Resource记录。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // objDAO.create()；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================


    //【创建】
    public synchronized void create() throws ResourceDAOException,
            ConnectionDAOException {
        //得到数据库连接
        super.getConnection();

        // The connection was taken before this try, so a ConnectionDAOException from getConnection
        // reaches the caller unwrapped and skips the finally that closes statement and connection.
        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.create().PrepareSQL = " +
                     ResourceSQLStatement.INSERT_RESOURCE);
            // INSERT_RESOURCE has to hold exactly six placeholders to match the setString calls
            // below.
            stmt = conn.prepareStatement(ResourceSQLStatement.INSERT_RESOURCE);
            // Six values are bound in this order: apid, objectid, objectname, sessionID,
            // accoperid, acctime. rcdid is not bound, so the form's record id plays no part in an
            // insert.
            stmt.setString(1, this.form.getApid());
            stmt.setString(2, this.form.getObjectid());
            stmt.setString(3, this.form.getObjectname());
            stmt.setString(4, this.form.getSessionID());
            stmt.setString(5, this.form.getAccoperid());
            stmt.setString(6, this.form.getAcctime());
            //执行对数据记录的创建
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The SQLException itself is not chained; only its toString text survives, after the
            // statement and the form's toString listing the values that were bound.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.insert()时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                           ResourceSQLStatement.INSERT_RESOURCE +
                                           "]\n" +
                                           "[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭语句、连接
            super.closeStatement();
            // Runs whether the insert succeeded or failed; the statement is closed before its
            // connection.
            super.closeConnection();
        }

    }


    //==========================================================================
    //
    //功    能：更新Resource记录。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // objDAO.store()；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================

    //【更新】
    public void store() throws ResourceDAOException, ConnectionDAOException {
        //得到数据库连接
        super.getConnection();

        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.store().PrepareSQL = " +
                     ResourceSQLStatement.UPDATE_RESOURCE);
            // The update binds seven values: the same six as create, in the same order, followed
            // by rcdid.
            stmt = conn.prepareStatement(ResourceSQLStatement.UPDATE_RESOURCE);
            stmt.setString(1, this.form.getApid());
            stmt.setString(2, this.form.getObjectid());
            stmt.setString(3, this.form.getObjectname());
            stmt.setString(4, this.form.getSessionID());
            stmt.setString(5, this.form.getAccoperid());
            stmt.setString(6, this.form.getAcctime());
            // rcdid comes last as parameter 7; if it matches no row the update changes nothing and
            // no error is raised, as the returned row count is discarded.
            stmt.setString(7, this.form.getRcdid());
            //执行对数据记录的更新
            stmt.executeUpdate();
        } catch (SQLException se) {
            // Rewrapped as in create, with the statement text and the form's values.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.store()时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                           ResourceSQLStatement.UPDATE_RESOURCE +
                                           "]\n" +
                                           "[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭语句、连接
            super.closeStatement();
            super.closeConnection();
        }

    }


    //==========================================================================
    //
    //功    能：删除Resource记录。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // objDAO.remove()；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================

    //【删除】
    public void remove() throws ResourceDAOException, ConnectionDAOException {
        //得到数据库连接
        super.getConnection();

        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.remove().PrepareSQL = " +
                     ResourceSQLStatement.DELETE_RESOURCE);
            stmt = conn.prepareStatement(ResourceSQLStatement.DELETE_RESOURCE);
            // Only the form's rcdid is bound; every other form field is ignored by the delete.
            stmt.setString(1, this.form.getRcdid());
            //执行记录的删除
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message lists the whole form even though only rcdid was bound.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.remove()时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                           ResourceSQLStatement.DELETE_RESOURCE +
                                           "]\n" +
                                           "[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭语句、连接
            super.closeStatement();
            // Closes statement then connection whether or not the delete failed.
            super.closeConnection();
        }

    }


    //==========================================================================
    //
    //功    能：列出全部Resource记录。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // al = objDAO.getAllResource()；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //ArrayList
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================

    //【获取所有数据】
    public ArrayList getAllResource() throws ResourceDAOException,
            ConnectionDAOException {
        //得到数据库连接
        super.getConnection();
        //定义数组，用来存放返回值
        ArrayList al = new ArrayList();

        // As in the writers, the connection was taken before the try, so a connection failure
        // escapes unwrapped and this finally does not run.
        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.getAllResource().PrepareSQL = " +
                     ResourceSQLStatement.SELECT_ALL_RESOURCE);
            // The select-all statement has no placeholders.
            stmt = conn.prepareStatement(ResourceSQLStatement.
                                         SELECT_ALL_RESOURCE);
            //执行记录的获取
            result = stmt.executeQuery();
            //对结果集对象进行处理生成指定结构的对象集
            while (result.next()) {
                // A new form per row, held in a local that shadows the field, so rows never share
                // an object and the DAO's own form is left as it was.
                ResourceForm form = new ResourceForm();

                // Every column read below has to be present in the query result; a missing one
                // makes getString throw, and the exception replaces the whole list, so no partial
                // result is returned.
                form.setApid(result.getString("apid"));
                form.setObjectid(result.getString("objectid"));
                form.setObjectname(result.getString("objectname"));
                form.setSessionID(result.getString("sessionID"));
                form.setAccoperid(result.getString("accoperid"));
                form.setAcctime(result.getString("acctime"));
                form.setRcdid(result.getString("rcdid"));
                // The username column goes into realName and login_name into userName, so column
                // and property names cross; the same mapping is repeated in each reader below.
                form.setRealName(result.getString("username"));
                form.setUserName(result.getString("login_name"));

                // Rows are added in the order the result set returns them.
                al.add(form);
            }
        } catch (SQLException se) {
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.getAllResource()时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                           ResourceSQLStatement.
                                           SELECT_ALL_RESOURCE + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭结果集、语句、连接
            super.closeResultSet();
            super.closeStatement();
            // Closing runs result set, statement, connection, the reverse of the order they were
            // opened.
            super.closeConnection();
        }

        //返回结果集对象
        return al;
    }


    //==========================================================================
    //
    //功    能：列出指定ID  Resource 的记录。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // al = objDAO.getResourceByID(String id)；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //String id :记录ID
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //ArrayList
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================

    //【通过ID获取】
    public ArrayList getResourceByID(String id) throws ResourceDAOException,
            ConnectionDAOException {
        //得到数据库连接
        super.getConnection();
        //定义数组，用来存放返回值
        ArrayList al = new ArrayList();

        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.getResourceByID().PrepareSQL = " +
                     ResourceSQLStatement.SELECT_RESOURCE_BYID);
            // SELECT_RESOURCE_BYID has to carry exactly one placeholder, for the id bound next.
            stmt = conn.prepareStatement(ResourceSQLStatement.
                                         SELECT_RESOURCE_BYID);
            // id is the only bound parameter; an id with no matching row gives an empty list, and
            // several matches give one form each in result order.
            stmt.setString(1, id);
            //执行记录的获取
            result = stmt.executeQuery();
            //对结果集对象进行处理生成指定结构的对象集
            while (result.next()) {
                ResourceForm form = new ResourceForm();

                form.setApid(result.getString("apid"));
                form.setObjectid(result.getString("objectid"));
                form.setObjectname(result.getString("objectname"));
                form.setSessionID(result.getString("sessionID"));
                form.setAccoperid(result.getString("accoperid"));
                form.setAcctime(result.getString("acctime"));
                form.setRcdid(result.getString("rcdid"));
                form.setRealName(result.getString("username"));
                form.setUserName(result.getString("login_name"));

                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike getAllResource, the message also records the id that was bound.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.getResourceByID(String id)时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                           ResourceSQLStatement.
                                           SELECT_RESOURCE_BYID + "]\n" +
                                           "[异常分析] 当前SQL参数为:[" +
                                           id + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭结果集、语句、连接
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }

        //返回结果集对象
        return al;
    }


    //==========================================================================
    //
    //功    能：列出指定 条件 Resource 的记录。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // al = objDAO.getResourceByCond(String condition)；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //String condition :判断条件
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //ArrayList
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================

    //【通过条件获取】
    public ArrayList getResourceByCond(String condition)
            throws ResourceDAOException, ConnectionDAOException {
        //得到数据库连接
        super.getConnection();
        //定义数组，用来存放返回值
        ArrayList al = new ArrayList();
        try {
            //根据条件组织SQL语句
            String SQL_CODE = ResourceSQLStatement.SELECT_ALL_RESOURCE;
            // condition is appended to the select-all text exactly as given, with no separator, so
            // it has to carry any leading space and keyword the joined text needs; an empty
            // condition runs the plain select-all, and a null one appends the four letters null.
            SQL_CODE = SQL_CODE + condition;

            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.getResourceByCond().PrepareSQL = " +
                     SQL_CODE);
            // The condition is part of the text, not bound, so any literal values in it must
            // already be quoted by the caller.
            stmt = conn.prepareStatement(SQL_CODE);
            //执行记录的获取
            result = stmt.executeQuery();
            //对结果集对象进行处理生成指定结构的对象集
            while (result.next()) {
                ResourceForm form = new ResourceForm();

                form.setApid(result.getString("apid"));
                form.setObjectid(result.getString("objectid"));
                form.setObjectname(result.getString("objectname"));
                form.setSessionID(result.getString("sessionID"));
                form.setAccoperid(result.getString("accoperid"));
                form.setAcctime(result.getString("acctime"));
                form.setRcdid(result.getString("rcdid"));
                form.setRealName(result.getString("username"));
                form.setUserName(result.getString("login_name"));

                al.add(form);
            }
        } catch (SQLException se) {
            // The message rebuilds the same joined text that was prepared, so it matches the
            // logged statement.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.getResourceByCond(String condition)时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                           ResourceSQLStatement.
                                           SELECT_ALL_RESOURCE + condition + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭结果集、语句、连接
            super.closeResultSet();
            super.closeStatement();
            super.closeConnection();
        }

        //返回结果集对象
        return al;
    }
    
    
    //==========================================================================
    //
    //功    能：执行SQL查询语句。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // al = objDAO.runQuerySql(string sql)；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //string sql：SQL执行语句
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //ArrayList
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================
    
    public ArrayList runQuerySql(String sql) throws ResourceDAOException,ConnectionDAOException{
        
        //得到数据库连接
        super.getConnection();
        //定义数组，用来存放返回值
        ArrayList al = new ArrayList();
        // Same shape as getResourceByCond, but the whole statement comes from the caller and no
        // fixed text is prepended.
        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.runQuerySql().PrepareSQL = " +
                     sql);
            // sql is prepared exactly as passed, with no parameters bound; its result has to
            // include every column read below, or the first getString on a missing column throws.
            stmt = conn.prepareStatement(sql);
            //执行记录的获取
            result = stmt.executeQuery();
            //对结果集对象进行处理生成指定结构的对象集
            while (result.next()) {
                ResourceForm form = new ResourceForm();
                form.setApid(result.getString("apid"));
                form.setObjectid(result.getString("objectid"));
                form.setObjectname(result.getString("objectname"));
                form.setSessionID(result.getString("sessionID"));
                form.setAccoperid(result.getString("accoperid"));
                form.setAcctime(result.getString("acctime"));
                form.setRcdid(result.getString("rcdid"));
                form.setRealName(result.getString("username"));
                form.setUserName(result.getString("login_name"));
                al.add(form);
            }
        } catch (SQLException se) {
            // The message holds the caller's SQL as passed.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.runQuerySql(String sql)时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                            sql + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭结果集、语句、连接
            super.closeResultSet();
            // Result set first, then statement, then connection.
            super.closeStatement();
            super.closeConnection();
        }
        //返回结果集对象
        return al;
    }
    
    
    //==========================================================================
    //
    //功    能：执行SQL更新语句。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // objDAO.runUpdateSql(string sql)；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //string sql：SQL执行语句
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //无
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================
    
    public void runUpdateSql(String sql) throws ResourceDAOException,ConnectionDAOException{
        
        //得到数据库连接
        super.getConnection();
        // No result set is opened here, so only the statement and connection need closing.
        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.runUpdateSql().PrepareSQL = " +
                     sql);
            // Any statement text is executed as an update; the count executeUpdate returns is
            // dropped, so a caller cannot tell whether any row changed, and a change of zero rows
            // raises no error.
            stmt = conn.prepareStatement(sql);
            //执行记录的更新
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.runUpdateSql(String sql)时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                            sql + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭语句、连接
            super.closeStatement();
            super.closeConnection();
        }
    }
    
    
    
    //==========================================================================
    //
    //功    能：执行SQL查询语句，返回首行各列的值。
    //
    //--------------------------------------------------------------------------
    //
    //调用方法：
    // objDAO.simplexResult(String sql)；
    //
    //--------------------------------------------------------------------------
    //
    //输入参数：
    //string sql：SQL执行语句
    //
    //--------------------------------------------------------------------------
    //
    //返 回 值：
    //ArrayList
    //
    //--------------------------------------------------------------------------
    //
    //异    常：
    //ResourceDAOException
    //
    //==========================================================================
    
    public ArrayList simplexResult(String sql) throws ResourceDAOException,ConnectionDAOException{
        
       //得到数据库连接
        super.getConnection();
        //定义数组，用来存放返回值
        ArrayList al = new ArrayList();
        try {
            //设置要执行的SQL语句，并且组织参数
            log.info("ResourceDAO.simplexResult().PrepareSQL = " +
                     sql);
            // sql is prepared as given, with no parameters bound.
            stmt = conn.prepareStatement(sql);
            //执行记录的获取
            result = stmt.executeQuery();
            // The column count comes from the prepared statement's metadata rather than the result
            // set's; it decides how many values the list gets.
            rsmd = stmt.getMetaData();

            // Only the first row is read. Example: SELECT COUNT(*) over a table of 12 rows yields
            // a one-element list holding 12 as a string; a query returning no rows yields an empty
            // list, not null.
            if (result.next()) {
                    for (int i = 0; i < rsmd.getColumnCount(); i++) {
                        // JDBC column indexes start at 1, so loop index i reads column i+1.
                        al.add(result.getString(i + 1));
                    }
            } 
        } catch (SQLException se) {
            // As elsewhere, only the SQL text and the cause's toString are kept.
            throw new ResourceDAOException("[异常分析] 当调用ResourceDAO.simplexResult(String sql)时发生异常:\n" +
                                           "[异常分析] 当前SQL语句为:[" +
                                            sql + "]\n" +
                                           "[异常分析] 异常信息为:" +
                                           se.toString());
        } finally {
            //关闭语句、连接
            super.closeStatement();
            // The list holds plain strings copied out of the row, so it stays usable after the
            // statement and connection are closed.
            super.closeConnection();
        }
        //返回结果集对象
        return al;
    }
    
    
}
