/*
 * Console harness that runs WfDefnodeData against the live DAO and reports results with println
 * rather than assertions. main builds the harness and calls register, which runs only the
 * full-list test. The field holds a WfDefnodeData with an empty form, and the two listing tests
 * use it. The create, store and remove tests each build their own form and WfDefnodeData, so they
 * never touch that field. Each test prints a start line, then a success line or a failure line
 * with the exception text, and never rethrows.
 */
package org.solvelor.application.console.wfdefnodedata;

import java.util.ArrayList;

import org.solvelor.application.console.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *
 * <p>标题: WfDefnodeDataTest </p>
 * <p>描述: 字段选择. </p>
 */

public class WfDefnodeDataTest implements ITest
{
    private WfDefnodeData wfdefnodedata = null;
    public WfDefnodeDataTest()
    {
        this.wfdefnodedata = new WfDefnodeData();
    }

    /**
     * Only the full-list test runs here. The other tests run only when called directly.
     */
    public void register()
    {
        getAllWfDefnodeData_TEST();
    }

    public void create_TEST()
    {
        System.out.println("\n[开始测试] WfDefnodeData.create() 方法测试开始..");
        try
        {
                WfDefnodeDataForm form = new WfDefnodeDataForm();
                        // Each column is given its own name as its value, so a successful run
                        // writes a row made of these literal strings.
                        form.setWfnodeid("wfnodeid");
                        form.setColid("colid");
                        form.setVisible("visible");
                        form.setWritemark("writemark");
                        form.setNotnullmark("notnullmark");
                WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
                wfdefnodedata.create();

                System.out.println("[测试成功] WfDefnodeData.create() 方法测试结束！");

        }
        catch(WfDefnodeDataException te)
        {
            System.out.println("[测试失败] WfDefnodeData.create() 方法测试结束！\n"+te.toString());
        }
    }

    public void store_TEST()
    {
        System.out.println("\n[开始测试] WfDefnodeData.store() 方法测试开始..");
        try
        {
                WfDefnodeDataForm form = new WfDefnodeDataForm();
                        form.setWfnodeid("wfnodeid");
                        form.setColid("colid");
                        form.setVisible("visible");
                        form.setWritemark("writemark");
                        form.setNotnullmark("notnullmark");
                WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
                wfdefnodedata.store();

                System.out.println("[测试成功] WfDefnodeData.store() 方法测试结束！");
        }
        catch(WfDefnodeDataException te)
        {
            System.out.println("[测试失败] WfDefnodeData.store() 方法测试结束！\n"+te.toString());
        }
    }

    public void remove_TEST()
    {
        System.out.println("\n[开始测试] WfDefnodeData.remove() 方法测试开始..");
        try
        {
                WfDefnodeDataForm form = new WfDefnodeDataForm();
                        // Only these two fields are filled before removal.
                        form.setWfnodeid("wfnodeid");
                        form.setColid("colid");
                WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
                wfdefnodedata.remove();

                System.out.println("[测试成功] WfDefnodeData.remove() 方法测试结束！");
        }
        catch(WfDefnodeDataException te)
        {
            System.out.println("[测试失败] WfDefnodeData.remove() 方法测试结束！\n"+te.toString());
        }
    }

  public void getAllWfDefnodeData_TEST()
  {
    System.out.println("\n[开始测试] WfDefnodeData.getAllWfDefnodeData() 方法测试开始..");
    try
    {
      // Uses the shared instance that was built with a fresh empty form.
      ArrayList al = wfdefnodedata.getAllWfDefnodeData();

        for(int i = 0; i < al.size() ; i++ )
        {
            WfDefnodeDataForm wfdefnodedataForm = (WfDefnodeDataForm)al.get(i);
            // allowNull(false) is set on each returned form before it is printed through toString.
            wfdefnodedataForm.allowNull(false);
            System.out.println(wfdefnodedataForm.toString());
        }

        System.out.println("[测试成功] WfDefnodeData.getAllWfDefnodeData() 方法测试结束！");
    }
    catch (WfDefnodeDataException te)
    {
      System.out.println("[测试失败] WfDefnodeData.getAllWfDefnodeData() 方法测试结束！\n"+te.toString());
    }
  }

    public void getDataByNodeId_TEST()
    {
        System.out.println("\n[开始测试] WfDefnodeData.getDataByNodeId() 方法测试开始..");
        try
        {
            String wfnodeid = "";

            ArrayList al = wfdefnodedata.getDataByNodeId(wfnodeid);

            for (int i = 0; i < al.size(); i++)
            {
                WfDefnodeDataForm wfdefnodedataForm = (WfDefnodeDataForm)
                        al.get(i);
                wfdefnodedataForm.allowNull(false);
                System.out.println(wfdefnodedataForm.toString());
            }

            System.out.println("[测试成功] WfDefnodeData.getDataByNodeId() 方法测试结束！");
        }
        catch (WfDefnodeDataException te)
        {
            // The exception is caught and printed, so a caller can tell success from failure only
            // by reading the output.
            System.out.println("[测试失败] WfDefnodeData.getDataByNodeId() 方法测试结束！\n" +
                               te.toString());
        }
    }


    public static void main(String args[])
    {
      // Entry point for running the harness on its own, outside the application.
      new WfDefnodeDataTest().register();
    }
}
