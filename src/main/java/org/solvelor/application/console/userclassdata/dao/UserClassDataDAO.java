/*
 * Reads and writes adm_operclass_data rows. The constructor keeps one UserClassDataForm and calls
 * getInstance and getLogInstance. create, store and remove bind that form's fields to
 * parameterised statements on the table. The query methods read the v_adm_operclass_data view, or
 * caller-supplied SQL, and map each row into a new form, including display columns the writes
 * never set. Each method opens its own connection, logs the SQL, and in finally closes the result
 * set where used, the statement and the connection. SQLException becomes UserClassDataDAOException
 * quoting the SQL text.
 */
package org.solvelor.application.console.userclassdata.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* <P>userClassData</p>
* <P>用户分类明细数据</p>
*/
public class UserClassDataDAO extends AbstractDAO
{
	/**
	 * The row written by create, store and remove; the query methods build their own local forms
	 * and never read this one.
	 */
	private UserClassDataForm form=null;

	public UserClassDataDAO(UserClassDataForm form) throws ConnectionDAOException
	{
		this.form=form;
		this.getInstance();
		this.getLogInstance();
	}	

	/**
	 * Binds 22 values in placeholder order; classdtlid is not in the column list, so the form's
	 * classdtlid is not written. This is the only synchronized method here.
	 */
	public synchronized void create() throws UserClassDataDAOException, ConnectionDAOException
	{	
		// getConnection runs before the try, so a failure there propagates directly and the
		// finally below does not run.
		this.getConnection();
		String sql="INSERT INTO  adm_operclass_data (operclassid,classdtlname,classdtlvalue,classdtlcd,sortseq,enabled,comm,classtpath,p_classdtlid,definestr,attribute1,attribute2,attribute3,attribute4,attribute5,attribute6,attribute7,attribute8,attribute9,attribute10,data_level,calfunid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		try
		{
			log.info("UserClassDataDAO.create().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);

			this.stmt.setString(1,form.getOperclassid());
			this.stmt.setString(2,form.getClassdtlname());
			this.stmt.setString(3,form.getClassdtlvalue());
			this.stmt.setString(4,form.getClassdtlcd());
			this.stmt.setString(5,form.getSortseq());
			this.stmt.setString(6,form.getEnabled());
			this.stmt.setString(7,form.getComm());
			this.stmt.setString(8,form.getClasstpath());
			this.stmt.setString(9,form.getPClassdtlid());
			this.stmt.setString(10,form.getDefinestr());
			this.stmt.setString(11,form.getAttribute1());
			this.stmt.setString(12,form.getAttribute2());
			this.stmt.setString(13,form.getAttribute3());
			this.stmt.setString(14,form.getAttribute4());
			this.stmt.setString(15,form.getAttribute5());
			this.stmt.setString(16,form.getAttribute6());
			this.stmt.setString(17,form.getAttribute7());
			this.stmt.setString(18,form.getAttribute8());
			this.stmt.setString(19,form.getAttribute9());
			this.stmt.setString(20,form.getAttribute10());
			this.stmt.setString(21,form.getDataLevel());
			this.stmt.setString(22,form.getCalfunid());
			this.stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			// The message quotes the SQL and form.toString(); only SQLException is converted, and
			// anything else passes through after finally has closed the statement and connection.
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			// Runs on success and failure alike, closing the statement before the connection.
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Binds the same 22 values in the same order as create, plus classdtlid as parameter 23 for
	 * the WHERE clause; the affected-row count is discarded, so an id that matches no row changes
	 * nothing and raises no error.
	 */
	public void store() throws UserClassDataDAOException, ConnectionDAOException
	{		
		this.getConnection();
		String sql="UPDATE   adm_operclass_data SET operclassid = ? ,classdtlname = ? ,classdtlvalue = ? ,classdtlcd = ? ,sortseq = ? ,enabled = ? ,comm = ? ,classtpath = ? ,p_classdtlid = ? ,definestr = ? ,attribute1 = ? ,attribute2 = ? ,attribute3 = ? ,attribute4 = ? ,attribute5 = ? ,attribute6 = ? ,attribute7 = ? ,attribute8 = ? ,attribute9 = ? ,attribute10 = ? ,data_level = ? ,calfunid = ? WHERE classdtlid = ? ";

		try
		{
			log.info("UserClassDataDAO.store().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);

			this.stmt.setString(1,form.getOperclassid());
			this.stmt.setString(2,form.getClassdtlname());
			this.stmt.setString(3,form.getClassdtlvalue());
			this.stmt.setString(4,form.getClassdtlcd());
			this.stmt.setString(5,form.getSortseq());
			this.stmt.setString(6,form.getEnabled());
			this.stmt.setString(7,form.getComm());
			this.stmt.setString(8,form.getClasstpath());
			this.stmt.setString(9,form.getPClassdtlid());
			this.stmt.setString(10,form.getDefinestr());
			this.stmt.setString(11,form.getAttribute1());
			this.stmt.setString(12,form.getAttribute2());
			this.stmt.setString(13,form.getAttribute3());
			this.stmt.setString(14,form.getAttribute4());
			this.stmt.setString(15,form.getAttribute5());
			this.stmt.setString(16,form.getAttribute6());
			this.stmt.setString(17,form.getAttribute7());
			this.stmt.setString(18,form.getAttribute8());
			this.stmt.setString(19,form.getAttribute9());
			this.stmt.setString(20,form.getAttribute10());
			this.stmt.setString(21,form.getDataLevel());
			this.stmt.setString(22,form.getCalfunid());

			// Bound last because its placeholder is the last one in the statement.
			this.stmt.setString(23,form.getClassdtlid());
			this.stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Deletes by classdtlid alone; as in store, the row count is discarded, so a missing id is not
	 * reported.
	 */
	public void remove() throws UserClassDataDAOException, ConnectionDAOException
	{		
		this.getConnection();
		String sql="DELETE FROM  adm_operclass_data  WHERE classdtlid = ? ";

		try
		{
			log.info("UserClassDataDAO.remove().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);

			this.stmt.setString(1,form.getClassdtlid());
			this.stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}        

	/**
	 * Returns one form per view row, in whatever order the database gives since there is no ORDER
	 * BY; an empty view yields an empty list, never null.
	 */
	public ArrayList getAllUserClassData() throws UserClassDataDAOException, ConnectionDAOException
	{
		this.getConnection();        
		ArrayList al=new ArrayList();
		String sql="SELECT * FROM  v_adm_operclass_data ";

		try
		{	
			log.info("UserClassDataDAO.getAllUserClassData().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);
			this.result=this.stmt.executeQuery();

			// Columns are read by name, so the view must expose all 33 names used below, or
			// getString throws SQLException, which is reported as UserClassDataDAOException.
			while(this.result.next())
			{
				UserClassDataForm form=new UserClassDataForm();
				form.setOperclassid(result.getString("operclassid"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setClassdtlvalue(result.getString("classdtlvalue"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setSortseq(result.getString("sortseq"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setClasstpath(result.getString("classtpath"));
				form.setPClassdtlid(result.getString("p_classdtlid"));
				form.setDefinestr(result.getString("definestr"));
				form.setAttribute1(result.getString("attribute1"));
				form.setAttribute2(result.getString("attribute2"));
				form.setAttribute3(result.getString("attribute3"));
				form.setAttribute4(result.getString("attribute4"));
				form.setAttribute5(result.getString("attribute5"));
				form.setAttribute6(result.getString("attribute6"));
				form.setAttribute7(result.getString("attribute7"));
				form.setAttribute8(result.getString("attribute8"));
				form.setAttribute9(result.getString("attribute9"));
				form.setAttribute10(result.getString("attribute10"));
				form.setDataLevel(result.getString("data_level"));
				form.setCalfunid(result.getString("calfunid"));
				form.setClassdtlid(result.getString("classdtlid"));
				// The fields from calfunname onward come only from the view; create and store
				// never write them.
				form.setCalfunname(result.getString("calfunname"));
				form.setEnabledName(result.getString("enabledname"));
				form.setPClassdtlname(result.getString("p_classdtlname"));
				form.setPClassdtlcd(result.getString("p_classdtlcd"));
				form.setPSortseq(result.getString("p_sortseq"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setDataLevelName(result.getString("data_level_name"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{	
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.getAllUserClassData()时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{ 
			this.closeResultSet(); 
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Returns a list, not one form: it is empty when no row has that classdtlid and otherwise
	 * holds each matching row, mapped exactly as in getAllUserClassData.
	 */
	public ArrayList getUserClassDataByID(String id) throws UserClassDataDAOException, ConnectionDAOException
	{
		this.getConnection();        
		ArrayList al=new ArrayList();
		String sql="SELECT * FROM  v_adm_operclass_data  WHERE classdtlid = ? ";

		try
		{	
			log.info("UserClassDataDAO.getUserClassDataByID().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);
			this.stmt.setString(1,id);
			this.result=this.stmt.executeQuery();

			while(this.result.next())
			{
				UserClassDataForm form=new UserClassDataForm();
				form.setOperclassid(result.getString("operclassid"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setClassdtlvalue(result.getString("classdtlvalue"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setSortseq(result.getString("sortseq"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setClasstpath(result.getString("classtpath"));
				form.setPClassdtlid(result.getString("p_classdtlid"));
				form.setDefinestr(result.getString("definestr"));
				form.setAttribute1(result.getString("attribute1"));
				form.setAttribute2(result.getString("attribute2"));
				form.setAttribute3(result.getString("attribute3"));
				form.setAttribute4(result.getString("attribute4"));
				form.setAttribute5(result.getString("attribute5"));
				form.setAttribute6(result.getString("attribute6"));
				form.setAttribute7(result.getString("attribute7"));
				form.setAttribute8(result.getString("attribute8"));
				form.setAttribute9(result.getString("attribute9"));
				form.setAttribute10(result.getString("attribute10"));
				form.setDataLevel(result.getString("data_level"));
				form.setCalfunid(result.getString("calfunid"));
				form.setClassdtlid(result.getString("classdtlid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setEnabledName(result.getString("enabledname"));
				form.setPClassdtlname(result.getString("p_classdtlname"));
				form.setPClassdtlcd(result.getString("p_classdtlcd"));
				form.setPSortseq(result.getString("p_sortseq"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setDataLevelName(result.getString("data_level_name"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{	
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.getUserClassDataByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{ 
			this.closeResultSet(); 
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * The base text already ends with a space, so a condition such as "ORDER BY sortseq" can be
	 * appended directly; an empty condition returns every row.
	 */
	public ArrayList getUserClassDataByCond(String condition) throws UserClassDataDAOException, ConnectionDAOException
	{
		this.getConnection();        
		ArrayList al=new ArrayList();
		String sql="SELECT * FROM  v_adm_operclass_data "+condition;

		try
		{	
			log.info("UserClassDataDAO.getUserClassDataByCond().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);
			this.result=this.stmt.executeQuery();

			while(this.result.next())
			{
				UserClassDataForm form=new UserClassDataForm();
				form.setOperclassid(result.getString("operclassid"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setClassdtlvalue(result.getString("classdtlvalue"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setSortseq(result.getString("sortseq"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setClasstpath(result.getString("classtpath"));
				form.setPClassdtlid(result.getString("p_classdtlid"));
				form.setDefinestr(result.getString("definestr"));
				form.setAttribute1(result.getString("attribute1"));
				form.setAttribute2(result.getString("attribute2"));
				form.setAttribute3(result.getString("attribute3"));
				form.setAttribute4(result.getString("attribute4"));
				form.setAttribute5(result.getString("attribute5"));
				form.setAttribute6(result.getString("attribute6"));
				form.setAttribute7(result.getString("attribute7"));
				form.setAttribute8(result.getString("attribute8"));
				form.setAttribute9(result.getString("attribute9"));
				form.setAttribute10(result.getString("attribute10"));
				form.setDataLevel(result.getString("data_level"));
				form.setCalfunid(result.getString("calfunid"));
				form.setClassdtlid(result.getString("classdtlid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setEnabledName(result.getString("enabledname"));
				form.setPClassdtlname(result.getString("p_classdtlname"));
				form.setPClassdtlcd(result.getString("p_classdtlcd"));
				form.setPSortseq(result.getString("p_sortseq"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setDataLevelName(result.getString("data_level_name"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{	
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.getUserClassDataByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{ 
			this.closeResultSet(); 
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Runs the given SQL as-is and maps each row like the view queries, so its result must contain
	 * all 33 column names read below.
	 */
	public ArrayList runQuerySql(String sql) throws UserClassDataDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al=new ArrayList();
		
		try
		{
			log.info("UserClassDataDAO.runQuerySql().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);
			this.result=this.stmt.executeQuery();

			while(this.result.next())
			{
				UserClassDataForm form=new UserClassDataForm();
				form.setOperclassid(result.getString("operclassid"));
				form.setClassdtlname(result.getString("classdtlname"));
				form.setClassdtlvalue(result.getString("classdtlvalue"));
				form.setClassdtlcd(result.getString("classdtlcd"));
				form.setSortseq(result.getString("sortseq"));
				form.setEnabled(result.getString("enabled"));
				form.setComm(result.getString("comm"));
				form.setClasstpath(result.getString("classtpath"));
				form.setPClassdtlid(result.getString("p_classdtlid"));
				form.setDefinestr(result.getString("definestr"));
				form.setAttribute1(result.getString("attribute1"));
				form.setAttribute2(result.getString("attribute2"));
				form.setAttribute3(result.getString("attribute3"));
				form.setAttribute4(result.getString("attribute4"));
				form.setAttribute5(result.getString("attribute5"));
				form.setAttribute6(result.getString("attribute6"));
				form.setAttribute7(result.getString("attribute7"));
				form.setAttribute8(result.getString("attribute8"));
				form.setAttribute9(result.getString("attribute9"));
				form.setAttribute10(result.getString("attribute10"));
				form.setDataLevel(result.getString("data_level"));
				form.setCalfunid(result.getString("calfunid"));
				form.setClassdtlid(result.getString("classdtlid"));
				form.setCalfunname(result.getString("calfunname"));
				form.setEnabledName(result.getString("enabledname"));
				form.setPClassdtlname(result.getString("p_classdtlname"));
				form.setPClassdtlcd(result.getString("p_classdtlcd"));
				form.setPSortseq(result.getString("p_sortseq"));
				form.setOperclasscd(result.getString("operclasscd"));
				form.setOperclassnm(result.getString("operclassnm"));
				form.setMetadata(result.getString("metadata"));
				form.setClasstp(result.getString("classtp"));
				form.setDataLevelName(result.getString("data_level_name"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Executes one caller-supplied statement without parameters and discards the affected-row
	 * count.
	 */
	public void runUpdateSql(String sql) throws UserClassDataDAOException, ConnectionDAOException
	{
		this.getConnection();		
		
		try
		{
			log.info("UserClassDataDAO.runUpdateSql().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);
			this.stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Returns only the first row, as strings in column order; later rows are ignored and an empty
	 * result gives an empty list. For columns a, b and a first row (1, x), the list is ["1", "x"].
	 */
	public ArrayList simplexResult(String sql) throws UserClassDataDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al=new ArrayList();

		try 
		{
			log.info("UserClassDataDAO.simplexResult().PrepareSQL = "+sql);
			this.stmt=this.conn.prepareStatement(sql);
			this.result=this.stmt.executeQuery();
			// Column count comes from the statement's metadata, read after executeQuery, and
			// bounds the loop below.
			this.rsmd=this.stmt.getMetaData();

			if(this.result.next())
			{
	    		// JDBC numbers columns from 1, hence i+1 for the zero-based loop index.
	    		for(int i=0;i<this.rsmd.getColumnCount();i++)
	    		{
	    			al.add(this.result.getString(i+1));
	    		} 
			}
		}
		catch(SQLException se)
		{
			throw new UserClassDataDAOException("[异常分析] 当调用UserClassDataDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
}
