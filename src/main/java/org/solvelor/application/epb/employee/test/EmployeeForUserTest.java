/*
 * Runs EmployeeForUser's employee queries and prints the results. Each _TEST method prints a start
 * line and calls one query on the shared employeeForUser instance. It prints every returned
 * EmployeeForm after calling allowNull(false) on it. It ends with a success line, or, on
 * EmployeeException, a failure line with the exception text. Nothing is asserted; the outcome is
 * read from the console.
 */
package org.solvelor.application.epb.employee.test;

import java.util.ArrayList;

import org.solvelor.application.epb.employee.EmployeeException;
import org.solvelor.application.epb.employee.EmployeeForUser;
import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.framework.base.test.ITest;

public class EmployeeForUserTest implements ITest {

	private  EmployeeForUser employeeForUser  = null;
	
	/**
	 * 构造方法，手动创建对象
	 */
	public EmployeeForUserTest(){
		// Created once here and reused by every test method.
		employeeForUser = new EmployeeForUser();
	}
	
	/* (non-Javadoc)
	 * @see org.solvelor.application.framework.base.test.ITest#register()
	 */
	public void register() {
	}


	/**
	 * 取得所有人员记录
	 */
	public void getAllEmployee_TEST() {
	    
	    System.out.println("\n[开始测试] employeeForUser.getAllEmployee() 方法测试开始..");
	    
	    try {
	    	
	    	//取得所有人员记录
            ArrayList al = employeeForUser.getAllEmployee();
            
            for (int i = 0; i < al.size(); i++) {
                // The raw ArrayList is cast element by element, so an element that is not an
                // EmployeeForm raises ClassCastException, which the catch does not handle.
                EmployeeForm employeeForm = (EmployeeForm) al.get(i);
                employeeForm.allowNull(false);
                
                System.out.println(employeeForm.toString());
            }
            System.out.println("[测试成功] employeeForUser.getAllEmployee() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] employeeForUser.getAllEmployee() 方法测试结束！\n" + te.toString());
        }
	    
	}
	
	/**
	 * 统计所有人员记录条数
	 */
	public void getAllEmployeeCount_TEST() {
	    
	    System.out.println("\n[开始测试] employeeForUser.getAllEmployeeCount() 方法测试开始..");
	    
	    try {
	    	
	    	//统计所有人员记录条数
	    	System.out.println("统计所有人员的结果为:" +  employeeForUser.getAllEmployeeCount());
            // Printed only if getAllEmployeeCount returned without throwing.
            System.out.println("[测试成功] employeeForUser.getAllEmployeeCount() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] employeeForUser.getAllEmployeeCount() 方法测试结束！\n" + te.toString());
        }
	    
	}

	
	/**
     * 根据用户id获取人员信息
     */
	public void getEmployeeByUserId_TEST() {
		
		System.out.println("\n[开始测试] Employee.getEmployeeByUserId() 方法测试开始..");
        
        try {
        	
        	//根据用户id获取人员信息
        	String userId = "";
        	
            // The result is printed whatever its size; an empty list prints only the start and
            // success lines.
            ArrayList al = employeeForUser.getEmployeeByUserId(userId);
            
            for (int i = 0; i < al.size(); i++) {
                EmployeeForm employeeForm = (EmployeeForm) al.get(i);
                employeeForm.allowNull(false);
                
                System.out.println(employeeForm.toString());
            }
            System.out.println("[测试成功] EmployeeForUser.getEmployeeByUserId() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] EmployeeForUser.getEmployeeByUserId() 方法测试结束！\n" + te.toString());
        }
		
	}
	
	/**
	 * 测试入口
	 */
	public static void main(String[] args) {
		new EmployeeForUserTest().register();
	}
}
