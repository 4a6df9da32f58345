/*
 * Manual console harness for File. register runs create, store and remove against a form whose id
 * is "fileId", then lists all files. Each step prints a start line and then a success or failure
 * line. Only FileException is caught, so any other exception stops the run.
 */
package org.solvelor.application.console.file;

import java.util.ArrayList;

import org.solvelor.application.console.file.bean.FileForm;
import org.solvelor.application.framework.base.test.ITest;

public class FileTest implements ITest {
	
	/**
	 * Shared instance used by the query tests. The create, store and remove tests declare their
	 * own local File.
	 */
	private File file = null;;
	public FileTest(){
		file = new File();
	}

	/**
	 * The order matters: store and remove act on the record that create_TEST just inserted with id
	 * "fileId".
	 */
	public void register() {
		create_TEST();
		store_TEST();
		remove_TEST();
		getAllFile_TEST();
	}
	
	public void create_TEST() {
		System.out.println("\n[开始测试] File.create() 方法测试开始..");;
		try{
			FileForm form = new FileForm();
			
			form.setFileId("fileId");
			
			File file = new File(form);

			file.create();;
		
			System.out.println("[测试成功] File.create() 方法测试结束！");
		}catch(FileException te){
			System.out.println("[测试失败] File.create() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void store_TEST() {
		System.out.println("\n[开始测试] File.store() 方法测试开始..");;
		try{
			FileForm form = new FileForm();
			
			form.setFileId("fileId");
			
			File file = new File(form);

			file.store();;
		
			System.out.println("[测试成功] File.store() 方法测试结束！");
		}catch(FileException te){
			System.out.println("[测试失败] File.store() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void remove_TEST() {
		System.out.println("\n[开始测试] File.remove() 方法测试开始..");;
		try{
			FileForm form = new FileForm();
			
			form.setFileId("fileId");
			
			File file = new File(form);

			file.remove();;
		
			System.out.println("[测试成功] File.remove() 方法测试结束！");
		}catch(FileException te){
			System.out.println("[测试失败] File.remove() 方法测试结束！\n"+te.toString());
		}
	}
	
	public void getAllFile_TEST() {

		System.out.println("\n[开始测试] File.getAllFile() 方法测试开始..");;
		try{
			ArrayList al= file.getAllFile();
			for(int i=0;i<al.size();i++){
				FileForm fileForm=(FileForm)al.get(i);
				fileForm.allowNull(false);
				System.out.println(fileForm.toString());
			}			
			System.out.println("[测试成功] File.getAllFile() 方法测试结束！");
		}catch(FileException te){
			System.out.println("[测试失败] File.getAllFile() 方法测试结束！\n"+te.toString());
		}
	}
	
	/**
	 * Not called by register, so it runs only when invoked directly.
	 */
	public void getFileByID_TEST() {

		System.out.println("\n[开始测试] File.getFileByID() 方法测试开始..");;
		try{
			// With an empty id, the query matches only rows whose fileId equals ''.
			String fileId = "";
			ArrayList al= file.getFileByID(fileId);
			for(int i=0;i<al.size();i++){
				FileForm fileForm=(FileForm)al.get(i);
				fileForm.allowNull(false);
				System.out.println(fileForm.toString());
			}			
			System.out.println("[测试成功] File.getFileByID() 方法测试结束！");
		}catch(FileException te){
			System.out.println("[测试失败] File.getFileByID() 方法测试结束！\n"+te.toString());
		}
	}
	
	public static void main(String[] args){
		new FileTest().register();
	}
}
