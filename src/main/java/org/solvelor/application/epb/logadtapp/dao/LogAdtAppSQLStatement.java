package org.solvelor.application.epb.logadtapp.dao;


/**
 * Holds the SQL text for the audit log table and its reporting view. Writes go to table
 * log_adt_app, while reads and the count go to view V_LOG_ADT_APP, which adds session, client and
 * account columns. Callers bind parameters in the column order written in each string.
 */
public interface LogAdtAppSQLStatement
{
	/**
	 * actiondesc is not a placeholder but Oracle's EMPTY_CLOB(), so there are eleven parameters.
	 * The first binds actionnm, and the second binds actionid.
	 */
	public static final String INSERT_LOGADTAPP = "INSERT INTO log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Eleven SET placeholders plus the logadtid key in WHERE make twelve. The key is bound twice,
	 * and actiondesc is reset to an empty CLOB.
	 */
	public static final String UPDATE_LOGADTAPP = "UPDATE log_adt_app SET actionnm = ? ,actiondesc = EMPTY_CLOB() ,actionid = ? ,actionkeyword = ? ,actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ,logadtid = ? ,operstat = ? ,rcdid = ? ,resnm = ? WHERE logadtid = ? ";
	/**
	 * Has no WHERE clause, so run as written it removes every row of log_adt_app.
	 */
	public static final String DELETE_LOGADTAPP = "DELETE FROM log_adt_app";
	/**
	 * Returns twenty-three columns. The first twelve are log columns; isSuccess through login_name
	 * come from the view.
	 */
	public static final String SELECT_ALL_LOGADTAPP = "SELECT V_LOG_ADT_APP.actionnm,V_LOG_ADT_APP.actiondesc,V_LOG_ADT_APP.actionid,V_LOG_ADT_APP.actionkeyword,V_LOG_ADT_APP.actionlevelnm,V_LOG_ADT_APP.actionlevelid,V_LOG_ADT_APP.actiontime,V_LOG_ADT_APP.adtresid,V_LOG_ADT_APP.logadtid,V_LOG_ADT_APP.operstat,V_LOG_ADT_APP.rcdid,V_LOG_ADT_APP.resnm,V_LOG_ADT_APP.isSuccess,V_LOG_ADT_APP.ipaddress,V_LOG_ADT_APP.osname,V_LOG_ADT_APP.osuser,V_LOG_ADT_APP.broswerinfo,V_LOG_ADT_APP.operid,V_LOG_ADT_APP.opername,V_LOG_ADT_APP.SessionId,V_LOG_ADT_APP.logontime,V_LOG_ADT_APP.logouttime,V_LOG_ADT_APP.login_name FROM V_LOG_ADT_APP";
	public static final String SELECT_LOGADTAPP_BYID = "SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,operstat,rcdid,resnm,isSuccess,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime,login_name FROM V_LOG_ADT_APP WHERE logadtid = ? ";
	public static final String COUNT_ALL_LOGADTAPP = "SELECT COUNT(1) FROM V_LOG_ADT_APP";
}
