/*
 * Reads and writes the links between operators and ASO ids. Inserts, updates and deletes go to
 * table ADM_OPER_ASO and take their values from the OperAsoForm given to the constructor. Reads
 * come from view V_ADM_OPERATOR, and each row becomes a new OperAsoForm. Every method opens a
 * connection with getConnection, uses the inherited stmt, result, rsmd or cStmt fields, and closes
 * them in a finally block. Any SQLException is rethrown as OperAsoDAOException with the SQL text
 * in its message. Generic helpers also run caller-built SQL, counts and stored procedures.
 */
package org.solvelor.application.epb.operaso.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.operaso.bean.OperAsoForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class OperAsoDAO extends AbstractDAO {
	/**
	 * Supplies the bound values for create, store and remove, and is passed to getQuerySQL in
	 * runQuerySql; read methods fill their own new forms and leave it untouched.
	 */
	private OperAsoForm form = null;

	/**
	 * Stores the form first, then runs the base-class setup so that log and the connection helpers
	 * are ready before any method is called.
	 */
	public OperAsoDAO(OperAsoForm afrm) throws ConnectionDAOException {
		this.form = afrm;
		this.getInstance();
		this.getLogInstance();
	}
	
	/**
	 * Binds the four form values in the same order as the INSERT column list; the exception
	 * message calls this method insert().
	 */
	public synchronized void create() throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("OperAsoDAO.create().PrepareSQL = INSERT INTO ADM_OPER_ASO (asoid,islocked,operid,passwdltchgtime) VALUES (?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO ADM_OPER_ASO (asoid,islocked,operid,passwdltchgtime) VALUES (?,?,?,?)");
			stmt.setString(1, form.getAsoid());
			stmt.setString(2, form.getIslocked());
			stmt.setString(3, form.getOperid());
			stmt.setString(4, form.getPasswdltchgtime());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:[INSERT INTO ADM_OPER_ASO (asoid,islocked,operid,passwdltchgtime) VALUES (?,?,?,?)]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * asoid is bound twice, as the new value and as the WHERE key, so the call can change only
	 * islocked, operid and passwdltchgtime of the row whose asoid matches; a form with asoid "A1"
	 * updates row A1 only.
	 */
	public void store() throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("OperAsoDAO.store().PrepareSQL = UPDATE ADM_OPER_ASO SET asoid = ? ,islocked = ? ,operid = ? ,passwdltchgtime = ? WHERE asoid = ? ");
			stmt = conn.prepareStatement("UPDATE ADM_OPER_ASO SET asoid = ? ,islocked = ? ,operid = ? ,passwdltchgtime = ? WHERE asoid = ? ");
			stmt.setString(1, form.getAsoid());
			stmt.setString(2, form.getIslocked());
			stmt.setString(3, form.getOperid());
			stmt.setString(4, form.getPasswdltchgtime());
			stmt.setString(5, form.getAsoid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:[UPDATE ADM_OPER_ASO SET asoid = ? ,islocked = ? ,operid = ? ,passwdltchgtime = ? WHERE asoid = ? ]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	/**
	 * Deletes every row whose asoid is in the form's comma-separated list, using one placeholder
	 * per id; for example "'a','b'" becomes DELETE FROM ADM_OPER_ASO WHERE asoid IN (?,?) with a
	 * and b bound.
	 */
	public void remove() throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			String[] ids = splitIds(form.getAsoid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" asoid IN (");
			for (int i = 0; i < ids.length; i++) {
				// A comma goes before every placeholder except the first, so n ids give exactly n
				// question marks.
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			log.info("OperAsoDAO.remove().PrepareSQL = DELETE FROM ADM_OPER_ASO"+condition.toString());
			stmt = conn.prepareStatement("DELETE FROM ADM_OPER_ASO"+condition.toString());
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i]);
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:[DELETE FROM ADM_OPER_ASO]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	/**
	 * Splits on commas, trims each part, and removes one pair of surrounding single quotes,
	 * turning doubled quotes into one; " 'O''Neil' , x" gives [O'Neil, x]. A null list gives one
	 * null id, so the query becomes IN (?) bound to null, and String.split drops trailing empty
	 * parts, so "a,b," gives [a, b].
	 */
	private static String[] splitIds(String ids) {
		if (ids == null) {
			return new String[] { null };
		}
		String[] parts = ids.split(",");
		for (int i = 0; i < parts.length; i++) {
			String p = parts[i].trim();
			// The length check matters because a lone "'" both starts and ends with a quote, and
			// substring(1, 0) would then throw.
			if (p.length() >= 2 && p.startsWith("'") && p.endsWith("'")) {
				p = p.substring(1, p.length() - 1).replace("''", "'");
			}
			parts[i] = p;
		}
		return parts;
	}

	/**
	 * Goes through runQuerySql, so the text is first handed with the field form to getQuerySQL
	 * before it runs.
	 */
	public ArrayList getAllOperAso() throws OperAsoDAOException,ConnectionDAOException {
		return this.runQuerySql("SELECT V_ADM_OPERATOR.asoid,V_ADM_OPERATOR.islocked,V_ADM_OPERATOR.operid,V_ADM_OPERATOR.passwdltchgtime,V_ADM_OPERATOR.username,V_ADM_OPERATOR.login_name,V_ADM_OPERATOR.enabled FROM V_ADM_OPERATOR");
	}
	
	/**
	 * Binds id as a parameter and does not call getQuerySQL. The view's username column fills
	 * realName and login_name fills userName. It returns an empty list when nothing matches.
	 */
	public ArrayList getOperAsoById(String id) throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("OperAsoDAO.getOperAsoById().PrepareSQL = SELECT asoid,islocked,operid,passwdltchgtime,username,login_name,enabled FROM V_ADM_OPERATOR WHERE asoid = ? ");
			stmt  = conn.prepareStatement("SELECT asoid,islocked,operid,passwdltchgtime,username,login_name,enabled FROM V_ADM_OPERATOR WHERE asoid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while(result.next()){
				OperAsoForm form = new OperAsoForm();
				form.setAsoid(result.getString("asoid"));
				form.setIslocked(result.getString("islocked"));
				form.setOperid(result.getString("operid"));
				form.setPasswdltchgtime(result.getString("passwdltchgtime"));
				form.setRealName(result.getString("username"));
				form.setUserName(result.getString("login_name"));
				form.setEnabled(result.getString("enabled"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.getOperAsoByID(String id)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT asoid,islocked,operid,passwdltchgtime,username,login_name,enabled FROM V_ADM_OPERATOR WHERE asoid = ? ]\n[异常分析] 当前SQL参数为:["+id+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	/**
	 * condition is appended right after the view name with no separator, so it must start with a
	 * space, as in " WHERE islocked = '1'".
	 */
	public ArrayList getOperAsoByCond(String condition) throws OperAsoDAOException,ConnectionDAOException {
		return this.runQuerySql("SELECT V_ADM_OPERATOR.asoid,V_ADM_OPERATOR.islocked,V_ADM_OPERATOR.operid,V_ADM_OPERATOR.passwdltchgtime,V_ADM_OPERATOR.username,V_ADM_OPERATOR.login_name,V_ADM_OPERATOR.enabled FROM V_ADM_OPERATOR"+condition);
	}
	
	/**
	 * getQuerySQL receives the sql and the field form, and its returned text runs without bound
	 * parameters; the same text appears in the log and in any error message.
	 */
	public ArrayList runQuerySql(String sql) throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		String querySQL = this.getQuerySQL(sql,form);
		try {
			log.info("OperAsoDAO.runQuerySql().PrepareSQL = "+querySQL);
			stmt  = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while(result.next()){
				// This local form shadows the field form, which has already been used by
				// getQuerySQL above.
				OperAsoForm form = new OperAsoForm();
				form.setAsoid(result.getString("asoid"));
				form.setIslocked(result.getString("islocked"));
				form.setOperid(result.getString("operid"));
				form.setPasswdltchgtime(result.getString("passwdltchgtime"));
				form.setRealName(result.getString("username"));
				form.setUserName(result.getString("login_name"));
				form.setEnabled(result.getString("enabled"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.runQuerySql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+querySQL+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeResultSet();
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs any caller-built statement with no parameters; the affected-row count is discarded.
	 */
	public void runUpdateSql(String sql) throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		try {
			log.info("OperAsoDAO.runUpdateSql().PrepareSQL = "+sql);
			stmt  = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.runUpdateSql(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
	}
	
	/**
	 * Returns "" when the query yields no row; otherwise it returns the count as text.
	 */
	public String getCountByCond(String condition) throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		String count ="";
		try {
			log.info("OperAsoDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM V_ADM_OPERATOR"+condition);
			stmt  = conn.prepareStatement("SELECT COUNT(1) FROM V_ADM_OPERATOR"+condition);
			result = stmt.executeQuery();
			rsmd  = stmt.getMetaData();
			while(result.next()){
				// The column is looked up by the name that the statement metadata reports for
				// column 1, and the last row read wins.
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.getCountByCond(String condition)时发生异常:\n[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM V_ADM_OPERATOR"+condition+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return count;
	}
	
	/**
	 * Returns "0" when getCountSQL gives null or "", without running any query.
	 */
	public String getCount() throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		String count ="0";
		String countSQL = this.getCountSQL();
		if (countSQL==null||countSQL.equals("")) {
			// The try/finally is skipped in this branch, so the connection opened above has to be
			// closed here.
			this.closeConnection();
			
		} else {
			try {
				log.info("OperAsoDAO.getCount().PrepareSQL = "+countSQL);
				stmt  = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd  = stmt.getMetaData();
				while(result.next()){
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.getCount()时发生异常:\n[异常分析] 当前SQL语句为:["+countSQL+"]\n[异常分析] 异常信息为:"+se.toString());
			} finally {
				this.closeStatement();
				this.closeConnection();
			}
		}
		return count;
	}
	
	/**
	 * Flattens all rows into one list, row by row and column by column; 2 rows of 3 columns give 6
	 * strings, with no row boundaries kept.
	 */
	public ArrayList simplexResult(String sql) throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("OperAsoDAO.simplexResult().PrepareSQL = "+sql);
			stmt  = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd  = stmt.getMetaData();
			while(result.next()){
				for(int i=0;i<rsmd.getColumnCount();i++){
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.simplexResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Adds one String[] per row, sized by the column count read once before the loop.
	 */
	public ArrayList multiResult(String sql) throws OperAsoDAOException,ConnectionDAOException {
		this.getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("OperAsoDAO.multiResult().PrepareSQL = "+sql);
			stmt  = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd  = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while(result.next()){
				String[] bean = new String[columnCount];
				for(int i=0;i<columnCount;i++){
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.multiResult(String sql)时发生异常:\n[异常分析] 当前SQL语句为:["+sql+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeStatement();
			this.closeConnection();
		}
		return al;
	}
	
	/**
	 * Builds "call name(?,...)" with the in-parameters first and the out-parameters after them.
	 * For name p, 2 inputs and 1 output, it gives "call p(?,?,?)", binds positions 1 and 2, and
	 * registers 3 as VARCHAR. With no parameters at all the loop adds nothing, so it gives just
	 * "call p".
	 */
	public String[] callProcedure(String procedureName,String[] inParams,int outParamsLength) throws OperAsoDAOException,ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		for(int i=0;i<(inParams.length+outParamsLength);i++) {
			if(i==0){
				prepareName.append("(");
			}
			prepareName.append("?");
			if(i==(inParams.length+outParamsLength)-1){
				prepareName.append(")");
			}else{
				prepareName.append(",");
			}
		}
		try {
			// getConnection runs inside the try here, so the finally block still closes the
			// statement and connection if it fails.
			this.getConnection();
			log.info("OperAsoDAO.callProcedure().PrepareCall = "+prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for(int i=0;i<inParams.length;i++){
				cStmt.setString(i+1,inParams[i]);
			}
			for(int i=0;i<outParamsLength;i++){
				cStmt.registerOutParameter(inParams.length+i+1, java.sql.Types.VARCHAR);
			}
			cStmt.execute();
			for(int i=0;i<outParamsLength;i++){
				// A null out value is returned as "", so the caller never sees null in the array.
				outParams[i] = (cStmt.getString(inParams.length+i+1)==null)?"":cStmt.getString(inParams.length+i+1);
			}
		} catch (SQLException se) {
			throw new OperAsoDAOException("[异常分析] 当调用OperAsoDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n[异常分析] 当前SQL语句为:["+prepareName.toString()+"]\n[异常分析] 异常信息为:"+se.toString());
		} finally {
			this.closeCallableStatement();
			this.closeConnection();
		}
		return outParams;
	}
	
}
