/*
 * Console test driver for WfNodeLogHis, started from main. register calls create_TEST, store_TEST,
 * remove_TEST and getAllWfNodeLogHis_TEST in that order; the other four _TEST methods are not
 * called by it. Each test prints a start line, then a success line or a failure line with the
 * exception text. It catches WfNodeLogHisException itself, so one failure does not stop the tests
 * after it.
 */
package org.solvelor.application.console.wfnodeloghis;

import java.util.ArrayList;

import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfNodeLogHisTest implements ITest {
	/**
	 * Built with an empty form; the query tests and removeByAcnodeid_TEST use it, while the
	 * create, store and remove tests build their own instances.
	 */
	private WfNodeLogHis wfnodeloghis = null;

	public WfNodeLogHisTest(){
		wfnodeloghis = new WfNodeLogHis();
	}	
	
	public void register(){
		create_TEST();
		store_TEST();
		remove_TEST();		
		getAllWfNodeLogHis_TEST();		
	}
		
	/**
	 * Fills every field with its own name as placeholder text and inserts it; store_TEST and
	 * remove_TEST reuse the same acnodeid value, which is why register runs them after this test.
	 */
	public void create_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.create() 方法测试开始..");
		try{
			WfNodeLogHisForm form = new WfNodeLogHisForm();
			form.setAcnodeid("acnodeid");
			form.setWfinstid("wfinstid");
			form.setWfnodeid("wfnodeid");
			form.setUpnodeid("upnodeid");
			form.setUpnodeacid("upnodeacid");
			form.setTaskadvicetime("taskadvicetime");
			form.setTaskaccepttime("taskaccepttime");
			form.setTaskcommittime("taskcommittime");
			form.setConsume("consume");
			form.setChgdatapri("chgdatapri");
					
			WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
			wfnodeloghis.create();
			System.out.println("[测试成功] WfNodeLogHis.create() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.create() 方法测试结束！\n" + te.toString());
		}							
	}
		
	/**
	 * Sends the same ten values as create_TEST, through store instead of create.
	 */
	public void store_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.store() 方法测试开始..");
		try{
			WfNodeLogHisForm form = new WfNodeLogHisForm();
			form.setAcnodeid("acnodeid");
			form.setWfinstid("wfinstid");
			form.setWfnodeid("wfnodeid");
			form.setUpnodeid("upnodeid");
			form.setUpnodeacid("upnodeacid");
			form.setTaskadvicetime("taskadvicetime");
			form.setTaskaccepttime("taskaccepttime");
			form.setTaskcommittime("taskcommittime");
			form.setConsume("consume");
			form.setChgdatapri("chgdatapri");
			
			WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
			wfnodeloghis.store();
			System.out.println("[测试成功] WfNodeLogHis.store() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.store() 方法测试结束！\n" + te.toString());
		}							
	}
		
	/**
	 * Only acnodeid is set, just as WfNodeLogHandler.removeRecord does before calling remove.
	 */
	public void remove_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.remove() 方法测试开始..");
		try{
			WfNodeLogHisForm form = new WfNodeLogHisForm();
			form.setAcnodeid("acnodeid");
			
			WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
			wfnodeloghis.remove();
			System.out.println("[测试成功] WfNodeLogHis.remove() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.remove() 方法测试结束！\n" + te.toString());
		}							
	}
		
	public void getAllWfNodeLogHis_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.getAllWfNodeLogHis() 方法测试开始..");
		try{
			ArrayList al = wfnodeloghis.getAllWfNodeLogHis();
			for (int i = 0; i < al.size(); i++) {
				// Each row is cast to WfNodeLogHisForm; a row of another type would throw
				// ClassCastException, which the catch for WfNodeLogHisException does not stop.
				WfNodeLogHisForm wfnodeloghisForm = (WfNodeLogHisForm) al.get(i);
				wfnodeloghisForm.allowNull(false);
				System.out.println(wfnodeloghisForm.toString());
			}
			System.out.println("[测试成功] WfNodeLogHis.getAllWfNodeLogHis() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.getAllWfNodeLogHis() 方法测试结束！\n" + te.toString());
		}							
	}
		
	/**
	 * Not run by register; to use it, put a real wfinstid in the local variable first.
	 */
	public void getWfNodeLogByWfinstid_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.getWfNodeLogByWfinstid() 方法测试开始..");
		try{
			String wfinstid = "";
			ArrayList al = wfnodeloghis.getWfNodeLogByWfinstid(wfinstid);
			for (int i = 0; i < al.size(); i++) {
				WfNodeLogHisForm wfnodeloghisForm = (WfNodeLogHisForm) al.get(i);
				wfnodeloghisForm.allowNull(false);
				System.out.println(wfnodeloghisForm.toString());
			}
			System.out.println("[测试成功] WfNodeLogHis.getWfNodeLogByWfinstid() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.getWfNodeLogByWfinstid() 方法测试结束！\n" + te.toString());
		}							
	}
		
	public void getWfNodeLogHisByAcnodeid_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.getWfNodeLogHisByAcnodeid() 方法测试开始..");
		try{
			String acnodeid = "";
			ArrayList al = wfnodeloghis.getWfNodeLogHisByAcnodeid(acnodeid);
			for (int i = 0; i < al.size(); i++) {
				WfNodeLogHisForm wfnodeloghisForm = (WfNodeLogHisForm) al.get(i);
				wfnodeloghisForm.allowNull(false);
				System.out.println(wfnodeloghisForm.toString());
			}
			System.out.println("[测试成功] WfNodeLogHis.getWfNodeLogHisByAcnodeid() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.getWfNodeLogHisByAcnodeid() 方法测试结束！\n" + te.toString());
		}							
	}
		
	public void getWfNodeLogHisByID_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.getWfNodeLogHisByID() 方法测试开始..");
		try{
			String acnodeid = "";
			ArrayList al = wfnodeloghis.getWfNodeLogHisByID(acnodeid);
			for (int i = 0; i < al.size(); i++) {
				WfNodeLogHisForm wfnodeloghisForm = (WfNodeLogHisForm) al.get(i);
				wfnodeloghisForm.allowNull(false);
				System.out.println(wfnodeloghisForm.toString());
			}
			System.out.println("[测试成功] WfNodeLogHis.getWfNodeLogHisByID() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.getWfNodeLogHisByID() 方法测试结束！\n" + te.toString());
		}							
	}
		
	/**
	 * Deletes real rows from his_wf_node_instlog through the shared instance; register does not
	 * run it.
	 */
	public void removeByAcnodeid_TEST(){
		System.out.println("\n[开始测试] WfNodeLogHis.removeByAcnodeid() 方法测试开始..");
		try{
			String acnodeid = "";
			wfnodeloghis.removeByAcnodeid(acnodeid);
			System.out.println("[测试成功] WfNodeLogHis.removeByAcnodeid() 方法测试结束！");
		} catch(WfNodeLogHisException te){
			System.out.println("[测试失败] WfNodeLogHis.removeByAcnodeid() 方法测试结束！\n" + te.toString());
		}							
	}
	
	/**
	 * Runs only the four tests that register lists.
	 */
	public static void main(String[] args) {
		new WfNodeLogHisTest().register();
	}
}
