/*
 * Reads and writes action permission rows over JDBC with ActionPermissionSQLStatement, taking the
 * fourteen bound column values for create and store from the ActionPermissionForm given to the
 * constructor. Every data method opens a connection, uses the inherited statement, result and
 * metadata fields, and closes them in a finally block, so all calls on one instance share those
 * fields. remove accepts a comma-separated list of funid values and deletes them through one IN
 * clause. SQL errors are rethrown as ActionPermissionDAOException with the statement text, and
 * query rows become new forms filled from sixteen columns, funid and isExist included.
 */
package org.solvelor.application.epb.actionpermission.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: Action Permission DAO</p>
 * <p>Description: This DAO implements <code>Action Permission</code>'s
 *  basic operations like create, store, remove, query, count and stored procedure calls.</p>
 */
public class ActionPermissionDAO extends AbstractDAO
{
    /**
     * Held by reference; its getters are read at each call, so edits to the form after
     * construction affect later statements.
     */
    private ActionPermissionForm form = null;

    /**
     * Constructor: Initial the DAO with the  FormObject to deal with
     * @param form  ActionPermissionForm
     */
    public ActionPermissionDAO(ActionPermissionForm form) throws ConnectionDAOException
    {
        // The two inherited set-up calls run once per DAO here, before any data method runs and
        // writes to log.
        super();
        this.form = form;
        getInstance();
        getLogInstance();
    }


    /**
    * Insert the object into database
    * @throws ActionPermissionDAOException
    * @throws ConnectionDAOException
    */
    public synchronized void create() throws ActionPermissionDAOException, ConnectionDAOException
    {
        // getConnection runs before the try, so if it throws, the finally cleanup is skipped and
        // the ConnectionDAOException reaches the caller directly.
        this.getConnection();
        try
        {
            log.info("ActionPermissionDAO.create().PrepareSQL = "+ActionPermissionSQLStatement.INSERT_ACTIONPERMISSION);
            stmt = conn.prepareStatement(ActionPermissionSQLStatement.INSERT_ACTIONPERMISSION);
            // Positions 1 to 14 must line up with the placeholder order of
            // INSERT_ACTIONPERMISSION; funid is not among the bound values.
            stmt.setString(1, form.getAccessCount()); //acc_cnt
            stmt.setString(2, form.getActionCode()); //fun_cd
            stmt.setString(3, form.getActionCreator()); //fun_creater
            stmt.setString(4, form.getActionDes()); //fun_desc
            stmt.setString(5, form.getActionName()); //fun_nm
            stmt.setString(6, form.getCrtoperid()); //crtoperid
            stmt.setString(7, form.getCrtopernm()); //crtopernm
            stmt.setString(8, form.getCrtopersessid()); //crtopersessid
            stmt.setString(9, form.getCrttime()); //crttime
            stmt.setString(10, form.getCurrentAccessCount()); //curracc_cut
            stmt.setString(11, form.getLstchgoperid()); //lstchgoperid
            stmt.setString(12, form.getLstchgopernm()); //lstchgopernm
            stmt.setString(13, form.getLstchgopersessid()); //lstchgopersessid
            stmt.setString(14, form.getLstchgtime()); //lstchgtime
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.insert()时发生异常:\n[异常分析] 当前"
                    +"SQL语句为:["+ActionPermissionSQLStatement.INSERT_ACTIONPERMISSION+"]\n"
                    + "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * Save the information from the object to database
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws ActionPermissionDAOException, ConnectionDAOException 
    {
        this.getConnection();
        try
        {
            log.info("ActionPermissionDAO.store().PrepareSQL = "+ActionPermissionSQLStatement.UPDATE_ACTIONPERMISSION);
            stmt = conn.prepareStatement(ActionPermissionSQLStatement.UPDATE_ACTIONPERMISSION);
            // The same fourteen values as create, in the same positions; this list and
            // UPDATE_ACTIONPERMISSION have to stay in step.
            stmt.setString(1, form.getAccessCount()); //acc_cnt
            stmt.setString(2, form.getActionCode()); //fun_cd
            stmt.setString(3, form.getActionCreator()); //fun_creater
            stmt.setString(4, form.getActionDes()); //fun_desc
            stmt.setString(5, form.getActionName()); //fun_nm
            stmt.setString(6, form.getCrtoperid()); //crtoperid
            stmt.setString(7, form.getCrtopernm()); //crtopernm
            stmt.setString(8, form.getCrtopersessid()); //crtopersessid
            stmt.setString(9, form.getCrttime()); //crttime
            stmt.setString(10, form.getCurrentAccessCount()); //curracc_cut
            stmt.setString(11, form.getLstchgoperid()); //lstchgoperid
            stmt.setString(12, form.getLstchgopernm()); //lstchgopernm
            stmt.setString(13, form.getLstchgopersessid()); //lstchgopersessid
            stmt.setString(14, form.getLstchgtime()); //lstchgtime
            // The funid goes last, at position 15, after all fourteen new column values.
            stmt.setString(15, form.getActionId()); //funid
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.store()时发生异常:\n[异常分析] 当前"
                    +"SQL语句为:["+ActionPermissionSQLStatement.UPDATE_ACTIONPERMISSION+"]\n"
                    + "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * remove the specifiered object from database
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public void remove() throws ActionPermissionDAOException, ConnectionDAOException 
    {
        this.getConnection();
        try
        {
            String actionId = form.getActionId();
            // A null actionId becomes one null element so the IN list still has one placeholder;
            // otherwise the string is split on commas only, with no quote handling, so quote
            // characters stay part of the value.
            String[] ids = (actionId == null) ? new String[] { null } : actionId.split(",");
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" funid IN (");
            // Example: "12, 15,20" splits into "12", " 15" and "20", giving " WHERE funid IN
            // (?,?,?)"; values are trimmed when bound, so 12, 15 and 20 are passed.
            for(int i = 0;i < ids.length;i ++)
            {
                if(i > 0)
                {
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");
            log.info("ActionPermissionDAO.remove().PrepareSQL = "+ActionPermissionSQLStatement.DELETE_ACTIONPERMISSION+condition.toString());
            stmt = conn.prepareStatement(ActionPermissionSQLStatement.DELETE_ACTIONPERMISSION+condition.toString());
            // String.split edge cases carry through: "" gives one empty value, trailing empty
            // pieces are dropped so "1,2," binds only 1 and 2, and "1,,2" binds an empty string in
            // the middle.
            for(int i = 0;i < ids.length;i ++)
            {
                stmt.setString(i+1, ids[i] == null ? null : ids[i].trim());
            }
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            // The message quotes DELETE_ACTIONPERMISSION without the IN clause; the full statement
            // appears in the log line above.
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.remove()时发生异常:\n[异常分析] 当前"
                    +"SQL语句为:["+ActionPermissionSQLStatement.DELETE_ACTIONPERMISSION+"]\n"
                    + "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                    + "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * get all values in this table ActionPermission
     * @return ArrayOfValues
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getAllActionPermission() throws ActionPermissionDAOException, ConnectionDAOException 
    {
        //getConnection()由runQuerySql()方法完成
        //closeResultSet()由runQuerySql()方法完成
        //closeStatement()由runQuerySql()方法完成
        //closeConnection()由runQuerySql()方法完成
        return this.runQuerySql(ActionPermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION);
    }

    /**
     * get ActionPermission information by ActionPermissionID
     * @param id ActionPermissionID
     * @return ArrayOfValues
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getActionPermissionById(String id) throws ActionPermissionDAOException, ConnectionDAOException 
    {
        // Binds just the id at position 1; no field of the DAO's form enters this query.
        this.getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("ActionPermissionDAO.getActionPermissionById().PrepareSQL = "+ActionPermissionSQLStatement.SELECT_ACTIONPERMISSION_BYID);
            stmt = conn.prepareStatement(ActionPermissionSQLStatement.SELECT_ACTIONPERMISSION_BYID);
            stmt.setString(1, id);

            // Every result row becomes its own form, so the list is empty when nothing matches and
            // can hold several entries when several rows do.
            result = stmt.executeQuery();
            while(result.next())
            {
                // This local form shadows the field of the same name; the field is left untouched
                // by the row mapping.
                ActionPermissionForm form = new ActionPermissionForm();
                form.setAccessCount(result.getString("acc_cnt")); //acc_cnt
                form.setActionCode(result.getString("fun_cd")); //fun_cd
                form.setActionCreator(result.getString("fun_creater")); //fun_creater
                form.setActionDes(result.getString("fun_desc")); //fun_desc
                form.setActionName(result.getString("fun_nm")); //fun_nm
                form.setCrtoperid(result.getString("crtoperid")); //crtoperid
                form.setCrtopernm(result.getString("crtopernm")); //crtopernm
                form.setCrtopersessid(result.getString("crtopersessid")); //crtopersessid
                form.setCrttime(result.getString("crttime")); //crttime
                form.setCurrentAccessCount(result.getString("curracc_cut")); //curracc_cut
                form.setLstchgoperid(result.getString("lstchgoperid")); //lstchgoperid
                form.setLstchgopernm(result.getString("lstchgopernm")); //lstchgopernm
                form.setLstchgopersessid(result.getString("lstchgopersessid")); //lstchgopersessid
                form.setLstchgtime(result.getString("lstchgtime")); //lstchgtime
                form.setActionId(result.getString("funid")); //funid
                // isExist has to be a column of the lookup's result; if it is missing, getString
                // throws SQLException and the whole lookup fails as ActionPermissionDAOException.
                form.setIsExist(result.getString("isExist")); //isExist
                al.add(form);
            }
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.getActionPermissionByID(String id)时发生异常:\n[异常分析] 当前"
                                +"SQL语句为:["+ActionPermissionSQLStatement.SELECT_ACTIONPERMISSION_BYID+"]\n"
                                +"[异常分析] 当前SQL参数为:["+id+"]\n"
                                +"[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * get ActionPermission information by Condition
     * @param condition
     * @return ArrayOfValues
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getActionPermissionByCond(String condition) throws ActionPermissionDAOException, ConnectionDAOException 
    {
        //getConnection()由runQuerySql()方法完成
        //closeResultSet()由runQuerySql()方法完成
        //closeStatement()由runQuerySql()方法完成
        //closeConnection()由runQuerySql()方法完成
        return runQuerySql(ActionPermissionSQLStatement.SELECT_ALL_ACTIONPERMISSION+condition);
    }

    /**
     *  使用传过来的SQL语句进行查询，并且以ArrayList的数据返回
     *  @param  sql
     *  @return ArrayOfValues
     *  @throws ActionPermissionDAOException
     *  @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws ActionPermissionDAOException, ConnectionDAOException 
    {
        this.getConnection();
        ArrayList al = new ArrayList();
        // The inherited getQuerySQL derives the statement actually executed from sql and the form;
        // that derived text is logged, run and quoted on failure.
        String querySQL = this.getQuerySQL(sql,this.form);
        try
        {
            log.info("ActionPermissionDAO.runQuerySql().PrepareSQL = "+querySQL);
            stmt = conn.prepareStatement(querySQL);

            result = stmt.executeQuery();
            while(result.next())
            {
                ActionPermissionForm form = new ActionPermissionForm();
                form.setAccessCount(result.getString("acc_cnt")); //acc_cnt
                form.setActionCode(result.getString("fun_cd")); //fun_cd
                form.setActionCreator(result.getString("fun_creater")); //fun_creater
                form.setActionDes(result.getString("fun_desc")); //fun_desc
                form.setActionName(result.getString("fun_nm")); //fun_nm
                form.setCrtoperid(result.getString("crtoperid")); //crtoperid
                form.setCrtopernm(result.getString("crtopernm")); //crtopernm
                form.setCrtopersessid(result.getString("crtopersessid")); //crtopersessid
                form.setCrttime(result.getString("crttime")); //crttime
                form.setCurrentAccessCount(result.getString("curracc_cut")); //curracc_cut
                form.setLstchgoperid(result.getString("lstchgoperid")); //lstchgoperid
                form.setLstchgopernm(result.getString("lstchgopernm")); //lstchgopernm
                form.setLstchgopersessid(result.getString("lstchgopersessid")); //lstchgopersessid
                form.setLstchgtime(result.getString("lstchgtime")); //lstchgtime
                form.setActionId(result.getString("funid")); //funid
                // Every statement passed in, including those from getAllActionPermission and
                // getActionPermissionByCond, has to return all sixteen mapped columns, isExist
                // among them, or the row mapping throws SQLException.
                form.setIsExist(result.getString("isExist")); //isExist
                al.add(form);
            }
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前"
                                +"SQL语句为:["+querySQL+"]\n"
                                +"[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     *  使用传过来的SQL语句进行更新，并且不处理具体的返回值
     *  @param sql
     *  @throws ActionPermissionDAOException
     *  @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws ActionPermissionDAOException, ConnectionDAOException 
    {
        this.getConnection();
        try
        {
            log.info("ActionPermissionDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            // Executes the text unchanged with no parameters and ignores the update count.
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前"
                    +"SQL语句为:["+sql+"]\n"
                    + "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * get ActionPermissions' total number
     * @param condition
     * @return total number
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String condition) throws ActionPermissionDAOException, ConnectionDAOException 
    {
        this.getConnection();
        String count = "";
        try
        {
            log.info("ActionPermissionDAO.getCountByCond().PrepareSQL = "+ActionPermissionSQLStatement.COUNT_ALL_ACTIONPERMISSION+condition);
            // The condition is appended to COUNT_ALL_ACTIONPERMISSION as raw text, so it must
            // bring its own leading space and keyword; an empty string runs the base count
            // unchanged.
            stmt = conn.prepareStatement(ActionPermissionSQLStatement.COUNT_ALL_ACTIONPERMISSION+condition);

            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next())
            {
                // The first column is looked up by the name found in the statement metadata; with
                // several rows the last value is kept, and with none the method returns "".
                count = result.getString(rsmd.getColumnName(1));
            }
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前"
                                +"SQL语句为:["+ActionPermissionSQLStatement.COUNT_ALL_ACTIONPERMISSION+condition+"]\n"
                                +"[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }

    /**
     * get ActionPermissions' total number
     * @return total number
     * @throws ActionPermissionDAOException
     * @throws ConnectionDAOException
     */
    public String getCount() throws ActionPermissionDAOException, ConnectionDAOException
    {
        this.getConnection();
        // Defaults to "0", returned unchanged when getCountSQL is null or empty or the query
        // yields no row.
        String count = "0";
        String countSQL = getCountSQL();
        if((countSQL != null) && (!(countSQL.equals(""))))
        {
            try
            {
                log.info("ActionPermissionDAO.getCount().PrepareSQL = "+ countSQL);
                stmt = conn.prepareStatement(countSQL);

                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next())
                {
                    count = result.getString(rsmd.getColumnName(1));
                }
            }
            catch (SQLException se)
            {
                throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.getCount()时发生异常:\n[异常分析] 当前"
                        +"SQL语句为:["+countSQL+"]\n"
                        +"[异常分析] 异常信息为:"+se.toString());
            }
            finally
            {
                this.closeStatement();
                this.closeConnection();
            }
        }
        else
        {
            // The connection opened at the top is released here, since this path runs no
            // statement.
            this.closeConnection();
        }
        return count;
    }

    /**
     * 最原始和直接的调用
     */
    public ArrayList simplexResult(String sql) throws ActionPermissionDAOException,ConnectionDAOException
    {
        this.getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("ActionPermissionDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next())
            {
                // Appends every column of every row to one flat list: 3 rows of 2 columns give 6
                // strings, row by row, with nothing marking where a row ends.
                for(int i = 0;i < rsmd.getColumnCount();i ++)
                {
                    al.add(result.getString(i+1));
                }
            }
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前"
                    +"SQL语句为:["+sql+"]\n"
                    +"[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    /**
     * 调用存储过程
     *  @param procedureName
     *  @param inParams
     *  @param outParamsLength
     *  @return outParams
     *  @throws ActionPermissionDAOException
     *  @throws ConnectionDAOException
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws ActionPermissionDAOException, ConnectionDAOException
    {
        // The output array is sized first; a negative outParamsLength throws
        // NegativeArraySizeException before any connection is opened.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // One "?" per in and out parameter: inParams of length 2 with outParamsLength 2 give "call
        // p(?,?,?,?)"; when both are zero no parentheses are written and the text is just "call
        // p".
        for(int i = 0;i < inParams.length + outParamsLength;i ++)
        {
            if(i == 0)
            {
                prepareName.append("(");
            }
            prepareName.append("?");
            if(i == inParams.length + outParamsLength - 1)
            {
                prepareName.append(")");
            }
            else
            {
                prepareName.append(",");
            }
        }
        try
        {
            // getConnection sits inside the try here, so the finally block runs even when opening
            // the connection fails, and the ConnectionDAOException then propagates.
            this.getConnection();
            log.info("ActionPermissionDAO.callProcedure().PrepareCall = "+prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i = 0;i < inParams.length;i ++)
            {
                cStmt.setString(i+1,inParams[i]);
            }
            for(int i = 0;i < outParamsLength;i ++)
            {
                 // Out parameters follow the in parameters: with 2 in and 2 out they are
                 // registered as VARCHAR at positions 3 and 4.
                 cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
            }
            cStmt.execute();
            for(int i = 0;i < outParamsLength;i ++)
            {
                // A SQL NULL output comes back as "", so NULL and empty can't be told apart; the
                // getter is read twice for each output.
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
            }
        }
        catch (SQLException se)
        {
            throw new ActionPermissionDAOException("[异常分析] 当调用ActionPermissionDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前"
                    +"SQL语句为:["+prepareName.toString()+"]\n"
                    + "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            this.closeCallableStatement();
            this.closeConnection();
        }
        // On success the array has exactly outParamsLength entries and none of them is null.
        return outParams;
    }

}
