/*
 * Console test harness that runs WfNodeLog's create, store, remove and list operations and prints
 * a start line, then a success or failure line, for each one. register() calls create_TEST,
 * store_TEST, remove_TEST and getAllWfNodeLog_TEST in that order. The write tests each build their
 * own WfNodeLog from a freshly filled WfNodeLogForm. The query tests and removeByAcnodeid_TEST
 * share the single WfNodeLog made in the constructor. Each test catches WfNodeLogException and
 * prints it, so a failing step does not stop the steps after it.
 */
package org.solvelor.application.console.wfnodelog;

import java.util.ArrayList;

import org.solvelor.application.console.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfNodeLogTest implements ITest {

	/**
	 * Built once in the constructor without a form. It is used only by the query and
	 * removeByAcnodeid tests, which pass their key as an argument instead of through a bean.
	 */
	private WfNodeLog wfnodelog = null; 

	public WfNodeLogTest() {
		wfnodelog = new WfNodeLog();
	}

    /**
     * All three write tests use the same acnodeid value, "acnodeid". remove_TEST therefore runs
     * after the create and store tests have written with that key.
     */
    public void register() {
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllWfNodeLog_TEST();
    }

	public void create_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.create() 方法测试开始..");
		try {
			//设置参数
			WfNodeLogForm bean = new WfNodeLogForm();
			bean.setAcnodeid("acnodeid");	//设定 流程活动节点ID
			bean.setWfinstid("wfinstid");	//设定 流程实例化ID
			bean.setWfnodeid("wfnodeid");	//设定 节点ID
			bean.setUpnodeid("upnodeid");	//设定 上一节点ID
			bean.setUpnodeacid("upnodeacid");	//设定 上一节点活动节点ID
			bean.setTaskadvicetime("taskadvicetime");	//设定 任务通知时间
			bean.setTaskaccepttime("taskaccepttime");	//设定 任务领取时间
			bean.setTaskcommittime("taskcommittime");	//设定 任务提交时间
			bean.setConsume("consume");	//设定 耗时
			bean.setChgdatapri("chgdatapri");	//设定 数据修改标记
		
			// This local variable shadows the field, so create() works on the WfNodeLog built from
			// this bean and never on the shared instance.
			WfNodeLog wfnodelog = new WfNodeLog(bean);
			wfnodelog.create();
			System.out.println("[测试成功] WfNodeLog.create() 方法测试结束！");
		} catch (WfNodeLogException te) {
			// Only WfNodeLogException is caught here. Any other runtime exception escapes and ends
			// register() before the remaining tests run.
			System.out.println("[测试失败] WfNodeLog.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.store() 方法测试开始..");
		try {
			//设置参数
			WfNodeLogForm bean = new WfNodeLogForm();
			bean.setAcnodeid("acnodeid");	//设定 流程活动节点ID
			bean.setWfinstid("wfinstid");	//设定 流程实例化ID
			bean.setWfnodeid("wfnodeid");	//设定 节点ID
			bean.setUpnodeid("upnodeid");	//设定 上一节点ID
			bean.setUpnodeacid("upnodeacid");	//设定 上一节点活动节点ID
			bean.setTaskadvicetime("taskadvicetime");	//设定 任务通知时间
			bean.setTaskaccepttime("taskaccepttime");	//设定 任务领取时间
			bean.setTaskcommittime("taskcommittime");	//设定 任务提交时间
			bean.setConsume("consume");	//设定 耗时
			bean.setChgdatapri("chgdatapri");	//设定 数据修改标记
		
			WfNodeLog wfnodelog = new WfNodeLog(bean);
			// Uses the same ten field values as create_TEST. store() is therefore given a row
			// whose acnodeid matches the one just created.
			wfnodelog.store();
			System.out.println("[测试成功] WfNodeLog.store() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.remove() 方法测试开始..");
		try {
			// Only acnodeid is set, so the other fields of the underlying WfNodeLogBean stay null
			// when remove() runs.
			WfNodeLogForm bean = new WfNodeLogForm();
			bean.setAcnodeid("acnodeid");	//设定 流程活动节点ID

			WfNodeLog wfnodelog = new WfNodeLog(bean);
			wfnodelog.remove();
			System.out.println("[测试成功] WfNodeLog.remove() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllWfNodeLog_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.getAllWfNodeLog() 方法测试开始..");
		try {
			// Raw ArrayList: each element is cast to WfNodeLogForm below. An element of another
			// type would throw ClassCastException, which this catch does not handle.
			ArrayList al = wfnodelog.getAllWfNodeLog();
			for (int i = 0;i < al.size();i++) {
				WfNodeLogForm bean = (WfNodeLogForm) al.get(i);
				// Called on every row before toString(), because the getters that toString() uses
				// all pass their value through the inherited format().
				bean.allowNull(false);
				System.out.println(bean.toString());
			}
			System.out.println("[测试成功] WfNodeLog.getAllWfNodeLog() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.getAllWfNodeLog() 方法测试结束！\n" + te.toString());
		}
	}

	public void getWfNodeLogByAcnodeid_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.getWfNodeLogByAcnodeid() 方法测试开始..");
		try {
			String idValue = "";
			ArrayList al = wfnodelog.getWfNodeLogByAcnodeid(idValue);
			for (int i = 0;i < al.size();i++) {
				WfNodeLogForm bean = (WfNodeLogForm) al.get(i);
				bean.allowNull(false);
				System.out.println(bean.toString());
			}
			System.out.println("[测试成功] WfNodeLog.getWfNodeLogByAcnodeid() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.getWfNodeLogByAcnodeid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getWfNodeLogByWfinstid_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.getWfNodeLogByWfinstid() 方法测试开始..");
		try {
			String idValue = "";
			ArrayList al = wfnodelog.getWfNodeLogByWfinstid(idValue);
			for (int i = 0;i < al.size();i++) {
				WfNodeLogForm bean = (WfNodeLogForm) al.get(i);
				bean.allowNull(false);
				System.out.println(bean.toString());
			}
			System.out.println("[测试成功] WfNodeLog.getWfNodeLogByWfinstid() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.getWfNodeLogByWfinstid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getWfNodeLogByID_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.getWfNodeLogByID() 方法测试开始..");
		try {
			String idValue = "";
			ArrayList al = wfnodelog.getWfNodeLogByID(idValue);
			for (int i = 0;i < al.size();i++) {
				WfNodeLogForm bean = (WfNodeLogForm) al.get(i);
				bean.allowNull(false);
				System.out.println(bean.toString());
			}
			System.out.println("[测试成功] WfNodeLog.getWfNodeLogByID() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.getWfNodeLogByID() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByAcnodeid_TEST() {
		System.out.println("\n[开始测试] WfNodeLog.removeByAcnodeid() 方法测试开始..");
		try {
			String idValue = "";
			wfnodelog.removeByAcnodeid(idValue);
			System.out.println("[测试成功] WfNodeLog.removeByAcnodeid() 方法测试结束！");
		} catch (WfNodeLogException te) {
			System.out.println("[测试失败] WfNodeLog.removeByAcnodeid() 方法测试结束！\n" + te.toString());
		}
	}


	/**
	 * Runs only the four tests listed in register(), in its fixed order, against a new harness
	 * instance.
	 */
	public static void main(String[] args) {
		new WfNodeLogTest().register();
	}
}
