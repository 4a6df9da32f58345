/*
 * Reads and writes grid filter rows over JDBC on behalf of GridFilter, using the conn, stmt,
 * result, rsmd and log fields and helpers inherited from AbstractDAO. The write methods bind the
 * held form's fields into statements from GridFilterSQLStatement. The query methods turn each row
 * into a new GridFilterForm filled from twelve columns. Each method calls getConnection before its
 * try block and calls closeStatement and closeConnection in finally. Each SQLException becomes a
 * GridFilterDAOException whose message holds the SQL text and, for writes, the form.
 */
package org.solvelor.application.console.gridfilter.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.gridfilter.bean.GridFilterForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Besides form, all per-call state (connection, statement, result set and metadata) lives in the
 * inherited fields, and each method overwrites them.
 */
public class GridFilterDAO extends AbstractDAO {
	
	/**
	 * Read only by create, store and remove. The query methods declare a local form that shadows
	 * this one, so reading never changes it.
	 */
	private GridFilterForm form = null;
	
	/**
	 * Keeps the caller's form reference, then runs the two inherited setup calls. A
	 * ConnectionDAOException from either means no DAO is built, and GridFilter.getDAO turns that
	 * into GridFilterException.
	 */
	public GridFilterDAO(GridFilterForm form) throws ConnectionDAOException{
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * Binds gid, filternm, filtercd, filterbody and chooseseq to parameters 1 to 5 in that order,
	 * and filterId is not sent. This method is synchronized on the DAO instance; the others are
	 * not.
	 */
	public synchronized void create() throws GridFilterDAOException,ConnectionDAOException{
		// Outside the try block, a connection failure propagates as ConnectionDAOException and the
		// finally block does not run.
		getConnection();
		try{
			log.info("GridFilterDAO.create().PrepareSQL = "+GridFilterSQLStatement.INSERT_GRIDFILTER);
			stmt =conn.prepareStatement(GridFilterSQLStatement.INSERT_GRIDFILTER);
			stmt.setString(1, form.getGid());
			stmt.setString(2, form.getFilternm());
			stmt.setString(3, form.getFiltercd());
			stmt.setString(4, form.getFilterbody());
			stmt.setString(5, form.getChooseseq());
			stmt.executeUpdate();
		}catch (SQLException se){
			// The message carries the SQL text and form.toString(), so the exact values sent can
			// be read from the exception.
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[" + GridFilterSQLStatement.INSERT_GRIDFILTER+"]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Uses the same five fields as create at positions 1 to 5, and filterId as parameter 6, the
	 * last value the update statement receives.
	 */
	public void store()throws GridFilterDAOException,ConnectionDAOException{
		getConnection();	
		try{
			log.info("GridFilterDAO.store().PrepareSQL = "+GridFilterSQLStatement.UPDATE_GRIDFILTER);	
			stmt = conn.prepareStatement(GridFilterSQLStatement.UPDATE_GRIDFILTER);
			stmt.setString(1, form.getGid());
			stmt.setString(2, form.getFilternm());
			stmt.setString(3, form.getFiltercd());
			stmt.setString(4, form.getFilterbody());
			stmt.setString(5, form.getChooseseq());
			stmt.setString(6, form.getFilterId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[" + GridFilterSQLStatement.UPDATE_GRIDFILTER+"]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	public void remove() throws GridFilterDAOException,ConnectionDAOException{
		getConnection();	
		try{
			log.info("GridFilterDAO.remove().PrepareSQL = "+GridFilterSQLStatement.DELETE_GRIDFILTER);	
			stmt = conn.prepareStatement(GridFilterSQLStatement.DELETE_GRIDFILTER);
			// filterId is the only value passed to the delete statement.
			stmt.setString(1, form.getFilterId());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[" + GridFilterSQLStatement.DELETE_GRIDFILTER+"]\n[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Maps each row of SELECT_ALL_GRIDFILTER to a new form. An empty result gives an empty list,
	 * not null.
	 */
	public ArrayList getAllGridFilter() throws GridFilterDAOException,ConnectionDAOException{
		getConnection();	
		GridFilterForm form = null;
		ArrayList al = new ArrayList();
		try{
			log.info("GridFilterDAO.getAllGridFilter().PrepareSQL = "+GridFilterSQLStatement.SELECT_ALL_GRIDFILTER);	
			stmt = conn.prepareStatement(GridFilterSQLStatement.SELECT_ALL_GRIDFILTER);
			result = stmt.executeQuery();
			while(result.next()){
				form = new GridFilterForm();
				// Every mapped column name must exist in the result. If one is missing, getString
				// throws SQLException and the rows read so far are discarded.
				form.setGid(result.getString("gid"));
				form.setFilternm(result.getString("filternm"));
				form.setFiltercd(result.getString("filtercd"));
				form.setFilterbody(result.getString("filterbody"));
				form.setChooseseq(result.getString("chooseseq"));
				form.setFilterId(result.getString("filterId"));
				form.setEntityName(result.getString("entitynm"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setComm(result.getString("comm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.getAllGridFilter()时发生异常:\n[异常分析] 当前SQL语句为:[" + GridFilterSQLStatement.SELECT_ALL_GRIDFILTER+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Uses the same mapping as getAllGridFilter, with id bound as the single parameter. The result
	 * is a list, so callers take element 0 when they expect one row.
	 */
	public ArrayList getGridFilterByID(String id) throws GridFilterDAOException,ConnectionDAOException{
		getConnection();	
		GridFilterForm form = null;
		ArrayList al = new ArrayList();
		try{
			log.info("GridFilterDAO.getGridFilterByID().PrepareSQL = "+GridFilterSQLStatement.SELECT_GRIDFILTER_BYID);	
			stmt = conn.prepareStatement(GridFilterSQLStatement.SELECT_GRIDFILTER_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while(result.next()){
				form = new GridFilterForm();
				form.setGid(result.getString("gid"));
				form.setFilternm(result.getString("filternm"));
				form.setFiltercd(result.getString("filtercd"));
				form.setFilterbody(result.getString("filterbody"));
				form.setChooseseq(result.getString("chooseseq"));
				form.setFilterId(result.getString("filterId"));
				form.setEntityName(result.getString("entitynm"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setComm(result.getString("comm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.getGridFilterByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[" + GridFilterSQLStatement.SELECT_GRIDFILTER_BYID+"]\n" + "[异常分析] 当前SQL参数为:[" + id + "]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * condition follows the view name directly. For example, WHERE gid = 'A1' gives SELECT * FROM
	 * v_adm_grid_filter WHERE gid = 'A1', and an empty condition reads the whole view.
	 */
	public ArrayList getGridFilterByCond(String condition) throws GridFilterDAOException,ConnectionDAOException{
		getConnection();	
		GridFilterForm form = null;
		ArrayList al = new ArrayList();
		try{
			log.info("GridFilterDAO.getGridFilterByCond().PrepareSQL = SELECT * FROM  v_adm_grid_filter "+condition);	
			stmt = conn.prepareStatement("SELECT * FROM  v_adm_grid_filter "+condition);
			result = stmt.executeQuery();
			while(result.next()){
				form = new GridFilterForm();
				form.setGid(result.getString("gid"));
				form.setFilternm(result.getString("filternm"));
				form.setFiltercd(result.getString("filtercd"));
				form.setFilterbody(result.getString("filterbody"));
				form.setChooseseq(result.getString("chooseseq"));
				form.setFilterId(result.getString("filterId"));
				form.setEntityName(result.getString("entitynm"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setComm(result.getString("comm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.getGridFilterByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT * FROM  v_adm_grid_filter "+condition+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	/**
	 * Runs the given text unchanged; every GridFilter lookup arrives here. The query must return
	 * all twelve mapped columns, from gid to def_wherestr, or the mapping throws.
	 */
	public ArrayList runQuerySql(String sql) throws GridFilterDAOException,ConnectionDAOException{
		getConnection();	
		GridFilterForm form = null;
		ArrayList al = new ArrayList();
		try{
			log.info("GridFilterDAO.runQuerySql().PrepareSQL = "+sql);	
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while(result.next()){
				form = new GridFilterForm();
				form.setGid(result.getString("gid"));
				form.setFilternm(result.getString("filternm"));
				form.setFiltercd(result.getString("filtercd"));
				form.setFilterbody(result.getString("filterbody"));
				form.setChooseseq(result.getString("chooseseq"));
				form.setFilterId(result.getString("filterId"));
				form.setEntityName(result.getString("entitynm"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setComm(result.getString("comm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs any statement through executeUpdate and drops the affected-row count, so callers cannot
	 * tell how many rows changed.
	 */
	public void runUpdateSql(String sql) throws GridFilterDAOException,ConnectionDAOException{
		getConnection();		
		try{
			log.info("GridFilterDAO.runUpdateSql().PrepareSQL = "+sql);	
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Reads only the first row, one string per column in column order; no rows give an empty list.
	 * For SELECT 'a', 2 the list is ["a", "2"].
	 */
	public ArrayList simplexResult(String sql) throws GridFilterDAOException,ConnectionDAOException{
		getConnection();		
		ArrayList al = new ArrayList();
		try{
			log.info("GridFilterDAO.GridFilterDAO.create().().PrepareSQL = "+sql);	
			stmt =conn.prepareStatement(sql);
			result =stmt.executeQuery();
			// The metadata comes from the prepared statement after the query has run, and only its
			// column count is used.
			rsmd =stmt.getMetaData();
			if(result.next()){
				// JDBC columns are numbered from 1, hence i + 1.
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		}catch(SQLException se){
			throw new GridFilterDAOException("[异常分析] 当调用GridFilterDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n" + "[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}

}
