package org.solvelor.application.epb.auditpolic.dao;

/**
 * 审计策略 SQL语句常量
 */
public interface AuditpolicSQLStatement {

  //插入审计策略
  public static final String INSERT_AUDITPOLIC =
    "INSERT INTO adm_auditpolic" +
    " (apid,apname,begintime,crtoperid,crtopernm,crtopersessid,crtsessionid,crttime,enabled,endtime,lstchgoperid,lstchgopernm,lstchgopersessid,lstchgsessionid,lstchgtime,metadata)" +
    " VALUES" +
    " (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  //修改审计策略
  public static final String UPDATE_AUDITPOLIC =
    "UPDATE adm_auditpolic" +
    " SET" +
    " apid = ? ," +
    "apname = ? ," +
    "begintime = ? ," +
    "crtoperid = ? ," +
    "crtopernm = ? ," +
    "crtopersessid = ? ," +
    "crtsessionid = ? ," +
    "crttime = ? ," +
    "enabled = ? ," +
    "endtime = ? ," +
    "lstchgoperid = ? ," +
    "lstchgopernm = ? ," +
    "lstchgopersessid = ? ," +
    "lstchgsessionid = ? ," +
    "lstchgtime = ? ," +
    "metadata = ?" +
    " WHERE apid = ? ";

  //删除所有审计策略
  public static final String DELETE_AUDITPOLIC =
    "DELETE FROM adm_auditpolic";

  //查询所有审计策略
  public static final String SELECT_ALL_AUDITPOLIC =
    "SELECT adm_auditpolic.apid," +
    "adm_auditpolic.apname," +
    "adm_auditpolic.begintime," +
    "adm_auditpolic.crtoperid," +
    "adm_auditpolic.crtopernm," +
    "adm_auditpolic.crtopersessid," +
    "adm_auditpolic.crtsessionid," +
    "adm_auditpolic.crttime," +
    "adm_auditpolic.enabled," +
    "adm_auditpolic.endtime," +
    "adm_auditpolic.lstchgoperid," +
    "adm_auditpolic.lstchgopernm," +
    "adm_auditpolic.lstchgopersessid," +
    "adm_auditpolic.lstchgsessionid," +
    "adm_auditpolic.lstchgtime," +
    "adm_auditpolic.metadata" +
    " FROM adm_auditpolic";

  //根据ID查询审计策略
  public static final String SELECT_AUDITPOLIC_BYID =
    "SELECT apid," +
    "apname," +
    "begintime," +
    "crtoperid," +
    "crtopernm," +
    "crtopersessid," +
    "crtsessionid," +
    "crttime," +
    "enabled," +
    "endtime," +
    "lstchgoperid," +
    "lstchgopernm," +
    "lstchgopersessid," +
    "lstchgsessionid," +
    "lstchgtime," +
    "metadata" +
    " FROM adm_auditpolic" +
    " WHERE apid = ? ";

  //获取审计策略个数
  public static final String COUNT_ALL_AUDITPOLIC =
    "SELECT COUNT(1) FROM adm_auditpolic";
}
