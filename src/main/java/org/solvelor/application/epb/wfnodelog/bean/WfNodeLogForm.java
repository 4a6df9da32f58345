/*
 * Adapts one workflow node log record to the form layer by holding a WfNodeLogBean and forwarding
 * each log-field setter and getter to it, with each field getter passing the stored value through
 * the inherited format method before returning it. Display lookup values live in two separate
 * objects, a CodeBean for the handler name and a WfDefNodeBean for the node name and three state
 * IDs, so they sit beside the log record rather than inside it. A list field carries a collection
 * of rows independent of the single record. toString dumps all fifteen values through the field
 * getters, and isValid accepts any input.
 */
package org.solvelor.application.epb.wfnodelog.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * WfNodeLog Form 类
 */
public class WfNodeLogForm extends AbstractForm {

	/**
	 * Every log-field accessor below reads or writes this object, so replacing it with setbean
	 * redirects all of them at once; it starts as an empty bean, so setters work before any
	 * setbean call.
	 */
	private WfNodeLogBean bean = new WfNodeLogBean();//Table Bean Object
    /**
     * Only the name property of this CodeBean is touched here, through setAcnodeoperName and
     * getAcnodeoperName.
     */
    private CodeBean acnodeoperNameBean = new CodeBean();//lookup ExBean Object
    /**
     * Holds the node name and the three IDs exposed below; setbean does not reset it, so these
     * values survive a swap of the log record.
     */
    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();//lookup ExBean Object

	/**
	 * Raw ArrayList, so no element type is enforced; it starts empty rather than null, so
	 * getWfNodeLogList returns an empty list until another list is set.
	 */
	private ArrayList  wfNodeLogList = new ArrayList();

	/**
	 * 空构造方法
	 */
	public WfNodeLogForm(){
	}
	
    
    /**
     * 设置 wfNodeLog 列表
     */
    public void setWfNodeLogList( ArrayList wfNodeLogList ){
        // Stores the caller's list itself, so later changes to that list show through the getter;
        // passing null makes the getter return null.
        this.wfNodeLogList = wfNodeLogList;
    }
    /**
     * 获取 wfNodeLog 列表
     */
    public ArrayList getWfNodeLogList(){
        return this.wfNodeLogList;
    }
    /**
	 * bean的set方法
	 * 
	 * @param bean
	 */
	public void setbean( WfNodeLogBean bean ) {
		// Keeps the given object itself, not a copy; after setbean(null) every log-field setter
		// and getter below throws NullPointerException, since each dereferences bean.
		this.bean = bean;
	}
	/**
	 * bean的get方法
	 * 
	 * @return
	 */
	public WfNodeLogBean getbean() {
		return bean;
	}
  

	/**
	 * 流程活动节点ID的set方法
	 * 
	 * @param acnodeid
	 */
	public void setAcnodeid( String acnodeid ){
		bean.setAcnodeid( acnodeid );
	}
	/**
	 * 流程活动节点ID的get方法
	 * 
	 * @return
	 */
	public String getAcnodeid(){
		// Unlike getbean, which hands back the bean untouched, each field getter returns the value
		// after the inherited format step, so callers needing the stored string should read it
		// from getbean.
		return format( bean.getAcnodeid() );
	}
	/**
	 * 数据修改标记的set方法
	 * 
	 * @param chgdatapri
	 */
	public void setChgdatapri( String chgdatapri ){
		bean.setChgdatapri( chgdatapri );
	}
	/**
	 * 数据修改标记的get方法
	 * 
	 * @return
	 */
	public String getChgdatapri(){
		return format( bean.getChgdatapri() );
	}
	/**
	 * 耗时的set方法
	 * 
	 * @param consume
	 */
	public void setConsume( String consume ){
		bean.setConsume( consume );
	}
	/**
	 * 耗时的get方法
	 * 
	 * @return
	 */
	public String getConsume(){
		return format( bean.getConsume() );
	}
	/**
	 * 任务领取时间的set方法
	 * 
	 * @param taskaccepttime
	 */
	public void setTaskaccepttime( String taskaccepttime ){
		bean.setTaskaccepttime( taskaccepttime );
	}
	/**
	 * 任务领取时间的get方法
	 * 
	 * @return
	 */
	public String getTaskaccepttime(){
		return format( bean.getTaskaccepttime() );
	}
	/**
	 * 任务通知时间的set方法
	 * 
	 * @param taskadvicetime
	 */
	public void setTaskadvicetime( String taskadvicetime ){
		bean.setTaskadvicetime( taskadvicetime );
	}
	/**
	 * 任务通知时间的get方法
	 * 
	 * @return
	 */
	public String getTaskadvicetime(){
		return format( bean.getTaskadvicetime() );
	}
	/**
	 * 任务提交时间的set方法
	 * 
	 * @param taskcommittime
	 */
	public void setTaskcommittime( String taskcommittime ){
		bean.setTaskcommittime( taskcommittime );
	}
	/**
	 * 任务提交时间的get方法
	 * 
	 * @return
	 */
	public String getTaskcommittime(){
		return format( bean.getTaskcommittime() );
	}
	/**
	 * 上一节点活动节点ID的set方法
	 * 
	 * @param upnodeacid
	 */
	public void setUpnodeacid( String upnodeacid ){
		bean.setUpnodeacid( upnodeacid );
	}
	/**
	 * 上一节点活动节点ID的get方法
	 * 
	 * @return
	 */
	public String getUpnodeacid(){
		return format( bean.getUpnodeacid() );
	}
	/**
	 * 上一节点ID的set方法
	 * 
	 * @param upnodeid
	 */
	public void setUpnodeid( String upnodeid ){
		bean.setUpnodeid( upnodeid );
	}
	/**
	 * 上一节点ID的get方法
	 * 
	 * @return
	 */
	public String getUpnodeid(){
		return format( bean.getUpnodeid() );
	}
	/**
	 * 流程实例化ID的set方法
	 * 
	 * @param wfinstid
	 */
	public void setWfinstid( String wfinstid ){
		bean.setWfinstid( wfinstid );
	}
	/**
	 * 流程实例化ID的get方法
	 * 
	 * @return
	 */
	public String getWfinstid(){
		return format( bean.getWfinstid() );
	}
	/**
	 * 节点ID的set方法
	 * 
	 * @param wfnodeid
	 */
	public void setWfnodeid( String wfnodeid ){
		bean.setWfnodeid( wfnodeid );
	}
	/**
	 * 节点ID的get方法
	 * 
	 * @return
	 */
	public String getWfnodeid(){
		return format( bean.getWfnodeid() );
	}
  

	/**
	 * acnodeoperName的set方法
     * 
	 * @param acnodeoperName
	 */
	public void setAcnodeoperName( String acnodeoperName ){
        // Writes into the lookup CodeBean, not into the log bean, so this name never reaches the
        // WfNodeLogBean.
        acnodeoperNameBean.setName( acnodeoperName );
	}
	/**
	 * acnodeoperName的get方法
     * 
	 * @return
	 */
	public String getAcnodeoperName(){
		return format( acnodeoperNameBean.getName() );
	}

	/**
	 * wfnodename的set方法
     * 
	 * @param wfnodename
	 */
	public void setWfnodename( String wfnodename ){
        wfDefNodeBean.setWfnodename( wfnodename );
	}
	/**
	 * wfnodename的get方法
     * 
	 * @return
	 */
	public String getWfnodename(){
		return format( wfDefNodeBean.getWfnodename() );
	}
	/**
	 * appdatastateId的set方法
     * 
	 * @param appdatastateId
	 */
	public void setAppdatastateId( String appdatastateId ){
        wfDefNodeBean.setAppdatastateId( appdatastateId );
	}
	/**
	 * appdatastateId的get方法
     * 
	 * @return
	 */
	public String getAppdatastateId(){
		return format( wfDefNodeBean.getAppdatastateId() );
	}
	/**
	 * multiopernexusId的set方法
     * 
	 * @param multiopernexusId
	 */
	public void setMultiopernexusId( String multiopernexusId ){
        wfDefNodeBean.setMultiopernexusId( multiopernexusId );
	}
	/**
	 * multiopernexusId的get方法
     * 
	 * @return
	 */
	public String getMultiopernexusId(){
		return format( wfDefNodeBean.getMultiopernexusId() );
	}
	/**
	 * nodeopercatgoryid的set方法
     * 
	 * @param nodeopercatgoryid
	 */
	public void setNodeopercatgoryid( String nodeopercatgoryid ){
        wfDefNodeBean.setNodeopercatgoryid( nodeopercatgoryid );
	}
	/**
	 * nodeopercatgoryid的get方法
     * 
	 * @return
	 */
	public String getNodeopercatgoryid(){
		return format( wfDefNodeBean.getNodeopercatgoryid() );
	}
	/**
	 * 将该对象的所有数据输出为字符串
	 * 
	 * @return
	 */
	public String toString() {
        // One labelled line per value, each ending in a newline, the last included; values come
        // through the field getters, so the dump shows formatted rather than stored strings.
        StringBuffer sb = new StringBuffer();
        String nStr = "\n";
        sb.append( "acnodeid : 流程活动节点ID = [" + getAcnodeid() + "]" + nStr );
        sb.append( "chgdatapri : 数据修改标记 = [" + getChgdatapri() + "]" + nStr );
        sb.append( "consume : 耗时 = [" + getConsume() + "]" + nStr );
        sb.append( "taskaccepttime : 任务领取时间 = [" + getTaskaccepttime() + "]" + nStr );
        sb.append( "taskadvicetime : 任务通知时间 = [" + getTaskadvicetime() + "]" + nStr );
        sb.append( "taskcommittime : 任务提交时间 = [" + getTaskcommittime() + "]" + nStr );
        sb.append( "upnodeacid : 上一节点活动节点ID = [" + getUpnodeacid() + "]" + nStr );
        sb.append( "upnodeid : 上一节点ID = [" + getUpnodeid() + "]" + nStr );
        sb.append( "wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr );
        sb.append( "wfnodeid : 节点ID = [" + getWfnodeid() + "]" + nStr );
        sb.append( "acnodeoperName : 办理人 = [" + getAcnodeoperName() + "]" + nStr );
        sb.append( "wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr );
        sb.append( "appdatastateId : 应用数据状态ID = [" + getAppdatastateId() + "]" + nStr );
        sb.append( "multiopernexusId : 多办理人关系ID = [" + getMultiopernexusId() + "]" + nStr );
        sb.append( "nodeopercatgoryid : 节点处理状态类别ID = [" + getNodeopercatgoryid() + "]" + nStr );
		return sb.toString();
	}
	
	/**
	 * 校验form中源输入的值
	 * 
	 * @return
	 */
	public boolean isValid() {
		// No field is checked; every form passes, whatever its values.
		return true;
	}
}
