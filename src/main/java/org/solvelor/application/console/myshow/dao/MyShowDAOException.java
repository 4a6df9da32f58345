/*
 * Checked exception with an optional message for the MyShow DAO package.
 */
package org.solvelor.application.console.myshow.dao;

public class MyShowDAOException extends Exception {


  public MyShowDAOException(){
    super();
  }
  
  public MyShowDAOException(String msg){
    super(msg);
  }

}
