/*
 * Console check of Datapermission that can be run through main. register runs create_TEST,
 * store_TEST, remove_TEST and then getAllDatapermission_TEST; the other _TEST methods run only
 * when called directly. Each test prints a start line, then a success line or a failure line with
 * the exception text. Because each test catches DatapermissionException, a failing step does not
 * stop the later ones, but any other exception ends the run. The write tests build their own
 * Datapermission from a filled form, while the query tests share the field instance.
 */
package org.solvelor.application.console.datapermission;

import java.util.ArrayList;

import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.framework.base.test.ITest;

public class DatapermissionTest  implements ITest  {
	
	/**
	 * Built with an empty form and used only by the query tests; the DAO it makes on the first
	 * query serves all later ones.
	 */
	private Datapermission datapermission = null;
	
	public DatapermissionTest() {
		datapermission = new Datapermission();
	}

	public void register() {

		// store_TEST and remove_TEST both target dataId "dataId", and remove runs after store.
		create_TEST();
		store_TEST();
		remove_TEST();

		getAllDatapermission_TEST();
	}

	/**
	 * Datapermission.create() 方法测试
	 * 
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] Datapermission.create() 方法测试开始..");
		try {
			DatapermissionForm form = new DatapermissionForm();
			form.setDataCode("dataCode");
			form.setDataType("dataType");
			form.setResourceType("resourceType");
			form.setDataName("dataName");
			form.setPDataid("pDataid");
			// This local shadows the field, so its DAO is built from the filled form.
			Datapermission datapermission = new Datapermission(form);
			datapermission.create();
			System.out.println("[测试成功] Datapermission.create() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out.println("[测试失败] Datapermission.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * Datapermission.store() 方法测试
	 * 
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] Datapermission.store() 方法测试开始..");
		try {
			DatapermissionForm form = new DatapermissionForm();
			form.setDataId("dataId");
			form.setDataCode("dataCode");
			form.setDataType("dataType");
			form.setResourceType("resourceType");
			form.setDataName("dataName");
			form.setPDataid("pDataid");
			Datapermission datapermission = new Datapermission(form);
			datapermission.store();
			System.out.println("[测试成功] Datapermission.store() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out.println("[测试失败] Datapermission.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * Datapermission.remove() 方法测试
	 * 
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] Datapermission.remove() 方法测试开始..");
		try {
			DatapermissionForm form = new DatapermissionForm();
			// Only dataId is set on the form before remove.
			form.setDataId("dataId");
			Datapermission datapermission = new Datapermission(form);
			datapermission.remove();
			System.out.println("[测试成功] Datapermission.remove() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out.println("[测试失败] Datapermission.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * Datapermission.getAllDatapermission() 方法测试
	 * 
	 */
	public void getAllDatapermission_TEST() {
		System.out
				.println("\n[开始测试] Datapermission.getAllDatapermission() 方法测试开始..");
		try {
			ArrayList al = datapermission.getAllDatapermission();
			for (int i = 0; i < al.size(); i++) {
				// Each row is cast to DatapermissionForm; a ClassCastException is not caught here
				// and would end register.
				DatapermissionForm datapermissionForm = (DatapermissionForm) al
						.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			System.out
					.println("[测试成功] Datapermission.getAllDatapermission() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out
					.println("[测试失败] Datapermission.getAllDatapermission() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * Datapermission.getDatapermissionByID() 方法测试
	 * 
	 */
	public void getDatapermissionByID_TEST() {
		System.out
				.println("\n[开始测试] Datapermission.getDatapermissionByID() 方法测试开始..");
		try {
			// An empty id runs the query with dataId = ''.
			String dataId = "";
			ArrayList al = datapermission.getDatapermissionByID(dataId);
			for (int i = 0; i < al.size(); i++) {
				DatapermissionForm datapermissionForm = (DatapermissionForm) al
						.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			System.out
					.println("[测试成功] Datapermission.getDatapermissionByID() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out
					.println("[测试失败] Datapermission.getDatapermissionByID() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * Datapermission.searchDataPermission() 方法测试
	 * 
	 */
	public void searchDataPermission_TEST() {
		System.out
				.println("\n[开始测试] Datapermission.searchDataPermission() 方法测试开始..");
		try {
			// An empty resourceType still filters on restp = '', while an empty dataName drops the
			// name condition.
			String resourceType = "";
			String dataName = "";
			ArrayList al = datapermission.searchDataPermission(resourceType,
					dataName);
			for (int i = 0; i < al.size(); i++) {
				DatapermissionForm datapermissionForm = (DatapermissionForm) al
						.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			System.out
					.println("[测试成功] Datapermission.searchDataPermission() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out
					.println("[测试失败] Datapermission.searchDataPermission() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * Datapermission.includeDataByRoleID() 方法测试
	 * 
	 */
	public void includeDataByRoleID_TEST() {
		System.out
				.println("\n[开始测试] Datapermission.includeDataByRoleID() 方法测试开始..");
		try {
			// This value is passed as roleId; the empty resourceType leaves the query without
			// WHERE, so every adm_data row returns with its isExist flag.
			String dataId = "";
			String resourceType = "";
			ArrayList al = datapermission.includeDataByRoleID(dataId, resourceType);
			for (int i = 0; i < al.size(); i++) {
				DatapermissionForm datapermissionForm = (DatapermissionForm) al
						.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			System.out
					.println("[测试成功] Datapermission.includeDataByRoleID() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out
					.println("[测试失败] Datapermission.includeDataByRoleID() 方法测试结束！\n"
							+ te.toString());
		}
	}
	
	/**
	 * Datapermission.includeDataByRoleID() 方法测试
	 * 
	 */
	public void includeDataByRoleID1_TEST() {
		System.out
				.println("\n[开始测试] Datapermission.includeDataByRoleID1() 方法测试开始..");
		try {
			String dataId = "";
			// The one-argument overload, which passes an empty resourceType.
			ArrayList al = datapermission.includeDataByRoleID(dataId);
			for (int i = 0; i < al.size(); i++) {
				DatapermissionForm datapermissionForm = (DatapermissionForm) al
						.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			System.out
					.println("[测试成功] Datapermission.includeDataByRoleID1() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out
					.println("[测试失败] Datapermission.includeDataByRoleID1() 方法测试结束！\n"
							+ te.toString());
		}
	}
	
	/**
	 * Datapermission.getAllDataPermissionCount() 方法测试
	 * 
	 */
	public void getAllDataPermissionCount_TEST() {
		System.out
				.println("\n[开始测试] Datapermission.getAllDataPermissionCount() 方法测试开始..");
		try {
			String resourceType = "";
			ArrayList al = datapermission.getAllDataPermissionCount(resourceType);
			// al.get(0) assumes a non-empty result; an IndexOutOfBoundsException is not caught by
			// the handler below.
			System.out.println("返回单一格式记录： " + al.get(0));
			
			System.out
					.println("[测试成功] Datapermission.getAllDataPermissionCount() 方法测试结束！");
		} catch (DatapermissionException te) {
			System.out
					.println("[测试失败] Datapermission.getAllDataPermissionCount() 方法测试结束！\n"
							+ te.toString());
		}
	}
	

	/**
	 * Runs only the tests listed in register.
	 */
	public static void main(String[] args) {
		new DatapermissionTest().register();
	}
}
