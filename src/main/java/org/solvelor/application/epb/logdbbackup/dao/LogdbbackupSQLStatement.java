/*
 * Holds the SQL texts for the log_dbbackup table that LogdbbackupDAO prepares; the select and
 * delete texts end at the table name so callers can append a condition.
 */
package org.solvelor.application.epb.logdbbackup.dao;

public interface LogdbbackupSQLStatement
{

	public static final String INSERT_LOGDBBACKUP = "INSERT INTO log_dbbackup (bkbegin_time,bkend_time,bkfilenm,bkfilepath,bktype,operid,username,expstatus) " +
	"VALUES (?,?,?,?,?,?,?,?)";
	/**
	 * Nine placeholders: eight new column values, then the file name that selects the row.
	 */
	public static final String UPDATE_LOGDBBACKUP = "UPDATE log_dbbackup " +
	"SET bkbegin_time = ? " +
	",bkend_time = ? " +
	",bkfilenm = ? " +
	",bkfilepath = ? " +
	",bktype = ? " +
	",operid = ? " +
	",username = ? " +
	",expstatus = ? " +
	"WHERE bkfilenm = ? ";
	public static final String DELETE_LOGDBBACKUP = "DELETE FROM log_dbbackup";
	public static final String SELECT_ALL_LOGDBBACKUP = "SELECT " +
	"log_dbbackup.bkbegin_time,log_dbbackup.bkend_time,log_dbbackup.bkfilenm,log_dbbackup.bkfilepath,log_dbbackup.bktype,log_dbbackup.operid,log_dbbackup.username,log_dbbackup.expstatus " +
	"FROM log_dbbackup";
	public static final String SELECT_LOGDBBACKUP_BYID = "SELECT " +
	"bkbegin_time,bkend_time,bkfilenm,bkfilepath,bktype,operid,username,expstatus " +
	"FROM log_dbbackup " +
	"WHERE bkfilenm = ? ";
	/**
	 * Yields a single column, which the DAO reads by the name the metadata reports.
	 */
	public static final String COUNT_ALL_LOGDBBACKUP = "SELECT COUNT(1) FROM log_dbbackup";
}
