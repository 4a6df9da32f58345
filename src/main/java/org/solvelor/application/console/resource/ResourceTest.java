/*
 * Console test harness for the Resource business object. main calls register, which runs only the
 * get-all test; the other test methods run only when called directly. Each test prints a start
 * line, then a success or failure line. ResourceException is caught and printed, never rethrown,
 * so a failed test does not stop later ones. The query tests share one Resource built with an
 * empty form. The write tests each build their own Resource from a filled form.
 */
package org.solvelor.application.console.resource;

import java.util.ArrayList;

import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *  资源管理测试
 */
public class ResourceTest implements ITest {

	//Business Object
  private Resource resource = null;

	//Default Constructor
	public ResourceTest() {
		// Shared by the query tests; its DAO is built from an empty ResourceForm on first use.
		resource = new Resource();
	}

	//Register
	public void register() {
   	getAllResource_TEST();
	}

	//CREATE
	public void create_TEST() {
    System.out.println("\n[开始测试] Resource.create() 方法测试开始..");
    try {
      ResourceForm form = new ResourceForm();
      // Placeholder values repeat the field names. create sets no rcdid, while store and remove
      // below do set one.
      form.setApid("apid");
      form.setObjectid("objectid");
      form.setObjectname("objectname");
      form.setSessionID("sessionID");
      form.setAccoperid("accoperid");
      form.setAcctime("acctime");

			Resource resource = new Resource(form);
			resource.create();
      System.out.println("[测试成功] Resource.create() 方法测试结束！");
    } catch (ResourceException te) {
      System.out.println("[测试失败] Resource.create() 方法测试结束！\n" + te.toString());
    }
  }

	//STORE
	public void store_TEST() {
    System.out.println("\n[开始测试] Resource.store() 方法测试开始..");
    try {
      ResourceForm form = new ResourceForm();
      form.setRcdid("rcdid");
      form.setApid("apid");
      form.setObjectid("objectid");
      form.setObjectname("objectname");
      form.setSessionID("sessionID");
      form.setAccoperid("accoperid");
      form.setAcctime("acctime");

			Resource resource = new Resource(form);
			resource.store();
      System.out.println("[测试成功] Resource.store() 方法测试结束！");
    } catch (ResourceException te) {
      System.out.println("[测试失败] Resource.store() 方法测试结束！\n" + te.toString());
    }
  }

	//REMOVE
	public void remove_TEST() {
    System.out.println("\n[开始测试] Resource.remove() 方法测试开始..");
    try {
      ResourceForm form = new ResourceForm();
      form.setRcdid("rcdid");

			Resource resource = new Resource(form);
			resource.remove();
      System.out.println("[测试成功] Resource.remove() 方法测试结束！");
    } catch (ResourceException te) {
      System.out.println("[测试失败] Resource.remove() 方法测试结束！\n" + te.toString());
    }
  }

	//GET ALL
	public void getAllResource_TEST() {
		System.out.println("\n[开始测试] Resource.getAllResource() 方法测试开始..");
		try {
			ArrayList al = resource.getAllResource();
			for (int i = 0; i < al.size(); i++) {
				// Rows are cast to ResourceForm. A different element type would throw
				// ClassCastException, which the catch here does not handle.
				ResourceForm resourceForm = (ResourceForm)al.get(i);
				resourceForm.allowNull(false);
				System.out.println(resourceForm.toString());
			}
			System.out.println("[测试成功] Resource.getAllResource() 方法测试结束！");
		} catch (ResourceException te) {
			System.out.println("[测试失败] Resource.getAllResource() 方法测试结束！\n" + te.toString());
		}
	}

	public void getResourceByPolicId_TEST() {
		System.out.println("\n[开始测试] Resource.getResourceByPolicId() 方法测试开始..");
		try {
			// An empty apid makes the query filter on apid = '' rather than return all rows.
			String apid = "";
			ArrayList al = resource.getResourceByPolicId(apid);
			for (int i = 0; i < al.size(); i++) {
				ResourceForm resourceForm = (ResourceForm)al.get(i);
				resourceForm.allowNull(false);
				System.out.println(resourceForm.toString());
			}
			System.out.println("[测试成功] Resource.getResourceByPolicId() 方法测试结束！");
		} catch (ResourceException te) {
			System.out.println("[测试失败] Resource.getResourceByPolicId() 方法测试结束！\n" + te.toString());
		}
	}

	public void getResourceById_TEST() {
		System.out.println("\n[开始测试] Resource.getResourceById() 方法测试开始..");
		try {
			String rcdid = "";
			ArrayList al = resource.getResourceById(rcdid);
			for (int i = 0; i < al.size(); i++) {
				ResourceForm resourceForm = (ResourceForm)al.get(i);
				resourceForm.allowNull(false);
				System.out.println(resourceForm.toString());
			}
			System.out.println("[测试成功] Resource.getResourceById() 方法测试结束！");
		} catch (ResourceException te) {
			System.out.println("[测试失败] Resource.getResourceById() 方法测试结束！\n" + te.toString());
		}
	}

	public void searchResourceByPolicId_TEST() {
		System.out.println("\n[开始测试] Resource.searchResourceByPolicId() 方法测试开始..");
		try {
			String apid = "";
			String objectid = "";
			String objectname = "";
			String realName = "";
			// Arguments are positional, so objectid fills realName, objectname fills starttime and
			// realName fills endtime. All are empty, so only the apid filter applies.
			ArrayList al = resource.searchResourceByPolicId(apid, objectid, objectname, realName);
			for (int i = 0; i < al.size(); i++) {
				ResourceForm resourceForm = (ResourceForm)al.get(i);
				resourceForm.allowNull(false);
				System.out.println(resourceForm.toString());
			}
			System.out.println("[测试成功] Resource.searchResourceByPolicId() 方法测试结束！");
		} catch (ResourceException te) {
			System.out.println("[测试失败] Resource.searchResourceByPolicId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Entry point that runs the registered tests once on a new instance.
	 */
	public static void main(String[] args) {
		 new ResourceTest().register();
	}

}
