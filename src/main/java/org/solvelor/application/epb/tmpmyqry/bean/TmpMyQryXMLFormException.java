/*
 * Checked exception for the TMP_MYQRY XML form; wrapping another exception keeps only its
 * toString() text as the message.
 */
package org.solvelor.application.epb.tmpmyqry.bean;

/**
 * Bean类的XML Form异常
 */

public class TmpMyQryXMLFormException extends Exception
{
    public TmpMyQryXMLFormException()
    {

    }

    public TmpMyQryXMLFormException( String message )
    {
        super( message );
    }

    public TmpMyQryXMLFormException( Exception e )
    {
        super( e.toString() );
    }
}
