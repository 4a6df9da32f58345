/*
 * Manual checks against Acl, each printing a start line and then a success line or the failure
 * text; register calls none of them, so main prints nothing.
 */
package org.solvelor.application.console.acl.test;

import java.util.ArrayList;

import org.solvelor.application.console.acl.Acl;
import org.solvelor.application.console.acl.AclException;
import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.framework.base.test.ITest;

public class AclTest implements ITest{

	private Acl acl = null;
	public AclTest() {
		// A single Acl built with its no-arg constructor serves all three checks.
		acl = new Acl();
	}

	public void register(){
	}

	public void getAllAcl_TEST() {
		System.out.println("\n[开始测试] acl.getAllAcl() 方法测试开始..");
		try {
			ArrayList al = acl.getAllAcl();
			for (int i = 0; i < al.size(); i++) {
				AclForm aclForm = ((AclForm) al.get(i));
				// Each element is cast to AclForm, so the list must hold only that type.
				aclForm.allowNull(false);
				System.out.println(aclForm.toString());
			}
			System.out.println("[测试成功] acl.getAllAcl() 方法测试结束！");
		} catch (AclException te) {
			System.out.println("[测试失败] acl.getAllAcl() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllAclCount_TEST() {
		System.out.println("\n[开始测试] acl.getAllAclCount() 方法测试开始..");
		try {

			System.out.println("统计所有应用-应用数据-访问列表的结果为:" + acl.getAllAclCount());

			System.out.println("[测试成功] acl.getAllAclCount() 方法测试结束！");
		} catch (AclException te) {
			System.out.println("[测试失败] acl.getAllAclCount() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void removeByDataId_TEST() {
		System.out.println("\n[开始测试] Acl.removeByDataId() 方法测试开始..");
		try {

			// Passes an empty id, and success here means only that no AclException was thrown.
			String appdataid = "";
			acl.removeByDataId(appdataid);

			System.out.println("[测试成功] Acl.removeByDataId() 方法测试结束！");
		} catch (AclException te) {
			System.out.println("[测试失败] Acl.removeByDataId() 方法测试结束！\n"
					+ te.toString());
		}
	}
	public static void main(String[] args) {
		new AclTest().register();
	}

}
