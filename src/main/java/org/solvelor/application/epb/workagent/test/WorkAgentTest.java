/*
 * Exercises WorkAgent lookup methods by hand and prints the results to standard output. A single
 * WorkAgent made with the no-argument constructor is shared by every test method. Each method
 * prints a start line and calls one query. It calls allowNull(false) on each returned
 * WorkAgentForm before printing it, then prints a success line. A WorkAgentException is caught and
 * printed as a failure rather than propagated, so other exception types still escape.
 */
package org.solvelor.application.epb.workagent.test;

import java.util.ArrayList;

import org.solvelor.application.epb.workagent.WorkAgent;
import org.solvelor.application.epb.workagent.WorkAgentException;
import org.solvelor.application.epb.workagent.bean.WorkAgentForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 工作代理人表WorkAgent 测试类
 */

public class WorkAgentTest implements ITest {

	/**
	 * Created once in the constructor and reused by all four test methods.
	 */
	private WorkAgent workAgent = null;
	
	public WorkAgentTest() {
		workAgent = new WorkAgent();
	}
	
	// 注册可进行测试的方法
	public void register() {

	}

	// 获取所有工作代理人表WorkAgent 的方法测试
	public void getAllWorkAgent_TEST() {					
		System.out.println("\n[开始测试] workAgent.getAllWorkAgent() 方法测试开始..");
		try {
			// The list is raw, so each element is cast to WorkAgentForm; an element of another
			// type would throw ClassCastException, which the catch below does not handle.
			ArrayList al = workAgent.getAllWorkAgent();
			for (int i = 0; i < al.size(); i++) {
				WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
				workagentForm.allowNull(false);
				System.out.println(workagentForm.toString());
			}

			System.out.println("[测试成功] workAgent.getAllWorkAgent() 方法测试结束！");

		} catch (WorkAgentException te) {
			System.out.println("[测试失败] workAgent.getAllWorkAgent() 方法测试结束！\n" + te.toString());
		}
	}

	// 统计所有工作代理人表WorkAgent 的方法测试
	public void getAllWorkAgentCount_TEST() {					
		System.out.println("\n[开始测试] workAgent.getAllWorkAgentCount() 方法测试开始..");
		try {
			// The count is concatenated straight into the message, so whatever
			// getAllWorkAgentCount returns is printed through its string form.
			System.out.println("统计所有工作代理人的结果为:" + workAgent.getAllWorkAgentCount());
			System.out.println("[测试成功] workAgent.getAllWorkAgentCount() 方法测试结束！");

		} catch (WorkAgentException te) {
			System.out.println("[测试失败] workAgent.getAllWorkAgentCount() 方法测试结束！\n" + te.toString());
		}
	}

	// 根据代理人操作员标识获取工作代理人表WorkAgent 的方法测试
	public void getWorkAgentByAgentOperId_TEST() {					
		System.out.println("\n[开始测试] WorkAgent.getWorkAgentByAgentOperId() 方法测试开始..");
		try {
			// Both query arguments are fixed literals, so this test runs the same lookup every
			// time.
			String agentoperid = "";
			String enabled = "";
			ArrayList al = workAgent.getWorkAgentByAgentOperId(agentoperid, enabled);
			for (int i = 0; i < al.size(); i++) {
				WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
				workagentForm.allowNull(false);
				System.out.println(workagentForm.toString());
			}

			System.out.println("[测试成功] WorkAgent.getWorkAgentByAgentOperId() 方法测试结束！");

		} catch (WorkAgentException te) {
			System.out.println("[测试失败] WorkAgent.getWorkAgentByAgentOperId() 方法测试结束！\n" + te.toString());
		}
	}
	
	// 根据转授权人操作员标识获取工作代理人表WorkAgent 的方法测试
	public void getWorkAgentByOperId_TEST() {					
		System.out.println("\n[开始测试] WorkAgent.getWorkAgentByOperId() 方法测试开始..");
		try {
			String enabled = "";
			String operid = "";
			ArrayList al = workAgent.getWorkAgentByOperId(enabled, operid);
			for (int i = 0; i < al.size(); i++) {
				WorkAgentForm workagentForm = (WorkAgentForm) al.get(i);
				workagentForm.allowNull(false);
				System.out.println(workagentForm.toString());
			}

			System.out.println("[测试成功] WorkAgent.getWorkAgentByOperId() 方法测试结束！");

		} catch (WorkAgentException te) {
			System.out.println("[测试失败] WorkAgent.getWorkAgentByOperId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Only constructs the test and calls register; no query method is invoked from here.
	 */
	public static void main(String[] args) {

		new WorkAgentTest().register();
	}
}
