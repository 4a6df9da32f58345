/*
 * Reads and writes TMP_MYQRY rows and the v_tmp_myqry view over JDBC. A TmpMyQryForm is the bind
 * source for writes and the result object for each row read. The table methods key on tshowmodeid.
 * saveAs, getTshowModeId, removeTemplate and updateTmp2Myqry hand their work to pk_sync stored
 * procedures, while multiResult and getPKIds run caller-built SELECTs into maps or nested lists.
 * Each call opens a connection through the inherited getConnection and keeps its handles in the
 * inherited conn, stmt, result, rsmd and cStmt fields until the finally block closes them. Table
 * methods rethrow SQLException as TmpMyQryDAOException with the SQL text; the pk_sync wrappers,
 * multiResult and getPKIds wrap any Exception.
 */
package org.solvelor.application.epb.tmpmyqry.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.tmpmyqry.bean.TmpMyQryForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpMyQryDAO extends AbstractDAO {
	/**
	 * Bind source for create, store and remove, and the form handed to getQuerySQL by runQuerySql
	 * and multiResult.
	 */
	private TmpMyQryForm form = null;

	public TmpMyQryDAO(TmpMyQryForm form) throws ConnectionDAOException {
		this.form = form;

		getInstance();
		getLogInstance();
	}

	/**
	 * Inserts one TMP_MYQRY row, binding fifteen form fields in the column order written in the
	 * SQL; synchronized on this instance, so concurrent create calls on one DAO run one after
	 * another.
	 */
	public synchronized void create() throws TmpMyQryDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("TmpMyQryDAO.create().PrepareSQL = INSERT INTO TMP_MYQRY (comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn
					.prepareStatement("INSERT INTO TMP_MYQRY (comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1, form.getComm());
			stmt.setString(2, form.getCreatetime());
			stmt.setString(3, form.getCrterid());
			stmt.setString(4, form.getDefaultmode());
			stmt.setString(5, form.getFrommyqryid());
			stmt.setString(6, form.getGid());
			stmt.setString(7, form.getHoldid());
			stmt.setString(8, form.getModenm());
			stmt.setString(9, form.getMyqryid());
			stmt.setString(10, form.getOrderstr());
			stmt.setString(11, form.getPublicmark());
			stmt.setString(12, form.getSessionid());
			stmt.setString(13, form.getTemplatemark());
			stmt.setString(14, form.getTshowmodeid());
			stmt.setString(15, form.getWherestr());

			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.insert()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[INSERT INTO TMP_MYQRY (comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Rewrites every column of the row whose tshowmodeid equals the form's, binding sixteen
	 * values: the fifteen columns in SQL order, then the key again for the WHERE clause.
	 */
	public void store() throws TmpMyQryDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("TmpMyQryDAO.store().PrepareSQL = UPDATE TMP_MYQRY SET comm = ? ,createtime = ? ,crterid = ? ,defaultmode = ? ,frommyqryid = ? ,gid = ? ,holdid = ? ,modenm = ? ,myqryid = ? ,orderstr = ? ,publicmark = ? ,sessionid = ? ,templatemark = ? ,tshowmodeid = ? ,wherestr = ? WHERE tshowmodeid = ? ");
			stmt = conn
					.prepareStatement("UPDATE TMP_MYQRY SET comm = ? ,createtime = ? ,crterid = ? ,defaultmode = ? ,frommyqryid = ? ,gid = ? ,holdid = ? ,modenm = ? ,myqryid = ? ,orderstr = ? ,publicmark = ? ,sessionid = ? ,templatemark = ? ,tshowmodeid = ? ,wherestr = ? WHERE tshowmodeid = ? ");
			stmt.setString(1, form.getComm());
			stmt.setString(2, form.getCreatetime());
			stmt.setString(3, form.getCrterid());
			stmt.setString(4, form.getDefaultmode());
			stmt.setString(5, form.getFrommyqryid());
			stmt.setString(6, form.getGid());
			stmt.setString(7, form.getHoldid());
			stmt.setString(8, form.getModenm());
			stmt.setString(9, form.getMyqryid());
			stmt.setString(10, form.getOrderstr());
			stmt.setString(11, form.getPublicmark());
			stmt.setString(12, form.getSessionid());
			stmt.setString(13, form.getTemplatemark());
			stmt.setString(14, form.getTshowmodeid());
			stmt.setString(15, form.getWherestr());
			// Position 14 sets tshowmodeid to the same value it is matched on here, so the key
			// never changes; a null tshowmodeid matches no row because = NULL is never true.
			stmt.setString(16, form.getTshowmodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.store()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[UPDATE TMP_MYQRY SET comm = ? ,createtime = ? ,crterid = ? ,defaultmode = ? ,frommyqryid = ? ,gid = ? ,holdid = ? ,modenm = ? ,myqryid = ? ,orderstr = ? ,publicmark = ? ,sessionid = ? ,templatemark = ? ,tshowmodeid = ? ,wherestr = ? WHERE tshowmodeid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Deletes each row whose tshowmodeid is in the form's comma-separated list; entries may be
	 * wrapped in single quotes, which are stripped before binding.
	 */
	public void remove() throws TmpMyQryDAOException, ConnectionDAOException {
		getConnection();
		try {
			String tshowmodeid = form.getTshowmodeid();
			// A null id becomes one NULL parameter, and tshowmodeid IN (NULL) deletes nothing; an
			// empty string splits to a single empty entry.
			String[] ids = tshowmodeid == null ? new String[] { null }
					: tshowmodeid.split(",");
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			condition.append(" tshowmodeid IN (");
			// One placeholder per entry, with a comma before every one except the first: three
			// entries give " WHERE tshowmodeid IN (?,?,?)".
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			log
					.info("TmpMyQryDAO.remove().PrepareSQL = DELETE FROM TMP_MYQRY"
							+ condition.toString());
			stmt = conn.prepareStatement("DELETE FROM TMP_MYQRY"
					+ condition.toString());
			for (int i = 0; i < ids.length; i++) {
				// Each entry is trimmed before unquoting: input "'T1', T2" splits to "'T1'" and "
				// T2" and binds T1 and T2.
				stmt.setString(i + 1, ids[i] == null ? null : unquote(ids[i].trim()));
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.remove()时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[DELETE FROM TMP_MYQRY]\n"
							+ "[异常分析] 当前SQL参数为:[\n" + form.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Removes one pair of surrounding single quotes, so "'A'" gives "A" and "''" gives ""; a lone
	 * "'" or a value quoted on one side only is returned unchanged, and inner quotes are kept.
	 */
	private static String unquote(String value) {
		if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}

	/**
	 * Selects the twenty-three view columns that runQuerySql maps, with no filter, and still
	 * passes through getQuerySQL.
	 */
	public ArrayList getAllTmpMyQry() throws TmpMyQryDAOException,
			ConnectionDAOException {
		return runQuerySql("SELECT v_tmp_myqry.comm,v_tmp_myqry.createtime,v_tmp_myqry.crterid,v_tmp_myqry.defaultmode,v_tmp_myqry.frommyqryid,v_tmp_myqry.gid,v_tmp_myqry.holdid,v_tmp_myqry.modenm,v_tmp_myqry.myqryid,v_tmp_myqry.orderstr,v_tmp_myqry.publicmark,v_tmp_myqry.sessionid,v_tmp_myqry.templatemark,v_tmp_myqry.tshowmodeid,v_tmp_myqry.wherestr,v_tmp_myqry.holdValue,v_tmp_myqry.username,v_tmp_myqry.holdName,v_tmp_myqry.gnm,v_tmp_myqry.gcd,v_tmp_myqry.def_orderstr,v_tmp_myqry.def_wherestr,v_tmp_myqry.entitynm FROM v_tmp_myqry");
	}

	/**
	 * Binds id to the one placeholder and returns every matching view row as a form, or an empty
	 * list when none match.
	 */
	public ArrayList getTmpMyQryById(String id) throws TmpMyQryDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("TmpMyQryDAO.getTmpMyQryById().PrepareSQL = SELECT comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr,holdValue,username,holdName,gnm,gcd,def_orderstr,def_wherestr,entitynm FROM v_tmp_myqry WHERE tshowmodeid = ? ");
			stmt = conn
					.prepareStatement("SELECT comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr,holdValue,username,holdName,gnm,gcd,def_orderstr,def_wherestr,entitynm FROM v_tmp_myqry WHERE tshowmodeid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				TmpMyQryForm form = new TmpMyQryForm();
				form.setComm(result.getString("comm"));
				form.setCreatetime(result.getString("createtime"));
				form.setCrterid(result.getString("crterid"));
				form.setDefaultmode(result.getString("defaultmode"));
				form.setFrommyqryid(result.getString("frommyqryid"));
				form.setGid(result.getString("gid"));
				form.setHoldid(result.getString("holdid"));
				form.setModenm(result.getString("modenm"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOrderstr(result.getString("orderstr"));
				form.setPublicmark(result.getString("publicmark"));
				form.setSessionid(result.getString("sessionid"));
				form.setTemplatemark(result.getString("templatemark"));
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setWherestr(result.getString("wherestr"));
				form.setHoldValue(result.getString("holdValue"));
				// These view columns map to form properties with other names: username feeds
				// realName, gnm and gcd feed gridName and gridCode, and def_orderstr and
				// def_wherestr feed the default order and where strings.
				form.setRealName(result.getString("username"));
				form.setHoldName(result.getString("holdName"));
				form.setGridName(result.getString("gnm"));
				form.setGridCode(result.getString("gcd"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				form.setEntityName(result.getString("entitynm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.getTmpMyQryByID(String id)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT comm,createtime,crterid,defaultmode,frommyqryid,gid,holdid,modenm,myqryid,orderstr,publicmark,sessionid,templatemark,tshowmodeid,wherestr,holdValue,username,holdName,gnm,gcd,def_orderstr,def_wherestr,entitynm FROM v_tmp_myqry WHERE tshowmodeid = ? ]\n"
							+ "[异常分析] 当前SQL参数为:[" + id + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * condition is joined to the SELECT with no separator, so it must bring its own leading space,
	 * as in " WHERE ...".
	 */
	public ArrayList getTmpMyQryByCond(String condition)
			throws TmpMyQryDAOException, ConnectionDAOException {
		return runQuerySql("SELECT v_tmp_myqry.comm,v_tmp_myqry.createtime,v_tmp_myqry.crterid,v_tmp_myqry.defaultmode,v_tmp_myqry.frommyqryid,v_tmp_myqry.gid,v_tmp_myqry.holdid,v_tmp_myqry.modenm,v_tmp_myqry.myqryid,v_tmp_myqry.orderstr,v_tmp_myqry.publicmark,v_tmp_myqry.sessionid,v_tmp_myqry.templatemark,v_tmp_myqry.tshowmodeid,v_tmp_myqry.wherestr,v_tmp_myqry.holdValue,v_tmp_myqry.username,v_tmp_myqry.holdName,v_tmp_myqry.gnm,v_tmp_myqry.gcd,v_tmp_myqry.def_orderstr,v_tmp_myqry.def_wherestr,v_tmp_myqry.entitynm FROM v_tmp_myqry"
				+ condition);
	}

	/**
	 * Executes the SQL returned by getQuerySQL with no parameters and maps each row by column
	 * name, as getTmpMyQryById does; if any of the twenty-three names is missing, getString throws
	 * SQLException.
	 */
	public ArrayList runQuerySql(String sql) throws TmpMyQryDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		// Here form is the field; the local form declared in the loop shadows it only inside the
		// loop.
		String querySQL = this.getQuerySQL(sql, form);
		try {
			log.info("TmpMyQryDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				TmpMyQryForm form = new TmpMyQryForm();
				form.setComm(result.getString("comm"));
				form.setCreatetime(result.getString("createtime"));
				form.setCrterid(result.getString("crterid"));
				form.setDefaultmode(result.getString("defaultmode"));
				form.setFrommyqryid(result.getString("frommyqryid"));
				form.setGid(result.getString("gid"));
				form.setHoldid(result.getString("holdid"));
				form.setModenm(result.getString("modenm"));
				form.setMyqryid(result.getString("myqryid"));
				form.setOrderstr(result.getString("orderstr"));
				form.setPublicmark(result.getString("publicmark"));
				form.setSessionid(result.getString("sessionid"));
				form.setTemplatemark(result.getString("templatemark"));
				form.setTshowmodeid(result.getString("tshowmodeid"));
				form.setWherestr(result.getString("wherestr"));
				form.setHoldValue(result.getString("holdValue"));
				form.setRealName(result.getString("username"));
				form.setHoldName(result.getString("holdName"));
				form.setGridName(result.getString("gnm"));
				form.setGridCode(result.getString("gcd"));
				form.setDefaultOrderStr(result.getString("def_orderstr"));
				form.setDefaultWhereStr(result.getString("def_wherestr"));
				form.setEntityName(result.getString("entitynm"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.runQuerySql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Executes the caller's statement as given, with no parameters, and discards the affected
	 * count.
	 */
	public void runUpdateSql(String sql) throws TmpMyQryDAOException,
			ConnectionDAOException {
		getConnection();
		try {
			log.info("TmpMyQryDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.runUpdateSql(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Returns column 1 of the last row of the count query as a string, or "" when no row comes
	 * back; the value is fetched by the name the metadata reports for that column.
	 */
	public String getCountByCond(String condition)
			throws TmpMyQryDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("TmpMyQryDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_tmp_myqry"
					+ condition);
			stmt = conn
					.prepareStatement("SELECT COUNT(1) FROM v_tmp_myqry"
							+ condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.getCountByCond(String condition)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_tmp_myqry"
							+ condition + "]\n" + "[异常分析] 异常信息为:"
							+ se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * Queries with the statement from the inherited getCountSQL and returns its first column, or
	 * "0" when that statement is null or empty.
	 */
	public String getCount() throws TmpMyQryDAOException,
			ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = this.getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("TmpMyQryDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new TmpMyQryDAOException(
						"[异常分析] 当调用TmpMyQryDAO.getCount()时发生异常:\n"
								+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n"
								+ "[异常分析] 异常信息为:" + se.toString());
			} finally {
				closeStatement();
				closeConnection();
			}
		} else {
			// No statement was prepared on this path, so only the connection opened above needs
			// closing.
			closeConnection();
		}
		return count;
	}

	/**
	 * Returns all values of all rows as one flat list, row by row, with each row's columns from
	 * left to right.
	 */
	public ArrayList simplexResult(String sql) throws TmpMyQryDAOException,
			ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("TmpMyQryDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i + 1));
				}
			}
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.simplexResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
							+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Builds "call name(?,...)" with inParams.length + outParamsLength placeholders, binds inputs
	 * from position 1, registers the rest as VARCHAR outputs and returns them. Example: one input
	 * and two outputs give "call p(?,?,?)", with outputs read from positions 2 and 3.
	 */
	public String[] callProcedure(String procedureName, String[] inParams,
			int outParamsLength) throws TmpMyQryDAOException,
			ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
		// Parentheses are added only when the total is positive; with no parameters the text is
		// just "call name".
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
			// getConnection runs inside the try, so the finally block still closes the callable
			// statement and connection if opening or preparing fails.
			getConnection();
			log.info("TmpMyQryDAO.callProcedure().PrepareCall = "+ prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i + 1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++) {
				cStmt.registerOutParameter(inParams.length + i + 1, Types.VARCHAR);
			}
			cStmt.execute();
			for (int i = 0; i < outParamsLength; i++) {
				// A null output is stored as "", so a completed call returns no null entries.
				outParams[i] = cStmt.getString(inParams.length + i + 1) == null ? "" : cStmt.getString(inParams.length + i + 1);
			}
		} catch (SQLException se) {
			throw new TmpMyQryDAOException(
					"[异常分析] 当调用TmpMyQryDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + prepareName.toString()
							+ "]\n" + "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}
	
	/**
	 * Calls pk_sync.pro_copytemplate with modenm, sessionid, crterid and oldTshowmodeid, and
	 * returns the VARCHAR output at position 5 as given; it is null when the procedure leaves it
	 * NULL.
	 */
	public String saveAs(String modenm,String sessionid,String crterid,String oldTshowmodeid) 
			throws TmpMyQryDAOException,ConnectionDAOException {		
		String tmpQueryId="";
		try {
			getConnection();
			log.info("TmpMyQryDAO.saveAs().PrepareCall = " + "call pk_sync.pro_copytemplate(?,?,?,?,?)");
			cStmt = conn.prepareCall("call pk_sync.pro_copytemplate(?,?,?,?,?)");
			cStmt.setString(1,modenm);
			cStmt.setString(2,sessionid);
			cStmt.setString(3,crterid);
			cStmt.setString(4,oldTshowmodeid);
			cStmt.registerOutParameter(5,Types.VARCHAR);
			cStmt.execute();
			tmpQueryId=cStmt.getString(5);		
		} catch (Exception e) {
			// The catch takes every Exception, so a failure from getConnection inside the try is
			// wrapped here too; the message holds only the exception text, not the call text.
			throw new TmpMyQryDAOException("Errors when invoke saveAs() method :\n"+e.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return tmpQueryId;
	}
	
	/**
	 * Calls pk_sync.pro_getmyqry2tmp_full with queryId, sessionId and operId, and returns the
	 * VARCHAR output at position 4 unchanged, which may be null.
	 */
	public String getTshowModeId(String queryId,String sessionId,String operId) 
		throws TmpMyQryDAOException,ConnectionDAOException {		
	String tmpQueryId="";
	try {
		getConnection();
		log.info("TmpMyQryDAO.getTshowModeId().PrepareCall = " + "call pk_sync.pro_getmyqry2tmp_full(?,?,?,?)");
		cStmt = conn.prepareCall("call pk_sync.pro_getmyqry2tmp_full(?,?,?,?)");
		cStmt.setString(1,queryId);
		cStmt.setString(2,sessionId);
		cStmt.setString(3,operId);
		cStmt.registerOutParameter(4,Types.VARCHAR);
		cStmt.execute();
		tmpQueryId=cStmt.getString(4);		
	} catch (Exception e) {
		throw new TmpMyQryDAOException("Errors when invoke getTshowModeId() method :\n"+e.toString());
	} finally {
		closeCallableStatement();
		closeConnection();
	}
	return tmpQueryId;
}
	
	/**
	 * Calls pk_sync.pro_removetemplate with userId and then myqryId; no output is registered and
	 * nothing is returned.
	 */
	public void removeTemplate(String userId,String myqryId) 
		throws TmpMyQryDAOException,ConnectionDAOException{
		try {
			getConnection();
			log.info("TmpMyQryDAO.removeTemplate().PrepareCall = " + "call pk_sync.pro_removetemplate(?,?)");
			cStmt = conn.prepareCall("call pk_sync.pro_removetemplate(?,?)");
			cStmt.setString(1,userId);
			cStmt.setString(2,myqryId);						
			cStmt.execute();		
		} catch (Exception e) {
			throw new TmpMyQryDAOException("Errors when invoke removeTemplate() method :\n"+e.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
	}
	
	/**
	 * Calls pk_sync.pro_settmp2myqry with tshowmodeId and then operId; no output parameter is
	 * registered, so nothing from the call is read.
	 */
	public void updateTmp2Myqry(String tshowmodeId,String operId) 
		throws TmpMyQryDAOException,ConnectionDAOException{
		try {
			getConnection();
			log.info("TmpMyQryDAO.updateTmp2Myqry().PrepareCall = " + "call pk_sync.pro_settmp2myqry(?,?)");
			cStmt = conn.prepareCall("call pk_sync.pro_settmp2myqry(?,?)");
			cStmt.setString(1,tshowmodeId);
			cStmt.setString(2,operId);								
			cStmt.execute();		
		} catch (Exception e) {
			throw new TmpMyQryDAOException("Errors when invoke updateTmp2Myqry() method :\n"+e.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
	}
	
	/**
	 * Runs sql after the inherited getQuerySQL rewrite and returns one HashMap per row, keyed by
	 * displayList names that are matched to result columns by position.
	 */
	public ArrayList multiResult(String sql,ArrayList displayList) 
		throws TmpMyQryDAOException,ConnectionDAOException {		
		ArrayList al = new ArrayList();
		// getQuerySQL runs before the try, so anything it throws passes through without being
		// wrapped.
		String querySQL = this.getQuerySQL(sql,form);
		try {
			getConnection();
			log.info("TmpMyQryDAO.multiResult().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			HashMap map;
			while (result.next()) {
				map=new HashMap();
				// Index i picks both the column and the displayList name, so displayList needs an
				// entry for every column position, the skipped one included. Columns NAME, CODE,
				// ROWNUM_ with displayList [n, c, r] give {n=NAME value, c=CODE value}.
				for(int i=0;i<rsmd.getColumnCount();i++){
					String dbCN=rsmd.getColumnName(i+1);
					// A column named Rownum_ in any letter case is left out of the map, though its
					// displayList slot is still used up.
					if(!dbCN.equalsIgnoreCase("Rownum_")){
						// A displayList shorter than the column count throws
						// IndexOutOfBoundsException, which the catch below wraps; a repeated name
						// keeps the later column's value.
						String columnName=(String)displayList.get(i);
						map.put(columnName,result.getString(i+1));
					}
				}
				al.add(map);
			}
		} catch (Exception e) {
			throw new TmpMyQryDAOException(
					"[异常分析] TmpMyQryDAO.multiResult(String sql)时发生异常:\n"
							+ "[异常分析] 当前SQL语句为:[" + querySQL + "]\n"
							+ "[异常分析] 异常信息为:" + e.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}
	
/**
 * Returns a caller-built query's rows as a list of lists, one inner list of column strings per
 * row, in row and column order; the SQL runs as given, without getQuerySQL.
 */
public ArrayList getPKIds(String sql) 
	throws TmpMyQryDAOException,ConnectionDAOException {		
	ArrayList al = new ArrayList();
	try {
		getConnection();
		log.info("TmpMyQryDAO.getPKIds().PrepareSQL = " + sql);
		stmt = conn.prepareStatement(sql);
		result = stmt.executeQuery();
		rsmd = stmt.getMetaData();
		ArrayList innerAl;
		while (result.next()) {
			innerAl=new ArrayList();
			for(int i=0;i<rsmd.getColumnCount();i++){
				innerAl.add(result.getString(i+1));
			}
			al.add(innerAl);
		}
	} catch (Exception e) {
		throw new TmpMyQryDAOException(
				"[异常分析] TmpMyQryDAO.getPKIds(String sql)时发生异常:\n"
						+ "[异常分析] 当前SQL语句为:[" + sql + "]\n"
						+ "[异常分析] 异常信息为:" + e.toString());
	} finally {
		closeStatement();
		closeConnection();
	}
	return al;
	}
}
