/*
 * Exception for model tree operations, built on BaseException from a text or a wrapped exception,
 * optionally with a message code.
 */
package org.solvelor.application.epb.modeltree;

import org.solvelor.application.framework.base.BaseException;

/**
 * 功能描述: 树异常的处理
 * ================================================================
 */
public class ModelTreeException extends BaseException {

	 public ModelTreeException() {
	    super();
	  }

	  public ModelTreeException(String str) {
	    super(str);
	  }

	  public ModelTreeException(String str, String msgcd) {
	    super(str, msgcd);
	  }
	  /**
	   * Keeps only the exception's toString() text; the exception object itself is not handed to
	   * BaseException.
	   */
	  public ModelTreeException(Exception e) {
	    super(e.toString());
	  }
	  public ModelTreeException(Exception e, String msgcd) {
	    super(e.toString(), msgcd);
	  }
	
}
