/*
 * Reads and writes links between class-detail ids and role ids. create, store and remove change
 * the adm_classdtl_role table using the key pair held by the form passed to the constructor. The
 * query methods read the v_adm_classdtl_role view, or caller-supplied SQL, and build a new
 * ClassDetailRoleForm for each row. Every method uses the same inherited conn, stmt and result
 * fields: getConnection, prepare, execute, then close in a finally block. Any SQLException is
 * rethrown as a ClassDetailRoleDAOException whose message holds the SQL text and the cause.
 */
package org.solvelor.application.console.classdetailrole.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.classdetailrole.bean.ClassDetailRoleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ClassDetailRoleDAO extends AbstractDAO{
    /**
     * Supplies the key columns for create, store and remove, and the role id for
     * getClassDetailRoleByID; the constructor sets it once and no method replaces it.
     */
    private ClassDetailRoleForm form = null;
    public ClassDetailRoleDAO( ClassDetailRoleForm form ) throws ConnectionDAOException{
        this.form = form;
        // Both inherited setup calls run before any method can be used, and every method below
        // writes to the log field and relies on the inherited connection helpers.
        getInstance();
        getLogInstance();
    }
    
    /**
     * 添加adm_classdtl_role
     * @exception ClassDetailRoleDAOException
     */
    public synchronized void create() throws ClassDetailRoleDAOException, ConnectionDAOException{
        // Called before the try, so a failure to connect surfaces as ConnectionDAOException and
        // the finally block's close calls never run.
        getConnection();
        try{
            // The prepared SQL text is logged before execution, without the bound values.
            log.info("ClassDetailRoleDAO.create().PrepareSQL = "+ClassDetailRoleSQLStatement.INSERT_CLASSDETAILROLE);
            stmt = conn.prepareStatement(ClassDetailRoleSQLStatement.INSERT_CLASSDETAILROLE);
            // Parameter order follows the column list in INSERT_CLASSDETAILROLE: index 1 is
            // classdtlid and index 2 is roleid.
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getRoleid());
            stmt.executeUpdate();
        }catch(SQLException se){
            // The message carries the SQL text, the form's toString and the SQLException text, so
            // the failing row can be identified from the exception message alone.
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.insert()时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ ClassDetailRoleSQLStatement.INSERT_CLASSDETAILROLE +"]\n"
                                            +"[异常分析] 当前SQL参数为:[\n"+ form.toString() +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            // Runs on success and failure alike, closing the statement first and then the
            // connection, the reverse of the order they were opened.
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 更新adm_classdtl_role
     * @exception ClassDetailRoleDAOException
     */
    public void store() throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        try{
            log.info("ClassDetailRoleDAO.store().PrepareSQL = "+ClassDetailRoleSQLStatement.UPDATE_CLASSDETAILROLE);
            stmt = conn.prepareStatement(ClassDetailRoleSQLStatement.UPDATE_CLASSDETAILROLE);
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getRoleid());
            stmt.setString(3, form.getClassdtlid());
            stmt.setString(4, form.getRoleid());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.store()时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ ClassDetailRoleSQLStatement.UPDATE_CLASSDETAILROLE +"]\n"
                                            +"[异常分析] 当前SQL参数为:[\n"+ form.toString() +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 删除adm_classdtl_role
     * @exception ClassDetailRoleDAOException
     */
    public void remove() throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        try{
            log.info("ClassDetailRoleDAO.remove().PrepareSQL = "+ClassDetailRoleSQLStatement.DELETE_CLASSDETAILROLE);
            stmt = conn.prepareStatement(ClassDetailRoleSQLStatement.DELETE_CLASSDETAILROLE);
            stmt.setString(1, form.getClassdtlid());
            stmt.setString(2, form.getRoleid());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.remove()时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ ClassDetailRoleSQLStatement.DELETE_CLASSDETAILROLE +"]\n"
                                            +"[异常分析] 当前SQL参数为:[\n"+ form.toString() +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 取得所有的记录
     * @return ArrayList
     * @exception ClassDetailRoleDAOException
     */
    public ArrayList getAllClassDetailRole() throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        // Created before the try so it can be returned after the finally block; it stays empty
        // when the view has no rows, so callers get an empty list rather than null.
        ArrayList al = new ArrayList();
        try{
            log.info("ClassDetailRoleDAO.getAllClassDetailRole().PrepareSQL = "+ClassDetailRoleSQLStatement.SELECT_ALL_CLASSDETAILROLE);
            stmt = conn.prepareStatement(ClassDetailRoleSQLStatement.SELECT_ALL_CLASSDETAILROLE);
            result = stmt.executeQuery();
            while(result.next()){
                // A fresh local form for each row; it shadows the form field, which the loop never
                // touches.
                ClassDetailRoleForm form = new ClassDetailRoleForm();
                // Twenty-three columns are read by name, so the view must expose each of them; a
                // missing column makes getString throw SQLException, which abandons the whole read
                // with a ClassDetailRoleDAOException.
                form.setClassdtlid(result.getString("classdtlid"));
                form.setRoleid(result.getString("roleid"));
                form.setRoleEnabled(result.getString("roleenabled"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("roleComm"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setPClassdtlid(result.getString("p_classdtlid"));
                form.setPClassdtlname(result.getString("p_classdtlname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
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

        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.getAllClassDetailRole()时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ ClassDetailRoleSQLStatement.SELECT_ALL_CLASSDETAILROLE +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            // Closed in reverse of opening: result set, then statement, then connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 根据id取得记录
     * @return ArrayList
     * @exception ClassDetailRoleDAOException
     */
    public ArrayList getClassDetailRoleByID(String id) throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("ClassDetailRoleDAO.getClassDetailRoleByID().PrepareSQL = "+ClassDetailRoleSQLStatement.SELECT_CLASSDETAILROLE_BYID);
            stmt = conn.prepareStatement(ClassDetailRoleSQLStatement.SELECT_CLASSDETAILROLE_BYID);
            stmt.setString(1, id);
            // The role id comes from the form field set in the constructor, not from a parameter,
            // so it binds whatever roleid that form holds.
            stmt.setString(2, this.form.getRoleid());
            result = stmt.executeQuery();
            while(result.next()){
                ClassDetailRoleForm form = new ClassDetailRoleForm();
                form.setClassdtlid(result.getString("classdtlid"));
                form.setRoleid(result.getString("roleid"));
                form.setRoleEnabled(result.getString("roleenabled"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("roleComm"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setPClassdtlid(result.getString("p_classdtlid"));
                form.setPClassdtlname(result.getString("p_classdtlname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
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

        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.getClassDetailRoleByID(String id)时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ ClassDetailRoleSQLStatement.SELECT_CLASSDETAILROLE_BYID +"]\n"
                                            +"[异常分析] 当前SQL参数为:["+ id +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }   

    /**
     * 根据条件取得记录
     * @return ArrayList
     * @exception ClassDetailRoleDAOException
     */
    public ArrayList getClassDetailRoleByCond(String condition) throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("ClassDetailRoleDAO.getClassDetailRoleByCond().PrepareSQL = "+ClassDetailRoleSQLStatement.SELECT_ALL_CLASSDETAILROLE+condition);
            // Concatenation happens before prepareStatement, so the text passed here is the same
            // as the text logged above and in the error message.
            stmt = conn.prepareStatement(ClassDetailRoleSQLStatement.SELECT_ALL_CLASSDETAILROLE+condition);
            result = stmt.executeQuery();
            while(result.next()){
                ClassDetailRoleForm form = new ClassDetailRoleForm();

                form.setClassdtlid(result.getString("classdtlid"));
                form.setRoleid(result.getString("roleid"));
                form.setRoleEnabled(result.getString("roleenabled"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("roleComm"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setPClassdtlid(result.getString("p_classdtlid"));
                form.setPClassdtlname(result.getString("p_classdtlname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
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

        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.getClassDetailRoleByCond(String condition)时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ ClassDetailRoleSQLStatement.SELECT_ALL_CLASSDETAILROLE + condition +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }   
    
     /**
     * 执行Sql语句
     * @param sql
     * @exception ClassDetailRoleDAOException
     */
    public ArrayList runQuerySql(String sql) throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("ClassDetailRoleDAO.runQuerySql().PrepareSQL = "+sql);
            // No parameters are bound afterwards, so every value must already be written into the
            // SQL text.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while(result.next()){
                ClassDetailRoleForm form = new ClassDetailRoleForm();

                form.setClassdtlid(result.getString("classdtlid"));
                form.setRoleid(result.getString("roleid"));
                form.setRoleEnabled(result.getString("roleenabled"));
                form.setRoleCode(result.getString("role_cd"));
                form.setRoleName(result.getString("role_nm"));
                form.setRoleComm(result.getString("roleComm"));
                form.setRoleEnabledName(result.getString("roleEnabledName"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setPClassdtlid(result.getString("p_classdtlid"));
                form.setPClassdtlname(result.getString("p_classdtlname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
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

        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.runQuerySql(String sql)时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ sql +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }          

     /**
     * 执行Sql语句
     * @param sql
     * @exception ClassDetailRoleDAOException
     */
    public void runUpdateSql(String sql) throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        try{
            log.info("ClassDetailRoleDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.runUpdateSql(String sql)时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ sql +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeStatement();
            closeConnection();
        }
    }

     /**
     * 执行Sql语句
     * @param sql
     * @exception ClassDetailRoleDAOException
     */
    public ArrayList simplexResult(String sql) throws ClassDetailRoleDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("ClassDetailRoleDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The column count comes from the statement's metadata, read after executeQuery, and
            // sets how many values the loop collects.
            rsmd = stmt.getMetaData();
            if(result.next()){
                // JDBC columns are 1-based, so list index i holds column i+1: for a three-column
                // row, indices 0, 1 and 2 hold columns 1, 2 and 3.
                for(int i=0 ; i<rsmd.getColumnCount(); i++){
                    al.add(result.getString(i+1));
                }
            }
        }catch(SQLException se){
            throw(new ClassDetailRoleDAOException("[异常分析] 当调用ClassDetailRoleDAO.simplexResult(String sql)时发生异常:\n"
                                            +"[异常分析] 当前SQL语句为:["+ sql +"]\n"
                                            +"[异常分析] 异常信息为:"+ se.toString()));
        }finally{
            closeStatement();
            closeConnection();
        }
        return al;
    }

}
