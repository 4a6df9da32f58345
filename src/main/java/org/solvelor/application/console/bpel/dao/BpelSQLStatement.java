/*
 * SQL text for the adm_bpelstat table. Every statement except COUNT_ALL_BPEL binds or returns the
 * same eleven columns in the same order, from appdataid to transstat. Callers must set the
 * parameters in that order.
 */
package org.solvelor.application.console.bpel.dao;

public interface BpelSQLStatement {
  public static final String INSERT_BPEL = "INSERT INTO adm_bpelstat (appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  /**
   * Binds twelve parameters: the eleven SET values, then bpelid again for the WHERE clause. An
   * unchanged bpelid is therefore passed twice.
   */
  public static final String UPDATE_BPEL = "UPDATE adm_bpelstat SET appdataid = ? ,bpelid = ? ,bpelnodeid = ? ,bpelnodename = ? ,dielinedate = ? ,finishtime = ? ,tranoperid = ? ,tranorgid = ? ,tranorgname = ? ,transopername = ? ,transstat = ? WHERE bpelid = ? ";
  /**
   * Has no WHERE clause, so it applies to every row of adm_bpelstat.
   */
  public static final String DELETE_BPEL = "DELETE FROM adm_bpelstat";
  /**
   * Column names are qualified with the table name but come back in the same order as in
   * SELECT_BPEL_BYID.
   */
  public static final String SELECT_ALL_BPEL = "SELECT adm_bpelstat.appdataid,adm_bpelstat.bpelid,adm_bpelstat.bpelnodeid,adm_bpelstat.bpelnodename,adm_bpelstat.dielinedate,adm_bpelstat.finishtime,adm_bpelstat.tranoperid,adm_bpelstat.tranorgid,adm_bpelstat.tranorgname,adm_bpelstat.transopername,adm_bpelstat.transstat FROM adm_bpelstat";
  public static final String SELECT_BPEL_BYID = "SELECT appdataid,bpelid,bpelnodeid,bpelnodename,dielinedate,finishtime,tranoperid,tranorgid,tranorgname,transopername,transstat FROM adm_bpelstat WHERE bpelid = ? ";
  public static final String COUNT_ALL_BPEL = "SELECT COUNT(1) FROM adm_bpelstat";
}
