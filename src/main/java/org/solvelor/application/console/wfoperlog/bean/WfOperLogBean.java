/*
 * Holds one workflow operator log record as six string properties with plain get/set pairs, and is
 * serializable. No method checks, converts or links the values: the three time fields, marked as
 * dates in their comments, keep whatever string text is set.
 */
package org.solvelor.application.console.wfoperlog.bean;

import java.io.Serializable;

public class WfOperLogBean implements Serializable {

    private String acnodeid;   //字符型    流程活动节点ID

    private String nodeoperid;   //字符型    流程办理人ID

    private String taskadvicetime;   //日期型    任务通知时间

    private String taskaccepttime;   //日期型    任务领取时间

    private String taskcommittime;   //日期型    任务提交时间

    /**
     * Set on its own; nothing here computes it from the advice, accept or commit times.
     */
    private String consume;   //字符型    耗时



    public void setAcnodeid(String acnodeid) {
        this.acnodeid = acnodeid;
    }

    public String getAcnodeid() {
        return acnodeid;
    }


    public void setNodeoperid(String nodeoperid) {
        this.nodeoperid = nodeoperid;
    }

    public String getNodeoperid() {
        return nodeoperid;
    }


    public void setTaskadvicetime(String taskadvicetime) {
        this.taskadvicetime = taskadvicetime;
    }

    public String getTaskadvicetime() {
        return taskadvicetime;
    }


    public void setTaskaccepttime(String taskaccepttime) {
        this.taskaccepttime = taskaccepttime;
    }

    public String getTaskaccepttime() {
        return taskaccepttime;
    }


    public void setTaskcommittime(String taskcommittime) {
        this.taskcommittime = taskcommittime;
    }

    public String getTaskcommittime() {
        return taskcommittime;
    }


    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getConsume() {
        return consume;
    }

}
