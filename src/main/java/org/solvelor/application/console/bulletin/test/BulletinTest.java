/*
 * Console check for the Bulletin query methods. It builds one Bulletin with no form and, via
 * register, prints the total count and then each listed bulletin. Each step catches
 * BulletinException and prints a failure line instead of stopping, so the second step runs even
 * when the first fails.
 */
package org.solvelor.application.console.bulletin.test;

import java.util.ArrayList;

import org.solvelor.application.console.bulletin.Bulletin;
import org.solvelor.application.console.bulletin.BulletinException;
import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 公告板
 */
public class BulletinTest implements ITest {
  private Bulletin bulletin = null;

  public BulletinTest() {
    // Only query methods are exercised, so no form data is needed.
    this.bulletin = new Bulletin();
  }

  public void register() {
    this.getAllBulletinCount_TEST();
    this.getAllBulletin_TEST();
  }
  public void getAllBulletinCount_TEST() {
    System.out.println("\n[开始测试] bulletin.getAllBulletinCount() 方法测试开始..");
    try {
      System.out.println("统计所有通知公告的结果为:" + bulletin.getAllBulletinCount());
      System.out.println("[测试成功] bulletin.getAllBulletinCount() 方法测试结束！");

    } catch (BulletinException te) {
      System.out.println("[测试失败] bulletin.getAllBulletinCount() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getAllBulletin_TEST() {
    System.out.println("\n[开始测试] Bulletin.getAllBulletin() 方法测试开始..");
    try {
      ArrayList al =  bulletin.getAllBulletin();
      for (int i=0;i<al.size();i++){
        // Every list element must be a BulletinForm; a ClassCastException is not caught here and
        // would end main.
        BulletinForm bulletinForm = (BulletinForm)al.get(i);
        bulletinForm.allowNull(false);
        System.out.println(bulletinForm.toString());
      }
      System.out.println("[测试成功] Bulletin.getAllBulletin() 方法测试结束！");

    } catch (BulletinException te) {
      System.out.println("[测试失败] Bulletin.getAllBulletin() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public static void main(String[] args) {
    // Runs both checks in order: count first, then the listing.
    new BulletinTest().register();
  }
}
