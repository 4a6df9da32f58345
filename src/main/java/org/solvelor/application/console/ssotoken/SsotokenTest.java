/*
 * Console test harness for Ssotoken that runs against the live data store. Each _TEST method calls
 * one Ssotoken method and prints start, success or failure messages. Each catches
 * SsotokenException instead of rethrowing it. main calls register, which runs only
 * removeBySysId_TEST, so other tests run only if register calls them.
 */
package org.solvelor.application.console.ssotoken;

import java.util.ArrayList;

import org.solvelor.application.console.ssotoken.bean.SsotokenForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *
 * <p>Description: Test--->Ssotoken </p>
 */

public class SsotokenTest implements ITest	{
	/**
	 * This instance has an empty form and serves the query and bulk-delete tests. The create,
	 * store and remove tests build their own Ssotoken from a filled form.
	 */
	private Ssotoken	ssotoken = null;
	public SsotokenTest() {
		ssotoken = new Ssotoken();
	}

	/**
	 * This call deletes data: with sysid "2", every token of accounts linked to that system is
	 * removed.
	 */
	public void register() {

		removeBySysId_TEST();




	}

	/**
	 * Success here means only that create returned without SsotokenException; the row is not read
	 * back.
	 */
	public void create_TEST() {

		System.out.println("\n[开始测试] Ssotoken.create() 方法测试开始..");

		try {

			SsotokenForm	form	=	new	SsotokenForm();

// Each field is set to the text of its own name, so begintime holds "begintime", for example.
form.setToken("token");
form.setBegintime("begintime");
form.setPlanendtime("planendtime");
form.setSessionid("sessionid");
form.setTokenid("tokenid");
form.setAccid("accid");

			Ssotoken	ssotoken	=	new	Ssotoken(form);
			ssotoken.create();

			System.out.println("[测试成功] Ssotoken.create() 方法测试结束！");

		} catch(SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.create() 方法测试结束！" + "\n" + te.toString());

		}

	}

	public void store_TEST() {

		System.out.println("\n[开始测试] Ssotoken.store() 方法测试开始..");

		try {

			SsotokenForm	form	=	new	SsotokenForm();

			form.setToken("token");
			form.setBegintime("begintime");
			form.setPlanendtime("planendtime");
			form.setSessionid("sessionid");
			form.setTokenid("tokenid");
			form.setAccid("accid");

			Ssotoken	ssotoken	=	new	Ssotoken(form);
			ssotoken.store();

			System.out.println("[测试成功] Ssotoken.store() 方法测试结束！");

		} catch(SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.store() 方法测试结束！" + "\n" + te.toString());

		}

	}

	public void remove_TEST() {

		System.out.println("\n[开始测试] Ssotoken.remove() 方法测试开始..");

		try {

			SsotokenForm	form	=	new	SsotokenForm();
			// Only the token is set; SsotokenDAO decides which fields remove actually uses.
			form.setToken("token");

			Ssotoken	ssotoken	=	new	Ssotoken(form);
			ssotoken.remove();

			System.out.println("[测试成功] Ssotoken.remove() 方法测试结束！");

		} catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.remove() 方法测试结束！" + "\n" + te.toString());

		}

	}

	public void getAllSsotoken_TEST() {

		System.out.println("\n[开始测试] Ssotoken.getAllSsotoken() 方法测试开始..");

		try {

			ArrayList	al	= ssotoken.getAllSsotoken();

			for(int i=0;i<al.size();i++){

				SsotokenForm ssotokenForm = (SsotokenForm) al.get(i);
				ssotokenForm.allowNull(false);

				System.out.println(ssotokenForm.toString());
			}

			System.out.println("[测试成功] Ssotoken.getAllSsotoken() 方法测试结束！");

		} catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.getAllSsotoken() 方法测试结束！" + "\n" + te.toString());

		}

	}
	public void getDetailByUUID_TEST() {

		System.out.println("\n[开始测试] Ssotoken.getDetailByUUID() 方法测试开始..");

		try {
			// An empty token makes the query filter on token = '' and print any matching rows.
			String token = "";
			ArrayList al = ssotoken.getDetailByUUID(token);
			for (int i = 0; i < al.size(); i++) {

				SsotokenForm ssotokenForm = (SsotokenForm) al.get(i);
				ssotokenForm.allowNull(false);

				System.out.println(ssotokenForm.toString());
			}
			System.out.println("[测试成功] Ssotoken.getDetailByUUID() 方法测试结束！");

		}
		catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.getDetailByUUID() 方法测试结束！" + "\n" +
					te.toString());

		}

	}
	public void getSsotokenBySsoacctid_TEST() {

		System.out.println("\n[开始测试] Ssotoken.getSsotokenBySsoacctid() 方法测试开始..");

		try {
			String accid = "";
			ArrayList al = ssotoken.getSsotokenBySsoacctid(accid);
			for (int i = 0; i < al.size(); i++) {

				SsotokenForm ssotokenForm = (SsotokenForm) al.get(i);
				ssotokenForm.allowNull(false);

				System.out.println(ssotokenForm.toString());
			}
			System.out.println("[测试成功] Ssotoken.getSsotokenBySsoacctid() 方法测试结束！");

		}
		catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.getSsotokenBySsoacctid() 方法测试结束！" + "\n" +
					te.toString());

		}

	}










	public void removeBySsoId_TEST() {

		System.out.println("\n[开始测试] Ssotoken.removeBySsoId() 方法测试开始..");

		try {
			// This runs a real DELETE for accid = ''. It reports success whenever no exception is
			// thrown, however many rows were affected.
			String accid = "";
			ssotoken.removeBySsoId(accid);
			System.out.println("[测试成功] Ssotoken.removeBySsoId() 方法测试结束！");

		}
		catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.removeBySsoId() 方法测试结束！" + "\n" +te.toString());

		}

	}
	public void removeByToken_TEST() {

		System.out.println("\n[开始测试] Ssotoken.removeByToken() 方法测试开始..");

		try {
			String token = "";
			ssotoken.removeByToken(token);
			System.out.println("[测试成功] Ssotoken.removeByToken() 方法测试结束！");

		}
		catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.removeByToken() 方法测试结束！" + "\n" +te.toString());

		}

	}
	public void getTokenCountBySsoId_TEST() {

		System.out.println("\n[开始测试] Ssotoken.getTokenCountBySsoId() 方法测试开始..");

		try {
			// An empty accid drops the filter, so this prints the count of every token. al.get(0)
			// assumes at least one result row, and any exception other than SsotokenException
			// reaches the caller.
			String accid = "";
			ArrayList al= ssotoken.getTokenCountBySsoId(accid);
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] Ssotoken.getTokenCountBySsoId() 方法测试结束！");

		}
		catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.getTokenCountBySsoId() 方法测试结束！" + "\n" +te.toString());

		}

	}
	public void removeBySysId_TEST() {

		System.out.println("\n[开始测试] Ssotoken.removeBySysId() 方法测试开始..");

		try {
			String sysid = "2";
			ssotoken.removeBySysId(sysid);
			System.out.println("[测试成功] Ssotoken.removeBySysId() 方法测试结束！");

		}
		catch (SsotokenException te) {

			System.out.println("[测试失败] Ssotoken.removeBySysId() 方法测试结束！" + "\n" +te.toString());

		}

	}




	/**
	 * @param args the command line arguments
	 */
	public static void main (String args[]) {

		// Runs register on a fresh instance, which performs the single test listed there.
		new SsotokenTest().register();

	}

}
