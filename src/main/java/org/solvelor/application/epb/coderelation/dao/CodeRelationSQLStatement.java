package org.solvelor.application.epb.coderelation.dao;

/**
 *Title:应用业务模型
 * <p>关联项SQL语句类</p>
 *Description:应用业务模型
 */
public interface CodeRelationSQLStatement {

    /** 插入语句 */
    String INSERT_CODERELATION = "INSERT INTO bas_code_relation (code_id,data_id) VALUES (?,?)";

    /** 更新语句 */
    String UPDATE_CODERELATION = "UPDATE bas_code_relation SET code_id = ? ,data_id = ? WHERE code_id = ? " +
        " AND data_id = ? ";

    /** 删除语句 */
    String DELETE_CODERELATION = "DELETE FROM bas_code_relation";

    /** 查询语句 */
    String SELECT_ALL_CODERELATION = "SELECT v_code_relation.code_id,v_code_relation.data_id,v_code_relation." +
        "category_id,v_code_relation.name,v_code_relation.value,v_code_relation.sequence,v_code_relation.enabled,v" + 
        "_code_relation.p_codeid,v_code_relation.data_enabled_Name,v_code_relation.data_category_id,v_code_relation" + 
        ".data_name,v_code_relation.data_value,v_code_relation.data_sequence,v_code_relation.data_enabled,v_code_re" + 
        "lation.data_p_codeid,v_code_relation.data_category_Type_Name,v_code_relation.data_category_Name,v_code_rel" + 
        "ation.data_category_Type,v_code_relation.data_category_cd,v_code_relation.data_category_kind,v_code_relati" + 
        "on.data_favorite_Name,v_code_relation.category_Type_Name,v_code_relation.enabled_Name,v_code_relation.data" + 
        "_p_Name,v_code_relation.data_P_value,v_code_relation.favorite_Name,v_code_relation.category_Name,v_code_rel" + 
        "ation.category_Type,v_code_relation.category_cd,v_code_relation.category_kind,v_code_relation.p_Name,v_cod" + "e_relation.P_value FROM v_code_relation";

    /** 查询语句 */
    String SELECT_CODERELATION_BYID = "SELECT code_id,data_id,category_id,name,value,sequence,enabled,p_codeid," +
        "data_enabled_Name,data_category_id,data_name,data_value,data_sequence,data_enabled,data_p_codeid,data_ca" + 
        "tegory_Type_Name,data_category_Name,data_category_Type,data_category_cd,data_category_kind,data_favorite_" +
        "Name,category_Type_Name,enabled_Name,data_p_Name,data_P_value,favorite_Name,category_Name,category_Type,ca" + 
        "tegory_cd,category_kind,p_Name,P_value FROM v_code_relation WHERE code_id = ?  AND data_id = ? ";

    /** 统计语句 */
    String COUNT_ALL_CODERELATION = "SELECT COUNT(1) FROM v_code_relation";

}
