/*
 * Reads and writes rows of ADM_INFOSTRDTL_DATAPROP through JDBC, using SQL text kept in
 * DatapropSQLStatement. The DatapropForm given to the constructor supplies the bound values for
 * create, store and remove, and the strdtlid used by getDatapropByID. Every read method builds new
 * forms from the result rows and never fills the constructor form. Each public method calls
 * getConnection, prepares into the inherited stmt field, runs the statement, and closes in its
 * finally block, so no connection or statement is kept between calls. SQLException is rethrown as
 * DatapropDAOException, with the SQL text and parameters in the message.
 */
package org.solvelor.application.console.dataprop.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Table ADM_INFOSTRDTL_DATAPROP
 */

public class DatapropDAO extends AbstractDAO
{

	/**
	 * Supplies every parameter bound by create, store and remove, and the strdtlid for
	 * getDatapropByID. It is read on each call, so edits made to the form after construction are
	 * seen by later calls.
	 */
	private DatapropForm form = null;
	
	public DatapropDAO(DatapropForm form) throws ConnectionDAOException
	{
		this.form= form;
		// Both calls run once per DAO, before any method below uses the inherited log or conn
		// fields.
		getInstance();
		getLogInstance();
	}

	/**
	 * Only create is synchronized, and it locks this DAO instance. The bound values come from the
	 * form's getters, so they are the formatted values rather than the raw fields.
	 */
	public synchronized void create() throws DatapropDAOException,ConnectionDAOException
	{
		// Called before the try, so a ConnectionDAOException thrown here skips the close calls in
		// the finally block.
		super.getConnection();
		try
		{
			log.info("DatapropDAO.create()"
					+".PrepareSQL = "+DatapropSQLStatement.INSERT_DATAPROP);

			stmt=conn.prepareStatement(DatapropSQLStatement.INSERT_DATAPROP);
			// Five placeholders are filled in the order strdtlid, propnm, propval, calfunid, comm,
			// and this order must match INSERT_DATAPROP. infostrdataid is not bound here.
			stmt.setString(1,form.getStrdtlid());
			stmt.setString(2,form.getPropnm());
			stmt.setString(3,form.getPropval());
			stmt.setString(4,form.getCalfunid());
			stmt.setString(5,form.getComm());

			stmt.executeUpdate();

		}
		catch(SQLException se)
		{
			// The message joins the SQL text, every form field through toString, and the driver
			// message. The SQLException itself is not attached as a cause.
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.insert()时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
						+DatapropSQLStatement.INSERT_DATAPROP+ "]\n"
						+"[异常分析] 当前SQL参数为:[\n"
						+form.toString()+"]\n"
						+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			// Runs on success and on failure, closing the statement before the connection it came
			// from.
			super.closeStatement();
			super.closeConnection();
		}
	}
	public void store() throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		try
		{
			log.info("DatapropDAO.store()"
					+".PrepareSQL = "+DatapropSQLStatement.UPDATE_DATAPROP);
			stmt=conn.prepareStatement(DatapropSQLStatement.UPDATE_DATAPROP);
			// strdtlid is bound twice, at positions 1 and 7. Positions 6 and 7 take infostrdataid
			// and strdtlid, the same pair that remove binds.
			stmt.setString(1,form.getStrdtlid());
			stmt.setString(2,form.getPropnm());
			stmt.setString(3,form.getPropval());
			stmt.setString(4,form.getCalfunid());
			stmt.setString(5,form.getComm());
			stmt.setString(6,form.getInfostrdataid());
			stmt.setString(7,form.getStrdtlid());
	
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.store()时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
						+DatapropSQLStatement.UPDATE_DATAPROP+ "]\n"
						+"[异常分析] 当前SQL参数为:[\n"
						+form.toString()+"]\n"
						+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			super.closeStatement();
			super.closeConnection();
		}
	}

	public void remove() throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		try
		{
			log.info("DatapropDAO.remove()"
					+".PrepareSQL = "+DatapropSQLStatement.DELETE_DATAPROP);
			stmt=conn.prepareStatement(DatapropSQLStatement.DELETE_DATAPROP);
			// Only these two values from the constructor form are bound, though the failure
			// message still prints every field.
			stmt.setString(1,form.getInfostrdataid());
			stmt.setString(2,form.getStrdtlid());

			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.remove()时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
						+DatapropSQLStatement.DELETE_DATAPROP+ "]\n"
						+"[异常分析] 当前SQL参数为:[\n"
						+form.toString()+"]\n"
						+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			super.closeStatement();
			super.closeConnection();
		}
	}

	public ArrayList getAllDataprop() throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		ArrayList al=new ArrayList();
		// This local shadows the field, so building the result list never touches the constructor
		// form.
		DatapropForm form=null;

		try
		{

			log.info("DatapropDAO.getAllDataprop()"
					+".PrepareSQL = "+DatapropSQLStatement.SELECT_ALL_DATAPROP);

			stmt=conn.prepareStatement(DatapropSQLStatement.SELECT_ALL_DATAPROP);

			result=stmt.executeQuery();

			// Each row becomes a new form holding all nine columns, including the view's strdtlnm,
			// calfun_name and calfunValue. If there are no rows, the method returns an empty list,
			// not null.
			while(result.next())
			{
				form=new DatapropForm();
				form.setStrdtlid(result.getString("strdtlid"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setCalfunName(result.getString("calfun_name"));
				form.setCalfunValue(result.getString("calfunValue"));
				
				al.add(form);
						
			}		
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.getAllDataprop()时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
						+DatapropSQLStatement.SELECT_ALL_DATAPROP+ "]\n"
						+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			// Closed in reverse order of opening: result set, then statement, then connection.
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	public ArrayList getDatapropByID(String id) throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		ArrayList al=new ArrayList();
		DatapropForm form=null;

		try
		{
			log.info("DatapropDAO.getDatapropByID()"
					+".PrepareSQL = "+DatapropSQLStatement.SELECT_DATAPROP_BYID);
			stmt=conn.prepareStatement(DatapropSQLStatement.SELECT_DATAPROP_BYID);
			stmt.setString(1,id);
			// The this qualifier is required here, because the local form declared above shadows
			// the field and is still null. Example: id "7" with a constructor form whose strdtlid
			// is "3" binds ("7", "3").
			stmt.setString(2,this.form.getStrdtlid());
			result=stmt.executeQuery();

			while(result.next())
			{
				form=new DatapropForm();
				form.setStrdtlid(result.getString("strdtlid"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setCalfunName(result.getString("calfun_name"));
				form.setCalfunValue(result.getString("calfunValue"));
				
				al.add(form);
			}		
		}
		catch(SQLException se)
		{
			// Only id is printed as a parameter; the strdtlid bound at position 2 is not in the
			// message.
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.getDatapropByID(String id)时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
						+DatapropSQLStatement.SELECT_DATAPROP_BYID+ "]\n"
						+"[异常分析] 当前SQL参数为:["
						+id+"]\n"
						+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	public ArrayList getDatapropByCond(String condition) throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		ArrayList al=new ArrayList();
		DatapropForm form=null;

		try
		{

			log.info("DatapropDAO.getDatapropByCond()"
					+".PrepareSQL = "+DatapropSQLStatement.SELECT_ALL_DATAPROP
					+condition);

			// condition is appended unchanged to the SELECT_ALL_DATAPROP text, so it must continue
			// that statement as valid SQL, including its own leading space. Nothing in it is bound
			// as a parameter, and an empty string runs the same query as getAllDataprop.
			stmt=conn.prepareStatement(DatapropSQLStatement.SELECT_ALL_DATAPROP
					+condition);

			result=stmt.executeQuery();

			while(result.next())
			{
				form=new DatapropForm();
				form.setStrdtlid(result.getString("strdtlid"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setCalfunName(result.getString("calfun_name"));
				form.setCalfunValue(result.getString("calfunValue"));
			
				al.add(form);
			}		
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.getDatapropByCond(String condition)时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["
					+DatapropSQLStatement.SELECT_ALL_DATAPROP
					+condition+ "]\n"
						+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}

	public ArrayList runQuerySql(String sql) throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		ArrayList al=new ArrayList();
		DatapropForm form=null;

		try
		{

			log.info("DatapropDAO.runQuerySql()"
					+".PrepareSQL = "+sql);

			// The caller's query must return columns labelled strdtlid, propnm, propval, calfunid,
			// comm, infostrdataid, strdtlnm, calfun_name and calfunValue. A missing label makes
			// getString throw, which surfaces as DatapropDAOException.
			stmt=conn.prepareStatement(sql);
			result=stmt.executeQuery();
			while(result.next())
			{
				form=new DatapropForm();
				form.setStrdtlid(result.getString("strdtlid"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setCalfunid(result.getString("calfunid"));
				form.setComm(result.getString("comm"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setCalfunName(result.getString("calfun_name"));
				form.setCalfunValue(result.getString("calfunValue"));
			
				al.add(form);
			}		
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.runQuerySql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+sql+ "]\n"
					+"[异常分析] 异常信息为:"+ se.toString());
		}
		finally
		{
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}
	public void runUpdateSql(String sql) throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		try
		{

			log.info("DatapropDAO.runUpdateSql()"
					+".PrepareSQL = "+sql);

			stmt=conn.prepareStatement(sql);
			// The update count from executeUpdate is discarded; the only sign of success is that
			// no exception is thrown.
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.runUpdateSql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+sql+ "]\n"
					+"[异常分析] 异常信息为:"+ se.toString());
		}
		finally
		{
			super.closeStatement();
			super.closeConnection();
		}
	}

	/**
	 * Returns the column values of the first row of the given query.
	 */
	public ArrayList simplexResult(String sql) throws DatapropDAOException,ConnectionDAOException
	{
		super.getConnection();
		ArrayList al=new ArrayList();
			
		try
		{

			log.info("DatapropDAO.simplexResult()"
					+".PrepareSQL = "+sql);

			stmt=conn.prepareStatement(sql);

			result=stmt.executeQuery();
			// The column count comes from the statement's metadata and is asked again on each loop
			// test.
			rsmd=stmt.getMetaData();

			if(result.next())
			{
				// JDBC numbers columns from 1, hence i+1. Example: a query returning 3 columns
				// yields a list of 3 strings taken from its first row. Later rows are ignored, and
				// no rows yields an empty list.
				for(int i=0;i<rsmd.getColumnCount();i++)
				{
					al.add(result.getString(i+1));
				}
			}
		}
		catch(SQLException se)
		{
			throw new DatapropDAOException("[异常分析] 当调用DatapropDAO.simplexResult(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["
					+sql+ "]\n"
					+"[异常分析] 异常信息为:"+ se.toString());
		}
		finally
		{
			super.closeStatement();
			super.closeConnection();
		}
		return al;
	}
}
