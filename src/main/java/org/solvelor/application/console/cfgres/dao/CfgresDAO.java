/*
 * Reads and writes rows through JDBC, each row pairing an apid with a resid under its own
 * plcresid. Every method first calls getConnection, prepares a statement, runs it, and closes what
 * it opened in finally. The SQL comes from the CfgresSQLStatement constants or from the caller.
 * create, store and remove bind values from the form held since construction. The query methods
 * copy six columns of each row into a new CfgresForm and return them in an ArrayList. An
 * SQLException is rethrown as CfgresDAOException carrying the SQL text, the parameters where known
 * and the driver message.
 */
package org.solvelor.application.console.cfgres.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.cfgres.bean.CfgresForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CfgresDAO extends AbstractDAO
{
	/**
	 * Supplies the bound values for create, store and remove; it is set once here and the query
	 * methods never read it.
	 */
	private CfgresForm form = null;
	public CfgresDAO(CfgresForm form)throws ConnectionDAOException
	{
		this.form = form;
		// The inherited setup runs here, before any method calls getConnection or writes to log;
		// conn, stmt and result are inherited fields reused by every call on this instance.
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws CfgresDAOException,
	ConnectionDAOException 
	{
		// getConnection sits outside the try, so if it throws ConnectionDAOException the finally
		// block is skipped and nothing is closed.
		getConnection();
		try
		{
			log.info("CfgresDAO.create().PrepareSQL = "+CfgresSQLStatement.INSERT_CFGRES);
			stmt = conn.prepareStatement(CfgresSQLStatement.INSERT_CFGRES);
			// Binding order must match the placeholders in INSERT_CFGRES: apid is first and resid
			// second.
			stmt.setString(1, form.getApid());
			stmt.setString(2, form.getResid());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new CfgresDAOException(
			"[异常分析] 当调用CfgresDAO.insert()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:["+CfgresSQLStatement.INSERT_CFGRES+"]\n"
			+ "[异常分析] 当前SQL参数为:[\n"+ form.toString() +"]\n"
			+ "[异常分析] 异常信息为:"
			+ se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	public void store() throws CfgresDAOException, ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("CfgresDAO.store().PrepareSQL = "+CfgresSQLStatement.UPDATE_CFGRES);
			stmt = conn.prepareStatement(CfgresSQLStatement.UPDATE_CFGRES);
			stmt.setString(1, form.getApid());
			stmt.setString(2, form.getResid());
			// plcresid is bound third, after the same two values create binds; the order must
			// match UPDATE_CFGRES.
			stmt.setString(3, form.getPlcresid());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new CfgresDAOException(
			"[异常分析] 当调用CfgresDAO.store()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:["+CfgresSQLStatement.UPDATE_CFGRES+"]\n"
			+ "[异常分析] 当前SQL参数为:[\n"+ form.toString() +"]\n"
			+ "[异常分析] 异常信息为:"
			+ se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	public void remove() throws CfgresDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("CfgresDAO.remove().PrepareSQL = "+CfgresSQLStatement.DELETE_CFGRES);
			stmt = conn.prepareStatement(CfgresSQLStatement.DELETE_CFGRES);
			// Only plcresid is bound, so a form with just plcresid set is enough to remove a row.
			stmt.setString(1, form.getPlcresid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CfgresDAOException(
					"[异常分析] 当调用CfgresDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ CfgresSQLStatement.DELETE_CFGRES
							+ "]\n"
							+ "[异常分析] 当前SQL参数为:[\n"
							+ form.toString()
							+ "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	public ArrayList getAllCfgres() throws CfgresDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("CfgresDAO.getAllCfgres().PrepareSQL = "+CfgresSQLStatement.SELECT_ALL_CFGRES);
			stmt = conn.prepareStatement(CfgresSQLStatement.SELECT_ALL_CFGRES);
			result = stmt.executeQuery();
			while(result.next())
			{
				// This local form shadows the field, so building results never changes the values
				// create, store and remove would bind.
				CfgresForm form = new CfgresForm();
				form.setApid(result.getString("apid"));
				form.setResid(result.getString("resid"));
				form.setPlcresid(result.getString("plcresid"));
				form.setType(result.getString("type"));
				form.setResName(result.getString("resName"));
				form.setResCode(result.getString("resCode"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new CfgresDAOException(
			"[异常分析] 当调用CfgresDAO.getAllCfgres()时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:["+CfgresSQLStatement.SELECT_ALL_CFGRES+"]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			// Resources are closed in reverse order of opening: result set, then statement, then
			// connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public ArrayList getCfgresByID(String id) throws CfgresDAOException,
			ConnectionDAOException {
		getConnection();
		// No matching rows gives an empty list rather than null.
		ArrayList al = new ArrayList();
		try {
			log.info("CfgresDAO.getCfgresByID().PrepareSQL = "+CfgresSQLStatement.SELECT_CFGRES_BYID);
			stmt = conn.prepareStatement(CfgresSQLStatement.SELECT_CFGRES_BYID);
			// The id is bound as a parameter, so it is never spliced into the SQL text.
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				CfgresForm form = new CfgresForm();
				form.setApid(result.getString("apid"));
				form.setResid(result.getString("resid"));
				form.setPlcresid(result.getString("plcresid"));
				form.setType(result.getString("type"));
				form.setResName(result.getString("resName"));
				form.setResCode(result.getString("resCode"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CfgresDAOException(
					"[异常分析] 当调用CfgresDAO.getCfgresByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ CfgresSQLStatement.SELECT_CFGRES_BYID + "]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public ArrayList getCfgresByCond(String condition)
			throws CfgresDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CfgresDAO.getCfgresByCond().PrepareSQL = "+CfgresSQLStatement.SELECT_ALL_CFGRES + condition);
			// The condition is appended directly to the SELECT_ALL_CFGRES text, so it must begin
			// with its own leading space, as in " WHERE apid='a1'". The log line above shows the
			// combined statement.
			stmt = conn.prepareStatement(CfgresSQLStatement.SELECT_ALL_CFGRES
					+ condition);
			result = stmt.executeQuery();
			while (result.next()) {
				CfgresForm form = new CfgresForm();
				form.setApid(result.getString("apid"));
				form.setResid(result.getString("resid"));
				form.setPlcresid(result.getString("plcresid"));
				form.setType(result.getString("type"));
				form.setResName(result.getString("resName"));
				form.setResCode(result.getString("resCode"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CfgresDAOException(
					"[异常分析] 当调用CfgresDAO.getCfgresByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:["
							+ CfgresSQLStatement.SELECT_ALL_CFGRES + condition
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public ArrayList runQuerySql(String sql) throws CfgresDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("CfgresDAO.runQuerySql().PrepareSQL = "+sql);
			// Each row is read by column label, so the caller's SQL must return apid, resid,
			// plcresid, type, resName and resCode, or getString raises an SQLException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				CfgresForm form = new CfgresForm();
				form.setApid(result.getString("apid"));
				form.setResid(result.getString("resid"));
				form.setPlcresid(result.getString("plcresid"));
				form.setType(result.getString("type"));
				form.setResName(result.getString("resName"));
				form.setResCode(result.getString("resCode"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new CfgresDAOException(
					"[异常分析] 当调用CfgresDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws CfgresDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("CfgresDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			// The number of affected rows is not returned, so a statement that matches no rows
			// completes without error.
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new CfgresDAOException(
					"[异常分析] 当调用CfgresDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}
	
	public ArrayList simplexResult(String sql) throws CfgresDAOException, ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("CfgresDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// Column metadata is taken from the prepared statement, so the column count is known
			// before any row is read.
			rsmd = stmt.getMetaData();
			// Only the first row is read. Each of its columns is added as a string in column
			// order. For example, a query returning one row with the values 5 and x gives ["5",
			// "x"], and a query with no rows gives an empty list.
			if(result.next())
			{
				for(int i=0;i<rsmd.getColumnCount();i++)
				{
					al.add(result.getString(i+1));
				}
			}			
		}
		catch (SQLException se)
		{
			throw new CfgresDAOException(
			"[异常分析] 当调用CfgresDAO.simplexResult(String sql)时发生异常:\n"
			+ "[异常分析] 当前SQL语句为:["+sql+"]\n"
			+ "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
