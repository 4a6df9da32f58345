/*
 * Runs RoleClassData's lookup, count and removal methods one at a time and prints the outcome to
 * standard output. Each _TEST method prints a start line, then the rows or count it got back and a
 * success line, or a failure line with the text of the RoleClassDataException. All methods share
 * one RoleClassData built in the constructor. main builds an instance and calls register(); no
 * _TEST method is called from within this class, so they must be invoked one by one.
 */
package org.solvelor.application.epb.roleclassdata.test;

import java.util.ArrayList;

import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.RoleClassDataException;
import org.solvelor.application.epb.roleclassdata.bean.RoleClassDataForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 此类用于RoleClassData.java这个类的方法的功能性测试
 */
public class RoleClassDataTest implements ITest{
	/**
	 * Shared by every _TEST method; set once in the constructor, so the tests reuse one object and
	 * its state between calls.
	 */
	private RoleClassData roleClassData = null;

	 public RoleClassDataTest(){
	 	roleClassData = new RoleClassData();
   }
   public void register(){
   }
   
   public void getAllRoleClassData_TEST(){
   	System.out.println("\n[开始测试] roleClassData.getAllRoleClassData() 方法测试开始..");
   	try{
            // The list is untyped, so each element is cast to RoleClassDataForm; an element of
            // another type throws ClassCastException, which the catch below does not handle.
            ArrayList al = roleClassData.getAllRoleClassData();
			for(int i=0;i<al.size();i++){
			     RoleClassDataForm roleclassdataForm = (RoleClassDataForm)al.get(i);
			     // allowNull(false) is set on each form before toString(), so whatever that flag
			     // changes in the printed text applies to every row.
			     roleclassdataForm.allowNull(false); 
				 System.out.println(roleclassdataForm.toString());
	        }		
	    System.out.println("[测试成功] roleClassData.getAllRoleClassData() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] roleClassData.getAllRoleClassData() 方法测试结束！\n"+ te.toString());
   	}	
   }
   public void getAllRoleClassDataCount_TEST(){
   	System.out.println("\n[开始测试] roleClassData.getAllRoleClassDataCount() 方法测试开始..");
   	try{
	    // The count is concatenated straight into the message, so it is printed exactly as
	    // getAllRoleClassDataCount() returns it.
	    System.out.println("统计所有角色与企业建模明细关联的结果为:"+roleClassData.getAllRoleClassDataCount());
	    System.out.println("[测试成功] roleClassData.getAllRoleClassDataCount() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] roleClassData.getAllRoleClassDataCount() 方法测试结束！\n"+ te.toString());
   	}	
   }	
   public void getOperClassDataByRoleId_TEST(){
   	System.out.println("\n[开始测试] RoleClassData.getOperClassDataByRoleId() 方法测试开始..");
   	try{
   	    // The role id is fixed in the test; set it to a real id to see the rows for a particular
   	    // role.
   	    String roleid = "";
        ArrayList al = roleClassData.getOperClassDataByRoleId(roleid);
		for(int i=0;i<al.size();i++){
		  RoleClassDataForm roleclassdataForm = (RoleClassDataForm)al.get(i);
		  roleclassdataForm.allowNull(false); 
		  System.out.println(roleclassdataForm.toString());
	    }		
	    System.out.println("[测试成功] RoleClassData.getOperClassDataByRoleId() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] RoleClassData.getOperClassDataByRoleId() 方法测试结束！\n"+ te.toString());
   	}	
   }   
   public void getRoleByOperClassDataId_TEST(){
   	System.out.println("\n[开始测试] RoleClassData.getRoleByOperClassDataId() 方法测试开始..");
   	try{
   	    // Same pattern as the role lookup, but keyed by the class detail id.
   	    String classdtlid = "";
        ArrayList al = roleClassData.getRoleByOperClassDataId(classdtlid);
		for(int i=0;i<al.size();i++){
		      RoleClassDataForm roleclassdataForm = (RoleClassDataForm)al.get(i);
		      roleclassdataForm.allowNull(false); 
			  System.out.println(roleclassdataForm.toString());
	    }		
	    System.out.println("[测试成功] RoleClassData.getRoleByOperClassDataId() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] RoleClassData.getRoleByOperClassDataId() 方法测试结束！\n"+ te.toString());
   	}	
   }
   public void removeByOperClassDataId_TEST(){
   	System.out.println("\n[开始测试] RoleClassData.removeByOperClassDataId() 方法测试开始..");
   	try{
   		String classdtlid = "";
	    // Any value this call returns is not printed; success is judged only by no
	    // RoleClassDataException being thrown.
	    roleClassData.removeByOperClassDataId(classdtlid);
	    System.out.println("[测试成功] RoleClassData.removeByOperClassDataId() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] RoleClassData.removeByOperClassDataId() 方法测试结束！\n"+ te.toString());
   	}	
   }
   public void removeByRoleId_TEST(){
   	System.out.println("\n[开始测试] RoleClassData.removeByRoleId() 方法测试开始..");
   	try{
   		String roleid = "";
	    roleClassData.removeByRoleId(roleid);
	    System.out.println("[测试成功] RoleClassData.removeByRoleId() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] RoleClassData.removeByRoleId() 方法测试结束！\n"+ te.toString());
   	}	
   }   
   public void removeByOperClassId_TEST(){
   	System.out.println("\n[开始测试] RoleClassData.removeByOperClassId() 方法测试开始..");
   	try{
   		String operclassid = "";
	    roleClassData.removeByOperClassId(operclassid);
	    System.out.println("[测试成功] RoleClassData.removeByOperClassId() 方法测试结束！");
   	}catch(RoleClassDataException te){
   	    System.out.println("[测试失败] RoleClassData.removeByOperClassId() 方法测试结束！\n"+ te.toString());
   	}	
   } 
 public static void main(String args[]) {
      new RoleClassDataTest().register();	
   }
}
