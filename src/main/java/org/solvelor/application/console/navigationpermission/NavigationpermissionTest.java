/*
 * Runs a console check of the navigation permission operations by building forms with placeholder
 * values, calling Navigationpermission methods and printing a start line, then a success or
 * failure line for each. The create, store and remove tests each build their own
 * Navigationpermission from a form, while the query tests share the one held in the field, made by
 * the no-argument constructor. register runs create, store, remove and then the list-all query, in
 * that order. The lookup, search, role, favorites and count tests run only when called directly.
 * main is the entry point and just calls register.
 */
package org.solvelor.application.console.navigationpermission;

import java.util.ArrayList;

import org.solvelor.application.console.navigationpermission.bean.NavigationpermissionForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 导航权限测试类
 * 
 */

public class NavigationpermissionTest implements ITest {
	/**
	 * Shared by every query test; it is set once in the constructor and never replaced, so all
	 * query tests go through the same instance.
	 */
	private Navigationpermission navigationpermission = null;

	public NavigationpermissionTest() {
		navigationpermission = new Navigationpermission();
	}

	/**
	 * The four calls run in sequence. A NavigationpermissionException in one test is caught inside
	 * that test, so the next test still runs, but any other exception leaves register and skips
	 * the tests after it.
	 */
	public void register() {

		// 增加单元测试
		this.create_TEST();

		// 修改单元测试
		this.store_TEST();

		// 删除单元测试
		this.remove_TEST();

		// 查询所有单元测试
		this.getAllNavigationpermission_TEST();
	}

	// 增加测试
	public void create_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.create() 方法测试开始..");

		try {
			// Every field except the ID is set here, so the bean's ID is still null when create is
			// called.
			NavigationpermissionForm form = new NavigationpermissionForm();
			form.setNavigationName("navigationName");
			form.setUrl("url");
			form.setTarget("target");
			form.setNavigationCode("navigationCode");
			form.setFavoritesMark("favoritesMark");
			form.setDefaultHomePageMark("defaultHomePageMark");

			// Builds a local instance from the form that shadows the field, so this call does not
			// touch the object the query tests use.
			Navigationpermission navigationpermission = new Navigationpermission(form);
			navigationpermission.create();

			System.out.println("[测试成功] Navigationpermission.create() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.create() 方法测试结束！\n" + te.toString());
		}
	}

	// 修改测试
	public void store_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.store() 方法测试开始..");

		try {
			NavigationpermissionForm form = new NavigationpermissionForm();
			// Unlike the create test, the ID is set here; the other six fields carry the same
			// placeholder text as in create.
			form.setNavigationId("navigationId");
			form.setNavigationName("navigationName");
			form.setUrl("url");
			form.setTarget("target");
			form.setNavigationCode("navigationCode");
			form.setFavoritesMark("favoritesMark");
			form.setDefaultHomePageMark("defaultHomePageMark");

			Navigationpermission navigationpermission = new Navigationpermission(form);
			navigationpermission.store();

			System.out.println("[测试成功] Navigationpermission.store() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.store() 方法测试结束！\n" + te.toString());
		}
	}

	// 删除测试
	public void remove_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.remove() 方法测试开始..");

		try {
			NavigationpermissionForm form = new NavigationpermissionForm();
			// Only the ID is set, so the other bean fields stay null.
			form.setNavigationId("navigationId");

			Navigationpermission navigationpermission = new Navigationpermission(form);
			navigationpermission.remove();

			System.out.println("[测试成功] Navigationpermission.remove() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.remove() 方法测试结束！\n" + te.toString());
		}
	}

	// 查询所有测试
	public void getAllNavigationpermission_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.getAllNavigationpermission() 方法测试开始..");

		try {
			ArrayList al = navigationpermission.getAllNavigationpermission();

			for (int i = 0; i < al.size(); i++) {
				// The list is untyped, so each element is cast; an element of another type throws
				// ClassCastException, which this catch does not handle.
				NavigationpermissionForm navigationpermissionForm = (NavigationpermissionForm) al.get(i);
				// allowNull(false) is applied to each form before it is printed. With an empty
				// list nothing is printed, but the test still reports success.
				navigationpermissionForm.allowNull(false);
				System.out.println(navigationpermissionForm.toString());
			}

			System.out.println("[测试成功] Navigationpermission.getAllNavigationpermission() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.getAllNavigationpermission() 方法测试结束！\n"
					+ te.toString());
		}
	}

	// 查询根据ID测试
	public void getNavigationpermissionByID_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.getNavigationpermissionByID() 方法测试开始..");

		try {
			// An empty ID is passed as is. The test reports success whenever no
			// NavigationpermissionException is thrown, whatever the list holds.
			String navigationId = "";
			ArrayList al = navigationpermission.getNavigationpermissionByID(navigationId);

			for (int i = 0; i < al.size(); i++) {
				NavigationpermissionForm navigationpermissionForm = (NavigationpermissionForm) al.get(i);
				navigationpermissionForm.allowNull(false);
				System.out.println(navigationpermissionForm.toString());
			}

			System.out.println("[测试成功] Navigationpermission.getNavigationpermissionByID() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.getNavigationpermissionByID() 方法测试结束！\n"
					+ te.toString());
		}
	}

	// 查询按条件测试
	public void searchNavigationPermission_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.searchNavigationPermission() 方法测试开始..");

		try {
			String navigationName = "";
			// An empty name is passed as the search condition.
			ArrayList al = navigationpermission.searchNavigationPermission(navigationName);

			for (int i = 0; i < al.size(); i++) {
				NavigationpermissionForm navigationpermissionForm = (NavigationpermissionForm) al.get(i);
				navigationpermissionForm.allowNull(false);
				System.out.println(navigationpermissionForm.toString());
			}

			System.out.println("[测试成功] Navigationpermission.searchNavigationPermission() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.searchNavigationPermission() 方法测试结束！\n"
					+ te.toString());
		}
	}

	// 根据角色ID查询导航测试
	public void includeNavigationByRoleID_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.includeNavigationByRoleID() 方法测试开始..");

		try {
			String navigationId = "";
			// An empty string is passed as the role ID argument.
			ArrayList al = navigationpermission.includeNavigationByRoleID(navigationId);

			for (int i = 0; i < al.size(); i++) {
				NavigationpermissionForm navigationpermissionForm = (NavigationpermissionForm) al.get(i);
				navigationpermissionForm.allowNull(false);
				System.out.println(navigationpermissionForm.toString());
			}

			System.out.println("[测试成功] Navigationpermission.includeNavigationByRoleID() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.includeNavigationByRoleID() 方法测试结束！\n"
					+ te.toString());
		}
	}

	// 查询收藏测试
	public void getFavorites_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.getFavorites() 方法测试开始..");

		try {
			String navigationId = "";
			// An empty string is passed as the argument.
			ArrayList al = navigationpermission.getFavorites(navigationId);

			for (int i = 0; i < al.size(); i++) {
				NavigationpermissionForm navigationpermissionForm = (NavigationpermissionForm) al.get(i);
				navigationpermissionForm.allowNull(false);
				System.out.println(navigationpermissionForm.toString());
			}

			System.out.println("[测试成功] Navigationpermission.getFavorites() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.getFavorites() 方法测试结束！\n" + te.toString());
		}
	}

	// 查询数量测试
	public void getAllNavigationPermissionCount_TEST() {
		System.out.println("\n[开始测试] Navigationpermission.getAllNavigationPermissionCount() 方法测试开始..");

		try {
			ArrayList al = navigationpermission.getAllNavigationPermissionCount();

			// Only the first element of the returned list is printed, read as the count record.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Navigationpermission.getAllNavigationPermissionCount() 方法测试结束！");
		} catch (NavigationpermissionException te) {
			System.out.println("[测试失败] Navigationpermission.getAllNavigationPermissionCount() 方法测试结束！\n"
					+ te.toString());
		}
	}

	// 主函数
	public static void main(String[] args) {
		new NavigationpermissionTest().register();
	}
}
