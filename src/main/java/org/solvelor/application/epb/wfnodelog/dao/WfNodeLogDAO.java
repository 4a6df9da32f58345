/*
 * Reads and writes rows of wf_node_instlog, with the SQL written inline and every bind value taken
 * from the form given to the constructor. Writes go to the table. Reads select fifteen columns
 * from the v_wf_node_instlog view: the table's ten columns plus acnodeoperName, wfnodename,
 * appdatastateId, multiopernexusId and nodeopercatgoryid. acnodeid is the value that store matches
 * on and that remove deletes by, and remove accepts a comma-separated list of them. The generic
 * query, count, raw-SQL and procedure methods follow the same pattern: open, use, then close in
 * finally, over connection, statement and result fields inherited from AbstractDAO.
 */
package org.solvelor.application.epb.wfnodelog.dao;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.solvelor.application.epb.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class WfNodeLogDAO extends AbstractDAO {
	/**
	 * Source of the bind values for create, store and remove, and the form argument passed to
	 * getQuerySQL in runQuerySql; getWfNodeLogById does not read it.
	 */
	private WfNodeLogForm form = null;

	/**
	 * Keeps the form, then runs the inherited getInstance and getLogInstance;
	 * ConnectionDAOException from this setup passes straight to the caller.
	 */
	public WfNodeLogDAO(WfNodeLogForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	/**
	 * Binds the ten form fields at positions 1 to 10, in the same alphabetical order as the column
	 * list. The INSERT text appears in the log line, the prepare and the error message, so a
	 * column change must alter all three along with the setString positions.
	 */
	public synchronized void create() throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfNodeLogDAO.create().PrepareSQL = INSERT INTO wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1, form.getAcnodeid());
			stmt.setString(2, form.getChgdatapri());
			stmt.setString(3, form.getConsume());
			stmt.setString(4, form.getTaskaccepttime());
			stmt.setString(5, form.getTaskadvicetime());
			stmt.setString(6, form.getTaskcommittime());
			stmt.setString(7, form.getUpnodeacid());
			stmt.setString(8, form.getUpnodeid());
			stmt.setString(9, form.getWfinstid());
			stmt.setString(10, form.getWfnodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.insert()时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:[INSERT INTO wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)]\n" 
				+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" 
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Overwrites all ten columns of each row whose acnodeid equals the form's acnodeid, so every
	 * field in the form is written, null ones included.
	 */
	public void store() throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfNodeLogDAO.store().PrepareSQL = UPDATE wf_node_instlog SET acnodeid = ? " 
					+ ",chgdatapri = ? " 
					+ ",consume = ? " 
					+ ",taskaccepttime = ? " 
					+ ",taskadvicetime = ? " 
					+ ",taskcommittime = ? " 
					+ ",upnodeacid = ? " 
					+ ",upnodeid = ? " 
					+ ",wfinstid = ? " 
					+ ",wfnodeid = ? " 
					+ "WHERE acnodeid = ? ");
			stmt = conn.prepareStatement("UPDATE wf_node_instlog SET acnodeid = ? " 
					+ ",chgdatapri = ? " 
					+ ",consume = ? " 
					+ ",taskaccepttime = ? " 
					+ ",taskadvicetime = ? " 
					+ ",taskcommittime = ? " 
					+ ",upnodeacid = ? " 
					+ ",upnodeid = ? " 
					+ ",wfinstid = ? " 
					+ ",wfnodeid = ? " 
					+ "WHERE acnodeid = ? ");
			stmt.setString(1, form.getAcnodeid());
			stmt.setString(2, form.getChgdatapri());
			stmt.setString(3, form.getConsume());
			stmt.setString(4, form.getTaskaccepttime());
			stmt.setString(5, form.getTaskadvicetime());
			stmt.setString(6, form.getTaskcommittime());
			stmt.setString(7, form.getUpnodeacid());
			stmt.setString(8, form.getUpnodeid());
			stmt.setString(9, form.getWfinstid());
			stmt.setString(10, form.getWfnodeid());
			// Position 11 binds the same acnodeid used at position 1, so the key is rewritten to
			// its own value. A null acnodeid matches no row, because a comparison with NULL is
			// never true in SQL.
			stmt.setString(11, form.getAcnodeid());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.store()时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:[UPDATE wf_node_instlog SET acnodeid = ? " 
					+ ",chgdatapri = ? " 
					+ ",consume = ? " 
					+ ",taskaccepttime = ? " 
					+ ",taskadvicetime = ? " 
					+ ",taskcommittime = ? " 
					+ ",upnodeacid = ? " 
					+ ",upnodeid = ? " 
					+ ",wfinstid = ? " 
					+ ",wfnodeid = ? " 
					+ "WHERE acnodeid = ? ]\n" 
				+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" 
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		try {
			StringBuffer condition = new StringBuffer();
			condition.append(" WHERE");
			String acnodeid = form.getAcnodeid();
			// Splits on commas with no quote handling, unlike the node operator DAO. A null
			// acnodeid gives one null entry, so the IN list always has at least one placeholder.
			String[] ids = acnodeid == null ? new String[] { null } : acnodeid.split(",");
			condition.append(" acnodeid IN (");
			// One placeholder per id, so "a1, a2" yields " WHERE acnodeid IN (?,?)".
			for (int i = 0; i < ids.length; i++) {
				if (i > 0) {
					condition.append(",");
				}
				condition.append("?");
			}
			condition.append(")");
			log.info("WfNodeLogDAO.remove().PrepareSQL = DELETE FROM wf_node_instlog" + condition.toString());
			stmt = conn.prepareStatement("DELETE FROM wf_node_instlog" + condition.toString());
			// Binds each id after trimming, so "a1, a2" binds a1 and a2. A null entry binds SQL
			// NULL, which IN never matches, so that entry deletes nothing.
			for (int i = 0; i < ids.length; i++) {
				stmt.setString(i + 1, ids[i] == null ? null : ids[i].trim());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.remove()时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:[DELETE FROM wf_node_instlog]\n" 
				+ "[异常分析] 当前SQL参数为:[\n" + form.toString() + "]\n" 
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * Goes through runQuerySql, so getQuerySQL can reshape the fifteen-column select using the
	 * form before it runs.
	 */
	public ArrayList getAllWfNodeLog() throws WfNodeLogDAOException, ConnectionDAOException {
		return runQuerySql("SELECT v_wf_node_instlog.acnodeid,v_wf_node_instlog.chgdatapri,v_wf_node_instlog.consume,v_wf_node_instlog.taskaccepttime,v_wf_node_instlog.taskadvicetime,v_wf_node_instlog.taskcommittime,v_wf_node_instlog.upnodeacid,v_wf_node_instlog.upnodeid,v_wf_node_instlog.wfinstid,v_wf_node_instlog.wfnodeid,v_wf_node_instlog.acnodeoperName,v_wf_node_instlog.wfnodename,v_wf_node_instlog.appdatastateId,v_wf_node_instlog.multiopernexusId,v_wf_node_instlog.nodeopercatgoryid FROM v_wf_node_instlog");
	}

	/**
	 * Prepares its select directly and binds only id, so unlike getAllWfNodeLog it skips
	 * getQuerySQL. Each matching row becomes a new form holding all fifteen fields.
	 */
	public ArrayList getWfNodeLogById(String id) throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfNodeLogDAO.getWfNodeLogById().PrepareSQL = SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_wf_node_instlog WHERE acnodeid = ? ");
			stmt = conn.prepareStatement("SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_wf_node_instlog WHERE acnodeid = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				WfNodeLogForm form = new WfNodeLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setConsume(result.getString("consume"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.getWfNodeLogByID(String id)时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:[SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_wf_node_instlog WHERE acnodeid = ? ]\n" 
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
	 * condition is appended right after the view name with no separator, so it must bring its own
	 * leading space, as in " WHERE wfinstid = 'w1'".
	 */
	public ArrayList getWfNodeLogByCond(String condition) throws WfNodeLogDAOException, ConnectionDAOException {
		return runQuerySql("SELECT v_wf_node_instlog.acnodeid,v_wf_node_instlog.chgdatapri,v_wf_node_instlog.consume,v_wf_node_instlog.taskaccepttime,v_wf_node_instlog.taskadvicetime,v_wf_node_instlog.taskcommittime,v_wf_node_instlog.upnodeacid,v_wf_node_instlog.upnodeid,v_wf_node_instlog.wfinstid,v_wf_node_instlog.wfnodeid,v_wf_node_instlog.acnodeoperName,v_wf_node_instlog.wfnodename,v_wf_node_instlog.appdatastateId,v_wf_node_instlog.multiopernexusId,v_wf_node_instlog.nodeopercatgoryid FROM v_wf_node_instlog" + condition);
	}

	/**
	 * Each row is read by column name, so sql must return all fifteen labels; a missing one raises
	 * SQLException, which becomes WfNodeLogDAOException. The forms built in the loop shadow the
	 * field and leave it unchanged.
	 */
	public ArrayList runQuerySql(String sql) throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		String querySQL = getQuerySQL(sql, this.form);
		try {
			log.info("WfNodeLogDAO.runQuerySql().PrepareSQL = " + querySQL);
			stmt = conn.prepareStatement(querySQL);
			result = stmt.executeQuery();
			while (result.next()) {
				WfNodeLogForm form = new WfNodeLogForm();
				form.setAcnodeid(result.getString("acnodeid"));
				form.setChgdatapri(result.getString("chgdatapri"));
				form.setConsume(result.getString("consume"));
				form.setTaskaccepttime(result.getString("taskaccepttime"));
				form.setTaskadvicetime(result.getString("taskadvicetime"));
				form.setTaskcommittime(result.getString("taskcommittime"));
				form.setUpnodeacid(result.getString("upnodeacid"));
				form.setUpnodeid(result.getString("upnodeid"));
				form.setWfinstid(result.getString("wfinstid"));
				form.setWfnodeid(result.getString("wfnodeid"));
				form.setAcnodeoperName(result.getString("acnodeoperName"));
				form.setWfnodename(result.getString("wfnodename"));
				form.setAppdatastateId(result.getString("appdatastateId"));
				form.setMultiopernexusId(result.getString("multiopernexusId"));
				form.setNodeopercatgoryid(result.getString("nodeopercatgoryid"));
				al.add(form);
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.runQuerySql(String sql)时发生异常:\n" 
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
	 * Runs the caller's SQL as given, with no parameters, and discards the update count.
	 */
	public void runUpdateSql(String sql) throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("WfNodeLogDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.runUpdateSql(String sql)时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:[" + sql + "]\n" 
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	/**
	 * condition is appended after the view name as in getWfNodeLogByCond. The count is read by the
	 * name of the first column, so the last row read wins, and with no rows the result stays "".
	 */
	public String getCountByCond(String condition) throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("WfNodeLogDAO.getCountByCond().PrepareSQL = SELECT COUNT(1) FROM v_wf_node_instlog" + condition );
			stmt = conn.prepareStatement("SELECT COUNT(1) FROM v_wf_node_instlog" + condition );
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.getCountByCond(String condition)时发生异常:\n" 
				+ "[异常分析] 当前SQL语句为:[SELECT COUNT(1) FROM v_wf_node_instlog" + condition + "]\n" 
				+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	/**
	 * When the inherited getCountSQL returns null or empty, no query runs, the else branch closes
	 * the connection opened above, and "0" is returned.
	 */
	public String getCount() throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		String count = "0";
		String countSQL = getCountSQL();
		if (countSQL != null && !countSQL.equals("")) {
			try {
				log.info("WfNodeLogDAO.getCount().PrepareSQL = " + countSQL);
				stmt = conn.prepareStatement(countSQL);
				result = stmt.executeQuery();
				rsmd = stmt.getMetaData();
				while (result.next()) {
					count = result.getString(rsmd.getColumnName(1));
				}
			} catch (SQLException se) {
				throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.getCount()时发生异常:\n" 
					+ "[异常分析] 当前SQL语句为:[" + countSQL + "]\n" 
					+ "[异常分析] 异常信息为:" + se.toString());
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
	 * Flattens all rows into one list in row order, so two rows of three columns give six strings.
	 * getColumnCount is asked again on each pass of the inner loop.
	 */
	public ArrayList simplexResult(String sql) throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfNodeLogDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++) {
					al.add(result.getString(i+1));
				}
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.simplexResult(String sql)时发生异常:\n" 
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n" 
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Keeps rows apart as one String array each, sized by a column count read once, so callers
	 * index columns from 0 while JDBC counts from 1.
	 */
	public ArrayList multiResult(String sql) throws WfNodeLogDAOException, ConnectionDAOException {
		getConnection();
		ArrayList al = new ArrayList();
		try {
			log.info("WfNodeLogDAO.multiResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (result.next()) {
				String[] bean = new String[columnCount];
				for (int i = 0; i < columnCount; i++) {
					bean[i] = result.getString(i+1);
				}
				al.add(bean);
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.multiResult(String sql)时发生异常:\n" 
					+ "[异常分析] 当前SQL语句为:[" + sql + "]\n" 
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return al;
	}

	/**
	 * Writes one placeholder per input and output, so two inputs and one output give "call
	 * name(?,?,?)". With no parameters, no parentheses are added, and a null inParams fails before
	 * any connection opens.
	 */
	public String[] callProcedure(String procedureName, String[] inParams, int outParamsLength) throws WfNodeLogDAOException, ConnectionDAOException {
		String[] outParams = new String[outParamsLength];
		StringBuffer prepareName = new StringBuffer();
		prepareName.append("call ");
		prepareName.append(procedureName);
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
			getConnection();
			log.info("WfNodeLogDAO.callProcedure().PrepareCall = " + prepareName.toString());
			cStmt = conn.prepareCall(prepareName.toString());
			// Inputs bind at 1..n in array order, and outputs follow at n+1..n+m as VARCHAR, so
			// the procedure's parameter list must put all inputs first.
			for (int i = 0; i < inParams.length; i++) {
				cStmt.setString(i+1, inParams[i]);
			}
			for (int i = 0; i < outParamsLength; i++){
				cStmt.registerOutParameter(inParams.length+i+1, Types.VARCHAR);
			}
			cStmt.execute();
			// Each output is read by the same offset used to register it, and a null value is
			// returned as "" so callers get no nulls.
			for (int i = 0; i < outParamsLength; i++) {
				outParams[i] = (cStmt.getString(inParams.length+i+1) == null ? "" : cStmt.getString(inParams.length+i+1));
			}
		} catch (SQLException se) {
			throw new WfNodeLogDAOException("[异常分析] 当调用WfNodeLogDAO.callProcedure(String procedureName,String[] inParams,String[] outParams)时发生异常:\n" 
					+ "[异常分析] 当前SQL语句为:[" + prepareName.toString() + "]\n" 
					+ "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeCallableStatement();
			closeConnection();
		}
		return outParams;
	}

}
