/*
 * Runs a console smoke test of TmpShowOrder against its real DAO. main builds the test, and
 * register runs create, store, remove and getAllTmpShowOrder in that order. Each test prints a
 * start line and then a success or failure line; a TmpShowOrderException is caught and printed,
 * never rethrown. The two getShowOrderBytShowModeId tests and the clearOrderMark test are not in
 * register and run only when called directly. Test data uses the field names themselves as values.
 */
package org.solvelor.application.console.tmpshoworder;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshoworder.bean.TmpShowOrderForm;
import org.solvelor.application.framework.base.test.ITest;

public class TmpShowOrderTest implements ITest{
	/**
	 * Built with an empty form and used by the listing and query tests. clearOrderMark_TEST
	 * replaces it with a new instance.
	 */
	private TmpShowOrder tmpshoworder = null;
	public TmpShowOrderTest(){
		tmpshoworder = new TmpShowOrder();
	}	
	/**
	 * create, store and remove all use the same tshowmodeid and colid values, so their order
	 * decides which row each step meets.
	 */
	public void register(){
		this.create_TEST();
		this.store_TEST();
		this.remove_TEST();
		this.getAllTmpShowOrder_TEST();		
	}
    public void create_TEST(){
		System.out.println("\n[开始测试] TmpShowOrder.create() 方法测试开始..");
        try{
			// Each CRUD test builds its own TmpShowOrder from a fresh form instead of using the
			// shared field.
			TmpShowOrderForm form = new TmpShowOrderForm();
        	form.setTshowmodeid("tshowmodeid");
        	form.setColid("colid");
        	form.setOrdermk("ordermk");
        	form.setOrdermode("ordermode");
        	form.setOrderseq("orderseq");
        	
        	TmpShowOrder tmpshoworder = new TmpShowOrder(form);
        	tmpshoworder.create();
			System.out.println("[测试成功] TmpShowOrder.create() 方法测试结束！");
        }catch(TmpShowOrderException te)
        {
			System.out.println("[测试失败] TmpShowOrder.create() 方法测试结束！\n"+te.toString());
        }
    }

    public void store_TEST()
    {
		System.out.println("\n[开始测试] TmpShowOrder.store() 方法测试开始..");
        try{
        	TmpShowOrderForm form = new TmpShowOrderForm();
        	form.setTshowmodeid("tshowmodeid");
        	form.setColid("colid");
        	form.setOrdermk("ordermk");
        	form.setOrdermode("ordermode");
        	form.setOrderseq("orderseq");
        	
        	TmpShowOrder tmpshoworder = new TmpShowOrder(form);
        	tmpshoworder.store();
			System.out.println("[测试成功] TmpShowOrder.store() 方法测试结束！");
        }catch(TmpShowOrderException te)
        {
			System.out.println("[测试失败] TmpShowOrder.store() 方法测试结束！\n"+te.toString());
        }
    }
    public void remove_TEST()
    {
		System.out.println("\n[开始测试] TmpShowOrder.remove() 方法测试开始..");
        try{
        	// Only the two key fields are set, matching what remove is given here.
        	TmpShowOrderForm form = new TmpShowOrderForm();
        	form.setTshowmodeid("tshowmodeid");
        	form.setColid("colid");
        	TmpShowOrder tmpshoworder = new TmpShowOrder(form);
        	tmpshoworder.remove();
			System.out.println("[测试成功] TmpShowOrder.remove() 方法测试结束！");
        }catch(TmpShowOrderException te)
        {
			System.out.println("[测试失败] TmpShowOrder.remove() 方法测试结束！\n"+te.toString());
        }
    }

	public void getAllTmpShowOrder_TEST()
	{
		System.out.println("\n[开始测试] TmpShowOrder.getAllTmpShowOrder() 方法测试开始..");
		try{
			   // Every element is cast to TmpShowOrderForm. A ClassCastException is not caught by
			   // the TmpShowOrderException handler.
			   ArrayList al = tmpshoworder.getAllTmpShowOrder();
			   for(int i=0;i<al.size();i++){
			   		TmpShowOrderForm tmpshoworderForm = (TmpShowOrderForm)al.get(i);
			   		tmpshoworderForm.allowNull(false);
			   		System.out.println(tmpshoworderForm.toString());
			   }
			System.out.println("[测试成功] TmpShowOrder.getAllTmpShowOrder() 方法测试结束！");
		}catch(TmpShowOrderException te){
			System.out.println("[测试失败] TmpShowOrder.getAllTmpShowOrder() 方法测试结束！\n"+te.toString());
		}
	}

	public void getShowOrderBytShowModeId_TEST() {
		System.out.println("\n[开始测试] TmpShowOrder.getShowOrderBytShowModeId() 方法测试开始..");
		try {
			// An empty id makes the query filter on tshowmodeid = '', so it lists only rows stored
			// with an empty id.
			String tshowmodeid = "";
			ArrayList al = tmpshoworder.getShowOrderBytShowModeId(tshowmodeid);
			for (int i = 0; i < al.size(); i++) {
				TmpShowOrderForm tmpshoworderForm = (TmpShowOrderForm) al.get(i);
				tmpshoworderForm.allowNull(false);
				System.out.println(tmpshoworderForm.toString());
			}
			System.out.println("[测试成功] TmpShowOrder.getShowOrderBytShowModeId() 方法测试结束！");
		} catch (TmpShowOrderException te) {
			System.out.println("[测试失败] TmpShowOrder.getShowOrderBytShowModeId() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getShowOrderBytShowModeId1_TEST() {
		System.out.println("\n[开始测试] TmpShowOrder.getShowOrderBytShowModeId1() 方法测试开始..");
		try {
			String tshowmodeid = "";
			String ordermk = "";			
			// Both filters are empty strings, giving tshowmodeid = '' AND ordermk = ''.
			ArrayList al = tmpshoworder.getShowOrderBytShowModeId(tshowmodeid, ordermk);
			for (int i = 0; i < al.size(); i++) {
				TmpShowOrderForm tmpshoworderForm = (TmpShowOrderForm) al.get(i);
				tmpshoworderForm.allowNull(false);
				System.out.println(tmpshoworderForm.toString());
			}
			System.out.println("[测试成功] TmpShowOrder.getShowOrderBytShowModeId1() 方法测试结束！");
		} catch (TmpShowOrderException te) {
			System.out.println("[测试失败] TmpShowOrder.getShowOrderBytShowModeId1() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void clearOrderMark_TEST() {
		System.out.println("\n[开始测试] TmpShowOrder.clearOrderMark() 方法测试开始..");
		try {
			String tshowmodeid = "";
			// clearOrderMark takes only tshowmodeid, so the form's ordermk plays no part in the
			// update. Reassigning the field changes the object used by any later test on this
			// instance.
			TmpShowOrderForm form = new TmpShowOrderForm();
			form.setOrdermk("");
			tmpshoworder = new TmpShowOrder(form);
			tmpshoworder.clearOrderMark(tshowmodeid);
			System.out.println("[测试成功] TmpShowOrder.clearOrderMark() 方法测试结束！");
		} catch (TmpShowOrderException te) {
			System.out.println("[测试失败] TmpShowOrder.clearOrderMark() 方法测试结束！\n" + te.toString());
		}
	}	

	/**
	 * Runs only the four tests that register calls.
	 */
	public static void main(String[] args){
		TmpShowOrderTest test = new TmpShowOrderTest();
		test.register();
	}
}
