/*
 * Console test harness for Msgdatastr. Each *_TEST method calls one Msgdatastr method, prints
 * start and success or failure lines to standard output, and catches only MsgdatastrException. The
 * create, store and remove tests build their own instance from a form filled with placeholder
 * values. The query tests share one instance made with the empty form. main only calls register,
 * which is empty, so running main invokes none of the tests.
 */
package org.solvelor.application.console.msgdatastr;

import java.util.ArrayList;

import org.solvelor.application.console.msgdatastr.bean.MsgdatastrForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title: Msgdatastr</p>
 *
 * <p>Description: Msgdatastr的Test 类</p>
 */
public class MsgdatastrTest
    implements ITest {

  /**
   * Built with the no-argument constructor, so the DAO it creates later is bound to an empty
   * MsgdatastrForm.
   */
  private Msgdatastr msgdatastr = null;

  public MsgdatastrTest() {
    msgdatastr = new Msgdatastr();
  }

  /**
   * 注册功能方法
   */
  public void register() {
  }

  public void create_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.create() 方法测试开始..");
    try {
      MsgdatastrForm form = new MsgdatastrForm();

      

      // Each field is set to its own name as a placeholder value, and store_TEST uses the same
      // values.
      form.setStrpropcode("strpropcode");

      form.setMsgtpid("msgtpid");

      form.setStrpropname("strpropname");

      form.setStrproplabel("strproplabel");

      form.setDispsortseq("dispsortseq");

      form.setDspmark("dspmark");

      Msgdatastr msgdatastr = new Msgdatastr(form);
      msgdatastr.create();
      System.out.println("[测试成功] Msgdatastr.create() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println("[测试失败] Msgdatastr.create() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void store_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.store() 方法测试开始..");
    try {
      MsgdatastrForm form = new MsgdatastrForm();

      

      form.setStrpropcode("strpropcode");

      form.setMsgtpid("msgtpid");

      form.setStrpropname("strpropname");

      form.setStrproplabel("strproplabel");

      form.setDispsortseq("dispsortseq");

      form.setDspmark("dspmark");

      Msgdatastr msgdatastr = new Msgdatastr(form);
      msgdatastr.store();
      System.out.println("[测试成功] Msgdatastr.store() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println("[测试失败] Msgdatastr.store() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void remove_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.remove() 方法测试开始..");
    try {
      MsgdatastrForm form = new MsgdatastrForm();

      // strpropcode is the only field set before remove; the other fields stay at their form
      // defaults.
      form.setStrpropcode("strpropcode");

      Msgdatastr msgdatastr = new Msgdatastr(form);
      msgdatastr.remove();
      System.out.println("[测试成功] Msgdatastr.remove() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println("[测试失败] Msgdatastr.remove() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getAllMsgdatastr_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.getAllMsgdatastr() 方法测试开始..");
    try {
      ArrayList al = msgdatastr.getAllMsgdatastr();
      for (int i = 0; i < al.size(); i++) {
        MsgdatastrForm msgdatastrForm = (MsgdatastrForm) al.get(i);
        msgdatastrForm.allowNull(false);
        System.out.println(msgdatastrForm.toString());
      }
      System.out.println(
          "[测试成功] Msgdatastr.getAllMsgdatastr() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println(
          "[测试失败] Msgdatastr.getAllMsgdatastr() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getDataByMsgTypeId_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.getDataByMsgTypeId() 方法测试开始..");
    try {
      String msgtpid = "";
      // An empty type id makes the query filter on msgtpid = '', so only rows with that empty id
      // are returned.
      ArrayList al = msgdatastr.getDataByMsgTypeId(msgtpid);
      for (int i = 0; i < al.size(); i++) {
        MsgdatastrForm msgdatastrForm = (MsgdatastrForm) al.get(i);
        msgdatastrForm.allowNull(false);
        System.out.println(msgdatastrForm.toString());
      }
      System.out.println(
          "[测试成功] Msgdatastr.getDataByMsgTypeId() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println(
          "[测试失败] Msgdatastr.getDataByMsgTypeId() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void searchData_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.searchData() 方法测试开始..");
    try {
      String msgtpid = "";
      String strpropname = "";
      // The empty name skips the LIKE filter, so only the empty msgtpid condition applies.
      ArrayList al = msgdatastr.searchData(msgtpid, strpropname);
      for (int i = 0; i < al.size(); i++) {
        MsgdatastrForm msgdatastrForm = (MsgdatastrForm) al.get(i);
        msgdatastrForm.allowNull(false);
        System.out.println(msgdatastrForm.toString());
      }
      System.out.println(
          "[测试成功] Msgdatastr.searchData() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println(
          "[测试失败] Msgdatastr.searchData() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getDataByStrPropCode_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.getDataByStrPropCode() 方法测试开始..");
    try {
      String strpropcode = "";
      // An empty code adds no filter to the one-argument query, so every view row is printed.
      ArrayList al = msgdatastr.getDataByStrPropCode(strpropcode);
      for (int i = 0; i < al.size(); i++) {
        MsgdatastrForm msgdatastrForm = (MsgdatastrForm) al.get(i);
        msgdatastrForm.allowNull(false);
        System.out.println(msgdatastrForm.toString());
      }
      System.out.println(
          "[测试成功] Msgdatastr.getDataByStrPropCode() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println(
          "[测试失败] Msgdatastr.getDataByStrPropCode() 方法测试结束！\n" +
          te.toString());
    }
  }

  public void getMsgDataStrCount_TEST() {
    System.out.println(
        "\n[开始测试] Msgdatastr.getMsgDataStrCount() 方法测试开始..");
    try {
      ArrayList al = msgdatastr.getMsgDataStrCount();
      // This assumes the list has at least one element; an empty list raises
      // IndexOutOfBoundsException, which the MsgdatastrException catch does not handle.
      System.out.println("返回单一格式记录： " + al.get(0));
      System.out.println(
          "[测试成功] Msgdatastr.getMsgDataStrCount() 方法测试结束！");
    } catch (MsgdatastrException te) {
      System.out.println(
          "[测试失败] Msgdatastr.getMsgDataStrCount() 方法测试结束！\n" +
          te.toString());
    }
  }

  /**
   * 主方法，测试其它方法
   * @param args
   */
  public static void main(String[] args) {
    // register has an empty body, so this line only constructs the harness.
    new MsgdatastrTest().register();
  }
}
