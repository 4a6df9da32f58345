/*
 * Console test harness for the Log business API that prints a start line, then a success or
 * failure line for each call. register runs create, store, remove and getAllLog in that order. The
 * search, lookup-by-id and count tests exist but are only run when called directly. Each test
 * catches LogException itself, so one failure does not stop the tests after it. Writes and deletes
 * use fixed placeholder field values against the real database view.
 */
package org.solvelor.application.console.log;

import java.util.ArrayList;

import org.solvelor.application.console.log.bean.LogForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <br>
 *
 * 该类用于对Log类的API对各方法进行测试
 */
public class LogTest
    implements ITest {
  /**
   * Shared instance used by the query tests; the create, store and remove tests build their own
   * Log with a filled form.
   */
  private Log log = null;

  public LogTest() {
    log = new Log();
  }

  /**
   * 测试入口
   */
  public void register() {
    create_TEST();
    store_TEST();
    remove_TEST();
    getAllLog_TEST();
  }

  /**
   * 对 <code>Log.create(...)</code>方法进行测试。
   */
  public void create_TEST() {
    System.out.println("\n[开始测试] Log.create() 方法测试开始..");
    try {
      LogForm form = new LogForm();
      form.setLogLevel("logLevel");
      form.setLogTime("logTime");
      form.setOperId("operId");
      form.setSessionId("sessionId");
      // This local Log hides the field so it can use a form with values set.
      Log log = new Log(form);
      log.create();
      System.out.println("[测试成功] Log.create() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.create() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 对 <code>Log.store(...)</code>方法进行测试。
   */
  public void store_TEST() {
    System.out.println("\n[开始测试] Log.store() 方法测试开始..");
    try {
      LogForm form = new LogForm();
      // store and remove find the record by logId, so they only succeed if a row with this id
      // exists.
      form.setLogId("logId");
      form.setLogLevel("logLevel");
      form.setLogTime("logTime");
      form.setOperId("operId");
      form.setSessionId("sessionId");
      Log log = new Log(form);
      log.store();
      System.out.println("[测试成功] Log.store() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.store() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 对 <code>Log.remove(...)</code>方法进行测试。
   */
  public void remove_TEST() {
    System.out.println("\n[开始测试] Log.remove() 方法测试开始..");
    try {
      LogForm form = new LogForm();
      form.setLogId("logId");
      Log log = new Log(form);
      log.remove();
      System.out.println("[测试成功] Log.remove() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.remove() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 对 <code>Log.getAllLog(...)</code>方法进行测试。
   */
  public void getAllLog_TEST() {
    System.out.println("\n[开始测试] Log.getAllLog() 方法测试开始..");
    try {
      ArrayList al = log.getAllLog();
      for (int i = 0; i < al.size(); i++) {
        LogForm logForm = (LogForm) al.get(i);
        // allowNull(false) is set on each returned form before toString, which changes how null
        // fields are printed.
        logForm.allowNull(false);
        System.out.println(logForm.toString());
      }
      System.out.println("[测试成功] Log.getAllLog() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.getAllLog() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 对 <code>Log.searchLog(...)</code>方法进行测试。
   */
  public void searchLog_TEST() {
    System.out.println("\n[开始测试] Log.searchLog() 方法测试开始..");
    try {
      String logLevel = "";
      String logTime = "";
      String operId = "";
      // All three arguments are empty strings, so no filters are added and every row is returned,
      // newest first.
      ArrayList al = log.searchLog(logLevel, logTime, operId);
      for (int i = 0; i < al.size(); i++) {
        LogForm logForm = (LogForm) al.get(i);
        logForm.allowNull(false);
        System.out.println(logForm.toString());
      }
      System.out.println("[测试成功] Log.searchLog() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.searchLog() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 对 <code>Log.getLogByID(...)</code>方法进行测试。
   */
  public void getLogByID_TEST() {
    System.out.println("\n[开始测试] Log.getLogByID() 方法测试开始..");
    try {
      // An empty id adds no LOGID condition, so this lists all records.
      String logId = "";
      ArrayList al = log.getLogByID(logId);
      for (int i = 0; i < al.size(); i++) {
        LogForm logForm = (LogForm) al.get(i);
        logForm.allowNull(false);
        System.out.println(logForm.toString());
      }
      System.out.println("[测试成功] Log.getLogByID() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.getLogByID() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 对<code>Log.getAllLogCount</code>方法进行测试。
   */
  public void getAllLogCount_TEST() {
    System.out.println("\n[开始测试] Log.getAllLogCount() 方法测试开始..");
    try {
      String logLevel = "";
      ArrayList al = log.getAllLogCount(logLevel);
      // This expects at least one element; an empty list throws IndexOutOfBoundsException, which
      // the LogException handler does not catch.
      System.out.println("返回单一格式记录： " + al.get(0));
      System.out.println("[测试成功] Log.getAllLogCount() 方法测试结束！");
    }
    catch (LogException te) {
      System.out.println("[测试失败] Log.getAllLogCount() 方法测试结束！\n" + te.toString());
    }
  }

  public static void main(String[] args) {
    // Only the four tests in register run from the command line.
    new LogTest().register();
  }
}
