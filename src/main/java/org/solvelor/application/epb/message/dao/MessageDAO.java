/*
 * Data access for the adm_msg message table. Each public method opens a connection through the
 * inherited AbstractDAO helpers, prepares one statement, either binds the form's fields or maps
 * the returned rows, and closes the statement and connection in finally. The MessageForm given to
 * the constructor supplies the bound values for create, store and remove, and is also passed to
 * getQuerySQL when runQuerySql builds its query. Every SQLException becomes a MessageDAOException
 * whose text carries the SQL. The statement, result set and metadata live in inherited fields that
 * each method overwrites, so calls on one instance should not overlap.
 */
package org.solvelor.application.epb.message.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.message.bean.MessageForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 * 功能：  	消息表(adm_msg)的数据访问类
 * 
 */

public class MessageDAO extends AbstractDAO{
	/**
	 * The form whose getters feed the placeholders in create, store and remove; runQuerySql also
	 * hands it to getQuerySQL.
	 */
	private MessageForm form = null;
	/**
	 * Only the constructor calls the inherited getInstance and getLogInstance, so every other
	 * method relies on them having run before it uses conn or log.
	 */
	public MessageDAO(MessageForm form) throws ConnectionDAOException{
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	/**
	 * 
	 * 功能	:	插入记录
	 * 
	 * @throws MessageDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws MessageDAOException,ConnectionDAOException{
		// create is the only synchronized method here. It binds seven form values in the order
		// INSERT_MESSAGE's placeholders expect: body, title, receiver, read mark, read time,
		// sender, send time.
		getConnection();
		try {
			log.info("MessageDAO.create().PrepareSQL = "+MessageSQLStatement.INSERT_MESSAGE);
			
			stmt = conn.prepareStatement(MessageSQLStatement.INSERT_MESSAGE);
			
			stmt.setString(1, this.form.getMsgbody());
			stmt.setString(2, this.form.getMsgtitle());
			stmt.setString(3, this.form.getRcvoperid());
			stmt.setString(4, this.form.getReadmk());
			stmt.setString(5, this.form.getReadtime());
			stmt.setString(6, this.form.getSndoperid());
			stmt.setString(7, this.form.getSndtime());
			
			stmt.executeUpdate();
		} catch (SQLException se) {
			// The exception text carries the SQL and the form's toString, and finally still closes
			// the statement and connection before the exception leaves.
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.insert()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+MessageSQLStatement.INSERT_MESSAGE+"]\n"+
					"[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : store()
	/* Description      : 更新记录
	/* Returns          : 无返回参数
	/* Input Parameters : 无 
	/*------------------------------------------------------*/
	public void store() throws MessageDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("MessageDAO.store().PrepareSQL = "+MessageSQLStatement.UPDATE_MESSAGE);
			
			stmt = conn.prepareStatement(MessageSQLStatement.UPDATE_MESSAGE);
			
			stmt.setString(1, this.form.getMsgbody());
			stmt.setString(2, this.form.getMsgtitle());
			stmt.setString(3, this.form.getRcvoperid());
			stmt.setString(4, this.form.getReadmk());
			stmt.setString(5, this.form.getReadtime());
			stmt.setString(6, this.form.getSndoperid());
			stmt.setString(7, this.form.getSndtime());
			// Binds the same seven values as create, plus msgid in eighth place, so UPDATE_MESSAGE
			// must have its key placeholder last.
			stmt.setString(8, this.form.getMsgid());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.store()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+MessageSQLStatement.UPDATE_MESSAGE+"]\n"+
					"[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	
	/*------------------------------------------------------*/
	/* Method Name      : remove()
	/* Description      : 删除记录
	/* Returns          : 无返回参数
	/* Input Parameters : 无 
	/*------------------------------------------------------*/
	public void remove() throws MessageDAOException,ConnectionDAOException{
		getConnection();
		try {
			String msgid = this.form.getMsgid();
			// msgid may hold several ids separated by commas, and a null id is treated as empty.
			// For "12, 13" this gives ["12"," 13"], the loop below builds " WHERE msgid IN (?,?)",
			// and each id is trimmed when it is bound.
			String[] ids = (msgid == null ? "" : msgid).split(",");
			// String.split drops trailing empty strings, so an id made only of commas, such as
			// ",", gives a zero-length array. It is replaced by one empty id so the IN list never
			// has zero placeholders.
			if(ids.length == 0){
				ids = new String[]{""};
			}
			
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" msgid IN (");
			for(int i=0;i<ids.length;i++){
				if(i > 0){
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			
			log.info("MessageDAO.remove().PrepareSQL = "+MessageSQLStatement.DELETE_MESSAGE+condition.toString());
			
			// The generated WHERE clause is appended straight after DELETE_MESSAGE, and
			// placeholders 1 to n are bound in the order of ids.
			stmt = conn.prepareStatement(MessageSQLStatement.DELETE_MESSAGE+condition.toString());
			for(int i=0;i<ids.length;i++){
				stmt.setString(i+1, ids[i].trim());
			}
			
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.remove()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+MessageSQLStatement.DELETE_MESSAGE+"]\n"+
					"[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : getAllMessage()
	/* Description      : 查询全部
	/* Returns          : 查询结果
	/* Input Parameters : 无 
	/*------------------------------------------------------*/
	public ArrayList getAllMessage() throws MessageDAOException,ConnectionDAOException{
		// Goes through runQuerySql, so the result is whatever getQuerySQL makes of
		// SELECT_ALL_MESSAGE and this.form.
		return runQuerySql(MessageSQLStatement.SELECT_ALL_MESSAGE);
		
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : getMessageById()
	/* Description      : query message by message Id
	/* Returns          : query result set
	/* Input Parameters : message Id 
	/*------------------------------------------------------*/
	public ArrayList getMessageById(String id) throws MessageDAOException,ConnectionDAOException{
		// Binds id to the single placeholder of SELECT_MESSAGE_BYID. The query must also return
		// readmkName, rcvoperName and sndoperName, or getString raises an SQLException that
		// surfaces as MessageDAOException.
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("MessageDAO.getMessageById().PrepareSQL = "+MessageSQLStatement.SELECT_MESSAGE_BYID);

			stmt = conn.prepareStatement(MessageSQLStatement.SELECT_MESSAGE_BYID);
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
				// Each row gets a new local form that shadows the field of the same name, so the
				// DAO's own form is left untouched.
				MessageForm form = new MessageForm();
				form.setMsgbody(result.getString("msgbody"));
				form.setMsgtitle(result.getString("msgtitle"));
				form.setRcvoperid(result.getString("rcvoperid"));
				form.setReadmk(result.getString("readmk"));
				form.setReadtime(result.getString("readtime"));
				form.setSndoperid(result.getString("sndoperid"));
				form.setSndtime(result.getString("sndtime"));
				form.setMsgid(result.getString("msgid"));
				form.setReadmkName(result.getString("readmkName"));
				form.setRcvoperName(result.getString("rcvoperName"));
				form.setSndoperName(result.getString("sndoperName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.getMessageByID(String id)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+MessageSQLStatement.SELECT_MESSAGE_BYID+"]\n"+
					"[异常分析] 当前SQL参数为:["+id+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : getMessageByCond()
	/* Description      : query message 
	/* Returns          : query result set
	/* Input Parameters : criteria 
	/*------------------------------------------------------*/
	public ArrayList getMessageByCond(String condition) throws MessageDAOException,ConnectionDAOException{
		// condition is appended as raw text after SELECT_ALL_MESSAGE, and the combined text is
		// then passed through getQuerySQL.
		return runQuerySql(MessageSQLStatement.SELECT_ALL_MESSAGE+condition);
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : runQuerySql()
	/* Description      : query message by sql 
	/* Returns          : query result set
	/* Input Parameters : sql statement 
	/*------------------------------------------------------*/
	public ArrayList runQuerySql(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL actually executed is what the inherited getQuerySQL returns for sql and
		// this.form; that returned text, not sql, is what gets logged and reported on failure.
		String querySQL = getQuerySQL(sql,this.form);
		try {
			log.info("MessageDAO.runQuerySql().PrepareSQL = "+querySQL);

			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			// Columns are read by name, so any query run here must return all eleven columns
			// mapped below.
			while(result.next()){
				MessageForm form = new MessageForm();
				form.setMsgbody(result.getString("msgbody"));
				form.setMsgtitle(result.getString("msgtitle"));
				form.setRcvoperid(result.getString("rcvoperid"));
				form.setReadmk(result.getString("readmk"));
				form.setReadtime(result.getString("readtime"));
				form.setSndoperid(result.getString("sndoperid"));
				form.setSndtime(result.getString("sndtime"));
				form.setMsgid(result.getString("msgid"));
				form.setReadmkName(result.getString("readmkName"));
				form.setRcvoperName(result.getString("rcvoperName"));
				form.setSndoperName(result.getString("sndoperName"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.runQuerySql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+querySQL+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : runUpdateSql()
	/* Description      : execute sql command 
	/* Returns          : void
	/* Input Parameters : sql statement
	/*------------------------------------------------------*/
	public void runUpdateSql(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		try {
			log.info("MessageDAO.runUpdateSql().PrepareSQL = "+sql);
			
			// sql runs exactly as given with nothing bound, so any placeholder in it stays unbound
			// and makes executeUpdate fail.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.runUpdateSql(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : getCountByCond()
	/* Description      : get the count of specified criteria
	/* Returns          : query result
	/* Input Parameters : criteria 
	/*------------------------------------------------------*/
	public String getCountByCond(String condition) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		// Stays the empty string when the query returns no row, whereas getCount starts from "0".
		String count = "";

		try {
			log.info("MessageDAO.getCountByCond().PrepareSQL = "+MessageSQLStatement.COUNT_ALL_MESSAGE+condition);

			stmt = conn.prepareStatement(MessageSQLStatement.COUNT_ALL_MESSAGE+condition);
			result = stmt.executeQuery();
			// Only the first column's name is taken from the statement metadata. If several rows
			// come back, the loop keeps the value from the last row.
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.getCountByCond(String condition)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+MessageSQLStatement.COUNT_ALL_MESSAGE+condition+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;

	}
	
	/*------------------------------------------------------*/
	/* Method Name      : getCount()
	/* Description      : get the count 
	/* Returns          : query result
	/* Input Parameters : void
	/*------------------------------------------------------*/
	public String getCount() throws MessageDAOException,ConnectionDAOException{
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		// A null or empty count query from getCountSQL skips the database and returns "0". The
		// connection opened above is closed here because this path never reaches the finally
		// block.
		if(countSQL == null || countSQL.equals("")){
			closeConnection();
			return count;
		}

		try {
			log.info("MessageDAO.getCount().PrepareSQL = "+countSQL);

			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.getCount()时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+countSQL+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : simplexResult()
	/* Description      : 简单查询结果
	/* Returns          : 查询结果
	/* Input Parameters : sql statement 
	/*------------------------------------------------------*/

	public ArrayList simplexResult(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();


		try {
			log.info("MessageDAO.simplexResult().PrepareSQL = "+sql);
			
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// All rows are flattened into one list in row order, column by column. Two rows of
			// three columns give six strings, and nothing in the list marks where a row ends.
			while(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.simplexResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/*------------------------------------------------------*/
	/* Method Name      : multiResult()
	/* Description      : 多行查询结果
	/* Returns          : 查询结果
	/* Input Parameters : sql statement 
	/*------------------------------------------------------*/

	public ArrayList multiResult(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();


		try {
			log.info("MessageDAO.multiResult().PrepareSQL = "+sql);
			
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Each row becomes its own String[] sized by the column count, so two rows of three
			// columns give a list of two arrays of length three.
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.multiResult(String sql)时发生异常:\n" +
					"[异常分析] 当前SQL语句为:["+sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行存储过程
	 * 
	 * <pre>
	 * 	使用示例：
	 * 	String[] inParams = new String[3];
	 *   inParams[0] = "IN参数1"; 
	 *   inParams[1] = "IN参数2"; 
	 *   inParams[2] = "IN参数3"; 
	 *   String[] result = DAO.callProcedure("存储过程名称(::类名::.)存储过程", inParams, 1);
	 *   
	 *   if(result != null && result.length > 0){
	 *   	result[0]：OUT参数1
	 *   	result[1]：OUT参数2
	 *   	result[2]：OUT参数3
	 *   	...
	 *       result[n]：OUT参数n
	 *   }
	 * </pre>
	 * 
	 * @param procedureName
	 * 			存储过程名称
	 * @param inParams
	 * 			入参[参数必须全部是字符串,即传入"2",而不是整数2]
	 * @param outParamsLength
	 * 			出参数量
	 * @return 
	 * 			出参结果                      
	 * @throws MessageDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams, int outParamsLength) throws MessageDAOException,ConnectionDAOException{
		// The result has exactly outParamsLength slots and is empty when that is zero.
		String[] outParams = new String[outParamsLength];
		
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		
		// Builds one placeholder per in and out parameter: with three in parameters and one out
		// parameter the text is "call name(?,?,?,?)". With no parameters at all the loop never
		// runs and no parentheses are added.
		for(int i=0;i < (inParams.length+outParamsLength);i++){
			if(i == 0){
				prepareName.append("(");
			}
		    prepareName.append("?");
		    if(i==(inParams.length+outParamsLength)-1){
		        prepareName.append(")");
		    }else{
		    	prepareName.append(",");
		    }
		}
		
		try{
			getConnection();

			log.info("MessageDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			// In parameters take positions 1 to inParams.length and the out parameters follow as
			// VARCHAR. In the example above, the single out parameter is position 4.
			for(int i=0;i < inParams.length;i++){
				cStmt.setString(i+1, inParams[i]);
			}
			
			for(int i=0;i<outParamsLength;i++){
				cStmt.registerOutParameter((inParams.length+i)+1, java.sql.Types.VARCHAR);
			}
			
			cStmt.execute();
			
			for(int i=0;i<outParamsLength;i++){
				// A null out value is returned as the empty string, so SQL NULL and an empty
				// result look the same to the caller.
				outParams[i] = (cStmt.getString((inParams.length+i)+1)==null?"":cStmt.getString((inParams.length+i)+1));
			}
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)" +
					"时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}finally{
		    closeCallableStatement();
			closeConnection();	
		}
		
		return outParams;
	}

}
