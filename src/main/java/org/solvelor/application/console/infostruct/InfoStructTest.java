/*
 * Console smoke test for InfoStruct, started from main through register. Each test method prints a
 * start line, calls one InfoStruct method, and prints success or the failure text. Each method
 * catches InfoStructException itself, so one failing test does not stop the next. register runs
 * create, store, remove and getAllInfoStruct in that order; the other test methods run only when
 * called directly.
 */
package org.solvelor.application.console.infostruct;

import java.util.ArrayList;

import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.framework.base.test.ITest;

public class InfoStructTest implements ITest {

	/**
	 * Shared instance built with an empty form and used by the query tests; the create, store and
	 * remove tests build their own InfoStruct with a filled form in a local variable of the same
	 * name.
	 */
	private InfoStruct infostruct = null;

	public InfoStructTest() {
		infostruct = new InfoStruct();
	}

	/**
	 * Order is fixed: create, then store and remove on strid "strid", then a listing of all rows.
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllInfoStruct_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] InfoStruct.create() 方法测试开始..");
		try {
			InfoStructForm form = new InfoStructForm();
			
			form.setStrcd("strcd");
			form.setStrnm("strnm");
			form.setComm("comm");
			// The local variable hides the field, so the shared instance is not touched.
			InfoStruct infostruct = new InfoStruct(form);

			infostruct.create();
			// Success means only that no InfoStructException was thrown; nothing is read back.
			System.out.println("[测试成功] InfoStruct.create() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] InfoStruct.store() 方法测试开始..");
		try {
			InfoStructForm form = new InfoStructForm();
			// store needs the id as well as the values; remove below sets only the id.
			form.setStrid("strid");
			form.setStrcd("strcd");
			form.setStrnm("strnm");
			form.setComm("comm");
			InfoStruct infostruct = new InfoStruct(form);

			infostruct.store();
			System.out.println("[测试成功] InfoStruct.store() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] InfoStruct.remove() 方法测试开始..");
		try {
			InfoStructForm form = new InfoStructForm();
			form.setStrid("strid");
			InfoStruct infostruct = new InfoStruct(form);

			infostruct.remove();
			System.out.println("[测试成功] InfoStruct.remove() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllInfoStruct_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getAllInfoStruct() 方法测试开始..");
		try {
			ArrayList al = infostruct.getAllInfoStruct();
			for (int i = 0; i < al.size(); i++) {
				// Assumes getAllInfoStruct returns InfoStructForm objects; a ClassCastException
				// here is not caught by this method.
				InfoStructForm infostructForm = (InfoStructForm) al.get(i);
				infostructForm.allowNull(false);
				System.out.println(infostructForm.toString());
			}
			System.out.println("[测试成功] InfoStruct.getAllInfoStruct() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getAllInfoStruct() 方法测试结束！\n" + te.toString());
		}
	}

	public void getInfoStructByID_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getInfoStructByID() 方法测试开始..");
		try {
			String strid = "";

			// getInfoStructByID and getInfoStructByStrid run the same query, so these two tests
			// print the same rows for the same id.
			ArrayList al = infostruct.getInfoStructByID(strid);
			for (int i = 0; i < al.size(); i++) {
				InfoStructForm infostructForm = (InfoStructForm) al.get(i);
				infostructForm.allowNull(false);
				System.out.println(infostructForm.toString());
			}
			System.out.println("[测试成功] InfoStruct.getInfoStructByID() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getInfoStructByID() 方法测试结束！\n" + te.toString());
		}
	}

	public void getInfoStructByStrid_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getInfoStructByStrid() 方法测试开始..");
		try {
			String strid = "";

			ArrayList al = infostruct.getInfoStructByStrid(strid);
			for (int i = 0; i < al.size(); i++) {
				InfoStructForm infostructForm = (InfoStructForm) al.get(i);
				infostructForm.allowNull(false);
				System.out.println(infostructForm.toString());
			}
			System.out.println("[测试成功] InfoStruct.getInfoStructByStrid() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getInfoStructByStrid() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByStrid_TEST() {
		System.out.println("\n[开始测试] InfoStruct.removeByStrid() 方法测试开始..");
		try {
			String strid = "";
			// Deletes rows directly through SQL, unlike remove_TEST, which goes through the form.
			infostruct.removeByStrid(strid);
			System.out.println("[测试成功] InfoStruct.removeByStrid() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.removeByStrid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getinfoStructByCode_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getinfoStructByCode() 方法测试开始..");
		try {
			String strcd = "";
			ArrayList al = infostruct.getinfoStructByCode(strcd);
			for (int i = 0; i < al.size(); i++) {
				InfoStructForm infostructForm = (InfoStructForm) al.get(i);
				infostructForm.allowNull(false);
				System.out.println(infostructForm.toString());
			}
			System.out.println("[测试成功] InfoStruct.getinfoStructByCode() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getinfoStructByCode() 方法测试结束！\n" + te.toString());
		}
	}

	public void getinfoStructByCodeExceptStrId_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getinfoStructByCodeExceptStrId() 方法测试开始..");
		try {
			String strid = "";
			String strcd = "";
			// Lists rows whose code matches strcd but whose id differs from strid.
			ArrayList al = infostruct.getinfoStructByCodeExceptStrId(strid, strcd);
			for (int i = 0; i < al.size(); i++) {
				InfoStructForm infostructForm = (InfoStructForm) al.get(i);
				infostructForm.allowNull(false);
				System.out.println(infostructForm.toString());
			}
			System.out.println("[测试成功] InfoStruct.getinfoStructByCodeExceptStrId() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getinfoStructByCodeExceptStrId() 方法测试结束！\n" + te.toString());
		}
	}

	public void getInfoStructCount_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getInfoStructCount() 方法测试开始..");
		try {
			ArrayList al = infostruct.getInfoStructCount();
			// The count comes back as the first element of a one-item list.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] InfoStruct.getInfoStructCount() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getInfoStructCount() 方法测试结束！\n" + te.toString());
		}
	}

	public void getStructCodeByStrdtl_TEST() {
		System.out.println("\n[开始测试] InfoStruct.getStructCodeByStrdtl() 方法测试开始..");
		try {
			String strid = "";
			ArrayList al = infostruct.getStructCodeByStrdtl(strid);
			// Prints null when no structure matches instead of indexing an empty list.
			System.out.println("返回单一格式记录： " + (al.isEmpty() ? null : al.get(0)));
			System.out.println("[测试成功] InfoStruct.getStructCodeByStrdtl() 方法测试结束！");
		} catch (InfoStructException te) {
			System.out.println("[测试失败] InfoStruct.getStructCodeByStrdtl() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Runs only the tests chosen by register.
	 */
	public static void main(String[] args) {
		new InfoStructTest().register();
	}
}
