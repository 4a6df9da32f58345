/*
 * Checked exception for the file-attachment data access layer, with an optional message.
 */
package org.solvelor.application.console.fileattach.dao;

public class FileAttachDAOException extends Exception
{

    public FileAttachDAOException()
    {
        super();
    }

    public FileAttachDAOException(String msg)
    {
        super(msg);
    }

}
