/*
 * Adapts one action-permission record to the AbstractForm contract by forwarding each field to a
 * wrapped ActionpermissionBean. Setters store raw values and getters return them through the
 * inherited format(). The isExist flag is kept apart, in a CodeBean's name.
 * ActionpermissionXMLForm builds one of these per ITEM element and reads them back when writing
 * XML.
 */
package org.solvelor.application.console.actionpermission.bean;

import java.util.ArrayList;

import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ActionpermissionForm extends AbstractForm {

    /**
     * Replaced wholesale by setbean. Every field getter and setter except isExist goes through
     * whichever bean is current.
     */
    private ActionpermissionBean bean = new ActionpermissionBean();
    /**
     * Only its name property is used, as the holder of the isExist value. Swapping the bean via
     * setbean therefore leaves isExist unchanged.
     */
    private CodeBean codeBean = new CodeBean(); //输入的查询条件
    /**
     * A list carried alongside the record. None of the field accessors read it.
     */
    private ArrayList al = new ArrayList();
    
    public void setActionpermissionList(ArrayList al) {
    	this.al = al;
    } public ArrayList getActionpermissionList() {
    	return al;
    }
    
    public void setbean(ActionpermissionBean bean) {
		this.bean = bean;
	}
	public ActionpermissionBean getbean() {
		return bean;
	}
	
	public void setActionId(String actionId) {
    	bean.setActionId(actionId);
    } public String getActionId() {
    	// Getters return format() of the stored value, while setters store input untouched. A
    	// value read back may therefore be the formatted form rather than the exact string set.
    	return format(bean.getActionId());
    }
    
    public void setActionName(String actionName) {
		bean.setActionName(actionName);
	}
	public String getActionName() {
		return format(bean.getActionName());
	}
    
    public void setActionDes(String actionDes) {
		bean.setActionDes(actionDes);
	}
	public String getActionDes() {
		return format(bean.getActionDes());
	}
    
    public void setAccessCount(String accessCount) {
		bean.setAccessCount(accessCount);
	}
	public String getAccessCount() {
		return format(bean.getAccessCount());
	}
    
    public void setActionCreator(String actionCreator) {
		bean.setActionCreator(actionCreator);
	}
	public String getActionCreator() {
		return format(bean.getActionCreator());
	}
    
    public void setCurrentAccessCount(String currentAccessCount) {
		bean.setCurrentAccessCount(currentAccessCount);
	}
	public String getCurrentAccessCount() {
		return format(bean.getCurrentAccessCount());
	}
	
	public void setActionCode(String actionCode) {
		bean.setActionCode(actionCode);
	}
	public String getActionCode() {
		return format(bean.getActionCode());
	}
	
	/**
	 * Stored in codeBean rather than the bean, so it is not part of getbean()'s record.
	 */
	public void setIsExist(String isExist) {
		codeBean.setName(isExist);
	}
	public String getIsExist() {
		return format(codeBean.getName());
	}

    /**
     * Writes one labelled line per field, eight in all, using the formatted getters. It shows what
     * callers would read, not the raw stored strings.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        final String nStr = "\n";
        sb.append("actionId : ID = [" + getActionId() + "]" + nStr);
        sb.append("actionName : 操作名称 = [" + getActionName() + "]" + nStr);
        sb.append("actionDes : 操作描述 = [" + getActionDes() + "]" + nStr);
        sb.append("accessCount : 访问量 = [" + getAccessCount() + "]" + nStr);
        sb.append("actionCreator : 操作创建者 = [" + getActionCreator() + "]" + nStr);
        sb.append("currentAccessCount : 当前访问次数 = [" + getCurrentAccessCount() + "]" + nStr);
        sb.append("actionCode : 方法代码 = [" + getActionCode() + "]" + nStr);
        sb.append("isExist : 是否存在于查询条件中 = [" + getIsExist() + "]" + nStr);
        return sb.toString();
    }

    /**
     * Accepts every combination of field values, including null or non-numeric counts.
     */
    public boolean isValid() {
    	return true;
    }
}
