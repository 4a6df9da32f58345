/*
 * Holds the SQL text for the application audit-log data: the insert, update and delete target the
 * table his_log_adt_app, while reads and counts use the view V_HIS_LOG_ADT_APP, which also
 * supplies the success flag, login name and visit columns.
 */
package org.solvelor.application.epb.hislogadtapp.dao;

public interface HisLogAdtAppSQLStatement {

    /**
     * Twelve placeholders, not thirteen: actiondesc is set to EMPTY_CLOB(), the Oracle function
     * that creates an empty LOB, so binders must skip it when numbering parameters.
     */
    public static final String INSERT_HISLOGADTAPP =
         "INSERT INTO his_log_adt_app (actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm) VALUES (?,EMPTY_CLOB(),?,?,?,?,?,?,?,?,?,?,?)"
        ;

    /**
     * Twelve SET placeholders plus the rcdid in the WHERE clause make thirteen binds, the last
     * being the key of the row to change; actiondesc is reset to an empty CLOB.
     */
    public static final String UPDATE_HISLOGADTAPP =
         "UPDATE his_log_adt_app SET actionnm = ? ,actiondesc = EMPTY_CLOB() ,actionid = ? ,actionkeyword = ? ,actionlevelnm = ? ,actionlevelid = ? ,actiontime = ? ,adtresid = ? ,logadtid = ? ,myqryid = ? ,operstat = ? ,rcdid = ? ,resnm = ? WHERE rcdid = ? "
        ;

    /**
     * Carries no WHERE clause, so executed as is it removes every row of the table.
     */
    public static final String DELETE_HISLOGADTAPP =
         "DELETE FROM his_log_adt_app"
        ;

    /**
     * Twenty-four columns, ordered like the form's properties; no WHERE or ORDER BY is included,
     * so every view row is returned in whatever order the database gives.
     */
    public static final String SELECT_ALL_HISLOGADTAPP =  
				"SELECT V_HIS_LOG_ADT_APP.actionnm,V_HIS_LOG_ADT_APP.actiondesc,V_HIS_LOG_ADT_APP.actionid,V_HIS_LOG_ADT_APP.actionkeyword,V_HIS_LOG_ADT_APP.actionlevelnm,V_HIS_LOG_ADT_APP.actionlevelid,V_HIS_LOG_ADT_APP.actiontime,V_HIS_LOG_ADT_APP.adtresid,V_HIS_LOG_ADT_APP.logadtid,V_HIS_LOG_ADT_APP.myqryid,V_HIS_LOG_ADT_APP.operstat,V_HIS_LOG_ADT_APP.rcdid,V_HIS_LOG_ADT_APP.resnm,V_HIS_LOG_ADT_APP.isSuccess,V_HIS_LOG_ADT_APP.login_name,V_HIS_LOG_ADT_APP.ipaddress,V_HIS_LOG_ADT_APP.osname,V_HIS_LOG_ADT_APP.osuser,V_HIS_LOG_ADT_APP.broswerinfo,V_HIS_LOG_ADT_APP.operid,V_HIS_LOG_ADT_APP.opername,V_HIS_LOG_ADT_APP.SessionId,V_HIS_LOG_ADT_APP.logontime,V_HIS_LOG_ADT_APP.logouttime "
			+
				"FROM V_HIS_LOG_ADT_APP"
        ;

	/**
	 * Same columns as the full select, restricted by a single rcdid bind.
	 */
	public static final String SELECT_HISLOGADTAPP_BYID =
		"SELECT actionnm,actiondesc,actionid,actionkeyword,actionlevelnm,actionlevelid,actiontime,adtresid,logadtid,myqryid,operstat,rcdid,resnm,isSuccess,login_name,ipaddress,osname,osuser,broswerinfo,operid,opername,SessionId,logontime,logouttime "+
			"FROM V_HIS_LOG_ADT_APP "+
			"WHERE rcdid = ? "
		;
		
	/**
	 * Counts view rows with the same unfiltered scope as SELECT_ALL_HISLOGADTAPP.
	 */
	public static final String COUNT_ALL_HISLOGADTAPP =  "SELECT COUNT(1) FROM V_HIS_LOG_ADT_APP"
		;


}
