/*
 * Signals failures when mapping workflow-instance application data rows to objects.
 */
package org.solvelor.application.console.wfinstappdata;

import org.solvelor.application.framework.base.BaseException;

/**
 * 流程实例应用数据表到对象异常
 */
public class WfInstAppDataException extends BaseException {

  public WfInstAppDataException(){}

  public WfInstAppDataException(String msg){
    super(msg);
  }
  /**
   * Only the text from e.toString() is passed up, not the exception object itself.
   */
  public WfInstAppDataException(Exception e){
    super(e.toString());
  }
}
