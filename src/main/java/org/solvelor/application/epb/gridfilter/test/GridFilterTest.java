/*
 * Manual checks for GridFilter's query methods that print results to standard output instead of
 * asserting. Each test method runs one query on a shared GridFilter built without a form, prints
 * every returned GridFilterForm and reports success or failure in Chinese text. A
 * GridFilterException is caught and printed, so it does not reach the caller.
 */
package org.solvelor.application.epb.gridfilter.test;

import java.util.ArrayList;

import org.solvelor.application.epb.gridfilter.GridFilter;
import org.solvelor.application.epb.gridfilter.GridFilterException;
import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;
import org.solvelor.application.framework.base.test.ITest;

public class GridFilterTest implements ITest {
 
    /**
     * Created once in the constructor and shared by all test methods, so every query runs on the
     * same instance.
     */
    private GridFilter gridFilter = null;
    
    public GridFilterTest() {
        gridFilter = new GridFilter();
    }
    
    public void register() {
    }
    
    
    public void getAllGridFilter_TEST() {
        System.out.println("\n[开始测试] gridFilter.getAllGridFilter() 方法测试开始..");
        try {
            ArrayList al = gridFilter.getAllGridFilter();
            for (int i=0; i<al.size(); i++) {
                // Each element is cast to GridFilterForm, so an element of any other type throws
                // ClassCastException, which the catch below does not handle.
                GridFilterForm gridfilterForm = (GridFilterForm) al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }
            System.out.println("[测试成功] gridFilter.getAllGridFilter() 方法测试结束！");
        } catch (GridFilterException te) {
            System.out.println("[测试失败] gridFilter.getAllGridFilter() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllGridFilterCount_TEST() {
        System.out.println("\n[开始测试] gridFilter.getAllGridFilterCount() 方法测试开始..");
        try {
           // The count is printed exactly as returned, with no check of its value.
           System.out.println("统计所有表格查询过滤器的结果为:" + gridFilter.getAllGridFilterCount());
           System.out.println("[测试成功] gridFilter.getAllGridFilterCount() 方法测试结束！");
        } catch (GridFilterException te) {
            System.out.println("[测试失败] gridFilter.getAllGridFilterCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void getGridFilterByGidAndFilterName_TEST() {
        System.out.println("\n[开始测试] GridFilter.getGridFilterByGidAndFilterName() 方法测试开始..");
        try {
            // Both search values are fixed in the code; change them here to query a particular
            // grid and filter name.
            String gid = ""; //表格逻辑名称的id号
            String filternm = ""; //过滤器名称
            ArrayList al = gridFilter.getGridFilterByGidAndFilterName(gid, filternm);
            for (int i=0; i<al.size(); i++) {
                GridFilterForm gridfilterForm = (GridFilterForm) al.get(i);
                gridfilterForm.allowNull(false);
                System.out.println(gridfilterForm.toString());
            }
            System.out.println("[测试成功] GridFilter.getGridFilterByGidAndFilterName() 方法测试结束！");
        } catch (GridFilterException te) {
            System.out.println("[测试失败] GridFilter.getGridFilterByGidAndFilterName() 方法测试结束！\n" + te.toString());
        }
    }

    public static void main(String[] args) {
        new GridFilterTest().register();
    }
}
