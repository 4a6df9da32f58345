package org.solvelor.application.console.cfginst.handler;

import org.solvelor.application.console.cfginst.Cfginst;
import org.solvelor.application.console.cfginst.bean.CfginstForm;

/**
 * Facade for remote calls on Cfginst; each operation returns true on success and otherwise throws
 * CfginstHandlerException.
 */
public class CfginstDWRHandler 
{
  protected CfginstForm form = null;
  private Cfginst bo = null;
  
  public CfginstDWRHandler() 
  {
    
  }
  /**
   * getBO 方法
   * @param form 字典维护实体FORM
   * @return Cfginst 字典维护BO
   */
  private Cfginst getBO(CfginstForm form)
  {
    bo = new Cfginst(form);
    return bo;
  }
  /**
   * create 对象实例
   * @param form 字典维护实体FORM
   * @return boolean 操作返回结果
   */
  public boolean create(CfginstForm form) throws CfginstHandlerException
  {
    boolean flag = false;
    try 
    {
      getBO(form).create();
      flag = true;
      return flag;
    } 
    catch (Exception e) 
    {
      // Only the text of the cause is kept; unlike CfginstHandler, no message code is passed on.
      throw new CfginstHandlerException(e.toString());
    }
  }
  /**
   * store 对象实例
   * @param form 字典维护实体FORM
   * @return boolean 操作返回结果
   */
  public boolean store(CfginstForm form) throws CfginstHandlerException
  {
    boolean flag = false;
    try 
    {
      getBO(form).store();
      flag = true;
      return flag;
    } 
    catch (Exception e) 
    {
      throw new CfginstHandlerException(e.toString());
    }
  }
  /**
   * remove 对象实例
   * @param form 字典维护实体FORM
   * @return boolean 操作返回结果
   */
  public boolean remove(CfginstForm form) throws CfginstHandlerException
  {
    boolean flag = false;
    try 
    {
      getBO(form).remove();
      flag = true;
      return flag;
    } 
    catch (Exception e) 
    {
      throw new CfginstHandlerException(e.toString());
    }
  }
}
