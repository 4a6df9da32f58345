/*
 * Console checks for the node history business object. Each _TEST method calls one query on a
 * WfNodeLogHis built with its no-argument constructor, prints the results, and reports success or
 * failure on standard output instead of throwing. main only calls register, whose body is empty,
 * so running it executes none of the checks; they have to be called directly.
 */
package org.solvelor.application.epb.wfnodeloghis.test;

import java.util.ArrayList;

import org.solvelor.application.console.wfnodeloghis.WfNodeLogHis;
import org.solvelor.application.console.wfnodeloghis.WfNodeLogHisException;
import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfNodeLogHisTest implements ITest{
    private WfNodeLogHis wfNodeLogHis = null;
    public WfNodeLogHisTest(){
        // The instance is created once here and shared by every check.
        wfNodeLogHis = new WfNodeLogHis();
    }

    public void register(){
    }

/*
　　以下为已经封装好的测试方法。
－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
*/
    /**测试: getAllWfNodeLogHis()方法 */
    public void getAllWfNodeLogHis_TEST() {
        System.out.println("\n[开始测试] wfNodeLogHis.getAllWfNodeLogHis() 方法测试开始..");
        try {
            ArrayList al = wfNodeLogHis.getAllWfNodeLogHis();
            for(int i=0;i<al.size();i++){
                // Entries are cast to WfNodeLogHisForm, so any other element type raises a
                // ClassCastException, which the catch below does not handle.
                WfNodeLogHisForm wfnodeloghisForm=(WfNodeLogHisForm)al.get(i);
                wfnodeloghisForm.allowNull(false);
                System.out.println(wfnodeloghisForm.toString());
            }
            System.out.println("[测试成功] wfNodeLogHis.getAllWfNodeLogHis() 方法测试结束！");
        } catch (WfNodeLogHisException te) {
            System.out.println(
                    "[测试失败] wfNodeLogHis.getAllWfNodeLogHis() 方法测试结束！\n" +
                    te.toString());
        }
    }

   /*统计所有WfNodeLogHis的数量*/
    public void getAllWfNodeLogHisCount_TEST() {
        System.out.println("\n[开始测试] wfNodeLogHis.getAllWfNodeLogHisCount() 方法测试开始..");
        try {
            System.out.println("统计所有流程历史节点的结果为:"+wfNodeLogHis.getAllWfNodeLogHisCount());
            System.out.println("[测试成功] wfNodeLogHis.getAllWfNodeLogHisCount() 方法测试结束！");
        } catch (WfNodeLogHisException te) {
            System.out.println(
                    "[测试失败] wfNodeLogHis.getAllWfNodeLogHisCount() 方法测试结束！\n" +
                    te.toString());
        }
    }

    /*按流程实例取得节点日志*/
    public void getWfNodeLogByWfinstid_TEST() {
        System.out.println("\n[开始测试] WfNodeLogHis.getWfNodeLogByWfinstid() 方法测试开始..");
        try {
            String wfinstid ="";
            ArrayList al = wfNodeLogHis.getWfNodeLogByWfinstid(wfinstid);
            for(int i=0;i<al.size();i++){
                WfNodeLogHisForm wfnodeloghisForm=(WfNodeLogHisForm)al.get(i);
                wfnodeloghisForm.allowNull(false);
                System.out.println(wfnodeloghisForm.toString());
            }
            System.out.println("[测试成功] WfNodeLogHis.getWfNodeLogByWfinstid() 方法测试结束！");
        } catch (WfNodeLogHisException te) {
            System.out.println(
                    "[测试失败] WfNodeLogHis.getWfNodeLogByWfinstid() 方法测试结束！\n" +
                    te.toString());
        }
    }


 /*
------------------------------------------------------------------------------
　　　　以下为测试程序的入口代码
------------------------------------------------------------------------------*/
         public static void main(String[] args) {
             new WfNodeLogHisTest().register();
        }
}
