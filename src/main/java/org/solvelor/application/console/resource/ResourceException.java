/*
 * Checked exception for resource business-object failures, built from a message or another
 * exception.
 */
package org.solvelor.application.console.resource;

import org.solvelor.application.framework.base.BaseException;

/**
 *  资源管理VO
 */
public class ResourceException extends BaseException {

  public ResourceException() { }

  public ResourceException(String str) {
  	super(str);
  }

  /**
   * Only the cause's toString text is kept; the cause object itself is not attached.
   */
  public ResourceException(Exception e) {
  	super(e.toString());
  }
}
