/*
 * Console test driver for NavigationPermission's read methods. The constructor builds one shared
 * NavigationPermission, and each _TEST method prints a start line, calls one method, then prints a
 * pass or fail line with the exception text. Only NavigationPermissionException is caught there,
 * so other failures propagate to the caller. main runs on its own, separately from these methods:
 * it builds a new NavigationPermission, looks up one entry by key in getAllNavMap and prints it.
 */
package org.solvelor.application.epb.navigationpermission.test;

import java.util.ArrayList;
import java.util.HashMap;

import org.solvelor.application.epb.navigationpermission.NavigationPermission;
import org.solvelor.application.epb.navigationpermission.NavigationPermissionException;
import org.solvelor.application.epb.navigationpermission.bean.NavigationPermissionForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 包名称 org.solvelor.application.epb.navigationpermission.test
 * <p/>
 * 项目名称 EPB
 */
public class NavigationPermissionTest implements ITest {

    /**
     * Created once in the constructor and reused by every test method on this instance.
     */
    private NavigationPermission navigationPermission = null;


    /**
     * NavigationPermissionTest
     */
    public NavigationPermissionTest() {
        navigationPermission = new NavigationPermission();
    }

    /* (non-Javadoc)
      * @see org.solvelor.application.framework.base.test.ITest#register()
      */
    public void register() {
        //测试方法加入在这里
    }

    //navigationPermission.getAllNavigationPermission() 方法测试
    public void getAllNavigationPermission_TEST() {
        System.out.println("\n[开始测试]" + " navigationPermission.getAllNavigationPermission()" + " 方法测试开始..");
        try {
            ArrayList al = navigationPermission.getAllNavigationPermission();        
    		for(int i=0;i<al.size();i++){
                    // Each element is cast to NavigationPermissionForm; a different element type
                    // would throw ClassCastException, which the catch below does not handle.
                    NavigationPermissionForm navigationpermissionForm = (NavigationPermissionForm)al.get(i);
				    navigationpermissionForm.allowNull(false);
					System.out.println(navigationpermissionForm.toString());
            }
         System.out.println("[测试成功] navigationPermission.getAllNavigationPermission() 方法测试结束！");
        } catch (NavigationPermissionException te) {
            System.out.println("[测试失败] navigationPermission.getAllNavigationPermission() 方法测试结束！\n"
                + te.toString());
        }
    }

    //navigationPermission.getAllNavigationPermissionCount() 方法测试
    public void getAllNavigationPermissionCount_TEST() {
        System.out.println("\n[开始测试]" + " navigationPermission.getAllNavigationPermissionCount()" + " 方法测试开始..");
        try {
            // Prints the count that getAllNavigationPermissionCount returns.
            System.out.println("统计所有导航权限的结果为:" +
                                   navigationPermission.getAllNavigationPermissionCount());
            System.out.println("[测试成功] navigationPermission.getAllNavigationPermissionCount() 方法测试结束！");
        } catch (NavigationPermissionException te) {
            System.out.println("[测试失败] navigationPermission.getAllNavigationPermissionCount() 方法测试结束！\n"
                + te.toString());
        }
    }
    public static void main(String[] args) {
    	try{
    		NavigationPermission n= new NavigationPermission();
    		HashMap map =n.getAllNavMap();
    		// HashMap.get returns null for an absent key, in which case println prints "null".
    		NavigationPermissionForm navForm = (NavigationPermissionForm)map.get("NS016");
    		System.out.println(navForm);
    	}catch(Exception e){
    		// Any exception, including a failed cast, is printed as a stack trace and main ends
    		// normally.
    		e.printStackTrace();
    		
    	}
    }    

}
