package org.solvelor.application.console.wfdefnodedata;

import org.solvelor.application.framework.base.BaseException;

/**
 * <p>Title: WfDefnodeData Exception</p>
 * <p>Description:字段选择. </p>
 */
public class WfDefnodeDataException extends BaseException
{
  public WfDefnodeDataException()
  {
    super();
  }

  /**
   *
   * @param str String
   */
  public WfDefnodeDataException(String str)
  {
    super(str);
  }

  /**
   *
   * @param e Exception
   */
  public WfDefnodeDataException(Exception e)
  {
    // Only the wrapped exception's toString text is kept; its cause and stack trace are not.
    super(e.toString());
  }
}
