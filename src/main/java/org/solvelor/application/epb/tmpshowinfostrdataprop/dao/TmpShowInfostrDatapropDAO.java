/*
 * Reads and writes TMP_SHOW_INFOSTRDATAPROP rows through JDBC, using infostrdataid and tshowmodeid
 * as the columns that pick a row. Write methods bind values from the form held since construction,
 * and query methods build a fresh form per result row from the same eleven columns. Every method
 * opens a connection, keeps its statement and results in inherited fields shared by all calls on
 * the instance, and closes them in a finally block. SQL errors are rethrown as
 * TmpShowInfostrDatapropDAOException with the statement text in the message. The run and result
 * methods execute SQL supplied by the caller.
 */
package org.solvelor.application.epb.tmpshowinfostrdataprop.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpShowInfostrDatapropDAO extends AbstractDAO {	
	/**
	 * Supplies every bound value for create, store and remove, the tshowmodeid filter in
	 * getTmpShowInfostrDatapropById, and the second argument to getQuerySQL.
	 */
	private TmpShowInfostrDatapropForm form = null;
	
	/**
	 * Stores the form for the object's lifetime, then runs the two inherited set-up calls before
	 * any data method is used.
	 */
	public TmpShowInfostrDatapropDAO(TmpShowInfostrDatapropForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();		
	}
	
	/**
	 * Inserts one row with all eleven columns, parameter n taking the nth column named in the
	 * INSERT list. Getter results, including nulls, go straight to setString.
	 */
	public synchronized void create() throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		getConnection();
		try {

			// The logged text repeats the prepared SQL by hand, so editing one without the other
			// makes the log misreport what ran.
			log.info("TmpShowInfostrDatapropDAO.create().PrepareSQL = INSERT INTO TMP_SHOW_INFOSTRDATAPROP (calfunid,calfunval,comm,infostrdataid,propnm,propval,strcd,strdtlcomm,strdtlid,strdtlnm,tshowmodeid) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO TMP_SHOW_INFOSTRDATAPROP (calfunid,calfunval,comm,infostrdataid,propnm,propval,strcd,strdtlcomm,strdtlid,strdtlnm,tshowmodeid) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1,form.getCalfunid());
			stmt.setString(2,form.getCalfunval());
			stmt.setString(3,form.getComm());
			stmt.setString(4,form.getInfostrdataid());
			stmt.setString(5,form.getPropnm());
			stmt.setString(6,form.getPropval());
			stmt.setString(7,form.getStrcd());
			stmt.setString(8,form.getStrdtlcomm());
			stmt.setString(9,form.getStrdtlid());
			stmt.setString(10,form.getStrdtlnm());
			stmt.setString(11,form.getTshowmodeid());
			stmt.executeUpdate();
			
		} catch (SQLException se) {
			
			// The message joins the statement, the form's toString output and the SQLException
			// text. Only the resulting string reaches the new exception, not the SQLException
			// itself.
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.insert()时发生异常:\n")
		.append("[异常分析] 当前SQL语句为:[INSERT INTO TMP_SHOW_INFOSTRDATAPROP (calfunid,calfunval,comm,infostrdataid,propnm,propval,strcd,strdtlcomm,strdtlid,strdtlnm,tshowmodeid) VALUES (?,?,?,?,?,?,?,?,?,?,?)]\n")
		.append("[异常分析] 当前SQL参数为:[" + "\n")
		.append(form.toString())
		.append("]" + "\n")
		.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Overwrites all eleven columns of the rows whose infostrdataid and tshowmodeid equal the
	 * form's. Parameters 4 and 11 set those same two columns to the very values being matched, so
	 * store cannot move a row to a new key. A form whose keys match no row updates nothing.
	 */
	public void store() throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		getConnection();
		try {

			log.info("TmpShowInfostrDatapropDAO.store().PrepareSQL = UPDATE TMP_SHOW_INFOSTRDATAPROP SET calfunid = ? ,calfunval = ? ,comm = ? ,infostrdataid = ? ,propnm = ? ,propval = ? ,strcd = ? ,strdtlcomm = ? ,strdtlid = ? ,strdtlnm = ? ,tshowmodeid = ? WHERE infostrdataid = ?  AND tshowmodeid = ? ");
			stmt = conn.prepareStatement("UPDATE TMP_SHOW_INFOSTRDATAPROP SET calfunid = ? ,calfunval = ? ,comm = ? ,infostrdataid = ? ,propnm = ? ,propval = ? ,strcd = ? ,strdtlcomm = ? ,strdtlid = ? ,strdtlnm = ? ,tshowmodeid = ? WHERE infostrdataid = ?  AND tshowmodeid = ? ");
			stmt.setString(1,form.getCalfunid());
			stmt.setString(2,form.getCalfunval());
			stmt.setString(3,form.getComm());
			stmt.setString(4,form.getInfostrdataid());
			stmt.setString(5,form.getPropnm());
			stmt.setString(6,form.getPropval());
			stmt.setString(7,form.getStrcd());
			stmt.setString(8,form.getStrdtlcomm());
			stmt.setString(9,form.getStrdtlid());
			stmt.setString(10,form.getStrdtlnm());
			stmt.setString(11,form.getTshowmodeid());
			//SET FIELD ENDS
			//CONDITION
			stmt.setString(12,form.getInfostrdataid());
			// Together with parameter 12, fills the WHERE clause from the form's current key
			// values.
			stmt.setString(13,form.getTshowmodeid());
			stmt.executeUpdate();
			
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.store()时发生异常:\n")
		.append("[异常分析] 当前SQL语句为:[UPDATE TMP_SHOW_INFOSTRDATAPROP SET calfunid = ? ,calfunval = ? ,comm = ? ,infostrdataid = ? ,propnm = ? ,propval = ? ,strcd = ? ,strdtlcomm = ? ,strdtlid = ? ,strdtlnm = ? ,tshowmodeid = ? WHERE infostrdataid = ?  AND tshowmodeid = ? ]\n")
		.append("[异常分析] 当前SQL参数为:[" + "\n")
		.append(form.toString())
		.append("]" + "\n")
		.append("[异常分析] 异常信息为:").append(se.toString()).toString());
			
		} finally {
			
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Deletes the rows matching any parsed infostrdataid and tshowmodeid pair. It uses one
	 * placeholder per value in an OR-joined WHERE clause, so the form values are bound rather than
	 * spliced into the SQL.
	 */
	public void remove() throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		try {
			
			// A value such as "'x1', 'x2'" yields two entries, and null yields one null entry.
			String[] infostrdataids = splitInValues(form.getInfostrdataid());
			String[] tshowmodeids = splitInValues(form.getTshowmodeid());
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			// each infostrdataid goes with the tshowmodeid at the same place, and a single id with every other
			int pairs = Math.max(infostrdataids.length, tshowmodeids.length);
			// For infostrdataids [x1, x2] and tshowmodeids [m], the clause becomes " WHERE
			// (infostrdataid = ? AND tshowmodeid = ?) OR (infostrdataid = ? AND tshowmodeid = ?)".
			for (int i = 0; i < pairs; i++) {
				condition.append(i == 0 ? " (" : " OR (").append("infostrdataid = ? AND tshowmodeid = ?)");
			}
			log.info("TmpShowInfostrDatapropDAO.remove().PrepareSQL = DELETE FROM TMP_SHOW_INFOSTRDATAPROP" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM TMP_SHOW_INFOSTRDATAPROP" + condition.toString());
			int index = 1;
			// Binds in clause order, so the example gets x1, m, x2, m. When neither list has
			// exactly one entry and their lengths differ, the shorter array is read past its end
			// and ArrayIndexOutOfBoundsException is thrown rather than the DAO exception.
			for (int i = 0; i < pairs; i++) {
				stmt.setString(index++, infostrdataids[infostrdataids.length == 1 ? 0 : i]);
				stmt.setString(index++, tshowmodeids[tshowmodeids.length == 1 ? 0 : i]);
			}
			stmt.executeUpdate();
			
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.remove()时发生异常:\n")
		.append("[异常分析] 当前SQL语句为:[DELETE FROM TMP_SHOW_INFOSTRDATAPROP]\n")
		.append("[异常分析] 当前SQL参数为:[" + "\n")
		.append(form.toString())
		.append("]" + "\n")
		.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * Splits on commas, trims, and unwraps one pair of single quotes, collapsing doubled quotes
	 * inside: "'p', 'q''r', s" gives [p, q'r, s]. String.split drops trailing empty pieces, so
	 * "p," gives [p], while "" gives a single empty entry.
	 */
	private static String[] splitInValues(String value) {
		if (value == null) {
			return new String[] { null };
		}
		String[] parts = value.split(",");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			// Requiring at least two characters stops a lone "'" from being read as both the
			// opening and the closing quote.
			if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
				part = part.substring(1, part.length() - 1).replace("''", "'");
			}
			parts[i] = part;
		}
		return parts;
	}
	
	/**
	 * Selects the eleven columns qualified by table name and hands the text to runQuerySql, which
	 * reads them back by their unqualified names.
	 */
	public ArrayList getAllTmpShowInfostrDataprop() throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		return runQuerySql("SELECT TMP_SHOW_INFOSTRDATAPROP.calfunid,TMP_SHOW_INFOSTRDATAPROP.calfunval,TMP_SHOW_INFOSTRDATAPROP.comm,TMP_SHOW_INFOSTRDATAPROP.infostrdataid,TMP_SHOW_INFOSTRDATAPROP.propnm,TMP_SHOW_INFOSTRDATAPROP.propval,TMP_SHOW_INFOSTRDATAPROP.strcd,TMP_SHOW_INFOSTRDATAPROP.strdtlcomm,TMP_SHOW_INFOSTRDATAPROP.strdtlid,TMP_SHOW_INFOSTRDATAPROP.strdtlnm,TMP_SHOW_INFOSTRDATAPROP.tshowmodeid FROM TMP_SHOW_INFOSTRDATAPROP");
	}
	
	/**
	 * Selects by the given id and the instance form's tshowmodeid. The per-row local form shadows
	 * the field, which is why the filter goes through this.form.
	 */
	public ArrayList getTmpShowInfostrDatapropById(String id) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		
		try {
			
			log.info("TmpShowInfostrDatapropDAO.getTmpShowInfostrDatapropById().PrepareSQL = SELECT calfunid,calfunval,comm,infostrdataid,propnm,propval,strcd,strdtlcomm,strdtlid,strdtlnm,tshowmodeid FROM TMP_SHOW_INFOSTRDATAPROP WHERE infostrdataid = ?  AND tshowmodeid = ? ");
			stmt = conn.prepareStatement("SELECT calfunid,calfunval,comm,infostrdataid,propnm,propval,strcd,strdtlcomm,strdtlid,strdtlnm,tshowmodeid FROM TMP_SHOW_INFOSTRDATAPROP WHERE infostrdataid = ?  AND tshowmodeid = ? ");
			stmt.setString(1, id);
			stmt.setString(2, this.form.getTshowmodeid());
			result = stmt.executeQuery();
			
			// Each row yields a new form with all eleven columns copied, so an id that matches
			// nothing returns an empty list, not null.
			while (result.next()) {
				
				TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
				form.setCalfunid(result.getString("calfunid"));
				form.setCalfunval(result.getString("calfunval"));
				form.setComm(result.getString("comm"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setStrcd(result.getString("strcd"));
				form.setStrdtlcomm(result.getString("strdtlcomm"));
				form.setStrdtlid(result.getString("strdtlid"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setTshowmodeid(result.getString("tshowmodeid"));
				//SET FIELD ENDS
				al.add(form);
			}
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.getTmpShowInfostrDatapropByID(String id)时发生异常:\n")
		.append("[异常分析] 当前SQL语句为:[SELECT calfunid,calfunval,comm,infostrdataid,propnm,propval,strcd,strdtlcomm,strdtlid,strdtlnm,tshowmodeid FROM TMP_SHOW_INFOSTRDATAPROP WHERE infostrdataid = ?  AND tshowmodeid = ? ]\n")
		.append("[异常分析] 当前SQL参数为:[").append(id).append("]\n")
		.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * The condition follows the table name with no separator, so it must start with a space: "
	 * WHERE strcd = 'A'" produces "... FROM TMP_SHOW_INFOSTRDATAPROP WHERE strcd = 'A'" before
	 * runQuerySql processes it further.
	 */
	public ArrayList getTmpShowInfostrDatapropByCond(String condition) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		return runQuerySql("SELECT TMP_SHOW_INFOSTRDATAPROP.calfunid,TMP_SHOW_INFOSTRDATAPROP.calfunval,TMP_SHOW_INFOSTRDATAPROP.comm,TMP_SHOW_INFOSTRDATAPROP.infostrdataid,TMP_SHOW_INFOSTRDATAPROP.propnm,TMP_SHOW_INFOSTRDATAPROP.propval,TMP_SHOW_INFOSTRDATAPROP.strcd,TMP_SHOW_INFOSTRDATAPROP.strdtlcomm,TMP_SHOW_INFOSTRDATAPROP.strdtlid,TMP_SHOW_INFOSTRDATAPROP.strdtlnm,TMP_SHOW_INFOSTRDATAPROP.tshowmodeid FROM TMP_SHOW_INFOSTRDATAPROP" + condition);
	}
	
	/**
	 * Rewrites the SQL with the inherited getQuerySQL and the instance form before preparing it.
	 * The rewritten text is what executes, gets logged and appears in any error message.
	 */
	public ArrayList runQuerySql(String sql) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql, form);
		
		try {
			
			log.info("TmpShowInfostrDatapropDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			
			// The mapping needs every one of the eleven column labels in the rewritten query's
			// result. A missing one raises SQLException, which is rethrown with the rewritten SQL.
			while (result.next()) {
				
				TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
				form.setCalfunid(result.getString("calfunid"));
				form.setCalfunval(result.getString("calfunval"));
				form.setComm(result.getString("comm"));
				form.setInfostrdataid(result.getString("infostrdataid"));
				form.setPropnm(result.getString("propnm"));
				form.setPropval(result.getString("propval"));
				form.setStrcd(result.getString("strcd"));
				form.setStrdtlcomm(result.getString("strdtlcomm"));
				form.setStrdtlid(result.getString("strdtlid"));
				form.setStrdtlnm(result.getString("strdtlnm"));
				form.setTshowmodeid(result.getString("tshowmodeid"));
				//SET FIELD ENDS
				al.add(form);
			}
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.runQuerySql(String sql)时发生异常:\n")
			.append("[异常分析] 当前SQL语句为:[")
			.append(querySQL).append("]\n")
			.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Runs caller-supplied SQL as an update with no bound parameters and ignores the affected-row
	 * count.
	 */
	public void runUpdateSql(String sql) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		
		try {
			
			log.info("TmpShowInfostrDatapropDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.runUpdateSql(String sql)时发生异常:\n")
			.append("[异常分析] 当前SQL语句为:[")
			.append(sql).append("]\n")
			.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeStatement();
			closeConnection();
		}
	}
	
	/**
	 * COUNT(1) without grouping returns one row, so the result is that count as text, such as "3".
	 * The empty initial string is returned only if no row comes back. The value is read through
	 * the column's metadata name.
	 */
	public String getCountByCond(String condition) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		String count = "";
		try {
			
			log.info("TmpShowInfostrDatapropDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM TMP_SHOW_INFOSTRDATAPROP" + condition);
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM TMP_SHOW_INFOSTRDATAPROP" + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			while (result.next()) {
				
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.getCountByCond(String condition)时发生异常:\n")
		.append("[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM TMP_SHOW_INFOSTRDATAPROP").append(condition).append("]\n")
		.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeStatement();
			closeConnection();
		}
		return count;
	}
	
	/**
	 * Starts from "0" and runs the inherited getCountSQL text only when that text is non-empty.
	 * Otherwise it still closes the connection opened above, because getConnection has already
	 * run.
	 */
	public String getCount() throws TmpShowInfostrDatapropDAOException, ConnectionDAOException{
		
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		
		// The null test comes first, so equals is never called on a null reference.
		if(countSQL != null && !countSQL.equals("")){
			
			try{
				
				log.info("TmpShowInfostrDatapropDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				
				while (result.next()) {
					
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				
				throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.getCount()时发生异常:\n")
			.append("[异常分析] 当前SQL语句为:[").append(countSQL).append("]\n")
			.append("[异常分析] 异常信息为:").append(se.toString()).toString());
				
			} finally {
				
				closeStatement();
				closeConnection();
			}
		} else {
			closeConnection();
		}
		return count;
	}	
	
	/**
	 * Collects every column of every row into one flat list, row by row: 3 rows of 2 columns give
	 * 6 strings, with no marker where one row ends.
	 */
	public ArrayList simplexResult(String sql) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		
		try {
			
			log.info("TmpShowInfostrDatapropDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			
			while (result.next()) {
				
				// getColumnCount is asked again for each column of each row; the count does not
				// change within one result.
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.simplexResult(String sql)时发生异常:\n")
				.append("[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
				.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Returns one String array per row, each sized from the column count read once before the
	 * loop, so row boundaries survive.
	 */
	public ArrayList multiResult(String sql) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		
		getConnection();
		ArrayList al = new ArrayList();
		
		try {
			
			log.info("TmpShowInfostrDatapropDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			
			while (result.next()) {
				
				String[] bean = new String[columnCount];
				
				for (int i = 0; i < columnCount; i++) {
					
					bean[i] = result.getString(i + 1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			
			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.multiResult(String sql)时发生异常:\n")
				.append("[异常分析] 当前SQL语句为:[").append(sql).append("]\n")
				.append("[异常分析] 异常信息为:").append(se.toString()).toString());
		} finally {
			
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
	/**
	 * Invokes a stored procedure, binding the inParams strings to the leading positions and
	 * registering outParamsLength VARCHAR out parameters after them. It returns the out values in
	 * order, with null turned into an empty string.
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws TmpShowInfostrDatapropDAOException, ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);

		// Emits one "?" per parameter, opening the parenthesis before the first and closing it
		// after the last: 1 in and 2 outs give "call proc(?,?,?)". With zero parameters the text
		// stays "call proc".
		for (int i = 0; i < inParams.length + outParamsLength; i++) {
			if (i == 0) {
				prepareName.append("(");
			}
			prepareName.append("?");
			if (i == inParams.length + outParamsLength - 1) {
				prepareName.append(")");
			} else {
				prepareName.append(",");
			}
		}

		try {

			// Because getConnection is inside the try, the finally block still runs if it throws
			// ConnectionDAOException.
			getConnection();
			log.info("TmpShowInfostrDatapropDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());

			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}

			// Out parameters take the positions right after the ins, so with 1 in they sit at 2
			// and 3, the same indices read back below.
			for (int i = 0; i < outParamsLength; i++) {
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}

			cStmt.execute();

			for (int i = 0; i < outParamsLength; i++) {
				// Calls getString twice per out parameter, once for the null test and once for the
				// value.
				outParams[i] = (cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1));
			}
		} catch (SQLException se) {

			throw new TmpShowInfostrDatapropDAOException(new StringBuilder().append("[异常分析] 当调用TmpShowInfostrDatapropDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n")
		.append("[异常分析] 当前SQL语句为:[").append(prepareName.toString()).append("]\n")
		.append("[异常分析] 异常信息为:").append(se.toString()).toString());

		} finally {

			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
}
