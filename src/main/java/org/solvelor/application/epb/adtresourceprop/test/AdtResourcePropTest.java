/*
 * Prints manual test runs of AdtResourceProp to standard output, marking each with start, success
 * or failure lines instead of assertions. Each *_TEST method calls one AdtResourceProp method
 * inside a try block and reports an AdtResourcePropException as a failure with its toString text;
 * other exceptions are not caught. The adtResourceProp field is shared by all test methods, and
 * updateActionstr_TEST replaces it, so test methods run after it on the same object use the
 * form-backed instance.
 */
package org.solvelor.application.epb.adtresourceprop.test;

import java.util.ArrayList;

import org.solvelor.application.epb.adtresourceprop.AdtResourceProp;
import org.solvelor.application.epb.adtresourceprop.AdtResourcePropException;
import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropForm;
import org.solvelor.application.framework.base.test.ITest;

/** 
 * 测试类
 */
public class AdtResourcePropTest implements ITest {
	/**
	 * Built with the no-argument constructor and later replaced in updateActionstr_TEST.
	 */
	private AdtResourceProp adtResourceProp = null;
	public AdtResourcePropTest() {
		this.adtResourceProp = new AdtResourceProp();
	}
	/**
	 * Has an empty body, so main runs none of the *_TEST methods; a caller must invoke them
	 * directly.
	 */
	public void register() {
	}

//######################### <<< adtResourceProp Command >>> ############################
	
	/**
	 * <p>Title :getAllAdtResourceProp_TEST</p>	
	 * <p>Function :获取所有审计资源属性 AdtResourceProp.getAllAdtResourceProp()方法单元测试</p>
 	 */
	public void getAllAdtResourceProp_TEST(){
		System.out.println("\n[开始测试] adtResourceProp.getAllAdtResourceProp() 方法测试开始..");
		try {
			ArrayList al = adtResourceProp.getAllAdtResourceProp();
			for (int i = 0; i < al.size(); i++) {
				// The returned list is raw, so each element is cast to AdtResourcePropForm before
				// use.
				AdtResourcePropForm adtresourcepropForm = (AdtResourcePropForm)al.get(i);
				adtresourcepropForm.allowNull(false);
				System.out.println(adtresourcepropForm.toString());
			}
			System.out.println("[测试成功] adtResourceProp.getAllAdtResourceProp() 方法测试结束！");
		} catch (AdtResourcePropException te) {
			System.out.println("[测试失败] adtResourceProp.getAllAdtResourceProp() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
	 * <p>Title :getAllAdtResourcePropCount_TEST</p>	
	 * <p>Function :获取所有审计资源属性个数 AdtResourceProp.getAllAdtResourcePropCount()方法单元测试</p>
 	 */
	public void getAllAdtResourcePropCount_TEST(){
		System.out.println("\n[开始测试] adtResourceProp.getAllAdtResourcePropCount() 方法测试开始..");
		try {
			System.out.println("统计所有审计资源属性的结果为:"+adtResourceProp.getAllAdtResourcePropCount());
			System.out.println("[测试成功] adtResourceProp.getAllAdtResourcePropCount() 方法测试结束！");
		} catch (AdtResourcePropException te) {
			System.out.println("[测试失败] adtResourceProp.getAllAdtResourcePropCount() 方法测试结束！\n" + te.toString());
		}
	}
	
	/**
 	 * AdtResourceProp.updateActionstr() 方法单元测试
 	 */
	public void updateActionstr_TEST() {
		System.out.println("\n[开始测试] AdtResourceProp.updateActionstr() 方法测试开始..");
		try {
			String respropid = "";
			AdtResourcePropForm form = new AdtResourcePropForm();
			form.setActionstr("");
			form.setLstchgoperid("");
			form.setLstchgopernm("");
			form.setLstchgopersessid("");
			form.setLstchgtime("");
			// Reassigns the shared field rather than a local, so the form filled above stays
			// attached to adtResourceProp after this test.
			adtResourceProp = new AdtResourceProp(form);
			adtResourceProp.updateActionstr(respropid);
			System.out.println("[测试成功] AdtResourceProp.updateActionstr() 方法测试结束！");
		} catch (AdtResourcePropException te) {
			System.out.println("[测试失败] AdtResourceProp.updateActionstr() 方法测试结束！\n" + te.toString());
		}
	}
	/**
	 * 入口方法 执行测试用例
	 */
	public static void main(String[] args) {
		new AdtResourcePropTest().register();
	}
}
