/*
 * Console test harness for User, covering listing, counting, name and password lookups and an
 * enabled-flag update. The constructor creates one User for the tests to share. However,
 * updateEnabledByEmpId_TEST replaces that field with a User built from a UserForm, so any test run
 * after it uses the replaced instance. Each test prints start and end banners and turns a
 * UserException into a failure message. register calls only getAllUser_TEST, so main runs just
 * that test.
 */
package org.solvelor.application.epb.user.test;

import java.util.ArrayList;

import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserTest implements ITest{
    
    /**
     * Reassigned by updateEnabledByEmpId_TEST, so what this field holds depends on which tests
     * have already run.
     */
    private User user = null;
    
    public UserTest(){
        user = new User();
    }
    
    /**
     * Add further _TEST calls here to have main run them; their order matters because
     * updateEnabledByEmpId_TEST swaps the shared user.
     */
    public void register() {
    	getAllUser_TEST();
	}
    

    public void getAllUser_TEST(){
        
        System.out.println("\n[开始测试] user.getAllUser() 方法测试开始..");

        try{
        	ArrayList al = user.getAllUser();
        
        // Each element of the raw ArrayList is cast to UserForm; only UserException is caught, so
        // a bad cast would propagate out of the test.
        for(int i=0;i<al.size();i++){
        	UserForm userForm = (UserForm)al.get(i);

            userForm.allowNull(false);//orm对象不允许字段值为空        	
            System.out.println(userForm.toString());
        		
        }
            
        System.out.println("[测试成功] user.getAllUser() 方法测试结束！");

        }catch(UserException te){
            
            System.out.println("[测试失败] user.getAllUser() 方法测试结束！\n"+te.toString());
        }
                
    }    
    
    public void getAllUserCount_TEST(){
    	System.out.println("\n[开始测试] user.getAllUserCount() 方法测试开始..");
        try{
            System.out.println("统计所有帐户的结果为:"+user.getAllUserCount());              
            System.out.println("[测试成功] user.getAllUserCount() 方法测试结束！");
        }catch(UserException te){
            
            System.out.println("[测试失败] user.getAllUserCount() 方法测试结束！\n"+te.toString());
        }    	
    }
    
    
    public void getUserByUsername_TEST(){
    	System.out.println("\n[开始测试] User.getUserByUsername() 方法测试开始..");

        try {
            String userName = "";


            // The second argument is the enabled filter, given as a literal here, whereas
            // getUserByUsername1_TEST passes it to the same method through a named variable.
            ArrayList al = user.getUserByUsername(userName, "");
            for(int i=0;i<al.size();i++){
                UserForm userForm = (UserForm)al.get(i);
                userForm.allowNull(false);//orm对象不允许字段值为空
                System.out.println(userForm.toString());
            }
            System.out.println("[测试成功] User.getUserByUsername() 方法测试结束！");


        } catch (UserException te) {

            System.out.println("[测试失败] User.getUserByUsername() 方法测试结束！\n" +
                               te.toString());
        }
    	
    }
    
    public void getUserCountByEnabled_TEST(){
    	System.out.println("\n[开始测试] User.getUserCountByEnabled() 方法测试开始..");

        try {
            String enabled = "";

            // The count comes back as a String and is printed as is.
            String count = user.getUserCountByEnabled(enabled);
            System.out.println("根据可用性（0为可用，1为禁用，空为全部）得到用户总数的结果为:： "+count);
            System.out.println("[测试成功] User.getUserCountByEnabled() 方法测试结束！");

        } catch (UserException te) {

            System.out.println("[测试失败] User.getUserCountByEnabled() 方法测试结束！\n" +
                               te.toString());
        }
    }
    
    public void getUserByUsername1_TEST(){
    	System.out.println("\n[开始测试] User.getUserByUsername1() 方法测试开始..");

        try {
            String userName = "";
            String enabled = "";

            // Same method as getUserByUsername_TEST; the two tests differ only in how the enabled
            // argument is supplied.
            ArrayList al = user.getUserByUsername(userName, enabled);
            for(int i=0;i<al.size();i++){
                UserForm userForm = (UserForm)al.get(i);
                userForm.allowNull(false);//orm对象不允许字段值为空        	
                System.out.println(userForm.toString());
            }
            System.out.println("[测试成功] User.getUserByUsername1() 方法测试结束！");

        } catch (UserException te) {

            System.out.println("[测试失败] User.getUserByUsername1() 方法测试结束！\n" +
                               te.toString());
        }

    	
    }
    
    
    public void updateEnabledByEmpId_TEST(){
    	System.out.println("\n[开始测试] User.updateEnabledByEmpId() 方法测试开始..");
        try {

            String empid = "";
            // The new enabled value travels in the form rather than as an argument: it is set on a
            // UserForm and wrapped in a new User, and only the employee id is passed to the
            // update.
            UserForm form = new UserForm();
            form.setEnabled("");
            // Overwrites the shared user field, so later tests on this instance query through this
            // form-backed User.
            user = new User(form);
            user.updateEnabledByEmpId(empid);
            System.out.println("[测试成功] User.updateEnabledByEmpId() 方法测试结束！");

        } catch (UserException te) {

            System.out.println("[测试失败] User.updateEnabledByEmpId() 方法测试结束！\n" +
                               te.toString());
        }    	
    }
    
    
    public void getUserByUsernameAndPassword_TEST(){
    	
        System.out.println("\n[开始测试] User.getUserByUsernameAndPassword() 方法测试开始..");

        try {
            String userName = "";
            String password = "";

            // User name comes first and password second; the rows printed are whatever the lookup
            // returns for that pair.
            ArrayList al = user.getUserByUsernameAndPassword(userName,
                                                         password);
            for(int i=0;i<al.size();i++){
                UserForm userForm = (UserForm)al.get(i);
                userForm.allowNull(false);//orm对象不允许字段值为空        	
                System.out.println(userForm.toString());
            }
            
            System.out.println("[测试成功] User.getUserByUsernameAndPassword() 方法测试结束！");

        } catch (UserException te) {

            System.out.println("[测试失败] User.getUserByUsernameAndPassword() 方法测试结束！\n" +	te.toString());
        }

    	
    }
    
    public static void main(String[] args) {
        new UserTest().register();
    }
    
}
