/*
 * Manual checks against Actionpermission, each printing a start line and then a success line or
 * the failure exception's text. main calls register, which runs create, store, remove and the full
 * listing in that order. The ID lookup, search and count checks run only when called directly. The
 * query checks share one instance built with an empty form, while create, store and remove each
 * build their own instance around a form filled with placeholder strings.
 */
package org.solvelor.application.console.actionpermission;

import java.util.ArrayList;

import org.solvelor.application.console.actionpermission.bean.ActionpermissionForm;
import org.solvelor.application.framework.base.test.ITest;

public class ActionpermissionTest implements ITest{

	/**
	 * Built with the no-arg constructor, so its DAO is bound to an empty form, and it serves only
	 * the query checks.
	 */
	private Actionpermission actionpermission = null;
	public ActionpermissionTest() {
		actionpermission = new Actionpermission();
	}

	public void register(){
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllActionpermission_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] Actionpermission.create() 方法测试开始..");
		try {
			// A new form and instance are needed because the DAO stays bound to the form of the
			// instance that first creates it.
			ActionpermissionForm actionpermissionForm = new ActionpermissionForm();
			actionpermissionForm.setActionName("actionName");
			actionpermissionForm.setActionDes("actionDes");
			actionpermissionForm.setAccessCount("accessCount");
			actionpermissionForm.setActionCreator("actionCreator");
			actionpermissionForm.setCurrentAccessCount("currentAccessCount");
			actionpermissionForm.setActionCode("actionCode");
			Actionpermission actionpermission = new Actionpermission(actionpermissionForm);
			actionpermission.create();
			System.out.println("[测试成功] Actionpermission.create() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] Actionpermission.store() 方法测试开始..");
		try {
			ActionpermissionForm actionpermissionForm = new ActionpermissionForm();
			// store and remove address the record by the literal id "actionId", whereas create
			// sets no id at all.
			actionpermissionForm.setActionId("actionId");
			actionpermissionForm.setActionName("actionName");
			actionpermissionForm.setActionDes("actionDes");
			actionpermissionForm.setAccessCount("accessCount");
			actionpermissionForm.setActionCreator("actionCreator");
			actionpermissionForm.setCurrentAccessCount("currentAccessCount");
			actionpermissionForm.setActionCode("actionCode");
			Actionpermission actionpermission = new Actionpermission(actionpermissionForm);
			actionpermission.store();
			System.out.println("[测试成功] Actionpermission.store() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] Actionpermission.remove() 方法测试开始..");
		try {
			ActionpermissionForm actionpermissionForm = new ActionpermissionForm();
			actionpermissionForm.setActionId("actionId");
			Actionpermission actionpermission = new Actionpermission(actionpermissionForm);
			actionpermission.remove();
			System.out.println("[测试成功] Actionpermission.remove() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllActionpermission_TEST() {
		System.out.println("\n[开始测试] Actionpermission.getAllActionpermission() 方法测试开始..");
		try {
			ArrayList al = actionpermission.getAllActionpermission();
			for (int i = 0; i < al.size(); i++) {
				// Each row is cast to ActionpermissionForm, so the returned list must hold only
				// that type.
				ActionpermissionForm actionpermissionForm = (ActionpermissionForm) al.get(i);
				actionpermissionForm.allowNull(false);
				System.out.println(actionpermissionForm.toString());
			}
			System.out.println("[测试成功] Actionpermission.getAllActionpermission() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.getAllActionpermission() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getActionpermissionByID_TEST() {
		System.out.println("\n[开始测试] Actionpermission.getActionpermissionByID() 方法测试开始..");
		try {
			// Passes an empty id and prints whatever rows the query returns.
			String actionId = "";
			ArrayList al = actionpermission.getActionpermissionByID(actionId);
			for (int i = 0; i < al.size(); i++) {
				ActionpermissionForm actionpermissionForm = (ActionpermissionForm) al.get(i);
				actionpermissionForm.allowNull(false);
				System.out.println(actionpermissionForm.toString());
			}
			System.out.println("[测试成功] Actionpermission.getActionpermissionByID() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.getActionpermissionByID() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void searchActionPermission_TEST() {
		System.out.println("\n[开始测试] Actionpermission.searchActionPermission() 方法测试开始..");
		try {
			// An empty name skips the LIKE filter in searchActionPermission, so this lists every
			// action ordered by funid.
			String actionName = "";
			ArrayList al = actionpermission.searchActionPermission(actionName);
			for (int i = 0; i < al.size(); i++) {
				ActionpermissionForm actionpermissionForm = (ActionpermissionForm) al.get(i);
				actionpermissionForm.allowNull(false);
				System.out.println(actionpermissionForm.toString());
			}
			System.out.println("[测试成功] Actionpermission.searchActionPermission() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.searchActionPermission() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllActionPermissionCount_TEST() {
		System.out.println("\n[开始测试] Actionpermission.getAllActionPermissionCount() 方法测试开始..");
		try {
			ArrayList al = actionpermission.getAllActionPermissionCount();
			// get(0) expects at least one element; an empty list would raise
			// IndexOutOfBoundsException, which this catch does not handle because it only takes
			// ActionpermissionException.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Actionpermission.getAllActionPermissionCount() 方法测试结束！");
		} catch (ActionpermissionException te) {
			System.out.println("[测试失败] Actionpermission.getAllActionPermissionCount() 方法测试结束！\n"
					+ te.toString());
		}
	}
	/**
	 * Runs only the checks that register lists.
	 */
	public static void main(String[] args) {
		new ActionpermissionTest().register();
	}

}
