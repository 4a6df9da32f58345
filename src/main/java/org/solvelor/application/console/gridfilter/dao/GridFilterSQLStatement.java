/*
 * Parameterized SQL for grid filter rows: writes go to table adm_grid_filter, reads use view
 * v_adm_grid_filter, and bind indexes must follow each statement's placeholder order.
 */
package org.solvelor.application.console.gridfilter.dao;

public interface GridFilterSQLStatement {
	
	public static final String INSERT_GRIDFILTER = "INSERT INTO  adm_grid_filter (gid,filternm,filtercd,filterbody,chooseseq) VALUES (?,?,?,?,?)";
	/**
	 * Binds the five column values in insert order, then filterId as the sixth parameter.
	 */
	public static final String UPDATE_GRIDFILTER = "UPDATE   adm_grid_filter SET gid = ? ,filternm = ? ,filtercd = ? ,filterbody = ? ,chooseseq = ? WHERE filterId = ? ";
	public static final String DELETE_GRIDFILTER = "DELETE FROM  adm_grid_filter  WHERE filterId = ? ";
	public static final String SELECT_ALL_GRIDFILTER = "SELECT * FROM  v_adm_grid_filter ";
	public static final String SELECT_GRIDFILTER_BYID = "SELECT * FROM  v_adm_grid_filter  WHERE filterId = ? ";
}
