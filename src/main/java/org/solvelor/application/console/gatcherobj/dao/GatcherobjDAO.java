/*
 * Stores, changes, deletes and reads rows of the app_gatcherobj table, using the GatcherobjForm
 * given at construction both as the source of statement parameters and as input to the inherited
 * getQuerySQL. Writes take card_id, rcdstat and sourceid from that form, and row queries turn each
 * result row into a new GatcherobjForm. Other helpers run caller-supplied SQL and return counts,
 * flat string lists, String[] rows or stored-procedure out values. Each method that runs SQL opens
 * a connection with getConnection and keeps its statement and results in inherited fields shared
 * by all methods, so calls on one instance should not overlap.
 */
package org.solvelor.application.console.gatcherobj.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.gatcherobj.bean.GatcherobjForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class GatcherobjDAO extends AbstractDAO {

	/**
	 * Supplies the parameters for create, store and remove, and is handed to getQuerySQL in
	 * runQuerySql; the query loops declare a local form that shadows it.
	 */
	private GatcherobjForm form = null;

	public GatcherobjDAO(GatcherobjForm form) throws ConnectionDAOException{
		this.form = form;
		this.getInstance();
		this.getLogInstance();
	}

	/**
	 * 功能：新增Gatcherobj   
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws GatcherobjDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("GatcherobjDAO.create().PrepareSQL = "
					+ GatcherobjSQLStatement.INSERT_GATCHEROBJ);
			stmt = conn.prepareStatement(GatcherobjSQLStatement.INSERT_GATCHEROBJ);
			// Parameter order matches the INSERT column list: card_id, rcdstat, sourceid.
			stmt.setString(1, form.getCardId());
			stmt.setString(2, form.getRcdstat());
			stmt.setString(3, form.getSourceid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			// Turns the driver error into a GatcherobjDAOException whose message holds the SQL
			// text, the form's toString() and the SQLException text, so callers handle one
			// exception type.
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + GatcherobjSQLStatement.INSERT_GATCHEROBJ + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			// Runs whether or not the insert failed, closing the statement before the connection
			// it came from.
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 功能：修改单个Gatcherobj
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public void store() throws GatcherobjDAOException, ConnectionDAOException {
		getConnection();
		try {
			// Left empty, so the prepared text is exactly UPDATE_GATCHEROBJ with its own WHERE
			// clause.
			String conditionSQL = "";
			log.info("GatcherobjDAO.store().PrepareSQL = "
					+GatcherobjSQLStatement.UPDATE_GATCHEROBJ+conditionSQL);
			stmt = conn.prepareStatement(GatcherobjSQLStatement.UPDATE_GATCHEROBJ+conditionSQL);
			// Parameters 1 to 3 are the new values and parameter 4 is the WHERE key; both card_id
			// slots read form.getCardId(), so for card "A1" the row with card_id A1 is matched and
			// card_id is written back as A1.
			stmt.setString(1, form.getCardId());
			stmt.setString(2, form.getRcdstat());
			stmt.setString(3, form.getSourceid());
			stmt.setString(4, form.getCardId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + GatcherobjSQLStatement.UPDATE_GATCHEROBJ+"]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}

	}

	/**
	 * 功能：删除单个Gatcherobj
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public void remove() throws GatcherobjDAOException, ConnectionDAOException {
		getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			// DELETE_GATCHEROBJ has no WHERE clause of its own; this one limits the delete to rows
			// whose card_id equals the form's, and without it the statement would empty the table.
			condition.append(" WHERE card_id = ?");
			log.info("GatcherobjDAO.remove().PrepareSQL = "
					+ GatcherobjSQLStatement.DELETE_GATCHEROBJ + condition.toString());
			stmt = conn.prepareStatement(GatcherobjSQLStatement.DELETE_GATCHEROBJ + condition.toString());
			stmt.setString(1, form.getCardId());
			stmt.executeUpdate();
		} catch (SQLException se) {
			
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + GatcherobjSQLStatement.DELETE_GATCHEROBJ+"]\n"
					+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" + "[异常分析] 异常信息为:"
					+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * 功能：获取所有相关Entity列表   
	 * @return
	 */
	public ArrayList getAllGatcherobj() throws GatcherobjDAOException,
			ConnectionDAOException {
		// Passes the plain select through runQuerySql, so the text actually run is whatever
		// getQuerySQL returns for it and the field form.
		return runQuerySql(GatcherobjSQLStatement.SELECT_ALL_GATCHEROBJ);
	}

	/**
	 * 功能：根据ID返回一条Entity记录
	 * @param id
	 * @return
	 */
	public ArrayList getGatcherobjById(String id) throws GatcherobjDAOException,
			ConnectionDAOException {
		// Matches on the id argument, not on the field form; the list is empty when no row has
		// that card_id and holds one form per matching row otherwise.
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("GatcherobjDAO.getGatcherobjById().PrepareSQL = " + GatcherobjSQLStatement.SELECT_GATCHEROBJ_BYID);
			stmt = conn.prepareStatement(GatcherobjSQLStatement.SELECT_GATCHEROBJ_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while(result.next()){
				GatcherobjForm form = new GatcherobjForm();
				form.setCardId(result.getString("card_id"));
				form.setRcdstat(result.getString("rcdstat"));
				form.setSourceid(result.getString("sourceid"));
				al.add(form);
			}
		}
		catch(SQLException se){
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.getGatcherobjByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + GatcherobjSQLStatement.SELECT_GATCHEROBJ_BYID+"]\n"
					+ "[异常分析] 当前SQL参数为:["+ id +"]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * 功能：根据条件查询并返回Entity列表
	 * @param condition
	 * @return
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getGatcherobjByCond(String condition)
			throws GatcherobjDAOException, ConnectionDAOException {
		// The condition is appended directly after the table name, so it must begin with a space,
		// e.g. " WHERE rcdstat = '1'" gives "...FROM app_gatcherobj WHERE rcdstat = '1'".
		return runQuerySql(GatcherobjSQLStatement.SELECT_ALL_GATCHEROBJ + condition);
	}


	/**
	 * 功能：执行查询语句并返回Entity列表
	 * @param sql
	 * @return
	 */
	public ArrayList runQuerySql(String sql) throws GatcherobjDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// The executed and logged text is the result of getQuerySQL, not the raw sql argument.
		String querySQL = getQuerySQL(sql, form);
		try{
			log.info("GatcherobjDAO.runQuerySql().PrepareSQL = "
					+ querySQL);
			stmt = conn.prepareStatement(querySQL);
			// No parameters are bound, so querySQL must contain no ? placeholders.
			result = stmt.executeQuery();
			while(result.next()){
				GatcherobjForm form = new GatcherobjForm();
				form.setCardId(result.getString("card_id"));
				form.setRcdstat(result.getString("rcdstat"));
				form.setSourceid(result.getString("sourceid"));
				al.add(form);
			}
		}
		catch(SQLException se){
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.runQuerySql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["+ querySQL+"]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		}
		finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	
	/**
	 * 功能：执行更新SQL语句
	 * @param sql
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public void  runUpdateSql(String sql) throws GatcherobjDAOException,ConnectionDAOException {
		getConnection();
		try{
			log.info("GatcherobjDAO.runUpdateSql().PrepareSQL = "
					+ sql);
			// Runs the given text exactly as passed, with no parameters bound and the update count
			// discarded.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}
		catch(SQLException se){
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.runUpdateSql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["+ sql+"]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
	}


	/**
	 * 功能：根据条件查询，并返回记录数。
	 * @param condition
	 * @return
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCountByCond(String condition) throws GatcherobjDAOException, ConnectionDAOException{
		getConnection();
		// Stays "" if the query returns no row; otherwise it ends as the value from the last row
		// read.
		String count = "";
		try{
			log.info("GatcherobjDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM app_gatcherobj"+condition);
			// The condition is concatenated the same way as in getGatcherobjByCond and needs a
			// leading space.
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM app_gatcherobj" + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// Reads column 1 by the name the driver reports for it, as a string such as "42".
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se){
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.getCountByCond(String condition)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + "SELECT COUNT(1) FROM app_gatcherobj"+condition+"]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	 * 功能：获得记录数
	 * @return
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public String getCount() throws GatcherobjDAOException, ConnectionDAOException{
		getConnection();
		// Defaults to "0", which is returned unchanged when getCountSQL yields null or an empty
		// string.
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL == null || countSQL.equals("")){
			// The connection was already opened above and the finally block below is never reached
			// on this path, so it is closed here.
			closeConnection();
			return count;
		}
		try{
			log.info("GatcherobjDAO.getCount().PrepareSQL = " + countSQL);
			stmt = conn.prepareStatement(countSQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		}
		catch(SQLException se){
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.getCount()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["+ countSQL+"]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		}
		finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}

    /**
     * 功能：对单字段查询结果过获取处理
     * @param sql
     * @return
     * @throws GatcherobjDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList simplexResult(String sql)
            throws GatcherobjDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("GatcherobjDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            while (result.next()) {
            	// Flattens every column of every row into one list in row order, using 1-based
            	// column indexes; 2 rows of 2 columns give [r1c1, r1c2, r2c1, r2c2].
            	for(int i = 0; i < rsmd.getColumnCount(); i ++){
            		al.add(result.getString(i+1));
            	}
            }
        } catch (SQLException se) {
            throw new GatcherobjDAOException(
                    "[异常分析] 当调用GatcherobjDAO.simplexResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    /**
     * 功能：对多字段查询结果过获取处理
     * @param sql
     * @return
     * @throws GatcherobjDAOException
     * @throws ConnectionDAOException
     */
    public ArrayList multiResult(String sql)
            throws GatcherobjDAOException, ConnectionDAOException {
        getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("GatcherobjDAO.multiResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            rsmd = stmt.getMetaData();
            int columnCount = rsmd.getColumnCount();
            while (result.next()) {
            	// Each row becomes its own String[] sized to the column count, so row boundaries
            	// survive in the list.
            	String[] bean = new String[columnCount];
            	for(int i = 0; i < columnCount; i ++){
            		bean[i] = result.getString(i+1);
            	}
            	al.add(bean);
            }
        } catch (SQLException se) {
            throw new GatcherobjDAOException(
                    "[异常分析] 当调用GatcherobjDAO.multiResult(String sql)时发生异常:\n" +
                    "[异常分析] 当前SQL语句为:[" + sql + "]\n" + "[异常分析] 异常信息为:" +
                    se.toString());
        } finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
	
	
	/**
	 * 功能：调用存储过程
	 * @param procedureName
	 * @param inParams
	 * @param outParamsLength
	 * @throws GatcherobjDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws GatcherobjDAOException, ConnectionDAOException{
		// Filled from the out parameters after execution; an outParamsLength of 0 returns an empty
		// array.
		String outParams[] = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Writes one ? per in and out parameter; 2 in and 1 out give "call p(?,?,?)", while 0 of
		// each leaves "call p" with no parentheses.
		for(int i = 0; i < inParams.length + outParamsLength; i ++){
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == inParams.length + outParamsLength -1){
				prepareName.append(")");
			}
			else{
				prepareName.append(",");
			}
		}
		try{
			// Opened inside the try, unlike the other methods, so the finally block also runs when
			// getting the connection throws.
			getConnection();
			log.info("GatcherobjDAO.callProcedure().PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i = 0; i < inParams.length; i ++){
				// In parameters take positions 1 to inParams.length, in array order.
				cStmt.setString(i+1,  inParams[i]);	
			}
			for(int i = 0; i < outParamsLength; i ++){
				// Out parameters follow the in parameters, at positions inParams.length+1 onward,
				// all registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length+i+1,  java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0; i < outParamsLength; i ++){
				// A null out value is returned as "" so callers never see null entries.
				outParams[i] = (cStmt.getString(inParams.length+i+1) == null ? "" : cStmt.getString(inParams.length+i+1));
			}
		}
		catch(SQLException se){
			throw new GatcherobjDAOException("[异常分析] 当调用GatcherobjDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:["+ prepareName.toString()+"]\n"
					+ "[异常分析] 异常信息为:"
					+ se.toString());
		}
		finally{
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
