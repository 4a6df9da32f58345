/*
 * Console checks for Gatcherobj's read queries: each *_TEST method calls one lookup, prints every
 * returned form or the count, and reports success or failure on standard output. A
 * GatcherobjException is caught and printed with its text, so one failing check does not stop the
 * next from running.
 */
package org.solvelor.application.console.gatcherobj.test;

import java.util.ArrayList;

import org.solvelor.application.console.gatcherobj.Gatcherobj;
import org.solvelor.application.console.gatcherobj.GatcherobjException;
import org.solvelor.application.console.gatcherobj.bean.GatcherobjForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>
 * Title: 数据源频率控制
 * </p>
 * <p>
 * Description: 测试 Gatcherobj
 * </p>
 */
public class GatcherobjTest implements ITest {

	/**
	 * Built without a form; the checks here call only query methods, never create, store or
	 * remove.
	 */
	private Gatcherobj gatcherobj = null;

	public GatcherobjTest() {
		gatcherobj = new Gatcherobj();
	}

	public void register() {
	}

	/**
	 * An empty result list prints just the start and success lines.
	 */
	public void getAllGatcherobj_TEST() {
		System.out.println(
				"\n[开始测试] gatcherobj.getAllGatcherobj() 方法测试开始..");
		try {
			ArrayList al = gatcherobj.getAllGatcherobj();
			for (int i = 0; i < al.size(); i++) {
				// Rows are cast to GatcherobjForm; a ClassCastException would not be caught, since
				// only GatcherobjException is handled.
				GatcherobjForm gatcherobjForm = (GatcherobjForm) al.get(i);
				gatcherobjForm.allowNull(false);
				System.out.println(gatcherobjForm.toString());
			}
			System.out.println(
					"[测试成功] gatcherobj.getAllGatcherobj() 方法测试结束！");
		} catch (GatcherobjException te) {
			System.out.println("[测试失败] gatcherobj.getAllGatcherobj() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllGatcherobjCount_TEST() {
		System.out.println("\n[开始测试] gatcherobj.getAllGatcherobjCount() 方法测试开始..");
		try {
			// The count is concatenated into the message exactly as returned.
			System.out.println(
					"统计所有数据来源的结果为:" + gatcherobj.getAllGatcherobjCount());
			System.out.println(
					"[测试成功] gatcherobj.getAllGatcherobjCount() 方法测试结束！");
		} catch (GatcherobjException te) {
			System.out.println(
					"[测试失败] gatcherobj.getAllGatcherobjCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getSourceByDataId_TEST() {
		System.out.println(
				"\n[开始测试] Gatcherobj.getSourceByDataId() 方法测试开始..");
		try {
			// The lookup key is a fixed literal, so what prints depends only on the stored data.
			String cardId = "";
			ArrayList al = gatcherobj.getSourceByDataId(cardId);
			for (int i = 0; i < al.size(); i++) {
				GatcherobjForm gatcherobjForm = (GatcherobjForm) al.get(i);
				gatcherobjForm.allowNull(false);
				System.out.println(gatcherobjForm.toString());
			}
			System.out.println(
					"[测试成功] Gatcherobj.getSourceByDataId() 方法测试结束！");
		} catch (GatcherobjException te) {
			System.out.println(
					"[测试失败] Gatcherobj.getSourceByDataId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * Same pattern as getSourceByDataId_TEST, keyed by source id instead of card id.
	 */
	public void getDataBySourceId_TEST() {
		System.out.println(
				"\n[开始测试] Gatcherobj.getDataBySourceId() 方法测试开始..");
		try {
			String sourceid = "";
			ArrayList al = gatcherobj.getDataBySourceId(sourceid);
			for (int i = 0; i < al.size(); i++) {
				GatcherobjForm gatcherobjForm = (GatcherobjForm) al.get(i);
				gatcherobjForm.allowNull(false);
				System.out.println(gatcherobjForm.toString());
			}
			System.out.println(
					"[测试成功] Gatcherobj.getDataBySourceId() 方法测试结束！");
		} catch (GatcherobjException te) {
			System.out.println(
					"[测试失败] Gatcherobj.getDataBySourceId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public static void main(String[] args) {
		new GatcherobjTest().register();
	}
}
