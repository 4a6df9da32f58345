/*
 * Single exception type for the show-display layer. The constructors that take an Exception keep
 * only its toString() text as the message, optionally paired with a message code such as the 0002
 * and 0004 used by BaseShowDisplay.
 */
package org.solvelor.application.epb.showdisplay;

import org.solvelor.application.framework.base.BaseException;

public class ShowDisplayException extends BaseException{
    public ShowDisplayException()
    {
    }    
    public ShowDisplayException(String message)
    {
        super(message);
    }
    public ShowDisplayException(String message, String msgcd)
    {
        super(message, msgcd);
    }
    public ShowDisplayException(Exception e){
        super(e.toString());
    }
    public ShowDisplayException(Exception e, String msgcd)
    {
        super(e.toString(), msgcd);
    }    
}
