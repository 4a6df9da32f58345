/*
 * Runs console checks of LogAdtApp's query methods. Each check prints a start line, calls
 * LogAdtApp, prints every returned form and then a success line, or prints a failure line with the
 * exception text. Failures are caught and printed rather than rethrown, so one failed check does
 * not stop the next. register runs the listing check. main instead writes one audit log entry
 * through the static LogAdtApp.writeLog with fixed arguments.
 */
package org.solvelor.application.epb.logadtapp.test;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtAppException;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title: LogAdtAppTest.java </p>
 */
public class LogAdtAppTest implements ITest {

    /**
     * This is one LogAdtApp built with the no-argument constructor and shared by every check on
     * this instance.
     */
    private LogAdtApp logAdtApp = null;

    public LogAdtAppTest() {
  	logAdtApp = new LogAdtApp();
    }

    public void register() {
        
    	getAllLogAdtApp_TEST();
    	
    }

    /**
     * 测试LogAdtApp.getAllLogAdtApp()方法
     */
    public void getAllLogAdtApp_TEST() {

        System.out.println("\n[开始测试] logAdtApp.getAllLogAdtApp() 方法测试开始..");
        try {
            ArrayList al = logAdtApp.getAllLogAdtApp();
            for (int i = 0; i < al.size(); i++) {
                LogAdtAppForm logadtappForm = (LogAdtAppForm) al.get(i);
                logadtappForm.allowNull(false);
                System.out.println(logadtappForm.toString());
            }
            System.out.println("[测试成功] logAdtApp.getAllLogAdtApp() 方法测试结束！");
        } catch (LogAdtAppException te) {
            System.out.println("[测试失败] logAdtApp.getAllLogAdtApp() 方法测试结束！\n" + te.toString());
        }
    }



    /**
     * 测试LogAdtApp.getAllLogAdtAppCount()方法
     */
    public void getAllLogAdtAppCount_TEST() {

        System.out.println("\n[开始测试] logAdtApp.getAllLogAdtAppCount() 方法测试开始..");
        try {
            System.out.println("统计所有日志审计的结果为:"+logAdtApp.getAllLogAdtAppCount());
            System.out.println("[测试成功] logAdtApp.getAllLogAdtAppCount() 方法测试结束！");
        } catch (LogAdtAppException te) {
            System.out.println("[测试失败] logAdtApp.getAllLogAdtAppCount() 方法测试结束！\n" + te.toString());
        }
    }


    /**
     * 测试LogAdtApp.getLogByVisitId()方法
     */
    public void getLogByVisitId_TEST() {

        System.out.println("\n[开始测试] LogAdtApp.getLogByVisitId() 方法测试开始..");
        try {
        	String rcdid="";
            ArrayList al = logAdtApp.getLogByVisitId(rcdid);
            for (int i = 0; i < al.size(); i++) {
                LogAdtAppForm logadtappForm = (LogAdtAppForm) al.get(i);
                logadtappForm.allowNull(false);
                System.out.println(logadtappForm.toString());
            }
            System.out.println("[测试成功] LogAdtApp.getLogByVisitId() 方法测试结束！");
        } catch (LogAdtAppException te) {
            System.out.println("[测试失败] LogAdtApp.getLogByVisitId() 方法测试结束！\n" + te.toString());
        }
    }
    
    
    
    public static void main(String[] args)
    {
    	
    	try {
			// main runs apart from register; any exception, unchecked ones included, is only
			// printed as a stack trace.
			LogAdtApp.writeLog("ttt", "APP_A1", "82B55030-A80F-11DE-8BF7-006067061E14", "ADT_CRCKEY", "1", "1");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
    	
    }
}
