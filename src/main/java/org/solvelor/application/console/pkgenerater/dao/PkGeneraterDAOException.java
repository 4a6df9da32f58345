/*
 * Checked exception for data-access failures in the primary-key generator module, carrying an
 * optional message.
 */
package org.solvelor.application.console.pkgenerater.dao;

public class PkGeneraterDAOException extends Exception  {

  public PkGeneraterDAOException() {}
  public PkGeneraterDAOException(String msg) {super(msg);}

}
