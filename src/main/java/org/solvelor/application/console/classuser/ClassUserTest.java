/*
 * Console harness that drives ClassUser operations and reports each one on standard output with a
 * start line, then a success or failure line. register() runs the create, store, remove and
 * list-all tests in that order. The other test methods run only when called on their own. The
 * record-level tests build a ClassUser from a form filled with fixed values. The list and
 * bulk-remove tests reuse the single instance made by the constructor. Each test catches only
 * ClassUserException and prints it, so one failure does not stop the next test in the sequence.
 */
package org.solvelor.application.console.classuser;

import java.util.ArrayList;

import org.solvelor.application.console.classuser.bean.ClassUserForm;
import org.solvelor.application.framework.base.test.ITest;

public class ClassUserTest implements ITest{

  /**
   * Built once by the constructor and used by the query and bulk-remove tests. The create, store
   * and remove tests declare a local variable of the same name, which hides this field inside
   * those methods.
   */
  private ClassUser classuser = null;
  
  public ClassUserTest(){
    classuser = new ClassUser();
  }

  /**
   * Only these four tests run here, and in this fixed order, so the record create_TEST writes is
   * the one store_TEST and remove_TEST then act on before the full list is printed.
   */
  public void register() {
    create_TEST();
    store_TEST();
    remove_TEST();
    getAllClassUser_TEST();
  }

  /**
   * All three form fields are set before create(). Only ClassUserException is caught, so any other
   * runtime exception thrown by create() ends the whole register() run.
   */
  public void create_TEST(){
    System.out.println("\n[开始测试] ClassUser.create() 方法测试开始..");
    try{
      ClassUserForm form = new ClassUserForm();
      form.setClassdtlid("classdtlid");
      form.setUserId("userId");
      form.setKindsource("kindsource");
      ClassUser classuser = new ClassUser(form);
      classuser.create();
      System.out.println("[测试成功] ClassUser.create() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.create() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * store() runs with the same three field values that create_TEST used.
   */
  public void store_TEST(){
    System.out.println("\n[开始测试] ClassUser.store() 方法测试开始..");
    try{
      ClassUserForm form = new ClassUserForm();
      form.setClassdtlid("classdtlid");
      form.setUserId("userId");
      form.setKindsource("kindsource");
      ClassUser classuser = new ClassUser(form);
      classuser.store();
      System.out.println("[测试成功] ClassUser.store() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.store() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * Only classdtlid and userId are set here, not kindsource, before remove() is called with the
   * same values the earlier tests used.
   */
  public void remove_TEST(){
    System.out.println("\n[开始测试] ClassUser.remove() 方法测试开始..");
    try{
      ClassUserForm form = new ClassUserForm();
      form.setClassdtlid("classdtlid");
      form.setUserId("userId");
      ClassUser classuser = new ClassUser(form);
      classuser.remove();
      System.out.println("[测试成功] ClassUser.remove() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.remove() 方法测试结束！\n" + te.toString());
    }
  }

  public void getAllClassUser_TEST(){
    System.out.println("\n[开始测试] ClassUser.getAllClassUser() 方法测试开始..");
    try{
      // The list is a raw ArrayList, so each element is cast to ClassUserForm. An element of
      // another type would throw ClassCastException, which this catch block does not handle.
      ArrayList al = classuser.getAllClassUser();
      for(int i=0;i<al.size();i++){
        ClassUserForm classuserForm = (ClassUserForm)al.get(i);
      	// allowNull(false) is applied to each form before toString(), so the printed text is
      	// whatever toString() produces under that setting.
      	classuserForm.allowNull(false);
        System.out.println(classuserForm.toString());
      }
      System.out.println("[测试成功] ClassUser.getAllClassUser() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.getAllClassUser() 方法测试结束！\n" + te.toString());
    }
  }

  public void getClassDetailByUserId_TEST(){
    System.out.println("\n[开始测试] ClassUser.getClassDetailByUserId() 方法测试开始..");
    try{
      String userId = "";
      // Each returned element goes through the same cast, allowNull(false) and print loop as
      // getAllClassUser_TEST.
      ArrayList al = classuser.getClassDetailByUserId(userId);
      for(int i=0;i<al.size();i++){
        ClassUserForm classuserForm = (ClassUserForm)al.get(i);
      	classuserForm.allowNull(false);
        System.out.println(classuserForm.toString());
      }
      System.out.println("[测试成功] ClassUser.getClassDetailByUserId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.getClassDetailByUserId() 方法测试结束！\n" + te.toString());
    }
  }

  public void getUserByStructDetailId_TEST(){
    System.out.println("\n[开始测试] ClassUser.getUserByStructDetailId() 方法测试开始..");
    try{
      String classdtlid = "";
      ArrayList al = classuser.getUserByStructDetailId(classdtlid);
      for(int i=0;i<al.size();i++){
        ClassUserForm classuserForm = (ClassUserForm)al.get(i);
      	classuserForm.allowNull(false);
        System.out.println(classuserForm.toString());
      }
      System.out.println("[测试成功] ClassUser.getUserByStructDetailId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.getUserByStructDetailId() 方法测试结束！\n" + te.toString());
    }
  }

  public void removeByUserId_TEST(){
    System.out.println("\n[开始测试] ClassUser.removeByUserId() 方法测试开始..");
    try{
      String userId = "";
      // This test only prints success or failure and shows no data, because removeByUserId returns
      // nothing that is used here.
      classuser.removeByUserId(userId);
      System.out.println("[测试成功] ClassUser.removeByUserId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.removeByUserId() 方法测试结束！\n" + te.toString());
    }
  }

  public void getUserByClassDetailId_TEST(){
    System.out.println("\n[开始测试] ClassUser.getUserByClassDetailId() 方法测试开始..");
    try{
      String classdtlid = "";
      String userId = "";
      ArrayList al = classuser.getUserByClassDetailId(classdtlid, userId);
      for(int i=0;i<al.size();i++){
        ClassUserForm classuserForm = (ClassUserForm)al.get(i);
      	classuserForm.allowNull(false);
        System.out.println(classuserForm.toString());
      }
      System.out.println("[测试成功] ClassUser.getUserByClassDetailId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.getUserByClassDetailId() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * This test calls the one-argument getUserByClassDetailId overload. getUserByClassDetailId_TEST
   * calls the two-argument form.
   */
  public void getUserByClassDetailId1_TEST(){
    System.out.println("\n[开始测试] ClassUser.getUserByClassDetailId1() 方法测试开始..");
    try{
      String classdtlid = "";
      ArrayList al = classuser.getUserByClassDetailId(classdtlid);
      for(int i=0;i<al.size();i++){
        ClassUserForm classuserForm = (ClassUserForm)al.get(i);
      	classuserForm.allowNull(false);
        System.out.println(classuserForm.toString());
      }
      System.out.println("[测试成功] ClassUser.getUserByClassDetailId1() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.getUserByClassDetailId1() 方法测试结束！\n" + te.toString());
    }
  }

  public void removeByUserIdAndKindSource_TEST(){
    System.out.println("\n[开始测试] ClassUser.removeByUserIdAndKindSource() 方法测试开始..");
    try{
      String userId = "";
      String kindsource = "";
      // The argument order is userId first, then kindsource.
      classuser.removeByUserIdAndKindSource(userId,kindsource);
      System.out.println("[测试成功] ClassUser.removeByUserIdAndKindSource() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.removeByUserIdAndKindSource() 方法测试结束！\n" + te.toString());
    }
  }

  public void removeByClassDetailId_TEST(){
    System.out.println("\n[开始测试] ClassUser.removeByClassDetailId() 方法测试开始..");
    try{
      String classdtlid = "";
      classuser.removeByClassDetailId(classdtlid);
      System.out.println("[测试成功] ClassUser.removeByClassDetailId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.removeByClassDetailId() 方法测试结束！\n" + te.toString());
    }
  }

  public void removeConnectByClassDetailId_TEST(){
    System.out.println("\n[开始测试] ClassUser.removeConnectByClassDetailId() 方法测试开始..");
    try{
      String classdtlid = "";
      // Like the other remove tests, success here only means no ClassUserException was thrown.
      classuser.removeConnectByClassDetailId(classdtlid);
      System.out.println("[测试成功] ClassUser.removeConnectByClassDetailId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.removeConnectByClassDetailId() 方法测试结束！\n" + te.toString());
    }
  }

  public void removeByOperClassId_TEST(){
    System.out.println("\n[开始测试] ClassUser.removeByOperClassId() 方法测试开始..");
    try{
      String classdtlid = "";
      classuser.removeByOperClassId(classdtlid);
      System.out.println("[测试成功] ClassUser.removeByOperClassId() 方法测试结束！");
    }catch(ClassUserException te){
      System.out.println("[测试失败] ClassUser.removeByOperClassId() 方法测试结束！\n" + te.toString());
    }
  }

  /**
   * Creates a new harness, and with it a new shared ClassUser, then runs only the register()
   * sequence.
   */
  public static void main(String[] args){
    new ClassUserTest().register();
  }
}
