/*
 * Runs console smoke tests against WfInstNode's list, count, per-instance query and per-instance
 * removal methods. The constructor creates the one WfInstNode used by all five methods. Each test
 * prints a start marker, makes one call, prints any returned forms, and then prints a success or
 * failure marker. The tests share no other state, so they can be called in any order.
 */
package org.solvelor.application.epb.wfinstnode.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfinstnode.WfInstNode;
import org.solvelor.application.epb.wfinstnode.WfInstNodeException;
import org.solvelor.application.console.wfinstnode.bean.WfInstNodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 流程实例化定义节点
 */

public class WfInstNodeTest implements ITest {

    /**
     * One WfInstNode built with the no-argument constructor is shared by every test method below.
     */
    private WfInstNode wfInstNode = null;
    
    public WfInstNodeTest(){
        wfInstNode = new WfInstNode();
    }
       
    public void register(){
    }
    
    /**
     * Each test only prints its results. It counts as passed when no WfInstNodeException is
     * thrown, and any other exception escapes the method.
     */
    public void getAllWfInstNode_TEST(){
        System.out.println("\n[开始测试] wfInstNode.getAllWfInstNode() 方法测试开始..");
        try{
            // Each element is cast to WfInstNodeForm, so an element of any other type throws a
            // ClassCastException that is not caught here. An empty list prints only the two
            // markers.
            ArrayList al = wfInstNode.getAllWfInstNode();
            for(int i=0;i<al.size();i++){
                WfInstNodeForm wfinstnodeForm = (WfInstNodeForm)al.get(i);
                // The null setting is changed on each returned form before its toString is
                // printed.
                wfinstnodeForm.allowNull(false);
                System.out.println(wfinstnodeForm.toString());
            }
            System.out.println("[测试成功] wfInstNode.getAllWfInstNode() 方法测试结束！");
        }catch(WfInstNodeException te){
            System.out.println("[测试失败] wfInstNode.getAllWfInstNode() 方法测试结束！\n" + te.toString());
        }
    }
    
    public void getAllWfInstNodeCount_TEST(){
        System.out.println("\n[开始测试] wfInstNode.getAllWfInstNodeCount() 方法测试开始..");
        try{
            // The count is read inside the string concatenation, so if it throws, neither this
            // line nor the success line is printed and control goes straight to the catch.
            System.out.println("统计所有流程实例化定义节点的结果为:" + wfInstNode.getAllWfInstNodeCount());
            System.out.println("[测试成功] wfInstNode.getAllWfInstNodeCount() 方法测试结束！");
        }catch(WfInstNodeException te){
            System.out.println("[测试失败] wfInstNode.getAllWfInstNodeCount() 方法测试结束！\n" + te.toString());
        }
    }
    
    public void getDescNodesByWfInstId_TEST(){
        System.out.println("\n[开始测试] WfInstNode.getDescNodesByWfInstId() 方法测试开始..");
        try{
            // Set this to the instance id to query; the same applies to the other id-based tests
            // below.
            String wfinstid = "";  
            // Uses the same loop as getAllWfInstNode_TEST: each returned form is cast, its null
            // setting is changed, and then it is printed.
            ArrayList al = wfInstNode.getDescNodesByWfInstId(wfinstid);
            for(int i=0;i<al.size();i++){
                WfInstNodeForm wfinstnodeForm = (WfInstNodeForm)al.get(i);
                wfinstnodeForm.allowNull(false);
                System.out.println(wfinstnodeForm.toString());
            }
            System.out.println("[测试成功] WfInstNode.getDescNodesByWfInstId() 方法测试结束！");
        }catch(WfInstNodeException te){
            System.out.println("[测试失败] WfInstNode.getDescNodesByWfInstId() 方法测试结束！\n" + te.toString());
        }
    }
    
    public void getNodesByWfInstId_TEST(){
        System.out.println("\n[开始测试] WfInstNode.getNodesByWfInstId() 方法测试开始..");
        try{
            String wfinstid = "";  
            // Same query shape as the test above, called through getNodesByWfInstId instead of
            // getDescNodesByWfInstId.
            ArrayList al = wfInstNode.getNodesByWfInstId(wfinstid);
            for(int i=0;i<al.size();i++){
                WfInstNodeForm wfinstnodeForm = (WfInstNodeForm)al.get(i);
                wfinstnodeForm.allowNull(false);
                System.out.println(wfinstnodeForm.toString());
            }
            System.out.println("[测试成功] WfInstNode.getNodesByWfInstId() 方法测试结束！");
        }catch(WfInstNodeException te){
            System.out.println("[测试失败] WfInstNode.getNodesByWfInstId() 方法测试结束！\n" + te.toString());
        }
    }
    
    public void removeByInstanceId_TEST(){
        System.out.println("\n[开始测试] WfInstNode.removeByInstanceId() 方法测试开始..");
        try{
            String wfinstid = "";  
            // Nothing is returned or printed from this call, so success means only that no
            // WfInstNodeException was thrown.
            wfInstNode.removeByInstanceId(wfinstid);
            System.out.println("[测试成功] WfInstNode.removeByInstanceId() 方法测试结束！");
        }catch(WfInstNodeException te){
            System.out.println("[测试失败] WfInstNode.removeByInstanceId() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * main only calls register, which is empty, so none of the _TEST methods run unless they are
     * called here.
     */
    public static void main(String[] args){
        WfInstNodeTest test = new WfInstNodeTest();
        // Add calls to the _TEST methods here to run them.
        test.register();
    }
}
