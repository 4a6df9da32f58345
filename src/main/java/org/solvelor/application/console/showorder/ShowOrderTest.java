/*
 * Console test harness started from main. register runs create, store, remove and getAllShowOrder
 * in that order against the real DAO, using fixed literal values. Each test prints a start line,
 * then success or failure with the exception text; nothing is asserted and ShowOrderException is
 * caught rather than rethrown. clearOrderMark_TEST and getShowOrder_TEST are defined but register
 * does not call them.
 */
package org.solvelor.application.console.showorder;

import java.util.ArrayList;

import org.solvelor.application.console.showorder.bean.ShowOrderForm;
import org.solvelor.application.framework.base.test.ITest;

public class ShowOrderTest implements ITest{
	/**
	 * Shared instance with a default form, used by the list tests; clearOrderMark_TEST replaces
	 * it.
	 */
	private ShowOrder showorder = null;
	public ShowOrderTest(){
		showorder = new ShowOrder();
	}
	public void register(){
		// create, store and remove each build their own form with the same myqryid and colid
		// literals, so the order of these calls decides which state each one meets.
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllShowOrder_TEST();
	}
		
	public void create_TEST(){
		System.out.println("\n[开始测试] ShowOrder.create() 方法测试开始..");	
		
		try{
            ShowOrderForm form = new ShowOrderForm();
			form.setMyqryid("myqryid");
			form.setColid("colid");
			form.setOrdermk("ordermk");
			form.setOrdermode("ordermode");
			form.setOrderseq("orderseq");
            // This local variable hides the showorder field, which stays unchanged.
            ShowOrder showorder = new ShowOrder(form);
            showorder.create();
            System.out.println("[测试成功] ShowOrder.create() 方法测试结束！");		
		}catch(ShowOrderException te){
			System.out.println("[测试失败] ShowOrder.create() 方法测试结束！\n" + te.toString());
		}
	}
		
	public void store_TEST(){
		System.out.println("\n[开始测试] ShowOrder.store() 方法测试开始..");	
		
		try{
            ShowOrderForm form = new ShowOrderForm();
			form.setMyqryid("myqryid");
			form.setColid("colid");
			form.setOrdermk("ordermk");
			form.setOrdermode("ordermode");
			form.setOrderseq("orderseq");
			ShowOrder showorder = new ShowOrder(form);
			showorder.store();
			System.out.println("[测试成功] ShowOrder.store() 方法测试结束！");		
		}catch(ShowOrderException te){
			System.out.println("[测试失败] ShowOrder.store() 方法测试结束！\n" + te.toString());
		}
	}
		
	public void remove_TEST(){
		System.out.println("\n[开始测试] ShowOrder.remove() 方法测试开始..");	
		
		try{
            // Remove sets only myqryid and colid on its form.
            ShowOrderForm form = new ShowOrderForm();
			form.setMyqryid("myqryid");
			form.setColid("colid");
            ShowOrder showorder = new ShowOrder(form);
            showorder.remove();
            System.out.println("[测试成功] ShowOrder.remove() 方法测试结束！");		
		}catch(ShowOrderException te){
			System.out.println("[测试失败] ShowOrder.remove() 方法测试结束！\n" + te.toString());
		}
	}
		
	public void getAllShowOrder_TEST(){
		System.out.println("\n[开始测试] ShowOrder.getAllShowOrder() 方法测试开始..");	
		
		try{
			ArrayList al = showorder.getAllShowOrder();

			for(int i=0;i<al.size();i++){
				// Each element is cast to ShowOrderForm. Any other element type throws
				// ClassCastException, which the catch below does not handle.
				ShowOrderForm showorderForm=(ShowOrderForm)al.get(i);
				showorderForm.allowNull(false);
				System.out.println(showorderForm.toString());
			}
            System.out.println("[测试成功] ShowOrder.getAllShowOrder() 方法测试结束！");		
		}catch(ShowOrderException te){
			System.out.println("[测试失败] ShowOrder.getAllShowOrder() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void clearOrderMark_TEST(){
		System.out.println("\n[开始测试] ShowOrder.clearOrderMark() 方法测试开始..");	
		
		try{
			// clearOrderMark uses only its argument, so the form's ordermk has no effect. The
			// empty myqryid updates rows whose myqryid is ''.
			String myqryid = "";
            ShowOrderForm form = new ShowOrderForm();
		    form.setOrdermk("");
			showorder = new ShowOrder(form);
			showorder.clearOrderMark(myqryid);
            System.out.println("[测试成功] ShowOrder.clearOrderMark() 方法测试结束！");		
		}catch(ShowOrderException te){
			System.out.println("[测试失败] ShowOrder.clearOrderMark() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getShowOrder_TEST(){
		System.out.println("\n[开始测试] ShowOrder.getShowOrder() 方法测试开始..");	
		
		try{
			String myqryid = "";
			String ordermk = "";
			// Empty arguments give the filter myqryid = '' AND ordermk = ''.
			ArrayList al = showorder.getShowOrder(myqryid, ordermk);

			for(int i=0;i<al.size();i++){
				ShowOrderForm showorderForm=(ShowOrderForm)al.get(i);
				showorderForm.allowNull(false);
				System.out.println(showorderForm.toString());
			}
            System.out.println("[测试成功] ShowOrder.getShowOrder() 方法测试结束！");		
		}catch(ShowOrderException te){
			System.out.println("[测试失败] ShowOrder.getShowOrder() 方法测试结束！\n" + te.toString());
		}
	}
			
	/**
	 * Runs only the tests listed in register.
	 */
	public static void main(String[] args) {
		new ShowOrderTest().register();
	}

}
