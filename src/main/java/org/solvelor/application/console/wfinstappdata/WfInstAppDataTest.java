/*
 * Runs WfInstAppData's create, store, remove and listing operations from the console, printing a
 * start line and then either a success line or a failure line with the exception text for each.
 * register calls these four in that order, and main builds the harness and calls register. The
 * insert, store and remove tests each wrap the same fixed wfinstid/dataId pair in a fresh form and
 * act through a new WfInstAppData built from it. The listing and lookup tests query the instance
 * made in the constructor.
 */
package org.solvelor.application.console.wfinstappdata;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * WfInstAppData 类测试类。
 */
public class WfInstAppDataTest implements ITest {

	/**
	 * WfInstAppData 对象
	 */
	private WfInstAppData wfinstappdata = null;

	/**
	 * 构造新的测试对象。
	 */
	public WfInstAppDataTest() {
		// Built without a form; only the listing and lookup tests use this instance.
		wfinstappdata = new WfInstAppData();
	}

	/**
	 * 依次执行各项测试。
	 */
	public void register() {
		// Create runs before store and remove, and all three use the same ID pair; the listing
		// runs last, after the remove.
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllWfInstAppData_TEST();
	}

	/**
	 * 测试插入动作。
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] WfInstAppData.create() 方法测试开始..");

		try {
			WfInstAppDataForm form = new WfInstAppDataForm();
		    form.setWfinstid("wfinstid");
			form.setDataId("dataId");				
					
			// This local shadows the field, so the call uses the form's values rather than the
			// instance made in the constructor.
			WfInstAppData wfinstappdata = new WfInstAppData(form);

			wfinstappdata.create();
			System.out.println("[测试成功] WfInstAppData.create() 方法测试结束！");
		} catch (WfInstAppDataException te) {
			// Only WfInstAppDataException is caught; any other exception escapes register, and the
			// later tests do not run.
			System.out.println("[测试失败] WfInstAppData.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 测试存储动作。
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] WfInstAppData.store() 方法测试开始..");

		try {
			WfInstAppDataForm form = new WfInstAppDataForm();
		    form.setWfinstid("wfinstid");
			form.setDataId("dataId");				
					
			WfInstAppData wfinstappdata = new WfInstAppData(form);

			wfinstappdata.store();
			System.out.println("[测试成功] WfInstAppData.store() 方法测试结束！");
		} catch (WfInstAppDataException te) {
			System.out.println("[测试失败] WfInstAppData.store() 方法测试结束！\n"
					+ te.toString());
		}
	}		

	/**
	 * 测试删除动作。
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] WfInstAppData.remove() 方法测试开始..");

		try {
			WfInstAppDataForm form = new WfInstAppDataForm();
		    form.setWfinstid("wfinstid");
			form.setDataId("dataId");				
					
			WfInstAppData wfinstappdata = new WfInstAppData(form);

			wfinstappdata.remove();
			System.out.println("[测试成功] WfInstAppData.remove() 方法测试结束！");
		} catch (WfInstAppDataException te) {
			System.out.println("[测试失败] WfInstAppData.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * WfInstAppData的查询选择动作。
	 */
	public void getAllWfInstAppData_TEST() {
		System.out.println("\n[开始测试] WfInstAppData.getAllWfInstAppData() 方法测试开始..");

		try {
			// The raw list's elements are cast to WfInstAppDataForm below, so an element of
			// another type throws ClassCastException, which the catch does not handle.
			ArrayList al = wfinstappdata.getAllWfInstAppData();

			for (int i = 0; i < al.size(); i++) {
				WfInstAppDataForm wfinstappdataForm = (WfInstAppDataForm) al.get(i);
				wfinstappdataForm.allowNull(false);
				// Printed through the form's toString, one labeled line per field.
				System.out.println(wfinstappdataForm.toString());
			}
			System.out.println("[测试成功] WfInstAppData.getAllWfInstAppData() 方法测试结束！");
		} catch (WfInstAppDataException te) {
			System.out.println("[测试失败] WfInstAppData.getAllWfInstAppData() 方法测试结束！\n"
					+ te.toString());
		}
	}

	
	/**
	 * 根据流程实例化ID获取工作流程相关联的应用数据ID动作。
	 */
	public void getDataByWfInstId_TEST(){
		System.out
		.println("\n[开始测试] WfInstAppData.getDataByWfInstId() 方法测试开始..");

		try {
			String wfinstid ="";
			// The key is the literal set just above, and each result is printed the same way as in
			// the listing test.
			ArrayList al = wfinstappdata.getDataByWfInstId(wfinstid);

			for (int i = 0; i < al.size(); i++) {
				WfInstAppDataForm wfinstappdataForm = (WfInstAppDataForm) al.get(i);
				wfinstappdataForm.allowNull(false);
				System.out.println(wfinstappdataForm.toString());
			}
			System.out.println("[测试成功] WfInstAppData.getDataByWfInstId() 方法测试结束！");
		} catch (WfInstAppDataException te) {
			System.out.println("[测试失败] WfInstAppData.getDataByWfInstId() 方法测试结束！\n"
					+ te.toString());
		}
	}
	
	/**
	 * 根据应用数据ID获取相关联的工作流实例化ID动作。
	 */
	public void getWfinstByDataId_TEST(){
		System.out
		.println("\n[开始测试] WfInstAppData.getWfinstByDataId() 方法测试开始..");

		try {
			String dataId ="";
			ArrayList al = wfinstappdata.getWfinstByDataId(dataId);

			for (int i = 0; i < al.size(); i++) {
				WfInstAppDataForm wfinstappdataForm = (WfInstAppDataForm) al.get(i);
				wfinstappdataForm.allowNull(false);
				System.out.println(wfinstappdataForm.toString());
			}
			System.out.println("[测试成功] WfInstAppData.getWfinstByDataId() 方法测试结束！");
		} catch (WfInstAppDataException te) {
			System.out.println("[测试失败] WfInstAppData.getWfinstByDataId() 方法测试结束！\n"
					+ te.toString());
		}		
	}

	/**
	 * 测试主方法。
	 */
	public static void main(String[] args) {
		new WfInstAppDataTest().register();
	}
}
