package org.solvelor.application.epb.showqry.dao;

/*
 * 类名: ShowQrySQLStatement
 * 目的：实体方案查询(APP_SHOW_QRY)表操作相关SQL语句
 *
 */
public interface ShowQrySQLStatement {

    //添加实体方案查询表的INSERT语句
    public static final String INSERT_SHOWQRY =
            "INSERT INTO APP_SHOW_QRY (colid,myqryid,qrytp,qryvalue,qryvalue1) VALUES (?,?,?,?,?)";

    //修改实体方案查询表的UPDATE语句
    public static final String UPDATE_SHOWQRY =
            "UPDATE APP_SHOW_QRY SET colid = ? ,myqryid = ? ,qrytp = ? ,qryvalue = ? ,qryvalue1 = ? WHERE colid = ?  AND myqryid = ? ";

    //删除实体方案查询表的DELETE语句
    public static final String DELETE_SHOWQRY = "DELETE FROM APP_SHOW_QRY";

    //查询实体方案查询表的SELECT语句
    public static final String SELECT_ALL_SHOWQRY =
            "SELECT v_app_show_qry.colid,v_app_show_qry.myqryid,v_app_show_qry.qrytp,v_app_show_qry.qryvalue,v_app_show_qry.qryvalue1,v_app_show_qry.gid,v_app_show_qry.colnm,v_app_show_qry.collb,v_app_show_qry.coldt,v_app_show_qry.displaymk,v_app_show_qry.qrymk,v_app_show_qry.sortmk,v_app_show_qry.comm,v_app_show_qry.category_id,v_app_show_qry.orderSeq,v_app_show_qry.pk,v_app_show_qry.lov_dtp,v_app_show_qry.column_Qrytp,v_app_show_qry.groupnum,v_app_show_qry.category_Cd FROM v_app_show_qry";

    //以主键的方式查询实体方案查询表的SELECT语句
    public static final String SELECT_SHOWQRY_BYID =
            "SELECT colid,myqryid,qrytp,qryvalue,qryvalue1,gid,colnm,collb,coldt,displaymk,qrymk,sortmk,comm,category_id,orderSeq,pk,lov_dtp,column_Qrytp,groupnum,category_Cd FROM v_app_show_qry WHERE colid = ?  AND myqryid = ? ";

    //统计实体方案查询表的COUNT语句
    public static final String COUNT_ALL_SHOWQRY =
            "SELECT COUNT(1) FROM v_app_show_qry";


}
