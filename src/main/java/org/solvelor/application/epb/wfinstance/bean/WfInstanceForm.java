/*
 * Form object that flattens one workflow-instance record and its related data into single
 * properties, each getter/setter pair forwarding to one field of a contained bean. Every getter
 * passes the stored value through the inherited format() before returning it. The seven instance
 * fields go to a replaceable WfInstanceBean, while operator and user names, duration, node name,
 * workflow name and code, node status and task times go to helper beans created with the form. A
 * list of instances is carried alongside, and toString() dumps all sixteen formatted properties.
 */
package org.solvelor.application.epb.wfinstance.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeBean;
import org.solvelor.application.epb.wfdefine.bean.WfDefineBean;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfInstanceForm extends AbstractForm {
	
	private WfInstanceBean bean = new WfInstanceBean();
	/**
	 * Kept apart from userBean although both are UserBeans written through setRealName, so the
	 * active-node operator name and the user real name never overwrite each other.
	 */
	private UserBean nodeoperBean = new UserBean();
	/**
	 * Same separation as the two UserBeans: consume and nodestatName both use a CodeBean's name,
	 * each in its own instance.
	 */
	private CodeBean consumeBean = new CodeBean();
	private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
	private UserBean userBean = new UserBean();
	/**
	 * Holds both wfname and wfcode, so those two properties share this one bean.
	 */
	private WfDefineBean wfDefineBean = new WfDefineBean();
	private CodeBean nodestatnameBean = new CodeBean();
	private WfActiveNodeBean wfActiveNodeBean = new WfActiveNodeBean();
	/**
	 * setWfInstanceList stores the caller's list reference itself, so later changes made through
	 * either reference are seen by both.
	 */
	private ArrayList al = new ArrayList();
	
	public WfInstanceForm() {}

	public void setWfInstanceList(ArrayList al){
		this.al = al;
	}

	public ArrayList getWfInstanceList(){
		return al;
	}

	//节点操作人员姓名
	public void setAcnodeoperName(String acnodeoperName) {
		nodeoperBean.setRealName(acnodeoperName);
	}

	public String getAcnodeoperName() {
		return format(nodeoperBean.getRealName());
	}	
	
	//耗时
	public void setConsume(String consume) {
		consumeBean.setName(consume);
	}

	public String getConsume() {
		return format(consumeBean.getName());
	}	
	
	
	//活动节点名称
	public void setWfnodename(String wfnodename) {
		wfDefNodeBean.setWfnodename(wfnodename);
	}

	public String getWfnodename() {
		return format(wfDefNodeBean.getWfnodename());
	}	
	
	//用户真实姓名
	public void setRealName(String realName) {
		userBean.setRealName(realName);
	}

	public String getRealName() {
		return format(userBean.getRealName());
	}	
	
	//流程名称
	public void setWfname(String wfname) {
		wfDefineBean.setWfname(wfname);
	}

	public String getWfname() {
		return format(wfDefineBean.getWfname());
	}	

	//流程代码
	public void setWfcode(String wfcode) {
		wfDefineBean.setWfcode(wfcode);
	}

	public String getWfcode() {
		return format(wfDefineBean.getWfcode());
	}

	//节点状态名称
	public void setNodestatName(String nodestatName) {
		nodestatnameBean.setName(nodestatName);
	}

	public String getNodestatName() {
		return format(nodestatnameBean.getName());
	}	
	


	/**
	 * Replaces the instance bean outright, so the seven instance accessors below then read and
	 * write the supplied object. A null argument makes those accessors throw NullPointerException.
	 */
	public void setbean(WfInstanceBean bean){
		this.bean = bean;
	}

	/**
	 * Returns the live bean with its raw values, not passed through format().
	 */
	public WfInstanceBean getbean(){
		return bean;
	}

	public void setBegintime(String begintime){
		bean.setBegintime(begintime);
	}

	public String getBegintime(){
		return format(bean.getBegintime());
	}

	public void setGearend(String gearend){
		bean.setGearend(gearend);
	}

	public String getGearend(){
		return format(bean.getGearend());
	}

	public void setInitoperid(String initoperid){
		bean.setInitoperid(initoperid);
	}

	public String getInitoperid(){
		return format(bean.getInitoperid());
	}

	public void setWfid(String wfid){
		bean.setWfid(wfid);
	}

	public String getWfid(){
		return format(bean.getWfid());
	}

	public void setWfinstcontext(String wfinstcontext){
		bean.setWfinstcontext(wfinstcontext);
	}

	public String getWfinstcontext(){
		return format(bean.getWfinstcontext());
	}

	public void setWfinstdefid(String wfinstdefid){
		bean.setWfinstdefid(wfinstdefid);
	}

	public String getWfinstdefid(){
		return format(bean.getWfinstdefid());
	}

	public void setWfinstid(String wfinstid){
		bean.setWfinstid(wfinstid);
	}

	public String getWfinstid(){
		return format(bean.getWfinstid());
	}	
	

	//任务提交时间
	public void setTaskcommittime(String taskcommittime) {
		wfActiveNodeBean.setTaskcommittime(taskcommittime);
	}

	public String getTaskcommittime() {
		return format(wfActiveNodeBean.getTaskcommittime());
	}	
	

	//任务通知时间
	public void setTaskadvicetime(String taskadvicetime) {
		wfActiveNodeBean.setTaskadvicetime(taskadvicetime);
	}

	public String getTaskadvicetime() {
		return format(wfActiveNodeBean.getTaskadvicetime());
	}	
	
	
	
	/**
	 * Built through the public getters, so each value appears as format() returns it, one labelled
	 * line per property, each ending in a newline.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
	    String nStr = "\n";
		sb.append("begintime : 发起时间 = [" + getBegintime() + "]" + nStr);
		sb.append("gearend : 是否正常结束 = [" + getGearend() + "]" + nStr);
		sb.append("initoperid : 流程发起人ID = [" + getInitoperid() + "]" + nStr);
		sb.append("wfid : 流程ID = [" + getWfid() + "]" + nStr);
		sb.append("wfinstcontext : 流程实例摘要 = [" + getWfinstcontext() + "]" + nStr);
		sb.append("wfinstdefid : 实例化定义ID = [" + getWfinstdefid() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("acnodeoperName : 活动节点用户姓名 = [" + getAcnodeoperName() + "]" + nStr);
		sb.append("consume : 耗时 = [" + getConsume() + "]" + nStr);
		sb.append("wfnodename : 活动节点名称 = [" + getWfnodename() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);
		sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
		sb.append("nodestatName : 节点状态名称 = [" + getNodestatName() + "]" + nStr);

		sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr);
		sb.append("taskadvicetime : 任务通知时间 = [" + getTaskadvicetime() + "]" + nStr);
		return sb.toString();
	}
	
	/**
	 * Always reports the form as valid; no property is checked.
	 */
	public boolean isValid(){
		return true;
	}

}
