/*
 * Exercises the AdtApResource query methods by hand and prints results to the console. One
 * AdtApResource created in the constructor is shared by every test method. Each test method prints
 * a start line, then each returned row or the count, then a success line. If
 * AdtApResourceException is thrown, it prints a failure line with the exception text instead of
 * throwing.
 */
package org.solvelor.application.epb.adtapresource.test;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresource.AdtApResource;
import org.solvelor.application.epb.adtapresource.AdtApResourceException;
import org.solvelor.application.epb.adtapresource.bean.AdtApResourceForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 审计策略资源测试类
 */
public class AdtApResourceTest
    implements ITest {

    private AdtApResource adtApResource = null;


    public AdtApResourceTest() {
	adtApResource = new AdtApResource();
    }

    /**
     * register has an empty body, and main only constructs the test object and calls register.
     */
    public void register() {}


    public void getAllAdtApResource_TEST() {
	System.out.println("\n[开始测试] adtApResource.getAllAdtApResource() 方法测试开始..");
	try {
	  // Each returned element is cast to AdtApResourceForm, so every row must be of that type.
	  ArrayList al = adtApResource.getAllAdtApResource();
	  for(int i=0;i<al.size();i++){
	    AdtApResourceForm adtapresourceForm = (AdtApResourceForm)al.get(i);
	    // 设置是否允许空值
	    adtapresourceForm.allowNull(false);
	    System.out.println(adtapresourceForm.toString());
	  }
	  System.out.println("[测试成功] adtApResource.getAllAdtApResource() 方法测试结束！");
	} catch (AdtApResourceException te) {
	    // Only AdtApResourceException is caught; any other exception leaves the method.
	    System.out.println("[测试失败] adtApResource.getAllAdtApResource() 方法测试结束！\n" + te.toString());
	}
    }


    public void getAllAdtApResourceCount_TEST() {
	System.out.println("\n[开始测试] adtApResource.getAllAdtApResourceCount() 方法测试开始..");
	try {
	  // The count is printed directly inside the success message.
	  System.out.println("统计所有审计策略资源的结果为:"+adtApResource.getAllAdtApResourceCount());
	  System.out.println("[测试成功] adtApResource.getAllAdtApResourceCount() 方法测试结束！");
	} catch (AdtApResourceException te) {
	  System.out.println("[测试失败] adtApResource.getAllAdtApResourceCount() 方法测试结束！\n" + te.toString());
	}
    }


    public void getResByApId_TEST() {
	System.out.println("\n[开始测试] AdtApResource.getResByApId() 方法测试开始..");
	try {
	    String apid ="";
	    // Rows are cast and printed the same way as in getAllAdtApResource_TEST.
	    ArrayList al = adtApResource.getResByApId( apid);
	    for (int i = 0; i < al.size(); i++) {
		AdtApResourceForm adtapresourceForm = (AdtApResourceForm) al.get(i);
		adtapresourceForm.allowNull(false);
	  	System.out.println(adtapresourceForm.toString());
	    }
	    System.out.println("[测试成功] AdtApResource.getResByApId() 方法测试结束！");
	} catch (AdtApResourceException te) {
	    System.out.println("[测试失败] AdtApResource.getResByApId() 方法测试结束！\n" + te.toString());
	}
    }


    public static void main(String[] args) {
	new AdtApResourceTest().register();
    }


}
