/*
 * Console test harness that calls TmpShowInfostrDataprop's write and query methods and prints
 * Chinese start, success or failure messages to standard output. Each *_TEST method builds its
 * input (a filled-in form or literal key strings), calls one method, and catches
 * TmpShowInfostrDatapropException to print its toString instead of rethrowing. List queries either
 * print every returned form or print only the first element. main calls register(), which runs
 * just one test; the rest run only when called directly. The query tests share one instance made
 * by the no-argument constructor, and the write tests construct their own instance from a form.
 */
package org.solvelor.application.console.tmpshowinfostrdataprop;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.framework.base.test.ITest;

public class TmpShowInfostrDatapropTest implements ITest {
	/**
	 * Shared instance used by the query tests and removeByTshowmodeid_TEST. The constructor sets
	 * it, and createByStrdtlId_TEST later replaces it, so any test that runs after that one in the
	 * same object sees the form-backed instance.
	 */
	private TmpShowInfostrDataprop tmpshowinfostrdataprop = null;
	
	public TmpShowInfostrDatapropTest(){
		tmpshowinfostrdataprop = new TmpShowInfostrDataprop();
	}
	
	@Override
	public void register() {
		// Only the distinct-comm query runs from register; any other test must be called here to
		// run through main.
		getDistinctCommByTshowmodeidAndStrcd_TEST();
	}
	
	public void create_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.create() 方法测试开始..");

		// Only TmpShowInfostrDatapropException is caught, so any other runtime exception from the
		// call ends the run without the failure message.
		try {
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid("tshowmodeid");
 			form.setInfostrdataid("infostrdataid");
 			form.setPropnm("propnm");
 			form.setPropval("propval");
 			form.setCalfunid("calfunid");
 			form.setComm("comm");
 			form.setStrcd("strcd");
 			form.setStrdtlid("strdtlid");
 			form.setStrdtlnm("strdtlnm");
 			form.setStrdtlcomm("strdtlcomm");
 			form.setCalfunval("calfunval");

			// This local variable shadows the field, so create_TEST leaves the shared query
			// instance unchanged; store_TEST and remove_TEST do the same.
			TmpShowInfostrDataprop tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form);
			tmpshowinfostrdataprop.create();

			System.out.println("[测试成功] TmpShowInfostrDataprop.create() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.store() 方法测试开始..");

		try {
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid("tshowmodeid");
 			form.setInfostrdataid("infostrdataid");
 			form.setPropnm("propnm");
 			form.setPropval("propval");
 			form.setCalfunid("calfunid");
 			form.setComm("comm");
 			form.setStrcd("strcd");
 			form.setStrdtlid("strdtlid");
 			form.setStrdtlnm("strdtlnm");
 			form.setStrdtlcomm("strdtlcomm");
 			form.setCalfunval("calfunval");

			TmpShowInfostrDataprop tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form);
			tmpshowinfostrdataprop.store();

			System.out.println("[测试成功] TmpShowInfostrDataprop.store() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.store() 方法测试结束！\n" + te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.remove() 方法测试开始..");

		try {
			// Only tshowmodeid and infostrdataid are set here, while create and store fill every
			// field, so remove is driven by these two values alone.
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid("tshowmodeid");
 			form.setInfostrdataid("infostrdataid");

			TmpShowInfostrDataprop tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form);
			tmpshowinfostrdataprop.remove();

			System.out.println("[测试成功] TmpShowInfostrDataprop.remove() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllTmpShowInfostrDataprop_TEST() {
		System.out
				.println("\n[开始测试] TmpShowInfostrDataprop.getAllTmpShowInfostrDataprop() 方法测试开始..");

		try {

			// The list is a raw ArrayList, so each element is cast to the form type; an element of
			// another type would throw ClassCastException, which the catch below does not handle.
			ArrayList al = tmpshowinfostrdataprop.getAllTmpShowInfostrDataprop();
			// An empty result prints no records, and the test still reports success.
			for(int i = 0 ; i<al.size() ; i++){
				TmpShowInfostrDatapropForm tmpshowinfostrdatapropForm =(TmpShowInfostrDatapropForm) al.get(i);
				tmpshowinfostrdatapropForm.allowNull(false);
				System.out.println(tmpshowinfostrdatapropForm.toString());
			}

			System.out
					.println("[测试成功] TmpShowInfostrDataprop.getAllTmpShowInfostrDataprop() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out
					.println("[测试失败] TmpShowInfostrDataprop.getAllTmpShowInfostrDataprop() 方法测试结束！\n"
							+ te.toString());
		}
	}
	
	public void getDistinctCodeByTshowmodeid_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.getDistinctCodeByTshowmodeid() 方法测试开始..");

		try {

			// An empty id is passed here. If the result list is empty, al.get(0) below throws
			// IndexOutOfBoundsException, which escapes the catch because it is not a
			// TmpShowInfostrDatapropException. The same holds for the other first-record tests.
			String tshowmodeid = "";

			ArrayList al =
				    tmpshowinfostrdataprop.getDistinctCodeByTshowmodeid(tshowmodeid);

			// Prints only the first element, on the assumption that the distinct query returns at
			// least one row.
			System.out.println("返回单一格式记录： " + al.get(0));

			System.out.println("[测试成功] TmpShowInfostrDataprop.getDistinctCodeByTshowmodeid() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.getDistinctCodeByTshowmodeid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getPropByTshowmodeid_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.getPropByTshowmodeid() 方法测试开始..");

		try {

			String tshowmodeid = "";

			ArrayList al =
					tmpshowinfostrdataprop.getPropByTshowmodeid(tshowmodeid);
			
			for(int i = 0 ; i<al.size() ; i++){
				TmpShowInfostrDatapropForm tmpshowinfostrdatapropForm =(TmpShowInfostrDatapropForm) al.get(i);
				tmpshowinfostrdatapropForm.allowNull(false);
				System.out.println(tmpshowinfostrdatapropForm.toString());
			}

			System.out.println("[测试成功] TmpShowInfostrDataprop.getPropByTshowmodeid() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.getPropByTshowmodeid() 方法测试结束！\n" + te.toString());
		}
	}

	public void removeByTshowmodeid_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.removeByTshowmodeid() 方法测试开始..");

		try {

			// removeByTshowmodeid is called on the shared instance, not on one built from a form,
			// so only the argument selects what is removed.
			String tshowmodeid = "";

			tmpshowinfostrdataprop.removeByTshowmodeid(tshowmodeid);

			System.out.println("[测试成功] TmpShowInfostrDataprop.removeByTshowmodeid() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.removeByTshowmodeid() 方法测试结束！\n" + te.toString());
		}

	}

	public void getPropByTshowmodeidAndStrcd_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.getPropByTshowmodeidAndStrcd() 方法测试开始..");

		try {

			// Both keys are empty strings, so the rows this query matches depend entirely on how
			// the called method treats empty keys.
			String tshowmodeid = "";

			String strcd = "";
					
			ArrayList al =
					tmpshowinfostrdataprop.getPropByTshowmodeidAndStrcd(tshowmodeid,strcd);
					
			for(int i = 0 ; i<al.size() ; i++){
				TmpShowInfostrDatapropForm tmpshowinfostrdatapropForm =(TmpShowInfostrDatapropForm) al.get(i);
				tmpshowinfostrdatapropForm.allowNull(false);
				System.out.println(tmpshowinfostrdatapropForm.toString());
			}

			System.out.println("[测试成功] TmpShowInfostrDataprop.getPropByTshowmodeidAndStrcd() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.getPropByTshowmodeidAndStrcd() 方法测试结束！\n" + te.toString());
		}
	}

	public void getDistinctCommByTshowmodeidAndStrcd_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.getDistinctCommByTshowmodeidAndStrcd() 方法测试开始..");

		try {

			// These literal keys are the only non-empty query inputs in the harness, and this test
			// is the one register runs.
			String tshowmodeid = "8999070717012381";

			String strcd = "MODELTREE";
					
			ArrayList al =
				    tmpshowinfostrdataprop.getDistinctCommByTshowmodeidAndStrcd(tshowmodeid,strcd);
					
			// As in getDistinctCodeByTshowmodeid_TEST, an empty result makes al.get(0) throw an
			// exception the catch does not handle.
			System.out.println("返回单一格式记录： " + al.get(0));

			System.out.println("[测试成功] TmpShowInfostrDataprop.getDistinctCommByTshowmodeidAndStrcd() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.getDistinctCommByTshowmodeidAndStrcd() 方法测试结束！\n" + te.toString());
		}
	}

	public void getDistinctStrdtlIdByTshowmodeidAndStrcd_TEST() {
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.getDistinctStrdtlIdByTshowmodeidAndStrcd() 方法测试开始..");

		try {
			String tshowmodeid = "";
			String strcd = "";
					
			ArrayList al =
				    tmpshowinfostrdataprop.getDistinctStrdtlIdByTshowmodeidAndStrcd(tshowmodeid,strcd);
					
			System.out.println("返回单一格式记录： " + al.get(0));

			System.out.println("[测试成功] TmpShowInfostrDataprop.getDistinctStrdtlIdByTshowmodeidAndStrcd() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.getDistinctStrdtlIdByTshowmodeidAndStrcd() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void createByStrdtlId_TEST(){
		System.out.println("\n[开始测试] TmpShowInfostrDataprop.createByStrdtlId() 方法测试开始..");

		try {
			TmpShowInfostrDatapropForm form = new TmpShowInfostrDatapropForm();
			form.setTshowmodeid("");
 			form.setStrcd("");
 			form.setStrdtlid("");

			// Unlike create_TEST, this assigns the field itself, so the shared instance now
			// carries this form for every later call on the same test object.
			tmpshowinfostrdataprop = new TmpShowInfostrDataprop(form);
			tmpshowinfostrdataprop.createByStrdtlId();

			System.out.println("[测试成功] TmpShowInfostrDataprop.createByStrdtlId() 方法测试结束！");
		} catch (TmpShowInfostrDatapropException te) {
			System.out.println("[测试失败] TmpShowInfostrDataprop.createByStrdtlId() 方法测试结束！\n" + te.toString());
		}
	}
	
	public static void main(String[] args) {
		// Each run builds a fresh harness, and its constructor creates the shared instance before
		// register runs.
		new TmpShowInfostrDatapropTest().register();
	}
}
