package org.solvelor.application.epb.wfdataverify.dao;

/**
 * 表wf_defnode_dataverify的SQL语句
 */
public interface WfDataVerifySQLStatement {
    /**
     * 表wf_defnode_dataverify的插入SQL语句
     */
    public static final String INSERT_WFDATAVERIFY = "INSERT INTO wf_defnode_dataverify (colid,notnullmark,visible,wfnodeid,writemark) VALUES (?,?,?,?,?)";
    /**
     * 表wf_defnode_dataverify的更新SQL语句
     */
    public static final String UPDATE_WFDATAVERIFY = "UPDATE wf_defnode_dataverify SET colid = ? ,notnullmark = ? ,visible = ? ,wfnodeid = ? ,writemark = ? WHERE colid = ?  AND wfnodeid = ? ";
    /**
     * 表wf_defnode_dataverify的删除SQL语句
     */
    public static final String DELETE_WFDATAVERIFY = "DELETE FROM wf_defnode_dataverify";
    /**
     * 表v_wf_defnode_dataverify的查询SQL语句
     */
    public static final String SELECT_ALL_WFDATAVERIFY = "SELECT v_wf_defnode_dataverify.colid,v_wf_defnode_dataverify.notnullmark,v_wf_defnode_dataverify.visible,v_wf_defnode_dataverify.wfnodeid,v_wf_defnode_dataverify.writemark,v_wf_defnode_dataverify.writemarkName,v_wf_defnode_dataverify.notnullmarkName,v_wf_defnode_dataverify.colnm,v_wf_defnode_dataverify.collb,v_wf_defnode_dataverify.coldt,v_wf_defnode_dataverify.gid,v_wf_defnode_dataverify.qrytp,v_wf_defnode_dataverify.displaymk,v_wf_defnode_dataverify.qrymk,v_wf_defnode_dataverify.sortmk,v_wf_defnode_dataverify.orderSeq,v_wf_defnode_dataverify.visibleName FROM v_wf_defnode_dataverify";
    /**
     * 表wf_defnode_dataverify的主键查询SQL语句
     */
    public static final String SELECT_WFDATAVERIFY_BYID = "SELECT colid,notnullmark,visible,wfnodeid,writemark,writemarkName,notnullmarkName,colnm,collb,coldt,gid,qrytp,displaymk,qrymk,sortmk,orderSeq,visibleName FROM v_wf_defnode_dataverify WHERE colid = ?  AND wfnodeid = ? ";
    /**
     * 表v_wf_defnode_dataverify的计算总数SQL语句
     */
    public static final String COUNT_ALL_WFDATAVERIFY = "SELECT COUNT(1) FROM v_wf_defnode_dataverify";
}
