/*
 * Console test harness for WfActiveNode: main builds the harness and calls register, which runs
 * create, store, remove and the full listing in that order through WfActiveNodeDAO. Each test
 * prints a start line, then a success line or a failure line with the exception text. Only
 * WfActiveNodeException is caught, so one failing step does not stop the rest. The query and
 * delete tests after getAllWfActiveNode_TEST are not called from register and must be invoked
 * directly.
 */
package org.solvelor.application.console.wfactivenode;

import java.util.ArrayList;

import org.solvelor.application.console.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 文件名：WfActiveNodeTest.java
 * 功能说明：
 * WfActiveNode类Base测试类.
 */
public class WfActiveNodeTest implements ITest{
    
    /**
     * wfactivenode属性对象，为和wfactivenode表对应的业务逻辑类接口
     */
    private WfActiveNode wfactivenode=null;
    
    /**
     * The shared instance holds a newly constructed form, so it suits only the query and delete
     * tests, which take their keys as arguments.
     */
    public WfActiveNodeTest(){wfactivenode=new WfActiveNode();}
    
    
    /**
     * create_TEST sets no acnodeid, while store_TEST and remove_TEST use the literal "acnodeid" as
     * their key.
     */
    public void register()
    {
    	create_TEST();
    	store_TEST();
        remove_TEST();
        getAllWfActiveNode_TEST();
    }
    
    public void create_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.create() 方法测试开始..");
        try {
        	// Every field is set to a string equal to its own name, so each stored column can be
        	// traced back to its setter.
        	WfActiveNodeForm form=new WfActiveNodeForm();
			form.setWfinstid("wfinstid");
			form.setWfnodeid("wfnodeid");
			form.setNodestatId("nodestatId");
			form.setUpnodeid("upnodeid");
			form.setUpnodeacid("upnodeacid");
			form.setTaskadvicetime("taskadvicetime");
			form.setTaskaccepttime("taskaccepttime");
			form.setTaskcommittime("taskcommittime");
			form.setChgdatapri("chgdatapri");
			//创建业务部件
            WfActiveNode wfactivenode=new WfActiveNode(form);
            wfactivenode.create();
            System.out.println("[测试成功] WfActiveNode.create() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.create() 方法测试结束！\n"+te.toString());
        }
    }
    
    public void store_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.store() 方法测试开始..");
        try {
           WfActiveNodeForm form=new WfActiveNodeForm();
		   form.setAcnodeid("acnodeid");
		   form.setWfinstid("wfinstid");
		   form.setWfnodeid("wfnodeid");
		   form.setNodestatId("nodestatId");
		   form.setUpnodeid("upnodeid");
		   form.setUpnodeacid("upnodeacid");
		   form.setTaskadvicetime("taskadvicetime");
		   form.setTaskaccepttime("taskaccepttime");
		   form.setTaskcommittime("taskcommittime");
		   form.setChgdatapri("chgdatapri");
		   //创建业务部件
           WfActiveNode wfactivenode=new WfActiveNode(form);
           wfactivenode.store();
           System.out.println("[测试成功] WfActiveNode.store() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.store() 方法测试结束！\n"+te.toString());
        }
    }
    
    public void remove_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.remove() 方法测试开始..");
        try {
		   WfActiveNodeForm form=new WfActiveNodeForm();
		   form.setAcnodeid("acnodeid");
		   WfActiveNode wfactivenode=new WfActiveNode(form);
		   wfactivenode.remove();
           System.out.println("[测试成功] WfActiveNode.remove() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.remove() 方法测试结束！\n"+te.toString());
        }
    }
    
    public void getAllWfActiveNode_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.getAllWfActiveNode() 方法测试开始..");
        try {
            // Rows are cast to WfActiveNodeForm; any other element type raises ClassCastException,
            // which is not caught here and would end register early.
            ArrayList al=wfactivenode.getAllWfActiveNode();
            for(int i=0;i<al.size();i++)
            {
                WfActiveNodeForm wfactivenodeForm=(WfActiveNodeForm)al.get(i);
                wfactivenodeForm.allowNull(false);
                System.out.println(wfactivenodeForm.toString());
            }
            System.out.println("[测试成功] WfActiveNode.getAllWfActiveNode() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.getAllWfActiveNode() 方法测试结束！\n"+te.toString());
        }
    }

    public void getWfActiveNodeByAcnodeid_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.getWfActiveNodeByAcnodeid() 方法测试开始..");
        try {
			// An empty id makes the query compare acnodeid = '', so it lists only rows stored with
			// an empty id.
			String acnodeid="";
            ArrayList al=wfactivenode.getWfActiveNodeByAcnodeid(acnodeid);
            for(int i=0;i<al.size();i++)
            {
                WfActiveNodeForm wfactivenodeForm=(WfActiveNodeForm)al.get(i);
                wfactivenodeForm.allowNull(false);
                System.out.println(wfactivenodeForm.toString());
            }
            System.out.println("[测试成功] WfActiveNode.getWfActiveNodeByAcnodeid() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.getWfActiveNodeByAcnodeid() 方法测试结束！\n"+te.toString());
        }
    }

    public void getWfActiveNodeByID_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.getWfActiveNodeByID() 方法测试开始..");
        try {
			// This runs the same empty-id query as the acnodeid test; the two methods build
			// identical SQL, so both print the same rows on an unchanged table.
			String acnodeid="";
            ArrayList al=wfactivenode.getWfActiveNodeByID(acnodeid);
            for(int i=0;i<al.size();i++)
            {
                WfActiveNodeForm wfactivenodeForm=(WfActiveNodeForm)al.get(i);
                wfactivenodeForm.allowNull(false);
                System.out.println(wfactivenodeForm.toString());
            }
            System.out.println("[测试成功] WfActiveNode.getWfActiveNodeByID() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.getWfActiveNodeByID() 方法测试结束！\n"+te.toString());
        }
    }

    public void removeByAcnodeid_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.removeByAcnodeid() 方法测试开始..");
        try {
			// With an empty id, the DELETE removes only rows whose acnodeid is ''.
			String acnodeid="";
            wfactivenode.removeByAcnodeid(acnodeid);
            System.out.println("[测试成功] WfActiveNode.removeByAcnodeid() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.removeByAcnodeid() 方法测试结束！\n"+te.toString());
        }
    }
    
    public void getActiveNode_TEST()
    {
        System.out.println("\n[开始测试] WfActiveNode.getActiveNode() 方法测试开始..");
        try {
			// Both arguments are empty, so getActiveNode compares wfinstid = '' and nodeoperid =
			// ''.
			String wfinstid="";
			String wfnodeid="";
            ArrayList al=wfactivenode.getActiveNode(wfinstid,wfnodeid);
            for(int i=0;i<al.size();i++)
            {
                WfActiveNodeForm wfactivenodeForm=(WfActiveNodeForm)al.get(i);
                wfactivenodeForm.allowNull(false);
                System.out.println(wfactivenodeForm.toString());
            }
            System.out.println("[测试成功] WfActiveNode.getActiveNode() 方法测试结束！");
        }
        catch (WfActiveNodeException te) {
           System.out.println("[测试失败] WfActiveNode.getActiveNode() 方法测试结束！\n"+te.toString());
        }
    }
    
    
    /**
     * Entry point that runs the four tests register lists, in order.
     */
    public static void main(String args[]){new WfActiveNodeTest().register();}
    
}
