/*
 * Console test harness for User, started from main through register, which currently runs only
 * getAllUsers_TEST. The list tests share the User built in the constructor from an empty UserForm.
 * The create, store and remove tests each build their own User from a fresh form. Every test
 * prints a start line, then a success line or a failure line with the UserException text, and
 * swallows that exception so later tests would still run.
 */
package org.solvelor.application.ora9i.user;

import java.util.ArrayList;

import org.solvelor.application.framework.base.test.ITest;
import org.solvelor.application.ora9i.user.bean.UserForm;

/*
 * 用户表测试类
 *
 */

public class UserTest implements ITest{
	
	private User user = null;

	public UserTest() {
		user = new User();
	}

	public void register() {
    	// Only this test runs. The other _TEST methods run only if calls to them are added here.
    	getAllUsers_TEST();
	}
	
    public void create_TEST(){

		try{
			System.out.println("\n[开始测试] User.create() 方法测试开始..");
			UserForm form = new UserForm();
			
			form.setUsername("username");
			form.setDefaultTablespace("defaultTablespace");
			
			// This local User shadows the field, so the shared instance is left untouched.
			User user = new User(form);
			
			user.create();
			System.out.println("[测试成功] User.create() 方法测试结束！");
		}
		catch(UserException te){
			System.out.println("[测试失败] User.create() 方法测试结束！\n" + te.toString());
		}
    }

    public void store_TEST(){

		try{
			System.out.println("\n[开始测试] User.store() 方法测试开始..");
			UserForm form = new UserForm();
			
			form.setUsername("username");
			form.setDefaultTablespace("defaultTablespace");
			
			User user = new User(form);
			
			user.store();
			System.out.println("[测试成功] User.store() 方法测试结束！");
		}
		catch(UserException te){
			System.out.println("[测试失败] User.store() 方法测试结束！\n" + te.toString());
		}
    }
    
    public void remove_TEST(){

		try{
			System.out.println("\n[开始测试] User.remove() 方法测试开始..");
			UserForm form = new UserForm();
			
			// No fields are set on this form, so remove runs against a form with username and
			// tablespace unset.
			User user = new User(form);
			
			user.remove();
			System.out.println("[测试成功] User.remove() 方法测试结束！");
		}
		catch(UserException te){
			System.out.println("[测试失败] User.remove() 方法测试结束！\n" + te.toString());
		}
    }
    
    public void getAllUser_TEST(){
		try{
			System.out.println("\n[开始测试] User.getAllUser() 方法测试开始..");

			ArrayList al = user.getAllUser();
			
			for (int i = 0; i < al.size(); i++){
				// Each element is cast to UserForm. A DAO result holding anything else throws
				// ClassCastException, which the UserException catch does not handle.
				UserForm userForm = (UserForm) al.get(i);
				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}			

			System.out.println("[测试成功] User.getAllUser() 方法测试结束！");
		}
		catch(UserException te){
			System.out.println("[测试失败] User.getAllUser() 方法测试结束！\n" + te.toString());
		}
    }    
    
    public void getAllUsers_TEST(){
		try{
			System.out.println("\n[开始测试] User.getAllUsers() 方法测试开始..");
			ArrayList al = user.getAllUsers();

			for (int i = 0; i < al.size(); i++){
				// Same cast as in getAllUser_TEST, so the DAO query result must hold only UserForm
				// objects.
				UserForm userForm = (UserForm) al.get(i);
				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}
			System.out.println("[测试成功] User.getAllUsers() 方法测试结束！");
		}
		catch(UserException te){
			System.out.println("[测试失败] User.getAllUsers() 方法测试结束！\n" + te.toString());
		}
    }

	public static void main(String[] args) {
		new UserTest().register();
	}

}
