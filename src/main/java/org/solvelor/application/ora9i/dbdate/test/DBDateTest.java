/*
 * Manual test driver for DBDate. The constructor builds one DBDate with its default form, and main
 * calls register, which prints only the current database time. The listing and counting tests run
 * only when called by hand. Each prints a start line, then a success or failure line with the
 * exception text.
 */
package org.solvelor.application.ora9i.dbdate.test;

import java.util.ArrayList;

import org.solvelor.application.framework.base.test.ITest;
import org.solvelor.application.ora9i.dbdate.DBDate;
import org.solvelor.application.ora9i.dbdate.DBDateException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;

/***
 * Oracle数据库系统日期对象测试程序
 */
public class DBDateTest implements ITest {
	private DBDate dBDate = null;

	/***
	 * 构造器，创建测试类的时候系统自动调用，建议在此通过调用form.allowNull()函数手动将属性值写入form中
	 */
	public DBDateTest() {
		dBDate = new DBDate();
		
	}

	/***
	 * register()方法，初始化完成后手动调用统一执行构造体，建议在此调用各类函数进行测试
	 */
	public void register() {
		// register runs only the current-time query.
		try {
			System.out.println(dBDate.getCurrentDbTime());
		} catch (Exception e) {
			// Any exception is printed and swallowed, so main always finishes normally.
			e.printStackTrace();
		}
	}

	/***
	 * getAllDBDate()方法测试程序
	 */
	public void getAllDBDate_TEST() {
		System.out.println("\n[开始测试] dBDate.getAllDBDate() 方法测试开始..");

		try {
			// Each element is cast to DBDateForm, so a list holding other types would throw
			// ClassCastException, which the DBDateException catch does not handle.
			ArrayList al = dBDate.getAllDBDate();
			for (int i = 0; i < al.size(); i++) {

				DBDateForm dbdateForm = (DBDateForm) al.get(i);
				dbdateForm.allowNull(false); // 如果希望得到有具体值的对象，则allowNull设为false
				System.out.println(dbdateForm.toString());
			}
			System.out.println("[测试成功] dBDate.getAllDBDate() 方法测试结束！");
		} catch (DBDateException te) {
			System.out.println("[测试失败] dBDate.getAllDBDate() 方法测试结束！\n"
					+ te.toString());
		}
	}
	
	/***
	 * getAllDBDateCount()方法测试程序
	 */
	public void getAllDBDateCount_TEST() {
		System.out.println("\n[开始测试] dBDate.getAllDBDateCount() 方法测试开始..");

		try {
			// The count is printed through string concatenation, whatever type getAllDBDateCount
			// returns.
			System.out.println("统计所有数据库日期对象的结果为:" + dBDate.getAllDBDateCount());
			System.out.println("[测试成功] dBDate.getAllDBDateCount() 方法测试结束！");
		} catch (DBDateException te) {
			System.out.println("[测试失败] dBDate.getAllDBDateCount() 方法测试结束！\n"
					+ te.toString());
		}
	}
	
	/***
	 * main()主函数，程序入口
	 */
	public static void main(String[] args) {
		new DBDateTest().register();
	}
}
