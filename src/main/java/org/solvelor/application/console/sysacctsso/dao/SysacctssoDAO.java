/*
 * Reads and writes SSO account rows for the SysacctssoForm passed to the constructor, using fixed
 * SQL held in SysacctssoSQLStatement. create, store and remove bind fields of that stored form as
 * positional parameters. The query methods build a new SysacctssoForm for each result row and
 * return them in an ArrayList. Each method calls getConnection, works through the inherited conn,
 * stmt, result and rsmd fields, and then closes them in finally. An SQLException is rethrown as
 * SysacctssoDAOException, with the SQL text and the failing parameters in its message.
 */
package org.solvelor.application.console.sysacctsso.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.sysacctsso.bean.SysacctssoForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据库操作类
 *
 */
public class SysacctssoDAO extends AbstractDAO {
    /**
     * The form whose getters create, store and remove read at the moment they run, so any change
     * made to it after construction is what gets written; the query methods never read it.
     */
    private SysacctssoForm form = null;
    
    /**
     * 建立SysacctssoDAO实例并指定SysacctssoForm
     * @param form SysacctssoForm实例
     * @exception ConnectionDAOException
     */
    public SysacctssoDAO(SysacctssoForm form) throws ConnectionDAOException {
        // The form is kept by reference and not read here; its values are taken only later, when a
        // write method binds them.
        this.form = form;
        
        /*初始化共享数据源实例*/ 
        getInstance();
        /*初始化共享日志实例*/ 
        getLogInstance();
    }
        
    /**
     * 执行插入SQL
     * @exception SysacctssoDAOException ConnectionDAOException
     */
    public synchronized void create() throws SysacctssoDAOException, ConnectionDAOException {
        // getConnection runs before the try, so if it fails the exception propagates directly and
        // the finally block with its close calls is never entered.
        getConnection();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.create().PrepareSQL = " + SysacctssoSQLStatement.INSERT_SYSACCTSSO);
            // Positions 1 to 6 must follow the column order in INSERT_SYSACCTSSO: sysid, acctcd,
            // operid, acctnm, pkikey, enabled; ssoacctid is not bound by this insert.
            stmt = conn.prepareStatement(SysacctssoSQLStatement.INSERT_SYSACCTSSO);
            
            /*INSERT INTO adm_sysacct_sso*/ 
            stmt.setString(1, form.getSysid());
            stmt.setString(2, form.getAcctcd());
            stmt.setString(3, form.getOperid());
            stmt.setString(4, form.getAcctnm());
            stmt.setString(5, form.getPkikey());
            stmt.setString(6, form.getEnabled());
            
            /*执行插入*/ 
            stmt.executeUpdate();
        }catch(SQLException se) {
            // The cause survives only as se.toString() inside the message; form.toString() is
            // included so the exact values that failed appear when the exception is logged.
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.insert()时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+SysacctssoSQLStatement.INSERT_SYSACCTSSO+"]\n"
                                    +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            // The statement is closed before its connection; both calls run whether executeUpdate
            // succeeded or the catch has just thrown.
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 执行修改SQL
     * @exception SysacctssoDAOException ConnectionDAOException
     */
    public void store() throws SysacctssoDAOException, ConnectionDAOException {
        // Unlike create, this method is not synchronized, although it uses the same inherited stmt
        // and conn fields.
        getConnection();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.store().PrepareSQL = " + SysacctssoSQLStatement.UPDATE_SYSACCTSSO);
            // The same six values are bound in the same order as in create, so UPDATE_SYSACCTSSO
            // must list its SET columns in that order, followed by one placeholder for ssoacctid.
            stmt = conn.prepareStatement(SysacctssoSQLStatement.UPDATE_SYSACCTSSO);
            
            /*UPDATE adm_sysacct_sso*/ 
            stmt.setString(1, form.getSysid());
            stmt.setString(2, form.getAcctcd());
            stmt.setString(3, form.getOperid());
            stmt.setString(4, form.getAcctnm());
            stmt.setString(5, form.getPkikey());
            stmt.setString(6, form.getEnabled());
            // ssoacctid is the last parameter; the update uses it to choose the row to change.
            stmt.setString(7, form.getSsoacctid());
            
            /*执行修改*/ 
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.store()时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+SysacctssoSQLStatement.UPDATE_SYSACCTSSO+"]\n"
                                    +"[异常分析] 当前SQL参数为:[\n" +form.toString()+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 执行删除SQL
     * @exception SysacctssoDAOException ConnectionDAOException
     */
    public void remove() throws SysacctssoDAOException, ConnectionDAOException {
        // Deletion depends on a single value of the form; none of its other fields is read.
        getConnection();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.remove().PrepareSQL = " + SysacctssoSQLStatement.DELETE_SYSACCTSSO);
            stmt = conn.prepareStatement(SysacctssoSQLStatement.DELETE_SYSACCTSSO);
            
            /*DELETE FROM adm_sysacct_sso*/ 
            stmt.setString(1, form.getSsoacctid());
            
            /*执行删除*/ 
            stmt.executeUpdate();
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.remove()时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+SysacctssoSQLStatement.DELETE_SYSACCTSSO+"]\n"
                                    +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 执行返回所有SysacctssoForm实体的SQL
     * @return ArrayList
     * @exception SysacctssoDAOException ConnectionDAOException
     */
    public ArrayList getAllSysacctsso() throws SysacctssoDAOException, ConnectionDAOException {
        getConnection();
        
        // The list is created before the try, so a query that matches no rows returns an empty
        // list rather than null.
        ArrayList al = new ArrayList();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.getAllSysacctsso().PrepareSQL = " + SysacctssoSQLStatement.SELECT_ALL_SYSACCTSSO);
            stmt = conn.prepareStatement(SysacctssoSQLStatement.SELECT_ALL_SYSACCTSSO);
            
            /*执行查询*/ 
            result = stmt.executeQuery();
            
            while(result.next()) {
                // This local form shadows the field, so the rows read here never overwrite the
                // form supplied to the constructor.
                SysacctssoForm form = new SysacctssoForm();
                // Every column is looked up by name, so SELECT_ALL_SYSACCTSSO must return all
                // fourteen names used below; a missing one makes getString throw, and that
                // surfaces as SysacctssoDAOException.
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setEnabledName(result.getString("enabledName"));
                // Note the crossed mapping: column login_name is stored as userName, while column
                // username is stored as realName.
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));
                form.setHasUser(result.getString("hasUser"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                 
                al.add(form);
            }
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.getAllSysacctsso()时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+SysacctssoSQLStatement.SELECT_ALL_SYSACCTSSO+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            // Cleanup runs from the innermost resource outwards: the result set, then the
            // statement, then the connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        
        return al;
    }
    
    /**
     * 执行返回指定ssoacctid的SysacctssoForm实体的SQL
     * @param id
     * @return ArrayList
     * @exception SysacctssoDAOException ConnectionDAOException
     */
    public ArrayList getSysacctssoByID(String id) throws SysacctssoDAOException, ConnectionDAOException {
        getConnection();
        
        // The method returns a list even though it looks up by id: no match gives an empty list,
        // and every matching row is added.
        ArrayList al = new ArrayList();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.getSysacctssoByID().PrepareSQL = " + SysacctssoSQLStatement.SELECT_SYSACCTSSO_BYID);
            stmt = conn.prepareStatement(SysacctssoSQLStatement.SELECT_SYSACCTSSO_BYID);
            
            // id fills the single placeholder of SELECT_SYSACCTSSO_BYID; a null id is bound as SQL
            // NULL.
            stmt.setString(1, id);
            
            /*执行查询*/ 
            result = stmt.executeQuery();
            
            while(result.next()) {
                SysacctssoForm form = new SysacctssoForm();
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setEnabledName(result.getString("enabledName"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));
                form.setHasUser(result.getString("hasUser"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                 
                al.add(form);
            }
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.getSysacctssoByID(String id)时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+SysacctssoSQLStatement.SELECT_SYSACCTSSO_BYID+"]\n"
                                    +"[异常分析] 当前SQL参数为:["+id+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        
        return al;
    }
    
    /**
     * 执行根据条件返回SysacctssoForm实体的SQL
     * @param condition
     * @return ArrayList
     * @exception SysacctssoDAOException ConnectionDAOException
     */
    public ArrayList getSysacctssoByCond(String condition) throws SysacctssoDAOException, ConnectionDAOException {
        getConnection();
        
        ArrayList al = new ArrayList();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.getSysacctssoByCond().PrepareSQL = " + SysacctssoSQLStatement.SELECT_ALL_SYSACCTSSO+condition);
            // condition is appended to SELECT_ALL_SYSACCTSSO unchanged, so it must carry its own
            // leading space and keyword, for example " WHERE enabled = '1'" or " ORDER BY
            // sortseq"; an empty string runs the plain full query.
            stmt = conn.prepareStatement(SysacctssoSQLStatement.SELECT_ALL_SYSACCTSSO+condition);
            
            /*执行查询*/ 
            result = stmt.executeQuery();
            
            while(result.next()) {
                SysacctssoForm form = new SysacctssoForm();
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setEnabledName(result.getString("enabledName"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));
                form.setHasUser(result.getString("hasUser"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                 
                al.add(form);
            }
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.getSysacctssoByCond(String condition)时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+SysacctssoSQLStatement.SELECT_ALL_SYSACCTSSO+condition+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        
        return al;
    }

    /**
     * Runs SQL written by the caller but maps rows by the same fourteen column names, so that
     * query must return each of them, aliased exactly as read below.
     */
    public ArrayList runQuerySql(String sql) throws SysacctssoDAOException, ConnectionDAOException {
        getConnection();
        
        ArrayList al = new ArrayList();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.runQuerySql().PrepareSQL = "+sql);
            // There are no parameters to bind; the whole statement arrives complete in sql.
            stmt = conn.prepareStatement(sql);
            
            /*执行查询*/ 
            result = stmt.executeQuery();
            
            while(result.next()) {
                SysacctssoForm form = new SysacctssoForm();
                form.setSysid(result.getString("sysid"));
                form.setAcctcd(result.getString("acctcd"));
                form.setOperid(result.getString("operid"));
                form.setAcctnm(result.getString("acctnm"));
                form.setPkikey(result.getString("pkikey"));
                form.setEnabled(result.getString("enabled"));
                form.setSsoacctid(result.getString("ssoacctid"));
                form.setEnabledName(result.getString("enabledName"));
                form.setUserName(result.getString("login_name"));
                form.setRealName(result.getString("username"));
                form.setSortseq(result.getString("sortseq"));
                form.setHasUser(result.getString("hasUser"));
                form.setSyscd(result.getString("syscd"));
                form.setSysnm(result.getString("sysnm"));
                
                al.add(form);
            }
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.runQuerySql(String sql)时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        
        return al;
    }
    
    /**
     * Executes a complete statement from the caller with no parameters; the affected-row count
     * returned by executeUpdate is discarded.
     */
    public void runUpdateSql(String sql) throws SysacctssoDAOException, ConnectionDAOException {
        getConnection();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            
            /*执行修改*/ 
            stmt.executeUpdate();
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.runUpdateSql(String sql)时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * Returns only the first row, as one string per column in select order; for example, a query
     * returning COUNT(*) and MAX(sortseq) gives a two-element list, and a query returning no rows
     * gives an empty list.
     */
    public ArrayList simplexResult(String sql) throws SysacctssoDAOException, ConnectionDAOException {
        getConnection();
        
        ArrayList al = new ArrayList();
        
        try {
            /*创建PreparedStatement*/ 
            log.info("SysacctssoDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            
            /*执行查询*/ 
            result = stmt.executeQuery();
            
            /*取得结果集元数据*/
            rsmd = stmt.getMetaData();
            
            if(result.next()){
                // JDBC columns are numbered from 1, so getString takes i+1 while i runs from 0 to
                // the column count minus one.
                for(int i=0; i<rsmd.getColumnCount(); i++){
                    al.add(result.getString(i+1));
                }
            }
        }catch(SQLException se) {
            throw new SysacctssoDAOException("[异常分析] 当调用SysacctssoDAO.simplexResult(String sql)时发生异常:\n"
                                    +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                                    +"[异常分析] 异常信息为:"+se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        
        return al;
    } 
}
