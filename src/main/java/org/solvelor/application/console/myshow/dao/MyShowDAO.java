/*
 * Reads and writes rows of the APP_MYSHOW table and reads the joined view V_APP_MYSHOW, working
 * from one MyShowForm given at construction. create, store and remove bind that form's fields as
 * JDBC parameters, while the query methods build a fresh MyShowForm from each result row and
 * return them in an ArrayList. Every method follows one cycle on the inherited conn, stmt and
 * result fields: get a connection, prepare, execute, then close in a finally block, so a statement
 * does not outlive its call. Each SQLException is rethrown as MyShowDAOException carrying the SQL
 * text and, where bound, the parameter values.
 */
package org.solvelor.application.console.myshow.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.myshow.bean.MyShowForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* 用户显示方式
* 数据库表(APP_MYSHOW)
*/
public class MyShowDAO extends AbstractDAO {

	/**
	 * Source of the bound parameters for create, store and remove, and of the second parameter of
	 * getMyShowByID; the row-mapping loops do not touch it because their local variable of the
	 * same name shadows it.
	 */
	private MyShowForm form = null;

	/**
	 * The two inherited setup calls run once here, before any method writes to log or opens a
	 * connection.
	 */
	public MyShowDAO(MyShowForm form) throws ConnectionDAOException{
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Inserts one row; the four placeholders take operid, myqryid, holdID and defaultmode in that
	 * order, so changing the column list means changing the setString indexes too. The
	 * synchronized lock is on this instance only; the other methods are not synchronized.
	 */
	public synchronized void create() throws MyShowDAOException,ConnectionDAOException{

		getConnection();
		try{
			log.info("MyShowDAO.create().PrepareSQL = INSERT INTO  APP_MYSHOW (operid,myqryid,holdID,defaultmode) VALUES (?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO  APP_MYSHOW (operid,myqryid,holdID,defaultmode) VALUES (?,?,?,?)");
			stmt.setString(1,form.getOperid());
			stmt.setString(2,form.getMyqryid());
			stmt.setString(3,form.getHoldID());
			stmt.setString(4,form.getDefaultmode());

			// The returned row count is not checked; any rejection by the database arrives as
			// SQLException and is wrapped below.
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.insert()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[INSERT INTO  APP_MYSHOW (operid,myqryid,holdID,defaultmode) VALUES (?,?,?,?)]\n" +
				"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			// Closing in finally runs both after success and while the wrapped exception
			// propagates, releasing the statement before the connection.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Updates the row matched by operid and myqryid. Parameters 1–2 and 5–6 carry the same two
	 * values, so the key columns are rewritten with themselves and only holdID and defaultmode
	 * really change; a form with operid "7" and myqryid "q1" updates just the holdID and
	 * defaultmode of the row keyed ("7", "q1").
	 */
	public void store() throws MyShowDAOException,ConnectionDAOException{

		getConnection();
		try{
			log.info("MyShowDAO.store().PrepareSQL = UPDATE   APP_MYSHOW SET operid = ? ,myqryid = ? ,holdID = ? ,defaultmode = ? WHERE operid = ?  AND myqryid = ? ");
			stmt = conn.prepareStatement("UPDATE   APP_MYSHOW SET operid = ? ,myqryid = ? ,holdID = ? ,defaultmode = ? WHERE operid = ?  AND myqryid = ? ");
			stmt.setString(1,form.getOperid());
			stmt.setString(2,form.getMyqryid());
			stmt.setString(3,form.getHoldID()); 
			stmt.setString(4,form.getDefaultmode());
			stmt.setString(5,form.getOperid());
			stmt.setString(6,form.getMyqryid());

			// If no row matches the key, zero rows are updated and no exception is raised, because
			// the count is discarded.
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.store()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[UPDATE   APP_MYSHOW SET operid = ? ,myqryid = ? ,holdID = ? ,defaultmode = ? WHERE operid = ?  AND myqryid = ? ]\n" +
				"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes by the same two-column key as store; only operid and myqryid are read from the form,
	 * and a key with no matching row completes without error.
	 */
	public void remove() throws MyShowDAOException,ConnectionDAOException{

		getConnection();
		try{
			log.info("MyShowDAO.remove().PrepareSQL = DELETE FROM  APP_MYSHOW  WHERE operid = ?  AND myqryid = ? ");
			stmt = conn.prepareStatement("DELETE FROM  APP_MYSHOW  WHERE operid = ?  AND myqryid = ? ");
			stmt.setString(1,form.getOperid());
			stmt.setString(2,form.getMyqryid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.remove()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[DELETE FROM  APP_MYSHOW  WHERE operid = ?  AND myqryid = ? ]\n" +
				"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	//查询
	public ArrayList getAllMyShow() throws MyShowDAOException,ConnectionDAOException{
		// Loads every row of V_APP_MYSHOW; the returned list is never null, only empty when the
		// view has no rows.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.getAllMyShow().PrepareSQL = SELECT * FROM  V_APP_MYSHOW ");
			stmt = conn.prepareStatement("SELECT * FROM  V_APP_MYSHOW ");
			result = stmt.executeQuery();

			// Each row becomes a new MyShowForm. Columns are read by name, so the view must expose
			// all eighteen named columns or getString throws SQLException, which is wrapped below.
			while(result.next()){
				MyShowForm form = new MyShowForm();
				form.setOperid(result.getString("operid"));
				form.setMyqryid(result.getString("myqryid"));
				form.setHoldID(result.getString("holdID"));
				form.setDefaultmode(result.getString("defaultmode"));
				//由用户表，表格表返回的字段
				form.setRealName(result.getString("username"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				form.setEntityName(result.getString("entitynm"));
				//由表格显示方式表返回的字段
				form.setGid(result.getString("gid"));
				form.setModenm(result.getString("modenm"));
				form.setComm(result.getString("comm"));
				form.setWherestr(result.getString("wherestr"));
				form.setDisplaystr(result.getString("displaystr"));
				form.setOrderstr(result.getString("orderstr"));
				form.setTemplatemark(result.getString("templatemark"));
				form.setPublicmark(result.getString("publicmark"));

				al.add(form);
			}

		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.getAllMyShow()时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[SELECT * FROM  V_APP_MYSHOW ]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			// Result set, statement and connection are closed in reverse of the order they were
			// opened.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//按ID查询
	public ArrayList getMyShowByID(String id) throws MyShowDAOException,ConnectionDAOException{
		// Matches operid against the id argument but takes myqryid from the form given to the
		// constructor, so that form must already hold a myqryid; with id "7" and a form holding
		// "q1", it returns the rows for the pair ("7", "q1").
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.getMyShowByID().PrepareSQL = SELECT * FROM  V_APP_MYSHOW  WHERE operid = ?  AND myqryid = ? ");
			stmt = conn.prepareStatement("SELECT * FROM  V_APP_MYSHOW  WHERE operid = ?  AND myqryid = ? ");
			stmt.setString(1,id);
			stmt.setString(2,form.getMyqryid());
			result = stmt.executeQuery();

			while(result.next()){
				MyShowForm form = new MyShowForm();
				form.setOperid(result.getString("operid"));
				form.setMyqryid(result.getString("myqryid"));
				form.setHoldID(result.getString("holdID"));
				form.setDefaultmode(result.getString("defaultmode"));
				//由用户表，表格表返回的字段
				form.setRealName(result.getString("username"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				form.setEntityName(result.getString("entitynm"));
				//由表格显示方式表返回的字段
				form.setGid(result.getString("gid"));
				form.setModenm(result.getString("modenm"));
				form.setComm(result.getString("comm"));
				form.setWherestr(result.getString("wherestr"));
				form.setDisplaystr(result.getString("displaystr"));
				form.setOrderstr(result.getString("orderstr"));
				form.setTemplatemark(result.getString("templatemark"));
				form.setPublicmark(result.getString("publicmark"));

				al.add(form);
			}

		}catch(SQLException se){
			// The error text reports only id, not the myqryid that was also bound.
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.getMyShowByID(String id)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[SELECT * FROM  V_APP_MYSHOW  WHERE operid = ?  AND myqryid = ? ]\n" +
				"[异常分析] 当前SQL参数为:[" + id + "]\n" +"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//按条件查询
	public ArrayList getMyShowByCond(String condition) throws MyShowDAOException,ConnectionDAOException{
		// The condition is appended verbatim after the view name, so it must begin with a clause
		// such as WHERE or ORDER BY; "WHERE operid = '7'" gives "SELECT * FROM  V_APP_MYSHOW WHERE
		// operid = '7'", an empty string returns every row, and a null argument is concatenated as
		// the text "null".
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.getMyShowByCond().PrepareSQL = SELECT * FROM  V_APP_MYSHOW " + condition);
			stmt = conn.prepareStatement("SELECT * FROM  V_APP_MYSHOW " + condition);
			result = stmt.executeQuery();

			while(result.next()){
				MyShowForm form = new MyShowForm();
				form.setOperid(result.getString("operid"));
				form.setMyqryid(result.getString("myqryid"));
				form.setHoldID(result.getString("holdID"));
				form.setDefaultmode(result.getString("defaultmode"));
				//由用户表，表格表返回的字段
				form.setRealName(result.getString("username"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				form.setEntityName(result.getString("entitynm"));
				//由表格显示方式表返回的字段
				form.setGid(result.getString("gid"));
				form.setModenm(result.getString("modenm"));
				form.setComm(result.getString("comm"));
				form.setWherestr(result.getString("wherestr"));
				form.setDisplaystr(result.getString("displaystr"));
				form.setOrderstr(result.getString("orderstr"));
				form.setTemplatemark(result.getString("templatemark"));
				form.setPublicmark(result.getString("publicmark"));

				al.add(form);
			}

		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.getMyShowByCond(String condition)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[SELECT * FROM  V_APP_MYSHOW " + condition + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//执行SQL查询语句
	public ArrayList runQuerySql(String sql) throws MyShowDAOException,ConnectionDAOException{
		// Runs any SELECT the caller supplies, but maps rows with the same eighteen column names
		// as getAllMyShow, so the query's own projection must return all of them.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.runQuerySql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();

			while(result.next()){
				MyShowForm form = new MyShowForm();
				form.setOperid(result.getString("operid"));
				form.setMyqryid(result.getString("myqryid"));
				form.setHoldID(result.getString("holdID"));
				form.setDefaultmode(result.getString("defaultmode"));
				//由用户表，表格表返回的字段
				form.setRealName(result.getString("username"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				form.setEntityName(result.getString("entitynm"));
				//由表格显示方式表返回的字段
				form.setGid(result.getString("gid"));
				form.setModenm(result.getString("modenm"));
				form.setComm(result.getString("comm"));
				form.setWherestr(result.getString("wherestr"));
				form.setDisplaystr(result.getString("displaystr"));
				form.setOrderstr(result.getString("orderstr"));
				form.setTemplatemark(result.getString("templatemark"));
				form.setPublicmark(result.getString("publicmark"));

				al.add(form);
			}

		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.runQuerySql(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	//执行SQL更新语句
	public void runUpdateSql(String sql) throws MyShowDAOException,ConnectionDAOException{
		// Executes caller-supplied SQL as an update with no parameters bound and discards the row
		// count; form is not used.
		getConnection();
		try{
			log.info("MyShowDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.runUpdateSql(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}

	//执行SQL查询，返回首行各列的值
	public ArrayList simplexResult(String sql) throws MyShowDAOException,ConnectionDAOException{
		// Returns the first row's column values as strings, in column order; "SELECT COUNT(*),
		// MAX(operid) FROM APP_MYSHOW" yields a two-element list. With no rows the list is empty,
		// and rows after the first are ignored.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("MyShowDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			// The column count comes from the prepared statement's metadata, read after execution.
			rsmd   = stmt.getMetaData();

			if(result.next()){
				// i starts at 0 while JDBC columns are numbered from 1, hence getString(i + 1); an
				// SQL NULL is added as a null element.
				for(int i = 0; i < rsmd.getColumnCount(); i++){
					al.add(result.getString(i + 1));
				}//end for
			}
		}catch(SQLException se){
			throw new MyShowDAOException("[异常分析] 当调用MyShowDAO.simplexResult(String sql)时发生异常:\n" +
				"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
				"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

}
