/*
 * Checked exception for navigation-permission failures, built on BaseException; the Exception
 * constructor keeps only the cause's toString text as its message.
 */
package org.solvelor.application.console.navigationpermission;

import org.solvelor.application.framework.base.BaseException;

/**
 * 
 * <p>Title:用户页面权限控制</p>
 *
 * <p>Description:用户页面权限控制</p>
 *
 * 
 */
public class NavigationpermissionException extends BaseException {
  public NavigationpermissionException() {
    super();
  }

  public NavigationpermissionException(String msg) {
    super(msg);
  }

  public NavigationpermissionException(Exception e) {
    super(e.toString());
  }

}
