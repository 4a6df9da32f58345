/*
 * Gathers the fields of one WfDataOperStatLogBean, plus a real name, a task commit time and a node
 * name held in three other beans, into a single form, together with a list of rows. Each setter
 * writes straight into the bean that owns the field. Each getter reads the value back through the
 * inherited format method, so callers get the formatted value rather than the raw one. toString
 * builds a labelled dump from those same getters.
 */
package org.solvelor.application.console.wfdataoperstatlog.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfDataOperStatLogForm extends AbstractForm {

	/**
	 * Created up front so the field setters below can write into it at once; replacing it through
	 * setbean drops any values set on the earlier instance.
	 */
	private WfDataOperStatLogBean bean = new WfDataOperStatLogBean();
	
	/**
	 * Raw list with no element type. The setter replaces the reference and the getter returns that
	 * same instance, so changes the caller makes to it show up here.
	 */
	private ArrayList al = new ArrayList();
	
	/**
	 * Only realName is reached on userBean, and these three helper beans have no setter of their
	 * own, so they stay the instances created here.
	 */
	private UserBean userBean = new UserBean();
	
	private WfActiveOperBean wfActiveOperBean = new WfActiveOperBean();
	
	private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
	
	public WfDataOperStatLogForm (){
		
	}	
	
	public void setWfDataOperStatLogList(ArrayList al){		
		this.al = al;
	}
	
	public ArrayList getWfDataOperStatLogList(){
		return al;
	}

	/**
	 * Swaps the whole backing bean; field setters called afterwards write into the new instance.
	 */
	public void setbean(WfDataOperStatLogBean bean){
		this.bean = bean;
	}

	public WfDataOperStatLogBean getbean(){
		return this.bean;
	}

	public void setWfinstid(String wfinstid){
		this.bean.setWfinstid(wfinstid);
	}

	public String getWfinstid(){
		// This getter and every getter after it returns format applied to the stored value; how
		// null or empty values come out is decided by the format method inherited from
		// AbstractForm.
		return this.format(bean.getWfinstid());
	}

	public void setAcnodeid(String acnodeid){
		this.bean.setAcnodeid(acnodeid);
	}

	public String getAcnodeid(){
		return this.format(bean.getAcnodeid());
	}

	public void setDataid(String dataid){
		this.bean.setDataid(dataid);
	}

	public String getDataid(){
		return this.format(bean.getDataid());
	}

	public void setNodeoperid(String nodeoperid){
		this.bean.setNodeoperid(nodeoperid);
	}

	public String getNodeoperid(){
		return this.format(bean.getNodeoperid());
	}

	public void setNodeopercodeid(String nodeopercodeid){
		this.bean.setNodeopercodeid(nodeopercodeid);
	}

	public String getNodeopercodeid(){
		return this.format(bean.getNodeopercodeid());
	}

	public void setPostil(String postil){
		this.bean.setPostil(postil);
	}

	public String getPostil(){
		return this.format(bean.getPostil());
	}

	public void setWfid(String wfid){
		this.bean.setWfid(wfid);
	}

	public String getWfid(){
		return this.format(bean.getWfid());
	}

	public void setWfnodeid(String wfnodeid){
		this.bean.setWfnodeid(wfnodeid);
	}

	public String getWfnodeid(){
		return this.format(bean.getWfnodeid());
	}

	public void setRealName(String realName){
		this.userBean.setRealName(realName);
	}

	public String getRealName(){
		return this.format(userBean.getRealName());
	}
	
	public void setTaskcommittime(String taskcommittime){
		this.wfActiveOperBean.setTaskcommittime(taskcommittime);
	}

	public String getTaskcommittime(){
		return this.format(wfActiveOperBean.getTaskcommittime());
	}
	
	public void setWfnodename(String wfnodename){
		this.wfDefNodeBean.setWfnodename(wfnodename);
	}

	public String getWfnodename(){
		return this.format(wfDefNodeBean.getWfnodename());
	}

	/**
	 * Writes eleven lines, one per field, each with the field name, a label and the formatted
	 * value in brackets, and each ending in a newline.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
		sb.append("dataid : 应用数据ID = [" + getDataid() + "]" + nStr);
		sb.append("nodeoperid : 流程办理人ID = [" + getNodeoperid() + "]" + nStr);
		sb.append("nodeopercodeid : 节点处理状态ID = [" + getNodeopercodeid() + "]" + nStr);
		sb.append("postil : 批示 = [" + getPostil() + "]" + nStr);
		sb.append("wfid : 流程id = [" + getWfid() + "]" + nStr);
		sb.append("wfnodeid : 流程节点ID = [" + getWfnodeid() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr);
		sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Returns true whatever the field values are.
	 */
	public boolean isValid() {
		return true;
	}

}
