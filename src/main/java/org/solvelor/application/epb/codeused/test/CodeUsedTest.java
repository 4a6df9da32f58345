/*
 * Console checks for the CodeUsed query and removal methods, each _TEST method calling one method
 * on a shared CodeUsed and printing start, result and success or failure lines. A
 * CodeUsedException is caught and printed as a failure rather than propagated. The id arguments
 * are empty strings, so the results depend on how CodeUsed treats an empty id.
 */
package org.solvelor.application.epb.codeused.test;

import java.util.ArrayList;

import org.solvelor.application.epb.codeused.CodeUsed;
import org.solvelor.application.epb.codeused.CodeUsedException;
import org.solvelor.application.epb.codeused.bean.CodeUsedForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *
 * <p>CodeUsed测试类</p>
 *
 *
 */
public class CodeUsedTest implements ITest {

    /**
     * Created once with the no-argument constructor and shared by every test method.
     */
    private CodeUsed codeUsed = null;

    public CodeUsedTest() {
        codeUsed = new CodeUsed();
    }

    /**
     * The body is empty, so main runs none of the test methods; each must be called directly.
     */
    public void register(){
    }

    public void getAllCodeUsed_TEST() {
        System.out.println("\n[开始测试] codeUsed.getAllCodeUsed() 方法测试开始..");
        try {
            ArrayList al = codeUsed.getAllCodeUsed();
            // An empty list prints nothing between the start and success lines.
            for (int i = 0; i < al.size(); i++) {
                CodeUsedForm codeusedForm = (CodeUsedForm) al.get(i);
                codeusedForm.allowNull(false);
                System.out.println(codeusedForm.toString());
            }
            System.out.println("[测试成功] codeUsed.getAllCodeUsed() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] codeUsed.getAllCodeUsed() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllCodeUsedCount_TEST() {
        System.out.println("\n[开始测试] codeUsed.getAllCodeUsedCount() 方法测试开始..");
        try {
            System.out.println("统计所有数据字典应用的结果为:" + codeUsed.getAllCodeUsedCount());

            System.out.println("[测试成功] codeUsed.getAllCodeUsedCount() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] codeUsed.getAllCodeUsedCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void getCodeUsedByCategoryId_TEST() {
        System.out.println("\n[开始测试] CodeUsed.getCodeUsedByCategoryId() 方法测试开始..");
        try {
            // An empty categoryId is passed as is; no value is checked against the results.
            String categoryId = "";

            ArrayList al = codeUsed.getCodeUsedByCategoryId(categoryId);
            for (int i = 0; i < al.size(); i++) {
                CodeUsedForm codeusedForm = (CodeUsedForm) al.get(i);
                codeusedForm.allowNull(false);
                System.out.println(codeusedForm.toString());
            }
            System.out.println("[测试成功] CodeUsed.getCodeUsedByCategoryId() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] CodeUsed.getCodeUsedByCategoryId() 方法测试结束！\n" + te.toString());
        }
    }

    public void getCodeUsedByUsedId_TEST() {
        System.out.println("\n[开始测试] CodeUsed.getCodeUsedByUsedId() 方法测试开始..");
        try {
            // getCodeUsedByUsedId returns a list, so a single id can still yield zero or several
            // printed records.
            String usedid = "";

            ArrayList al = codeUsed.getCodeUsedByUsedId(usedid);
            for (int i = 0; i < al.size(); i++) {
                CodeUsedForm codeusedForm = (CodeUsedForm) al.get(i);
                codeusedForm.allowNull(false);
                System.out.println(codeusedForm.toString());
            }
            System.out.println("[测试成功] CodeUsed.getCodeUsedByUsedId() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] CodeUsed.getCodeUsedByUsedId() 方法测试结束！\n" + te.toString());
        }
    }

    public void getCanDeleteListCount_TEST() {
        System.out.println("\n[开始测试] CodeUsed.getCanDeleteListCount() 方法测试开始..");
        try {
            String categoryId = "";

            // The count comes back as a String and is printed unparsed.
            String count = codeUsed.getCanDeleteListCount(categoryId);
            System.out.println("统计可以删除的字典总数的结果为:： " + count);
            System.out.println("[测试成功] CodeUsed.getCanDeleteListCount() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] CodeUsed.getCanDeleteListCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void removeByCategoryId_TEST() {
        System.out.println("\n[开始测试] CodeUsed.removeByCategoryId() 方法测试开始..");
        try {
            String categoryId = "";

            // Unlike the other tests this calls a removal, and success is reported whenever no
            // CodeUsedException is thrown.
            codeUsed.removeByCategoryId(categoryId);
            System.out.println("[测试成功] CodeUsed.removeByCategoryId() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] CodeUsed.removeByCategoryId() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllUsedCodeCount_TEST() {
        System.out.println("\n[开始测试] CodeUsed.getAllUsedCodeCount() 方法测试开始..");
        try {
            ArrayList al = codeUsed.getAllUsedCodeCount();
            // Only the first element is printed; an empty list throws IndexOutOfBoundsException,
            // which the CodeUsedException handler does not catch, so it propagates out of the
            // method.
            System.out.println("返回单一格式记录： " + al.get(0));
            System.out.println("[测试成功] CodeUsed.getAllUsedCodeCount() 方法测试结束！");
        }
        catch (CodeUsedException te) {
            System.out.println("[测试失败] CodeUsed.getAllUsedCodeCount() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Constructing the test also constructs its CodeUsed before register is called.
     */
    public static void main(String args[]){
        new CodeUsedTest().register();

    }
}
