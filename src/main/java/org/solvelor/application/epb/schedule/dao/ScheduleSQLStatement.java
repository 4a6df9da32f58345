/*
 * Holds the SQL text for the schedule table and its view as constants with positional parameters.
 * Writes go to ADM_SCHEDULE, and reads and counts go to V_ADM_SCHEDULE.
 */
package org.solvelor.application.epb.schedule.dao;

/**
 * 定义针对 Schedule 的 SQL 语句
 */
public interface ScheduleSQLStatement
{
	/**
	 * The twelve placeholders follow the column list in order, from schedulenm to enabled; whoever
	 * binds them must use that same order.
	 */
	static final String INSERT_SCHEDULE  = 	"INSERT INTO ADM_SCHEDULE (schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	
	/**
	 * The same twelve columns come first, and scheduleID is bound as the thirteenth parameter in
	 * the WHERE clause.
	 */
	static final String UPDATE_SCHEDULE  = 	"UPDATE ADM_SCHEDULE SET schedulenm = ? ,comm = ? ,run_begintime = ? ,interval = ? ,execcnt = ? ,what = ? ,crtuserid = ? ,crtusernm = ? ,lastexectime = ? ,execuserid = ? ,execusernm = ? ,enabled = ? " + "WHERE scheduleID = ? ";		
	
	
	static final String DELETE_SCHEDULE  = 	"DELETE FROM ADM_SCHEDULE " + "WHERE scheduleID = ? ";
	
	/**
	 * Reads the view rather than the table; the view also yields an enabledName column that the
	 * table statements never write.
	 */
	static final String SELECT_ALL_SCHEDULE  = 	" SELECT V_ADM_SCHEDULE.scheduleID,V_ADM_SCHEDULE.schedulenm,V_ADM_SCHEDULE.comm,V_ADM_SCHEDULE.run_begintime,V_ADM_SCHEDULE.interval,V_ADM_SCHEDULE.execcnt,V_ADM_SCHEDULE.what,V_ADM_SCHEDULE.crtuserid,V_ADM_SCHEDULE.crtusernm,V_ADM_SCHEDULE.lastexectime,V_ADM_SCHEDULE.execuserid,V_ADM_SCHEDULE.execusernm,V_ADM_SCHEDULE.enabled,V_ADM_SCHEDULE.enabledName FROM V_ADM_SCHEDULE";

	static final String SELECT_SCHEDULE_BYID  = 	" SELECT scheduleID,schedulenm,comm,run_begintime,interval,execcnt,what,crtuserid,crtusernm,lastexectime,execuserid,execusernm,enabled,enabledName FROM V_ADM_SCHEDULE WHERE scheduleID = ? ";

	/**
	 * Returns a single row with one number, the count of rows in the view.
	 */
	static final String COUNT_ALL_SCHEDULE  = 	" SELECT COUNT(1) FROM V_ADM_SCHEDULE";

		
	
}
