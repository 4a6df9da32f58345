/*
 * Prints a pass or fail line for each Auditpolic operation. Each _TEST method announces itself,
 * makes one call, prints any returned rows or result, and prints the failure with the exception
 * text when an AuditpolicException comes back. The write tests build their own Auditpolic from a
 * form whose values are the field names themselves. The query tests share the instance made in the
 * constructor with an empty form. main only calls register, which is empty, so running main
 * executes none of the tests.
 */
package org.solvelor.application.console.auditpolic;

import java.util.ArrayList;

import org.solvelor.application.console.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *  <strong>模块名: </strong>Auditpolic <br><br>
 *  <strong>功能描述: </strong>
 *  测试Auditpolic, 主要是对该Module对数据仓库的操作进行测试(即测试Auditpolic类对应的方法) <br><br>
 */

public class AuditpolicTest implements ITest {

	/**
	 * Used only by the query tests; its DAO is built from an empty form on the first query.
	 */
	private Auditpolic auditpolic = null;
	/**
	 * 构造函数
	 */
	public AuditpolicTest() {
		auditpolic = new Auditpolic();
	}

	/**
	 * Empty, so the _TEST methods run only when something calls them directly.
	 */
	public void register() {
	}

	/**
	 * 测试create方法
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] Auditpolic.create() 方法测试开始..");
		try {
			AuditpolicForm form = new AuditpolicForm();
			form.setApname("apname");
			form.setBegintime("begintime");
			form.setEndtime("endtime");
			form.setEnabled("enabled");
			form.setCrtoperid("crtoperid");
			form.setCrttime("crttime");
			form.setMetadata("metadata");

			Auditpolic auditpolic = new Auditpolic(form);
			auditpolic.create();
			System.out.println("[测试成功] Auditpolic.create() 方法测试结束！");


		} catch (AuditpolicException te) {
			System.out.println("[测试失败] Auditpolic.create() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 测试store方法
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] Auditpolic.store() 方法测试开始..");
		try {
			AuditpolicForm form = new AuditpolicForm();
			form.setApid("apid");
			form.setApname("apname");
			form.setBegintime("begintime");
			form.setEndtime("endtime");
			form.setEnabled("enabled");
			form.setCrtoperid("crtoperid");
			form.setCrttime("crttime");
			form.setMetadata("metadata");

			Auditpolic auditpolic = new Auditpolic(form);
			auditpolic.store();
			System.out.println("[测试成功] Auditpolic.store() 方法测试结束！");


		} catch (AuditpolicException te) {
			System.out.println("[测试失败] Auditpolic.store() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 测试remove方法
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] Auditpolic.remove() 方法测试开始..");
		try {
			AuditpolicForm form = new AuditpolicForm();
			// remove gets a form with only apid set; every other field keeps the form's default.
			form.setApid("apid");

			Auditpolic auditpolic = new Auditpolic(form);
			auditpolic.remove();
			System.out.println("[测试成功] Auditpolic.remove() 方法测试结束！");


		} catch (AuditpolicException te) {
			System.out.println("[测试失败] Auditpolic.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 测试getAllAuditpolic方法
	 */
	public void getAllAuditpolic_TEST() {
		System.out.println("\n[开始测试] Auditpolic.getAllAuditpolic() 方法测试开始..");
		try {
			ArrayList al = auditpolic.getAllAuditpolic();
			AuditpolicForm auditpolicForm = null;
			// Only AuditpolicException is caught, so a list element that is not an AuditpolicForm
			// would make this cast throw ClassCastException out of the method.
			for (int i = 0; i < al.size(); i++) {
				auditpolicForm = (AuditpolicForm)al.get(i);
				auditpolicForm.allowNull(false);
				System.out.println(auditpolicForm.toString());
			}
			System.out.println("[测试成功] Auditpolic.getAllAuditpolic() 方法测试结束！");
		} catch (AuditpolicException te) {
			System.out.println("[测试失败] Auditpolic.getAllAuditpolic() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 测试getAuditpolicById方法
	 */
	public void getAuditpolicById_TEST() {
		System.out.println("\n[开始测试] Auditpolic.getAuditpolicById() 方法测试开始..");
		try {
			String apid = "";
			ArrayList al = auditpolic.getAuditpolicById(apid);
			AuditpolicForm auditpolicForm = null;
			for (int i = 0; i < al.size(); i++) {
				auditpolicForm = (AuditpolicForm)al.get(i);
				auditpolicForm.allowNull(false);
				System.out.println(auditpolicForm.toString());
			}
			System.out.println("[测试成功] Auditpolic.getAuditpolicById() 方法测试结束！");
		} catch (AuditpolicException te) {
			System.out.println("[测试失败] Auditpolic.getAuditpolicById() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 测试getAuditpolicCount方法
	 */
	public void getAuditpolicCount_TEST() {
		System.out.println("\n[开始测试] Auditpolic.getAuditpolicCount() 方法测试开始..");
		try {
			ArrayList al = auditpolic.getAuditpolicCount();
			// An empty result makes get(0) throw IndexOutOfBoundsException. That is not an
			// AuditpolicException, so it leaves this method instead of printing the failure line.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Auditpolic.getAuditpolicCount() 方法测试结束！");
		} catch (AuditpolicException te) {
			System.out.println("[测试失败] Auditpolic.getAuditpolicCount() 方法测试结束！\n" + te.toString());
		}
	}

	public static void main(String args[]) {
		new AuditpolicTest().register();
	}
}
