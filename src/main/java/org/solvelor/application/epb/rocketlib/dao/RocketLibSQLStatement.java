/*
 * Holds the SQL text for one record type as constants. Inserts and updates write the seven columns
 * of the APP_ROCKETLIB table. Reads and the count go to the V_APP_ROCKETLIB view, which returns
 * those seven columns plus four more.
 */
package org.solvelor.application.epb.rocketlib.dao;

/**
 * UPDATE_ROCKETLIB has eight placeholders: the seven SET values in column order, then runitid
 * again for the WHERE clause, so a caller binds runitid twice.
 */
public interface RocketLibSQLStatement {
  /**
   * 插入一个RocketLibForm值对象
   */
  public static final String INSERT_ROCKETLIB = 
      "INSERT INTO APP_ROCKETLIB (batchid,rocketid,rocketusedid,runitid,runitnm,runittp,tasknumid) VALUES (?,?,?,?,?,?,?)";
  /**
   * 更新一个RocketLibForm值对象
   */
  public static final String UPDATE_ROCKETLIB = 
      "UPDATE APP_ROCKETLIB SET batchid = ? ,rocketid = ? ,rocketusedid = ? ,runitid = ? ,runitnm = ? ,runittp = ? ,tasknumid = ? WHERE runitid = ? ";
  /**
   * 删除一个RocketLibForm值对象
   */
  public static final String DELETE_ROCKETLIB = 
      "DELETE FROM APP_ROCKETLIB";
  /**
   * 查询全部RocketLibForm值对象
   */
  public static final String SELECT_ALL_ROCKETLIB = 
      "SELECT V_APP_ROCKETLIB.batchid,V_APP_ROCKETLIB.rocketid,V_APP_ROCKETLIB.rocketusedid,V_APP_ROCKETLIB.runitid,V_APP_ROCKETLIB.runitnm,V_APP_ROCKETLIB.runittp,V_APP_ROCKETLIB.tasknumid,V_APP_ROCKETLIB.rocketusednm,V_APP_ROCKETLIB.rocketusedseq,V_APP_ROCKETLIB.tasknumseq,V_APP_ROCKETLIB.tasknumnm FROM V_APP_ROCKETLIB";
  /**
   * 返回一个RocketLibForm值对象
   */
  public static final String SELECT_ROCKETLIB_BYID = 
      "SELECT batchid,rocketid,rocketusedid,runitid,runitnm,runittp,tasknumid,rocketusednm,rocketusedseq,tasknumseq,tasknumnm FROM V_APP_ROCKETLIB WHERE runitid = ? ";
  /**
   * 查询全部RocketLibForm对象记数
   */
  public static final String COUNT_ALL_ROCKETLIB = 
  		"SELECT COUNT(1) FROM V_APP_ROCKETLIB";
}
