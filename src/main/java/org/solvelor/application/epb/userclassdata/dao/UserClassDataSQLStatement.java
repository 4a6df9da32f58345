package org.solvelor.application.epb.userclassdata.dao;

/**
 * 定义与数据库的交互语句
 */

public interface UserClassDataSQLStatement
{
    /**
     * INSERT_USERCLASSDATA Statement
     */
    public final static String INSERT_USERCLASSDATA = "INSERT INTO adm_class_oper (classdtlid,kindsource,operid) VALUES (?,?,?)";

    /**
     * UPDATE USERCLASSDATA POJO Statement
     */
    public final static String UPDATE_USERCLASSDATA = "UPDATE adm_class_oper SET classdtlid = ? ,kindsource = ? ,operid = ? WHERE classdtlid = ?  AND operid = ? ";

    /**
     * DELETE_USERCLASSDATA Statement
     */
    public final static String DELETE_USERCLASSDATA = "DELETE FROM adm_class_oper";

    /**
     * SELECT ALL USERCLASSDATA ITEM Statement
     */
    public final static String SELECT_ALL_USERCLASSDATA = "SELECT v_adm_class_oper.classdtlid,v_adm_class_oper.kindsource,v_adm_class_oper.operid,v_adm_class_oper.operclassnm,v_adm_class_oper.operclasscd,v_adm_class_oper.operclassid,v_adm_class_oper.login_name,v_adm_class_oper.username,v_adm_class_oper.usersortseq,v_adm_class_oper.classdtlcd,v_adm_class_oper.classdtlname,v_adm_class_oper.classsortseq FROM v_adm_class_oper";

    /**
     * SELECT USERCLASSDATA BY ID Statement
     */
    public final static String SELECT_USERCLASSDATA_BYID = "SELECT classdtlid,kindsource,operid,operclassnm,operclasscd,operclassid,login_name,username,usersortseq,classdtlcd,classdtlname,classsortseq FROM v_adm_class_oper WHERE classdtlid = ?  AND operid = ? ";

    /**
     * SELECT COUNT USERCLASSDATA ITEM Statement
     */
    public final static String COUNT_ALL_USERCLASSDATA = "SELECT COUNT(1) FROM v_adm_class_oper";

}
