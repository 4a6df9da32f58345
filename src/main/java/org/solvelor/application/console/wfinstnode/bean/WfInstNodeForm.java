/*
 * Backs a form for one workflow instance node by delegating to three held objects. These are the
 * instance node bean, a code bean whose value is the node type value, and a definition node bean
 * supplying name, state and handler fields. Setters write straight into these objects. Getters
 * read back through the inherited format method, and toString builds its dump from those getters.
 */
package org.solvelor.application.console.wfinstnode.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * 实例节点表
 *
 */
public class WfInstNodeForm extends AbstractForm {
    /**
     * Every node field setter and getter forwards to whatever bean this field holds, so setbean
     * swaps all five values at once. Values set before a later setbean call stay on the old bean
     * and are no longer visible through the form.
     */
    private WfInstNodeBean      bean         = new WfInstNodeBean();
    private CodeBean            endnodemarkvalueBean = new CodeBean();
    private WfDefNodeBean       wfDefNodeBean=new WfDefNodeBean();
	/**
	 * Raw list kept by reference: the setter stores the given list itself and the getter returns
	 * that same list, so callers share it.
	 */
	private ArrayList wfInstNodeList = new ArrayList();

	public void setWfInstNodeList(ArrayList wfInstNodeList) {
		this.wfInstNodeList = wfInstNodeList;
	}

	public ArrayList getWfInstNodeList() {
		return wfInstNodeList;
	}

	public WfInstNodeForm() {
	}
	
	/**
 * @param bean 要设置的 bean
 */
public void setbean(WfInstNodeBean bean) {
	this.bean = bean;
}

/**
 * @return 返回 bean
 */
public WfInstNodeBean getbean() {
	return bean;
}
public void setWfnodeid(String wfnodeid){
		bean.setWfnodeid(wfnodeid);
	}
	
	public String getWfnodeid(){
		// Getters return the stored value passed through the inherited format method rather than
		// the raw bean value, so toString and any reader of the form see the formatted result.
		return format(bean.getWfnodeid());
	}
public void setJumpmark(String jumpmark){
		bean.setJumpmark(jumpmark);
	}
	
	public String getJumpmark(){
		return format(bean.getJumpmark());
	}
public void setRoutermark(String routermark){
		bean.setRoutermark(routermark);
	}
	
	public String getRoutermark(){
		return format(bean.getRoutermark());
	}
public void setSortseq(String sortseq){
		bean.setSortseq(sortseq);
	}
	
	public String getSortseq(){
		return format(bean.getSortseq());
	}
public void setWfinstid(String wfinstid){
		bean.setWfinstid(wfinstid);
	}
	
	public String getWfinstid(){
		return format(bean.getWfinstid());
	}
	
	public void setEndnodemarkValue(String endnodemarkValue){
		// Only the value property of the code bean is set or read through this form.
		endnodemarkvalueBean.setValue(endnodemarkValue);
	}
	
	public String getEndnodemarkValue(){
		return format(endnodemarkvalueBean.getValue());
	}
	//关联流程定义节点信息
	public void setWfnodename(String wfnodename) {
        wfDefNodeBean.setWfnodename(wfnodename);
	}
	public String getWfnodename(){
		return format(wfDefNodeBean.getWfnodename());
	}	
	
	public void setAppdatastateId(String appdatastateId) {
        wfDefNodeBean.setAppdatastateId(appdatastateId);
	}
	public String getAppdatastateId(){
		return format(wfDefNodeBean.getAppdatastateId());
	}	
	
	public void setMultiopernexusId(String multiopernexusId) {
        wfDefNodeBean.setMultiopernexusId(multiopernexusId);
	}
	public String getMultiopernexusId(){
		return format(wfDefNodeBean.getMultiopernexusId());
	}	
	
	public void setNodeopercatgoryid(String nodeopercatgoryid) {
        wfDefNodeBean.setNodeopercatgoryid(nodeopercatgoryid);
	}
	public String getNodeopercatgoryid(){
		return format(wfDefNodeBean.getNodeopercatgoryid());
	}	

	@Override
	public String toString(){
		// Builds one line per field, each made of the field name, its description and the
		// bracketed formatted value, ending with a newline.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("wfnodeid : 节点ID = ["+getWfnodeid()+"]"+nStr); 
		sb.append("jumpmark : 是否被跳过 = ["+getJumpmark()+"]"+nStr); 
		sb.append("routermark : 是否路由节点 = ["+getRoutermark()+"]"+nStr); 
		sb.append("sortseq : 节点顺序 = ["+getSortseq()+"]"+nStr); 
		sb.append("wfinstid : 流程实例化ID = ["+getWfinstid()+"]"+nStr); 
		sb.append("endnodemarkValue : 流程节点类型值 = ["+getEndnodemarkValue()+"]"+nStr); 
		sb.append("wfnodename : 节点名称 = ["+getWfnodename()+"]"+nStr); 
		sb.append("appdatastateId : 应用数据状态ID = ["+getAppdatastateId()+"]"+nStr); 
		sb.append("multiopernexusId : 多办理人关系ID = ["+getMultiopernexusId()+"]"+nStr);
		sb.append("nodeopercatgoryid : 节点处理状态类别ID = ["+getNodeopercatgoryid()+"]"+nStr);
		return sb.toString();
	}	
	
	/**
	 * Always returns true: no field is checked, so any combination of values, including unset
	 * ones, passes.
	 */
	public boolean isValid(){
		return true;
	}
	
}
