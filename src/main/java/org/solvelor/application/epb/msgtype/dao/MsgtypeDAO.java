/*
 * Reads and writes message-type records in a database. Each method opens a connection through the
 * inherited AbstractDAO helpers, prepares one statement, runs it, and closes the statement and
 * connection in a finally block. The MsgtypeForm given to the constructor supplies the bound
 * values for insert, update and delete, and runQuerySql hands it to getQuerySQL. Rows read back
 * become new MsgtypeForm objects, plain strings or String arrays. Any SQLException is rethrown as
 * MsgtypeDAOException with the SQL text in its message. The conn, stmt and result fields are
 * reused by every method, and only create is synchronized, so two calls on one instance can
 * disturb each other's state.
 */
package org.solvelor.application.epb.msgtype.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.msgtype.bean.MsgtypeForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * DAO操作主类
 */
public class MsgtypeDAO extends AbstractDAO{
	/**
	 * Shared by create, store, remove and runQuerySql; it is set once here and never reassigned.
	 */
	private MsgtypeForm form = null;
	public MsgtypeDAO(MsgtypeForm form) throws ConnectionDAOException {
		this.form = form;
		// Both helpers run once before any data method; a ConnectionDAOException from either
		// leaves the constructor unfinished and is passed to the caller.
		this.getInstance();
		this.getLogInstance();
	}
	/**
	 * 向数据表中插入数据
	 * @throws MsgtypeDAOException
	 * @throws ConnectionDAOException
	 */
	public synchronized void create() throws MsgtypeDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("MsgtypeDAO.create().PrepareSQL = " + MsgtypeSQLStatement.INSERT_MSGTYPE);
			// Values are bound at positions 1 to 6 in the order of the INSERT_MSGTYPE
			// placeholders; msgtpid is not bound, so this insert supplies no id value.
			this.stmt = this.conn.prepareStatement(MsgtypeSQLStatement.INSERT_MSGTYPE);
			this.stmt.setString(1,form.getCrtmode());
			this.stmt.setString(2,form.getCustombuilt());
			this.stmt.setString(3,form.getDumpmaxrow());
			this.stmt.setString(4,form.getMsgtpcd());
			this.stmt.setString(5,form.getMsgtpnm());
			this.stmt.setString(6,form.getSetreadmark());
			this.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.insert()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.INSERT_MSGTYPE+"]\n"
					+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			// Runs on success and on failure alike, so the statement and connection are released
			// even when the update throws.
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	public void store() throws MsgtypeDAOException, ConnectionDAOException{
		this.getConnection();
		try {
			log.info("MsgtypeDAO.store().PrepareSQL = " + MsgtypeSQLStatement.UPDATE_MSGTYPE);
			// Same six values as create at positions 1 to 6, with msgtpid bound last at 7, so
			// UPDATE_MSGTYPE must take the key as its final placeholder.
			this.stmt = this.conn.prepareStatement(MsgtypeSQLStatement.UPDATE_MSGTYPE);
			this.stmt.setString(1,form.getCrtmode());
			this.stmt.setString(2,form.getCustombuilt());
			this.stmt.setString(3,form.getDumpmaxrow());
			this.stmt.setString(4,form.getMsgtpcd());
			this.stmt.setString(5,form.getMsgtpnm());
			this.stmt.setString(6,form.getSetreadmark());
			this.stmt.setString(7,form.getMsgtpid());
			this.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.store()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.UPDATE_MSGTYPE+"]\n"
					+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	public void remove() throws MsgtypeDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			// A null id becomes the empty string, and splitting "" yields one empty element, so
			// the IN list still gets one placeholder, bound to "".
			String msgtpid = form.getMsgtpid() == null ? "" : form.getMsgtpid();
			// Example: "3, 7,9" splits into "3", " 7" and "9", builds " WHERE msgtpid IN (?,?,?)",
			// and binds "3", "7" and "9" after trimming.
			String[] ids = msgtpid.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" msgtpid IN (");
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) condition.append(",");
				condition.append("?");
			}
			condition.append(")");
			log.info("MsgtypeDAO.remove().PrepareSQL = " + MsgtypeSQLStatement.DELETE_MSGTYPE + condition.toString());
			// The condition is appended directly to DELETE_MSGTYPE, so that statement has to end
			// where a WHERE clause can follow.
			this.stmt = this.conn.prepareStatement(MsgtypeSQLStatement.DELETE_MSGTYPE + condition.toString());
			for (int i = 0; i < ids.length; i++) {
				this.stmt.setString(i + 1, ids[i].trim());
			}
			this.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.remove()时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.DELETE_MSGTYPE+"]\n"
					+"[异常分析] 当前SQL参数为:["+"\n"+form.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}

	public ArrayList getAllMsgtype() throws MsgtypeDAOException, ConnectionDAOException{
		// Goes through runQuerySql, so the SQL is first passed through getQuerySQL together with
		// the shared form.
		return runQuerySql(MsgtypeSQLStatement.SELECT_ALL_MSGTYPE);
	}
	public ArrayList getMsgtypeById(String id) throws MsgtypeDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("MsgtypeDAO.getMsgtypeById().PrepareSQL = " + MsgtypeSQLStatement.SELECT_MSGTYPE_BYID);
			this.stmt = this.conn.prepareStatement(MsgtypeSQLStatement.SELECT_MSGTYPE_BYID);
			this.stmt.setString(1, id);
			this.result = stmt.executeQuery();
			while (this.result.next()) {
				// This local form shadows the field; each row gets its own new object and the
				// shared form is left unchanged.
				MsgtypeForm form = new MsgtypeForm();
				form.setCrtmode(this.result.getString("crtmode"));
				form.setCustombuilt(this.result.getString("custombuilt"));
				form.setDumpmaxrow(this.result.getString("dumpmaxrow"));
				form.setMsgtpcd(this.result.getString("msgtpcd"));
				form.setMsgtpnm(this.result.getString("msgtpnm"));
				form.setSetreadmark(this.result.getString("setreadmark"));
				form.setMsgtpid(this.result.getString("msgtpid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.getMsgtypeByID(String id)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.SELECT_MSGTYPE_BYID+"]\n"
					+"[异常分析] 当前SQL参数为:["+id+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		// An id with no matching row returns an empty list, not null.
		return al;
	}
	public ArrayList getMsgtypeByCond(String condition) throws MsgtypeDAOException, ConnectionDAOException{
		// The condition text is concatenated as is, not bound as a parameter, so it must read
		// correctly when placed directly after SELECT_ALL_MSGTYPE.
		return runQuerySql(MsgtypeSQLStatement.SELECT_ALL_MSGTYPE+condition);		
	}
	public ArrayList runQuerySql(String sql) throws MsgtypeDAOException, ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		// The text actually prepared, logged and reported on error is what getQuerySQL returns for
		// sql and the shared form, not the argument itself.
		String querySQL = this.getQuerySQL(sql,this.form);
		try {
			log.info("MsgtypeDAO.runQuerySql().PrepareSQL = " + querySQL);
			this.stmt = this.conn.prepareStatement(querySQL);
			this.result = this.stmt.executeQuery();
			// Columns are read by name, so the query must return all seven columns this loop
			// reads.
			while (this.result.next()) {
				MsgtypeForm m = new MsgtypeForm();
				m.setCrtmode(result.getString("crtmode"));
				m.setCustombuilt(result.getString("custombuilt"));
				m.setDumpmaxrow(result.getString("dumpmaxrow"));
				m.setMsgtpcd(result.getString("msgtpcd"));
				m.setMsgtpnm(result.getString("msgtpnm"));
				m.setSetreadmark(result.getString("setreadmark"));
				m.setMsgtpid(result.getString("msgtpid"));
				al.add(m);
			}
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.runQuerySql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+querySQL+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	public void runUpdateSql(String sql) throws MsgtypeDAOException, ConnectionDAOException {
		this.getConnection();
		try {
			log.info("MsgtypeDAO.runUpdateSql().PrepareSQL = " + sql);
			// The caller's SQL is executed exactly as given, with no parameters bound.
			this.stmt = this.conn.prepareStatement(sql);
			this.stmt.executeUpdate();
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.runUpdateSql(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	public String getCountByCond(String condition) throws MsgtypeDAOException, ConnectionDAOException{
		this.getConnection();
		// Stays empty when the count query returns no row, whereas getCount defaults to "0".
		String count = "";
		try {
			log.info("MsgtypeDAO.getCountByCond().PrepareSQL = " + MsgtypeSQLStatement.COUNT_ALL_MSGTYPE + condition);
			this.stmt = this.conn.prepareStatement(MsgtypeSQLStatement.COUNT_ALL_MSGTYPE + condition);
			this.result = stmt.executeQuery();
			// The first column is looked up by its reported name, so the count is read whatever
			// alias it carries; if several rows come back, the last one wins.
			this.rsmd = stmt.getMetaData();
			while(this.result.next()){
				count = this.result.getString(this.rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.getCountByCond(String condition)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+MsgtypeSQLStatement.COUNT_ALL_MSGTYPE + condition+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}	
	public String getCount() throws MsgtypeDAOException, ConnectionDAOException {
		this.getConnection();
		String count = "0";
		// When getCountSQL returns null or "", no query runs and "0" is returned.
		String countSQL = this.getCountSQL();
		if(countSQL != null && !countSQL.equals("")){
			try {
				log.info("MsgtypeDAO.getCount().PrepareSQL = " + countSQL);
				this.stmt = this.conn.prepareStatement(countSQL);
				this.result = stmt.executeQuery();
				this.rsmd = stmt.getMetaData();
				while(this.result.next()){
					count = this.result.getString(this.rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.getCount()时发生异常:\n"
						+"[异常分析] 当前SQL语句为:["+countSQL+"]\n"
						+"[异常分析] 异常信息为:"+se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		} else {
			// The connection opened at the top of the method still has to be released when no
			// query runs.
			this.closeConnection();
		}
		return count;
	}
	public ArrayList simplexResult(String sql) throws MsgtypeDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("MsgtypeDAO.simplexResult().PrepareSQL = " + sql);
			this.stmt = this.conn.prepareStatement(sql);
			this.result = this.stmt.executeQuery();
			this.rsmd = this.stmt.getMetaData();
			while (this.result.next()) {
				// Every column of every row goes into one flat list, row after row: two rows of
				// three columns give six entries, with the second row starting at index 3.
				for(int i = 0;i < this.rsmd.getColumnCount();i++){
					al.add(this.result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.simplexResult(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	public ArrayList multiResult(String sql) throws MsgtypeDAOException, ConnectionDAOException{
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("MsgtypeDAO.multiResult().PrepareSQL = " + sql);
			this.stmt = this.conn.prepareStatement(sql);
			this.result = this.stmt.executeQuery();
			this.rsmd = this.stmt.getMetaData();
			// The column count is read once; each row becomes a String array whose index i holds
			// JDBC column i + 1.
			int columnCount = this.rsmd.getColumnCount();
			while (this.result.next()) {
				String bean[] = new String[columnCount];
				for(int i = 0;i < columnCount;i++){
					bean[i] = this.result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.multiResult(String sql)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+sql+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws MsgtypeDAOException, ConnectionDAOException{
		// One slot per OUT parameter, filled in after execution.
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Builds one placeholder per IN and OUT parameter: two inputs and one output give "call
		// proc(?,?,?)"; with zero of each, the loop does not run and the text is "call proc" with
		// no parentheses.
		for(int i = 0; i < (inParams.length + outParamsLength);i++){
			if(i == 0) prepareName.append("(");
			prepareName.append("?");
			if(i == (inParams.length + outParamsLength) - 1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try {
			// Here getConnection sits inside the try, so the finally block still runs both close
			// calls if it throws.
			this.getConnection();
			log.info("MsgtypeDAO.callProcedure().PrepareCall = " + prepareName.toString());
			this.cStmt = this.conn.prepareCall(prepareName.toString());
			for(int i = 0;i < inParams.length;i++){
				this.cStmt.setString(i + 1, inParams[i]);
			}
			for(int i = 0;i < outParamsLength;i++){
				// OUT parameters follow the inputs: with two inputs and two outputs they are
				// registered as VARCHAR at positions 3 and 4.
				this.cStmt.registerOutParameter(inParams.length + i + 1,java.sql.Types.VARCHAR);
			}
			this.cStmt.execute();
			for(int i = 0;i < outParamsLength;i++){
				// A null OUT value is returned as "", so the array never holds null after a
				// successful call.
				outParams[i] = this.cStmt.getString(inParams.length + i + 1) == null ? "":this.cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new MsgtypeDAOException("[异常分析] 当调用MsgtypeDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
					+"[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n"
					+"[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
}
