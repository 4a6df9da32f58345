/*
 * Business-layer exception for visit history; the constructors that take an Exception keep only
 * its toString text, optionally with a message code, not the cause itself.
 */
package org.solvelor.application.epb.hisvisit;

import org.solvelor.application.framework.base.BaseException;

public class HisVisitException extends BaseException
{
	public  HisVisitException(){
		super();
	}
	public  HisVisitException(String msg){
		super(msg);
	}

  public  HisVisitException(String msg,String msgcd){
  super(msg,msgcd);
}
	public  HisVisitException(Exception e){
		super(e.toString());
	}
  public HisVisitException(Exception e, String msgcd) {
    super(e.toString(),msgcd);
  }
}
