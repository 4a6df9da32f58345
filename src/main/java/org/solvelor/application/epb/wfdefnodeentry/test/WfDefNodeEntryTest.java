/*
 * Exercises the WfDefNodeEntry component's query and delete operations by hand, printing a start
 * line, the results and a success or failure line for each case. One component instance, built in
 * the constructor, is shared by all case methods. Query cases cast each ArrayList element to
 * WfDefNodeEntryForm, call allowNull(false) on it and print its toString; delete cases only report
 * whether the call threw. A WfDefNodeEntryException is caught and printed, while other exceptions
 * propagate out of the case method.
 */
package org.solvelor.application.epb.wfdefnodeentry.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeentry.WfDefNodeEntry;
import org.solvelor.application.epb.wfdefnodeentry.WfDefNodeEntryException;
import org.solvelor.application.console.wfdefnodeentry.bean.WfDefNodeEntryForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * [描述]: 流程定义节点数据准入表 测试类．
 */
public class WfDefNodeEntryTest implements ITest {

    /**
     * Created once by the constructor and reused by every case method, so all cases run against
     * the same component.
     */
    private WfDefNodeEntry wfDefNodeEntry = null;

    // =============================
    //          构造器
    // =============================
    public WfDefNodeEntryTest() {
        // Uses the no-argument constructor, unlike the handlers, which pass a form.
        wfDefNodeEntry = new WfDefNodeEntry();
    }

    // =============================
    //       注册测试用例方法
    // =============================

    public void register() {
    }

    // =============================
    //   下面定义测试用例方法单元
    // =============================

    public void getAllWfDefNodeEntry_TEST() {
        System.out.println("\n[开始测试] wfDefNodeEntry.getAllWfDefNodeEntry() 方法测试开始..");
        try {
            // An empty list prints only the start and success lines.
            ArrayList al = wfDefNodeEntry.getAllWfDefNodeEntry();
            for (int i = 0; i < al.size(); i++) {
                // The cast expects every element to be a WfDefNodeEntryForm; a ClassCastException
                // is not caught by the catch below and leaves the method.
                WfDefNodeEntryForm wfdefnodeentryForm = (WfDefNodeEntryForm) al.get(i);
                //不允许空值
                wfdefnodeentryForm.allowNull(false);
                System.out.println(wfdefnodeentryForm.toString());
            }
            System.out.println("[测试成功] wfDefNodeEntry.getAllWfDefNodeEntry() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] wfDefNodeEntry.getAllWfDefNodeEntry() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllWfDefNodeEntryCount_TEST() {
        System.out.println("\n[开始测试] wfDefNodeEntry.getAllWfDefNodeEntryCount() 方法测试开始..");
        try {
            // The count is concatenated straight into the message; if the call throws, both prints
            // are skipped and control goes to the catch.
            System.out.println("统计所有流程定义节点准入的结果为:" + wfDefNodeEntry.getAllWfDefNodeEntryCount());
            System.out.println("[测试成功] wfDefNodeEntry.getAllWfDefNodeEntryCount() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] wfDefNodeEntry.getAllWfDefNodeEntryCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void getWfDefNodeEntry_TEST() {
        System.out.println("\n[开始测试] WfDefNodeEntry.getWfDefNodeEntry() 方法测试开始..");
        try {
            // Both key parts come from these locals; set them to a record's dataid and wfnodeid to
            // look up a specific entry.
            String dataid = "";			 //数据对象标识
            String wfnodeid = "";			 //实体标识
            // Queries by the key pair and prints each returned form the same way as the full
            // listing.
            ArrayList al = wfDefNodeEntry.getWfDefNodeEntry(dataid, wfnodeid);
            for (int i = 0; i < al.size(); i++) {
                WfDefNodeEntryForm wfdefnodeentryForm = (WfDefNodeEntryForm) al.get(i);
                //不允许空值
                wfdefnodeentryForm.allowNull(false);
                System.out.println(wfdefnodeentryForm.toString());
            }
            System.out.println("[测试成功] WfDefNodeEntry.getWfDefNodeEntry() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] WfDefNodeEntry.getWfDefNodeEntry() 方法测试结束！\n" + te.toString());
        }
    }

    public void getWfDefNodeEntryByDataid_TEST() {
        System.out.println("\n[开始测试] WfDefNodeEntry.getWfDefNodeEntryByDataid() 方法测试开始..");
        try {
            String dataid = "";			 //数据对象标识
            // Keyed on dataid only; the returned list is printed element by element like the other
            // queries.
            ArrayList al = wfDefNodeEntry.getWfDefNodeEntryByDataid(dataid);
            for (int i = 0; i < al.size(); i++) {
                WfDefNodeEntryForm wfdefnodeentryForm = (WfDefNodeEntryForm) al.get(i);
                //不允许空值
                wfdefnodeentryForm.allowNull(false);
                System.out.println(wfdefnodeentryForm.toString());
            }
            System.out.println("[测试成功] WfDefNodeEntry.getWfDefNodeEntryByDataid() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] WfDefNodeEntry.getWfDefNodeEntryByDataid() 方法测试结束！\n" + te.toString());
        }
    }

    public void getWfDefNodeEntryByWfnodeid_TEST() {
        System.out.println("\n[开始测试] WfDefNodeEntry.getWfDefNodeEntryByWfnodeid() 方法测试开始..");
        try {
            String wfnodeid = "";			 //实体标识
            // Same pattern keyed on wfnodeid only.
            ArrayList al = wfDefNodeEntry.getWfDefNodeEntryByWfnodeid(wfnodeid);
            for (int i = 0; i < al.size(); i++) {
                WfDefNodeEntryForm wfdefnodeentryForm = (WfDefNodeEntryForm) al.get(i);
                //不允许空值
                wfdefnodeentryForm.allowNull(false);
                System.out.println(wfdefnodeentryForm.toString());
            }
            System.out.println("[测试成功] WfDefNodeEntry.getWfDefNodeEntryByWfnodeid() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] WfDefNodeEntry.getWfDefNodeEntryByWfnodeid() 方法测试结束！\n" + te.toString());
        }
    }

    public void removeByDataid_TEST() {
        System.out.println("\n[开始测试] WfDefNodeEntry.removeByDataid() 方法测试开始..");
        try {
            String dataid = "";			 //数据对象标识 
            // Deletes by dataid; success here means only that no WfDefNodeEntryException was
            // thrown, since nothing about affected rows is printed.
            wfDefNodeEntry.removeByDataid(dataid);
            System.out.println("[测试成功] WfDefNodeEntry.removeByDataid() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] WfDefNodeEntry.removeByDataid() 方法测试结束！\n" + te.toString());
        }
    }

    public void removeByWfnodeid_TEST() {
        System.out.println("\n[开始测试] WfDefNodeEntry.removeByWfnodeid() 方法测试开始..");
        try {
            String wfnodeid = "";			 //实体标识 
            // Deletes by wfnodeid, reported on the same basis as removeByDataid_TEST.
            wfDefNodeEntry.removeByWfnodeid(wfnodeid);
            System.out.println("[测试成功] WfDefNodeEntry.removeByWfnodeid() 方法测试结束！");
        }
        catch (WfDefNodeEntryException te) {
            System.out.println("[测试失败] WfDefNodeEntry.removeByWfnodeid() 方法测试结束！\n" + te.toString());
        }
    }


    // =============================
    //        主程序入口
    // =============================
    public static void main(String[] args) {
        // Building the test constructs the shared component, then register is called; register has
        // an empty body here, so main itself invokes no case method.
        new WfDefNodeEntryTest().register();
    }
}
