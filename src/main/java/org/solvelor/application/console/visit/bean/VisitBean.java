package org.solvelor.application.console.visit.bean;

import java.io.Serializable;

/**
 * ＜p＞标题：访问记录Bean＜/p＞
 * ＜p＞描述：ＪＡＶＡ＋Ｗｅｂ框架－示例项目－界面层－访问记录－Bean＜/p＞
 */
public class VisitBean implements Serializable{

	/**
	 * Every field is an unchecked String, including ids and times. VisitForm wraps one of these
	 * beans and reads each value back through its format call.
	 */
	private String rcdid;
	private String ipaddress;
	private String osname;
	private String broswerinfo;
	private String operid;
	private String opername;
	/**
	 * The field name starts with a capital letter, but the accessors are still getSessionId and
	 * setSessionId, and property lookup uses those names.
	 */
	private String SessionId;
	private String logontime;
	private String logouttime;

	/**
	 * 设置rcdid
	 * @param rcdid rcdid
	 */
	public void setRcdid(String rcdid) {
		this.rcdid = rcdid;
	}
	/**
	 * 获得rcdid
	 * @return rcdid
	 */
	public String getRcdid() {
		return rcdid;
	}

	/**
	 * 设置ipaddress
	 * @param ipaddress ipaddress
	 */
	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}
	/**
	 * 获得ipaddress
	 * @return ipaddress
	 */
	public String getIpaddress() {
		return ipaddress;
	}

	/**
	 * 设置osname
	 * @param osname osname
	 */
	public void setOsname(String osname) {
		this.osname = osname;
	}
	/**
	 * 获得osname
	 * @return osname
	 */
	public String getOsname() {
		return osname;
	}

	/**
	 * 设置broswerinfo
	 * @param broswerinfo broswerinfo
	 */
	public void setBroswerinfo(String broswerinfo) {
		this.broswerinfo = broswerinfo;
	}
	/**
	 * 获得broswerinfo
	 * @return broswerinfo
	 */
	public String getBroswerinfo() {
		return broswerinfo;
	}

	/**
	 * 设置operid
	 * @param operid operid
	 */
	public void setOperid(String operid) {
		this.operid = operid;
	}
	/**
	 * 获得operid
	 * @return operid
	 */
	public String getOperid() {
		return operid;
	}

	/**
	 * 设置opername
	 * @param opername opername
	 */
	public void setOpername(String opername) {
		this.opername = opername;
	}
	/**
	 * 获得opername
	 * @return opername
	 */
	public String getOpername() {
		return opername;
	}

	/**
	 * 设置SessionId
	 * @param SessionId SessionId
	 */
	public void setSessionId(String SessionId) {
		this.SessionId = SessionId;
	}
	/**
	 * 获得SessionId
	 * @return SessionId
	 */
	public String getSessionId() {
		return SessionId;
	}

	/**
	 * 设置logontime
	 * @param logontime logontime
	 */
	public void setLogontime(String logontime) {
		this.logontime = logontime;
	}
	/**
	 * 获得logontime
	 * @return logontime
	 */
	public String getLogontime() {
		return logontime;
	}

	/**
	 * 设置logouttime
	 * @param logouttime logouttime
	 */
	public void setLogouttime(String logouttime) {
		this.logouttime = logouttime;
	}
	/**
	 * 获得logouttime
	 * @return logouttime
	 */
	public String getLogouttime() {
		return logouttime;
	}
}
