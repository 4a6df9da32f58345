/*
 * Console test harness for RocketLib: each _TEST method calls one query method on a shared
 * RocketLib, prints every returned RocketLibForm, and prints a success or failure line around the
 * call. A RocketLibException is caught and printed rather than rethrown, so one failing test
 * method does not stop the others when run in sequence.
 */
package org.solvelor.application.console.rocketlib.test;

import java.util.ArrayList;

import org.solvelor.application.console.rocketlib.RocketLib;
import org.solvelor.application.console.rocketlib.RocketLibException;
import org.solvelor.application.console.rocketlib.bean.RocketLibForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title:型号/单发库与项目/软件型号，测试任务 关系 管理</p>
 * <p>Description:测试类</p>
 */
public class RocketLibTest implements ITest {

    /**
     * Built once by the no-argument constructor and shared by every test method.
     */
    private RocketLib rocketLib = null;

    public RocketLibTest() {
        this.rocketLib = new RocketLib();
    }

    public void register() {
    }

    public void getAllRocketLib_TEST() {
        System.out.println("\n[开始测试] rocketLib.getAllRocketLib() 方法测试开始..");
        try {
            ArrayList al = this.rocketLib.getAllRocketLib();
            for (int i = 0; i < al.size(); i++) {
                // Elements are cast to RocketLibForm; an element of another type throws
                // ClassCastException, which the RocketLibException catch does not handle.
                RocketLibForm rocketlibForm = (RocketLibForm) al.get(i);
                rocketlibForm.allowNull(false);
                System.out.println(rocketlibForm.toString());
            }
            System.out.println("[测试成功] rocketLib.getAllRocketLib() 方法测试结束！");
        } catch (RocketLibException te) {
            System.out.println("[测试失败] rocketLib.getAllRocketLib() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getAllRocketLibCount_TEST() {
        System.out.println("\n[开始测试] rocketLib.getAllRocketLibCount() 方法测试开始..");
        try {
            System.out.println("统计所有应用-型号单发库的结果为:" +
                               this.rocketLib.getAllRocketLibCount());
            System.out.println("[测试成功] rocketLib.getAllRocketLibCount() 方法测试结束！");
        } catch (RocketLibException te) {
            System.out.println("[测试失败] rocketLib.getAllRocketLibCount() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getRocketLibByDataId_TEST() {
        System.out.println("\n[开始测试] RocketLib.getRocketLibByDataId() 方法测试开始..");
        try {
            // Passes an empty runitid, so what is printed depends entirely on how
            // getRocketLibByDataId treats that value.
            String runitid = "";
            ArrayList al = this.rocketLib.getRocketLibByDataId(runitid);
            for (int i = 0; i < al.size(); i++) {
                RocketLibForm rocketlibForm = (RocketLibForm) al.get(i);
                rocketlibForm.allowNull(false);
                System.out.println(rocketlibForm.toString());
            }
            System.out.println("[测试成功] RocketLib.getRocketLibByDataId() 方法测试结束！");
        } catch (RocketLibException te) {
            System.out.println("[测试失败] RocketLib.getRocketLibByDataId() 方法测试结束！\n" +
                               te.toString());
        }
    }
    public static void main(String[] args) {
        new RocketLibTest().register();
    }
}
