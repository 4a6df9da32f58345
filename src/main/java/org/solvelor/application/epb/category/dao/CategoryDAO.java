/*
 * Reads and writes category rows over JDBC: inserts, updates and deletes go to table BAS_CATEGORY,
 * while reads come from the view V_CATEGORY, which also supplies category_Type_name. The
 * constructor keeps the caller's CategoryForm. create, store and remove take their values and keys
 * from it, and runQuerySql hands it to getQuerySQL. Each method that runs SQL calls the inherited
 * getConnection before touching conn, works through the inherited stmt, result, rsmd or cStmt
 * fields, and closes them in finally, so calls on one instance reuse and overwrite these fields.
 * SQLExceptions are rethrown as CategoryDAOException carrying the SQL text, and connection
 * failures pass through as ConnectionDAOException.
 */
package org.solvelor.application.epb.category.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.category.bean.CategoryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CategoryDAO extends AbstractDAO {
	
	/**
	 * Set once in the constructor and never replaced. It supplies the six column values for create
	 * and store, the key for store and the id list for remove, and it is the form passed to
	 * getQuerySQL.
	 */
	private CategoryForm form=null;
	
	public CategoryDAO(CategoryForm form) throws ConnectionDAOException{
		this.form=form;
		// Both inherited setup calls run at construction, before any method writes to log. A
		// ConnectionDAOException here means no DAO is built.
		getInstance();
		getLogInstance();
	}
	
	/**
	 * Only create is synchronized. The six form values are bound in the same order as the column
	 * list, so the two must change together. category_Id is not bound here, unlike in store.
	 */
	public synchronized void create() throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		try{ 
			log.info("CategoryDAO.create().PrepareSQL = INSERT INTO BAS_CATEGORY (category_Cd,category_kind,category_Name,category_Type,def_codeid,metadata) VALUES (?,?,?,?,?,?)");
			stmt=conn.prepareStatement("INSERT INTO BAS_CATEGORY (category_Cd,category_kind,category_Name,category_Type,def_codeid,metadata) VALUES (?,?,?,?,?,?)");
			stmt.setString(1,form.getCategoryCode());
			stmt.setString(2,form.getCategoryKind());
			stmt.setString(3,form.getCategoryName());
			stmt.setString(4,form.getCategoryType());
			stmt.setString(5,form.getDefaultCodeId());
			stmt.setString(6,form.getMetadata());
			stmt.executeUpdate();

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.insert()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:[INSERT INTO BAS_CATEGORY (category_Cd,category_kind,category_Name,category_Type,def_codeid,metadata) VALUES (?,?,?,?,?,?)]\n"
					+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			// Runs whether the insert succeeded or the SQLException was rethrown, so the statement
			// and connection are closed on both paths.
			closeStatement();
			closeConnection();
		}	
	}
	
	public void store() throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		try{ 
			log.info("CategoryDAO.store().PrepareSQL = UPDATE BAS_CATEGORY SET category_Cd = ? ,category_kind = ? ,category_Name = ? ,category_Type = ? ,def_codeid = ? ,metadata = ? WHERE category_Id = ? ");
			stmt=conn.prepareStatement("UPDATE BAS_CATEGORY SET category_Cd = ? ,category_kind = ? ,category_Name = ? ,category_Type = ? ,def_codeid = ? ,metadata = ? WHERE category_Id = ? ");
			stmt.setString(1,form.getCategoryCode());
			stmt.setString(2,form.getCategoryKind());
			stmt.setString(3,form.getCategoryName());
			stmt.setString(4,form.getCategoryType());
			stmt.setString(5,form.getDefaultCodeId());
			stmt.setString(6,form.getMetadata());
			// The seventh placeholder is the WHERE key. If no row has this category_Id, the update
			// count of zero is not checked and no error is raised.
			stmt.setString(7,form.getCategoryId());
			stmt.executeUpdate();

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.store()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:[UPDATE BAS_CATEGORY SET category_Cd = ? ,category_kind = ? ,category_Name = ? ,category_Type = ? ,def_codeid = ? ,metadata = ? WHERE category_Id = ? ]\n"
					+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeStatement();
			closeConnection();
		}
		
		
	}
	
	public void remove() throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		try{ 
			// A null id becomes an empty string, which split turns into a single empty element.
			// The DELETE therefore still gets one placeholder, bound to an empty string.
			String categoryId=(form.getCategoryId()==null)?"":form.getCategoryId();
			String[] ids=categoryId.split(",");
			StringBuffer condition=new StringBuffer();
			condition.append(" WHERE");
			condition.append(" category_Id IN (");
			// One placeholder per comma-separated id. For example, "3, 7" splits into "3" and "
			// 7", which gives " WHERE category_Id IN (?,?)".
			for(int i=0;i<ids.length;i++){
				if(i>0) condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log.info("CategoryDAO.remove().PrepareSQL = DELETE FROM BAS_CATEGORY"+condition.toString());
			stmt=conn.prepareStatement("DELETE FROM BAS_CATEGORY"+condition.toString());
			for(int i=0;i<ids.length;i++){
				// JDBC positions start at 1, hence i+1. Each id is trimmed before binding, so " 7"
				// binds as "7".
				stmt.setString(i+1,ids[i].trim());
			}
			stmt.executeUpdate();

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.remove()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:[DELETE FROM BAS_CATEGORY]\n"
					+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeStatement();
			closeConnection();
		}
		
	}
	
	public ArrayList getAllCategory() throws CategoryDAOException,ConnectionDAOException{
		// Sends the full V_CATEGORY select through runQuerySql, so it is rewritten by getQuerySQL
		// with this DAO's form before it runs.
		return runQuerySql("SELECT V_CATEGORY.category_Cd,V_CATEGORY.category_Id,V_CATEGORY.category_kind,V_CATEGORY.category_Name,V_CATEGORY.category_Type,V_CATEGORY.def_codeid,V_CATEGORY.metadata,V_CATEGORY.category_Type_name FROM V_CATEGORY");
	}
	

	/**
	 * Binds id as the only parameter and maps each matching row to a new CategoryForm, in result
	 * order. The list is empty when nothing matches.
	 */
	public ArrayList getCategoryById(String id) throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al=new ArrayList();
		try{ 
			log.info("CategoryDAO.getCategoryById().PrepareSQL = SELECT category_Cd,category_Id,category_kind,category_Name,category_Type,def_codeid,metadata,category_Type_name FROM V_CATEGORY WHERE category_Id = ? ");
			stmt=conn.prepareStatement("SELECT category_Cd,category_Id,category_kind,category_Name,category_Type,def_codeid,metadata,category_Type_name FROM V_CATEGORY WHERE category_Id = ? ");
			stmt.setString(1,id);
			result=stmt.executeQuery();
			while(result.next()){
				// This local form hides the field of the same name. Only the new row object is
				// filled here; the DAO's own form is untouched.
				CategoryForm form=new CategoryForm();
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryKind(result.getString("category_kind"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setDefaultCodeId(result.getString("def_codeid"));
				form.setMetadata(result.getString("metadata"));
				form.setCategoryId(result.getString("category_Id"));
				form.setCategoryTypeName(result.getString("category_Type_name"));

				al.add(form);
				
			}

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.getCategoryByID(String id)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:[SELECT category_Cd,category_Id,category_kind,category_Name,category_Type,def_codeid,metadata,category_Type_name FROM V_CATEGORY WHERE category_Id = ? ]\n"
					+"[异常分析] 当前SQL参数为:["+id+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public ArrayList getCategoryByCond(String condition) throws CategoryDAOException,ConnectionDAOException{
		// condition is appended directly after "FROM V_CATEGORY", so it must begin with a space
		// and carry its own WHERE or ORDER BY. The combined text then still passes through
		// getQuerySQL in runQuerySql.
		return runQuerySql("SELECT V_CATEGORY.category_Cd,V_CATEGORY.category_Id,V_CATEGORY.category_kind,V_CATEGORY.category_Name,V_CATEGORY.category_Type,V_CATEGORY.def_codeid,V_CATEGORY.metadata,V_CATEGORY.category_Type_name FROM V_CATEGORY"+condition);
	}
	
	public ArrayList runQuerySql(String sql) throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al=new ArrayList();
		// The inherited getQuerySQL rewrites the SQL using the constructor's form. The rewritten
		// text, not the argument, is what gets logged, prepared and quoted in the exception.
		String querySQL=getQuerySQL(sql,form);
		try{ 
			log.info("CategoryDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt=conn.prepareStatement(querySQL);
			// No parameters are bound, so the query text must be complete as given.
			result=stmt.executeQuery();
			while(result.next()){
				CategoryForm form=new CategoryForm();
				form.setCategoryCode(result.getString("category_Cd"));
				form.setCategoryKind(result.getString("category_kind"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setDefaultCodeId(result.getString("def_codeid"));
				form.setMetadata(result.getString("metadata"));
				form.setCategoryId(result.getString("category_Id"));
				form.setCategoryTypeName(result.getString("category_Type_name"));

				al.add(form);
			}

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.runQuerySql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
					+ "[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Runs any caller-supplied statement with no bound parameters and discards the update count.
	 */
	public void runUpdateSql(String sql) throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		try{ 
			log.info("CategoryDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			stmt.executeUpdate();

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.runUpdateSql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+sql+"]\n"
					+ "[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeStatement();
			closeConnection();
		}
		
	
	}
	
	public String getCountByCond(String condition) throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		// Stays "" when the query returns no rows. With several rows, the first column of the last
		// row is returned.
		String count="";
		try{ 
			log.info("CategoryDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM V_CATEGORY"+condition);
			stmt=conn.prepareStatement("SELECT COUNT(1) FROM V_CATEGORY"+condition);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
			while(result.next()){
				// The first column is read by the name the statement's metadata reports for it,
				// not by index.
				count=result.getString(rsmd.getColumnName(1));
			}

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.getCountByCond(String condition)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM V_CATEGORY"+condition+"]\n"
					+ "[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;	
	}
	
	public String getCount() throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		// Starts at "0". This value is returned unchanged when getCountSQL yields nothing or the
		// count query returns no rows.
		String count="0";
	    String countSQL=getCountSQL();
		// On this path the try/finally below is skipped, so the connection opened above must be
		// closed here before returning.
		if(countSQL==null||countSQL.equals("")) { closeConnection(); return count; }
		
		try{ 
			log.info("CategoryDAO.getCount().PrepareSQL = "+countSQL);
			stmt=conn.prepareStatement(countSQL);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
			while(result.next()){
				count=result.getString(rsmd.getColumnName(1));
				
			}

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.getCount()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
					+ "[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	 * Flattens every column of every row into one list, row by row: 2 rows of 3 columns give 6
	 * strings, with the first row's columns first. Row boundaries are lost, so callers need the
	 * column count to split them again.
	 */
	public ArrayList simplexResult(String sql) throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al=new ArrayList();
		try{ 
			log.info("CategoryDAO.simplexResult().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
			while(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Builds "call name(?,...)" with one placeholder per in and out parameter. For procedure p
	 * with 2 in parameters and 1 out parameter, the text is "call p(?,?,?)". With no parameters at
	 * all the loop never runs, and the text is just "call p" with no parentheses.
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws CategoryDAOException,ConnectionDAOException{
	
		String[] outParams=new String[outParamsLength];
		StringBuffer prepareName=new StringBuffer();
		
		prepareName.append("call ");
		prepareName.append(procedureName);
		for(int i=0;i<inParams.length+outParamsLength;i++){
			if(i==0) prepareName.append("(");
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1) {
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try{ 
			// Unlike the other methods, the connection is opened inside the try, so the finally
			// block also runs when connecting fails.
			getConnection();
			log.info("CategoryDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt=conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				// Out parameters come after the in parameters. With 2 in parameters, the first out
				// parameter sits at position 3, and every out parameter is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null out value is stored as "", so once execute succeeds every returned slot
				// holds a non-null string.
				outParams[i]=(cStmt.getString(inParams.length+i+1)==null)?"":cStmt.getString(inParams.length+i+1);
			}
			
		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
			
		}finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
	/**
	 * Keeps rows separate: each row becomes a String[] sized to the column count, which is read
	 * once before the loop. The list is empty when the query returns no rows.
	 */
	public ArrayList multiResult(String sql) throws CategoryDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al=new ArrayList();
		try{ 
			log.info("CategoryDAO.multiResult().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			result=stmt.executeQuery();
			rsmd=stmt.getMetaData();
			int columnCount=rsmd.getColumnCount();
			while(result.next()){
				String[] bean=new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i]=result.getString(i+1);
				}
				al.add(bean);
			}

		}catch(SQLException se){
			throw new CategoryDAOException(
					 "[异常分析] 当调用CategoryDAO.multiResult(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString()
			);
		
		}finally{
			closeStatement();
			closeConnection();		
		}
		
		return al;
	}
	
}
