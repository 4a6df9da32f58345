/*
 * Exception for data-permission operations, with an optional message code held by BaseException.
 * The constructors that take an Exception pass on only its toString() text, so the cause object
 * itself is not kept.
 */
package org.solvelor.application.epb.datapermission;

import org.solvelor.application.framework.base.BaseException;

/**
 * DataPermission Exception Class
 */
public class DataPermissionException extends BaseException {

  /** Constructor
   */
  public DataPermissionException(){
    super();
  }

  public DataPermissionException(String str){
    super(str);
  }

  public DataPermissionException(String str,String msgcd){
    super(str,msgcd);
  }

  public DataPermissionException(Exception e){
    super(e.toString());
  }

  /**
   * BaseDataPermission uses this form, for example with code "0002" for connection failures and
   * "0004" for DAO failures.
   */
  public DataPermissionException(Exception e,String msgcd){
    super(e.toString(),msgcd);
  }
}
