package org.solvelor.application.epb.logaso.dao;

/**
 * 类名称：LogAsoSQLStatement 类包含LogAso使用的SQL
 */
public interface LogAsoSQLStatement {

    /**
     * 插入一条新的LogAso信息到数据库中
     */
    public static final String INSERT_LOGASO = "INSERT INTO APP_LOG (action_name,data_name,data_type_name,ipaddress,log_code,log_kind_code,log_level,log_time,logid,msg,operid,sessionid,username) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * 更新一条指定的LogAso信息
     */
    public static final String UPDATE_LOGASO = "UPDATE APP_LOG SET action_name = ? ,data_name = ? ,data_type_name = ? ,ipaddress = ? ,log_code = ? ,log_kind_code = ? ,log_level = ? ,log_time = ? ,logid = ? ,msg = ? ,operid = ? ,sessionid = ? ,username = ? WHERE logid = ? ";

    /**
     * 删除一条指定ID的LogAso信息
     */
    public static final String DELETE_LOGASO = "DELETE FROM APP_LOG";

    /**
     * 检索所有的LogAso信息
     */
    public static final String SELECT_ALL_LOGASO = "SELECT APP_LOG.action_name,APP_LOG.data_name,APP_LOG.data_type_name,APP_LOG.ipaddress,APP_LOG.log_code,APP_LOG.log_kind_code,APP_LOG.log_level,APP_LOG.log_time,APP_LOG.logid,APP_LOG.msg,APP_LOG.operid,APP_LOG.sessionid,APP_LOG.username FROM APP_LOG";

    /**
     * 根据ID检索LogAso信息
     */
    public static final String SELECT_LOGASO_BYID = "SELECT action_name,data_name,data_type_name,ipaddress,log_code,log_kind_code,log_level,log_time,logid,msg,operid,sessionid,username FROM APP_LOG WHERE logid = ? ";

    /**
     * 检索所有LogAso信息总数
     */
    public static final String COUNT_ALL_LOGASO = "SELECT COUNT(1) FROM APP_LOG";
    
}
