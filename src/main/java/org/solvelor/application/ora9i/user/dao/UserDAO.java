/*
 * Runs SQL for user records against the one UserForm given at construction. create, store and
 * remove bind that form's values into fixed statements from UserSQLStatement. The query helpers
 * turn rows into new UserForm objects, flat string lists or string arrays. The connection,
 * statement and result objects are inherited fields rather than locals, so every method of an
 * instance shares them. Each SQLException is rethrown as a UserDAOException whose message carries
 * the SQL text and the cause.
 */
package org.solvelor.application.ora9i.user.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;
import org.solvelor.application.ora9i.user.bean.UserForm;

public class UserDAO extends AbstractDAO{

    /**
     * Supplies the values that create, store and remove bind, and is passed to getQuerySQL by
     * runQuerySql; it is set only in the constructor.
     */
    private UserForm form = null;
    
    public UserDAO(UserForm form) throws ConnectionDAOException{
        this.form = form;
    //  初始化数据源
        getInstance();
        // Both setup calls run once per DAO, before any method uses conn or log.
        getLogInstance();
    }

    /**
     * 新增一个UserForm
     */
    public synchronized void create() throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        try{
            log.info("UserDAO.create().PrepareSQL = "+UserSQLStatement.INSERT_USER);
            stmt = conn.prepareStatement(UserSQLStatement.INSERT_USER);
            // Parameter 1 is the default tablespace and parameter 2 the username; this order has
            // to match the placeholders in INSERT_USER, or the values land in the wrong columns.
            stmt.setString(1,form.getDefaultTablespace());
            stmt.setString(2,form.getUsername());
            stmt.executeUpdate();
            }catch(SQLException se){
                // The form's toString is included so that the failing values appear in the
                // message.
                throw new UserDAOException("[异常分析] 当调用UserDAO.insert()时发生异常:\n"
                        +"[异常分析] 当前SQL语句为:["+UserSQLStatement.INSERT_USER+"]\n"
                        +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                        +"[异常分析] 异常信息为:"+se.toString());
            }finally{
                // These close calls run on success and on failure, so the connection is released
                // even when the update throws.
                closeStatement();
                closeConnection();
            }
    }

    /**
     * 更新数据库中的UserForm
     */
    public void store() throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        try{
            log.info("UserDAO.store().PrepareSQL = "+UserSQLStatement.UPDATE_USER);
            stmt = conn.prepareStatement(UserSQLStatement.UPDATE_USER);
            // Same bind order as create, tablespace first and username second, which must match
            // the placeholders in UPDATE_USER.
            stmt.setString(1,form.getDefaultTablespace());
            stmt.setString(2,form.getUsername());
            stmt.executeUpdate();
            }catch(SQLException se){
                throw new UserDAOException("[异常分析] 当调用UserDAO.store()时发生异常:\n"
                        +"[异常分析] 当前SQL语句为:["+UserSQLStatement.UPDATE_USER+"]\n"
                        +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                        +"[异常分析] 异常信息为:"+se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
    }

    /**
     * 在数据库中删除当前的UserForm
     */
    public void remove() throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        try{
            StringBuffer condition = new StringBuffer();
            // The appended WHERE clause holds the statement's only placeholder, which is filled
            // with the form's username below.
            condition.append(" WHERE username = ?");
            log.info("UserDAO.remove().PrepareSQL = "+UserSQLStatement.DELETE_USER+condition.toString());
            stmt = conn.prepareStatement(UserSQLStatement.DELETE_USER+condition.toString());
            stmt.setString(1, form.getUsername());
            stmt.executeUpdate();
            }catch(SQLException se){
                // The reported SQL is DELETE_USER alone, without the appended WHERE clause.
                throw new UserDAOException("[异常分析] 当调用UserDAO.remove()时发生异常:\n"
                        +"[异常分析] 当前SQL语句为:["+UserSQLStatement.DELETE_USER+"]\n"
                        +"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
                        +"[异常分析] 异常信息为:"+se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
    }

    /**
     * 在数据库中查找所有的UserForm
     * @return ArrayList
     */
    public ArrayList getAllUser() throws UserDAOException, ConnectionDAOException {
        // Delegates to runQuerySql, so this text also goes through getQuerySQL with this DAO's
        // form.
        return runQuerySql(UserSQLStatement.SELECT_ALL_USER);
    }
    
    /**
     * 在数据库中查找对应字段的UserForm
     * @param id
     * @return ArrayList
     */
    public ArrayList getUserById(String id) throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("UserDAO.getUserById().PrepareSQL = "+UserSQLStatement.SELECT_USER_BYID);
            stmt = conn.prepareStatement(UserSQLStatement.SELECT_USER_BYID);
        // The id is bound as a parameter, not concatenated into the SQL. When no rows match, the
        // result is an empty list, never null.
        stmt.setString(1, id);
        result = stmt.executeQuery();
        while(result.next()){
            UserForm form = new UserForm();
            // Columns are read by label, so the query must return columns named default_tablespace
            // and username.
            form.setDefaultTablespace(result.getString("default_tablespace"));
            form.setUsername(result.getString("username"));
            al.add(form);
        }
        }catch(SQLException se){
            throw new UserDAOException("[异常分析] 当调用UserDAO.getUserByID(String id)时发生异常:\n"
                    +"[异常分析] 当前SQL语句为:["+UserSQLStatement.SELECT_USER_BYID+"]\n"
                    +"[异常分析] 当前SQL参数为:["+id+"]\n"
                    +"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 在数据库中根据条件查询UserForm
     * @param condition
     * @return ArrayList
     */
    public ArrayList getUserByCond(String condition) throws UserDAOException, ConnectionDAOException{
        // The condition is appended with no separator, so it must begin with its own space, as in
        // " WHERE ...". An empty string leaves SELECT_ALL_USER unchanged.
        return runQuerySql(UserSQLStatement.SELECT_ALL_USER+condition);
    }
    
    /**
     * 在数据库中运行指定的查询sql
     * @param sql
     * @return ArrayList
     */
    public ArrayList runQuerySql(String sql) throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        ArrayList al = new ArrayList();
        // The SQL that runs is whatever getQuerySQL returns for sql and this DAO's form. That
        // text, not sql, is what gets logged and reported.
        String querySQL = getQuerySQL(sql,this.form);
        try{
            log.info("UserDAO.runQuerySql().PrepareSQL = "+querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
        while(result.next()){
            // This local form shadows the field, so filling it leaves the DAO's own form
            // untouched.
            UserForm form = new UserForm();
            form.setDefaultTablespace(result.getString("default_tablespace"));
            form.setUsername(result.getString("username"));
            al.add(form);
        }
        }catch(SQLException se){
            throw new UserDAOException("[异常分析] 当调用UserDAO.runQuerySql(String sql)时发生异常:\n"
                    +"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
                    +"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeResultSet();
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 在数据库中运行指定的更新语句
     * @param sql
     */
    public void runUpdateSql(String sql) throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        try{
            log.info("UserDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            // sql runs exactly as given, with no parameters bound.
            stmt.executeUpdate();
            }catch(SQLException se){
                throw new UserDAOException("[异常分析] 当调用UserDAO.runUpdateSql(String sql)时发生异常:\n"
                        +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                        +"[异常分析] 异常信息为:"+se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
        }
    
    /**
     * 在数据库中根据条件查询UserForm的数量
     * @param condition
     * @return String
     */
    public String getCountByCond(String condition) throws UserDAOException, ConnectionDAOException{
        //  得到一个新的Connection实例
        getConnection();
        // If the query yields no row the result stays "", and if it yields several rows the last
        // row's value wins.
        String count = "";
        try{
            log.info("UserDAO.getCountByCond().PrepareSQL = "+UserSQLStatement.COUNT_ALL_USER+condition);
            stmt = conn.prepareStatement(UserSQLStatement.COUNT_ALL_USER+condition);
        result = stmt.executeQuery();
        // Column 1 is read by the name that the statement's metadata reports, so the count column
        // may carry any alias.
        rsmd = stmt.getMetaData();
        while(result.next()){
            count = result.getString(rsmd.getColumnName(1));
        }
        }catch(SQLException se){
            throw new UserDAOException("[异常分析] 当调用UserDAO.getCountByCond(String condition)时发生异常:\n"
                    +"[异常分析] 当前SQL语句为:["+UserSQLStatement.COUNT_ALL_USER+condition+"]\n"
                    +"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return count;
    }
     
    /**
     * 在数据库中查询UserForm的数量
     * @return String
     */
    public String getCount() throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        // "0" is returned unchanged when getCountSQL gives nothing to run or the query returns no
        // row.
        String count = "0";
        String countSQL = getCountSQL();
        // When the count SQL is null or empty, no query runs. The connection opened above still
        // has to be closed, and the else branch does this.
        if(countSQL!=null && !countSQL.equals("")){
            try{
                log.info("UserDAO.getCount().PrepareSQL = "+countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next()){
                    count = result.getString(rsmd.getColumnName(1));
                }
                }catch(SQLException se){
                    throw new UserDAOException("[异常分析] 当调用UserDAO.getCount()时发生异常:\n"
                            +"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
                            +"[异常分析] 异常信息为:"+se.toString());
                }finally{
                    closeStatement();
                    closeConnection();
                }
        } else {
            closeConnection();
        }
        return count;
    }

    /**
     * 运行指定的查询sql, 所有行的各列值依次放入同一个列表
     * @param sql
     * @return ArrayList
     */
    public ArrayList simplexResult(String sql) throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("UserDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next()){
                // Rows are flattened in row order: 2 rows of 3 columns give a list of 6 strings,
                // the first row's three values first. JDBC column indexes start at 1, hence i+1.
                for(int i = 0 ; i<rsmd.getColumnCount(); i++){
                    al.add(result.getString(i+1));
                }
            }
        }catch(SQLException se){
            throw new UserDAOException("[异常分析] 当调用UserDAO.simplexResult(String sql)时发生异常:\n"
                    +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                    +"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return al;
    }

    /**
     * 运行指定的查询sql, 每一行作为一个String数组放入列表
     * @param sql
     * @return ArrayList
     */
    public ArrayList multiResult(String sql) throws UserDAOException, ConnectionDAOException {
        //  得到一个新的Connection实例
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("UserDAO.multiResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // columnCount is read once, and each row becomes a String array of that length, so 2
            // rows of 3 columns give 2 arrays of 3.
            int columnCount = rsmd.getColumnCount();
            while(result.next()){
                String[] bean = new String[columnCount];
                for(int i=0; i<columnCount; i++){
                    bean[i] = result.getString(i+1);
                }
                al.add(bean);
            }
            }catch(SQLException se){
                throw new UserDAOException("[异常分析] 当调用UserDAO.multiResult(String sql)时发生异常:\n"
                        +"[异常分析] 当前SQL语句为:["+sql+"]\n"
                        +"[异常分析] 异常信息为:"+se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
        return al;
    }

    /**
     * 调用存储过程, 返回输出参数的值(null转为空串)
     * @param procedureName
     * @param inParams
     * @param outParamsLength
     * @return String[]
     */
    public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws UserDAOException, ConnectionDAOException {
        // outParamsLength sizes the result. A negative value throws NegativeArraySizeException
        // here, before any connection is made.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // Adds one placeholder per in and out parameter: for procedureName p, 2 inputs and 1
        // output give "call p(?,?,?)". With no parameters at all the loop never runs and the call
        // has no parentheses.
        for(int i = 0; i<inParams.length + outParamsLength; i++){
            if(i==0){
                prepareName.append("(");
            }
            prepareName.append("?");
            if(i==inParams.length+outParamsLength-1){
                prepareName.append(")");
            }else{
                prepareName.append(",");
            }
        }
        try{
            // getConnection sits inside the try here, so the finally block runs even when
            // getConnection fails.
            getConnection();
            log.info("UserDAO.callProcedure().PrepareCall = "+prepareName.toString());
            cStmt = conn.prepareCall(prepareName.toString());
            for(int i = 0; i<inParams.length; i++){
                cStmt.setString(i+1,inParams[i]);
            }
            
            for(int i = 0; i<outParamsLength; i++){
                // Out parameters take the positions right after the inputs: with 2 inputs, output
                // 1 is position 3, registered as VARCHAR.
                cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
            }
            cStmt.execute();
        
            for(int i=0; i<outParamsLength; i++){
                // A null output becomes "", so the returned array holds no null entries; the value
                // is fetched twice for each position.
                outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
            }
        }catch(SQLException se){
            throw new UserDAOException("[异常分析] 当调用UserDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
                            +"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"
                            +"[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeCallableStatement();
            closeConnection();
        }
        return outParams;
    }
}
