/*
 * Persists rows of six string fields (chgdatapri, dumpnodeid, dumpway, expiatemethod,
 * nodeoperstatId, wfnodeid) for the form given at construction, and removes rows by matching
 * dumpnodeid, nodeoperstatId and wfnodeid. The write methods bind that form's fields to statements
 * from WfDefNodeDumpSQLStatement, and the readers turn result rows into new forms or plain
 * strings. Each database call opens a connection with the inherited getConnection, works through
 * the inherited conn, stmt, result, rsmd or cStmt fields and closes them in finally, so one
 * instance must not run two methods at once. SQLExceptions are rethrown as
 * WfDefNodeDumpDAOException quoting the SQL text.
 */
package org.solvelor.application.epb.wfdefnodedump.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfDefNodeDumpDAO extends AbstractDAO{

	/**
	 * The single form that the writes, getWfDefNodeDumpById and runQuerySql read from. It is never
	 * replaced, so different values need a new DAO.
	 */
	private WfDefNodeDumpForm form = null;

	/**
	 * Stores the form and prepares the inherited instance and log before any method runs. Every
	 * method logs its SQL through log.
	 */
	public WfDefNodeDumpDAO(WfDefNodeDumpForm form) throws ConnectionDAOException{

		this.form = form;

		getInstance();

		getLogInstance();
	}

	/**
	 * Binds the six form fields in the order chgdatapri, dumpnodeid, dumpway, expiatemethod,
	 * nodeoperstatId, wfnodeid. synchronized locks only this DAO object, so it keeps two creates
	 * on the same instance from sharing stmt and conn but has no effect across instances.
	 */
	public synchronized void create()throws WfDefNodeDumpDAOException,ConnectionDAOException
    {
        getConnection();
        try
        {
            log.info("WfDefNodeDumpDAO.create().PrepareSQL = " + WfDefNodeDumpSQLStatement.INSERT_WFDEFNODEDUMP);
            stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.INSERT_WFDEFNODEDUMP);

            stmt.setString(1,form.getChgdatapri());
			stmt.setString(2,form.getDumpnodeid());
			stmt.setString(3,form.getDumpway());
			stmt.setString(4,form.getExpiatemethod());
			stmt.setString(5,form.getNodeoperstatId());
			stmt.setString(6,form.getWfnodeid());

            stmt.executeUpdate();
        }
        catch(SQLException se)
        {
            throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO.insert()时发生异常:\n" +
                                "[异常分析] 当前SQL语句为:[" + WfDefNodeDumpSQLStatement.INSERT_WFDEFNODEDUMP + "]\n" +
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
	 * Nine parameters: the six form fields in insert order, then dumpnodeid, nodeoperstatId and
	 * wfnodeid again. The update statement's placeholders must follow this order, and positions 7
	 * to 9 carry the same values as positions 2, 5 and 6.
	 */
	public void store()throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("WfDefNodeDumpDAO.store().PrepareSQL = " + WfDefNodeDumpSQLStatement.UPDATE_WFDEFNODEDUMP);
			stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.UPDATE_WFDEFNODEDUMP);

			stmt.setString(1,form.getChgdatapri());
			stmt.setString(2,form.getDumpnodeid());
			stmt.setString(3,form.getDumpway());
			stmt.setString(4,form.getExpiatemethod());
			stmt.setString(5,form.getNodeoperstatId());
			stmt.setString(6,form.getWfnodeid());

			stmt.setString(7,form.getDumpnodeid());
			stmt.setString(8,form.getNodeoperstatId());
			stmt.setString(9,form.getWfnodeid());

			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO.store()时发生异常:\n" +
								"[异常分析] 当前SQL语句为:[" + WfDefNodeDumpSQLStatement.UPDATE_WFDEFNODEDUMP + "]\n" +
								"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
								"[异常分析] 异常信息为:" + se.toString());
		} finally
		{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes any number of rows with one statement. Each id may be a comma list of plain or
	 * single-quoted items, and the lists are paired by position. Example: dumpnodeid "'a','b'",
	 * nodeoperstatId "s" and wfnodeid "w" give two OR-joined groups, bound a,s,w and then b,s,w.
	 */
	public void remove()throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{
			ArrayList dumpnodeids = splitIdList(form.getDumpnodeid());
			ArrayList nodeoperstatIds = splitIdList(form.getNodeoperstatId());
			ArrayList wfnodeids = splitIdList(form.getWfnodeid());

			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each dumpnodeid goes with the nodeoperstatId and wfnodeid at the same place, and a single id with every other
			int rows = Math.max(dumpnodeids.size(), Math.max(nodeoperstatIds.size(), wfnodeids.size()));
			for(int i = 0; i < rows; i++)
			{
				// The first group follows WHERE directly, and later groups get an OR prefix,
				// giving " WHERE (...) OR (...)" for two rows.
				condition.append(i == 0 ? " (" : " OR (").append("dumpnodeid = ? AND nodeoperstatId = ? AND wfnodeid = ?)");
			}

			log.info("WfDefNodeDumpDAO.remove().PrepareSQL = " + WfDefNodeDumpSQLStatement.DELETE_WFDEFNODEDUMP + condition.toString());
			stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.DELETE_WFDEFNODEDUMP + condition.toString());

			int index = 1;
			for(int i = 0; i < rows; i++)
			{
				// index advances three per group in the same column order as the text, ending at
				// 3*rows.
				stmt.setString(index++, (String)dumpnodeids.get(dumpnodeids.size() == 1 ? 0 : i));
				stmt.setString(index++, (String)nodeoperstatIds.get(nodeoperstatIds.size() == 1 ? 0 : i));
				stmt.setString(index++, (String)wfnodeids.get(wfnodeids.size() == 1 ? 0 : i));
			}

			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO.remove()时发生异常:\n" +
								"[异常分析] 当前SQL语句为:[" + WfDefNodeDumpSQLStatement.DELETE_WFDEFNODEDUMP +
								"]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
								"[异常分析] 异常信息为:" + se.toString());
		}
		finally
		{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Trims each comma-separated piece, strips one pair of surrounding single quotes and collapses
	 * doubled quotes: " 'O''B' , c" gives ["O'B", "c"]. Commas inside quotes still split. A null
	 * input gives [null], so a null parameter is still bound. "" gives [""], and text made only of
	 * commas gives an empty list.
	 */
	private static ArrayList splitIdList(String ids)
	{
		ArrayList values = new ArrayList();
		if(ids == null)
		{
			values.add(null);
			return values;
		}
		String[] parts = ids.split(",");
		for(int i = 0; i < parts.length; i++)
		{
			String value = parts[i].trim();
			if(value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
			{
				value = value.substring(1, value.length() - 1).replaceAll("''", "'");
			}
			values.add(value);
		}
		return values;
	}

	/**
	 * Goes through runQuerySql, and therefore through the inherited getQuerySQL with this DAO's
	 * form.
	 */
	public ArrayList getAllWfDefNodeDump()throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		return runQuerySql(WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP);
	}

	/**
	 * Binds id first, then this.form's nodeoperstatId and wfnodeid, so the form must hold those
	 * two values before the call. Each row fills eleven form fields, so the select must return
	 * columns with those exact names.
	 */
	public ArrayList getWfDefNodeDumpById(String id)throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();

		try
		{
			log.info("WfDefNodeDumpDAO.getWfDefNodeDumpById().PrepareSQL = " + WfDefNodeDumpSQLStatement.SELECT_WFDEFNODEDUMP_BYID);
			stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.SELECT_WFDEFNODEDUMP_BYID);

			stmt.setString(1,id);
			stmt.setString(2,this.form.getNodeoperstatId());
			stmt.setString(3,this.form.getWfnodeid());
			result = stmt.executeQuery();

			while(result.next())
			{
				// This local form shadows the field. this.form keeps its values while each row
				// gets a fresh object.
				WfDefNodeDumpForm form = new WfDefNodeDumpForm();
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setDumpnodeid(result.getString("dumpnodeid"));
				form.setDumpway(result.getString("dumpway"));
				form.setExpiatemethod(result.getString("expiatemethod"));
				form.setNodeoperstatId(result.getString("nodeoperstatId"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodeoperstatname(result.getString("nodeoperstatname"));
				form.setEndnodemarkValue(result.getString("endnodemarkValue"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setSortseq(result.getString("sortseq"));
				form.setJumpmark(result.getString("jumpmark"));

				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO."+
			"getWfDefNodeDumpByID(String id)时发生异常:\n" +
								"[异常分析] 当前SQL语句为:[" + WfDefNodeDumpSQLStatement.SELECT_WFDEFNODEDUMP_BYID + "]\n" +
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
 * condition is appended as raw text and must supply its own keyword, such as " WHERE ...".
 * runQuerySql binds no parameters, so the condition cannot hold placeholders.
 */
public ArrayList getWfDefNodeDumpByCond(String condition)throws WfDefNodeDumpDAOException,ConnectionDAOException
{
    return runQuerySql(WfDefNodeDumpSQLStatement.SELECT_ALL_WFDEFNODEDUMP + condition);
}

	/**
	 * The SQL first passes through the inherited getQuerySQL with the form. That rewritten text is
	 * what gets logged, prepared and quoted on failure. Rows map to forms as in
	 * getWfDefNodeDumpById.
	 */
	public ArrayList runQuerySql(String sql)throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();

		String querySQL = getQuerySQL(sql,form);

		try
		{
			log.info("WfDefNodeDumpDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while(result.next())
			{
				WfDefNodeDumpForm form = new WfDefNodeDumpForm();
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setDumpnodeid(result.getString("dumpnodeid"));
				form.setDumpway(result.getString("dumpway"));
				form.setExpiatemethod(result.getString("expiatemethod"));
				form.setNodeoperstatId(result.getString("nodeoperstatId"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setNodeoperstatname(result.getString("nodeoperstatname"));
				form.setEndnodemarkValue(result.getString("endnodemarkValue"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setSortseq(result.getString("sortseq"));
				form.setJumpmark(result.getString("jumpmark"));

				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO."+
			"runQuerySql(String sql)时发生异常:\n" +
								"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
								"[异常分析] 异常信息为:" + se.toString());
		} finally
		{
			closeResultSet();
			closeStatement();
			closeConnection();
		}

		return al;
	}

	/**
	 * Runs complete SQL as given, with no parameters and no result.
	 */
	public void runUpdateSql(String sql)throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		try
		{
			log.info("WfDefNodeDumpDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO."+
			"runUpdateSql(String sql)时发生异常:\n" +
								"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
								"[异常分析] 异常信息为:" + se.toString());
		} finally
		{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Returns the first column of the last row read, looked up by the name the metadata reports.
	 * Returns "" when the query yields no row.
	 */
	public String getCountByCond(String condition)throws WfDefNodeDumpDAOException,ConnectionDAOException {
		getConnection();
		String count = "";

		try {
			log.info("WfDefNodeDumpDAO.getCountByCond().PrepareSQL = " +
							 WfDefNodeDumpSQLStatement.COUNT_ALL_WFDEFNODEDUMP +
							 condition);
			stmt = conn.prepareStatement(WfDefNodeDumpSQLStatement.COUNT_ALL_WFDEFNODEDUMP +
												   condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO.getCountByCond(String condition)时发生异常:\n" +
								"[异常分析] 当前SQL语句为:[" + WfDefNodeDumpSQLStatement.COUNT_ALL_WFDEFNODEDUMP +
								condition + "]\n" +
								"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

		return count;
	}

	/**
	 * Starts from "0" and queries only when the inherited getCountSQL gives non-empty text. The
	 * connection is opened before that check, which is why the else branch closes it too.
	 */
	public String getCount()throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		String count = "0";

		String countSQL = getCountSQL();

		if(countSQL != null && ! countSQL.equals(""))
		{
			try
			{
				log.info("WfDefNodeDumpDAO.getCount().PrepareSQL = " + countSQL);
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
				throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO.getCount()时发生异常:\n" +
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
	 * Flattens every row into one list, one row after another: two rows of three columns give six
	 * strings. Callers need the column count to regroup them.
	 */
	public ArrayList simplexResult(String sql)throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefNodeDumpDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while (result.next())
			{
				for(int i = 0; i < rsmd.getColumnCount(); i++)
				{
					al.add(result.getString(i + 1));
				}
			}
		}
		catch(SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO."+
			"simplexResult(String sql)时发生异常:\n" +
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
	 * Keeps rows apart as one String[] per row, sized once from the metadata, with column i+1
	 * stored at index i.
	 */
	public ArrayList multiResult(String sql)throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("WfDefNodeDumpDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();

			while (result.next())
			{
				String[] bean = new String[columnCount];

				for (int i = 0; i < columnCount; i++)
				{
					bean[i] = result.getString(i + 1);
				}

				al.add(bean);
			}
		}
		catch(SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO."+
			"multiResult(String sql)时发生异常:\n" +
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
	 * One ? per parameter, in parameters first. Procedure "p" with two in params and
	 * outParamsLength 1 gives "call p(?,?,?)", with the out parameter registered as VARCHAR at 3.
	 * With no parameters at all the text is just "call p". Out values read as null are returned as
	 * "".
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength)throws WfDefNodeDumpDAOException,ConnectionDAOException
	{
		String[] outParams =  new String[outParamsLength];

		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// one "?" placeholder per in and out parameter: call name(?,?,...)
		for(int i = 0;i < inParams.length + outParamsLength ;i++)
		{
			if(i == 0)
			{
				prepareName.append("(");
			}

			prepareName.append("?");

			if(i == inParams.length + outParamsLength - 1)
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
			// getConnection sits inside the try here, so the finally also runs when opening the
			// connection fails.
			getConnection();

			log.info("WfDefNodeDumpDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for(int i = 0; i < inParams.length; i++)
			{
				cStmt.setString(i + 1, inParams[i]);
			}

			for(int i = 0; i < outParamsLength;i++)
			{
				cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
			}

			cStmt.execute();

			for(int i = 0; i < outParamsLength;i++)
			{
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null)?"":cStmt.getString(inParams.length + i + 1);
			}
		}
		catch (SQLException se)
		{
			throw new WfDefNodeDumpDAOException("[异常分析] 当调用WfDefNodeDumpDAO."+
			"callProcedure(String procedureName,String[] inParams,String[] "+
			"outParams)时发生异常:\n" +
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
}
