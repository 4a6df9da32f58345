/*
 * Stores and fetches messages held in a MessageForm over JDBC, using the conn, stmt, result and
 * rsmd fields inherited from AbstractDAO. The constructor keeps one form; create, store and remove
 * bind its values into the fixed MessageSQLStatement statements. The query methods map each result
 * row into a new MessageForm and return them in an ArrayList. Every method logs the SQL, opens its
 * own connection, runs one statement and closes the statement and connection in finally. A
 * SQLException becomes a MessageDAOException whose text holds the SQL, any parameters and the
 * driver message.
 */
package org.solvelor.application.console.message.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.message.bean.MessageForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Description: 消息数据访问类 </p>
 */
public class MessageDAO extends AbstractDAO {
	/**
	 * 表单实体类，用于构造查询条件、准备执行SQL、数据存储等
	 */
	private MessageForm form = null;
	/**
	 * 构造方法，为MessageDAO类进行必要的初始化工作
	 * @param form Message的实体类
	 * @throws ConnectionDAOException 当应用程序创建数据库连接出现问题时
	 */
	public MessageDAO(MessageForm form) throws ConnectionDAOException {
		// Keeps the form for create, store and remove. The query methods read into local forms and
		// never use this one.
		this.form = form;
		// The inherited getInstance and getLogInstance run once here, before any method calls
		// getConnection or writes to log.
		getInstance();
		getLogInstance();
	}
	/**
	 * 插入消息的一条记录，不可对具有表述未插入前实例状态的实体类进行操作
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 */
	 public synchronized void create() throws MessageDAOException,ConnectionDAOException{
		// getConnection is outside the try, so a ConnectionDAOException from it skips the finally
		// block. create alone is synchronized on this DAO.
		getConnection();
		try{
			log.info("MessageDAO.create()."+"PrepareSQL = "+MessageSQLStatement.INSERT_MESSAGE);
			stmt = conn.prepareStatement(MessageSQLStatement.INSERT_MESSAGE);
			// Seven values in INSERT_MESSAGE placeholder order; msgid is not bound.
			stmt.setString(1,form.getSndoperid());//设置SQL参数
			stmt.setString(2,form.getRcvoperid());//设置SQL参数
			stmt.setString(3,form.getSndtime());//设置SQL参数
			stmt.setString(4,form.getReadmk());//设置SQL参数
			stmt.setString(5,form.getReadtime());//设置SQL参数
			stmt.setString(6,form.getMsgtitle());//设置SQL参数
			stmt.setString(7,form.getMsgbody());//设置SQL参数
			stmt.executeUpdate();//执行数据库操作
		}catch(SQLException se){
			// The form's toString is embedded so the failing parameter values appear in the
			// message. Only se.toString() is kept, not the SQLException itself.
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.insert()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							MessageSQLStatement.INSERT_MESSAGE+"]\n"+
					"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
	}
	/**
	 * 存储消息的一条记录，不可对无主键属性或具有表述未插入前实体状态的实体类进行操作
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 */
	public void store() throws MessageDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("MessageDAO.store()."+"PrepareSQL = "+MessageSQLStatement.UPDATE_MESSAGE);
			stmt = conn.prepareStatement(MessageSQLStatement.UPDATE_MESSAGE);
			// The same seven values as create, followed by msgid at position 8, so UPDATE_MESSAGE
			// must keep its key placeholder last.
			stmt.setString(1,form.getSndoperid());//设置SQL参数
			stmt.setString(2,form.getRcvoperid());//设置SQL参数
			stmt.setString(3,form.getSndtime());//设置SQL参数
			stmt.setString(4,form.getReadmk());//设置SQL参数
			stmt.setString(5,form.getReadtime());//设置SQL参数
			stmt.setString(6,form.getMsgtitle());//设置SQL参数
			stmt.setString(7,form.getMsgbody());//设置SQL参数
			stmt.setString(8,form.getMsgid());//设置SQL参数
			// An msgid with no row updates nothing and raises no error; the count is discarded.
			stmt.executeUpdate();//执行数据库操作
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.store()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							MessageSQLStatement.UPDATE_MESSAGE+"]\n"+
					"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
	}
	/**
	 * 删除消息的一条记录，不可对无主键属性或具有表述未插入前实体状态的实体类进行操作
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 */
	public void remove() throws MessageDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("MessageDAO.remove()."+"PrepareSQL = "+MessageSQLStatement.DELETE_MESSAGE);
			stmt = conn.prepareStatement(MessageSQLStatement.DELETE_MESSAGE);
			// Only msgid is bound; the other form fields show up only in the error message.
			stmt.setString(1,form.getMsgid());//构造查询条件
			stmt.executeUpdate();//执行数据库操作
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.remove()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							MessageSQLStatement.DELETE_MESSAGE+"]\n"+
					"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
	}
	/**
	 * 查询所有的消息实例并返回，可对数据集的内容进行判断确认是否有记录
	 * @return 所有的消息的实例集合
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 */
	public ArrayList getAllMessage() throws MessageDAOException,ConnectionDAOException{
		getConnection();
		// Created before the query, so no rows means an empty list rather than null.
		ArrayList al = new ArrayList();
		try{
			log.info("MessageDAO.getAllMessage()."+"PrepareSQL = "+MessageSQLStatement.SELECT_ALL_MESSAGE);
			stmt = conn.prepareStatement(MessageSQLStatement.SELECT_ALL_MESSAGE);
			result = stmt.executeQuery();//执行数据库操作
			while(result.next()){
				MessageForm form = new MessageForm();
				form.setSndoperid(result.getString("sndoperid"));
				form.setRcvoperid(result.getString("rcvoperid"));
				form.setSndtime(result.getString("sndtime"));
				form.setReadmk(result.getString("readmk"));
				form.setReadtime(result.getString("readtime"));
				form.setMsgtitle(result.getString("msgtitle"));
				form.setMsgbody(result.getString("msgbody"));
				form.setMsgid(result.getString("msgid"));
				// readmkName, sndoperName and rcvoperName are read here but never written by
				// create or store. SELECT_ALL_MESSAGE must return them, because an unknown label
				// makes getString throw SQLException. SQL NULL values come back as null.
				form.setReadmkName(result.getString("readmkName"));
				form.setSndoperName(result.getString("sndoperName"));
				form.setRcvoperName(result.getString("rcvoperName"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.getAllMessage()时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							MessageSQLStatement.SELECT_ALL_MESSAGE+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * 通过消息的主键检索符合条件的消息实例并返回，可对数据集的内容进行判断确认是否有记录
	 * @param id 消息实体类指定的主键条件
	 * @return　消息的实例集合，可能为空
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 */
	public ArrayList getMessageByID(String id) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MessageDAO.getMessageByID()."+"PrepareSQL = "+MessageSQLStatement.SELECT_MESSAGE_BYID);
			stmt = conn.prepareStatement(MessageSQLStatement.SELECT_MESSAGE_BYID);
			// The id is bound as a string parameter. With no matching row the returned list is
			// empty.
			stmt.setString(1, id);//构造查询条件
			result = stmt.executeQuery();//执行数据库操作
			while(result.next()){
				MessageForm form = new MessageForm();
				form.setSndoperid(result.getString("sndoperid"));
				form.setRcvoperid(result.getString("rcvoperid"));
				form.setSndtime(result.getString("sndtime"));
				form.setReadmk(result.getString("readmk"));
				form.setReadtime(result.getString("readtime"));
				form.setMsgtitle(result.getString("msgtitle"));
				form.setMsgbody(result.getString("msgbody"));
				form.setMsgid(result.getString("msgid"));
				form.setReadmkName(result.getString("readmkName"));
				form.setSndoperName(result.getString("sndoperName"));
				form.setRcvoperName(result.getString("rcvoperName"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.getMessageByID(String id)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							MessageSQLStatement.SELECT_MESSAGE_BYID+"]\n"+
					"[异常分析] 当前SQL参数为:["+id+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * 通过指定的条件查询，可以对多个实体条件的检索。外部提供参数条件
	 * 是整个SQL语句中紧跟在视图名后面的全部内容（需自带WHERE）
	 * @param condition SQL语句紧跟在视图名后面的条件语句
	 * @return 符合条件的消息实例集合
	 * @throws MessageDAOException　当MessageDAO执行数据库操作时抛出的异常
	 */
	public ArrayList getMessageByCond(String condition) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MessageDAO.getMessageByCond()."+"PrepareSQL = "+MessageSQLStatement.SELECT_ALL_MESSAGE+condition);
			// condition is concatenated with no separator, so it must bring its own leading space.
			// For example, " ORDER BY sndtime" runs the full select followed by ORDER BY sndtime.
			// Rows are then mapped exactly as in getAllMessage.
			stmt = conn.prepareStatement(MessageSQLStatement.SELECT_ALL_MESSAGE+condition);
			result = stmt.executeQuery();//执行数据库操作
			while(result.next()){
				MessageForm form = new MessageForm();
				form.setSndoperid(result.getString("sndoperid"));
				form.setRcvoperid(result.getString("rcvoperid"));
				form.setSndtime(result.getString("sndtime"));
				form.setReadmk(result.getString("readmk"));
				form.setReadtime(result.getString("readtime"));
				form.setMsgtitle(result.getString("msgtitle"));
				form.setMsgbody(result.getString("msgbody"));
				form.setMsgid(result.getString("msgid"));
				form.setReadmkName(result.getString("readmkName"));
				form.setSndoperName(result.getString("sndoperName"));
				form.setRcvoperName(result.getString("rcvoperName"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.getMessageByCond(String condition)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							MessageSQLStatement.SELECT_ALL_MESSAGE+condition+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * 作用类似getMessageByCond方法，是其特殊的一种类似的性质
	 * @param sql 完整的SQL语句
	 * @return 符合条件对Message的实例集合
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 * @see #getMessageByCond
	 */
	public ArrayList runQuerySql(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MessageDAO.runQuerySql()."+"PrepareSQL = "+sql);
			// The caller's SQL runs unchanged, and each row is read by the same eleven labels. The
			// query has to return all of them, or the call ends in MessageDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();//执行数据库操作
			while(result.next()){
				MessageForm form = new MessageForm();
				form.setSndoperid(result.getString("sndoperid"));
				form.setRcvoperid(result.getString("rcvoperid"));
				form.setSndtime(result.getString("sndtime"));
				form.setReadmk(result.getString("readmk"));
				form.setReadtime(result.getString("readtime"));
				form.setMsgtitle(result.getString("msgtitle"));
				form.setMsgbody(result.getString("msgbody"));
				form.setMsgid(result.getString("msgid"));
				form.setReadmkName(result.getString("readmkName"));
				form.setSndoperName(result.getString("sndoperName"));
				form.setRcvoperName(result.getString("rcvoperName"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.runQuerySql(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * 执行一个ＳＱＬ语句
	 * @param sql　完整的SQL语句
	 * @throws MessageDAOException 当MessageDAO执行数据库操作时抛出的异常
	 */
	public void runUpdateSql(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("MessageDAO.runUpdateSql()."+"PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// Nothing is bound and the update count is discarded, so a statement that affects zero
			// rows still completes normally.
			stmt.executeUpdate();//执行数据库操作
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.runUpdateSql(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
	}
	/**
	 * 单项数据查询，根据外部提供的SQL语句进行查询
	 * 通过返回的集合来获取指定的单个数据。
	 * @param sql 外部提供的SQL语句
	 * @return 返回SQL语句数据库中的查询结果
	 */
	public ArrayList simplexResult(String sql) throws MessageDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MessageDAO.simplexResult()."+"PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();//执行数据库操作
			// The column count comes from the statement's metadata rather than the result set's.
			rsmd = stmt.getMetaData();//获取元数据
			if(result.next()){//如果有记录则循环根据字段个数将记录内容添加到ArrayList中
				// For a three-column result the loop adds columns 1, 2 and 3 of the first row
				// only. The index is shifted by one because JDBC columns start at 1.
				for(int i=0;i<rsmd.getColumnCount();i++){//字段个数循环
					al.add(result.getString(i+1));//获取字段数据并添加到ArrayList数组中
				}
			}
		}catch(SQLException se){
			throw new MessageDAOException("[异常分析] 当调用MessageDAO.simplexResult(String sql)时发生异常:\n"+
					"[异常分析] 当前SQL语句为:["+
							sql+"]\n"+
					"[异常分析] 异常信息为:"+se.toString());
		}
		finally{
			// Under JDBC, closing the statement also closes its open ResultSet.
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
