package org.solvelor.application.console.tmpshoworder.dao;

/**
 * <p>
 * TmpShowOrderSQLStatement类
 * </p>
 * 
 * TmpShowOrderSQLStatement接口保存TmpShowOrderDAO使用的SQL语句常量
 */
public interface TmpShowOrderSQLStatement {
    /** 增加TmpShowOrderForm主对象的SQL系统语句 */
    public static final String INSERT_TMPSHOWORDER = "INSERT INTO  TMP_SHOW_ORDER (tshowmodeid,colid,ordermk,ordermode,orderseq) VALUES (?,?,?,?,?)";

    /** 存储TmpShowOrderForm主对象的SQL系统语句 */
    public static final String UPDATE_TMPSHOWORDER = "UPDATE   TMP_SHOW_ORDER SET tshowmodeid = ? ,colid = ? ,ordermk = ? ,ordermode = ? ,orderseq = ? WHERE tshowmodeid = ?  AND colid = ? ";

    /** 删除一条TmpShowOrderForm的SQL系统语句 */
    public static final String DELETE_TMPSHOWORDER = "DELETE FROM  TMP_SHOW_ORDER  WHERE tshowmodeid = ?  AND colid = ? ";

    /** 获取所有TmpShowOrderForm主对象的SQL系统语句 */
    public static final String SELECT_ALL_TMPSHOWORDER = "SELECT * FROM  v_app_show_order_tmp ";

    /** 依据主键唯一获取TmpShowOrderForm主对象的SQL系统语句 */
    public static final String SELECT_TMPSHOWORDER_BYID = "SELECT * FROM  v_app_show_order_tmp  WHERE tshowmodeid = ?  AND colid = ? ";
}
