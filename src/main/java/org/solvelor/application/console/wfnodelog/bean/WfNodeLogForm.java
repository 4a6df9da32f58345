/*
 * Form object that gathers one node-log row with display fields taken from two other beans. The
 * log fields go to a WfNodeLogBean. The name of the person handling the node goes to a CodeBean.
 * The node name, application data state, multi-handler relation and node handling category go to a
 * WfDefNodeBean. Setters forward values unchanged, while every getter passes its value through the
 * inherited format() before returning it. A separate list field can carry a whole result set for
 * list views. toString() reads all fifteen values through those getters, and isValid() accepts any
 * content.
 */
package org.solvelor.application.console.wfnodelog.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfNodeLogForm extends AbstractForm {
	/**
	 * Created eagerly, so the setters work on a new form without setbean() being called first.
	 */
	private WfNodeLogBean bean = new WfNodeLogBean();
    /**
     * Only the name of this CodeBean is read or written by this form.
     */
    private CodeBean acnodeoperNameBean = new CodeBean();
    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();

    /**
     * Starts as an empty list. It becomes null only if setWfNodeLogList(null) is called.
     */
    private ArrayList al = new ArrayList();

	public void setWfNodeLogList(ArrayList al) {
		this.al = al;
	}

	public ArrayList getWfNodeLogList() {
		return al;
	}
	
	/**
	 * Stores the given reference. Later setter calls on this form therefore write into the
	 * caller's bean object, and null here would make every log-field setter and getter throw
	 * NullPointerException.
	 */
	public void setbean(WfNodeLogBean bean) {
		this.bean = bean;
	}
	
	public WfNodeLogBean getbean() {
		return this.bean;
	}

	public void setAcnodeid(String str) { bean.setAcnodeid(str); }
	/**
	 * Reads through the delegate bean and then format(), so the value returned can differ from the
	 * one passed to setAcnodeid.
	 */
	public String getAcnodeid() { return format(bean.getAcnodeid()); }

	public void setWfinstid(String str) { bean.setWfinstid(str); }
	public String getWfinstid() { return format(bean.getWfinstid()); }
    
 	public void setWfnodeid(String str) { bean.setWfnodeid(str); }
    public String getWfnodeid() { return format(bean.getWfnodeid()); }
    
 	public void setUpnodeid(String str) { bean.setUpnodeid(str); }
    public String getUpnodeid() { return format(bean.getUpnodeid()); }
 
 	public void setUpnodeacid(String str) { bean.setUpnodeacid(str); }
    public String getUpnodeacid() { return format(bean.getUpnodeacid()); }
 
 	public void setTaskadvicetime(String str) { bean.setTaskadvicetime(str); }
    public String getTaskadvicetime() { return format(bean.getTaskadvicetime()); }
 
 	public void setTaskaccepttime(String str) { bean.setTaskaccepttime(str); }
    public String getTaskaccepttime() { return format(bean.getTaskaccepttime()); }
 
 	public void setTaskcommittime(String str) { bean.setTaskcommittime(str); }
    public String getTaskcommittime() { return format(bean.getTaskcommittime()); }
 
 	public void setConsume(String str) { bean.setConsume(str); }
    public String getConsume() { return format(bean.getConsume()); }
 
 	public void setChgdatapri(String str) { bean.setChgdatapri(str); }
    public String getChgdatapri() { return format(bean.getChgdatapri()); }

    /**
     * These five accessors write to and read from the two joined beans, not from the
     * WfNodeLogBean, so setbean() does not replace them.
     */
    public void setAcnodeoperName(String str) { acnodeoperNameBean.setName(str);}
    public String getAcnodeoperName() { return format(acnodeoperNameBean.getName());}

    public void setWfnodename(String str) { wfDefNodeBean.setWfnodename(str);}
    public String getWfnodename() { return format(wfDefNodeBean.getWfnodename());}
    
    public void setAppdatastateId(String str) { wfDefNodeBean.setAppdatastateId(str);}
    public String getAppdatastateId() { return format(wfDefNodeBean.getAppdatastateId());}
    
    public void setMultiopernexusId(String str) { wfDefNodeBean.setMultiopernexusId(str);}
    public String getMultiopernexusId() { return format(wfDefNodeBean.getMultiopernexusId());}
    
    public void setNodeopercatgoryid(String str) { wfDefNodeBean.setNodeopercatgoryid(str);}
    public String getNodeopercatgoryid() { return format(wfDefNodeBean.getNodeopercatgoryid());}
    
	/**
	 * Builds fifteen lines, each of the form "key : label = [value]" followed by a newline. The
	 * value inside the brackets comes from the formatting getter, not from the raw bean field.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		String nStr = "\n"; //换行符
		sb.append("acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr);
		sb.append("upnodeid : 上一节点ID = [" + getUpnodeid() + "]" + nStr);
		sb.append("upnodeacid : 上一节点活动节点ID = [" + getUpnodeacid() + "]" + nStr);
		sb.append("taskadvicetime : 任务通知时间 = [" + getTaskadvicetime() + "]" + nStr);
		sb.append("taskaccepttime : 任务领取时间 = [" + getTaskaccepttime() + "]" + nStr);
		sb.append("taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr);
		sb.append("consume : 耗时 = [" + getConsume() + "]" + nStr);
		sb.append("chgdatapri : 数据修改标记 = [" + getChgdatapri() + "]" + nStr);
        sb.append("acnodeoperName : 办理人 = [" + getAcnodeoperName() + "]" + nStr);
        sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
        sb.append("appdatastateId : 应用数据状态ID = [" + getAppdatastateId() + "]" + nStr);
        sb.append("multiopernexusId : 多办理人关系ID = [" + getMultiopernexusId() + "]" + nStr);
        sb.append("nodeopercatgoryid : 节点处理状态类别ID = [" + getNodeopercatgoryid() + "]" + nStr);
		return sb.toString();
	}

	/**
	 * Always returns true, so no field combination is rejected at this level.
	 */
	public boolean isValid() {
		return true;
	}
}
