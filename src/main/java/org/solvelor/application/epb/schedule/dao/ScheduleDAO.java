package org.solvelor.application.epb.schedule.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.epb.schedule.bean.ScheduleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 调度
 */
public class ScheduleDAO extends AbstractDAO {
	private ScheduleForm form = null;

	public ScheduleDAO(ScheduleForm form) throws ConnectionDAOException {
		this.form = form;
		getInstance();
		getLogInstance();
	}

	public synchronized void create() throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ScheduleDAO.create().PrepareSQL = " + "INSERT INTO ADM_SCHEDULE (schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt = conn.prepareStatement("INSERT INTO ADM_SCHEDULE (schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt.setString(1, form.getSchedulenm());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getRunBegintime());
			stmt.setString(4, form.getInterval());
			stmt.setString(5, form.getExeccnt());
			stmt.setString(6, form.getWhat());
			stmt.setString(7, form.getCrtuserid());
			stmt.setString(8, form.getCrtusernm());
			stmt.setString(9, form.getLastexectime());
			stmt.setString(10, form.getExecuserid());
			stmt.setString(11, form.getExecusernm());
			stmt.setString(12, form.getEnabled());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.insert()时发生异常:\n" + 
							"[异常分析] 当前SQL语句为:[INSERT INTO ADM_SCHEDULE (schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)]\n" + 
							"[异常分析] 当前SQL参数为:[\n" + 
							"" + form.toString() + "]\n" + 
							"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void store() throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ScheduleDAO.store().PrepareSQL = " + "UPDATE ADM_SCHEDULE SET schedulenm = ? ,comm = ? ,run_begintime = ? ,interval = ? ,execcnt = ? ,what = ? ,crtuserid = ? ,crtusernm = ? ,lastexectime = ? ,execuserid = ? ,execusernm = ? ,enabled = ? WHERE scheduleID = ? ");
			stmt = conn.prepareStatement("UPDATE ADM_SCHEDULE SET schedulenm = ? ,comm = ? ,run_begintime = ? ,interval = ? ,execcnt = ? ,what = ? ,crtuserid = ? ,crtusernm = ? ,lastexectime = ? ,execuserid = ? ,execusernm = ? ,enabled = ? WHERE scheduleID = ? ");
			stmt.setString(1, form.getSchedulenm());
			stmt.setString(2, form.getComm());
			stmt.setString(3, form.getRunBegintime());
			stmt.setString(4, form.getInterval());
			stmt.setString(5, form.getExeccnt());
			stmt.setString(6, form.getWhat());
			stmt.setString(7, form.getCrtuserid());
			stmt.setString(8, form.getCrtusernm());
			stmt.setString(9, form.getLastexectime());
			stmt.setString(10, form.getExecuserid());
			stmt.setString(11, form.getExecusernm());
			stmt.setString(12, form.getEnabled());
			stmt.setString(13, form.getScheduleID());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.store()时发生异常:\n" + 
							"[异常分析] 当前SQL语句为:[UPDATE ADM_SCHEDULE SET schedulenm = ? ,comm = ? ,run_begintime = ? ,interval = ? ,execcnt = ? ,what = ? ,crtuserid = ? ,crtusernm = ? ,lastexectime = ? ,execuserid = ? ,execusernm = ? ,enabled = ? WHERE scheduleID = ? ]\n" + 
							"[异常分析] 当前SQL参数为:[\n" + 
							"" + form.toString() + "]\n" + 
							"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public void remove() throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ScheduleDAO.remove().PrepareSQL = " + "DELETE FROM ADM_SCHEDULE WHERE scheduleID = ? ");
			stmt = conn.prepareStatement("DELETE FROM ADM_SCHEDULE WHERE scheduleID = ? ");
			stmt.setString(1, form.getScheduleID());
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.remove()时发生异常:\n" + 
							"[异常分析] 当前SQL语句为:[DELETE FROM ADM_SCHEDULE WHERE scheduleID = ? ]\n" + 
							"[异常分析] 当前SQL参数为:[\n" + 
							"" + form.toString() + "]\n" + 
							"[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public ArrayList getAllSchedule() throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList list = new ArrayList();
		try {
			log.info("ScheduleDAO.getAllSchedule().PrepareSQL = " + " SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE");
			stmt = conn.prepareStatement(" SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE");
			result = stmt.executeQuery();
			while (result.next()) {
				ScheduleForm form = new ScheduleForm();
				form.setSchedulenm(result.getString("schedulenm"));
				form.setComm(result.getString("comm"));
				form.setRunBegintime(result.getString("run_begintime"));
				form.setInterval(result.getString("interval"));
				form.setExeccnt(result.getString("execcnt"));
				form.setWhat(result.getString("what"));
				form.setCrtuserid(result.getString("crtuserid"));
				form.setCrtusernm(result.getString("crtusernm"));
				form.setLastexectime(result.getString("lastexectime"));
				form.setExecuserid(result.getString("execuserid"));
				form.setExecusernm(result.getString("execusernm"));
				form.setEnabled(result.getString("enabled"));
				form.setScheduleID(result.getString("scheduleID"));
				form.setEnabledName(result.getString("enabledName"));
				list.add(form);
			}
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.getAllSchedule()时发生异常:\n" + 
					               "[异常分析] 当前SQL语句为:[" + " SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE" + "]\n" + 
					               "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return list;
	}

	public ArrayList getScheduleById(String id) throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList list = new ArrayList();
		try {
			log.info("ScheduleDAO.getScheduleById().PrepareSQL = " + " SELECT scheduleID,schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled,enabledName FROM V_ADM_SCHEDULE WHERE scheduleID = ? ");
			stmt = conn.prepareStatement(" SELECT scheduleID,schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled,enabledName FROM V_ADM_SCHEDULE WHERE scheduleID = ? ");
			stmt.setString(1, id);
			result = stmt.executeQuery();
			while (result.next()) {
				ScheduleForm form = new ScheduleForm();
				form.setSchedulenm(result.getString("schedulenm"));
				form.setComm(result.getString("comm"));
				form.setRunBegintime(result.getString("run_begintime"));
				form.setInterval(result.getString("interval"));
				form.setExeccnt(result.getString("execcnt"));
				form.setWhat(result.getString("what"));
				form.setCrtuserid(result.getString("crtuserid"));
				form.setCrtusernm(result.getString("crtusernm"));
				form.setLastexectime(result.getString("lastexectime"));
				form.setExecuserid(result.getString("execuserid"));
				form.setExecusernm(result.getString("execusernm"));
				form.setEnabled(result.getString("enabled"));
				form.setScheduleID(result.getString("scheduleID"));
				form.setEnabledName(result.getString("enabledName"));
				list.add(form);
			}
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.getScheduleByID(String id)时发生异常:\n" + 
							              "[异常分析] 当前SQL语句为:[" + " SELECT scheduleID,schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled,enabledName FROM V_ADM_SCHEDULE WHERE scheduleID = ? " + "]\n" + 
							              "[异常分析] 当前SQL参数为:[" + id + "]\n" + 
							              "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return list;
	}

	public ArrayList getScheduleByCond(String condition) throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList list = new ArrayList();
		try {
			log.info("ScheduleDAO.getScheduleByCond().PrepareSQL = " + " SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE" + condition);
			stmt = conn.prepareStatement(" SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE" + condition);
			result = stmt.executeQuery();
			while (result.next()) {
				ScheduleForm form = new ScheduleForm();
				form.setSchedulenm(result.getString("schedulenm"));
				form.setComm(result.getString("comm"));
				form.setRunBegintime(result.getString("run_begintime"));
				form.setInterval(result.getString("interval"));
				form.setExeccnt(result.getString("execcnt"));
				form.setWhat(result.getString("what"));
				form.setCrtuserid(result.getString("crtuserid"));
				form.setCrtusernm(result.getString("crtusernm"));
				form.setLastexectime(result.getString("lastexectime"));
				form.setExecuserid(result.getString("execuserid"));
				form.setExecusernm(result.getString("execusernm"));
				form.setEnabled(result.getString("enabled"));
				form.setScheduleID(result.getString("scheduleID"));
				form.setEnabledName(result.getString("enabledName"));
				list.add(form);
			}
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.getScheduleByCond(String condition)时发生异常:\n" + 
					                 "[异常分析] 当前SQL语句为:[ SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE" + condition + "]\n" + 
					                 "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return list;
	}

	public ArrayList runQuerySql(String sql) throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList list = new ArrayList();
		try {
			log.info("ScheduleDAO.runQuerySql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			while (result.next()) {
				ScheduleForm form = new ScheduleForm();
				form.setSchedulenm(result.getString("schedulenm"));
				form.setComm(result.getString("comm"));
				form.setRunBegintime(result.getString("run_begintime"));
				form.setInterval(result.getString("interval"));
				form.setExeccnt(result.getString("execcnt"));
				form.setWhat(result.getString("what"));
				form.setCrtuserid(result.getString("crtuserid"));
				form.setCrtusernm(result.getString("crtusernm"));
				form.setLastexectime(result.getString("lastexectime"));
				form.setExecuserid(result.getString("execuserid"));
				form.setExecusernm(result.getString("execusernm"));
				form.setEnabled(result.getString("enabled"));
				form.setScheduleID(result.getString("scheduleID"));
				form.setEnabledName(result.getString("enabledName"));
				list.add(form);
			}
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.runQuerySql(String sql)时发生异常:\n" + 
							              "[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
							              "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeResultSet();
			closeStatement();
			closeConnection();
		}
		return list;
	}

	public void runUpdateSql(String sql) throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		try {
			log.info("ScheduleDAO.runUpdateSql().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			stmt.executeUpdate();
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.runUpdateSql(String sql)时发生异常:\n" + 
							               "[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
							               "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
	}

	public String getCountByCond(String condition) throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		String count = "";
		try {
			log.info("ScheduleDAO.getCountByCond().PrepareSQL = " + " SELECT COUNT(1) FROM V_ADM_SCHEDULE" + condition);
			stmt = conn.prepareStatement(" SELECT COUNT(1) FROM V_ADM_SCHEDULE" + condition);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				count = result.getString(rsmd.getColumnName(1));
			}
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.getCountByCond(String condition)时发生异常:\n" + 
					                     "[异常分析] 当前SQL语句为:[" + " SELECT COUNT(1) FROM V_ADM_SCHEDULE" + condition + "]\n" + 
					                     "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return count;
	}

	public ArrayList simplexResult(String sql) throws ScheduleDAOException, ConnectionDAOException {
		getConnection();
		ArrayList list = new ArrayList();
		try {
			log.info("ScheduleDAO.simplexResult().PrepareSQL = " + sql);
			stmt = conn.prepareStatement(sql);
			result = stmt.executeQuery();
			rsmd = stmt.getMetaData();
			while (result.next()) {
				for (int i = 0; i < rsmd.getColumnCount(); i++)
					list.add(result.getString(i + 1));
			}
		} catch (SQLException se) {
			throw new ScheduleDAOException("[异常分析] 当调用ScheduleDAO.simplexResult(String sql)时发生异常:\n" + 
							             "[异常分析] 当前SQL语句为:[" + sql + "]\n" + 
							             "[异常分析] 异常信息为:" + se.toString());
		} finally {
			closeStatement();
			closeConnection();
		}
		return list;
	}
}
