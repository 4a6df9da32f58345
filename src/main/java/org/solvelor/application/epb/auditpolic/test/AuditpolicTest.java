/*
 * Console checks for Auditpolic's query methods, all sharing the one Auditpolic built in the
 * constructor. Each _TEST method prints a start marker, calls the method under test, and prints
 * the result: each form in the returned list, or the count. It then prints a success marker. An
 * AuditpolicException instead prints a failure marker with the exception text, so the failure does
 * not propagate to the caller.
 */
package org.solvelor.application.epb.auditpolic.test;

import java.util.ArrayList;

import org.solvelor.application.epb.auditpolic.Auditpolic;
import org.solvelor.application.epb.auditpolic.AuditpolicException;
import org.solvelor.application.epb.auditpolic.bean.AuditpolicForm;
import org.solvelor.application.framework.base.test.ITest;

public class AuditpolicTest implements ITest {
	
	private Auditpolic auditpolic = null;
	 
	public AuditpolicTest() {
		this.auditpolic = new Auditpolic();
	}
	
	public void register() {
	}
	
    public void getAllAuditpolic_TEST() {
    	System.out.println("\n[开始测试] auditpolic.getAllAuditpolic() 方法测试开始..");
    	try{
    		AuditpolicForm auditpolicForm;
    		ArrayList al = auditpolic.getAllAuditpolic();
    		for(int i = 0; i < al.size(); i++){
				// Elements are cast to AuditpolicForm; an element of another type raises
				// ClassCastException, which the catch below does not handle because it takes only
				// AuditpolicException.
				auditpolicForm = (AuditpolicForm)al.get(i);
				auditpolicForm.allowNull(false);
				System.out.println(auditpolicForm.toString());
    		}
    		System.out.println("[测试成功] auditpolic.getAllAuditpolic() 方法测试结束！");
    	}catch(AuditpolicException te){
    		System.out.println("[测试失败] auditpolic.getAllAuditpolic() 方法测试结束！\n" + te.toString());
    	}
    }

    public void getAllAuditpolicCount_TEST() {
    	System.out.println("\n[开始测试] auditpolic.getAllAuditpolicCount() 方法测试开始..");
    	try{
    		System.out.println("统计所有审计策略的结果为:" + this.auditpolic.getAllAuditpolicCount());
    		System.out.println("[测试成功] auditpolic.getAllAuditpolicCount() 方法测试结束！");
    	}catch(AuditpolicException te){
    		System.out.println("[测试失败] auditpolic.getAllAuditpolicCount() 方法测试结束！\n" + te.toString());
    	}
    }
    
    public void getAllPolic_TEST() {
    	System.out.println("\n[开始测试] Auditpolic.getAllPolic() 方法测试开始..");
    	try{
    		// This is the same printing loop as getAllAuditpolic_TEST, applied to getAllPolic's
    		// list; an empty list prints only the start and success markers.
    		ArrayList al = this.auditpolic.getAllPolic();
    		for(int i = 0; i < al.size(); i++){
    			AuditpolicForm auditpolicForm = (AuditpolicForm)al.get(i);
				auditpolicForm.allowNull(false);
				System.out.println(auditpolicForm.toString());
    		}
    		System.out.println("[测试成功] Auditpolic.getAllPolic() 方法测试结束！");
    	}catch(AuditpolicException te){
    		System.out.println("[测试失败] Auditpolic.getAllPolic() 方法测试结束！\n" + te.toString());
    	}
    }
    
    public static void main(String[] args) {
    	(new AuditpolicTest()).register();
    }
}
