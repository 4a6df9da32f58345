/*
 * Console smoke test for WfInstNodeOper that prints a start line, then a success or failure line,
 * for each method it calls. register runs create, store, remove and the full listing in that
 * order, all using the same fixed placeholder ids. Each write test builds its own form and
 * WfInstNodeOper, while the listing uses the instance made in the constructor with an empty form.
 * Each test catches and prints its own WfInstNodeOperException, so one failing step does not stop
 * the next.
 */
package org.solvelor.application.console.wfinstnodeoper;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfInstNodeOperTest implements ITest {

	/**
	 * Built with an empty form and used only by the listing and node-query tests.
	 */
	private WfInstNodeOper wfinstnodeoper = null;

	/**
	 * Class constructor
	 */
	public WfInstNodeOperTest() {
		wfinstnodeoper = new WfInstNodeOper();
	}

	/**
	 * Register 方法，启用主要测试方法
	 */
	public void register() {
		// store and remove use the same three ids that create writes, so this order keeps them
		// acting on one record.
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllWfInstNodeOper_TEST();
	}

	/**
	 * 创建实例测试方法
	 */
	public void create_TEST() {
		System.out.println(
				"\n[开始测试] WfInstNodeOper.create() 方法测试开始..");
		try {
			WfInstNodeOperForm form = new WfInstNodeOperForm();
			// The literal field names serve as ids, so repeated runs reuse the same key.
			form.setNodeoperid("nodeoperid");
			form.setWfnodeid("wfnodeid");
			form.setWfinstid("wfinstid");

			WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(form);
			wfinstnodeoper.create();
			System.out.println(
					"[测试成功] WfInstNodeOper.create() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out.println(
					"[测试失败] WfInstNodeOper.create() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 保存实例测试方法
	 */
	public void store_TEST() {
		System.out
				.println("\n[开始测试] WfInstNodeOper.store() 方法测试开始..");
		try {
			WfInstNodeOperForm form = new WfInstNodeOperForm();
			form.setNodeoperid("nodeoperid");
			form.setWfnodeid("wfnodeid");
			form.setWfinstid("wfinstid");

			WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(form);
			wfinstnodeoper.store();
			System.out.println(
					"[测试成功] WfInstNodeOper.store() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out.println(
					"[测试失败] WfInstNodeOper.store() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 删除实例测试方法
	 */
	public void remove_TEST() {
		System.out.println(
				"\n[开始测试] WfInstNodeOper.remove() 方法测试开始..");
		try {
			WfInstNodeOperForm form = new WfInstNodeOperForm();
			form.setNodeoperid("nodeoperid");
			form.setWfnodeid("wfnodeid");
			form.setWfinstid("wfinstid");

			WfInstNodeOper wfinstnodeoper = new WfInstNodeOper(form);
			wfinstnodeoper.remove();
			System.out.println(
					"[测试成功] WfInstNodeOper.remove() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out.println(
					"[测试失败] WfInstNodeOper.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * 获取所有记录测试方法
	 */
	public void getAllWfInstNodeOper_TEST() {
		System.out.println(
				"\n[开始测试] WfInstNodeOper.getAllWfInstNodeOper() 方法测试开始..");
		try {
			ArrayList al = wfinstnodeoper.getAllWfInstNodeOper();
			for (int i = 0; i < al.size(); i++) {
				// Each element is cast to WfInstNodeOperForm; a ClassCastException is not caught
				// here and would end the test run.
				WfInstNodeOperForm wfinstnodeoperForm = (WfInstNodeOperForm) al
						.get(i);
				wfinstnodeoperForm.allowNull(false);
				System.out.println(wfinstnodeoperForm.toString());
			}
			System.out.println(
					"[测试成功] WfInstNodeOper.getAllWfInstNodeOper() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out.println(
					"[测试失败] WfInstNodeOper.getAllWfInstNodeOper() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 根据节点获取用户测试方法
	 */
	public void getUsersByNodeId_TEST() {
		System.out.println(
				"\n[开始测试] WfInstNodeOper.getUsersByNodeId() 方法测试开始..");
		try {
			String wfnodeid = "";
			String wfinstid = "";
			ArrayList al = wfinstnodeoper.getUsersByNodeId(wfnodeid, wfinstid);
			for (int i = 0; i < al.size(); i++) {
				WfInstNodeOperForm wfinstnodeoperForm = (WfInstNodeOperForm) al
						.get(i);
				wfinstnodeoperForm.allowNull(false);
				System.out.println(wfinstnodeoperForm.toString());
			}
			System.out.println(
					"[测试成功] WfInstNodeOper.getUsersByNodeId() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out.println(
					"[测试失败] WfInstNodeOper.getUsersByNodeId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * main 函数
	 */
	public static void main(String[] args) {
		// Runs the registered tests in order from a plain command line, without a servlet
		// container.
		new WfInstNodeOperTest().register();
	}
}
