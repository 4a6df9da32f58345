/*
 * Reads and writes operation-class records: inserts, updates and deletes rows of the adm_operclass
 * table, and reads the v_adm_operclass view into OperClassForm objects. Writes take their values
 * from the OperClassForm given to the constructor, while every read builds a fresh OperClassForm
 * per row with the same 18 columns. Each public method opens a connection with the inherited
 * getConnection, works through the inherited conn, stmt, result, rsmd or cStmt fields, and closes
 * them in finally. Because these fields are shared, calls on one instance should not overlap. Any
 * SQLException is rethrown as OperClassDAOException with the SQL text and, where there are any,
 * the bound values or form contents.
 */
package org.solvelor.application.epb.operclass.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.operclass.bean.OperClassForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class OperClassDAO extends AbstractDAO {
    //表单
    private OperClassForm form = null;
    
    /**
     * 实例化对象
     */
    public OperClassDAO(OperClassForm form) throws ConnectionDAOException{
        // Keeps the form for later calls: create, store and remove bind its fields, and
        // runQuerySql passes it to getQuerySQL.
        this.form = form;
        
        // Both inherited set-up calls run once here, before any data method can be called on the
        // instance.
        getInstance();
        getLogInstance();
    }
    
    /**
     * 按表单创建对象
     */
    public synchronized void create() throws OperClassDAOException,ConnectionDAOException {
        // Opened before the try, so if getConnection throws ConnectionDAOException, the finally
        // block below does not run.
        getConnection();
        
        try {
            log.info("OperClassDAO.create().PrepareSQL = INSERT INTO adm_operclass (calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            
            stmt = conn.prepareStatement("INSERT INTO adm_operclass (calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // Parameter positions follow the column list exactly, from 1 for calfunid to 15 for
            // operclassnm; operclassid is not among the inserted columns.
            stmt.setString(1,form.getCalfunid());
            stmt.setString(2,form.getClasstp());
            stmt.setString(3,form.getComm());
            stmt.setString(4,form.getCrtoperid());
            stmt.setString(5,form.getCrtopernm());
            stmt.setString(6,form.getCrtopersessid());
            stmt.setString(7,form.getCrttime());
            stmt.setString(8,form.getLstchgoperid());
            stmt.setString(9,form.getLstchgopernm());
            stmt.setString(10,form.getLstchgopersessid());
            stmt.setString(11,form.getLstchgtime());
            stmt.setString(12,form.getMetadata());
            stmt.setString(13,form.getOperclasscd());
            stmt.setString(14,form.getOperclassdtp());
            stmt.setString(15,form.getOperclassnm());
            
            // The returned row count is ignored.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.insert()时发生异常:\n" + "[异常分析] 当前SQL语句为:[INSERT INTO adm_operclass (calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The statement is closed before the connection that created it.
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 更新对象
     */
    public void store() throws OperClassDAOException,ConnectionDAOException {
        getConnection();
        
        try {
            //建立Statement
            log.info("OperClassDAO.store().PrepareSQL = UPDATE adm_operclass SET calfunid = ? ,classtp = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,operclasscd = ? ,operclassdtp = ? ,operclassnm = ? WHERE operclassid = ? ");
            
            stmt = conn.prepareStatement("UPDATE adm_operclass SET calfunid = ? ,classtp = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,operclasscd = ? ,operclassdtp = ? ,operclassnm = ? WHERE operclassid = ? ");
            // Positions 1 to 15 match the SET list in the same order as create, and every column
            // is overwritten, including the creator fields.
            stmt.setString(1,form.getCalfunid());
            stmt.setString(2,form.getClasstp());
            stmt.setString(3,form.getComm());
            stmt.setString(4,form.getCrtoperid());
            stmt.setString(5,form.getCrtopernm());
            stmt.setString(6,form.getCrtopersessid());
            stmt.setString(7,form.getCrttime());
            stmt.setString(8,form.getLstchgoperid());
            stmt.setString(9,form.getLstchgopernm());
            stmt.setString(10,form.getLstchgopersessid());
            stmt.setString(11,form.getLstchgtime());
            stmt.setString(12,form.getMetadata());
            stmt.setString(13,form.getOperclasscd());
            stmt.setString(14,form.getOperclassdtp());
            stmt.setString(15,form.getOperclassnm());
            // Position 16 is the WHERE key, taken from the same form.
            stmt.setString(16,form.getOperclassid());
            
            // The row count is not checked, so an id that matches no row finishes without error.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.store()时发生异常:\n" + "[异常分析] 当前SQL语句为:[UPDATE adm_operclass SET calfunid = ? ,classtp = ? ,comm = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,metadata = ? ,operclasscd = ? ,operclassdtp = ? ,operclassnm = ? WHERE operclassid = ? ]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 删除对象
     */
    public void remove() throws OperClassDAOException,ConnectionDAOException {
        // Unlike create, this method is not synchronized.
        getConnection();
        
        try {
            //建立Statement
            String[] ids = (form.getOperclassid() == null ? "" : form.getOperclassid()).split(",");
            
            // The id string is split on commas, one placeholder per piece. For example, "'a', 'b'"
            // gives two pieces, the clause " WHERE operclassid IN (?,?)", and the bound values "a"
            // and "b". A null id becomes "", which splits into one empty piece and binds "" to a
            // single placeholder.
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" operclassid IN (");
            // A comma goes before every placeholder except the first, so n ids give exactly n
            // question marks.
            for (int i = 0; i < ids.length; i++) {
                if (i > 0) {
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");
            
            log.info("OperClassDAO.remove().PrepareSQL = DELETE FROM adm_operclass" + condition.toString());
            
            stmt = conn.prepareStatement("DELETE FROM adm_operclass" + condition.toString());
            
            // JDBC parameter indexes start at 1, so piece i is bound at i + 1, in the same order
            // as the placeholders.
            for (int i = 0; i < ids.length; i++) {
                stmt.setString(i + 1,unquoteId(ids[i]));
            }
            
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message shows the form contents rather than the built IN clause.
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.remove()时发生异常:\n" + "[异常分析] 当前SQL语句为:[DELETE FROM adm_operclass]\n" + "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 去除主键值两侧的空白与单引号
     */
    private static String unquoteId(String id) {
        // Trimming first lets callers put spaces after commas. For example, " 'x' " becomes "'x'"
        // and then "x".
        String value = id.trim();
        // The length check keeps a lone "'" unchanged, because one quote must not count as both
        // the opening and the closing quote; an unquoted value such as "7" passes through after
        // trimming.
        if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }
    
    /**
     * 获取所有对象
     */
    public ArrayList getAllOperClass() throws OperClassDAOException,ConnectionDAOException {
        // Selects the whole view with no condition; the executed text still goes through
        // runQuerySql, and therefore through getQuerySQL.
        return this.runQuerySql("SELECT v_adm_operclass.calfunid,v_adm_operclass.classtp,v_adm_operclass.comm,v_adm_operclass.crtoperid,v_adm_operclass.crtopernm,v_adm_operclass.crtopersessid,v_adm_operclass.crttime,v_adm_operclass.lstchgoperid,v_adm_operclass.lstchgopernm,v_adm_operclass.lstchgopersessid,v_adm_operclass.lstchgtime,v_adm_operclass.metadata,v_adm_operclass.operclasscd,v_adm_operclass.operclassdtp,v_adm_operclass.operclassid,v_adm_operclass.operclassnm,v_adm_operclass.calfunname,v_adm_operclass.operclassdtpname FROM v_adm_operclass");
    }
    
    /**
     * 按主键获取对象
     */
    public ArrayList getOperClassById(String id) throws OperClassDAOException,ConnectionDAOException {
        // The id is bound as a parameter, not spliced into the SQL. The list is empty when nothing
        // matches and holds one form per matching view row otherwise.
        getConnection();
        
        ArrayList al = new ArrayList();
        
        try {
            //建立Statement
            log.info("OperClassDAO.getOperClassById().PrepareSQL = SELECT calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassid,operclassnm,calfunname,operclassdtpname FROM v_adm_operclass WHERE operclassid = ? ");
            
            stmt = conn.prepareStatement("SELECT calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassid,operclassnm,calfunname,operclassdtpname FROM v_adm_operclass WHERE operclassid = ? ");
            
            //设置WHERE子句参数
            stmt.setString(1,id);
            
            result = stmt.executeQuery();
            
            while (result.next()) {
                // This local form hides the field of the same name, so the constructor's form is
                // never changed by reading rows.
                OperClassForm form = new OperClassForm();
                
                form.setCalfunid(result.getString("calfunid"));
                form.setClasstp(result.getString("classtp"));
                form.setComm(result.getString("comm"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setMetadata(result.getString("metadata"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassdtp(result.getString("operclassdtp"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclassid(result.getString("operclassid"));
                form.setCalfunname(result.getString("calfunname"));
                form.setOperclassdtpname(result.getString("operclassdtpname"));
                
                al.add(form);
            }
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.getOperClassByID(String id)时发生异常:\n" + "[异常分析] 当前SQL语句为:[SELECT calfunid,classtp,comm,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,metadata,operclasscd,operclassdtp,operclassid,operclassnm,calfunname,operclassdtpname FROM v_adm_operclass WHERE operclassid = ? ]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            // The result set, the statement and the connection are closed in that order, opposite
            // to the order they were opened.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        
        return al;
    }
    
    /**
     * 获取多个对象
     */
    public ArrayList getOperClassByCond(String condition) throws OperClassDAOException,ConnectionDAOException {
        // The condition is appended right after the view name, so it must start with a space, as
        // in " WHERE classtp = ?"-free text such as " ORDER BY operclasscd"; with an empty string
        // this is the same query as getAllOperClass.
        return this.runQuerySql("SELECT v_adm_operclass.calfunid,v_adm_operclass.classtp,v_adm_operclass.comm,v_adm_operclass.crtoperid,v_adm_operclass.crtopernm,v_adm_operclass.crtopersessid,v_adm_operclass.crttime,v_adm_operclass.lstchgoperid,v_adm_operclass.lstchgopernm,v_adm_operclass.lstchgopersessid,v_adm_operclass.lstchgtime,v_adm_operclass.metadata,v_adm_operclass.operclasscd,v_adm_operclass.operclassdtp,v_adm_operclass.operclassid,v_adm_operclass.operclassnm,v_adm_operclass.calfunname,v_adm_operclass.operclassdtpname FROM v_adm_operclass" + condition);
    }
    
    /**
     * 执行QuerySql
     */
    public ArrayList runQuerySql(String sql) throws OperClassDAOException,ConnectionDAOException {
        getConnection();
        
        // An empty list is returned when the query yields no rows.
        ArrayList al = new ArrayList();
        
        //生成SQL语句
        String querySQL = this.getQuerySQL(sql,form);
        
        try {
            // The statement that is logged and run is querySQL, the result of the inherited
            // getQuerySQL for sql and the constructor's form, not sql itself.
            log.info("OperClassDAO.runQuerySql().PrepareSQL = " + querySQL);
            
            // No parameters are bound, so querySQL must be complete SQL.
            stmt = conn.prepareStatement(querySQL);
            
            //得到结果集
            result = stmt.executeQuery();
            
            while (result.next()) {
                // This local form hides the field after getQuerySQL has already read the field.
                OperClassForm form = new OperClassForm();
                
                form.setCalfunid(result.getString("calfunid"));
                form.setClasstp(result.getString("classtp"));
                form.setComm(result.getString("comm"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setMetadata(result.getString("metadata"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setOperclassdtp(result.getString("operclassdtp"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setOperclassid(result.getString("operclassid"));
                form.setCalfunname(result.getString("calfunname"));
                form.setOperclassdtpname(result.getString("operclassdtpname"));
                
                al.add(form);
            }
        } catch (SQLException se) {
            // The message shows the rewritten querySQL, which is the text that failed.
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.runQuerySql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        
        return al;
    }
    
    /**
     * 执行UpateSql
     */
    public void runUpdateSql(String sql) throws OperClassDAOException,ConnectionDAOException {
        getConnection();
        
        try {
            log.info("OperClassDAO.runUpdateSql().PrepareSQL = " + sql);
            
            // The SQL is run exactly as given, with no parameters and no rewriting, and the row
            // count is ignored.
            stmt = conn.prepareStatement(sql);
            
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.runUpdateSql(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 获取多个对象的总数
     */
    public String getCountByCond(String condition) throws OperClassDAOException,ConnectionDAOException {
        getConnection();
        
        // The count stays "" when the query returns no row, unlike getCount, which starts from
        // "0".
        String count = "";
        
        try {
            log.info("OperClassDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_adm_operclass" + condition);
            
            // The condition is concatenated as in getOperClassByCond, so it needs its own leading
            // space.
            stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_adm_operclass" + condition);
            
            result = stmt.executeQuery();
            
            // The single column's name is read from the statement metadata and used to fetch the
            // value, so no fixed column label is needed.
            rsmd = stmt.getMetaData();
            
            // Only the last row's value is kept; a plain COUNT query returns one row, but a GROUP
            // BY in the condition would leave the last group's count.
            while (result.next()) {
                count = result.getString(rsmd.getColumnName(1));
            }
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.getCountByCond(String condition)时发生异常:\n" + "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_adm_operclass" + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        
        return count;
    }
    
    /**
     * 获取多个对象的记录总数
     */
    public String getCount() throws OperClassDAOException,ConnectionDAOException {
        getConnection();
        
        //返回结果
        String count = "0";
        
        // The query comes from the inherited getCountSQL rather than from an argument.
        String countSQL = this.getCountSQL();
        
        // A null or empty count query skips the database entirely and returns "0".
        if (countSQL != null && !countSQL.equals("")) {
            try {
                log.info("OperClassDAO.getCount().PrepareSQL = " + countSQL);
                
                stmt = conn.prepareStatement(countSQL);
                
                result = stmt.executeQuery();
                
                rsmd = stmt.getMetaData();
                
                while (result.next()) {
                    count = result.getString(rsmd.getColumnName(1));
                }
            } catch (SQLException se) {
                throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.getCount()时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
            } finally {
                closeStatement();
                closeConnection();
            }
        } else {
            // Closes the connection opened above, even though no statement was created on it.
            closeConnection();
        }
        return count;
    }
    
    /**
     * 获取结果集中所有列的值
     */
    public ArrayList simplexResult(String sql) throws OperClassDAOException,ConnectionDAOException {
        getConnection();
        
        ArrayList al = new ArrayList();
        
        try {
            log.info("OperClassDAO.simplexResult().PrepareSQL = " + sql);
            
            stmt = conn.prepareStatement(sql);
            
            result = stmt.executeQuery();
            
            rsmd = stmt.getMetaData();
            
            // Flattens the whole result into one list, row by row. For example, 2 rows of 3
            // columns give 6 strings: row 1's columns 1 to 3, then row 2's columns 1 to 3.
            while (result.next()) {
                // Column indexes in the result set are 1-based, hence i + 1.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.simplexResult(String sql)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        
        return al;
    }
    
    /**
     * 执行存储过程
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws OperClassDAOException,ConnectionDAOException {
        //输出参数
        String[] outParams = new String[outParamsLength];
        
        //生成PrepareName语句
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        
        // Builds one placeholder per input and output parameter. For example, procedureName "p"
        // with 2 inputs and 1 output gives "call p(?,?,?)". With no parameters at all the loop
        // never runs, and the call text is just "call p".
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
            // Here the connection is opened inside the try, so the finally block runs even when
            // getConnection fails.
            getConnection();
            
            log.info("OperClassDAO.callProcedure().PrepareCall = " + prepareName.toString());
            
            cStmt = conn.prepareCall(prepareName.toString());
            
            //设置输入参数
            for (int i = 0; i < inParams.length; i++) {
                // Inputs fill positions 1 to inParams.length, in array order.
                cStmt.setString((i + 1),inParams[i]);
            }
            
            for (int i = 0; i < outParamsLength; i++) {
                // Outputs take the positions after the inputs, all registered as VARCHAR. In the
                // example above, the single output sits at position 3.
                cStmt.registerOutParameter((inParams.length + i + 1),Types.VARCHAR);
            }
            
            cStmt.execute();
            
            for (int i = 0; i < outParamsLength; i++) {
                // A null output is turned into "", so callers always get non-null strings in
                // outParams.
                outParams[i] = (cStmt.getString((inParams.length + i + 1)) == null ? "" : cStmt.getString((inParams.length + i + 1)));
            }
        } catch (SQLException se) {
            throw new OperClassDAOException("[异常分析] 当调用OperClassDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
        } finally {
            closeCallableStatement();
            closeConnection();
        }
        
        // The array has exactly outParamsLength entries, in the order the outputs were registered.
        return outParams;
    }
}
