/*
 * Manual checks that call WfDataVerify query methods and print each returned form, or the error,
 * to standard output. Each _TEST method catches only WfDataVerifyException, prints a start line
 * and then a success or failure line, and returns normally either way. register has an empty body,
 * so main runs none of the _TEST methods; each must be called directly.
 */
package org.solvelor.application.epb.wfdataverify.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdataverify.WfDataVerify;
import org.solvelor.application.epb.wfdataverify.WfDataVerifyException;
import org.solvelor.application.epb.wfdataverify.bean.WfDataVerifyForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * wfDataVerify测试类
 */
public class WfDataVerifyTest implements ITest
{
	/**
	 * One WfDataVerify built with its default constructor, shared by every _TEST method of this
	 * instance.
	 */
	private WfDataVerify wfDataVerify = null;
	
	/**
	 * 构造函数
	 */
	public WfDataVerifyTest()
	{
		wfDataVerify = new WfDataVerify();
	}
	/**
	 * 执行测试
	 */
	public void register()
	{
	}
	/**
	 * 获取所有流程节点数据校验
	 */
	public void getAllWfDataVerify_TEST()
	{
		System.out.println("\n[开始测试] wfDataVerify.getAllWfDataVerify() 方法测试开始..");
		try
		{
			// Each list element is cast to WfDataVerifyForm, so any other element type raises
			// ClassCastException, which this catch does not handle.
			ArrayList al = wfDataVerify.getAllWfDataVerify();
			for( int i = 0 ; i < al.size() ; i++ )
			{
				WfDataVerifyForm wfdataverifyForm = (WfDataVerifyForm)al.get(i);
				// Called on each form just before it is printed.
				wfdataverifyForm.allowNull( false );
				System.out.println( wfdataverifyForm.toString() );
			}
			System.out.println("[测试成功] wfDataVerify.getAllWfDataVerify() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] wfDataVerify.getAllWfDataVerify() 方法测试结束！\n" + te.toString() );
		}
	}
	/**
	 * 获取所有流程节点数据校验的总数
	 */
	public void getAllWfDataVerifyCount_TEST()
	{
		System.out.println("\n[开始测试] wfDataVerify.getAllWfDataVerifyCount() 方法测试开始..");
		try
		{
			// The count is printed exactly as the method returns it.
			System.out.println( "统计所有流程节点数据校验的结果为:" + wfDataVerify.getAllWfDataVerifyCount() );
			System.out.println("[测试成功] wfDataVerify.getAllWfDataVerifyCount() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] wfDataVerify.getAllWfDataVerifyCount() 方法测试结束！\n" + te.toString() );
		}
	}
	/**
	 * 流程节点信息设置获取指定流程节点设置的字段
	 */
	public void getColumnByNodeId_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.getColumnByNodeId() 方法测试开始..");
		try
		{
			/**
			 * 流程节点ID
			 */
			String wfnodeid = "";

			// The node id is passed exactly as set above; edit it to target a particular node.
			ArrayList al = wfDataVerify.getColumnByNodeId( wfnodeid );
			for( int i = 0 ; i < al.size() ; i++ )
			{
				WfDataVerifyForm wfdataverifyForm = (WfDataVerifyForm)al.get(i);
				wfdataverifyForm.allowNull( false );
				System.out.println( wfdataverifyForm.toString() );
			}
			System.out.println("[测试成功] WfDataVerify.getColumnByNodeId() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.getColumnByNodeId() 方法测试结束！\n" + te.toString() );
		}
	}
	/**
	 * 根据节点ID和字段ID获取流程节点数据校验
	 */
	public void getDataVerifyByNodeIdAndColumnId_TEST()
	{
		System.out.println("\n[开始测试] WfDataVerify.getDataVerifyByNodeIdAndColumnId() 方法测试开始..");
		try
		{
			/**
			 * 流程节点ID
			 */
			String wfnodeid = "";
			/**
			 * 业务表单Form Bean的ID字段
			 */
			String columnId = "";

			// Both ids are passed exactly as set above.
			ArrayList al = wfDataVerify.getDataVerifyByNodeIdAndColumnId( wfnodeid, columnId );
			for( int i = 0 ; i < al.size() ; i++ )
			{
				WfDataVerifyForm wfdataverifyForm = (WfDataVerifyForm)al.get(i);
				wfdataverifyForm.allowNull( false );
				System.out.println( wfdataverifyForm.toString() );
			}
			System.out.println("[测试成功] WfDataVerify.getDataVerifyByNodeIdAndColumnId() 方法测试结束！");
		}
		catch(WfDataVerifyException te)
		{
			System.out.println("[测试失败] WfDataVerify.getDataVerifyByNodeIdAndColumnId() 方法测试结束！\n" + te.toString() );
		}
	}
	/**
	 * 主程序入口
	 */
	public static void main(String[] args)
	{
		// Only constructs the test and calls register.
		new WfDataVerifyTest().register();
	}
}
