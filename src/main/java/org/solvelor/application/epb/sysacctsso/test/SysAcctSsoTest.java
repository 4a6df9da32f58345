/*
 * Console harness that calls SysAcctSso query, count, remove and update methods and prints each
 * outcome. Each _TEST method prints a start line and calls one SysAcctSso method. It then prints
 * any returned forms after calling allowNull(false) on them and ends with a success line, or
 * prints a failure line with the exception when SysAcctSsoException is thrown. main creates the
 * tester and calls register, which runs the getAllSysAcctSso check.
 */
package org.solvelor.application.epb.sysacctsso.test;

import java.util.ArrayList;

import org.solvelor.application.epb.sysacctsso.SysAcctSso;
import org.solvelor.application.epb.sysacctsso.SysAcctSsoException;
import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;
import org.solvelor.application.framework.base.test.ITest;

public class SysAcctSsoTest
    implements ITest {

  /**
   * Built with no arguments in the constructor and shared by the _TEST methods; updateOperId_TEST
   * replaces it, so methods called afterwards use the form-built instance.
   */
  private SysAcctSso sysAcctSso = null;

  public SysAcctSsoTest() {
    sysAcctSso = new SysAcctSso();
  }

  /**
   * 本测试类的注册方法,对相应的方法进行测试
   */
  public void register() {
    getAllSysAcctSso_TEST();
  }

  public void getAllSysAcctSso_TEST() {
    System.out.println("\n[开始测试] sysAcctSso.getAllSysAcctSso() 方法测试开始..");
    try {
      // Each element is cast to SysAcctSsoForm, so a list holding another type throws
      // ClassCastException, which the catch below does not handle.
      ArrayList al = sysAcctSso.getAllSysAcctSso();
      for (int i = 0; i < al.size(); i++) {
        SysAcctSsoForm sysacctssoForm = (SysAcctSsoForm) al.get(i);
        sysacctssoForm.allowNull(false);
        System.out.println(sysacctssoForm.toString());
      }
      System.out.println("[测试成功] sysAcctSso.getAllSysAcctSso() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      // Only SysAcctSsoException is caught, so any other exception leaves the method without
      // printing either a success or a failure line.
      System.out.println("[测试失败] sysAcctSso.getAllSysAcctSso() 方法测试结束！\n" + te.toString());
    }
  }

  public void getAllSysAcctSsoCount_TEST() {
    System.out.println("\n[开始测试] sysAcctSso.getAllSysAcctSsoCount() 方法测试开始..");
    try {
      // The count is joined into the message, so it is printed through its string form whatever
      // type it is.
      System.out.println("统计所有系统SSO帐户的结果为:" + sysAcctSso.getAllSysAcctSsoCount());
      System.out.println("[测试成功] sysAcctSso.getAllSysAcctSsoCount() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] sysAcctSso.getAllSysAcctSsoCount() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getDetailByUsernameAndSysCode_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.getDetailByUsernameAndSysCode() 方法测试开始..");
    try {
      // The lookup keys are empty strings here and have to be edited to query a particular account
      // and system.
      String acctcd = "";
      String syscd = "";
      ArrayList al = sysAcctSso.getDetailByUsernameAndSysCode(acctcd, syscd);
      for (int i = 0; i < al.size(); i++) {
        SysAcctSsoForm sysacctssoForm = (SysAcctSsoForm) al.get(i);
        sysacctssoForm.allowNull(false);
        System.out.println(sysacctssoForm.toString());
      }
      System.out.println("[测试成功] SysAcctSso.getDetailByUsernameAndSysCode() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] SysAcctSso.getDetailByUsernameAndSysCode() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getTokenSsoBySysId_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.getTokenSsoBySysId() 方法测试开始..");
    try {
      String sysid = "";
      ArrayList al = sysAcctSso.getTokenSsoBySysId(sysid);
      for (int i = 0; i < al.size(); i++) {
        SysAcctSsoForm sysacctssoForm = (SysAcctSsoForm) al.get(i);
        sysacctssoForm.allowNull(false);
        System.out.println(sysacctssoForm.toString());
      }
      System.out.println("[测试成功] SysAcctSso.getTokenSsoBySysId() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] SysAcctSso.getTokenSsoBySysId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getSsoByUserId_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.getSsoByUserId() 方法测试开始..");
    try {
      String operid = "";
      ArrayList al = sysAcctSso.getSsoByUserId(operid);
      for (int i = 0; i < al.size(); i++) {
        SysAcctSsoForm sysacctssoForm = (SysAcctSsoForm) al.get(i);
        sysacctssoForm.allowNull(false);
        System.out.println(sysacctssoForm.toString());
      }
      System.out.println("[测试成功] SysAcctSso.getSsoByUserId() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] SysAcctSso.getSsoByUserId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getSsoCount_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.getSsoCount() 方法测试开始..");
    try {
      String sysid = "";
      String enabled = "";
      // The count comes back as a String and is printed unchanged.
      String count = sysAcctSso.getSsoCount(sysid, enabled);
      System.out.println("根据可用性（为空则查出全部）得到SSO帐户数量的结果为:： " + count);
      System.out.println("[测试成功] SysAcctSso.getSsoCount() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] SysAcctSso.getSsoCount() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void removeBySysId_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.removeBySysId() 方法测试开始..");
    try {
      String sysid = "";
      // No result is checked; reaching the next line is counted as success.
      sysAcctSso.removeBySysId(sysid);
      System.out.println("[测试成功] SysAcctSso.removeBySysId() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] SysAcctSso.removeBySysId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getDetailBySysIdAndAccCode_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.getDetailBySysIdAndAccCode() 方法测试开始..");
    try {
      String sysid = "";
      String acctcd = "";
      ArrayList al = sysAcctSso.getDetailBySysIdAndAccCode(sysid, acctcd);
      for (int i = 0; i < al.size(); i++) {
        SysAcctSsoForm sysacctssoForm = (SysAcctSsoForm) al.get(i);
        sysacctssoForm.allowNull(false);
        System.out.println(sysacctssoForm.toString());
      }
      System.out.println(
          "[测试成功] SysAcctSso.getDetailBySysIdAndAccCode() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println(
          "[测试失败] SysAcctSso.getDetailBySysIdAndAccCode() 方法测试结束！\n" + te.toString());
    }
  }

  public void updateOperId_TEST() {
    System.out.println("\n[开始测试] SysAcctSso.updateOperId() 方法测试开始..");
    try {
      String ssoacctid = "";
      // Only the last-change fields and operid are set on the form; the account id is passed
      // separately as the argument to updateOperId.
      SysAcctSsoForm form = new SysAcctSsoForm();
      form.setLstchgoperid("");
      form.setLstchgopernm("");
      form.setLstchgopersessid("");
      form.setLstchgtime("");
      form.setOperid("");
      // Reassigning the shared field means later calls on this tester use a SysAcctSso built from
      // this form instead of the no-argument instance.
      sysAcctSso = new SysAcctSso(form);
      sysAcctSso.updateOperId(ssoacctid);
      System.out.println("[测试成功] SysAcctSso.updateOperId() 方法测试结束！");
    }
    catch (SysAcctSsoException te) {
      System.out.println("[测试失败] SysAcctSso.updateOperId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  /**
   * 测试入口
   * @param args String[]
   */
  public static void main(String[] args) {
    // Runs only what register calls.
    new SysAcctSsoTest().register();
  }

}
