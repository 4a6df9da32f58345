/*
 * Console checks for Role. Each _TEST method calls one Role query on the instance made by the
 * no-argument constructor and prints the results. It then reports success or, on RoleException,
 * failure with the exception text.
 */
package org.solvelor.application.epb.role.test;

import java.util.ArrayList;

import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.role.RoleException;
import org.solvelor.application.epb.role.bean.RoleForm;
import org.solvelor.application.framework.base.test.ITest;

/**
* 测试类<tt>Role</tt>
*/
public class RoleTest implements ITest {
    /**
     * Shared by all test methods. It is built without a form, and only query methods are called on
     * it.
     */
    private Role role = null;   

    public RoleTest() {
        role = new Role();     
    }


    public void register() {
    }


    /**
    *  测试 1
    */
    public void getAllRole_TEST() {
        System.out.println("\n[开始测试] role.getAllRole() 方法测试开始..");
        try {
            ArrayList al = role.getAllRole();
            RoleForm roleForm = null;
            for (int i = 0; i < al.size(); i++) {
                // The cast assumes every list element is a RoleForm. allowNull(false) is set on
                // each one before it is printed.
                roleForm = (RoleForm)al.get(i);
				roleForm.allowNull(false);
                System.out.println(roleForm.toString());
            }
            System.out.println("[测试成功] role.getAllRole() 方法测试结束！");
        }
        catch (RoleException te) {
            System.out.println("[测试失败] role.getAllRole() 方法测试结束！\n" + te.toString());
        }
    }
    
    
    /**
    *   测试2
    */
    public void getAllRoleCount_TEST() {
        System.out.println("\n[开始测试] role.getAllRoleCount() 方法测试开始..");
        try {
            System.out.println("统计所有角色的结果为:" + role.getAllRoleCount());
            System.out.println("[测试成功] role.getAllRoleCount() 方法测试结束！");
        }
        catch (RoleException te) {
            System.out.println("[测试失败] role.getAllRoleCount() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * 测试getRoleCountByEnabled()方法 
     *
     */
    public void getRoleCountByEnabled_TEST() {
        System.out.println("\n[开始测试] Role.getRoleCountByEnabled() 方法测试开始..");
        try {
        	// An empty enabled value is passed. The count comes back as a String and is printed
        	// unchanged.
        	String enabled = "";
            String count = role.getRoleCountByEnabled(enabled);
            
            System.out.println("根据可用性（为空则查出全部）得到角色总数的结果为:： "+count);
            
            System.out.println("[测试成功] Role.getRoleCountByEnabled() 方法测试结束！");
        }
        catch (RoleException te) {
            System.out.println("[测试失败] Role.getRoleCountByEnabled() 方法测试结束！\n" + te.toString());
        }
    }

    
    /**
     * main only constructs the test and calls the empty register method.
     */
    public static void main(String[] args) {
        new RoleTest().register();        
    }

}
