/*
 * Holds the SQL text for the workflow node history log. Inserts, updates and deletes target the
 * his_wf_node_instlog table, while the row and count queries read the v_his_wf_node_instlog view,
 * which returns the ten table columns plus five more. Placeholders are positional, so callers must
 * bind values in the column order written here.
 */
package org.solvelor.application.epb.wfnodeloghis.dao;

public interface WfNodeLogHisSQLStatement{
    public static final String INSERT_WFNODELOGHIS = 
        "INSERT INTO his_wf_node_instlog (acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid) VALUES (?,?,?,?,?,?,?,?,?,?)";
    /**
     * Takes eleven parameters: the ten new column values in SET order, then the current acnodeid
     * as the key in the WHERE clause.
     */
    public static final String UPDATE_WFNODELOGHIS = 
        "UPDATE his_wf_node_instlog SET acnodeid = ? ,chgdatapri = ? ,consume = ? ,taskaccepttime = ? ,taskadvicetime = ? ,taskcommittime = ? ,upnodeacid = ? ,upnodeid = ? ,wfinstid = ? ,wfnodeid = ? WHERE acnodeid = ? ";
    /**
     * Has no WHERE clause, so as written it applies to every row of the table.
     */
    public static final String DELETE_WFNODELOGHIS = 
        "DELETE FROM his_wf_node_instlog";
    public static final String SELECT_ALL_WFNODELOGHIS = 
        "SELECT v_his_wf_node_instlog.acnodeid,v_his_wf_node_instlog.chgdatapri,v_his_wf_node_instlog.consume,v_his_wf_node_instlog.taskaccepttime,v_his_wf_node_instlog.taskadvicetime,v_his_wf_node_instlog.taskcommittime,v_his_wf_node_instlog.upnodeacid,v_his_wf_node_instlog.upnodeid,v_his_wf_node_instlog.wfinstid,v_his_wf_node_instlog.wfnodeid,v_his_wf_node_instlog.acnodeoperName,v_his_wf_node_instlog.wfnodename,v_his_wf_node_instlog.appdatastateId,v_his_wf_node_instlog.multiopernexusId,v_his_wf_node_instlog.nodeopercatgoryid FROM v_his_wf_node_instlog";
    public static final String SELECT_WFNODELOGHIS_BYID = 
        "SELECT acnodeid,chgdatapri,consume,taskaccepttime,taskadvicetime,taskcommittime,upnodeacid,upnodeid,wfinstid,wfnodeid,acnodeoperName,wfnodename,appdatastateId,multiopernexusId,nodeopercatgoryid FROM v_his_wf_node_instlog WHERE acnodeid = ? ";
    public static final String COUNT_ALL_WFNODELOGHIS = 
        "SELECT COUNT(1) FROM v_his_wf_node_instlog";


}
