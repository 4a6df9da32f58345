/*
 * Console test harness for Cfgres. Each *_TEST method prints a start line, calls one Cfgres
 * operation, and prints a success line, or a failure line with the exception text when
 * CfgresException is thrown. The create, store and remove tests build their own CfgresForm and
 * Cfgres, while the query and delete-by-identifier tests use the shared instance built with the
 * no-argument constructor. main calls register, which runs only getAllCfgres_TEST.
 */
package org.solvelor.application.console.cfgres;

import java.util.ArrayList;

import org.solvelor.application.console.cfgres.bean.CfgresForm;
import org.solvelor.application.framework.base.test.ITest;

/**
 * <p>Title: 平台字典资源维护测试类</p>
 */
public class CfgresTest implements ITest
{
  /**
   * Used by the query and delete-by-identifier tests; the create, store and remove tests use their
   * own instances.
   */
  private Cfgres cfgres = null;  
  public CfgresTest()
  {
    cfgres = new Cfgres();
  }
  /**
   * main 方法
   * @param args 参数
   */
  public static void main(String[] args)
  {
    new CfgresTest().register();
  }
  /**
   * register 方法
   */
  public void register()
  {
    /** getAllCfgres_TEST方法测试 */
    getAllCfgres_TEST();
  }
  /**
   * create_TEST 方法测试
   * 创建平台字典资源维护记录
   */
  public void create_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.create() 方法测试开始..");
    try 
    {
      // Only apid and resid are set for creation, while the store and remove tests also set
      // plcresid.
      CfgresForm form = new CfgresForm();
      form.setApid("apid");
      form.setResid("resid");
      Cfgres cfgres = new Cfgres(form);
      cfgres.create();
      System.out.println("[测试成功] Cfgres.create() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.create() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * store_TEST 方法测试
   * 更新平台字典资源维护记录
   */
  public void store_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.store() 方法测试开始..");
    try 
    {
      CfgresForm form = new CfgresForm();
      // Unlike create_TEST, the update form also carries plcresid.
      form.setPlcresid("plcresid");
      form.setApid("apid");
      form.setResid("resid");
      Cfgres cfgres = new Cfgres(form);
      cfgres.store();
      System.out.println("[测试成功] Cfgres.store() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.store() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * remove_TEST 方法测试
   * 删除平台字典资源维护记录
   */
  public void remove_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.remove() 方法测试开始..");
    try 
    {
      CfgresForm form = new CfgresForm();
      // The removal form carries plcresid only.
      form.setPlcresid("plcresid");
      Cfgres cfgres = new Cfgres(form);
      cfgres.remove();
      System.out.println("[测试成功] Cfgres.remove() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.remove() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * getAllCfgres_TEST 方法测试
   * 获取所有平台字典资源维护记录
   */
  public void getAllCfgres_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.getAllCfgres() 方法测试开始..");
    try 
    {
      // Every element is cast to CfgresForm before printing; another element type raises
      // ClassCastException, which is not caught.
      ArrayList al = cfgres.getAllCfgres();	
  	
      for (int i = 0; i < al.size(); i++)
      {
        CfgresForm cfgresForm = (CfgresForm)al.get(i);
        cfgresForm.allowNull(false);
        System.out.println(cfgresForm.toString());
      }      
      System.out.println("[测试成功] Cfgres.getAllCfgres() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.getAllCfgres() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * removeByApidAndResid_TEST 方法测试
   * 根据应用标识与资源标识删除字典记录
   */
  public void removeByApidAndResid_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.removeByApidAndResid() 方法测试开始..");
    try 
    {
      String apid = "";
	  String resid = "";
      // Success means only that no CfgresException was thrown; the number of deleted rows is not
      // checked.
      cfgres.removeByApidAndResid(apid, resid);	  	
      System.out.println("[测试成功] Cfgres.removeByApidAndResid() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.removeByApidAndResid() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * searchResByApidAndResName_TEST
   * 根据应用标识与资源显示名称模糊查询字典记录
   */
  public void searchResByApidAndResName_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.searchResByApidAndResName() 方法测试开始..");
    try 
    {
      String apid = "";
	  // With an empty resName, searchResByApidAndResName adds no name filter and returns the
	  // apid's rows ordered by resName.
	  String resName = "";
      ArrayList al = cfgres.searchResByApidAndResName(apid, resName);	   	 
      for (int i = 0; i < al.size(); i++)
      {
        CfgresForm cfgresForm = (CfgresForm)al.get(i);
        cfgresForm.allowNull(false);
        System.out.println(cfgresForm.toString());
      }      
      System.out.println("[测试成功] Cfgres.searchResByApidAndResName() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.searchResByApidAndResName() 方法测试结束！\n" + te.toString());
    }

  }
  /**
   * getCfgersCount_TEST 方法测试
   * 获取平台字典资源配置记录数
   */
  public void getCfgersCount_TEST()
  {
    System.out.println("\n[开始测试] Cfgres.getCfgersCount() 方法测试开始..");
    try 
    {
      // al.get(0) assumes at least one row; an empty list raises IndexOutOfBoundsException, which
      // this catch does not handle.
      ArrayList al = cfgres.getCfgersCount();	   	 
      System.out.println("返回单一格式记录： " + al.get(0));
      System.out.println("[测试成功] Cfgres.getCfgersCount() 方法测试结束！");
    }
    catch (CfgresException te)
    {
      System.out.println("[测试失败] Cfgres.getCfgersCount() 方法测试结束！\n" + te.toString());
    }

  }
}
