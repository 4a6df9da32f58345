/*
 * Console checks for State's query and delete operations. Each _TEST method calls one State method
 * on a shared instance built with the no-argument constructor and prints the result. When a
 * StateException is raised, the method prints a failure line with the exception text instead of
 * propagating it. main only constructs the class and calls register, whose body is empty, so none
 * of the _TEST methods run from main.
 */
package org.solvelor.application.epb.state.test;

import java.util.ArrayList;

import org.solvelor.application.epb.state.State;
import org.solvelor.application.epb.state.StateException;
import org.solvelor.application.epb.state.bean.StateForm;
import org.solvelor.application.framework.base.test.ITest;

public class StateTest implements ITest {
     private State state = null;
     public StateTest(){
         state = new State();
     }
     public void register(){
     }
		//	--------------------以下为state业务对象方法测试 开始----------------------------

			/**
			 * getAllState 获取所有应用-应用数据状态
			 */
		public void getAllState_TEST(){
		System.out.println("\n[开始测试] state.getAllState() 方法测试开始..");
			try{
				// Each list element is cast to StateForm, and allowNull(false) is called on it
				// before it is printed.
				ArrayList al = state.getAllState();
				//显示所有信息
				for(int i=0;i<al.size();i++){
					StateForm stateForm = (StateForm)al.get(i);
					stateForm.allowNull(false);
					System.out.println(stateForm.toString());
				}
				System.out.println("[测试成功] state.getAllState() 方法测试结束！");
			}catch(StateException te){
				System.out.println("[测试失败] state.getAllState() 方法测试结束！\n" + te.toString());
			}
		}
		
		/**
		 * getAllStateCount 获取所有应用-应用数据状态（总记录数）
		 */
		public void getAllStateCount_TEST(){
			System.out.println("\n[开始测试] state.getAllStateCount() 方法测试开始..");
			try{
				System.out.println("统计所有应用-应用数据状态的结果为:" + state.getAllStateCount());				
				System.out.println("[测试成功] state.getAllStateCount() 方法测试结束！");
			}catch(StateException te){
				System.out.println("[测试失败] state.getAllStateCount() 方法测试结束！\n" + te.toString());
			}
		}
		
		/**
		 * removeByDataId 根据应用数据ID，删除应用数据状态定义
		 */
		public void removeByDataId_TEST(){
			System.out.println("\n[开始测试] State.removeByDataId() 方法测试开始..");
			try{
				//设置参数
				String appdataid = "";	
				
				//执行方法
				state.removeByDataId(appdataid);
				
				// Success is reported only by the absence of a StateException; the data itself is
				// not checked.
				System.out.println("[测试成功] State.removeByDataId() 方法测试结束！");
			}catch(StateException te){
				System.out.println("[测试失败] State.removeByDataId() 方法测试结束！\n" + te.toString());
			}
		}					
		
	//	--------------------以上为state业务对象方法测试 结束----------------------------
	public static void main(String args[]){
         StateTest test = new StateTest();
         test.register();
     }
}
