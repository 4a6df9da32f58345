/*
 * Console test driver for ShowModeDataProp that calls create, store, remove and the full listing
 * in that fixed order and prints a start line and then a success or failure line for each. Each
 * test catches ShowModeDataPropException itself, so a failure in one does not stop the rest. The
 * create, store and remove tests each build their own form from fixed strings, while the listing
 * test uses an instance created with an empty form. Running main executes all four against
 * whatever database the DAO connects to.
 */
package org.solvelor.application.console.showmodedataprop;

import java.util.ArrayList;

import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * ShowModeDataPropTest <br>
 * <br>
 * 测试ShowModeDataProp
 *
 */
public class ShowModeDataPropTest
        implements ITest {

  /**
   * Instance with an empty form, used only by the listing test.
   */
  private ShowModeDataProp showmodedataprop = null;

  /**
   * [01] 构造函数
   *
   */
  public ShowModeDataPropTest() {
    this.showmodedataprop = new ShowModeDataProp();
  }

  /* (non-Javadoc)
   * @see org.solvelor.application.framework.base.test.ITest#register()
   */
  public void register() {
    // Order matters: store and remove act on the record that create inserts, because all three use
    // the same fixed id values.
    this.create_TEST();
    this.store_TEST();
    this.remove_TEST();
    this.getAllShowModeDataProp_TEST();
  }

  public void create_TEST() {
    System.out.println("\n[开始测试] ShowModeDataProp.create() 方法测试开始..");
    try {

      ShowModeDataPropForm form = null;
      form = new ShowModeDataPropForm();
      // The same two fixed values are used in all three write tests, so they address one record.
      form.setMyqryid("myqryid");
      form.setInfostrdataid("infostrdataid");

      ShowModeDataProp showmodedataprop = new ShowModeDataProp(form);
      showmodedataprop.create();

      System.out.println("[测试成功] ShowModeDataProp.create() 方法测试结束！");
    } catch (ShowModeDataPropException te) {
      // Failures are reported on standard output instead of being rethrown, so the next test still
      // runs.
      System.out.println("[测试失败] ShowModeDataProp.create() 方法测试结束！\n" + te.toString());
    }
  }

  public void store_TEST() {
    System.out.println("\n[开始测试] ShowModeDataProp.store() 方法测试开始..");
    try {

      ShowModeDataPropForm form = null;
      form = new ShowModeDataPropForm();
      form.setMyqryid("myqryid");
      form.setInfostrdataid("infostrdataid");

      ShowModeDataProp showmodedataprop = new ShowModeDataProp(form);
      showmodedataprop.store();

      System.out.println("[测试成功] ShowModeDataProp.store() 方法测试结束！");
    } catch (ShowModeDataPropException te) {
      System.out.println("[测试失败] ShowModeDataProp.store() 方法测试结束！\n" + te.toString());
    }
  }

  public void remove_TEST() {
    System.out.println("\n[开始测试] ShowModeDataProp.remove() 方法测试开始..");
    try {

      ShowModeDataPropForm form = null;
      form = new ShowModeDataPropForm();
      form.setMyqryid("myqryid");
      form.setInfostrdataid("infostrdataid");

      ShowModeDataProp showmodedataprop = new ShowModeDataProp(form);
      showmodedataprop.remove();

      System.out.println("[测试成功] ShowModeDataProp.remove() 方法测试结束！");
    } catch (ShowModeDataPropException te) {
      System.out.println("[测试失败] ShowModeDataProp.remove() 方法测试结束！\n" + te.toString());
    }
  }

  public void getAllShowModeDataProp_TEST() {
    System.out.println("\n[开始测试] ShowModeDataProp.getAllShowModeDataProp() 方法测试开始..");
    try {

      // Each element is cast to ShowModeDataPropForm, so a list holding other types would throw
      // ClassCastException, which this catch does not handle.
      ArrayList al = this.showmodedataprop.getAllShowModeDataProp();
      for (int i = 0; i < al.size(); i++) {
        ShowModeDataPropForm showmodedatapropForm = (ShowModeDataPropForm) al.get(i);
        showmodedatapropForm.allowNull(false);
        System.out.println(showmodedatapropForm.toString());
      }

      System.out.println("[测试成功] ShowModeDataProp.getAllShowModeDataProp() 方法测试结束！");
    } catch (ShowModeDataPropException te) {
      System.out.println("[测试失败] ShowModeDataProp.getAllShowModeDataProp() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 运行全部测试
   *
   * @param args
   */
  public static void main(String[] args) {
    // Runs every test once in the order set by register.
    new ShowModeDataPropTest().register();
  }

}
