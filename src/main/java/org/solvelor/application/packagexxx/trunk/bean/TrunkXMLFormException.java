/*
 * Checked exception for XML form failures that keeps only the wrapped cause's toString text.
 */
package org.solvelor.application.packagexxx.trunk.bean;

public class TrunkXMLFormException extends Exception
{
    public TrunkXMLFormException()
    {
    }

    public TrunkXMLFormException(String message)
    {
        super(message);
    }

    public TrunkXMLFormException(Exception e)
    {
        super(e.toString());
    }
}
