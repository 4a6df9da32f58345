/*
 * Exposes create, store and remove on a LogAsoForm as direct method calls. Each call builds a
 * fresh LogAso around the given form and runs the matching operation. Any exception is rewrapped
 * as a LogAsoHandlerException that carries only the exception text.
 */
package org.solvelor.application.epb.logaso.handler;

import org.solvelor.application.epb.logaso.LogAso;
import org.solvelor.application.epb.logaso.bean.LogAsoForm;

public class LogAsoDWRHandler {
  
  protected  LogAsoForm form = null;

  private LogAso bo = null;

  /**
   * Replaces bo on every call, so bo holds the business object of the latest operation only.
   */
  private LogAso getBO(LogAsoForm form) {
    bo = new LogAso(form);
    return bo;
  }

  /**
   *
   * 创建操作
   * @param form LogAsoForm
   */
  public boolean create(LogAsoForm form) throws LogAsoHandlerException {
    // Returns true whenever it returns; a failure shows up only as the thrown exception, which
    // carries no message code.
    boolean flag = false;
    try {      
      getBO(form).create();
      flag = true;
    } 
    catch (Exception e) {
      throw new LogAsoHandlerException(e.toString()); 
    } 
    return flag;
  }

  /**
   * 保存操作
   * @param form LogAsoForm
   */
  public boolean store(LogAsoForm form) throws LogAsoHandlerException {
    boolean flag = false;
    try {      
      getBO(form).store();
      flag = true;
    } 
    catch (Exception e) {
      throw new LogAsoHandlerException(e.toString());
    } 
    return flag;    
  }

  /**
   *
   * 删除操作
   * @param form LogAsoForm
   */
  public boolean remove(LogAsoForm form) throws LogAsoHandlerException {
    boolean flag = false;
    try {      
      getBO(form).remove();
      flag = true;
    } 
    catch (Exception e) {
      throw new LogAsoHandlerException(e.toString());
    } 
    return flag;
  }
}
