/*
 * Console test driver that runs TmpShowDisplay methods and prints a start line, then either a
 * success line or a failure line with the exception text, rather than throwing. main calls
 * register, which runs only the listing test; the create, store, remove, query and mark tests are
 * separate methods to be called by hand. The listing and query tests reuse the instance made in
 * the constructor, while create, store and remove each build their own TmpShowDisplay around a
 * filled form.
 */
package org.solvelor.application.console.tmpshowdisplay;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 模板数据明细临时表
 *
 */
public class TmpShowDisplayTest implements ITest {
	/**
	 * Shared instance built with an empty form; clearDisplayMark_TEST replaces it, so tests run
	 * after that one use the new instance.
	 */
	private TmpShowDisplay tmpshowdisplay = null;

	/**
	 * 默认构造函数
	 */
	public TmpShowDisplayTest() {
		tmpshowdisplay = new TmpShowDisplay();
	}

	/**
	 * 用于处理所有的测试工作列表,只调用相应的xxx_TEST()方法
	 */
	public void register() {
		// Only the listing test runs here; other _TEST methods must be added to this list to run
		// from main.
		getAllTmpShowDisplay_TEST();
	}

	/**
	 * 用于测试新建操作
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.create() 方法测试开始..");
		try {
			// Each field is set to the text of its own name as sample data.
			TmpShowDisplayForm form = new TmpShowDisplayForm();
			form.setTshowmodeid("tshowmodeid");
			form.setColid("colid");
			form.setDismk("dismk");
			form.setDisseq("disseq");
			// This local instance shadows the field, leaving the shared instance unchanged.
			TmpShowDisplay tmpshowdisplay = new TmpShowDisplay(form);
			tmpshowdisplay.create();
			System.out.println("[测试成功] TmpShowDisplay.create() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.create() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * 用于测试修改操作
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.store() 方法测试开始..");
		try {
			TmpShowDisplayForm form = new TmpShowDisplayForm();
			form.setTshowmodeid("tshowmodeid");
			form.setColid("colid");
			form.setDismk("dismk");
			form.setDisseq("disseq");
			TmpShowDisplay tmpshowdisplay = new TmpShowDisplay(form);
			tmpshowdisplay.store();
			System.out.println("[测试成功] TmpShowDisplay.store() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.store() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * 用于测试删除操作
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.remove() 方法测试开始..");
		try {
			// Only the template id and column id are set, unlike create and store, which also set
			// dismk and disseq.
			TmpShowDisplayForm form = new TmpShowDisplayForm();
			form.setTshowmodeid("tshowmodeid");
			form.setColid("colid");
			TmpShowDisplay tmpshowdisplay = new TmpShowDisplay(form);
			tmpshowdisplay.remove();
			System.out.println("[测试成功] TmpShowDisplay.remove() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.remove() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * 用于测试获取所有表纪录操作
	 */
	public void getAllTmpShowDisplay_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.getAllTmpShowDisplay() 方法测试开始..");
		try {
			ArrayList al = tmpshowdisplay.getAllTmpShowDisplay();
			for (int i = 0; i < al.size(); i++) {
				// The cast assumes the DAO returns TmpShowDisplayForm objects; any other element
				// type raises a ClassCastException that this catch does not handle.
				TmpShowDisplayForm tmpshowdisplayForm = (TmpShowDisplayForm) al.get(i);
				tmpshowdisplayForm.allowNull(false);
				System.out.println(tmpshowdisplayForm.toString());
			}
			System.out.println("[测试成功] TmpShowDisplay.getAllTmpShowDisplay() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.getAllTmpShowDisplay() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * 用于测试根据模板临时表ID获得ArrayList操作
	 */
	public void getShowDisplayBytShowModeId_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.getShowDisplayBytShowModeId() 方法测试开始..");
		try {
			
			
	 		String tshowmodeid = ""; // 模板ID
			
			// With the empty id, the query compares tshowmodeid to an empty quoted string.
			ArrayList al = tmpshowdisplay.getShowDisplayBytShowModeId(tshowmodeid);
			for (int i = 0; i < al.size(); i++) {
				TmpShowDisplayForm tmpshowdisplayForm = (TmpShowDisplayForm) al.get(i);
				tmpshowdisplayForm.allowNull(false);
				System.out.println(tmpshowdisplayForm.toString());
			}
			System.out.println("[测试成功] TmpShowDisplay.getShowDisplayBytShowModeId() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.getShowDisplayBytShowModeId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * 用于测试根据模板ID、是否已选择状态获得ArrayList操作
	 */
	public void getShowDisplay_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.getShowDisplay() 方法测试开始..");
		try {
			
			
	 		String tshowmodeid = ""; // 模板ID
	 		String dismk = ""; // 已选择标识
			
			// Both arguments are empty, so the mark is not 0 and the query sorts by orderSeq.
			ArrayList al = tmpshowdisplay.getShowDisplay(tshowmodeid,dismk);
			for (int i = 0; i < al.size(); i++) {
				TmpShowDisplayForm tmpshowdisplayForm = (TmpShowDisplayForm) al.get(i);
				tmpshowdisplayForm.allowNull(false);
				System.out.println(tmpshowdisplayForm.toString());
			}
			System.out.println("[测试成功] TmpShowDisplay.getShowDisplay() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.getShowDisplay() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * 用于测试清除已选择标识操作
	 */
	public void clearDisplayMark_TEST() {
		System.out.println("\n[开始测试] TmpShowDisplay.clearDisplayMark() 方法测试开始..");
		try {
			
			
	 		String tshowmodeid = ""; // 模板ID
	 		TmpShowDisplayForm form = new TmpShowDisplayForm();
	 		// The SQL that clearDisplayMark builds does not use the form's dismk; it always writes
	 		// 1 for the given template id.
	 		form.setDismk(""); // 已选择标识
			tmpshowdisplay = new TmpShowDisplay(form);
			tmpshowdisplay.clearDisplayMark(tshowmodeid);
			System.out.println("[测试成功] TmpShowDisplay.clearDisplayMark() 方法测试结束！");
		} catch (TmpShowDisplayException te) {
			System.out.println("[测试失败] TmpShowDisplay.clearDisplayMark() 方法测试结束！\n" + te.toString());
		}

	}


	/**
	 * 测试驱动程序入口
	 */
	public static void main(String[] args) {
		// Runs only what register lists; a TmpShowDisplayException is printed rather than thrown,
		// so main still ends normally.
		new TmpShowDisplayTest().register();
	}

}
