/*
 * Checked exception for message XML failures; the wrapping constructor keeps only the cause's
 * toString text.
 */
package org.solvelor.application.epb.message.bean;

public class MessageXMLFormException  extends Exception
{
    public MessageXMLFormException()
    {
    }
    public MessageXMLFormException(String str)
    {
        super(str);
    }
    public MessageXMLFormException(Exception e){
        super(e.toString());
    }
}
