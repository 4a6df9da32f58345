/*
 * Holds the SQL text for the WF_DEFINE table as interface constants, using positional placeholders
 * that callers bind in the listed column order.
 */
package org.solvelor.application.epb.wfdefine.dao;

public interface WfDefineSQLStatement {
	/**
	 * Twelve placeholders, columns in alphabetical order; wfid is not set here.
	 */
	static final String INSERT_WFDEFINE 			= "INSERT INTO WF_DEFINE (crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,wfcode,wfcomm,wfname) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Binds the same twelve columns as the insert, then wfid as the thirteenth parameter.
	 */
	static final String UPDATE_WFDEFINE 				= "UPDATE WF_DEFINE SET crtoperid = ? ,crtopernm = ? ,crtopersessid = ? ,crttime = ? ,enabled = ? ,lstchgoperid = ? ,lstchgopernm = ? ,lstchgopersessid = ? ,lstchgtime = ? ,wfcode = ? ,wfcomm = ? ,wfname = ? WHERE wfid = ? ";
	/**
	 * Has no WHERE clause, so as written it affects every row.
	 */
	static final String DELETE_WFDEFINE 				= "DELETE FROM WF_DEFINE";
	static final String SELECT_ALL_WFDEFINE			= "SELECT WF_DEFINE.crtoperid,WF_DEFINE.crtopernm,WF_DEFINE.crtopersessid,WF_DEFINE.crttime,WF_DEFINE.enabled,WF_DEFINE.lstchgoperid,WF_DEFINE.lstchgopernm,WF_DEFINE.lstchgopersessid,WF_DEFINE.lstchgtime,WF_DEFINE.wfcode,WF_DEFINE.wfcomm,WF_DEFINE.wfid,WF_DEFINE.wfname FROM WF_DEFINE";
	static final String SELECT_WFDEFINE_BYID 			= "SELECT crtoperid,crtopernm,crtopersessid,crttime,enabled,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgtime,wfcode,wfcomm,wfid,wfname FROM WF_DEFINE WHERE wfid = ? ";
	static final String COUNT_ALL_WFDEFINE 			= "SELECT COUNT(1) FROM WF_DEFINE";
}
