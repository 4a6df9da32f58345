/*
 * Holds one link between an action ID, a role ID and a source type as plain strings, with a
 * no-argument constructor and get/set pairs, and can be serialized.
 */
package org.solvelor.application.console.actionrole.bean;

import java.io.Serializable;

public class ActionRoleBean implements Serializable {
    private String actionId;
    private String roleId;
    private String sourceType;

	public ActionRoleBean(){
	}

    public void setActionId(String actionId){
        this.actionId = actionId;
    }

    public String getActionId(){
        return actionId;
    }

    public void setRoleId(String roleId){
        this.roleId = roleId;
    }

    public String getRoleId(){
        return roleId;
    }

    public void setSourceType(String sourceType){
        this.sourceType = sourceType;
    }

    public String getSourceType(){
        return sourceType;
    }

}
