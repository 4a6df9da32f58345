/*
 * Console harness that calls query methods of WfOperStatLogHis and prints each returned form, or
 * the exception on failure. register runs only getPostilLog_TEST; the tests for the full list and
 * the count are defined but not called from it. main builds one instance and calls register.
 */
package org.solvelor.application.console.wfoperstatloghis.test;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperstatloghis.WfOperStatLogHis;
import org.solvelor.application.console.wfoperstatloghis.WfOperStatLogHisException;
import org.solvelor.application.console.wfoperstatloghis.bean.WfOperStatLogHisForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 测试应用程序
 */
public class WfOperStatLogHisTest implements ITest {

	/**
	 * Built once in the constructor and shared by every test method.
	 */
	private WfOperStatLogHis wfOperStatLogHis = null;
	
	public WfOperStatLogHisTest(){
		wfOperStatLogHis = new WfOperStatLogHis();
	}

	public void register(){

		//--下列方法用于测试已完成的方法功能--
		getPostilLog_TEST();  //获得工作流的指定操作的签批意见信息

	}
	
	/**
	 * 获得所有流程数据处理历史日志
	 */
	public void getAllWfOperStatLogHis_TEST(){

		System.out.println("\n[开始测试] wfOperStatLogHis.getAllWfOperStatLogHis() 方法测试开始..");

		try{

			ArrayList al = wfOperStatLogHis.getAllWfOperStatLogHis();
			// Each element is cast to WfOperStatLogHisForm; any other type would raise
			// ClassCastException, which the catch below does not handle.
			for(int i=0;i<al.size();i++){
			   WfOperStatLogHisForm wfoperstatloghisForm = (WfOperStatLogHisForm)al.get(i);
			   wfoperstatloghisForm.allowNull(false);
			   System.out.println(wfoperstatloghisForm.toString());
			}
			System.out.println("[测试成功] wfOperStatLogHis.getAllWfOperStatLogHis() 方法测试结束！");

		}catch(WfOperStatLogHisException te){

			// Only WfOperStatLogHisException is caught, so a failure is printed and the run goes
			// on instead of stopping.
			System.out.println("[测试失败] wfOperStatLogHis.getAllWfOperStatLogHis() 方法测试结束！\n"+te.toString());

		}

	}

	/**
	 * 统计所有流程数据处理历史日志
	 */
	public void getAllWfOperStatLogHisCount_TEST(){

		System.out.println("\n[开始测试] wfOperStatLogHis.getAllWfOperStatLogHisCount() 方法测试开始..");

		try{

			System.out.println("统计所有流程数据处理历史日志的结果为:"+wfOperStatLogHis.getAllWfOperStatLogHisCount());
			System.out.println("[测试成功] wfOperStatLogHis.getAllWfOperStatLogHisCount() 方法测试结束！");

		}catch(WfOperStatLogHisException te){

			System.out.println("[测试失败] wfOperStatLogHis.getAllWfOperStatLogHisCount() 方法测试结束！\n"+te.toString());

		}

	}

	/**
	 * 获得工作流的指定操作的签批意见信息
	 */
	public void getPostilLog_TEST(){

		System.out.println("\n[开始测试] WfOperStatLogHis.getPostilLog() 方法测试开始..");

		try{
			
			String wfinstid = "";
			String nodeoperid = "";
			String wfnodeid = "";

			// The three ids are passed in the order wfinstid, nodeoperid, wfnodeid and must be set
			// to real values to return rows.
			ArrayList al = wfOperStatLogHis.getPostilLog(wfinstid , nodeoperid , wfnodeid);
			for(int i=0;i<al.size();i++){
			   WfOperStatLogHisForm wfoperstatloghisForm = (WfOperStatLogHisForm)al.get(i);
			   wfoperstatloghisForm.allowNull(false);
			   System.out.println(wfoperstatloghisForm.toString());
			}
			System.out.println("[测试成功] WfOperStatLogHis.getPostilLog() 方法测试结束！");

		}catch(WfOperStatLogHisException te){

			System.out.println("[测试失败] WfOperStatLogHis.getPostilLog() 方法测试结束！\n"+te.toString());

		}

	}

	/**
	 * Runs without a container, taking the same path as any caller of register.
	 */
	public static void main(String[] args){

		new WfOperStatLogHisTest().register();

	}
}
