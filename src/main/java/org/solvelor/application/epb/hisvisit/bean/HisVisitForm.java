/*
 * Form object that holds one login/logout record and a list of query results for the visit-history
 * screens. Each field setter writes straight into the held HisVisitBean, and each getter reads
 * back through the inherited format() call. The login account name is kept apart in a UserBean.
 * Swapping the record with setbean redirects every later field accessor to the new instance.
 */
package org.solvelor.application.epb.hisvisit.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 用户登入登出信息表  Form定义
 * 
 */
public class HisVisitForm extends AbstractForm 
{
	/**
	 * Created up front so field setters work before any setbean call; passing null to setbean
	 * would make every field accessor throw NullPointerException.
	 */
	private HisVisitBean bean = new HisVisitBean();
	
	// 添加用户Bean
	private UserBean userBean = new UserBean();
	
	//查询结果列表
	private ArrayList al = new ArrayList();
	
	/**
	 * Stores the caller's list by reference, so later changes to that list show through
	 * getHisVisitList.
	 */
	public void setHisVisitList(ArrayList al)
	{
		this.al = al;
	}
	
	public ArrayList getHisVisitList()
	{
		return al;
	}
	
	public void setbean(HisVisitBean bean)
	{
		this.bean = bean;
	}
	
	public HisVisitBean getbean()
	{
		return bean;
	}
	
	/**
	 * SessionId
	 */
	public void setSessionId(String SessionId)
	{
		bean.setSessionId(SessionId);
	}
	
	/**
	 * SessionId
	 */
	public String getSessionId()
	{
		// Like every getter here, the stored value is passed through format() before it is
		// returned, so callers that need the raw value should read it from getbean().
		return format(bean.getSessionId());
	}
	
	/**
	 * 浏览器信息
	 */
	public void setBroswerinfo(String broswerinfo)
	{
		bean.setBroswerinfo(broswerinfo);
	}
	
	/**
	 * 浏览器信息
	 */
	public String getBroswerinfo()
	{
		return format(bean.getBroswerinfo());
	}
	
	/**
	 * ip地址
	 */
	public void setIpaddress(String ipaddress)
	{
		bean.setIpaddress(ipaddress);
	}
	
	/**
	 * ip地址
	 */
	public String getIpaddress()
	{
		return format(bean.getIpaddress());
	}
	
	/**
	 * 登陆时间
	 */
	public void setLogontime(String logontime)
	{
		bean.setLogontime(logontime);
	}
	
	/**
	 * 登陆时间
	 */
	public String getLogontime()
	{
		return format(bean.getLogontime());
	}
	
	/**
	 * 登出时间
	 */
	public void setLogouttime(String logouttime)
	{
		bean.setLogouttime(logouttime);
	}
	
	/**
	 * 登出时间
	 */
	public String getLogouttime()
	{
		return format(bean.getLogouttime());
	}
	
	/**
	 * 我的查询ID
	 */
	public void setMyqryid(String myqryid)
	{
		bean.setMyqryid(myqryid);
	}
	
	/**
	 * 我的查询ID
	 */
	public String getMyqryid()
	{
		return format(bean.getMyqryid());
	}
	
	/**
	 * 成功登陆用户ID
	 */
	public void setOperid(String operid)
	{
		bean.setOperid(operid);
	}
	
	/**
	 * 成功登陆用户ID
	 */
	public String getOperid()
	{
		return format(bean.getOperid());
	}
	
	/**
	 * 登陆用户名
	 */
	public void setOpername(String opername)
	{
		bean.setOpername(opername);
	}
	
	/**
	 * 登陆用户名
	 */
	public String getOpername()
	{
		return format(bean.getOpername());
	}
	
	/**
	 * 操作状态
	 */
	public void setOperstat(String operstat)
	{
		bean.setOperstat(operstat);
	}
	
	/**
	 * 操作状态
	 */
	public String getOperstat()
	{
		return format(bean.getOperstat());
	}
	
	/**
	 * 操作系统
	 */
	public void setOsname(String osname)
	{
		bean.setOsname(osname);
	}
	
	/**
	 * 操作系统
	 */
	public String getOsname()
	{
		return format(bean.getOsname());
	}
	
	/**
	 * 操作用户名称
	 */
	public void setOsuser(String osuser)
	{
		bean.setOsuser(osuser);
	}
	
	/**
	 * 操作用户名称
	 */
	public String getOsuser()
	{
		return format(bean.getOsuser());
	}
	
	/**
	 * 记录ID
	 */
	public void setRcdid(String rcdid)
	{
		bean.setRcdid(rcdid);
	}
	
	/**
	 * 记录ID
	 */
	public String getRcdid()
	{
		return format(bean.getRcdid());
	}
 
	/**
	 * 登陆帐户名称
	 */
	public void setUserName(String userName)
	{
		// The account name goes into the separate UserBean, not the visit record, so getbean()
		// does not carry it.
		userBean.setUserName(userName);
	}
	
	/**
	 * 登陆帐户名称
	 */
	public String getUserName()
	{
		return format(userBean.getUserName());
	}
	
	/**
	 * Builds one line per field, each showing the field name, its label and the bracketed value.
	 * Values are read through the getters, so they appear after format() has been applied.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("SessionId : SessionId = [" + getSessionId() + "]" + nStr);
		sb.append("broswerinfo : 浏览器信息 = [" + getBroswerinfo() + "]" + nStr);
		sb.append("ipaddress : ip地址 = [" + getIpaddress() + "]" + nStr);
		sb.append("logontime : 登陆时间 = [" + getLogontime() + "]" + nStr);
		sb.append("logouttime : 登出时间 = [" + getLogouttime() + "]" + nStr);
		sb.append("myqryid : 我的查询ID = [" + getMyqryid() + "]" + nStr);
		sb.append("operid : 成功登陆用户ID = [" + getOperid() + "]" + nStr);
		sb.append("opername : 登陆用户名 = [" + getOpername() + "]" + nStr);
		sb.append("operstat : 操作状态 = [" + getOperstat() + "]" + nStr);
		sb.append("osname : 操作系统 = [" + getOsname() + "]" + nStr);
		sb.append("osuser : 操作用户名称 = [" + getOsuser() + "]" + nStr);
		sb.append("rcdid : 记录ID = [" + getRcdid() + "]" + nStr);
		sb.append("userName : 登陆帐户名 = [" + getUserName() + "]" + nStr);
		return sb.toString();
	}
	
	/**
	 * Always returns true, so no field value is ever rejected by this form.
	 */
	public boolean isValid(){
		return true;
	}
}
