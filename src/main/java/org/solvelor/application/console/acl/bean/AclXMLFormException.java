/*
 * Checked exception for ACL XML failures; a wrapped exception survives only as its toString text.
 */
package org.solvelor.application.console.acl.bean;

public class AclXMLFormException extends Exception
{
    public AclXMLFormException()
    {}

    public AclXMLFormException(String str)
    {
        super(str);
    }

    public AclXMLFormException(Exception e)
    {
        super(e.toString());
    }
}
