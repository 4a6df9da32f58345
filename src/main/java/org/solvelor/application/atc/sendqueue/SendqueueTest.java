/*
 * Console test that exercises Sendqueue through its DAO and, for each method, prints a start line
 * followed by either a success line or the exception text. register runs create, store, remove and
 * getAllSendqueue in that order. The by-id and allowed-queue tests exist, but register does not
 * call them. Each test catches SendqueueException itself, so one failure does not stop the rest.
 */
package org.solvelor.application.atc.sendqueue;

import java.util.ArrayList;

import org.solvelor.application.atc.sendqueue.bean.SendqueueForm;
import org.solvelor.application.framework.base.test.ITest;

public class SendqueueTest implements ITest{

	/**
	 * Shared instance with an empty form, used only by the query tests; the write tests build
	 * their own Sendqueue from a filled form.
	 */
	private Sendqueue sendqueue = null;
	/**
	 * 构造函数
	 */   
	public SendqueueTest(){				
		sendqueue = new Sendqueue();
	}
	/**
	 * 注册并测试所有的方法
	 */	
	public void register(){
		this.create_TEST();
		this.store_TEST();
		this.remove_TEST();
		this.getAllSendqueue_TEST();	
	}	
    /**
     * 测试create方法
     */		
	public void create_TEST(){
		System.out.println("\n[开始测试] Sendqueue.create() 方法测试开始..");
		try{
			SendqueueForm form = new SendqueueForm();
			// Each field gets its own name as its text value; create leaves sendqueueid unset.
			form.setQueueobjdesc("queueobjdesc");
			form.setSubmittime("submittime");
			form.setResendcnt("resendcnt");
			form.setLstsendtime("lstsendtime");
			form.setThissendtime("thissendtime");
			form.setSuccessmk("successmk");
			form.setTiming("timing");
			form.setFromaddrcd("fromaddrcd");
			form.setToaddrcd("toaddrcd");
			Sendqueue sendqueue = new Sendqueue(form);
			sendqueue.create();
			System.out.println("[测试成功] Sendqueue.create() 方法测试结束！");
		}catch(SendqueueException te){
			System.out.println("[测试失败] Sendqueue.create() 方法测试结束！\n"+te.toString());
		}		
	}
    /**
     * 测试store方法
     */		
	public void store_TEST(){
		System.out.println("\n[开始测试] Sendqueue.store() 方法测试开始..");
		try{
			SendqueueForm form = new SendqueueForm();
			// store and remove target the id text "sendqueueid" rather than any record made by
			// create_TEST, since that test sets no id.
			form.setSendqueueid("sendqueueid");
			form.setQueueobjdesc("queueobjdesc");
			form.setSubmittime("submittime");
			form.setResendcnt("resendcnt");
			form.setLstsendtime("lstsendtime");
			form.setThissendtime("thissendtime");
			form.setSuccessmk("successmk");
			form.setTiming("timing");
			form.setFromaddrcd("fromaddrcd");
			form.setToaddrcd("toaddrcd");
			Sendqueue sendqueue = new Sendqueue(form);
			sendqueue.store();
			System.out.println("[测试成功] Sendqueue.store() 方法测试结束！");
		}catch(SendqueueException te){
			System.out.println("[测试失败] Sendqueue.store() 方法测试结束！\n"+te.toString());
		}		
	}
    /**
     * 测试remove方法
     */		
	public void remove_TEST(){
		System.out.println("\n[开始测试] Sendqueue.remove() 方法测试开始..");
		try{
			SendqueueForm form = new SendqueueForm();
			form.setSendqueueid("sendqueueid");
			Sendqueue sendqueue = new Sendqueue(form);
			sendqueue.remove();
			System.out.println("[测试成功] Sendqueue.remove() 方法测试结束！");
		}catch(SendqueueException te){
			System.out.println("[测试失败] Sendqueue.remove() 方法测试结束！\n"+te.toString());
		}		
	}
    /**
     * 测试getAllSendqueue方法
     */
	public void getAllSendqueue_TEST(){
		System.out.println("\n[开始测试] Sendqueue.getAllSendqueue() 方法测试开始..");
		try{
			ArrayList al = sendqueue.getAllSendqueue();
            for(int i = 0;i < al.size();i++){
                // Rows are cast to SendqueueForm; a ClassCastException would escape this test,
                // because only SendqueueException is caught.
                SendqueueForm sendqueueForm = (SendqueueForm)al.get(i);
                sendqueueForm.allowNull(false);
                System.out.println(sendqueueForm.toString());
            }
			System.out.println("[测试成功] Sendqueue.getAllSendqueue() 方法测试结束！");
		}catch(SendqueueException te){
			System.out.println("[测试失败] Sendqueue.getAllSendqueue() 方法测试结束！\n"+te.toString());
		}		
	}    
    /**
     * 测试getSendqueueBySendqueueid方法
     */
	public void getSendqueueBySendqueueid_TEST(){
		System.out.println("\n[开始测试] Sendqueue.getSendqueueBySendqueueid() 方法测试开始..");
		try{
			String sendqueueid = "";
			// Runs the id query with an empty id and prints whatever rows come back.
			ArrayList al = sendqueue.getSendqueueBySendqueueid(sendqueueid);
            for(int i = 0;i < al.size();i++){
                SendqueueForm sendqueueForm = (SendqueueForm)al.get(i);
                sendqueueForm.allowNull(false);
                System.out.println(sendqueueForm.toString());
            }
			System.out.println("[测试成功] Sendqueue.getSendqueueBySendqueueid() 方法测试结束！");
		}catch(SendqueueException te){
			System.out.println("[测试失败] Sendqueue.getSendqueueBySendqueueid() 方法测试结束！\n"+te.toString());
		}		
	}
	/**
	* 可发送的队列
	* */
	public void getAllowSendqueue_TEST(){
		System.out.println("\n[开始测试] Sendqueue.getAllowSendqueue() 方法测试开始..");
		try{
			// Prints at most one row, since the query keeps only the earliest allowed entry.
			ArrayList al = sendqueue.getAllowSendqueue();
			for(int i = 0;i < al.size();i++){
				SendqueueForm sendqueueForm = (SendqueueForm)al.get(i);
				sendqueueForm.allowNull(false);
				System.out.println(sendqueueForm.toString());
			}
			System.out.println("[测试成功] Sendqueue.getAllowSendqueue() 方法测试结束！");
		}catch(SendqueueException te){
			System.out.println("[测试失败] Sendqueue.getAllowSendqueue() 方法测试结束！\n"+te.toString());
		}
	}    
	
    /**
     * 测试入口
     */	
	public static void main(String[] args) {
		// Runs only the four tests listed in register.
		new SendqueueTest().register();
	}
}
