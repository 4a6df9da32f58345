/*
 * Reads and writes rows of the APP_LOG table through JDBC, binding insert, update and delete
 * parameters from the LogAsoForm given to the constructor. Every data method takes a connection
 * with the inherited getConnection, keeps its statement and result in inherited instance fields
 * shared by all methods, and closes the statement and connection in a finally block. Queries turn
 * rows into new LogAsoForm objects, flat string lists or per-row string arrays. Any SQLException
 * is rethrown as LogAsoDAOException, whose message carries the SQL text and the form or
 * parameters.
 */
package org.solvelor.application.epb.logaso.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.logaso.bean.LogAsoForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 类名称：LogAsoDAO DAO类
 */
public class LogAsoDAO extends AbstractDAO {
	
	/**
	 * Source of the values bound by create, store and remove, and the form runQuerySql passes to
	 * getQuerySQL; it is set only by the constructor.
	 */
	private LogAsoForm form = null;
	
	public LogAsoDAO(LogAsoForm form) throws ConnectionDAOException {
		this.form = form;
		// Both inherited set-up calls run once per DAO, before any data method is used; a
		// ConnectionDAOException here means no DAO is built.
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * 功能: 创建数据库LogAso信息
	 * 
	 * @throw LogAsoDAOException:			当有数据插入异常时抛出此异常
	 * @throw ConnectionDAOException:		当无法获取数据库连接时抛出异常
	 */
	public synchronized void create() throws LogAsoDAOException,ConnectionDAOException {
        String querySQL = LogAsoSQLStatement.INSERT_LOGASO;
        
		// The connection is taken before the try, so if getConnection throws, the finally block
		// does not run and nothing is closed.
		this.getConnection();
        try{
	        log.info("LogAsoDAO.create().PrepareSQL = "+LogAsoSQLStatement.INSERT_LOGASO);
	        
	        stmt = conn.prepareStatement(LogAsoSQLStatement.INSERT_LOGASO);
	        // The 13 indexes follow the column list of INSERT_LOGASO in order, action_name at 1
	        // through username at 13; changing the order on either side silently stores values in
	        // the wrong columns.
	        stmt.setString(1, form.getActionName());
	        stmt.setString(2, form.getDataName());
	        stmt.setString(3, form.getDataTypeName());
	        stmt.setString(4, form.getIpaddress());
	        stmt.setString(5, form.getLogCode());
	        stmt.setString(6, form.getLogKindCode());
	        stmt.setString(7, form.getLogLevel());
	        stmt.setString(8, form.getLogTime());
	        stmt.setString(9, form.getLogid());
	        stmt.setString(10, form.getMsg());
	        stmt.setString(11, form.getOperid());
	        stmt.setString(12, form.getSessionid());
	        stmt.setString(13, form.getUsername());
	        
	        stmt.executeUpdate();
	    }catch(SQLException se){
			// form.toString is included so the failure message shows every value that was bound.
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.insert()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + 
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            // Runs whether executeUpdate succeeds or throws, so the connection is released on both
            // paths.
            this.closeStatement();
            this.closeConnection();
        }
	}
	
	/**
	 * 功能: 更新数据库LogAso信息
	 * 
	 * @throw LogAsoDAOException:			当有数据更新异常时抛出异常
	 * @throw ConnectionDAOException:		当无法获取数据库连接时抛出异常
	 */
	public void store() throws LogAsoDAOException,ConnectionDAOException {
        String querySQL = LogAsoSQLStatement.UPDATE_LOGASO;
        
		this.getConnection();
        try{
	        log.info("LogAsoDAO.store().PrepareSQL = "+LogAsoSQLStatement.UPDATE_LOGASO);
	        
			stmt = conn.prepareStatement(LogAsoSQLStatement.UPDATE_LOGASO);
	        // Indexes 1 to 13 set every column in the same order as the insert, logid included,
	        // and index 14 fills WHERE logid = ?. Both take getLogid, so the matching row keeps
	        // its key and only the other columns change.
	        stmt.setString(1, form.getActionName());
	        stmt.setString(2, form.getDataName());
	        stmt.setString(3, form.getDataTypeName());
	        stmt.setString(4, form.getIpaddress());
	        stmt.setString(5, form.getLogCode());
	        stmt.setString(6, form.getLogKindCode());
	        stmt.setString(7, form.getLogLevel());
	        stmt.setString(8, form.getLogTime());
	        stmt.setString(9, form.getLogid());
	        stmt.setString(10, form.getMsg());
	        stmt.setString(11, form.getOperid());
	        stmt.setString(12, form.getSessionid());
	        stmt.setString(13, form.getUsername());
	        stmt.setString(14, form.getLogid());
	        stmt.executeUpdate();
	    }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.store()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + 
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
	}
	
	/**
	 * 功能: 删除数据库LogAso信息
	 * 描述: 删除logid在表单所给ID列表中的信息
	 * 
	 * @throw LogAsoDAOException:			当有数据删除异常时抛出异常
	 * @throw ConnectionDAOException:		当无法获取数据库连接时抛出异常
	 */
	public void remove() throws LogAsoDAOException,ConnectionDAOException {
		// The id list is parsed after the connection is open; the early return below still runs
		// the finally block, so that connection is closed even though no statement is prepared.
		this.getConnection();
        try{
	        ArrayList ids = this.splitLogids(form.getLogid());
	        if(ids.isEmpty()) {
	        	return;
	        }
	        StringBuffer condition = new StringBuffer();
	        
	        // For a logid of "'a', 'b',c" the ids are [a, b, c] and the clause is " WHERE logid IN
	        // (?,?,?)". It is appended to DELETE_LOGASO, so only the listed rows are deleted, and
	        // the ids are bound rather than pasted into the SQL.
	        condition.append(" WHERE");
	        condition.append(" logid IN (");
	        for(int i = 0;i < ids.size();i ++) {
	        	if(i > 0) {
	        		condition.append(",");
	        	}
	        	condition.append("?");
	        }
	        condition.append(")");
	        
	        log.info("LogAsoDAO.remove().PrepareSQL = "+LogAsoSQLStatement.DELETE_LOGASO + condition.toString());
	        
	        stmt = conn.prepareStatement(LogAsoSQLStatement.DELETE_LOGASO + condition.toString());
	        for(int i = 0;i < ids.size();i ++) {
	        	// JDBC parameter indexes start at 1, hence i + 1.
	        	stmt.setString(i + 1, (String)ids.get(i));
	        }
	        stmt.executeUpdate();
	    }catch(SQLException se){
			// The message shows the DELETE text without the IN clause; the ids appear only through
			// form.toString.
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.remove()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogAsoSQLStatement.DELETE_LOGASO + "]\n" + 
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
	}
	
	/**
	 * Splits a comma-separated id list, trims each piece, strips one pair of surrounding single
	 * quotes, and drops pieces left empty. Example: " 'x' ,,y, '' " gives the pieces " 'x' ", "",
	 * "y" and " '' ", which become x, dropped, y, and dropped, so the result is [x, y]. A null
	 * input gives a one-element list holding null, so remove does not take its empty-list return
	 * and binds null.
	 */
	private ArrayList splitLogids(String logid) {
		ArrayList ids = new ArrayList();
		if(logid == null) {
			ids.add(null);
			return ids;
		}
		String[] parts = logid.split(",");
		for(int i = 0;i < parts.length;i ++) {
			String id = parts[i].trim();
			// The length > 1 test keeps a lone quote character from counting as both the opening
			// and the closing quote.
			if(id.length() > 1 && id.startsWith("'") && id.endsWith("'")) {
				id = id.substring(1, id.length() - 1);
			}
			if(id.length() > 0) {
				ids.add(id);
			}
		}
		return ids;
	}
    
    
    /**
     * 功能:获取所有LogAso信息
     * 描述:获取所有APP_LOG表中的信息
     * 
     * @return al:获取信息集合
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public ArrayList getAllLogAso() throws LogAsoDAOException,ConnectionDAOException {
    	// Goes through runQuerySql, so this SELECT is also rewritten by getQuerySQL with this
    	// DAO's form.
    	return this.runQuerySql(LogAsoSQLStatement.SELECT_ALL_LOGASO);
    }      
    
    /**
     * 功能:根据ID获取LogAso信息
     * 描述:根据主键从APP_LOG表中获取指定的信息
     * 
     * @return al:获取信息集合
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public ArrayList getLogAsoById(String id) throws LogAsoDAOException,ConnectionDAOException {
    	// Unlike runQuerySql, this SQL is prepared as is, not through getQuerySQL, and the id is
    	// bound as a parameter. A list is returned because nothing here limits the match to one
    	// row; it is empty when no row has that logid.
    	this.getConnection();
        ArrayList al = new ArrayList();
        try{
	        log.info("LogAsoDAO.getLogAsoById().PrepareSQL = "+LogAsoSQLStatement.SELECT_LOGASO_BYID);
	        stmt = conn.prepareStatement(LogAsoSQLStatement.SELECT_LOGASO_BYID);
	        stmt.setString(1, id);
	        result = stmt.executeQuery();
	
	        while(result.next()){
	            // This local form shadows the field, so reading rows never changes the form this
	            // DAO binds from.
	            LogAsoForm form = new LogAsoForm();
                // The labels must match the column names selected by SELECT_LOGASO_BYID; getString
                // returns null for SQL NULL.
                form.setActionName(result.getString("action_name"));
                form.setDataName(result.getString("data_name"));
                form.setDataTypeName(result.getString("data_type_name"));
                form.setIpaddress(result.getString("ipaddress"));
                form.setLogCode(result.getString("log_code"));
                form.setLogKindCode(result.getString("log_kind_code"));
                form.setLogLevel(result.getString("log_level"));
                form.setLogTime(result.getString("log_time"));
                form.setLogid(result.getString("logid"));
                form.setMsg(result.getString("msg"));
                form.setOperid(result.getString("operid"));
                form.setSessionid(result.getString("sessionid"));
                form.setUsername(result.getString("username"));
	            al.add(form);
	        }
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.getLogAsoByID(String id)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogAsoSQLStatement.SELECT_LOGASO_BYID + "]\n" + 
					"[异常分析] 当前SQL参数为:[" + id + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 功能:根据指定的条件获取LogAso信息
     * 描述:根据指定的条件从APP_LOG表中中获取指定的信息
     * 
     * @param condition:获取信息的查询条件
     * @return al:获取信息集合
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public ArrayList getLogAsoByCond(String condition) throws LogAsoDAOException,ConnectionDAOException {
    	// condition is appended right after "FROM APP_LOG" and no parameters are bound, so it must
    	// be complete SQL starting with a space. For example, " WHERE log_level = 'E'" gives "...
    	// FROM APP_LOG WHERE log_level = 'E'".
    	return this.runQuerySql(LogAsoSQLStatement.SELECT_ALL_LOGASO + condition);
    }
    
    /**
     * 功能:执行SQL进行ResultSet查询
     * 描述:执行指定的SQL语句，并将查询结果放入Array集合中
     * 
     * @param sql:执行的SQL
     * @return al:自定义容器类，其中保存着查询的数据
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public ArrayList runQuerySql(String sql) throws LogAsoDAOException,ConnectionDAOException {
    	this.getConnection();
        ArrayList al = new ArrayList();
        // The SQL is first rewritten by the inherited getQuerySQL with the field form. The
        // rewritten text is what is prepared, logged and reported on failure.
        String querySQL = this.getQuerySQL(sql,form);
        try{
	        log.info("LogAsoDAO.runQuerySql().PrepareSQL = "+querySQL);
	           
	        stmt = conn.prepareStatement(querySQL);
	        result = stmt.executeQuery();
	
	        while(result.next()){
	            // Same row-to-form mapping as getLogAsoById, keyed by column name, so the
	            // rewritten SQL must still return these column labels.
	            LogAsoForm form = new LogAsoForm();
	            form.setActionName(result.getString("action_name"));
	            form.setDataName(result.getString("data_name"));
	            form.setDataTypeName(result.getString("data_type_name"));
	            form.setIpaddress(result.getString("ipaddress"));
	            form.setLogCode(result.getString("log_code"));
	            form.setLogKindCode(result.getString("log_kind_code"));
	            form.setLogLevel(result.getString("log_level"));
	            form.setLogTime(result.getString("log_time"));
	            form.setLogid(result.getString("logid"));
	            form.setMsg(result.getString("msg"));
	            form.setOperid(result.getString("operid"));
	            form.setSessionid(result.getString("sessionid"));
	            form.setUsername(result.getString("username"));
	            al.add(form);
	        }
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.runQuerySql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 功能:执行SQL进行Update,Insert,Delete查询
     * 描述:执行指定的SQL语句，主要执行非查询语句
     * 
     * @param sql:执行的SQL
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public void runUpdateSql(String sql) throws LogAsoDAOException,ConnectionDAOException {
    	// Executes any non-query SQL exactly as given, with no parameters bound; the count of
    	// affected rows is discarded.
    	this.getConnection();
        
        try{
	        log.info("LogAsoDAO.runUpdateSql().PrepareSQL = "+sql);
        		        
	        stmt = conn.prepareStatement(sql);
	        stmt.executeUpdate();
	        
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.runUpdateSql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }
    
    /**
     * 功能:根据指定的条件获取LogAso信息总数
     * 描述:根据指定的条件从APP_LOG表中中获取指定的信息总数
     * 
     * @param condition:获取信息总数的查询条件
     * @return count:信息总数
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public String getCountByCond(String condition) throws LogAsoDAOException,ConnectionDAOException {
		this.getConnection();
        // Returned unchanged, as "", when the query yields no rows.
        String count = new String("");
        try{
	        log.info("LogAsoDAO.getCountByCond().PrepareSQL = "+LogAsoSQLStatement.COUNT_ALL_LOGASO + condition);
	    	
	        // condition follows "FROM APP_LOG" directly, as in getLogAsoByCond.
	        stmt = conn.prepareStatement(LogAsoSQLStatement.COUNT_ALL_LOGASO + condition);
	        result = stmt.executeQuery();
	        // The first column's name from the metadata is used as the label, since COUNT(1)
	        // carries no alias here; a count of 42 comes back as the string "42".
	        rsmd = stmt.getMetaData();
	        // If the condition makes the query return several rows, the value from the last row is
	        // kept.
	        while(result.next()){
	        	count = result.getString(rsmd.getColumnName(1));
	        }
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.getCountByCond(String condition)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + LogAsoSQLStatement.COUNT_ALL_LOGASO + condition + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return count;
    }    
  
 
    /**
     * 功能:获取信息总数
     * 描述:执行基类给出的计数SQL，无计数SQL时返回"0"
     * 
     * @return count:信息总数
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public String getCount() throws LogAsoDAOException,ConnectionDAOException {
        // Stays "0" when getCountSQL gives null or "". In that case no connection is opened and
        // nothing is queried.
        String count = new String("0");
        String countSQL = this.getCountSQL();
		if(countSQL != null && !countSQL.equals("")) {
			// The connection is opened only inside this branch, so the finally block below pairs
			// with it.
			this.getConnection();
	        try{
		        log.info("LogAsoDAO.getCount().PrepareSQL = "+countSQL);
		    	
		        stmt = conn.prepareStatement(countSQL);
		        result = stmt.executeQuery();
		        rsmd = stmt.getMetaData();
		        while(result.next()){
		        	count = result.getString(rsmd.getColumnName(1));
		        }
	        }catch(SQLException se){
	        	throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.getCount()时发生异常:\n" +
						"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + 
						"[异常分析] 异常信息为:" + se.toString());
	        } finally {
	            this.closeStatement();
	            this.closeConnection();
	        }
		}
        return count;
    }  
    
    /**
     * 功能:针对单结果集处理
     * 描述:对查询结果为单个结果集的数据集，放入一个数组中
     * 
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public ArrayList simplexResult(String sql) throws LogAsoDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
        try {
	        log.info("LogAsoDAO.simplexResult().PrepareSQL = "+sql);
	        
	        stmt = conn.prepareStatement(sql);
	        result = stmt.executeQuery();
	        
	        rsmd = stmt.getMetaData();
	        
	        while(result.next()){
	        	// Flattens every row into one list of column strings in row order. Two rows of
	        	// three columns give six entries, so a caller must know the column count to
	        	// regroup them.
	        	for(int i = 0;i < rsmd.getColumnCount();i++){
	        		al.add(result.getString(i + 1));
	        	}
	        }
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.simplexResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    /**
     * 功能:针对多结果集处理
     * 描述:对查询结果为多个结果集的数据集，放入一个二维数组中
     * 
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */
    public ArrayList multiResult(String sql) throws LogAsoDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
        try {
	        log.info("LogAsoDAO.multiResult().PrepareSQL = "+sql);
	        
	        stmt = conn.prepareStatement(sql);
	        result = stmt.executeQuery();
	        
	        rsmd = stmt.getMetaData();
	        
	        // Read once; each row becomes a String array of this length, with SQL NULL stored as a
	        // null entry.
	        int columnCount = rsmd.getColumnCount();
	        
	        while(result.next()){
	        	String[] bean = new String[columnCount];
	        	for(int i = 0;i < columnCount;i++){
	        		bean[i] = result.getString(i + 1);
	        	}
	        	al.add(bean);
	        }
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.multiResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
    
    
    
    /**
     * 功能:调用存储过程
     * 描述:根据输入引入和输出类型，调用并执行该存储过程
     * 
     * @param procedureName:存储过程名称
     * @param inParams:输入参数
     * @param outParamsLength:输出参数总数
     * @return outParams:输出参数的包含集合
     * @exception LogAsoDAOException:	当从数据库中读取数据时发生异常
     * @exception ConnectionDAOException:		当无法获取数据库连接时抛出异常
     */    
    public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws LogAsoDAOException,ConnectionDAOException {
    	
    	// Out values are returned in this array, one slot per output, indexed from 0.
    	String[] outParams = new String[outParamsLength];
    	StringBuffer prepareName = new StringBuffer();
    	prepareName.append("call ");
    	prepareName.append(procedureName);
    	
    	// Builds JDBC call syntax with one placeholder per input and output. It opens "(" before
    	// the first, puts commas between and closes ")" after the last, so 2 inputs and 1 output
    	// give "call name(?,?,?)". With no parameters the loop does not run and the text is just
    	// "call name".
    	for(int i = 0;i < inParams.length + outParamsLength;i ++) {
    		if(i == 0) {
    			prepareName.append("(");
    		}
    		prepareName.append("?");
    		if(i == inParams.length + outParamsLength - 1) {
    			prepareName.append(")");
    		} else {
    			prepareName.append(",");
    		}
    	}
        try {
        	// Unlike the other methods, getConnection is inside the try here, so the finally block
        	// runs even when getting the connection fails.
        	this.getConnection();
	        log.info("LogAsoDAO.callProcedure().PrepareCall = "+prepareName.toString());
	        cStmt = conn.prepareCall(prepareName.toString());
	        
	        //设定输入参数
	        for(int i = 0;i < inParams.length;i ++){
	        	cStmt.setString(i + 1,inParams[i]);
	        }
	        //设定输出参数
	        for(int i = 0;i < outParamsLength;i ++){
	        	// Outputs come right after the inputs. With 2 inputs and 2 outputs they are
	        	// registered at indexes 3 and 4, all as VARCHAR.
	        	cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
	        }
	        
	        cStmt.execute();
	        
	        //获取输出结果
	        for(int i = 0;i < outParamsLength;i ++){
	        	// A null output becomes "", so after a successful call the returned array holds no
	        	// null entries.
	        	outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
	        }
        }catch(SQLException se){
			throw new LogAsoDAOException("[异常分析] 当调用LogAsoDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + 
					"[异常分析] 异常信息为:" + se.toString());
        } finally {
            this.closeCallableStatement();
            this.closeConnection();
        }
        return outParams;
    }     
    
    
}
