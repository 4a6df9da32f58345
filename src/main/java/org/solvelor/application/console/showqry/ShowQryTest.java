/*
 * Console checks for ShowQry, run by hand through main. register runs create, store, remove and
 * the full listing in that order. Each check prints a start line, then either a success line or
 * the caught ShowQryException. The create, store and remove checks each build a new ShowQry around
 * a form filled with fixed literal values. The listing checks use the shared instance built
 * without a form.
 */
package org.solvelor.application.console.showqry;

import java.util.ArrayList;

import org.solvelor.application.console.showqry.bean.ShowQryForm;
import org.solvelor.application.framework.base.test.ITest;

public class ShowQryTest implements ITest{
    /**
     * Shared instance built with the no-argument constructor; only the listing checks use it.
     */
    private ShowQry showqry = null;

    public ShowQryTest() {
        showqry = new ShowQry();
    }

    public void register() {
        create_TEST();
        // create, store and remove all set the same myqryid and colid values, so together they run
        // against one key.
        store_TEST();
        remove_TEST();
        getAllShowQry_TEST();
    }

	//create方法测试
    public void create_TEST() {
        System.out.println("\n[开始测试] ShowQry.create() 方法测试开始..");
        try
        {
            ShowQryForm form = new ShowQryForm();

            // Each field is set to its own name as a literal value.
            form.setMyqryid("myqryid");
            form.setColid("colid");
            form.setQrytp("qrytp");
            form.setQryvalue("qryvalue");
            form.setQryvalue1("qryvalue1");

			// This local shadows the shared field and is bound to the form just filled.
			ShowQry showqry = new ShowQry(form);
			showqry.create();
			System.out.println("[测试成功] ShowQry.create() 方法测试结束！");
        }catch(ShowQryException te){
			System.out.println("[测试失败] ShowQry.create() 方法测试结束！\n" + te.toString());
        }
    }

	//store方法测试
    public void store_TEST() {
        System.out.println("\n[开始测试] ShowQry.store() 方法测试开始..");
        try
        {
            ShowQryForm form = new ShowQryForm();

            form.setMyqryid("myqryid");
            form.setColid("colid");
            form.setQrytp("qrytp");
            form.setQryvalue("qryvalue");
            form.setQryvalue1("qryvalue1");

			ShowQry showqry = new ShowQry(form);
			showqry.store();
			System.out.println("[测试成功] ShowQry.store() 方法测试结束！");
        }catch(ShowQryException te){
			System.out.println("[测试失败] ShowQry.store() 方法测试结束！\n" + te.toString());
        }
    }

	//remove方法测试
    public void remove_TEST() {
        System.out.println("\n[开始测试] ShowQry.remove() 方法测试开始..");
        try
        {
            ShowQryForm form = new ShowQryForm();

            // Only the two key fields are set for remove; the value fields stay unset.
            form.setMyqryid("myqryid");
            form.setColid("colid");
            
            ShowQry showqry = new ShowQry(form);
			showqry.remove();
			System.out.println("[测试成功] ShowQry.remove() 方法测试结束！");
        }catch(ShowQryException te){
			System.out.println("[测试失败] ShowQry.remove() 方法测试结束！\n" + te.toString());
        }
    }

	//getAllShowQry方法测试
    public void getAllShowQry_TEST() {
        System.out.println("\n[开始测试] ShowQry.getAllShowQry() 方法测试开始..");
        try
        {
			// Uses the shared form-less instance rather than one built from a form.
			ArrayList al = showqry.getAllShowQry();

			// An empty list prints no rows and still reports success.
			for(int i=0;i<al.size();i++)
			{
				// The cast assumes every element is a ShowQryForm; a ClassCastException is not
				// caught by the handler below and ends the run.
				ShowQryForm showqryForm = (ShowQryForm)al.get(i);
				showqryForm.allowNull(false);
				System.out.println(showqryForm.toString());
			}

			System.out.println("[测试成功] ShowQry.getAllShowQry() 方法测试结束！");
        }catch(ShowQryException te){
			System.out.println("[测试失败] ShowQry.getAllShowQry() 方法测试结束！\n" + te.toString());
        }
    }

    public void getShowQryByMyQryId_TEST() {
        System.out.println("\n[开始测试] ShowQry.getShowQryByMyQryId() 方法测试开始..");
        try
        {
            String myqryid = "";
            String groupnum = "";
			ArrayList al = showqry.getShowQryByMyQryId(myqryid,groupnum);

			for(int i=0;i<al.size();i++)
			{
				ShowQryForm showqryForm = (ShowQryForm)al.get(i);
				showqryForm.allowNull(false);
				System.out.println(showqryForm.toString());
			}

			System.out.println("[测试成功] ShowQry.getShowQryByMyQryId() 方法测试结束！");
        }catch(ShowQryException te){
			System.out.println("[测试失败] ShowQry.getShowQryByMyQryId() 方法测试结束！\n" + te.toString());
        }
    }

    public static void main(String[] args)
    {
		// Runs every check that register lists, in its order.
		new ShowQryTest().register();
	}

}
