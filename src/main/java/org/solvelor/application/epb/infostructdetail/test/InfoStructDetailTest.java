/*
 * Console checks for the query and delete methods of one shared InfoStructDetail. Each _TEST
 * method prints a start marker and calls one method, then prints every returned form or the count.
 * It ends with a success line, or with a failure line and the exception text when
 * InfoStructDetailException is thrown. main only calls register, which is empty, so none of the
 * checks run unless their methods are called directly.
 */
package org.solvelor.application.epb.infostructdetail.test;

import java.util.ArrayList;

import org.solvelor.application.epb.infostructdetail.InfoStructDetail;
import org.solvelor.application.epb.infostructdetail.InfoStructDetailException;
import org.solvelor.application.epb.infostructdetail.bean.InfoStructDetailForm;
import org.solvelor.application.framework.base.test.ITest;

public class InfoStructDetailTest implements ITest
{
    /**
     * Built once in the constructor and used by every test method.
     */
    private InfoStructDetail infoStructDetail=null;
    public InfoStructDetailTest()
    {
        infoStructDetail = new InfoStructDetail();
    }

    @Override
	public void register()
    {

    }
    public void getAllInfoStructDetail_TEST()
    {
        System.out.println("\n[开始测试] infoStructDetail.getAllInfoStructDetail() 方法测试开始..");
        try
        {

            // The raw list is cast element by element to InfoStructDetailForm; an element of any
            // other type would throw ClassCastException, which the catch below does not handle.
            ArrayList al = infoStructDetail.getAllInfoStructDetail();
            for (int i = 0;i < al.size();i++)
            {
                InfoStructDetailForm infostructdetailForm=(InfoStructDetailForm)al.get(i);
                infostructdetailForm.allowNull(false);
                System.out.println(infostructdetailForm.toString());
            }
            System.out.println("[测试成功] infoStructDetail.getAllInfoStructDetail() 方法测试结束！");
        }
        catch(InfoStructDetailException te)
        {
            // Failures are printed, not rethrown, so a caller running several tests in a row
            // carries on after one fails.
            System.out.println("[测试失败] infoStructDetail.getAllInfoStructDetail() 方法测试结束！\n" + te.toString());
        }
    }
    public void getAllInfoStructDetailCount_TEST()
    {
        System.out.println("\n[开始测试] infoStructDetail.getAllInfoStructDetailCount() 方法测试开始..");
        try
        {

            System.out.println("统计所有信息结构明细的结果为:" + infoStructDetail.getAllInfoStructDetailCount());
            System.out.println("[测试成功] infoStructDetail.getAllInfoStructDetailCount() 方法测试结束！");
        }
        catch(InfoStructDetailException te)
        {
            System.out.println("[测试失败] infoStructDetail.getAllInfoStructDetailCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void getStructByStructId_TEST()
    {
        System.out.println("\n[开始测试] InfoStructDetail.getStructByStructId() 方法测试开始..");
        try
        {
            // The id is a fixed literal; it has to be edited to target a particular structure.
            String strid = "";
            ArrayList al = infoStructDetail.getStructByStructId(strid);
            for (int i = 0;i < al.size();i++)
            {
                InfoStructDetailForm infostructdetailForm=(InfoStructDetailForm)al.get(i);
                infostructdetailForm.allowNull(false);
                System.out.println(infostructdetailForm.toString());
            }
            System.out.println("[测试成功] InfoStructDetail.getStructByStructId() 方法测试结束！");
        }
        catch(InfoStructDetailException te)
        {
            System.out.println("[测试失败] InfoStructDetail.getStructByStructId() 方法测试结束！\n" + te.toString());
        }
    }
    public void removeByStrId_TEST()
    {
        System.out.println("\n[开始测试] InfoStructDetail.removeByStrId() 方法测试开始..");
        try
        {
            String strid = "";
            // Success here only means removeByStrId threw no InfoStructDetailException; nothing
            // checks what was removed.
            infoStructDetail.removeByStrId(strid);
            System.out.println("[测试成功] InfoStructDetail.removeByStrId() 方法测试结束！");
        }
        catch(InfoStructDetailException te)
        {
            System.out.println("[测试失败] InfoStructDetail.removeByStrId() 方法测试结束！\n" + te.toString());
        }
    }
    public void getStructByStructCode_TEST()
    {
        System.out.println("\n[开始测试] InfoStructDetail.getStructByStructCode() 方法测试开始..");
        try
        {
            String pStrdtlid = "";
            String strcd = "";
            // Calls the two-argument overload with a parent detail id and a structure code, both
            // fixed literals.
            ArrayList al = infoStructDetail.getStructByStructCode(pStrdtlid,strcd);
            for (int i = 0;i < al.size();i++)
            {
                InfoStructDetailForm infostructdetailForm=(InfoStructDetailForm)al.get(i);
                infostructdetailForm.allowNull(false);
                System.out.println(infostructdetailForm.toString());
            }
            System.out.println("[测试成功] InfoStructDetail.getStructByStructCode() 方法测试结束！");
        }
        catch(InfoStructDetailException te)
        {
            System.out.println("[测试失败] InfoStructDetail.getStructByStructCode() 方法测试结束！\n" + te.toString());
        }
    }

    /**
     * 该测试案例为{@link InfoStructDetail#getStructByStructCode(String)}取值测试案例
     */
    public void getStructByStructCode1_TEST()
    {
      System.out.println("\n[开始测试] InfoStructDetail.getStructByStructCode1() 方法测试开始..");
      try
      {
        String strcd = "";
        // Calls the one-argument overload that the doc comment above points to.
        ArrayList al = infoStructDetail.getStructByStructCode(strcd);
        for (int i = 0; i < al.size(); i++)
        {
          InfoStructDetailForm infostructdetailForm = (InfoStructDetailForm) al.
              get(i);
          infostructdetailForm.allowNull(false);
          System.out.println(infostructdetailForm.toString());
        }
        System.out.println(
            "[测试成功] InfoStructDetail.getStructByStructCode1() 方法测试结束！");
      }
      catch (InfoStructDetailException te)
      {
        System.out.println(
            "[测试失败] InfoStructDetail.getStructByStructCode1() 方法测试结束！\n" +
            te.toString());
      }
    }
    /**
     * Running this class as a program only performs the empty registration.
     */
    public static void main(String[] args)
    {
        new InfoStructDetailTest().register();
    }
}
