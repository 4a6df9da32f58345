/*
 * Console harness for WfActiveNode read queries. Each _TEST method calls one query on a shared
 * business object and prints every returned form or the count. It then prints a success line, or a
 * failure line if WfActiveNodeException is thrown. The methods share no other state and can run in
 * any order. main only builds the harness and calls register, whose body is empty, so running it
 * runs no test.
 */
package org.solvelor.application.epb.wfactivenode.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfactivenode.WfActiveNode;
import org.solvelor.application.epb.wfactivenode.WfActiveNodeException;
import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 用来测试本模块的方法，并在控制台打印测试结果。
 */
public class WfActiveNodeTest implements ITest{
	private WfActiveNode wfActiveNode = null;

	public WfActiveNodeTest(){
		// One business object, made with the no-argument constructor, serves all test methods.
		wfActiveNode = new WfActiveNode();
	}

	public void register(){
	}

	// 获得所有的流程活动节点并返回一个链表对象，该链表的每个元素都是一个 WfActiveNodeForm 对象
	public void getAllWfActiveNode_TEST(){
		System.out.println("\n[开始测试]"
			+ " wfActiveNode.getAllWfActiveNode() 方法测试开始..");
		try{
			// An empty list prints only the start and success lines; an element that is not a
			// WfActiveNodeForm raises ClassCastException, which the catch does not handle.
			ArrayList al = wfActiveNode.getAllWfActiveNode();
			for(int i=0; i<al.size(); i++){
				WfActiveNodeForm wfactivenodeForm = (WfActiveNodeForm)al.get(i);
				wfactivenodeForm.allowNull(false);// 不允许有null出现
				System.out.println(wfactivenodeForm.toString());
			}
			System.out.println("[测试成功]"
				+ " wfActiveNode.getAllWfActiveNode() 方法测试结束！");
		}
		catch(WfActiveNodeException te){
			System.out.println("[测试失败]"
				+ " wfActiveNode.getAllWfActiveNode() 方法测试结束！\n"
				+ te.toString());
		}
	}

	// 获得所有的流程活动节点个数
	public void getAllWfActiveNodeCount_TEST(){
		System.out.println("\n[开始测试]"
			+ " wfActiveNode.getAllWfActiveNodeCount() 方法测试开始..");
		try{
			// The count is concatenated straight into the message text.
			System.out.println("统计所有流程活动节点的结果为:"
				+ wfActiveNode.getAllWfActiveNodeCount());
			System.out.println("[测试成功]"
				+ " wfActiveNode.getAllWfActiveNodeCount() 方法测试结束！");
		}
		catch(WfActiveNodeException te){
			System.out.println("[测试失败]"
				+ " wfActiveNode.getAllWfActiveNodeCount() 方法测试结束！\n"
				+ te.toString());
		}
	}

  // 根据用户ID和流程业务代号获取待办列表
  public void getWfActiveNodeByUserIdAndWfcode_TEST(){
    System.out.println("\n[开始测试] WfActiveNode.getWfActiveNodeByUserIdAndWfcode()"
      + " 方法测试开始..");
    try{
      // The values are set inline; wfcode is passed first and the operator id second, although the
      // method name lists the user id first.
      String wfcode = "";// 流程业务代号
      String nodeoperid = "";
      ArrayList al = wfActiveNode.getWfActiveNodeByUserIdAndWfcode(wfcode, nodeoperid);
      for(int i=0; i<al.size(); i++){
        WfActiveNodeForm wfactivenodeForm = (WfActiveNodeForm)al.get(i);
        wfactivenodeForm.allowNull(false);// 不允许有null出现
        System.out.println(wfactivenodeForm.toString());
      }
      System.out.println("[测试成功] WfActiveNode.getWfActiveNodeByUserIdAndWfcode()"
       + " 方法测试结束！");
    }
    catch(WfActiveNodeException te){
      System.out.println("[测试失败] WfActiveNode.getWfActiveNodeByUserIdAndWfcode()"
       + " 方法测试结束！\n"
       + te.toString());
    }
  }

  // 获取流程实例的活动节点
  public void getActiveNode_TEST(){
    System.out.println("\n[开始测试] WfActiveNode.getActiveNode()"
      + " 方法测试开始..");
    try{
      // The instance id and operator id are set inline and passed in that order.
      String wfinstid = "";// 流程实例ID
      String nodeoperid = "";
      ArrayList al = wfActiveNode.getActiveNode(wfinstid, nodeoperid);
      for(int i=0; i<al.size(); i++){
        WfActiveNodeForm wfactivenodeForm = (WfActiveNodeForm)al.get(i);
        wfactivenodeForm.allowNull(false);// 不允许有null出现
        System.out.println(wfactivenodeForm.toString());
      }
      System.out.println("[测试成功] WfActiveNode.getActiveNode()"
        + " 方法测试结束！");
    }
    catch(WfActiveNodeException te){
      System.out.println("[测试失败] WfActiveNode.getActiveNode()"
        + " 方法测试结束！\n"
        + te.toString());
    }
  }

	/**
	 * Command-line entry point; a _TEST method runs only if a call to it is added here after
	 * register.
	 */
	public static void main(String [] args){
		(new WfActiveNodeTest()).register();
	}
}
