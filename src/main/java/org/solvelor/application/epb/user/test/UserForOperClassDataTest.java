/*
 * Console test harness for UserForOperClassData, in the same shape as the other user tests. The
 * constructor creates one UserForOperClassData, and all test methods share it. Each _TEST method
 * prints a start banner, runs one query, prints each returned UserForm through toString, then
 * prints success. A UserException becomes a failure banner with the exception text instead of
 * propagating. No test runs unless register invokes it; main only constructs the harness and calls
 * register.
 */
package org.solvelor.application.epb.user.test;

import java.util.ArrayList;

import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.epb.user.UserForOperClassData;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserForOperClassDataTest implements ITest{
    
    private UserForOperClassData userForOperClassData = null;
    
    public UserForOperClassDataTest(){
        userForOperClassData = new UserForOperClassData();
    }
    
    public void register() {
    }
    

    public void getAllUser_TEST(){
        
        System.out.println("\n[开始测试] userForOperClassData.getAllUser() 方法测试开始..");

        try{
        	ArrayList al = userForOperClassData.getAllUser();
        
        // Elements are cast from a raw ArrayList; only UserException is caught, so a non-UserForm
        // element would escape as ClassCastException.
        for(int i=0;i<al.size();i++){
        	UserForm userForm = (UserForm)al.get(i);

            userForm.allowNull(false);//orm对象不允许字段值为空        	
            System.out.println(userForm.toString());
        		
        }
            
        System.out.println("[测试成功] userForOperClassData.getAllUser() 方法测试结束！");

        }catch(UserException te){
            
            System.out.println("[测试失败] userForOperClassData.getAllUser() 方法测试结束！\n"+te.toString());
        }
                
    }    
    
    public void getAllUserCount_TEST(){
    	System.out.println("\n[开始测试] userForOperClassData.getAllUserCount() 方法测试开始..");
        try{
            // The count is concatenated into the message exactly as returned, with no formatting.
            System.out.println("统计所有帐户的结果为:"+userForOperClassData.getAllUserCount());              
            System.out.println("[测试成功] userForOperClassData.getAllUserCount() 方法测试结束！");
        }catch(UserException te){
            
            System.out.println("[测试失败] userForOperClassData.getAllUserCount() 方法测试结束！\n"+te.toString());
        }    	
    }
    
    
    public void getUserByOperClassDataId_TEST() {
        System.out.println("\n[开始测试] User.getUserByOperClassDataId() 方法测试开始..");

        try {
            // The query takes two filters, a class detail id and a user name, both given here as
            // literals.
            String classdtlid = "";

            String username = "";
            
            // Argument order matters: the class detail id comes first, the user name second.
            ArrayList al = userForOperClassData.getUserByOperClassDataId(classdtlid,
                                                          username);
            for(int i=0;i<al.size();i++){
                UserForm userForm = (UserForm)al.get(i);
                userForm.allowNull(false);//orm对象不允许字段值为空        	
                System.out.println(userForm.toString());
            }
            System.out.println("[测试成功] UserForOperClassData.getUserByOperClassDataId() 方法测试结束！");

        } catch (UserException te) {

            System.out.println("[测试失败] UserForOperClassData.getUserByOperClassDataId() 方法测试结束！\n" +
                               te.toString());
        }

    
	}
    
    
    public static void main(String[] args) {
        new UserForOperClassDataTest().register();
    }
    
}
