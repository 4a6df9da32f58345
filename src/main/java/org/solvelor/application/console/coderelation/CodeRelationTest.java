/*
 * Runs CodeRelation operations one at a time and prints to standard output: first a start line,
 * then either a success line or a failure line with the exception text. The create, store and
 * remove tests each build their own CodeRelation around a CodeRelationForm that holds fixed code
 * and data IDs. The query and bulk-remove tests call the shared coderelation field, which the
 * constructor creates. Lists returned by queries are read in index order, and each element is cast
 * to CodeRelationForm and printed through its toString. Only CodeRelationException is caught, so
 * any other exception ends the calling test method.
 */
package org.solvelor.application.console.coderelation;

import java.util.ArrayList;

import org.solvelor.application.console.coderelation.bean.CodeRelationForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 字典关联管理TEST
 */
public class CodeRelationTest implements ITest {
    /**
     * Shared instance for the tests that pass plain arguments; it is built once in the
     * constructor, so all of those calls go to the same object.
     */
    private CodeRelation coderelation = null;

    public CodeRelationTest() {
        coderelation = new CodeRelation();
    }

    public void register() {
    }

    /**
     * Sets both keys on a new form and passes the form to the CodeRelation constructor, so
     * create() runs on an object built from that form rather than on the shared field.
     */
    public void create_TEST() {
        System.out.println("\n[开始测试] CodeRelation.create() 方法测试开始..");
        try {
            // 字典关联管理信息 Form
            CodeRelationForm form = new CodeRelationForm();
            form.setCodeId("codeId"); // 字典ID
            form.setDataId("dataId"); // 数据ID

            // 新增
            CodeRelation coderelation = new CodeRelation(form);
            coderelation.create();
            System.out.println("[测试成功] CodeRelation.create() 方法测试结束！");
        } catch (CodeRelationException te) {
            // Only CodeRelationException reaches here; te.toString() gives the exception class
            // name, followed by its message when one is set.
            System.out.println("[测试失败] CodeRelation.create() 方法测试结束！\n"
                    + te.toString());
        }
    }

    /**
     * Same setup as create_TEST with the same two keys; only the called operation differs.
     */
    public void store_TEST() {
        System.out.println("\n[开始测试] CodeRelation.store() 方法测试开始..");
        try {
            // 字典关联管理信息 Form
            CodeRelationForm form = new CodeRelationForm();
            form.setCodeId("codeId"); // 字典ID
            form.setDataId("dataId"); // 数据ID

            // 保存
            CodeRelation coderelation = new CodeRelation(form);
            coderelation.store();
            System.out.println("[测试成功] CodeRelation.store() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out.println("[测试失败] CodeRelation.store() 方法测试结束！\n"
                    + te.toString());
        }
    }

    /**
     * Same form setup as create_TEST and store_TEST, followed by remove().
     */
    public void remove_TEST() {
        System.out.println("\n[开始测试] CodeRelation.remove() 方法测试开始..");
        try {
            // 字典关联管理信息 Form
            CodeRelationForm form = new CodeRelationForm();
            form.setCodeId("codeId"); // 字典ID
            form.setDataId("dataId"); // 数据ID

            // 删除
            CodeRelation coderelation = new CodeRelation(form);
            coderelation.remove();
            System.out.println("[测试成功] CodeRelation.remove() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out.println("[测试失败] CodeRelation.remove() 方法测试结束！\n"
                    + te.toString());
        }
    }

    public void getAllCodeRelation_TEST() {
        System.out.println("\n[开始测试] CodeRelation.getAllCodeRelation() 方法测试开始..");
        // The loop below casts every element to CodeRelationForm; an element of another type
        // throws ClassCastException, which the catch does not handle.
        try {
            // 调用 getAllCodeRelation() 方法
            ArrayList al = coderelation.getAllCodeRelation();
            // 遍历全部内容
            for (int i = 0; i < al.size(); i++) {
                // 取出第i个 CodeRelationForm
                CodeRelationForm coderelationForm = (CodeRelationForm) al
                        .get(i);
                // allowNull(false) is applied to each element just before its toString is printed,
                // so the printed text is produced with that setting in place.
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out
                    .println("[测试成功] CodeRelation.getAllCodeRelation() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.getAllCodeRelation() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Unlike the query tests, nothing from this call is printed; the only thing that decides which
     * end line appears is whether the call throws CodeRelationException.
     */
    public void removeByCodeId_TEST() {
        System.out.println("\n[开始测试] CodeRelation.removeByCodeId() 方法测试开始..");
        try {
            String codeId = "";
            coderelation.removeByCodeId(codeId);
            System.out
                    .println("[测试成功] CodeRelation.removeByCodeId() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.removeByCodeId() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * The local is named codeId, but it is handed to removeByCategoryId as its only argument.
     */
    public void removeByCategoryId_TEST() {
        System.out
                .println("\n[开始测试] CodeRelation.removeByCategoryId() 方法测试开始..");
        try {
            String codeId = "";
            coderelation.removeByCategoryId(codeId);
            System.out
                    .println("[测试成功] CodeRelation.removeByCategoryId() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.removeByCategoryId() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Uses the same print loop as getAllCodeRelation_TEST; an empty list skips the loop, so only
     * the start and success lines appear.
     */
    public void getDataByCodeId_TEST() {
        System.out
                .println("\n[开始测试] CodeRelation.getDataByCodeId() 方法测试开始..");
        try {
            String codeId = "";
            ArrayList al = coderelation.getDataByCodeId(codeId);
            // 遍历全部内容
            for (int i = 0; i < al.size(); i++) {
                // 取出第i个 CodeRelationForm
                CodeRelationForm coderelationForm = (CodeRelationForm) al
                        .get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out
                    .println("[测试成功] CodeRelation.getDataByCodeId() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.getDataByCodeId() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Same pattern as getDataByCodeId_TEST, with the category code as the single argument.
     */
    public void getDataByCategoryCode_TEST() {
        System.out
                .println("\n[开始测试] CodeRelation.getDataByCategoryCode() 方法测试开始..");
        try {
            String categoryCode = "";
            ArrayList al = coderelation.getDataByCategoryCode(categoryCode);
            // 遍历全部内容
            for (int i = 0; i < al.size(); i++) {
                // 取出第i个 CodeRelationForm
                CodeRelationForm coderelationForm = (CodeRelationForm) al
                        .get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out
                    .println("[测试成功] CodeRelation.getDataByCategoryCode() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.getDataByCategoryCode() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Queries by data ID and prints each returned form in index order.
     */
    public void getCodeByDataId_TEST() {
        System.out
                .println("\n[开始测试] CodeRelation.getCodeByDataId() 方法测试开始..");
        try {
            String dataId = "";
            ArrayList al = coderelation.getCodeByDataId(dataId);
            // 遍历全部内容
            for (int i = 0; i < al.size(); i++) {
                // 取出第i个 CodeRelationForm
                CodeRelationForm coderelationForm = (CodeRelationForm) al
                        .get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out
                    .println("[测试成功] CodeRelation.getCodeByDataId() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.getCodeByDataId() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Arguments are passed in the order value, then categoryCode.
     */
    public void getDataByValueAndCategoryCode_TEST() {
        System.out
                .println("\n[开始测试] CodeRelation.getDataByValueAndCategoryCode() 方法测试开始..");
        try {
            String value = "";
            String categoryCode = "";
            ArrayList al = coderelation.getDataByValueAndCategoryCode(value,
                    categoryCode);
            // 遍历全部内容
            for (int i = 0; i < al.size(); i++) {
                // 取出第i个 CodeRelationForm
                CodeRelationForm coderelationForm = (CodeRelationForm) al
                        .get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out
                    .println("[测试成功] CodeRelation.getDataByValueAndCategoryCode() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.getDataByValueAndCategoryCode() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Arguments are passed in the order codeId, then dataCategoryCode.
     */
    public void getDataByCodeIdAndCategoryCode_TEST() {
        System.out
                .println("\n[开始测试] CodeRelation.getDataByCodeIdAndCategoryCode() 方法测试开始..");
        try {
            String codeId = "";
            String dataCategoryCode = "";
            ArrayList al = coderelation.getDataByCodeIdAndCategoryCode(codeId,
                    dataCategoryCode);
            // 遍历全部内容
            for (int i = 0; i < al.size(); i++) {
                // 取出第i个 CodeRelationForm
                CodeRelationForm coderelationForm = (CodeRelationForm) al
                        .get(i);
                coderelationForm.allowNull(false);
                System.out.println(coderelationForm.toString());
            }
            System.out
                    .println("[测试成功] CodeRelation.getDataByCodeIdAndCategoryCode() 方法测试结束！");
        } catch (CodeRelationException te) {
            System.out
                    .println("[测试失败] CodeRelation.getDataByCodeIdAndCategoryCode() 方法测试结束！\n"
                            + te.toString());
        }
    }

    /**
     * Constructing the test also creates the shared CodeRelation; register() is then called on the
     * same instance.
     */
    public static void main(String[] args) {
        CodeRelationTest test = new CodeRelationTest();
        test.register();
    }
}
