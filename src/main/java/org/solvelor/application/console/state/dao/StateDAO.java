package org.solvelor.application.console.state.dao;

import static org.solvelor.application.console.state.dao.StateSQLStatement.*;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.state.bean.StateForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 状态Bean的DAO.
 */
public class StateDAO extends AbstractDAO 
{
    /**
     * 状态实体Bean对象
     */
    private StateForm form = null;
    
    /**
     * 构造函数,使用状态Bean对象来构造DAO，该对象包含了要插入、更新等操作的元素信息。
     * @param form 状态Bean对象
     * @throws ConnectionDAOException 
     */
    public StateDAO(StateForm form)
    	throws ConnectionDAOException
    {
        this.form = form;
        getInstance();
        getLogInstance();
    }
    
    /**
     * 插入操作
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public synchronized void create() throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("StateDAO.create().PrepareSQL = "+ INSERT_STATE);
            stmt = conn.prepareStatement(INSERT_STATE);
            stmt.setString(1,form.getAppdataid());
            stmt.setString(2,form.getStattypeid());
            stmt.setString(3,form.getStatid());
            stmt.setString(4,form.getStatval());
            stmt.setString(5,form.getStatchgtime());
            stmt.setString(6,form.getStattypename());
            stmt.setString(7,form.getStatkind());
            stmt.executeUpdate();
        }
        catch(SQLException se)
        {            
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.insert()时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + INSERT_STATE  +"]\n" +
                                        "[异常分析]" +
                                        " 当前SQL参数为:[\n" + form.toString()+"]\n"+
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }    
   
    /**
     * 更新操作
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public void store() throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("StateDAO.store().PrepareSQL = "+ UPDATE_STATE);
            stmt = conn.prepareStatement(UPDATE_STATE);
            stmt.setString(1,form.getAppdataid());
            stmt.setString(2,form.getStattypeid());
            stmt.setString(3,form.getStatid());
            stmt.setString(4,form.getStatval());
            stmt.setString(5,form.getStatchgtime());
            stmt.setString(6,form.getStattypename());
            stmt.setString(7,form.getStatkind());
            stmt.setString(8,form.getAppdataid());
            stmt.setString(9,form.getStattypeid());
            stmt.setString(10,form.getStatid());
            stmt.executeUpdate();
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.store()时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + UPDATE_STATE  +"]\n" +
                                        "[异常分析]" +
                                        " 当前SQL参数为:[\n" + form.toString()+"]\n"+
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }
       
    /**
     * 删除操作
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public void remove() throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            String[] appdataids = splitInValues(form.getAppdataid());
            String[] stattypeids = splitInValues(form.getStattypeid());
            String[] statids = splitInValues(form.getStatid());
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            // each appdataid goes with the stattypeid and statid at the same place, and a single id with every other
            int rows = Math.max(appdataids.length, Math.max(stattypeids.length, statids.length));
            for(int i=0;i<rows;i++)
            {
                condition.append(i == 0 ? " (" : " OR (").append("appdataid = ? AND stattypeid = ? AND statid = ?)");
            }
            log.info("StateDAO.remove().PrepareSQL = "+ DELETE_STATE +condition.toString());
            stmt = conn.prepareStatement(DELETE_STATE +condition.toString());
            int index = 1;
            for(int i=0;i<rows;i++)
            {
                stmt.setString(index++,appdataids[appdataids.length == 1 ? 0 : i]);
                stmt.setString(index++,stattypeids[stattypeids.length == 1 ? 0 : i]);
                stmt.setString(index++,statids[statids.length == 1 ? 0 : i]);
            }
            stmt.executeUpdate();
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.remove()时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + DELETE_STATE  +"]\n" +
                                        "[异常分析]" +
                                        " 当前SQL参数为:[\n" + form.toString()+"]\n"+
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }    
    }

    /**
     * 将逗号分隔的值列表拆分为各个值，去掉值两侧的单引号
     * @param value 逗号分隔的值列表
     * @return 值数组
     */
    private static String[] splitInValues(String value)
    {
        if(value == null)
        {
            return new String[] { null };
        }
        String[] values = value.split(",");
        for(int i=0;i<values.length;i++)
        {
            String v = values[i].trim();
            if(v.length() >= 2 && v.startsWith("'") && v.endsWith("'"))
            {
                v = v.substring(1, v.length() - 1).replace("''", "'");
            }
            values[i] = v;
        }
        return values;
    }

    /**
     * 查询表中所有记录
     * @return 所有应用程序实例统计信息Bean列表
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public ArrayList getAllState() throws StateDAOException,ConnectionDAOException
    {
        return runQuerySql(SELECT_ALL_STATE);
    }
    
    /**
     * 根据关键字连接条件查询，一般是主键
     * @param id 关键字连接条件
     * @return 应用程序实例统计信息Bean列表
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public ArrayList getStateById(String id) throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("StateDAO.getStateById().PrepareSQL = "+ SELECT_STATE_BYID);
            stmt = conn.prepareStatement(SELECT_STATE_BYID);
            stmt.setString(1,id);
            stmt.setString(2,this.form.getStattypeid());
            stmt.setString(3,this.form.getStatid());
            result = stmt.executeQuery();
            while(result.next())
            {
                StateForm form = new StateForm();
                form.setAppdataid(result.getString("appdataid"));
                form.setStattypeid(result.getString("stattypeid"));
                form.setStatid(result.getString("statid"));
                form.setStatval(result.getString("statval"));
                form.setStatchgtime(result.getString("statchgtime"));
                form.setStattypename(result.getString("stattypename"));
                form.setStatkind(result.getString("statkind"));                
                al.add(form);
            }
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.getStateByID(String id)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + SELECT_STATE_BYID  +"]\n" +
                                        "[异常分析]" +
                                        " 当前SQL参数为:[" + id +"]\n"+
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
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
     * 根据查询条件查询，该查询条件为sql语句中’where‘后所有字段，例如：where userno=’user01‘或user_grade in (''0',''1");
     * @param condition 查询条件
     * @return 应用程序实例统计信息Bean列表
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public ArrayList getStateByCond(String condition) throws StateDAOException,ConnectionDAOException
    {
        return runQuerySql(SELECT_ALL_STATE + condition);
    }
    
    /**
     * 根据sql,查询多条记录，sql基本结构：select 字段名1，字段名2，....字段名N from table
     * @param sql 自定义查询sql语句
     * @return 应用程序实例统计信息Bean列表
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public ArrayList runQuerySql(String sql) throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        String querySQL = getQuerySQL(sql,form);
        try
        {
            log.info("StateDAO.runQuerySql().PrepareSQL = "+ querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while(result.next())
            {
                StateForm form = new StateForm();
                form.setAppdataid(result.getString("appdataid"));
                form.setStattypeid(result.getString("stattypeid"));
                form.setStatid(result.getString("statid"));
                form.setStatval(result.getString("statval"));
                form.setStatchgtime(result.getString("statchgtime"));
                form.setStattypename(result.getString("stattypename"));
                form.setStatkind(result.getString("statkind"));                
                al.add(form);
            }
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.runQuerySql(String sql)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + querySQL  +"]\n" +
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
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
     * 更新操作
     * @param sql SQL语句
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public void runUpdateSql(String sql) throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("StateDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.runUpdateSql(String sql)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + sql  +"]\n" +
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }
    
    /**
     * 根据查询条件查询表中记录数
     * @param condition 查询条件，该查询条件为sql语句中’where‘后所有字段，例如：where userno=’user01‘或user_grade in (''0',''1");
     * @return 符合查询条件的字符串型长度
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public String getCountByCond(String condition)throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        String count = "";
        try
        {
            log.info("StateDAO.getCountByCond().PrepareSQL = "+ COUNT_ALL_STATE + condition);
            stmt = conn.prepareStatement(COUNT_ALL_STATE + condition );
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next())
            {
                count = result.getString(rsmd.getColumnName(1));
            }
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.getCountByCond(String condition)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + COUNT_ALL_STATE  + condition+"]\n" +
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
        return count;
    }
    
    /**
     * 获取表中总记录数,可以根据查询关键字和查询条件自动组装sql语句。
     * @return 总记录数
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public String getCount() throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        String count = "0";
        String countSQL = getCountSQL();
        if (countSQL != null && !countSQL.equals(""))
        {
            try
            {
                log.info("StateDAO.getCount().PrepareSQL = "+ countSQL );
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next())
                {
                    count = result.getString(rsmd.getColumnName(1));
                }
            }
            catch(SQLException se)
            {
                throw new StateDAOException("[异常分析]" +
                                            " 当调用StateDAO.getCount()时发生异常:\n"+
                                            "[异常分析]" +
                                            " 当前SQL语句为:[" + countSQL  +"]\n" +
                                            "[异常分析]" +
                                            " 异常信息为:"+se.toString());
            }
            finally
            {
                closeStatement();
                closeConnection();
            } 
        }
        else
        {
            closeConnection();
        }
        return count;
    }
    
    /**
     * 执行简单查询，返回查询结果各行各列内容依次组成的列表。
     * @param sql 自定义查询sql语句
     * @return 按行、列顺序排放的查询结果内容列表
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public ArrayList simplexResult(String sql) throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("StateDAO.simplexResult().PrepareSQL = "+ sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next())
            {
                for(int i=0;i<rsmd.getColumnCount();i++)
                {
                    al.add(result.getString(i+1));
                }
            }
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.simplexResult(String sql)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + sql  +"]\n" +
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }          
        return al;
    }
    
    /**
     * 执行通用查询
     * @param sql 自定义查询sql语句
     * @return 返回按照查询结果列顺序排放的列的列表。
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public ArrayList multiResult(String sql) throws StateDAOException,ConnectionDAOException
    {
        getConnection();
        ArrayList al = new ArrayList();
        try
        {
            log.info("StateDAO.multiResult().PrepareSQL = "+ sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while(result.next())
            {
                String[] bean = new String[columnCount];
                for(int i=0;i<columnCount;i++)
                {
                    bean[i] = result.getString(i+1);
                }
                al.add(bean);
            }
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.multiResult(String sql)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + sql  +"]\n" +
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }          
        return al;
    }
    
    /**
     * 调用存储过程
     * @param procedureName 存储过程名称
     * @param inParams 调用存储过程的输入参数字符串列表。
     * @param outParamsLength 调用存储过程的输出参数长度。如果没有参数，可以设置为0，返回的字段都为字符串类型。
     * @return 返回的输出参数字符串列表。
     * @throws StateDAOException 执行数据库操作时发生异常
     * @throws ConnectionDAOException 与数据库连接时发生异常
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws StateDAOException,ConnectionDAOException
    {    
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        for(int i=0;i<(inParams.length+outParamsLength);i++)
        {
            if(i == 0)
            {
                prepareName.append("(");
            }
            prepareName.append("?");
            if(i == (inParams.length + outParamsLength -1))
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
            getConnection();
            log.info("StateDAO.callProcedure().PrepareCall = "+ prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());      
            for(int i=0;i<inParams.length;i++){
            	cStmt.setString(i+1,inParams[i]);
            }
            for(int i=0;i<outParamsLength;i++){
            	cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
            }
            cStmt.execute();
            for(int i=0;i<outParamsLength;i++){
            	outParams[i] = (cStmt.getString(inParams.length+i+1)==null ? "":cStmt.getString(inParams.length+i+1));
            }
        }
        catch(SQLException se)
        {
            throw new StateDAOException("[异常分析]" +
                                        " 当调用StateDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
                                        "[异常分析]" +
                                        " 当前SQL语句为:[" + prepareName.toString()  +"]\n" +
                                        "[异常分析]" +
                                        " 异常信息为:"+se.toString());
        }
        finally
        {
            closeCallableStatement();
            closeConnection();
        }         
        return outParams;
    }
}
