/*
 * Manual console checks for the DataPermission business object, all run on one instance built with
 * the no-argument constructor. Each _TEST method calls one query method and prints each returned
 * form or the count. It then prints a success line, or a failure line with the exception text if
 * DataPermissionException is thrown. main only creates the object and calls the empty register, so
 * none of the checks run from it.
 */
package org.solvelor.application.epb.datapermission.test;

import java.util.ArrayList;

import org.solvelor.application.epb.datapermission.DataPermission;
import org.solvelor.application.epb.datapermission.DataPermissionException;
import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.framework.base.test.ITest;

public class DataPermissionTest implements ITest {
	
	private DataPermission dataPermission = null;

	public DataPermissionTest() {
		dataPermission = new DataPermission();
	}
	
	public void register() {
	}

	/*
	 * 测试获取所有数据权限.
	 */
	public void getAllDataPermission_TEST() {
		System.out.println("\n[开始测试] dataPermission.getAllDataPermission() 方法测试开始..");
		
		try {
			// The raw ArrayList elements are cast to DatapermissionForm. An element of another
			// type would raise ClassCastException, which is not caught here.
			ArrayList al  = dataPermission.getAllDataPermission();
			
			for(int i = 0; i < al.size(); i++){
				DatapermissionForm datapermissionForm = (DatapermissionForm) al.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			
			System.out.println("[测试成功] dataPermission.getAllDataPermission() 方法测试结束！");
		}
		catch (DataPermissionException te) {
			System.out.println("[测试失败] dataPermission.getAllDataPermission() 方法测试结束！\n" + te.toString());
		}
	}
	
	/*
	 * 测试获取所有数据权限的数量.
	 */
	public void getAllDataPermissionCount_TEST() {
		System.out.println("\n[开始测试] dataPermission.getAllDataPermissionCount() 方法测试开始..");
		
		try {
			// The count comes back as a String and is printed as returned.
			String count = dataPermission.getAllDataPermissionCount();
			System.out.println("统计所有数据权限的结果为:" + count);
			
			System.out.println("[测试成功] dataPermission.getAllDataPermissionCount() 方法测试结束！");
		}
		catch (DataPermissionException te) {
			System.out.println("[测试失败] dataPermission.getAllDataPermissionCount() 方法测试结束！\n" + te.toString());
		}
	}
    
    
	/*
	 * 功能:查询系统初始数据权限
     * 目前可以按资源类型和数据名称进行两个条件的查询
	 */
    public void searchDataPermission_TEST() {
		System.out.println("\n[开始测试] DataPermission.searchDataPermission() 方法测试开始..");

		try {
            String resourceType = "";	//资源类型
            String dataName = "";  //数据名称

            ArrayList al = dataPermission.searchDataPermission(resourceType, dataName); //查询系统方法
            
			for(int i = 0; i < al.size(); i++){
				DatapermissionForm datapermissionForm = (DatapermissionForm) al.get(i);
				datapermissionForm.allowNull(false);
				System.out.println(datapermissionForm.toString());
			}
			
			System.out.println("[测试成功] DataPermission.searchDataPermission() 方法测试结束！");
		}
		catch (DataPermissionException te) {
			System.out.println("[测试失败] DataPermission.searchDataPermission() 方法测试结束！\n" + te.toString());
		}
	}
	
	public static void   main(String[]   args)   {   
        DataPermissionTest obj = new DataPermissionTest();
        // register has an empty body, so running main prints nothing.
        obj.register();
        
    } 
}
