/*
 * Console test harness for UserForWfDefNodeOper with two checks: listing all users and counting
 * them. The constructor builds one UserForWfDefNodeOper, and both checks reuse it. Each check
 * prints banners around its call and reports a UserException as a failure rather than rethrowing
 * it. main calls register, and only checks listed there are run.
 */
package org.solvelor.application.epb.user.test;

import java.util.ArrayList;

import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.epb.user.UserForWfDefNodeOper;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserForWfDefNodeOperTest implements ITest{
    
    private UserForWfDefNodeOper userForWfDefNodeOper = null;
    
    public UserForWfDefNodeOperTest(){
        userForWfDefNodeOper = new UserForWfDefNodeOper();
    }
    
    public void register() {
    }
    

    public void getAllUser_TEST(){
        
        System.out.println("\n[开始测试] userForWfDefNodeOper.getAllUser() 方法测试开始..");

        try{
        	ArrayList al = userForWfDefNodeOper.getAllUser();
        
        // Each raw ArrayList element is cast to UserForm before printing; an empty list just
        // prints the banners with no rows.
        for(int i=0;i<al.size();i++){
        	UserForm userForm = (UserForm)al.get(i);

            userForm.allowNull(false);//orm对象不允许字段值为空        	
            System.out.println(userForm.toString());
        		
        }
            
        System.out.println("[测试成功] userForWfDefNodeOper.getAllUser() 方法测试结束！");

        }catch(UserException te){
            
            System.out.println("[测试失败] userForWfDefNodeOper.getAllUser() 方法测试结束！\n"+te.toString());
        }
                
    }    
    
    public void getAllUserCount_TEST(){
    	System.out.println("\n[开始测试] userForWfDefNodeOper.getAllUserCount() 方法测试开始..");
        try{
            // A thrown UserException skips the success line, so exactly one of the two end banners
            // appears.
            System.out.println("统计所有帐户的结果为:"+userForWfDefNodeOper.getAllUserCount());              
            System.out.println("[测试成功] userForWfDefNodeOper.getAllUserCount() 方法测试结束！");
        }catch(UserException te){
            
            System.out.println("[测试失败] userForWfDefNodeOper.getAllUserCount() 方法测试结束！\n"+te.toString());
        }    	
    }
    
    
    public static void main(String[] args) {
        new UserForWfDefNodeOperTest().register();
    }
    
}
