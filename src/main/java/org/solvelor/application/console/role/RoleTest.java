/*
 * Console smoke test for the role business class: each *_TEST method builds its input, calls one
 * Role operation and prints a start line, then a success line or a failure line with the
 * RoleException text. register runs create, store, remove and getAllRole in that order. The by-ID,
 * include, search and count checks are not reached from register and must be called on their own.
 * The query checks share the field role, built once by the no-argument constructor, while create,
 * store and remove each build their own Role from a filled RoleForm. Only RoleException is caught,
 * so any other exception ends the run.
 */
package org.solvelor.application.console.role;

import java.util.ArrayList;

import org.solvelor.application.console.role.bean.RoleForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 角色业务类测试类
 * 
 */

public class RoleTest implements ITest{

    /**
     * Shared instance for the query checks; create, store and remove declare a local variable of
     * the same name, so they never use this one.
     */
    private Role role = null;

    public RoleTest() {
        role = new Role();
    }

    /**
     * Runs only the four write-and-list checks in sequence; a RoleException in one is printed and
     * the next still runs, while any other exception stops the rest.
     */
    public void register() {
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllRole_TEST();
    }

    public void create_TEST() {
        System.out.println("\n[开始测试] Role.create() 方法测试开始..");

        try {
            // 1. 组装业务参数
            RoleForm form = new RoleForm();
             // create sets every field except roleId, each to a literal equal to its own field
             // name.
             form.setRoleName("roleName");
             form.setComm("comm");
             form.setRoleCode("roleCode");
             form.setEnabled("enabled");

            // 2. 业务操作
            Role role = new Role(form);
            role.create();

            // 4. 测试结束
            System.out.println("[测试成功] Role.create() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.create() 方法测试结束！\n" + te.toString());
        }
    }

    public void store_TEST() {
        System.out.println("\n[开始测试] Role.store() 方法测试开始..");

        try {
            // 1. 组装业务参数
            RoleForm form = new RoleForm();
             // Unlike create, store also sets roleId, and all five values reach Role through the
             // form.
             form.setRoleId("roleId");
             form.setRoleName("roleName");
             form.setComm("comm");
             form.setRoleCode("roleCode");
             form.setEnabled("enabled");

            // 2. 业务操作
            Role role = new Role(form);
            role.store();

            // 4. 测试结束
            System.out.println("[测试成功] Role.store() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.store() 方法测试结束！\n" + te.toString());
        }
    }

    public void remove_TEST() {
        System.out.println("\n[开始测试] Role.remove() 方法测试开始..");

        try {
            // 1. 组装业务参数
            RoleForm form = new RoleForm();
             // Only roleId is set here; the other form fields keep whatever a new RoleForm starts
             // with.
             form.setRoleId("roleId");

            // 2. 业务操作
            Role role = new Role(form);
            role.remove();

            // 4. 测试结束
            System.out.println("[测试成功] Role.remove() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.remove() 方法测试结束！\n" + te.toString());
        }
    }


    public void getAllRole_TEST() {
        System.out.println("\n[开始测试] Role.getAllRole() 方法测试开始..");

        try {
            // 2. 业务操作
            ArrayList al = role.getAllRole();
            RoleForm roleForm = null;
            // Each element is cast to RoleForm, so an element of another type throws
            // ClassCastException out of the loop.
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.getAllRole() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.getAllRole() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Not called from register; it passes an empty roleId and prints whatever list Role returns
     * for that key.
     */
    public void getRoleByID_TEST() {
        System.out.println("\n[开始测试] Role.getRoleByID() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String roleId = "";
            // 2. 业务操作
            ArrayList al = role.getRoleByID(roleId);
            RoleForm roleForm = null;
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.getRoleByID() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.getRoleByID() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * The argument variable is named roleId although it goes to includeRoleByActionId; like the
     * other include checks it sends an empty string.
     */
    public void includeRoleByActionId_TEST() {
        System.out.println("\n[开始测试] Role.includeRoleByActionId() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String roleId = "";
            // 2. 业务操作
            ArrayList al = role.includeRoleByActionId(roleId);
            RoleForm roleForm = null;
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.includeRoleByActionId() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.includeRoleByActionId() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Same empty-argument pattern as the other include checks, here through
     * includeRoleByNavigationId.
     */
    public void includeRoleByNavigationId_TEST() {
        System.out.println("\n[开始测试] Role.includeRoleByNavigationId() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String roleId = "";
            // 2. 业务操作
            ArrayList al = role.includeRoleByNavigationId(roleId);
            RoleForm roleForm = null;
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.includeRoleByNavigationId() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.includeRoleByNavigationId() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Same empty-argument pattern, here through includeRoleByOrgId.
     */
    public void includeRoleByOrgId_TEST() {
        System.out.println("\n[开始测试] Role.includeRoleByOrgId() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String roleId = "";
            // 2. 业务操作
            ArrayList al = role.includeRoleByOrgId(roleId);
            RoleForm roleForm = null;
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.includeRoleByOrgId() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.includeRoleByOrgId() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Same empty-argument pattern, here through includeRoleByUserId.
     */
    public void includeRoleByUserId_TEST() {
        System.out.println("\n[开始测试] Role.includeRoleByUserId() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String roleId = "";
            // 2. 业务操作
            ArrayList al = role.includeRoleByUserId(roleId);
            RoleForm roleForm = null;
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.includeRoleByUserId() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.includeRoleByUserId() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Both filters are empty strings; how Role treats an empty name and enabled filter decides
     * whether this prints every role or none.
     */
    public void searchRole_TEST() {
        System.out.println("\n[开始测试] Role.searchRole() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String roleName = "";
            String enabled = "";
            // 2. 业务操作
            ArrayList al = role.searchRole(roleName,enabled);
            RoleForm roleForm = null;
            for(int i=0;i<al.size();i++){
            	roleForm = (RoleForm)al.get(i);
            	roleForm.allowNull(false);
            	
            	System.out.println(roleForm.toString());
            }
            // 4. 测试结束
            System.out.println("[测试成功] Role.searchRole() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.searchRole() 方法测试结束！\n" + te.toString());
        }
    }


    public void getRoleCount_TEST() {
        System.out.println("\n[开始测试] Role.getRoleCount() 方法测试开始..");

        try {
            // 1. 组装业务参数
            String enabled = "";
            // 2. 业务操作
            ArrayList al = role.getRoleCount(enabled);
            
            // Reads only the first element; if getRoleCount returns an empty list, get(0) throws
            // IndexOutOfBoundsException, which escapes the RoleException handler.
            System.out.println("返回单一格式记录： " + al.get(0));
            
            // 4. 测试结束
            System.out.println("[测试成功] Role.getRoleCount() 方法测试结束！");
        } catch (RoleException te) {
            // 5. 测试异常
            System.out.println("[测试失败] Role.getRoleCount() 方法测试结束！\n" + te.toString());
        }
    }

    public static void main(String[] args) {
        // Runs only the four checks that register lists.
        new RoleTest().register();
    }
}
