/*
 * Runs console checks against WfDefNode's query methods. Each _TEST method prints a start marker
 * and calls one query. For a list query it then casts every element to WfDefNodeForm, sets
 * allowNull(false) and prints it. It ends by printing a success marker, or a failure marker with
 * the exception text if a WfDefNodeException is caught. All methods share the single WfDefNode
 * built in the constructor.
 */
package org.solvelor.application.epb.wfdefnode.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.WfDefNodeException;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfDefNodeTest implements ITest
{

    /**
     * The WfDefNode is built without a form, and this class only calls its query methods.
     */
    public WfDefNodeTest()
    {
    	wfDefNode = new WfDefNode();
    }

    public void register()
    {
    	
    }

    /**
     * Each element is cast to WfDefNodeForm, so an element of another type would throw a
     * ClassCastException, which the catch below does not handle.
     */
    public void getAllWfDefNode_TEST()
    {
        System.out.println("\n[开始测试] wfDefNode.getAllWfDefNode() 方法测试开始..");
        try
        {
            ArrayList al = wfDefNode.getAllWfDefNode();
            for (int i = 0; i < al.size(); i++)
            {
                WfDefNodeForm wfdefnodeForm =
                    (WfDefNodeForm) al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] wfDefNode.getAllWfDefNode() 方法测试结束！");
        }
        catch(WfDefNodeException te)
        {
            System.out.println("[测试失败] wfDefNode.getAllWfDefNode() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * Prints the count returned by getAllWfDefNodeCount in a single line, without iterating
     * anything.
     */
    public void getAllWfDefNodeCount_TEST()
    {
        System.out.println("\n[开始测试] wfDefNode.getAllWfDefNodeCount() 方法测试开始..");
        try
        {
            System.out.println("统计所有流程定义节点的结果为:"+wfDefNode.getAllWfDefNodeCount());
            System.out.println("[测试成功] wfDefNode.getAllWfDefNodeCount() 方法测试结束！");
        }
        catch(WfDefNodeException te)
        {
            System.out.println("[测试失败] wfDefNode.getAllWfDefNodeCount() 方法测试结束！\n" + te.toString());
        }
    }
    
    public void getNodesByWfId_TEST()
    {
        System.out.println("\n[开始测试] WfDefNode.getNodesByWfId() 方法测试开始..");
        try
        {
        	// The query criteria are fixed in the code, so they must be edited here to check
        	// particular workflows.
        	String wfid = "";
            ArrayList al = wfDefNode.getNodesByWfId(wfid);
            for (int i = 0; i < al.size(); i++)
            {
                WfDefNodeForm wfdefnodeForm =
                    (WfDefNodeForm) al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getNodesByWfId() 方法测试结束！");
        }
        catch(WfDefNodeException te)
        {
            System.out.println("[测试失败] WfDefNode.getNodesByWfId() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * Both search criteria are passed to searchDefNode together. Its result is printed the same
     * way as the other list queries.
     */
    public void searchDefNode_TEST()
    {
        System.out.println("\n[开始测试] WfDefNode.searchDefNode() 方法测试开始..");
        try
        {
        	String wfid = "";
        	String wfnodename = "";
            ArrayList al = wfDefNode.searchDefNode(wfid, wfnodename);
            for (int i = 0; i < al.size(); i++)
            {
                WfDefNodeForm wfdefnodeForm =
                    (WfDefNodeForm) al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.searchDefNode() 方法测试结束！");
        }
        catch(WfDefNodeException te)
        {
            System.out.println("[测试失败] WfDefNode.searchDefNode() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * Calls getNodeByCode with a fixed node code and prints every form returned.
     */
    public void getNodeByCode_TEST()
    {
        System.out.println("\n[开始测试] WfDefNode.getNodeByCode() 方法测试开始..");
        try
        {
        	String nodecd = "";
            ArrayList al = wfDefNode.getNodeByCode(nodecd);
            for (int i = 0; i < al.size(); i++)
            {
                WfDefNodeForm wfdefnodeForm =
                    (WfDefNodeForm) al.get(i);
                wfdefnodeForm.allowNull(false);
                System.out.println(wfdefnodeForm.toString());
            }
            System.out.println("[测试成功] WfDefNode.getNodeByCode() 方法测试结束！");
        }
        catch(WfDefNodeException te)
        {
            System.out.println("[测试失败] WfDefNode.getNodeByCode() 方法测试结束！\n" + te.toString());
        }
    }

 
    /**
     * Only constructs the test and calls register, so none of the _TEST methods run from here.
     * They must be called directly.
     */
    public static void main(String[] args)
    {
        (new WfDefNodeTest()).register();
    }

    /**
     * Declared last but assigned in the constructor before any test method can use it.
     */
    private WfDefNode wfDefNode = null;
}
