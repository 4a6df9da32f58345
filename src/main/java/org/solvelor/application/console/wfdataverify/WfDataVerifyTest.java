/*
 * Console test for WfDataVerify in which each _TEST method builds placeholder input, calls one
 * WfDataVerify method and prints a start line. It then prints either a success line or a failure
 * line with the exception text. Each method catches its own WfDataVerifyException, so register
 * keeps going through create, store, remove and getAllWfDataVerify in that order even when one
 * fails. main creates the test and calls register.
 */
package org.solvelor.application.console.wfdataverify;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfDataVerifyTest implements ITest
{

	/**
	 * Built with an empty form and used by the listing and lookup tests, while the create, store
	 * and remove tests make their own instances.
	 */
	private WfDataVerify wfdataverify = null;

	public WfDataVerifyTest()
	{
		wfdataverify = new WfDataVerify();
	}

	/**
	 * create, store and remove all use the same wfnodeid and columnId values, and the two lookup
	 * tests are not run from here.
	 */
	public void register()
	{
		create_TEST();
		store_TEST();
		remove_TEST();
		this.getAllWfDataVerify_TEST();
	}

	public void create_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.create() 方法测试开始..");
		try
		{
			WfDataVerifyForm form = new WfDataVerifyForm();
			form.setWfnodeid("wfnodeid");
			form.setColumnId("columnId");
			form.setVisible("visible");
			form.setWritemark("writemark");
			form.setNotnullmark("notnullmark");
			// This local shadows the field, so the call uses the filled form rather than the empty
			// one.
			WfDataVerify wfdataverify = new WfDataVerify(form);
			wfdataverify.create();
			System.out.println("[测试成功] WfDataVerify.create() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.create() 方法测试结束！\n"
				+ te.toString());
		}
	}
		public void store_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.store() 方法测试开始..");
		try
		{
			WfDataVerifyForm form = new WfDataVerifyForm();
			form.setWfnodeid("wfnodeid");
			form.setColumnId("columnId");
			form.setVisible("visible");
			form.setWritemark("writemark");
			form.setNotnullmark("notnullmark");
			WfDataVerify wfdataverify = new WfDataVerify(form);
			wfdataverify.store();
			System.out.println("[测试成功] WfDataVerify.store() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.store() 方法测试结束！\n"
				+ te.toString());
		}
	}

	public void remove_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.remove() 方法测试开始..");
		try
		{
			WfDataVerifyForm form = new WfDataVerifyForm();
			form.setWfnodeid("wfnodeid");
			form.setColumnId("columnId");
			// Only the two id fields are set for remove.
			WfDataVerify wfdataverify = new WfDataVerify(form);
			wfdataverify.remove();
			System.out.println("[测试成功] WfDataVerify.remove() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.remove() 方法测试结束！\n"
				+ te.toString());
		}
	}
		public void getAllWfDataVerify_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.getAllWfDataVerify() 方法测试开始..");
		try
		{
		
			WfDataVerifyForm wfdataverifyForm = null;
			// Each element is cast to WfDataVerifyForm, and only WfDataVerifyException is caught,
			// so a failed cast would escape this method.
			ArrayList al = this.wfdataverify.getAllWfDataVerify();
			for(int i=0;i<al.size();i++)
			{				
				wfdataverifyForm = (WfDataVerifyForm) al.get(i);
				wfdataverifyForm.allowNull(false);
				System.out.println(wfdataverifyForm.toString());
			}

			System.out.println("[测试成功] WfDataVerify.getAllWfDataVerify() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.getAllWfDataVerify() 方法测试结束！\n"
				+ te.toString());
		}
	}
	/**
	* <p>Description: Test getColumnByNodeId.</p>
	*/
	public void getColumnByNodeId_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.getColumnByNodeId() 方法测试开始..");
		try
		{
		
			// An empty id makes the query filter on wfnodeid = '', so only rows with an empty node
			// id are listed.
			String wfnodeid = "";
		
		
			WfDataVerifyForm wfdataverifyForm = null;
			ArrayList al = this.wfdataverify.getColumnByNodeId(wfnodeid);
			for(int i=0;i<al.size();i++)
			{				
				wfdataverifyForm = (WfDataVerifyForm) al.get(i);
				wfdataverifyForm.allowNull(false);
				System.out.println(wfdataverifyForm.toString());
			}

			System.out.println("[测试成功] WfDataVerify.getColumnByNodeId() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.getColumnByNodeId() 方法测试结束！\n"
				+ te.toString());
		}
	}
	/**
	* <p>Description: Test getDataVerifyByNodeIdAndColumnId.</p>
	*/
	public void getDataVerifyByNodeIdAndColumnId_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.getDataVerifyByNodeIdAndColumnId() 方法测试开始..");
		try
		{
		
			// With both ids empty, the query filters on wfnodeid = '' AND colid = ''.
			String wfnodeid = "";
			String columnId = "";
		
		
			WfDataVerifyForm wfdataverifyForm = null;
			ArrayList al = this.wfdataverify.getDataVerifyByNodeIdAndColumnId(wfnodeid, columnId);
			for(int i=0;i<al.size();i++)
			{				
				wfdataverifyForm = (WfDataVerifyForm) al.get(i);
				wfdataverifyForm.allowNull(false);
				System.out.println(wfdataverifyForm.toString());
			}

			System.out.println("[测试成功] WfDataVerify.getDataVerifyByNodeIdAndColumnId() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.getDataVerifyByNodeIdAndColumnId() 方法测试结束！\n"
				+ te.toString());
		}
	}
	/**
	 * Runs only the four tests that register calls.
	 */
	public static void main(String[] args)
	{
		new WfDataVerifyTest().register();
	}
}
