/*
 * Console test harness for ShowMode, started through main: register calls the create, store,
 * remove and list tests in that order against the database. Each test prints a start line, makes
 * one ShowMode call and prints success, or on ShowModeException prints failure with the exception
 * text, so such a failure does not stop the next test. The list and query tests share the showmode
 * field, which updateNameByMyQryId_TEST replaces.
 */
package org.solvelor.application.console.showmode;

import java.util.ArrayList;

import org.solvelor.application.console.showmode.bean.ShowModeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * ShowMode 的简单测试类
 * 
 */
public class ShowModeTest implements ITest {
	/**
	 * Built with an empty form by the default constructor and used by the list and query tests.
	 */
	private ShowMode showmode = null;

	public ShowModeTest() {
		showmode = new ShowMode();
	}

	public void register() {
		this.create_TEST();
		this.store_TEST();
		this.remove_TEST();
		this.getAllShowMode_TEST();
	}

	/**
	 * 测试创建 ShowMode 信息
	 * 
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] ShowMode.create() 方法测试开始..");

		try {

			// create sets every field except myqryid, while store below sets the same values plus
			// myqryid "myqryid".
			ShowModeForm form = new ShowModeForm();

			form.setModenm("modenm");
			form.setDefaultmode("defaultmode");
			form.setComm("comm");
			form.setWherestr("wherestr");
			form.setDisplaystr("displaystr");
			form.setOrderstr("orderstr");
			form.setGid("gid");
			form.setTemplatemark("templatemark");
			form.setPublicmark("publicmark");
			form.setCrterid("crterid");
			form.setCrttime("crttime");
			form.setFrommyqryid("frommyqryid");
			// This local ShowMode shadows the field, so the shared instance is left untouched.
			ShowMode showmode = new ShowMode(form);
			showmode.create();
			System.out.println("[测试成功] ShowMode.create() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out.println("[测试失败] ShowMode.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 测试更新 ShowMode 信息
	 * 
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] ShowMode.store() 方法测试开始..");

		try {

			ShowModeForm form = new ShowModeForm();

			form.setMyqryid("myqryid");
			form.setModenm("modenm");
			form.setDefaultmode("defaultmode");
			form.setComm("comm");
			form.setWherestr("wherestr");
			form.setDisplaystr("displaystr");
			form.setOrderstr("orderstr");
			form.setGid("gid");
			form.setTemplatemark("templatemark");
			form.setPublicmark("publicmark");
			form.setCrterid("crterid");
			form.setCrttime("crttime");
			form.setFrommyqryid("frommyqryid");
			ShowMode showmode = new ShowMode(form);
			showmode.store();
			System.out.println("[测试成功] ShowMode.store() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out.println("[测试失败] ShowMode.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 测试删除 ShowMode 信息
	 * 
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] ShowMode.remove() 方法测试开始..");

		try {

			ShowModeForm form = new ShowModeForm();
			// Only myqryid is set before remove.
			form.setMyqryid("myqryid");

			ShowMode showmode = new ShowMode(form);
			showmode.remove();
			System.out.println("[测试成功] ShowMode.remove() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out.println("[测试失败] ShowMode.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 测试列出所有的 ShowMode 信息
	 * 
	 */
	public void getAllShowMode_TEST() {
		System.out.println("\n[开始测试] ShowMode.getAllShowMode() 方法测试开始..");
		try {
			// Runs on the field's instance, whose form is empty unless updateNameByMyQryId_TEST
			// has replaced it.
			ArrayList al = showmode.getAllShowMode();
			ShowModeForm showmodeForm;
			for (int i = 0; i < al.size(); i++) {
				showmodeForm = (ShowModeForm) al.get(i);
				showmodeForm.allowNull(false);
				System.out.println(showmodeForm.toString());
			}
			System.out.println("[测试成功] ShowMode.getAllShowMode() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out.println("[测试失败] ShowMode.getAllShowMode() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 修改名称
	 * 
	 */
	public void updateNameByMyQryId_TEST() {
		System.out
				.println("\n[开始测试] ShowMode.updateNameByMyQryId() 方法测试开始..");
		try {
			String myqryid = "";

			ShowModeForm form = new ShowModeForm();
			// With an empty modenm and empty myqryid, escapeSql leaves both unchanged and the
			// statement sets modenm = '' WHERE myqryid = ''.
			form.setModenm("");
			// Replaces the shared field, so any query test run after this one uses this instance.
			showmode = new ShowMode( form );
			showmode.updateNameByMyQryId(myqryid);
			System.out.println("[测试成功] ShowMode.updateNameByMyQryId() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out
					.println("[测试失败] ShowMode.updateNameByMyQryId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 按 myqryid 查询
	 * 
	 */
	public void getShowModeByMyQryId_TEST() {
		System.out
				.println("\n[开始测试] ShowMode.getShowModeByMyQryId() 方法测试开始..");
		try {
			String myqryid = "";

			// An empty myqryid produces the condition myqryid = '', so rows appear only if such an
			// id exists.
			ArrayList al = showmode.getShowModeByMyQryId(myqryid);
			ShowModeForm showmodeForm;
			for (int i = 0; i < al.size(); i++) {
				showmodeForm = (ShowModeForm) al.get(i);
				showmodeForm.allowNull(false);
				System.out.println(showmodeForm.toString());
			}
			System.out
					.println("[测试成功] ShowMode.getShowModeByMyQryId() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out
					.println("[测试失败] ShowMode.getShowModeByMyQryId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 按 gid 查询
	 * 
	 */
	public void getShowModeByGid_TEST() {
		System.out
				.println("\n[开始测试] ShowMode.getShowModeByGid() 方法测试开始..");
		try {
			String gid = "";

			// An empty gid skips the gid condition in getShowModeByGid, so this lists every row
			// whose crterid is null.
			ArrayList al = showmode.getShowModeByGid(gid);
			ShowModeForm showmodeForm;
			for (int i = 0; i < al.size(); i++) {
				showmodeForm = (ShowModeForm) al.get(i);
				showmodeForm.allowNull(false);
				System.out.println(showmodeForm.toString());
			}
			System.out
					.println("[测试成功] ShowMode.getShowModeByGid() 方法测试结束！");
		} catch (ShowModeException te) {
			System.out
					.println("[测试失败] ShowMode.getShowModeByGid() 方法测试结束！\n"
							+ te.toString());
		}
	}
	
	/**
	 * 测试此类
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Runs only the four tests that register calls.
		new ShowModeTest().register();
	}
}
