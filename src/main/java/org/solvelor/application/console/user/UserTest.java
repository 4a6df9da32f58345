/*
 * Runs User operations by hand and reports each outcome on the console. Every *_TEST method prints
 * a start line, builds its inputs, calls one User method and then prints either a success line or
 * the text of the UserException it caught. Query tests walk the returned ArrayList, cast each
 * element to UserForm and print it. Query tests share the user field, which the update tests
 * replace with a User built around a form, so the order in which tests run changes which User a
 * query uses. The create, store and remove tests work on their own local User instead.
 */
package org.solvelor.application.console.user;

import java.util.ArrayList;

import org.solvelor.application.console.user.bean.UserForm;
import org.solvelor.application.framework.base.test.ITest;

public class UserTest implements ITest {

	/**
	 * Target for the query tests. The constructor creates it with no form, and the four update
	 * tests later reassign it.
	 */
	private User user = null;

	public UserTest() {
		user = new User();
	}

	public void register() {
	}

	/**
	 * 测试-User.create();
	 * 
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] User.create() 方法测试开始..");

		try {
			// Each setter receives the field's own name as its text, so every value can be told
			// apart in output.
			UserForm form = new UserForm();

			form.setUserId("userId"); //用户ID
			form.setUserName("userName"); //用户名
			form.setPassword("password"); //密码
			form.setEnabled("enabled"); //是否可用
			form.setRealName("realName"); //真实姓名
			form.setEmpid("empid"); //员工ID
			form.setExpiredate("expiredate"); //过期时间
			form.setSortseq("sortseq"); //排序用
			form.setMetadata("metadata"); //元数据
			form.setEmail("email"); //邮箱帐号
			// This local User, built from the filled form, shadows the field, so create() works on
			// the form data and the shared field stays as it was.
			User user = new User(form);

			user.create();
			System.out.println("[测试成功] User.create() 方法测试结束！");

		} catch (UserException te) {
			// Only UserException is handled here; any other exception from the form setup, the
			// constructor or create() leaves this method.
			System.out.println("[测试失败] User.create() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 测试-User.store();
	 * 
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] User.store() 方法测试开始..");

		try {
			UserForm form = new UserForm();

			form.setUserId("userId"); //用户ID
			form.setUserName("userName"); //用户名
			form.setPassword("password"); //密码
			form.setEnabled("enabled"); //是否可用
			form.setRealName("realName"); //真实姓名
			form.setEmpid("empid"); //员工ID
			form.setExpiredate("expiredate"); //过期时间
			form.setSortseq("sortseq"); //排序用
			form.setMetadata("metadata"); //元数据
			form.setEmail("email"); //邮箱帐号
			// Same ten form values as create_TEST, wrapped in a local User, so store() is tried
			// with exactly the data create() was given.
			User user = new User(form);

			user.store();
			System.out.println("[测试成功] User.store() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.store() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 测试-User.remove();
	 * 
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] User.remove() 方法测试开始..");

		try {
			UserForm form = new UserForm();

			// Only the user ID is set before the form is wrapped; every other field keeps the
			// UserForm default.
			form.setUserId("userId"); //用户ID
			User user = new User(form);

			user.remove();
			System.out.println("[测试成功] User.remove() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.remove() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 取得所有用户
	 * 
	 */
	public void getAllUser_TEST() {
		System.out.println("\n[开始测试] User.getAllUser() 方法测试开始..");

		try {
			// Uses the shared field, so the result depends on whether an update test has already
			// replaced it.
			ArrayList al = user.getAllUser();

			for (int i = 0; i < al.size(); i++) {
				// The cast requires every element to be a UserForm; any other type raises
				// ClassCastException, which the UserException catch does not handle.
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getAllUser() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getAllUser() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 获取不在班级中的用户列表
	 * 
	 */
	public void getNotInClassUsers_TEST() {
		System.out.println("\n[开始测试] User.getNotInClassUsers() 方法测试开始..");

		try {
			String userId = "";
			// The result list is handled as in getAllUser_TEST: cast, allowNull(false) on each
			// form, then print.
			ArrayList al = user.getNotInClassUsers(userId);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getNotInClassUsers() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getNotInClassUsers() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户ID查询用户
	 * 
	 */
	public void getUserByID_TEST() {
		System.out.println("\n[开始测试] User.getUserByID() 方法测试开始..");

		try {
			String userId = "";
			// Single-argument overload of getUserByID; getUserByID1_TEST calls the three-argument
			// one.
			ArrayList al = user.getUserByID(userId);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByID() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByID() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户名查询用户
	 * 
	 */
	public void getUserByUsername_TEST() {
		System.out.println("\n[开始测试] User.getUserByUsername() 方法测试开始..");

		try {
			String userName = "";
			ArrayList al = user.getUserByUsername(userName);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByUsername() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByUsername() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户名和密码查询用户
	 *
	 */
	public void getUserByUsernameAndPassword_TEST() {
		System.out.println("\n[开始测试] User.getUserByUsernameAndPassword() 方法测试开始..");

		try {
			String userName = "";
			String password = "";
			// Two-argument overload; getUserByUsernameAndPassword2_TEST calls the version that
			// also takes enabled.
			ArrayList al = user.getUserByUsernameAndPassword(userName, password);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByUsernameAndPassword() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByUsernameAndPassword() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据empid查询用户
	 * 
	 */
	public void getUserByEmpid_TEST() {
		System.out.println("\n[开始测试] User.getUserByEmpid() 方法测试开始..");

		try {
			String empid = "";
			ArrayList al = user.getUserByEmpid(empid);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByEmpid() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByEmpid() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据组织机构ID取得该组织机构的所有用户
	 * 
	 */
	public void getUsersByOrgId_TEST() {
		System.out.println("\n[开始测试] User.getUsersByOrgId() 方法测试开始..");

		try {
			String userId = "";
			// The ID is passed to getUsersByOrgId as its only argument, despite the local
			// variable's name.
			ArrayList al = user.getUsersByOrgId(userId);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUsersByOrgId() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUsersByOrgId() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户ID, 用户名和密码查询用户
	 * 
	 */
	public void getUserByID1_TEST() {
		System.out.println("\n[开始测试] User.getUserByID1() 方法测试开始..");

		try {
			String userId = "";
			String userName = "";
			String password = "";
			// Three-argument overload of getUserByID, taking ID, user name and password together.
			ArrayList al = user.getUserByID(userId, userName, password);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByID1() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByID1() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据多个用户ID更新empid
	 * 
	 */
	public void updateEmpidByUserIds_TEST() {
		System.out.println("\n[开始测试] User.updateEmpidByUserIds() 方法测试开始..");

		try {
			String userId = "";
			UserForm form = new UserForm();
			// Only empid is set on the form; the user IDs travel separately as the method
			// argument.
			form.setEmpid("");

			// Assigns the shared field rather than a local, so any query test run after this one
			// acts on this form-built User.
			user = new User(form);
			user.updateEmpidByUserIds(userId);

			System.out.println("[测试成功] User.updateEmpidByUserIds() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.updateEmpidByUserIds() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户ID更新empid
	 * 
	 */
	public void updateEmpidByUserId_TEST() {
		System.out.println("\n[开始测试] User.updateEmpidByUserId() 方法测试开始..");

		try {
			String userId = "";
			UserForm form = new UserForm();
			// As in updateEmpidByUserIds_TEST, the empid value goes on the form and the ID goes in
			// as the argument.
			form.setEmpid("");

			// Replaces the shared field as well, with the same effect on later query tests.
			user = new User(form);
			user.updateEmpidByUserId(userId);

			System.out.println("[测试成功] User.updateEmpidByUserId() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.updateEmpidByUserId() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户名和enabled查询用户
	 * 
	 */
	public void searchUser_TEST() {
		System.out.println("\n[开始测试] User.searchUser() 方法测试开始..");

		try {
			String userName = "";
			String enabled = "";
			// Filters by user name and the enabled value together.
			ArrayList al = user.searchUser(userName, enabled);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.searchUser() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.searchUser() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据帐号ID查询用户
	 * 
	 */
	public void getUserByAcctssoId_TEST() {
		System.out.println("\n[开始测试] User.getUserByAcctssoId() 方法测试开始..");

		try {
			String userId = "";
			ArrayList al = user.getUserByAcctssoId(userId);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByAcctssoId() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByAcctssoId() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据enabled的类型查询用户数量
	 *
	 */
	public void getUserCount_TEST() {
		System.out.println("\n[开始测试] User.getUserCount() 方法测试开始..");

		try {
			String enabled = "";
			// The count comes back as a list, not as a number.
			ArrayList al = user.getUserCount(enabled);

			// Only the first entry is printed. An empty result makes get(0) throw
			// IndexOutOfBoundsException, which is not a UserException and so leaves the method.
			System.out.println("返回单一格式记录： " + al.get(0));

			System.out.println("[测试成功] User.getUserCount() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserCount() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户ID, 用户名查询用户班级下的用户
	 * 
	 */
	public void getUsersByUserClassDataId_TEST() {
		System.out.println("\n[开始测试] User.getUsersByUserClassDataId() 方法测试开始..");

		try {
			String userId = "";
			String userName = "";
			// Both user ID and user name are passed to the class-data lookup.
			ArrayList al = user.getUsersByUserClassDataId(userId, userName);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUsersByUserClassDataId() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUsersByUserClassDataId() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 将用户的empid设为空
	 * 
	 */
	public void setEmpIdNullByEmpId_TEST() {
		System.out.println("\n[开始测试] User.setEmpIdNullByEmpId() 方法测试开始..");

		try {
			String empid = "";
			UserForm form = new UserForm();
			// The form's empid and the argument empid are both set; the argument is passed to
			// setEmpIdNullByEmpId and the form is wrapped in the User that runs it.
			form.setEmpid("");

			// Again replaces the shared field.
			user = new User(form);
			user.setEmpIdNullByEmpId(empid);

			System.out.println("[测试成功] User.setEmpIdNullByEmpId() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.setEmpIdNullByEmpId() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据用户名, 密码和enabled查询用户
	 *
	 */
	public void getUserByUsernameAndPassword2_TEST() {
		System.out.println("\n[开始测试] User.getUserByUsernameAndPassword2() 方法测试开始..");

		try {
			String userName = "";
			String password = "";
			String enabled = "";
			// Three-argument overload that adds the enabled value to the user name and password.
			ArrayList al = user.getUserByUsernameAndPassword(userName, password, enabled);

			for (int i = 0; i < al.size(); i++) {
				UserForm userForm = (UserForm) al.get(i);

				userForm.allowNull(false);
				System.out.println(userForm.toString());
			}

			System.out.println("[测试成功] User.getUserByUsernameAndPassword2() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.getUserByUsernameAndPassword2() 方法测试结束！\n" +
					te.toString());
		}
	}

	/**
	 * 根据员工ID更新用户的enabled
	 * 
	 */
	public void updateEnabledByEmpId_TEST() {
		System.out.println("\n[开始测试] User.updateEnabledByEmpId() 方法测试开始..");

		try {
			String empid = "";
			UserForm form = new UserForm();
			// Only enabled is set on the form; the empid goes in as the argument.
			form.setEnabled("");

			// Last of the four tests that reassign the shared field.
			user = new User(form);
			user.updateEnabledByEmpId(empid);

			System.out.println("[测试成功] User.updateEnabledByEmpId() 方法测试结束！");

		} catch (UserException te) {
			System.out.println("[测试失败] User.updateEnabledByEmpId() 方法测试结束！\n" +
					te.toString());
		}
	}
    
    /**
     * This prints the encoded form of a fixed string, using a fresh User. If encoding throws,
     * the stack trace is printed instead.
     */
    public static void main(String args[]) {
        
        // Exception is caught here rather than UserException, so any failure from the constructor
        // or the encoding call ends in a printed stack trace.
        try {
        	
            String msg = "";
            
            // A User with no form is enough for encoding; only getEncodePassword is called on it.
            User user = new User();

            // The initial empty text is overwritten before use; only this fixed value is encoded.
            msg = "csr1000000";
            
            // The encoded result replaces the input in msg, so only the encoded form is printed.
            msg = user.getEncodePassword(msg);
            
            System.out.println(msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
}
