/*
 * A form object for a delegation record and the names of the two users involved, splitting its
 * accessors across three held objects. The record fields are stored in a WorkAgentBean, and the
 * user and agent names in two separate UserBean objects. Every getter passes the stored value
 * through the inherited format method, while setters store values unchanged. A list field and
 * toString round out the form.
 */
package org.solvelor.application.console.workagent.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * @Description: 代理委托Form类(VO)
 */

public class WorkAgentForm extends AbstractForm  {

	/**
	 * Created eagerly so the record-field setters work before setbean is ever called.
	 */
	private WorkAgentBean bean = new WorkAgentBean();

	/**
	 * Only the user name and real name of this object are read or written here.
	 */
	private UserBean userBean = new UserBean();
	
	/**
	 * Kept apart from userBean so that agent names and user names never overwrite each other.
	 */
	private UserBean agentuserBean = new UserBean();
	
	/**
	 * Raw list; nothing here fixes its element type.
	 */
	private ArrayList workAgentList = new ArrayList();
	
	public void setWorkAgentList(ArrayList workAgentList) {
		this.workAgentList = workAgentList;
	}

	public ArrayList getWorkAgentList() {
		return workAgentList;
	}

	/**
	 * Swaps the whole record at once; values set earlier through the field setters remain on the
	 * replaced object.
	 */
	public void setbean(WorkAgentBean bean) {
		this.bean = bean;
	}

	public WorkAgentBean getbean() {
		return bean;
	}

	/**
	 * @param agentid the agentid to set
	 */
	public void setAgentid(String agentid) {
		bean.setAgentid(agentid);
	}

	/**
	 * @return the agentid
	 */
	public String getAgentid() {
		// Returns the formatted value, not the raw stored one, so a round trip through set and get
		// may differ.
		return format(bean.getAgentid());
	}
	/**
	 * @param agentoperid the agentoperid to set
	 */
	public void setAgentoperid(String agentoperid) {
		bean.setAgentoperid(agentoperid);
	}

	/**
	 * @return the agentoperid
	 */
	public String getAgentoperid() {
		return format(bean.getAgentoperid());
	}
	/**
	 * @param begintime the begintime to set
	 */
	public void setBegintime(String begintime) {
		bean.setBegintime(begintime);
	}

	/**
	 * @return the begintime
	 */
	public String getBegintime() {
		return format(bean.getBegintime());
	}
	/**
	 * @param endtime the endtime to set
	 */
	public void setEndtime(String endtime) {
		bean.setEndtime(endtime);
	}

	/**
	 * @return the endtime
	 */
	public String getEndtime() {
		return format(bean.getEndtime());
	}
	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(String enabled) {
		bean.setEnabled(enabled);
	}

	/**
	 * @return the enabled
	 */
	public String getEnabled() {
		return format(bean.getEnabled());
	}
	/**
	 * @param agentseq the agentseq to set
	 */
	public void setAgentseq(String agentseq) {
		bean.setAgentseq(agentseq);
	}

	/**
	 * @return the agentseq
	 */
	public String getAgentseq() {
		return format(bean.getAgentseq());
	}
	/**
	 * @param operid the operid to set
	 */
	public void setOperid(String operid) {
		bean.setOperid(operid);
	}

	/**
	 * @return the operid
	 */
	public String getOperid() {
		return format(bean.getOperid());
	}

	/**
	 * Writes to userBean, not to the delegation record.
	 */
	public void setUserName(String userName) {
		userBean.setUserName(userName);
	}
	public String getUserName() {
		return format(userBean.getUserName());
	}
	public void setRealName(String realName) {
		userBean.setRealName(realName);
	}
	public String getRealName() {
		return format(userBean.getRealName());
	}
	
	/**
	 * Stored as the user name of agentuserBean, separate from getUserName.
	 */
	public void setAgentUserName(String agentUserName) {
		agentuserBean.setUserName(agentUserName);
	}
	public String getAgentUserName() {
		return format(agentuserBean.getUserName());
	}
	public void setAgentRealName(String agentRealName) {
		agentuserBean.setRealName(agentRealName);
	}
	public String getAgentRealName() {
		return format(agentuserBean.getRealName());
	}
	
	public boolean isValid()  {
	  
	  // Accepts every field combination; no check is made here.
	  return true;
	}
	
	/**
	 * 打印内容
	 */
	public String toString(){
		 // Emits one line per value as label, then value in brackets, then a newline, using the
		 // getters so values appear formatted.
		 StringBuffer sb = new StringBuffer();
		 String nStr = "\n";
		 
		 sb.append("agentid : 代理ID = [" +getAgentid() + "]" + nStr);
		 sb.append("agentoperid : 代理用户ID = [" +getAgentoperid() + "]" + nStr);
		 sb.append("begintime : 起始时间 = [" +getBegintime() + "]" + nStr);
		 sb.append("endtime : 终止时间 = [" +getEndtime() + "]" + nStr);
		 sb.append("enabled : 记录有效性 = [" +getEnabled() + "]" + nStr);
		 sb.append("agentseq : 代理顺序 = [" +getAgentseq() + "]" + nStr);
		 sb.append("operid : 用户ID = [" +getOperid() + "]" + nStr);
		 
		 sb.append("userName : 登陆用户名 = [" +getUserName() + "]" + nStr);
		 sb.append("realName : 用户真实姓名 = [" +getRealName() + "]" + nStr);
		 sb.append("agentUserName : 代理用户名 = [" +getAgentUserName() + "]" + nStr);
		 sb.append("agentRealName : 代理用户真实姓名 = [" +getAgentRealName() + "]" + nStr);
		 
		 return sb.toString();
	}
 
}
