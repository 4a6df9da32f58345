/*
 * Runs console checks of WfDefnodeData queries. Each _TEST method calls one query and prints every
 * returned form, or the count, followed by a success line. A WfDefnodeDataException is caught and
 * printed with a failure line, not rethrown. All tests share the one WfDefnodeData built in the
 * constructor. main only calls register, which is empty, so running main executes none of the
 * tests.
 */
package org.solvelor.application.epb.wfdefnodedata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedata.WfDefnodeData;
import org.solvelor.application.epb.wfdefnodedata.WfDefnodeDataException;
import org.solvelor.application.epb.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 流程节点数据定义测试类
 */
public class WfDefnodeDataTest implements ITest {
	//流程节点数据定义的实例
	private WfDefnodeData wfDefnodeData = null;

	public WfDefnodeDataTest() {
		// Built with the no-form constructor, since these tests only query and never write a
		// record.
		wfDefnodeData = new WfDefnodeData();
	}
	
	public void register() {
	}

	/**
	 * 所有流程节点数据的查询
	 */
	public void getAllWfDefnodeData_TEST() {
		System.out.println("\n[开始测试] wfDefnodeData.getAllWfDefnodeData() 方法测试开始..");
		try {
			// The raw list is cast element by element, so any non-form element fails with
			// ClassCastException, which is not caught here.
			ArrayList al = wfDefnodeData.getAllWfDefnodeData();
			for (int i = 0; i < al.size(); i++) {
				WfDefnodeDataForm wfdefnodedataForm = (WfDefnodeDataForm)al.get(i);
				wfdefnodedataForm.allowNull(false);
				System.out.println(wfdefnodedataForm.toString());
			}
			System.out.println("[测试成功] wfDefnodeData.getAllWfDefnodeData() 方法测试结束！");
		} catch ( WfDefnodeDataException te ) {
			System.out.println("[测试失败] wfDefnodeData.getAllWfDefnodeData() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getAllWfDefnodeDataCount_TEST() {
		System.out.println("\n[开始测试] wfDefnodeData.getAllWfDefnodeDataCount() 方法测试开始..");
		
		try {
			// The count is printed as the String the business object returns.
			System.out.println("统计所有流程节点数据的结果为:" + wfDefnodeData.getAllWfDefnodeDataCount());
						
			System.out.println("[测试成功] wfDefnodeData.getAllWfDefnodeDataCount() 方法测试结束！");
		} catch ( WfDefnodeDataException te ) {
			System.out.println("[测试失败] wfDefnodeData.getAllWfDefnodeDataCount() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * 根据流程节点的ID从流程节点数据定义表中取得属于此流程节点的数据定义项列表
	 *
	 */
	public void getDataByNodeId_TEST() {
		System.out.println("\n[开始测试] WfDefnodeData.getDataByNodeId() 方法测试开始..");
		try {
			String wfnodeid = "";
			 // The query runs with whatever wfnodeid holds; put a real node id here to list that
			 // node's items.
			 ArrayList al = wfDefnodeData.getDataByNodeId(wfnodeid);
			for (int i= 0 ;i < al.size(); i++) {
				WfDefnodeDataForm forms = (WfDefnodeDataForm)al.get(i);
				forms.allowNull(false);
				System.out.println(forms.toString());
			}
			System.out.println("[测试成功] WfDefnodeData.getDataByNodeId() 方法测试结束！");
		} catch ( WfDefnodeDataException te ) {
			System.out.println("[测试失败] WfDefnodeData.getDataByNodeId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * 测试业务类
	 * 
	 * @param args String[]
	 */
	public static void main( String[] args ) {
		// Calls only the empty register method; call a _TEST method here to run it from the
		// command line.
		new WfDefnodeDataTest().register();
	}
}
