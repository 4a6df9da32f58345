/*
 * Console test harness that runs Visit operations and prints a start line and a success or failure
 * line for each. A Visit built in the constructor is shared by the query tests, while create,
 * store and remove each build a local Visit from a filled VisitForm. Every test catches only
 * VisitException, so other runtime exceptions reach the caller. main calls register, which runs
 * only the getAllVisit test; the other tests run only when called directly.
 */
package org.solvelor.application.console.visit;

import java.util.ArrayList;

import org.solvelor.application.console.visit.bean.VisitForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 登录信息 测试类
 * 
 * @ClassName VisitTest
 * @PackageName org.solvelor.application.console.visit
 */
public class VisitTest implements ITest {

	/**
	 * Shared Visit used by the query tests; updateLogoutTime_TEST replaces it, so tests run after
	 * it on the same instance use the form-backed Visit.
	 */
	private Visit visit = null;

	public VisitTest() {
		visit = new Visit();
	}

	/**
	 * Entry point used by main; only getAllVisit_TEST is wired in here.
	 */
	public void register() {
		getAllVisit_TEST();
	}

	// 新增一個Object Visit
	public void create_TEST() {
		System.out.println("\n[开始测试] Visit.create() 方法测试开始..");
		try {
			VisitForm form = new VisitForm();
			
			form.setIpaddress("ipaddress");
			form.setOsname("osname");
			form.setBroswerinfo("broswerinfo");
			form.setOperid("operid");
			form.setOpername("opername");
			form.setSessionId("SessionId");
			form.setLogontime("logontime");
			form.setLogouttime("logouttime");
			
			// This local Visit shadows the shared field, so the test leaves the field untouched.
			Visit visit = new Visit(form);
			visit.create();
			System.out.println("[测试成功] Visit.create() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.create() 方法测试结束！\n" + te.toString());
		}
	}

	// 更新一個Object Visit
	public void store_TEST() {
		System.out.println("\n[开始测试] Visit.store() 方法测试开始..");
		try {
			VisitForm form = new VisitForm();
			
			// This form also sets rcdid, which is the only difference from the form in
			// create_TEST.
			form.setRcdid("rcdid");
			form.setIpaddress("ipaddress");
			form.setOsname("osname");
			form.setBroswerinfo("broswerinfo");
			form.setOperid("operid");
			form.setOpername("opername");
			form.setSessionId("SessionId");
			form.setLogontime("logontime");
			form.setLogouttime("logouttime");
			
			Visit visit = new Visit(form);
			visit.store();
			System.out.println("[测试成功] Visit.store() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.store() 方法测试结束！\n" + te.toString());
		}
	}

	// 删除一個Object Visit
	public void remove_TEST() {
		System.out.println("\n[开始测试] Visit.remove() 方法测试开始..");
		try {
			VisitForm form = new VisitForm();
			
			form.setRcdid("rcdid");
			
			Visit visit = new Visit(form);
			visit.remove();
			System.out.println("[测试成功] Visit.remove() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 获取全部登录信息测试用例
	 */
	public void getAllVisit_TEST() {
		System.out.println("\n[开始测试] Visit.getAllVisit() 方法测试开始..");
		try {
			// The list is raw, so each element is cast to VisitForm; an element of another type
			// would throw ClassCastException, which this catch does not handle.
			ArrayList al = visit.getAllVisit();
			for (int i = 0; i < al.size(); i++) {
				VisitForm	visitForm = (VisitForm) al.get(i);
				// allowNull(false) is applied to each form before the form is printed with
				// toString.
				visitForm.allowNull(false);
				System.out.println(visitForm.toString());
			}
			System.out.println("[测试成功] Visit.getAllVisit() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.getAllVisit() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 查找ID 登入测试用例
	 */
	public void getVisitById_TEST() {
		System.out.println("\n[开始测试] Visit.getVisitById() 方法测试开始..");
		try {
			String rcdid = "";
			ArrayList al = visit.getVisitById(rcdid);
			for (int i = 0; i < al.size(); i++) {
				VisitForm	visitForm = (VisitForm) al.get(i);
				visitForm.allowNull(false);
				System.out.println(visitForm.toString());
			}
			System.out.println("[测试成功] Visit.getVisitById() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.getVisitById() 方法测试结束！\n" + te.toString());
		}
	}

	
	/**
	 * 查找登入列表测试用例
	 */
	public void searchVisit_TEST() {
		System.out.println("\n[开始测试] Visit.searchVisit() 方法测试开始..");
		try {
			String opername = "";
			String logontime = "";
			String logouttime= "";
			
			// The arguments are passed as opername, logontime and logouttime, in that order.
			ArrayList al = visit.searchVisit(opername, logontime, logouttime);
			for (int i = 0; i < al.size(); i++) {
				VisitForm	visitForm = (VisitForm) al.get(i);
				visitForm.allowNull(false);
				System.out.println(visitForm.toString());
			}
			System.out.println("[测试成功] Visit.searchVisit() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.searchVisit() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * 查找登入次数测试用例
	 */
	public void getVisitCount_TEST() {
		System.out.println("\n[开始测试] Visit.getVisitCount() 方法测试开始..");
		try {
			ArrayList al = visit.getVisitCount();
			// Only the first element is read; an empty list would throw IndexOutOfBoundsException,
			// which this catch does not handle.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Visit.getVisitCount() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.getVisitCount() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * 登出更新时间测试用例
	 */
	public void updateLogoutTime_TEST() {
		System.out.println("\n[开始测试] Visit.updateLogoutTime() 方法测试开始..");
		try {
			String SessionId = "";
			VisitForm form = new VisitForm();
			
			form.setLogouttime("");
			
			// Assigns the shared field rather than a local, unlike the create, store and remove
			// tests.
			visit = new Visit(form);
			visit.updateLogoutTime(SessionId);
			System.out.println("[测试成功] Visit.updateLogoutTime() 方法测试结束！");
		} catch (VisitException te) {
			System.out.println("[测试失败] Visit.updateLogoutTime() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Builds a fresh VisitTest, so the shared Visit exists before register runs.
	 */
	public static void main(String[] args) {
		new VisitTest().register();
	}

}
