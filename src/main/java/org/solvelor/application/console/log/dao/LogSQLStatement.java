/*
 * Holds the SQL text for log records: writes target table ADM_LOG, while reads use view V_ADM_LOG.
 */
package org.solvelor.application.console.log.dao;

/**
 * 对表单<code>ADM_LOG</code>的sql语句操作
 *
 */
public interface LogSQLStatement {

	/**
	 * MSG gets an empty CLOB rather than a bound value; placeholders bind level, time, operator
	 * and session in order.
	 */
	public String INSERT_LOG = "INSERT INTO  ADM_LOG (LOG_LEVEL,MSG,LOG_TIME,OPERID,SESSIONID) VALUES (?,EMPTY_CLOB(),?,?,?)";

	/**
	 * Also resets MSG to an empty CLOB; LOGID is the fifth placeholder.
	 */
	public String UPDATE_LOG = "UPDATE   ADM_LOG SET LOG_LEVEL = ? ,MSG = EMPTY_CLOB() ,LOG_TIME = ? ,OPERID = ? ,SESSIONID = ? WHERE LOGID = ? ";

	public String DELETE_LOG = "DELETE FROM  ADM_LOG  WHERE LOGID = ? ";

	public String SELECT_ALL_LOG = "SELECT * FROM  V_ADM_LOG ";

	public String SELECT_LOG_BYID = "SELECT * FROM  V_ADM_LOG  WHERE LOGID = ? ";

}
