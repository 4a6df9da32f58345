/*
 * Console test harness for WfDataOperStatLog that reports by printing instead of asserting.
 * register calls the create, store, remove and list tests in that order. Each of these tests
 * builds its own form from literal values, except the list test, which uses the entity made in the
 * constructor with an empty form. Every test catches WfDataOperStatLogException and prints it, so
 * one failure does not stop the tests after it.
 */
package org.solvelor.application.console.wfdataoperstatlog;

import java.util.ArrayList;

import org.solvelor.application.console.wfdataoperstatlog.bean.WfDataOperStatLogForm;
import org.solvelor.application.framework.base.test.ITest;

/**
* 流程数据流转状态控制历史日志 的Test测试类
*/
public class WfDataOperStatLogTest implements ITest{
    /**
     * Entity built with a default empty form; only the list and postil tests use it, and the other
     * tests make their own.
     */
    private WfDataOperStatLog wfdataoperstatlog=null;

    public WfDataOperStatLogTest(){
        wfdataoperstatlog=new WfDataOperStatLog();
    }

    /**
     * Runs in a fixed order, and each test prints its own start and result lines.
     */
    public void register(){
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllWfDataOperStatLog_TEST();
    }

    /**
     * Every field is set to its own name as a literal value.
     */
    public void create_TEST() {
        System.out.println("\n[开始测试] WfDataOperStatLog.create() 方法测试开始..");
        try {
            WfDataOperStatLogForm form = new WfDataOperStatLogForm();
            
              form.setWfinstid("wfinstid");
              form.setAcnodeid("acnodeid");
              form.setDataid("dataid");
              form.setNodeoperid("nodeoperid");
              form.setNodeopercodeid("nodeopercodeid");
              form.setPostil("postil");
              form.setWfid("wfid");
              form.setWfnodeid("wfnodeid");
            
            WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
            wfdataoperstatlog.create();
            System.out.println("[测试成功] WfDataOperStatLog.create() 方法测试结束！");
        }catch (WfDataOperStatLogException te) {
            System.out.println("[测试失败] WfDataOperStatLog.create() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void store_TEST() {
        System.out.println("\n[开始测试] WfDataOperStatLog.store() 方法测试开始..");
        try {
            WfDataOperStatLogForm form = new WfDataOperStatLogForm();
            
              form.setWfinstid("wfinstid");
              form.setAcnodeid("acnodeid");
              form.setDataid("dataid");
              form.setNodeoperid("nodeoperid");
              form.setNodeopercodeid("nodeopercodeid");
              form.setPostil("postil");
              form.setWfid("wfid");
              form.setWfnodeid("wfnodeid");
            
            WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
            wfdataoperstatlog.store();
            System.out.println("[测试成功] WfDataOperStatLog.store() 方法测试结束！");
        }catch (WfDataOperStatLogException te) {
            System.out.println("[测试失败] WfDataOperStatLog.store() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * Only the four key fields are set; the rest stay as a new form leaves them.
     */
    public void remove_TEST() {
        System.out.println("\n[开始测试] WfDataOperStatLog.remove() 方法测试开始..");
        try {
            WfDataOperStatLogForm form = new WfDataOperStatLogForm();
            
              form.setWfinstid("wfinstid");
              form.setAcnodeid("acnodeid");
              form.setDataid("dataid");
              form.setNodeoperid("nodeoperid");
            
            WfDataOperStatLog wfdataoperstatlog = new WfDataOperStatLog(form);
            wfdataoperstatlog.remove();
            System.out.println("[测试成功] WfDataOperStatLog.remove() 方法测试结束！");
        }catch (WfDataOperStatLogException te) {
            System.out.println("[测试失败] WfDataOperStatLog.remove() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getAllWfDataOperStatLog_TEST() {
        System.out.println("\n[开始测试] WfDataOperStatLog.getAllWfDataOperStatLog() 方法测试开始..");
        try {
            // Each element is cast to WfDataOperStatLogForm; an element of another type would
            // throw ClassCastException, which the catch below does not handle.
            ArrayList al = wfdataoperstatlog.getAllWfDataOperStatLog();
            for (int i = 0; i < al.size(); i++) {
                WfDataOperStatLogForm wfdataoperstatlogForm = (WfDataOperStatLogForm) al.get(i);
                wfdataoperstatlogForm.allowNull(false);
                System.out.println(wfdataoperstatlogForm.toString());
            }
            System.out.println("[测试成功] WfDataOperStatLog.getAllWfDataOperStatLog() 方法测试结束！");
        }catch (WfDataOperStatLogException te) {
            System.out.println("[测试失败] WfDataOperStatLog.getAllWfDataOperStatLog() 方法测试结束！\n" +
                               te.toString());
        }
    }
    
    /**
     * With all three values empty, getPostilLog keeps only the wfinstid = '' condition and skips
     * both optional filters.
     */
    public void getPostilLog_TEST(){
    	System.out.println("\n[开始测试] WfDataOperStatLog.getPostilLog() 方法测试开始..");
        try {
            String wfinstid="";
            String nodeoperid="";
            String wfnodeid="";
            ArrayList al = wfdataoperstatlog.getPostilLog(wfinstid,nodeoperid,wfnodeid);
            for (int i = 0; i < al.size(); i++) {
                WfDataOperStatLogForm wfdataoperstatlogForm = (WfDataOperStatLogForm) al.get(i);
                wfdataoperstatlogForm.allowNull(false);
                System.out.println(wfdataoperstatlogForm.toString());
            }
            System.out.println("[测试成功] WfDataOperStatLog.getPostilLog() 方法测试结束！");
        }catch (WfDataOperStatLogException te) {
            System.out.println("[测试失败] WfDataOperStatLog.getPostilLog() 方法测试结束！\n" +
                               te.toString());
        }
    }

    /**
     * Entry point that runs the registered tests from the command line.
     */
    public static void main(String[] args){
        new WfDataOperStatLogTest().register();
    }

}
