/*
 * Runs console checks against Dataprop: each method prints a start line, calls one Dataprop
 * operation, then prints a success line or, when a DatapropException is caught, a failure line
 * with its text. main builds an instance and calls register, which runs only getAllDataprop_TEST.
 * Query checks use the shared dataprop field, while create, store and remove checks build a new
 * Dataprop from a form filled with fixed placeholder strings. Exceptions other than
 * DatapropException are not caught and end the run.
 */
package org.solvelor.application.console.dataprop;

import java.util.ArrayList;

import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.framework.base.test.ITest;

public class DatapropTest implements ITest {

	/**
	 * Created once in the constructor and never reassigned, so the query checks share one non-null
	 * instance.
	 */
	private Dataprop dataprop = null;

	public DatapropTest() {
		dataprop = new Dataprop();
	}

	public void register() {
		getAllDataprop_TEST();
	}

	public void create_TEST(){
		System.out.println("\n[开始测试] Dataprop.create() 方法测试开始..");
		try{
			DatapropForm form = new DatapropForm();	
			form.setStrdtlid("strdtlid");
			form.setPropnm("propnm");
			form.setPropval("propval");
			form.setCalfunid("calfunid");
			form.setComm("comm");
			
			// This local Dataprop shadows the field and is built from the form, so create() works
			// on the values set above.
			Dataprop dataprop = new Dataprop(form);
			dataprop.create();
			System.out.println("[测试成功] Dataprop.create() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.create() 方法测试结束！\n" + te.toString());
		}
	}

	public void store_TEST(){
		System.out.println("\n[开始测试] Dataprop.store() 方法测试开始..");
		try{
			DatapropForm form = new DatapropForm();
			// Store and remove also set infostrdataid, which the create check leaves unset.
			form.setInfostrdataid("infostrdataid");
			form.setStrdtlid("strdtlid");
			form.setPropnm("propnm");
			form.setPropval("propval");
			form.setCalfunid("calfunid");
			form.setComm("comm");

			Dataprop dataprop = new Dataprop(form);
			dataprop.store();
			System.out.println("[测试成功] Dataprop.store() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.store() 方法测试结束！\n" + te.toString());

		}
	}

	public void remove_TEST(){
		System.out.println("\n[开始测试] Dataprop.remove() 方法测试开始..");
		try{
			DatapropForm form = new DatapropForm();
			form.setInfostrdataid("infostrdataid");
			form.setStrdtlid("strdtlid");

			Dataprop dataprop = new Dataprop(form);
			dataprop.remove();
			System.out.println("[测试成功] Dataprop.remove() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.remove() 方法测试结束！\n" + te.toString());
		}
	}

	public void getAllDataprop_TEST(){
		System.out.println("\n[开始测试] Dataprop.getAllDataprop() 方法测试开始..");
		try{

			// Prints only the first two entries; an array shorter than two throws
			// ArrayIndexOutOfBoundsException, which the DatapropException catch does not handle.
			String[] a = dataprop.getDateArray("1");
			System.out.println(a[0]);
			System.out.println(a[1]);

			System.out.println("[测试成功] Dataprop.getAllDataprop() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.getAllDataprop() 方法测试结束！\n" + te.toString());
		}
	}

	public void getDataByStrdtlid_TEST(){
		System.out.println("\n[开始测试] Dataprop.getDataByStrdtlid() 方法测试开始..");
		try{
			String strdtlid  ="";
			// Passes an empty id and prints every returned form; an empty list prints nothing
			// between the start and success lines.
			ArrayList al = dataprop.getDataByStrdtlid(strdtlid);
			for(int i = 0 ;i<al.size(); i++){
				DatapropForm datapropForm = (DatapropForm) al.get(i);
				datapropForm.allowNull(false);
				System.out.println(datapropForm.toString());
			}
			System.out.println("[测试成功] Dataprop.getDataByStrdtlid() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.getDataByStrdtlid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getDataByInfostrdataid_TEST(){
		System.out.println("\n[开始测试] Dataprop.getDataByInfostrdataid() 方法测试开始..");
		try{
			String	infostrdataid  ="";
			ArrayList al = dataprop.getDataByInfostrdataid(infostrdataid);
			for(int i = 0 ;i<al.size(); i++){
				DatapropForm datapropForm = (DatapropForm) al.get(i);
				datapropForm.allowNull(false);
				System.out.println(datapropForm.toString());
			}
			System.out.println("[测试成功] Dataprop.getDataByInfostrdataid() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.getDataByInfostrdataid() 方法测试结束！\n" + te.toString());
		}
	}

	public void getNotExistDataByTShowModeId_TEST(){
		System.out.println("\n[开始测试] Dataprop.getNotExistDataByTShowModeId() 方法测试开始..");
		try{
			 String infostrdataid  ="";

			// Same pattern as the two query checks above, with an empty infostrdataid; each form
			// is printed after allowNull(false) is called on it.
			ArrayList al = dataprop.getNotExistDataByTShowModeId(infostrdataid );
			for(int i = 0 ;i<al.size(); i++){
				DatapropForm datapropForm = (DatapropForm) al.get(i);
				datapropForm.allowNull(false);
				System.out.println(datapropForm.toString());
			}
			System.out.println("[测试成功] Dataprop.getNotExistDataByTShowModeId() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.getNotExistDataByTShowModeId() 方法测试结束！\n" + te.toString());
		}
	}
	
	public void getExistDataByTShowModeId_TEST(){
		System.out.println("\n[开始测试] Dataprop.getExistDataByTShowModeId() 方法测试开始..");
		try{
			 String infostrdataid  ="";

			ArrayList al = dataprop.getExistDataByTShowModeId(infostrdataid );
			for(int i = 0 ;i<al.size(); i++){
				DatapropForm datapropForm = (DatapropForm) al.get(i);
				datapropForm.allowNull(false);
				System.out.println(datapropForm.toString());
			}
			System.out.println("[测试成功] Dataprop.getExistDataByTShowModeId() 方法测试结束！");
		}catch(DatapropException te){
			System.out.println("[测试失败] Dataprop.getExistDataByTShowModeId() 方法测试结束！\n" + te.toString());
		}
	}

	/**
	 * Runs the checks from the command line: one instance, then register.
	 */
	public static void main(String[] args){
		DatapropTest test = new DatapropTest();
		test.register();
	}
}
