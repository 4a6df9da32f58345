/*
 * A console check of Improvement that main runs through register, which calls create, store,
 * remove and then getAllImprovement in that fixed order. Each step prints a start line, then
 * either a success line or a failure line carrying the exception text. Each step catches
 * ImprovementException, so one failing step does not stop the next; any other exception ends the
 * run.
 */
package org.solvelor.application.console.improvement;

import java.util.ArrayList;

import org.solvelor.application.console.improvement.bean.ImprovementForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 
 * 标题: Solvelor-Swing应用系统的Improvement[功能改进表]实体信息测试 说明: 单元测试
 */
public class ImprovementTest implements ITest {
    /**
     * Only getAllImprovement_TEST uses this shared instance; the other tests build their own
     * Improvement around a fresh form.
     */
    private Improvement improvement = null;

    /**
     * 构造函数.
     */
    public ImprovementTest() {
        improvement = new Improvement();
    }

    /**
     * 业务逻辑处理
     */
    public void register() {
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllImprovement_TEST();
    }

    /**
     * 增加一条记录
     */
    public void create_TEST() {
        System.out.println("\n[开始测试] Improvement.create() 方法测试开始..");
        try {
            // A new form per test means each Improvement gets its own DAO on first use.
            ImprovementForm form = new ImprovementForm();
            form.setImprovementId(""); // [ 主键 ] 改进编号
            form.setImprovementName(""); // [ 必填 ] 名称
            form.setImprovementValue(""); // [ 可空 ] 值
            Improvement improvement = new Improvement(form);
            improvement.create();
            System.out.println("[测试成功] Improvement.create() 方法测试结束！");
        } catch (ImprovementException te) {
            System.out.println("[测试失败] Improvement.create() 方法测试结束！\n"
                    + te.toString());
        }
    }

    /**
     * 修改一条记录
     */
    public void store_TEST() {
        System.out.println("\n[开始测试] Improvement.store() 方法测试开始..");
        try {
            ImprovementForm form = new ImprovementForm();
            form.setImprovementId(""); // [ 主键 ] 改进编号
            form.setImprovementName(""); // [ 必填 ] 名称
            form.setImprovementValue(""); // [ 可空 ] 值
            Improvement improvement = new Improvement(form);
            improvement.store();
            System.out.println("[测试成功] Improvement.store() 方法测试结束！");
        } catch (ImprovementException te) {
            System.out.println("[测试失败] Improvement.store() 方法测试结束！\n"
                    + te.toString());
        }
    }

    /**
     * 删除一条记录
     */
    public void remove_TEST() {
        System.out.println("\n[开始测试] Improvement.remove() 方法测试开始..");
        try {
            ImprovementForm form = new ImprovementForm();
            form.setImprovementId(""); // [ 主键 ] 改进编号
            form.setImprovementName(""); // [ 必填 ] 名称
            form.setImprovementValue(""); // [ 可空 ] 值
            Improvement improvement = new Improvement(form);
            improvement.remove();
            System.out.println("[测试成功] Improvement.remove() 方法测试结束！");
        } catch (ImprovementException te) {
            System.out.println("[测试失败] Improvement.remove() 方法测试结束！\n"
                    + te.toString());
        }
    }

    /**
     * 获取所有记录
     */
    public void getAllImprovement_TEST() {
        System.out.println("\n[开始测试] Improvement.getAllImprovement() 方法测试开始..");
        try {
            // Each element is cast to ImprovementForm, so an entry of another type throws
            // ClassCastException, which the catch below does not handle.
            ArrayList al = improvement.getAllImprovement();
            for (int i = 0; i < al.size(); i++) {
                ImprovementForm improvementForm = (ImprovementForm) al.get(i);
                // allowNull(false) is applied to each form before toString prints its three fields
                // one per line.
                improvementForm.allowNull(false);
                System.out.println(improvementForm.toString());
            }
            System.out.println("[测试成功] Improvement.getAllImprovement() 方法测试结束！");
        } catch (ImprovementException te) {
            System.out.println("[测试失败] Improvement.getAllImprovement() 方法测试结束！\n"
                    + te.toString());
        }
    }

    /**
     * 程序入口方法
     */
    public static void main(String args[]) {
        // register is called on a fresh instance whose constructor has already created the shared
        // Improvement.
        new ImprovementTest().register();
    }
}
