/*
 * Console checks for OperAso queries and updates: each _TEST method prints a start line, calls one
 * OperAso method, prints each returned form or a success line, and on OperAsoException prints a
 * failure line with the exception text. The shared operAso field starts as a no-argument OperAso,
 * while updatePasswdltchgtimeByoperid_TEST replaces it with one built on a form, so tests run
 * afterwards on the same instance use that object. main only calls register, which is empty, so
 * running main executes none of the tests.
 */
package org.solvelor.application.epb.operaso.test;

import java.util.ArrayList;

import org.solvelor.application.epb.operaso.OperAso;
import org.solvelor.application.epb.operaso.OperAsoException;
import org.solvelor.application.epb.operaso.bean.OperAsoForm;
import org.solvelor.application.framework.base.test.ITest;

public class OperAsoTest implements ITest{

    private OperAso operAso = null;

    public OperAsoTest(){
        this.operAso = new OperAso();
    }
    
    public void register(){
    }
    
    public void getAllOperAso_TEST() {
        System.out.println("\n[开始测试] operAso.getAllOperAso() 方法测试开始..");

        try{
            ArrayList al = operAso.getAllOperAso();
            for(int i=0;i<al.size();i++){
                OperAsoForm operasoForm = (OperAsoForm)al.get(i);
				// allowNull(false) is applied to each row before printing, as in
				// getOperAsoByOperid_TEST.
				operasoForm.allowNull(false);
				System.out.println(operasoForm.toString());
            }

            System.out.println("[测试成功] operAso.getAllOperAso() 方法测试结束！");
        }catch(OperAsoException te){
            System.out.println("[测试失败] operAso.getAllOperAso() 方法测试结束！\n" +
                te.toString());
        }
    }

    public void getAllOperAsoCount_TEST() {
        System.out.println("\n[开始测试] operAso.getAllOperAsoCount() 方法测试开始..");
        
        try{
            System.out.println("统计所有管理-用户-安全的结果为:"+this.operAso.getAllOperAsoCount());

            System.out.println("[测试成功] operAso.getAllOperAsoCount() 方法测试结束！");
        }catch(OperAsoException te){
            System.out.println("[测试失败] operAso.getAllOperAsoCount() 方法测试结束！\n" +
                te.toString());
        }
    }

    public void updatePasswdltchgtimeByoperid_TEST() {
        System.out.println("\n[开始测试] OperAso.updatePasswdltchgtimeByoperid() 方法测试开始..");
        
        try{
            String operid = "";

			OperAsoForm form = new OperAsoForm();
			form.setPasswdltchgtime("");
			// The field is reassigned here, so later tests on this instance see the form-backed
			// OperAso.
			this.operAso = new OperAso(form);
			
			this.operAso.updatePasswdltchgtimeByoperid(operid);
			
            System.out.println("[测试成功] OperAso.updatePasswdltchgtimeByoperid() 方法测试结束！");
        }catch(OperAsoException te){
            System.out.println("[测试失败] OperAso.updatePasswdltchgtimeByoperid() 方法测试结束！\n" +
                te.toString());
        }
    }

    public void getOperAsoByOperid_TEST() {
        System.out.println("\n[开始测试] OperAso.getOperAsoByOperid() 方法测试开始..");

        try{
            String operid = "";
            ArrayList al = this.operAso.getOperAsoByOperid(operid);
            
            for(int i=0;i<al.size();i++){
                OperAsoForm operasoForm = (OperAsoForm)al.get(i);
				operasoForm.allowNull(false);
				System.out.println(operasoForm.toString());
            }

            System.out.println("[测试成功] OperAso.getOperAsoByOperid() 方法测试结束！");
        }catch(OperAsoException te){
            System.out.println("[测试失败] OperAso.getOperAsoByOperid() 方法测试结束！\n" +
                te.toString());
        }
    }
    
    /**
     * Calls register alone; no _TEST method is invoked from here.
     */
    public static void main(String[] args) {
        OperAsoTest test = new OperAsoTest();
        test.register();
    }
}
