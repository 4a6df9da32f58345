package org.solvelor.application.console.config.dao;

/**
 * @function 表结构<ConfigForm>的SQL操作语句接口
 */
public interface ConfigSQLStatement {

    // 向表<ConfigForm>当中插入数据的SQL语句
    public static final String INSERT_CONFIG = 
        "INSERT INTO  ADM_CONFIG " 
        + "(config_name,config_value,config_code,config_des) VALUES (?,?,?,?)";

    // 更新表<ConfigForm>的查询语句
    public static final String UPDATE_CONFIG = 
        "UPDATE   ADM_CONFIG " 
        + "SET config_name = ? ,config_value = ? ,config_code = ? ,"
        + "config_des = ? WHERE config_id = ? ";

    // 删除表<ConfigForm>记录的查询语句
    public static final String DELETE_CONFIG = "DELETE FROM  ADM_CONFIG  WHERE config_id = ? ";

    // 查询所有表<ConfigForm>的查询语句
    public static final String SELECT_ALL_CONFIG = "SELECT * FROM  ADM_CONFIG ";

    // 根据表<ConfigForm>ID查询的查询语句
    public static final String SELECT_CONFIG_BYID = "SELECT * FROM  ADM_CONFIG  WHERE config_id = ? ";
}
