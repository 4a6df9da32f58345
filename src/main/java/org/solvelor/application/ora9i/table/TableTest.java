/*
 * Manual test driver for Table. main calls register, which runs only getTablesByUsername_TEST. The
 * field table is built with a default TableForm and is used by the listing tests. The create,
 * store and remove tests each build their own form and a local Table that shadows the field. Every
 * test prints a start line, then a success or failure line, and catches only TableException.
 */
package org.solvelor.application.ora9i.table;

import java.util.ArrayList;

import org.solvelor.application.framework.base.test.ITest;
import org.solvelor.application.ora9i.table.bean.TableForm;

/***
 * 表信息类测试程序
 */

public class TableTest implements ITest {
	private Table table = null;

	/*** 构造器，创建测试类的时候系统自动调用 ***/
	public TableTest() {
		table = new Table();
	}

	/*** 初始化完成后手动调用统一执行构造体 ***/
	public void register() {
		getTablesByUsername_TEST();
	}

	/*** create测试程序 ***/
	public void create_TEST() {
		System.out.println("\n[开始测试] Table.create() 方法测试开始..");
		try {

			// Fixed placeholder values are written into the form, so repeated runs act on the same
			// record values.
			TableForm form = new TableForm();
			form.setTableName("tableName");
			form.setUsername("username");
			form.setTablespaceName("tablespaceName");

			// This local Table shadows the field and is tied to this form, because Table builds
			// its DAO from the form it was given.
			Table table = new Table(form);
			table.create();
			System.out.println("[测试成功] Table.create() 方法测试结束！");
		} catch (TableException te) {
			System.out.println("[测试失败] Table.create() 方法测试结束！\n" + te.toString());
		}
	}

	/*** store测试程序 ***/
	public void store_TEST() {
		System.out.println("\n[开始测试] Table.store() 方法测试开始..");
		try {

			TableForm form = new TableForm();
			form.setTableName("tableName");
			form.setUsername("username");
			form.setTablespaceName("tablespaceName");

			Table table = new Table(form);
			table.store();
			System.out.println("[测试成功] Table.store() 方法测试结束！");
		} catch (TableException te) {
			System.out.println("[测试失败] Table.store() 方法测试结束！\n" + te.toString());
		}
	}

	/*** remove测试程序 ***/
	public void remove_TEST() {
		System.out.println("\n[开始测试] Table.remove() 方法测试开始..");
		try {

			// No values are set, so remove runs with whatever defaults TableForm holds.
			TableForm form = new TableForm();

			Table table = new Table(form);
			table.remove();
			System.out.println("[测试成功] Table.remove() 方法测试结束！");
		} catch (TableException te) {
			System.out.println("[测试失败] Table.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/*** getAllTable测试程序 ***/
	public void getAllTable_TEST() {
		System.out.println("\n[开始测试] Table.getAllTable() 方法测试开始..");
		try {
			ArrayList al = table.getAllTable();
			for (int i = 0; i < al.size(); i++) {

				TableForm tableForm = (TableForm) al.get(i);
				tableForm.allowNull(false); // 如果希望得到有具体值的对象，则allowNull设为false
				System.out.println(tableForm.toString());
			}
			System.out.println("[测试成功] Table.getAllTable() 方法测试结束！");
		} catch (TableException te) {
			System.out.println("[测试失败] Table.getAllTable() 方法测试结束！\n" + te.toString());
		}

	}
	
	/*** getTablesByUsername测试程序 ***/
	public void getTablesByUsername_TEST() {
		System.out.println("\n[开始测试] Table.getTablesByUsername() 方法测试开始..");
		try {
			// The name is compared exactly with the owner column in the query Table builds; quotes
			// in it are escaped there.
			String username = "AQCUSER";
			ArrayList al = table.getTablesByUsername(username);
			for (int i = 0; i < al.size(); i++) {

				// The cast assumes runQuerySql returns TableForm elements. Other types would throw
				// ClassCastException, which is not caught here.
				TableForm tableForm = (TableForm) al.get(i);
				tableForm.allowNull(false); // 如果希望得到有具体值的对象，则allowNull设为false
				System.out.println(tableForm.toString());
			}
			System.out.println("[测试成功] Table.getTablesByUsername() 方法测试结束！");
		} catch (TableException te) {
			System.out.println("[测试失败] Table.getTablesByUsername() 方法测试结束！\n" + te.toString());
		}
	}

	public static void main(String[] args) {
		new TableTest().register();
	}
}
