/*
 * Console check of NounDesc, started from main. Each _TEST method prints a start line, calls one
 * NounDesc method, then prints success, or failure with the exception text. register runs create,
 * store, remove and getAllNounDesc in that order, all on the key "nouncd", so store and remove act
 * on the row create just inserted. The list is therefore read after that row is removed. register
 * does not call the remaining four _TEST methods.
 */
package org.solvelor.application.console.noundesc;

import java.util.ArrayList;

import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 该类描述: NounDesc 测试类
 *
 */
public class NounDescTest implements ITest {
	
	/**
	 * Shared instance with an empty form, used by the query tests. create, store and remove each
	 * build their own NounDesc from a filled form instead.
	 */
	private NounDesc noundesc = null;

	public NounDescTest() {
		noundesc = new NounDesc();
	}

	/**
	 * Each test catches its own NounDescException, so a failure is printed and the next test still
	 * runs.
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllNounDesc_TEST();
	}

	public void create_TEST() {
		System.out.println("\n[开始测试] NounDesc.create() 方法测试开始..");
		try {
			NounDescForm form = new NounDescForm();
			form.setNouncd("nouncd");
			form.setNounname("nounname");
			form.setContext("context");
			NounDesc noundesc = new NounDesc(form);
			noundesc.create();
			System.out.println("[测试成功] NounDesc.create() 方法测试结束！");
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] NounDesc.store() 方法测试开始..");
		try {
			NounDescForm form = new NounDescForm();
			form.setNouncd("nouncd");
			form.setNounname("nounname");
			form.setContext("context");
			NounDesc noundesc = new NounDesc(form);
			noundesc.store();
			System.out.println("[测试成功] NounDesc.store() 方法测试结束！");
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.store() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void remove_TEST() {
		System.out.println("\n[开始测试] NounDesc.remove() 方法测试开始..");		
		try {
			NounDescForm form = new NounDescForm();
			form.setNouncd("nouncd");
			// Only nouncd is set here, so remove sees just the key, while create and store also
			// fill name and context.
			NounDesc noundesc = new NounDesc(form);
			noundesc.remove();
			System.out.println("[测试成功] NounDesc.remove() 方法测试结束！");
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.remove() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getAllNounDesc_TEST() {
		System.out.println("\n[开始测试] NounDesc.getAllNounDesc() 方法测试开始..");
		try {
			ArrayList al = noundesc.getAllNounDesc();
			for (int i = 0; i < al.size(); i ++) {
				NounDescForm noundescForm = (NounDescForm) al.get(i);
				noundescForm.allowNull(false);
				System.out.println(noundescForm.toString());
			}
			System.out.println("[测试成功] NounDesc.getAllNounDesc() 方法测试结束！");	
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.getAllNounDesc() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getNounListByCode_TEST() {
		System.out.println("\n[开始测试] NounDesc.getNounListByCode() 方法测试开始..");
		try {
			// An empty code looks for rows whose nouncd is the empty string.
			String nouncd = "";
			ArrayList al = noundesc.getNounListByCode(nouncd);
			for (int i = 0; i < al.size(); i ++) {
				NounDescForm noundescForm = (NounDescForm) al.get(i);
				noundescForm.allowNull(false);
				System.out.println(noundescForm.toString());
			}
			System.out.println("[测试成功] NounDesc.getNounListByCode() 方法测试结束！");	
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.getNounListByCode() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getNounDescByID_TEST() {
		System.out.println("\n[开始测试] NounDesc.getNounDescByID() 方法测试开始..");
		try {
			String nouncd = "";
			ArrayList al = noundesc.getNounDescByID(nouncd);
			for (int i = 0; i < al.size(); i ++) {
				NounDescForm noundescForm = (NounDescForm) al.get(i);
				noundescForm.allowNull(false);
				System.out.println(noundescForm.toString());
			}
			System.out.println("[测试成功] NounDesc.getNounDescByID() 方法测试结束！");	
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.getNounDescByID() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getNounCount_TEST() {
		System.out.println("\n[开始测试] NounDesc.getNounCount() 方法测试开始..");
		try {
			ArrayList al = noundesc.getNounCount();
			// get(0) on an empty list throws IndexOutOfBoundsException. That is not a
			// NounDescException, so it escapes the catch below.
			System.out.println("返回单一格式记录： " + al.get(0));
			System.out.println("[测试成功] NounDesc.getNounCount() 方法测试结束！");	
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.getNounCount() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getNounByName_TEST() {
		System.out.println("\n[开始测试] NounDesc.getNounByName() 方法测试开始..");
		try {
			// An empty name adds no filter, so every row is printed in nouncd order.
			String nounname = "";
			ArrayList al = noundesc.getNounByName(nounname);
			for (int i = 0; i < al.size(); i ++) {
				NounDescForm noundescForm = (NounDescForm) al.get(i);
				noundescForm.allowNull(false);
				System.out.println(noundescForm.toString());
			}
			System.out.println("[测试成功] NounDesc.getNounByName() 方法测试结束！");	
		} catch(NounDescException te) {
			System.out.println("[测试失败] NounDesc.getNounByName() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Ignores its arguments and runs only the register sequence.
	 */
	public static void main(String[] args) {
		new NounDescTest().register();
	}
	
}
