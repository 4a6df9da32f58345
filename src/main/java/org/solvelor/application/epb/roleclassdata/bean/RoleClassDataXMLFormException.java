/*
 * Checked exception for role classification detail authorization, created empty, with a message,
 * or from another exception's text.
 */
package org.solvelor.application.epb.roleclassdata.bean;

/**
 * 角色多级分类明细授权 异常类
 *
 */
public class RoleClassDataXMLFormException extends Exception
{

  public RoleClassDataXMLFormException()
  {
    super();
  }
  
  public RoleClassDataXMLFormException(String str)
  {
    super(str);
  }
  
  public RoleClassDataXMLFormException(Exception ex)
  {
    // Keeps only the wrapped exception's toString text, not the exception itself as the cause.
    super(ex.toString());
  }
}
