/*
 * Exercises the WfDefNodeDump lookups, count and removals by hand, printing results to standard
 * output rather than asserting on them. One WfDefNodeDump is built in the constructor and shared
 * by every _TEST method, so calls made in sequence work on the same object. Each _TEST method
 * prints a start banner, makes one WfDefNodeDump call, prints each returned form or the count,
 * then a success banner. A WfDefNodeDumpException is caught and printed after a failure banner, so
 * one failing call does not stop later ones.
 */
package org.solvelor.application.epb.wfdefnodedump.test;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodedump.WfDefNodeDump;
import org.solvelor.application.epb.wfdefnodedump.WfDefNodeDumpException;
import org.solvelor.application.epb.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * No assertions are made: a run counts as passed only when the call threw no
 * WfDefNodeDumpException, whatever it returned.
 */
public class WfDefNodeDumpTest implements ITest {

	/**
	 * The null initializer is always replaced in the constructor before any _TEST method can run,
	 * so the methods never check it.
	 */
	private WfDefNodeDump wfDefNodeDump = null; 

	public WfDefNodeDumpTest(){ 
		wfDefNodeDump = new WfDefNodeDump();
	} 

	/**
	 * Has an empty body; main reaches only this method, so each _TEST method has to be called
	 * directly to run.
	 */
	public void register(){ 
	} 

	/**
	 * Fetches every node-jump form and prints each one; an empty list prints only the two banners.
	 */
	public void getAllWfDefNodeDump_TEST(){ 
		System.out.println("\n[开始测试] wfDefNodeDump.getAllWfDefNodeDump() 方法测试开始.."); 
		try{ 
			ArrayList al = wfDefNodeDump.getAllWfDefNodeDump(); 
			for(int i=0; i < al.size(); i++){ 
				// The raw ArrayList is cast element by element, so a non-WfDefNodeDumpForm element
				// throws ClassCastException, which escapes because only WfDefNodeDumpException is
				// caught.
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				// The setting is applied to each form before toString, so the printed text
				// reflects allowNull(false) for every element.
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] wfDefNodeDump.getAllWfDefNodeDump() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] wfDefNodeDump.getAllWfDefNodeDump() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void getAllWfDefNodeDumpCount_TEST(){ 
		System.out.println("\n[开始测试] wfDefNodeDump.getAllWfDefNodeDumpCount() 方法测试开始.."); 
		try{ 
			// The count is joined to the message by string concatenation, so whatever
			// getAllWfDefNodeDumpCount returns is printed through its string form.
			System.out.println("统计所有流程定义节点跳转的结果为:" + wfDefNodeDump.getAllWfDefNodeDumpCount()); 
			System.out.println("[测试成功] wfDefNodeDump.getAllWfDefNodeDumpCount() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] wfDefNodeDump.getAllWfDefNodeDumpCount() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	/**
	 * Uses the two-argument getNodeDumpByNodeId; getNodeDumpByNodeId1_TEST below calls the
	 * one-argument overload of the same method.
	 */
	public void getNodeDumpByNodeId_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.getNodeDumpByNodeId() 方法测试开始.."); 
		try{ 
			String wfnodeid = ""; 
			String nodeoperstatId = ""; 
			// The ids are fixed locals passed as they stand, so every run queries the same inputs.
			ArrayList al = wfDefNodeDump.getNodeDumpByNodeId(wfnodeid, nodeoperstatId); 
			for(int i=0; i < al.size(); i++){ 
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] WfDefNodeDump.getNodeDumpByNodeId() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.getNodeDumpByNodeId() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void getNodeDumpByNodeId1_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.getNodeDumpByNodeId1() 方法测试开始.."); 
		try{ 
			String wfnodeid = ""; 
			// Resolved by argument count to the single-id overload; the banners say
			// getNodeDumpByNodeId1 only to tell this run apart from the two-argument one.
			ArrayList al = wfDefNodeDump.getNodeDumpByNodeId(wfnodeid); 
			for(int i=0; i < al.size(); i++){ 
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] WfDefNodeDump.getNodeDumpByNodeId1() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.getNodeDumpByNodeId1() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void getNodeDumpByNodeIdAndStatId_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.getNodeDumpByNodeIdAndStatId() 方法测试开始.."); 
		try{ 
			String wfnodeid = ""; 
			String nodeoperstatId = ""; 
			// Takes the same pair of ids as getNodeDumpByNodeId_TEST, so running both prints the
			// two lookups side by side for one input.
			ArrayList al = wfDefNodeDump.getNodeDumpByNodeIdAndStatId(wfnodeid, nodeoperstatId); 
			for(int i=0; i < al.size(); i++){ 
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] WfDefNodeDump.getNodeDumpByNodeIdAndStatId() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.getNodeDumpByNodeIdAndStatId() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void getWfDefNodeDumpByDumpnodeid_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.getWfDefNodeDumpByDumpnodeid() 方法测试开始.."); 
		try{ 
			String dumpnodeid = ""; 
			// Lookup by the dump node id alone; the printing loop matches the other list tests.
			ArrayList al = wfDefNodeDump.getWfDefNodeDumpByDumpnodeid(dumpnodeid); 
			for(int i=0; i < al.size(); i++){ 
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] WfDefNodeDump.getWfDefNodeDumpByDumpnodeid() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.getWfDefNodeDumpByDumpnodeid() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void getWfDefNodeDumpByNodeoperstatId_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.getWfDefNodeDumpByNodeoperstatId() 方法测试开始.."); 
		try{ 
			String nodeoperstatId = ""; 
			// Lookup by the operation-status id alone, the same single-id pattern as the
			// dumpnodeid test.
			ArrayList al = wfDefNodeDump.getWfDefNodeDumpByNodeoperstatId(nodeoperstatId); 
			for(int i=0; i < al.size(); i++){ 
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] WfDefNodeDump.getWfDefNodeDumpByNodeoperstatId() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.getWfDefNodeDumpByNodeoperstatId() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void getWfDefNodeDumpByWfnodeid_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.getWfDefNodeDumpByWfnodeid() 方法测试开始.."); 
		try{ 
			String wfnodeid = ""; 
			// Lookup by the workflow node id alone; one of the three single-field lookups.
			ArrayList al = wfDefNodeDump.getWfDefNodeDumpByWfnodeid(wfnodeid); 
			for(int i=0; i < al.size(); i++){ 
				WfDefNodeDumpForm wfdefnodedumpForm = (WfDefNodeDumpForm)al.get(i); 
				wfdefnodedumpForm.allowNull(false); 
				System.out.println(wfdefnodedumpForm.toString()); 
			} 
			System.out.println("[测试成功] WfDefNodeDump.getWfDefNodeDumpByWfnodeid() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.getWfDefNodeDumpByWfnodeid() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void removeByClassDetailId_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.removeByClassDetailId() 方法测试开始.."); 
		try{ 
			String wfnodeid = ""; 
			String nodeoperstatId = ""; 
			// Removal calls return nothing checked here, so success means only that no
			// WfDefNodeDumpException was thrown.
			wfDefNodeDump.removeByClassDetailId(wfnodeid, nodeoperstatId); 
			System.out.println("[测试成功] WfDefNodeDump.removeByClassDetailId() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.removeByClassDetailId() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void removeByDumpnodeid_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.removeByDumpnodeid() 方法测试开始.."); 
		try{ 
			String dumpnodeid = ""; 
			// Removes by dump node id; like the other removals it prints no count of affected
			// entries.
			wfDefNodeDump.removeByDumpnodeid(dumpnodeid); 
			System.out.println("[测试成功] WfDefNodeDump.removeByDumpnodeid() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.removeByDumpnodeid() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void removeByNodeoperstatId_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.removeByNodeoperstatId() 方法测试开始.."); 
		try{ 
			String nodeoperstatId = ""; 
			// Removes by operation-status id, the counterpart of the lookup in
			// getWfDefNodeDumpByNodeoperstatId_TEST.
			wfDefNodeDump.removeByNodeoperstatId(nodeoperstatId); 
			System.out.println("[测试成功] WfDefNodeDump.removeByNodeoperstatId() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.removeByNodeoperstatId() 方法测试结束！\n"+ te.toString()); 
		} 
	} 

	public void removeByWfnodeid_TEST(){ 
		System.out.println("\n[开始测试] WfDefNodeDump.removeByWfnodeid() 方法测试开始.."); 
		try{ 
			String wfnodeid = ""; 
			// Removes by workflow node id, the counterpart of the lookup in
			// getWfDefNodeDumpByWfnodeid_TEST.
			wfDefNodeDump.removeByWfnodeid(wfnodeid); 
			System.out.println("[测试成功] WfDefNodeDump.removeByWfnodeid() 方法测试结束！"); 
		} catch(WfDefNodeDumpException te){ 
			System.out.println("[测试失败] WfDefNodeDump.removeByWfnodeid() 方法测试结束！\n"+ te.toString()); 
		} 
	} 
	/**
	 * Creating the instance also constructs its WfDefNodeDump; then only register is called, and
	 * no _TEST method runs from here.
	 */
	public static void main(String[] args){ 
		new WfDefNodeDumpTest().register(); 
	} 
}
