/*
 * Checked exception for the WfActiveOper data-access code, optionally carrying a message about the
 * failure.
 */
package org.solvelor.application.console.wfactiveoper.dao;

/*============================================
 *WfActiveOper实体的DAO异常类
 *定义WfActiveOperDAO对象可能产生的各类异常
 *============================================
 */
public class WfActiveOperDAOException extends Exception{

  public WfActiveOperDAOException() {
    super();
  }
  public WfActiveOperDAOException(String msg) {
    super(msg);
  }
}
