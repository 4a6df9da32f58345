/*
 * Console smoke test for Hisssotoken run from main: register calls create, store, remove and
 * getAllHisssotoken in that order against the DAO, printing a start line and a success or failure
 * line for each. Each step catches its own HisssotokenException, so a failure is printed and the
 * next step still runs. The write steps build new forms whose values equal their field names,
 * while listing uses the no-argument instance held in the field.
 */
package org.solvelor.application.console.hisssotoken;

import java.util.ArrayList;

import org.solvelor.application.console.hisssotoken.bean.HisssotokenForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Description: 单点登录令牌 测试类
 * </p>
 */
public class HisssotokenTest implements ITest {
	/**
	 * Built with an empty form and used only by the listing test.
	 */
	private Hisssotoken hisssotoken = null;

	/**
	 * 无参数构造函数
	 */
	public HisssotokenTest() {
		hisssotoken = new Hisssotoken();
	}

	/**
	 * 注册方法
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllHisssotoken_TEST();
	}

	/**
	 * 创建单点登录令牌 测试方法
	 */
	public void create_TEST() {
		System.out.println("\n[开始测试] Hisssotoken.create() 方法测试开始..");

		try {
			HisssotokenForm form = new HisssotokenForm();
			// Each field gets its own name as value; store_TEST repeats exactly the same values.
			form.setToken("token");
			form.setAccid("accid");
			form.setBegintime("begintime");
			form.setPlanendtime("planendtime");
			form.setSessionid("sessionid");
			form.setEndtime("endtime");
			form.setEndtype("endtype");
			form.setTokenid("tokenid");
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.create();
			System.out.println("[测试成功] Hisssotoken.create() 方法测试结束！");
		} catch (HisssotokenException te) {
			System.out.println("[测试失败] Hisssotoken.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 保存单点登录令牌 测试方法
	 */
	public void store_TEST() {
		System.out.println("\n[开始测试] Hisssotoken.store() 方法测试开始..");

		try {
			HisssotokenForm form = new HisssotokenForm();
			form.setToken("token");
			form.setAccid("accid");
			form.setBegintime("begintime");
			form.setPlanendtime("planendtime");
			form.setSessionid("sessionid");
			form.setEndtime("endtime");
			form.setEndtype("endtype");
			form.setTokenid("tokenid");
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.store();
			System.out.println("[测试成功] Hisssotoken.store() 方法测试结束！");
		} catch (HisssotokenException te) {
			System.out.println("[测试失败] Hisssotoken.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 删除单点登录令牌 测试方法
	 */
	public void remove_TEST() {
		System.out.println("\n[开始测试] Hisssotoken.remove() 方法测试开始..");

		try {
			HisssotokenForm form = new HisssotokenForm();
			// Only token is set; every other field stays null in the bean.
			form.setToken("token");
			Hisssotoken hisssotoken = new Hisssotoken(form);
			hisssotoken.remove();
			System.out.println("[测试成功] Hisssotoken.remove() 方法测试结束！");
		} catch (HisssotokenException te) {
			System.out.println("[测试失败] Hisssotoken.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	/**
	 * 获取全部单点登录令牌 测试方法
	 */
	public void getAllHisssotoken_TEST() {
		System.out
				.println("\n[开始测试] Hisssotoken.getAllHisssotoken() 方法测试开始..");

		try {
			ArrayList al = hisssotoken.getAllHisssotoken();

			// An empty result prints no rows and still reports success.
			for (int i = 0; i < al.size(); i++) {
				HisssotokenForm hisssotokenForm = (HisssotokenForm) al.get(i);
				hisssotokenForm.allowNull(false);
				System.out.println(hisssotokenForm.toString());
			}

			System.out.println("[测试成功] Hisssotoken.getAllHisssotoken() 方法测试结束！");
		} catch (HisssotokenException te) {
			System.out
					.println("[测试失败] Hisssotoken.getAllHisssotoken() 方法测试结束！\n"
							+ te.toString());
		}
	}

	/**
	 * 测试入口方法
	 */
	public static void main(String[] args) {
		// Runs all four checks; results appear only as console output, not as assertions or an
		// exit status.
		HisssotokenTest hisssotokenTest = new HisssotokenTest();
		hisssotokenTest.register();
	}
}
