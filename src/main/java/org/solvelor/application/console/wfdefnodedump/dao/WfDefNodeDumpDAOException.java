/*
 * Checked exception that carries an optional detail message and no cause.
 */
package org.solvelor.application.console.wfdefnodedump.dao;

public class WfDefNodeDumpDAOException extends Exception
{
 public WfDefNodeDumpDAOException()
 {
    super();
 }
 public WfDefNodeDumpDAOException(String msg)
 {
    super(msg);
 }
}
