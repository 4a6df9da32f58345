/*
 * Console checks for the Postil query methods, printing a start line, the results and a success or
 * failure line. The constructor makes one no-argument Postil that every test method shares. Each
 * _TEST method calls one query, prints what it returns and catches PostilException to print a
 * failure line instead of stopping. main only constructs the class and calls register, whose body
 * is empty, so the test methods run only when invoked directly.
 */
package org.solvelor.application.epb.postil.test;

import java.util.ArrayList;

import org.solvelor.application.epb.postil.Postil;
import org.solvelor.application.epb.postil.PostilException;
import org.solvelor.application.epb.postil.bean.PostilForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 
 * 批示操作测试类
 * 
 *
 */
public class PostilTest implements ITest
 {

  private Postil postil = null;

  public PostilTest() {

    // 实例化 Postil 类
    postil = new Postil();

  }

  public void register() {
  }

  /**
   * 获取所有批示流转方法测试
   */
  public void getAllPostil_TEST() {

    System.out.println("\n[开始测试] postil.getAllPostil() 方法测试开始..");

    try {
      // 访问 Postil 实例的对象
      ArrayList al = postil.getAllPostil();

      // Elements are read by index and cast, so each must be a PostilForm; a ClassCastException is
      // not caught by the PostilException handler.
      for (int i = 0; i < al.size(); i++) {
        PostilForm postilForm = (PostilForm) al.get(i);

        // [测试]是否允许 Null 值默认关
        postilForm.allowNull(false);

        System.out.println(postilForm.toString());
      }
      // The success line prints only when the loop has finished without an exception.
      System.out.println("[测试成功] postil.getAllPostil() 方法测试结束！");

    } catch (PostilException te) {
      // 测试过程出现异常
      System.out.println("[测试失败] postil.getAllPostil() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 获取所有批示记录数方法测试
   */
  public void getAllPostilCount_TEST() {

    System.out.println("\n[开始测试] postil.getAllPostilCount() 方法测试开始..");

    try {
      // 访问 Postil 实例的对象
      System.out.println("统计所有批示的结果为:" + postil.getAllPostilCount());
      System.out.println("[测试成功] postil.getAllPostilCount() 方法测试结束！");
    } catch (PostilException te) {
      // 测试过程出现异常
      System.out.println("[测试失败] postil.getAllPostilCount() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 获取批示类型名称方法测试
   */
  public void getDistinctTypeNames_TEST() {

    System.out.println("\n[开始测试] Postil.getDistinctTypeNames() 方法测试开始..");

    try {
      // 数据主键,查询参数
      String dataid = "";

      // 调用测试方法
      ArrayList al = postil.getDistinctTypeNames(dataid);
      // The first element is read only when the list is not empty, which avoids an
      // IndexOutOfBoundsException; an empty result prints null.
      System.out.println("返回单一格式记录： " + (al.isEmpty() ? null : al.get(0)));

      System.out.println("[测试成功] Postil.getDistinctTypeNames() 方法测试结束！");
    } catch (PostilException te) {
      // 测试过程出现异常
      System.out.println("[测试失败] Postil.getDistinctTypeNames() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * 获取批示方法测试
   */
  public void getPostil_TEST() {

    System.out.println("\n[开始测试] Postil.getPostil() 方法测试开始..");

    try {
      // 数据主键,查询参数
      String dataid = "";
      // 父节点批示主键,查询参数
      String pPostilid = "";
      // 批示类型名称,查询参数
      String postiltypenm = "";

      // 调用测试方法
      ArrayList al = postil.getPostil(dataid, pPostilid, postiltypenm);

      // Printing works as in getAllPostil_TEST; the three query values above are passed in the
      // order dataid, pPostilid, postiltypenm.
      for (int i = 0; i < al.size(); i++) {
        PostilForm postilForm = (PostilForm) al.get(i);

        // [测试]是否允许 Null 值默认关
        postilForm.allowNull(false);

        System.out.println(postilForm.toString());
      }
      System.out.println("[测试成功] Postil.getPostil() 方法测试结束！");
    } catch (PostilException te) {
      // 测试过程出现异常
      System.out.println("[测试失败] Postil.getPostil() 方法测试结束！\n" + te.toString());
    }
  }

  // 测试程序入口
  public static void main(String args[]) {
    // 实例化测试类，启动
    new PostilTest().register();
  }

}
