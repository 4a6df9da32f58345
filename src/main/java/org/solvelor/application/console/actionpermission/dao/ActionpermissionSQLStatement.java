/*
 * Parameterized SQL text that writes rows to table adm_fun but reads them through v_adm_fun.
 */
package org.solvelor.application.console.actionpermission.dao;

public interface ActionpermissionSQLStatement {
	/**
	 * Callers bind the six placeholders in the listed column order.
	 */
	static final String INSERT_ACTIONPERMISSION = "INSERT INTO  adm_fun "
				+ "(fun_nm,fun_desc,acc_cnt,fun_creater,curracc_cut,fun_cd) "
				+ "VALUES (?,?,?,?,?,?)";

		/**
		 * Sets the same six columns in insert order, then binds funid as parameter seven.
		 */
		static final String UPDATE_ACTIONPERMISSION = "UPDATE   adm_fun SET "
				+ "fun_nm = ? ," + "fun_desc = ? ," + "acc_cnt = ? ,"
				+ "fun_creater = ? ," + "curracc_cut = ? ," + "fun_cd = ? "
				+ "WHERE funid = ? ";

		static final String DELETE_ACTIONPERMISSION = "DELETE FROM  adm_fun  "
				+ "WHERE funid = ? ";

		static final String SELECT_ALL_ACTIONPERMISSION = "SELECT * FROM  v_adm_fun ";

		static final String SELECT_ACTIONPERMISSION_BYID = "SELECT * FROM  v_adm_fun  "
				+ "WHERE funid = ? ";
}
