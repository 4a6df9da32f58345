/*
 * Console checks for WfInstNodeOper queries. Each _TEST method prints a start banner and runs one
 * query on a shared WfInstNodeOper built with the no-argument constructor. It prints every
 * returned form after calling allowNull(false) on it, then ends with a success banner or, on
 * WfInstNodeOperException, a failure banner with the exception text. Failures are printed rather
 * than rethrown.
 */
package org.solvelor.application.epb.wfinstnodeoper.test;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOperException;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfInstNodeOperTest implements ITest {
	private WfInstNodeOper wfInstNodeOper = null;

	public WfInstNodeOperTest() {
		wfInstNodeOper = new WfInstNodeOper();
	}

	public void register() {
	}

	/**
	 * getAllWfInstNodeOper 方法测试函数
	 */
	public void getAllWfInstNodeOper_TEST() {
		System.out.println("\n[开始测试] wfInstNodeOper.getAllWfInstNodeOper() 方法测试开始..");

		try {
			ArrayList al = wfInstNodeOper.getAllWfInstNodeOper();
			for (int i = 0; i < al.size(); i++) {
				// The list is raw, so each element is cast; a non-form element would throw
				// ClassCastException, which the catch below does not handle.
				WfInstNodeOperForm wfinstnodeoperForm = (WfInstNodeOperForm) al
						.get(i);
				wfinstnodeoperForm.allowNull(false);
				System.out.println(wfinstnodeoperForm.toString());
			}
			System.out
					.println("[测试成功] wfInstNodeOper.getAllWfInstNodeOper() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out
					.println("[测试失败] wfInstNodeOper.getAllWfInstNodeOper() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * getAllWfInstNodeOperCount 方法测试函数
	 */
	public void getAllWfInstNodeOperCount_TEST() {
		System.out
				.println("\n[开始测试] wfInstNodeOper.getAllWfInstNodeOperCount() 方法测试开始..");

		try {
			System.out.println("统计所有流程实例化定义节点人员的结果为:"
					+ wfInstNodeOper.getAllWfInstNodeOperCount());
			System.out
					.println("[测试成功] wfInstNodeOper.getAllWfInstNodeOperCount() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out
					.println("[测试失败] wfInstNodeOper.getAllWfInstNodeOperCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * getUsersByNodeId 方法测试函数
	 */
	public void getUsersByNodeId_TEST() {
		System.out.println("\n[开始测试] WfInstNodeOper.getUsersByNodeId() 方法测试开始..");

		try {
			String wfnodeid = "";
			String wfinstid = "";

			ArrayList al = wfInstNodeOper.getUsersByNodeId(wfnodeid, wfinstid);
			for (int i = 0; i < al.size(); i++) {
				WfInstNodeOperForm wfinstnodeoperForm = (WfInstNodeOperForm) al
						.get(i);
				wfinstnodeoperForm.allowNull(false);
				System.out.println(wfinstnodeoperForm.toString());
			}
			System.out
					.println("[测试成功] WfInstNodeOper.getUsersByNodeId() 方法测试结束！");
		} catch (WfInstNodeOperException te) {
			System.out
					.println("[测试失败] WfInstNodeOper.getUsersByNodeId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public static void main(String[] args) {
		// main calls none of the _TEST methods; it only constructs the tester and calls register.
		new WfInstNodeOperTest().register();
	}
}
