/*
 * Reads and writes grid filter rows over JDBC, using SQL text from GridFilterSQLStatement and the
 * connection, statements, result set and log inherited from AbstractDAO. The form given to the
 * constructor supplies the values bound by create and store and the ids deleted by remove, and it
 * is passed with every query to getQuerySQL. Most methods call getConnection first and close their
 * statement and connection in a finally block. Query methods turn each row into a new
 * GridFilterForm. SQLException is rethrown as GridFilterDAOException carrying the SQL text and its
 * parameters.
 */
package org.solvelor.application.epb.gridfilter.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class GridFilterDAO extends AbstractDAO{

	/**
	 * Set once by the constructor. The query methods build rows into local variables of the same
	 * name, so reading results never changes this field.
	 */
	private GridFilterForm form = null;
	
	/**
	 * Keeps the form for later calls, then runs both AbstractDAO set-up calls before any method
	 * here can be used.
	 */
	public GridFilterDAO(GridFilterForm form) throws ConnectionDAOException{

		this.form = form;
		getInstance();
		getLogInstance();
	}
  
	/**
	 * Inserts one row from the form. It is synchronized, so two threads cannot run create on the
	 * same instance at once. Positions 1 to 5 bind chooseseq, filterbody, filtercd, filternm and
	 * gid, and this order must match the placeholders in INSERT_GRIDFILTER. No filterId is bound.
	 */
	public synchronized void create() throws GridFilterDAOException,ConnectionDAOException {
		
		getConnection();
		
		try{
	
			log.info("GridFilterDAO.create().PrepareSQL = "+GridFilterSQLStatement.INSERT_GRIDFILTER);
			stmt = conn.prepareStatement(GridFilterSQLStatement.INSERT_GRIDFILTER);
			stmt.setString(1, form.getChooseseq());
			stmt.setString(2, form.getFilterbody());
			stmt.setString(3, form.getFiltercd());
			stmt.setString(4, form.getFilternm());
			stmt.setString(5, form.getGid());
			stmt.executeUpdate();
			
		}
		catch(SQLException se){
			// The message names insert() and includes the statement text and form.toString(), so a
			// failed insert can be traced to its input values.
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[").append(GridFilterSQLStatement.INSERT_GRIDFILTER).append("]\n[异常分析] 当前SQL参数为:[\n").append(form.toString()).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {
			
			closeStatement();
			closeConnection();
		}
  	}
  
	/**
	 * Updates the row picked out by the form's filterId. It is bound sixth, after the same five
	 * values that create binds.
	 */
	public void store() throws GridFilterDAOException,ConnectionDAOException {
		
		getConnection();
		
		try{

			log.info("GridFilterDAO.store().PrepareSQL = "+GridFilterSQLStatement.UPDATE_GRIDFILTER);
			stmt = conn.prepareStatement(GridFilterSQLStatement.UPDATE_GRIDFILTER);
			stmt.setString(1, form.getChooseseq());
			stmt.setString(2, form.getFilterbody());
			stmt.setString(3, form.getFiltercd());
			stmt.setString(4, form.getFilternm());
			stmt.setString(5, form.getGid());
			stmt.setString(6, form.getFilterId());
			stmt.executeUpdate();
		 
		}
		catch(SQLException se) {
		
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[").append(GridFilterSQLStatement.UPDATE_GRIDFILTER).append("]\n[异常分析] 当前SQL参数为:[\n").append(form.toString()).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {
			
			closeStatement();
			closeConnection();
		}

	}

	public void remove() throws GridFilterDAOException,ConnectionDAOException {
	
		getConnection();
	
		try{
	    
			StringBuffer condition = new StringBuffer();
			// A null filterId becomes an empty string, and split turns that into one empty entry,
			// so one placeholder is still written and bound to an empty string. split drops
			// trailing empty entries: "7, 9," gives ["7", " 9"], and after trim the clause IN
			// (?,?) is bound to 7 and 9.
			String[] filterIds = (form.getFilterId() == null ? "" : form.getFilterId()).split(",");
			
			condition.append(" WHERE");
			condition.append(" filterId IN (");
			// Writes one placeholder per id with commas between them, so the bind loop below
			// covers the same count.
			for (int i = 0; i < filterIds.length; i++) {
				if (i > 0)
					condition.append(",");
				condition.append("?");
			}
			condition.append(")");
	
			log.info("GridFilterDAO.remove().PrepareSQL = "+GridFilterSQLStatement.DELETE_GRIDFILTER+condition.toString());
			stmt = conn.prepareStatement(GridFilterSQLStatement.DELETE_GRIDFILTER+condition.toString());
			for (int i = 0; i < filterIds.length; i++) {
				stmt.setString(i + 1, filterIds[i].trim());
			}
			stmt.executeUpdate();
		}
		catch(SQLException se){
	    
			// Only DELETE_GRIDFILTER is reported here, without the IN clause built above.
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[").append(GridFilterSQLStatement.DELETE_GRIDFILTER).append("]\n[异常分析] 当前SQL参数为:[\n").append(form.toString()).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {
			
			closeStatement();
	  		closeConnection();
		}
			  	
	}
	
	public ArrayList getAllGridFilter() throws GridFilterDAOException,ConnectionDAOException {
		
		return runQuerySql(GridFilterSQLStatement.SELECT_ALL_GRIDFILTER);
	}
	
	/**
	 * Binds id to the single placeholder of SELECT_GRIDFILTER_BYID. Each matching row becomes a
	 * form, so the list is empty, not null, when nothing matches.
	 */
	public ArrayList getGridFilterById(String id) throws GridFilterDAOException,ConnectionDAOException {
		
		getConnection();
		
		ArrayList al = new ArrayList();
		try{
			
			log.info("GridFilterDAO.getGridFilterById().PrepareSQL = "+GridFilterSQLStatement.SELECT_GRIDFILTER_BYID);
			stmt = conn.prepareStatement(GridFilterSQLStatement.SELECT_GRIDFILTER_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			
			while(result.next()) {
				
				GridFilterForm form = new GridFilterForm();
				form.setChooseseq(result.getString("chooseseq"));
				form.setFilterbody(result.getString("filterbody"));
				form.setFiltercd(result.getString("filtercd"));
				form.setFilternm(result.getString("filternm"));
				form.setGid(result.getString("gid"));
				form.setFilterId(result.getString("filterId"));
				// Besides the five stored values and filterId, these read entitynm, gcd, gnm,
				// comm, def_orderstr and def_wherestr. The SQL must return all twelve columns, or
				// getString throws SQLException.
				form.setEntityName(result.getString("entitynm"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setComm(result.getString("comm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				
				al.add(form);
			}
		}
		catch(SQLException se) {
			
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.getGridFilterByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[").append(GridFilterSQLStatement.SELECT_GRIDFILTER_BYID).append("]\n[异常分析] 当前SQL参数为:[").append(id).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {

			closeResultSet();
			closeStatement();
			closeConnection();
		}
		
		return al;
	}
 
	/**
	 * condition is appended with no separator, so it must begin with a space, as the WHERE and
	 * ORDER BY text built in GridFilter does.
	 */
	public ArrayList getGridFilterByCond(String condition) throws GridFilterDAOException,ConnectionDAOException {
	    
		return runQuerySql(GridFilterSQLStatement.SELECT_ALL_GRIDFILTER+condition);
	}
	
	public ArrayList runQuerySql(String sql) throws GridFilterDAOException,ConnectionDAOException {
	    
		getConnection();
	    
		ArrayList al = new ArrayList();
		// The SQL actually run is what getQuerySQL returns for sql and this DAO's form. That text,
		// not sql, is what gets logged and reported on failure.
		String querySQL = getQuerySQL(sql,this.form);
		
		try{
			
			log.info("GridFilterDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
		 
			while(result.next()) {
				
				// Each row needs the same twelve columns that getGridFilterById reads.
				GridFilterForm form = new GridFilterForm();
				form.setChooseseq(result.getString("chooseseq"));
				form.setFilterbody(result.getString("filterbody"));
				form.setFiltercd(result.getString("filtercd"));
				form.setFilternm(result.getString("filternm"));
				form.setGid(result.getString("gid"));
				form.setFilterId(result.getString("filterId"));
				form.setEntityName(result.getString("entitynm"));
				form.setGridCode(result.getString("gcd"));
				form.setGridName(result.getString("gnm"));
				form.setComm(result.getString("comm"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				
				al.add(form);
			}
		}
		catch(SQLException se) {
		
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[").append(querySQL).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {

			closeResultSet();
			closeStatement();
			closeConnection();
		}
	return al;
	}

	/**
	 * Runs sql as given, without getQuerySQL, and discards the update count.
	 */
	public void runUpdateSql(String sql) throws GridFilterDAOException,ConnectionDAOException {

		getConnection();
	    
		try{
			
			log.info("GridFilterDAO.runUpdateSql().PrepareSQL = "+sql);   
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(SQLException se) {

			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[").append(sql).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {

			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition) throws GridFilterDAOException,ConnectionDAOException {

		getConnection();
		
		String count = "";
		
		try{

			log.info("GridFilterDAO.getCountByCond().PrepareSQL = "+GridFilterSQLStatement.COUNT_ALL_GRIDFILTER+condition);
			stmt = conn.prepareStatement(GridFilterSQLStatement.COUNT_ALL_GRIDFILTER+condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();

			while(result.next()) {
		   
			 	// Reads the first column by the name given in the statement metadata. If several
			 	// rows come back the last one wins, and with no rows the result stays the empty
			 	// string.
			 	count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se) {
		
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[").append(GridFilterSQLStatement.COUNT_ALL_GRIDFILTER).append(condition).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {
			
			closeStatement();
			closeConnection();
		}
		
		return count;
	}
	
	public String getCount() throws GridFilterDAOException,ConnectionDAOException {

		getConnection();
		
		String count = "0";
		String countSQL = getCountSQL();
		
		// When getCountSQL gives null or empty text, the connection is closed without a query and
		// "0" is returned.
		if(countSQL != null && !countSQL.equals("")) {
		
			try{
	
				log.info("GridFilterDAO.getCount().PrepareSQL = "+countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
	
				while(result.next()) {
			   
				 	count = result.getString(rsmd.getColumnName(1));
				}
			}
			catch(SQLException se) {
			
				throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:[").append(countSQL).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
			}
			finally {
				
				closeStatement();
				closeConnection();
			}
		}
		else {
			closeConnection();
		}
		return count;
	}
  
	public ArrayList simplexResult(String sql) throws GridFilterDAOException,ConnectionDAOException {

		getConnection();
	    
		ArrayList al = new ArrayList();
		
		try{
			
			log.info("GridFilterDAO.simplexResult().PrepareSQL = "+sql);
	        stmt = conn.prepareStatement(sql);
	        result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
	        // Flattens the result: every column of every row goes into one list in row order, so 2
	        // rows of 3 columns give 6 strings with no row boundary.
	        while(result.next()) {
	        	
	        	for(int i = 0;i < rsmd.getColumnCount();i++) {
					al.add(result.getString(i + 1));
	        	}
	        }
	    }
		catch(SQLException se) {
			
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:[").append(sql).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
	    }
		finally {
			
			closeStatement();
			closeConnection();
		}
		return al;
	}
  
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws GridFilterDAOException,ConnectionDAOException{
  		
		String[] outParams = new String[outParamsLength];
		
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		
		// Writes one placeholder per in and out parameter: 2 in and 1 out give call proc(?,?,?).
		// With none at all, no parentheses are written.
		for (int i = 0; i < inParams.length + outParamsLength; i++) {

			if (i == 0)
				prepareName.append("(");
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1)
				prepareName.append(")");
			else
				prepareName.append(",");
		}

		try {
			
			getConnection();
			
			log.info("GridFilterDAO.callProcedure().PrepareCall = "+prepareName.toString());
			
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			
			for (int i = 0; i < outParamsLength; i++) {
				// Out parameters take the positions after the in parameters and are registered as
				// VARCHAR.
				cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
			}
			
			cStmt.execute();
			
			for (int i = 0; i < outParamsLength; i++) {
				// A null out value becomes an empty string, so the returned array holds no nulls.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null?"":cStmt.getString(inParams.length + i + 1);
			}
		}
		catch (SQLException se) {
			
			throw new GridFilterDAOException(new StringBuilder().append("[异常分析] 当调用GridFilterDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:[").append(prepareName.toString()).append("]\n").append("[异常分析] 异常信息为:").append(se.toString()).toString());
		}
		finally {
			
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
