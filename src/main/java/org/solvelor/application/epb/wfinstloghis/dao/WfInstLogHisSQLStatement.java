/*
 * Holds SQL strings with ? placeholders: writes target the his_wf_instlog table, while reads and
 * the count target the v_his_wf_instlog view, which also supplies consume, username, wfcode and
 * wfname.
 */
package org.solvelor.application.epb.wfinstloghis.dao;

/**
 * @ClassName WfInstLogHisSQLStatement
 */
public interface WfInstLogHisSQLStatement
{
	public final String INSERT_WFINSTLOGHIS = "INSERT INTO his_wf_instlog (begintime,endtime,expendcnt,initoperid,wfid,wfinstcontext) VALUES (?,?,?,?,?,?)";
    
    /**
     * Parameters bind in order: the six SET columns first, then wfinstid as the seventh.
     */
    public final String UPDATE_WFINSTLOGHIS = "UPDATE his_wf_instlog SET begintime = ? ,endtime = ? ,expendcnt = ? ,initoperid = ? ,wfid = ? ,wfinstcontext = ? WHERE wfinstid = ? ";
    
    /**
     * Has no WHERE clause, so as written it removes every row in the table.
     */
    public final String DELETE_WFINSTLOGHIS = "DELETE FROM his_wf_instlog";

    public final String SELECT_ALL_WFINSTLOGHIS = "SELECT v_his_wf_instlog.begintime,v_his_wf_instlog.endtime,v_his_wf_instlog.expendcnt,v_his_wf_instlog.initoperid,v_his_wf_instlog.wfid,v_his_wf_instlog.wfinstcontext,v_his_wf_instlog.wfinstid,v_his_wf_instlog.consume,v_his_wf_instlog.username,v_his_wf_instlog.wfcode,v_his_wf_instlog.wfname FROM v_his_wf_instlog";
    
    public final String SELECT_WFINSTLOGHIS_BYID = "SELECT begintime,endtime,expendcnt,initoperid,wfid,wfinstcontext,wfinstid,consume,username,wfcode,wfname FROM v_his_wf_instlog WHERE wfinstid = ? ";
    
    public final String COUNT_ALL_WFINSTLOGHIS   = "SELECT COUNT(1) FROM v_his_wf_instlog";
}
