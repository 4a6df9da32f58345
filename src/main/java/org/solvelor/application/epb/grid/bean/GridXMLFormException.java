/*
 * Checked error for grid XML handling. Wrapping an exception keeps only its toString text, not the
 * cause.
 */
package org.solvelor.application.epb.grid.bean;

public class GridXMLFormException extends  Exception
{
    public GridXMLFormException()
    {
        super();
    }
    public GridXMLFormException(String str)
    {
        super(str);
    }
    public GridXMLFormException(Exception e){
        super(e.toString());
    }
 }
