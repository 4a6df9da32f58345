/*
 * Manually exercises the query and delete operations of ActionRole, printing results to standard
 * output instead of asserting anything. Each _TEST method prints a start line and calls one
 * ActionRole method. Where a list comes back, it prints every returned ActionRoleForm. It ends
 * with either a completion line or the text of the caught ActionRoleException. All methods share
 * the single ActionRole instance built in the constructor. main only creates the object and calls
 * register, whose body is empty, so none of the _TEST methods runs from main.
 */
package org.solvelor.application.epb.actionrole.test;

import java.util.ArrayList;

import org.solvelor.application.epb.actionrole.ActionRole;
import org.solvelor.application.epb.actionrole.ActionRoleException;
import org.solvelor.application.epb.actionrole.bean.ActionRoleForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 功能：操作权限与角色关系 测试类
 */
public class ActionRoleTest implements ITest {
    /**
     * 操作权限与角色关系 的业务操作对象
     */
    private ActionRole actionRole = null;
    
    /**
     * Builds the one ActionRole instance that every _TEST method calls through the actionRole
     * field.
     */
    public ActionRoleTest(){
        actionRole = new ActionRole();
    }

    /**
     * 功能：注册测试项（当前不执行任何测试）
     */
    public void register() {
    }
    
    
    /**
     * 功能：测试ActionRole.getAllActionRole()方法
     *  
     */
    public void getAllActionRole_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] actionRole.getAllActionRole() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // Elements are cast to ActionRoleForm one at a time; only ActionRoleException is
            // caught, so a ClassCastException from a non-form element or a NullPointerException
            // from a null list would propagate out of the method.
            ArrayList al = actionRole.getAllActionRole();
            for(int i=0; i<al.size(); i++){
                ActionRoleForm actionroleForm = (ActionRoleForm)al.get(i);
                actionroleForm.allowNull(false);
                System.out.println(actionroleForm.toString());
            }
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] actionRole.getAllActionRole() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] actionRole.getAllActionRole() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：测试ActionRole.getAllActionRoleCount()方法
     *  
     */
    public void getAllActionRoleCount_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] actionRole.getAllActionRoleCount() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // The count is concatenated straight into the printed line, so whatever
            // getAllActionRoleCount returns, including null, is printed as text.
            System.out.println("\u7edf\u8ba1\u6240\u6709\u64cd\u4f5c\u6743\u9650\u4e0e\u89d2\u8272\u7684\u5173\u7cfb\u7684\u7ed3\u679c\u4e3a:"+actionRole.getAllActionRoleCount());
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] actionRole.getAllActionRoleCount() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] actionRole.getAllActionRoleCount() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：测试ActionRole.removeByActionId()方法
     *  
     */
    public void removeByActionId_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] ActionRole.removeByActionId() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // The action id passed is the empty string; the test reports success whenever
            // removeByActionId returns without throwing, without checking what was removed.
            String actionId= "";          
            actionRole.removeByActionId(actionId);
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] ActionRole.removeByActionId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] ActionRole.removeByActionId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：测试ActionRole.removeByRoleId()方法
     *  
     */
    public void removeByRoleId_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] ActionRole.removeByRoleId() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // As in removeByActionId_TEST, the role id is the empty string and success means only
            // that no ActionRoleException was thrown.
            String roleId= "";          
            actionRole.removeByRoleId(roleId);
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] ActionRole.removeByRoleId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] ActionRole.removeByRoleId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：测试ActionRole.removeByRoleIdAndType()方法
     *  
     */
    public void removeByRoleIdAndType_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] ActionRole.removeByRoleIdAndType() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // Both the role id and the source type are empty strings here.
            String roleId= "";
            String sourceType = "";
            actionRole.removeByRoleIdAndType(roleId, sourceType);
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] ActionRole.removeByRoleIdAndType() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] ActionRole.removeByRoleIdAndType() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：测试ActionRole.getActionByRoleId()方法
     *  
     */
    public void getActionByRoleId_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] ActionRole.getActionByRoleId() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // With an empty role id, an empty result list prints only the start line and the
            // completion line.
            String roleId= "";   
            ArrayList al = actionRole.getActionByRoleId(roleId);
            for(int i=0; i<al.size(); i++){
                ActionRoleForm actionroleForm = (ActionRoleForm)al.get(i);
                actionroleForm.allowNull(false);
                System.out.println(actionroleForm.toString());
            }
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] ActionRole.getActionByRoleId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] ActionRole.getActionByRoleId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：测试ActionRole.getRoleByActionId()方法
     *  
     */
    public void getRoleByActionId_TEST(){
        System.out.println("\n[\u5f00\u59cb\u6d4b\u8bd5] ActionRole.getRoleByActionId() \u65b9\u6cd5\u6d4b\u8bd5\u5f00\u59cb..");
        try{
            // Same pattern as getActionByRoleId_TEST, but looked up by an empty action id.
            String actionId= "";   
            ArrayList al = actionRole.getRoleByActionId(actionId);
            for(int i=0; i<al.size(); i++){
                ActionRoleForm actionroleForm = (ActionRoleForm)al.get(i);
                actionroleForm.allowNull(false);
                System.out.println(actionroleForm.toString());
            }
            System.out.println("[\u6d4b\u8bd5\u6210\u529f] ActionRole.getRoleByActionId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01");
        }catch(ActionRoleException te){
            System.out.println("[\u6d4b\u8bd5\u5931\u8d25] ActionRole.getRoleByActionId() \u65b9\u6cd5\u6d4b\u8bd5\u7ed3\u675f\uff01\n" + te.toString());
        }
        
    }
    
    /**
     * 功能：程序入口，用于调用相关测试方法
     * 
     * @param args
     *            JVM参数，不需要对应值
     */
    public static void main(String args[]) {
        // ActionRole 的测试对象
        ActionRoleTest actionRoleTest = new ActionRoleTest();
        // register does nothing, so running main prints nothing; a _TEST method runs only if it is
        // called here.
        actionRoleTest.register();
    }
    
}
