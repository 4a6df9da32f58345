/*
 * Console checks for RoleForUser. Each _TEST method prints a start line, calls one query on the
 * shared instance and prints the outcome. On RoleException it prints a failure line with the
 * exception text instead of throwing. The methods are independent of one another.
 */
package org.solvelor.application.epb.role.test;

import java.util.ArrayList;

import org.solvelor.application.epb.role.RoleException;
import org.solvelor.application.epb.role.RoleForUser;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.framework.base.test.ITest;

public class RoleForUserTest implements ITest {
    
    /**
     * Created once in the constructor and used by every test method.
     */
    private RoleForUser roleForUser = null;   

    public RoleForUserTest() {
        roleForUser = new RoleForUser();     
    }


    public void register() {      
    }


    /**
    *  测试 1
    */
    public void getAllRole_TEST() {
        System.out.println("\n[开始测试] roleForUser.getAllRole() 方法测试开始..");
        try {
            // Each element is cast to RoleForm. Any other type would raise ClassCastException,
            // which the RoleException handler does not catch.
            ArrayList al = roleForUser.getAllRole();
            RoleForm roleForm = null;
            for (int i = 0; i < al.size(); i++) {
                roleForm = (RoleForm)al.get(i);
				roleForm.allowNull(false);
                System.out.println(roleForm.toString());
            }
            System.out.println("[测试成功] roleForUser.getAllRole() 方法测试结束！");
        }
        catch (RoleException te) {
            System.out.println("[测试失败] roleForUser.getAllRole() 方法测试结束！\n" + te.toString());
        }
    }
    
    
    /**
    *   测试2
    */
    public void getAllRoleCount_TEST() {
        System.out.println("\n[开始测试] roleForUser.getAllRoleCount() 方法测试开始..");
        try {
            // The count is printed by string concatenation, whatever its type.
            System.out.println("统计所有角色的结果为:" + roleForUser.getAllRoleCount());
            System.out.println("[测试成功] roleForUser.getAllRoleCount() 方法测试结束！");
        }
        catch (RoleException te) {
            System.out.println("[测试失败] roleForUser.getAllRoleCount() 方法测试结束！\n" + te.toString());
        }
    }
    /*
     *   测试getRoleByUserId 方法
     */
    public void getRoleByUserId_TEST() {
        System.out.println("\n[开始测试] Role.getRoleByUserId() 方法测试开始..");
        try {
            // Both filters are empty strings, so the result depends on how RoleForUser treats an
            // empty roleName and userId.
            String roleName = "";
            String userId ="";
            ArrayList al = roleForUser.getRoleByUserId(roleName,userId);
            for(int i =0;i<al.size();i++)
            {
                RoleForm roleForm  = (RoleForm)al.get(i);
			    roleForm.allowNull(false);
                System.out.println(roleForm.toString());
            }
            System.out.println("[测试成功] RoleForUser.getRoleByUserId() 方法测试结束！");
        }
        catch (RoleException te) {
            System.out.println("[测试失败] RoleForUser.getRoleByUserId() 方法测试结束！\n" + te.toString());
        }
    }
    
    
    /**
     * main only constructs the test and calls register, which has an empty body.
     */
    public static void main(String[] args) {
        new RoleForUserTest().register();        
    }

}
