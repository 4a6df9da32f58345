/*
 * Holds SQL text for workflow instances: writes target the wf_instance table, while reads and
 * counts use the v_wf_instance view, which adds descriptive columns.
 */
package org.solvelor.application.epb.wfinstance.dao;

public interface WfInstanceSQLStatement{
	String INSERT_WFINSTANCE = "INSERT INTO wf_instance (begintime,gearend,initoperid,wfid,wfinstcontext,wfinstdefid) VALUES (?,?,?,?,?,?)";
	/**
	 * Seven parameters: the six values in insert order, then wfinstid last for the WHERE match.
	 */
	String UPDATE_WFINSTANCE = "UPDATE wf_instance SET begintime = ? ,gearend = ? ,initoperid = ? ,wfid = ? ,wfinstcontext = ? ,wfinstdefid = ? WHERE wfinstid = ? ";
	String DELETE_WFINSTANCE = "DELETE FROM wf_instance";
	/**
	 * Returns the same sixteen columns, in the same order, as the by-id query below.
	 */
	String SELECT_ALL_WFINSTANCE = "SELECT v_wf_instance.begintime,v_wf_instance.gearend,v_wf_instance.initoperid,v_wf_instance.wfid,v_wf_instance.wfinstcontext,v_wf_instance.wfinstdefid,v_wf_instance.wfinstid,v_wf_instance.acnodeoperName,v_wf_instance.consume,v_wf_instance.wfnodename,v_wf_instance.username,v_wf_instance.wfname,v_wf_instance.wfcode,v_wf_instance.nodestatName,v_wf_instance.taskcommittime,v_wf_instance.taskadvicetime FROM v_wf_instance";
	String SELECT_WFINSTANCE_BYID = "SELECT begintime,gearend,initoperid,wfid,wfinstcontext,wfinstdefid,wfinstid,acnodeoperName,consume,wfnodename,username,wfname,wfcode,nodestatName,taskcommittime,taskadvicetime FROM v_wf_instance WHERE wfinstid = ? ";
	String COUNT_ALL_WFINSTANCE = "SELECT COUNT(1) FROM v_wf_instance";
}
