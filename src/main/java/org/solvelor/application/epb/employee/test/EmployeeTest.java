/*
 * Runs Employee's read queries and prints what they return. Each _TEST method announces itself and
 * calls one query on the Employee created in the constructor. It prints each returned EmployeeForm
 * after allowNull(false), then ends with a success line or, on EmployeeException, a failure line
 * with the exception text. Search and count inputs are local variables inside each method, so
 * trying other values means editing them there. No result is checked; the console output is the
 * outcome.
 */
package org.solvelor.application.epb.employee.test;

import java.util.ArrayList;

import org.solvelor.application.epb.employee.Employee;
import org.solvelor.application.epb.employee.EmployeeException;
import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 针对人员信息表Adm_Emp的测试类
 */
public class EmployeeTest implements ITest {

	/**
	 * Built with the no-argument constructor, unlike the form-based Employee the handlers create,
	 * and used here only for queries.
	 */
	private Employee employee = null;

	/**
	 * 构造方法，手动创建对象
	 */
	public EmployeeTest(){
		employee = new Employee();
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
	    
	    System.out.println("\n[开始测试] employee.getAllEmployee() 方法测试开始..");
	    
	    try {
	    	
	    	//取得所有人员记录
            ArrayList al = employee.getAllEmployee();
            
            // Each row is cast to EmployeeForm, so the list must hold only forms; any other
            // element raises an unhandled ClassCastException.
            for (int i = 0; i < al.size(); i++) {
                EmployeeForm employeeForm = (EmployeeForm) al.get(i);
                employeeForm.allowNull(false);
                
                System.out.println(employeeForm.toString());
            }
            System.out.println("[测试成功] employee.getAllEmployee() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] employee.getAllEmployee() 方法测试结束！\n" + te.toString());
        }
	    
	}
	
	/**
	 * 统计所有人员记录条数
	 */
	public void getAllEmployeeCount_TEST() {
	    
	    System.out.println("\n[开始测试] employee.getAllEmployeeCount() 方法测试开始..");
	    
	    try {
	    	
	    	//统计所有人员记录条数
	    	System.out.println("统计所有人员的结果为:" +  employee.getAllEmployeeCount());
            // Reached only when the count call returned; its value is printed on the line above.
            System.out.println("[测试成功] employee.getAllEmployeeCount() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] employee.getAllEmployeeCount() 方法测试结束！\n" + te.toString());
        }
	    
	}
	
	/**
     * 根据人员姓名查询Adm_Emp记录
     */
	public void searchEmployeeByName_TEST() {
		
		System.out.println("\n[开始测试] Employee.searchEmployeeByName() 方法测试开始..");
        
        try {
        	
        	//通过人员姓名查询Adm_Emp 中符合条件的记录
        	String empnm = "";
        	
            // The name goes to the query unchanged; what counts as a match is decided inside
            // Employee.
            ArrayList al = employee.searchEmployeeByName(empnm);
            
            for (int i = 0; i < al.size(); i++) {
                EmployeeForm employeeForm = (EmployeeForm) al.get(i);
                employeeForm.allowNull(false);
                
                System.out.println(employeeForm.toString());
            }
            System.out.println("[测试成功] Employee.searchEmployeeByName() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] Employee.searchEmployeeByName() 方法测试结束！\n" + te.toString());
        }
		
	}
	
	/**
     * 通过人员类型和人员姓名查询Adm_Emp
     */
	public void searchEmployeeByEmptpidAndName_TEST() {
		
		System.out.println("\n[开始测试] Employee.searchEmployeeByEmptpidAndName() 方法测试开始..");
        
        try {
        	
        	//通过人员类型和人员姓名查询Adm_Emp 中符合条件的记录
        	String emptpid = "";
        	String empnm = "";
        	
            // Type comes first and name second, in the order searchEmployeeByEmptpidAndName takes
            // them.
            ArrayList al = employee.searchEmployeeByEmptpidAndName(emptpid, empnm);
            
            for (int i = 0; i < al.size(); i++) {
                EmployeeForm employeeForm = (EmployeeForm) al.get(i);
                employeeForm.allowNull(false);
                
                System.out.println(employeeForm.toString());
            }
            System.out.println("[测试成功] Employee.searchEmployeeByEmptpidAndName() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] Employee.searchEmployeeByEmptpidAndName() 方法测试结束！\n" + te.toString());
        }
	}
	
	/**
     * 根据人员类型得到人员数量
     */
	public void getEmployeeCountByEmptpid_TEST() {
		
		System.out.println("\n[开始测试] Employee.getEmployeeCountByEmptpid() 方法测试开始..");
        
        try {
        	
        	//根据人员类型得到人员数量
        	String emptpid = "";
        	
            // The count is returned as a String and printed as is, without parsing it as a number.
            String count = employee.getEmployeeCountByEmptpid(emptpid);
            
            System.out.println("根据人员类型得到人员数量的结果为:： " + count);
            
            System.out.println("[测试成功] Employee.getEmployeeCountByEmptpid() 方法测试结束！");
        } catch (EmployeeException te) {
            System.out.println("[测试失败] Employee.getEmployeeCountByEmptpid() 方法测试结束！\n" + te.toString());
        }
		
	}
	
	
	/**
	 * 测试入口
	 */
	public static void main(String[] args) {
		new EmployeeTest().register();
	}
}
