/*
 * Checked exception carrying the diagnostic message of a failed table data access.
 */
package org.solvelor.application.ora9i.table.dao;

public class TableDAOException extends Exception{
  public TableDAOException(){
  	super();
  }
  public TableDAOException(String msg){
  	super(msg);
  }
}
