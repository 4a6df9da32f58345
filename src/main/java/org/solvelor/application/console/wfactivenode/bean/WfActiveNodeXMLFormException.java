/*
 * Checked exception whose wrapping constructor keeps only the wrapped exception's toString text as
 * its message, not the exception as a cause.
 */
package org.solvelor.application.console.wfactivenode.bean;

public class WfActiveNodeXMLFormException extends Exception
{
  public WfActiveNodeXMLFormException()
    {
          super();
    }

    public WfActiveNodeXMLFormException(String message)
    {
          super(message);
    }

    public WfActiveNodeXMLFormException(java.lang.Exception exception)
    {
          super(exception.toString());
    }
}
