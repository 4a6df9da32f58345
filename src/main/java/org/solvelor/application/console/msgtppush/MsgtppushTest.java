/*
 * Hand-run checks for Msgtppush. Each _TEST method makes one call against the live DAO and prints
 * a start line, then either a success line or a failure line with the exception text. main calls
 * register, which runs only create_TEST; the other checks must be called directly.
 */
package org.solvelor.application.console.msgtppush;

import java.util.ArrayList;

import org.solvelor.application.console.msgtppush.bean.MsgtppushForm;
import org.solvelor.application.framework.base.test.ITest;

public class MsgtppushTest implements ITest {

	/**
	 * Holds an empty form; the listing checks use it, while the write checks build their own
	 * instance.
	 */
	private Msgtppush msgtppush = null;

	public MsgtppushTest() {
		msgtppush = new Msgtppush();
	}

	public void register() {
		create_TEST();
	}

	public void create_TEST() {
		System.out
				.println("\n[开始测试] Msgtppush.create() 方法测试开始..");

		try {

			MsgtppushForm form = new MsgtppushForm();
			form.setMsgtpid("70704006225");
			form.setPushtpId("8999070706012191");
			form.setConfvalue("8788");
			// This local shadows the field, so the insert uses the form filled just above.
			Msgtppush msgtppush = new Msgtppush(form);
			msgtppush.create();

			System.out
					.println("[测试成功] Msgtppush.create() 方法测试结束！");

		} catch (MsgtppushException te) {

			// Only MsgtppushException is caught; unchecked errors pass out of the method and stop
			// main.
			System.out.println("[测试失败] Msgtppush.create() 方法测试结束！\n"
					+ te.toString());

		}

	}

	public void store_TEST() {
		System.out.println("\n[开始测试] Msgtppush.store() 方法测试开始..");

		try {

			MsgtppushForm form = new MsgtppushForm();
			form.setMsgtpid("msgtpid");
			form.setPushtpId("pushtpId");
			form.setConfvalue("confvalue");
			Msgtppush msgtppush = new Msgtppush(form);
			msgtppush.store();

			System.out
					.println("[测试成功] Msgtppush.store() 方法测试结束！");

		} catch (MsgtppushException te) {

			System.out.println("[测试失败] Msgtppush.store() 方法测试结束！\n"
					+ te.toString());

		}

	}

	public void remove_TEST() {
		System.out
				.println("\n[开始测试] Msgtppush.remove() 方法测试开始..");

		try {

			MsgtppushForm form = new MsgtppushForm();
			form.setMsgtpid("msgtpid");
			form.setPushtpId("pushtpId");
			Msgtppush msgtppush = new Msgtppush(form);
			// Only msgtpid and pushtpId are set, since removal here needs no config value.
			msgtppush.remove();

			System.out
					.println("[测试成功] Msgtppush.remove() 方法测试结束！");

		} catch (MsgtppushException te) {

			System.out
					.println("[测试失败] Msgtppush.remove() 方法测试结束！\n"
							+ te.toString());

		}

	}

	public void getAllMsgtppush_TEST() {
		System.out
				.println("\n[开始测试] Msgtppush.getAllMsgtppush() 方法测试开始..");

		try {

			ArrayList al = msgtppush.getAllMsgtppush();
			for (int i = 0; i < al.size(); i++) {
				// The cast expects each row to be a MsgtppushForm; any other element type throws
				// ClassCastException, which is not caught here.
				MsgtppushForm msgtppushForm = (MsgtppushForm) al.get(i);
				msgtppushForm.allowNull(false);
				System.out.println(msgtppushForm.toString());
			}
			System.out
					.println("[测试成功] Msgtppush.getAllMsgtppush() 方法测试结束！");

		} catch (MsgtppushException te) {

			System.out
					.println("[测试失败] Msgtppush.getAllMsgtppush() 方法测试结束！\n"
							+ te.toString());

		}

	}

	public void getPushTypeByMsgtpid_TEST() {
		System.out
				.println("\n[开始测试] Msgtppush.getPushTypeByMsgtpid() 方法测试开始..");

		try {

			// With an empty id the query filters on msgtpid = '', matching only rows with an empty
			// id.
			String msgtpid = "";
			ArrayList al = msgtppush.getPushTypeByMsgtpid(msgtpid);
			for (int i = 0; i < al.size(); i++) {
				MsgtppushForm msgtppushForm = (MsgtppushForm) al.get(i);
				msgtppushForm.allowNull(false);
				System.out.println(msgtppushForm.toString());
			}
			System.out
					.println("[测试成功] Msgtppush.getPushTypeByMsgtpid() 方法测试结束！");

		} catch (MsgtppushException te) {

			System.out
					.println("[测试失败] Msgtppush.getPushTypeByMsgtpid() 方法测试结束！\n"
							+ te.toString());

		}

	}

	/**
	 * Runs the checks with no arguments, printing the results to standard output.
	 */
	public static void main(String[] args) {
		new MsgtppushTest().register();
	}
}
