/*
 * Module exception based on BaseException, built with no detail, with a message, or from another
 * exception.
 */
package org.solvelor.application.console.wfinstloghis;

import org.solvelor.application.framework.base.BaseException;

	/**
     * 工作流实例关联信息历史模块自定义异常类
     * <p>Title: 工作流实例关联信息历史模块自定义异常类</p>
     * <p>Description: 工作流实例关联信息历史模块自定义异常类</p>
     */
     
    public class WfInstLogHisException extends BaseException
    {

      public WfInstLogHisException()
      {
          super();
      }

      public WfInstLogHisException(String str)
      {
          super(str);
      }

      /**
       * Only the wrapped exception's toString text is passed to BaseException.
       */
      public WfInstLogHisException(Exception e)
      {
          super(e.toString());
      }
    }
