/*
 * Console checks for WfActiveOper's read methods. Each _TEST method calls one query on a shared
 * instance and calls allowNull(false) on every returned form before printing it. It also prints a
 * start line, then a success or failure line. Only WfActiveOperException is caught, so any other
 * exception ends the method. register adds no cases, and main only constructs the object and calls
 * register, so running main executes none of the _TEST methods.
 */
package org.solvelor.application.epb.wfactiveoper.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfactiveoper.WfActiveOper;
import org.solvelor.application.console.wfactiveoper.WfActiveOperException;
import org.solvelor.application.console.wfactiveoper.bean.WfActiveOperForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfActiveOperTest implements ITest 
{
    private WfActiveOper wfActiveOper = null;
	/**
	 * Constructor WfActiveOperTest.
	 */
	public WfActiveOperTest() 
	{
        // Built with the no-argument constructor and reused by every test method.
        wfActiveOper = new WfActiveOper();
	}

	/** 
	 * Register the test cases; no test case is registered.
	 */
	public void register() 
	{
	}
 
 	/** 
	 * Testing the WfActiveOper.getAllWfActiveOper().
	 */
    public void getAllWfActiveOper_TEST() 
    {
		System.out.println("\n[开始测试] wfActiveOper.getAllWfActiveOper() 方法测试开始..");
		try{
			// Each element is cast to WfActiveOperForm. A list holding another type fails with
			// ClassCastException, which is not caught here.
			ArrayList al = wfActiveOper.getAllWfActiveOper();
			for(int i=0;i<al.size();i++)
			{
				WfActiveOperForm wfactiveoperForm = (WfActiveOperForm)al.get(i);
				wfactiveoperForm.allowNull(false);	
				System.out.println(wfactiveoperForm.toString());
			}
			System.out.println("[测试成功] wfActiveOper.getAllWfActiveOper() 方法测试结束！");
		}	
		catch(WfActiveOperException te){
			System.out.println("[测试失败] wfActiveOper.getAllWfActiveOper() 方法测试结束！\n"+te.toString());
		}			
	}
 	/** 
	 * Testing the WfActiveOper.getAllWfActiveOperCount().
	 */
    public void getAllWfActiveOperCount_TEST() 
    {
		System.out.println("\n[开始测试] wfActiveOper.getAllWfActiveOperCount() 方法测试开始..");
		try{
			// The count is printed exactly as returned, with no conversion.
			System.out.println("统计所有流程活动节点办理人的结果为:"+wfActiveOper.getAllWfActiveOperCount());
			
			System.out.println("[测试成功] wfActiveOper.getAllWfActiveOperCount() 方法测试结束！");
		}	
		catch(WfActiveOperException te){
			System.out.println("[测试失败] wfActiveOper.getAllWfActiveOperCount() 方法测试结束！\n"+te.toString());
		}			
	}
 	/** 
	 * Testing the WfActiveOper.getWfActiveOperByAcnodeId().
	 */
    public void getWfActiveOperByAcnodeId_TEST() 
    {
		System.out.println("\n[开始测试] WfActiveOper.getWfActiveOperByAcnodeId() 方法测试开始..");
		try{
			// The key is left as an empty string, so which rows are printed depends on how the
			// query treats it.
			String acnodeid="";
			ArrayList al = wfActiveOper.getWfActiveOperByAcnodeId(acnodeid);
			for(int i=0;i<al.size();i++)
			{
				WfActiveOperForm wfactiveoperForm = (WfActiveOperForm)al.get(i);
				wfactiveoperForm.allowNull(false);	
				System.out.println(wfactiveoperForm.toString());
			}
			System.out.println("[测试成功] WfActiveOper.getWfActiveOperByAcnodeId() 方法测试结束！");
		}	
		catch(WfActiveOperException te){
			System.out.println("[测试失败] WfActiveOper.getWfActiveOperByAcnodeId() 方法测试结束！\n"+te.toString());
		}			
	}
 	/** 
	 * Testing the WfActiveOper.getActiveOper().
	 */
    public void getActiveOper_TEST() 
    {
		System.out.println("\n[开始测试] WfActiveOper.getActiveOper() 方法测试开始..");
		try{
			// Both keys are empty strings, passed in acnodeid, nodeoperid order.
			String acnodeid="";
			String nodeoperid="";
			ArrayList al = wfActiveOper.getActiveOper(acnodeid,  nodeoperid );
			for(int i=0;i<al.size();i++)
			{
				WfActiveOperForm wfactiveoperForm = (WfActiveOperForm)al.get(i);
				wfactiveoperForm.allowNull(false);	
				System.out.println(wfactiveoperForm.toString());
			}
			System.out.println("[测试成功] WfActiveOper.getActiveOper() 方法测试结束！");
		}	
		catch(WfActiveOperException te){
			System.out.println("[测试失败] WfActiveOper.getActiveOper() 方法测试结束！\n"+te.toString());
		}			
	}
	/**
	 * Main entry.
	 */
	public static void main(String args[]) 
	{
		WfActiveOperTest test = new WfActiveOperTest();
		test.register();
	}
}
