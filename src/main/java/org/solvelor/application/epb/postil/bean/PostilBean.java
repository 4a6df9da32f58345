package org.solvelor.application.epb.postil.bean;

import java.io.Serializable;

/**
 * 批示Bean
 * 
 */
public class PostilBean implements Serializable {
	/** 批示Bean 的序列Id号 **/
	private static final long serialVersionUID = 2100603579L;
	/**
	 * dataid : 业务数据ID
	 */
	private String dataid;
	/**
	 * operid : 帐户ID
	 */
	private String operid;
	/**
	 * pPostilid : 批示父级ID
	 */
	private String pPostilid;
	/**
	 * postilcomm : 批示备注
	 */
	private String postilcomm;
	/**
	 * postilid : 批示ID
	 */
	private String postilid;
	/**
	 * postiltime : 批示时间
	 */
	private String postiltime;
	/**
	 * postiltitle : 批示标题
	 */
	private String postiltitle;
	/**
	 * postiltypeid : 批示类型Id
	 */
	private String postiltypeid;
	/**
	 * postiltypenm : 批示类型名称
	 */
	private String postiltypenm;
	/**
	 * wfinstid : 流程实例化ID
	 */
	private String wfinstid;
	/**
	 * wfnodeid : 节点ID
	 */
	private String wfnodeid;

	/**
	 * 设置 业务数据ID
	 * 
	 * @param dataid
	 *            业务数据ID
	 */
	public void setDataid(String dataid) {
		// Setters store the value as given, with no trimming, checking or null handling, so null
		// stays null.
		this.dataid = dataid;
	}

	/**
	 * 获得 业务数据ID
	 * 
	 * @return 业务数据ID
	 */
	public String getDataid() {
		// Getters return the stored value unchanged, while PostilForm passes these same values
		// through format before handing them out.
		return dataid;
	}

	/**
	 * 设置 帐户ID
	 * 
	 * @param operid
	 *            帐户ID
	 */
	public void setOperid(String operid) {
		this.operid = operid;
	}

	/**
	 * 获得 帐户ID
	 * 
	 * @return 帐户ID
	 */
	public String getOperid() {
		return operid;
	}

	/**
	 * 设置 批示父级ID
	 * 
	 * @param pPostilid
	 *            批示父级ID
	 */
	public void setPPostilid(String pPostilid) {
		// Under the JavaBeans naming rule, setPPostilid/getPPostilid yield the property name
		// "PPostilid" because the first two letters after set are capitals. Anything binding by
		// property name must use that spelling, not the field name pPostilid.
		this.pPostilid = pPostilid;
	}

	/**
	 * 获得 批示父级ID
	 * 
	 * @return 批示父级ID
	 */
	public String getPPostilid() {
		return pPostilid;
	}

	/**
	 * 设置 批示备注
	 * 
	 * @param postilcomm
	 *            批示备注
	 */
	public void setPostilcomm(String postilcomm) {
		this.postilcomm = postilcomm;
	}

	/**
	 * 获得 批示备注
	 * 
	 * @return 批示备注
	 */
	public String getPostilcomm() {
		return postilcomm;
	}

	/**
	 * 设置 批示ID
	 * 
	 * @param postilid
	 *            批示ID
	 */
	public void setPostilid(String postilid) {
		this.postilid = postilid;
	}

	/**
	 * 获得 批示ID
	 * 
	 * @return 批示ID
	 */
	public String getPostilid() {
		return postilid;
	}

	/**
	 * 设置 批示时间
	 * 
	 * @param postiltime
	 *            批示时间
	 */
	public void setPostiltime(String postiltime) {
		// The time is kept as a plain string and no date format is parsed or enforced here, so any
		// ordering or comparison depends on whatever text the caller stores.
		this.postiltime = postiltime;
	}

	/**
	 * 获得 批示时间
	 * 
	 * @return 批示时间
	 */
	public String getPostiltime() {
		return postiltime;
	}

	/**
	 * 设置 批示标题
	 * 
	 * @param postiltitle
	 *            批示标题
	 */
	public void setPostiltitle(String postiltitle) {
		this.postiltitle = postiltitle;
	}

	/**
	 * 获得 批示标题
	 * 
	 * @return 批示标题
	 */
	public String getPostiltitle() {
		return postiltitle;
	}

	/**
	 * 设置 批示类型Id
	 * 
	 * @param postiltypeid
	 *            批示类型Id
	 */
	public void setPostiltypeid(String postiltypeid) {
		this.postiltypeid = postiltypeid;
	}

	/**
	 * 获得 批示类型Id
	 * 
	 * @return 批示类型Id
	 */
	public String getPostiltypeid() {
		return postiltypeid;
	}

	/**
	 * 设置 批示类型名称
	 * 
	 * @param postiltypenm
	 *            批示类型名称
	 */
	public void setPostiltypenm(String postiltypenm) {
		this.postiltypenm = postiltypenm;
	}

	/**
	 * 获得 批示类型名称
	 * 
	 * @return 批示类型名称
	 */
	public String getPostiltypenm() {
		return postiltypenm;
	}

	/**
	 * 设置 流程实例化ID
	 * 
	 * @param wfinstid
	 *            流程实例化ID
	 */
	public void setWfinstid(String wfinstid) {
		this.wfinstid = wfinstid;
	}

	/**
	 * 获得 流程实例化ID
	 * 
	 * @return 流程实例化ID
	 */
	public String getWfinstid() {
		return wfinstid;
	}

	/**
	 * 设置 节点ID
	 * 
	 * @param wfnodeid
	 *            节点ID
	 */
	public void setWfnodeid(String wfnodeid) {
		this.wfnodeid = wfnodeid;
	}

	/**
	 * 获得 节点ID
	 * 
	 * @return 节点ID
	 */
	public String getWfnodeid() {
		return wfnodeid;
	}

}
