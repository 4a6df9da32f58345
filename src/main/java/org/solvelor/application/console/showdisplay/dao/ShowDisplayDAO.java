/*
 * Writes rows of APP_SHOW_DISPLAY, keyed by myqryid and colid, and reads rows of the view
 * v_app_show_display into ShowDisplayForm objects. The form passed to the constructor supplies the
 * parameters for create, store and remove, and the colid for getShowDisplayByID; the other queries
 * take caller-supplied SQL or a condition. Each method opens a connection with the inherited
 * getConnection, works through the inherited conn, stmt and result fields, and closes them in
 * finally, so calls on one instance must not overlap; only create is synchronized. Each
 * SQLException is wrapped in ShowDisplayDAOException with the SQL text, plus the form's toString
 * for the form-based writes.
 */
package org.solvelor.application.console.showdisplay.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowDisplayDAO extends AbstractDAO
{
	private ShowDisplayForm form = null;

	/**
	 * The form is kept by reference, so changes made to it after construction show up in the next
	 * create, store, remove or getShowDisplayByID call.
	 */
	public ShowDisplayDAO(ShowDisplayForm form) throws ConnectionDAOException
	{
		this.form = form;
		getInstance(); //数据库单例实例化（否则无法使用getConnection()）
		getLogInstance(); //日志实例化
	}

	public synchronized void create() throws ShowDisplayDAOException, ConnectionDAOException
	{
		// getConnection runs before the try, so a ConnectionDAOException from it propagates
		// without the finally block's close calls.
		getConnection(); //取得数据库联结
		try
		{
			String sql = "INSERT INTO  APP_SHOW_DISPLAY (myqryid,colid,dismk,disseq) VALUES (?,?,?,?)";

			// Only the placeholder SQL is logged; the bound values appear only in the exception
			// message, through form.toString.
			log.info("ShowDisplayDAO.create().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			stmt.setString(1, form.getMyqryid());
			stmt.setString(2, form.getColid());
			stmt.setString(3, form.getDismk());
			stmt.setString(4, form.getDisseq());

			stmt.executeUpdate(); //执行SQL语句

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + "INSERT INTO  APP_SHOW_DISPLAY (myqryid,colid,dismk,disseq) VALUES (?,?,?,?)" + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());

		}

		finally
		{
			//关闭连接，释放资源
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * SET writes all four columns, and WHERE matches on the same myqryid and colid from the form,
	 * so the key columns are rewritten with their own values and in effect only dismk and disseq
	 * change. A key that matches no row updates nothing and raises no error, because the update
	 * count is not read.
	 */
	public void store() throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结
		try
		{
			String sql = "UPDATE   APP_SHOW_DISPLAY SET myqryid = ? ,colid = ? ,dismk = ? ,disseq = ? WHERE myqryid = ?  AND colid = ? ";

			log.info("ShowDisplayDAO.create().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			stmt.setString(1, form.getMyqryid());
			stmt.setString(2, form.getColid());
			stmt.setString(3, form.getDismk());
			stmt.setString(4, form.getDisseq());

			stmt.setString(5, form.getMyqryid());
			stmt.setString(6, form.getColid());

			stmt.executeUpdate(); //执行SQL语句

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + "UPDATE   APP_SHOW_DISPLAY SET myqryid = ? ,colid = ? ,dismk = ? ,disseq = ? WHERE myqryid = ?  AND colid = ? " + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());

		}

		finally
		{
			//关闭连接，释放资源
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes every row that matches the form's myqryid and colid; a match count of zero is not
	 * treated as an error.
	 */
	public void remove() throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结
		try
		{
			String sql = "DELETE FROM  APP_SHOW_DISPLAY  WHERE myqryid = ?  AND colid = ? ";

			log.info("ShowDisplayDAO.remove().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			stmt.setString(1, form.getMyqryid());
			stmt.setString(2, form.getColid());

			stmt.executeUpdate(); //执行SQL语句

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + "DELETE FROM  APP_SHOW_DISPLAY  WHERE myqryid = ?  AND colid = ? " + "]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());

		}

		finally
		{
			//关闭连接，释放资源
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Maps each view row to a form holding the four table columns plus the view's descriptive
	 * columns, such as qrytp, colnm and lov_dtp. With no rows, the result is an empty list.
	 */
	public ArrayList getAllShowDisplay() throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结

		ArrayList al = new ArrayList();

		try
		{
			String sql = "SELECT * FROM  v_app_show_display ";
			log.info("ShowDisplayDAO.getAllShowDisplay().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			while (result.next())
			{

				// This local form hides the field of the same name, so building results never
				// alters the form held by the DAO.
				ShowDisplayForm form = new ShowDisplayForm();

				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));

				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));

				al.add(form);
			}

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.getAllShowDisplay()时发生异常:\n[异常分析] 当前SQL语句为:[" + "SELECT * FROM  v_app_show_display " + "]\n[异常分析] 异常信息为:" + se.toString());
		}

		finally
		{
			//关闭连接，释放资源
			closeResultSet();
			// Closes in the order result set, statement, connection.
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Binds the argument as myqryid, yet still returns a list; rows are mapped exactly as in
	 * getAllShowDisplay.
	 */
	public ArrayList getShowDisplayByID(String id) throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结

		ArrayList al = new ArrayList();

		try
		{
			String sql = "SELECT * FROM  v_app_show_display  WHERE myqryid = ?  AND colid = ? ";
			log.info("ShowDisplayDAO.getShowDisplayByID().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, id);
			// colid comes from the constructor's form, not from an argument. A null form makes
			// this line throw NullPointerException, which the SQLException catch does not wrap,
			// though finally still closes the statement and connection.
			stmt.setString(2, this.form.getColid());
			result = stmt.executeQuery();

			while (result.next())
			{

				ShowDisplayForm form = new ShowDisplayForm();

				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));

				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));

				al.add(form);
			}

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.getShowDisplayByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + "SELECT * FROM  v_app_show_display  WHERE myqryid = ?  AND colid = ? " + "]\n[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}

		finally
		{
			//关闭连接，释放资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * The condition is appended verbatim after the view name, so it must carry its own keyword.
	 * For example, "WHERE myqryid = 'Q1' ORDER BY disseq" yields "SELECT * FROM
	 * v_app_show_display WHERE myqryid = 'Q1' ORDER BY disseq".
	 */
	public ArrayList getShowDisplayByCond(String condition) throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结

		ArrayList al = new ArrayList();

		try
		{
			String sql = "SELECT * FROM  v_app_show_display " + condition;
			log.info("ShowDisplayDAO.getShowDisplayByCond().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			while (result.next())
			{

				ShowDisplayForm form = new ShowDisplayForm();

				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));

				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));

				al.add(form);
			}

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.getShowDisplayByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[" + "SELECT * FROM  v_app_show_display " + condition + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}

		finally
		{
			//关闭连接，释放资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Any SQL can be passed, but every row is read through the fixed column names myqryid through
	 * lov_dtp, so the result must contain all of them. A missing column raises SQLException, which
	 * is wrapped like the others.
	 */
	public ArrayList runQuerySql(String sql) throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结
		ArrayList al = new ArrayList();

		try
		{
			log.info("ShowDisplayDAO.runQuerySql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();

			while (result.next())
			{
				ShowDisplayForm form = new ShowDisplayForm();

				form.setMyqryid(result.getString("myqryid"));
				form.setColid(result.getString("colid"));
				form.setDismk(result.getString("dismk"));
				form.setDisseq(result.getString("disseq"));

				form.setQueryType(result.getString("qrytp"));
				form.setGridId(result.getString("gid"));
				form.setColumnName(result.getString("colnm"));
				form.setColumnLabel(result.getString("collb"));
				form.setColumnDataType(result.getString("coldt"));
				form.setDisplayMark(result.getString("displaymk"));
				form.setQueryMark(result.getString("qrymk"));
				form.setSortMark(result.getString("sortmk"));
				form.setComm(result.getString("comm"));
				form.setCategoryId(result.getString("category_id"));
				form.setOrderSequence(result.getString("orderSeq"));
				form.setPk(result.getString("pk"));
				form.setLovDataType(result.getString("lov_dtp"));

				al.add(form);
			}

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		}

		finally
		{
			//关闭连接，释放资源
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Executes the caller's statement through executeUpdate and discards the affected-row count.
	 */
	public void runUpdateSql(String sql) throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结
		try
		{
			log.info("ShowDisplayDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			stmt.executeUpdate();

		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());

		}

		finally
		{
			//关闭连接，释放资源
			closeStatement();
			closeConnection();
		}

	}

	/**
	 * 返回一维数组，存放该记录各字段值（字符串格式），数组与结果集中字段为同序
	 */
	public ArrayList simplexResult(String sql) throws ShowDisplayDAOException, ConnectionDAOException
	{
		getConnection(); //取得数据库联结
		ArrayList al = new ArrayList();
		try
		{
			log.info("ShowDisplayDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);

			result = stmt.executeQuery();
			// Column metadata is taken from the prepared statement rather than from the result
			// set.
			rsmd = stmt.getMetaData();

			// Only the first row is read. For example, a query that returns two rows of three
			// columns gives a list of the first row's three values as strings, and a query with no
			// rows gives an empty list.
			if (result.next())
			{
				for (int i = 0; i < rsmd.getColumnCount(); i++)
				{
					// JDBC columns are numbered from 1, so index i reads column i + 1.
					al.add(result.getString(i + 1));
				}
			}
		}

		catch(SQLException se)
		{
			throw new ShowDisplayDAOException("[异常分析] 当调用ShowDisplayDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}

		finally
		{
			//关闭连接，释放资源
			closeStatement();
			closeConnection();
		}
		return al;
	}
}
