/*
 * SQL text for token records: writes target the table ADM_SSOTOKEN, while reads and the count use
 * the view v_adm_ssotoken, which adds account and system columns to the six table columns.
 */
package org.solvelor.application.epb.ssotoken.dao;

public interface SsoTokenSQLStatement {
  public static final String INSERT_SSOTOKEN = "INSERT INTO ADM_SSOTOKEN (accid,begintime,planendtime,sessionid,token,tokenid) VALUES (?,?,?,?,?,?)";
  /**
   * Seven placeholders: six new values in insert order, then the current token that selects the
   * row, so a token can be replaced.
   */
  public static final String UPDATE_SSOTOKEN = "UPDATE ADM_SSOTOKEN SET accid = ? ,begintime = ? ,planendtime = ? ,sessionid = ? ,token = ? ,tokenid = ? WHERE token = ? ";
  /**
   * Has no WHERE clause, so it removes every row.
   */
  public static final String DELETE_SSOTOKEN = "DELETE FROM ADM_SSOTOKEN";
  public static final String SELECT_ALL_SSOTOKEN="SELECT v_adm_ssotoken.accid,v_adm_ssotoken.begintime,v_adm_ssotoken.planendtime,v_adm_ssotoken.sessionid,v_adm_ssotoken.token,v_adm_ssotoken.tokenid,v_adm_ssotoken.enabledName,v_adm_ssotoken.login_name,v_adm_ssotoken.username,v_adm_ssotoken.syscd,v_adm_ssotoken.sysnm,v_adm_ssotoken.ssoacctid,v_adm_ssotoken.sysid,v_adm_ssotoken.acctcd,v_adm_ssotoken.operid,v_adm_ssotoken.acctnm,v_adm_ssotoken.pkikey,v_adm_ssotoken.enabled FROM v_adm_ssotoken";
  /**
   * Looks up by token, not tokenid.
   */
  public static final String SELECT_SSOTOKEN_BYID = "SELECT accid,begintime,planendtime,sessionid,token,tokenid,enabledName,login_name,username,syscd,sysnm,ssoacctid,sysid,acctcd,operid,acctnm,pkikey,enabled FROM v_adm_ssotoken WHERE token = ? ";
  public static final String COUNT_ALL_SSOTOKEN = "SELECT COUNT(1) FROM v_adm_ssotoken";
}
