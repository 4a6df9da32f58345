/*
 * Wraps one WfDefNodeOperBean for form binding and adds three display values the bean lacks: a
 * data name and a parent data ID, each kept as the name of its own CodeBean, and a node name kept
 * in a WfDefNodeBean. Field setters write straight into these holder objects, and getters read
 * them back through the inherited format method. The XML form class builds one of these per ITEM
 * and reads them back through the same getters. A separate list property carries a set of rows.
 */
package org.solvelor.application.epb.wfdefnodeoper.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class WfDefNodeOperForm extends AbstractForm
{	// ==================== 私有属性 ====================
	/**
	 * Replacing this through setbean discards values set earlier through the field setters,
	 * because those values live inside the old bean.
	 */
	private WfDefNodeOperBean bean = new WfDefNodeOperBean();	
	/** dataname 的对应代码name字段 */
	private CodeBean datanameBean = new CodeBean();
	/** wfnodename 的对应节点流程节点名称name字段 */
	private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
	
	/** P_DataId 的对应父级数据ID name字段 */
	private CodeBean pDataIdBean = new CodeBean();
	
	// ==================== 构造函数 ====================
	public WfDefNodeOperForm()
	{
		
	}
	
	// ===================== 数据对象相关 =====================
	/** 系统当前数据列表 */
	 
	private ArrayList al= new ArrayList();
	public void setWfDefNodeOperList(ArrayList al)
	{
		this.al = al;
	}
	public ArrayList getWfDefNodeOperList()
	{
		return al;
	}
	
	/** 保存从表单获取的数据 */
	public void setbean(WfDefNodeOperBean bean)
	{
		this.bean = bean;
	}
	public WfDefNodeOperBean getbean()
	{
		return bean;
	}
	
	/** dataid 数据ID */
	public void setDataid(String dataid)
	{
		bean.setDataid(dataid);
	}
	public String getDataid()
	{
		// Every getter goes through the inherited format call, so toString and the XML builder see
		// its output rather than the raw stored value.
		return format(bean.getDataid());
	}
	/**过滤器*/
	public void setFilterstr(String filterstr){
		bean.setFilterstr(filterstr);
	}
	public String getFilterstr(){
		return format(bean.getFilterstr());
	}
	/**节点人员范围ID*/
	public void setNodeoperclassid(String nodeoperclassid){
		bean.setNodeoperclassid(nodeoperclassid);
	}
	public String getNodeoperclassid(){
		return format(bean.getNodeoperclassid());
	}
	/**人员范围类型*/
	public void setOperclasstype(String operclasstype){
		bean.setOperclasstype(operclasstype);
	}
	public String getOperclasstype(){
		return format(bean.getOperclasstype());
	}
	/**节点ID*/
	public void setWfnodeid(String wfnodeid){
		bean.setWfnodeid(wfnodeid);
	}
	public String getWfnodeid(){
		return format(bean.getWfnodeid());
	}	
	//===================对应代码的name==========================
	/** dataname 的对应name字段 */
	public void setDataname(String dataname)
	{
		datanameBean.setName(dataname);
	}
	public String getDataname()
	{
		return format(datanameBean.getName());
	}
	/** wfnodename 的对应流程节点名称name字段 */
	public void setWfnodename(String wfnodename)
	{
		wfDefNodeBean.setWfnodename(wfnodename);
	}
	public String getWfnodename()
	{
		return format(wfDefNodeBean.getWfnodename());
	}
	
	/** P_DataId 的对应父级数据ID name字段 */
	public void setPDataId(String pDataId)
	{
		// The parent data ID is stored as the CodeBean's name, not as its ID, and getPDataId reads
		// it back from the same place.
		pDataIdBean.setName(pDataId);
	}
	public String getPDataId()
	{
		return format(pDataIdBean.getName());
	}

	
	// ===================== 其它需要的方法 =====================
	public String toString()
	{
		// Lists all eight values one per line, each wrapped in brackets so that empty values stay
		// visible.
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("dataid : 数据ID = ["+getDataid() + "]" + nStr);
		sb.append("filterstr : 过滤器 = ["+getFilterstr()+"]"+nStr);
		sb.append("nodeoperclassid : 节点人员范围ID = ["+getNodeoperclassid()+"]"+nStr);
		sb.append("operclasstype : 人员范围类型 = ["+getOperclasstype()+"]"+nStr);
		sb.append("wfnodeid : 节点ID = ["+getWfnodeid()+"]"+nStr);
		sb.append("dataname : 数据名称 = ["+getDataname()+"]"+nStr);	
		sb.append("wfnodename : 节点名称 = ["+getWfnodename()+"]"+nStr);
		sb.append("pDataId : 父级数据ID = ["+getPDataId()+"]"+nStr);
		return sb.toString();
	}
	
	public boolean isValid()
	{
		// Accepts every form; no field is checked.
		return true;
	}
}
