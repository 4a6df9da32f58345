/*
 * Wraps one WfNodeLogHisBean and adds fields held in two other beans: the operator name in a
 * CodeBean, and the node name, data state, multi-operator relation and handling category in a
 * WfDefNodeBean. Every setter writes its value straight into the matching backing bean. Every
 * getter reads the value back through format, inherited from AbstractForm, so callers get format's
 * result rather than the raw stored field. The form also carries a list of history records for
 * list views. toString reads all fifteen values through those getters.
 */
package org.solvelor.application.console.wfnodeloghis.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
* 流程活动节点历史业务Form
*/
public class WfNodeLogHisForm extends AbstractForm{
	
	/**
     * 流程活动节点历史业务Bean Property
     */
    private WfNodeLogHisBean bean = new WfNodeLogHisBean();

    /**
     * 操作类别：办理人引用
     */
    private CodeBean acnodeoperNameBean = new CodeBean();
    
    /**
     * 节点名称、状态域引用
     */
    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
    
    /**
     * 流程活动节点历史业务集合 Bean Property
     */
    private ArrayList al = new ArrayList();

    /**
     * 流程活动节点历史业务Form的构造方法
     */
    public WfNodeLogHisForm(){

    }

    /**
     * Stores the caller's ArrayList by reference, so later changes to that list show through
     * getWfNodeLogHisList.
     */
    public void setWfNodeLogHisList( ArrayList al ){
        this.al = al ;
    }     

    public ArrayList getWfNodeLogHisList(){
        return this.al;
    }
    
    /**
     * Swaps in another bean by reference. Later setAcnodeid-style calls write into the new object,
     * and values set on the old bean are no longer visible through the getters. The CodeBean and
     * WfDefNodeBean are not affected.
     */
    public void setbean( WfNodeLogHisBean bean ){
        this.bean = bean ;
    }     
    
    public WfNodeLogHisBean getbean(){
        return this.bean;
    }

    public void setAcnodeid(String acnodeid){
        bean.setAcnodeid(acnodeid);
    }

    /**
     * Returns format's result for the stored ID, not the raw field; getbean().getAcnodeid() gives
     * the raw value. Every getter below follows the same pattern.
     */
    public String getAcnodeid(){
        return format(bean.getAcnodeid());
    }

    public void setWfinstid(String wfinstid){
        bean.setWfinstid(wfinstid);
    }

    public String getWfinstid(){
        return format(bean.getWfinstid());
    }

    public void setWfnodeid(String wfnodeid){
        bean.setWfnodeid(wfnodeid);
    }

    public String getWfnodeid(){
        return format(bean.getWfnodeid());
    }

    public void setUpnodeid(String upnodeid){
        bean.setUpnodeid(upnodeid);
    }

    public String getUpnodeid(){
        return format(bean.getUpnodeid());
    }

    public void setUpnodeacid(String upnodeacid){
        bean.setUpnodeacid(upnodeacid);
    }

    public String getUpnodeacid(){
        return format(bean.getUpnodeacid());
    }

    public void setTaskadvicetime(String taskadvicetime){
        bean.setTaskadvicetime(taskadvicetime);
    }

    public String getTaskadvicetime(){
        return format(bean.getTaskadvicetime());
    }

    public void setTaskaccepttime(String taskaccepttime){
        bean.setTaskaccepttime(taskaccepttime);
    }

    public String getTaskaccepttime(){
        return format(bean.getTaskaccepttime());
    }

    public void setTaskcommittime(String taskcommittime){
        bean.setTaskcommittime(taskcommittime);
    }

    public String getTaskcommittime(){
        return format(bean.getTaskcommittime());
    }

    public void setConsume(String consume){
        bean.setConsume(consume);
    }

    public String getConsume(){
        return format(bean.getConsume());
    }

    public void setChgdatapri(String chgdatapri){
        bean.setChgdatapri(chgdatapri);
    }

    public String getChgdatapri(){
        return format(bean.getChgdatapri());
    }
    
    /**
	 * 读取办理人姓名
	 * @return 办理人姓名
	 */
	public String getAcnodeoperName() {
		// Only the name property of the CodeBean is read or written by this form.
		return format(acnodeoperNameBean.getName());
	}

    /**
	 * 设置办理人姓名
	 * @param acnodeoperName 办理人姓名
	 */
	public void setAcnodeoperName(String acnodeoperName) {
		this.acnodeoperNameBean.setName(acnodeoperName);
	}

	/**
	 * 读取节点名称
	 * @return 节点名称
	 */
	public String getWfnodename() {
		return format(wfDefNodeBean.getWfnodename());
	}

    /**
	 * 设置节点名称
	 * @param wfnodename 节点名称
	 */
	public void setWfnodename(String wfnodename) {
		// The node name, data state ID, multi-operator relation ID and handling category ID all
		// live in the one WfDefNodeBean created with the form, and no setter replaces it.
		this.wfDefNodeBean.setWfnodename(wfnodename);
	}
    
    /**
	 * 读取应用数据状态ID
	 * @return 应用数据状态ID
	 */
	public String getAppdatastateId() {
		return format(wfDefNodeBean.getAppdatastateId());
	}

    /**
	 * 设置应用数据状态ID
	 * @param appdatastateId 应用数据状态ID
	 */
	public void setAppdatastateId(String appdatastateId) {
		this.wfDefNodeBean.setAppdatastateId(appdatastateId);
	}
	
	/**
	 * 读取多办理人关系ID
	 * @return 多办理人关系ID
	 */
	public String getMultiopernexusId() {
		return format(wfDefNodeBean.getMultiopernexusId());
	}

    /**
	 * 设置多办理人关系ID
	 * @param multiopernexusId 多办理人关系ID
	 */
	public void setMultiopernexusId(String multiopernexusId) {
		this.wfDefNodeBean.setMultiopernexusId(multiopernexusId);
	}
	
	/**
	 * 读取节点处理类别ID
	 * @return 节点处理类别ID
	 */
	public String getNodeopercatgoryid() {
		return format(wfDefNodeBean.getNodeopercatgoryid());
	}

    /**
	 * 设置节点处理类别ID
	 * @param nodeopercatgoryid 节点处理类别ID
	 */
	public void setNodeopercatgoryid(String nodeopercatgoryid) {
		this.wfDefNodeBean.setNodeopercatgoryid(nodeopercatgoryid);
	}
	
    /**
    * 将bean中的所有属性转换为String的函数。
    */
    @Override
    public String toString(){
    	// Each of the fifteen lines has the form "name : label = [value]" and ends with a newline.
    	// Because the values come from the getters, they show format's output.
    	StringBuffer sb = new StringBuffer();
        String nStr ="\n";
        sb.append("acnodeid : 流程活动节点ID = ["+getAcnodeid()+ "]" + nStr);
        sb.append("wfinstid : 流程实例化ID = ["+getWfinstid()+ "]" + nStr);
        sb.append("wfnodeid : 节点ID = ["+getWfnodeid()+ "]" + nStr);
        sb.append("upnodeid : 上一节点ID = ["+getUpnodeid()+ "]" + nStr);
        sb.append("upnodeacid : 上一节点活动节点ID = ["+getUpnodeacid()+ "]" + nStr);
        sb.append("taskadvicetime : 任务通知时间 = ["+getTaskadvicetime()+ "]" + nStr);
        sb.append("taskaccepttime : 任务领取时间 = ["+getTaskaccepttime()+ "]" + nStr);
        sb.append("taskcommittime : 任务提交时间 = ["+getTaskcommittime()+ "]" + nStr);
        sb.append("consume : 耗时 = ["+getConsume()+ "]" + nStr);
        sb.append("chgdatapri : 数据修改标记 = ["+getChgdatapri()+ "]" + nStr);
        sb.append("acnodeoperName : 办理人 = ["+getAcnodeoperName()+ "]" + nStr);
        sb.append("wfnodename : 节点名称 = ["+getWfnodename()+ "]" + nStr);
        sb.append("appdatastateId : 应用数据状态ID = ["+getAppdatastateId()+ "]" + nStr);
        sb.append("multiopernexusId : 多办理人关系ID = ["+getMultiopernexusId()+ "]" + nStr);
        sb.append("nodeopercatgoryid : 节点处理状态类别ID = ["+getNodeopercatgoryid()+ "]" + nStr);
        return sb.toString();
    }

    /**
    * 判断表单域各个属性值是否正确的函数。
    */
    public boolean isValid(){
        return true;
    }
}
