/*
 * Console test harness that calls WfDefNodeOper query and delete methods and prints what they
 * return. The constructor creates one WfDefNodeOper, which every _TEST method shares. main builds
 * the test and calls register. Each _TEST method prints a start line, calls one business method,
 * prints any returned forms, and prints a success line. A WfDefNodeOperException is caught and
 * printed with a failure line instead of being rethrown, so it does not stop the run.
 */
package org.solvelor.application.epb.wfdefnodeoper.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper.WfDefNodeOper;
import org.solvelor.application.epb.wfdefnodeoper.WfDefNodeOperException;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>处理WfDefNodeOper业务对象的测试类。</p>
 */


public class WfDefNodeOperTest implements ITest
{
    /**
     * Business object shared by all test methods, created with the no-argument constructor.
     */
    private WfDefNodeOper wfDefNodeOper = null;
    
    /**
     * 
     * 测试完整构造函数。
     * 
     * @param    无。
     * @return    无。
     * 
     */
    public WfDefNodeOperTest()
    {
        wfDefNodeOper = new WfDefNodeOper();
    }
    
    /**
     * 
     * 执行方法的测试。
     * 
     * @param    无。
     * @return    无。
     * 
     */
    public void register()
    {
        // The cases that main executes are the ones called here.
        getAllWfDefNodeOper_TEST();
    }
    
    /**
     * @description    获取所有流程定义节点人员控制规范列表方法测试
     * @return void
     */

    public void getAllWfDefNodeOper_TEST()
    {
        System.out.println("\n[开始测试] wfDefNodeOper.getAllWfDefNodeOper() 方法测试开始..");
        
        try
        {
            // Each element is cast to WfDefNodeOperForm below, so the list must hold only those
            // forms or a ClassCastException escapes the catch.
            ArrayList al = wfDefNodeOper.getAllWfDefNodeOper();
            
            for(int i=0; i<al.size(); i++)
            {
                WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm)al.get(i);
                wfdefnodeoperForm.allowNull(false);
                System.out.println(wfdefnodeoperForm.toString());
            }
            
            System.out.println("[测试成功] wfDefNodeOper.getAllWfDefNodeOper() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            // The failure is only printed and the method returns normally, so success and failure
            // can be told apart only from the output text.
            System.out.println("[测试失败] wfDefNodeOper.getAllWfDefNodeOper() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * @description    统计所有流程定义节点人员控制规范列表方法测试
     * @return void
     */

    public void getAllWfDefNodeOperCount_TEST()
    {
        System.out.println("\n[开始测试] wfDefNodeOper.getAllWfDefNodeOperCount() 方法测试开始..");
        
        try
        {
            // The count is concatenated straight into the printed line, whatever type
            // getAllWfDefNodeOperCount returns.
            System.out.println("统计所有流程定义节点人员范围的结果为:" + wfDefNodeOper.getAllWfDefNodeOperCount());
            
            System.out.println("[测试成功] wfDefNodeOper.getAllWfDefNodeOperCount() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            System.out.println("[测试失败] wfDefNodeOper.getAllWfDefNodeOperCount() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * @description    根据节点主键取得相关的工作类和节点方法测试
     * @return void
     */

    public void getClassByNodeId_TEST()
    {
        System.out.println("\n[开始测试] WfDefNodeOper.getClassByNodeId() 方法测试开始..");
        
        try
        {
            String wfnodeid = "";
            
            // The node id is a fixed value in the code; set it to the node to be checked before
            // running this case.
            ArrayList al = wfDefNodeOper.getClassByNodeId(wfnodeid);
            
            for(int i=0; i<al.size(); i++)
            {
                WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm)al.get(i);
                wfdefnodeoperForm.allowNull(false);
                System.out.println(wfdefnodeoperForm.toString());
            }
            
            System.out.println("[测试成功] WfDefNodeOper.getClassByNodeId() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            System.out.println("[测试失败] WfDefNodeOper.getClassByNodeId() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * @description    删除指定节点工作类信息的方法测试
     * @return void
     */

    public void removeByWfnodeId_TEST()
    {
        System.out.println("\n[开始测试] WfDefNodeOper.removeByWfnodeId() 方法测试开始..");
        
        try
        {
            String wfnodeid = "";
            String operclasstype = "";
            
            // Nothing is returned here, so success means only that no WfDefNodeOperException was
            // thrown.
            wfDefNodeOper.removeByWfnodeId(wfnodeid, operclasstype);
            
            System.out.println("[测试成功] WfDefNodeOper.removeByWfnodeId() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            System.out.println("[测试失败] WfDefNodeOper.removeByWfnodeId() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * @description    根据工作类的id和定义id取得控制人员信息的方法测试
     * @return void
     */

    public void getUserByCodeAndType_TEST()
    {
        System.out.println("\n[开始测试] WfDefNodeOper.getUserByCodeAndType() 方法测试开始..");
        
        try
        {
            String wfnodeid = "";
            String operclasstype = "";
            
            // Both lookup keys are fixed in code; each returned form is printed on its own line.
            ArrayList al = wfDefNodeOper.getUserByCodeAndType(wfnodeid, operclasstype);
            
            for(int i=0; i<al.size(); i++)
            {
                WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm)al.get(i);
                wfdefnodeoperForm.allowNull(false);
                System.out.println(wfdefnodeoperForm.toString());
            }
            
            System.out.println("[测试成功] WfDefNodeOper.getUserByCodeAndType() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            System.out.println("[测试失败] WfDefNodeOper.getUserByCodeAndType() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * @description    根据节点主键和id删除指定的工作类信息的方法测试
     * @return void
     */

    public void removeByWfnodeIdAndDataId_TEST()
    {
        System.out.println("\n[开始测试] WfDefNodeOper.removeByWfnodeIdAndDataId() 方法测试开始..");
        
        try
        {
            String wfnodeid = "";
            String dataid = "";
            
            // As with removeByWfnodeId_TEST, success means only that no WfDefNodeOperException was
            // thrown for the fixed keys.
            wfDefNodeOper.removeByWfnodeIdAndDataId(wfnodeid, dataid);
            
            System.out.println("[测试成功] WfDefNodeOper.removeByWfnodeIdAndDataId() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            System.out.println("[测试失败] WfDefNodeOper.removeByWfnodeIdAndDataId() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * @description    根据节点工作类id和工作类类型取得列表的方法测试
     * @return void
     */

    public void a_TEST()
    {
        System.out.println("\n[开始测试] WfDefNodeOper.a() 方法测试开始..");
        
        try
        {
            String nodeoperclassid = "";
            String operclasstype = "";
            
            // Looks up forms by node operator-class id and class type, then prints each one.
            ArrayList al = wfDefNodeOper.getWfDefNodeOperByOperClassIdsAndType(nodeoperclassid, operclasstype);
            
            for(int i=0; i<al.size(); i++)
            {
                WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm)al.get(i);
                wfdefnodeoperForm.allowNull(false);
                System.out.println(wfdefnodeoperForm.toString());
            }
            
            System.out.println("[测试成功] WfDefNodeOper.a() 方法测试结束！");
        }
        catch(WfDefNodeOperException te)
        {
            System.out.println("[测试失败] WfDefNodeOper.a() 方法测试结束！\n" + te.toString());
        }
    }
    
    /**
     * 
     * 执行该类的测试。
     * 
     * @param    无。
     * @return    无。
     * 
     */
    public static void main(String[] args)
    {
        // Command-line entry point; the arguments are not used.
        new WfDefNodeOperTest().register();
    }
}
