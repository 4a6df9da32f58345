/*
 * Reads and writes MsgtppushForm records, each holding a msgtpid, a pushtpId and a confvalue, over
 * JDBC through fields inherited from AbstractDAO. The constructor's form feeds the bind values for
 * create, store and remove, the second key of getMsgtppushById, and the form passed to
 * getQuerySQL. Deletion matches msgtpid and pushtpId together, building one condition per pair
 * from comma-separated lists in the form. Each method opens a connection, runs one statement and
 * closes its handles in finally. The handles are shared instance fields, so calls on one instance
 * must not overlap. SQLExceptions come back as MsgtppushDAOException carrying the SQL text.
 */
package org.solvelor.application.epb.msgtppush.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.msgtppush.bean.MsgtppushForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class MsgtppushDAO extends AbstractDAO {
	/**
	 * Never reassigned after construction. The read methods fill their own local forms and leave
	 * this one untouched.
	 */
	private MsgtppushForm form = null;
	
	/**
	 * 构造函数，接受MsgtppushForm参数，并得到log实例.
	 */
	public MsgtppushDAO(MsgtppushForm form) throws ConnectionDAOException {
		// The form is stored before the inherited setup calls, which may throw
		// ConnectionDAOException and abort construction.
		this.form = form;
		super.getInstance();
		super.getLogInstance();
	}
	
	/**
	 * 创建Msgtppush记录.
	 */	
	public synchronized void create() throws MsgtppushDAOException, ConnectionDAOException {
		// Binds confvalue, msgtpid and pushtpId in that order, so INSERT_MSGTPPUSH must take its
		// three placeholders in the same order.
		super.getConnection();
		try {
			log.info("MsgtppushDAO.create().PrepareSQL = " + MsgtppushSQLStatement.INSERT_MSGTPPUSH); 
			stmt = conn.prepareStatement(MsgtppushSQLStatement.INSERT_MSGTPPUSH);
			stmt.setString(1, form.getConfvalue());
			stmt.setString(2, form.getMsgtpid());
			stmt.setString(3, form.getPushtpId());
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.insert()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + MsgtppushSQLStatement.INSERT_MSGTPPUSH + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n"
					+ form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}
	
	/**
	 * 更新Msgtppush记录.ByKey
	 */	
	public void store() throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		try {
			log.info("MsgtppushDAO.store().PrepareSQL = " + MsgtppushSQLStatement.UPDATE_MSGTPPUSH); 
			stmt = conn.prepareStatement(MsgtppushSQLStatement.UPDATE_MSGTPPUSH);
			// Placeholders 4 and 5 repeat msgtpid and pushtpId after the three column values, so
			// UPDATE_MSGTPPUSH needs exactly five parameters in this order.
			stmt.setString(1, form.getConfvalue());
			stmt.setString(2, form.getMsgtpid());
			stmt.setString(3, form.getPushtpId());
			stmt.setString(4, form.getMsgtpid());
			stmt.setString(5, form.getPushtpId());
			
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.store()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + MsgtppushSQLStatement.UPDATE_MSGTPPUSH + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n"
					+ form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}
	
	/**
	 * 删除Msgtppush记录.ByCond
	 */		
	public void remove() throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		try {
			// Both id fields are parsed the same way. A null field gives a one-element array
			// holding null, which is bound as SQL NULL.
			String[] msgtpids = splitInValues(form.getMsgtpid());
			String[] pushtpIds = splitInValues(form.getPushtpId());
			
			StringBuffer condition = new StringBuffer();
			
			condition.append(" WHERE");
			// each msgtpid goes with the pushtpId at the same place, and a single id with every other
			int pairs = Math.max(msgtpids.length, pushtpIds.length);
			for(int i=0; i<pairs; i++) {
				condition.append(i == 0 ? " (" : " OR (").append("msgtpid = ? AND pushtpId = ?)");
			}
			
			log.info("MsgtppushDAO.remove().PrepareSQL = " + MsgtppushSQLStatement.DELETE_MSGTPPUSH + condition.toString());
			stmt = conn.prepareStatement(MsgtppushSQLStatement.DELETE_MSGTPPUSH + condition.toString());
			// index advances by two per pair, so each msgtpid sits directly before its pushtpId,
			// matching the order written into the condition.
			int index = 1;
			for(int i=0; i<pairs; i++) {
				// An array of length one is read at index 0 on every pass, which is how a single
				// id joins every value of the other list.
				stmt.setString(index++, msgtpids[msgtpids.length == 1 ? 0 : i]);
				stmt.setString(index++, pushtpIds[pushtpIds.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.remove()时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + MsgtppushSQLStatement.DELETE_MSGTPPUSH + "]\n"
					+ "[异常分析] 当前SQL参数为:[\n"
					+ form.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}
	
	/**
	 * Splitting with limit -1 keeps trailing empty items, so "5," yields "5" plus an empty string.
	 * Each item is trimmed, and if wrapped in single quotes, unwrapped with doubled quotes
	 * collapsed, for example 'a''b' to a'b. The returned array always has at least one element.
	 */
	private static String[] splitInValues(String values) {
		if(values == null) {
			return new String[] { null };
		}
		String[] parts = values.split(",", -1);
		for(int i=0; i<parts.length; i++) {
			String part = parts[i].trim();
			if(part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
				part = part.substring(1, part.length() - 1).replace("''", "'");
			}
			parts[i] = part;
		}
		return parts;
	}
	
	/**
	 * 得到所有的Msgtppush记录.
	 */		
	public ArrayList getAllMsgtppush() throws MsgtppushDAOException, ConnectionDAOException {
		
		// Goes through runQuerySql, so getQuerySQL also sees this DAO's form.
		return runQuerySql(MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH);
	}

	/**
	 * 根据ID得到Msgtppush记录.
	 */		
	public ArrayList getMsgtppushById(String id) throws MsgtppushDAOException, ConnectionDAOException {
		// Binds id first and the constructor form's pushtpId second, so that form must be non-null
		// whenever this is called. No matching row gives an empty list.
		super.getConnection();
		ArrayList al = new ArrayList();
		
		try {
			log.info("MsgtppushDAO.getMsgtppushById().PrepareSQL = " + MsgtppushSQLStatement.SELECT_MSGTPPUSH_BYID); 
			stmt = conn.prepareStatement(MsgtppushSQLStatement.SELECT_MSGTPPUSH_BYID);
			stmt.setString(1, id);
			stmt.setString(2, this.form.getPushtpId());
			result = stmt.executeQuery();
			while(result.next()){
				// Shadows the field inside the loop. Each row also carries pushtpname, read from
				// the result.
				MsgtppushForm form = new MsgtppushForm();
				
				form.setConfvalue(result.getString("confvalue"));
				form.setMsgtpid(result.getString("msgtpid"));
				form.setPushtpId(result.getString("pushtpId"));
				form.setPushtpName(result.getString("pushtpname"));
				
				al.add(form);
			}
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.getMsgtppushByID(String id)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + MsgtppushSQLStatement.SELECT_MSGTPPUSH_BYID + "]\n"
					+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		
		return al;
	}
	
	/**
	 * 根据条件得到Msgtppush记录.
	 */		
	public ArrayList getMsgtppushByCond(String condition) throws MsgtppushDAOException, ConnectionDAOException {
		
		// The condition is appended with no separator, so it must bring its own leading space and
		// keyword.
		return runQuerySql(MsgtppushSQLStatement.SELECT_ALL_MSGTPPUSH + condition);
	}
	
	/**
	 * 直接运行SQL语句（返回结果为：ArrayList）.
	 */	
	public ArrayList runQuerySql(String sql) throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		ArrayList al = new ArrayList();
		
		// getQuerySQL decides the final text from sql and this form. That text, not sql, is what
		// is prepared, logged and reported on error.
		String querySQL = super.getQuerySQL(sql, this.form);
		
		try {
			log.info("MsgtppushDAO.runQuerySql().PrepareSQL = " + querySQL); 
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				MsgtppushForm form = new MsgtppushForm();
				
				form.setConfvalue(result.getString("confvalue"));
				form.setMsgtpid(result.getString("msgtpid"));
				form.setPushtpId(result.getString("pushtpId"));
				form.setPushtpName(result.getString("pushtpname"));
				
				al.add(form);
			}
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.runQuerySql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeResultSet();
			super.closeStatement();
			super.closeConnection();
		}
		
		return al;
	}
	
	/**
	 * 直接运行SQL语句（包括：创建，更新和删除操作）.
	 */	
	public void runUpdateSql(String sql) throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		try {
			log.info("MsgtppushDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.runUpdateSql(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
	}	
	
	/**
	 * 根据条件查询值.
	 */	
	public String getCountByCond(String condition) throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		// An empty string is returned when the query yields no row. With several rows, the last
		// row's first column is kept.
		String count = "";
		
		try {
			log.info("MsgtppushDAO.getCountByCond().PrepareSQL = " + MsgtppushSQLStatement.COUNT_ALL_MSGTPPUSH + condition);
			stmt = conn.prepareStatement(MsgtppushSQLStatement.COUNT_ALL_MSGTPPUSH + condition);
			result = stmt.executeQuery();
			// The first column is fetched by the name from the statement's metadata rather than by
			// position.
			rsmd = stmt.getMetaData();
			while(result.next()){
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.getCountByCond(String condition)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + MsgtppushSQLStatement.COUNT_ALL_MSGTPPUSH + condition + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		
		return count;
	}
	
	/**
	 * 得到查询条数.
	 */	
	public String getCount() throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		// "0" is returned unchanged when getCountSQL gives null or empty text, or when the query
		// yields no row.
		String count = "0";
		String countSQL = super.getCountSQL();
		
		if(countSQL != null && !countSQL.equals("")) {
			try {
				log.info("MsgtppushDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch(SQLException se) {
				throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.getCount()时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
						+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				super.closeStatement();
				super.closeConnection();
			}
		} else {
			// Only the connection is open on this path, so only it is closed.
			super.closeConnection();
		}
		
		return count;
	}
	
	/**
	 * 得到查询单个结果集.
	 */	
	public ArrayList simplexResult(String sql) throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		ArrayList al = new ArrayList();
		
		try {
			log.info("MsgtppushDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// All rows are flattened into one list in row order. Three rows of two columns
				// give six strings.
				for(int i=0; i<rsmd.getColumnCount(); i++) {
					al.add(result.getString(i+1));
				}
			}
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.simplexResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		
		return al;
	}	
	
	/**
	 * 得到多行查询结果集.
	 */
	public ArrayList multiResult(String sql) throws MsgtppushDAOException, ConnectionDAOException {
		super.getConnection();
		
		ArrayList al = new ArrayList();
		
		try {
			log.info("MsgtppushDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			// Read once, so every array below has the same length. SQL NULL values stay null
			// inside the arrays.
			int columnCount = rsmd.getColumnCount();
			String[] bean = null;
			while(result.next()){
				bean = new String[columnCount];
				for(int i=0; i<columnCount; i++) {
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.multiResult(String sql)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeStatement();
			super.closeConnection();
		}
		
		return al;
	}	
	
	/**
	 * 调用存储过程.
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) 
																	throws MsgtppushDAOException, 
																			ConnectionDAOException {
		// Sized to outParamsLength and filled only after a successful execute. With two inputs and
		// one output, the text becomes "call p(?,?,?)". With neither, it stays "call p".
		String[] outParams = new String[outParamsLength];
		
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		
		for(int i=0; i<(inParams.length+outParamsLength); i++) {
			if(i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i == (inParams.length+outParamsLength-1)) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}
		
		// Opened inside the try after the call text is built, so the finally closes it even when
		// prepareCall or execute fails.
		try {
			super.getConnection();
			
			log.info("MsgtppushDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			
			for(int i=0; i<inParams.length; i++) {
				cStmt.setString(i+1,inParams[i]);
			}
			
			for(int i=0; i<outParamsLength; i++) {
				// Outputs follow the inputs, so the first output sits at position
				// inParams.length+1 and is registered as VARCHAR.
				cStmt.registerOutParameter(inParams.length + i+1, java.sql.Types.VARCHAR);
			}
			
			cStmt.execute();
			
			for(int i=0; i<outParamsLength; i++) {
				// A null output becomes an empty string, so each slot of the returned array holds
				// a string after a successful call.
				outParams[i] = cStmt.getString(inParams.length + i+1) == null ? "" : cStmt.getString(inParams.length + i+1);
			}
		} catch(SQLException se) {
			throw new MsgtppushDAOException("[异常分析] 当调用MsgtppushDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n"
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			super.closeCallableStatement();
			super.closeConnection();
		}
		
		return outParams;
	}	
}
