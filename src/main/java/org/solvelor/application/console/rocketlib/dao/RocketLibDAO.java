/*
 * Persists and reads rocket-library records for one RocketLibForm. create, store and remove bind
 * the form's fields into statements on APP_ROCKETLIB. The query methods read the V_APP_ROCKETLIB
 * view and return a new form per row, a flat list of strings, or one String array per row. Each
 * method that reaches the database gets a connection through the inherited getConnection, prepares
 * and runs its statement, and closes the statement or callable statement and the connection in
 * finally. Each SQLException is rethrown as RocketLibDAOException with the SQL text in its
 * message.
 */
package org.solvelor.application.console.rocketlib.dao;

import static org.solvelor.application.console.rocketlib.dao.RocketLibSQLStatement.COUNT_ALL_ROCKETLIB;
import static org.solvelor.application.console.rocketlib.dao.RocketLibSQLStatement.DELETE_ROCKETLIB;
import static org.solvelor.application.console.rocketlib.dao.RocketLibSQLStatement.INSERT_ROCKETLIB;
import static org.solvelor.application.console.rocketlib.dao.RocketLibSQLStatement.SELECT_ALL_ROCKETLIB;
import static org.solvelor.application.console.rocketlib.dao.RocketLibSQLStatement.SELECT_ROCKETLIB_BYID;
import static org.solvelor.application.console.rocketlib.dao.RocketLibSQLStatement.UPDATE_ROCKETLIB;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.rocketlib.bean.RocketLibForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class RocketLibDAO extends AbstractDAO{
	
	/**
	 * Bind values for create, store and remove come from this form, and runQuerySql hands it to
	 * getQuerySQL; query results are built into new forms and never written back into this one.
	 */
	private RocketLibForm form = null;
	
	/**
	 * The form is fixed for the life of the DAO; the inherited getInstance and getLogInstance are
	 * called here and may throw ConnectionDAOException.
	 */
	public	RocketLibDAO(RocketLibForm form) throws ConnectionDAOException{
		this.form = form;
		getInstance();
		getLogInstance();
	}
	
	public synchronized void create() throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("RocketLibDAO.create().PrepareSQL = " + INSERT_ROCKETLIB);
			// Bind indexes 1 to 7 follow the column list in INSERT_ROCKETLIB: batchid, rocketid,
			// rocketusedid, runitid, runitnm, runittp, tasknumid.
			stmt = conn.prepareStatement(INSERT_ROCKETLIB);
			stmt.setString(1, form.getBatchid());
			stmt.setString(2, form.getRocketid());
			stmt.setString(3, form.getRocketusedid());
			stmt.setString(4, form.getRunitid());
			stmt.setString(5, form.getRunitnm());
			stmt.setString(6, form.getRunittp());
			stmt.setString(7, form.getTasknumid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.insert()时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + INSERT_ROCKETLIB + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			// Runs whether the insert succeeded or threw, so the connection taken at the top is
			// released on both paths.
			closeStatement();
			closeConnection();
		}
	}
	
	public void store() throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("RocketLibDAO.store().PrepareSQL = " + UPDATE_ROCKETLIB);
			stmt = conn.prepareStatement(UPDATE_ROCKETLIB);
			stmt.setString(1, form.getBatchid());
			stmt.setString(2, form.getRocketid());
			stmt.setString(3, form.getRocketusedid());
			stmt.setString(4, form.getRunitid());
			stmt.setString(5, form.getRunitnm());
			stmt.setString(6, form.getRunittp());
			stmt.setString(7, form.getTasknumid());
			// Index 8 fills WHERE runitid = ? with the same form value that index 4 sets, so a row
			// is matched and rewritten under the same runitid; store cannot change the key itself.
			stmt.setString(8, form.getRunitid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.store()时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + UPDATE_ROCKETLIB + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	public void remove() throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		try{
			StringBuffer condition = new StringBuffer();
			// The clause is appended to the bare DELETE FROM APP_ROCKETLIB, leaving one
			// placeholder; every row with the form's runitid is deleted.
			condition.append(" WHERE runitid = ?");
			log.info("RocketLibDAO.remove().PrepareSQL = " + DELETE_ROCKETLIB + condition.toString());
			stmt = conn.prepareStatement(DELETE_ROCKETLIB + condition.toString());
			stmt.setString(1, form.getRunitid());
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.remove()时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + DELETE_ROCKETLIB + "]\n" +
					"[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	public ArrayList getAllRocketLib() throws RocketLibDAOException,ConnectionDAOException{
		// Goes through runQuerySql, so the view query is first passed with this DAO's form to
		// getQuerySQL before it runs.
		return runQuerySql(SELECT_ALL_ROCKETLIB);
	}
	
	/**
	 * Maps each matching view row into a new RocketLibForm carrying all eleven columns; returns an
	 * empty list when no row has that runitid.
	 */
	public ArrayList getRocketLibById(String id) throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("RocketLibDAO.getRocketLibById().PrepareSQL = " + SELECT_ROCKETLIB_BYID);
			stmt = conn.prepareStatement(SELECT_ROCKETLIB_BYID);
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				RocketLibForm form = new RocketLibForm();
				form.setBatchid(result.getString("batchid"));
				form.setRocketid(result.getString("rocketid"));
				form.setRocketusedid(result.getString("rocketusedid"));
				form.setRunitid(result.getString("runitid"));
				form.setRunitnm(result.getString("runitnm"));
				form.setRunittp(result.getString("runittp"));
				form.setTasknumid(result.getString("tasknumid"));
				form.setRocketusednm(result.getString("rocketusednm"));
				form.setTasknumseq(result.getString("tasknumseq"));
				form.setRocketusedseq(result.getString("rocketusedseq"));
				form.setTasknumnm(result.getString("tasknumnm"));
				al.add(form);
			}
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.getRocketLibByID(String id)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + SELECT_ROCKETLIB_BYID + "]\n" +
					"[异常分析] 当前SQL参数为:[" + id + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * condition is appended directly after FROM V_APP_ROCKETLIB, so it must bring its own leading
	 * space and keyword, for example " ORDER BY runitid".
	 */
	public ArrayList getRocketLibByCond(String condition) throws RocketLibDAOException,ConnectionDAOException{
		return runQuerySql(SELECT_ALL_ROCKETLIB + condition);
	}
	
	public ArrayList runQuerySql(String sql) throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		// Only the SQL returned by getQuerySQL is logged, prepared and quoted in the error
		// message, not the caller's original text.
		String querySQL = getQuerySQL(sql,form);
		try{
			log.info("RocketLibDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				// A fresh form per row; this local shadows the field, so the DAO's own form is
				// left unchanged.
				RocketLibForm form = new RocketLibForm();
				form.setBatchid(result.getString("batchid"));
				form.setRocketid(result.getString("rocketid"));
				form.setRocketusedid(result.getString("rocketusedid"));
				form.setRunitid(result.getString("runitid"));
				form.setRunitnm(result.getString("runitnm"));
				form.setRunittp(result.getString("runittp"));
				form.setTasknumid(result.getString("tasknumid"));
				form.setRocketusednm(result.getString("rocketusednm"));
				form.setTasknumseq(result.getString("tasknumseq"));
				form.setRocketusedseq(result.getString("rocketusedseq"));
				form.setTasknumnm(result.getString("tasknumnm"));
				al.add(form);
			}		
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.runQuerySql(String sql)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + querySQL + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs a statement with no bind values; the affected-row count is discarded.
	 */
	public void runUpdateSql(String sql) throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		try{
			log.info("RocketLibDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.runUpdateSql(String sql)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
	}
	
	public String getCountByCond(String condition) throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		// Stays "" when no row comes back, unlike getCount, which defaults to "0".
		String count = "";
		try{
			log.info("RocketLibDAO.getCountByCond().PrepareSQL = " + COUNT_ALL_ROCKETLIB + condition);
			stmt = conn.prepareStatement(COUNT_ALL_ROCKETLIB + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				// The value is fetched by the first column's reported name; if the condition
				// yields several rows, the last row's value is returned.
				count = result.getString(rsmd.getColumnName(1));
			}
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.getCountByCond(String condition)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + COUNT_ALL_ROCKETLIB + condition + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	public String getCount() throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		// "0" is returned unchanged when getCountSQL gives null or an empty string, or when the
		// query yields no row.
		String count = "0";
		String countSQL = getCountSQL();
		if(countSQL != null && !countSQL.equals("")){
			try{
				log.info("RocketLibDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			}catch(SQLException se){
				throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.getCount()时发生异常:\n" + 
						"[异常分析] 当前SQL语句为:[" + countSQL + "]\n" +
						"[异常分析] 异常信息为:" + se.toString());
			}finally{
				closeStatement();
				closeConnection();
			}
		} else {
			// getConnection already ran before the check, so the connection is closed here even
			// though no statement was prepared.
			closeConnection();
		}
		return count;
	}
	
	/**
	 * Flattens every row into one list of strings in row order: 2 rows of 3 columns give 6
	 * entries, and row boundaries are lost.
	 */
	public ArrayList simplexResult(String sql) throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("RocketLibDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					// JDBC columns are numbered from 1, hence i+1.
					al.add(result.getString(i+1));
				}
			}
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.simplexResult(String sql)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Keeps the row boundaries that simplexResult drops: one String[] per row, sized by the column
	 * count read once before the loop.
	 */
	public ArrayList multiResult(String sql) throws RocketLibDAOException,ConnectionDAOException{
		getConnection();
		ArrayList al = new ArrayList();
		try{
			log.info("RocketLibDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.multiResult(String sql)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + sql + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * 按照条件调用已经创建好的存储过程
	 * @param procedureName    过程名称           
	 * @param inParams         传入的参数       
	 * @param outParamsLength  传出参数的个数
	 * @return 传出执行结果的数组
	 * @throws RocketLibDAOException
	 * @throws ConnectionDAOException
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws RocketLibDAOException,ConnectionDAOException{
		// Results are returned in this array in the same order as the out placeholders.
		String[] outParams =new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// The call text is built from the counts alone: procedure "p" with 2 in and 1 out
		// parameters gives "call p(?,?,?)"; with no parameters the loop never runs and the text is
		// just "call p".
		for(int i = 0;i < inParams.length + outParamsLength;i++){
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
			getConnection();
			log.info("RocketLibDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// In parameters take indexes 1 to n and out parameters follow at n+1 to n+m as
			// VARCHAR, so the procedure must list all inputs before all outputs.
			for(int i = 0;i < inParams.length;i++){
				cStmt.setString(i+1, inParams[i]);
			}
			for(int i = 0;i < outParamsLength;i++){
				cStmt.registerOutParameter(inParams.length + i + 1, java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i = 0;i < outParamsLength;i++){
				// A null out value becomes an empty string, so callers never get null entries.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
			}
		}catch(SQLException se){
			throw new RocketLibDAOException("[异常分析] 当调用RocketLibDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" + 
					"[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" +
					"[异常分析] 异常信息为:" + se.toString());
		}finally{
			// The callable statement has its own close method; closeStatement would not cover
			// cStmt.
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
