/*
 * Reads and writes workflow operation log records through JDBC, using SQL text from
 * WfOperLogSQLStatement. The form passed to the constructor supplies the bound values for create,
 * store and remove, and the second key for getWfOperLogByID. The query methods ignore it and build
 * a new form for each result row. Every method follows the same order: getConnection, prepare into
 * the inherited stmt field, bind, execute, then close in a finally block. Any SQLException becomes
 * a WfOperLogDAOException whose message carries the SQL text and, for writes, the form's toString.
 */
package org.solvelor.application.console.wfoperlog.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *
 * <p>Title: 数据访问对象[WfOperLogDAO].</p>
 *
 */
public class WfOperLogDAO extends AbstractDAO{

	/**
	 * Kept by reference, so changes the caller makes to this form after construction show up in
	 * the next create, store, remove or getWfOperLogByID call.
	 */
	private WfOperLogForm form = null;

	/**
	 * Constructor for WfOperLogDAO.
	 */
	public WfOperLogDAO(WfOperLogForm form) throws ConnectionDAOException{
		this.form = form;

		// Both run once, at construction, and any ConnectionDAOException they raise propagates out
		// of the constructor.
		getInstance();
		getLogInstance();
	}

	/**
	 * 创建一个新的实体数据库记录
	 */
 	public synchronized void create() throws WfOperLogDAOException,ConnectionDAOException {

		// Called before the try, so a ConnectionDAOException here escapes unwrapped and the
		// finally block does not run.
		getConnection();

		try {
				log.info("WfOperLogDAO.create().PrepareSQL = "+WfOperLogSQLStatement.INSERT_WFOPERLOG);
				stmt = conn.prepareStatement(WfOperLogSQLStatement.INSERT_WFOPERLOG);
				// Placeholders 1 to 6 take acnodeid, nodeoperid, taskadvicetime, taskaccepttime,
				// taskcommittime and consume in that order, which must match the column order in
				// INSERT_WFOPERLOG.
				stmt.setString(1,form.getAcnodeid() );
				stmt.setString(2,form.getNodeoperid() );
				stmt.setString(3,form.getTaskadvicetime() );
				stmt.setString(4,form.getTaskaccepttime() );
				stmt.setString(5,form.getTaskcommittime() );
				stmt.setString(6,form.getConsume() );

				stmt.executeUpdate();
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+WfOperLogSQLStatement.INSERT_WFOPERLOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// Runs on success and on failure, closing the statement first and then the connection.
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Writes the held form's six values over the row matched by its acnodeid and nodeoperid.
	 */
	public void store() throws WfOperLogDAOException,ConnectionDAOException {

		getConnection();
		try {
			log.info("WfOperLogDAO.store().PrepareSQL = "+WfOperLogSQLStatement.UPDATE_WFOPERLOG);
			stmt = conn.prepareStatement(WfOperLogSQLStatement.UPDATE_WFOPERLOG);
			stmt.setString(1,form.getAcnodeid() );
			stmt.setString(2,form.getNodeoperid() );
			stmt.setString(3,form.getTaskadvicetime() );
			stmt.setString(4,form.getTaskaccepttime() );
			stmt.setString(5,form.getTaskcommittime() );
			stmt.setString(6,form.getConsume() );

			// Positions 7 and 8 repeat acnodeid and nodeoperid from positions 1 and 2, so the row
			// is found by the same values that are written. With A1 and N1 in the form, the row
			// keyed A1/N1 is updated in place and its key stays A1/N1.
			stmt.setString(7,form.getAcnodeid());
			stmt.setString(8,form.getNodeoperid());
			stmt.executeUpdate();
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+WfOperLogSQLStatement.UPDATE_WFOPERLOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 根据主键来删除一个实体记录.
	 */
	public void remove() throws WfOperLogDAOException,ConnectionDAOException {
		getConnection();
		try {
			log.info("WfOperLogDAO.remove().PrepareSQL = "+WfOperLogSQLStatement.DELETE_WFOPERLOG);
			stmt = conn.prepareStatement(WfOperLogSQLStatement.DELETE_WFOPERLOG);
			// Only the two ids are read from the form, so its other fields have no effect on the
			// delete.
			stmt.setString(1,form.getAcnodeid());
			stmt.setString(2,form.getNodeoperid());

			stmt.executeUpdate();
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+WfOperLogSQLStatement.DELETE_WFOPERLOG+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 取回所有实体的记录.
	 */
	public ArrayList getAllWfOperLog() throws WfOperLogDAOException,ConnectionDAOException{

       getConnection();
	   // Stays empty, not null, when no row comes back.
	   ArrayList al = new ArrayList();

		try{
			log.info("WfOperLogDAO.getAllWfOperLog().PrepareSQL = "+WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG);
			stmt = conn.prepareStatement(WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG);

			result = stmt.executeQuery();
			while (result.next()) {
				// A new form for each row; this local shadows the field, which the loop leaves
				// untouched.
				WfOperLogForm form = new WfOperLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				// The result column username is stored as the form's realName.
				form.setRealName(result.getString("username"));
				
				// wfinstid, wfnodeid and wfnodename are read here but are bound by neither create
				// nor store, so they come only from the query.
				form.setWfinstid(result.getString("wfinstid"));

				form.setWfnodeid(result.getString("wfnodeid"));
				form.setWfnodename(result.getString("wfnodename"));

				al.add(form);
			}
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.getAllWfOperLog()时发生异常:\n[异常分析] 当前SQL语句为:["+WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG+"]\n[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			// Closed in reverse order of opening: result set, statement, connection.
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 根据主键ID取回一个实体的记录.
	 */
	public ArrayList getWfOperLogByID(String id) throws WfOperLogDAOException,ConnectionDAOException{
		getConnection();
        ArrayList al = new ArrayList();

		try{
			log.info("WfOperLogDAO.getWfOperLogByID().PrepareSQL = "+WfOperLogSQLStatement.SELECT_WFOPERLOG_BYID);
			stmt = conn.prepareStatement(WfOperLogSQLStatement.SELECT_WFOPERLOG_BYID);
			// The id argument fills the first placeholder and the held form's nodeoperid fills the
			// second, so the constructor form must carry nodeoperid before this call.
			stmt.setString(1,id);
			stmt.setString(2,this.form.getNodeoperid());
			result = stmt.executeQuery();

			while (result.next()) {
				WfOperLogForm form = new WfOperLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setNodeoperid(result.getString("nodeoperid"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setConsume(result.getString("consume"));
				form.setRealName(result.getString("username"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setWfnodename(result.getString("wfnodename"));
				
				al.add(form);
			}
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.getWfOperLogByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:["+WfOperLogSQLStatement.SELECT_WFOPERLOG_BYID+"]\n[异常分析] 当前SQL参数为:["+id+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

    /**
	 * 动态SQL按条件查询
	 */
	public ArrayList getWfOperLogByCond(String condition) throws WfOperLogDAOException,ConnectionDAOException{
		getConnection();
        ArrayList al = new ArrayList();

		try{
			log.info("WfOperLogDAO.getWfOperLogByCond().PrepareSQL = "+WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG + condition);
			// condition is appended directly after SELECT_ALL_WFOPERLOG with no separator, so it
			// must begin with a space. An empty condition runs the same query as getAllWfOperLog.
			stmt=conn.prepareStatement(WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG + condition);
			result = stmt.executeQuery();
			while (result.next()) {
			WfOperLogForm form = new WfOperLogForm();
			form.setAcnodeid(result.getString("acnodeid"));
			form.setNodeoperid(result.getString("nodeoperid"));
			form.setTaskadvicetime(result.getString("taskadvicetime"));
			form.setTaskaccepttime(result.getString("taskaccepttime"));
			form.setTaskcommittime(result.getString("taskcommittime"));
			form.setConsume(result.getString("consume"));
			form.setRealName(result.getString("username"));
			
			form.setWfinstid(result.getString("wfinstid"));

			form.setWfnodeid(result.getString("wfnodeid"));
			form.setWfnodename(result.getString("wfnodename"));
					al.add(form);
			}
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.getWfOperLogByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:["+WfOperLogSQLStatement.SELECT_ALL_WFOPERLOG+condition+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 动态SQL查询返回多行字段
	 */
	public ArrayList runQuerySql(String sql) throws WfOperLogDAOException,ConnectionDAOException{

		getConnection();
	    ArrayList al = new ArrayList();

		try{
			log.info("WfOperLogDAO.runQuerySql().PrepareSQL = "+sql);
			// The caller's SQL must return all ten columns read below by name, username included.
			// A missing column raises SQLException inside the loop, which is wrapped like any
			// other failure.
			stmt=conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
			WfOperLogForm form = new WfOperLogForm();
			form.setAcnodeid(result.getString("acnodeid"));
			form.setNodeoperid(result.getString("nodeoperid"));
			form.setTaskadvicetime(result.getString("taskadvicetime"));
			form.setTaskaccepttime(result.getString("taskaccepttime"));
			form.setTaskcommittime(result.getString("taskcommittime"));
			form.setConsume(result.getString("consume"));
			form.setRealName(result.getString("username"));

			form.setWfinstid(result.getString("wfinstid"));

			form.setWfnodeid(result.getString("wfnodeid"));
			form.setWfnodename(result.getString("wfnodename"));
			
			al.add(form);
            }
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 动态SQL执行
	 */
	public void runUpdateSql(String sql) throws WfOperLogDAOException,ConnectionDAOException{

		getConnection();

		try{
			log.info("WfOperLogDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			// The affected row count is discarded, so a statement that matches nothing completes
			// without error.
			stmt.executeUpdate();
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 动态SQL查询返回单行字段
	 */
	public ArrayList simplexResult(String sql) throws WfOperLogDAOException,ConnectionDAOException{

		getConnection();
	    ArrayList al = new ArrayList();

		try{
			log.info("WfOperLogDAO.simplexResult().PrepareSQL = "+sql);
			stmt=conn.prepareStatement(sql);
			result = stmt.executeQuery();

			rsmd = stmt.getMetaData();

			// Only the first row is read: further rows are ignored, and no row gives an empty
			// list. JDBC columns are 1-based, hence i+1; a row with columns a, b and c yields [a,
			// b, c].
			if (result.next()) {
				for(int i=0;i<rsmd.getColumnCount();i++)
					al.add(result.getString(i+1));
            }
		} catch (SQLException se){
			throw new WfOperLogDAOException("[异常分析] 当调用WfOperLogDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n"+"[异常分析] 异常信息为:"+se.toString());
		}
		finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

}
