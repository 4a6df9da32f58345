/*
 * Exercises Acl query and delete methods by printing their results, or any AclException, to
 * standard output instead of asserting. Each *_TEST method runs on its own. main only constructs
 * the class and calls register, which is empty, so it runs none of them.
 */
package org.solvelor.application.epb.acl.test;

import java.util.ArrayList;

import org.solvelor.application.epb.acl.Acl;
import org.solvelor.application.epb.acl.AclException;
import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 数据访问权限测试类
 */
public class AclTest implements ITest
{
	private Acl acl = null;
	
	public AclTest() {
		// The Acl is made with its no-argument constructor and is shared by every test method.
		acl = new Acl();
	}
	
	/**
	 * 实现 ITest接口，注册 JUnit 测试方法
	 */
	public void register() {
	}
	
	/**
	 * test
	 * */
	public void getAllAcl_TEST() {
		System.out.println("\n[开始测试] acl.getAllAcl() 方法测试开始..");
		try {
			ArrayList al = acl.getAllAcl();
			// Each element is cast to AclForm; an element of another type would throw
			// ClassCastException, which is not caught here.
			for (int i = 0; i < al.size(); i++) {
				AclForm aclForm = (AclForm)al.get(i);
				aclForm.allowNull(false);
				System.out.println(aclForm.toString());
			} 
			System.out.println("[测试成功] acl.getAllAcl() 方法测试结束！");
		}
		catch (AclException te) {
			System.out.println("[测试失败] acl.getAllAcl() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * test
	 * */
	public void getAllAclCount_TEST() {
		System.out.println("\n[开始测试] acl.getAllAclCount() 方法测试开始..");
		try {
			System.out.println(
				"统计所有应用-应用数据-访问列表的结果为:" + acl.getAllAclCount());
			System.out.println("[测试成功] acl.getAllAclCount() 方法测试结束！");
		}
		catch (AclException te) {
			System.out.println("[测试失败] acl.getAllAclCount() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * test
	 * */
	public void removeByDataId_TEST() {
		System.out.println("\n[开始测试] Acl.removeByDataId() 方法测试开始..");
		try {
			String acldataid = "";
			acl.removeByDataId(acldataid);
			System.out.println("[测试成功] Acl.removeByDataId() 方法测试结束！");
		}
		catch (AclException te) {
			System.out.println("[测试失败] Acl.removeByDataId() 方法测试结束！\n" + te.toString());
		}
	}
	
	public static void main(String args[]) {
		
		AclTest test = new AclTest();
		test.register();	
	}
}
