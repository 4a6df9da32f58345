package org.solvelor.application.epb.wfinstloghis.bean;

import java.io.Serializable;

/**
 * WF_INST_LOG_HIS (流程实例运行历史表)
 */
public class WfInstLogHisBean implements Serializable{
	/**
	 * Fixed serialization ID. Changing it stops instances serialized under the old value from
	 * being read back, which fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1078905185L;


	/**
     * WF_INST_LOG_HIS.BEGINTIME
     * 流程实际发起时间
     */
    private String begintime;

    /**
     * WF_INST_LOG_HIS.ENDTIME
     * 流程结束时间
     */
    private String endtime;

    /**
     * WF_INST_LOG_HIS.EXPENDCNT
     * 流程总耗时
     */
    private String expendcnt;

    /**
     * WF_INST_LOG_HIS.INITOPERID
     * 流程发起人
     */
    private String initoperid;

    /**
     * WF_INST_LOG_HIS.WFID
     * 流程定义ID
     */
    private String wfid;

    /**
     * WF_INST_LOG_HIS.WFINSTCONTEXT
     * 摘要
     */
    private String wfinstcontext;

    /**
     * WF_INST_LOG_HIS.WFINSTID
     * 流程实例化ID
     */
    private String wfinstid;


    /**
     * begintime (发起时间)
     * @param begintime
     */
    public void setBegintime(String begintime){
        // Stored exactly as given, with no parsing, trimming or null check. Times are kept as
        // text, so their format is whatever the caller supplies.
        this.begintime = begintime;
    }
    /**
     * begintime (发起时间)
     */
    public String getBegintime(){
        return this.begintime;
    }
    /**
     * endtime (结束时间)
     * @param endtime
     */
    public void setEndtime(String endtime){
        this.endtime = endtime;
    }
    /**
     * endtime (结束时间)
     */
    public String getEndtime(){
        return this.endtime;
    }
    /**
     * expendcnt (耗时)
     * @param expendcnt
     */
    public void setExpendcnt(String expendcnt){
        // The total duration is also text, and this class enforces no unit or numeric range.
        this.expendcnt = expendcnt;
    }
    /**
     * expendcnt (耗时)
     */
    public String getExpendcnt(){
        return this.expendcnt;
    }
    /**
     * initoperid (流程发起人ID)
     * @param initoperid
     */
    public void setInitoperid(String initoperid){
        this.initoperid = initoperid;
    }
    /**
     * initoperid (流程发起人ID)
     */
    public String getInitoperid(){
        return this.initoperid;
    }
    /**
     * wfid (流程定义ID)
     * @param wfid
     */
    public void setWfid(String wfid){
        this.wfid = wfid;
    }
    /**
     * wfid (流程定义ID)
     */
    public String getWfid(){
        return this.wfid;
    }
    /**
     * wfinstcontext (摘要)
     * @param wfinstcontext
     */
    public void setWfinstcontext(String wfinstcontext){
        this.wfinstcontext = wfinstcontext;
    }
    /**
     * wfinstcontext (摘要)
     */
    public String getWfinstcontext(){
        return this.wfinstcontext;
    }
    /**
     * wfinstid (流程实例化ID)
     * @param wfinstid
     */
    public void setWfinstid(String wfinstid){
        this.wfinstid = wfinstid;
    }
    /**
     * wfinstid (流程实例化ID)
     */
    public String getWfinstid(){
        return this.wfinstid;
    }


}
