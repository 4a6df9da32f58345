/*
 * Holds one history record of an activity node in a workflow instance as plain String fields: the
 * instance, the node, the previous node and its activity record, three task times, the time
 * consumed and a data change flag. Each field has one getter and setter pair that stores and
 * returns the value exactly as given, null included, with no check or conversion. Because the
 * class implements Serializable, all its fields are written when an instance is serialized.
 */
package org.solvelor.application.console.wfnodeloghis.bean;

import java.io.Serializable;

/**
 * 流程活动节点历史业务Bean
 */
public class WfNodeLogHisBean implements Serializable {

    /**流程活动节点ID*/
    private String acnodeid;

    /**流程实例化ID*/
    private String wfinstid;

    /**节点ID*/
    private String wfnodeid;

    /**上一节点ID*/
    private String upnodeid;

    /**上一节点活动节点ID*/
    private String upnodeacid;

    /**任务通知时间*/
    private String taskadvicetime;

    /**任务领取时间*/
    private String taskaccepttime;

    /**任务提交时间*/
    private String taskcommittime;

    /**耗时*/
    private String consume;

    /**数据修改标记*/
    private String chgdatapri;


    /**
     * Leaves every field null until a setter runs; WfNodeLogHisForm creates its bean this way.
     */
    public WfNodeLogHisBean() {
    }
    public void setAcnodeid( String acnodeid ){
        this.acnodeid = acnodeid ;
    }         

    public String getAcnodeid(){
        return this.acnodeid;
    }
    public void setWfinstid( String wfinstid ){
        this.wfinstid = wfinstid ;
    }         

    public String getWfinstid(){
        return this.wfinstid;
    }
    public void setWfnodeid( String wfnodeid ){
        this.wfnodeid = wfnodeid ;
    }         

    public String getWfnodeid(){
        return this.wfnodeid;
    }
    public void setUpnodeid( String upnodeid ){
        this.upnodeid = upnodeid ;
    }         

    public String getUpnodeid(){
        return this.upnodeid;
    }
    /**
     * The previous node's activity record ID is a separate value from the previous node ID set in
     * setUpnodeid, and nothing here keeps the two consistent.
     */
    public void setUpnodeacid( String upnodeacid ){
        this.upnodeacid = upnodeacid ;
    }         

    public String getUpnodeacid(){
        return this.upnodeacid;
    }
    /**
     * The notice, accept and commit times and the time consumed are kept as text; nothing here
     * parses them or checks that they come in order.
     */
    public void setTaskadvicetime( String taskadvicetime ){
        this.taskadvicetime = taskadvicetime ;
    }         

    public String getTaskadvicetime(){
        return this.taskadvicetime;
    }
    public void setTaskaccepttime( String taskaccepttime ){
        this.taskaccepttime = taskaccepttime ;
    }         

    public String getTaskaccepttime(){
        return this.taskaccepttime;
    }
    public void setTaskcommittime( String taskcommittime ){
        this.taskcommittime = taskcommittime ;
    }         

    public String getTaskcommittime(){
        return this.taskcommittime;
    }
    public void setConsume( String consume ){
        this.consume = consume ;
    }         

    public String getConsume(){
        return this.consume;
    }
    public void setChgdatapri( String chgdatapri ){
        this.chgdatapri = chgdatapri ;
    }         

    public String getChgdatapri(){
        return this.chgdatapri;
    }
}
