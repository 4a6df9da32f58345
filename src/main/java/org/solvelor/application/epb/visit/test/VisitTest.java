/*
 * Console checks for Visit: each _TEST method calls one Visit method and prints its results. On a
 * VisitException it prints a failure line with the exception text instead of letting it propagate.
 * main only calls register, which is empty, so the test methods run only when invoked directly.
 */
package org.solvelor.application.epb.visit.test;

import java.util.ArrayList;

import org.solvelor.application.epb.visit.Visit;
import org.solvelor.application.epb.visit.VisitException;
import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * VisitTest: Visit 测试.
 */
public class VisitTest implements ITest{
  private Visit visit=null;


  /** 构造函数.*/
  public VisitTest(){
    visit = new Visit();
  }


  /** 注册服务. */
  public void register(){
  }


  /** getAllVisit 方法测试. */
  public void getAllVisit_TEST(){
    System.out.println("\n[开始测试] visit.getAllVisit() 方法测试开始..");
    try{
      ArrayList al= visit.getAllVisit();
    for (int i=0;i<al.size();i++){
      // The list from getAllVisit is expected to hold VisitForm objects; the catch below covers
      // only VisitException.
      VisitForm visitForm = (VisitForm) al.get(i);
      visitForm.allowNull(false);
      System.out.println(visitForm.toString());
    }
    System.out.println("[测试成功] visit.getAllVisit() 方法测试结束！");
    }catch(VisitException te){
    System.out.println("[测试失败] visit.getAllVisit() 方法测试结束！\n"+te.toString());
    }
  }


  /** getAllVisitCount 方法测试. */
  public void getAllVisitCount_TEST(){
    System.out.println("\n[开始测试] visit.getAllVisitCount() 方法测试开始..");
    try{
      System.out.println("统计所有审计访问的结果为:" + visit.getAllVisitCount());
    System.out.println("[测试成功] visit.getAllVisitCount() 方法测试结束！");
    }catch(VisitException te){
    System.out.println("[测试失败] visit.getAllVisitCount() 方法测试结束！\n"+te.toString());
    }
  }


  /** insertAll 方法测试. */
  public void insertAll_TEST(){
    System.out.println("\n[开始测试] Visit.insertAll() 方法测试开始..");
    try{
      VisitForm form=new VisitForm();
    /** @todo 请为VisitForm form 的所有字段设置测试数据  */
      form.setSessionId("");
      form.setBroswerinfo("");
      form.setIpaddress("");
      form.setLogontime("");
      form.setLogouttime("");
      form.setOperid("");
      form.setOpername("");
      form.setOperstat("");
      form.setOsname("");
      form.setOsuser("");
      form.setRcdid("");
    // This replaces the shared visit field, so test methods called later on the same instance work
    // with a Visit built from this all-empty form.
    visit = new Visit(form);
    visit.insertAll();
    System.out.println("[测试成功] Visit.insertAll() 方法测试结束！");
    }catch(VisitException te){
    System.out.println("[测试失败] Visit.insertAll() 方法测试结束！\n"+te.toString());
    }
  }


  /** 测试 main方法. */
  public static void main(String[] args){
    new VisitTest().register();
  }
}
