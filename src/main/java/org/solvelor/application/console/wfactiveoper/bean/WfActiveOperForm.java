/*
 * Gives the page layer one workflow-operator record by sending seven task fields to a
 * WfActiveOperBean and the real name to a UserBean. Every getter passes the stored value through
 * the inherited format() before returning it. WfActiveOperXMLForm builds one of these forms per
 * ITEM element and reads them back when it writes XML. The list held here is separate from the
 * bean and is only stored and returned.
 */
package org.solvelor.application.console.wfactiveoper.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfActiveOperForm extends AbstractForm{	

	/**
	 * Backing store for the seven task fields; setbean swaps it, so field setters called
	 * afterwards write into the new object.
	 */
	private WfActiveOperBean bean = new WfActiveOperBean();
	/**
	 * Only its real name is used here; the other UserBean fields are never set through this form.
	 */
	private UserBean userBean = new UserBean();
	/**
	 * Unrelated to the fields above: a list of records that callers store and read back, starting
	 * empty.
	 */
	private ArrayList al = new ArrayList();

	public void setWfActiveOperList(ArrayList al){
		this.al = al;
	}
	public ArrayList getWfActiveOperList(){
		return al;
	}
	public void setbean(WfActiveOperBean bean){
		this.bean = bean;
	}
	public WfActiveOperBean getbean(){
		return bean;
	}

	public void setAcnodeid(String acnodeid){
		bean.setAcnodeid(acnodeid);
	}
	public String getAcnodeid(){
		return format(bean.getAcnodeid());
	}	
	public void setNodeoperid(String nodeoperid){
		bean.setNodeoperid(nodeoperid);
	}
	public String getNodeoperid(){
		return format(bean.getNodeoperid());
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
	public void setPostil(String postil){
		bean.setPostil(postil);
	}
	public String getPostil(){
		return format(bean.getPostil());
	}	
	public void setNodestatId(String nodestatId){
		bean.setNodestatId(nodestatId);
	}
	public String getNodestatId(){
		return format(bean.getNodestatId());
	}
	public void setRealName(String realName){
		userBean.setRealName(realName);
	}
	public String getRealName(){
		return format(userBean.getRealName());
	}
 	/**
 	 * Builds one labelled line per field, including the real name, from the formatted getters, so
 	 * the output shows what the page sees rather than the raw bean values.
 	 */
 	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("acnodeid : 流程活动节点ID = [" + this.getAcnodeid() + "]" + nStr);
		sb.append("nodeoperid : 流程办理人ID = [" + this.getNodeoperid() + "]" + nStr);
		sb.append("taskadvicetime : 任务通知时间 = [" + this.getTaskadvicetime() + "]" + nStr);
		sb.append("taskaccepttime : 任务领取时间 = [" + this.getTaskaccepttime() + "]" + nStr);
		sb.append("taskcommittime : 任务提交时间 = [" + this.getTaskcommittime() + "]" + nStr);
		sb.append("postil : 批示 = [" + this.getPostil() + "]" + nStr);
		sb.append("nodestatId : 节点状态ID = [" + this.getNodestatId() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + this.getRealName() + "]" + nStr);
		return sb.toString();
	}
		
	/**
	 * Accepts every input; no field is checked.
	 */
	public boolean isValid(){ 
		return true;
	}
}
