/*
 * A console test harness that calls WfDefNodeDump's create, update, delete and query operations
 * and prints a start line, then a success or failure line for each call. The create, store and
 * remove tests each build their own WfDefNodeDump from a filled WfDefNodeDumpForm. The query and
 * delete tests share one instance that the constructor makes without a form. The listing tests
 * print every returned form. Each test catches only WfDefNodeDumpException, so any other exception
 * stops the run.
 */
package org.solvelor.application.console.wfdefnodedump;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * Implements ITest; register is the entry point that runs this harness's selected tests in
 * sequence.
 */
public class WfDefNodeDumpTest implements ITest{
	/**
	 * Shared instance built with the no-argument constructor; the create, store and remove tests
	 * declare a local of the same name, which shadows this field inside those methods.
	 */
	private WfDefNodeDump wfdefnodedump = null;
	public WfDefNodeDumpTest(){
		wfdefnodedump = new WfDefNodeDump();	
	}
	
	/**
	 * Runs create, then store, then remove, then getAllWfDefNodeDump. Each test reports and
	 * swallows its own WfDefNodeDumpException, so one failing step does not skip the later ones. A
	 * runtime exception such as ClassCastException is not caught and ends the sequence.
	 */
	public void register(){
		//测试create()方法
		create_TEST();
		//测试store()方法
		store_TEST();
		//测试remove()方法
		remove_TEST();
		//测试getAllWfDefNodeDump()方法
		getAllWfDefNodeDump_TEST();
		
	}
	
	
	/**
	 * Fills all six form fields, each set to its own field name as text, then asks a form-backed
	 * instance to create the record.
	 */
	public void create_TEST(){
   		System.out.println("\n[开始测试] WfDefNodeDump.create() 方法测试开始..");
   		try{
			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			form.setWfnodeid("wfnodeid");
			form.setDumpnodeid("dumpnodeid");
			form.setDumpway("dumpway");
			form.setExpiatemethod("expiatemethod");
			form.setNodeoperstatId("nodeoperstatId");
			form.setChgdatapri("chgdatapri");			
			// The local instance carries the form, so create() works on these field values rather
			// than on the shared form-less field.
			WfDefNodeDump wfdefnodedump = new WfDefNodeDump(form);
			wfdefnodedump.create();
   			System.out.println("[测试成功] WfDefNodeDump.create() 方法测试结束！");
   		}catch(WfDefNodeDumpException te){
   			System.out.println("[测试失败] WfDefNodeDump.create() 方法测试结束！\n" + te.toString());
   		}			
	}
	
	/**
	 * Sets the same six fields with the same values as create_TEST, so store() is given exactly
	 * the record that the preceding create step wrote.
	 */
	public void store_TEST(){
   		System.out.println("\n[开始测试] WfDefNodeDump.store() 方法测试开始..");
   		try{
			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			form.setWfnodeid("wfnodeid");
			form.setDumpnodeid("dumpnodeid");
			form.setDumpway("dumpway");
			form.setExpiatemethod("expiatemethod");
			form.setNodeoperstatId("nodeoperstatId");
			form.setChgdatapri("chgdatapri");			
			WfDefNodeDump wfdefnodedump = new WfDefNodeDump(form);
			wfdefnodedump.store();
   			System.out.println("[测试成功] WfDefNodeDump.store() 方法测试结束！");
   		}catch(WfDefNodeDumpException te){
   			System.out.println("[测试失败] WfDefNodeDump.store() 方法测试结束！\n" + te.toString());
   		}			
	}
	
	/**
	 * Sets only wfnodeid, dumpnodeid and nodeoperstatId, the same values create and store used.
	 * The other three fields keep whatever the new form starts with.
	 */
	public void remove_TEST(){
   		System.out.println("\n[开始测试] WfDefNodeDump.remove() 方法测试开始..");
   		try{
			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			form.setWfnodeid("wfnodeid");
			form.setDumpnodeid("dumpnodeid");
			form.setNodeoperstatId("nodeoperstatId");			
			WfDefNodeDump wfdefnodedump = new WfDefNodeDump(form);
			wfdefnodedump.remove();
   			System.out.println("[测试成功] WfDefNodeDump.remove() 方法测试结束！");
   		}catch(WfDefNodeDumpException te){
   			System.out.println("[测试失败] WfDefNodeDump.remove() 方法测试结束！\n" + te.toString());
   		}			
	}
	
	
	/**
	 * Calls getAllWfDefNodeDump on the shared instance and casts each list element to
	 * WfDefNodeDumpForm. An element of another type throws ClassCastException, which this catch
	 * does not handle.
	 */
	public void getAllWfDefNodeDump_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getAllWfDefNodeDump() 方法测试开始..");
		try{
			ArrayList al = wfdefnodedump.getAllWfDefNodeDump();
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				// allowNull(false) is called on every returned form before its toString is
				// printed; all the listing tests follow this same order.
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getAllWfDefNodeDump() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getAllWfDefNodeDump() 方法测试结束！\n" + te.toString());
		}
	}
	
	
	/**
	 * Exercises the two-argument overload of getNodeDumpByNodeId, passing a node id and an
	 * operation status id.
	 */
	public void getNodeDumpByNodeId_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getNodeDumpByNodeId() 方法测试开始..");
		try{
			String wfnodeid = "";
			String nodeoperstatId = "";
			ArrayList al = wfdefnodedump.getNodeDumpByNodeId(wfnodeid,nodeoperstatId);
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getNodeDumpByNodeId() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getNodeDumpByNodeId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * The trailing 1 in the name marks the test of the one-argument overload of
	 * getNodeDumpByNodeId, which takes only the node id.
	 */
	public void getNodeDumpByNodeId1_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getNodeDumpByNodeId1() 方法测试开始..");
		try{
			String wfnodeid = "";
			ArrayList al = wfdefnodedump.getNodeDumpByNodeId(wfnodeid);
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getNodeDumpByNodeId1() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getNodeDumpByNodeId1() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Same pattern as the two-argument getNodeDumpByNodeId test, but it goes through
	 * getNodeDumpByNodeIdAndStatId with the same pair of arguments.
	 */
	public void getNodeDumpByNodeIdAndStatId_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getNodeDumpByNodeIdAndStatId() 方法测试开始..");
		try{
			String wfnodeid = "";
			String nodeoperstatId = "";
			ArrayList al = wfdefnodedump.getNodeDumpByNodeIdAndStatId(wfnodeid,nodeoperstatId);
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getNodeDumpByNodeIdAndStatId() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getNodeDumpByNodeIdAndStatId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Queries by dumpnodeid alone on the shared instance and prints each matching form.
	 */
	public void getWfDefNodeDumpByDumpnodeid_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getWfDefNodeDumpByDumpnodeid() 方法测试开始..");
		try{
			String dumpnodeid = "";
			ArrayList al = wfdefnodedump.getWfDefNodeDumpByDumpnodeid(dumpnodeid);
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getWfDefNodeDumpByDumpnodeid() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getWfDefNodeDumpByDumpnodeid() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Queries by nodeoperstatId alone and prints each matching form the same way.
	 */
	public void getWfDefNodeDumpByNodeoperstatId_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getWfDefNodeDumpByNodeoperstatId() 方法测试开始..");
		try{
			String nodeoperstatId = "";
			ArrayList al = wfdefnodedump.getWfDefNodeDumpByNodeoperstatId(nodeoperstatId);
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getWfDefNodeDumpByNodeoperstatId() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getWfDefNodeDumpByNodeoperstatId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Queries by wfnodeid alone and prints each matching form the same way.
	 */
	public void getWfDefNodeDumpByWfnodeid_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.getWfDefNodeDumpByWfnodeid() 方法测试开始..");
		try{
			String wfnodeid = "";
			ArrayList al = wfdefnodedump.getWfDefNodeDumpByWfnodeid(wfnodeid);
			for(int i=0;i<al.size();i++){
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i);
				wfdefnodedumpForm.allowNull(false);
				System.out.println(wfdefnodedumpForm.toString());
			}
			System.out.println("[测试成功] WfDefNodeDump.getWfDefNodeDumpByWfnodeid() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.getWfDefNodeDumpByWfnodeid() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Deletes through the shared instance by the pair of node id and operation status id; the call
	 * returns nothing, so only the absence of an exception is reported.
	 */
	public void removeByClassDetailId_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.removeByClassDetailId() 方法测试开始..");
		try{
			String wfnodeid = "";//环节
			String nodeoperstatId = "";//后台操作状态id
			wfdefnodedump.removeByClassDetailId(wfnodeid,nodeoperstatId);
			System.out.println("[测试成功] WfDefNodeDump.removeByClassDetailId() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.removeByClassDetailId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Unlike the other removeBy tests, this call passes no argument, so it uses no value chosen in
	 * this method.
	 */
	public void removeByDumpnodeid_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.removeByDumpnodeid() 方法测试开始..");
		try{
			wfdefnodedump.removeByDumpnodeid();
			System.out.println("[测试成功] WfDefNodeDump.removeByDumpnodeid() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.removeByDumpnodeid() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Deletes by operation status id alone through the shared instance.
	 */
	public void removeByNodeoperstatId_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.removeByNodeoperstatId() 方法测试开始..");
		try{
			String nodeoperstatId = "";//后台操作状态id
			wfdefnodedump.removeByNodeoperstatId(nodeoperstatId);
			System.out.println("[测试成功] WfDefNodeDump.removeByNodeoperstatId() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.removeByNodeoperstatId() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Deletes by node id alone through the shared instance.
	 */
	public void removeByWfnodeid_TEST(){
		System.out.println("\n[开始测试] WfDefNodeDump.removeByWfnodeid() 方法测试开始..");
		try{
			String wfnodeid = "";//环节
			wfdefnodedump.removeByWfnodeid(wfnodeid);
			System.out.println("[测试成功] WfDefNodeDump.removeByWfnodeid() 方法测试结束！");
		}catch(WfDefNodeDumpException te){
			System.out.println("[测试失败] WfDefNodeDump.removeByWfnodeid() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * Command-line entry point: builds a harness, whose constructor creates the shared instance,
	 * and runs register.
	 */
	public static void main(String[] args){
		new WfDefNodeDumpTest().register();
	}
}
