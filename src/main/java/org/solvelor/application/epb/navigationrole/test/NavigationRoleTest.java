/*
 * A hand-run harness that drives one NavigationRole object and prints a start line, then a success
 * or failure line, to standard output for each query and removal call. All the _TEST methods share
 * the single NavigationRole built in the constructor. Each one wraps one call in a try block and
 * treats any NavigationRoleException as a failure, printing its text rather than rethrowing it.
 * Query results are walked as raw lists, and each element is cast to NavigationRoleForm and
 * printed. Nothing is asserted, so "success" only means no NavigationRoleException was thrown.
 */
package org.solvelor.application.epb.navigationrole.test;

import java.util.ArrayList;

import org.solvelor.application.epb.navigationrole.NavigationRole;
import org.solvelor.application.epb.navigationrole.NavigationRoleException;
import org.solvelor.application.epb.navigationrole.bean.NavigationRoleForm;
import org.solvelor.application.framework.base.test.ITest;

public class NavigationRoleTest implements ITest {

	/**
	 * Created once per test object and reused by every _TEST method, so calls made in sequence act
	 * on the same instance.
	 */
	private NavigationRole navigationRole = null;

	/**
	 * NavigationRoleTest 的构造函数
	 */
	public NavigationRoleTest() {
		navigationRole = new NavigationRole();
	}

	/**
	 * Required by ITest; the body is empty, so it sets nothing up before the _TEST methods run.
	 */
	public void register() {

	}

	/**
	 * NavigationRole.getAllNavigationRole() 方法测试
	 */
	public void getAllNavigationRole_TEST() {
		System.out
				.println("\n[开始测试] navigationRole.getAllNavigationRole() 方法测试开始..");

		try {
			// A raw ArrayList is returned, so each element must be cast below; a
			// non-NavigationRoleForm element would throw ClassCastException, which is not caught
			// here.
			ArrayList al = navigationRole.getAllNavigationRole();

			// An empty list prints no rows but still reaches the success message.
			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al
						.get(i);
				// Called on every form before it is printed, the same as in the other query tests.
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}

			System.out
					.println("[测试成功] navigationRole.getAllNavigationRole() 方法测试结束！");
		} catch (NavigationRoleException te) {
			// The exception is caught and reported, so the method returns normally and a later
			// test can still run.
			System.out
					.println("[测试失败] navigationRole.getAllNavigationRole() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * NavigationRole.getAllNavigationRoleCount() 方法测试
	 */
	public void getAllNavigationRoleCount_TEST() {
		System.out
				.println("\n[开始测试] navigationRole.getAllNavigationRoleCount() 方法测试开始..");

		try {

			// The count is concatenated exactly as NavigationRole returns it.
			System.out.println("统计所有导航权限与角色的关系的结果为:"
					+ navigationRole.getAllNavigationRoleCount());

			System.out
					.println("[测试成功] navigationRole.getAllNavigationRoleCount() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out
					.println("[测试失败] navigationRole.getAllNavigationRoleCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * NavigationRole.remove() 方法测试
	 */
	public void remove_TEST() {
		System.out
				.println("\n[开始测试] NavigationRole.remove() 方法测试开始..");

		try {
			// Both arguments are empty strings as written; which rows remove affects for these
			// values is decided inside NavigationRole.
			String roleId = "";
			String sourceType = "";

			navigationRole.remove(roleId, sourceType);

			System.out
					.println("[测试成功] NavigationRole.remove() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out
					.println("[测试失败] NavigationRole.remove() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * NavigationRole.removeByNavigationId() 方法测试
	 */
	public void removeByNavigationId_TEST() {
		System.out
				.println("\n[开始测试] NavigationRole.removeByNavigationId() 方法测试开始..");

		try {
			// The id is an empty string as written, so the call is not aimed at any particular
			// navigation entry.
			String navigationId = "";

			navigationRole.removeByNavigationId(navigationId);

			System.out
					.println("[测试成功] NavigationRole.removeByNavigationId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out
					.println("[测试失败] NavigationRole.removeByNavigationId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * NavigationRole.removeByRoleId() 方法测试
	 */
	public void removeByRoleId_TEST() {
		System.out
				.println("\n[开始测试] NavigationRole.removeByRoleId() 方法测试开始..");

		try {
			String roleId = "";

			navigationRole.removeByRoleId(roleId);

			System.out
					.println("[测试成功] NavigationRole.removeByRoleId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out
					.println("[测试失败] NavigationRole.removeByRoleId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * NavigationRole.getRoleByNavigationId() 方法测试
	 */
	public void getRoleByNavigationId_TEST() {
		System.out
				.println("\n[开始测试] NavigationRole.getRoleByNavigationId() 方法测试开始..");

		try {
			String navigationId = "";

			// As in getAllNavigationRole_TEST, the raw list's elements are cast and printed one by
			// one, and an empty result still counts as success.
			ArrayList al = navigationRole.getRoleByNavigationId(navigationId);

			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al
						.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}

			System.out
					.println("[测试成功] NavigationRole.getRoleByNavigationId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out
					.println("[测试失败] NavigationRole.getRoleByNavigationId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * NavigationRole.getNavigationByRoleId() 方法测试
	 */
	public void getNavigationByRoleId_TEST() {
		System.out
				.println("\n[开始测试] NavigationRole.getNavigationByRoleId() 方法测试开始..");

		try {
			String roleId = "";

			// The role id is an empty string as written; the result is printed the same way as the
			// other query tests.
			ArrayList al = navigationRole.getNavigationByRoleId(roleId);

			for (int i = 0; i < al.size(); i++) {
				NavigationRoleForm navigationroleForm = (NavigationRoleForm) al
						.get(i);
				navigationroleForm.allowNull(false);
				System.out.println(navigationroleForm.toString());
			}

			System.out
					.println("[测试成功] NavigationRole.getNavigationByRoleId() 方法测试结束！");
		} catch (NavigationRoleException te) {
			System.out
					.println("[测试失败] NavigationRole.getNavigationByRoleId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 主函数,测试NavigationRoleTest
	 */
	public static void main(String[] args) {

		NavigationRoleTest navigationRoleTest = new NavigationRoleTest();
		// register has an empty body, so main only builds the NavigationRole held in the field and
		// calls none of the _TEST methods.
		navigationRoleTest.register();
		
	}

}
