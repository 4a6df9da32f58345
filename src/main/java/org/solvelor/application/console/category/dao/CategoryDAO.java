/*
 * CategoryDAO writes and reads category records. create, store and remove bind the fields of the
 * CategoryForm given to the constructor. The query methods turn each row of the V_CATEGORY view
 * into a new CategoryForm and collect them in an ArrayList. Every method calls getConnection
 * first, which sets the inherited conn. It then fills the inherited stmt (and result for queries),
 * and its finally block closes them, so each call opens and releases its own connection. Any
 * SQLException is rethrown as CategoryDAOException, with a message that carries the SQL text and
 * either the bound values or form.toString().
 */
package org.solvelor.application.console.category.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 类别DAO
 */
public class CategoryDAO extends AbstractDAO {
	//Category Form
    private CategoryForm form = null;
    
    
    //构造出CategoryDAO并赋予相应的form信息
    public CategoryDAO (CategoryForm form) throws ConnectionDAOException{
    	// The form is held for the whole life of the DAO. Only create, store and remove read it;
    	// if it is null, those three fail with a NullPointerException at the first getter.
    	this.form = form;
    	//初始化连接的实例
    	this.getInstance();
    	// Both setup calls run once per DAO, before any method can use conn or log. If either
    	// throws ConnectionDAOException, the constructor propagates it and no DAO is created.
    	this.getLogInstance();
    }
    
	/**
	 * 插入类别信息
	 * 将CategoryForm保存到数据库中
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws CategoryDAOException, ConnectionDAOException {
		
		//获取连接
		getConnection();
		
		// getConnection is called outside the try, so a ConnectionDAOException from it propagates
		// without reaching the finally block's close calls.
		try {
			log.info("CategoryDAO.create().PrepareSQL = " + CategorySQLStatement.INSERT_CATEGORY);
			stmt = conn.prepareStatement(CategorySQLStatement.INSERT_CATEGORY);
			
			// Indexes 1 to 6 follow the column list of INSERT_CATEGORY: code, name, type, kind,
			// default code id, metadata. category_Id is not part of the insert, so the form's id
			// is ignored here.
			stmt.setString(1,form.getCategoryCode());
			stmt.setString(2,form.getCategoryName());
			stmt.setString(3,form.getCategoryType());
			stmt.setString(4,form.getCategoryKind());
			stmt.setString(5,form.getDefaultCodeId());
			stmt.setString(6,form.getMetadata());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
					+CategorySQLStatement.INSERT_CATEGORY+"]\n"
					+"[异常分析] 当前SQL参数为:[\n"
					+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//关闭数据库链接相关的资源
			closeStatement();
			// The statement is closed before the connection that created it. Both run whether the
			// update succeeded or the exception was thrown.
			closeConnection();
		}
	}
    
	
	/**
	 * 保存类别信息
	 * 将CategoryForm保存到数据库中
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws CategoryDAOException, ConnectionDAOException {
		
		//获取连接
		getConnection();
		
		try {
			log.info("CategoryDAO.store().PrepareSQL = " + CategorySQLStatement.UPDATE_CATEGORY);
			stmt = conn.prepareStatement(CategorySQLStatement.UPDATE_CATEGORY);
			
			// Indexes 1 to 6 match the SET list of UPDATE_CATEGORY. Index 7 binds category_Id in
			// the WHERE clause, so the form must carry the id of an existing row.
			stmt.setString(1,form.getCategoryCode());
			stmt.setString(2,form.getCategoryName());
			stmt.setString(3,form.getCategoryType());
			stmt.setString(4,form.getCategoryKind());
			stmt.setString(5,form.getDefaultCodeId());
			stmt.setString(6,form.getMetadata());
			stmt.setString(7,form.getCategoryId());
			// If no row has that id, executeUpdate returns 0, which is discarded, so store returns
			// normally.
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["
					+CategorySQLStatement.UPDATE_CATEGORY+"]\n"
					+"[异常分析] 当前SQL参数为:[\n"
					+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//关闭数据库链接相关的资源
			closeStatement();
			closeConnection();
		}
	}
	
	
	/**
	 * 根据类别ID移除类别信息
	 * 从数据库中移除指定类别信息
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws CategoryDAOException, ConnectionDAOException {
    	
    	//获取连接
    	getConnection();
    	
		try {
			log.info("CategoryDAO.remove().PrepareSQL = " + CategorySQLStatement.DELETE_CATEGORY);
			stmt = conn.prepareStatement(CategorySQLStatement.DELETE_CATEGORY);
			
			// Only the id is bound, because DELETE_CATEGORY matches on category_Id alone. The
			// other form fields appear only in the error message.
			stmt.setString(1,form.getCategoryId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["
					+CategorySQLStatement.DELETE_CATEGORY+"]\n"
					+"[异常分析] 当前SQL参数为:[\n"
					+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//关闭数据库链接相关的资源
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 获得所有类别信息
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllCategory() throws CategoryDAOException, ConnectionDAOException {
		
		//定义变量
		CategoryForm form = null;
		
		//获取连接
		getConnection();
		
		//用于存储查询的多条记录语句
		ArrayList al = new ArrayList();
		
		try {
			log.info("CategoryDAO.getAllCategory().PrepareSQL = " + CategorySQLStatement.SELECT_ALL_CATEGORY);
			// SELECT_ALL_CATEGORY reads the V_CATEGORY view rather than BAS_CATEGORY. That is why
			// each row also offers category_Type_name, which the insert never writes.
			stmt = conn.prepareStatement(CategorySQLStatement.SELECT_ALL_CATEGORY);
			
			result = stmt.executeQuery();
			
			// Each row gets a fresh CategoryForm in the local variable, which shadows the field,
			// so the DAO's own form stays unchanged. A query with no rows returns an empty list,
			// not null.
			while (result.next()) {
				//声明并初始化form
				form = new CategoryForm ();
				//显示所有信息
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				// Column labels mix upper and lower case; JDBC resolves labels in getString
				// without regard to case.
				form.setCategoryKind(result.getString("CATEGORY_KIND"));
				form.setDefaultCodeId(result.getString("DEF_CODEID"));
				form.setMetadata(result.getString("metadata"));
				
				form.setCategoryId(result.getString("category_Id"));
				//设置类别类型名称
				form.setCategoryTypeName(result.getString("category_Type_name"));
				
				al.add(form);
			}
				
		} catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.getAllCategory()时发生异常:\n[异常分析] 当前SQL语句为:["
					+CategorySQLStatement.SELECT_ALL_CATEGORY+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//释放资源
			closeResultSet();
			// Resources are closed in reverse order of creation: result set, then statement, then
			// connection.
			closeStatement();
			closeConnection();			
		}
		// The list is returned only after the finally block has released the connection.
		return al;
	}

	/**
	 * 根据类别ID获得类别信息
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getCategoryByID(String id) throws CategoryDAOException, ConnectionDAOException {
		
		//定义变量
		CategoryForm form = null;
		
		//进行信息库的连接
		getConnection();
		
		//用于存储查询的多条记录语句
		ArrayList al = new ArrayList();
		try {
			log.info("CategoryDAO.getCategoryByID().PrepareSQL = " + CategorySQLStatement.SELECT_CATEGORY_BYID);
			stmt = conn.prepareStatement(CategorySQLStatement.SELECT_CATEGORY_BYID);
			
			// The id is bound as a string parameter. An id that matches no row gives an empty
			// list, and the caller always receives a list rather than a single form.
			stmt.setString(1,id);
			
			result = stmt.executeQuery();
			
			while (result.next()) {
				//声明并初始化form
				form = new CategoryForm ();
				//设置所有信息
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryKind(result.getString("CATEGORY_KIND"));
				form.setDefaultCodeId(result.getString("DEF_CODEID"));
				form.setMetadata(result.getString("metadata"));
				
				form.setCategoryId(result.getString("category_Id"));
				//设置类别类型名称
				form.setCategoryTypeName(result.getString("category_Type_name"));
				
				al.add(form);
			}
				
		} catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.getCategoryByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["
					+CategorySQLStatement.SELECT_CATEGORY_BYID+"]\n"
					+"[异常分析] 当前SQL参数为:["
					+id+"]\n"
					+"[异常分析] 异常信息为:"
					+se.toString());
		} finally {
			//释放资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/**
	 * 根据查询条件获得类别信息
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getCategoryByCond(String condition) throws CategoryDAOException, ConnectionDAOException {
		
		//定义变量
		CategoryForm form = null;
		
		//进行信息库的连接
		getConnection();
		
		//用于存储查询的多条记录语句
		ArrayList al = new ArrayList();
		try {
			log.info("CategoryDAO.getCategoryByCond().PrepareSQL = " + CategorySQLStatement.SELECT_ALL_CATEGORY+condition);
			// condition is appended directly after SELECT_ALL_CATEGORY, which ends with a space.
			// The caller must therefore pass complete SQL keywords such as a WHERE or ORDER BY
			// clause. The row mapping below is the same as in getAllCategory.
			stmt = conn.prepareStatement(CategorySQLStatement.SELECT_ALL_CATEGORY+condition);
			
			result = stmt.executeQuery();
			
			while (result.next()) {
				//声明并初始化form
				form = new CategoryForm ();
				//设置所有信息
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryKind(result.getString("CATEGORY_KIND"));
				form.setDefaultCodeId(result.getString("DEF_CODEID"));
				form.setMetadata(result.getString("metadata"));
				
				form.setCategoryId(result.getString("category_Id"));
				//设置类别类型名称
				form.setCategoryTypeName(result.getString("category_Type_name"));
				
				al.add(form);
			}
				
		} catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.getCategoryByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["
					+CategorySQLStatement.SELECT_ALL_CATEGORY+condition+"]\n"
					+"[异常分析] 异常信息为:"
					+se.toString());
		} finally {
			//释放资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 直接运行sql
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql (String sql) throws CategoryDAOException, ConnectionDAOException {
		//定义变量
		CategoryForm form = null;
		
		//获取连接
		getConnection();
		
		//用于存储查询的多条记录语句
		ArrayList al = new ArrayList ();
		
		try {
			log.info ("CategoryDAO.runQuerySql().PrepareSQL = "+sql);
			// The SQL text is used as given. The mapping below still reads all eight category
			// columns by label, so any query missing one of them fails with a SQLException,
			// rethrown as CategoryDAOException.
			stmt = conn.prepareStatement(sql);
			
			result = stmt.executeQuery();
			
			while (result.next()) {
				//声明并初始化form
				form = new CategoryForm ();
				//显示所有信息
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryKind(result.getString("CATEGORY_KIND"));
				form.setDefaultCodeId(result.getString("DEF_CODEID"));
				form.setMetadata(result.getString("metadata"));
				
				form.setCategoryId(result.getString("category_Id"));
				//设置类别类型名称
				form.setCategoryTypeName(result.getString("category_Type_name"));
				
				al.add(form);
			}
				
		} catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
					+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//释放资源
			closeResultSet();
			closeStatement();
			closeConnection();			
		}
		return al;
	}
	
	/**
	 * 直接运行sql
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql (String sql) throws CategoryDAOException, ConnectionDAOException {
		
		//获取连接
		getConnection();
		
		try {			
			log.info ("CategoryDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			
			// The update count is discarded, so the caller cannot tell how many rows changed, or
			// whether any did.
			stmt.executeUpdate();

		} catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
					+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//关闭资源
			closeStatement();
			closeConnection();			
		}
	}
	
	/**
	 * 直接运行sql,直接输出一个一维数组的结果
	 * 
	 * @throws CategoryDAOException
	 * @throws ConnectionDAOException
	 */
	@SuppressWarnings("unchecked")
	public ArrayList simplexResult (String sql) throws CategoryDAOException, ConnectionDAOException {

		//获取连接
		getConnection();
		
		//用于存储查询的一维记录
		ArrayList al = new ArrayList ();

		try {
			log.info ("CategoryDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			// Column metadata comes from the prepared statement, not the result set. Its column
			// count sets how many values are read from the row.
			rsmd = stmt.getMetaData();

			// Only the first row is read, and any further rows are ignored. For example, a query
			// selecting 3 columns that returns 2 rows yields a list of 3 strings taken from row 1.
			// A query with no rows yields an empty list.
			if (result.next()) {
				//将所有第一行的信息放入
				for ( int i=0;i<rsmd.getColumnCount();i++){
					// The loop counts i from 0, while JDBC column indexes start at 1, hence i+1.
					// Every value is read as a String in select-list order.
					al.add(result.getString(i+1));
				}
			}

		} catch(SQLException se){
			throw new CategoryDAOException("[异常分析] 当调用CategoryDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["
					+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			//释放资源
			closeStatement();
			closeConnection();			
		}
		return al;
	}
}
