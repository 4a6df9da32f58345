/*
 * Console test harness for UserForEmployee: the constructor builds one UserForEmployee, and every
 * _TEST method shares it. Each test prints a start banner and calls one query. It then prints
 * every returned UserForm and a success banner, or, if the query throws, prints a failure banner
 * with the UserException text. Tests run only when register calls them, and main just builds the
 * harness and calls register.
 */
package org.solvelor.application.epb.user.test;

import java.util.ArrayList;

import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.epb.user.UserForEmployee;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserForEmployeeTest implements ITest{
    
    /**
     * Created once per harness instance, so all test methods query through the same object.
     */
    private UserForEmployee userForEmployee = null;
    
    public UserForEmployeeTest(){
        userForEmployee = new UserForEmployee();
    }
    
    public void register() {
    }
    

    public void getAllUser_TEST(){
        
        System.out.println("\n[开始测试] userForEmployee.getAllUser() 方法测试开始..");

        try{
        	ArrayList al = userForEmployee.getAllUser();
        
        // Results come back as a raw ArrayList, so each element is cast to UserForm; any other
        // element type would throw ClassCastException, which the catch below does not handle.
        for(int i=0;i<al.size();i++){
        	UserForm userForm = (UserForm)al.get(i);

            userForm.allowNull(false);//orm对象不允许字段值为空        	
            System.out.println(userForm.toString());
        		
        }
            
        System.out.println("[测试成功] userForEmployee.getAllUser() 方法测试结束！");

        }catch(UserException te){
            
            System.out.println("[测试失败] userForEmployee.getAllUser() 方法测试结束！\n"+te.toString());
        }
                
    }    
    
    public void getAllUserCount_TEST(){
    	System.out.println("\n[开始测试] userForEmployee.getAllUserCount() 方法测试开始..");
        try{
            System.out.println("统计所有帐户的结果为:"+userForEmployee.getAllUserCount());              
            System.out.println("[测试成功] userForEmployee.getAllUserCount() 方法测试结束！");
        }catch(UserException te){
            
            System.out.println("[测试失败] userForEmployee.getAllUserCount() 方法测试结束！\n"+te.toString());
        }    	
    }
    
    
    public void getUserByEmployeeId_TEST() {
        System.out.println("\n[开始测试] User.getUserByEmployeeId() 方法测试开始..");

        try {
            // The employee id passed to the query; the rows printed depend entirely on this value.
            String empid = "";

            ArrayList al = userForEmployee.getUserByEmployeeId(empid);
            for(int i=0;i<al.size();i++){
                UserForm userForm = (UserForm)al.get(i);
                userForm.allowNull(false);//orm对象不允许字段值为空        	
                System.out.println(userForm.toString());
            }
            
            System.out.println("[测试成功] UserForEmployee.getUserByEmployeeId() 方法测试结束！");

        } catch (UserException te) {

            System.out.println("[测试失败] UserForEmployee.getUserByEmployeeId() 方法测试结束！\n" +	te.toString());
        }

    
	}
    
    public static void main(String[] args) {
        new UserForEmployeeTest().register();
    }
    
}
