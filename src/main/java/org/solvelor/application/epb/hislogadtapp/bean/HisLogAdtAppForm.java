/*
 * Backs a screen of application audit-log entries by presenting fields held in four separate beans
 * as one flat set of String properties. The four beans are the log record itself, a code bean for
 * the success flag, a user bean for the login name and a visit bean for session and client
 * details. Each setter delegates straight to the owning bean, and most getters read the value back
 * through the inherited format method. A separate list property carries a whole result set.
 * toString walks every property in the same order as the columns of the select statements in the
 * dao package, and isValid accepts any state.
 */
package org.solvelor.application.epb.hislogadtapp.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.epb.visit.bean.VisitBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class HisLogAdtAppForm extends AbstractForm {

    /**
     * Created eagerly so the delegating accessors work on a fresh form; replacing it through
     * setbean redirects all thirteen record properties to the new instance, and values set on the
     * old one are no longer seen.
     */
    private HisLogAdtAppBean bean = new HisLogAdtAppBean();
    /**
     * Only its comm property is used, exposed by this form under the name isSuccess.
     */
    private CodeBean codeBean = new CodeBean();
    private UserBean userBean = new UserBean();
    /**
     * Supplies the nine session and client properties, from ipaddress through logouttime.
     */
    private VisitBean visitBean = new VisitBean();
    /**
     * Raw list meant to hold the rows of a listing; the setter keeps the caller's list reference,
     * so later changes to that list show through the getter.
     */
    private ArrayList al = new ArrayList();

    public void setHisLogAdtAppList(ArrayList al) {
        this.al = al;
    }

    public ArrayList getHisLogAdtAppList() {
        return this.al;
    }

    public void setbean(HisLogAdtAppBean bean) {
        this.bean = bean;
    }

    public HisLogAdtAppBean getbean() {
        return this.bean;
    }

    

    public void setActionName(String  actionName) {
        bean.setActionName(actionName);
    }
    public String  getActionName() {
        return this.format(bean.getActionName());
    }

    

    public void setActiondesc(String  actiondesc) {
        bean.setActiondesc(actiondesc);
    }
    /**
     * Unlike the other getters, this one returns the bean value as stored without passing it
     * through format, so a null stays null and the text is not altered here.
     */
    public String getActiondesc() {
        return bean.getActiondesc();
    }

    

    public void setActionid(String  actionid) {
        bean.setActionid(actionid);
    }
    public String  getActionid() {
        return this.format(bean.getActionid());
    }

    

    public void setActionkeyword(String  actionkeyword) {
        bean.setActionkeyword(actionkeyword);
    }
    public String  getActionkeyword() {
        return this.format(bean.getActionkeyword());
    }

    

    public void setActionlevelName(String  actionlevelName) {
        bean.setActionlevelName(actionlevelName);
    }
    public String  getActionlevelName() {
        return this.format(bean.getActionlevelName());
    }

    

    public void setActionlevelid(String  actionlevelid) {
        bean.setActionlevelid(actionlevelid);
    }
    public String  getActionlevelid() {
        return this.format(bean.getActionlevelid());
    }

    

    public void setActiontime(String  actiontime) {
        bean.setActiontime(actiontime);
    }
    public String  getActiontime() {
        return this.format(bean.getActiontime());
    }

    

    public void setAdtresid(String  adtresid) {
        bean.setAdtresid(adtresid);
    }
    public String  getAdtresid() {
        return this.format(bean.getAdtresid());
    }

    

    public void setLogadtid(String  logadtid) {
        bean.setLogadtid(logadtid);
    }
    public String  getLogadtid() {
        return this.format(bean.getLogadtid());
    }

    

    public void setMyqryid(String  myqryid) {
        bean.setMyqryid(myqryid);
    }
    public String  getMyqryid() {
        return this.format(bean.getMyqryid());
    }

    

    public void setOperstat(String  operstat) {
        bean.setOperstat(operstat);
    }
    public String  getOperstat() {
        return this.format(bean.getOperstat());
    }

    

    public void setRcdid(String  rcdid) {
        bean.setRcdid(rcdid);
    }
    public String  getRcdid() {
        return this.format(bean.getRcdid());
    }

    

    public void setResnm(String  resnm) {
        bean.setResnm(resnm);
    }
    public String  getResnm() {
        return this.format(bean.getResnm());
    }

    

    /**
     * isSuccess has no field of its own; it reads and writes comm on the code bean.
     */
    public void setIsSuccess(String  isSuccess) {
        codeBean.setComm(isSuccess);
    }
    public String  getIsSuccess() {
        return this.format(codeBean.getComm());
    }

    

    /**
     * userName is kept on the user bean, not on the visit bean with the other session details.
     */
    public void setUserName(String  userName) {
        userBean.setUserName(userName);
    }
    public String  getUserName() {
        return this.format(userBean.getUserName());
    }

    

    public void setIpaddress(String  ipaddress) {
        visitBean.setIpaddress(ipaddress);
    }
    public String  getIpaddress() {
        return this.format(visitBean.getIpaddress());
    }

    

    public void setOsname(String  osname) {
        visitBean.setOsname(osname);
    }
    public String  getOsname() {
        return this.format(visitBean.getOsname());
    }

    

    public void setOsuser(String  osuser) {
        visitBean.setOsuser(osuser);
    }
    public String  getOsuser() {
        return this.format(visitBean.getOsuser());
    }

    

    public void setBroswerinfo(String  broswerinfo) {
        visitBean.setBroswerinfo(broswerinfo);
    }
    public String  getBroswerinfo() {
        return this.format(visitBean.getBroswerinfo());
    }

    

    public void setOperid(String  operid) {
        visitBean.setOperid(operid);
    }
    public String  getOperid() {
        return this.format(visitBean.getOperid());
    }

    

    public void setOpername(String  opername) {
        visitBean.setOpername(opername);
    }
    public String  getOpername() {
        return this.format(visitBean.getOpername());
    }

    

    public void setSessionId(String  SessionId) {
        visitBean.setSessionId(SessionId);
    }
    public String  getSessionId() {
        return this.format(visitBean.getSessionId());
    }

    

    public void setLogontime(String  logontime) {
        visitBean.setLogontime(logontime);
    }
    public String  getLogontime() {
        return this.format(visitBean.getLogontime());
    }

    

    public void setLogouttime(String  logouttime) {
        visitBean.setLogouttime(logouttime);
    }
    public String  getLogouttime() {
        return this.format(visitBean.getLogouttime());
    }

    
	@Override
	public String toString() {
		// Each property adds one line of the form "name : label = [value]" ending in a newline, so
		// the result always ends with a newline; values come from the getters, so they appear
		// formatted, except actiondesc, which prints as "null" when unset.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		
        
		// Some labels, such as this one, are empty, giving a line like "actionName :  = [...]".
		sb.append("actionName :  = ["+this.getActionName()+"]"+nStr);
		

        
		sb.append("actiondesc : 操作内容 = ["+this.getActiondesc()+"]"+nStr);
		

        
		sb.append("actionid : 事件ID = ["+this.getActionid()+"]"+nStr);
		

        
		sb.append("actionkeyword : 事件对象操作关键字 = ["+this.getActionkeyword()+"]"+nStr);
		

        
		sb.append("actionlevelName :  = ["+this.getActionlevelName()+"]"+nStr);
		

        
		sb.append("actionlevelid : 事件级别ID = ["+this.getActionlevelid()+"]"+nStr);
		

        
		sb.append("actiontime : 操作时间 = ["+this.getActiontime()+"]"+nStr);
		

        
		sb.append("adtresid : 审计资源ID = ["+this.getAdtresid()+"]"+nStr);
		

        
		sb.append("logadtid : 日志审计ID = ["+this.getLogadtid()+"]"+nStr);
		

        
		sb.append("myqryid : 我的查询ID = ["+this.getMyqryid()+"]"+nStr);
		

        
		sb.append("operstat : 操作状态 = ["+this.getOperstat()+"]"+nStr);
		

        
		sb.append("rcdid : 访问记录ID = ["+this.getRcdid()+"]"+nStr);
		

        
		sb.append("resnm :  = ["+this.getResnm()+"]"+nStr);
		

        
		sb.append("isSuccess : 是否成功 = ["+this.getIsSuccess()+"]"+nStr);
		

        
		sb.append("userName : 登陆帐户名 = ["+this.getUserName()+"]"+nStr);
		

        
		sb.append("ipaddress : ip地址 = ["+this.getIpaddress()+"]"+nStr);
		

        
		sb.append("osname : 操作系统 = ["+this.getOsname()+"]"+nStr);
		

        
		sb.append("osuser : 操作用户名称 = ["+this.getOsuser()+"]"+nStr);
		

        
		sb.append("broswerinfo : 浏览器信息 = ["+this.getBroswerinfo()+"]"+nStr);
		

        
		sb.append("operid : 成功登陆用户ID = ["+this.getOperid()+"]"+nStr);
		

        
		sb.append("opername : 登陆用户名 = ["+this.getOpername()+"]"+nStr);
		

        
		sb.append("SessionId : SessionId = ["+this.getSessionId()+"]"+nStr);
		

        
		sb.append("logontime : 登陆时间 = ["+this.getLogontime()+"]"+nStr);
		

        
		sb.append("logouttime : 登出时间 = ["+this.getLogouttime()+"]"+nStr);
			        return sb.toString();
	}

    /**
     * Always returns true, so no combination of values, including all null, is rejected by this
     * check.
     */
    public boolean isValid() {
        return true;
    }
    
}
