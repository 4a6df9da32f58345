package org.solvelor.application.console.workagent.bean;

import java.io.Serializable;

/**
 * @Description: 代理委托Bean类(VO)
 */

public class WorkAgentBean implements Serializable{

	

	/**
	 * @param agentid the agentid to set
	 */
	public void setAgentid(String agentid) {
		// Getters here return the raw stored value, null included; the form class wraps them with
		// format().
		this.agentid = agentid;
	}

	/**
	 * @return the agentid
	 */
	public String getAgentid() {
		return agentid;
	}
	/**
	 * @param agentoperid the agentoperid to set
	 */
	public void setAgentoperid(String agentoperid) {
		this.agentoperid = agentoperid;
	}

	/**
	 * @return the agentoperid
	 */
	public String getAgentoperid() {
		return agentoperid;
	}
	/**
	 * @param begintime the begintime to set
	 */
	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	/**
	 * @return the begintime
	 */
	public String getBegintime() {
		return begintime;
	}
	/**
	 * @param endtime the endtime to set
	 */
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * @return the endtime
	 */
	public String getEndtime() {
		return endtime;
	}
	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the enabled
	 */
	public String getEnabled() {
		return enabled;
	}
	/**
	 * @param agentseq the agentseq to set
	 */
	public void setAgentseq(String agentseq) {
		this.agentseq = agentseq;
	}

	/**
	 * @return the agentseq
	 */
	public String getAgentseq() {
		return agentseq;
	}
	/**
	 * @param operid the operid to set
	 */
	public void setOperid(String operid) {
		this.operid = operid;
	}

	/**
	 * @return the operid
	 */
	public String getOperid() {
		return operid;
	}

	/**
	 * All fields, times and the enabled flag included, are kept as strings; setters store the
	 * value as given, with no parsing or checks, so a null or badly formatted time passes through
	 * unchanged.
	 */
	private String agentid;   //代理ID
	private String agentoperid;   //代理用户ID
	private String begintime;   //起始时间
	private String endtime;   //终止时间
	private String enabled;   //记录有效性
	private String agentseq;   //代理顺序
	private String operid;   //用户ID

}
