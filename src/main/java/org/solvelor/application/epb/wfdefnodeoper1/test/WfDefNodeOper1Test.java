/*
 * Console checks for WfDefNodeOper1 queries. Each _TEST method calls one query on a shared
 * WfDefNodeOper1 built with the no-argument constructor. It prints each returned form or the
 * count, then a success line; on WfDefNodeOper1Exception it prints a failure line with the
 * exception text instead of throwing. main only calls register, whose body is empty, so running
 * main executes none of the _TEST methods.
 */
package org.solvelor.application.epb.wfdefnodeoper1.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper1.WfDefNodeOper1;
import org.solvelor.application.epb.wfdefnodeoper1.WfDefNodeOper1Exception;
import org.solvelor.application.epb.wfdefnodeoper1.bean.WfDefNodeOper1Form;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 流程定义节点人员的测试类
 */
public class WfDefNodeOper1Test implements ITest  {
	/**
	 * One instance is shared by all three test methods.
	 */
	private WfDefNodeOper1 wfDefNodeOper1=null;
	public WfDefNodeOper1Test() {
		wfDefNodeOper1=new WfDefNodeOper1();
	}
	
	public void register(){		
	}
	
	
	/**
	 * 测试getAllWfDefNodeOper1():
	 * 取得所有流程定义节点人员,并将每个流程定义节点人员Form信息打印在控制台上
	 */	
	public void getAllWfDefNodeOper1_TEST(){
		System.out.println("\n[开始测试] wfDefNodeOper1.getAllWfDefNodeOper1() 方法测试开始..");	
		try{
			// The list is cast element by element to WfDefNodeOper1Form, so any other element type
			// would throw ClassCastException, which this catch does not handle.
			ArrayList al=wfDefNodeOper1.getAllWfDefNodeOper1();
			for(int i=0;i<al.size();i++){
				WfDefNodeOper1Form wfdefnodeoper1Form=(WfDefNodeOper1Form)al.get(i);
				wfdefnodeoper1Form.allowNull(false);//将该字段设置为false,使toString()中的null变成""
				System.out.println(wfdefnodeoper1Form.toString());
			}					
			System.out.println("[测试成功] wfDefNodeOper1.getAllWfDefNodeOper1() 方法测试结束！");
		}catch(WfDefNodeOper1Exception te){
			System.out.println("[测试失败] wfDefNodeOper1.getAllWfDefNodeOper1() 方法测试结束！\n"+te.toString());
		}
	}
	
	
	/**
	 * 测试getAllWfDefNodeOper1Count():
	 * 统计所有流程定义节点人员的数量并打印在控制台上
	 */	
	public void getAllWfDefNodeOper1Count_TEST(){
		System.out.println("\n[开始测试] wfDefNodeOper1.getAllWfDefNodeOper1Count() 方法测试开始..");
		try{
			// The count arrives as whatever getAllWfDefNodeOper1Count returns and is printed
			// directly.
			System.out.println("统计所有流程定义节点人员范围的结果为:"+wfDefNodeOper1.getAllWfDefNodeOper1Count());
			System.out.println("[测试成功] wfDefNodeOper1.getAllWfDefNodeOper1Count() 方法测试结束！");
		}catch(WfDefNodeOper1Exception te){
			System.out.println("[测试失败] wfDefNodeOper1.getAllWfDefNodeOper1Count() 方法测试结束！\n"+te.toString());
		}
	}
	
	
	/**
	 * 测试getClassByNodeId():
	 * 根据人员类型和节点ID取得流程定义节点人员,并打印在控制台上
	 */
    public void getClassByNodeId_TEST(){
		System.out.println("\n[开始测试] WfDefNodeOper1.getClassByNodeId() 方法测试开始..");
		try{
			// Both arguments are empty strings, so which rows match depends entirely on how
			// getClassByNodeId treats empty filters.
			String operclasstype= "";
			String wfnodeid= "";
			ArrayList al=wfDefNodeOper1.getClassByNodeId(operclasstype,wfnodeid);
			for(int i=0;i<al.size();i++){
				WfDefNodeOper1Form wfdefnodeoper1Form=(WfDefNodeOper1Form)al.get(i);
				wfdefnodeoper1Form.allowNull(false);//将该字段设置为false,使toString()中的null变成""
				System.out.println(wfdefnodeoper1Form.toString());
			}	
			System.out.println("[测试成功] WfDefNodeOper1.getClassByNodeId() 方法测试结束！");
		}catch(WfDefNodeOper1Exception te){
			System.out.println("[测试失败] WfDefNodeOper1.getClassByNodeId() 方法测试结束！\n"+te.toString());
		}
	}
    
	public static void main(String[] args){
		new WfDefNodeOper1Test().register();
	}
}
