package org.solvelor.application.chart.chartmulti.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.chart.chartmulti.bean.ChartMultiForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ChartMultiDAO extends AbstractDAO
{
	private ChartMultiForm form = null;
	public ChartMultiDAO(ChartMultiForm form)
		throws ConnectionDAOException
	{
		super();
		this.form = form;
		getInstance();
		getLogInstance();
	}
	public synchronized void create()
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();		
		try
		{
			log.info("ChartMultiDAO.create().PrepareSQL = "+ChartMultiSQLStatement.INSERT_CHARTMULTI);
			
			stmt = conn.prepareStatement(ChartMultiSQLStatement.INSERT_CHARTMULTI);
			 
			stmt.setString(1,form.getCnt());
			stmt.setString(2,form.getSubqrystr());
			stmt.setString(3,form.getId1());
			stmt.setString(4,form.getId2());
			stmt.setString(5,form.getName1());
			stmt.setString(6,form.getName2());
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.insert()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ChartMultiSQLStatement.INSERT_CHARTMULTI+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();	
		}		
	}

	public void store()
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();		
		try
		{
			log.info("ChartMultiDAO.store().PrepareSQL = "+ChartMultiSQLStatement.UPDATE_CHARTMULTI);
			stmt = conn.prepareStatement(ChartMultiSQLStatement.UPDATE_CHARTMULTI);

			stmt.setString(1, form.getCnt());
			stmt.setString(2, form.getSubqrystr());
			stmt.setString(3, form.getId1());
			stmt.setString(4, form.getId2());
			stmt.setString(5, form.getName1());
			stmt.setString(6, form.getName2());
			stmt.setString(7, form.getId1());
			stmt.setString(8, form.getId2());
			
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.store()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ChartMultiSQLStatement.UPDATE_CHARTMULTI+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();	
		}
	}

	public void remove()
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{	
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE id1 = ? AND id2 = ?");
			log.info("ChartMultiDAO.remove().PrepareSQL = "+ChartMultiSQLStatement.DELETE_CHARTMULTI+condition.toString());

			stmt = conn.prepareStatement(ChartMultiSQLStatement.DELETE_CHARTMULTI+condition.toString());
			stmt.setString(1, form.getId1());
			stmt.setString(2, form.getId2());

			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.remove()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ChartMultiSQLStatement.DELETE_CHARTMULTI+"]\n"
				+"[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	public ArrayList getAllChartMulti()
		throws ChartMultiDAOException,ConnectionDAOException
	{
		return runQuerySql(ChartMultiSQLStatement.SELECT_ALL_CHARTMULTI);
	}
	
	public ArrayList getChartMultiById(String id)
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{	
			log.info("ChartMultiDAO.getChartMultiById().PrepareSQL = "+ChartMultiSQLStatement.SELECT_CHARTMULTI_BYID);

			stmt = conn.prepareStatement(ChartMultiSQLStatement.SELECT_CHARTMULTI_BYID);

			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next())
			{
				ChartMultiForm form = new ChartMultiForm();
				form.setCnt(result.getString("cnt"));
				form.setSubqrystr(result.getString("subqrystr"));
				form.setId1(result.getString("id1"));
				form.setId2(result.getString("id2"));
				form.setName1(result.getString("name1"));
				form.setName2(result.getString("name2"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.getChartMultiByID(String id)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ChartMultiSQLStatement.SELECT_CHARTMULTI_BYID+"]\n"
				+"[异常分析] 当前SQL参数为:["+id+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();	
		}
		return al;
	}
	
	public ArrayList getChartMultiByCond(String condition)
		throws ChartMultiDAOException,ConnectionDAOException
	{
		return runQuerySql(ChartMultiSQLStatement.SELECT_ALL_CHARTMULTI+condition);
	}
	
	public ArrayList runQuerySql(String sql)
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql,form);
		try
		{	
			log.info("ChartMultiDAO.runQuerySql().PrepareSQL = "+querySQL);

			stmt = conn.prepareStatement(querySQL);

			result = stmt.executeQuery();
			while(result.next())
			{
				ChartMultiForm form = new ChartMultiForm();
				form.setCnt(result.getString("cnt"));
				form.setSubqrystr(result.getString("subqrystr"));
				form.setId1(result.getString("id1"));
				form.setId2(result.getString("id2"));
				form.setName1(result.getString("name1"));
				form.setName2(result.getString("name2"));
				al.add(form);
			}
		}
		
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.runQuerySql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();	
		}
		return al;
	}
	
	public void runUpdateSql(String sql)
		throws ChartMultiDAOException, ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("ChartMultiDAO.runUpdateSql().PrepareSQL = "+sql);

			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.runUpdateSql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+sql+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}
	
	public String getCountByCond(String condition)
		throws ChartMultiDAOException,ConnectionDAOException
	{	
		getConnection();
		String count = "";
		try
		{	
			log.info("ChartMultiDAO.getCountByCond().PrepareSQL = "+ChartMultiSQLStatement.COUNT_ALL_CHARTMULTI+condition);
			stmt = conn.prepareStatement(ChartMultiSQLStatement.COUNT_ALL_CHARTMULTI+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.getCountByCond(String condition)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+ChartMultiSQLStatement.COUNT_ALL_CHARTMULTI+condition+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	public String getCount()
		throws ChartMultiDAOException,ConnectionDAOException
	{	
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL==null||countSQL.equals("")) { closeConnection(); return count; }
		try
		{	
			log.info("ChartMultiDAO.getCount().PrepareSQL = "+countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.getCount()时发生异常:\n"
				+"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
				+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	public ArrayList simplexResult(String sql)
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("ChartMultiDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
	 		result = stmt.executeQuery();
	 		rsmd = stmt.getMetaData();
			while(result.next())
			{
				for(int i=0;i<rsmd.getColumnCount();i++)
				{
					al.add(result.getString(i+1));
				}
			}
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.simplexResult(String sql)时发生异常:\n"
							 +"[异常分析] 当前SQL语句为:["+sql+"]\n"
							 +"[异常分析] 异常信息为:"+se.toString());			
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	public ArrayList multiResult(String sql)
		throws ChartMultiDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("ChartMultiDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
	 		result = stmt.executeQuery();
	 		rsmd = stmt.getMetaData();
	 		int columnCount = rsmd.getColumnCount();
			while(result.next())
			{
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++)
				{
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}
		catch(SQLException se)
		{
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.multiResult(String sql)时发生异常:\n"
							 +"[异常分析] 当前SQL语句为:["+sql+"]\n"
							 +"[异常分析] 异常信息为:"+se.toString());			
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
		return al;
	}

	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)
			throws ChartMultiDAOException,ConnectionDAOException
	{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();

		prepareName.append("call ");
		prepareName.append(procedureName);

		for(int i=0;i<inParams.length+outParamsLength;i++)
		{
			if(i==0) prepareName.append("(");
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1) prepareName.append(")");
			else prepareName.append(",");
		}
		try
		{
			getConnection();
			log.info("ChartMultiDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for(int i=0;i<inParams.length;i++)
			{
				cStmt.setString(i+1,inParams[i]);
			}

			for(int i=0;i<outParamsLength;i++)
			{
				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);
			}

			cStmt.execute();

			for(int i=0;i<outParamsLength;i++)
			{
				outParams[i] = cStmt.getString(inParams.length+i+1)==null?"":cStmt.getString(inParams.length+i+1);
			}
		}

		catch(SQLException se){
			throw new ChartMultiDAOException("[异常分析] 当调用ChartMultiDAO.callProcedure(String "
							+ "procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		}
		finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}
