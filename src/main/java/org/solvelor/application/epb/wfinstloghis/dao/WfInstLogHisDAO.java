/*
 * Reads and writes workflow-instance log history rows through JDBC, using one WfInstLogHisForm
 * held from construction for the values that insert, update and delete bind. Each method that
 * touches the database follows the same cycle. It calls getConnection, prepares into the inherited
 * stmt or cStmt field and runs the statement. It then copies the results out and closes statement
 * and connection in a finally block, so no connection outlives one call. Row queries map each
 * result row into a new WfInstLogHisForm, while simplexResult and multiResult return raw column
 * strings for any SQL. Every SQLException is rethrown as WfInstLogHisDAOException carrying the SQL
 * text and, where present, the form or id.
 */
package org.solvelor.application.epb.wfinstloghis.dao;

import static org.solvelor.application.epb.wfinstloghis.dao.WfInstLogHisSQLStatement.*;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfInstLogHisDAO extends AbstractDAO
{
    
    /**
     * Supplies the values that create, store and remove bind, and is the form handed to
     * getQuerySQL in runQuerySql; only the constructor assigns it, so one DAO instance always
     * writes the same record values.
     */
    private WfInstLogHisForm form = null;
    
    /**
     * Keeps the form, then calls the inherited getInstance and getLogInstance before any database
     * method can run; every method afterwards logs its SQL through the inherited log field.
     */
    public WfInstLogHisDAO(WfInstLogHisForm form) throws ConnectionDAOException
    {
        this.form = form;
        getInstance();
        getLogInstance();
    }
    
    /**
     * Inserts one row from six form values in the order begintime, endtime, expendcnt, initoperid,
     * wfid, wfinstcontext. wfinstid is not bound here, so INSERT_WFINSTLOGHIS must hold exactly
     * six placeholders in this order. Unlike the other methods, this one is synchronized on the
     * DAO instance.
     */
    public synchronized void create() throws WfInstLogHisDAOException, ConnectionDAOException
    {
        // The connection is opened before the try, so if getConnection throws, the finally block
        // never runs and there is nothing to close.
        getConnection();
        try
        {
            log.info("WfInstLogHisDAO.create().PrepareSQL = "+INSERT_WFINSTLOGHIS);
            stmt = conn.prepareStatement(INSERT_WFINSTLOGHIS);
            stmt.setString(1, form.getBegintime());
            stmt.setString(2, form.getEndtime());
            stmt.setString(3, form.getExpendcnt());
            stmt.setString(4, form.getInitoperid());
            stmt.setString(5, form.getWfid());
            stmt.setString(6, form.getWfinstcontext());
            
            stmt.executeUpdate(); 
        }catch (SQLException se){
        	throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.insert()时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+INSERT_WFINSTLOGHIS+"]\n"+
                         "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            // The statement is closed before its connection, and both closes run whether
            // executeUpdate succeeded or threw.
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * Binds the same six values as create, then wfinstid as the seventh parameter, so
     * UPDATE_WFINSTLOGHIS must take its placeholders in that order with wfinstid last.
     */
    public void store() throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
        try
        {
            log.info("WfInstLogHisDAO.store().PrepareSQL = "+UPDATE_WFINSTLOGHIS);
            stmt = conn.prepareStatement(UPDATE_WFINSTLOGHIS);
            stmt.setString(1, form.getBegintime());
            stmt.setString(2, form.getEndtime());
            stmt.setString(3, form.getExpendcnt());
            stmt.setString(4, form.getInitoperid());
            stmt.setString(5, form.getWfid());
            stmt.setString(6, form.getWfinstcontext());
            stmt.setString(7, form.getWfinstid());
           
            stmt.executeUpdate();
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.store()时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+UPDATE_WFINSTLOGHIS+"]\n"+
                         "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    
    }
    
    /**
     * 删除 wfinstid 在 form.getWfinstid() 列表中的记录
     */
    public void remove() throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
        try
        {    
            // Splits the form's wfinstid into separate ids so that each one is bound as its own
            // parameter rather than pasted into the SQL; for example "'a', 'b''c'" gives a and
            // b'c.
            ArrayList ids = splitIdList(form.getWfinstid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" wfinstid IN ("); 
            // With no ids the clause becomes IN (NULL), which no wfinstid equals, so nothing is
            // deleted and no parameter is bound.
            if(ids.isEmpty()){
                condition.append("NULL");
            }else{
                // Adds one placeholder per id, separated by commas: three ids give " WHERE
                // wfinstid IN (?,?,?)" appended to DELETE_WFINSTLOGHIS.
                for(int i=0;i<ids.size();i++){
                    if(i>0)
                        condition.append(",");
                    condition.append("?");
                }
            }
            condition.append(")");
      
            log.info("WfInstLogHisDAO.remove().PrepareSQL = "+DELETE_WFINSTLOGHIS+condition.toString());
            stmt = conn.prepareStatement(DELETE_WFINSTLOGHIS+condition.toString());
            // Binds the ids in list order to positions 1..n; the placeholder count above came from
            // the same list, so the two always match.
            for(int i=0;i<ids.size();i++){
                stmt.setString(i+1, (String)ids.get(i));
            }
            stmt.executeUpdate();
        }catch (SQLException se){
            // The message shows DELETE_WFINSTLOGHIS without the generated WHERE clause; the full
            // statement appears only in the log line written before prepareStatement.
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.remove()时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+DELETE_WFINSTLOGHIS+"]\n"+
                         "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    
    }
    
    /**
     * Turns a comma-separated id string into a list of bare ids. Each piece is trimmed, loses one
     * pair of surrounding single quotes with doubled quotes inside turned back into one, and is
     * dropped if empty. Null gives an empty list. Example: " 'x',,y , " gives x and y.
     */
    private static ArrayList splitIdList(String ids)
    {
        ArrayList values = new ArrayList();
        if(ids == null)
            return values;
        String[] parts = ids.split(",");
        for(int i=0;i<parts.length;i++){
            String v = parts[i].trim();
            // The length>1 test stops a lone ' from counting as both opening and closing quote, so
            // that piece is kept as the id '.
            if(v.length()>1 && v.startsWith("'") && v.endsWith("'"))
                v = v.substring(1, v.length()-1).replace("''", "'");
            if(v.length()>0)
                values.add(v);
        }
        return values;
    }
    
    /**
     * Delegates to runQuerySql, so this query is also passed through getQuerySQL with the held
     * form.
     */
    public ArrayList getAllWfInstLogHis() throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	return runQuerySql(SELECT_ALL_WFINSTLOGHIS);
    }
    
    /**
     * @param id, 
     * @return      ArrayList 
     * @exception   WfInstLogHisDAOException
     */  
    public ArrayList getWfInstLogHisById(String id) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	// Binds id as the only parameter of SELECT_WFINSTLOGHIS_BYID and returns every matching
    	// row as a list, which is empty rather than null when nothing matches.
    	getConnection();
    	ArrayList al = new ArrayList();
        try
        {
            // This local form shadows the form field, so the rows read here never overwrite the
            // values used by create, store or remove.
            WfInstLogHisForm form = null;
            log.info("WfInstLogHisDAO.getWfInstLogHisById().PrepareSQL = "+SELECT_WFINSTLOGHIS_BYID);
            stmt = conn.prepareStatement(SELECT_WFINSTLOGHIS_BYID);
            stmt.setString(1, id);
            result  = stmt.executeQuery();
            while(result.next()){
                form = new WfInstLogHisForm();
                form.setBegintime(result.getString("begintime"));
                form.setEndtime(result.getString("endtime"));
                form.setExpendcnt(result.getString("expendcnt"));
                form.setInitoperid(result.getString("initoperid"));
                form.setWfid(result.getString("wfid"));
                form.setWfinstcontext(result.getString("wfinstcontext"));
                form.setWfinstid(result.getString("wfinstid"));
                // consume, username, wfcode and wfname are not written by create or store, yet
                // SELECT_WFINSTLOGHIS_BYID must return columns with these names, or getString
                // throws and the call fails. The username column fills realName.
                form.setConsume(result.getString("consume"));
                form.setRealName(result.getString("username"));
                form.setWfcode(result.getString("wfcode"));
                form.setWfname(result.getString("wfname"));
                al.add(form);
            }
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.getWfInstLogHisByID(String id)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+SELECT_WFINSTLOGHIS_BYID+"]\n"+
                         "[异常分析] 当前SQL参数为:["+id+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * Appends condition directly to SELECT_ALL_WFINSTLOGHIS, so the caller passes text that
     * continues that statement, such as a WHERE clause with its values already in place.
     */
    public ArrayList getWfInstLogHisByCond(String condition) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	return runQuerySql(SELECT_ALL_WFINSTLOGHIS+condition);
    }
    
    /**
     * 
     * @param sql
     * @return
     */
    public ArrayList runQuerySql(String sql) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
    	ArrayList al = new ArrayList();
        String querySQL = getQuerySQL(sql,form);
        try
        {
            WfInstLogHisForm tempForm = null;
            log.info("WfInstLogHisDAO.runQuerySql().PrepareSQL = "+querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while(result.next()){
                tempForm = new WfInstLogHisForm();
                tempForm.setBegintime(result.getString("begintime"));
                tempForm.setEndtime(result.getString("endtime"));
                tempForm.setExpendcnt(result.getString("expendcnt"));
                tempForm.setInitoperid(result.getString("initoperid"));
                tempForm.setWfid(result.getString("wfid"));
                tempForm.setWfinstcontext(result.getString("wfinstcontext"));
                tempForm.setWfinstid(result.getString("wfinstid"));
                tempForm.setConsume(result.getString("consume"));
                tempForm.setRealName(result.getString("username"));
                tempForm.setWfcode(result.getString("wfcode"));
                tempForm.setWfname(result.getString("wfname"));
                al.add(tempForm);
            }
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.runQuerySql(String sql)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+querySQL+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 
     * @param sql
     */
    public void runUpdateSql(String sql) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
        try
        {
            log.info("WfInstLogHisDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.runUpdateSql(String sql)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 
     * @param condition
     * @return
     */
    public String getCountByCond(String condition) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
        String count = "";
        try
        {
            log.info("WfInstLogHisDAO.getCountByCond().PrepareSQL = "+COUNT_ALL_WFINSTLOGHIS+condition);
            stmt = conn.prepareStatement(COUNT_ALL_WFINSTLOGHIS+condition);
            result = stmt.executeQuery();
            // The first column is looked up by the name the metadata reports, so the count
            // expression needs no fixed alias.
            rsmd = stmt.getMetaData();
            while(result.next()){
                count = result.getString(rsmd.getColumnName(1));
            }
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.getCountByCond(String condition)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+COUNT_ALL_WFINSTLOGHIS+condition+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return count;
    }
    
    /**
     * <p>
     * 
     * Methodname   : getCount 
     * Description  : 返回按照某一条件查询到的记录数
     */        
    public String getCount() throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
        String count     = "0";
        // The SQL comes from the inherited getCountSQL. When that is null or empty, no statement
        // is prepared and "0" is returned.
        String countSQL  = getCountSQL();
        if(countSQL != null && !countSQL.equals("")){
            try
            {
                log.info("WfInstLogHisDAO.getCount().PrepareSQL = "+countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next()){
                    count = result.getString(rsmd.getColumnName(1));
                }
            }catch (SQLException se){
                throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.getCount()时发生异常:\n"+
                             "[异常分析] 当前SQL语句为:["+countSQL+"]\n"+
                             "[异常分析] 异常信息为:"+se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
        } else {
            // Closes the connection opened at the top of the method even though no statement was
            // prepared.
            closeConnection();
        }
        return count;
    }

    /**
     * 执行SQL,并将所有行所有列的值依次放入一个列表返回
     * @param sql
     * @return
     * @throws WfInstLogHisDAOException
     */
    public ArrayList simplexResult(String sql) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
    	ArrayList al = new ArrayList();
        try
        {
            log.info("WfInstLogHisDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next()){
                // Flattens row by row: two rows (a,b) and (c,d) give [a, b, c, d], so a caller
                // must know the column count to split rows back apart.
                for(int i=0;i<rsmd.getColumnCount();i++){
                    al.add(result.getString(i+1));
                }
            }
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.simplexResult(String sql)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 执行SQL,并将查询多行多列的值返回
     * @param sql
     * @return
     * @throws WfInstLogHisDAOException
     */
    public ArrayList multiResult(String sql) throws WfInstLogHisDAOException, ConnectionDAOException
    {
    	getConnection();
    	ArrayList al = new ArrayList();
        int columnCount = 0;
        try
        {
            log.info("WfInstLogHisDAO.multiResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // The column count is read once before the loop; each row then becomes its own
            // String[] of that length, so two rows of three columns give a list of two arrays of
            // length three.
            columnCount = rsmd.getColumnCount();
            while(result.next()){
                String bean[] = new String[columnCount];
                for(int i=0;i<columnCount;i++)
                {
                    // JDBC columns are numbered from 1, so array slot i takes column i+1.
                    bean[i] = result.getString(i+1);
                }
                al.add(bean);
            }
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.multiResult(String sql)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 根据传入的数据调用存储过程
     * @param procedureName 存储过程名字
     * inParams[] 传入参数,
     * outParamsLength 传出参数个数,均为VARCHAR类型
     * @return String[],传回值以字符串数组形式返回
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfInstLogHisDAOException, ConnectionDAOException
    {
        // Sized up front, so a negative outParamsLength throws NegativeArraySizeException before
        // any connection is opened.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);

        // Writes one ? per parameter, inputs first, then outputs: 2 inputs and 1 output give "call
        // name(?,?,?)". With no parameters at all the loop does not run, and the text stays "call
        // name" without parentheses.
        for(int i=0;i<(inParams.length+outParamsLength);i++)
        {
            if(i==0)
                prepareName.append("(");
            prepareName.append("?");
            if(i==(inParams.length+outParamsLength)-1)
                prepareName.append(")");
            else
                prepareName.append(",");
        }
        try
        {
        	// getConnection sits inside the try, so the finally block closes the callable
        	// statement and the connection even when opening the connection throws.
        	getConnection();
            log.info("WfInstLogHisDAO.callProcedure().PrepareCall = "+prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i=0;i<inParams.length;i++)
            {
                cStmt.setString(i+1,inParams[i]);
            }
            for(int i=0;i<outParamsLength;i++)
            {
                // Outputs are placed after the inputs: with 2 inputs, output i is registered at
                // position 3+i as VARCHAR.
                cStmt.registerOutParameter(inParams.length+i+1, Types.VARCHAR );
            }
            cStmt.execute();
            for(int i=0;i<outParamsLength;i++)
            {
                // A null output becomes an empty string, so every slot of the returned array holds
                // a string once execute succeeds.
                outParams[i] = (cStmt.getString(inParams.length+i+1))==null?"":cStmt.getString(inParams.length+i+1);
            }
        }catch (SQLException se){
            throw new WfInstLogHisDAOException("[异常分析] 当调用WfInstLogHisDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeCallableStatement();
            closeConnection();
        }

        return outParams;
    }
}
