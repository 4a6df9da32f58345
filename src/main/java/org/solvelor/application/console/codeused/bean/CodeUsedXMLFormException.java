/*
 * Checked exception for the code-usage XML form; the wrapping constructor keeps only the cause's
 * toString text, not the cause itself.
 */
package org.solvelor.application.console.codeused.bean;

/*
 * 字典类型应用XML表单异常
 */
public class CodeUsedXMLFormException  extends Exception
{
  public CodeUsedXMLFormException()
  {
    super();
  }
  public CodeUsedXMLFormException(String message)
  {
    super(message);
  }
  public CodeUsedXMLFormException(Exception e)
  {
    super(e.toString());
  }

}
