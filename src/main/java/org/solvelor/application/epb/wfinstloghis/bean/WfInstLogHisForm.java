/*
 * Carries one workflow-instance history record plus display fields joined from related records,
 * for use as a form object. Setters write into four beans built when the form is created: the
 * history bean itself, a code bean, a user bean and a workflow-definition bean. Getters read the
 * values back through the inherited format method, so the caller sees formatted text rather than
 * the raw stored value. A separate list holds several history records for list views.
 */
package org.solvelor.application.epb.wfinstloghis.bean;

import java.util.ArrayList;

import org.solvelor.application.epb.code.bean.CodeBean;
import org.solvelor.application.epb.user.bean.UserBean;
import org.solvelor.application.epb.wfdefine.bean.WfDefineBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

/**
 * WF_INST_LOG_HIS (流程实例运行历史表)
 */
public class WfInstLogHisForm extends AbstractForm{

	//流程实例运行历史表
	private WfInstLogHisBean bean = new WfInstLogHisBean();
	
	/**
	 * The code bean's name field is used only to hold the consume text; the user bean holds only
	 * the real name; the definition bean holds both the workflow code and the name.
	 */
	private CodeBean consumeBean = new CodeBean();
	private UserBean  userBean = new UserBean();
	private WfDefineBean wfDefineBean = new WfDefineBean();
	
	/**
	 * Raw, untyped list, so no element type is checked on insert or read.
	 */
	private ArrayList al = new ArrayList();// 流程实例运行历史表集合


	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show through
	 * the getter.
	 */
	public void setWfInstLogHisList(ArrayList al){
		this.al = al;
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public ArrayList getWfInstLogHisList(){
		return al;
	}

	/**
	 * Replaces the whole backing bean at once, so every history getter then reads the new bean's
	 * values. Passing null makes each history getter and setter throw NullPointerException.
	 */
	public void setbean(WfInstLogHisBean bean){
		this.bean = bean;
	}

	public WfInstLogHisBean getbean(){
		return bean;
	}


    /**
     * begintime (发起时间)
     * @param begintime
     */
    public void setBegintime(String begintime){
        bean.setBegintime(begintime);
    }
    /**
     * begintime (发起时间)
     */
    public String getBegintime(){
        // Each history getter passes the stored value through the inherited format before
        // returning it.
        return format(bean.getBegintime());
    }
    /**
     * endtime (结束时间)
     * @param endtime
     */
    public void setEndtime(String endtime){
        bean.setEndtime(endtime);
    }
    /**
     * endtime (结束时间)
     */
    public String getEndtime(){
        return format(bean.getEndtime());
    }
    /**
     * expendcnt (耗时)
     * @param expendcnt
     */
    public void setExpendcnt(String expendcnt){
        bean.setExpendcnt(expendcnt);
    }
    /**
     * expendcnt (耗时)
     */
    public String getExpendcnt(){
        return format(bean.getExpendcnt());
    }
    /**
     * initoperid (流程发起人ID)
     * @param initoperid
     */
    public void setInitoperid(String initoperid){
        bean.setInitoperid(initoperid);
    }
    /**
     * initoperid (流程发起人ID)
     */
    public String getInitoperid(){
        return format(bean.getInitoperid());
    }
    /**
     * wfid (流程定义ID)
     * @param wfid
     */
    public void setWfid(String wfid){
        bean.setWfid(wfid);
    }
    /**
     * wfid (流程定义ID)
     */
    public String getWfid(){
        return format(bean.getWfid());
    }
    /**
     * wfinstcontext (摘要)
     * @param wfinstcontext
     */
    public void setWfinstcontext(String wfinstcontext){
        bean.setWfinstcontext(wfinstcontext);
    }
    /**
     * wfinstcontext (摘要)
     */
    public String getWfinstcontext(){
        return format(bean.getWfinstcontext());
    }
    /**
     * wfinstid (流程实例化ID)
     * @param wfinstid
     */
    public void setWfinstid(String wfinstid){
        bean.setWfinstid(wfinstid);
    }
    /**
     * wfinstid (流程实例化ID)
     */
    public String getWfinstid(){
        return format(bean.getWfinstid());
    }
    
    /**
     * consume (耗时（中文）)
     * @param consume
     */
    public void setConsume(String consume){
    	// Writes only the name field of the code bean; its other fields stay at their defaults.
    	consumeBean.setName(consume);
    }
    /**
     * consume (耗时（中文）)
     */
    public String getConsume(){
    	return format(consumeBean.getName());
    }
    
    
    /**
     * realName (用户真实姓名)
     * @param realName
     */
    public void setRealName(String realName){
    	userBean.setRealName(realName);
    }
    /**
     * realName (用户真实姓名)
     */
    public String getRealName(){
    	return format(userBean.getRealName());
    }
    
    
    /**
     * wfcode (流程代码)
     * @param wfcode
     */
    public void setWfcode(String wfcode){
    	wfDefineBean.setWfcode(wfcode);
    }
    /**
     * wfcode (流程代码)
     */
    public String getWfcode(){
    	return format(wfDefineBean.getWfcode());
    }
    
    /**
     * wfname (流程名称)
     * @param wfname
     */
    public void setWfname(String wfname){
    	wfDefineBean.setWfname(wfname);
    }
    /**
     * wfname (流程名称)
     */
    public String getWfname(){
    	return format(wfDefineBean.getWfname());
    }


	/**
	 * Accepts every state, including all-empty fields.
	 */
	public boolean isValid(){
		return true;
	}

	/**
	 * Builds eleven lines, one per property, each shaped like "begintime : 发起时间 = [value]" and
	 * ending in a newline. Every value comes from its getter, so the dump shows the formatted
	 * values, not the raw ones.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		String nStr = "\n";
		sb.append("begintime : 发起时间 = [" + getBegintime() + "]" + nStr);
		sb.append("endtime : 结束时间 = [" + getEndtime() + "]" + nStr);
		sb.append("expendcnt : 耗时 = [" + getExpendcnt() + "]" + nStr);
		sb.append("initoperid : 流程发起人ID = [" + getInitoperid() + "]" + nStr);
		sb.append("wfid : 流程ID = [" + getWfid() + "]" + nStr);
		sb.append("wfinstcontext : 摘要 = [" + getWfinstcontext() + "]" + nStr);
		sb.append("wfinstid : 流程实例化ID = [" + getWfinstid() + "]" + nStr);
		sb.append("consume : 耗时（中文） = [" + getConsume() + "]" + nStr);
		sb.append("realName : 用户真实姓名 = [" + getRealName() + "]" + nStr);
		sb.append("wfcode : 流程代码 = [" + getWfcode() + "]" + nStr);
		sb.append("wfname : 流程名称 = [" + getWfname() + "]" + nStr);
		return sb.toString();
	}

}
