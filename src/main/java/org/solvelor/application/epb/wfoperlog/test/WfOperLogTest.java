/*
 * Runs the WfOperLog query methods and prints what they return. One WfOperLog, built in the
 * constructor, is shared by every test method. Each method prints a start marker, then the rows or
 * count, then a success or failure marker.
 */
package org.solvelor.application.epb.wfoperlog.test;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperlog.WfOperLog;
import org.solvelor.application.console.wfoperlog.WfOperLogException;
import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Results are printed, not asserted; each test catches its own failure and prints it.
 */
public class WfOperLogTest implements ITest {

	/**
	 * Created once in the constructor and reused by each test method, so the tests share this one
	 * object.
	 */
	private WfOperLog wfOperLog = null;
	

	public WfOperLogTest()
	{
		wfOperLog = new WfOperLog();
	}

	/**
	 * Empty, so main runs none of the test methods.
	 */
	public void register()
	{
	}
	

	public void getAllWfOperLog_TEST()
	{
		System.out.println("\n[开始测试] wfOperLog.getAllWfOperLog() 方法测试开始..");
		try
		{
			ArrayList al = wfOperLog.getAllWfOperLog();
			for (int i = 0; i < al.size(); i++)
			{
				// The raw list is cast element by element, so a non-form element would throw
				// ClassCastException, which the catch below does not handle.
				WfOperLogForm wfoperlogForm = (WfOperLogForm) al.get(i);
				wfoperlogForm.allowNull(false);				
				System.out.println(wfoperlogForm.toString());
			}
			System.out.println("[测试成功] wfOperLog.getAllWfOperLog() 方法测试结束！");
		}
		catch (WfOperLogException te)
		{
			System.out.println("[测试失败] wfOperLog.getAllWfOperLog() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllWfOperLogCount_TEST()
	{
		System.out.println("\n[开始测试] wfOperLog.getAllWfOperLogCount() 方法测试开始..");
		try
		{
			System.out.println("统计所有流程节点办理运行日志的结果为:" + wfOperLog.getAllWfOperLogCount());
			System.out.println("[测试成功] wfOperLog.getAllWfOperLogCount() 方法测试结束！");
		}
		catch (WfOperLogException te)
		{
			System.out
					.println("[测试失败] wfOperLog.getAllWfOperLogCount() 方法测试结束！\n"
							+ te.toString());
		}
	}
	
	public void getWfOperLog_TEST()
	{
		System.out.println("\n[开始测试] WfOperLog.getWfOperLog() 方法测试开始..");
		try
		{
			// Blank ids are passed; the rows returned depend on how getWfOperLog treats them.
			String wfinstid = "";
			String wfnodeid = "";
			// Only WfOperLogException is caught here; any other exception escapes to the caller.
			ArrayList al = wfOperLog.getWfOperLog(wfinstid, wfnodeid);
			for (int i = 0; i < al.size(); i++)
			{
				WfOperLogForm wfoperlogForm = (WfOperLogForm) al.get(i);
				wfoperlogForm.allowNull(false);				
				System.out.println(wfoperlogForm.toString());
			}
			System.out.println("[测试成功] WfOperLog.getWfOperLog() 方法测试结束！");
		}
		catch (WfOperLogException te)
		{
			System.out.println("[测试失败] WfOperLog.getWfOperLog() 方法测试结束！\n"
					+ te.toString());
		}
	}

	
	/**
	 * Builds a test and calls register only, so running it prints nothing.
	 */
	public static void main(String[] args)
	{
		new WfOperLogTest().register();
	}
}
