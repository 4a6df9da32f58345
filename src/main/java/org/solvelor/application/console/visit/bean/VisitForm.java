package org.solvelor.application.console.visit.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * ＜p＞标题：访问记录From＜/p＞
 * ＜p＞描述：ＪＡＶＡ＋Ｗｅｂ框架－示例项目－界面层－访问记录－From＜/p＞
 */
public class VisitForm extends AbstractForm{

	/**
	 * Each form creates its own bean, so the delegating setters below have a target from the
	 * start. Only setbean(null) takes that target away.
	 */
	private VisitBean bean = new VisitBean();
	/**
	 * This list is separate from the bean. setVisitList replaces the reference and does not copy
	 * the list.
	 */
	private ArrayList al = new ArrayList();

	public void setVisitList(ArrayList al)
	{
		this.al = al;
	}
	public ArrayList getVisitList()
	{
		return al;
	}

	/**
	 * 设置bean
	 * @param bean VisitBean
	 */
	public void setbean(VisitBean bean) {
		// The caller's object becomes the backing bean, so changes made through either reference
		// show up in both.
		this.bean = bean;
	}
	/**
	 * 获得bean
	 * @return bean VisitBean
	 */
	public VisitBean getbean() {
		return bean;
	}

	/**
	 * 设置rcdid
	 * @param rcdid rcdid
	 */
	public void setRcdid(String rcdid) {
		bean.setRcdid(rcdid);
	}
	/**
	 * 获得rcdid
	 * @return rcdid
	 */
	public String getRcdid() {
		// Reads pass through the inherited format call, while writes store the argument as given.
		// A get therefore need not return exactly what was set.
		return format(bean.getRcdid());
	}

	/**
	 * 设置ipaddress
	 * @param ipaddress ipaddress
	 */
	public void setIpaddress(String ipaddress) {
		bean.setIpaddress(ipaddress);
	}
	/**
	 * 获得ipaddress
	 * @return ipaddress
	 */
	public String getIpaddress() {
		return format(bean.getIpaddress());
	}

	/**
	 * 设置osname
	 * @param osname osname
	 */
	public void setOsname(String osname) {
		bean.setOsname(osname);
	}
	/**
	 * 获得osname
	 * @return osname
	 */
	public String getOsname() {
		return format(bean.getOsname());
	}

	/**
	 * 设置broswerinfo
	 * @param broswerinfo broswerinfo
	 */
	public void setBroswerinfo(String broswerinfo) {
		bean.setBroswerinfo(broswerinfo);
	}
	/**
	 * 获得broswerinfo
	 * @return broswerinfo
	 */
	public String getBroswerinfo() {
		return format(bean.getBroswerinfo());
	}

	/**
	 * 设置operid
	 * @param operid operid
	 */
	public void setOperid(String operid) {
		bean.setOperid(operid);
	}
	/**
	 * 获得operid
	 * @return operid
	 */
	public String getOperid() {
		return format(bean.getOperid());
	}

	/**
	 * 设置opername
	 * @param opername opername
	 */
	public void setOpername(String opername) {
		bean.setOpername(opername);
	}
	/**
	 * 获得opername
	 * @return opername
	 */
	public String getOpername() {
		return format(bean.getOpername());
	}

	/**
	 * 设置sessionid
	 * @param SessionId sessionid
	 */
	public void setSessionId(String SessionId) {
		bean.setSessionId(SessionId);
	}
	/**
	 * 获得sessionid
	 * @return sessionid
	 */
	public String getSessionId() {
		return format(bean.getSessionId());
	}

	/**
	 * 设置logontime
	 * @param logontime logontime
	 */
	public void setLogontime(String logontime) {
		bean.setLogontime(logontime);
	}
	/**
	 * 获得logontime
	 * @return logontime
	 */
	public String getLogontime() {
		return format(bean.getLogontime());
	}

	/**
	 * 设置logouttime
	 * @param logouttime logouttime
	 */
	public void setLogouttime(String logouttime) {
		bean.setLogouttime(logouttime);
	}
	/**
	 * 获得logouttime
	 * @return logouttime
	 */
	public String getLogouttime() {
		return format(bean.getLogouttime());
	}

	/**
	 * Prints one field per line as "name : label = [value]", using the formatting getters rather
	 * than the raw bean values.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("rcdid : 记录ID = [" + getRcdid() + "]" + nStr);
		sb.append("ipaddress : ip地址 = [" + getIpaddress() + "]" + nStr);
		sb.append("osname : 操作系统 = [" + getOsname() + "]" + nStr);
		sb.append("broswerinfo : 浏览器信息 = [" + getBroswerinfo() + "]" + nStr);
		sb.append("operid : 成功登陆用户ID = [" + getOperid() + "]" + nStr);
		sb.append("opername : 登陆用户名 = [" + getOpername() + "]" + nStr);
		sb.append("SessionId : SessionId = [" + getSessionId() + "]" + nStr);
		sb.append("logontime : 登陆时间 = [" + getLogontime() + "]" + nStr);
		sb.append("logouttime : 登出时间 = [" + getLogouttime() + "]" + nStr);
		return sb.toString();
	}

	/**
    *验证表单是否合法
    */
    public boolean isValid(){
		/*
		* 此处添加数据合理性验证代码
		*/
		return true;
    }
}
