/*
 * Runs console checks of WfOperLog's create, store, remove and list operations with fixed
 * placeholder form values. Each check prints a start line and then a success or failure line.
 * register calls create_TEST, store_TEST, remove_TEST and getAllWfOperLog_TEST in that order. Each
 * check catches WfOperLogException itself, so a failure is printed and the next check still runs.
 * main builds one instance and calls register.
 */
package org.solvelor.application.console.wfoperlog;

import java.util.ArrayList;

import org.solvelor.application.console.wfoperlog.bean.WfOperLogForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfOperLogTest  implements ITest
{
   /**
    * Form-less instance used only by the listing checks; the create, store and remove checks build
    * their own local WfOperLog from a form, which shadows this field.
    */
   private WfOperLog wfoperlog = null;
   public WfOperLogTest()
   {
     wfoperlog = new WfOperLog();
   }
   public void register()
   {
      create_TEST();
      store_TEST();
      remove_TEST();
      getAllWfOperLog_TEST();
   }
   /**
    * Fills all six form fields with their own names as values before calling create().
    */
   public void create_TEST()
   {
    System.out.println("\n[开始测试] WfOperLog.create() 方法测试开始..");
    try{
      WfOperLogForm form = new WfOperLogForm();
      form.setAcnodeid("acnodeid");
      form.setNodeoperid("nodeoperid");
      form.setTaskadvicetime("taskadvicetime");
      form.setTaskaccepttime("taskaccepttime");
      form.setTaskcommittime("taskcommittime");
      form.setConsume("consume");

      WfOperLog wfoperlog = new WfOperLog(form);
      wfoperlog.create();
      System.out.println("[测试成功] WfOperLog.create() 方法测试结束！");
    }catch(WfOperLogException te) {
      System.out.println("[测试失败] WfOperLog.create() 方法测试结束！\n" + te.toString());
    }

   }
   /**
    * Uses the same six values as create_TEST before calling store().
    */
   public void store_TEST()
   {
    System.out.println("\n[开始测试] WfOperLog.store() 方法测试开始..");
    try{
      WfOperLogForm form = new WfOperLogForm();
      form.setAcnodeid("acnodeid");
      form.setNodeoperid("nodeoperid");
      form.setTaskadvicetime("taskadvicetime");
      form.setTaskaccepttime("taskaccepttime");
      form.setTaskcommittime("taskcommittime");
      form.setConsume("consume");

      WfOperLog wfoperlog = new WfOperLog(form);
      wfoperlog.store();
      System.out.println("[测试成功] WfOperLog.store() 方法测试结束！");
    }catch(WfOperLogException te) {
      System.out.println("[测试失败] WfOperLog.store() 方法测试结束！\n" + te.toString());
    }

   }
   /**
    * Sets only acnodeid and nodeoperid, matching the values create_TEST wrote, before calling
    * remove().
    */
   public void remove_TEST()
   {
    System.out.println("\n[开始测试] WfOperLog.remove() 方法测试开始..");
    try{
      WfOperLogForm form = new WfOperLogForm();
      form.setAcnodeid("acnodeid");
      form.setNodeoperid("nodeoperid");
      WfOperLog wfoperlog = new WfOperLog(form);
      wfoperlog.remove();
      System.out.println("[测试成功] WfOperLog.remove() 方法测试结束！");
    }catch(WfOperLogException te) {
      System.out.println("[测试失败] WfOperLog.remove() 方法测试结束！\n" + te.toString());
    }

   }

   /**
    * Prints each form that getAllWfOperLog returns after calling allowNull(false) on it; an empty
    * list prints only the success line.
    */
   public void getAllWfOperLog_TEST()
   {
    System.out.println("\n[开始测试] WfOperLog.getAllWfOperLog() 方法测试开始..");
    try{
       ArrayList al = wfoperlog.getAllWfOperLog();
       for (int i = 0; i < al.size(); i++)
       {
          WfOperLogForm wfoperlogForm = (WfOperLogForm) al.get(i);
          wfoperlogForm.allowNull(false);
          System.out.println(wfoperlogForm.toString());
       }
      System.out.println("[测试成功] WfOperLog.getAllWfOperLog() 方法测试结束！");
    }catch(WfOperLogException te) {
      System.out.println("[测试失败] WfOperLog.getAllWfOperLog() 方法测试结束！\n" + te.toString());
    }

   }
   /**
    * Queries with both wfinstid and wfnodeid empty and prints each returned form the same way as
    * the listing check.
    */
   public void getWfOperLog_TEST()
   {
    System.out.println("\n[开始测试] WfOperLog.getWfOperLog() 方法测试开始..");
    try{
      String wfinstid = "";
      String wfnodeid = "";
      ArrayList al = wfoperlog.getWfOperLog(wfinstid, wfnodeid);
      for (int i = 0; i < al.size(); i++)
     {
          WfOperLogForm wfoperlogForm = (WfOperLogForm) al.get(i);
          wfoperlogForm.allowNull(false);
          System.out.println(wfoperlogForm.toString());
     }
      System.out.println("[测试成功] WfOperLog.getWfOperLog() 方法测试结束！");
    }catch(WfOperLogException te) {
      System.out.println("[测试失败] WfOperLog.getWfOperLog() 方法测试结束！\n" + te.toString());
    }

   }

   public static void main(String[] args)
  {
      new WfOperLogTest().register();
  }
}
