/*
 * Runs each query and removal method of UserRole once, printing the outcome to the console, with
 * one _TEST method per operation. All of them share the single UserRole built in the constructor.
 * Each method prints a start banner, calls the operation and, for list results, prints every
 * UserRoleForm. A success line prints only if no UserRoleException was raised; a caught one prints
 * a failure line followed by the exception text. Nothing in the class calls the _TEST methods
 * itself, since main only reaches register.
 */
package org.solvelor.application.epb.userrole.test;

import java.util.ArrayList;

import org.solvelor.application.epb.userrole.UserRole;
import org.solvelor.application.epb.userrole.UserRoleException;
import org.solvelor.application.epb.userrole.bean.UserRoleForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title: 用户权限关系测试类 </p>
 * <p>Description: 用于测试用户权限关系各个方法</p>
 *
 */
public class UserRoleTest implements ITest {
  /**
   * Created once by the constructor and reused by every _TEST method, so all calls go through the
   * same instance.
   */
  private UserRole userRole = null;
  public UserRoleTest() {
    userRole = new UserRole();
  }

  /**
   * The body is empty, so calling it, as main does, runs none of the _TEST methods.
   */
  public void register() {
  }

  public void getAllUserRole_TEST() {
    System.out.println("\n[开始测试] userRole.getAllUserRole() 方法测试开始..");
    try {
      // The list is walked by index and each element is cast to UserRoleForm. Any other element
      // type would raise ClassCastException, which escapes the method because only
      // UserRoleException is caught.
      ArrayList al = userRole.getAllUserRole();
      for (int i=0; i<al.size(); i++) {
        UserRoleForm userroleForm = (UserRoleForm)al.get(i);
        // allowNull(false) is applied to each form before toString, so the printed text reflects
        // that setting.
        userroleForm.allowNull(false);
        System.out.println(userroleForm.toString());
      }
      // Reached only when the call and the whole printing loop finished without an exception.
      System.out.println("[测试成功] userRole.getAllUserRole() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] userRole.getAllUserRole() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getAllUserRoleCount_TEST() {
    System.out.println("\n[开始测试] userRole.getAllUserRoleCount() 方法测试开始..");
    try {
      // The count is concatenated straight into the message, so no list is walked and no cast can
      // fail here.
      System.out.println("统计所有用户与角色关联的结果为:"+userRole.getAllUserRoleCount());
      System.out.println("[测试成功] userRole.getAllUserRoleCount() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] userRole.getAllUserRoleCount() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getUserRole_TEST() {
    System.out.println("\n[开始测试] UserRole.getUserRole() 方法测试开始..");
    try {
       String roleId="";
       String rolesourceid="";
       String userId="";
      // All three keys are passed as empty strings, so what comes back depends entirely on how
      // getUserRole handles empty keys.
      ArrayList al = userRole.getUserRole( roleId, rolesourceid, userId);
      for (int i=0; i<al.size(); i++) {
        UserRoleForm userroleForm = (UserRoleForm)al.get(i);
        userroleForm.allowNull(false);
        System.out.println(userroleForm.toString());
      }
      System.out.println("[测试成功] UserRole.getUserRole() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.getUserRole() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void remove_TEST() {
    System.out.println("\n[开始测试] UserRole.remove() 方法测试开始..");
    try {
       String roleId="";
       String rolesourceid="";
       String userId="";
      // remove returns nothing, so success is judged only by the absence of a UserRoleException.
      userRole.remove(roleId, rolesourceid, userId);
      System.out.println("[测试成功] UserRole.remove() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.remove() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void removeByRoleId_TEST() {
    System.out.println("\n[开始测试] UserRole.removeByRoleId() 方法测试开始..");
    try {
       String roleId="";
      // Same pattern as remove_TEST, but with the role key alone.
      userRole.removeByRoleId( roleId);
      System.out.println("[测试成功] UserRole.removeByRoleId() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.removeByRoleId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void removeByUserId_TEST() {
    System.out.println("\n[开始测试] UserRole.removeByUserId() 方法测试开始..");
    try {
       String userId="";
      // Same pattern as remove_TEST, but with the user key alone.
      userRole.removeByUserId(userId);
      System.out.println("[测试成功] UserRole.removeByUserId() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.removeByUserId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getUserByRoleId_TEST() {
    System.out.println("\n[开始测试] UserRole.getUserByRoleId() 方法测试开始..");
    try {
       String roleId="";
      // Uses the same print loop as getAllUserRole_TEST, so it carries the same cast rule.
      ArrayList al = userRole.getUserByRoleId( roleId);
      for (int i=0; i<al.size(); i++) {
        UserRoleForm userroleForm = (UserRoleForm)al.get(i);
        userroleForm.allowNull(false);
        System.out.println(userroleForm.toString());
      }
      System.out.println("[测试成功] UserRole.getUserByRoleId() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.getUserByRoleId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getRoleByUserId_TEST() {
    System.out.println("\n[开始测试] UserRole.getRoleByUserId() 方法测试开始..");
    try {
       String userId="";
      // Mirrors getUserByRoleId_TEST, with a user key in place of the role key.
      ArrayList al = userRole.getRoleByUserId( userId);
      for (int i=0; i<al.size(); i++) {
        UserRoleForm userroleForm = (UserRoleForm)al.get(i);
        userroleForm.allowNull(false);
        System.out.println(userroleForm.toString());
      }
      System.out.println("[测试成功] UserRole.getRoleByUserId() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.getRoleByUserId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void removeByRoleIdAndUserId_TEST() {
    System.out.println("\n[开始测试] UserRole.removeByRoleIdAndUserId() 方法测试开始..");
    try {
       String roleId="";
       String userId="";
      // Passes two keys, so this removal is narrower than removeByRoleId or removeByUserId alone.
      userRole.removeByRoleIdAndUserId(roleId, userId);
      System.out.println("[测试成功] UserRole.removeByRoleIdAndUserId() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.removeByRoleIdAndUserId() 方法测试结束！\n" +
                         te.toString());
    }
  }

  public void getUserRoleByUserIdAndRoleCode_TEST() {
    System.out.println("\n[开始测试] UserRole.getUserRoleByUserIdAndRoleCode() 方法测试开始..");
    try {
       String userId="";
       String roleCode="";
      // The second key is a role code rather than a role id, and the result is printed with the
      // shared loop.
      ArrayList al = userRole.getUserRoleByUserIdAndRoleCode( userId, roleCode);
      for (int i=0; i<al.size(); i++) {
        UserRoleForm userroleForm = (UserRoleForm)al.get(i);
        userroleForm.allowNull(false);
        System.out.println(userroleForm.toString());
      }
      System.out.println("[测试成功] UserRole.getUserRoleByUserIdAndRoleCode() 方法测试结束！");
    }catch (UserRoleException te) {
      System.out.println("[测试失败] UserRole.getUserRoleByUserIdAndRoleCode() 方法测试结束！\n" +
                         te.toString());
    }
  }
  /**
   * Builds a fresh instance and calls only register.
   */
  public static void main(String[] args) {
     (new UserRoleTest()).register();
  }
}
