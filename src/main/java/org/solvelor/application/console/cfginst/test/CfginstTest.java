/*
 * Console test harness for the dictionary configuration business object. Each *_TEST method calls
 * one Cfginst query or delete on an instance built with the no-argument constructor. It prints a
 * start line, then a success line, or a failure line with the exception text when CfginstException
 * is thrown. Query tests print each returned CfginstForm after calling allowNull(false). main
 * builds the harness and calls register, which as written runs none of the tests, so a test must
 * be called from register to run.
 */
package org.solvelor.application.console.cfginst.test;

import java.util.ArrayList;

import org.solvelor.application.console.cfginst.Cfginst;
import org.solvelor.application.console.cfginst.CfginstException;
import org.solvelor.application.console.cfginst.bean.CfginstForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title: 字典维护测试类</p>
 */
public class CfginstTest implements ITest
{
  /**
   * Shared by every test method and created once in the constructor.
   */
  private Cfginst cfginst = null;  
  public CfginstTest()
  {
    cfginst = new Cfginst();
  }
  /**
   * main 方法
   * @param args 参数
   */
  public static void main(String[] args)
  {
    new CfginstTest().register();
  }
  /**
   * register 方法
   */
  public void register()
  {
  }
  /**
   * getAllCfginst_TEST 方法测试
   * 获取所有字典维护配置记录信息
   */
  public void getAllCfginst_TEST()
  {
    System.out.println("\n[开始测试] cfginst.getAllCfginst() 方法测试开始..");
    try 
    {
      // Elements are cast to CfginstForm; any other element type raises ClassCastException, which
      // is not caught here.
      ArrayList al = cfginst.getAllCfginst();
      for (int i = 0; i < al.size(); i++)
      {
        CfginstForm cfginstForm = (CfginstForm)al.get(i);
        cfginstForm.allowNull(false);
        System.out.println(cfginstForm.toString());
      }      
      System.out.println("[测试成功] cfginst.getAllCfginst() 方法测试结束！");
    }
    catch (CfginstException te)
    {
      // Only CfginstException is caught; other runtime exceptions leave the method.
      System.out.println("[测试失败] cfginst.getAllCfginst() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * getAllCfginstCount_TEST 方法测试
   * 获取所有实体字典维护配置记录数
   */
  public void getAllCfginstCount_TEST()
  {
    System.out.println("\n[开始测试] cfginst.getAllCfginstCount() 方法测试开始..");
    try 
    {
      // The count is printed through string concatenation, whatever type getAllCfginstCount
      // returns.
      System.out.println("统计所有实体字典配置的结果为:" + cfginst.getAllCfginstCount());
      System.out.println("[测试成功] cfginst.getAllCfginstCount() 方法测试结束！");
    }
    catch (CfginstException te)
    {
      System.out.println("[测试失败] cfginst.getAllCfginstCount() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * removeByDataIdAndCodeId_TEST 方法测试
   * 根据实体对象标识与字典代码标识删除字典配置记录
   */
  public void removeByDataIdAndCodeId_TEST()
  {
    System.out.println("\n[开始测试] Cfginst.removeByDataIdAndCodeId() 方法测试开始..");
    try 
    {
      String appdataid = "";
      String codeId = "";
      // Both identifiers are passed as given; the test reports success whenever the call returns
      // without CfginstException, and it does not check how many rows were removed.
      cfginst.removeByDataIdAndCodeId(appdataid, codeId);	  
      System.out.println("[测试成功] Cfginst.removeByDataIdAndCodeId() 方法测试结束！");
    }
    catch (CfginstException te)
    {
      System.out.println("[测试失败] Cfginst.removeByDataIdAndCodeId() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * removeByDataIdAndCategoryCode_TEST 方法测试
   * 根据实体对象标识与字典分类标识删除字典配置记录
   */
  public void removeByDataIdAndCategoryCode_TEST()
  {
    System.out.println("\n[开始测试] Cfginst.removeByDataIdAndCategoryCode() 方法测试开始..");
    try 
    {
      String appdataid = "";
      String categoryCode = "";
      // Success here means only that no CfginstException was thrown.
      cfginst.removeByDataIdAndCategoryCode(appdataid, categoryCode);	  
      System.out.println("[测试成功] Cfginst.removeByDataIdAndCategoryCode() 方法测试结束！");
    }
    catch (CfginstException te)
    {
      System.out.println("[测试失败] Cfginst.removeByDataIdAndCategoryCode() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * getCfgByDataId_TEST 方法测试
   * 根据实体对象标识获取字典配置记录
   */
  public void getCfgByDataId_TEST()
  {
    System.out.println("\n[开始测试] Cfginst.getCfgByDataId() 方法测试开始..");
    try 
    {
      String appdataid = "";
      // Same printing loop as getAllCfginst_TEST, limited to the records of one appdataid.
      ArrayList al = cfginst.getCfgByDataId(appdataid);	  
      for (int i = 0; i < al.size(); i++)
      {
        CfginstForm cfginstForm = (CfginstForm)al.get(i);
        cfginstForm.allowNull(false);
        System.out.println(cfginstForm.toString());
      }       
      System.out.println("[测试成功] Cfginst.getCfgByDataId() 方法测试结束！");
    }
    catch (CfginstException te)
    {
      System.out.println("[测试失败] Cfginst.getCfgByDataId() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * removeByDataId_TEST 方法测试
   * 根据实体对象标识删除已配置的字典配置记录
   */
  public void removeByDataId_TEST()
  {
    System.out.println("\n[开始测试] Cfginst.removeByDataId() 方法测试开始..");
    try 
    {
      String appdataid = "";
      // Reports success if removeByDataId returns normally.
      cfginst.removeByDataId(appdataid);	  
      System.out.println("[测试成功] Cfginst.removeByDataId() 方法测试结束！");
    }
    catch (CfginstException te)
    {
      System.out.println("[测试失败] Cfginst.removeByDataId() 方法测试结束！\n" + te.toString());
    }

  }
}
