/*
 * Holds SQL strings with positional ? parameters. Writes target the bas_codeused table, while
 * reads go through the v_bas_codeused view, which adds extra columns.
 */
package org.solvelor.application.epb.codeused.dao;

public interface CodeUsedSQLStatement {

	public static final String INSERT_CODEUSED = "INSERT INTO bas_codeused (category_id,colnm,operlist,tnm) VALUES (?,?,?,?)";
	/**
	 * Binds the same four columns as the insert, in the same order, with usedid fifth as the row
	 * key.
	 */
	public static final String UPDATE_CODEUSED = "UPDATE bas_codeused SET category_id = ? ,colnm = ? ,operlist = ? ,tnm = ? WHERE usedid = ? ";
	/**
	 * Has no WHERE clause, so as written it removes every row unless a condition is appended.
	 */
	public static final String DELETE_CODEUSED = "DELETE FROM bas_codeused";
	public static final String SELECT_ALL_CODEUSED = "SELECT v_bas_codeused.category_id,v_bas_codeused.colnm,v_bas_codeused.operlist,v_bas_codeused.tnm,v_bas_codeused.usedid,v_bas_codeused.canUpdate,v_bas_codeused.canInvalid,v_bas_codeused.canInvalidName,v_bas_codeused.canDelete,v_bas_codeused.canDeleteName,v_bas_codeused.canUpdateName,v_bas_codeused.category_Cd,v_bas_codeused.category_Name,v_bas_codeused.category_Type,v_bas_codeused.CATEGORY_KIND,v_bas_codeused.DEF_CODEID FROM v_bas_codeused";
	/**
	 * Reads the same sixteen columns as SELECT_ALL_CODEUSED, limited to one usedid.
	 */
	public static final String SELECT_CODEUSED_BYID = "SELECT category_id,colnm,operlist,tnm,usedid,canUpdate,canInvalid,canInvalidName,canDelete,canDeleteName,canUpdateName,category_Cd,category_Name,category_Type,CATEGORY_KIND,DEF_CODEID FROM v_bas_codeused WHERE usedid = ? ";
	/**
	 * Counts rows in the view rather than the table, so it matches what SELECT_ALL_CODEUSED
	 * returns.
	 */
	public static final String COUNT_ALL_CODEUSED = "SELECT COUNT(1) FROM v_bas_codeused";
}
