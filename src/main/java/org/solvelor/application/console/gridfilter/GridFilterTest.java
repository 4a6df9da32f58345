/*
 * Exercises the grid filter component from the console by calling its create, store, remove and
 * lookup methods and printing each outcome. Every test method prints a start banner, makes one
 * call, and prints a success or failure banner. Writes build a fresh GridFilter from a filled
 * GridFilterForm, while lookups reuse the instance made in the constructor. Only
 * GridFilterException is caught, so any unchecked exception escapes and ends the run.
 */
package org.solvelor.application.console.gridfilter;

import java.util.ArrayList;

import org.solvelor.application.console.gridfilter.bean.GridFilterForm;
import org.solvelor.application.framework.base.test.ITest;

public class GridFilterTest implements ITest{

    /**
     * Shared no-argument instance used by every lookup test; create, store and remove declare a
     * local of the same name that shadows it.
     */
    private GridFilter gridfilter = null;

    /**
     * Builds the shared instance once, so all lookup tests run against the same object.
     */
    public GridFilterTest(){
        gridfilter = new GridFilter();
    }

    /**
     * Only the getAllGridFilter lookup runs from here; any other test must be added as a call in
     * this method to take part in a main run.
     */
    public void register(){
        getAllGridFilter_TEST();
    }

    public void create_TEST(){
        System.out.println("\n[开始测试] GridFilter.create() 方法测试开始..");
        try{
            // The form is populated with literal placeholder strings; every field except the
            // filter id is set, and the form is passed to the GridFilter constructor, which
            // create() then acts on.
            GridFilterForm form = new GridFilterForm();
            form.setGid("gid");
            form.setFilternm("filternm");
            form.setFiltercd("filtercd");
            form.setFilterbody("filterbody");
            form.setChooseseq("chooseseq");

            // This local shadows the field, so create() acts on a GridFilter built from the form
            // above rather than on the shared instance.
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.create();

            System.out.println("[测试成功] GridFilter.create() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.create() 方法测试结束！\n"+te.toString());
        }
    }

    public void store_TEST(){
        System.out.println("\n[开始测试] GridFilter.store() 方法测试开始..");
        try{
            GridFilterForm form = new GridFilterForm();
            // Unlike the create test, the filter id is set as well, alongside the same fields.
            form.setFilterId("filterId");
            form.setGid("gid");
            form.setFilternm("filternm");
            form.setFiltercd("filtercd");
            form.setFilterbody("filterbody");
            form.setChooseseq("chooseseq");

            GridFilter gridfilter = new GridFilter(form);
            gridfilter.store();

            System.out.println("[测试成功] GridFilter.store() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.store() 方法测试结束！\n"+te.toString());
        }
    }

    public void remove_TEST(){
        System.out.println("\n[开始测试] GridFilter.remove() 方法测试开始..");
        try{
            GridFilterForm form = new GridFilterForm();
            // Only the filter id is set here, so remove() is given a form whose other fields were
            // never assigned.
            form.setFilterId("filterId");

            GridFilter gridfilter = new GridFilter(form);
            gridfilter.remove();

            System.out.println("[测试成功] GridFilter.remove() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.remove() 方法测试结束！\n"+te.toString());
        }
    }

    public void getAllGridFilter_TEST(){
        System.out.println("\n[开始测试] GridFilter.getAllGridFilter() 方法测试开始..");
        try{
            // The raw ArrayList gives no element type, so each item is cast on retrieval; an
            // element of another type would throw ClassCastException, which this catch does not
            // handle.
            ArrayList al = gridfilter.getAllGridFilter();

            // An empty result skips the loop and still prints the success banner, so success here
            // means only that no GridFilterException was thrown.
            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                // allowNull(false) is called on each form before toString(), so the printed text
                // reflects that setting.
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getAllGridFilter() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getAllGridFilter() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByGridId_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByGridId() 方法测试开始..");
        try{
            // The lookup key is an empty string; whatever rows come back are printed by the same
            // loop as in the other lookups.
            String gid = "";

            ArrayList al = gridfilter.getFilterByGridId(gid);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByGridId() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByGridId() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByFilterId_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByFilterId() 方法测试开始..");
        try{
            String filterId = "";

            ArrayList al = gridfilter.getFilterByFilterId(filterId);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByFilterId() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByFilterId() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByUserId_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByUserId() 方法测试开始..");
        try{
            // The variable named filterId is what is passed as the user id argument.
            String filterId = "";

            ArrayList al = gridfilter.getFilterByUserId(filterId);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByUserId() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByUserId() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByStrdtlid_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByStrdtlid() 方法测试开始..");
        try{
            // The variable named filterId is passed as the strdtlid argument.
            String filterId = "";

            ArrayList al = gridfilter.getFilterByStrdtlid(filterId);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByStrdtlid() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByStrdtlid() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByUserIdAndGridId_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByUserIdAndGridId() 方法测试开始..");
        try{
            String filterId = "";
            String gid = "";

            // Arguments are passed in the order filterId, then gid, both empty.
            ArrayList al = gridfilter.getFilterByUserIdAndGridId(filterId,gid);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByUserIdAndGridId() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByUserIdAndGridId() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByStrdtlidAndGridCode_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByStrdtlidAndGridCode() 方法测试开始..");
        try{
            String filterId = "";
            String gid = "";

            // As above, two empty strings are passed in the order filterId, then gid.
            ArrayList al = gridfilter.getFilterByStrdtlidAndGridCode(filterId,gid);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByStrdtlidAndGridCode() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByStrdtlidAndGridCode() 方法测试结束！\n"+te.toString());
        }
    }

    public void getFilterByStrdtlidAndTshowmodeid_TEST(){
        System.out.println("\n[开始测试] GridFilter.getFilterByStrdtlidAndTshowmodeid() 方法测试开始..");
        try{
            String filterId = "";
            String gid = "";

            // The second empty string, gid, is passed as the Tshowmodeid argument.
            ArrayList al = gridfilter.getFilterByStrdtlidAndTshowmodeid(filterId,gid);

            for(int i=0;i<al.size();i++){
                GridFilterForm gridfilterForm = (GridFilterForm)al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }

            System.out.println("[测试成功] GridFilter.getFilterByStrdtlidAndTshowmodeid() 方法测试结束！");
        }catch (GridFilterException te){
            System.out.println("[测试失败] GridFilter.getFilterByStrdtlidAndTshowmodeid() 方法测试结束！\n"+te.toString());
        }
    }


    /**
     * Constructs the tester and runs register(), so a main run performs only the getAllGridFilter
     * lookup.
     */
    public static void main(String[] args) {
        new GridFilterTest().register();
    }
}
