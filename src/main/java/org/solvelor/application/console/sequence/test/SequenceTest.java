/*
 * Console checks for the Sequence business object. Each _TEST method calls one Sequence method and
 * prints every returned SequenceForm after allowNull(false). It then reports success, or the
 * caught SequenceException, on standard output without rethrowing. register is empty, so running
 * main executes none of the checks; they must be invoked one by one.
 */
package org.solvelor.application.console.sequence.test;

import java.util.ArrayList;

import org.solvelor.application.console.sequence.Sequence;
import org.solvelor.application.console.sequence.SequenceException;
import org.solvelor.application.console.sequence.bean.SequenceForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *
 * <p>标题: 序列数据处理测试</p>
 */

public class SequenceTest
    implements ITest
{
    //数据处理列表
    private Sequence sequence = null;

    /**
     * 默认函数
     */
    public SequenceTest()
    {
        // The default instance serves the query checks; setCurrentValue_TEST replaces it with one
        // bound to its own form, so checks run after it use that instance.
        sequence = new Sequence();
    }

    /**
     * Left empty, so main only constructs the test and calls this method.
     */
    public void register()
    {
    }

    /**
     * 测试 all 方法
     */
    public void getAllSequence_TEST()
    {
        System.out.println("\n[开始测试] sequence.getAllSequence() 方法测试开始..");
        try
        {
            ArrayList al = sequence.getAllSequence();
            // Each row is cast to SequenceForm; a ClassCastException from a row of another type is
            // not caught by the handler below.
            for (int i = 0; i < al.size(); i++)
            {
                SequenceForm sequenceForm = (SequenceForm) al.get(i);
                sequenceForm.allowNull(false);
                System.out.println(sequenceForm.toString());
            }
            System.out.println("[测试成功] sequence.getAllSequence() 方法测试结束！");
        }
        catch (SequenceException te)
        {
            System.out.println(
                "[测试失败] sequence.getAllSequence() 方法测试结束！\n" +
                te.toString());
        }
    }
    /**
    * 测试统计 all 方法
    */
    public void getAllSequenceCount_TEST()
    {
        System.out.println("\n[开始测试] sequence.getAllSequenceCount() 方法测试开始..");
        try
        {
            System.out.println("统计所有序列的结果为:" + sequence.getAllSequenceCount());
            System.out.println("[测试成功] sequence.getAllSequenceCount() 方法测试结束！");
        }
        catch (SequenceException te)
        {
            System.out.println(
                "[测试失败] sequence.getAllSequenceCount() 方法测试结束！\n" +
                te.toString());
        }
    }
    /**
     * 测试 QueryByName方法
     */
    public void getSequenceByName_TEST()
    {
        System.out.println("\n[开始测试] Sequence.getSequenceByName() 方法测试开始..");
        try
        {
            // An empty name is passed as the lookup key, and every row the call returns is
            // printed.
            String name = "";
            ArrayList al = sequence.getSequenceByName(name);
            for (int i = 0; i < al.size(); i++)
            {
                SequenceForm sequenceForm = (SequenceForm) al.get(i);
                sequenceForm.allowNull(false);
                System.out.println(sequenceForm.toString());
            }
            System.out.println("[测试成功] Sequence.getSequenceByName() 方法测试结束！");
        }
        catch (SequenceException te)
        {
            System.out.println(
                "[测试失败] Sequence.getSequenceByName() 方法测试结束！\n" +
                te.toString());
        }
    }

    /**
     * 测试方法 setCurrentValue
     */
    public void setCurrentValue_TEST()
    {
      System.out.println("\n[开始测试] Sequence.setCurrentValue() 方法测试开始..");
      try
      {
        String name = "";
        SequenceForm form = new SequenceForm();
        //-----参数begin----
        form.setCurrentValue("");
        //-----参数end----
        sequence = new Sequence(form);
        // The field is reassigned just before this call, and the same empty string goes in as the
        // name argument while the form's currentValue is also empty.
        sequence.setCurrentValue(name);
        System.out.println("[测试成功] Sequence.setCurrentValue() 方法测试结束！");
      }
      catch (SequenceException te)
      {
        System.out.println(
            "[测试失败] Sequence.setCurrentValue() 方法测试结束！\n" +
            te.toString());
      }
    }

    public static void main(String[] args)
    {
        new SequenceTest().register();
    }
}
