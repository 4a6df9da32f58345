/*
 * Runs ClassDetailRole operations from the console and reports each outcome through start, success
 * and failure messages on standard output. register() drives a fixed sequence: create, store and
 * remove. Each of those three runs on a fresh ClassDetailRole built from a form holding the same
 * two id values, and a listing through the shared instance made in the constructor comes last.
 * Every other test method uses that shared instance for a lookup or a removal by id, and neither
 * register nor main calls them. A test counts as passed when its call returns without throwing
 * ClassDetailRoleException; any other exception leaves the method and stops the rest of the
 * sequence.
 */
package org.solvelor.application.console.classdetailrole;

import java.util.ArrayList;

import org.solvelor.application.console.classdetailrole.bean.ClassDetailRoleForm;
import org.solvelor.application.framework.base.test.ITest;

public class ClassDetailRoleTest implements ITest 
{
	/**
	 * Built with no form by the constructor and used by the listing, lookup and id-based removal
	 * tests; the create, store and remove tests declare a local of the same name that hides this
	 * field.
	 */
	private ClassDetailRole classdetailrole = null;
	
	public ClassDetailRoleTest()
	{
		classdetailrole = new ClassDetailRole();
	}
	
	/**
	 * Order matters here: store and remove run after create with the same id pair, and the listing
	 * runs after all three form-based calls. A ClassDetailRoleException in any step is printed and
	 * the sequence goes on, but an unchecked exception ends it.
	 */
	public void register()
	{
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllClassDetailRole_TEST();
	}

	public void create_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.create() 方法测试开始..");
		try
		{
			// The form carries the two ids that the ClassDetailRole constructor below receives;
			// store_TEST and remove_TEST set the same two values.
			ClassDetailRoleForm form = new ClassDetailRoleForm();
			form.setClassdtlid("classdtlid");
			form.setRoleid("roleid");
			
			// This local hides the field, so create() runs on an instance carrying the form rather
			// than on the shared instance.
			ClassDetailRole classdetailrole = new ClassDetailRole(form);
			classdetailrole.create();
			System.out.println("[测试成功] ClassDetailRole.create() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			// The exception's toString is printed on the line after the failure message, so the
			// cause appears in the console output.
			System.out.println("[测试失败] ClassDetailRole.create() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void store_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.store() 方法测试开始..");
		try
		{
			ClassDetailRoleForm form = new ClassDetailRoleForm();
			form.setClassdtlid("classdtlid");
			form.setRoleid("roleid");
			
			// A new instance is made again instead of reusing the one from create_TEST, so store()
			// sees only what this form carries.
			ClassDetailRole classdetailrole = new ClassDetailRole(form);
			classdetailrole.store();
			System.out.println("[测试成功] ClassDetailRole.store() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.store() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void remove_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.remove() 方法测试开始..");
		try
		{
			ClassDetailRoleForm form = new ClassDetailRoleForm();
			form.setClassdtlid("classdtlid");
			form.setRoleid("roleid");
			
			// Same id pair as create_TEST and store_TEST, so remove() is given the key the earlier
			// steps used.
			ClassDetailRole classdetailrole = new ClassDetailRole(form);
			classdetailrole.remove();
			System.out.println("[测试成功] ClassDetailRole.remove() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.remove() 方法测试结束！\n"+te.toString());
		}
		
		
	}
	
	public void getAllClassDetailRole_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.getAllClassDetailRole() 方法测试开始..");
		try
		{
			// The list comes from the shared instance, not from any of the form-based instances
			// used above.
			ArrayList al = classdetailrole.getAllClassDetailRole();
			// An empty list prints no rows and still reaches the success message.
			for(int i = 0; i < al.size(); i++)
			{
				// The list is raw, so each element is cast; an element of another type would throw
				// ClassCastException, which the catch below does not handle.
				ClassDetailRoleForm classdetailroleForm = (ClassDetailRoleForm)al.get(i);
				classdetailroleForm.allowNull(false);
				System.out.println(classdetailroleForm.toString());
			}
			
			System.out.println("[测试成功] ClassDetailRole.getAllClassDetailRole() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.getAllClassDetailRole() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void getClassDetailByRoleId_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.getClassDetailByRoleId() 方法测试开始..");
		try
		{
			String roleid = "";
			// Same print loop as the listing test, but the list is filtered by a single roleid
			// passed to the shared instance.
			ArrayList al = classdetailrole.getClassDetailByRoleId(roleid);
			for(int i = 0; i < al.size(); i++)
			{
				ClassDetailRoleForm classdetailroleForm = (ClassDetailRoleForm)al.get(i);
				classdetailroleForm.allowNull(false);
				System.out.println(classdetailroleForm.toString());
			}
			
			System.out.println("[测试成功] ClassDetailRole.getClassDetailByRoleId() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.getClassDetailByRoleId() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void getClassDetailRoleByClassdtlid_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.getClassDetailRoleByClassdtlid() 方法测试开始..");
		try
		{
			String classdtlid = "";
			// Lookup keyed by classdtlid; each returned form is printed the same way as in the
			// listing test.
			ArrayList al = classdetailrole.getClassDetailRoleByClassdtlid(classdtlid);
			for(int i = 0; i < al.size(); i++)
			{
				ClassDetailRoleForm classdetailroleForm = (ClassDetailRoleForm)al.get(i);
				classdetailroleForm.allowNull(false);
				System.out.println(classdetailroleForm.toString());
			}
			
			System.out.println("[测试成功] ClassDetailRole.getClassDetailRoleByClassdtlid() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.getClassDetailRoleByClassdtlid() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void getClassDetailRoleByRoleid_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.getClassDetailRoleByRoleid() 方法测试开始..");
		try
		{
			String roleid = "";
			ArrayList al = classdetailrole.getClassDetailRoleByRoleid(roleid);
			for(int i = 0; i < al.size(); i++)
			{
				ClassDetailRoleForm classdetailroleForm = (ClassDetailRoleForm)al.get(i);
				classdetailroleForm.allowNull(false);
				System.out.println(classdetailroleForm.toString());
			}
			
			System.out.println("[测试成功] ClassDetailRole.getClassDetailRoleByRoleid() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.getClassDetailRoleByRoleid() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void getRoleByClassDetailId_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.getRoleByClassDetailId() 方法测试开始..");
		try
		{
			String classdtlid = "";
			// Looked up by classdtlid, yet the elements are still cast to ClassDetailRoleForm, so
			// the list must hold only forms for the loop to finish.
			ArrayList al = classdetailrole.getRoleByClassDetailId(classdtlid);
			for(int i = 0; i < al.size(); i++)
			{
				ClassDetailRoleForm classdetailroleForm = (ClassDetailRoleForm)al.get(i);
				classdetailroleForm.allowNull(false);
				System.out.println(classdetailroleForm.toString());
			}
			
			System.out.println("[测试成功] ClassDetailRole.getRoleByClassDetailId() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.getRoleByClassDetailId() 方法测试结束！\n"+te.toString());
		}
	}
	
	/**
	 * Runs the two-argument remove overload on the shared instance; its messages match remove_TEST
	 * word for word, so the output alone does not tell the two apart.
	 */
	public void remove1_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.remove() 方法测试开始..");
		try
		{
			String roleid = "";
			String operclassid = "";
			classdetailrole.remove(roleid,operclassid);
			System.out.println("[测试成功] ClassDetailRole.remove() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.remove() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void removeByClassDetailId_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.removeByClassDetailId() 方法测试开始..");
		try
		{
			String classdtlid = "";
			// removeByClassDetailId and removeByClassdtlid in the next test are separate methods,
			// each given its own classdtlid argument.
			classdetailrole.removeByClassDetailId(classdtlid);
			System.out.println("[测试成功] ClassDetailRole.removeByClassDetailId() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.removeByClassDetailId() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void removeByClassdtlid_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.removeByClassdtlid() 方法测试开始..");
		try
		{
			String classdtlid = "";
			classdetailrole.removeByClassdtlid(classdtlid);
			System.out.println("[测试成功] ClassDetailRole.removeByClassdtlid() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.removeByClassdtlid() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void removeByRoleId_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.removeByRoleId() 方法测试开始..");
		try
		{
			String roleid = "";
			// removeByRoleId here and removeByRoleid in the next test are distinct methods, so
			// both must stay if either is renamed.
			classdetailrole.removeByRoleId(roleid);
			System.out.println("[测试成功] ClassDetailRole.removeByRoleId() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.removeByRoleId() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void removeByRoleid_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.removeByRoleid() 方法测试开始..");
		try
		{
			String roleid = "";
			classdetailrole.removeByRoleid(roleid);
			System.out.println("[测试成功] ClassDetailRole.removeByRoleid() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.removeByRoleid() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void removeConnectByClassDetailId_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.removeConnectByClassDetailId() 方法测试开始..");
		try
		{
			String classdtlid = "";
			classdetailrole.removeConnectByClassDetailId(classdtlid);
			System.out.println("[测试成功] ClassDetailRole.removeConnectByClassDetailId() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.removeConnectByClassDetailId() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void removeByUserClassId_TEST()
	{
		System.out.println("\n[开始测试] ClassDetailRole.removeByUserClassId() 方法测试开始..");
		try
		{
			String classdtlid = "";
			// The local named classdtlid is handed to removeByUserClassId unchanged.
			classdetailrole.removeByUserClassId(classdtlid);
			System.out.println("[测试成功] ClassDetailRole.removeByUserClassId() 方法测试结束！");
		}
		catch(ClassDetailRoleException te)
		{
			System.out.println("[测试失败] ClassDetailRole.removeByUserClassId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * Runs only the register() sequence; the lookup and id-based removal tests must be called
	 * directly to run.
	 */
	public static void main(String[] args)
	{
		new ClassDetailRoleTest().register();
	}
}
