package org.solvelor.application.epb.wfactivenode.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.epb.wfdefine.bean.WfDefineBean;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeBean;
import org.solvelor.application.epb.wfinstance.bean.WfInstanceBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * Flattens one WfActiveNodeBean and several joined lookup beans into a single property set. Each
 * flat setter writes straight through to the bean that owns the field, and each getter reads it
 * back through format(). The form keeps no copy of its own.
 */
public class WfActiveNodeForm extends AbstractForm {	
	/**
	 * 和本类对应的表的bean
	 */
	private WfActiveNodeBean bean = new WfActiveNodeBean();
	
    /**
     * 来自于关联表CodeBean的一个继承属性
     */
    private CodeBean upnodenameBean = new CodeBean();
    
    /**
     * 来自于关联表CodeBean的一个继承属性
     */
    private CodeBean multidatamarkBean = new CodeBean();
    
    /**
     * 来自于关联表WfInstanceBean的一个继承属性
     */
    private WfInstanceBean wfInstanceBean = new WfInstanceBean();
    
    /**
     * 来自于关联表WfDefNodeBean的一个继承属性
     */
    private WfDefNodeBean wfDefNodeBean = new WfDefNodeBean();
    
    /**
     * 来自于关联表CodeBean的一个继承属性
     */
    private CodeBean acnodeopernameBean = new CodeBean();
    
    /**
     * 来自于关联表CodeBean的一个继承属性
     */
    private CodeBean upopernameBean = new CodeBean();
    
    /**
     * 来自于关联表UserBean的一个继承属性
     */
    private UserBean userBean = new UserBean();
    
    /**
     * 来自于关联表WfDefineBean的一个继承属性
     */
    private WfDefineBean wfDefineBean = new WfDefineBean();
    
    /**
     * 查询结果列表
     */
    private ArrayList wfActiveNodeList = new ArrayList();
    
    /**
     * public setter for WfActiveNodeList
     */
    public void setWfActiveNodeList (ArrayList wfActiveNodeList) {
        // Stored by reference without copying. A null makes getWfActiveNodeList return null
        // instead of an empty list.
        this.wfActiveNodeList = wfActiveNodeList;
    }
    
    /**
     * public getter for WfActiveNodeList
     */
    public ArrayList getWfActiveNodeList () {
        return this.wfActiveNodeList;
    }

	/**
	 * public setter for WfActiveNodeBean
	 */
	public void setbean(WfActiveNodeBean bean) {
		// Replaces the backing bean by reference, and later flat setters and getters act on this
		// object. A null here makes every activity-node getter and setter throw
		// NullPointerException.
		this.bean = bean;			
	}

	/**
	 * public getter for WfActiveNodeBean
	 */
	public WfActiveNodeBean getbean() {
		// Returns the live backing bean without formatting, so changes made through it show up in
		// the flat getters.
		return this.bean;
	}

	/**
	 * public setter for Acnodeid
	 */
	 public void setAcnodeid(String Acnodeid) {
		 // Writes into whichever bean is current at the time, so a later setbean call discards
		 // this value.
		 bean.setAcnodeid(Acnodeid);
	 }

	/**
	 * public getter for Acnodeid
	 */
	public String getAcnodeid() {
		// Unlike WfActiveNodeBean.getAcnodeid, the value passes through format() before it is
		// returned, and every getter below does the same.
		return format(bean.getAcnodeid());
	}
	 
	/**
	 * public setter for Chgdatapri
	 */
	 public void setChgdatapri(String Chgdatapri) {
		 bean.setChgdatapri(Chgdatapri);
	 }

	/**
	 * public getter for Chgdatapri
	 */
	public String getChgdatapri() {
		return format(bean.getChgdatapri());
	}
	 
	/**
	 * public setter for NodestatId
	 */
	 public void setNodestatId(String NodestatId) {
		 bean.setNodestatId(NodestatId);
	 }

	/**
	 * public getter for NodestatId
	 */
	public String getNodestatId() {
		return format(bean.getNodestatId());
	}
	 
	/**
	 * public setter for Taskaccepttime
	 */
	 public void setTaskaccepttime(String Taskaccepttime) {
		 bean.setTaskaccepttime(Taskaccepttime);
	 }

	/**
	 * public getter for Taskaccepttime
	 */
	public String getTaskaccepttime() {
		return format(bean.getTaskaccepttime());
	}
	 
	/**
	 * public setter for Taskadvicetime
	 */
	 public void setTaskadvicetime(String Taskadvicetime) {
		 bean.setTaskadvicetime(Taskadvicetime);
	 }

	/**
	 * public getter for Taskadvicetime
	 */
	public String getTaskadvicetime() {
		return format(bean.getTaskadvicetime());
	}
	 
	/**
	 * public setter for Taskcommittime
	 */
	 public void setTaskcommittime(String Taskcommittime) {
		 bean.setTaskcommittime(Taskcommittime);
	 }

	/**
	 * public getter for Taskcommittime
	 */
	public String getTaskcommittime() {
		return format(bean.getTaskcommittime());
	}
	 
	/**
	 * public setter for Upnodeacid
	 */
	 public void setUpnodeacid(String Upnodeacid) {
		 bean.setUpnodeacid(Upnodeacid);
	 }

	/**
	 * public getter for Upnodeacid
	 */
	public String getUpnodeacid() {
		return format(bean.getUpnodeacid());
	}
	 
	/**
	 * public setter for Upnodeid
	 */
	 public void setUpnodeid(String Upnodeid) {
		 bean.setUpnodeid(Upnodeid);
	 }

	/**
	 * public getter for Upnodeid
	 */
	public String getUpnodeid() {
		return format(bean.getUpnodeid());
	}
	 
	/**
	 * public setter for Wfinstid
	 */
	 public void setWfinstid(String Wfinstid) {
		 bean.setWfinstid(Wfinstid);
	 }

	/**
	 * public getter for Wfinstid
	 */
	public String getWfinstid() {
		return format(bean.getWfinstid());
	}
	 
	/**
	 * public setter for Wfnodeid
	 */
	 public void setWfnodeid(String Wfnodeid) {
		 bean.setWfnodeid(Wfnodeid);
	 }

	/**
	 * public getter for Wfnodeid
	 */
	public String getWfnodeid() {
		return format(bean.getWfnodeid());
	}
	
	/**
	 * public setter for Name
	 * 上一节点:(名称)
	 */
	 public void setUpnodeName(String upnodeName) {
		 // upnodenameBean, acnodeopernameBean and upopernameBean are separate CodeBean instances.
		 // Each uses the name property, but the three names never overwrite one another.
		 upnodenameBean.setName(upnodeName);
	 }
		
	/**
	 * public getter for Name
	 * 上一节点:(名称)
	 */		 
	public String getUpnodeName() {
		return format(upnodenameBean.getName());
	}
	
	/**
	 * public setter for Value
	 * 多数据标记:(值)
	 */
	 public void setMultidatamarkValue(String multidatamarkValue) {
		 // This lookup uses the CodeBean value property, not the name.
		 multidatamarkBean.setValue(multidatamarkValue);
	 }
		
	/**
	 * public getter for Value
	 * 多数据标记:(值)
	 */		 
	public String getMultidatamarkValue() {
		return format(multidatamarkBean.getValue());
	}
	
	/**
	 * public setter for Begintime
	 * 流程实例:(发起时间)
	 */
	 public void setBegintime(String begintime) {
		 // Begintime and wfinstcontext share one WfInstanceBean.
		 wfInstanceBean.setBegintime(begintime);
	 }
		
	/**
	 * public getter for Begintime
	 * 流程实例:(发起时间)
	 */		 
	public String getBegintime() {
		return format(wfInstanceBean.getBegintime());
	}
	
	/**
	 * public setter for Wfinstcontext
	 * 流程实例:(流程实例摘要)
	 */
	 public void setWfinstcontext(String wfinstcontext) {
		 wfInstanceBean.setWfinstcontext(wfinstcontext);
	 }
		
	/**
	 * public getter for Wfinstcontext
	 * 流程实例:(流程实例摘要)
	 */		 
	public String getWfinstcontext() {
		return format(wfInstanceBean.getWfinstcontext());
	}
	
	/**
	 * public setter for Wfnodename
	 * 流程定义节点:(流程节点名称)
	 */
	 public void setWfnodename(String wfnodename) {
		 // The six definition-node properties from here on all live in the single wfDefNodeBean.
		 wfDefNodeBean.setWfnodename(wfnodename);
	 }
		
	/**
	 * public getter for Wfnodename
	 * 流程定义节点:(流程节点名称)
	 */		 
	public String getWfnodename() {
		return format(wfDefNodeBean.getWfnodename());
	}
	
	/**
	 * public setter for Sortseq
	 * 流程定义节点:(排序序号)
	 */
	 public void setSortseq(String sortseq) {
		 wfDefNodeBean.setSortseq(sortseq);
	 }
		
	/**
	 * public getter for Sortseq
	 * 流程定义节点:(排序序号)
	 */		 
	public String getSortseq() {
		return format(wfDefNodeBean.getSortseq());
	}
	
	/**
	 * public setter for AppdatastateId
	 * 流程定义节点:(应用数据状态ID)
	 */
	 public void setAppdatastateId(String appdatastateId) {
		 wfDefNodeBean.setAppdatastateId(appdatastateId);
	 }
		
	/**
	 * public getter for AppdatastateId
	 * 流程定义节点:(应用数据状态ID)
	 */		 
	public String getAppdatastateId() {
		return format(wfDefNodeBean.getAppdatastateId());
	}
	
	/**
	 * public setter for MultiopernexusId
	 * 流程定义节点:(多办理人关系ID)
	 */
	 public void setMultiopernexusId(String multiopernexusId) {
		 wfDefNodeBean.setMultiopernexusId(multiopernexusId);
	 }
		
	/**
	 * public getter for MultiopernexusId
	 * 流程定义节点:(多办理人关系ID)
	 */		 
	public String getMultiopernexusId() {
		return format(wfDefNodeBean.getMultiopernexusId());
	}
	
	/**
	 * public setter for NodeopercatgoryId
	 * 流程定义节点:(节点处理状态类别ID)
	 */
	 public void setNodeopercatgoryid(String nodeopercatgoryid) {
		 wfDefNodeBean.setNodeopercatgoryid(nodeopercatgoryid);
	 }
		
	/**
	 * public getter for NodeopercatgoryId
	 * 流程定义节点:(节点处理状态类别ID)
	 */		 
	public String getNodeopercatgoryid() {
		return format(wfDefNodeBean.getNodeopercatgoryid());
	}
	
	/**
	 * public setter for Nodecd
	 * 流程定义节点:(节点代码)
	 */
	 public void setNodecd(String nodecd) {
		 wfDefNodeBean.setNodecd(nodecd);
	 }
		
	/**
	 * public getter for Nodecd
	 * 流程定义节点:(节点代码)
	 */		 
	public String getNodecd() {
		return format(wfDefNodeBean.getNodecd());
	}
	
	/**
	 * public setter for Name
	 * 活动节点办理人:(名称)
	 */
	 public void setAcnodeopername(String acnodeopername) {
		 acnodeopernameBean.setName(acnodeopername);
	 }
		
	/**
	 * public getter for Name
	 * 活动节点办理人:(名称)
	 */		 
	public String getAcnodeopername() {
		return format(acnodeopernameBean.getName());
	}
	
	/**
	 * public setter for Name
	 * 送交人:(名称)
	 */
	 public void setUpoperName(String upoperName) {
		 upopernameBean.setName(upoperName);
	 }
		
	/**
	 * public getter for Name
	 * 送交人:(名称)
	 */		 
	public String getUpoperName() {
		return format(upopernameBean.getName());
	}
	
	/**
	 * public setter for RealName
	 * 用户:(用户真实姓名)
	 */
	 public void setRealName(String realName) {
		 // realName sits in its own UserBean, apart from the operator names held in CodeBeans.
		 userBean.setRealName(realName);
	 }
		
	/**
	 * public getter for RealName
	 * 用户:(用户真实姓名)
	 */		 
	public String getRealName() {
		return format(userBean.getRealName());
	}
	
	/**
	 * public setter for Wfname
	 * WF定义表:(流程名称)
	 */
	 public void setWfname(String wfname) {
		 // wfname and wfcode share one WfDefineBean.
		 wfDefineBean.setWfname(wfname);
	 }
		
	/**
	 * public getter for Wfname
	 * WF定义表:(流程名称)
	 */		 
	public String getWfname() {
		return format(wfDefineBean.getWfname());
	}
	
	/**
	 * public setter for Wfcode
	 * WF定义表:(流程代码)
	 */
	 public void setWfcode(String wfcode) {
		 wfDefineBean.setWfcode(wfcode);
	 }
		
	/**
	 * public getter for Wfcode
	 * WF定义表:(流程代码)
	 */		 
	public String getWfcode() {
		return format(wfDefineBean.getWfcode());
	}
	
	/**
	 * Lists the ten table fields and then the fifteen joined properties, one per line in "key :
	 * label = [value]" form, each line ending with a newline. Values come from the formatted
	 * getters, not the raw beans. The query result list is not included.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		String nStr ="\n";
		
		sb.append("acnodeid : 流程活动节点ID = ["+ getAcnodeid() + "]" + nStr);
		sb.append("chgdatapri : 数据修改标记 = ["+ getChgdatapri() + "]" + nStr);
		sb.append("nodestatId : 节点状态ID = ["+ getNodestatId() + "]" + nStr);
		sb.append("taskaccepttime : 任务领取时间 = ["+ getTaskaccepttime() + "]" + nStr);
		sb.append("taskadvicetime : 任务通知时间 = ["+ getTaskadvicetime() + "]" + nStr);
		sb.append("taskcommittime : 任务提交时间 = ["+ getTaskcommittime() + "]" + nStr);
		sb.append("upnodeacid : 上一节点活动节点ID = ["+ getUpnodeacid() + "]" + nStr);
		sb.append("upnodeid : 上一节点ID = ["+ getUpnodeid() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = ["+ getWfinstid() + "]" + nStr);
		sb.append("wfnodeid : 节点ID = ["+ getWfnodeid() + "]" + nStr);
		
		sb.append("upnodeName : 送交节点 = [" + getUpnodeName() + "]" + nStr);
		sb.append("multidatamarkValue : 多数据分支值 = [" + getMultidatamarkValue() + "]" + nStr);
		sb.append("begintime : 发起时间 = [" + getBegintime() + "]" + nStr);
		sb.append("wfinstcontext : 流程实例摘要 = [" + getWfinstcontext() + "]" + nStr);
		sb.append("wfnodename : 节点名称 = [" + getWfnodename() + "]" + nStr);
		sb.append("sortseq : 节点顺序 = [" + getSortseq() + "]" + nStr);
		sb.append("appdatastateId : 应用数据状态ID = [" + getAppdatastateId() + "]" + nStr);
		sb.append("multiopernexusId : 多办理人关系ID = [" + getMultiopernexusId() + "]" + nStr);
		sb.append("nodeopercatgoryid : 节点处理状态类别ID = [" + getNodeopercatgoryid() + "]" + nStr);
		sb.append("nodecd : 节点代码 = [" + getNodecd() + "]" + nStr);
		sb.append("acnodeopername : 活动节点办理人 = [" + getAcnodeopername() + "]" + nStr);
		sb.append("upoperName : 送交人 = [" + getUpoperName() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);
		sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
		
		
		return sb.toString();
	}	
	
	/**
	 * Always returns true, because no property is checked.
	 */
	public boolean isValid()
    {
    	return true;
    }
}
