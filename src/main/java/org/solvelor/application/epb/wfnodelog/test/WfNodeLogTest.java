/*
 * Console checks for WfNodeLog queries. Each _TEST method calls one lookup on a shared WfNodeLog,
 * then prints a start marker, each returned form or the count, and a success marker. If a
 * WfNodeLogException is caught, it prints a failure marker followed by the exception text instead.
 * main only builds the test object and calls register, which is empty, so running main executes
 * none of the query methods.
 */
package org.solvelor.application.epb.wfnodelog.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfnodelog.WfNodeLog;
import org.solvelor.application.epb.wfnodelog.WfNodeLogException;
import org.solvelor.application.epb.wfnodelog.bean.WfNodeLogForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfNodeLogTest implements ITest
{

   /**
    * A single instance, made with the no-argument constructor, is reused by every test method.
    */
   private WfNodeLog wfNodeLog = null;

   public WfNodeLogTest()
   {
      wfNodeLog = new WfNodeLog();
   }

   /**
    * Empty body, so main ends here without calling any _TEST method.
    */
   public void register()
   {
   }

   /**
    * 获取所有流程节点运行日志信息测试方法
    */
   public void getAllWfNodeLog_TEST()
   {
      System.out.println("\n[开始测试] wfNodeLog.getAllWfNodeLog() 方法测试开始..");
      try
      {
         // The list is untyped, so each element is cast to WfNodeLogForm before printing.
         ArrayList al = wfNodeLog.getAllWfNodeLog();
         for (int i = 0; i < al.size(); i++)
         {
            WfNodeLogForm wfnodelogForm = (WfNodeLogForm) al.get(i);
            // allowNull(false) is set on each form before its toString output is printed.
            wfnodelogForm.allowNull(false);
            System.out.println(wfnodelogForm.toString());
         }
         System.out.println("[测试成功] wfNodeLog.getAllWfNodeLog() 方法测试结束！");
      }
      catch (WfNodeLogException te)
      {
         System.out.println("[测试失败] wfNodeLog.getAllWfNodeLog() 方法测试结束！\n"
               + te.toString());
      }
   }

   /**
    * 获取所有流程节点运行日志信息统计测试方法
    */
   public void getAllWfNodeLogCount_TEST()
   {
      System.out
            .println("\n[开始测试] wfNodeLog.getAllWfNodeLogCount() 方法测试开始..");
      try
      {
         // The count comes back from the query and is printed through string concatenation,
         // whatever its type.
         System.out.println("统计所有流程节点运行日志的结果为:"
               + wfNodeLog.getAllWfNodeLogCount());
         System.out.println("[测试成功] wfNodeLog.getAllWfNodeLogCount() 方法测试结束！");
      }
      catch (WfNodeLogException te)
      {
         System.out.println("[测试失败] wfNodeLog.getAllWfNodeLogCount() 方法测试结束！\n"
               + te.toString());
      }
   }

   /**
    * 根据流程节点操作标识获取流程节点运行日志明细信息测试方法
    */
   public void getWfNodeLogByAcnodeid_TEST()
   {
      System.out
            .println("\n[开始测试] WfNodeLog.getWfNodeLogByAcnodeid() 方法测试开始..");
      try
      {
         // Looks up the empty string as the id; the printed rows depend on what the database
         // matches for that value.
         String acnodeid = "";
         ArrayList al = wfNodeLog.getWfNodeLogByAcnodeid(acnodeid);
         for (int i = 0; i < al.size(); i++)
         {
            WfNodeLogForm wfnodelogForm = (WfNodeLogForm) al.get(i);
            wfnodelogForm.allowNull(false);
            System.out.println(wfnodelogForm.toString());
         }
         System.out
               .println("[测试成功] WfNodeLog.getWfNodeLogByAcnodeid() 方法测试结束！");
      }
      catch (WfNodeLogException te)
      {
         System.out
               .println("[测试失败] WfNodeLog.getWfNodeLogByAcnodeid() 方法测试结束！\n"
                     + te.toString());
      }
   }

   /**
    * 根据流程实例id获取流程节点运行日志明细信息
    */
   public void getWfNodeLogByWfinstid_TEST()
   {
      System.out
            .println("\n[开始测试] WfNodeLog.getWfNodeLogByWfinstid() 方法测试开始..");
      try
      {
         // Looks up the empty string as the instance id; an empty result still prints the success
         // marker.
         String wfinstid = "";
         ArrayList al = wfNodeLog.getWfNodeLogByWfinstid(wfinstid);
         for (int i = 0; i < al.size(); i++)
         {
            WfNodeLogForm wfnodelogForm = (WfNodeLogForm) al.get(i);
            wfnodelogForm.allowNull(false);
            System.out.println(wfnodelogForm.toString());
         }
         System.out
               .println("[测试成功] WfNodeLog.getWfNodeLogByWfinstid() 方法测试结束！");
      }
      catch (WfNodeLogException te)
      {
         System.out
               .println("[测试失败] WfNodeLog.getWfNodeLogByWfinstid() 方法测试结束！\n"
                     + te.toString());
      }
   }

   /**
    * Main Test Method 主测试函数
    */
   public static void main(String args[])
   {
      WfNodeLogTest wfnodelogTest = new WfNodeLogTest();
      // No test method is invoked; to run one, call it on wfnodelogTest here or from register.
      wfnodelogTest.register();
   }

}
