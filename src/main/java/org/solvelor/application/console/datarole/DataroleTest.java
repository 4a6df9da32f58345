/*
 * Runs Datarole operations from the console and prints the outcome of each one. Each *_TEST method
 * builds its input, either a DataroleForm filled with fixed strings or plain string arguments. It
 * then calls one Datarole method and prints any returned DataroleForm rows. A success line follows
 * unless a DataroleException is thrown, in which case the failure line is printed with the
 * exception text. Query and bulk-remove tests share the datarole field created in the constructor,
 * while create_TEST, store_TEST and remove_TEST each build their own Datarole around a form. main
 * creates one instance and calls register, which chooses the tests that run.
 */
package org.solvelor.application.console.datarole;

import java.util.ArrayList;

import org.solvelor.application.console.datarole.bean.DataroleForm;
import org.solvelor.application.framework.base.test.ITest;

public class DataroleTest implements ITest {
  
  /**
   * Shared no-argument Datarole used by every test that does not build its own from a form. The
   * constructor replaces the null initializer, so the field is set before any test method can run.
   */
  private Datarole datarole = null;
  
  public DataroleTest() {
    this.datarole = new Datarole();
  }
  
  /**
   * Selects the tests to run; only getDataByUserId_TEST is called now. Adding another *_TEST call
   * here is the only way to run it through main.
   */
  public void register() {
    getDataByUserId_TEST();

  }
    
  public void create_TEST(){
    System.out.println("\n[开始测试] Datarole.create() 方法测试开始..");
    try{
      DataroleForm form = new DataroleForm();
      form.setDataId("dataId");
      form.setRoleId("roleId");
      form.setSourceType("sourceType");
      form.setFunpri("funpri");
      
      // This local Datarole is built from the form and shadows the field, so create works on this
      // form's four values instead of the shared instance.
      Datarole datarole = new Datarole(form);
      datarole.create();
      System.out.println("[测试成功] Datarole.create() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.create() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void store_TEST(){
    System.out.println("\n[开始测试] Datarole.store() 方法测试开始..");
    try{
      DataroleForm form = new DataroleForm();
      form.setDataId("dataId");
      form.setRoleId("roleId");
      form.setSourceType("sourceType");
      form.setFunpri("funpri");
      
      // Same form values as create_TEST, but passed to store on a fresh form-backed Datarole.
      Datarole datarole = new Datarole(form);
      datarole.store();
      System.out.println("[测试成功] Datarole.store() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.store() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void remove_TEST(){
    System.out.println("\n[开始测试] Datarole.remove() 方法测试开始..");
    try{
      DataroleForm form = new DataroleForm();
      form.setDataId("dataId");
      form.setRoleId("roleId");
      // Only dataId, roleId and sourceType are set before remove; funpri is left unset, unlike
      // create_TEST and store_TEST.
      form.setSourceType("sourceType");
      
      Datarole datarole = new Datarole(form);
      datarole.remove();
      System.out.println("[测试成功] Datarole.remove() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.remove() 方法测试结束！\n" + te.toString());
    }
  }
    
  public void getAllDatarole_TEST(){
    System.out.println("\n[开始测试] Datarole.getAllDatarole() 方法测试开始..");
    try{
      // The list is raw, so each element is cast to DataroleForm. A ClassCastException from a
      // non-form element would not be caught by the DataroleException handler.
      ArrayList al = datarole.getAllDatarole();
      // An empty list prints no rows, only the success line, so a pass does not mean any data came
      // back.
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getAllDatarole() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getAllDatarole() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void getDataByRoleId_TEST(){
    System.out.println("\n[开始测试] Datarole.getDataByRoleId() 方法测试开始..");
    try{
      // Empty strings are passed, so the rows printed depend entirely on how Datarole matches
      // them.
      String roleId = "";
      String sourceType = "";
      ArrayList al = datarole.getDataByRoleId(roleId,sourceType);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getDataByRoleId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getDataByRoleId() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void getDataroleByID_TEST(){
    System.out.println("\n[开始测试] Datarole.getDataroleByID() 方法测试开始..");
    try{
      String dataId = "";
      String roleId = "";
      String sourceType = "";
      // Uses the three-key lookup with all keys empty. Rows are printed the same way as in the
      // other query tests.
      ArrayList al = datarole.getDataroleByID(dataId,roleId,sourceType);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getDataroleByID() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getDataroleByID() 方法测试结束！\n" + te.toString());
    }
  }
        
  /**
   * Exercises the two-argument remove overload on the shared Datarole, unlike remove_TEST, which
   * uses the form-backed no-argument remove. Both print the same log text.
   */
  public void remove1_TEST(){
    System.out.println("\n[开始测试] Datarole.remove() 方法测试开始..");
    try{
      String roleId = "";
      String sourceType = "";
      datarole.remove(roleId,sourceType);
      System.out.println("[测试成功] Datarole.remove() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.remove() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void removeByDataId_TEST(){
    System.out.println("\n[开始测试] Datarole.removeByDataId() 方法测试开始..");
    try{
      String dataId = "";
      // Bulk removal keyed only by dataId; nothing is read back afterwards to confirm which rows
      // were removed.
      datarole.removeByDataId(dataId);
      System.out.println("[测试成功] Datarole.removeByDataId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.removeByDataId() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void removeByRoleId_TEST(){
    System.out.println("\n[开始测试] Datarole.removeByRoleId() 方法测试开始..");
    try{
      String roleId = "";
      datarole.removeByRoleId(roleId);
      System.out.println("[测试成功] Datarole.removeByRoleId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.removeByRoleId() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void getRoleByDataId_TEST(){
    System.out.println("\n[开始测试] Datarole.getRoleByDataId() 方法测试开始..");
    try{
      String dataId = "";
      ArrayList al = datarole.getRoleByDataId(dataId);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getRoleByDataId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getRoleByDataId() 方法测试结束！\n" + te.toString());
    }
  }
        
  /**
   * Calls the one-argument getDataByRoleId overload. The 1 in the method and log names only
   * separates it from the two-argument test.
   */
  public void getDataByRoleId1_TEST(){
    System.out.println("\n[开始测试] Datarole.getDataByRoleId1() 方法测试开始..");
    try{
      String roleId = "";
      ArrayList al = datarole.getDataByRoleId(roleId);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getDataByRoleId1() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getDataByRoleId1() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void removeByDataIdAndRoleId_TEST(){
    System.out.println("\n[开始测试] Datarole.removeByDataIdAndRoleId() 方法测试开始..");
    try{
      String dataId = "";
      String roleId = "";
      // Removal keyed by both dataId and roleId, passed in that order.
      datarole.removeByDataIdAndRoleId(dataId,roleId);
      System.out.println("[测试成功] Datarole.removeByDataIdAndRoleId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.removeByDataIdAndRoleId() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void getDistinctDataByRoleId_TEST(){
    System.out.println("\n[开始测试] Datarole.getDistinctDataByRoleId() 方法测试开始..");
    try{
      String roleId = "";
      String sourceType = "";
      // Same arguments as getDataByRoleId_TEST but through the distinct variant.
      ArrayList al = datarole.getDistinctDataByRoleId(roleId,sourceType);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getDistinctDataByRoleId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getDistinctDataByRoleId() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void getDataByClassDetailId_TEST(){
    System.out.println("\n[开始测试] Datarole.getDataByClassDetailId() 方法测试开始..");
    try{
      String dataId = "";
      String sourceType = "";
      // The dataId variable is passed as the first argument of getDataByClassDetailId, together
      // with sourceType.
      ArrayList al = datarole.getDataByClassDetailId(dataId,sourceType);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getDataByClassDetailId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getDataByClassDetailId() 方法测试结束！\n" + te.toString());
    }
  }
        
  public void getDataByUserId_TEST(){
    System.out.println("\n[开始测试] Datarole.getDataByUserId() 方法测试开始..");
    try{
      // This test has the only non-empty fixed inputs and is the one register runs. The first
      // literal is passed as the first argument of getDataByUserId and the second literal as the
      // second.
      String dataId = "60518492380001033";
      String roleId = "2";
      ArrayList al = datarole.getDataByUserId(dataId,roleId);
      for (int i = 0 ; i < al.size() ; i++) {
        DataroleForm dataroleForm = (DataroleForm) al.get(i);
        dataroleForm.allowNull(false);
        System.out.println (dataroleForm.toString());
      }
      System.out.println("[测试成功] Datarole.getDataByUserId() 方法测试结束！");
    }catch (DataroleException te){
      System.out.println("[测试失败] Datarole.getDataByUserId() 方法测试结束！\n" + te.toString());
    }
  }
  /**
   * Entry point: the constructor creates the shared Datarole, then register runs the selected
   * tests in order.
   */
  public static void main(String[] args) {
    new DataroleTest().register();
  }
}
