/*
 * Reads and writes rows of adt_resource_prop for the one AdtResourcePropForm given at
 * construction. create, store and remove bind that form's fields as SQL parameters, while the
 * query methods read from the view V_adt_resource_prop and build a new form for each row. Each
 * method that runs SQL follows the same order: getConnection, prepare into the inherited stmt or
 * cStmt field, execute, then close in a finally block, so those inherited fields are reused by
 * every call. An SQLException is rethrown as AdtResourcePropDAOException, whose message carries
 * the SQL text and, where the method has them, the parameters. runQuerySql, runUpdateSql,
 * simplexResult, multiResult and callProcedure take SQL or a procedure name built by the caller.
 */
package org.solvelor.application.epb.adtresourceprop.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 描述: 实现adt_resource_prop的操作处理
*/
public class AdtResourcePropDAO extends AbstractDAO{
    
    /** form对象 */
    private AdtResourcePropForm form = null;
    
    /**
     * 构造函数
     * 
     */
    public AdtResourcePropDAO(AdtResourcePropForm form) throws ConnectionDAOException{
        // The form is kept for the life of the DAO. create, store and remove read their parameters
        // from it when they are called, and runQuerySql hands it to getQuerySQL, so its fields
        // must be set before those calls.
        this.form = form;
        this.getInstance();
        //获取日志对象
        this.getLogInstance();
    }
    
    /**
     * 描述: 新增记录的处理方法
      */
    public synchronized void create() throws AdtResourcePropDAOException, ConnectionDAOException{
        // This call sits before the try, so if getConnection throws, the finally block with the
        // close calls is not reached.
        this.getConnection();
        try{
            //初始化SQL语句
        log.info("AdtResourcePropDAO.create().PrepareSQL = " + "INSERT INTO adt_resource_prop (actionstr,adtresid,crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,respropid,respropnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // There are fourteen placeholders in the same order as the column list, and setString
            // n below binds the nth column. Adding or reordering a column means changing the SQL
            // text, the bindings, the log line and the error message together.
            stmt = conn.prepareStatement("INSERT INTO adt_resource_prop (actionstr,adtresid,crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,respropid,respropnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

            //设置SQL语句的动态参数，form_bean存放参数内容
            stmt.setString(1,form.getActionstr()	);
            stmt.setString(2,form.getAdtresid()	);
            stmt.setString(3,form.getCrtoperid()	);
            stmt.setString(4,form.getCrtopernm()	);
            stmt.setString(5,form.getCrtopersessid()	);
            stmt.setString(6,form.getCrttime()	);
            stmt.setString(7,form.getKeywordmk()	);
            stmt.setString(8,form.getLstchgoperid()	);
            stmt.setString(9,form.getLstchgopernm()	);
            stmt.setString(10,form.getLstchgopersessid()	);
            stmt.setString(11,form.getLstchgtime()	);
            stmt.setString(12,form.getRespropcd()	);
            stmt.setString(13,form.getRespropid()	);
            stmt.setString(14,form.getRespropnm()	);
            stmt.executeUpdate();
        }catch(SQLException se){
            // Only se.toString() of the SQLException is kept, together with the SQL text and
            // form.toString() as the parameter dump.
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.insert()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + "INSERT INTO adt_resource_prop (actionstr,adtresid,crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,respropid,respropnm) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)" + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }finally{
            // These calls run in finally, after success and after the wrapped exception alike,
            // closing the statement first and then the connection.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 描述: 更新一条记录的处理方法
      */
    public void store()  throws AdtResourcePropDAOException, ConnectionDAOException {
        this.getConnection();
        try{
        //初始化SQL语句;
        log.info("AdtResourcePropDAO.store().PrepareSQL = " + "UPDATE adt_resource_prop SET actionstr = ? ,adtresid = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,keywordmk = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,respropcd = ? ,respropid = ? ,respropnm = ? WHERE respropid = ? ");
            // The SET list repeats all fourteen insert columns in the same order, so bindings 1 to
            // 14 match those of create.
            stmt = conn.prepareStatement("UPDATE adt_resource_prop SET actionstr = ? ,adtresid = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,keywordmk = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,respropcd = ? ,respropid = ? ,respropnm = ? WHERE respropid = ? ");
            
            //设置SQL语句的动态参数，form_bean存放参数内容
            stmt.setString(1,form.getActionstr()	);
            stmt.setString(2,form.getAdtresid()	);
            stmt.setString(3,form.getCrtoperid()	);
            stmt.setString(4,form.getCrtopernm()	);
            stmt.setString(5,form.getCrtopersessid()	);
            stmt.setString(6,form.getCrttime()	);
            stmt.setString(7,form.getKeywordmk()	);
            stmt.setString(8,form.getLstchgoperid()	);
            stmt.setString(9,form.getLstchgopernm()	);
            stmt.setString(10,form.getLstchgopersessid()	);
            stmt.setString(11,form.getLstchgtime()	);
            stmt.setString(12,form.getRespropcd()	);
            stmt.setString(13,form.getRespropid()	);
            stmt.setString(14,form.getRespropnm()	);
            // Parameter 15 is the WHERE key, and it is the same form.getRespropid() value as
            // parameter 13 in SET. So respropid is rewritten with its own value and cannot be
            // changed here, and a key that matches no row updates nothing without any exception.
            stmt.setString(15,form.getRespropid());
            stmt.executeUpdate();

        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.store()时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + "UPDATE adt_resource_prop SET actionstr = ? ,adtresid = ? ,crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,keywordmk = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,respropcd = ? ,respropid = ? ,respropnm = ? WHERE respropid = ? " + "]\n" +
                    "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                    "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * 描述: 删除一条记录的处理方法
      */
    public void remove() throws AdtResourcePropDAOException, ConnectionDAOException {
        this.getConnection();
        try{
            //初始化SQL语句
            String[] ids = splitIdList(form.getRespropid());
            // The IN list gets one placeholder per id, joined by commas. For a form respropid of
            // "'a''b', c", splitIdList returns ["a'b", "c"], giving " WHERE respropid IN (?,?)"
            // with a'b bound as 1 and c as 2.
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" respropid IN (");
            for(int i=0;i<ids.length;i++){
                if(i > 0)condition.append(",");
                condition.append("?");
            }
            condition.append(")");
            
            log.info("AdtResourcePropDAO.remove().PrepareSQL = " + "DELETE FROM adt_resource_prop" + condition.toString());
            // The ids never enter the SQL text. They are bound by position in the loop below, so
            // quotes inside an id need no escaping.
            stmt = conn.prepareStatement("DELETE FROM adt_resource_prop" + condition.toString());
            for(int i=0;i<ids.length;i++){
                stmt.setString(i + 1,ids[i]);
            }
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.remove()时发生异常:\n" +
                            "[异常分析] 当前SQL语句为:[" + "DELETE FROM adt_resource_prop" + "]\n" +
                            "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeStatement();
            this.closeConnection();
        }
    }
    
    /**
     * 将以逗号分隔的主键列表拆分为单个主键值
     */
    private static String[] splitIdList(String ids){
        // A null list yields one null element, so remove still builds "IN (?)" and binds null to
        // it.
        if(ids == null){
            return new String[]{null};
        }
        // String.split drops trailing empty pieces but keeps inner ones: "a,b," gives ["a","b"],
        // "a,,b" gives ["a","","b"], and "" gives [""].
        String[] parts = ids.split(",");
        for(int i=0;i<parts.length;i++){
            String p = parts[i].trim();
            // A trimmed piece wrapped in single quotes, at least 2 characters long, loses the
            // outer quotes and has doubled quotes collapsed, so "'O''x'" becomes "O'x". A lone "'"
            // or an unquoted piece such as "12" is kept as trimmed.
            if(p.length() >= 2 && p.startsWith("'") && p.endsWith("'")){
                p = p.substring(1, p.length() - 1).replace("''", "'");
            }
            parts[i] = p;
        }
        return parts;
    }
    
    /**
     * 描述: 获取所有记录信息的处理方法
      */
    public ArrayList getAllAdtResourceProp()throws AdtResourcePropDAOException, ConnectionDAOException {
        // This method delegates to runQuerySql, so the select passes through getQuerySQL with this
        // DAO's form before it runs. uactionstr, dactionstr and cactionstr are read from the view
        // only; create and store never write them.
        return this.runQuerySql("SELECT V_adt_resource_prop.actionstr,V_adt_resource_prop.adtresid,V_adt_resource_prop.crtoperid,V_adt_resource_prop.crtopernm,V_adt_resource_prop.crtopersessid,V_adt_resource_prop.crttime,V_adt_resource_prop.keywordmk,V_adt_resource_prop.lstchgoperid,V_adt_resource_prop.lstchgopernm,V_adt_resource_prop.lstchgopersessid,V_adt_resource_prop.lstchgtime,V_adt_resource_prop.respropcd,V_adt_resource_prop.respropid,V_adt_resource_prop.respropnm,V_adt_resource_prop.uactionstr,V_adt_resource_prop.dactionstr,V_adt_resource_prop.cactionstr FROM V_adt_resource_prop");
    }
    
    /**
     * 描述: 根据传入主键值获取该条记录信息集合的处理方法
      */
    public ArrayList getAdtResourcePropById(String id)throws AdtResourcePropDAOException, ConnectionDAOException {
        // The id is bound as the only parameter rather than put into the text. The list is empty
        // when nothing matches, and every matching row is returned in result order.
        this.getConnection();
        ArrayList al = new ArrayList();
        try{       
         log.info("AdtResourcePropDAO.getAdtResourcePropById().PrepareSQL = " + "SELECT actionstr,adtresid,crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,respropid,respropnm,uactionstr,dactionstr,cactionstr FROM V_adt_resource_prop WHERE respropid = ? ");
            stmt = conn.prepareStatement("SELECT actionstr,adtresid,crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,respropid,respropnm,uactionstr,dactionstr,cactionstr FROM V_adt_resource_prop WHERE respropid = ? ");
            stmt.setString(1,id);
            result = stmt.executeQuery();
            while(result.next()){
                // A fresh form is made per row, with all 17 columns read by name. This local
                // shadows the field form, so the DAO's own form is left untouched.
                AdtResourcePropForm form = new AdtResourcePropForm();
                //设置form_bean的相关属性
                form.setActionstr(result.getString("actionstr"));
                form.setAdtresid(result.getString("adtresid"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setKeywordmk(result.getString("keywordmk"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setRespropcd(result.getString("respropcd"));
                form.setRespropid(result.getString("respropid"));
                form.setRespropnm(result.getString("respropnm"));
                form.setUactionstr(result.getString("uactionstr"));
                form.setDactionstr(result.getString("dactionstr"));
                form.setCactionstr(result.getString("cactionstr"));
                al.add(form);
            }
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.getAdtResourcePropByID(String id)时发生异常:\n" +
                            "[异常分析] 当前SQL语句为:[" + "SELECT actionstr,adtresid,crtoperid,crtopernm,crtopersessid,crttime,keywordmk,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,respropcd,respropid,respropnm,uactionstr,dactionstr,cactionstr FROM V_adt_resource_prop WHERE respropid = ? " + "]\n" +
                            "[异常分析] 当前SQL参数为:[" + id + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            // The result set, the statement and the connection are closed in that order, on
            // success or failure.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 描述: 根据传入条件获得记录信息集合的处理方法
      */
    public ArrayList getAdtResourcePropByCond(String condition)throws AdtResourcePropDAOException, ConnectionDAOException{
        // The condition is appended right after the view name with no space, so it must begin with
        // one, e.g. " WHERE respropcd = 'x'". An empty condition gives the same query as
        // getAllAdtResourceProp.
        return this.runQuerySql("SELECT V_adt_resource_prop.actionstr,V_adt_resource_prop.adtresid,V_adt_resource_prop.crtoperid,V_adt_resource_prop.crtopernm,V_adt_resource_prop.crtopersessid,V_adt_resource_prop.crttime,V_adt_resource_prop.keywordmk,V_adt_resource_prop.lstchgoperid,V_adt_resource_prop.lstchgopernm,V_adt_resource_prop.lstchgopersessid,V_adt_resource_prop.lstchgtime,V_adt_resource_prop.respropcd,V_adt_resource_prop.respropid,V_adt_resource_prop.respropnm,V_adt_resource_prop.uactionstr,V_adt_resource_prop.dactionstr,V_adt_resource_prop.cactionstr FROM V_adt_resource_prop" + condition);
    }
    
    /**
     * 描述: 根据传入SQL语句获得记录信息集合的处理方法
      */
    public ArrayList runQuerySql(String sql) throws AdtResourcePropDAOException, ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        // getQuerySQL runs before the try and receives the DAO's form. Its return value, not sql
        // itself, is what gets logged, prepared and reported on failure.
        String querySQL = this.getQuerySQL(sql,this.form);
        try{
            log.info("AdtResourcePropDAO.runQuerySql().PrepareSQL = " + querySQL);
            // The statement is prepared with no parameters bound, so any values must already be
            // written into the query text.
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            // Each row is read by column label, so the query must select all 17 labels used below.
            // Per JDBC, a label that is missing makes getString throw SQLException, which is
            // wrapped below.
            while(result.next()){
                AdtResourcePropForm form = new AdtResourcePropForm();
                //设置form_bean的相关属性
                form.setActionstr(result.getString("actionstr"));
                form.setAdtresid(result.getString("adtresid"));
                form.setCrtoperid(result.getString("crtoperid"));
                form.setCrtopernm(result.getString("crtopernm"));
                form.setCrtopersessid(result.getString("crtopersessid"));
                form.setCrttime(result.getString("crttime"));
                form.setKeywordmk(result.getString("keywordmk"));
                form.setLstchgoperid(result.getString("lstchgoperid"));
                form.setLstchgopernm(result.getString("lstchgopernm"));
                form.setLstchgopersessid(result.getString("lstchgopersessid"));
                form.setLstchgtime(result.getString("lstchgtime"));
                form.setRespropcd(result.getString("respropcd"));
                form.setRespropid(result.getString("respropid"));
                form.setRespropnm(result.getString("respropnm"));
                form.setUactionstr(result.getString("uactionstr"));
                form.setDactionstr(result.getString("dactionstr"));
                form.setCactionstr(result.getString("cactionstr"));
                al.add(form);
            }
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.runQuerySql(String sql)时发生异常:\n" +
                            "[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 描述: 根据传入SQL语句修改记录的处理方法
      */
    public void runUpdateSql(String sql) throws AdtResourcePropDAOException, ConnectionDAOException{
        this.getConnection();
        try{
            // The sql is executed as given, without getQuerySQL and without parameters. The
            // affected-row count from executeUpdate is not returned.
            log.info("AdtResourcePropDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.runUpdateSql(String sql)时发生异常:\n" + 
                            "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeStatement();
            this.closeConnection();    
        }    
    }
    
    /**
     * 描述: 根据传入条件获得查询记录数目的处理方法
      */
    public String getCountByCond(String condition) throws AdtResourcePropDAOException, ConnectionDAOException {
        this.getConnection();
        // The count stays "" when the query yields no row.
        String count = "";
        try{
            log.info("AdtResourcePropDAO.getCountByCond().PrepareSQL = " + "SELECT COUNT(1) FROM V_adt_resource_prop" + condition);
            // As in getAdtResourcePropByCond, the condition follows the view name directly and
            // needs a leading space.
            stmt = conn.prepareStatement("SELECT COUNT(1) FROM V_adt_resource_prop"  + condition);
            result = stmt.executeQuery();
            // The first column's name is taken from the prepared statement's metadata and then
            // used to read each row. With several rows, the last value is the one kept.
            rsmd = stmt.getMetaData();
            while(result.next()){
                count = result.getString(rsmd.getColumnName(1));
            }
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.getCountByCond(String condition)时发生异常:\n" + 
                            "[异常分析] 当前SQL语句为:[" + "SELECT COUNT(1) FROM V_adt_resource_prop" + condition + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }
    
    /**
     * 描述: 根据传入SQL语句获得查询总记录数目的处理方法
     */
    public String getCount() throws AdtResourcePropDAOException, ConnectionDAOException {
        this.getConnection();
        // "0" is returned when getCountSQL gives null or "", or when the query yields no row.
        String count = "0";
        // getCountSQL is inherited, and its text is run exactly as returned.
        String countSQL = this.getCountSQL();
        if(countSQL != null && !countSQL.equals("")){
            try{
            log.info("AdtResourcePropDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next()){
                    count = result.getString(rsmd.getColumnName(1));
                }
            }catch(SQLException se){
                throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.getCount()时发生异常:\n" + 
                                "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
                                "[异常分析] 异常信息为:" + se.toString());
            }finally{
                this.closeStatement();
                this.closeConnection();
            }
        }else{
            // getConnection already ran above, so the connection is closed here even though no
            // count query was made.
            this.closeConnection();
        }
        return count;
    }
    
    /**
     * 描述: 简单查询方法
     */
    public ArrayList simplexResult(String sql) throws AdtResourcePropDAOException, ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        try{
        log.info("AdtResourcePropDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // All rows are flattened into one list, row by row. For 2 rows by 3 columns the list
            // holds 6 strings, with row r and column c (both from 0) at index r*3+c.
            while(result.next()){
                for(int i=0;i<rsmd.getColumnCount();i++){
                    al.add(result.getString(i + 1));
                }
            }
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.simplexResult(String sql)时发生异常:\n" + 
                            "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 描述: 复杂查询方法
     */
    public ArrayList multiResult(String sql) throws AdtResourcePropDAOException, ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("AdtResourcePropDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // The column count is read once. Each row becomes its own String[] filled from JDBC's
            // 1-based indexes into 0-based slots, and SQL nulls stay null.
            int columnCount = rsmd.getColumnCount();
            while(result.next()){
                String [] bean = new String[columnCount];
                for(int i=0;i<columnCount;i++){
                    bean[i] = result.getString(i + 1);
                }
                al.add(bean);
            }
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO.multiResult(String sql)时发生异常:\n" + 
                            "[异常分析] 当前SQL语句为:[" + sql + "]\n" +
                            "[异常分析] 异常信息为:" + se.toString());
        }finally{
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 描述: 调用存储过程的处理方法
     */
    public String [] callProcedure(String procedureName,String [] inParams,int outParamsLength)throws AdtResourcePropDAOException, ConnectionDAOException {
        // outParamsLength sizes the returned array, and inParams must not be null because its
        // length is read below.
        String [] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // With 2 in and 1 out parameters: i=0 adds "(?,", i=1 adds "?,", i=2 adds "?)", giving
        // "call p(?,?,?)". With no parameters at all the loop never runs and the text is just
        // "call p".
        for(int i=0;i < inParams.length + outParamsLength; i++){
            if(i == 0)prepareName.append("(");
            prepareName.append("?");
            if(i == inParams.length + outParamsLength - 1)prepareName.append(")");
            else prepareName.append(",");
        }
        try{
            // Unlike the other methods, getConnection is inside the try here, so the finally close
            // calls also run if it throws.
            this.getConnection();
            log.info("AdtResourcePropDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i=0;i<inParams.length;i++){
                cStmt.setString(i+1,inParams[i]);
            }
            for(int i=0;i<outParamsLength;i++){
                // Out parameters follow the in parameters: in at 1..n, out at n+1..n+m, all
                // registered as VARCHAR.
                cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
            } 
            cStmt.execute();
            for(int i=0;i<outParamsLength;i++){
                //将为null的值转化为""
                outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
            }
        }catch(SQLException se){
            throw new AdtResourcePropDAOException("[异常分析] 当调用AdtResourcePropDAO." +
                                        "callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + 
                                        "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
                                        "[异常分析] 异常信息为:" + se.toString());
        }finally{
            // The callable statement is closed here, not stmt, because this call prepared into
            // cStmt.
            this.closeCallableStatement();
            this.closeConnection();
        }
        return outParams;
    }
}
