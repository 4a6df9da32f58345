/*
 * Fixed SQL the DAO prepares: writes target the bas_code_relation table, reads and counts the
 * v_code_relation_wfdefine view, and the DELETE, full SELECT and COUNT carry no WHERE, so the DAO
 * appends its own condition text.
 */
package org.solvelor.application.epb.coderelationwfdefine.dao;

/**
 * UPDATE takes four placeholders, the new code_id and data_id and then the pair that locates the
 * row; INSERT and the by-id SELECT take code_id then data_id, the order in which the DAO binds
 * them.
 */
public interface CodeRelationWfDefineSQLStatement {
	/*绑定CodeRelationWfDefine的INSERT语句*/
	public static final String  INSERT_CODERELATIONWFDEFINE  = "INSERT INTO bas_code_relation (code_id,data_id) VALUES (?,?)";
	/*绑定CodeRelationWfDefine的UPDATE语句*/
	public static final String  UPDATE_CODERELATIONWFDEFINE  = "UPDATE bas_code_relation SET code_id = ? ,data_id = ? WHERE code_id = ?  AND data_id = ? ";
	/*绑定CodeRelationWfDefine的DELETE语句*/
	public static final String  DELETE_CODERELATIONWFDEFINE  = "DELETE FROM bas_code_relation";
	/*绑定CodeRelationWfDefine的返回全部信息的SELECT语句*/
	public static final String  SELECT_ALL_CODERELATIONWFDEFINE  = "SELECT v_code_relation_wfdefine.code_id,v_code_relation_wfdefine.data_id,v_code_relation_wfdefine.sequence,v_code_relation_wfdefine.name,v_code_relation_wfdefine.value,v_code_relation_wfdefine.category_Name,v_code_relation_wfdefine.category_Cd,v_code_relation_wfdefine.enabled,v_code_relation_wfdefine.wfcode,v_code_relation_wfdefine.wfcomm,v_code_relation_wfdefine.wfid,v_code_relation_wfdefine.wfname FROM v_code_relation_wfdefine";
	/*绑定CodeRelationWfDefine的根据ID查询结果的SELECT语句*/
	public static final String  SELECT_CODERELATIONWFDEFINE_BYID  = "SELECT code_id,data_id,sequence,name,value,category_Name,category_Cd,enabled,wfcode,wfcomm,wfid,wfname FROM v_code_relation_wfdefine WHERE code_id = ?  AND data_id = ? ";
	/*绑定CodeRelationWfDefine的返回全部表记录条数的COUNT语句*/
	public static final String  COUNT_ALL_CODERELATIONWFDEFINE  = "SELECT COUNT(1) FROM v_code_relation_wfdefine";
}
