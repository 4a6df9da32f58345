/*
 * Console checks for State's query, delete and update methods. Each _TEST method prints a start
 * line, calls one State method, prints any result and then a success line, or catches
 * StateException and prints a failure line with its text, so one failure does not stop the caller.
 * All methods share the state field, which the constructor creates with State's no-argument
 * constructor.
 */
package org.solvelor.application.console.state.test;

import java.util.ArrayList;

import org.solvelor.application.console.state.State;
import org.solvelor.application.console.state.StateException;
import org.solvelor.application.console.state.bean.StateForm;
import org.solvelor.application.framework.base.test.ITest;

public class StateTest  implements ITest{
	/**
	 * updateStateByDataId_TEST replaces this field with a State built from a form, so any test run
	 * later on the same instance uses that object.
	 */
	private State state = null;
	public StateTest(){
		state = new State();
	}

	public void				register(){
	}			
	
	public void getAllState_TEST(){
		System.out.println("\n[开始测试] state.getAllState() 方法测试开始..");
		try {
			// Each element is cast to StateForm, so the list is expected to hold only StateForm
			// objects.
			ArrayList al = state.getAllState();
			for(int i=0;i<al.size();i++){
				StateForm stateForm = (StateForm) al.get(i);
				stateForm.allowNull(false);
				System.out.println(stateForm.toString());
			}
			System.out.println("[测试成功] state.getAllState() 方法测试结束！");
		}catch (StateException te) {
			System.out.println(
					"[测试失败] state.getAllState() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllStateCount_TEST(){
		System.out.println("\n[开始测试] state.getAllStateCount() 方法测试开始..");
		try {
			System.out.println("统计所有应用-应用数据状态的结果为:" + state.getAllStateCount());
			System.out.println("[测试成功] state.getAllStateCount() 方法测试结束！");
		}catch (StateException te) {
			System.out.println(
					"[测试失败] state.getAllStateCount() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByDataId_TEST(){
		System.out.println("\n[开始测试] State.removeByDataId() 方法测试开始..");
		try {
			String appdataid = "";
			state.removeByDataId(appdataid);
			System.out.println("[测试成功] State.removeByDataId() 方法测试结束！");
		}catch (StateException te) {
			System.out.println(
					"[测试失败] State.removeByDataId() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByDataIdAndTypeId_TEST(){
		System.out.println("\n[开始测试] State.removeByDataIdAndTypeId() 方法测试开始..");
		try {
			String appdataid = "";
			String stattypeid = "";
		    state.removeByDataIdAndTypeId(appdataid, stattypeid);
			System.out.println("[测试成功] State.removeByDataIdAndTypeId() 方法测试结束！");
		}catch (StateException te) {
			System.out.println(
					"[测试失败] State.removeByDataIdAndTypeId() 方法测试结束！\n" + te.toString());
		}
	}

	public void getCountByDataId_TEST(){
		System.out.println("\n[开始测试] State.getCountByDataId() 方法测试开始..");
		try {
			String appdataid = "";
		    // The count comes back as a String and is printed unparsed.
		    String count = state.getCountByDataId(appdataid);
			System.out.println("根据数据ID统计状态的结果为:： " + count);
			System.out.println("[测试成功] State.getCountByDataId() 方法测试结束！");
		}catch (StateException te) {
			System.out.println(
					"[测试失败] State.getCountByDataId() 方法测试结束！\n" + te.toString());
		}
	}

	public void updateStateByDataId_TEST(){
		System.out.println("\n[开始测试] State.updateStateByDataId() 方法测试开始..");
		try {
			String appdataid = "";
			StateForm form = new StateForm();
			form.setStatid("");
			// The form's statid supplies the value that updateStateByDataId is given alongside the
			// appdataid argument.
			state = new State(form);
		    state.updateStateByDataId(appdataid);
			System.out.println("[测试成功] State.updateStateByDataId() 方法测试结束！");
		}catch (StateException te) {
			System.out.println(
					"[测试失败] State.updateStateByDataId() 方法测试结束！\n" + te.toString());
		}
	}

	public static void main(String[] args) { 
		// main calls only register, which has an empty body.
		new StateTest().register();
	}

}
