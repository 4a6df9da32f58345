/*
 * Console test harness for SysRegSso query methods. The constructor builds a SysRegSso without a
 * form, and main creates the test and calls register. register runs only getAllSysRegSso_TEST; the
 * count, ordered-list and enabled-count tests exist but are not called from it. Each test prints a
 * start line and its results, then either a success line or, on SysRegSsoException, a failure line
 * with the exception text.
 */
package org.solvelor.application.epb.sysregsso.test;

import java.util.ArrayList;

import org.solvelor.application.epb.sysregsso.SysRegSso;
import org.solvelor.application.epb.sysregsso.SysRegSsoException;
import org.solvelor.application.epb.sysregsso.bean.SysRegSsoForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>
 * ADM_SYSREGSSO 测试类
 * </p>
 *
 * FileName:    SysRegSsoTest.java
 * 
 */
public class SysRegSsoTest implements ITest {

    private SysRegSso sysRegSso = null;

    /**
     * 创建测试对象 SysRegSsoTest constructor
     */
    public SysRegSsoTest() {
        // One shared business object serves every test method, since they only read.
        sysRegSso = new SysRegSso();
    }

    /**
     * 注册 register
     */
    public void register() {
        // Add further test calls here to have main run them.
        this.getAllSysRegSso_TEST();
    }

    /**
     * 获取所有的记录对象 getAllSysRegSso_TEST
     */
    public void getAllSysRegSso_TEST() {
        System.out.println("\n[开始测试] sysRegSso.getAllSysRegSso() 方法测试开始..");

        try {
            ArrayList al = sysRegSso.getAllSysRegSso();

            for (int i = 0; i < al.size(); i++) {
                // Each list element is cast to SysRegSsoForm; any other element type throws
                // ClassCastException, which the catch below does not handle.
                SysRegSsoForm sysregssoForm = (SysRegSsoForm) al.get(i);
                sysregssoForm.allowNull(false);
                System.out.println(sysregssoForm.toString());
            }

            System.out.println("[测试成功] sysRegSso.getAllSysRegSso() 方法测试结束！");
        } catch (SysRegSsoException te) {
            System.out.println("[测试失败] sysRegSso.getAllSysRegSso() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 获取所有的记录对象 总数 getAllSysRegSsoCount_TEST
     */
    public void getAllSysRegSsoCount_TEST() {
        System.out.println("\n[开始测试] sysRegSso.getAllSysRegSsoCount() 方法测试开始..");

        try {
            // 获取所有的记录对象 总数
            System.out.println("统计所有SSO注册系统的结果为:" + sysRegSso.getAllSysRegSsoCount());

            System.out.println("[测试成功] sysRegSso.getAllSysRegSsoCount() 方法测试结束！");
        } catch (SysRegSsoException te) {
            System.out.println("[测试失败] sysRegSso.getAllSysRegSsoCount() 方法测试结束！\n" + te.toString());
        }
    }
    /**
     * 按系统编码排序获取注册系统的集合 getSysRegSsoOrderBySyscd_TEST
     */
    public void getSysRegSsoOrderBySyscd_TEST() {
        System.out.println("\n[开始测试] SysRegSso.getSysRegSsoOrderBySyscd() 方法测试开始..");
        try
        {

            // The result list is printed in the order the method returns it, so that order can be
            // checked by eye.
            ArrayList al = sysRegSso.getSysRegSsoOrderBySyscd();

            for (int i = 0; i < al.size(); i++){
                SysRegSsoForm sysregssoForm = (SysRegSsoForm) al.get(i);
                sysregssoForm.allowNull(false);
                System.out.println(sysregssoForm.toString());
            }

            System.out.println("[测试成功] SysRegSso.getSysRegSsoOrderBySyscd() 方法测试结束！");
        }catch (SysRegSsoException e) {
            System.out.println("[测试失败] SysRegSso.getSysRegSsoOrderBySyscd() 方法测试结束！\n" + e.toString());
        }
    }
    /**
     * 根据可用性获取注册系统的个数 getRegCount_TEST
     */
    public void getRegCount_TEST() {
        System.out.println("\n[开始测试] SysRegSso.getRegCount() 方法测试开始..");
        try
        {
            //得到注册系统的个数；													
            String enabled = "";
            // Passes an empty enabled value, which the printed message describes as counting all
            // registered systems.
            String count = sysRegSso.getRegCount(enabled);
            System.out.println(
                "根据可用性（为空则查出全部）得到注册系统数量的结果为:： "
                    + count);
            System.out.println("[测试成功] SysRegSso.getRegCount() 方法测试结束！");
        } catch (SysRegSsoException e) {
            System.out.println("[测试失败] SysRegSso.getRegCount() 方法测试结束！\n" + e.toString());
        }
    }

    /**
     * 运行 register() 中注册的测试
     * @param args
     */
    public static void main(String[] args) {
        // Runs only the tests called from register, outside any server.
        new SysRegSsoTest().register();
    }

}
