/*
 * Exercises UserClassData by hand from the console rather than through assertions. Each _TEST
 * method prints a start line and calls one UserClassData method through the shared instance. It
 * prints a success line only when that call returns without a UserClassDataException; on that
 * exception it prints a failure line with the exception text instead. List-returning calls print
 * every UserClassDataForm they get back. The tests share no state except the one UserClassData
 * object.
 */
package org.solvelor.application.epb.userclassdata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.UserClassDataException;
import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserClassDataTest implements ITest {

	/**
	 * Built once in the constructor and reused by every test method, so all calls go to the same
	 * UserClassData object.
	 */
	private UserClassData userClassData = null;

	public UserClassDataTest() {
		userClassData = new UserClassData();
	}

	public void register() {
	}

	public void getAllUserClassData_TEST() {
		System.out
				.println("\n[开始测试] userClassData.getAllUserClassData() 方法测试开始..");
		try {
			ArrayList al = userClassData.getAllUserClassData();

			// An empty list prints nothing between the start and success lines; each element is
			// cast to UserClassDataForm, and a ClassCastException would not be caught by the
			// handler below.
			for (int i = 0; i < al.size(); i++) {
				UserClassDataForm userclassdataForm = (UserClassDataForm) al
						.get(i);
				userclassdataForm.allowNull(false);
				System.out.println(userclassdataForm.toString());
			}
			System.out
					.println("[测试成功] userClassData.getAllUserClassData() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out
					.println("[测试失败] userClassData.getAllUserClassData() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getAllUserClassDataCount_TEST() {
		System.out
				.println("\n[开始测试] userClassData.getAllUserClassDataCount() 方法测试开始..");
		try {
			// The count is joined into the message by string concatenation, so whatever
			// getAllUserClassDataCount returns is printed as text.
			System.out.println("统计所有帐户与企业建模明细关联的结果为:"
					+ userClassData.getAllUserClassDataCount());
			System.out
					.println("[测试成功] userClassData.getAllUserClassDataCount() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out
					.println("[测试失败] userClassData.getAllUserClassDataCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getOperClassDataByUserId_TEST() {
		System.out
				.println("\n[开始测试] UserClassData.getOperClassDataByUserId() 方法测试开始..");
		try {
			String userId = "";
			// Unlike getAllUserClassData, this call is filtered by the given userId; results are
			// printed the same way.
			ArrayList al = userClassData.getOperClassDataByUserId(userId);

			for (int i = 0; i < al.size(); i++) {
				UserClassDataForm userclassdataForm = (UserClassDataForm) al
						.get(i);
				userclassdataForm.allowNull(false);
				System.out.println(userclassdataForm.toString());
			}
			System.out
					.println("[测试成功] UserClassData.getOperClassDataByUserId() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out
					.println("[测试失败] UserClassData.getOperClassDataByUserId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeByUserId_TEST() {
		System.out
				.println("\n[开始测试] UserClassData.removeByUserId() 方法测试开始..");
		try {
			String userId = "";
			// A removal reports success whenever no exception is thrown; the number of rows
			// affected is not shown.
			userClassData.removeByUserId(userId);
			System.out
					.println("[测试成功] UserClassData.removeByUserId() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out
					.println("[测试失败] UserClassData.removeByUserId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeByUserIdAndKindSource_TEST() {
		System.out
				.println("\n[开始测试] UserClassData.removeByUserIdAndKindSource() 方法测试开始..");
		try {
			String kindsource = "";
			String userId = "";
			// kindsource goes first and userId second, matching the parameter order of
			// removeByUserIdAndKindSource.
			userClassData.removeByUserIdAndKindSource(kindsource, userId);
			System.out
					.println("[测试成功] UserClassData.removeByUserIdAndKindSource() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out
					.println("[测试失败] UserClassData.removeByUserIdAndKindSource() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeByOperClassDataId_TEST() {
		System.out
				.println("\n[开始测试] UserClassData.removeByOperClassDataId() 方法测试开始..");
		try {
			String classdtlid = "";
			userClassData.removeByOperClassDataId(classdtlid);
			System.out
					.println("[测试成功] UserClassData.removeByOperClassDataId() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out
					.println("[测试失败] UserClassData.removeByOperClassDataId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeByOperClassId_TEST() {
		System.out
				.println("\n[开始测试] UserClassData.removeByOperClassId() 方法测试开始..");
		try {
			String operclassid = "";
			userClassData.removeByOperClassId(operclassid);
			System.out
					.println("[测试成功] UserClassData.removeByOperClassId() 方法测试结束！");
		} catch (UserClassDataException te) {
			System.out.println("[测试失败] UserClassData.removeByOperClassId() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public static void main(String[] args) {
		new UserClassDataTest().register();
	}
}
