/*
 * Console checks for CodeUsed, started from main. register runs the create, store, remove and
 * getAllCodeUsed tests in that order. Each test prints a start line and then a success line, or a
 * failure line with the exception text. The tests go through CodeUsed to its DAO with literal
 * field values such as "categoryId" and "usedid". The query, count and bulk-delete tests further
 * down are never called by register and run only when called directly. Only CodeUsedException
 * counts as a failure; any other exception ends the whole run.
 */
package org.solvelor.application.console.codeused;

import java.util.ArrayList;

import org.solvelor.application.console.codeused.bean.CodeUsedForm;
import org.solvelor.application.framework.base.test.ITest;

public class CodeUsedTest implements ITest {

  /**
   * Shared instance with an empty form, used by the query and bulk-delete tests; create, store and
   * remove build their own instance from a filled form.
   */
  private CodeUsed codeused = null;

  public CodeUsedTest() {
    codeused = new CodeUsed();
  }

  /**
   *  <b>功能描述</b>:注册测试模块.<br>
   */
  public void register() {
    // create runs before store and remove; store and remove both set usedid to "usedid", which
    // create does not set.
    create_TEST();
    store_TEST();
    remove_TEST();
    getAllCodeUsed_TEST();
  }

  /**
   * 测试 create() 方法
   */
  public void create_TEST() {
    System.out.println("\n[开始测试] CodeUsed.create() 方法测试开始..");
    try {
      CodeUsedForm form = new CodeUsedForm();
      form.setCategoryId("categoryId");

      form.setTnm("tnm");

      form.setColnm("colnm");

      form.setOperlist("operlist");

      // This local variable hides the field, so the DAO is built from the form filled in above.
      CodeUsed codeused = new CodeUsed(form);
      codeused.create();
      System.out.println("[测试成功] CodeUsed.create() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.create() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 store() 方法
   */
  public void store_TEST() {
    System.out.println("\n[开始测试] CodeUsed.store() 方法测试开始..");
    try {
      CodeUsedForm form = new CodeUsedForm();
      form.setUsedid("usedid");

      form.setCategoryId("categoryId");

      form.setTnm("tnm");

      form.setColnm("colnm");

      form.setOperlist("operlist");

      CodeUsed codeused = new CodeUsed(form);

      codeused.store();
      System.out.println("[测试成功] CodeUsed.store() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.store() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 remove() 方法
   */
  public void remove_TEST() {
    System.out.println("\n[开始测试] CodeUsed.remove() 方法测试开始..");
    try {
      // Only usedid is filled in before the remove.
      CodeUsedForm form = new CodeUsedForm();
      form.setUsedid("usedid");

      CodeUsed codeused = new CodeUsed(form);
      codeused.remove();
      System.out.println("[测试成功] CodeUsed.remove() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.remove() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 getAllCodeUsed() 方法
   */
  public void getAllCodeUsed_TEST() {
    System.out.println("\n[开始测试] CodeUsed.getAllCodeUsed() 方法测试开始..");
    try {
      ArrayList al = codeused.getAllCodeUsed();
      for (int i = 0; i < al.size(); i++) {
        // Each element is cast to CodeUsedForm; any other element type throws ClassCastException,
        // which this catch does not handle.
        CodeUsedForm codeusedForm = (CodeUsedForm) al.get(i);
        codeusedForm.allowNull(false);
        System.out.println(codeusedForm.toString());
      }
      System.out.println("[测试成功] CodeUsed.getAllCodeUsed() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.getAllCodeUsed() 方法测试结束！\n" + te.toString());
    }
  }


  /**
   * 测试 getCodeUsedByCategoryId() 方法
   */
  public void getCodeUsedByCategoryId_TEST() {
    System.out.println("\n[开始测试] CodeUsed.getCodeUsedByCategoryId() 方法测试开始..");
    try {
      // An empty id produces the condition category_id = '' in the query.
      String categoryId = "";

      ArrayList al = codeused.getCodeUsedByCategoryId(categoryId);
      for (int i = 0; i < al.size(); i++) {
        CodeUsedForm codeusedForm = (CodeUsedForm) al.get(i);
        codeusedForm.allowNull(false);
        System.out.println(codeusedForm.toString());
      }
      System.out.println("[测试成功] CodeUsed.getCodeUsedByCategoryId() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.getCodeUsedByCategoryId() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 getCodeUsedByUsedId() 方法
   */
  public void getCodeUsedByUsedId_TEST() {
    System.out.println("\n[开始测试] CodeUsed.getCodeUsedByUsedId() 方法测试开始..");
    try {
      String usedid = "";

      ArrayList al = codeused.getCodeUsedByUsedId(usedid);
      for (int i = 0; i < al.size(); i++) {
        CodeUsedForm codeusedForm = (CodeUsedForm) al.get(i);
        codeusedForm.allowNull(false);
        System.out.println(codeusedForm.toString());
      }
      System.out.println("[测试成功] CodeUsed.getCodeUsedByUsedId() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.getCodeUsedByUsedId() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 getCanDeleteList() 方法
   */
  public void getCanDeleteList_TEST() {
    System.out.println("\n[开始测试] CodeUsed.getCanDeleteList() 方法测试开始..");
    try {
      String categoryId = "";

      ArrayList al = codeused.getCanDeleteList(categoryId);
      // An empty result makes get(0) throw IndexOutOfBoundsException, which this catch does not
      // handle.
      System.out.println("返回单一格式记录： "+al.get(0));
      System.out.println("[测试成功] CodeUsed.getCanDeleteList() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.getCanDeleteList() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 getAllUsedCodeCount() 方法
   */
  public void getAllUsedCodeCount_TEST() {
    System.out.println("\n[开始测试] CodeUsed.getAllUsedCodeCount() 方法测试开始..");
    try {

      ArrayList al = codeused.getAllUsedCodeCount();
      System.out.println("返回单一格式记录： "+al.get(0));
      System.out.println("[测试成功] CodeUsed.getAllUsedCodeCount() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.getAllUsedCodeCount() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 测试 removeByCategoryId() 方法
   */
  public void removeByCategoryId_TEST() {
    System.out.println("\n[开始测试] CodeUsed.removeByCategoryId() 方法测试开始..");
    try {
      // Runs a DELETE whose condition is category_id = ''.
      String categoryId = "";

      codeused.removeByCategoryId(categoryId);
      System.out.println("[测试成功] CodeUsed.removeByCategoryId() 方法测试结束！");
    } catch (CodeUsedException te) {
      System.out.println("[测试失败] CodeUsed.removeByCategoryId() 方法测试结束！\n" + te.toString());
    }
  }


  
  /**
   * Runs only the four tests that register calls.
   */
  public static void main(String[] args) {
    new CodeUsedTest().register();
  }
}
