/*
 * Maps grid definition records to and from the database over JDBC. The write methods take their
 * values from the GridForm given at construction, and the read methods turn each row into a new
 * GridForm. Further methods run caller-supplied SQL and return strings, and one calls stored
 * procedures. Each method opens a connection, works through the statement, result, metadata and
 * callable-statement fields inherited from AbstractDAO, and closes them in its finally block, so
 * every method on one instance shares those fields. Any SQLException is rethrown as a
 * GridDAOException carrying the SQL text and, where there are any, the bound values.
 */
package org.solvelor.application.epb.grid.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.grid.bean.GridForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Description:表单编码信息表DAO类<br/>
 *  
 * <br/>
 * Design desc: 该类是基于Jdbc设计的业务层与数据层映射类，主要负责描述对数据层的操作，具体包括Grid的
 * 创建、删除、存储与SQL执行的功能。<br/>
 */
public class GridDAO extends AbstractDAO{
    
    /**
     * 表单或表格的表单编码信息表单信息
     */
    private GridForm form = null;
    
    /**
     * 构造器
     * @param aForm GridForm
     * @throws org.solvelor.application.framework.base.dao.ConnectionDAOException
     */
    public GridDAO(GridForm aForm) throws ConnectionDAOException{
        // The form is kept for the whole life of the DAO: create, store and remove bind its
        // values, and runQuerySql passes it to getQuerySQL.
        form = aForm;
        // The two inherited setup calls run here, before any method touches conn or log.
        getInstance();
        getLogInstance();
    }
    
    
    /**
     * 创建表单或表格的表单编码信息表对象
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public synchronized void create() throws GridDAOException,ConnectionDAOException{
        // The connection is opened outside the try, so a ConnectionDAOException from it propagates
        // without the finally block running.
        getConnection();
        try{
            String preparedSql = GridSQLStatement.INSERT_GRID;
            log.info("GridDAO.create().PrepareSQL = "+preparedSql);
            stmt = conn.prepareStatement(preparedSql);
            // The seven values are bound in this fixed order, which must match the placeholder
            // order in INSERT_GRID; the grid id is not bound on insert.
            stmt.setString(1, form.getComm());
            stmt.setString(2, form.getDefaultOrderStr());
            stmt.setString(3, form.getDefaultWhereStr());
            stmt.setString(4, form.getEntityName());
            stmt.setString(5, form.getGridCode());
            stmt.setString(6, form.getGridName());
            stmt.setString(7, form.getDefSlt());
            stmt.executeUpdate();
        }catch(SQLException se){
            // The SQL text and the form's toString output go into the message so the failing
            // values can be seen without a debugger.
            throw new GridDAOException("[异常分析] 当调用GridDAO.insert()时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+GridSQLStatement.INSERT_GRID+"]\n"+
                    "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            // Statement then connection are released whether the insert succeeded or threw.
            closeStatement();
            closeConnection();
        }
    }
    
    
    /**
     * 更新表单或表格的表单编码信息表对象
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public void store() throws GridDAOException,ConnectionDAOException{
        getConnection();
        try{
            String preparedSql = GridSQLStatement.UPDATE_GRID;
            log.info("GridDAO.store().PrepareSQL = "+preparedSql);
            stmt = conn.prepareStatement(preparedSql);
            // The same seven values are bound in the same order as in create, so both statements
            // must list their columns alike.
            stmt.setString(1, form.getComm());
            stmt.setString(2, form.getDefaultOrderStr());
            stmt.setString(3, form.getDefaultWhereStr());
            stmt.setString(4, form.getEntityName());
            stmt.setString(5, form.getGridCode());
            stmt.setString(6, form.getGridName());
            stmt.setString(7, form.getDefSlt());
            // The grid id goes last, at position 8, so it must fill UPDATE_GRID's final
            // placeholder, the one that picks the row.
            stmt.setString(8, form.getGridId());
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.store()时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+GridSQLStatement.UPDATE_GRID+"]\n"+
                    "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    }
    
    
    /**
     * 删除表单或表格的表单编码信息表对象
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public void remove() throws GridDAOException,ConnectionDAOException{
        getConnection();
        try{
            // The grid id may hold several ids separated by commas, so one call can delete many
            // rows.
            String gridIds = form.getGridId();
            // A null id becomes a one-element array holding null, which yields a single
            // placeholder bound to SQL NULL. Because gid IN (NULL) is never true, nothing is
            // deleted.
            String[] idArray = (gridIds == null) ? new String[]{null} : gridIds.split(",");
            StringBuffer condition = new StringBuffer();
            condition.append(" WHERE");
            condition.append(" gid IN (");
            // One placeholder is emitted per id, comma-separated. For "a1, b2" the condition is "
            // WHERE gid IN (?,?)".
            for(int i=0;i<idArray.length;i++){
                if(i>0){
                    condition.append(",");
                }
                condition.append("?");
            }
            condition.append(")");
            // The condition is appended straight after DELETE_GRID, so that constant must end
            // where a WHERE clause can follow.
            String preparedSql = GridSQLStatement.DELETE_GRID+condition.toString();
            log.info("GridDAO.remove().PrepareSQL = "+preparedSql);
            stmt = conn.prepareStatement(preparedSql);
            for(int i=0;i<idArray.length;i++){
                // Ids are trimmed before binding, so " b2" from the split is bound as "b2". An
                // empty piece, as in "a1,,b2", is bound as an empty string.
                stmt.setString(i+1, idArray[i]==null?null:idArray[i].trim());
            }
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.remove()时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+GridSQLStatement.DELETE_GRID+"]\n"+
                    "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
    }   
    
    
    /**
     * 查询并获取符合条件的所有表单或表格的表单编码信息表对象列表
     * @return ArrayList
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getAllGrid() throws GridDAOException,ConnectionDAOException{
        // The query goes through runQuerySql, so it is rewritten by getQuerySQL with this DAO's
        // form before it runs.
        return runQuerySql(GridSQLStatement.SELECT_ALL_GRID);
    }
    
    
    /**
     * 通过表单或表格的编码标识查询并获取符合条件的所有表单或表格的表单编码信息表对象列表
     * @param id String
     * @return ArrayList
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getGridById(String id) throws GridDAOException,ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            String preparedSql = GridSQLStatement.SELECT_GRID_BYID;
            log.info("GridDAO.getGridById().PrepareSQL = "+preparedSql);
            stmt = conn.prepareStatement(preparedSql);
            // The id is a bound parameter, and this query skips getQuerySQL, so the form does not
            // affect it.
            stmt.setString(1,id);
            result = stmt.executeQuery();
            // Each row becomes a fresh GridForm; the column names here must match what
            // SELECT_GRID_BYID returns. No matching row gives an empty list, not null.
            while(result.next()){
                GridForm gridForm = new GridForm();
                gridForm.setComm(result.getString("comm"));
                gridForm.setDefaultOrderStr(result.getString("def_orderstr"));
                gridForm.setDefaultWhereStr(result.getString("def_wherestr"));
                gridForm.setEntityName(result.getString("entitynm"));
                gridForm.setGridCode(result.getString("gcd"));
                gridForm.setGridName(result.getString("gnm"));
                gridForm.setDefSlt(result.getString("def_slt"));
                
                // The gid column fills the grid id, which store and remove later bind as the row
                // key.
                gridForm.setGridId(result.getString("gid"));
                
                al.add(gridForm);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.getGridByID(String id)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+GridSQLStatement.SELECT_GRID_BYID+"]\n"+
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
     * 通过SQL的where子句查询并获取符合条件的所有表单或表格的表单编码信息表对象列表
     * @param condition String 
     * @return ArrayList
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList getGridByCond(String condition) throws GridDAOException,ConnectionDAOException{
        // The condition is concatenated as raw SQL text, not bound, so the caller must pass the
        // whole clause including its leading space, for example " WHERE gcd = 'x'".
        return runQuerySql(GridSQLStatement.SELECT_ALL_GRID+condition);
    }
    
    
    /**
     * 执行带有查询条件的SQL语句
     * @param sql String
     * @return ArrayList
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws GridDAOException,ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        // The SQL and the form pass through the inherited getQuerySQL, and only the text it
        // returns is run, logged and reported on failure.
        String querySQL = getQuerySQL(sql,this.form);
        try{
            log.info("GridDAO.runQuerySql().PrepareSQL = "+querySQL);
            stmt = conn.prepareStatement(querySQL);
            result = stmt.executeQuery();
            while(result.next()){
                GridForm gridForm = new GridForm();        
                // The column-to-setter mapping is the same as in getGridById, so both queries must
                // return the same column names.
                gridForm.setComm(result.getString("comm"));
                gridForm.setDefaultOrderStr(result.getString("def_orderstr"));
                gridForm.setDefaultWhereStr(result.getString("def_wherestr"));
                gridForm.setEntityName(result.getString("entitynm"));
                gridForm.setGridCode(result.getString("gcd"));
                gridForm.setGridName(result.getString("gnm"));
                gridForm.setDefSlt(result.getString("def_slt"));
                gridForm.setGridId(result.getString("gid"));        
                
                al.add(gridForm);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.runQuerySql(String sql)时发生异常:\n"+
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
     * 执行Update,Insert,Delete的SQL语句
     * @param sql String
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws GridDAOException,ConnectionDAOException{
        getConnection();
        try{
            log.info("GridDAO.runUpdateSql().PrepareSQL = "+sql);
            // The SQL runs as given with no bound parameters, so any values must already be in the
            // text.
            stmt = conn.prepareStatement(sql);
            stmt.executeUpdate();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.runUpdateSql(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
            
    }
    
    
    /**
     * 通过SQL的where子句的select count语句查询符合条件的表单或表格的表单编码信息表对象数目
     * @param condition String 
     * @return String
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public String getCountByCond(String condition) throws GridDAOException,ConnectionDAOException{
        getConnection();
        // The count starts as an empty string and stays so if the query returns no row.
        String count = "";
        try{
            log.info("GridDAO.getCountByCond().PrepareSQL = "+GridSQLStatement.COUNT_ALL_GRID+condition);
            stmt = conn.prepareStatement(GridSQLStatement.COUNT_ALL_GRID+condition);
            result = stmt.executeQuery();
            // Metadata is read from the prepared statement and used to fetch the first column by
            // its name, whatever the COUNT alias is.
            rsmd = stmt.getMetaData();
            // Every row overwrites count, so if the condition yields several rows, the last row's
            // first column wins.
            while(result.next()){
                count = result.getString(rsmd.getColumnName(1));
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.getCountByCond(String condition)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+GridSQLStatement.COUNT_ALL_GRID+condition+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return count;
    } 
    
    
    /**
     * 通过Grid执行的SQL语句查询并获取符合条件的记录数
     * @return String
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public String getCount() throws GridDAOException,ConnectionDAOException{
        getConnection();
        // The count defaults to "0", which is returned when no count SQL is available.
        String count = "0";
        // The count SQL comes from the inherited getCountSQL. When it is null or empty no query
        // runs, and the else branch still closes the connection opened above.
        String countSQL = getCountSQL();
        if(countSQL!=null&&!countSQL.equals("")){
            try{
                log.info("GridDAO.getCount().PrepareSQL = "+countSQL);
                stmt = conn.prepareStatement(countSQL);
                result = stmt.executeQuery();
                rsmd = stmt.getMetaData();
                while(result.next()){
                    count = result.getString(rsmd.getColumnName(1));
                }
            }catch(SQLException se){
                throw new GridDAOException("[异常分析] 当调用GridDAO.getCount()时发生异常:\n"+
                        "[异常分析] 当前SQL语句为:["+countSQL+"]\n"+
                        "[异常分析] 异常信息为:"+se.toString());
            }finally{
                closeStatement();
                closeConnection();
            }
        }else{
            closeConnection();
        }
        return count;
    }
    
    
    /**
     * 执行单一查询并以字符串列表形式返回结果的SQL语句
     * @param sql String 
     * @return ArrayList
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws GridDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("GridDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while(result.next()){
                // Every column of every row is appended to one flat list in row order. Two rows of
                // three columns give six strings a1,b1,c1,a2,b2,c2, so the caller must know the
                // column count to regroup them.
                for(int i=0;i<rsmd.getColumnCount();i++){
                    // JDBC columns are numbered from 1, hence i+1.
                    al.add(result.getString(i+1));
                }
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.simplexResult(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return al;
    } 
    
    /**
     * 执行多列查询并以字符串矩阵形式返回结果的SQL语句
     * @param sql String 
     * @return ArrayList
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList multiResult(String sql) throws GridDAOException, ConnectionDAOException{
        getConnection();
        ArrayList al = new ArrayList();
        try{
            log.info("GridDAO.multiResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            // The column count is read once, and each row becomes its own String array of that
            // length. Two rows of three columns give a list of two three-element arrays.
            int columnCount = rsmd.getColumnCount();
            while(result.next()){
                String[] bean = new String[columnCount];
                for(int i=0;i<columnCount;i++){
                    bean[i] = result.getString(i+1);
                }
                al.add(bean);
            }
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.multiResult(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 执行存储过程并以字符串数组形式返回OUT所有参数的SQL语句
     * @param procedureName String 
     * @param inParams String[]
     * @param outParamsLength int
     * @return String[]
     * @throws GridDAOException
     * @throws ConnectionDAOException
     */
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws GridDAOException, ConnectionDAOException{
        // The output array is sized before anything runs; reading inParams.length below needs a
        // non-null inParams.
        String[] outParams = new String[outParamsLength];
        StringBuffer prepareName = new StringBuffer();
        prepareName.append("call ");
        prepareName.append(procedureName);
        // The loop builds one placeholder per input and output parameter, in that order. For
        // procedure "p" with two inputs and one output this gives "call p(?,?,?)". With no
        // parameters at all the loop never runs and the text is just "call p".
        for(int i=0;i<(inParams.length+outParamsLength);i++){
            if(i==0){
            	prepareName.append("(");
            }
            prepareName.append("?");
            if(i==(inParams.length+outParamsLength-1)){
                prepareName.append(")");
            }else{
                prepareName.append(",");
            }
        }
        try{
	        // Here the connection is opened inside the try, so the finally block also runs when
	        // getConnection fails.
	        getConnection();
	        log.info("GridDAO.callProcedure().PrepareCall = "+prepareName.toString());
	        cStmt = conn.prepareCall(prepareName.toString());
	        for(int i=0;i<inParams.length;i++){
	            // Inputs fill positions 1 to inParams.length, all bound as strings.
	            cStmt.setString(i+1, inParams[i]);
	        }
	        for(int i=0;i<outParamsLength;i++){
	            // Outputs take the positions after the inputs and are all registered as VARCHAR.
	            // With two inputs, the single output is at position 3.
	            cStmt.registerOutParameter((i+inParams.length+1), Types.VARCHAR);
	        }
	        cStmt.execute();
	        for(int i=0;i<outParamsLength;i++){
	            // A null output value is stored as an empty string, so every entry of the returned
	            // array is non-null.
	            outParams[i] = (cStmt.getString(i+inParams.length+1)==null?"":cStmt.getString(i+inParams.length+1));
	        }
	        
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            // This method uses the callable-statement field rather than stmt, so that is the one
            // closed.
            closeCallableStatement();       
            closeConnection();
        }
        return outParams;
    }
    
    
    
    /**
     * 测试SQL语句的正确性,同执行runQuerySql方法
     * @param sql String
     * @throws GridDAOException 
     * @throws ConnectionDAOException 
     */
    public void testSql(String sql) throws GridDAOException, ConnectionDAOException{
        getConnection();  
        try{
            log.info("GridDAO.testSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            // The result set is opened only to prove the SQL parses and runs; no row is read.
            // Success returns normally, and any SQLException surfaces as a GridDAOException.
            result = stmt.executeQuery();
        }catch(SQLException se){
            throw new GridDAOException("[异常分析] 当调用GridDAO.runQuerySql(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        }finally{
            // The result set, statement and connection are all released here whatever the outcome.
            closeResultSet();
            closeStatement();
            closeConnection();
        }
    }    

}
