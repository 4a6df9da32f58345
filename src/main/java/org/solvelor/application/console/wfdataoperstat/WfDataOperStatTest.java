/*
 * Console check for WfDataOperStat, started from main. register calls create, store, remove and
 * the full listing in that order, all with fixed sample values, so store and remove use the same
 * key values that create wrote. Each test prints a start line and then either a success line or a
 * failure line with the exception text. A failure is caught and printed, so the later tests still
 * run.
 */
package org.solvelor.application.console.wfdataoperstat;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Test Class: WfDataOperStat
 */
public class WfDataOperStatTest implements ITest {

	/**
	 * Shared instance with an empty form, used by the listing and postil tests.
	 */
	private WfDataOperStat wfdataoperstat = null;

	public WfDataOperStatTest() {
		wfdataoperstat = new WfDataOperStat();
	}

	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllWfDataOperStat_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] WfDataOperStat.create() 方法测试开始..");
		try {
			WfDataOperStatForm form = new WfDataOperStatForm();
			// The sample values are the field names themselves, so rows written by the tests are
			// easy to spot.
			form.setWfinstid("wfinstid");
			form.setAcnodeid("acnodeid");
			form.setDataid("dataid");
			form.setNodeoperid("nodeoperid");
			form.setNodeopercodeid("nodeopercodeid");
			form.setPostil("postil");
			WfDataOperStat wfdataoperstat = new WfDataOperStat(form);
			wfdataoperstat.create();
			System.out.println("[测试成功] WfDataOperStat.create() 方法测试结束！");
		} catch (WfDataOperStatException te) {
			System.out.println("[测试失败] WfDataOperStat.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] WfDataOperStat.store() 方法测试开始..");
		try {
			WfDataOperStatForm form = new WfDataOperStatForm();
			form.setWfinstid("wfinstid");
			form.setAcnodeid("acnodeid");
			form.setDataid("dataid");
			form.setNodeoperid("nodeoperid");
			form.setNodeopercodeid("nodeopercodeid");
			form.setPostil("postil");
			WfDataOperStat wfdataoperstat = new WfDataOperStat(form);
			wfdataoperstat.store();
			System.out.println("[测试成功] WfDataOperStat.store() 方法测试结束！");
		} catch (WfDataOperStatException te) {
			System.out.println("[测试失败] WfDataOperStat.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] WfDataOperStat.remove() 方法测试开始..");
		try {
			// Only key fields are set, because removal does not need the opinion fields.
			WfDataOperStatForm form = new WfDataOperStatForm();
			form.setWfinstid("wfinstid");
			form.setAcnodeid("acnodeid");
			form.setDataid("dataid");
			form.setNodeoperid("nodeoperid");
			WfDataOperStat wfdataoperstat = new WfDataOperStat(form);
			wfdataoperstat.remove();
			System.out.println("[测试成功] WfDataOperStat.remove() 方法测试结束！");
		} catch (WfDataOperStatException te) {
			System.out.println("[测试失败] WfDataOperStat.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllWfDataOperStat_TEST() {
		System.out.println("\n[开始测试] WfDataOperStat.getAllWfDataOperStat() 方法测试开始..");
		try {
			ArrayList al = wfdataoperstat.getAllWfDataOperStat();
			for (int i = 0; i < al.size(); i++) {
				// Each element is cast to WfDataOperStatForm, so a list holding any other type
				// would throw a ClassCastException, which this catch does not handle.
				WfDataOperStatForm wfdataoperstatForm = (WfDataOperStatForm) al
						.get(i);
				wfdataoperstatForm.allowNull(false);
				System.out.println(wfdataoperstatForm.toString());
			}
			System.out.println("[测试成功] WfDataOperStat.getAllWfDataOperStat() 方法测试结束！");
		} catch (WfDataOperStatException te) {
			System.out
					.println("[测试失败] WfDataOperStat.getAllWfDataOperStat() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getPostil_TEST() {
		System.out.println("\n[开始测试] WfDataOperStat.getPostil() 方法测试开始..");
		try {
			// All three keys are empty strings, so the query compares each key column against ''.
			String acnodeid ="";
			String nodeoperid = "";
			String nodeopercodeid = "";
			ArrayList al = wfdataoperstat.getPostil(acnodeid, nodeoperid, nodeopercodeid);
			for (int i = 0; i < al.size(); i++) {
				WfDataOperStatForm wfdataoperstatForm = (WfDataOperStatForm) al
						.get(i);
				wfdataoperstatForm.allowNull(false);
				System.out.println(wfdataoperstatForm.toString());
			}
			System.out.println("[测试成功] WfDataOperStat.getPostil() 方法测试结束！");
		} catch (WfDataOperStatException te) {
			System.out
					.println("[测试失败] WfDataOperStat.getPostil() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * Runs the tests that register calls, in register's order.
	 */
	public static void main(String[] args) {
		new WfDataOperStatTest().register();
	}

}
