/*
 * Form that carries one postil record together with display fields borrowed from user and workflow
 * beans. This lets a single object hold a postil alongside the handler's real name, the task
 * commit time, the node name and the workflow details. Each flat setter writes straight into the
 * matching inner bean, and each getter reads it back through the inherited format method. A
 * separate list holds several records. toString prints every field, and isValid accepts any
 * content.
 */
package org.solvelor.application.console.wfpostil.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperBean;
import org.solvelor.application.console.wfdefine.bean.WfDefineBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfPostilForm extends AbstractForm {
	/**
	 * Interal data
	 */
	private WfPostilBean bean = new WfPostilBean();
	/**
	 * These beans are created here and have no setters, so their values only change through the
	 * flat accessors below.
	 */
	private UserBean userBean = new UserBean();
	private WfActiveOperBean wfActiveOperBean = new WfActiveOperBean();
	private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
	private WfDefineBean wfDefineBean = new WfDefineBean();

	/**
	 * Starts as an empty list and is replaced, not copied, by setWfPostilList, so the form and the
	 * caller share the list that is passed in.
	 */
	private ArrayList al = new ArrayList();

	/**
	 * 设置流程批注列表
	 * @param al
	 */
	public void setWfPostilList(ArrayList al) {
		this.al = al;
	}

	/**
	 * 得到流程批注列表
	 * @return
	 */
	public ArrayList getWfPostilList() {
		return al;
	}

	/**
	 * 设置流程批注表单组件
	 * @param bean 表单组件
	 */
	public void setbean(WfPostilBean bean) {
		this.bean = bean;
	}

	/**
	 * 得到流程批注表单组件
	 * @return 表单流程批注组件
	 */
	public WfPostilBean getbean() {
		// Returns the live bean, so changes made through it show up in the form's getters.
		return bean;
	}

	// Accessor Mutator method
	public void setAcnodeid(String acnodeid) {
		bean.setAcnodeid(acnodeid);
	}

	public String getAcnodeid() {
		// The raw bean value is passed through format before it is returned, while the setters
		// store values unformatted.
		return format(bean.getAcnodeid());
	}

	public void setDataid(String dataid) {
		bean.setDataid(dataid);
	}

	public String getDataid() {
		return format(bean.getDataid());
	}

	public void setNodeopercodeid(String nodeopercodeid) {
		bean.setNodeopercodeid(nodeopercodeid);
	}

	public String getNodeopercodeid() {
		return format(bean.getNodeopercodeid());
	}

	public void setNodeoperid(String nodeoperid) {
		bean.setNodeoperid(nodeoperid);
	}

	public String getNodeoperid() {
		return format(bean.getNodeoperid());
	}

	public void setPostil(String postil) {
		bean.setPostil(postil);
	}

	public String getPostil() {
		return format(bean.getPostil());
	}

	public void setWfid(String wfid) {
		bean.setWfid(wfid);
	}

	public String getWfid() {
		return format(bean.getWfid());
	}

	public void setWfinstid(String wfinstid) {
		bean.setWfinstid(wfinstid);
	}

	public String getWfinstid() {
		return format(bean.getWfinstid());
	}

	public void setWfnodeid(String wfnodeid) {
		bean.setWfnodeid(wfnodeid);
	}

	public String getWfnodeid() {
		return format(bean.getWfnodeid());
	}

	public void setRealName(String realName) {
		// Real name, commit time, node name, and workflow code, name and description live only on
		// the borrowed beans, not on the postil bean.
		userBean.setRealName(realName);
	}

	public String getRealName() {
		return format(userBean.getRealName());
	}

	public void setTaskcommittime(String taskcommittime) {
		wfActiveOperBean.setTaskcommittime(taskcommittime);
	}

	public String getTaskcommittime() {
		return format(wfActiveOperBean.getTaskcommittime());
	}

	public void setWfnodename(String wfnodename) {
		wfDefNodeBean.setWfnodename(wfnodename);
	}

	public String getWfnodename() {
		return format(wfDefNodeBean.getWfnodename());
	}

	public void setWfcode(String wfcode) {
		wfDefineBean.setWfcode(wfcode);
	}

	public String getWfcode() {
		return format(wfDefineBean.getWfcode());
	}

	public void setWfname(String wfname) {
		wfDefineBean.setWfname(wfname);
	}

	public String getWfname() {
		return format(wfDefineBean.getWfname());
	}

	public void setWfcomm(String wfcomm) {
		wfDefineBean.setWfcomm(wfcomm);
	}

	public String getWfcomm() {
		return format(wfDefineBean.getWfcomm());
	}

	/**
	 * 打印流程批注表单数据到字符串中
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		// Every line goes through the formatting getters, so each field is shown as its getter
		// returns it, one field per line.
		sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
		sb.append("dataid : 应用数据ID = [" + getDataid() + "]" + nStr);
		sb.append("nodeopercodeid : 节点处理状态ID = [" + getNodeopercodeid() + "]"
				+ nStr);
		sb.append("nodeoperid : 流程办理人ID = [" + getNodeoperid() + "]" + nStr);
		sb.append("postil : 批示 = [" + getPostil() + "]" + nStr);
		sb.append("wfid : 流程id = [" + getWfid() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("wfnodeid : 流程节点ID = [" + getWfnodeid() + "]" + nStr);
		sb.append("realName : 帐户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]"
				+ nStr);
		sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
		sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
		sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);
		sb.append("wfcomm : 流程描述 = [" + getWfcomm() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * 检查流程批注表单数据的有效性
	 */
	public boolean isValid() {

		// Always reports the form as valid, whatever its fields hold.
		return true;
	}
}
