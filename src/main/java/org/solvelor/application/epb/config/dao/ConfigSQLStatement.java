/*
 * SQL text for reading and writing rows of the ADM_CONFIG table, kept as shared string constants
 * whose placeholders callers bind in column order.
 */
package org.solvelor.application.epb.config.dao;

/**
 * <p>title: :SQL语句列表 Configiguration</p>
 * <p>Description: 定义Config数据库语句常量</p>
 */
public interface ConfigSQLStatement {
	/**
	 * config_id is not in the column list, so the twelve placeholders bind only the listed
	 * columns, in the order shown.
	 */
	public final static String INSERT_CONFIG = "INSERT INTO ADM_CONFIG (config_code,config_des,config_name,config_value,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * There are twelve SET placeholders and then config_id as the thirteenth, so the id is bound
	 * last.
	 */
	public final static String UPDATE_CONFIG = "UPDATE ADM_CONFIG" + " SET "
		+ "config_code" + " = ? ," 	+ "config_des" + " = ? ," 	+ "config_name" + " = ? ," 	+ "config_value" + " = ? ," 	+ "crtoperid" + " = ? ," 	+ "crtopernm" + " = ? ," 	+ "crtopersessid" + " = ? ," 	+ "crttime" + " = ? ," 	+ "lstchgoperid" + " = ? ," 	+ "lstchgopernm" + " = ? ," 	+ "lstchgopersessid" + " = ? ," 	+ "lstchgtime" + " = ? "
		+ "WHERE "	+ "config_id" + " = ? ";
	/**
	 * Has no WHERE clause, so as written it removes every row unless a condition is appended.
	 */
	public final static String DELETE_CONFIG = "DELETE FROM ADM_CONFIG";
	public final static String SELECT_ALL_CONFIG = "SELECT"
		+ " ADM_CONFIG.config_code,ADM_CONFIG.config_des,ADM_CONFIG.config_id,ADM_CONFIG.config_name,ADM_CONFIG.config_value,ADM_CONFIG.crtoperid,ADM_CONFIG.crtopernm,ADM_CONFIG.crtopersessid,ADM_CONFIG.crttime,ADM_CONFIG.lstchgoperid,ADM_CONFIG.lstchgopernm,ADM_CONFIG.lstchgopersessid,ADM_CONFIG.lstchgtime"
		+ " FROM"
		+ " ADM_CONFIG";
	/**
	 * Lists the same columns in the same order as SELECT_ALL_CONFIG, so rows from either query can
	 * be read the same way.
	 */
	public final static String SELECT_CONFIG_BYID = "SELECT config_code,config_des,config_id,config_name,config_value,crtoperid,crtopernm,crtopersessid,crttime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime FROM ADM_CONFIG WHERE config_id = ? ";
	/**
	 * Yields one row holding the total row count.
	 */
	public final static String COUNT_ALL_CONFIG = "SELECT COUNT(1) FROM ADM_CONFIG";
}
