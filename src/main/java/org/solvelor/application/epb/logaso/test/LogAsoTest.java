/*
 * Console test harness for LogAso queries. Each _TEST method prints a start line, calls one LogAso
 * query and prints every returned LogAsoForm after setting allowNull(false). It then prints a
 * success line, or a failure line with the LogAsoException text. register runs none of them, so
 * main only constructs the object, and the methods have to be called one by one.
 */
package org.solvelor.application.epb.logaso.test;

import java.util.ArrayList;

import org.solvelor.application.epb.logaso.LogAso;
import org.solvelor.application.epb.logaso.LogAsoException;
import org.solvelor.application.epb.logaso.bean.LogAsoForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title:logaso测试类 </p>
 */

public class LogAsoTest
  implements ITest {
  private LogAso logAso = null;
  public LogAsoTest() {
    // A single LogAso built without a form is shared by all the test methods.
    logAso = new LogAso();
  }

  /**
   * 测试执行入口函数,当前不调用任何测试方法.
   */
  public void register() {
  }

  //------------------- logaso 功能测试模块 ---------------------//

  /**
   * 取得所有日志信息
   */
  public void getAllLogAso_TEST() {
    System.out.println("\n[开始测试] logAso.getAllLogAso() 方法测试开始..");
    try {
      ArrayList al = logAso.getAllLogAso();
      for (int i = 0; i < al.size(); i++) {
        LogAsoForm logasoForm = (LogAsoForm) al.get(i);
        logasoForm.allowNull(false);
        System.out.println(logasoForm.toString());
      }
      System.out.println("[测试成功] logAso.getAllLogAso() 方法测试结束！");
    } catch (LogAsoException te) {
      System.out.println("[测试失败] logAso.getAllLogAso() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 取得所有日志信息的数目
   */
  public void getAllLogAsoCount_TEST() {
    System.out.println("\n[开始测试] logAso.getAllLogAsoCount() 方法测试开始..");
    try {
      // Prints the count as LogAso returns it, without parsing it.
      System.out.println("统计所有管理-日志-安全的结果为:" + logAso.getAllLogAsoCount() );
      System.out.println("[测试成功] logAso.getAllLogAsoCount() 方法测试结束！");
    } catch (LogAsoException te) {
      System.out.println("[测试失败] logAso.getAllLogAsoCount() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 根据代码取得日志信息
   */
  public void getLogByCode_TEST() {
    System.out.println("\n[开始测试] LogAso.getLogByCode() 方法测试开始..");
    try {
      // 为了测试，这里设置一个参数
      String logKindCode = "";
      // The code passed is a fixed test value, and each returned element is cast to LogAsoForm.
      ArrayList al = logAso.getLogByCode(logKindCode);
      for (int i = 0; i < al.size(); i++) {
        LogAsoForm logasoForm = (LogAsoForm) al.get(i);
        logasoForm.allowNull(false);
        System.out.println(logasoForm.toString());
      }
      System.out.println("[测试成功] LogAso.getLogByCode() 方法测试结束！");
    } catch (LogAsoException te) {
      System.out.println("[测试失败] LogAso.getLogByCode() 方法测试结束！\n" + te.toString());
    }
  }
  //LogAso------end！

  /**
   * 测试主函程序
   * @param args String[]
   */
  public static void main(String[] args) {
    new LogAsoTest().register();
  }
}
