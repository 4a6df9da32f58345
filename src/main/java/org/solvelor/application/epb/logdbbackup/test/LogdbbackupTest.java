/*
 * Console checks for Logdbbackup's listing and counting queries. Each _TEST method calls one query
 * on a shared Logdbbackup, prints every returned form or the count, then prints a success line, or
 * on LogdbbackupException a failure line with the exception text. main only calls register, whose
 * body is empty, so running the class executes none of these checks.
 */
package org.solvelor.application.epb.logdbbackup.test;

import java.util.ArrayList;

import org.solvelor.application.epb.logdbbackup.Logdbbackup;
import org.solvelor.application.epb.logdbbackup.LogdbbackupException;
import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupForm;
import org.solvelor.application.framework.base.test.ITest;

public class LogdbbackupTest implements ITest {
	private Logdbbackup logdbbackup = null;

	public LogdbbackupTest() {
		// One instance, created with no form, is shared by all three checks.
		logdbbackup = new Logdbbackup();
	}

	public void register() {
	}

	/****************************************************************************
	 * Logdbbackup.getAllLogdbbackup() 方法测试
	 * 
	 * @param 无
	 * @return 无
	 */
	public void getAllLogdbbackup_TEST() {
		System.out.println("\n[开始测试] logdbbackup.getAllLogdbbackup() 方法测试开始..");
		try {
			ArrayList al = logdbbackup.getAllLogdbbackup();
			// An empty list prints no records but still counts as success. allowNull(false) is
			// called on each form before its toString output.
			for (int i = 0; i < al.size(); i++) {
				LogdbbackupForm logdbbackupForm = (LogdbbackupForm) al.get(i);
				logdbbackupForm.allowNull(false);
				System.out.println(logdbbackupForm.toString());
			}

			System.out
					.println("[测试成功] logdbbackup.getAllLogdbbackup() 方法测试结束！");
		} catch (LogdbbackupException te) {
			System.out.println("[测试失败] logdbbackup.getAllLogdbbackup() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllLogdbbackupCount_TEST() {
		System.out
				.println("\n[开始测试] logdbbackup.getAllLogdbbackupCount() 方法测试开始..");
		try {
			// The count is printed as returned, with no check of its value.
			System.out.println("统计所有数据库备份的结果为:"
					+ logdbbackup.getAllLogdbbackupCount());
			System.out
					.println("[测试成功] logdbbackup.getAllLogdbbackupCount() 方法测试结束！");
		} catch (LogdbbackupException te) {
			System.out
					.println("[测试失败] logdbbackup.getAllLogdbbackupCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getAllLogBackup_TEST() {
		System.out.println("\n[开始测试] Logdbbackup.getAllLogBackup() 方法测试开始..");
		try {
			ArrayList al = logdbbackup.getAllLogBackup();
			for (int i = 0; i < al.size(); i++) {
				LogdbbackupForm logdbbackupForm = (LogdbbackupForm) al.get(i);
				logdbbackupForm.allowNull(false);
				System.out.println(logdbbackupForm.toString());
			}

			System.out.println("[测试成功] Logdbbackup.getAllLogBackup() 方法测试结束！");
		} catch (LogdbbackupException te) {
			System.out.println("[测试失败] Logdbbackup.getAllLogBackup() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/****************************************************************************
	 * 测试方法的主方法
	 * 
	 * @param args
	 *            String[]
	 * 
	 *            返回值：无
	 */
	public static void main(String[] args) {
		// register has an empty body, so this call prints nothing.
		new LogdbbackupTest().register();
	}
}
