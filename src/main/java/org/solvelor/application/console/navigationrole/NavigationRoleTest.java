/*
 * Console-run checks for NavigationRole, each calling one public method and printing a start line
 * followed by a success or failure line. main builds one instance and calls register, which runs
 * just the class-detail lookup; the other checks run only when called from there. The query and
 * SQL-delete checks share the field instance built with an empty form. The create, store and
 * remove checks each build their own NavigationRole around a filled form. Only
 * NavigationRoleException is caught and printed, so any other exception, such as a failed cast of
 * a result row, ends the run.
 */
package org.solvelor.application.console.navigationrole;

import java.util.ArrayList;

import org.solvelor.application.console.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.framework.base.test.ITest;

/** 基础模块.AdmResRole */
public class NavigationRoleTest implements ITest {
	
	/**
	 * Built with the no-arg constructor and shared by every check that does not supply its own
	 * form.
	 */
	private NavigationRole navigationrole = null;

	public NavigationRoleTest() {
		navigationrole = new NavigationRole();
	} 
	
	/**
	 * 注册单元测试方法，在Register中注册测试方法，在main()方法中注册Register方法。
	 * 注册时建议按照业务流程的方式添加，已达到测试全面的目的。
	 */
	public void register() {
		// Only this check runs from main; each other _TEST method runs only if a call to it is
		// added here.
		this.getNavigationByClassDetailId_TEST();
	}	
	
	/** NavigationRole.create() 方法单元测试 */
	public void create_TEST() {	
		System.out.println("\n[开始测试] NavigationRole.create() 方法测试开始..");
		try {
            // The form carries navigation id, role id and source type, and create hands it to the
            // DAO through getDAO.
            NavigationRoleForm	form = new NavigationRoleForm();
            
            form.setNavigationId("navigationId");
            form.setRoleId("roleId");
            form.setSourceType("sourceType");
           
            // This local instance hides the field, so its DAO is built around the filled form
            // rather than the empty one.
            NavigationRole navigationrole = new NavigationRole(form);
            navigationrole.create();
			System.out.println("[测试成功] NavigationRole.create() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.create() 方法测试结束！\n" + te.toString());
		}
	}
	
	/** NavigationRole.store() 方法单元测试 */
	public void store_TEST() {	
		System.out.println("\n[开始测试] NavigationRole.store() 方法测试开始..");
		try {
            NavigationRoleForm	form = new NavigationRoleForm();
            
            form.setNavigationId("navigationId");
            form.setRoleId("roleId");
            form.setSourceType("sourceType");
            
            NavigationRole navigationrole = new NavigationRole(form);
            navigationrole.store();
			System.out.println("[测试成功] NavigationRole.store() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.store() 方法测试结束！\n" + te.toString());
		}
	}
	
	/** NavigationRole.remove() 方法单元测试 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] NavigationRole.remove() 方法测试开始..");
		try {
            NavigationRoleForm	form = new NavigationRoleForm();
            
            form.setNavigationId("navigationId");
            form.setRoleId("roleId");
            form.setSourceType("sourceType");
            
            NavigationRole navigationrole = new NavigationRole(form);
            // This remove works from the form's values, unlike remove1_TEST, which calls the
            // overload taking a role id and a source type.
            navigationrole.remove();
			System.out.println("[测试成功] NavigationRole.remove() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/** NavigationRole.getAllNavigationRole() 方法单元测试 */
	public void getAllNavigationRole_TEST() {
		System.out.println("\n[开始测试] NavigationRole.getAllNavigationRole() 方法测试开始..");
		try {
			// Each row is cast to NavigationRoleForm; a row of another type throws
			// ClassCastException, which the catch below does not handle.
			ArrayList al = navigationrole.getAllNavigationRole();
			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}
			System.out.println("[测试成功] NavigationRole.getAllNavigationRole() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.getAllNavigationRole() 方法测试结束！\n" + te.toString());
		}
	}

	
	/** NavigationRole.remove() 方法单元测试 */
	public void remove1_TEST() {
		System.out.println("\n[开始测试] NavigationRole.remove() 方法测试开始..");
		try {
			// Empty strings pass through escapeSql unchanged, so the DELETE compares both columns
			// against ''.
			String	roleId = "";
			String	sourceType = "";
			navigationrole.remove(roleId,sourceType);
			System.out.println("[测试成功] NavigationRole.remove() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.remove() 方法测试结束！\n" + te.toString());
		}
	}	
	
	/** NavigationRole.removeByNavigationId() 方法单元测试 */
	public void removeByNavigationId_TEST() {
		System.out.println("\n[开始测试] NavigationRole.removeByNavigationId() 方法测试开始..");
		try {
			// Passed unchanged, so the DELETE compares resId against ''.
			String	navigationId = "";
			navigationrole.removeByNavigationId(navigationId);
			System.out.println("[测试成功] NavigationRole.removeByNavigationId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.removeByNavigationId() 方法测试结束！\n" + te.toString());
		}
	}	
	
	/** NavigationRole.removeByRoleId() 方法单元测试 */
	public void removeByRoleId_TEST() {
		System.out.println("\n[开始测试] NavigationRole.removeByRoleId() 方法测试开始..");
		try {
			// Passed unchanged, so the DELETE compares roleId against ''.
			String	roleId = "";
			navigationrole.removeByRoleId(roleId);
			System.out.println("[测试成功] NavigationRole.removeByRoleId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.removeByRoleId() 方法测试结束！\n" + te.toString());
		}
	}		
	
	/** NavigationRole.getRoleByNavigationId() 方法单元测试 */
	public void getRoleByNavigationId_TEST() {
		System.out.println("\n[开始测试] NavigationRole.getRoleByNavigationId() 方法测试开始..");
		try {
			String	navigationId = "";
			// Prints whatever the view holds for this id, in role_cd order.
			ArrayList al = navigationrole.getRoleByNavigationId(navigationId);
			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}
			System.out.println("[测试成功] NavigationRole.getRoleByNavigationId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.getRoleByNavigationId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/** NavigationRole.getNavigationByRoleId() 方法单元测试 */
	public void getNavigationByRoleId_TEST() {
		System.out.println("\n[开始测试] NavigationRole.getNavigationByRoleId() 方法测试开始..");
		try {
			String	roleId = "";
			ArrayList al = navigationrole.getNavigationByRoleId(roleId);
			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}
			System.out.println("[测试成功] NavigationRole.getNavigationByRoleId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.getNavigationByRoleId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/** NavigationRole.getNavigationByUserId() 方法单元测试 */
	public void getNavigationByUserId_TEST() {
		System.out.println("\n[开始测试] NavigationRole.getNavigationByUserId() 方法测试开始..");
		try {
			String	navigationId = "";
			// The empty string is passed as the user id, so the EXISTS filter looks for an
			// operator whose id is ''.
			ArrayList al = navigationrole.getNavigationByUserId(navigationId);
			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}
			System.out.println("[测试成功] NavigationRole.getNavigationByUserId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.getNavigationByUserId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/** NavigationRole.getNavigationByClassDetailId() 方法单元测试 */
	public void getNavigationByClassDetailId_TEST() {
		System.out.println("\n[开始测试] NavigationRole.getNavigationByClassDetailId() 方法测试开始..");
		try {
			// This fixed value is passed as the class detail id; what prints depends on the rows
			// stored for it.
			String	navigationId = "20060518000761";
			ArrayList al = navigationrole.getNavigationByClassDetailId(navigationId);
			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}
			System.out.println("[测试成功] NavigationRole.getNavigationByClassDetailId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out.println("[测试失败] NavigationRole.getNavigationByClassDetailId() 方法测试结束！\n" + te.toString());
		}
	}
				
	/**
	 * 基础模块.AdmResRole Main方法，程序入口。
	 * 执行Register方法，进行单元测试。
	 */
	public static void main(String[] args) {
		// register runs the selected checks in turn; their failures are printed rather than
		// thrown, so main ends normally unless an exception other than NavigationRoleException
		// escapes.
		NavigationRoleTest	test = new NavigationRoleTest();
		test.register();
	}
}
