/*
 * Exercises TmpShowQry and prints a start line, then a success or failure line, for each method
 * tried, instead of asserting results. main builds one tester and calls register. register runs
 * create, store, remove and getAllTmpShowQry in that order, so the row that create inserts with
 * the fixed key tshowmodeid/colid is stored again and then removed. The remaining test methods are
 * not called from register and must be invoked on their own. Only TmpShowQryException is caught,
 * so any other error ends the run.
 */
package org.solvelor.application.console.tmpshowqry;

import java.util.ArrayList;

import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.framework.base.test.ITest;

public class TmpShowQryTest implements ITest{
	/**
	 * Shared instance built with the no-argument constructor; the listing tests use it, and
	 * clearValuesByTshowmodeid_TEST replaces it.
	 */
	private TmpShowQry tmpshowqry = null;

	public TmpShowQryTest() {
		tmpshowqry = new TmpShowQry();
	}

		public void register(){
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllTmpShowQry_TEST();
		}
	//Test method
	public void create_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.create() 方法测试开始..");

		try{
			// Each write test builds its own form and TmpShowQry instead of using the shared
			// field, because the DAO takes its values from the form given at construction.
			TmpShowQryForm form = new TmpShowQryForm();
			form.setTshowmodeid("tshowmodeid");
			form.setColid("colid");
			form.setQrytp("qrytp");
			form.setQryvalue("qryvalue");
			form.setQryvalue1("qryvalue1");
			TmpShowQry tmpshowqry = new TmpShowQry(form);
			tmpshowqry.create();

			System.out.println("[测试成功] TmpShowQry.create() 方法测试结束！");
		}catch (TmpShowQryException te) {
			System.out.println("[测试失败] TmpShowQry.create() 方法测试结束！\n"+te.toString());
		}
	}

	//Test method
	public void store_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.store() 方法测试开始..");

		try{
			TmpShowQryForm form = new TmpShowQryForm();
			form.setTshowmodeid("tshowmodeid");
			form.setColid("colid");
			form.setQrytp("qrytp");
			form.setQryvalue("qryvalue");
			form.setQryvalue1("qryvalue1");
			TmpShowQry tmpshowqry = new TmpShowQry(form);
			tmpshowqry.store();

			System.out.println("[测试成功] TmpShowQry.store() 方法测试结束！");
		}catch (TmpShowQryException te) {
			System.out.println("[测试失败] TmpShowQry.store() 方法测试结束！\n"+te.toString());
		}
	}

	//Test method
	public void remove_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.remove() 方法测试开始..");

		try{
			// Only the key fields are set, matching the key that create_TEST and store_TEST wrote.
			TmpShowQryForm form = new TmpShowQryForm();
			form.setTshowmodeid("tshowmodeid");
			form.setColid("colid");
			TmpShowQry tmpshowqry = new TmpShowQry(form);
			tmpshowqry.remove();

			System.out.println("[测试成功] TmpShowQry.remove() 方法测试结束！");
		}catch (TmpShowQryException te) {
			System.out.println("[测试失败] TmpShowQry.remove() 方法测试结束！\n"+te.toString());
		}
	}

	//Test method
	public void getAllTmpShowQry_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.getAllTmpShowQry() 方法测试开始..");
		try{
			// Each element is cast to TmpShowQryForm; an element of another type throws
			// ClassCastException, which this catch does not handle.
			ArrayList al = tmpshowqry.getAllTmpShowQry();
			for(int i=0;i<al.size();i++){
				TmpShowQryForm tmpshowqryForm = (TmpShowQryForm)al.get(i);
				// allowNull(false) is applied to each row before toString, so the printed text
				// depends on that setting.
				tmpshowqryForm.allowNull(false);
				System.out.println(tmpshowqryForm.toString());
			}
			System.out.println("[测试成功] TmpShowQry.getAllTmpShowQry() 方法测试结束！");
		}catch(TmpShowQryException te){
			System.out.println("[测试失败] TmpShowQry.getAllTmpShowQry() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * Not run by register; the model id it queries is the hardcoded value below.
	 */
	public void getNotNullShowQryBytShowModeId_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.getNotNullShowQryBytShowModeId() 方法测试开始..");
		try{
			String tshowmodeid="";
			ArrayList al = tmpshowqry.getNotNullShowQryBytShowModeId(tshowmodeid);
			for(int i=0;i<al.size();i++){
				TmpShowQryForm tmpshowqryForm = (TmpShowQryForm)al.get(i);
				tmpshowqryForm.allowNull(false);
				System.out.println(tmpshowqryForm.toString());
			}
			System.out.println("[测试成功] TmpShowQry.getNotNullShowQryBytShowModeId() 方法测试结束！");
		}catch(TmpShowQryException te){
			System.out.println("[测试失败] TmpShowQry.getNotNullShowQryBytShowModeId() 方法测试结束！\n"+te.toString());
		}
	}

	/**
	 * Deletes all TMP_SHOW_QRY rows of the given model id; not run by register.
	 */
	public void removeByTshowmodeid_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.removeByTshowmodeid() 方法测试开始..");
		try{
			String tshowmodeid="";
			tmpshowqry.removeByTshowmodeid(tshowmodeid);
			System.out.println("[测试成功] TmpShowQry.removeByTshowmodeid() 方法测试结束！");
		}catch(TmpShowQryException te){
			System.out.println("[测试失败] TmpShowQry.removeByTshowmodeid() 方法测试结束！\n"+te.toString());
		}
	}

	public void getShowQryBytShowModeIdAndGroupnum_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.getShowQryBytShowModeIdAndGroupnum() 方法测试开始..");
		try{
			String tshowmodeid="";
			String groupnum="";
			ArrayList al = tmpshowqry.getShowQryBytShowModeIdAndGroupnum(tshowmodeid,groupnum);
			for(int i=0;i<al.size();i++){
				TmpShowQryForm tmpshowqryForm = (TmpShowQryForm)al.get(i);
				tmpshowqryForm.allowNull(false);
				System.out.println(tmpshowqryForm.toString());
			}
			System.out.println("[测试成功] TmpShowQry.getShowQryBytShowModeIdAndGroupnum() 方法测试结束！");
		}catch(TmpShowQryException te){
			System.out.println("[测试失败] TmpShowQry.getShowQryBytShowModeIdAndGroupnum() 方法测试结束！\n"+te.toString());
		}
	}

	public void getShowQryBytShowModeId_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.getShowQryBytShowModeId() 方法测试开始..");
		try{
			String tshowmodeid="";
			ArrayList al = tmpshowqry.getShowQryBytShowModeId(tshowmodeid);
			for(int i=0;i<al.size();i++){
				TmpShowQryForm tmpshowqryForm = (TmpShowQryForm)al.get(i);
				tmpshowqryForm.allowNull(false);
				System.out.println(tmpshowqryForm.toString());
			}
			System.out.println("[测试成功] TmpShowQry.getShowQryBytShowModeId() 方法测试结束！");
		}catch(TmpShowQryException te){
			System.out.println("[测试失败] TmpShowQry.getShowQryBytShowModeId() 方法测试结束！\n"+te.toString());
		}
	}

	public void clearValuesByTshowmodeid_TEST(){
		System.out.println("\n[开始测试] TmpShowQry.clearValuesByTshowmodeid() 方法测试开始..");
		try{
			String tshowmodeid="";
			// The values set on this form play no part in the UPDATE, which writes NULL itself;
			// only tshowmodeid affects the result.
			TmpShowQryForm form = new TmpShowQryForm();
			form.setQryvalue("");
			form.setQryvalue1("");
			// Replaces the shared field, so listing tests run later on this tester use the new
			// form's DAO.
			tmpshowqry = new TmpShowQry(form);
			tmpshowqry.clearValuesByTshowmodeid(tshowmodeid);

			System.out.println("[测试成功] TmpShowQry.clearValuesByTshowmodeid() 方法测试结束！");
		}catch(TmpShowQryException te){
			System.out.println("[测试失败] TmpShowQry.clearValuesByTshowmodeid() 方法测试结束！\n"+te.toString());
		}
	}

	//main method
	public static void main(String[] args){
		// Only the four tests listed in register run from here.
		TmpShowQryTest test = new TmpShowQryTest();
		test.register();
	}
}
