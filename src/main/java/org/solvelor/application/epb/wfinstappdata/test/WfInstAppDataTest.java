/*
 * Console checks for the WfInstAppData queries. Each _TEST method calls one query on a
 * WfInstAppData built without a form, prints every returned WfInstAppDataForm, and then prints a
 * success or failure line. WfInstAppDataException is caught and printed, so a failing check does
 * not stop the others. register is empty and main only calls register, so running main executes
 * none of the _TEST methods.
 */
package org.solvelor.application.epb.wfinstappdata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfinstappdata.WfInstAppData;
import org.solvelor.application.epb.wfinstappdata.WfInstAppDataException;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfInstAppDataTest
        implements ITest {

    /**
     * One instance built in the constructor is shared by every _TEST method.
     */
    private WfInstAppData wfInstAppData = null;

    public WfInstAppDataTest() {
        this.wfInstAppData = new WfInstAppData();
    }

    public void register() {
    }

    public void getAllWfInstAppData_TEST() {
        System.out.println("\n[开始测试] wfInstAppData.getAllWfInstAppData() 方法测试开始..");

        try {
            ArrayList al;
            al = this.wfInstAppData.getAllWfInstAppData();
            for (int i = 0; i < al.size(); i++) {
                // The cast assumes each list element is a WfInstAppDataForm. Any other element
                // type raises ClassCastException, which the catch below does not handle.
                WfInstAppDataForm wfinstappdataForm = (WfInstAppDataForm)al.get(i);
                // allowNull(false) is called on each form before toString produces the printed
                // line.
                wfinstappdataForm.allowNull(false);
                System.out.println(wfinstappdataForm.toString());
            }
            System.out.println("[测试成功] wfInstAppData.getAllWfInstAppData() 方法测试结束！");

        } catch (WfInstAppDataException te) {
            System.out.println("[测试失败] wfInstAppData.getAllWfInstAppData() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllWfInstAppDataCount_TEST() {
        System.out.println("\n[开始测试] wfInstAppData.getAllWfInstAppDataCount() 方法测试开始..");

        try {
            //匹配wfinstappdata表中所有实例化流程的数据的记录数
            System.out.println("统计所有流程实例化应用数据的结果为:" + this.wfInstAppData.getAllWfInstAppDataCount());

            System.out.println("[测试成功] wfInstAppData.getAllWfInstAppDataCount() 方法测试结束！");

        } catch (WfInstAppDataException te) {
            System.out.println("[测试失败] wfInstAppData.getAllWfInstAppDataCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void getDataByWfInstId_TEST() {
        System.out.println("\n[开始测试] WfInstAppData.getDataByWfInstId() 方法测试开始..");

        try {
            //根据流程实例Id，查询返回的一组WfInstAppDataForm JavaBean
            String wfinstid = "";

            ArrayList al;
            // The query is called with the literal value of wfinstid above, and each resulting
            // form is printed the same way as in getAllWfInstAppData_TEST.
            al = this.wfInstAppData.getDataByWfInstId(wfinstid);
            for (int i = 0; i < al.size(); i++) {
                WfInstAppDataForm wfinstappdataForm = (WfInstAppDataForm)al.get(i);
                wfinstappdataForm.allowNull(false);
                System.out.println(wfinstappdataForm.toString());
            }
            System.out.println("[测试成功] WfInstAppData.getDataByWfInstId() 方法测试结束！");

        } catch (WfInstAppDataException te) {
            System.out.println("[测试失败] WfInstAppData.getDataByWfInstId() 方法测试结束！\n" + te.toString());
        }
    }

    public void getWfinstByDataId_TEST() {
        System.out.println("\n[开始测试] WfInstAppData.getWfinstByDataId() 方法测试开始..");

        try {
            //根据数据Id，查询返回的一组WfInstAppDataForm JavaBean
            String dataId = "";

            ArrayList al;
            // Same pattern as the instance-id check, but the lookup goes from a data id to its
            // workflow instances.
            al = this.wfInstAppData.getWfinstByDataId(dataId);
            for (int i = 0; i < al.size(); i++) {
                WfInstAppDataForm wfinstappdataForm = (WfInstAppDataForm)al.get(i);
                wfinstappdataForm.allowNull(false);
                System.out.println(wfinstappdataForm.toString());
            }
            System.out.println("[测试成功] WfInstAppData.getWfinstByDataId() 方法测试结束！");

        } catch (WfInstAppDataException te) {
            System.out.println("[测试失败] WfInstAppData.getWfinstByDataId() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * Only register runs, and it does nothing, so each _TEST method must be called explicitly to
     * exercise a query.
     */
    public static void main(String[] args) {

        new WfInstAppDataTest().register();

    }

}
