/*
 * Exercises the CodeRelation business object's list, count and delete methods and reports each run
 * on standard output. Every _TEST method follows one pattern: print a start line, call one
 * CodeRelation method, print each returned CodeRelationForm, then print a success line. A
 * CodeRelationException is caught and printed with its text instead of being rethrown. All methods
 * share the one CodeRelation instance built in the constructor. The lookup and delete tests pass
 * an empty string as their key.
 */
package org.solvelor.application.epb.coderelation.test;

import java.util.ArrayList;

import org.solvelor.application.epb.coderelation.CodeRelation;
import org.solvelor.application.epb.coderelation.CodeRelationException;
import org.solvelor.application.epb.coderelation.bean.CodeRelationForm;
import org.solvelor.application.framework.base.test.ITest;

public class CodeRelationTest implements ITest
{
    // CodeRelation 业务对象
    private CodeRelation codeRelation = null;

    public CodeRelationTest()
    {
        // Built once here and reused by every _TEST method, so each test runs against the same
        // business object.
        codeRelation = new CodeRelation();
    }

    public void register()
    {
    }

    // 获取所有字典关系的数据
    public void getAllCodeRelation_TEST()
    {
        // The leading newline separates each test's output block from the previous test's output.
        System.out.println("\n[开始测试] codeRelation.getAllCodeRelation() 方法测试开始..");
        try
        {
            // 获取所有代码关系数据
            ArrayList al = codeRelation.getAllCodeRelation();
            // An empty list skips the loop and still reaches the success line. A null return would
            // raise NullPointerException, which the catch below does not handle because it only
            // catches CodeRelationException.
            for(int i = 0; i < al.size(); i++)
            {
                // The cast assumes every element is a CodeRelationForm; any other element type
                // throws ClassCastException, which is also not caught here.
                CodeRelationForm coderelationForm = (CodeRelationForm)al.get(i);
                // allowNull(false) is called on each form before toString(), in the same order
                // every list test in this class uses.
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            // Reached only when the call and every per-record print finished without an exception.
            System.out.println("[测试成功] codeRelation.getAllCodeRelation() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            // The failure is reported but not rethrown, so the caller sees this method return
            // normally whether the test passed or failed.
            System.out.println("[测试失败] codeRelation.getAllCodeRelation() 方法测试结束！\n" + te.toString());
        }
    }

    // 统计所有的字典关系的数据
    public void getAllCodeRelationCount_TEST()
    {
        System.out.println("\n[开始测试] codeRelation.getAllCodeRelationCount() 方法测试开始..");
        try
        {
            // The value returned by getAllCodeRelationCount() is concatenated into the message
            // exactly as returned.
            System.out.println("统计所有字典关系的结果为:" + codeRelation.getAllCodeRelationCount());
            System.out.println("[测试成功] codeRelation.getAllCodeRelationCount() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            System.out.println("[测试失败] codeRelation.getAllCodeRelationCount() 方法测试结束！\n" + te.toString());
        }
    }

    // 根据分组编码来查询对应字典信息的方法
    public void getDataByCategoryCode_TEST()
    {
        System.out.println("\n[开始测试] CodeRelation.getDataByCategoryCode() 方法测试开始..");
        try
        {
            // 分组编码
            String categoryCode = "";
            // 根据 categoryCode 获取代码关系下的所有数据
            ArrayList al = codeRelation.getDataByCategoryCode(categoryCode);
            for(int i = 0; i < al.size(); i++)
            {
                CodeRelationForm coderelationForm = (CodeRelationForm)al.get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out.println("[测试成功] CodeRelation.getDataByCategoryCode() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            System.out.println("[测试失败] CodeRelation.getDataByCategoryCode() 方法测试结束！\n" + te.toString());
        }
    }

    // 通过代码id来查询所有对应的字典信息的方法
    public void getDataByCodeId_TEST()
    {
        System.out.println("\n[开始测试] CodeRelation.getDataByCodeId() 方法测试开始..");
        try
        {
            // 代码 id
            String codeId = "";
            // 根据 codeId 获取代码关系下的所有数据
            ArrayList al = codeRelation.getDataByCodeId(codeId);
            for(int i = 0; i < al.size(); i++)
            {
                CodeRelationForm coderelationForm = (CodeRelationForm)al.get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out.println("[测试成功] CodeRelation.getDataByCodeId() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            System.out.println("[测试失败] CodeRelation.getDataByCodeId() 方法测试结束！\n" + te.toString());
        }
    }

    // 通过字典数据 id 来查询其对应的代码主表记录
    public void getCodeByDataId_TEST()
    {
        System.out.println("\n[开始测试] CodeRelation.getCodeByDataId() 方法测试开始..");
        try
        {
            // 字典数据 id
            String dataId = "";
            // 根据 dataId 获取对应的代码记录
            ArrayList al = codeRelation.getCodeByDataId(dataId);
            for(int i = 0; i < al.size(); i++)
            {
                CodeRelationForm coderelationForm = (CodeRelationForm)al.get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out.println("[测试成功] CodeRelation.getCodeByDataId() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            System.out.println("[测试失败] CodeRelation.getCodeByDataId() 方法测试结束！\n" + te.toString());
        }
    }

    // 通过代码 ID 来删除字典关系表的记录
    public void removeByCodeId_TEST()
    {
        System.out.println("\n[开始测试] CodeRelation.removeByCodeId() 方法测试开始..");
        try
        {
            // 代码 ID
            String codeId = "";
            // 根据 codeId 删除其对应的字典关系表记录
            codeRelation.removeByCodeId(codeId);
            System.out.println("[测试成功] CodeRelation.removeByCodeId() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            System.out.println("[测试失败] CodeRelation.removeByCodeId() 方法测试结束！\n" + te.toString());
        }
    }

    // 通过字典分组 ID 来删除字典关系表的记录
    public void removeByCategoryId_TEST()
    {
        System.out.println("\n[开始测试] CodeRelation.removeByCategoryId() 方法测试开始..");
        try
        {
            // 类别 ID
            String categoryId = "";
            // 根据 categoryId 删除其对应的字典关系表记录
            codeRelation.removeByCategoryId(categoryId);
            System.out.println("[测试成功] CodeRelation.removeByCategoryId() 方法测试结束！");
        }
        catch(CodeRelationException te)
        {
            System.out.println("[测试失败] CodeRelation.removeByCategoryId() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * Standalone entry point: it creates a fresh CodeRelationTest, whose constructor builds its
     * own CodeRelation, and then calls register().
     */
    public static void main(String args[])
    {
        new CodeRelationTest().register();
    }
}
