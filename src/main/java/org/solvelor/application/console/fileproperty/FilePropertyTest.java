/*
 * Manual test driver for FileProperty, started from main, that runs create, store, remove and
 * getAllFileProperty in that order and prints a start marker and then a success or failure marker
 * for each. Failures are caught and printed, never rethrown, so one failing step does not stop the
 * later ones. The create, store and remove checks build their own FileProperty around a form of
 * placeholder values, while the query checks share the instance made in the constructor from a
 * default form.
 */
package org.solvelor.application.console.fileproperty;

import java.util.ArrayList;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.framework.base.test.ITest;

public class FilePropertyTest implements ITest {

	private FileProperty fileproperty = null;

	public FilePropertyTest() {
		this.fileproperty = new FileProperty();
	}

	/**
	 * getFilePropertyByID_TEST is not called here, so it runs only when invoked directly.
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllFileProperty_TEST();

	}

	public void create_TEST() {
		System.out.println("\n[开始测试] FileProperty.create() 方法测试开始..");

		try {
			FilePropertyForm form = new FilePropertyForm();
			form.setFileId("fileId");
			form.setUserId("userId");
			form.setUploadDate("uploadDate");
			form.setFileName("fileName");
			form.setFileStore("fileStore");
			form.setFileType("fileType");
			form.setKeyWord("keyWord");
			form.setFilePath("filePath");
			form.setFsize("fsize");
			form.setFilepropid("filepropid");

			FileProperty fileproperty = new FileProperty(form);
			fileproperty.create();

			System.out.println("[测试成功] FileProperty.create() 方法测试结束！");
		} catch (FilePropertyException te) {
			System.out.println("[测试失败] FileProperty.create() 方法测试结束！\n" +
			           te.toString());
		}
	}

	public void store_TEST() {
		System.out.println("\n[开始测试] FileProperty.store() 方法测试开始..");

		try {
			FilePropertyForm form = new FilePropertyForm();
			form.setFileId("fileId");
			form.setUserId("userId");
			form.setUploadDate("uploadDate");
			form.setFileName("fileName");
			form.setFileStore("fileStore");
			form.setFileType("fileType");
			form.setKeyWord("keyWord");
			form.setFilePath("filePath");
			form.setFsize("fsize");
			form.setFilepropid("filepropid");

			FileProperty fileproperty = new FileProperty(form);
			fileproperty.store();

			System.out.println("[测试成功] FileProperty.store() 方法测试结束！");
		} catch (FilePropertyException te) {
			System.out.println("[测试失败] FileProperty.store() 方法测试结束！\n" +
			           te.toString());
		}
	}

	public void remove_TEST() {
		System.out.println("\n[开始测试] FileProperty.remove() 方法测试开始..");

		try {
			// Only fileId is set, with the same value create and store use, so all three checks
			// address the same fileId.
			FilePropertyForm form = new FilePropertyForm();
			form.setFileId("fileId");

			FileProperty fileproperty = new FileProperty(form);
			fileproperty.remove();

			System.out.println("[测试成功] FileProperty.remove() 方法测试结束！");
		} catch (FilePropertyException te) {
			System.out.println("[测试失败] FileProperty.remove() 方法测试结束！\n" +
			           te.toString());
		}
	}

	public void getAllFileProperty_TEST() {
		System.out.println("\n[开始测试] FileProperty.getAllFileProperty() 方法测试开始..");

		try {

			// Each element is cast to FilePropertyForm, so a list holding any other type throws
			// ClassCastException, which the catch below does not handle.
			ArrayList al = this.fileproperty.getAllFileProperty();
			for (int i = 0 ;i < al.size() ;i ++ ){
			  FilePropertyForm filepropertyForm = (FilePropertyForm)al.get(i);
 			  filepropertyForm.allowNull(false);

      		  System.out.println(filepropertyForm.toString());
			}

			System.out.println("[测试成功] FileProperty.getAllFileProperty() 方法测试结束！");
		} catch (FilePropertyException te) {
			System.out.println("[测试失败] FileProperty.getAllFileProperty() 方法测试结束！\n" +
			           te.toString());
		}
	}

  public void getFilePropertyByID_TEST() {
       System.out.println("\n[开始测试] FileProperty.getFilePropertyByID() 方法测试开始..");

       try {
       	  String fileId = "";
         // Uses the shared instance, so the query runs through the DAO built from the
         // constructor's default form.
         ArrayList al = this.fileproperty.getFilePropertyByID(fileId);
         for (int i = 0 ;i < al.size() ;i ++ ){
           FilePropertyForm filepropertyForm = (FilePropertyForm)al.get(i);
           filepropertyForm.allowNull(false);

           System.out.println(filepropertyForm.toString());
         }
       	  System.out.println("[测试成功] FileProperty.getFilePropertyByID() 方法测试结束！");
        } catch (FilePropertyException te) {
       	  System.out.println("[测试失败] FileProperty.getFilePropertyByID() 方法测试结束！\n" +
       	              te.toString());
        }
  }


	public static void main(String[] args) {
		FilePropertyTest fileproperty_TEST = new FilePropertyTest();
		fileproperty_TEST.register();
	}
}
