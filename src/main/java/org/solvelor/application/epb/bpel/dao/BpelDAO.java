/*
 * Maps rows of the BPEL status table to and from BpelForm beans over JDBC, and also runs
 * caller-supplied SQL and stored procedures. Every public method follows the same cycle:
 * getConnection, prepare a statement into the inherited stmt, result or cStmt field, run it, then
 * close those resources and the connection in finally. Because these handles are instance fields
 * shared by all methods, one BpelDAO should run one call at a time. Each SQLException is wrapped
 * in a BpelDAOException whose message carries the SQL text and either the parameters or the form's
 * toString.
 */
package org.solvelor.application.epb.bpel.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.console.bpel.bean.BpelForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <b>BpelDAO 对象</b>
 * <br>使用说明: 此类提供标准数据库操作方法,用于处理数据库SQL 语句并返回结果
 * <br>其中create ; remove ; store 是标准增删改操作; <br>getAll( ; getById( ; getByCond( 是标准查询操作
 */
public class BpelDAO extends AbstractDAO
{
	/**
	 * Supplies the bind values for create, store and remove and is passed to getQuerySQL in
	 * runQuerySql; it is set only by the constructor, so a new DAO is needed for a different form.
	 */
	private BpelForm form = null;								//数据FORM
	
	/**
	 * getLogInstance runs after getInstance, and every method below logs through the resulting log
	 * field before preparing its SQL.
	 */
	public BpelDAO(BpelForm form) throws ConnectionDAOException
	{
		this.form = form;	
		getInstance();										//获取数据库连接
		getLogInstance();									//获取日志
	}
	
	/**
	 * 创建数据对象
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws BpelDAOException,ConnectionDAOException
	{
		// Called outside the try, so a ConnectionDAOException here propagates directly and the
		// finally block with its close calls is never reached.
		getConnection();
		try
		{
			//初始化SQL 语句
			String createSQL =  BpelSQLStatement.INSERT_BPEL;
			//记录初始化的SQL 语句
			log.info("BpelDAO.create().PrepareSQL = " + createSQL);
			stmt = conn.prepareStatement(createSQL);
			// The eleven setString calls follow the column order of INSERT_BPEL; the error message
			// below spells out that order as appdataid, bpelid, ..., transstat.
			stmt.setString(1,form.getAppdataid());
			stmt.setString(2,form.getBpelid());
			stmt.setString(3,form.getBpelnodeid());
			stmt.setString(4,form.getBpelnodename());
			stmt.setString(5,form.getDielinedate());
			stmt.setString(6,form.getFinishtime());
			stmt.setString(7,form.getTranoperid());
			stmt.setString(8,form.getTranorgid());
			stmt.setString(9,form.getTranorgname());
			stmt.setString(10,form.getTransopername());
			stmt.setString(11,form.getTransstat());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			// The message repeats the INSERT text as a literal rather than reading
			// BpelSQLStatement.INSERT_BPEL, so it must be edited by hand if that constant's
			// columns change.
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.insert()时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[INSERT INTO " + 
			"adm_bpelstat (appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat) " +
			"VALUES (?,?,?,?,?,?,?,?,?,?,?)]\n" +
			"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			// The statement is closed before the connection on both the success and the failure
			// path.
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 保存对象
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{
			String storeSQL =	BpelSQLStatement.UPDATE_BPEL;
			log.info("BpelDAO.store().PrepareSQL = " + storeSQL);
			stmt = conn.prepareStatement(storeSQL);
			stmt.setString(1,form.getAppdataid());
			stmt.setString(2,form.getBpelid());
			stmt.setString(3,form.getBpelnodeid());
			stmt.setString(4,form.getBpelnodename());
			stmt.setString(5,form.getDielinedate());
			stmt.setString(6,form.getFinishtime());
			stmt.setString(7,form.getTranoperid());
			stmt.setString(8,form.getTranorgid());
			stmt.setString(9,form.getTranorgname());
			stmt.setString(10,form.getTransopername());
			stmt.setString(11,form.getTransstat());
			// bpelid is bound a second time as parameter 12, so UPDATE_BPEL must hold twelve
			// placeholders: the eleven column values in insert order, followed by the one used to
			// select the row.
			stmt.setString(12,form.getBpelid());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			 throw new BpelDAOException("[异常分析] 当调用BpelDAO.store()时发生异常:\n" +
			 "[异常分析] 当前SQL语句为:[" + BpelSQLStatement.UPDATE_BPEL +
			 "]\n" +
			 "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
			 "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 删除对象
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		try{
			// form.getBpelid() may hold several ids; for example "'A1', B2" becomes ["A1","B2"],
			// which yields the clause " WHERE bpelid IN (?,?)".
			String[] ids = splitIds(form.getBpelid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" bpelid IN (");
			// Emits one placeholder per id with commas only between them; three ids give
			// "(?,?,?)".
			for(int i = 0; i < ids.length; i++)
			{
				if(i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			// The IN clause is appended directly to DELETE_BPEL, so that constant must end just
			// before a WHERE clause.
			String removeSQL = BpelSQLStatement.DELETE_BPEL + condition.toString();
			log.info("BpelDAO.remove().PrepareSQL = " + removeSQL);
			stmt = conn.prepareStatement(removeSQL);
			// JDBC parameters are 1-based, so id i binds to position i + 1.
			for(int i = 0; i < ids.length; i++)
			{
				stmt.setString(i + 1, ids[i]);
			}
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			 // The message shows only the base DELETE_BPEL text, not the IN clause that was built.
			 throw new BpelDAOException("[异常分析] 当调用BpelDAO.remove()时发生异常:\n" +
			 "[异常分析] 当前SQL语句为:[" + BpelSQLStatement.DELETE_BPEL + "]\n" +
			 "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
			 "[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * 将逗号分隔的ID 列表拆分为单个ID
	 * @param ids 逗号分隔的ID 列表
	 * @return String[] 单个ID
	 */
	private static String[] splitIds(String ids)
	{
		// A null input gives a one-element array holding null, so remove still builds "IN (?)" and
		// binds null to it.
		if(ids == null)
			return new String[]{null};
		String[] parts = ids.split(",");
		for(int i = 0; i < parts.length; i++)
		{
			String p = parts[i].trim();
			// Strips one pair of surrounding single quotes after trimming; "'X7'" becomes "X7",
			// while a lone "'" is kept as it is because its length is below 2.
			if(p.length() >= 2 && p.startsWith("'") && p.endsWith("'"))
				p = p.substring(1, p.length() - 1);
			parts[i] = p;
		}
		return parts;
	}
	
	/**
	 * 查询 - 返回所有结果
	 * @return ArrayList AllBpel 所有记录
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getAllBpel() throws BpelDAOException,ConnectionDAOException
	{
		// Delegates to runQuerySql, which passes the SQL through getQuerySQL with this DAO's form
		// before running it.
		return runQuerySql(BpelSQLStatement.SELECT_ALL_BPEL);
	}
	
	/**
	 * 查询 - 返回结果中的一条
	 * @param id 记录ID
	 * @return ArrayList BpelById 获取到的记录
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getBpelById(String id) throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			String selectByKeySQL = BpelSQLStatement.SELECT_BPEL_BYID;
			log.info("BpelDAO.getBpelById().PrepareSQL = " + selectByKeySQL);
			stmt = conn.prepareStatement(selectByKeySQL);
			// Binds the id argument, not the form's field, as the only parameter of
			// SELECT_BPEL_BYID.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next())
			{
				// This local form shadows the field; each row becomes a fresh bean, so the
				// returned list holds one BpelForm per matching row and is empty when nothing
				// matches.
				BpelForm form = new BpelForm();
				form.setAppdataid(result.getString("appdataid"));
				form.setBpelid(result.getString("bpelid"));
				form.setBpelnodeid(result.getString("bpelnodeid"));
				form.setBpelnodename(result.getString("bpelnodename"));
				form.setDielinedate(result.getString("dielinedate"));
				form.setFinishtime(result.getString("finishtime"));
				form.setTranoperid(result.getString("tranoperid"));
				form.setTranorgid(result.getString("tranorgid"));
				form.setTranorgname(result.getString("tranorgname"));
				form.setTransopername(result.getString("transopername"));
				form.setTransstat(result.getString("transstat"));
				
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			 throw new BpelDAOException("[异常分析] 当调用BpelDAO.getBpelByID(String id)时发生异常:\n" +
			 "[异常分析] 当前SQL语句为:[" + BpelSQLStatement.SELECT_BPEL_BYID + "]\n" +
			 "[异常分析] 当前SQL参数为:[" + id + "]\n" +
			 "[异常分析] 异常信息为:" + se.toString());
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
	 * 根据条件查询，返回所有结果
	 * @param condition 查询条件
	 * @return ArrayList BpelByCond 查询到的所有记录
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getBpelByCond(String condition) throws BpelDAOException,ConnectionDAOException
	{
		// The condition is appended as raw text with no separator, so it must start with a space
		// or keyword such as " WHERE ...".
		return runQuerySql(BpelSQLStatement.SELECT_ALL_BPEL + condition);
	}
	
	/**
	 * 执行SQL
	 * @param sql SQL语句
	 * @return ArrayList 查询结果集
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		// The SQL actually prepared, logged and reported in errors is what getQuerySQL returns for
		// the sql argument and the form field, not the sql argument itself.
		String querySQL = getQuerySQL(sql,form);
		try
		{
			log.info("BpelDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			// The same column-by-name mapping as getBpelById, so every query passed here must
			// return all eleven named columns.
			result = stmt.executeQuery();
			while(result.next())
			{
				BpelForm form = new BpelForm();
				form.setAppdataid(result.getString("appdataid"));
				form.setBpelid(result.getString("bpelid"));
				form.setBpelnodeid(result.getString("bpelnodeid"));
				form.setBpelnodename(result.getString("bpelnodename"));
				form.setDielinedate(result.getString("dielinedate"));
				form.setFinishtime(result.getString("finishtime"));
				form.setTranoperid(result.getString("tranoperid"));
				form.setTranorgid(result.getString("tranorgid"));
				form.setTranorgname(result.getString("tranorgname"));
				form.setTransopername(result.getString("transopername"));
				form.setTransstat(result.getString("transstat"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.runQuerySql(String sql)时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());	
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
	 * 执行SQL
	 * @param sql SQL语句
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws BpelDAOException,ConnectionDAOException
	{
		// runUpdateSql prepares the caller's SQL with no bind parameters, so any values must
		// already be part of the text.
		getConnection();
		try
		{
			log.info("BpelDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.runUpdateSql(String sql)时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());	
		}
		finally
		{
			closeStatement();
			closeConnection();	
		}
	}
	
	/**
	 * 根据条件获取某些记录数
	 * @param condition 条件
	 * @return 记录数
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		// Stays "" when the query returns no rows, unlike getCount, which starts at "0".
		String count = "";
		try
		{
			String getCountByCondSQL = BpelSQLStatement.COUNT_ALL_BPEL + condition;
			log.info("BpelDAO.getCountByCond().PrepareSQL = " + getCountByCondSQL);
			stmt = conn.prepareStatement(getCountByCondSQL);
			result = stmt.executeQuery();
			// The first column is read by its metadata name; if several rows come back, the loop
			// keeps the value from the last one.
			rsmd = stmt.getMetaData();
			while(result.next())
			{
				count =	result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se)
		{
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.getCountByCond(String condition)时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[" + BpelSQLStatement.COUNT_ALL_BPEL + condition + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());	
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	 * 获取记录数
	 * @return 记录数
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		// Returned unchanged when getCountSQL yields null or an empty string, or when the query
		// has no rows.
		String count = "0";
		String countSQL = getCountSQL();
		// getConnection has already run above, so the else branch must still close the connection
		// even though no statement is prepared.
		if(countSQL != null && !countSQL.equals(""))
		{
			try
			{		
				log.info("BpelDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd =stmt.getMetaData();
				while(result.next())
				{
					count = result.getString(rsmd.getColumnName(1));
				}
			}
			catch(SQLException se)
			{
				throw new BpelDAOException("[异常分析] 当调用BpelDAO.getCount()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());	
			}
			finally
			{ 
				closeStatement();
				closeConnection();
			}
		}
		else
		{
			closeConnection();
		}
		return count;
	}
	
	/**
	 * 单行单值查询结果集
	 * @param sql SQL
	 * @return al 查询到的结果集
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList simplexResult(String sql) throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{		
			log.info("BpelDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd =stmt.getMetaData();
			while(result.next())
			{
				// Every column of every row is added to one flat list in row order; two rows of
				// three columns give six strings.
				for(int i = 0;i < rsmd.getColumnCount();i++ )
				{
					al.add(result.getString(i+1));
				}
			}
		}
		catch(SQLException se)
		{
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.simplexResult(String sql)时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());	
		}
		finally
		{ 
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 多行多列查询结果集,每行为一个String 数组
	 * @param sql SQL
	 * @return al 查询到的结果集
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList multiResult(String sql) throws BpelDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{		
			log.info("BpelDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd =stmt.getMetaData();
			// The column count is read once from the metadata and sizes each row's String array,
			// so rows keep their column positions.
			int columnCount = rsmd.getColumnCount();
			while(result.next())
			{
				String[] bean = new String[columnCount];
				for(int i = 0;i < columnCount;i++ )
				{
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}
		catch(SQLException se)
		{
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.multiResult(String sql)时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());	
		}
		finally
		{ 
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 调用存储过程
	 * @param procedureName 调用的存储过程包和过程名 如:pken_usr.pro_get_id
	 * @param inParams 输入参数
	 * @param outParamsLength 输出参数个数
	 * @return String[] outParams 返回调用结果
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) 
			throws BpelDAOException,ConnectionDAOException
	{
		// Out values are stored here by position; with procedureName "p", two inputs and
		// outParamsLength 1, the call text becomes "call p(?,?,?)" and the output is read from
		// index 3.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Opens the parenthesis on the first slot and closes it on the last; if there are no
		// inputs and no outputs, the loop never runs and the text is just "call p".
		for(int i=0; i < inParams.length + outParamsLength; i++)
		{
			if(i==0)
				prepareName.append("(");
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1 )
				prepareName.append(")");
			else
				prepareName.append(",");
        }

		try
		{
			// Unlike the statement methods, the connection is acquired inside the try, so the
			// finally block's close calls run even when getConnection throws.
			getConnection();
			log.info("BpelDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			
			//Set the input parameter value
			for(int i=0; i < inParams.length; i++)
	            cStmt.setString(i+1,inParams[i]);
			
			//Register the output parameters
			for(int i=0; i < outParamsLength; i++)
				cStmt.registerOutParameter(inParams.length + i + 1,Types.VARCHAR);

			//call the stored procedure
			cStmt.execute();
			
			//get the out parameter's value
			for(int i=0; i < outParamsLength; i++)
			{
	            // Inputs occupy positions 1..inParams.length and outputs follow them; a null
	            // VARCHAR out value is stored as "" so callers never receive null entries.
	            outParams[i] = (cStmt.getString(inParams.length + i +1) == null) 
	            			? "" : cStmt.getString(inParams.length + i +1);
			}

		}
		catch(SQLException se)
		{
			throw new BpelDAOException("[异常分析] 当调用BpelDAO.callProcedure" +
					"(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" +
			"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
			"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeCallableStatement();
			closeConnection();	
		}
		return outParams;
	}
	
	public void setNode(	String bpelid,
							String dataid,
							String bpelcode,
							String nodecd,
							String transstat,
							String orgid,
							String operid,
							String dielinedate) 
							throws BpelDAOException, ConnectionDAOException
	{
		try
		{
			getConnection();
			
			// Fixed to eight IN parameters bound in the order bpelid, dataid, bpelcode, nodecd,
			// transstat, orgid, operid, dielinedate.
			String prepareName ="call b_pk_bpel.pro_setnode(?,?,?,?,?,?,?,?)";
			
			log.info("BpelDAO.setNode().PrepareCall = " + prepareName);
			cStmt = conn.prepareCall(prepareName);
			
			cStmt.setString(1, bpelid);
			cStmt.setString(2, dataid);
			cStmt.setString(3, bpelcode);
			cStmt.setString(4, nodecd);
			cStmt.setString(5, transstat);
			cStmt.setString(6, orgid);
			cStmt.setString(7, operid);
			cStmt.setString(8, dielinedate);
			
			cStmt.execute();
		}
		catch(Exception e)
		{
			// Catches Exception, so a ConnectionDAOException from getConnection inside the try is
			// also rethrown as a BpelDAOException carrying only the cause's toString.
			throw new BpelDAOException(
					"Errors when invoke setNode(String bpelid,String dataid,String bpelcode,String nodecd,"
					+ "String transstat,String orgid,String operid,String dielinedate) method :\n"+e.toString());
		}
		finally
		{
			closeCallableStatement();
			closeConnection();	
		}
	}
	
	/**
	 * 归档BPEL 过程数据，根据BPELID 将所有相关数据转移
	 * @param bpelid
	 * @throws BpelDAOException
	 * @throws ConnectionDAOException
	 */
	public void bpelArch(String bpelid)throws BpelDAOException, ConnectionDAOException
	{
		try
		{
			getConnection();
			
			// Passes only the bpelid; whatever archiving this does takes place inside the stored
			// procedure call.
			String prepareName ="call b_pk_bpel.pro_bpelarch(?)";
			
			log.info("BpelDAO.bpelArch().PrepareCall = " + prepareName);
			cStmt = conn.prepareCall(prepareName);
			
			cStmt.setString(1, bpelid);
			
			cStmt.execute();
		}
		catch(Exception e)
		{
			// As in setNode, every exception in the try, including a connection failure, surfaces
			// as a BpelDAOException, and the finally block still closes cStmt and the connection.
			throw new BpelDAOException(
					"Errors when invoke bpelArch(String bpelid) method :\n"
					+e.toString());

		}
		finally
		{
			closeCallableStatement();
			closeConnection();	
		}
	}
	

}
