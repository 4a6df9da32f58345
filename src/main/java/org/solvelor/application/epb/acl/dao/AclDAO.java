/*
 * Reads and writes ACL rows over JDBC with the statements in AclSQLStatement, taking parameters
 * for create, store, remove and getAclById from the AclForm given to the constructor. Each data
 * method opens a connection, works through the inherited conn, stmt, result, rsmd and cStmt fields
 * and closes what it used in a finally block, so every call on one instance shares those fields. A
 * SQLException is rethrown as AclDAOException carrying the SQL text. Row queries map each row to a
 * new AclForm, and count methods return the first column as a String.
 */
package org.solvelor.application.epb.acl.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>标题: 权限策略数据类</p>
 * <p>描述: 封装了对APP_APPDATA_ACL表的操作</p>
 */

public class AclDAO extends AbstractDAO
{
    /**
     * Held by reference and read through its getters at each call, so edits made to the form after
     * construction show up in later statements.
     */
    private AclForm form = null;

    /**
    * 构造方法
    * @param form
    * @throws ConnectionDAOException
    */
    public AclDAO(AclForm form) throws ConnectionDAOException
    {
        this.form=form;
        // Both inherited set-up calls run once here, before any data method; every method later
        // writes to log.
        getInstance();
        getLogInstance();
    }

    /**************************************************数据操作方法************************************************/

    /**
     * 执行数据插入方法.
     * 可能抛出的异常类AclDAOException:<br>
     * 当插入APP_APPDATA_ACL时发生异常
     */
    public synchronized void create() throws AclDAOException,ConnectionDAOException
    {
        // The connection is opened before the try, so if getConnection throws, no cleanup in
        // finally runs and the ConnectionDAOException goes straight to the caller.
        getConnection();
        try
        {
            log.info("AclDAO.create().PrepareSQL = " + AclSQLStatement.INSERT_ACL );
            stmt = conn.prepareStatement(AclSQLStatement.INSERT_ACL);
            // These four bindings must match the placeholder order in INSERT_ACL: acldataid,
            // acltypenm, appdataid, pristr.
            stmt.setString(1, form.getAcldataid());
            stmt.setString(2, form.getAcltypenm());
            stmt.setString(3, form.getAppdataid());
            stmt.setString(4, form.getPristr());
            stmt.executeUpdate();
        }
        catch (SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.insert()时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+AclSQLStatement.INSERT_ACL+"]\n"+
                        "[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 执行数据更新方法.
     * 可能抛出的异常类AclDAOException:<br>
     * 当更新APP_APPDATA_ACL时发生异常
     */
    public void store() throws AclDAOException,ConnectionDAOException
     {
         getConnection();
         try
         {
             log.info("AclDAO.store().PrepareSQL = " + AclSQLStatement.UPDATE_ACL);
             stmt = conn.prepareStatement(AclSQLStatement.UPDATE_ACL);
             // UPDATE_ACL receives seven values: the four form fields in the same order as create,
             // then acldataid, acltypenm and appdataid again at positions 5 to 7; the statement
             // and this list have to change together.
             stmt.setString(1, form.getAcldataid());
             stmt.setString(2, form.getAcltypenm());
             stmt.setString(3, form.getAppdataid());
             stmt.setString(4, form.getPristr());
             stmt.setString(5, form.getAcldataid());
             stmt.setString(6, form.getAcltypenm());
             stmt.setString(7, form.getAppdataid());
             stmt.executeUpdate();
         }
         catch (SQLException se)
         {
             throw new AclDAOException("[异常分析] 当调用AclDAO.store()时发生异常:\n"+
                         "[异常分析] 当前SQL语句为:["+AclSQLStatement.UPDATE_ACL+"]\n"+
                         "[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+
                         "[异常分析] 异常信息为:"+se.toString());
         }
         finally
         {
             closeStatement();
             closeConnection();
         }
    }

    /**
     * 执行数据删除方法.<br>
     * 可能抛出的异常类AclDAOException:<br>
     * 当删除APP_APPDATA_ACL数据时发生异常
     */
    public void remove() throws AclDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            // Each of the three fields may hold a comma-separated list; a null field becomes a
            // one-element list holding null, so every list has at least one entry and the WHERE
            // clause gets at least one group.
            ArrayList acldataids = splitValues(form.getAcldataid());
            ArrayList acltypenms = splitValues(form.getAcltypenm());
            ArrayList appdataids = splitValues(form.getAppdataid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each acldataid goes with the acltypenm and appdataid at the same place, and a single value with every other
            int pairs = Math.max(acldataids.size(), Math.max(acltypenms.size(), appdataids.size()));
            // Example: acldataid "'a','b'", acltypenm "T" and appdataid "X" give lists [a,b], [T],
            // [X] and pairs = 2, so the condition becomes " WHERE (acldataid = ? AND acltypenm = ?
            // AND appdataid = ?) OR (...)" with values a,T,X,b,T,X bound in turn.
            for (int i = 0; i < pairs; i++)
                condition.append(i == 0 ? " (" : " OR (").append("acldataid = ? AND acltypenm = ? AND appdataid = ?)");
        log.info("AclDAO.remove().PrepareSQL = " + AclSQLStatement.DELETE_ACL + condition.toString());
        stmt = conn.prepareStatement(AclSQLStatement.DELETE_ACL + condition.toString());
        int index = 1;
        for (int i = 0; i < pairs; i++)
        {
            // A list of length 1 is reused for every group; a list whose length is neither 1 nor
            // pairs goes out of range here with an IndexOutOfBoundsException, which is not a
            // SQLException and so is not wrapped.
            stmt.setString(index++, (String) acldataids.get(acldataids.size() == 1 ? 0 : i));
            stmt.setString(index++, (String) acltypenms.get(acltypenms.size() == 1 ? 0 : i));
            stmt.setString(index++, (String) appdataids.get(appdataids.size() == 1 ? 0 : i));
        }
        stmt.executeUpdate();
        }
        catch(SQLException se)
        {
            // The message quotes DELETE_ACL without the generated WHERE clause; the full statement
            // appears in the log line above.
            throw new AclDAOException("[异常分析] 当调用AclDAO.remove()时发生异常:\n"+
                                               "[异常分析] 当前SQL语句为:["+AclSQLStatement.DELETE_ACL+"]\n"+
                                               "[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+
                                               "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }


    /**
     * 将逗号分隔的值列表(值可用单引号括起)拆分为各个值.
     */
    private static ArrayList splitValues(String list)
    {
        // Splitting rules: outside quotes a comma ends a value and whitespace is dropped, so "a b"
        // gives "ab"; inside single quotes every character is kept and a doubled quote stands for
        // one quote.
        ArrayList values = new ArrayList();
        if (list == null)
        {
            values.add(null);
            return values;
        }
        StringBuffer current = new StringBuffer();
        boolean quoted = false;
        // Example: " 'x,y', 'it''s' ,z" yields ["x,y", "it's", "z"]; "" yields [""], "a," yields
        // ["a", ""], and an unclosed quote keeps the rest of the string in the last value.
        for (int i = 0; i < list.length(); i++)
        {
            char c = list.charAt(i);
            if (quoted)
            {
                if (c == '\'')
                {
                    if (i + 1 < list.length() && list.charAt(i + 1) == '\'')
                    {
                        current.append('\'');
                        i++;
                    }
                    else
                        quoted = false;
                }
                else
                    current.append(c);
            }
            else if (c == '\'')
                quoted = true;
            else if (c == ',')
            {
                values.add(current.toString());
                current = new StringBuffer();
            }
            else if (!Character.isWhitespace(c))
                current.append(c);
        }
        // The text after the last unquoted comma is added here, so the list holds one more entry
        // than there are unquoted commas.
        values.add(current.toString());
        return values;
    }

    /**
     * 提供检索所有APP_APPDATA_ACL信息的方法,返回一个装有AclForm的ArrayList.
     * 可能抛出的异常类AclDAOException:<br>
     * 当检索APP_APPDATA_ACL所有的数据时发生异常
     */
    public ArrayList getAllAcl() throws AclDAOException,ConnectionDAOException
    {
        // Delegates to runQuerySql, which also passes the statement through getQuerySQL with this
        // DAO's form.
        return runQuerySql(AclSQLStatement.SELECT_ALL_ACL);
    }


    /**
     * 根据指定的<id>变量来检索一个指定的APP_APPDATA_ACL信息.<br>
     * 可能抛出的异常类AclDAOException:<br>
     * 当按ID检索APP_APPDATA_ACL信息时发生异常
     */
    public ArrayList getAclById(String id) throws AclDAOException,ConnectionDAOException
    {
        // Only the id comes from the argument; acltypenm and appdataid are read from the DAO's
        // form, so the same id can return different rows for different forms.
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("AclDAO.getAclById().PrepareSQL = " + AclSQLStatement.SELECT_ACL_BYID);
            stmt = conn.prepareStatement(AclSQLStatement.SELECT_ACL_BYID);
            stmt.setString(1, id);
            stmt.setString(2, this.form.getAcltypenm());
            stmt.setString(3, this.form.getAppdataid());
            result = stmt.executeQuery();
            while (result.next())
            {
                // This local form shadows the field, whose values were already bound above; each
                // row gets a fresh AclForm.
                AclForm form = new AclForm();
                form.setAcldataid(result.getString("acldataid"));
                form.setAcltypenm(result.getString("acltypenm"));
                form.setAppdataid(result.getString("appdataid"));
                form.setPristr(result.getString("pristr"));
                al.add(form);
            }
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.getAclByID(String id)时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+AclSQLStatement.SELECT_ACL_BYID+"]\n"+
                        "[异常分析] 当前SQL参数为:["+id+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 根据指定的<condition>变量来检索一条或多条的APP_APPDATA_ACL信息,返回一个装有AclForm实例的ArrayList.
     * 可能抛出的异常类AclDAOException:<br>
     * 当按<condition>检索APP_APPDATA_ACL信息时发生异常
     */
    public ArrayList getAclByCond(String condition)  throws AclDAOException,ConnectionDAOException
    {
         // The condition is appended to SELECT_ALL_ACL as raw text, so it must bring its own
         // leading space and keyword such as WHERE.
         return runQuerySql(AclSQLStatement.SELECT_ALL_ACL + condition);
    }

    /**
     * 提供给子类方法,来处理数据库检索方面的特殊方法.
     * 可能抛出的异常类AclDAOException:<br>
     * 当检索APP_APPDATA_ACL数据库时发生异常
     */
    public ArrayList runQuerySql(String sql) throws AclDAOException,ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        // The inherited getQuerySQL derives the statement actually run from sql and the form; that
        // derived text is what gets logged, executed and quoted on failure.
        String querySQL = getQuerySQL(sql,form);
        try
        {
            log.info("AclDAO.runQuerySql().PrepareSQL = " + querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while (result.next())
            {
                AclForm form = new AclForm();
                form.setAcldataid(result.getString("acldataid"));
                form.setAcltypenm(result.getString("acltypenm"));
                form.setAppdataid(result.getString("appdataid"));
                form.setPristr(result.getString("pristr"));
                al.add(form);
            }
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.runQuerySql(String sql)时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+querySQL+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 提供给子类方法,来处理数据库更新方面的特殊方法.
     * 可能抛出的异常类AclDAOException:<br>
     * 当更新APP_APPDATA_ACL数据库时发生异常
     */
    public void runUpdateSql(String sql) throws AclDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("AclDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // Runs the text as given with no bound parameters; the update count is discarded.
            stmt.executeUpdate();
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.runUpdateSql(String sql)时发生异常:\n"+
            			"[异常分析] 当前SQL语句为:["+sql+"]\n"+
            			"[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * 根据指定的条件<condition>来查询APP_APPDATA_ACL的记数.
     * 可能抛出的异常类AclDAOException:<br>
     * 当检索APP_APPDATA_ACL数据库时发生异常
     */
    public String getCountByCond(String condition) throws AclDAOException,ConnectionDAOException
    {
        getConnection();
        String count="";
        try
        {
            log.info("AclDAO.getCountByCond().PrepareSQL = " + AclSQLStatement.COUNT_ALL_ACL+condition);
            stmt = conn.prepareStatement(AclSQLStatement.COUNT_ALL_ACL+condition);
            result = stmt.executeQuery();
            // The first column's name is taken from the statement metadata and the value fetched
            // by that name; with several rows the last one wins, and with none the result stays
            // "".
            rsmd = stmt.getMetaData();
            while (result.next())
                count = result.getString(rsmd.getColumnName(1));
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.getCountByCond(String condition)时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+AclSQLStatement.COUNT_ALL_ACL+condition+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
        return count;
    }

    /**
     * 查询APP_APPDATA_ACL表的记录总数.
     * 可能抛出的异常类AclDAOException:<br>
     * 当检索APP_APPDATA_ACL数据库时发生异常
     */
    public String getCount()  throws AclDAOException,ConnectionDAOException
    {
        getConnection();
        // Starts at "0" and keeps it when getCountSQL gives null or "" or when the query returns
        // no row.
        String count="0";
        String countSQL = getCountSQL();
        if(countSQL!=null&&!countSQL.equals(""))
        {
            try
            {
                log.info("AclDAO.getCount().PrepareSQL = " + countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while (result.next())
                    count = result.getString(rsmd.getColumnName(1));
            }
            catch(SQLException se)
            {
                throw new AclDAOException("[异常分析] 当调用AclDAO.getCount()时发生异常:\n"+
                            "[异常分析] 当前SQL语句为:["+countSQL+"]\n"+
                            "[异常分析] 异常信息为:"+se.toString());
            }
            finally
            {
                closeStatement();
                closeConnection();
            }
        }
        else
            closeConnection();
        return count;
    }


    /**
     * 执行传入的简单sql语句的方法,所有列的值依次放入一个ArrayList.
     * 可能抛出的异常类AclDAOException:<br>
     * 当检索APP_APPDATA_ACL数据库时发生异常
     */
    public ArrayList simplexResult(String sql) throws  AclDAOException,ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("AclDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // All columns of all rows go into one flat list in row order: 2 rows of 3 columns give
            // 6 strings, with nothing marking where a row ends.
            while (result.next())
                for(int i=0;i<rsmd.getColumnCount();i++)
                {
                    String name = result.getString(i+1);
                    al.add(name);
                }
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.simplexResult(String sql)时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
        return al;
    }  

    /**
     * 执行传入的sql语句的方法,每行结果为一个String数组.
     * 可能抛出的异常类AclDAOException:<br>
     * 当检索APP_APPDATA_ACL数据库时发生异常
     */    
    public ArrayList multiResult(String sql) throws  AclDAOException,ConnectionDAOException
    {
     
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("AclDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            
            // The column count is read once; each row gets its own String array of that size, so
            // the list holds one array per row.
            int columnCount=rsmd.getColumnCount();
            while (result.next())
            {
            	
            	String[] bean=new String[columnCount];
            	for(int i=0;i<columnCount;i++)
            	{
            		bean[i]=result.getString(i+1);
            	}
            	al.add(bean);
            }
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.multiResult(String sql)时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
        return al;
    }  

    /**
     * 调用存储过程的方法,返回输出参数的值.
     * 可能抛出的异常类AclDAOException:<br>
     * 当执行APP_APPDATA_ACL Procedure时发生异常
     */    
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
                    throws  AclDAOException,ConnectionDAOException
    {
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);

        // One placeholder per in and out parameter: 2 in and 1 out give "call p(?,?,?)"; with no
        // parameters at all the loop doesn't run and the text is just "call p" with no
        // parentheses.
        for (int i=0;i<inParams.length+outParamsLength;i++)
        {
            if(i==0)
                prepareName.append("(");
            prepareName.append("?");
            if(i==inParams.length+outParamsLength-1)
                prepareName.append(")");
            else
                prepareName.append(",");
        }

        try
        {
            // Here getConnection runs inside the try, so the finally block also runs when opening
            // the connection fails.
            getConnection();
            log.info("AclDAO.callProcedure().PrepareCall = " + prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i=0;i<inParams.length;i++)
                cStmt.setString(i+1,inParams[i]);
            for(int i=0;i<outParamsLength;i++)
                cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
            cStmt.execute();
            for(int i=0;i<outParamsLength;i++)
                outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":
                               cStmt.getString(inParams.length+i+1);
        }
        catch(SQLException se)
        {
            throw new AclDAOException("[异常分析] 当调用AclDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }    
      

}
