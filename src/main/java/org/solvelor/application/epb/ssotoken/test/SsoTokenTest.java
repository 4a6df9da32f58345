/*
 * Manual console checks for the SsoToken business object. Each *_TEST method calls one SsoToken
 * query or removal and prints a start banner, then the results and a success banner. If
 * SsoTokenException is thrown instead, it prints a failure banner with the exception text. All
 * methods share one SsoToken created in the constructor, and list results are printed form by form
 * after allowNull(false) is set on each.
 */
package org.solvelor.application.epb.ssotoken.test;

import java.util.ArrayList;

import org.solvelor.application.epb.ssotoken.SsoToken;
import org.solvelor.application.epb.ssotoken.SsoTokenException;
import org.solvelor.application.epb.ssotoken.bean.SsoTokenForm;
import org.solvelor.application.framework.base.test.ITest;

public class SsoTokenTest implements ITest {
	/**
	 * Shared by every test method and created with the no-argument constructor, whereas the
	 * handler builds each token from a form.
	 */
	private SsoToken ssoToken = null;

	public SsoTokenTest() {
		ssoToken = new SsoToken();
	}

	public void register() {
	}

	public void getAllSsoToken_TEST() {
		System.out
				.println("\n[开始测试] ssoToken.getAllSsoToken() 方法测试开始..");
		try {
			// The list is a raw ArrayList, so each element is cast to SsoTokenForm. An element of
			// another type would throw ClassCastException, which the SsoTokenException catch does
			// not handle.
			ArrayList al = ssoToken.getAllSsoToken();
			for (int i = 0; i < al.size(); i++) {
				SsoTokenForm ssotokenForm = (SsoTokenForm) al.get(i);
				ssotokenForm.allowNull(false);
				System.out.println(ssotokenForm.toString());
			}

			System.out
					.println("[测试成功] ssoToken.getAllSsoToken() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] ssoToken.getAllSsoToken() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getAllSsoTokenCount_TEST() {
		System.out
				.println("\n[开始测试] ssoToken.getAllSsoTokenCount() 方法测试开始..");
		try {
			System.out.println("统计所有单点登陆令牌的结果为:"
					+ ssoToken.getAllSsoTokenCount());
			System.out
					.println("[测试成功] ssoToken.getAllSsoTokenCount() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] ssoToken.getAllSsoTokenCount() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getDetailByUUID_TEST() {
		System.out
				.println("\n[开始测试] SsoToken.getDetailByUUID() 方法测试开始..");
		try {
			// The token argument is fixed in code, and nothing reads it from args or other input,
			// so edit it here to query a specific token.
			String token = "";
			ArrayList al = ssoToken.getDetailByUUID(token);
			for (int i = 0; i < al.size(); i++) {
				SsoTokenForm ssotokenForm = (SsoTokenForm) al.get(i);
				ssotokenForm.allowNull(false);
				System.out.println(ssotokenForm.toString());
			} //for

			System.out
					.println("[测试成功] SsoToken.getDetailByUUID() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] SsoToken.getDetailByUUID() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getSsotokenBySsoacctid_TEST() {
		System.out
				.println("\n[开始测试] SsoToken.getSsotokenBySsoacctid() 方法测试开始..");
		try {
			// The account id is hard-coded here and is the only input to the query.
			String accid = "";
			ArrayList al = ssoToken.getSsotokenBySsoacctid(accid);
			for (int i = 0; i < al.size(); i++) {
				SsoTokenForm ssotokenForm = (SsoTokenForm) al.get(i);
				ssotokenForm.allowNull(false);
				System.out.println(ssotokenForm.toString());
			} //for

			System.out
					.println("[测试成功] SsoToken.getSsotokenBySsoacctid() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] SsoToken.getSsotokenBySsoacctid() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeBySsoId_TEST() {
		System.out.println("\n[开始测试] SsoToken.removeBySsoId() 方法测试开始..");
		try {
			String accid = "";
			// The call returns nothing, so success means only that no SsoTokenException was
			// thrown, and the output gives no count of removed rows.
			ssoToken.removeBySsoId(accid);
			System.out.println("[测试成功] SsoToken.removeBySsoId() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] SsoToken.removeBySsoId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeByToken_TEST() {
		System.out.println("\n[开始测试] SsoToken.removeByToken() 方法测试开始..");
		try {
			String token = "";
			// As with removeBySsoId, success is reported whenever the call completes without
			// SsoTokenException.
			ssoToken.removeByToken(token);
			System.out.println("[测试成功] SsoToken.removeByToken() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] SsoToken.removeByToken() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void getTokenCountBySsoId_TEST() {
		System.out
				.println("\n[开始测试] SsoToken.getTokenCountBySsoId() 方法测试开始..");
		try {
			String accid = "";
			// getTokenCountBySsoId returns the count as a String, which is printed unchanged
			// rather than parsed.
			String count = ssoToken.getTokenCountBySsoId(accid);
			System.out.println("根据帐户ID得到令牌总数的结果为:： " + count);
			System.out
					.println("[测试成功] SsoToken.getTokenCountBySsoId() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] SsoToken.getTokenCountBySsoId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public void removeBySysId_TEST() {
		System.out.println("\n[开始测试] SsoToken.removeBySysId() 方法测试开始..");
		try {
			String sysid = "";
			// Removal here is keyed by system id rather than by account id or token, and success
			// again means only that no exception was thrown.
			ssoToken.removeBySysId(sysid);
			System.out.println("[测试成功] SsoToken.removeBySysId() 方法测试结束！");
		} catch (SsoTokenException te) {
			System.out
					.println("[测试失败] SsoToken.removeBySysId() 方法测试结束！\n"
							+ te.toString());
		}
	}

	public static void main(String[] args) {
		SsoTokenTest test = new SsoTokenTest();
		test.register();
	}
}
