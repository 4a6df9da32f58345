/*
 * Exposes a workflow definition to the form layer by wrapping one WfDefineBean and delegating each
 * field's setter and getter to it. It also carries a separate list for holding several
 * definitions. Setters store raw values into the current bean, while getters pass the stored value
 * through the inherited format method before returning it. Replacing the bean with setbean sends
 * all later field calls to the new object.
 */
package org.solvelor.application.epb.wfdefine.bean;

import java.util.ArrayList;

import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfDefineForm extends AbstractForm {
	/**
	 * Created eagerly so the field setters can be called before any setbean call without a
	 * NullPointerException.
	 */
	private WfDefineBean bean= new WfDefineBean();
	/**
	 * Raw list, independent of the bean; its element type is not enforced here.
	 */
	private ArrayList wfDefineList = new ArrayList();
	
	
	/**
	 * Stores the caller's list reference itself, so later changes made by the caller show up here.
	 */
	public void setWfDefineList(ArrayList wfDefineList) {
	  this.wfDefineList = wfDefineList;
	}
	
	public ArrayList getWfDefineList() {
	  return wfDefineList;
	}
	    
	/**
	 * Passing null here makes every later field getter or setter throw a NullPointerException.
	 */
	public void setbean(WfDefineBean bean) {
		this.bean= bean;
	}

	public WfDefineBean getbean() {
		return this.bean;
	}

	
	public void setCrtoperid(String crtoperid) {
		bean.setCrtoperid(crtoperid);
	}
	
	/**
	 * Reads go through format, whereas writes store the raw value, so a set-then-get round trip
	 * may not return the same string.
	 */
	public String getCrtoperid() {
		return format(bean.getCrtoperid());
	}
	
	
	public void setCrtopernm(String crtopernm) {
		bean.setCrtopernm(crtopernm);
	}
	
	public String getCrtopernm() {
		return format(bean.getCrtopernm());
	}
	
	public void setCrtopersessid(String crtopersessid) {
		bean.setCrtopersessid(crtopersessid);
	}
	
	public String getCrtopersessid() {
		return format(bean.getCrtopersessid());
	}
	
	public void setCrttime(String crttime) {
		bean.setCrttime(crttime);
	}
	
	public String getCrttime() {
		return format(bean.getCrttime());
	}
	
	public void setEnabled(String enabled) {
		bean.setEnabled(enabled);
	}
	
	public String getEnabled() {
		return format(bean.getEnabled());
	}
	
	public void setLstchgoperid(String lstchgoperid) {
		bean.setLstchgoperid(lstchgoperid);
	}
	
	public String getLstchgoperid() {
		return format(bean.getLstchgoperid());
	}
	
	public void setLstchgopernm(String lstchgopernm) {
		bean.setLstchgopernm(lstchgopernm);
	}
	
	public String getLstchgopernm() {
		return format(bean.getLstchgopernm());
	}
	
	public void setLstchgopersessid(String lstchgopersessid) {
		bean.setLstchgopersessid(lstchgopersessid);
	}
	
	public String getLstchgopersessid() {
		return format(bean.getLstchgopersessid());
	}
	
	public void setLstchgtime(String lstchgtime) {
		bean.setLstchgtime(lstchgtime);
	}
	
	public String getLstchgtime() {
		return format(bean.getLstchgtime());
	}
	
	
	public void setWfcode(String wfcode) {
		bean.setWfcode(wfcode);
	}
	
	public String getWfcode() {
		return format(bean.getWfcode());
	}
	
	public void setWfcomm(String wfcomm) {
		bean.setWfcomm(wfcomm);
	}
	
	public String getWfcomm() {
		return format(bean.getWfcomm());
	}
	
	
	public void setWfid(String wfid) {
		bean.setWfid(wfid);
	}
	
	public String getWfid() {
		return format(bean.getWfid());
	}
	
	public void setWfname(String wfname) {
		bean.setWfname(wfname);
	}
	
	public String getWfname() {
		return format(bean.getWfname());
	}
	
	
	 /**
	  * Writes one line per field as "name : label = [value]", for example "wfcode : 流程代码 =
	  * [value]". It uses the getters, so the values shown are the formatted ones, not the raw bean
	  * values.
	  */
	 public String toString() {
		 StringBuffer sb = new StringBuffer();
		 String nStr="\n";
		 
		 sb.append("crtoperid : "+"创建人ID"+" = ["+getCrtoperid()+"]"+nStr);
		 sb.append("crtopernm : "+"创建人名称"+" = ["+getCrtopernm()+"]"+nStr);
		 sb.append("crtopersessid : "+"创建人SESSIONID"+" = ["+getCrtopersessid()+"]"+nStr);
		 sb.append("crttime : "+"创建时间"+" = ["+getCrttime()+"]"+nStr);
		 sb.append("enabled : "+"有效性"+" = ["+getEnabled()+"]"+nStr);
		 sb.append("lstchgoperid : "+"最后修改人ID"+" = ["+getLstchgoperid()+"]"+nStr);
		 sb.append("lstchgopernm : "+"最后修改人名称"+" = ["+getLstchgopernm()+"]"+nStr);
		 sb.append("lstchgopersessid : "+"最后修改人SESSIONID"+" = ["+getLstchgopersessid()+"]"+nStr);
		 sb.append("lstchgtime : "+"最后修改时间"+" = ["+getLstchgtime()+"]"+nStr);
		 sb.append("wfcode : "+"流程代码"+" = ["+getWfcode()+"]"+nStr);
		 sb.append("wfcomm : "+"流程描述"+" = ["+getWfcomm()+"]"+nStr);
		 sb.append("wfid : "+"流程ID"+" = ["+getWfid()+"]"+nStr);
		 sb.append("wfname : "+"流程名称"+" = ["+getWfname()+"]"+nStr);
		 
		 return sb.toString();
	 }
	 
	 /**
	  * Accepts every state, including a form whose fields are all null.
	  */
	 public boolean isValid() {
		 return true;
	 }
}
