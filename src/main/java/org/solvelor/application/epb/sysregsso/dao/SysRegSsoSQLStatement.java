/*
 * Holds the SQL text for the ADM_SYSREGSSO records: inserts and updates write to the ADM_SYSREGSSO
 * table, while reads and counts go through the v_adm_sysregsso view, which also returns an
 * enabledName column.
 */
package org.solvelor.application.epb.sysregsso.dao;

public interface SysRegSsoSQLStatement {
	/**
	 * Eleven placeholders, bound in the order the columns are listed; sysid is not among them.
	 */
	public final static String INSERT_SYSREGSSO  = 
			"INSERT INTO ADM_SYSREGSSO (crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,syscd,sysnm) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Twelve placeholders: the eleven columns in the same order as the insert, then sysid last for
	 * the WHERE clause.
	 */
	public final static String UPDATE_SYSREGSSO  = 
			"UPDATE ADM_SYSREGSSO SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,syscd = ? ,sysnm = ? WHERE sysid = ? ";
	public final static String DELETE_SYSREGSSO  = 
			"DELETE FROM ADM_SYSREGSSO";
	public final static String SELECT_ALL_SYSREGSSO  = 
			"SELECT v_adm_sysregsso.crtoperid,v_adm_sysregsso.crtopernm,v_adm_sysregsso.crtopersessid,v_adm_sysregsso.crttime,v_adm_sysregsso.enabled,v_adm_sysregsso.lstchgoperid,v_adm_sysregsso.lstchgopernm,v_adm_sysregsso.lstchgopersessid,v_adm_sysregsso.lstchgtime,v_adm_sysregsso.syscd,v_adm_sysregsso.sysid,v_adm_sysregsso.sysnm,v_adm_sysregsso.enabledName FROM v_adm_sysregsso";
	/**
	 * Returns the same columns as SELECT_ALL_SYSREGSSO, with one placeholder for sysid.
	 */
	public final static String SELECT_SYSREGSSO_BYID  = 
			"SELECT crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,syscd,sysid,sysnm,enabledName FROM v_adm_sysregsso WHERE sysid = ? ";
	public final static String COUNT_ALL_SYSREGSSO  = 
			"SELECT COUNT(1) FROM v_adm_sysregsso";
}
