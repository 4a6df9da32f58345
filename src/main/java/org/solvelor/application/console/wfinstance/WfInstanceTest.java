/*
 * Drives console smoke tests of the WfInstance service and prints a start line, then a success or
 * failure line, for each test to standard output. The create, store and remove tests each fill a
 * fresh WfInstanceForm with literal values and wrap it in a new WfInstance. The query tests
 * instead share the one WfInstance built by the constructor and print every form in the returned
 * list. register runs create, store, remove and getAllWfInstance in that order, and main calls
 * register. None of the tests asserts a result: an operation counts as passed when it returns
 * without throwing WfInstanceException.
 */
package org.solvelor.application.console.wfinstance;

import java.util.ArrayList;

import org.solvelor.application.console.wfinstance.bean.WfInstanceForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Description: 用于对流程实例进行管理的服务类测试</p>
 */
public class WfInstanceTest
    implements ITest {
  /**
   * Built once by the constructor with no form; only the query tests use it, since the create,
   * store and remove tests declare a local of the same name that hides it.
   */
  private WfInstance wfinstance = null;

  public WfInstanceTest() {
    this.wfinstance = new WfInstance();
  }

  /**
   * Order matters: store and remove both use the literal id "wfinstid", so remove acts on the
   * record store just wrote to, after create has run.
   */
  public void register() {
    // 注册测试内容
    this.create_TEST();
    this.store_TEST();
    this.remove_TEST();
    this.getAllWfInstance_TEST();
  }

  public void create_TEST() {
    System.out.println("\n[开始测试] WfInstance.create() 方法测试开始..");
    try {
      // No wfinstid is set here, so the bean's id stays null; create receives every field except
      // the id.
      WfInstanceForm form = new WfInstanceForm();
      form.setWfid("wfid");
      form.setWfinstdefid("wfinstdefid");
      form.setInitoperid("initoperid");
      form.setBegintime("begintime");
      form.setGearend("gearend");
      form.setWfinstcontext("wfinstcontext");
      WfInstance wfinstance = new WfInstance(form);
      wfinstance.create();
      System.out.println("[测试成功] WfInstance.create() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      // Only WfInstanceException is caught, so any other runtime exception escapes register and
      // the tests after this one do not run.
      System.out.println("[测试失败] WfInstance.create() 方法测试结束！\n" + te.toString());
    }
  }

  public void store_TEST() {
    System.out.println("\n[开始测试] WfInstance.store() 方法测试开始..");
    try {
      WfInstanceForm form = new WfInstanceForm();
      // Sets the same literal id that remove_TEST later uses, so the two tests refer to one
      // record.
      form.setWfinstid("wfinstid");
      form.setWfid("wfid");
      form.setWfinstdefid("wfinstdefid");
      form.setInitoperid("initoperid");
      form.setBegintime("begintime");
      form.setGearend("gearend");
      form.setWfinstcontext("wfinstcontext");
      WfInstance wfinstance = new WfInstance(form);
      wfinstance.store();
      System.out.println("[测试成功] WfInstance.store() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.store() 方法测试结束！\n" + te.toString());
    }
  }

  public void remove_TEST() {
    System.out.println("\n[开始测试] WfInstance.remove() 方法测试开始..");
    try {
      WfInstanceForm form = new WfInstanceForm();
      // Only the id is filled in; every other bean field stays null for remove.
      form.setWfinstid("wfinstid");
      WfInstance wfinstance = new WfInstance(form);
      wfinstance.remove();
      System.out.println("[测试成功] WfInstance.remove() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.remove() 方法测试结束！\n" + te.toString());
    }
  }

  public void getAllWfInstance_TEST() {
    System.out.println("\n[开始测试] WfInstance.getAllWfInstance() 方法测试开始..");
    try {
      // The list is raw, so each element is cast to WfInstanceForm below; a ClassCastException
      // would not be caught by the handler.
      ArrayList al = this.wfinstance.getAllWfInstance();
      for (int i = 0; i < al.size(); i++) {
        WfInstanceForm wfinstanceForm = (WfInstanceForm) al.get(i);
        // allowNull(false) is set on each row before toString, which reads every field through the
        // inherited format method.
        wfinstanceForm.allowNull(false);
        System.out.println(wfinstanceForm.toString());
      }
      System.out.println("[测试成功] WfInstance.getAllWfInstance() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.getAllWfInstance() 方法测试结束！\n" + te.toString());
    }
  }

  public void getWfInstanceByActiveNodeOperId_TEST() {
    System.out.println("\n[开始测试] WfInstance.getWfInstanceByActiveNodeOperId() 方法测试开始..");
    try {
      // The query argument is passed to the service unchanged, and the loop prints however many
      // rows come back, including none.
      String wfinstid = "";
      ArrayList al = this.wfinstance.getWfInstanceByActiveNodeOperId(wfinstid);
      for (int i = 0; i < al.size(); i++) {
        WfInstanceForm wfinstanceForm = (WfInstanceForm) al.get(i);
        wfinstanceForm.allowNull(false);
        System.out.println(wfinstanceForm.toString());
      }
      System.out.println("[测试成功] WfInstance.getWfInstanceByActiveNodeOperId() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.getWfInstanceByActiveNodeOperId() 方法测试结束！\n" + te.toString());
    }
  }

  public void getWfInstanceByActorId_TEST() {
    System.out.println("\n[开始测试] WfInstance.getWfInstanceByActorId() 方法测试开始..");
    try {
      String wfinstid = "";
      ArrayList al = this.wfinstance.getWfInstanceByActorId(wfinstid);
      for (int i = 0; i < al.size(); i++) {
        WfInstanceForm wfinstanceForm = (WfInstanceForm) al.get(i);
        wfinstanceForm.allowNull(false);
        System.out.println(wfinstanceForm.toString());
      }
      System.out.println("[测试成功] WfInstance.getWfInstanceByActorId() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.getWfInstanceByActorId() 方法测试结束！\n" + te.toString());
    }
  }

  public void getWfInstanceByID_TEST() {
    System.out.println("\n[开始测试] WfInstance.getWfInstanceByID() 方法测试开始..");
    try {
      String wfinstid = "";
      ArrayList al = this.wfinstance.getWfInstanceByID(wfinstid);
      for (int i = 0; i < al.size(); i++) {
        WfInstanceForm wfinstanceForm = (WfInstanceForm) al.get(i);
        wfinstanceForm.allowNull(false);
        System.out.println(wfinstanceForm.toString());
      }
      System.out.println("[测试成功] WfInstance.getWfInstanceByID() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.getWfInstanceByID() 方法测试结束！\n" + te.toString());
    }
  }

  public void getWfInstanceByInitOperId_TEST() {
    System.out.println("\n[开始测试] WfInstance.getWfInstanceByInitOperId() 方法测试开始..");
    try {
      String initoperid = "";
      ArrayList al = this.wfinstance.getWfInstanceByInitOperId(initoperid);
      for (int i = 0; i < al.size(); i++) {
        WfInstanceForm wfinstanceForm = (WfInstanceForm) al.get(i);
        wfinstanceForm.allowNull(false);
        System.out.println(wfinstanceForm.toString());
      }
      System.out.println("[测试成功] WfInstance.getWfInstanceByInitOperId() 方法测试结束！");
    }
    catch (WfInstanceException te) {
      System.out.println("[测试失败] WfInstance.getWfInstanceByInitOperId() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * Builds a fresh tester, so its constructor creates the shared WfInstance before register runs
   * the tests.
   */
  public static void main(String[] args) {
    new WfInstanceTest().register();
  }
}
