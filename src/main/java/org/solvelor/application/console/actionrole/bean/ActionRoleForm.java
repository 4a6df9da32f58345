/*
 * Gathers the data for one action-to-role link and the details shown with it. Each setter writes
 * into one of four embedded beans, and each getter reads back through the inherited format call.
 * The link IDs go to an ActionRoleBean, role details to a RoleBean, action details to an
 * ActionpermissionBean, and the source type's name to a CodeBean. A separate raw list travels
 * under the name actionRoleList. toString prints every getter with a label, one per line.
 */
package org.solvelor.application.console.actionrole.bean;

import java.util.ArrayList;

import org.solvelor.application.console.actionpermission.bean.ActionpermissionBean;
import org.solvelor.application.console.code.bean.CodeBean;
import org.solvelor.application.epb.role.bean.RoleBean;
import org.solvelor.application.framework.base.bean.AbstractForm;

public class ActionRoleForm extends AbstractForm {

    /**
     * Field initializers create every embedded bean up front, so any setter can be called first.
     * Only this link bean can be replaced, through setbean; the other three stay the same instance
     * for the form's life.
     */
    private ActionRoleBean bean = new ActionRoleBean();
    private RoleBean roleBean = new RoleBean();
    private ActionpermissionBean actionBean = new ActionpermissionBean();
    private CodeBean sourceTypeBean = new CodeBean();
 	
    /**
     * The setter stores the caller's list reference rather than a copy, so later changes made by
     * either side are shared.
     */
    private ArrayList al = new ArrayList();
    
    public void setActionRoleList( ArrayList al ) {
    	this.al = al;
    }
    
    public ArrayList getActionRoleList() {
    	return this.al;
    }
	
    public ActionRoleForm(){
    }
    
    /**
     * After a swap, the actionId, roleId and sourceType accessors read and write the new object.
     */
    public void setbean(ActionRoleBean bean){
        this.bean = bean;
    }

    public ActionRoleBean getbean(){
        return bean;
    }
    
    public void setActionId(String actionId){
        bean.setActionId(actionId);
    }

    /**
     * Each getter passes the raw bean value through the inherited format method instead of
     * returning it directly.
     */
    public String getActionId(){
        return format( bean.getActionId());
    }

    public void setRoleId(String roleId){
        bean.setRoleId(roleId);
    }

    public String getRoleId(){
        return format( bean.getRoleId());
    }

    public void setSourceType(String sourceType){
        bean.setSourceType(sourceType);
    }

    public String getSourceType(){
        return format( bean.getSourceType());
    }
    
    /**
     * Role details live only in roleBean and are kept apart from the roleId held in the link bean;
     * nothing here keeps the two in step.
     */
    public void setRoleName(String roleName){
        roleBean.setRoleName(roleName);
    }

    public String getRoleName(){
        return format( roleBean.getRoleName());
    }
    
    public void setComm(String comm){
    	roleBean.setComm(comm);
    }
    
    public String getComm(){
    	return format( roleBean.getComm());
    }
    
    public void setRoleCode(String roleCode){
    	roleBean.setRoleCode(roleCode);
    }
    
    public String getRoleCode(){
    	return format( roleBean.getRoleCode());
    }
    
    public void setActionName(String actionName){
        actionBean.setActionName(actionName);
    }

    public String getActionName(){
        return format( actionBean.getActionName());
    }
    
    public void setActionDes(String actionDes){
    	actionBean.setActionDes(actionDes);
    }
    
    public String getActionDes(){
    	return format( actionBean.getActionDes());
    }
    
    /**
     * Counts are taken and returned as strings, like every other field on this form.
     */
    public void setAccessCount(String accessCount){
    	actionBean.setAccessCount(accessCount);
    }
    
    public String getAccessCount(){
    	return format( actionBean.getAccessCount());
    }
    
    public void setActionCreator(String actionCreator){
    	actionBean.setActionCreator(actionCreator);
    }
    
    public String getActionCreator(){
    	return format( actionBean.getActionCreator());
    }
    
    public void setCurrentAccessCount(String currentAccessCount){
    	actionBean.setCurrentAccessCount(currentAccessCount);
    }
    
    public String getCurrentAccessCount(){
    	return format( actionBean.getCurrentAccessCount());
    }
    
    public void setActionCode(String actionCode){
    	actionBean.setActionCode(actionCode);
    }
    
    public String getActionCode(){
    	return format( actionBean.getActionCode());
    }

    /**
     * The source type's display name is stored in the code bean's name field, apart from the
     * sourceType code kept in the link bean.
     */
    public void setSourceTypeName(String sourceTypeName){
        sourceTypeBean.setName(sourceTypeName);
    }

    public String getSourceTypeName(){
        return format( sourceTypeBean.getName());
    }
    
    public String toString(){

       // Builds one line per field in the shape "name : label = [value]" using the formatted
       // getters, so the dump matches what the form exposes.
       StringBuffer sb = new StringBuffer();
       String nStr = "\n";
        sb.append("actionId : 操作ID = [" + getActionId() + "]"+nStr); 
        sb.append("roleId : 角色ID = [" + getRoleId() + "]"+nStr); 
        sb.append("sourceType : 资源类型 = [" + getSourceType() + "]"+nStr); 
        sb.append("roleName : 角色名称 = [" + getRoleName() + "]"+nStr);
        sb.append("comm : 角色备注 = [" + getComm() + "]"+nStr);
        sb.append("roleCode : 角色代码 = [" + getRoleCode() + "]"+nStr);
        
        sb.append("actionName : 操作名称 = [" + getActionName() + "]"+nStr);
        sb.append("actionDes : 操作描述 = [" + getActionDes() + "]"+nStr);
        sb.append("accessCount : 访问量 = [" + getAccessCount() + "]"+nStr);
        sb.append("actionCreator : 操作创建者 = [" + getActionCreator() + "]"+nStr);
        sb.append("currentAccessCount : 当前访问次数 = [" + getCurrentAccessCount() + "]"+nStr);
        sb.append("actionCode : 方法代码 = [" + getActionCode() + "]"+nStr);
        sb.append("sourceTypeName : 资源类型名称 = [" + getSourceTypeName() + "]"+nStr);
               
        return sb.toString();
    }
    
    
    /**
     * Reports the form as valid without checking any field.
     */
    public boolean isValid(){
        return true;
    }
  
	

}
