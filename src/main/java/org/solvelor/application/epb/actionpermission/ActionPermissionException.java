package org.solvelor.application.epb.actionpermission;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: JAVA PLUS For Electronic Process Bundle</p>
 * <p>Description: Action权限-业务逻辑异常类</p>
 */

public class ActionPermissionException extends BaseException
{
  public ActionPermissionException()
  {
    super();
  }

  public ActionPermissionException(String str)
  {
    super(str);
  }

  public ActionPermissionException(String str, String msgcd)
  {
  	super(str, msgcd);
  }

  /**
   * 构造方法
   * @param e 异常对象
   * */
  public ActionPermissionException(Exception e)
  {
    // Only the cause's toString text is passed to the base exception.
    super(e.toString());
  }

  /**
   * 构造方法
   * @param e 异常对象
   * @param msgcd 自定义消息编号
   * */
  public ActionPermissionException(Exception e, String msgcd)
  {
    // msgcd is a code such as 0002 (connection) or 0004 (DAO) used by the business classes.
    super(e.toString(), msgcd);
  }
}
