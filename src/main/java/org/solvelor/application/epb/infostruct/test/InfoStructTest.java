/*
 * Manual console test for InfoStruct: each *_TEST method calls one query and prints a start line,
 * the results and then a success or failure line to standard output. A failed query is reported by
 * printing the caught InfoStructException rather than throwing it. main only calls register, which
 * is empty, so running it prints nothing and no test method runs.
 */
package org.solvelor.application.epb.infostruct.test;

import java.util.ArrayList;

import org.solvelor.application.epb.infostruct.InfoStruct;
import org.solvelor.application.epb.infostruct.InfoStructException;
import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.framework.base.test.ITest;

public class InfoStructTest implements ITest {

    private InfoStruct infoStruct = null;

    public InfoStructTest() {
        // One InfoStruct built with no form is shared by both test methods.
        infoStruct = new InfoStruct();
    }

    public void register(){
    }

    public void getAllInfoStruct_TEST() {

        System.out.println("\n[开始测试] infoStruct.getAllInfoStruct() 方法测试开始..");

        InfoStructForm infostructForm;

        try {
            ArrayList al = infoStruct.getAllInfoStruct();
            for (int i = 0; i < al.size(); i++) {
                // Each row is cast to InfoStructForm, so the list must hold only those forms; any
                // other type throws ClassCastException, which is not caught here.
                infostructForm = (InfoStructForm) al.get(i);
                infostructForm.allowNull(false);
                System.out.println(infostructForm.toString());
            }
            System.out.println("[测试成功] infoStruct.getAllInfoStruct() 方法测试结束！");

        } catch (InfoStructException te) {
            System.out.println(
                "[测试失败] infoStruct.getAllInfoStruct() 方法测试结束！\n"
                    + te.toString());
        }
    }

    public void getAllInfoStructCount_TEST() {

        System.out.println("\n[开始测试] infoStruct.getAllInfoStructCount() 方法测试开始..");

        try {

            System.out.println(
                "统计所有信息结构的结果为:" + infoStruct.getAllInfoStructCount());

            System.out.println("[测试成功] infoStruct.getAllInfoStructCount() 方法测试结束！");

        } catch (InfoStructException te) {
            System.out.println(
                "[测试失败] infoStruct.getAllInfoStructCount() 方法测试结束！\n"
                    + te.toString());
        }
    }

    public static void main(String[] args) {
        new InfoStructTest().register();
    }

}
