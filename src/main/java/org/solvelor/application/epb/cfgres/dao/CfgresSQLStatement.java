package org.solvelor.application.epb.cfgres.dao;

/** 定义了此实现类所使用到的SQL语句 */
public interface CfgresSQLStatement {

    /** 插入资源信息 */
    public static final String INSERT_CFGRES = "INSERT INTO ADT_PLC_CFGRES (apid,resid) VALUES (?,?)";

    /** 更新资源信息 */
    public static final String UPDATE_CFGRES = "UPDATE ADT_PLC_CFGRES SET "
            + "apid = ? ," + "resid = ? " + "WHERE " + "plcresid = ? ";

    /** 删除资源信息 */
    public static final String DELETE_CFGRES = "DELETE FROM ADT_PLC_CFGRES";

    /** 获取所有的资源信息 */
    public static final String SELECT_ALL_CFGRES = "SELECT V_ADT_PLC_CFGRES.apid,V_ADT_PLC_CFGRES.plcresid,V_ADT_PLC_CFGRES.resid,V_ADT_PLC_CFGRES.resName,V_ADT_PLC_CFGRES.resCode,V_ADT_PLC_CFGRES.type FROM V_ADT_PLC_CFGRES";

    /** 根据plcresid返回资源信息 */
    public static final String SELECT_CFGRES_BYID = "SELECT apid,plcresid,resid,resName,resCode,type FROM V_ADT_PLC_CFGRES WHERE "
            + "plcresid = ? ";

    /** 统计资源信息总数 */
    public static final String COUNT_ALL_CFGRES = "SELECT COUNT(1) FROM V_ADT_PLC_CFGRES";

}
