/*
 * Holds the SQL text for the grid filter data layer: inserts, updates and deletes target the
 * adm_grid_filter table, while reads and the count query the v_adm_grid_filter view, which also
 * returns columns such as gcd, gnm and def_wherestr.
 */
package org.solvelor.application.epb.gridfilter.dao;

/**
 * Interface fields are implicitly public, static and final; insert and update bind chooseseq,
 * filterbody, filtercd, filternm and gid in that order, and update takes filterId as its sixth
 * parameter.
 */
public interface GridFilterSQLStatement {
	
	/**
	 * 为GridFilterForm对象插入一条记录
	 **/
	static final String INSERT_GRIDFILTER = "INSERT INTO adm_grid_filter (chooseseq,filterbody,filtercd,filternm,gid) VALUES (?,?,?,?,?)";
	
	/**
	 * 为GridFilterForm对象更新一条记录
	 **/
	static final String UPDATE_GRIDFILTER = "UPDATE adm_grid_filter SET chooseseq = ? ,filterbody = ? ,filtercd = ? ,filternm = ? ,gid = ? WHERE filterId = ? ";
	
	/**
	 *为GridFilterForm对象删除指定的记录
	 **/
	static final String DELETE_GRIDFILTER = "DELETE FROM adm_grid_filter";
	
	/**
	 *查看所有的GridFilterForm对象
	 **/
	static final String SELECT_ALL_GRIDFILTER = "SELECT v_adm_grid_filter.chooseseq,v_adm_grid_filter.filterId,v_adm_grid_filter.filterbody,v_adm_grid_filter.filtercd,v_adm_grid_filter.filternm,v_adm_grid_filter.gid,v_adm_grid_filter.entitynm,v_adm_grid_filter.gcd,v_adm_grid_filter.gnm,v_adm_grid_filter.comm,v_adm_grid_filter.def_orderstr,v_adm_grid_filter.def_wherestr FROM v_adm_grid_filter";
	
	/**
	 *根据ID查看指定的GridFilterForm对象
	 **/
	static final String SELECT_GRIDFILTER_BYID = "SELECT chooseseq,filterId,filterbody,filtercd,filternm,gid,entitynm,gcd,gnm,comm,def_orderstr,def_wherestr FROM v_adm_grid_filter WHERE filterId = ? ";
	
	/**
	 *查看所有的记录总数
	 **/
	static final String COUNT_ALL_GRIDFILTER = "SELECT COUNT(1) FROM v_adm_grid_filter";
}
