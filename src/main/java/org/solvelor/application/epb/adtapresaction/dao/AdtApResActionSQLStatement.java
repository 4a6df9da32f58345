package org.solvelor.application.epb.adtapresaction.dao;

/**
 * 功能描述:资源动作表SQL语句 详细描述:无。
 */
public interface AdtApResActionSQLStatement {
	// 插入
	public static final String INSERT_ADTAPRESACTION = "INSERT INTO adt_ap_res_action (actionid,actionlevelid,ap_actionid,ap_resid) VALUES (?,?,?,?)";

	// 修改
	public static final String UPDATE_ADTAPRESACTION = "UPDATE adt_ap_res_action SET actionid = ? ,actionlevelid = ? ,ap_actionid = ? ,ap_resid = ? WHERE ap_actionid = ? ";

	// 删除
	public static final String DELETE_ADTAPRESACTION = "DELETE FROM adt_ap_res_action";

	// 取所有记录
	public static final String SELECT_ALL_ADTAPRESACTION = "SELECT v_adt_ap_res_action.actionid,v_adt_ap_res_action.actionlevelid,v_adt_ap_res_action.ap_actionid,v_adt_ap_res_action.ap_resid,v_adt_ap_res_action.actionName,v_adt_ap_res_action.actionlevelName FROM v_adt_ap_res_action";

	// 根据主键取记录
	public static final String SELECT_ADTAPRESACTION_BYID = "SELECT actionid,actionlevelid,ap_actionid,ap_resid,actionName,actionlevelName FROM v_adt_ap_res_action WHERE ap_actionid = ? ";

	// 取记录数
	public static final String COUNT_ALL_ADTAPRESACTION = "SELECT COUNT(1) FROM v_adt_ap_res_action";
}
