/*
 * Reads and writes message-type rows over JDBC, using the constructor's form for the values of
 * create and store and the key of remove. Each method opens a connection via the inherited
 * getConnection(), then logs and prepares its SQL on the conn, stmt and result fields of
 * AbstractDAO. It binds parameters, executes, and closes resources in finally. Query methods map
 * each row's seven columns into a new MsgtypeForm. Any SQLException becomes a MsgtypeDAOException
 * whose text includes the SQL and, for writes, the form dump.
 */
package org.solvelor.application.console.msgtype.dao;

import java.util.ArrayList;

import org.solvelor.application.console.msgtype.bean.MsgtypeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class MsgtypeDAO extends AbstractDAO{

	/**
	 * Bound by create, store and remove; the query methods build their own forms and leave this
	 * one untouched.
	 */
	private MsgtypeForm form=null;
	public MsgtypeDAO(MsgtypeForm form) throws ConnectionDAOException
	{
		// getInstance() and getLogInstance() are called once here, after the form is stored;
		// connections are opened per method call.
		super();
		this.form=form;
		this.getInstance();
		this.getLogInstance();
	}

	public synchronized void create() throws MsgtypeDAOException,ConnectionDAOException
	{
		// Opened outside the try, so a failure to connect throws before any close call.
		this.getConnection();

		try
		{
			log.info("MsgtypeDAO.create().PrepareSQL = "+MsgtypeSQLStatement.INSERT_MSGTYPE);
			stmt = conn.prepareStatement(MsgtypeSQLStatement.INSERT_MSGTYPE);
			// msgtpid is not bound on insert; only the six descriptive fields are, in the
			// placeholder order of INSERT_MSGTYPE.
			stmt.setString(1,form.getMsgtpcd());
			stmt.setString(2,form.getMsgtpnm());
			stmt.setString(3,form.getCrtmode());
			stmt.setString(4,form.getCustombuilt());
			stmt.setString(5,form.getSetreadmark());
			stmt.setString(6,form.getDumpmaxrow());
			stmt.executeUpdate();
		}
		catch(java.sql.SQLException se)
		{
			// The error text names the failing SQL and the whole form dump via toString().
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.insert()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.INSERT_MSGTYPE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}


	public void store() throws MsgtypeDAOException, ConnectionDAOException
	{
		this.getConnection();

		try
		{
			log.info("MsgtypeDAO.store().PrepareSQL = "+MsgtypeSQLStatement.UPDATE_MSGTYPE);
			stmt = conn.prepareStatement(MsgtypeSQLStatement.UPDATE_MSGTYPE);
			// The six values come first and msgtpid last at position 7, an order that must match
			// the placeholders of UPDATE_MSGTYPE.
			stmt.setString(1,form.getMsgtpcd());
			stmt.setString(2,form.getMsgtpnm());
			stmt.setString(3,form.getCrtmode());
			stmt.setString(4,form.getCustombuilt());
			stmt.setString(5,form.getSetreadmark());
			stmt.setString(6,form.getDumpmaxrow());
			stmt.setString(7,form.getMsgtpid());
			stmt.executeUpdate();
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.store()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.UPDATE_MSGTYPE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	public void remove() throws MsgtypeDAOException, ConnectionDAOException
	{
		this.getConnection();

		try
		{
			log.info("MsgtypeDAO.remove().PrepareSQL = "+MsgtypeSQLStatement.DELETE_MSGTYPE);
			stmt = conn.prepareStatement(MsgtypeSQLStatement.DELETE_MSGTYPE);
			// Removal binds only msgtpid; the other form fields appear only in the error message.
			stmt.setString(1,form.getMsgtpid());
			stmt.executeUpdate();
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.remove()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.DELETE_MSGTYPE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
	}

	public ArrayList getAllMsgtype() throws MsgtypeDAOException,ConnectionDAOException
	{
		this.getConnection();
		// Starts empty and is returned even when no row matches.
		ArrayList al=new ArrayList();
		try
		{
			log.info("MsgtypeDAO.getAllMsgtype().PrepareSQL = "+MsgtypeSQLStatement.SELECT_ALL_MSGTYPE);
			stmt = conn.prepareStatement(MsgtypeSQLStatement.SELECT_ALL_MSGTYPE);
			result = stmt.executeQuery();
			while(result.next()){
					// Each column is read by label; any missing label throws SQLException and
					// aborts the whole list.
					MsgtypeForm form=new MsgtypeForm();
					form.setMsgtpcd(result.getString("msgtpcd"));
						form.setMsgtpnm(result.getString("msgtpnm"));
						form.setCrtmode(result.getString("crtmode"));
						form.setCustombuilt(result.getString("custombuilt"));
						form.setSetreadmark(result.getString("setreadmark"));
						form.setDumpmaxrow(result.getString("dumpmaxrow"));
						form.setMsgtpid(result.getString("msgtpid"));

					al.add(form);
			}
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.getAllMsgtype()时发生异常:\n"+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.SELECT_ALL_MSGTYPE+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			// The result set, statement and connection are closed in that order before the list is
			// returned.
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
			return al;
		}

		public ArrayList getMsgtypeByID(String id) throws MsgtypeDAOException,ConnectionDAOException
		{
		this.getConnection();
		ArrayList al=new ArrayList();
		try
		{
			log.info("MsgtypeDAO.getMsgtypeByID().PrepareSQL = "+MsgtypeSQLStatement.SELECT_MSGTYPE_BYID);
			stmt = conn.prepareStatement(MsgtypeSQLStatement.SELECT_MSGTYPE_BYID);
			// Only one parameter is bound here, so SELECT_MSGTYPE_BYID must have exactly one
			// placeholder; unlike the push DAO, the constructor's form is not consulted.
			stmt.setString(1,id);
			result = stmt.executeQuery();
			while(result.next()){
					MsgtypeForm form=new MsgtypeForm();
					form.setMsgtpcd(result.getString("msgtpcd"));
						form.setMsgtpnm(result.getString("msgtpnm"));
						form.setCrtmode(result.getString("crtmode"));
						form.setCustombuilt(result.getString("custombuilt"));
						form.setSetreadmark(result.getString("setreadmark"));
						form.setDumpmaxrow(result.getString("dumpmaxrow"));
						form.setMsgtpid(result.getString("msgtpid"));

					al.add(form);
			}
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.getMsgtypeByID(String id)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.SELECT_MSGTYPE_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
			return al;
		}

		public ArrayList getMsgtypeByCond(String condition) throws MsgtypeDAOException,ConnectionDAOException
		{
		this.getConnection();
		ArrayList al=new ArrayList();
		try
		{
			log.info("MsgtypeDAO.getMsgtypeByCond().PrepareSQL = "+MsgtypeSQLStatement.SELECT_ALL_MSGTYPE+condition);
			// condition is concatenated as-is after SELECT_ALL_MSGTYPE, so it must bring its own
			// spacing and clause keywords, e.g. " where crtmode = '1'".
			stmt = conn.prepareStatement(MsgtypeSQLStatement.SELECT_ALL_MSGTYPE+condition);
			result = stmt.executeQuery();
			while(result.next()){
					MsgtypeForm form=new MsgtypeForm();
					form.setMsgtpcd(result.getString("msgtpcd"));
						form.setMsgtpnm(result.getString("msgtpnm"));
						form.setCrtmode(result.getString("crtmode"));
						form.setCustombuilt(result.getString("custombuilt"));
						form.setSetreadmark(result.getString("setreadmark"));
						form.setDumpmaxrow(result.getString("dumpmaxrow"));
						form.setMsgtpid(result.getString("msgtpid"));

					al.add(form);
			}
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.getMsgtypeByCond(String condition)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.SELECT_ALL_MSGTYPE+condition+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
			return al;
		}

		public ArrayList runQuerySql(String sql) throws MsgtypeDAOException,ConnectionDAOException
		{
		this.getConnection();
		ArrayList al=new ArrayList();
		try
		{
			log.info("MsgtypeDAO.runQuerySql().PrepareSQL = "+sql);
			// The supplied query must return all seven labelled columns read below, otherwise the
			// mapping fails with an SQLException.
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()){
					MsgtypeForm form=new MsgtypeForm();
					form.setMsgtpcd(result.getString("msgtpcd"));
						form.setMsgtpnm(result.getString("msgtpnm"));
						form.setCrtmode(result.getString("crtmode"));
						form.setCustombuilt(result.getString("custombuilt"));
						form.setSetreadmark(result.getString("setreadmark"));
						form.setDumpmaxrow(result.getString("dumpmaxrow"));
						form.setMsgtpid(result.getString("msgtpid"));

					al.add(form);
			}
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.runQuerySql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
			return al;
		}

		public void runUpdateSql(String sql) throws MsgtypeDAOException,ConnectionDAOException
		{
		this.getConnection();
		try
		{
			log.info("MsgtypeDAO.runUpdateSql().PrepareSQL = "+sql);
			// Any statement text is executed through executeUpdate, and the update count is
			// dropped.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.runUpdateSql(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
		}

	public ArrayList simplexResult(String sql) throws MsgtypeDAOException, ConnectionDAOException
	{
		this.getConnection();
		ArrayList al=new ArrayList();

		try
		{
			log.info("MsgtypeDAO.simplexResult().PrepareSQL = "+sql);
			stmt = conn.prepareStatement(sql);
			result=stmt.executeQuery();
			// The column count comes from the prepared statement's metadata.
			rsmd=stmt.getMetaData();

			// Only the first row is taken: for a query returning two columns, the list gets those
			// two strings in order, and an empty result leaves the list empty.
			if(result.next())
			{
				for(int i=0;i<rsmd.getColumnCount();i++)
				{
					// JDBC column indexes start at 1, so loop index i maps to column i + 1.
					al.add(result.getString(i+1));
				}
			}
		}
		catch(java.sql.SQLException se)
		{
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.simplexResult(String sql)时发生异常:\n"+"[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally
		{
			this.closeStatement();
			this.closeConnection();
		}
			return al;
	}
}
