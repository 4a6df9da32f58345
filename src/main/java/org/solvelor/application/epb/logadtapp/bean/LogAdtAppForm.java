/*
 * Presents one audit log entry to the web layer by joining four beans behind a single flat set of
 * properties. Log fields are forwarded to a LogAdtAppBean, the success flag to a CodeBean, session
 * and client details to a VisitBean, and the account name to a UserBean. Setters store values
 * unchanged; getters pass them through the inherited format call, except getActiondesc.
 * logAdtAppList carries a result list alongside the single entry, and toString builds a labelled
 * dump of every property through the getters.
 */
package org.solvelor.application.epb.logadtapp.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.epb.visit.bean.VisitBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class LogAdtAppForm extends AbstractForm {
	/**
	 * All four delegate beans are created with the form, so the forwarding accessors can be called
	 * right away without any setup.
	 */
	private LogAdtAppBean bean = new LogAdtAppBean();
	private CodeBean codeBean = new CodeBean();
	private VisitBean visitBean = new VisitBean();
	private UserBean userBean = new UserBean();
	/**
	 * Raw ArrayList with no element type; nothing in this class checks what is put into it.
	 */
	private ArrayList logAdtAppList = new ArrayList();
	public void setLogAdtAppList(ArrayList logAdtAppList) 
	{
		this.logAdtAppList = logAdtAppList;
	}
	public ArrayList getLogAdtAppList() 
	{
		return logAdtAppList;
	}
	/**
	 * Replaces the whole log bean. Values set earlier through the forwarding setters are lost, and
	 * later setters write into the new object. Passing null makes every log-field accessor throw
	 * NullPointerException.
	 */
	public void setbean(LogAdtAppBean bean)
	{
		this.bean = bean;
	}
	public LogAdtAppBean getbean()
	{
		return bean;
	}
	public void setActionName(String actionName) 
	{
		bean.setActionName(actionName);
	}
	public String getActionName() 
	{
		return format(bean.getActionName());
	}
	public void setActiondesc(String actiondesc) 
	{
		bean.setActiondesc(actiondesc);
	}
	/**
	 * The only getter that returns the stored value without format, so a null or long description
	 * reaches the caller as it is.
	 */
	public String getActiondesc() 
	{
		return bean.getActiondesc();
	}
	public void setActionid(String actionid) 
	{
		bean.setActionid(actionid);
	}
	public String getActionid() 
	{
		return format(bean.getActionid());
	}
	public void setActionkeyword(String actionkeyword) 
	{
		bean.setActionkeyword(actionkeyword);
	}
	public String getActionkeyword() 
	{
		return format(bean.getActionkeyword());
	}
	public void setActionlevelName(String actionlevelName) 
	{
		bean.setActionlevelName(actionlevelName);
	}
	public String getActionlevelName() 
	{
		return format(bean.getActionlevelName());
	}
	public void setActionlevelid(String actionlevelid) 
	{
		bean.setActionlevelid(actionlevelid);
	}
	public String getActionlevelid() 
	{
		return format(bean.getActionlevelid());
	}
	public void setActiontime(String actiontime) 
	{
		bean.setActiontime(actiontime);
	}
	public String getActiontime() 
	{
		return format(bean.getActiontime());
	}
	public void setAdtresid(String adtresid) 
	{
		bean.setAdtresid(adtresid);
	}
	public String getAdtresid() 
	{
		return format(bean.getAdtresid());
	}
	public void setLogadtid(String logadtid) 
	{
		bean.setLogadtid(logadtid);
	}
	public String getLogadtid() 
	{
		return format(bean.getLogadtid());
	}
	public void setOperstat(String operstat) 
	{
		bean.setOperstat(operstat);
	}
	public String getOperstat() 
	{
		return format(bean.getOperstat());
	}
	public void setRcdid(String rcdid) 
	{
		bean.setRcdid(rcdid);
	}
	public String getRcdid() 
	{
		return format(bean.getRcdid());
	}
	public void setResnm(String resnm) 
	{
		bean.setResnm(resnm);
	}
	public String getResnm() 
	{
		return format(bean.getResnm());
	}
	/**
	 * The success flag has no field of its own; it is stored in and read from the CodeBean's comm
	 * property.
	 */
	public void setIsSuccess(String isSuccess) 
	{
		codeBean.setComm(isSuccess);
	}
	public String getIsSuccess() 
	{
		return format(codeBean.getComm());
	}
	/**
	 * This and the following visit properties all live in the shared visitBean, so setting one
	 * never clears the others.
	 */
	public void setIpaddress(String ipaddress) 
	{
		visitBean.setIpaddress(ipaddress);
	}
	public String getIpaddress() 
	{
		return format(visitBean.getIpaddress());
	}
	public void setOsname(String osname) 
	{
		visitBean.setOsname(osname);
	}
	public String getOsname() 
	{
		return format(visitBean.getOsname());
	}
	public void setOsuser(String osuser) 
	{
		visitBean.setOsuser(osuser);
	}
	public String getOsuser() 
	{
		return format(visitBean.getOsuser());
	}
	public void setBroswerinfo(String broswerinfo) 
	{
		visitBean.setBroswerinfo(broswerinfo);
	}
	public String getBroswerinfo() 
	{
		return format(visitBean.getBroswerinfo());
	}
	public void setOperid(String operid) 
	{
		visitBean.setOperid(operid);
	}
	public String getOperid() 
	{
		return format(visitBean.getOperid());
	}
	public void setOpername(String opername) 
	{
		visitBean.setOpername(opername);
	}
	public String getOpername() 
	{
		return format(visitBean.getOpername());
	}
	public void setSessionId(String SessionId) 
	{
		visitBean.setSessionId(SessionId);
	}
	public String getSessionId() 
	{
		return format(visitBean.getSessionId());
	}
	public void setLogontime(String logontime) 
	{
		visitBean.setLogontime(logontime);
	}
	public String getLogontime() 
	{
		return format(visitBean.getLogontime());
	}
	public void setLogouttime(String logouttime) 
	{
		visitBean.setLogouttime(logouttime);
	}
	public String getLogouttime() 
	{
		return format(visitBean.getLogouttime());
	}
	public void setUserName(String userName) 
	{
		userBean.setUserName(userName);
	}
	public String getUserName() 
	{
		return format(userBean.getUserName());
	}
	
	/**
	 * Every value is read through its getter, so formatted values appear here while actiondesc
	 * appears as stored. Each property goes on its own line as name, label and bracketed value.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("actionName :  = [" + getActionName() +"]"+nStr);
		sb.append("actiondesc : 操作内容 = [" + getActiondesc() +"]"+nStr);
		sb.append("actionid : 事件ID = [" + getActionid() +"]"+nStr);
		sb.append("actionkeyword : 事件对象操作关键字 = [" + getActionkeyword() +"]"+nStr);
		sb.append("actionlevelName : 事件级别名称 = [" + getActionlevelName() +"]"+nStr);
		sb.append("actionlevelid : 事件级别ID = [" + getActionlevelid() +"]"+nStr);
		sb.append("actiontime : 操作时间 = [" + getActiontime() +"]"+nStr);
		sb.append("adtresid : 审计资源ID = [" + getAdtresid() +"]"+nStr);
		sb.append("logadtid : 日志审计ID = [" + getLogadtid() +"]"+nStr);
		sb.append("operstat : 操作状态 = [" + getOperstat() +"]"+nStr);
		sb.append("rcdid : 访问记录ID = [" + getRcdid() +"]"+nStr);
		sb.append("resnm : 资源名称 = [" + getResnm() +"]"+nStr);
		sb.append("isSuccess : 是否成功 = [" + getIsSuccess() +"]"+nStr);
		sb.append("ipaddress : ip地址 = [" + getIpaddress() +"]"+nStr);
		sb.append("osname : 操作系统 = [" + getOsname() +"]"+nStr);
		sb.append("osuser : 操作用户名称 = [" + getOsuser() +"]"+nStr);
		sb.append("broswerinfo : 浏览器信息 = [" + getBroswerinfo() +"]"+nStr);
		sb.append("operid : 成功登陆用户ID = [" + getOperid() +"]"+nStr);
		sb.append("opername : 登陆用户名 = [" + getOpername() +"]"+nStr);
		sb.append("SessionId : SessionId = [" + getSessionId() +"]"+nStr);
		sb.append("logontime : 登陆时间 = [" + getLogontime() +"]"+nStr);
		sb.append("logouttime : 登出时间 = [" + getLogouttime() +"]"+nStr);
		sb.append("userName : 登陆帐户名 = [" + getUserName() +"]"+nStr);
		return sb.toString();
	}
	
	/**
	 * Accepts every state: no field is checked before the form is used.
	 */
	public boolean isValid()
	{
		return true;
	}
}
