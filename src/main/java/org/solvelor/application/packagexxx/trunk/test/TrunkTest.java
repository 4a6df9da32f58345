/*
 * Manual console checks of Trunk's queries: each _TEST method calls one method on the Trunk built
 * in the constructor and prints its result or the TrunkException. main only calls the empty
 * register, so the test methods run only when called directly.
 */
package org.solvelor.application.packagexxx.trunk.test;

import java.util.ArrayList;

import org.solvelor.application.framework.base.test.ITest;
import org.solvelor.application.packagexxx.trunk.Trunk;
import org.solvelor.application.packagexxx.trunk.TrunkException;
import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;

public class TrunkTest implements ITest
{
    private Trunk boName = null;

    public TrunkTest()
    {
        boName = new Trunk();
    }

    public void register()
    {
    }

    public void getAllTrunk_TEST()
    {
        System.out.println(
                "\n[开始测试] boName.getAllTrunk() 方法测试开始..");

        try
        {
            // Elements of the raw ArrayList are cast to TrunkForm; any other element type would
            // throw a ClassCastException, which this catch does not handle.
            ArrayList al = boName.getAllTrunk();

            for (int i = 0; i < al.size(); i++)
            {
                TrunkForm trunkForm = (TrunkForm) al.get(i);
                trunkForm.allowNull(false);

                System.out.println(trunkForm.toString());
            }

            System.out.println("[测试成功] boName.getAllTrunk() 方法测试结束！");
        }
        catch (TrunkException te)
        {
            System.out.println("[测试失败] boName.getAllTrunk() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public void getAllTrunkCount_TEST()
    {
        System.out.println(
                "\n[开始测试] boName.getAllTrunkCount() 方法测试开始..");

        try
        {
            // The count is printed as a separate step and is not compared with the size of the
            // list.
            System.out.println("统计所有模版的结果为:" + boName.getAllTrunkCount());

            System.out.println("[测试成功] boName.getAllTrunkCount() 方法测试结束！");
        }
        catch (TrunkException te)
        {
            System.out.println("[测试失败] boName.getAllTrunkCount() 方法测试结束！\n" +
                               te.toString());
        }
    }

    public static void main(String[] args)
    {
        new TrunkTest().register();
    }
}
