/*
 * Form for one node operator row. Setters split the fields over two holders: the three ids go into
 * a WfInstNodeOperBean, and the real name and sort sequence go into a UserBean. Each getter
 * returns its value passed through the inherited format method. WfInstNodeOperXMLForm builds one
 * form per ITEM element and reads the forms back when it writes XML.
 */
package org.solvelor.application.console.wfinstnodeoper.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 节点办理人的实体类 该类主要来生成节点办理人列表
 */
public class WfInstNodeOperForm extends AbstractForm {
	private WfInstNodeOperBean bean = new WfInstNodeOperBean();
	// 用户视图的封装Bean类,主要用于生成用户的真实姓名列表
	private UserBean userBean = new UserBean();
	/**
	 * Untyped list exposed as the WfInstNodeOperList property. Apart from starting empty, it holds
	 * whatever the caller sets.
	 */
	private ArrayList al = new ArrayList();

	public void setWfInstNodeOperList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getWfInstNodeOperList() {
		return al;
	}

	public void setbean(WfInstNodeOperBean bean) {
		this.bean = bean;
	}

	public WfInstNodeOperBean getbean() {
		return bean;
	}

	public void setNodeoperid(String nodeoperid) {
		bean.setNodeoperid(nodeoperid);
	}

	public String getNodeoperid() {
		return format(bean.getNodeoperid());
	}

	public void setWfnodeid(String wfnodeid) {
		bean.setWfnodeid(wfnodeid);
	}

	public String getWfnodeid() {
		return format(bean.getWfnodeid());
	}

	public void setWfinstid(String wfinstid) {
		bean.setWfinstid(wfinstid);
	}

	public String getWfinstid() {
		return format(bean.getWfinstid());
	}

	public void setRealName(String realName) {
		userBean.setRealName(realName);
	}

	public String getRealName() {
		return format(userBean.getRealName());
	}

	public void setSortseq(String sortseq) {
		userBean.setSortseq(sortseq);
	}

	public String getSortseq() {
		return format(userBean.getSortseq());
	}

	@Override
	public String toString() {
		// Gives one labelled line per field, with each value read through the formatting getters
		// rather than from the raw holders.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("nodeoperid : 办理人ID = [" + getNodeoperid() + "]" + nStr);
		sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("sortseq : 排序 = [" + getSortseq() + "]" + nStr);
		return sb.toString();
	}

	public boolean isValid() {
		// Accepts every state, so no field is checked here.
		return true;
	}
}
