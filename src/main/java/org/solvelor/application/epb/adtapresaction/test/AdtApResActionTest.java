/*
 * Console checks for the AdtApResAction query methods. Each *_TEST method calls one query on the
 * shared business object and prints every returned form with null strings shown as empty, then a
 * success line. If an AdtApResActionException is thrown, it prints a failure line with the
 * exception text instead; nothing is asserted. main only builds the object and calls register.
 */
package org.solvelor.application.epb.adtapresaction.test;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresaction.AdtApResAction;
import org.solvelor.application.epb.adtapresaction.AdtApResActionException;
import org.solvelor.application.epb.adtapresaction.bean.AdtApResActionForm;
import org.solvelor.application.framework.base.test.ITest;

public class AdtApResActionTest implements ITest {

	/**
	 * Built once with the no-argument constructor and reused by every test method.
	 */
	private AdtApResAction adtApResAction = null;

	public AdtApResActionTest() {
		adtApResAction = new AdtApResAction();
	}

	/**
	 * 模拟Test setup的Interface.
	 */
	public void register() {
	}

	public void getAllAdtApResAction_TEST() {
		System.out.println("\n[开始测试] adtApResAction.getAllAdtApResAction() 方法测试开始..");
		try {
			ArrayList al = adtApResAction.getAllAdtApResAction();
			for(int i=0;i<al.size();i++){
				// The list is expected to hold only AdtApResActionForm objects; any other element
				// raises a ClassCastException, which escapes the method because only
				// AdtApResActionException is caught.
				AdtApResActionForm adtapresactionForm = (AdtApResActionForm)al.get(i);
				// allowNull(false)，表示当类型为String的字段为null时转为""
				adtapresactionForm.allowNull(false);
				System.out.println(adtapresactionForm.toString());
			}
			// Reached only when the query and every print succeeded.
			System.out.println("[测试成功] adtApResAction.getAllAdtApResAction() 方法测试结束！");
		} catch(AdtApResActionException te) {
			System.out.println("[测试失败] adtApResAction.getAllAdtApResAction() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getAllAdtApResActionCount_TEST() {
		System.out.println("\n[开始测试] adtApResAction.getAllAdtApResActionCount() 方法测试开始..");
		try {
			System.out.println("统计所有审计策略资源动作的结果为:"+adtApResAction.getAllAdtApResActionCount());
			System.out.println("[测试成功] adtApResAction.getAllAdtApResActionCount() 方法测试结束！");
		} catch(AdtApResActionException te) {
			System.out.println("[测试失败] adtApResAction.getAllAdtApResActionCount() 方法测试结束！\n" + te.toString());
		}
	}
	
	
	public void getActionByApresid_TEST(){
		System.out.println("\n[开始测试] AdtApResAction.getActionByApresid() 方法测试开始..");
		try {
			String apResid="";
			ArrayList al = adtApResAction.getActionByApresid(apResid);
			for(int i=0;i<al.size();i++){
				AdtApResActionForm adtapresactionForm = (AdtApResActionForm)al.get(i);
				// allowNull(false)，表示当类型为String的字段为null时转为""
				adtapresactionForm.allowNull(false);
				System.out.println(adtapresactionForm.toString());
			}
			System.out.println("[测试成功] AdtApResAction.getActionByApresid() 方法测试结束！");
		} catch(AdtApResActionException te) {
			System.out.println("[测试失败] AdtApResAction.getActionByApresid() 方法测试结束！\n" + te.toString());
		}
	}
	
	public static void main(String args[]) {
		(new AdtApResActionTest()).register();
	}

}
