/*
 * Stores and reads ADM_NOUNDESC rows, each a code (nouncd), a name and a context text, through
 * JDBC. The constructor binds one NounDescForm, and create, store and remove read their values
 * from it. The query methods return new NounDescForm objects, except simplexResult, which returns
 * the first row's values as strings. NounDesc keeps one DAO per instance and drives runQuerySql
 * and simplexResult with SQL it builds itself, such as a count query or a select by code. Each
 * method opens a connection with the inherited getConnection and closes statement and connection
 * in a finally block, and any SQLException is rethrown as NounDescDAOException holding the SQL
 * text.
 */
package org.solvelor.application.console.noundesc.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * @description <p>类名: NounDescDAO</p>
 * <p>描述: 词性定义数据库操作</p>
 */
public class  NounDescDAO extends AbstractDAO{


	/**
	 * Kept by reference, so values set on the form after construction are the ones later create,
	 * store and remove calls send.
	 */
	private NounDescForm form = null;
	
	/**
	 * 构造函数，初始化数据库连接句柄
	 * @param form 绑定的表单NounDescForm
	 * @throws ConnectionDAOException
	 */
	public NounDescDAO(NounDescForm form) throws ConnectionDAOException{
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	/**
	 * 添加一个新的词性定义<br>
	 * SQL:INSERT INTO  ADM_NOUNDESC (nouncd,nounname,context) VALUES (?,?,?)
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public synchronized void create() throws NounDescDAOException,ConnectionDAOException{
		// getConnection is outside the try, so when it throws, the finally block is skipped and
		// the ConnectionDAOException reaches the caller unchanged. create is the only synchronized
		// method, locking on this DAO instance.
		getConnection();
		try{
			log.info("NounDescDAO.create().PrepareSQL = "		 + NounDescSQLStatement.INSERT_NOUNDESC);
			stmt = conn.prepareStatement(NounDescSQLStatement.INSERT_NOUNDESC);
			// Parameters follow the order nouncd, nounname, context, each taken from the bound
			// form at the moment of the call.
			stmt.setString(1,form.getNouncd());
			stmt.setString(2,form.getNounname());
			stmt.setString(3,form.getContext());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+NounDescSQLStatement.INSERT_NOUNDESC+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString() +"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}

	}

	/**
	 * 更新指定词性定义的信息<br>
	 * SQL:UPDATE   ADM_NOUNDESC SET nouncd = ? ,nounname = ? ,context = ? WHERE nouncd = ? 
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public void store() throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("NounDescDAO.store().PrepareSQL = "		 + NounDescSQLStatement.UPDATE_NOUNDESC);
			stmt = conn.prepareStatement(NounDescSQLStatement.UPDATE_NOUNDESC);
			// Position 4 repeats the nouncd bound at position 1, so the code written and the code
			// bound to the fourth placeholder are always the same value.
			stmt.setString(1,form.getNouncd());
			stmt.setString(2,form.getNounname());
			stmt.setString(3,form.getContext());
			stmt.setString(4,form.getNouncd());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+NounDescSQLStatement.UPDATE_NOUNDESC+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString() +"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}

	}


	/**
	 * 删除指定的词性定义<br>
	 * SQL:DELETE FROM  ADM_NOUNDESC  WHERE nouncd = ? 
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public void remove() throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("NounDescDAO.remove().PrepareSQL = "		 + NounDescSQLStatement.DELETE_NOUNDESC);
			stmt = conn.prepareStatement(NounDescSQLStatement.DELETE_NOUNDESC);
			// Only nouncd is bound; the form's nounname and context play no part in remove.
			stmt.setString(1,form.getNouncd());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+NounDescSQLStatement.DELETE_NOUNDESC+"]\n[异常分析] 当前SQL参数为:["+"\n"+form.toString() +"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}

	}
	

	/**
	 * 获取所有的词性定义<br>
	 * SQL:SELECT * FROM  ADM_NOUNDESC 
	 * @return 所有词性定义，如果未找到符合查询条件的数据，会返回空的list。
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public ArrayList getAllNounDesc() throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		// A new list is made per call, so no matching rows yields an empty list, never null.
		ArrayList al = new ArrayList();
		try{
			log.info("NounDescDAO.getAllNounDesc().PrepareSQL = "		 + NounDescSQLStatement.SELECT_ALL_NOUNDESC);
			stmt = conn.prepareStatement(NounDescSQLStatement.SELECT_ALL_NOUNDESC);
			result = stmt.executeQuery();
			// Each row becomes a new NounDescForm. The local form shadows the bound field, so
			// reading rows leaves the constructor's form untouched.
			while(result.next()){
				NounDescForm form = new NounDescForm();
				form.setNouncd(result.getString("nouncd"));
				form.setNounname(result.getString("nounname"));
				form.setContext(result.getString("context"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.getAllNounDesc()时发生异常:\n[异常分析] 当前SQL语句为:["+NounDescSQLStatement.SELECT_ALL_NOUNDESC+"]\n[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据提供的参数id，获取指定的词性定义<br>
	 * SQL:SELECT * FROM  ADM_NOUNDESC  WHERE nouncd = ? 
	 * @param id
	 * @return 指定词性定义，如果未找到符合查询条件的数据，会返回空的list。
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public ArrayList getNounDescByID(String id) throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();	
		try{
			log.info("NounDescDAO.getNounDescByID().PrepareSQL = "		 + NounDescSQLStatement.SELECT_NOUNDESC_BYID);
			stmt = conn.prepareStatement(NounDescSQLStatement.SELECT_NOUNDESC_BYID);
			// The id argument is bound here instead of the form's nouncd, so this lookup does not
			// depend on the bound form.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
				NounDescForm form = new NounDescForm();
				form.setNouncd(result.getString("nouncd"));
				form.setNounname(result.getString("nounname"));
				form.setContext(result.getString("context"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.getNounDescByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+NounDescSQLStatement.SELECT_NOUNDESC_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();			
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据自定义的查询条件condition，获取指定的词性定义<br>
	 * @param condition
	 * @return 指定词性定义，如果未找到符合查询条件的数据，会返回空的list。
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public ArrayList getNounDescByCond(String condition) throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();	
		try{
			log.info("NounDescDAO.getNounDescByCond().PrepareSQL = SELECT * FROM  ADM_NOUNDESC "		 + condition);
			// condition follows the table name after a single space, so "WHERE nouncd = 'A1'"
			// gives "SELECT * FROM  ADM_NOUNDESC WHERE nouncd = 'A1'", and an empty string reads
			// the whole table.
			stmt = conn.prepareStatement("SELECT * FROM  ADM_NOUNDESC "+ condition);
			result = stmt.executeQuery();
			while(result.next()){
				NounDescForm form = new NounDescForm();
				form.setNouncd(result.getString("nouncd"));
				form.setNounname(result.getString("nounname"));
				form.setContext(result.getString("context"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.getNounDescByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT * FROM  ADM_NOUNDESC "+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();			
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 根据自定义sql查询语句，获取结果集<br>
	 * @param sql SQL语句
	 * @return 返回条目数据，如果未找到符合查询条件的数据，会返回空的list。
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public ArrayList runQuerySql(String sql) throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("NounDescDAO.runQuerySql().PrepareSQL = "		 + sql);
			// NounDesc calls this with its own SELECT * queries. The result must carry nouncd,
			// nounname and context, because getString on a missing label throws SQLException,
			// which is rethrown here.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()){
				NounDescForm form = new NounDescForm();
				form.setNouncd(result.getString("nouncd"));
				form.setNounname(result.getString("nounname"));
				form.setContext(result.getString("context"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据自定义sql更新语句，更新数据库<br>
	 * @param sql SQL语句
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public void runUpdateSql(String sql) throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("NounDescDAO.runUpdateSql().PrepareSQL = "		 + sql);
			stmt = conn.prepareStatement(sql);
			// The update count is dropped, so changing zero rows is not reported.
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 根据自定义sql查询语句，获取一行结果集<br>
	 * @param sql SQL语句
	 * @return 返回条目数据，如果未找到符合查询条件的数据，会返回空的list。
	 * @throws NounDescDAOException 词性定义数据库操作异常
	 * @throws ConnectionDAOException 数据库连接异常
	 */
	public ArrayList simplexResult(String sql) throws NounDescDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();

		try{
			log.info("NounDescDAO.simplexResult().PrepareSQL = "		 + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the statement's metadata, and only the first row is
			// read. NounDesc sends "select count(nouncd) from ADM_NOUNDESC" here, so for a table
			// of 12 rows the single column gives the list ["12"], which getNounCountString returns
			// as "12".
			rsmd = stmt.getMetaData();

			if(result.next()){
					//循环添加结果
					for(int i=0;i<rsmd.getColumnCount();i++){
						//通过属性名，获取对应的数值，存入列表。
						al.add(result.getString(i+1));
			}
		}
	}catch(SQLException se){
		throw new NounDescDAOException("[异常分析] 当调用NounDescDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
	}finally{
		closeStatement();
		closeConnection();
	}
	return al;
}
	
	
}
