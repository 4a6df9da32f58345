/*
 * Console checks for the Sysacctsso data-access class: each _TEST method calls one Sysacctsso
 * operation and prints a start line, the returned records, then a success line, or a failure line
 * with the exception text if a SysacctssoException is thrown. The query checks share one
 * Sysacctsso held in a field, which the constructor creates. The create, store and remove checks
 * build their own instance from a form instead. main creates the test object and calls register,
 * which runs only the getAllSysacctsso check; the other checks run only when called directly.
 */
package org.solvelor.application.console.sysacctsso;

import java.util.ArrayList;

import org.solvelor.application.console.sysacctsso.bean.SysacctssoForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 功能 :根据Sysacctsso的属性创建并初始化其参数值
 */
public class SysacctssoTest implements ITest {
	
  /* -=========================================================================-
	*	类自身的实例
	*-=========================================================================-
	*/
	private Sysacctsso sysacctsso = null;

	/**
	 *构造方法
	 *
	 * 通过此方法初始化Sysacctsso类
	 */
	public SysacctssoTest(){
		// This shared instance has no form behind it and is used by every query check.
		// updateOperId_TEST replaces it, so checks run after that one on the same object use the
		// form-backed instance.
		sysacctsso = new Sysacctsso();
	}
	
	/**
	 * 注册
	 */
	public void register(){
		// Only this one check is registered. Add calls here to run more checks through main.
		getAllSysacctsso_TEST();
	}

	/**
	 * Sets every field except ssoacctid, so the record identifier is left unset when create is
	 * called.
	 */
	public void create_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.create() 方法测试开始..");
		SysacctssoForm form = null;
		try {
			form = new SysacctssoForm();
			form.setSysid("sysid");
			form.setAcctcd("acctcd");
			form.setOperid("operid");
			form.setAcctnm("acctnm");
			form.setPkikey("pkikey");
			form.setEnabled("enabled");
			// This local variable hides the shared field, so the record built here never affects
			// the other checks.
			Sysacctsso sysacctsso = new Sysacctsso(form);
			sysacctsso.create();
			System.out.println("[测试成功] Sysacctsso.create() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.create() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Fills the same fields as create_TEST plus ssoacctid, which store needs in order to identify
	 * the record to update.
	 */
	public void store_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.store() 方法测试开始..");
		SysacctssoForm form = null;
		try {
			form = new SysacctssoForm();
			form.setSsoacctid("ssoacctid");
			form.setSysid("sysid");
			form.setAcctcd("acctcd");
			form.setOperid("operid");
			form.setAcctnm("acctnm");
			form.setPkikey("pkikey");
			form.setEnabled("enabled");
			Sysacctsso sysacctsso = new Sysacctsso(form);
			sysacctsso.store();
			System.out.println("[测试成功] Sysacctsso.store() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.store() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Only ssoacctid is set, because remove works from the form that the instance is built with.
	 */
	public void remove_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.remove() 方法测试开始..");
		SysacctssoForm form = null;
		try {
			form = new SysacctssoForm();
			form.setSsoacctid("ssoacctid");
			Sysacctsso sysacctsso = new Sysacctsso(form);
			sysacctsso.remove();
			System.out.println("[测试成功] Sysacctsso.remove() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.remove() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Reads from the shared instance without any form, so it does not depend on which checks ran
	 * earlier.
	 */
	public void getAllSysacctsso_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getAllSysacctsso() 方法测试开始..");
		try {
			ArrayList al = sysacctsso.getAllSysacctsso();
			// The loop casts each element to SysacctssoForm, because the raw ArrayList returned
			// gives back plain Objects. An element of any other type would throw
			// ClassCastException, which this catch does not handle.
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getAllSysacctsso() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getAllSysacctsso() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Passes both search arguments exactly as written here; edit these locals to try other
	 * criteria.
	 */
	public void searchSysacctsso_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.searchSysacctsso() 方法测试开始..");
		try {
			String sysid = "";
			String acctcd = "";
			ArrayList al = sysacctsso.searchSysacctsso(sysid, acctcd);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.searchSysacctsso() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.searchSysacctsso() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Unlike the query checks, this one builds a new form-backed instance. The new operid is taken
	 * from the form, while the record to change is named by the argument.
	 */
	public void updateOperId_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.updateOperId() 方法测试开始..");
		try {
			String ssoacctid = "";
			SysacctssoForm form = new SysacctssoForm();
			form.setOperid("");
			// Assigning the field rather than a local means this instance stays in place for any
			// later check on the same object.
			sysacctsso = new Sysacctsso (form);
			sysacctsso.updateOperId(ssoacctid);
			System.out.println("[测试成功] Sysacctsso.updateOperId() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.updateOperId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * The account code and system code are passed in that order, matching the parameter order of
	 * the call.
	 */
	public void getDetailByUsernameAndSysCode_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getDetailByUsernameAndSysCode() 方法测试开始..");
		try {
			String acctcd = "";
			String syscd = "";
			ArrayList al = sysacctsso.getDetailByUsernameAndSysCode(acctcd, syscd);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getDetailByUsernameAndSysCode() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getDetailByUsernameAndSysCode() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Looks up by record id, but the result still comes back as a list, so zero or several records
	 * are printed the same way.
	 */
	public void getSysacctssoByID_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getSysacctssoByID() 方法测试开始..");
		try {
			String ssoacctid = "";
			ArrayList al = sysacctsso.getSysacctssoByID(ssoacctid);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getSysacctssoByID() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getSysacctssoByID() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Prints every record that the shared instance returns for the given sysid.
	 */
	public void getTokenSsoBySysId_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getTokenSsoBySysId() 方法测试开始..");
		try {
			String sysid = "";
			ArrayList al = sysacctsso.getTokenSsoBySysId(sysid);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getTokenSsoBySysId() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getTokenSsoBySysId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * The operator id is passed as written; the forms come back as a list and are printed one by
	 * one.
	 */
	public void getSsoByUserId_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getSsoByUserId() 方法测试开始..");
		try {
			String operid = "";
			ArrayList al = sysacctsso.getSsoByUserId(operid);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getSsoByUserId() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getSsoByUserId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Unlike the other queries, this one prints only the first element of the result instead of a
	 * list of forms.
	 */
	public void getSsoCount_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getSsoCount() 方法测试开始..");
		try {
			String sysid = "";
			String enabled = "";
			ArrayList al = sysacctsso.getSsoCount(sysid, enabled);
			// If the list is empty, get(0) throws IndexOutOfBoundsException. That exception is not
			// a SysacctssoException, so it escapes this method.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Sysacctsso.getSsoCount() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getSsoCount() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Makes one call and prints nothing about the outcome beyond the success or failure line.
	 */
	public void removeBySysId_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.removeBySysId() 方法测试开始..");
		try {
			String sysid = "";
			sysacctsso.removeBySysId(sysid);
			System.out.println("[测试成功] Sysacctsso.removeBySysId() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.removeBySysId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Passes the system id and account code in that order to the shared instance.
	 */
	public void getDetailBySysIdAndAccCode_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getDetailBySysIdAndAccCode() 方法测试开始..");
		try {
			String sysid = "";
			String acctcd = "";
			ArrayList al = sysacctsso.getDetailBySysIdAndAccCode(sysid, acctcd);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getDetailBySysIdAndAccCode() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getDetailBySysIdAndAccCode() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Passes three criteria in the order ssoacctid, sysid, acctcd, matching the method's
	 * parameters.
	 */
	public void getDetailNotBySSOACCTID_TEST(){
		System.out.println("\n[开始测试] Sysacctsso.getDetailNotBySSOACCTID() 方法测试开始..");
		try {
			String ssoacctid = "";
			String sysid = "";
			String acctcd = "";
			ArrayList al = sysacctsso.getDetailNotBySSOACCTID(ssoacctid, sysid, acctcd);
			for(int i=0; i<al.size(); i++){
				SysacctssoForm sysacctssoForm = (SysacctssoForm)al.get(i);
				sysacctssoForm.allowNull(false);
				System.out.println(sysacctssoForm.toString());
			}
			System.out.println("[测试成功] Sysacctsso.getDetailNotBySSOACCTID() 方法测试结束！");
		} catch (SysacctssoException te) {
			System.out.println("[测试失败] Sysacctsso.getDetailNotBySSOACCTID() 方法测试结束！\n" + te.toString());
		}
	}
	
  /**
	 *运行示列
	 *
	 * 如果 sysacctsso 类单独运行需要此方法
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		// A fresh object is created here, so the shared field starts as the constructor's plain
		// instance.
		new SysacctssoTest().register();
	}
}
