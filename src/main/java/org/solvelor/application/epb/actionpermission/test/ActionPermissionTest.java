/*
 * Console checks for ActionPermission's list and count lookups. Each test prints a start line,
 * then the results and a success line; on ActionPermissionException it prints a failure line with
 * the error and does not rethrow. main builds the tester and calls register, which is empty, so
 * neither test method runs from main.
 */
package org.solvelor.application.epb.actionpermission.test;

import java.util.ArrayList;

import org.solvelor.application.epb.actionpermission.ActionPermission;
import org.solvelor.application.epb.actionpermission.ActionPermissionException;
import org.solvelor.application.epb.actionpermission.bean.ActionPermissionForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * ActionPermission类测试
 * Title: ActionPermission
 */
public class ActionPermissionTest implements ITest {

	private ActionPermission actionPermission = null;

	public ActionPermissionTest() {
		actionPermission = new ActionPermission();

	}

	public void register() {
	}

	/**
	 * 获取所有的操作权限
	 */
	public void getAllActionPermission_TEST(){

		System.out.println("\n[开始测试] actionPermission.getAllActionPermission() 方法测试开始..");
    	try {
    		ArrayList al = actionPermission.getAllActionPermission();
    		// The list is raw, so each element is cast to ActionPermissionForm; any other element
    		// type would throw ClassCastException, which the catch below does not handle.
    		for(int i=0;i<al.size();i++){
    			ActionPermissionForm actionpermissionForm = (ActionPermissionForm)al.get(i);
    			actionpermissionForm.allowNull(false);
    			System.out.println(actionpermissionForm.toString());
    		}
			System.out.println("[测试成功] actionPermission.getAllActionPermission() 方法测试结束！");

		}catch(ActionPermissionException te){
			System.out.println("[测试失败] actionPermission.getAllActionPermission() 方法测试结束！\n" + te.toString());
		}

    }

	/**
	 * 统计所有操作权限
	 */
	public void getAllActionPermissionCount_TEST(){

		System.out.println("\n[开始测试] actionPermission.getAllActionPermissionCount() 方法测试开始..");
    	try {

			System.out.println("统计所有操作权限的结果为:" + actionPermission.getAllActionPermissionCount());

			System.out.println("[测试成功] actionPermission.getAllActionPermissionCount() 方法测试结束！");

		}catch(ActionPermissionException te){
			System.out.println("[测试失败] actionPermission.getAllActionPermissionCount() 方法测试结束！\n" + te.toString());
		}

	}
  /**
   * 程序入口
   * @param args 传递的参数
   */
    public static void main(String[] args) {
        ActionPermissionTest test = new ActionPermissionTest();
        // Only register runs here; the _TEST methods have to be called directly.
        test.register();
    }
}
