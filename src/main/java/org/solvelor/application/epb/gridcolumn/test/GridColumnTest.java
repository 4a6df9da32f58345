/*
 * Console checks for the query methods of GridColumn. Each _TEST method calls one query, prints
 * every returned GridColumnForm, and prints start, success or failure lines. A GridColumnException
 * is caught and printed rather than rethrown, so one failing check does not stop a caller that
 * runs several checks. All checks share one GridColumn built in the constructor.
 */
package org.solvelor.application.epb.gridcolumn.test;

import java.util.ArrayList;

import org.solvelor.application.epb.gridcolumn.GridColumn;
import org.solvelor.application.epb.gridcolumn.GridColumnException;
import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.base.test.ITest;

public class GridColumnTest implements ITest {
    /**
     * Built once with the no-argument constructor and reused by every check, so the queries run
     * without any form data.
     */
    private GridColumn gridColumn = null;
    public GridColumnTest() {
        gridColumn = new GridColumn();
    }

    /**
     * The body is empty, so nothing is registered or run; each _TEST method has to be called
     * directly.
     */
    public void register() {
    }

    public void getAllGridColumn_TEST(){
        System.out.println("\n[开始测试] gridColumn.getAllGridColumn() 方法测试开始..");

        try{
            // The list is raw, so each element is cast to GridColumnForm. An element of another
            // type would throw ClassCastException, which the catch clause does not handle.
            ArrayList al = gridColumn.getAllGridColumn();
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                // Called on every form before toString in each list check.
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] gridColumn.getAllGridColumn() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] gridColumn.getAllGridColumn() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllGridColumnCount_TEST(){
        System.out.println("\n[开始测试] gridColumn.getAllGridColumnCount() 方法测试开始..");

        try{
            // Success is printed whenever the count call returns without throwing; the value is
            // only shown, not compared with anything.
            System.out.println("统计所有表格字段的结果为:" + gridColumn.getAllGridColumnCount());
            System.out.println("[测试成功] gridColumn.getAllGridColumnCount() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] gridColumn.getAllGridColumnCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void getGridColumnByGridId_TEST(){
        System.out.println("\n[开始测试] GridColumn.getGridColumnByGridId() 方法测试开始..");

        try{
            // The grid id passed is an empty string; set an existing grid id here to exercise the
            // lookup against real rows.
            String gridId = "";
            ArrayList al = gridColumn.getGridColumnByGridId(gridId);
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] GridColumn.getGridColumnByGridId() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] GridColumn.getGridColumnByGridId() 方法测试结束！\n" + te.toString());
        }
    }

    public void getPKByGridId_TEST(){
        System.out.println("\n[开始测试] GridColumn.getPKByGridId() 方法测试开始..");

        try{
            // The same empty grid id as the previous check, here passed to the primary key lookup.
            String gridId = "";
            ArrayList al = gridColumn.getPKByGridId(gridId);
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] GridColumn.getPKByGridId() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] GridColumn.getPKByGridId() 方法测试结束！\n" + te.toString());
        }
    }


    public void getGridColumnByGridIdAndDisplayType_TEST(){
        System.out.println("\n[开始测试] GridColumn.getGridColumnByGridIdAndDisplayType() 方法测试开始..");

        try{
            // Both arguments are empty strings, and the display mark is the second argument.
            String  gridId = "";
            String  displayMark = "";
            ArrayList al = gridColumn.getGridColumnByGridIdAndDisplayType(gridId, displayMark);
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] GridColumn.getGridColumnByGridIdAndDisplayType() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] GridColumn.getGridColumnByGridIdAndDisplayType() 方法测试结束！\n" + te.toString());
        }
    }

    public void getGridColumnByGridIdAndQueryType_TEST(){
        System.out.println("\n[开始测试] GridColumn.getGridColumnByGridIdAndQueryType() 方法测试开始..");

        try{
            // The query mark is passed second, after the grid id.
            String  gridId = "";
            String  queryMark = "";
            ArrayList al = gridColumn.getGridColumnByGridIdAndQueryType(gridId, queryMark);
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] GridColumn.getGridColumnByGridIdAndQueryType() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] GridColumn.getGridColumnByGridIdAndQueryType() 方法测试结束！\n" + te.toString());
        }
    }

    public void getGridColumnByGridIdAndSortType_TEST(){
        System.out.println("\n[开始测试] GridColumn.getGridColumnByGridIdAndSortType() 方法测试开始..");

        try{
            // The sort mark is passed second, after the grid id.
            String  gridId = "";
            String  sortMark = "";
            ArrayList al = gridColumn.getGridColumnByGridIdAndSortType(gridId, sortMark);
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] GridColumn.getGridColumnByGridIdAndSortType() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] GridColumn.getGridColumnByGridIdAndSortType() 方法测试结束！\n" + te.toString());
        }
    }

    public void getPKByGridCode_TEST(){
        System.out.println("\n[开始测试] GridColumn.getPKByGridCode() 方法测试开始..");

        try{
            // Takes a grid code rather than a grid id; it is also empty here.
            String  gridCode = "";
            ArrayList al = gridColumn.getPKByGridCode(gridCode);
            for (int i=0; i<al.size(); i++){
                GridColumnForm gridcolumnForm = (GridColumnForm)al.get(i);
                gridcolumnForm.allowNull(false);
                System.out.println(gridcolumnForm.toString());
            }
            System.out.println("[测试成功] GridColumn.getPKByGridCode() 方法测试结束！");
        }
        catch(GridColumnException te){
            System.out.println("[测试失败] GridColumn.getPKByGridCode() 方法测试结束！\n" + te.toString());
        }
    }



    /**
     * Only calls register, which is empty, so launching this class runs none of the checks.
     */
    public static void main(String[] args) {
        new GridColumnTest().register();
    }

}
