/*
 * Reads and writes MsgdatastrForm records over JDBC, using the connection, statement, result-set,
 * metadata and logger fields inherited from AbstractDAO. The form given to the constructor
 * supplies the bind values for create, store and remove, and is also handed to getQuerySQL when
 * runQuerySql composes its query. The read methods build a fresh MsgdatastrForm for each row
 * instead. Every method follows the same sequence: open a connection, prepare and run one
 * statement, then close the statement and connection in finally. Because those handles are shared
 * instance fields, calls on one instance must not overlap. Each SQLException is rethrown as
 * MsgdatastrDAOException with the SQL text in its message, plus the form's toString for writes.
 */
package org.solvelor.application.epb.msgdatastr.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.msgdatastr.bean.MsgdatastrForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class MsgdatastrDAO extends AbstractDAO
{
	//Definition Of Instance Variables
	private MsgdatastrForm form = null;

	/**
	 * Stores the form before the two inherited setup calls, which may throw ConnectionDAOException
	 * and end construction. A null form is accepted here, but create, store and remove dereference
	 * it.
	 */
	public MsgdatastrDAO(MsgdatastrForm form) throws ConnectionDAOException
	{
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * Binds six form fields in a fixed order, so INSERT_MSGDATASTR must take its placeholders as
	 * dispsortseq, dspmark, msgtpid, strpropcode, strproplabel, strpropname.
	 */
	public synchronized void create() throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		try
		{
			log.info("MsgdatastrDAO.create().PrepareSQL = "+MsgdatastrSQLStatement.INSERT_MSGDATASTR);
			stmt = conn.prepareStatement(MsgdatastrSQLStatement.INSERT_MSGDATASTR);
			stmt.setString(1,this.form.getDispsortseq());
			stmt.setString(2,this.form.getDspmark());
			stmt.setString(3,this.form.getMsgtpid());
			stmt.setString(4,this.form.getStrpropcode());
			stmt.setString(5,this.form.getStrproplabel());
			stmt.setString(6,this.form.getStrpropname());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.insert()时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+MsgdatastrSQLStatement.INSERT_MSGDATASTR+"]\n"
											+"[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			// The statement is closed before the connection, and both calls run whether or not the
			// insert threw.
			this.closeStatement();
			this.closeConnection();
		}
	}

	public void store() throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		try
		{
			log.info("MsgdatastrDAO.store().PrepareSQL = "+MsgdatastrSQLStatement.UPDATE_MSGDATASTR);
			stmt = conn.prepareStatement(MsgdatastrSQLStatement.UPDATE_MSGDATASTR);
			stmt.setString(1,this.form.getDispsortseq());
			stmt.setString(2,this.form.getDspmark());
			stmt.setString(3,this.form.getMsgtpid());
			stmt.setString(4,this.form.getStrpropcode());
			stmt.setString(5,this.form.getStrproplabel());
			stmt.setString(6,this.form.getStrpropname());
			// strpropcode is bound a second time as the seventh parameter, after the same six
			// values create uses, so UPDATE_MSGDATASTR needs exactly seven placeholders in this
			// order.
			stmt.setString(7,this.form.getStrpropcode());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.store()时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+MsgdatastrSQLStatement.UPDATE_MSGDATASTR+"]\n"
											+"[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}
    public void remove() throws	MsgdatastrDAOException,ConnectionDAOException
    {
    	this.getConnection();
		try
		{
			// Builds " WHERE strpropcode IN (?,...)" with one placeholder per comma-separated code
			// in the form. For example, "'A','B'" yields IN (?,?), and A and B are bound once
			// unquote has stripped their quotes.
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" strpropcode");
			condition.append(" IN (");
			String codeList = this.form.getStrpropcode();
			// A null list still gives one placeholder, which is bound to null. split without a
			// limit drops trailing empty items, so "A," produces only IN (?), while "" gives one
			// empty code.
			String[] codes = (codeList == null) ? new String[]{null} : codeList.split(",");
			for(int i=0;i<codes.length;i++)
			{
				if(i>0)
				{
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");

			// The logged and prepared SQL is the base delete text plus this condition, while the
			// exception message shows only the base text and the form.
			log.info("MsgdatastrDAO.remove().PrepareSQL = "+MsgdatastrSQLStatement.DELETE_MSGDATASTR+condition.toString());
			stmt = conn.prepareStatement(MsgdatastrSQLStatement.DELETE_MSGDATASTR+condition.toString());
			for(int i=0;i<codes.length;i++)
			{
				// JDBC parameters are 1-based, hence i+1. The placeholder count above and this
				// loop both use codes.length, so they stay equal.
				stmt.setString(i+1,unquote(codes[i]));
			}
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.remove()时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+MsgdatastrSQLStatement.DELETE_MSGDATASTR+"]\n"
										    +"[异常分析] 当前SQL参数为:[\n"+this.form.toString()+"]\n"
										    +"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
    }

	/**
	 * Trims the value, and if it is wrapped in single quotes, drops them and collapses each
	 * doubled quote. For example, " 'it''s' " becomes it's. A lone "'" is shorter than two
	 * characters and comes back unchanged, and null passes through as null.
	 */
	private static String unquote(String value)
	{
		if(value == null)
		{
			return null;
		}
		String v = value.trim();
		if(v.length()>=2 && v.startsWith("'") && v.endsWith("'"))
		{
			v = v.substring(1,v.length()-1).replace("''","'");
		}
		return v;
	}

    /**
     * Goes through runQuerySql, so the base select is also rewritten by getQuerySQL with this
     * DAO's form.
     */
    public ArrayList getAllMsgdatastr() throws MsgdatastrDAOException,ConnectionDAOException
    {
    	return this.runQuerySql(MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR);
    }

	/**
	 * Binds id to the single placeholder of SELECT_MSGDATASTR_BYID. The query must return a
	 * dspmarkName column besides the six stored ones. No match gives an empty list, not null.
	 */
	public ArrayList getMsgdatastrById(String id) throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("MsgdatastrDAO.getMsgdatastrById().PrepareSQL = "+MsgdatastrSQLStatement.SELECT_MSGDATASTR_BYID);
			stmt = conn.prepareStatement(MsgdatastrSQLStatement.SELECT_MSGDATASTR_BYID);
			stmt.setString(1,id);
			result = stmt.executeQuery();

			while(result.next())
			{
				// This local variable shadows the field, so the constructor's form is never
				// overwritten by row data.
				MsgdatastrForm	form = new MsgdatastrForm();
				form.setDispsortseq(result.getString("dispsortseq"));
				form.setDspmark(result.getString("dspmark"));
				form.setMsgtpid(result.getString("msgtpid"));
				form.setStrpropcode(result.getString("strpropcode"));
				form.setStrproplabel(result.getString("strproplabel"));
				form.setStrpropname(result.getString("strpropname"));
				form.setDspmarkName(result.getString("dspmarkName"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.getMsgdatastrByID(String id)时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+MsgdatastrSQLStatement.SELECT_MSGDATASTR_BYID+"]\n"
											+"[异常分析] 当前SQL参数为:["+id+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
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
	 * The condition is appended with no separator, so the caller supplies its own leading space
	 * and keyword, as in " WHERE ...".
	 */
	public ArrayList getMsgdatastrByCond(String condition) throws MsgdatastrDAOException,ConnectionDAOException
	{
		return this.runQuerySql(MsgdatastrSQLStatement.SELECT_ALL_MSGDATASTR+condition);
	}

	public ArrayList runQuerySql(String sql) throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		// The SQL actually run is whatever getQuerySQL returns for the given text and this DAO's
		// form. That result, not sql, is what gets logged and reported on failure.
		String querySQL = this.getQuerySQL(sql,this.form);
		try
		{
			log.info("MsgdatastrDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();

			while(result.next())
			{
				MsgdatastrForm	form = new MsgdatastrForm();
				form.setDispsortseq(result.getString("dispsortseq"));
				form.setDspmark(result.getString("dspmark"));
				form.setMsgtpid(result.getString("msgtpid"));
				form.setStrpropcode(result.getString("strpropcode"));
				form.setStrproplabel(result.getString("strproplabel"));
				form.setStrpropname(result.getString("strpropname"));
				form.setDspmarkName(result.getString("dspmarkName"));
				al.add(form);
			}
		}
		catch(SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.runQuerySql(String sql)时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	public void runUpdateSql(String sql) throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		try
		{
			log.info("MsgdatastrDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.runUpdateSql(String sql)时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+sql+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	/**
	 * Starts from an empty string, so a query that returns no row yields "" rather than "0". If
	 * several rows come back, the first column of the last row wins.
	 */
	public String getCountByCond(String condition) throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		String count = "";
		try
		{
			log.info("MsgdatastrDAO.getCountByCond().PrepareSQL = "+MsgdatastrSQLStatement.COUNT_ALL_MSGDATASTR+condition);
			stmt = conn.prepareStatement(MsgdatastrSQLStatement.COUNT_ALL_MSGDATASTR+condition);
			result = stmt.executeQuery();
			// The first column is read by the name the statement's metadata reports for it, not by
			// position.
			rsmd = stmt.getMetaData();

			while(result.next())
			{
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.getCountByCond(String condition)时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+MsgdatastrSQLStatement.COUNT_ALL_MSGDATASTR+condition+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}

	/**
	 * Defaults to "0" and runs a query only when getCountSQL returns non-empty text.
	 */
	public String getCount() throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();
		if((countSQL!=null)&&(!countSQL.equals("")))
		{
			try
			{
				log.info("MsgdatastrDAO.getCount().PrepareSQL = "+countSQL);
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
				throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.getCount()时发生异常:\n"
												 +"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
												 +"[异常分析] 异常信息为:"+se.toString());
			}
			finally
			{
				this.closeStatement();
				this.closeConnection();
			}
		}
		else
		{
			// No statement was prepared on this path, but the connection opened at the start is
			// still closed.
			this.closeConnection();
		}
		return count;
	}

	/**
	 * Flattens every row into one list, row by row and column by column. Two rows of three columns
	 * give six strings, with the first row's three first. getColumnCount is re-read on each pass
	 * of the inner loop.
	 */
	public ArrayList simplexResult(String sql) throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("MsgdatastrDAO.simplexResult().PrepareSQL = "+sql);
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
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.simplexResult(String sql)时发生异常:\n"
				   						    +"[异常分析] 当前SQL语句为:["+sql+"]\n"
				   							+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Returns one String array per row, each sized to the column count read once before iterating.
	 * A two-column query over three rows yields three arrays of length two, and SQL NULLs stay
	 * null.
	 */
	public ArrayList multiResult(String sql) throws MsgdatastrDAOException,ConnectionDAOException
	{
		this.getConnection();
		ArrayList al = new ArrayList();
		try
		{
			log.info("MsgdatastrDAO.multiResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			int columnCount = rsmd.getColumnCount();
			while(result.next())
			{
				String bean[] = new String[columnCount];

				for(int i=0;i<columnCount;i++)
				{
					bean[i] = result.getString(i+1);
				}

				al.add(bean);
			}
		}
		catch(SQLException se)
		{
			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.multiResult(String sql)时发生异常:\n"
											+"[异常分析] 当前SQL语句为:["+sql+"]\n"
											+"[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}

	/**
	 * Builds "call name(?,...)" with one placeholder per input and output. Two inputs and one
	 * output give "call p(?,?,?)", with inputs bound at 1 and 2 and the output registered as
	 * VARCHAR at 3. With no parameters at all the text stays "call p" with no parentheses.
	 * inParams must be non-null because its length is read first.
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws MsgdatastrDAOException,ConnectionDAOException
	{
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		for(int i=0;i<inParams.length+outParamsLength;i++)
		{
			if(i==0)
			{
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==inParams.length+outParamsLength-1)
			{
				// Closes the list after the last placeholder and otherwise separates with a comma.
				// The connection is opened only after the text is built, inside the try, so the
				// finally always closes it. Outputs are read back in order, and a null output
				// becomes an empty string, so a successful call never returns null elements.
				prepareName.append(")");
			}	    	else	    	{				prepareName.append(",");	    	}	    }		try{	    	this.getConnection();			log.info("MsgdatastrDAO.callProcedure().PrepareCall = "+prepareName.toString());			cStmt = conn.prepareCall(prepareName.toString());				for(int i=0;i<inParams.length;i++)			{				cStmt.setString(i+1,inParams[i]);			}				for(int i=0;i<outParamsLength;i++)			{				cStmt.registerOutParameter(inParams.length+i+1,java.sql.Types.VARCHAR);			}				cStmt.execute();			for(int i=0;i<outParamsLength;i++)			{				outParams[i] = (cStmt.getString(inParams.length+i+1)==null)?"":cStmt.getString(inParams.length+i+1);			}		}catch(SQLException se){			throw new MsgdatastrDAOException("[异常分析] 当调用MsgdatastrDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"				   							+"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"				   							+"[异常分析] 异常信息为:"+se.toString());		}finally{	    	this.closeCallableStatement();			this.closeConnection();		}		return outParams;    }
}
