/*
 * Holds one saved grid display mode as plain text fields: its name, the columns shown and their
 * order, the sort and filter strings, the creator and creation time, and marks for default, public
 * and template use. Each setter and getter stores and returns the value exactly as given, with no
 * parsing or checks, so null passes through unchanged.
 */
package org.solvelor.application.epb.showmode.bean;

import java.io.Serializable;

public class ShowModeBean implements Serializable {

	/**
	 * A fixed serial ID keeps previously serialized instances readable, and changing it makes
	 * those instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1962957112L;
	private String comm;  //备注
	private String crterid;  //创建者ID
	/**
	 * The creation time is kept as text and is never parsed here, so its format is whatever the
	 * caller stores.
	 */
	private String crttime;  //创建时间
	private String defaultmode;  //默认方式
	private String displaystr;  //显示字段及顺序
	private String frommyqryid;  //源模版ID
	private String gid;  //表格ID
	private String modenm;  //方式名称
	private String myqryid;  //查询方式ID
	private String orderstr;  //排序
	/**
	 * The yes/no marks are strings too, and this class does not decide which values count as true.
	 */
	private String publicmark;  //是否公用
	private String templatemark;  //是否模版
	private String wherestr;  //查询条件
	public ShowModeBean() {
		super();
	}

	public void setComm(String comm) {
		this.comm = comm;
	}

	public String getComm() {
		return comm;
	}

	public void setCrterid(String crterid) {
		this.crterid = crterid;
	}

	public String getCrterid() {
		return crterid;
	}

	public void setCrttime(String crttime) {
		this.crttime = crttime;
	}

	public String getCrttime() {
		return crttime;
	}

	public void setDefaultmode(String defaultmode) {
		this.defaultmode = defaultmode;
	}

	public String getDefaultmode() {
		return defaultmode;
	}

	public void setDisplaystr(String displaystr) {
		this.displaystr = displaystr;
	}

	public String getDisplaystr() {
		return displaystr;
	}

	public void setFrommyqryid(String frommyqryid) {
		this.frommyqryid = frommyqryid;
	}

	public String getFrommyqryid() {
		return frommyqryid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGid() {
		return gid;
	}

	public void setModenm(String modenm) {
		this.modenm = modenm;
	}

	public String getModenm() {
		return modenm;
	}

	public void setMyqryid(String myqryid) {
		this.myqryid = myqryid;
	}

	public String getMyqryid() {
		return myqryid;
	}

	public void setOrderstr(String orderstr) {
		this.orderstr = orderstr;
	}

	public String getOrderstr() {
		return orderstr;
	}

	public void setPublicmark(String publicmark) {
		this.publicmark = publicmark;
	}

	public String getPublicmark() {
		return publicmark;
	}

	public void setTemplatemark(String templatemark) {
		this.templatemark = templatemark;
	}

	public String getTemplatemark() {
		return templatemark;
	}

	public void setWherestr(String wherestr) {
		this.wherestr = wherestr;
	}

	public String getWherestr() {
		return wherestr;
	}
}
