/*
 * Reads and writes adt_ap_resource rows, with every read going through the v_adt_ap_resource view,
 * and offers generic SQL, count and stored procedure helpers. The constructor keeps a form whose
 * fields supply the bind values for create, store and remove, and the form is also passed to
 * getQuerySQL in runQuerySql. Each method follows the same sequence: getConnection, prepare into
 * the inherited stmt, result, rsmd or cStmt fields, execute, and close in finally. Any
 * SQLException is rethrown as AdtApResourceDAOException carrying the SQL text. Because those
 * fields belong to the instance, each call overwrites them, and only create is synchronized.
 */
package org.solvelor.application.epb.adtapresource.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.adtapresource.bean.AdtApResourceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * adt_ap_resource表的数据访问类
 * 一、插入数据
 * create()
 * 二、修改数据
 * store()
 * 三、删除数据
 * remove()
 * 四、查询数据 
 * getAllAdtApResource()
 * getAdtApResourceById(String id)
 * getAdtApResourceByCond(String condition)
 * runQuerySql(String sql)
 * runUpdateSql(String sql)
 * getCountByCond(String condition)
 * getCount()
 * simplexResult(String sql)
 * multiResult(String sql)
 * callProcedure(String procedureName,String[] inParams,int outParamsLength)
 */
public class AdtApResourceDAO extends AbstractDAO
{
	/**
	 * Set once by the constructor and read by the write methods, by runQuerySql and by the error
	 * messages; the row loops below declare their own local form and leave this one untouched.
	 */
	private AdtApResourceForm form = null;
	
	/**
	 * 构造子
	 * @param form
	 */
	public AdtApResourceDAO(AdtApResourceForm form) throws ConnectionDAOException
	{
		this.form = form;
		// The inherited setup calls run once per DAO, but each data method still opens its own
		// connection through getConnection.
		getInstance();
		getLogInstance();
	}
	
	/**
	 * 插入数据
	 */
	public synchronized void create() throws AdtApResourceDAOException,ConnectionDAOException
	{	
		// getConnection is called before the try, so if it fails, the finally block that closes
		// resources never runs.
		getConnection();
								
		try
		{	
			log.info("AdtApResourceDAO.create().PrepareSQL = " + AdtApResourceSQLStatement.INSERT_ADTAPRESOURCE);
			
			stmt = conn.prepareStatement(AdtApResourceSQLStatement.INSERT_ADTAPRESOURCE);	
			// Binds adtresid and apid in the column order of the INSERT; ap_resid is not supplied
			// by this statement.
			stmt.setString(1,form.getAdtresid());
			stmt.setString(2,form.getApid());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + AdtApResourceSQLStatement.INSERT_ADTAPRESOURCE + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			// The statement is closed before the connection on every path, including after the
			// wrapped exception is thrown.
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 更新数据
	 */
	public void store() throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
						
		try
		{
			log.info("AdtApResourceDAO.store().PrepareSQL = " + AdtApResourceSQLStatement.UPDATE_ADTAPRESOURCE);
			
			stmt = conn.prepareStatement(AdtApResourceSQLStatement.UPDATE_ADTAPRESOURCE);
			// Parameters 1 and 2 are the new adtresid and apid values; parameter 3 is the ap_resid
			// key used in the WHERE clause.
			stmt.setString(1,form.getAdtresid());
			stmt.setString(2,form.getApid());
			stmt.setString(3,form.getApResid());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + AdtApResourceSQLStatement.UPDATE_ADTAPRESOURCE + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 删除数据，ap_resid可为逗号分隔的多个ID
	 */
	public void remove() throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
		
		try
		{
    		// Builds " WHERE ap_resid IN (?,?)" with one placeholder per comma-separated id, then
    		// binds each id. For example "7, 9" splits into "7" and " 9" and gives two
    		// placeholders.
    		StringBuffer condition = new StringBuffer();
    		// A null id becomes "", which split still turns into one element, so the clause
    		// becomes IN (?) bound to an empty string.
    		String apResid = form.getApResid() == null ? "" : form.getApResid();
    		String[] ids = apResid.split(",");
    		
    		condition.append(" WHERE");
    		condition.append(" ap_resid IN (");
    		for (int i = 0;i < ids.length;i++)
    		{
    			if (i > 0)
    			{
    				condition.append(",");
    			}
    			condition.append("?");
    		}
    		condition.append(")");
		
			log.info("AdtApResourceDAO.remove().PrepareSQL = " + AdtApResourceSQLStatement.DELETE_ADTAPRESOURCE + condition.toString());
			
			stmt = conn.prepareStatement(AdtApResourceSQLStatement.DELETE_ADTAPRESOURCE + condition.toString());
			for (int i = 0;i < ids.length;i++)
			{
				// trim drops the spaces around each id, so " 9" is bound as "9".
				stmt.setString(i + 1,ids[i].trim());
			}
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + AdtApResourceSQLStatement.DELETE_ADTAPRESOURCE + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 查询所有记录
	 * @return AdtApResourceForm集合
	*/
	public ArrayList getAllAdtApResource() throws AdtApResourceDAOException,ConnectionDAOException
	{
		// Goes through runQuerySql, so the SQL is also passed through getQuerySQL with the form.
		return this.runQuerySql(AdtApResourceSQLStatement.SELECT_ALL_ADTAPRESOURCE);
	}
	
	/**
	 * 获得指定ID的记录
	 * @param id
	 * @return ArrayList
	 */
	public ArrayList getAdtApResourceById(String id) throws AdtApResourceDAOException,ConnectionDAOException
	{
		// Returns a list instead of a single form; it is empty when no row matches the id.
		getConnection();
		ArrayList al = new ArrayList();
				
		try
		{
			log.info("AdtApResourceDAO.getAdtApResourceById().PrepareSQL = " + AdtApResourceSQLStatement.SELECT_ADTAPRESOURCE_BYID);
			
			stmt = conn.prepareStatement(AdtApResourceSQLStatement.SELECT_ADTAPRESOURCE_BYID);
			
			stmt.setString(1,id);
			result = stmt.executeQuery();
			
			while (result.next())
			{
				// A new form is created for each row and filled from the five view columns by
				// their column labels.
				AdtApResourceForm form = new AdtApResourceForm();
				
				form.setAdtresid(result.getString("adtresid"));
				form.setApid(result.getString("apid"));
				form.setApResid(result.getString("ap_resid"));
				form.setRescd(result.getString("rescd"));
				form.setResnm(result.getString("resnm"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.getAdtApResourceByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + AdtApResourceSQLStatement.SELECT_ADTAPRESOURCE_BYID + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/**
	 * 根据查询条件，获取数据集合
	 * @param condition
	 * @return ArrayList AdtApResourceForm
	 */
	public ArrayList getAdtApResourceByCond(String condition) throws AdtApResourceDAOException,ConnectionDAOException
	{
		// The condition is appended directly after the view SELECT with no separator, so it must
		// begin with its own space and keyword, for example " WHERE apid = '1'".
		return this.runQuerySql(AdtApResourceSQLStatement.SELECT_ALL_ADTAPRESOURCE + condition);
	}
	
	
	/**
	 * 根据查询条件，执行select语句
	 * @param sql
	 * @return ArrayList AdtApResourceForm
	 */
	public ArrayList runQuerySql(String sql) throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		// getQuerySQL runs before the try, so a failure there is not wrapped; its result is the
		// SQL that is both logged and executed.
		String querySQL = this.getQuerySQL(sql,form);
		
		try
		{
			log.info("AdtApResourceDAO.runQuerySql().PrepareSQL = " + querySQL);
			
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next())
			{
				AdtApResourceForm form = new AdtApResourceForm();
				
				form.setAdtresid(result.getString("adtresid"));
				form.setApid(result.getString("apid"));
				form.setApResid(result.getString("ap_resid"));
				form.setRescd(result.getString("rescd"));
				form.setResnm(result.getString("resnm"));
				al.add(form);
			}
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + querySQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 执行更新操作
	 * @param sql
	 * @return void
	*/
	public void runUpdateSql(String sql) throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();

		try
		{
			log.info("AdtApResourceDAO.runUpdateSql().PrepareSQL = " + sql);
			
			// No parameters are bound, so sql must be a complete statement.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
		
	/**
	 * 根据指定条件，获取总数
	 * @param condition
	 * @return String 总数
	 */
	public String getCountByCond(String condition) throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
		// count stays "" if the query returns no row.
		String count = "";
				
		try
		{
			log.info("AdtApResourceDAO.getCountByCond().PrepareSQL = " + AdtApResourceSQLStatement.COUNT_ALL_ADTAPRESOURCE + condition);
			
			stmt = conn.prepareStatement(AdtApResourceSQLStatement.COUNT_ALL_ADTAPRESOURCE + condition);
			result = stmt.executeQuery();
			// The name of column 1 is read from the statement metadata and used to fetch the
			// single COUNT value; if several rows come back, the last one wins.
			rsmd = stmt.getMetaData();
			
			while (result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + AdtApResourceSQLStatement.COUNT_ALL_ADTAPRESOURCE + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	 * 得到总数
	 * @return String 总数，无计数SQL时为"0"
	*/
	public String getCount() throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
		// The default is "0". When getCountSQL yields null or an empty string, the early return
		// closes the connection itself, because the finally block below is not reached.
		String count = "0";
					
		String countSQL = this.getCountSQL();
		if (countSQL == null || countSQL.equals("")) { closeConnection(); return count; }
					
		try
		{
			log.info("AdtApResourceDAO.getCount().PrepareSQL = " + countSQL);
							
			stmt = conn.prepareStatement(countSQL);
                
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch (SQLException se)
		{
				throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[" + countSQL + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
			
		return count;
	}
  	
	/**
	 * 指定的sql，单列查询
	 * @param sql
	 * @return ArrayList 例如：ArrayList{"dept_id","dept_id"}
	 */
	public ArrayList simplexResult(String sql) throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
	
		try
		{
			log.info("AdtApResourceDAO.simplexResult().PrepareSQL = " + sql);
			
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next())
			{
				// Flattens every column of every row into one list in row-major order; 2 rows of 2
				// columns give 4 entries.
				for (int i = 0;i < rsmd.getColumnCount();i++)
				{
					al.add(result.getString(i + 1));
				}
			}
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/** 
	 * 指定的sql,多列查询
	 * @param sql
	 * @return ArrayList 例如：ArrayList[{"dept_id","dept_name"},{"dept_id","dept_name"},{"dept_id","dept_name"}]
	 */
	public ArrayList multiResult(String sql) throws AdtApResourceDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		
		try
		{
			log.info("AdtApResourceDAO.multiResult().PrepareSQL = " + sql);
			
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			// Produces one String[] per row, sized to the column count; 3 rows of 2 columns give a
			// list of three arrays of two strings each.
			int columnCount = rsmd.getColumnCount();
			
			while (result.next())
			{
				String bean[] = new String[columnCount];
				for (int i = 0;i < columnCount;i++)
				{
						bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/**
	 * 执行逻辑数据库过程
	 * @param procedureName
	 * @param inParams
	 * @param outParamsLength
	 * @return 输出参数值，null转为""
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws AdtApResourceDAOException,ConnectionDAOException
	{
		// Builds "call name(?,...)" with one placeholder per input and output parameter. For
		// example, 2 inputs and 1 output give "call p(?,?,?)"; zero of both gives "call p" with no
		// parentheses.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		
		prepareName.append("call ");
		prepareName.append(procedureName);
		
		for (int i = 0;i < inParams.length + outParamsLength;i++)
		{
			if (i == 0)
			{
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == (inParams.length + outParamsLength - 1))
			{
				prepareName.append(")");
			}
			else
			{
				prepareName.append(",");
			}
		}
		
		try
		{
			// Unlike the other methods, getConnection is called inside the try, so the finally
			// block still runs if it fails.
			getConnection();
			
			log.info("AdtApResourceDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			
			for (int i = 0;i < inParams.length;i++)
			{
				cStmt.setString(i + 1,inParams[i]);
			}
			for (int i = 0;i < outParamsLength;i++)
			{
				// Outputs are registered as VARCHAR at the positions after the inputs; with 2
				// inputs, output 0 sits at position 3.
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0;i < outParamsLength;i++)
			{
				// A null output value is returned as "" so callers never receive null elements.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
			}
		}
		catch (SQLException se)
		{
			throw new AdtApResourceDAOException("[异常分析] 当调用AdtApResourceDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
}
