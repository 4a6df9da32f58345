/*
 * Manual console checks of Msgtype, run from main through register. register currently runs only
 * the getAllMsgtype check, so the other checks run only if added there. Each check prints a start
 * line and then success or the MsgtypeException text, catching that exception so later checks
 * still run. create, store and remove build their own Msgtype from a form of placeholder strings.
 * The query checks share one Msgtype with an empty form.
 */
package org.solvelor.application.console.msgtype;

import java.util.ArrayList;

import org.solvelor.application.console.msgtype.bean.MsgtypeForm;
import org.solvelor.application.framework.base.test.ITest;

/**************************************************************************
 * 描述: 消息类型测试类
 *************************************************************************/
public class MsgtypeTest implements ITest {

	/**
	 * Shared by the query checks. The write checks build their own instance around a filled form.
	 */
	private Msgtype msgtype = null;

	/**
	*  构造器
	*/
	public MsgtypeTest() {
		msgtype = new Msgtype();
	}

	/**
	*  注册测试.
	*/
	public void register() {
		getAllMsgtype_TEST();
	}

	/**
	* 	测试 create 方法.
	**/
	public void create_TEST() {
		System.out.println("\n[开始测试] Msgtype.create() 方法测试开始..");
			try {
				// No msgtpid is set, so the create leaves the id to the form or DAO.
				MsgtypeForm form = new MsgtypeForm();
			form.setMsgtpcd("msgtpcd");
			form.setMsgtpnm("msgtpnm");
			form.setCrtmode("crtmode");
			form.setCustombuilt("custombuilt");
			form.setSetreadmark("setreadmark");
			form.setDumpmaxrow("dumpmaxrow");

			Msgtype msgtype = new Msgtype(form);
			msgtype.create();

			System.out.println("[测试成功] Msgtype.create() 方法测试结束！");
		} catch (MsgtypeException te)   {
			System.out.println("[测试失败] Msgtype.create() 方法测试结束！\n" + te.toString() );
		}
	}

	/**
	* 	测试 store 方法.
	**/
	public void store_TEST() {
		System.out.println("\n[开始测试] Msgtype.store() 方法测试开始..");
			try {
				MsgtypeForm form = new MsgtypeForm();
			// Update and removal target the literal id "msgtpid", so they touch a row only if one
			// has that id.
			form.setMsgtpid("msgtpid");
			form.setMsgtpcd("msgtpcd");
			form.setMsgtpnm("msgtpnm");
			form.setCrtmode("crtmode");
			form.setCustombuilt("custombuilt");
			form.setSetreadmark("setreadmark");
			form.setDumpmaxrow("dumpmaxrow");

			Msgtype msgtype = new Msgtype(form);
			msgtype.store();

			System.out.println("[测试成功] Msgtype.store() 方法测试结束！");
		} catch (MsgtypeException te)   {
			System.out.println("[测试失败] Msgtype.store() 方法测试结束！\n" + te.toString() );
		}
	}

	/**
	* 	测试 remove 方法.
	**/
	public void remove_TEST() {
		System.out.println("\n[开始测试] Msgtype.remove() 方法测试开始..");
		try {
			MsgtypeForm form = new MsgtypeForm();
			form.setMsgtpid("msgtpid");

			Msgtype msgtype = new Msgtype(form);
			msgtype.remove();

			System.out.println("[测试成功] Msgtype.remove() 方法测试结束！");
		} catch (MsgtypeException te)   {
			System.out.println("[测试失败] Msgtype.remove() 方法测试结束！\n" + te.toString() );
		}
	}

	/**
	* 	测试 getAllMsgtype 方法.
	**/
	public void getAllMsgtype_TEST() {
		System.out.println("\n[开始测试] Msgtype.getAllMsgtype() 方法测试开始..");
		try{
			ArrayList al = msgtype.getAllMsgtype();

			// Each element is cast to MsgtypeForm, and a different element type would throw
			// ClassCastException, which is not caught here.
			for(int i = 0; i < al.size(); i++){
				MsgtypeForm msgtypeForm = (MsgtypeForm)al.get(i);
				msgtypeForm.allowNull(false);
				System.out.println(msgtypeForm.toString());
			}


			System.out.println("[测试成功] Msgtype.getAllMsgtype() 方法测试结束！");
		}catch (MsgtypeException te)   {
			System.out.println("[测试失败] Msgtype.getAllMsgtype() 方法测试结束！\n" + te.toString() );
		}
	}

	/**
	* 	测试 getMsgTypeByMsgtpid 方法.
	**/
	public void getMsgTypeByMsgtpid_TEST() {
		System.out.println("\n[开始测试] Msgtype.getMsgTypeByMsgtpid() 方法测试开始..");
		try{
			String msgtpid = "";
			ArrayList al = msgtype.getMsgTypeByMsgtpid(msgtpid);

			for(int i = 0; i < al.size(); i++){
				MsgtypeForm msgtypeForm = (MsgtypeForm)al.get(i);
				msgtypeForm.allowNull(false);
				System.out.println(msgtypeForm.toString());
			}


			System.out.println("[测试成功] Msgtype.getMsgTypeByMsgtpid() 方法测试结束！");
		}catch (MsgtypeException te)   {
			System.out.println("[测试失败] Msgtype.getMsgTypeByMsgtpid() 方法测试结束！\n" + te.toString() );
		}
	}


			/**
			* 	测试 getMsgTypeCount 方法.
			**/
			public void getMsgTypeCount_TEST() {
				System.out.println("\n[开始测试] Msgtype.getMsgTypeCount() 方法测试开始..");
				try{
					ArrayList al = msgtype.getMsgTypeCount();

					// An empty result makes get(0) throw IndexOutOfBoundsException, which the
					// MsgtypeException handler does not catch.
					System.out.println("返回单一格式记录： " + al.get(0));

					System.out.println("[测试成功] Msgtype.getMsgTypeCount() 方法测试结束！");
				}catch (MsgtypeException te)   {
					System.out.println("[测试失败] Msgtype.getMsgTypeCount() 方法测试结束！\n" + te.toString() );
				}
			}




	/**
	 * 测试主方法
	 */
	public static void main(String[] args) {
		// Runs only the checks that register calls.
		new MsgtypeTest().register(); //注册测试
	}

}
