/*
 * SQL text for the token records: writes go to the ADM_SSOTOKEN table and reads to the
 * v_adm_ssotoken view, and single rows are matched by the token column.
 */
package org.solvelor.application.console.ssotoken.dao;

  public interface SsotokenSQLStatement {
    //定义常量字段

    public static final String INSERT_SSOTOKEN = "INSERT INTO  ADM_SSOTOKEN (token,begintime,planendtime,sessionid,tokenid,accid) VALUES (?,?,?,?,?,?)";

    /**
     * Takes seven parameters, the six new values followed by the old token to match, so the token
     * itself can be changed.
     */
    public static final String UPDATE_SSOTOKEN = "UPDATE   ADM_SSOTOKEN SET token = ? ,begintime = ? ,planendtime = ? ,sessionid = ? ,tokenid = ? ,accid = ? WHERE token = ? ";

    public static final String DELETE_SSOTOKEN = "DELETE FROM  ADM_SSOTOKEN  WHERE token = ? ";

    public static final String SELECT_ALL_SSOTOKEN = "SELECT * FROM  v_adm_ssotoken ";

    public static final String SELECT_SSOTOKEN_BYID = "SELECT * FROM  v_adm_ssotoken  WHERE token = ? ";

  }
