/*
 * Exercises UserClass by hand. Each _TEST method calls one UserClass operation, prints each
 * returned row, and prints a start line plus a success or failure line. Query tests share the
 * instance built in the constructor over an empty form, while the create, store and remove tests
 * build their own UserClass from a filled form. A UserClassException is caught and printed, never
 * rethrown, so a test returns normally on that failure. Other runtime exceptions, such as a failed
 * cast of a row, pass through.
 */
package org.solvelor.application.console.userclass;

import java.util.ArrayList;

import org.solvelor.application.console.userclass.bean.UserClassForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserClassTest implements ITest {

	/**
	 * Shared by every query test and built once over an empty form.
	 */
	private UserClass userclass = null;

	public UserClassTest() {
		userclass = new UserClass();
	}

	public void register() {
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] UserClass.create() 方法测试开始..");
		try {

			// Each field is set to the text of its own name. operclassid is left unset here,
			// unlike in store_TEST.
			UserClassForm form = new UserClassForm();
			form.setOperclasscd("operclasscd");
			form.setOperclassnm("operclassnm");
			form.setOperclassdtp("operclassdtp");
			form.setCalfunid("calfunid");
			form.setComm("comm");
			form.setMetadata("metadata");
			form.setClasstp("classtp");

			// This local variable hides the field, so create runs on the filled form rather than
			// on the shared empty one.
			UserClass userclass = new UserClass(form);
			userclass.create();
			System.out.println("[测试成功] UserClass.create() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] UserClass.store() 方法测试开始..");
		try {
			UserClassForm form = new UserClassForm();
			form.setOperclassid("operclassid");
			form.setOperclasscd("operclasscd");
			form.setOperclassnm("operclassnm");
			form.setOperclassdtp("operclassdtp");
			form.setCalfunid("calfunid");
			form.setComm("comm");
			form.setMetadata("metadata");
			form.setClasstp("classtp");
			UserClass userclass = new UserClass(form);
			userclass.store();
			System.out.println("[测试成功] UserClass.store() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] UserClass.remove() 方法测试开始..");
		try {
			UserClassForm form = new UserClassForm();
			// Only operclassid is set, and that is all this test supplies to remove.
			form.setOperclassid("operclassid");
			UserClass userclass = new UserClass(form);
			userclass.remove();
			System.out.println("[测试成功] UserClass.remove() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllUserClass_TEST() {
		System.out.println("\n[开始测试] UserClass.getAllUserClass() 方法测试开始..");
		try {
			ArrayList al = userclass.getAllUserClass();
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getAllUserClass() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getAllUserClass() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllUserClass1_TEST() {
		System.out.println("\n[开始测试] UserClass.getAllUserClass1() 方法测试开始..");
		try {
			// An empty calfunid keeps only classes linked in adm_operclass_data to the calfunid
			// ''.
			String calfunid = "";
			ArrayList al = userclass.getAllUserClass(calfunid);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getAllUserClass1() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getAllUserClass1() 方法测试结束！\n" + te.toString());
		}
	}

	public void getUserClassByCD_TEST() {
		System.out.println("\n[开始测试] UserClass.getUserClassByCD() 方法测试开始..");
		try {
			// The empty code is still quoted into the query, so only rows whose operclasscd equals
			// '' are returned.
			String operclasscd = "";
			ArrayList al = userclass.getUserClassByCD(operclasscd);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getUserClassByCD() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getUserClassByCD() 方法测试结束！\n" + te.toString());
		}
	}

	public void getUserClassByID_TEST() {
		System.out.println("\n[开始测试] UserClass.getUserClassByID() 方法测试开始..");
		try {
			String operclassid = "";
			ArrayList al = userclass.getUserClassByID(operclassid);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getUserClassByID() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getUserClassByID() 方法测试结束！\n" + te.toString());
		}
	}

	public void searchUserClass_TEST() {
		System.out.println("\n[开始测试] UserClass.searchUserClass() 方法测试开始..");
		try {
			String calfunid = "";
			ArrayList al = userclass.searchUserClass(calfunid);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.searchUserClass() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.searchUserClass() 方法测试结束！\n" + te.toString());
		}
	}

	public void getUserClass_TEST() {
		System.out.println("\n[开始测试] UserClass.getUserClass() 方法测试开始..");
		try {
			// With an empty operclassid, getUserClass drops the id condition, so this lists every
			// row whose classtp equals ''.
			String operclassid = "";
			String classtp = "";
			ArrayList al = userclass.getUserClass(operclassid, classtp);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getUserClass() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getUserClass() 方法测试结束！\n" + te.toString());
		}
	}

	public void getUserClassCount_TEST() {
		System.out.println("\n[开始测试] UserClass.getUserClassCount() 方法测试开始..");
		try {
			ArrayList al = userclass.getUserClassCount();
			// get(0) has no size check. An empty list throws IndexOutOfBoundsException, which the
			// catch below does not handle.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] UserClass.getUserClassCount() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getUserClassCount() 方法测试结束！\n" + te.toString());
		}
	}

	public void getUserClassOfNotNull_TEST() {
		System.out.println("\n[开始测试] UserClass.getUserClassOfNotNull() 方法测试开始..");
		try {
			// Here both empty values stay in the query, unlike in getUserClass_TEST, where the
			// empty id is skipped.
			String operclassid = "";
			String classtp = "";
			ArrayList al = userclass.getUserClassOfNotNull(operclassid, classtp);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getUserClassOfNotNull() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getUserClassOfNotNull() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllByClassTp_TEST() {
		System.out.println("\n[开始测试] UserClass.getAllByClassTp() 方法测试开始..");
		try {
			// An empty value makes the pattern '%%', so this prints every row with a non-null
			// operclassdtp.
			String operclassdtp = "";
			ArrayList al = userclass.getAllByClassTp(operclassdtp);
			for (int i = 0; i < al.size(); i++) {
				UserClassForm userclassForm = (UserClassForm) al.get(i);
				userclassForm.allowNull(false);
				System.out.println(userclassForm.toString());
			}
			System.out.println("[测试成功] UserClass.getAllByClassTp() 方法测试结束！");
		} catch (UserClassException te) {
			System.out.println("[测试失败] UserClass.getAllByClassTp() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Only register() is called, and its body is empty, so no _TEST method runs from here; each
	 * one has to be called on its own.
	 */
	public static void main(String[] args) {
		new UserClassTest().register();
	}
}
