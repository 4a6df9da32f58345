/*
 * Console harness that exercises ModelTree operations and prints a start line and then a success
 * or failure line for each in Chinese. Write tests fill a ModelTreeForm with placeholder strings,
 * wrap it in a new ModelTree and call one operation. Query tests use the shared instance built in
 * the constructor and print each returned form. Each test catches ModelTreeException itself, so
 * one failure is reported and the run continues. Any other exception ends the run.
 */
package org.solvelor.application.console.modeltree;

import java.util.ArrayList;

import org.solvelor.application.console.modeltree.bean.ModelTreeForm;
import org.solvelor.application.framework.base.test.ITest;

public class ModelTreeTest implements ITest {
	/**
	 * Shared instance built without a form; only the query tests use it.
	 */
	private ModelTree modeltree = null;

	public ModelTreeTest() {
		// Constructor which construct a modeltree object
		modeltree = new ModelTree();
	}

	/**
	 * Runs create, store, remove and the full listing in that order. The earlier write tests can
	 * therefore affect what the listing prints.
	 */
	public void register() {
		this.create_TEST();
		this.store_TEST();
		this.remove_TEST();
		this.getAllModelTree_TEST();
	}

	// Test Method for creating a new data into database
	public void create_TEST() {
		System.out.println("\n[开始测试] ModelTree.create() 方法测试开始..");
		try {
			// Every field gets its own name as a placeholder value, but no data id is set, unlike
			// the store test.
			ModelTreeForm form = new ModelTreeForm();
			form.setTmpDataId("tmpDataId");
			form.setPDataId("pDataId");
			form.setDataNm("dataNm");
			form.setAppDataId("appDataId");
			form.setRelDataCnt("relDataCnt");
			form.setPAppDataId("pAppDataId");
			form.setTaskNumId("taskNumId");
			form.setBatchId("batchId");
			form.setRocketId("rocketId");
			form.setDataLevel("dataLevel");
			form.setSortseq("sortseq");
			
			// This local variable shadows the field, so create works on this form and not on the
			// shared instance.
			ModelTree modeltree = new ModelTree(form);
			modeltree.create();
			System.out.println("[测试成功] ModelTree.create() 方法测试结束！");
		} catch (ModelTreeException te) {
			System.out.println("[测试失败] ModelTree.create() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] ModelTree.store() 方法测试开始..");
		try {
			ModelTreeForm form = new ModelTreeForm();
			form.setTmpDataId("tmpDataId");
			// Unlike the create form, this one also sets a data id.
			form.setDataId("dataId");
			form.setPDataId("pDataId");
			form.setDataNm("dataNm");
			form.setAppDataId("appDataId");
			form.setRelDataCnt("relDataCnt");
			form.setPAppDataId("pAppDataId");
			form.setTaskNumId("taskNumId");
			form.setBatchId("batchId");
			form.setRocketId("rocketId");
			form.setDataLevel("dataLevel");
			form.setSortseq("sortseq");
			
			ModelTree modeltree = new ModelTree(form);
			modeltree.store();
			System.out.println("[测试成功] ModelTree.store() 方法测试结束！");
		} catch (ModelTreeException te) {
			System.out.println("[测试失败] ModelTree.store() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] ModelTree.remove() 方法测试开始..");
		try {
			ModelTreeForm form = new ModelTreeForm();
			// Only the data id is filled in; every other field keeps the form's default.
			form.setDataId("dataId");
			
			ModelTree modeltree = new ModelTree(form);
			modeltree.remove();
			System.out.println("[测试成功] ModelTree.remove() 方法测试结束！");
		} catch (ModelTreeException te) {
			System.out.println("[测试失败] ModelTree.remove() 方法测试结束！\n"
					+ te.toString());
		}
	}

	public void getAllModelTree_TEST() {
		System.out.println("\n[开始测试] ModelTree.getAllModelTree() 方法测试开始..");
		try {
			// The raw list is cast element by element, and a non-form element would throw
			// ClassCastException, which this catch does not handle.
			ArrayList al = modeltree.getAllModelTree();
			for (int i = 0; i < al.size(); i++) {
				ModelTreeForm modeltreeForm = (ModelTreeForm) al.get(i);
				modeltreeForm.allowNull(false);
				System.out.println(modeltreeForm.toString());
			}
			System.out.println("[测试成功] ModelTree.getAllModelTree() 方法测试结束！");
		} catch (ModelTreeException te) {
			System.out.println("[测试失败] ModelTree.getAllModelTree() 方法测试结束！\n"
					+ te.toString());
		}
	}


	public void getTree_TEST() {
		System.out.println("\n[开始测试] ModelTree.getTree() 方法测试开始..");
		try {
			// An empty id is passed, so the printed result depends on how getTree treats an empty
			// key.
			String tmpDataId = "";
			ArrayList al = modeltree.getTree(tmpDataId);
			for (int i = 0; i < al.size(); i++) {
				ModelTreeForm modeltreeForm = (ModelTreeForm) al.get(i);
				modeltreeForm.allowNull(false);
				System.out.println(modeltreeForm.toString());
			}
			System.out.println("[测试成功] ModelTree.getTree() 方法测试结束！");
		} catch (ModelTreeException te) {
			System.out.println("[测试失败] ModelTree.getTree() 方法测试结束！\n"
					+ te.toString());
		}
	}
	public void getByDataId_TEST() {
		System.out.println("\n[开始测试] ModelTree.getByDataId() 方法测试开始..");
		try {
			// An empty id is passed here too.
			String dataId = "";
			ArrayList al = modeltree.getByDataId(dataId);
			for (int i = 0; i < al.size(); i++) {
				ModelTreeForm modeltreeForm = (ModelTreeForm) al.get(i);
				modeltreeForm.allowNull(false);
				System.out.println(modeltreeForm.toString());
			}
			System.out.println("[测试成功] ModelTree.getByDataId() 方法测试结束！");
		} catch (ModelTreeException te) {
			System.out.println("[测试失败] ModelTree.getByDataId() 方法测试结束！\n"
					+ te.toString());
		}
	}
	// Runs the registered tests
	public static void main(String[] args) {

		// A fresh instance runs the registered sequence once.
		new ModelTreeTest().register();
	}
}
