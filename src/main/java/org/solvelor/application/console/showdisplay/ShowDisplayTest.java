/*
 * Console checks for ShowDisplay. Each _TEST method builds a form or uses the shared instance,
 * calls one ShowDisplay method, prints any returned rows, and prints a pass or fail line. Each
 * check catches ShowDisplayException instead of rethrowing. main runs register, which calls
 * create, store, remove and the full listing in that order. The three checks that take query
 * arguments run only when called directly.
 */
package org.solvelor.application.console.showdisplay;

import java.util.ArrayList;

import org.solvelor.application.console.showdisplay.bean.ShowDisplayForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 *
 * <p>标题: 显示面板数据处理测试</p>
 */

public class ShowDisplayTest
    implements ITest
{
    //显示面板数据处理
    private ShowDisplay showdisplay = null;
    /**
     * 默认函数
     */
    public ShowDisplayTest()
    {
        // Shared instance with an empty form, used by the listing and query checks;
        // clearDisplayMark_TEST replaces it.
        showdisplay = new ShowDisplay();
    }
    /**
     * 生成测试主函数
     */
    public void register()
    {
        // Runs create, then store and remove with the same myqryid and colid values, then the full
        // listing; a failure in one check is printed and the next one still runs.
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllShowDisplay_TEST();

    }
    /**
     * 测试cerate()方法
     */
    public void create_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.create() 方法测试开始..");
        try
        {
            ShowDisplayForm form = new ShowDisplayForm();
            //-----参数begin----
            form.setMyqryid("myqryid");
            form.setColid("colid");
            form.setDismk("dismk");
            form.setDisseq("disseq");
            //-----参数end----
            ShowDisplay showdisplay = new ShowDisplay(form);
            // The local ShowDisplay hides the field, so the shared instance keeps its empty form.
            showdisplay.create();
            System.out.println("[测试成功] ShowDisplay.create() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.create() 方法测试结束！\n" +
                te.toString());
        }
    }
    /**
     * 测试store()方法
     */
    public void store_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.store() 方法测试开始..");
        try
        {
            ShowDisplayForm form = new ShowDisplayForm();
            //-----参数begin----
            form.setMyqryid("myqryid");
            form.setColid("colid");
            form.setDismk("dismk");
            form.setDisseq("disseq");
            //-----参数end----
            ShowDisplay showdisplay = new ShowDisplay(form);
            showdisplay.store();
            System.out.println("[测试成功] ShowDisplay.store() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.store() 方法测试结束！\n" +
                te.toString());
        }
    }
    /**
     * 测试remove()方法
     */
    public void remove_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.remove() 方法测试开始..");
        try
        {
            ShowDisplayForm form = new ShowDisplayForm();
            //-----参数begin----
            form.setMyqryid("myqryid");
            // Only myqryid and colid are filled before remove; dismk and disseq are left unset.
            form.setColid("colid");
            //-----参数end----
            ShowDisplay showdisplay = new ShowDisplay(form);
            showdisplay.remove();
            System.out.println("[测试成功] ShowDisplay.remove() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.remove() 方法测试结束！\n" +
                te.toString());
        }
    }
    /**
     * 测试getAllShowDisplay()方法
     */
    public void getAllShowDisplay_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.getAllShowDisplay() 方法测试开始..");
        try
        {
            ArrayList al = showdisplay.getAllShowDisplay();
            for (int i = 0; i < al.size(); i++)
            {
                // Each row is cast to ShowDisplayForm, and allowNull(false) is called on it before
                // toString prints it.
                ShowDisplayForm showdisplayForm = (ShowDisplayForm) al.get(i);
                showdisplayForm.allowNull(false);
                System.out.println(showdisplayForm.toString());
            }
            System.out.println("[测试成功] ShowDisplay.getAllShowDisplay() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.getAllShowDisplay() 方法测试结束！\n" +
                te.toString());
        }
  }
    /**
     * 测试getShowDisplayByMyQryId()方法
     */
    public void getShowDisplayByMyQryId_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.getShowDisplayByMyQryId() 方法测试开始..");
        try
        {
            // With this empty myqryid the query text ends in AND myqryid = '' ORDER BY disseq.
            String myqryid = "";
            ArrayList al = showdisplay.getShowDisplayByMyQryId(myqryid);
            for (int i = 0; i < al.size(); i++)
            {
                ShowDisplayForm showdisplayForm = (ShowDisplayForm) al.get(i);
                showdisplayForm.allowNull(false);
                System.out.println(showdisplayForm.toString());
            }
            System.out.println("[测试成功] ShowDisplay.getShowDisplayByMyQryId() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.getShowDisplayByMyQryId() 方法测试结束！\n" +
                te.toString());
        }
  }
    /**
     * 测试clearDisplayMark()方法
     */
    public void clearDisplayMark_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.clearDisplayMark() 方法测试开始..");
        try
        {
            String myqryid = "";
            ShowDisplayForm form = new ShowDisplayForm();
            //-----参数begin----
            form.setDismk("");
            //-----参数end----
            showdisplay = new ShowDisplay(form);
            // clearDisplayMark builds its statement from the myqryid argument alone, not from the
            // form's dismk. The field keeps this new instance afterwards.
            showdisplay.clearDisplayMark(myqryid);
            System.out.println("[测试成功] ShowDisplay.clearDisplayMark() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.clearDisplayMark() 方法测试结束！\n" +
                te.toString());
        }
  }
    /**
     * 测试getShowDisplay()方法
     */
    public void getShowDisplay_TEST()
    {
        System.out.println("\n[开始测试] ShowDisplay.getShowDisplay() 方法测试开始..");
        try
        {
            String myqryid = "";
            String dismk = "";
            // dismk here is not 0, so the rows come back ordered by orderSeq.
            ArrayList al = showdisplay.getShowDisplay(myqryid,dismk);
            for (int i = 0; i < al.size(); i++)
            {
                ShowDisplayForm showdisplayForm = (ShowDisplayForm) al.get(i);
                showdisplayForm.allowNull(false);
                System.out.println(showdisplayForm.toString());
            }
            System.out.println("[测试成功] ShowDisplay.getShowDisplay() 方法测试结束！");
        }
        catch (ShowDisplayException te)
        {
            System.out.println(
                "[测试失败] ShowDisplay.getShowDisplay() 方法测试结束！\n" +
                te.toString());
        }
  }

    public static void main(String[] args)
    {
        // Runs only the four checks called from register.
        new ShowDisplayTest().register();
    }
}
