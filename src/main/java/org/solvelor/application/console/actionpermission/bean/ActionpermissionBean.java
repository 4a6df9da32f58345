/*
 * Holds one action-permission record as seven string fields with plain getters and setters.
 * ActionpermissionForm wraps an instance and forwards its field accessors to it. Counts are stored
 * as text like every other field, so nothing here parses or range-checks a number.
 */
package org.solvelor.application.console.actionpermission.bean;

import java.io.Serializable;

/**
 * All state is String, so default Java serialization covers every field of the record.
 */
public class ActionpermissionBean implements Serializable {
	private String actionId; //ID
    private String actionName; /**<操作名称*/
    private String actionDes; /**<操作描述*/
    private String accessCount; /**<访问量*/
    private String actionCreator; /**<操作创建者*/
    private String currentAccessCount; /**<当前访问次数*/
    private String actionCode; /**<方法代码*/
    
    public void setActionId(String actionId) {
    	this.actionId = actionId;
    } public String getActionId() {
    	return actionId;
    }
    
    public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	public String getActionName() {
		return actionName;
	}
    
    public void setActionDes(String actionDes) {
		this.actionDes = actionDes;
	}
	public String getActionDes() {
		return actionDes;
	}
    
    public void setAccessCount(String accessCount) {
		this.accessCount = accessCount;
	}
	public String getAccessCount() {
		return accessCount;
	}
    
    public void setActionCreator(String actionCreator) {
		this.actionCreator = actionCreator;
	}
	public String getActionCreator() {
		return actionCreator;
	}
    
    public void setCurrentAccessCount(String currentAccessCount) {
		this.currentAccessCount = currentAccessCount;
	}
	public String getCurrentAccessCount() {
		return currentAccessCount;
	}
    
    public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}
	public String getActionCode() {
		return actionCode;
	}

}
