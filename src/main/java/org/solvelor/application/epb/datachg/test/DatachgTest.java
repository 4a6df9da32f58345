/*
 * Console test driver for Datachg. main builds a test object around a Datachg made with no form,
 * and register runs the getDatachgByDataresnms test only. Each _TEST method prints a start line
 * and calls one Datachg query. It then prints every returned DatachgForm after calling
 * allowNull(false) on it, and finishes with a success line. If a DatachgException occurs, it
 * prints a failure line with the exception text instead.
 */
package org.solvelor.application.epb.datachg.test;

import java.util.ArrayList;

import org.solvelor.application.epb.datachg.Datachg;
import org.solvelor.application.epb.datachg.DatachgException;
import org.solvelor.application.epb.datachg.bean.DatachgForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * 测试Datachg
 */
public class DatachgTest implements ITest 
{

    //被测试的对象
    private Datachg datachg = null;

    
    /**
     * 常用构造函数，初始化一个对象
     */
    public DatachgTest() {
        // A single Datachg instance is shared by all the test methods of this object.
        datachg = new Datachg();
    }


    /**
     * 注册运行
     */
    public void register() 
    {
        // Only this test runs from main; the other _TEST methods run only if they are called here.
        getDatachgByDataresnms_TEST();
    }


    ///////////////////////////////////////////////////////////////////////
    //                                                                   //
    //                                            函数测试部分           //
    //                                                                   //
    ///////////////////////////////////////////////////////////////////////
    
    /** 
     * getAllDatachg 方法测试
     */ 
    public void getAllDatachg_TEST() {
        System.out.println("\n[开始测试] datachg.getAllDatachg() 方法测试开始..");
       try {
            // The elements are cast to DatachgForm, so a list holding any other type would stop
            // the loop with a ClassCastException, which the catch below does not handle.
            ArrayList al = datachg.getAllDatachg();
           for(int i=0; i<al.size(); i++){
               DatachgForm datachgForm = (DatachgForm)al.get(i);
               datachgForm.allowNull(false);
               System.out.println(datachgForm.toString());
            }
            System.out.println("[测试成功] datachg.getAllDatachg() 方法测试结束！");            
       } catch (DatachgException te) {
            System.out.println("[测试失败] datachg.getAllDatachg() 方法测试结束！\n" + te.toString());
        }
    }

    /** 
     * getAllDatachgCount 方法测试
     */ 
    public void getAllDatachgCount_TEST() {
        System.out.println("\n[开始测试] datachg.getAllDatachgCount() 方法测试开始..");
       try {
             // The count is printed exactly as getAllDatachgCount returns it.
             System.out.println("统计所有审计数据的结果为:" + datachg.getAllDatachgCount());
            System.out.println("[测试成功] datachg.getAllDatachgCount() 方法测试结束！");            
       } catch (DatachgException te) {
            System.out.println("[测试失败] datachg.getAllDatachgCount() 方法测试结束！\n" + te.toString());
        }
    }

    /** 
     * getDatachgByDataresnm 方法测试
     */ 
    public void getDatachgByDataresnm_TEST() {
        System.out.println("\n[开始测试] Datachg.getDatachgByDataresnm() 方法测试开始..");
       try {
           // The query is run with an empty name, so it exercises the lookup without naming any
           // resource.
           String dataresnm="";
            ArrayList al = datachg.getDatachgByDataresnm(dataresnm);
           for(int i=0; i<al.size(); i++){
               DatachgForm datachgForm = (DatachgForm)al.get(i);
               datachgForm.allowNull(false);
               System.out.println(datachgForm.toString());
            }
            System.out.println("[测试成功] Datachg.getDatachgByDataresnm() 方法测试结束！");            
       } catch (DatachgException te) {
            System.out.println("[测试失败] Datachg.getDatachgByDataresnm() 方法测试结束！\n" + te.toString());
        }
    }

    /** 
     * getDatachgByDataresnms 方法测试
     */ 
    public void getDatachgByDataresnms_TEST() {
        System.out.println("\n[开始测试] Datachg.getDatachgByDataresnms() 方法测试开始..");
       try {
           // The value holds two table.column names joined by a backtick, and the whole string is
           // passed as a single argument.
           String dataresnm="BAS_CODE.NAME`BAS_CODE.VALUE";
            ArrayList al = datachg.getDatachgByDataresnms(dataresnm);
           for(int i=0; i<al.size(); i++){
               DatachgForm datachgForm = (DatachgForm)al.get(i);
               datachgForm.allowNull(false);
               System.out.println(datachgForm.toString());
            }
            System.out.println("[测试成功] Datachg.getDatachgByDataresnms() 方法测试结束！");            
       } catch (DatachgException te) {
            System.out.println("[测试失败] Datachg.getDatachgByDataresnms() 方法测试结束！\n" + te.toString());
        }
    }

    public static void main(String[] args)
    {
        // The test runs on a fresh instance, so its Datachg is created by the constructor above.
        new DatachgTest().register();
    }

}
