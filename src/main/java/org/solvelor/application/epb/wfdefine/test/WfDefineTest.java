/*
 * Console checks for WfDefine's query methods. Each _TEST method prints a start banner, calls one
 * query, and prints either the results or the WfDefineException text. Returned lists are raw
 * ArrayLists whose elements are cast to WfDefineForm before printing.
 */
package org.solvelor.application.epb.wfdefine.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefine.WfDefine;
import org.solvelor.application.epb.wfdefine.WfDefineException;
import org.solvelor.application.epb.wfdefine.bean.WfDefineForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *  流程定义的测试类
 */

public class WfDefineTest implements ITest
{
    private WfDefine wfDefine = null;

    public WfDefineTest()
    {
        // Uses the no-argument constructor, so the queries run without a caller-supplied form.
        wfDefine = new WfDefine();
    }

    /**
     * The body is empty, so main constructs the object and calls none of the _TEST methods.
     */
    public void register()
    {
    }

    public void getAllWfDefine_TEST()
    {
        System.out.println("\n[开始测试] wfDefine.getAllWfDefine() 方法测试开始..");
        try
        {
            // Only WfDefineException is caught; a list element that is not a WfDefineForm would
            // raise ClassCastException past the failure message.
            ArrayList al = wfDefine.getAllWfDefine();
            for(int i=0; i<al.size(); i++)
            {
                WfDefineForm wfdefineForm = (WfDefineForm)al.get(i);
                // allowNull(false) is set on each form before toString() so the printed text
                // follows that setting.
                wfdefineForm.allowNull(false);
                System.out.println(wfdefineForm.toString());
            }
            System.out.println("[测试成功] wfDefine.getAllWfDefine() 方法测试结束！");
        }
        catch (WfDefineException te)
        {
            System.out.println("[测试失败] wfDefine.getAllWfDefine() 方法测试结束！\n"+te.toString());
        }
    }

    public void getAllWfDefineCount_TEST()
    {
        System.out.println("\n[开始测试] wfDefine.getAllWfDefineCount() 方法测试开始..");
        try
        {
            // The count is concatenated into the message as returned by getAllWfDefineCount().
            System.out.println("统计所有流程定义的结果为:"+wfDefine.getAllWfDefineCount());
            System.out.println("[测试成功] wfDefine.getAllWfDefineCount() 方法测试结束！");
        }
        catch (WfDefineException te)
        {
            System.out.println("[测试失败] wfDefine.getAllWfDefineCount() 方法测试结束！\n"+te.toString());
        }
    }

    public void getWfDefineByCode_TEST()
    {
        System.out.println("\n[开始测试] WfDefine.getWfDefineByCode() 方法测试开始..");
        try
        {
        	String wfcode = "";  //填写一个流程分类代码
        	// The result is printed the same way as getAllWfDefine_TEST, one form per line.
        	ArrayList al = wfDefine.getWfDefineByCode(wfcode);
            for(int i=0; i<al.size(); i++)
            {
                WfDefineForm wfdefineForm = (WfDefineForm)al.get(i);
                wfdefineForm.allowNull(false);
                System.out.println(wfdefineForm.toString());
            }
            System.out.println("[测试成功] WfDefine.getWfDefineByCode() 方法测试结束！");
        }
        catch (WfDefineException te)
        {
            System.out.println("[测试失败] WfDefine.getWfDefineByCode() 方法测试结束！\n"+te.toString());
        }
    }

    public void getWfDefineCountByEnabled_TEST()
    {
        System.out.println("\n[开始测试] WfDefine.getWfDefineCountByEnabled() 方法测试开始..");
        try
        {
        	String enabled = "";  //填写一个可用性值
        	// The count comes back as a String and is printed as is, with no numeric parsing.
        	String count = wfDefine.getWfDefineCountByEnabled(enabled);
        	System.out.println("根据可用性得到流程总数的结果为:： "+count);
            System.out.println("[测试成功] WfDefine.getWfDefineCountByEnabled() 方法测试结束！");
        }
        catch (WfDefineException te)
        {
            System.out.println("[测试失败] WfDefine.getWfDefineCountByEnabled() 方法测试结束！\n"+te.toString());
        }
    }

    /**
     * Running this class from the command line only calls register().
     */
    public static void main(String[] args)
    {
        new WfDefineTest().register();
    }

}
