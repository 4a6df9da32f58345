/*
 * Carries a failure message, and optionally a message code, out of the PkGenerater handlers;
 * PkGeneraterHandler reads that code into the msgd parameter.
 */
package org.solvelor.application.epb.pkgenerater.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class PkGeneraterHandlerException extends RequestEventException 
{
	public PkGeneraterHandlerException()
	{
		super();
	}
	
	public PkGeneraterHandlerException(String msg)
	{
		super(msg);
	}

	public PkGeneraterHandlerException(String msg,String msgcd)
	{
		super(msg,msgcd);
	}
	
}
