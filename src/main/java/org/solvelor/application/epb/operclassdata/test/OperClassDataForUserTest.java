/*
 * Runs console checks of OperClassDataForUser, with one instance built in the constructor and
 * reused by every test method. main creates the harness and calls register, which runs the
 * per-user lookup test. Each test prints a start banner, calls the data method and prints the
 * outcome. On OperClassDataException it prints a failure line with the exception text instead of
 * rethrowing.
 */
package org.solvelor.application.epb.operclassdata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.operclassdata.OperClassDataException;
import org.solvelor.application.epb.operclassdata.OperClassDataForUser;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.framework.base.test.ITest;

public class OperClassDataForUserTest implements ITest {

	private OperClassDataForUser operClassDataForUser = null;

	public OperClassDataForUserTest() {
		operClassDataForUser = new OperClassDataForUser();
	}

	public void register() {
		// 按用户权限获得操作类别数据
		getAllOperClassData_TEST();
	}

	/**
	 * 按用户权限获得操作类别数据。
	 * 
	 */
	public void getAllOperClassData_TEST() {

		System.out.println("\n[开始测试] operClassDataForUser.getAllOperClassData() 方法测试开始..");

		try {

			// The three arguments are fixed literals, so each run exercises only this single
			// combination.
			ArrayList al = operClassDataForUser.getOperClassDataByUserPri("1",
					"0", "");
			for (int i = 0; i < al.size(); i++) {
				// Every element is cast to OperClassDataForm; any other element type throws
				// ClassCastException, which the handler below does not catch.
				OperClassDataForm operclassdataForm = (OperClassDataForm) al
						.get(i);
				// 设置基本bean中的allowNull属性为false
				operclassdataForm.allowNull(false);
				System.out.println(operclassdataForm.toString());
			}

			System.out
					.println("[测试成功] operClassDataForUser.getAllOperClassData() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] operClassDataForUser.getAllOperClassData() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 统计是所有操作类别数据的结果功能测试；
	 * 
	 */
	public void getAllOperClassDataCount_TEST() {
		System.out
				.println("\n[开始测试] operClassDataForUser.getAllOperClassDataCount() 方法测试开始..");
		try {
			System.out.println("统计所有企业建模明细的结果为:"
					+ operClassDataForUser.getAllOperClassDataCount());
			System.out
					.println("[测试成功] operClassDataForUser.getAllOperClassDataCount() 方法测试结束！");
		}

		catch (OperClassDataException te) {
			System.out
					.println("[测试失败] operClassDataForUser.getAllOperClassDataCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public static void main(String args[]) {
		new OperClassDataForUserTest().register();
	}
}
