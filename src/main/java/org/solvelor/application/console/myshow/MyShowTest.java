/*
 * Runs a console check of MyShow: each _TEST method prints a start line, calls one MyShow
 * operation, then prints a success line, or a failure line with the exception text when a
 * MyShowException is caught. The create, store and remove tests build a fresh MyShow from a filled
 * MyShowForm. Most query tests reuse the shared myshow field and print every returned form. main
 * calls register, which runs four tests in a fixed order; the other tests run only when called
 * directly.
 */
package org.solvelor.application.console.myshow;

import java.util.ArrayList;

import org.solvelor.application.console.myshow.bean.MyShowForm;
import org.solvelor.application.framework.base.test.ITest;

public class MyShowTest implements ITest {
	
	/**
	 * Shared by the tests that call this field, which are all the query tests plus the
	 * remove-by-ids test. setDefaultMode_TEST reassigns it, so any of those tests run afterwards
	 * on the same instance use that form-backed MyShow instead of the one built here.
	 */
	private MyShow myshow = null;

	public MyShowTest() {
		 // Built with no form, since the query tests only pass their arguments to each call.
		 myshow = new MyShow();
	}

	/**
	 * Runs create, store, remove and then getAllMyShow, in that order. Each test catches only
	 * MyShowException, so any other exception thrown by one test stops the tests after it. The
	 * remaining eight tests are not reached from here.
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllMyShow_TEST();
	}

	/**
	 * 测试方法 MyShow.create()
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] MyShow.create() 方法测试开始..");
		try{
			MyShowForm form = new MyShowForm();
			form.setOperid("operid");
			form.setMyqryid("myqryid");
			form.setHoldID("holdID");
			form.setDefaultmode("defaultmode");
			// This local variable shadows the field, so the shared instance is left untouched by
			// this test.
			MyShow myshow = new MyShow(form);
			myshow.create();
			System.out.println("[测试成功] MyShow.create() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.create() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.store()
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] MyShow.store() 方法测试开始..");
		try{
			MyShowForm form = new MyShowForm();
			form.setOperid("operid");
			form.setMyqryid("myqryid");
			form.setHoldID("holdID");
			form.setDefaultmode("defaultmode");
			// This is again a local instance built from its own form, independent of the one
			// created in create_TEST.
			MyShow myshow = new MyShow(form);
			myshow.store();
			System.out.println("[测试成功] MyShow.store() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.store() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.remove()
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] MyShow.remove() 方法测试开始..");
		try{
			// Unlike create and store, this form sets only operid and myqryid before remove is
			// called.
			MyShowForm form = new MyShowForm();
			form.setOperid("operid");
			form.setMyqryid("myqryid");
			MyShow myshow = new MyShow(form);
			myshow.remove();
			System.out.println("[测试成功] MyShow.remove() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.remove() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getAllMyShow()
	 */
	public void getAllMyShow_TEST() {
		System.out.println("\n[开始测试] MyShow.getAllMyShow() 方法测试开始..");
		try{ 
			// The list is raw, so each element is cast to MyShowForm below. An element of another
			// type would throw ClassCastException, which this catch does not handle.
			ArrayList al = myshow.getAllMyShow(); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				// allowNull(false) is applied to each form before its toString output is printed.
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getAllMyShow() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getAllMyShow() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getMyShowByOperId()
	 */
	public void getMyShowByOperId_TEST() {
		System.out.println("\n[开始测试] MyShow.getMyShowByOperId() 方法测试开始..");
		try{
			String operid = "";
			// Same print-each-row pattern as getAllMyShow_TEST, run against the shared field with
			// a single argument.
			ArrayList al = myshow.getMyShowByOperId(operid); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getMyShowByOperId() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getMyShowByOperId() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getMyShowByOperIdAndGridId()
	 */
	public void getMyShowByOperIdAndGridId_TEST() {
		System.out.println("\n[开始测试] MyShow.getMyShowByOperIdAndGridId() 方法测试开始..");
		try{
			String operid = "";
			String defaultmode = "";
			String gridCode = "";
			// The three strings are passed in this order: operid, defaultmode, gridCode.
			ArrayList al = myshow.getMyShowByOperIdAndGridId(operid,defaultmode,gridCode); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getMyShowByOperIdAndGridId() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getMyShowByOperIdAndGridId() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.setDefaultMode()
	 */
	public void setDefaultMode_TEST() {
		System.out.println("\n[开始测试] MyShow.setDefaultMode() 方法测试开始..");
		try{
			String operid = "";
			String myqryid = "";
			MyShowForm form = new MyShowForm();
			form.setDefaultmode("");
			// Assigns the field rather than a local, unlike the create, store and remove tests.
			// Every later use of myshow on this MyShowTest instance sees this form-backed object.
			myshow = new MyShow(form); 
			// The form carries the default mode, while operid and myqryid are passed as arguments.
			myshow.setDefaultMode(operid,myqryid); 
			System.out.println("[测试成功] MyShow.setDefaultMode() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.setDefaultMode() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getMyShowByOperIdAndMyqryid()
	 */
	public void getMyShowByOperIdAndMyqryid_TEST() {
		System.out.println("\n[开始测试] MyShow.getMyShowByOperIdAndMyqryid() 方法测试开始..");
		try{
			String operid = "";
			String myqryid = "";
			ArrayList al = myshow.getMyShowByOperIdAndMyqryid(operid,myqryid); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getMyShowByOperIdAndMyqryid() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getMyShowByOperIdAndMyqryid() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getMyShowByOperIdAndGridCode()
	 */
	public void getMyShowByOperIdAndGridCode_TEST() {
		System.out.println("\n[开始测试] MyShow.getMyShowByOperIdAndGridCode() 方法测试开始..");
		try{
			String operid = "";
			String gridCode = "";
			ArrayList al = myshow.getMyShowByOperIdAndGridCode(operid,gridCode); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getMyShowByOperIdAndGridCode() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getMyShowByOperIdAndGridCode() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getShareModeByUserIdAndMyQryId()
	 */
	public void getShareModeByUserIdAndMyQryId_TEST() {
		System.out.println("\n[开始测试] MyShow.getShareModeByUserIdAndMyQryId() 方法测试开始..");
		try{
			String operid = "";
			String myqryid = "";
			ArrayList al = myshow.getShareModeByUserIdAndMyQryId(operid,myqryid); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getShareModeByUserIdAndMyQryId() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getShareModeByUserIdAndMyQryId() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.removeByOperIdAndMyQryId()
	 */
	public void removeByOperIdAndMyQryId_TEST() {
		System.out.println("\n[开始测试] MyShow.removeByOperIdAndMyQryId() 方法测试开始..");
		try{
			String operid = "";
			String myqryid = "";
			// No result is read, so this test reports success whenever no MyShowException is
			// thrown.
			myshow.removeByOperIdAndMyQryId(operid,myqryid); 
			System.out.println("[测试成功] MyShow.removeByOperIdAndMyQryId() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.removeByOperIdAndMyQryId() 方法测试结束！\n"+te.toString());}
	}
	
	/**
	 * 测试方法 MyShow.getNoDefaultMyShow()
	 */
	public void getNoDefaultMyShow_TEST() {
		System.out.println("\n[开始测试] MyShow.getNoDefaultMyShow() 方法测试开始..");
		try{
			String operid = "";
			String gridCode = "";
			// Same loop as the other query tests. The first argument is the operator id and the
			// second is the grid code.
			ArrayList al = myshow.getNoDefaultMyShow(operid,gridCode); 
			for(int i=0;i<al.size();i++){
				MyShowForm myshowForm = (MyShowForm)al.get(i);
				myshowForm.allowNull(false);
				System.out.println(myshowForm.toString());
			} 
			System.out.println("[测试成功] MyShow.getNoDefaultMyShow() 方法测试结束！");
		}catch(MyShowException te){System.out.println("[测试失败] MyShow.getNoDefaultMyShow() 方法测试结束！\n"+te.toString());}
	}



	public static void main(String[] args) {
		// A fresh MyShowTest is built, so its field starts as the no-form MyShow from the
		// constructor.
		new MyShowTest().register();
	}
	
}
