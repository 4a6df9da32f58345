/*
 * Exception raised by the info-structure-detail handlers; the two-argument constructor hands a
 * message code to RequestEventException, which InfoStructDetailHandler reads back with getMsgcd
 * for msgd.
 */
package org.solvelor.application.epb.infostructdetail.handler;

import org.solvelor.application.framework.component.event.RequestEventException;

public class InfoStructDetailHandlerException extends RequestEventException
{
    public InfoStructDetailHandlerException()
    {
        super();
    }

    public InfoStructDetailHandlerException(String s)
    {
        super(s);
    }

    public InfoStructDetailHandlerException(String s,String msgcd)
    {
        super(s,msgcd);
    }
}
