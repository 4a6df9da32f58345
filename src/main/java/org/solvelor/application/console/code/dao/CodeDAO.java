/*
 * Reads and writes enumeration code records. The create, store and remove methods bind the fields
 * of the CodeForm passed to the constructor into fixed statements from CodeSQLStatement, while the
 * query methods turn each result row into a fresh CodeForm. Every data method follows the same
 * order: open a connection through the base class, prepare into the inherited stmt or cStmt field,
 * execute, then close the statement and the connection in finally. Because of this, one instance
 * can serve many calls in sequence. SQL failures are rethrown as CodeDAOException, whose message
 * carries the statement text and, where there is one, its parameters.
 */
package org.solvelor.application.console.code.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeDAO  extends AbstractDAO {
	/**
	 * Supplies every parameter for create and store and the code id for store and remove; the
	 * query methods build their own CodeForm objects and never change this one.
	 */
	private CodeForm	form = null;
	
	/** 描述:生成对象CodeDAO的实例 
	 * @param form 控制台枚举项管理数据单元对象
	 * @throws ConnectionDAOException*/
	public CodeDAO(CodeForm form) throws ConnectionDAOException {
		this.form = form;
		// Both base-class calls run here, once per instance, so that each data method can go
		// straight to getConnection and to the inherited log field.
		this.getInstance();
		this.getLogInstance();
	}

	/** 描述:插入枚举管理记录到表BAS_CODE中去. 当调用create()方法时,实际上执行下列SQL语句.
	 *      INSERT INTO BAS_CODE (category_id,name,value,sequence,favorite,enabled,comm,p_codeid,treePath) VALUES(form.getCategoryId(),form.getName(),form.getValue(),form.getSequence(),form.getFavorite(),form.getEnabled(),form.getComm(),form.getPCodeId(),form.getTreePath()).
	 * @throws CodeDAOException*/
	public synchronized void create() throws CodeDAOException,ConnectionDAOException 
	{
		// getConnection sits before the try, so a connection failure propagates as
		// ConnectionDAOException and the finally block, which has nothing to close, is skipped;
		// synchronized only serialises create calls on this same instance.
		this.getConnection();
		try
		{
			log.info("CodeDAO.create().PrepareSQL = "+"INSERT INTO  BAS_CODE (category_id,name,value,sequence,favorite,enabled,comm,p_codeid,treePath) VALUES (?,?,?,?,?,?,?,?,?)");
			stmt = conn.prepareStatement(CodeSQLStatement.INSERT_CODE);
			// Positions 1 to 9 must follow the column order of INSERT_CODE; every value is bound
			// as a string, sequence included, and a null getter result is passed to setString
			// unchanged.
			stmt.setString(1,form.getCategoryId());
			stmt.setString(2,form.getName());
			stmt.setString(3,form.getValue());
			stmt.setString(4,form.getSequence());
			stmt.setString(5,form.getFavorite());
			stmt.setString(6,form.getEnabled());
			stmt.setString(7,form.getComm());
			stmt.setString(8,form.getPCodeId());
			stmt.setString(9,form.getTreePath());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{	
			// form.toString() puts the bound values into the message; the SQLException itself
			// survives only as text, not as a cause.
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.insert()时发生异常:\n"+ 
					  "[异常分析] 当前SQL语句为:[" + CodeSQLStatement.INSERT_CODE + "]\n"+
					  "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"+ 
					  "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			// The statement is closed before the connection it belongs to, and this runs on both
			// success and failure.
			this.closeStatement();
			this.closeConnection();
		}
	}
 
	/** 描述:更新枚举管理表BAS_CODE中相关记录. 当调用store()方法时,实际上执行下列SQL语句.
	 *      UPDATE BAS_CODE
	 *      SET category_id = form.getCategoryId(),name = form.getName(),value = form.getValue(),sequence = form.getSequence(),favorite = form.getFavorite(),enabled = form.getEnabled(),comm = form.getComm(),p_codeid = form.getPCodeId(),treePath = form.getTreePath()
	 *      WHERE code_id = form.getCodeId()
	 * @throws CodeDAOException*/
	public void store() throws CodeDAOException,ConnectionDAOException 
	{
		this.getConnection();
		try
		{
			log.info("CodeDAO.store().PrepareSQL = "+CodeSQLStatement.UPDATE_CODE);
			stmt = conn.prepareStatement(CodeSQLStatement.UPDATE_CODE);
			// Positions 1 to 9 repeat the create order, so INSERT_CODE and UPDATE_CODE must list
			// their columns the same way.
			stmt.setString(1,form.getCategoryId());
			stmt.setString(2,form.getName());
			stmt.setString(3,form.getValue());
			stmt.setString(4,form.getSequence());
			stmt.setString(5,form.getFavorite());			
			stmt.setString(6,form.getEnabled());
			stmt.setString(7,form.getComm());
			stmt.setString(8,form.getPCodeId());
			stmt.setString(9,form.getTreePath());
			// code_id is bound tenth, after the nine SET values, matching a WHERE clause placed
			// after the SET list. The update count is ignored, so an id matching no row completes
			// without error.
			stmt.setString(10,form.getCodeId());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.store()时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + CodeSQLStatement.UPDATE_CODE + "]\n"+
					                   "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"+ 
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}
	/** 描述:从表BAS_CODE中删除相关枚举项管理记录. 当调用remove()方法时,实际上执行下列SQL语句.
	 *      DELETE FROM BAS_CODE WHERE code_id = form.getCodeId()
	 * @throws CodeDAOException*/
	public void remove() throws CodeDAOException,ConnectionDAOException 
	{
		this.getConnection();
		try
		{
			log.info("CodeDAO.remove().PrepareSQL = "+CodeSQLStatement.DELETE_CODE);
			stmt = conn.prepareStatement(CodeSQLStatement.DELETE_CODE);
			// Only the form's code id is used; the rest of the form appears solely in the error
			// message.
			stmt.setString(1,form.getCodeId());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.remove()时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + CodeSQLStatement.DELETE_CODE + "]\n"+
					                   "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n"+ 
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}
	 
	/** 描述:获得视图V_CODE中所有记录. 当调用getAllCode()方法时,实际上执行下列SQL语句.
	 *      SELECT * FROM V_CODE 且把结果放到ArrayList中返回
	 * @throws CodeDAOException*/
	public ArrayList getAllCode() throws CodeDAOException,ConnectionDAOException 
	{
		this.getConnection();
		// The list is created before the query runs, so a query that returns no rows yields an
		// empty list rather than null.
		ArrayList al = new ArrayList();
		try
		{
			log.info("CodeDAO.getAllCode().PrepareSQL = "+CodeSQLStatement.SELECT_ALL_CODE);
			stmt = conn.prepareStatement(CodeSQLStatement.SELECT_ALL_CODE);
			result = stmt.executeQuery();
			while(result.next())
			{
				// This local variable shadows the field; each row gets its own object with all
				// nineteen view columns copied as strings, so two rows never share a form.
				CodeForm form = new CodeForm();
				form.setCategoryId(result.getString("category_id"));
				form.setName(result.getString("name"));
				form.setValue(result.getString("value"));
				form.setSequence(result.getString("sequence"));
				form.setFavorite(result.getString("favorite"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setPCodeId(result.getString("p_codeid"));
				form.setTreePath(result.getString("treePath"));
				form.setCodeId(result.getString("code_id"));
				form.setEnabledName(result.getString("enabled_Name"));
				form.setCategoryTypeName(result.getString("category_Type_Name"));
				form.setPName(result.getString("p_Name"));
				form.setPValue(result.getString("P_value"));
				form.setFavoriteName(result.getString("favorite_Name"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryCode(result.getString("category_cd"));
				form.setCategoryKind(result.getString("category_kind"));
				al.add(form);
			}
		}
	    catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.getAllCode()时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + CodeSQLStatement.SELECT_ALL_CODE + "]\n"+
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			// The close order is the reverse of the open order: result set, then statement, then
			// connection.
			this.closeResultSet();
		    this.closeStatement();
		    this.closeConnection();
		}
		return al;
	}
	
	/** 描述:根据枚举项ID从视图V_CODE中取得记录. 当调用getCodeByID()方法时,实际上执行下列SQL语句.
	 *      SELECT * FROM V_CODE WHERE code_id = id 且把结果放到ArrayList中返回
	 * @throws CodeDAOException*/
	public ArrayList getCodeByID(String id) throws CodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("CodeDAO.getCodeByID().PrepareSQL = "+CodeSQLStatement.SELECT_CODE_BYID);
			stmt = conn.prepareStatement(CodeSQLStatement.SELECT_CODE_BYID);
			// The id is bound as a string; a list is returned, holding one form per matching row
			// or none at all.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next())
			{
				CodeForm form = new CodeForm();
				form.setCategoryId(result.getString("category_id"));
				form.setName(result.getString("name"));
				form.setValue(result.getString("value"));
				form.setSequence(result.getString("sequence"));
				form.setFavorite(result.getString("favorite"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setPCodeId(result.getString("p_codeid"));
				form.setTreePath(result.getString("treePath"));
				form.setCodeId(result.getString("code_id"));
				form.setEnabledName(result.getString("enabled_Name"));
				form.setCategoryTypeName(result.getString("category_Type_Name"));
				form.setPName(result.getString("p_Name"));
				form.setPValue(result.getString("P_value"));
				form.setFavoriteName(result.getString("favorite_Name"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryCode(result.getString("category_cd"));
				form.setCategoryKind(result.getString("category_kind"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.getCodeByID(String id)时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + CodeSQLStatement.SELECT_CODE_BYID + "]\n"+
					                   "[异常分析] 当前SQL参数为:[" + id + "]\n"+ 
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeResultSet();
		    this.closeStatement();
		    this.closeConnection();
		    
		}
		return al;
	}
	public ArrayList getCodeByCond(String condition) throws CodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("CodeDAO.getCodeByCond().PrepareSQL = "+CodeSQLStatement.SELECT_ALL_CODE + condition);
			// The condition text is appended directly to SELECT_ALL_CODE with no separator, so it
			// must bring its own leading space and clause keyword, for example " WHERE enabled =
			// '1'".
			stmt = conn.prepareStatement(CodeSQLStatement.SELECT_ALL_CODE + condition);
			result = stmt.executeQuery();
			while(result.next())
			{
				CodeForm form = new CodeForm();
				form.setCategoryId(result.getString("category_id"));
				form.setName(result.getString("name"));
				form.setValue(result.getString("value"));
				form.setSequence(result.getString("sequence"));
				form.setFavorite(result.getString("favorite"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setPCodeId(result.getString("p_codeid"));
				form.setTreePath(result.getString("treePath"));
				form.setCodeId(result.getString("code_id"));
				form.setEnabledName(result.getString("enabled_Name"));
				form.setCategoryTypeName(result.getString("category_Type_Name"));
				form.setPName(result.getString("p_Name"));
				form.setPValue(result.getString("P_value"));
				form.setFavoriteName(result.getString("favorite_Name"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryCode(result.getString("category_cd"));
				form.setCategoryKind(result.getString("category_kind"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.getCodeByCond(String condition)时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + CodeSQLStatement.SELECT_ALL_CODE + condition + "]\n"+
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeResultSet();
		    this.closeStatement();
		    this.closeConnection();
		    
		}
		return al;
	}
	
	public ArrayList getInfoByCodeId(String codeId) throws CodeDAOException,ConnectionDAOException {
		ArrayList al = new ArrayList();
		try
		{		
			// Unlike the other methods, the connection is opened inside the try, so failures there
			// pass through the broad catch below.
			this.getConnection();
			log.info("CodeDAO.getInfoByCodeId().PrepareCall = "+"call pk_bascode.pro_get_treeinfo(?,?,?,?)");
			// Parameter 1 is the code id input; parameters 2 to 4 are registered as VARCHAR
			// outputs and must be registered before execute.
			cStmt = conn.prepareCall("call pk_bascode.pro_get_treeinfo(?,?,?,?)");
			cStmt.setString(1,codeId);
			cStmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			cStmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			cStmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			cStmt.execute();
			String ids = cStmt.getString(2);
			String values = cStmt.getString(3);
			String names = cStmt.getString(4);
			// The list always holds exactly three strings in the order ids, values, names, with
			// each null output replaced by an empty string.
			al.add(ids == null ? "" : ids);
			al.add(values == null ? "" : values);
			al.add(names == null ? "" : names);
		}
		catch(Exception e) {
			// Any exception caught here is reduced to English text inside CodeDAOException, and no
			// SQL or parameter text is added.
			throw new CodeDAOException("Errors when invoke getInfoByCodeId(String codeId) method :\n" + e.toString());			
		}
		finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		
		return al;
	}
	
	public ArrayList runQuerySql(String sql) throws CodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("CodeDAO.runQuerySql().PrepareSQL = "+sql);
			// The caller supplies the whole statement, but the loop below reads view columns by
			// name, so the select must return every one of them; a missing column makes getString
			// throw, which surfaces as CodeDAOException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next())
			{
				CodeForm form = new CodeForm();
				form.setCategoryId(result.getString("category_id"));
				form.setName(result.getString("name"));
				form.setValue(result.getString("value"));
				form.setSequence(result.getString("sequence"));
				form.setFavorite(result.getString("favorite"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setPCodeId(result.getString("p_codeid"));
				form.setTreePath(result.getString("treePath"));
				form.setCodeId(result.getString("code_id"));
				form.setEnabledName(result.getString("enabled_Name"));
				form.setCategoryTypeName(result.getString("category_Type_Name"));
				form.setPName(result.getString("p_Name"));
				form.setPValue(result.getString("P_value"));
				form.setFavoriteName(result.getString("favorite_Name"));
				form.setCategoryName(result.getString("category_Name"));
				form.setCategoryType(result.getString("category_Type"));
				form.setCategoryCode(result.getString("category_cd"));
				form.setCategoryKind(result.getString("category_kind"));
				al.add(form);
			}
		}
	    catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.runQuerySql(String sql)时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + sql + "]\n"+
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			this.closeResultSet();
		    this.closeStatement();
		    this.closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws CodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		try
		{
			log.info("CodeDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// No result set is produced, so only the statement and the connection need closing;
			// the affected-row count is discarded.
			stmt.executeUpdate();
		}
	    catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.runUpdateSql(String sql)时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + sql + "]\n"+
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
		    this.closeStatement();
		    this.closeConnection();
		    
		}
	}
	
	public ArrayList simplexResult(String sql) throws CodeDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("CodeDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Column count comes from the prepared statement's metadata; the loop uses i+1 because
			// JDBC columns are numbered from 1. For a three-column select, indexes 0, 1 and 2 read
			// columns 1, 2 and 3.
			rsmd = stmt.getMetaData();
			// Only the first row is read. Any further rows are ignored, and a query with no rows
			// leaves the list empty.
			if(result.next())
			{
				for(int i=0; i<rsmd.getColumnCount(); i++)
				{
					al.add(result.getString(i+1));
				}
			}
		}
	    catch(SQLException se)
		{
			throw new CodeDAOException("[异常分析] 当调用CodeDAO.simplexResult(String sql)时发生异常:\n"+ 
					                   "[异常分析] 当前SQL语句为:[" + sql + "]\n"+
					                   "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
		    this.closeStatement();
		    this.closeConnection();  
		}		
		// For example, a select returning one row of ("7", "A") gives a two-element list of "7"
		// and "A" in column order.
		return al;
	}
}
