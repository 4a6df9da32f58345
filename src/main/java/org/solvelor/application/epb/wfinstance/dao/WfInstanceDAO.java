/*
 * Reads and writes workflow instance rows over JDBC and calls stored procedures for the workflow
 * layer. Each method opens a connection with getConnection and works through the connection,
 * statement, result set and metadata fields inherited from AbstractDAO. That makes these fields
 * shared state that each call reuses, and every method closes the connection before returning. SQL
 * comes either from WfInstanceSQLStatement or from the caller. create, store and remove bind their
 * values from the form given to the constructor. Each caught SQLException is rethrown as
 * WfInstanceDAOException, carrying the SQL text and the error.
 */
package org.solvelor.application.epb.wfinstance.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 数据访问对象：工作流实例
 * 可以操作的表（与工作流实例相关）：工作流实例表
 */
public class WfInstanceDAO extends AbstractDAO{

	/**
	 * Source of the bind values for create, store and remove, and the form runQuerySql passes to
	 * getQuerySQL; it is only set in the constructor.
	 */
	private WfInstanceForm form = null;
		/**
	 * 初始化数据库与日志实例
	 */
	public WfInstanceDAO(WfInstanceForm form) throws ConnectionDAOException{	
		this.form = form;			
		this.getInstance();
		this.getLogInstance();
	}
	
		public synchronized void create() throws WfInstanceDAOException, ConnectionDAOException{	
			this.getConnection();
			try{
				log.info("WfInstanceDAO.create()."
					+ "PrepareSQL = "
					+ WfInstanceSQLStatement.INSERT_WFINSTANCE);
			stmt = conn.prepareStatement(WfInstanceSQLStatement.INSERT_WFINSTANCE);
						// Bind positions 1 to 6 must match the placeholder order in
						// INSERT_WFINSTANCE.
						stmt.setString(1,form.getBegintime());
									stmt.setString(2,form.getGearend());
									stmt.setString(3,form.getInitoperid());
									stmt.setString(4,form.getWfid());
									stmt.setString(5,form.getWfinstcontext());
									stmt.setString(6,form.getWfinstdefid());
									stmt.executeUpdate();
			}catch(SQLException se){
				throw new WfInstanceDAOException(
					"[异常分析] 当调用WfInstanceDAO.insert()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:"
					+"[" + WfInstanceSQLStatement.INSERT_WFINSTANCE + "]\n"
					+"[异常分析] 当前SQL参数为:"				
					+"[\n" + form.toString() + "]\n"
					+"[异常分析] 异常信息为:" + se.toString());
			}finally{
				this.closeStatement();
				this.closeConnection();			
			}
		}
	
		public void store() throws WfInstanceDAOException, ConnectionDAOException{	
			this.getConnection();
			try{
				log.info("WfInstanceDAO.store()."
					+ "PrepareSQL = "
					+ WfInstanceSQLStatement.UPDATE_WFINSTANCE);
					stmt = conn.prepareStatement(WfInstanceSQLStatement.UPDATE_WFINSTANCE);
									stmt.setString(1,form.getBegintime());
									stmt.setString(2,form.getGearend());
									stmt.setString(3,form.getInitoperid());
									stmt.setString(4,form.getWfid());
									stmt.setString(5,form.getWfinstcontext());
									stmt.setString(6,form.getWfinstdefid());
									// wfinstid is bound last, after the six updated values, so
									// UPDATE_WFINSTANCE must take it as its seventh placeholder.
									stmt.setString(7,form.getWfinstid());
									stmt.executeUpdate();
			}catch(SQLException se){
				throw new WfInstanceDAOException(
					"[异常分析] 当调用WfInstanceDAO.store()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:"
					+"[" + WfInstanceSQLStatement.UPDATE_WFINSTANCE + "]\n"					
					+"[异常分析] 当前SQL参数为:"				
					+"[\n" + form.toString() + "]\n"
					+"[异常分析] 异常信息为:" + se.toString());
			}finally{
				this.closeStatement();
				this.closeConnection();			
			}			
		}
		/**
		 * 描述: 删除工作流实例
		 *
		 * @throws WfInstanceDAOException
		 * @throws ConnectionDAOException
		 */
		public void remove() throws WfInstanceDAOException, ConnectionDAOException{	
			this.getConnection();
			try{
				StringBuffer condition = new StringBuffer();
				String wfinstid = form.getWfinstid();
				// wfinstid may list several ids separated by commas; a null id becomes one null
				// parameter, and since IN (NULL) matches nothing in SQL, no row is deleted.
				String[] ids = wfinstid == null ? new String[]{null} : wfinstid.split(",");
				
				condition.append(" WHERE");
				condition.append(" wfinstid IN (");
				for(int i=0;i<ids.length;i++){
					if(i > 0){
						condition.append(",");
					}
					// One placeholder per id: "a, b" gives " WHERE wfinstid IN (?,?)".
					condition.append("?");
				}
				condition.append(")");
									
				log.info("WfInstanceDAO.remove()."
					+ "PrepareSQL = "
					+ WfInstanceSQLStatement.DELETE_WFINSTANCE + condition.toString());
				stmt = conn.prepareStatement(WfInstanceSQLStatement.DELETE_WFINSTANCE + condition.toString());
				for(int i=0;i<ids.length;i++){
					// Ids are trimmed when bound, so "a, b" targets "a" and "b".
					stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
				}
				stmt.executeUpdate();
			}catch(SQLException se){
				throw new WfInstanceDAOException(
					"[异常分析] 当调用WfInstanceDAO.remove()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:"
					+"[" + WfInstanceSQLStatement.DELETE_WFINSTANCE + "]\n"					
					+"[异常分析] 当前SQL参数为:"				
					+"[\n" + form.toString() + "]\n"
					+"[异常分析] 异常信息为:" + se.toString());
			}finally{
				this.closeStatement();
				this.closeConnection();			
			}			
		}	
	
	/**
	 * 获取全部 工作流实例 对象
	 * 
	 * @throws WfInstanceDAOException
	 */
	public ArrayList getAllWfInstance() throws WfInstanceDAOException, ConnectionDAOException{
		// Goes through runQuerySql, so the SQL is also passed to getQuerySQL with this DAO's form.
		return this.runQuerySql(WfInstanceSQLStatement.SELECT_ALL_WFINSTANCE);
	}
		
	/**
	 * 根据工作流实例编号 获取 工作流实例 对象
	 * 
	 * @param id
	 *            标识
	 * @throws WfInstanceDAOException
	 */
	public ArrayList getWfInstanceById(String id) throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
	
		try{
			log.info("WfInstanceDAO.getWfInstanceById()."
				+ "PrepareSQL = "
				+ WfInstanceSQLStatement.SELECT_WFINSTANCE_BYID);
			// Unlike runQuerySql, this query is prepared as it stands, with id bound as its only
			// parameter.
			stmt = conn.prepareStatement(WfInstanceSQLStatement.SELECT_WFINSTANCE_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			
			while(result.next()){
							// Sixteen columns are copied into each form, and the username column
							// fills realName; if SELECT_WFINSTANCE_BYID lacks any of these names,
							// getString throws SQLException and the call fails.
							WfInstanceForm tempForm = new WfInstanceForm();
							tempForm.setBegintime(result.getString("begintime"));
							tempForm.setGearend(result.getString("gearend"));
							tempForm.setInitoperid(result.getString("initoperid"));
							tempForm.setWfid(result.getString("wfid"));
							tempForm.setWfinstcontext(result.getString("wfinstcontext"));
							tempForm.setWfinstdefid(result.getString("wfinstdefid"));
							tempForm.setWfinstid(result.getString("wfinstid"));
							tempForm.setAcnodeoperName(result.getString("acnodeoperName"));
							tempForm.setConsume(result.getString("consume"));
							tempForm.setWfnodename(result.getString("wfnodename"));
							tempForm.setRealName(result.getString("username"));
							tempForm.setWfname(result.getString("wfname"));
							tempForm.setWfcode(result.getString("wfcode"));
							tempForm.setNodestatName(result.getString("nodestatName"));
							tempForm.setTaskcommittime(result.getString("taskcommittime"));
							tempForm.setTaskadvicetime(result.getString("taskadvicetime"));
					al.add(tempForm);			
			}	
		}catch(SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.getWfInstanceByID(String id)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:"
				+"[" + WfInstanceSQLStatement.SELECT_WFINSTANCE_BYID + "]\n"
				+"[异常分析] 当前SQL参数为:"+"["+id+"]\n"
				+"[异常分析] 异常信息为:" + se.toString());		
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();			
		}
		return al;
	}
	
	/**
	 * 根据限制条件 获取 工作流实例 对象集
	 * 
	 * @param condition
	 * @return
	 * @throws WfInstanceDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList getWfInstanceByCond(String condition) throws WfInstanceDAOException, ConnectionDAOException{
		// condition is appended to SELECT_ALL_WFINSTANCE with no separator before getQuerySQL
		// receives the combined text.
		return this.runQuerySql(WfInstanceSQLStatement.SELECT_ALL_WFINSTANCE + condition);		
	}	
	
	
	
	/**
	 * 根据输入的SQL语句 获取 工作流实例 对象
	 * 
	 * @param sql
	 * @return
	 * @throws WfInstanceDAOException
	 * @throws ConnectionDAOException
	 */
	public ArrayList runQuerySql(String sql) throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		
		// The statement actually run is whatever getQuerySQL returns for sql and the form; error
		// messages report that text.
		String querySQL = this.getQuerySQL(sql,form);
		
		try{	
			log.info("WfInstanceDAO.runQuerySql()."
				+ "PrepareSQL = "
				+ querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			
			while (result.next()){
							// Same column mapping as getWfInstanceById; change both together.
							WfInstanceForm tempForm = new WfInstanceForm();
							tempForm.setBegintime(result.getString("begintime"));
							tempForm.setGearend(result.getString("gearend"));
							tempForm.setInitoperid(result.getString("initoperid"));
							tempForm.setWfid(result.getString("wfid"));
							tempForm.setWfinstcontext(result.getString("wfinstcontext"));
							tempForm.setWfinstdefid(result.getString("wfinstdefid"));
							tempForm.setWfinstid(result.getString("wfinstid"));
							tempForm.setAcnodeoperName(result.getString("acnodeoperName"));
							tempForm.setConsume(result.getString("consume"));
							tempForm.setWfnodename(result.getString("wfnodename"));
							tempForm.setRealName(result.getString("username"));
							tempForm.setWfname(result.getString("wfname"));
							tempForm.setWfcode(result.getString("wfcode"));
							tempForm.setNodestatName(result.getString("nodestatName"));
							tempForm.setTaskcommittime(result.getString("taskcommittime"));
							tempForm.setTaskadvicetime(result.getString("taskadvicetime"));
					al.add(tempForm);			
			}
		}catch (SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.runQuerySql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:"
				+"[" + querySQL + "]\n"
				+"[异常分析] 异常信息为:" + se.toString());		
		}finally{
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();			
		}
		return al;	
	}
	
	/**
	 * 直接执行SQL语句
	 * 
	 * @param sql
	 * @throws WfInstanceDAOException
	 * @throws ConnectionDAOException
	 */
	public void runUpdateSql(String sql) throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		try{
			log.info("WfInstanceDAO.runUpdateSql()."
				+ "PrepareSQL = "
				+ sql);	
			// The SQL runs as given, with no parameters bound.
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.runUpdateSql(String sql)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:"
				+"[" + sql + "]\n"
				+"[异常分析] 异常信息为:" + se.toString());		
		}finally{
			this.closeStatement();
			this.closeConnection();			
		}	
	}	
	
	public String getCountByCond(String condition) throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		String count = "";
	
		try{
			log.info("WfInstanceDAO.getCountByCond()."
				+ "PrepareSQL = "
				+ WfInstanceSQLStatement.COUNT_ALL_WFINSTANCE + condition);
			// condition is appended to COUNT_ALL_WFINSTANCE directly.
			stmt = conn.prepareStatement(WfInstanceSQLStatement.COUNT_ALL_WFINSTANCE + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			while (result.next()){
				// The first column is read by its metadata name; if several rows come back, the
				// last one wins, and with no row the result stays "".
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.getCountByCond(String condition)时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:"
				+ "[" + WfInstanceSQLStatement.COUNT_ALL_WFINSTANCE + condition + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());		
		}finally{
			this.closeStatement();
			this.closeConnection();			
		}
		return count;
	}
	
	public String getCount() throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		// Stays "0" when there is no count SQL or when the query returns no row.
		String count = "0";
		
		String countSQL = this.getCountSQL();
		
		// The connection is already open at this point, so the branch with no SQL still has to
		// close it.
		if(countSQL != null && !countSQL.equals("")){	
			try{
				log.info("WfInstanceDAO.getCount()."
					+ "PrepareSQL = "
					+ countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
					
				while (result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch(SQLException se){
				throw new WfInstanceDAOException(
					"[异常分析] 当调用WfInstanceDAO.getCount()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:" 
					+ "[" + countSQL + "]\n"
					+"[异常分析] 异常信息为:" + se.toString());	
			}finally{
				this.closeStatement();
				this.closeConnection();			
			}
		} else {
			this.closeConnection();
		}
		return count;
	}
	
	public ArrayList simplexResult(String sql) throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
	
		try{
			log.info("WfInstanceDAO.simplexResult()."
				+ "PrepareSQL = "
				+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			while (result.next()){
				// All columns of all rows go into one flat list, row by row: 2 rows of 2 columns
				// give [r1c1, r1c2, r2c1, r2c2].
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i + 1));	
				}
			}
		}catch(SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.simplexResult(String sql)时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:"
				+ "[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());		
		}finally{
			this.closeStatement();
			this.closeConnection();			
		}
		return al;
	}
	
	public ArrayList multiResult(String sql) throws WfInstanceDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
	
		try{
			log.info("WfInstanceDAO.multiResult()."
				+ "PrepareSQL = "
				+ sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			
			while (result.next()){
				// Each row becomes its own String array indexed from 0, while JDBC columns are
				// read from 1.
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.multiResult(String sql)时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:"
				+ "[" + sql + "]\n"
				+ "[异常分析] 异常信息为:" + se.toString());		
		}finally{
			this.closeStatement();
			this.closeConnection();			
		}
		return al;
	}
	
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws WfInstanceDAOException, ConnectionDAOException{	
		// Output values are returned in registration order, and the array length is
		// outParamsLength.
		String outParams[] = new String[outParamsLength];
		
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
			
		// Adds one placeholder per in and out parameter: pk_wf.pro_start_op_flow with 5 in and 1
		// out gives "call pk_wf.pro_start_op_flow(?,?,?,?,?,?)"; with no parameters at all, no
		// parentheses are added.
		for(int i=0;i<inParams.length + outParamsLength;i++){
			if(i == 0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == inParams.length + outParamsLength - 1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		
		try{
			this.getConnection();
			log.info("WfInstanceDAO.callProcedure()."
					+ "PrepareCall = "
					+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
				
			// In parameters fill positions 1 to inParams.length, in array order.
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);		
			}		
				
			for(int i=0;i<outParamsLength;i++){
				// Out parameters follow straight after the in parameters and are all registered as
				// VARCHAR; with 5 in and 1 out, the output sits at position 6.
				cStmt.registerOutParameter(inParams.length+i+1,Types.VARCHAR);
			}	

			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null output is returned as "", so callers get an empty string rather than
				// null.
				outParams[i] = cStmt.getString(inParams.length+i+1) == null ? "" : cStmt.getString(inParams.length+i+1);
			}			
		}catch(SQLException se){
			throw new WfInstanceDAOException(
				"[异常分析] 当调用WfInstanceDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
				+"[异常分析] 当前SQL语句为:"
				+"[" + prepareName.toString() + "]\n"
				+"[异常分析] 异常信息为:" + se.toString());		
		}finally{
			// The callable statement is closed here, instead of the plain statement the other
			// methods use.
			this.closeCallableStatement();
			this.closeConnection();			
		}	
		return outParams;
	}
}
