/*
 * Console harness that runs Orgrole against the database and prints, for each method, a start line
 * followed by either a success line or the failure text. register, which main calls, runs only
 * create, store and remove, in that order, each on a fresh Orgrole with orgId "orgId" and roleId
 * "roleId". The query and bulk-delete tests use the shared instance from the constructor and must
 * be called by hand. Each test catches its own OrgroleException, so one failure does not stop the
 * next.
 */
package org.solvelor.application.console.orgrole;

import java.util.ArrayList;

import org.solvelor.application.console.orgrole.bean.OrgroleForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * OrgroleTest
 *
 *
 */
public class OrgroleTest implements ITest {
	/**
	 * Orgrole 操作对象
	 */
	private Orgrole orgrole = null;

	/**
	 * OrgroleTest 构造函数
	 *
	 */
	public OrgroleTest() {
		// Shared instance holding an empty form, used only by the query and bulk-delete tests; its
		// DAO is created the first time one of them runs.
		orgrole = new Orgrole();
	}

	/**
	 * 测试入口
	 */
	public void register() {
		// Order matters here: store and remove use the same two ids as create, so they act on the
		// record create adds.
		this.create_TEST();
		this.store_TEST();
		this.remove_TEST();
	}

	/**
	 * Orgrole.create() 方法测试函数
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] Orgrole.create() 方法测试开始..");
		try {
			OrgroleForm form = new OrgroleForm();
			form.setOrgId("orgId");
			form.setRoleId("roleId");
			Orgrole orgrole = new Orgrole(form);
			orgrole.create();
			System.out.println("[测试成功] Orgrole.create() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.create() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.store() 方法测试函数
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] Orgrole.store() 方法测试开始..");
		try {
			OrgroleForm form = new OrgroleForm();
			form.setOrgId("orgId");
			form.setRoleId("roleId");
			Orgrole orgrole = new Orgrole(form);
			orgrole.store();
			System.out.println("[测试成功] Orgrole.store() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.store() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.remove() 方法测试函数
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] Orgrole.remove() 方法测试开始..");
		try {
			OrgroleForm form = new OrgroleForm();
			form.setOrgId("orgId");
			form.setRoleId("roleId");
			Orgrole orgrole = new Orgrole(form);
			orgrole.remove();
			System.out.println("[测试成功] Orgrole.remove() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.remove() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.getAllOrgrole() 方法测试函数
	 */
	public void getAllOrgrole_TEST() {
		System.out.println("\n[开始测试] Orgrole.getAllOrgrole() 方法测试开始..");
		try {
			ArrayList al = orgrole.getAllOrgrole();
			for (int i = 0; i < al.size(); i++) {
				// Each element is cast to OrgroleForm, and allowNull(false) is set on it before it
				// is printed.
				OrgroleForm orgroleForm = (OrgroleForm) al.get(i);
				orgroleForm.allowNull(false);
				System.out.println(orgroleForm.toString());
			}
			System.out.println("[测试成功] Orgrole.getAllOrgrole() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.getAllOrgrole() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.getOrgByRoleId() 方法测试函数
	 */
	public void getOrgByRoleId_TEST() {
		System.out.println("\n[开始测试] Orgrole.getOrgByRoleId() 方法测试开始..");
		try {
			// An empty roleId makes the query match only rows whose roleId is ''.
			String roleId = "";
			ArrayList al = orgrole.getOrgByRoleId(roleId);
			for (int i = 0; i < al.size(); i++) {
				OrgroleForm orgroleForm = (OrgroleForm) al.get(i);
				orgroleForm.allowNull(false);
				System.out.println(orgroleForm.toString());
			}
			System.out.println("[测试成功] Orgrole.getOrgByRoleId() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.getOrgByRoleId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.getRoleByOrgId() 方法测试函数
	 */
	public void getRoleByOrgId_TEST() {
		System.out.println("\n[开始测试] Orgrole.getRoleByOrgId() 方法测试开始..");
		try {
			String orgId = "";
			ArrayList al = orgrole.getRoleByOrgId(orgId);
			for (int i = 0; i < al.size(); i++) {
				OrgroleForm orgroleForm = (OrgroleForm) al.get(i);
				orgroleForm.allowNull(false);
				System.out.println(orgroleForm.toString());
			}
			System.out.println("[测试成功] Orgrole.getRoleByOrgId() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.getRoleByOrgId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.removeByOrgId() 方法测试函数
	 */
	public void removeByOrgId_TEST() {
		System.out.println("\n[开始测试] Orgrole.removeByOrgId() 方法测试开始..");
		try {
			// With "", this deletes the table rows whose CLASSDTLID is empty.
			String orgId = "";
			orgrole.removeByOrgId(orgId);
			System.out.println("[测试成功] Orgrole.removeByOrgId() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.removeByOrgId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Orgrole.removeByRoleId() 方法测试函数
	 */
	public void removeByRoleId_TEST() {
		System.out.println("\n[开始测试] Orgrole.removeByRoleId() 方法测试开始..");
		try {
			String roleId = "";
			orgrole.removeByRoleId(roleId);
			System.out.println("[测试成功] Orgrole.removeByRoleId() 方法测试结束！");
		} catch (OrgroleException te) {
			System.out.println("[测试失败] Orgrole.removeByRoleId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * OrgroleTest 主函数入口，测试对象从此开始运行
	 *
	 * @param args
	 *            系统参数
	 */
	public static void main(String[] args) {
		// Only the three tests called from register run; the others need a direct call.
		new OrgroleTest().register();
	}
}
