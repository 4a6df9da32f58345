/*
 * Form object that gathers one audit policy record with two display values so a page can read and
 * write them as one unit. The eight policy setters forward into the wrapped AuditpolicBean, while
 * the enabled-name and real-name setters write into a separate CodeBean and UserBean. Every getter
 * passes its stored value through the inherited format method before returning it.
 * AuditpolicXMLForm fills lists of these forms from XML items and reads them back through the same
 * getters.
 */
package org.solvelor.application.console.auditpolic.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class AuditpolicForm extends AbstractForm {
	
	/**
	 * Created eagerly so the delegating setters work on a new form. After setbean, later setters
	 * write into the caller's bean object itself, because the reference is kept rather than
	 * copied.
	 */
	private AuditpolicBean bean = new AuditpolicBean();
	
    /**
     * Holds only the display name of the enabled flag, separate from the flag value stored in the
     * policy bean.
     */
    private CodeBean enabledNameBean = new CodeBean();
    
	private UserBean userBean = new UserBean();
	
	/**
	 * Raw list for a list view, and nothing here checks the type of its elements.
	 */
	private ArrayList al = new ArrayList();
	
	public void setAuditpolicList(ArrayList al){
		this.al = al;
	}
	
	
	public ArrayList getAuditpolicList(){
	    return al;
	}
	
	/**
	 * Swapping the bean replaces all eight policy values at once, but the enabled name and real
	 * name stay as they were because they live in other beans.
	 */
	public void setbean(AuditpolicBean bean){
		this.bean = bean;
	}
	/**
     * getbean 得到AuditpolicBean   
     * 
     */	
	public AuditpolicBean getbean() {
		return this.bean;
	}
	/**
	 * 
	 * setApid 策略ID
	 */
	public void setApid(String apid){
		this.bean.setApid(apid);
	}
	/**
     * getApid 策略ID 
     * 
     */	
	public String getApid() {
		// Every policy getter returns the value after format has processed it, not the raw stored
		// String, and toString and XML export see this processed value too.
		return format(this.bean.getApid());
	}
	/**
	 * 
	 * setApname 策略名称
	 */
	public void setApname(String apname){
		this.bean.setApname(apname);
	}
	/**
     * getApname 策略名称 
     * 
     */	
	public String getApname() {
		return format(this.bean.getApname());
	}
	/**
	 * 
	 * setBegintime 审计起始时间
	 */
	public void setBegintime(String begintime){
		this.bean.setBegintime(begintime);
	}
	/**
     * getBegintime 审计起始时间 
     * 
     */	
	public String getBegintime() {
		return format(this.bean.getBegintime());
	}
	/**
	 * 
	 * setEndtime 审计终止时间
	 */
	public void setEndtime(String endtime){
		this.bean.setEndtime(endtime);
	}
	/**
     * getEndtime 审计终止时间 
     * 
     */	
	public String getEndtime() {
		return format(this.bean.getEndtime());
	}
	/**
	 * 
	 * setEnabled 记录有效性
	 */
	public void setEnabled(String enabled){
		this.bean.setEnabled(enabled);
	}
	/**
     * getEnabled 记录有效性 
     * 
     */	
	public String getEnabled() {
		return format(this.bean.getEnabled());
	}
	/**
	 * 
	 * setCrtoperid 策略创建人ID
	 */
	public void setCrtoperid(String crtoperid){
		this.bean.setCrtoperid(crtoperid);
	}
	/**
     * getCrtoperid 策略创建人ID 
     * 
     */	
	public String getCrtoperid() {
		return format(this.bean.getCrtoperid());
	}
	/**
	 * 
	 * setCrttime 策略创建时间
	 */
	public void setCrttime(String crttime){
		this.bean.setCrttime(crttime);
	}
	/**
     * getCrttime 策略创建时间 
     * 
     */	
	public String getCrttime() {
		return format(this.bean.getCrttime());
	}
	/**
	 * 
	 * setMetadata 元数据标识
	 */
	public void setMetadata(String metadata){
		this.bean.setMetadata(metadata);
	}
	/**
     * getMetadata 元数据标识 
     * 
     */	
	public String getMetadata() {
		return format(this.bean.getMetadata());
	}
	/**
     * setEnabledName 可用性名称 
     * 
     */	
	public void setEnabledName(String enabledName) {
		// Writes into the CodeBean and not the policy bean, so setEnabled and setEnabledName must
		// be called separately to keep the flag and its label in step.
		this.enabledNameBean.setName(enabledName);
	}
	/**
     * getEnabledName 可用性名称 
     * 
     */	
	public String getEnabledName() {
		return format(this.enabledNameBean.getName());
	}
	/**
     * setRealName 帐户真实姓名 
     * 
     */	
	public void setRealName(String realName) {
		// The real name goes into the UserBean, and in the XML form it travels under the USERNAME
		// tag.
		this.userBean.setRealName(realName);
	}
	/**
     * getRealName 帐户真实姓名 
     * 
     */	
	public String getRealName() {
		return format(this.userBean.getRealName());
	}

    @Override
    public String toString() {
        // Writes one line per property, each with its field name, label and bracketed formatted
        // value, so the output shows what a page would read.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append("apid : 策略ID = [" + getApid() + "]" + nStr);
        sb.append("apname : 策略名称 = [" + getApname() + "]" + nStr);
        sb.append("begintime : 审计起始时间 = [" + getBegintime() + "]" + nStr);
        sb.append("endtime : 审计终止时间 = [" + getEndtime() + "]" + nStr);
        sb.append("enabled : 记录有效性 = [" + getEnabled() + "]" + nStr);
        sb.append("crtoperid : 策略创建人ID = [" + getCrtoperid() + "]" + nStr);
        sb.append("crttime : 策略创建时间 = [" + getCrttime() + "]" + nStr);
        sb.append("metadata : 元数据标识 = [" + getMetadata() + "]" + nStr);
        sb.append("enabledName : 可用性名称 = [" + getEnabledName() + "]" + nStr);
        sb.append("realName : 帐户真实姓名 = [" + getRealName() + "]" + nStr);
        return sb.toString();
    }

    public boolean isValid() {
        return true;
    }
    
}
