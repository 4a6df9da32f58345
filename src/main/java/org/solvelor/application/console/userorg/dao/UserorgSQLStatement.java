/*
 * SQL constants for user-org links: writes go to the adm_class_oper table keyed by operId and
 * classdtlid, while reads use the v_adm_class_oper view.
 */
package org.solvelor.application.console.userorg.dao;

public interface UserorgSQLStatement
{	/*---------------------------------------------------------------------
	  本接口保存所有与本模块相关的SQL语句
	---------------------------------------------------------------------*/
	public static final String INSERT_USERORG = "INSERT INTO  adm_class_oper (operId,classdtlid) VALUES (?,?)";
	public static final String UPDATE_USERORG = "UPDATE   adm_class_oper SET operId = ? ,classdtlid = ? WHERE operId = ?  AND classdtlid = ? ";
	public static final String DELETE_USERORG = "DELETE FROM  adm_class_oper  WHERE operId = ?  AND classdtlid = ? ";
	/**
	 * Ends in a space so getUserorgByCond can append a condition directly.
	 */
	public static final String SELECT_ALL_USERORG = "SELECT * FROM  v_adm_class_oper ";
	public static final String SELECT_USERORG_BYID = "SELECT * FROM  v_adm_class_oper  WHERE operId = ?  AND classdtlid = ? ";
}
