/*
 * Console test runner that calls WfInstNode methods through the configured database and prints a
 * start line plus a success or failure line for each call. register runs create, store, remove and
 * getAllWfInstNode in that order; the other _TEST methods run only when called directly. Each test
 * catches WfInstNodeException and prints it, so one failing call does not stop the next test.
 */
package org.solvelor.application.console.wfinstnode;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 智能工作流实例化节点表(wf_inst_node)业务逻辑层测试类，负责测试控制台业务逻辑层类的方法
 * 
 * @see WfInstNode
 */
public class WfInstNodeTest implements ITest {

	/**
	 * Built with an empty form and shared by the query and delete tests; the create, store and
	 * remove tests each build their own instance.
	 */
	private WfInstNode wfinstnode = null;

	public WfInstNodeTest() {
		wfinstnode = new WfInstNode();
	}

	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllWfInstNode_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] WfInstNode.create() 方法测试开始..");
		try {

			// Each field is set to its own name as text, so the written row has wfinstid
			// "wfinstid" and sortseq "sortseq".
			WfInstNodeForm form = new WfInstNodeForm();

			// 赋值
			form.setWfnodeid("wfnodeid");

			// 赋值
			form.setJumpmark("jumpmark");

			// 赋值
			form.setRoutermark("routermark");

			// 赋值
			form.setSortseq("sortseq");

			// 赋值
			form.setWfinstid("wfinstid");

			WfInstNode wfinstnode = new WfInstNode(form);

			wfinstnode.create();

			System.out.println("[测试成功] WfInstNode.create() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] WfInstNode.store() 方法测试开始..");
		try {

			WfInstNodeForm form = new WfInstNodeForm();

			// 赋值
			form.setWfnodeid("wfnodeid");

			// 赋值
			form.setJumpmark("jumpmark");

			// 赋值
			form.setRoutermark("routermark");

			// 赋值
			form.setSortseq("sortseq");

			// 赋值
			form.setWfinstid("wfinstid");

			WfInstNode wfinstnode = new WfInstNode(form);

			// A new instance means a new DAO built from this form; nothing is carried over from
			// create_TEST.
			wfinstnode.store();

			System.out.println("[测试成功] WfInstNode.store() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] WfInstNode.remove() 方法测试开始..");
		try {

			WfInstNodeForm form = new WfInstNodeForm();

			// 赋值
			form.setWfnodeid("wfnodeid");

			// 赋值
			form.setWfinstid("wfinstid");

			WfInstNode wfinstnode = new WfInstNode(form);

			wfinstnode.remove();

			System.out.println("[测试成功] WfInstNode.remove() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllWfInstNode_TEST() {
		System.out.println("\n[开始测试] WfInstNode.getAllWfInstNode() 方法测试开始..");
		try {

			ArrayList al = wfinstnode.getAllWfInstNode();

			for (int i = 0; i < al.size(); i++) {
				// Each element is cast to WfInstNodeForm; any other element type throws
				// ClassCastException, which this catch does not handle.
				WfInstNodeForm wfinstnodeForm = (WfInstNodeForm) al.get(i);
				wfinstnodeForm.allowNull(false);
				System.out.println(wfinstnodeForm.toString());
			}

			System.out.println("[测试成功] WfInstNode.getAllWfInstNode() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.getAllWfInstNode() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getDescNodesByWfInstId_TEST() {
		System.out.println("\n[开始测试] WfInstNode.getDescNodesByWfInstId() 方法测试开始..");
		try {

			// An empty id makes the query filter on wfinstid = ''.
			String wfinstid = "";

			ArrayList al = wfinstnode.getDescNodesByWfInstId(wfinstid);

			for (int i = 0; i < al.size(); i++) {
				WfInstNodeForm wfinstnodeForm = (WfInstNodeForm) al.get(i);
				wfinstnodeForm.allowNull(false);
				System.out.println(wfinstnodeForm.toString());
			}

			System.out.println("[测试成功] WfInstNode.getDescNodesByWfInstId() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.getDescNodesByWfInstId() 方法测试结束！\n" + te.toString());
		}
	}

	public void getNodesByWfInstId_TEST() {
		System.out.println("\n[开始测试] WfInstNode.getNodesByWfInstId() 方法测试开始..");
		try {

			String wfinstid = "";

			ArrayList al = wfinstnode.getNodesByWfInstId(wfinstid);

			for (int i = 0; i < al.size(); i++) {
				WfInstNodeForm wfinstnodeForm = (WfInstNodeForm) al.get(i);
				wfinstnodeForm.allowNull(false);
				System.out.println(wfinstnodeForm.toString());
			}

			System.out.println("[测试成功] WfInstNode.getNodesByWfInstId() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.getNodesByWfInstId() 方法测试结束！\n" + te.toString());
		}
	}

	public void getNodesByWfInstId1_TEST() {
		System.out.println("\n[开始测试] WfInstNode.getNodesByWfInstId1() 方法测试开始..");
		try {

			String wfinstid = "";
			// Passed as the currentSeq argument, so the query asks for rows with sortseq greater
			// than ''.
			String wfnodename = "";

			ArrayList al = wfinstnode.getNodesByWfInstId(wfinstid, wfnodename);

			for (int i = 0; i < al.size(); i++) {
				WfInstNodeForm wfinstnodeForm = (WfInstNodeForm) al.get(i);
				wfinstnodeForm.allowNull(false);
				System.out.println(wfinstnodeForm.toString());
			}

			System.out.println("[测试成功] WfInstNode.getNodesByWfInstId1() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.getNodesByWfInstId1() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByInstanceId_TEST() {
		System.out.println("\n[开始测试] WfInstNode.removeByInstanceId() 方法测试开始..");
		try {

			// Issues the DELETE with wfinstid = ''; nothing is read back, so success only means
			// that no exception was thrown.
			String wfinstid = "";

			wfinstnode.removeByInstanceId(wfinstid);

			System.out.println("[测试成功] WfInstNode.removeByInstanceId() 方法测试结束！");
		} catch (WfInstNodeException te) {
			System.out.println("[测试失败] WfInstNode.removeByInstanceId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Runs only the four tests listed in register.
	 */
	public static void main(String[] args) {
		new WfInstNodeTest().register();
	}
}
