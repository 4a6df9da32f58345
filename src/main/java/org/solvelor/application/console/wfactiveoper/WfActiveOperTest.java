/*
 * Runs a console smoke test of WfActiveOper that prints a start line, then a success line or a
 * failure line with the exception text, for each method tried. register runs create, store, remove
 * and getAllWfActiveOper in that order. The create, store and remove tests each build their own
 * WfActiveOper from a filled WfActiveOperForm. The query tests use the shared instance made in the
 * constructor. Only WfActiveOperException is caught, so a runtime exception, such as a failed cast
 * while listing results, ends the whole run.
 */
package org.solvelor.application.console.wfactiveoper;

import java.util.ArrayList;

import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfActiveOperTest implements ITest {

	/**
	 * Shared instance with no form, used by the query tests; the write tests make their own.
	 */
	private WfActiveOper wfactiveoper = null;

	public WfActiveOperTest() {
		wfactiveoper = new WfActiveOper();
	}

	/**
	 * create, store and remove all use the same key values "acnodeid" and "nodeoperid", so the
	 * later steps act on the same key that create used.
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllWfActiveOper_TEST();

	}

	public void create_TEST() {
		System.out.println("\n[开始测试] WfActiveOper.create() 方法测试开始..");
		try {

			WfActiveOperForm form = new WfActiveOperForm();

			form.setAcnodeid("acnodeid");

			form.setNodeoperid("nodeoperid");

			form.setTaskadvicetime("taskadvicetime");

			form.setTaskaccepttime("taskaccepttime");

			form.setTaskcommittime("taskcommittime");

			form.setPostil("postil");

			form.setNodestatId("nodestatId");

			// This local variable shadows the field, so the call acts on the instance built from
			// this form.
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.create();
			System.out.println("[测试成功] WfActiveOper.create() 方法测试结束！");
		} catch (WfActiveOperException te) {
			System.out.println("[测试失败] WfActiveOper.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] WfActiveOper.store() 方法测试开始..");
		try {

			WfActiveOperForm form = new WfActiveOperForm();

			form.setAcnodeid("acnodeid");

			form.setNodeoperid("nodeoperid");

			form.setTaskadvicetime("taskadvicetime");

			form.setTaskaccepttime("taskaccepttime");

			form.setTaskcommittime("taskcommittime");

			form.setPostil("postil");

			form.setNodestatId("nodestatId");

			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.store();
			System.out.println("[测试成功] WfActiveOper.store() 方法测试结束！");
		} catch (WfActiveOperException te) {
			System.out.println("[测试失败] WfActiveOper.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] WfActiveOper.remove() 方法测试开始..");
		try {

			WfActiveOperForm form = new WfActiveOperForm();

			form.setAcnodeid("acnodeid");

			form.setNodeoperid("nodeoperid");

			// Only the two key fields are set before remove, unlike create and store, which fill
			// every field.
			WfActiveOper wfactiveoper = new WfActiveOper(form);
			wfactiveoper.remove();
			System.out.println("[测试成功] WfActiveOper.remove() 方法测试结束！");
		} catch (WfActiveOperException te) {
			System.out.println("[测试失败] WfActiveOper.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllWfActiveOper_TEST() {
		System.out
		.println("\n[开始测试] WfActiveOper.getAllWfActiveOper() 方法测试开始..");
		try {
			// Each element is cast to WfActiveOperForm below; any other element type throws
			// ClassCastException, which this catch does not handle.
			ArrayList al = wfactiveoper.getAllWfActiveOper();
			for (int i = 0; i < al.size(); i++) {
				WfActiveOperForm wfactiveoperForm = (WfActiveOperForm) al
				.get(i);
				// Called on each form before it is printed.
				wfactiveoperForm.allowNull(false);
				System.out.println(wfactiveoperForm.toString());
			}

			System.out
			.println("[测试成功] WfActiveOper.getAllWfActiveOper() 方法测试结束！");
		} catch (WfActiveOperException te) {
			System.out
			.println("[测试失败] WfActiveOper.getAllWfActiveOper() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getWfActiveOperByID_TEST() {
		System.out
		.println("\n[开始测试] WfActiveOper.getWfActiveOperByID() 方法测试开始..");
		try {

		String acnodeid = "";

			// The call's result is listed the same way as in getAllWfActiveOper_TEST.
			ArrayList al = wfactiveoper.getWfActiveOperByID(acnodeid);
			for (int i = 0; i < al.size(); i++) {
				WfActiveOperForm wfactiveoperForm = (WfActiveOperForm) al
				.get(i);
				wfactiveoperForm.allowNull(false);
				System.out.println(wfactiveoperForm.toString());
			}

			System.out
			.println("[测试成功] WfActiveOper.getWfActiveOperByID() 方法测试结束！");
		} catch (WfActiveOperException te) {
			System.out
			.println("[测试失败] WfActiveOper.getWfActiveOperByID() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getActiveOper_TEST() {
		System.out
		.println("\n[开始测试] WfActiveOper.getActiveOper() 方法测试开始..");
		try {

		String acnodeid = "";
		String nodeoperid = "";

			// Both keys are passed together; the result is printed element by element like the
			// other queries.
			ArrayList al = wfactiveoper.getActiveOper(acnodeid,nodeoperid);
			for (int i = 0; i < al.size(); i++) {
				WfActiveOperForm wfactiveoperForm = (WfActiveOperForm) al
				.get(i);
				wfactiveoperForm.allowNull(false);
				System.out.println(wfactiveoperForm.toString());
			}

			System.out
			.println("[测试成功] WfActiveOper.getActiveOper() 方法测试结束！");
		} catch (WfActiveOperException te) {
			System.out
			.println("[测试失败] WfActiveOper.getActiveOper() 方法测试结束！\n"
					+ te.toString());
		}
	}



	/**
	 * Lets the tests run from the command line without a test harness, calling register on a new
	 * instance.
	 */
	public static void main(String[] args) {
		(new WfActiveOperTest()).register();
	}

}
