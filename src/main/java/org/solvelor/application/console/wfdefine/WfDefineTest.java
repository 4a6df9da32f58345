/*
 * Exercises WfDefine from a main method without a servlet container, printing a start line and
 * then a success or failure line for each method tested. register runs create, store, remove and
 * getAllWfDefine in that order; the getWfDefineByCode, getWfDefineByID and getAllCounts tests are
 * defined but run only if called directly. Each test catches WfDefineException itself, so one
 * failure does not stop the tests after it.
 */
package org.solvelor.application.console.wfdefine;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefine.bean.WfDefineForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 说明：中间类方法测试类（非Servlet或Jsp模式）
 *
 */

public class WfDefineTest implements ITest {

    /**
     * Shared by the query tests; the create, store and remove tests build their own WfDefine
     * around a filled form instead.
     */
    private WfDefine wfdefine = null;

    public WfDefineTest() {
        wfdefine = new WfDefine();
    }

    public void register() {
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllWfDefine_TEST();
    }

    public void create_TEST() {
        System.out.println("\n[开始测试] WfDefine.create() 方法测试开始..");
        try {
            WfDefineForm form = new WfDefineForm();
            // FormName setValue //
            form.setWfcode("wfcode");
            form.setWfname("wfname");
            form.setWfcomm("wfcomm");
            form.setEnabled("enabled");
            WfDefine wfdefine = new WfDefine(form);
            wfdefine.create();
            System.out.println("[测试成功] WfDefine.create() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.create() 方法测试结束！\n" + te.toString());
        }
    }

    public void store_TEST() {
        System.out.println("\n[开始测试] WfDefine.store() 方法测试开始..");
        try {
            WfDefineForm form = new WfDefineForm();
            // FormName setValue //
            form.setWfid("wfid");
            form.setWfcode("wfcode");
            form.setWfname("wfname");
            form.setWfcomm("wfcomm");
            form.setEnabled("enabled");
            WfDefine wfdefine = new WfDefine(form);
            wfdefine.store();
            System.out.println("[测试成功] WfDefine.store() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.store() 方法测试结束！\n" + te.toString());
        }
    }

    public void remove_TEST() {
        System.out.println("\n[开始测试] WfDefine.remove() 方法测试开始..");
        try {
            WfDefineForm form = new WfDefineForm();
            form.setWfid("wfid");
            WfDefine wfdefine = new WfDefine(form);
            wfdefine.remove();
            System.out.println("[测试成功] WfDefine.remove() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.remove() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllWfDefine_TEST() {
        System.out.println("\n[开始测试] WfDefine.getAllWfDefine() 方法测试开始..");
        try {
            ArrayList al = wfdefine.getAllWfDefine();
            for (int i = 0; i < al.size(); i++) {
                // The cast relies on getAllWfDefine returning WfDefineForm elements;
                // allowNull(false) is set on each row before toString prints it.
                WfDefineForm wfdefineForm = (WfDefineForm) al.get(i);
                wfdefineForm.allowNull(false);
                System.out.println(wfdefineForm.toString());
            }
            System.out.println("[测试成功] WfDefine.getAllWfDefine() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.getAllWfDefine() 方法测试结束！\n" + te.toString());
        }
    }

    public void getWfDefineByCode_TEST() {
        System.out.println("\n[开始测试] WfDefine.getWfDefineByCode() 方法测试开始..");
        try {
            // An empty code builds the condition wfcode = ''; the loop prints nothing if no row
            // matches.
            String wfcode = "";
            ArrayList al = wfdefine.getWfDefineByCode(wfcode);
            for (int i = 0; i < al.size(); i++) {
                WfDefineForm wfdefineForm = (WfDefineForm) al.get(i);
                wfdefineForm.allowNull(false);
                System.out.println(wfdefineForm.toString());
            }
            System.out.println("[测试成功] WfDefine.getWfDefineByCode() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.getWfDefineByCode() 方法测试结束！\n" + te.toString());
        }
    }

    public void getWfDefineByID_TEST() {
        System.out.println("\n[开始测试] WfDefine.getWfDefineByID() 方法测试开始..");
        try {
            String wfid = "";
            ArrayList al = wfdefine.getWfDefineByID(wfid);
            for (int i = 0; i < al.size(); i++) {
                WfDefineForm wfdefineForm = (WfDefineForm) al.get(i);
                wfdefineForm.allowNull(false);
                System.out.println(wfdefineForm.toString());
            }
            System.out.println("[测试成功] WfDefine.getWfDefineByID() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.getWfDefineByID() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllCounts_TEST() {
        System.out.println("\n[开始测试] WfDefine.getAllCounts() 方法测试开始..");
        try {
            // An empty filter makes getAllCounts count every row; the first list element is
            // printed as the count.
            String enabled = "";
            ArrayList al = wfdefine.getAllCounts(enabled);
            System.out.println("返回单一格式记录： " + al.get(0));
            System.out.println("[测试成功] WfDefine.getAllCounts() 方法测试结束！");
        } catch (WfDefineException te) {
            System.out.println("[测试失败] WfDefine.getAllCounts() 方法测试结束！\n" + te.toString());
        }
    }

    public static void main(String[] args) {
        // Runs only the tests listed in register.
        new WfDefineTest().register();
    }
}
