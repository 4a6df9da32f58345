/*
 * Form-side view of one audit record that adds the account's real name and login name. The nine
 * field setters write straight into two backing beans: a ResourceBean for the record fields and a
 * UserBean for the two account fields. Every getter reads back through the inherited format()
 * rather than returning the raw value. ResourceXMLForm fills one of these forms per ITEM element,
 * and a separate list property lets a single form also carry a whole result list.
 */
package org.solvelor.application.epb.resource.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/* =========================================================================
 * 描述：审计对象业务对象form
 * ========================================================================= */
public class ResourceForm extends AbstractForm {
	/**
	 * Created eagerly so the delegating setters work right after construction; replacing it
	 * through setbean redirects all later record-field reads and writes to the new bean.
	 */
	private ResourceBean bean = new ResourceBean();
	/**
	 * Holds only the real name and login name; unlike the record bean it cannot be swapped from
	 * outside.
	 */
	private UserBean userBean =new UserBean();
	/**
	 * Raw list exposed as resourceList, independent of the bean fields; it starts empty and
	 * setResourceList replaces the reference held here.
	 */
	private ArrayList al = new ArrayList();
	
	public ResourceForm(){
		
	}
	
	public void setResourceList(ArrayList al) {
		this.al=al;
    }
	
	public ArrayList getResourceList() {
        return al;
    }
	
	public void setbean(ResourceBean bean) {
		this.bean=bean;
    }	
	public ResourceBean getbean() {
        return bean;
    }
	public void setAccoperid(String accoperid){
	    bean.setAccoperid(accoperid);
	}
	public String getAccoperid(){
		return format(bean.getAccoperid());
	}
	public void setAcctime(String acctime){
	    bean.setAcctime(acctime);
	}
	public String getAcctime(){
		return format(bean.getAcctime());
	}
	public void setApid(String apid){
	    bean.setApid(apid);
	}
	public String getApid(){
		return format(bean.getApid());
	}
	public void setObjectid(String objectid){
	    bean.setObjectid(objectid);
	}
	public String getObjectid(){
		return format(bean.getObjectid());
	}
	public void setObjectname(String objectname){
	    bean.setObjectname(objectname);
	}
	public String getObjectname(){
		return format(bean.getObjectname());
	}
	public void setRcdid(String rcdid){
	    bean.setRcdid(rcdid);
	}
	public String getRcdid(){
		return format(bean.getRcdid());
	}
	public void setSessionID(String sessionID){
	    bean.setSessionID(sessionID);
	}
	public String getSessionID(){
		return format(bean.getSessionID());
	}

	public void setRealName(String realName) {
		userBean.setRealName(realName);
	}

	public String getRealName() {
		return format(userBean.getRealName());
	}
	public void setUserName(String userName) {
		userBean.setUserName(userName);
	}

	public String getUserName() {
		return format(userBean.getUserName());
	}
	/**
	 * 在不需要对表单对数据进行有效性判断的情况下可使用缺省实现；
	 */
	public boolean isValid() {
		return true;
	}

	/**
	 获得对象所有属性值
	 */
	public String toString() {
		// One labelled line per field, in setter order, read through the getters so each value
		// appears as formatted.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("accoperid : 访问者ID = " + "[" + getAccoperid() + "]" + nStr);
		sb.append("acctime : 访问时间 = " + "[" + getAcctime() + "]" + nStr);
		sb.append("apid : 策略ID = " + "[" + getApid() + "]" + nStr);
		sb.append("objectid : 被审计对象ID = " + "[" + getObjectid() + "]" + nStr);
		sb.append("objectname : 被审计对象名称 = " + "[" + getObjectname() + "]" + nStr);
		sb.append("rcdid : 记录ID = " + "[" + getRcdid() + "]" + nStr);
		sb.append("sessionID : 访问者SessionID = " + "[" + getSessionID() + "]" + nStr);
		sb.append("realName : 帐户真实姓名 = " + "[" + getRealName() + "]" + nStr);
		sb.append("userName : 登陆帐户名 = " + "[" + getUserName() + "]" + nStr);
		return sb.toString();
	}
}
