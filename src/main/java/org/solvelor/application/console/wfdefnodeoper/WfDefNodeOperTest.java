/*
 * Console harness that calls WfDefNodeOper's create, store, remove, query and removal methods with
 * fixed or blank arguments, printing a start message and then a success or failure message in
 * Chinese to standard output. main builds one harness, whose constructor creates a shared
 * WfDefNodeOper, and then register runs a single test. The other _TEST methods are not reached
 * from register or main. Query tests cast each returned element to WfDefNodeOperForm and print it.
 * Every test catches only WfDefNodeOperException, so any other exception ends the run.
 */
package org.solvelor.application.console.wfdefnodeoper;

import java.util.ArrayList;

import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.base.test.ITest;

public class WfDefNodeOperTest implements ITest {

	/**
	 * Shared instance used by the query and removal tests. create_TEST, store_TEST and remove_TEST
	 * build their own instance from a form and shadow this field.
	 */
	private WfDefNodeOper wfdefnodeoper = null;

	/**
	 * The shared instance is built with the no-argument constructor, so the tests that use it pass
	 * every input as a method argument.
	 */
	public WfDefNodeOperTest() {
		wfdefnodeoper = new WfDefNodeOper();
	}

	/**
	 * Entry point used by main. It runs only the getAllWfDefNodeOper_TEST method, so any other
	 * test has to be added here to run from main.
	 */
	public void register() {
		getAllWfDefNodeOper_TEST();
	}

	/**
	 * Builds a form with node id, operation class type, data id and filter string. It leaves
	 * nodeoperclassid unset, unlike store_TEST, and passes the form to a new WfDefNodeOper before
	 * calling create.
	 */
	public void create_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.create() 方法测试开始..");

		try {

			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setWfnodeid("wfnodeid");

			form.setOperclasstype("operclasstype");

			form.setDataid("dataid");

			form.setFilterstr("filterstr");

			// A local variable with the same name hides the field, so create runs on this
			// form-backed instance rather than the shared one.
			WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
			wfdefnodeoper.create();

			System.out.println("[测试成功] WfDefNodeOper.create() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.create() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Sets the same fields as create_TEST plus nodeoperclassid, then calls store on a new instance
	 * built from that form.
	 */
	public void store_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.store() 方法测试开始..");

		try {

			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setNodeoperclassid("nodeoperclassid");

			form.setWfnodeid("wfnodeid");

			form.setOperclasstype("operclasstype");

			form.setDataid("dataid");

			form.setFilterstr("filterstr");

			WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
			wfdefnodeoper.store();

			System.out.println("[测试成功] WfDefNodeOper.store() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.store() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Only nodeoperclassid is set on the form before remove is called.
	 */
	public void remove_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.remove() 方法测试开始..");

		try {

			WfDefNodeOperForm form = new WfDefNodeOperForm();
			form.setNodeoperclassid("nodeoperclassid");

			WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
			wfdefnodeoper.remove();

			System.out.println("[测试成功] WfDefNodeOper.remove() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.remove() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Despite its label, this test calls getUserClassDataTreeByNodeId with two arguments, a fixed
	 * numeric node id string and "0", and prints each returned form.
	 */
	public void getAllWfDefNodeOper_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getAllWfDefNodeOper() 方法测试开始..");

		try {

			ArrayList al = wfdefnodeoper.getUserClassDataTreeByNodeId("71129010709", "0");
			// An empty list prints no rows and still reaches the success message. Success here
			// means only that no WfDefNodeOperException was thrown.
			for (int i = 0; i < al.size(); i++) {
				// The list is a raw ArrayList, so the cast is checked at runtime. An element of
				// another type would raise ClassCastException, which the catch below does not
				// handle.
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				// allowNull(false) is called on each form before its toString output is printed,
				// as in every query test here.
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getAllWfDefNodeOper() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getAllWfDefNodeOper() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Passes a blank node id to getClassByNodeId and prints each form it returns.
	 */
	public void getClassByNodeId_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getClassByNodeId() 方法测试开始..");

		try {

			String wfnodeid = "";
			ArrayList al = wfdefnodeoper.getClassByNodeId(wfnodeid);
			for (int i = 0; i < al.size(); i++) {
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getClassByNodeId() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getClassByNodeId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Same print loop as above, applied to getWfDefNodeOperByID with a blank nodeoperclassid.
	 */
	public void getWfDefNodeOperByID_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getWfDefNodeOperByID() 方法测试开始..");

		try {

			String nodeoperclassid = "";
			ArrayList al = wfdefnodeoper.getWfDefNodeOperByID(nodeoperclassid);
			for (int i = 0; i < al.size(); i++) {
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getWfDefNodeOperByID() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getWfDefNodeOperByID() 方法测试结束！\n" + te.toString());
		}

	}

	public void getWfDefNodeOperByNodeoperclassid_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getWfDefNodeOperByNodeoperclassid() 方法测试开始..");

		try {

			String nodeoperclassid = "";
			ArrayList al = wfdefnodeoper.getWfDefNodeOperByNodeoperclassid(nodeoperclassid);
			for (int i = 0; i < al.size(); i++) {
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getWfDefNodeOperByNodeoperclassid() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getWfDefNodeOperByNodeoperclassid() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Removal tests print success as soon as the call returns without WfDefNodeOperException.
	 * Nothing here checks what was removed.
	 */
	public void removeByNodeoperclassid_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.removeByNodeoperclassid() 方法测试开始..");

		try {

			String nodeoperclassid = "";
			wfdefnodeoper.removeByNodeoperclassid(nodeoperclassid);

			System.out.println(
					"[测试成功] WfDefNodeOper.removeByNodeoperclassid() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.removeByNodeoperclassid() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Passes both a node id and an operation class type, so removeByWfnodeId works from two keys
	 * rather than one.
	 */
	public void removeByWfnodeId_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.removeByWfnodeId() 方法测试开始..");

		try {

			String wfnodeid = "";
			String operclasstype = "";
			wfdefnodeoper.removeByWfnodeId(wfnodeid, operclasstype);

			System.out.println(
					"[测试成功] WfDefNodeOper.removeByWfnodeId() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.removeByWfnodeId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * getUserByCodeAndType takes the same node id and class type pair as removeByWfnodeId, and its
	 * results are printed like the other query tests.
	 */
	public void getUserByCodeAndType_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getUserByCodeAndType() 方法测试开始..");

		try {

			String wfnodeid = "";
			String operclasstype = "";
			ArrayList al = wfdefnodeoper.getUserByCodeAndType(wfnodeid, operclasstype);
			for (int i = 0; i < al.size(); i++) {
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getUserByCodeAndType() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getUserByCodeAndType() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Removes by node id together with data id, both left blank here.
	 */
	public void removeByWfnodeIdAndDataId_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.removeByWfnodeIdAndDataId() 方法测试开始..");

		try {

			String wfnodeid = "";
			String dataid = "";
			wfdefnodeoper.removeByWfnodeIdAndDataId(wfnodeid, dataid);

			System.out.println(
					"[测试成功] WfDefNodeOper.removeByWfnodeIdAndDataId() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.removeByWfnodeIdAndDataId() 方法测试结束！\n" + te.toString());
		}

	}

	public void getDataByWfnodeIdAndType_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getDataByWfnodeIdAndType() 方法测试开始..");

		try {

			String wfnodeid = "";
			String operclasstype = "";
			ArrayList al = wfdefnodeoper.getDataByWfnodeIdAndType(wfnodeid, operclasstype);
			for (int i = 0; i < al.size(); i++) {
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getDataByWfnodeIdAndType() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getDataByWfnodeIdAndType() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Calls the one-argument form of getUserClassDataTreeByNodeId. getAllWfDefNodeOper_TEST calls
	 * the two-argument form.
	 */
	public void getUserClassDataTreeByNodeId_TEST() {
		System.out.println(
				"\n[开始测试] WfDefNodeOper.getUserClassDataTreeByNodeId() 方法测试开始..");

		try {

			String wfnodeid = "";
			ArrayList al = wfdefnodeoper.getUserClassDataTreeByNodeId(wfnodeid);
			for (int i = 0; i < al.size(); i++) {
				WfDefNodeOperForm wfdefnodeoperForm = (WfDefNodeOperForm) al.get(i);
				wfdefnodeoperForm.allowNull(false);
				System.out.println(wfdefnodeoperForm.toString());
			}

			System.out.println(
					"[测试成功] WfDefNodeOper.getUserClassDataTreeByNodeId() 方法测试结束！");
		} catch (WfDefNodeOperException te) {

			System.out.println(
					"[测试失败] WfDefNodeOper.getUserClassDataTreeByNodeId() 方法测试结束！\n" + te.toString());
		}

	}

	/**
	 * Creating the harness also creates the shared WfDefNodeOper before register runs.
	 */
	public static void main(String[] args) {
		new WfDefNodeOperTest().register();
	}

}
