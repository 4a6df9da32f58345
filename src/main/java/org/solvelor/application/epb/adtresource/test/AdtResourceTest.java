/*
 * Console test of the AdtResource business object. The constructor creates one instance, and each
 * _TEST method calls one query and prints start, result and success or failure lines. register is
 * empty and main only calls register, so main runs no test, and the _TEST methods must be called
 * directly.
 */
package org.solvelor.application.epb.adtresource.test;

import java.util.ArrayList;

import org.solvelor.application.epb.adtresource.AdtResource;
import org.solvelor.application.epb.adtresource.AdtResourceException;
import org.solvelor.application.epb.adtresource.bean.AdtResourceForm;
import org.solvelor.application.framework.base.test.ITest;

public class AdtResourceTest implements ITest
{
    private AdtResource adtResource = null;

    public AdtResourceTest()
    {
        //1.建立AdtResource BO对象
        adtResource = new AdtResource();
    }

    public void register()
    {
        //2.登记测试方法
    }

    //3.编写测试方法
    public void getAllAdtResource_TEST()
    {
        System.out.println("\n[开始测试] adtResource.getAllAdtResource() 方法测试开始..");
        try
        {

            // Each element is cast to AdtResourceForm, so the list is expected to hold only forms.
            ArrayList al = adtResource.getAllAdtResource();
            //测试打印BO实例的值
            for (int i=0;i<al.size();i++)
            {
                AdtResourceForm adtresourceForm= (AdtResourceForm)al.get(i);
        		adtresourceForm.allowNull(false);

            	System.out.println(adtresourceForm.toString());
            }
            System.out.println("[测试成功] adtResource.getAllAdtResource() 方法测试结束！");
        }
        catch (AdtResourceException te)
        {
            // Only AdtResourceException is caught, and any other exception propagates out of the
            // test method.
            System.out.println("[测试失败] adtResource.getAllAdtResource() 方法测试结束！\n" + te.toString());
        }

    }

    public void getAllAdtResourceCount_TEST()
    {
        System.out.println("\n[开始测试] adtResource.getAllAdtResourceCount() 方法测试开始..");
        try
        {
        	// The count is printed as returned, and no expected value is checked.
        	System.out.println("统计所有审计资源的结果为:" + adtResource.getAllAdtResourceCount());

            System.out.println("[测试成功] adtResource.getAllAdtResourceCount() 方法测试结束！");
        }
        catch (AdtResourceException te)
        {
            System.out.println("[测试失败] adtResource.getAllAdtResourceCount() 方法测试结束！\n" + te.toString());
        }

    }

    public static void main(String[] args)
    {
        new AdtResourceTest().register();
    }
}
