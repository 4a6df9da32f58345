/*
 * Checked exception raised by the column DAO, carrying its diagnostic message.
 */
package org.solvelor.application.ora9i.column.dao;

public class ColumnDAOException extends Exception{
    public ColumnDAOException(){}
    public ColumnDAOException(String msg){
      super(msg);
    }
}
