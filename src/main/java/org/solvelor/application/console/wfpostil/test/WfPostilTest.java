/*
 * Console checks for WfPostil queries that print each returned form, or the exception text,
 * instead of asserting. register is empty, so main builds the test and runs none of the checks;
 * each _TEST method must be called directly.
 */
package org.solvelor.application.console.wfpostil.test;

import java.util.ArrayList;

import org.solvelor.application.console.wfpostil.WfPostil;
import org.solvelor.application.console.wfpostil.WfPostilException;
import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 流程意见测试类
 */
public class WfPostilTest implements ITest {

    /**
     * 流程意见对象
     */
    private WfPostil wfPostil = null;

    /**
     * 空构造子
     */
    public WfPostilTest() {
        // One WfPostil built with the no-arg constructor serves all three checks.
        wfPostil = new WfPostil();
    }

    public void register() {
    }

    /**
     * 测试方法:获取Record表中所有记录of wfpostil
     */
    public void getAllWfPostil_TEST() {
        System.out.println("\n" + "[开始测试] wfPostil.getAllWfPostil() 方法测试开始..");
        try {
            ArrayList al = wfPostil.getAllWfPostil();
            for (int i = 0; i < al.size(); i++) {
                WfPostilForm wfpostilForm = (WfPostilForm) al.get(i);
                // Each row is cast to WfPostilForm, so a list holding another type would throw
                // ClassCastException. That exception escapes, since only WfPostilException is
                // caught and reported as a failure.
                wfpostilForm.allowNull(false);
                System.out.println(wfpostilForm.toString());
            }
            System.out.println("[测试成功] wfPostil.getAllWfPostil() 方法测试结束！");
        }
        catch (WfPostilException te) {
            // A failure is only printed, so a caller running several checks continues with the
            // next one.
            System.out.println("[测试失败] wfPostil.getAllWfPostil() 方法测试结束！" + "\n" + te.toString());
        }
    }

    /**
     * 测试方法:获取数据总数(流程批示)of wfpostil
     */
    public void getAllWfPostilCount_TEST() {
        System.out.println("\n" + "[开始测试] wfPostil.getAllWfPostilCount() 方法测试开始..");
        try {
            System.out.println("统计所有流程批示的结果为:" + wfPostil.getAllWfPostilCount());
            System.out.println("[测试成功] wfPostil.getAllWfPostilCount() 方法测试结束！");
        }
        catch (WfPostilException te) {
            System.out.println("[测试失败] wfPostil.getAllWfPostilCount() 方法测试结束！" + "\n" + te.toString());
        }
    }

    /**
     * 测试方法:通过执指定数据ID(dataid)获得相应的业务流程批示(postil)with dataid(String) of WfPostil
     */
    public void getPostilByDataId_TEST() {
        System.out.println("\n" + "[开始测试] WfPostil.getPostilByDataId() 方法测试开始..");
        try {
            // The query runs with an empty dataid, so what it prints depends on which rows are
            // stored with that value.
            String dataid = "";
            ArrayList al = wfPostil.getPostilByDataId(dataid);
            for (int i = 0; i < al.size(); i++) {
                WfPostilForm wfpostilForm = (WfPostilForm) al.get(i);
                wfpostilForm.allowNull(false);
                System.out.println(wfpostilForm.toString());
            }
            System.out.println("[测试成功] WfPostil.getPostilByDataId() 方法测试结束！");
        }
        catch (WfPostilException te) {
            System.out.println("[测试失败] WfPostil.getPostilByDataId() 方法测试结束！" + "\n" + te.toString());
        }
    }

    /**
     * 测试注册程序
     * @param args String[]
     */
    public static void main(String[] args) {
        new WfPostilTest().register();
    }
}
