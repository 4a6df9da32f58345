/*
 * Failure type for WfOperLog operations, passing no message, a message, or another exception's
 * toString text to BaseException.
 */
package org.solvelor.application.console.wfoperlog;

import org.solvelor.application.framework.base.BaseException;

public class WfOperLogException extends BaseException
{

   public WfOperLogException()
   {
      super();
   }

   public WfOperLogException( String str )
   {
      super( str );
   }
  public WfOperLogException( Exception e )
  {
      super( e.toString() );
   }
}
