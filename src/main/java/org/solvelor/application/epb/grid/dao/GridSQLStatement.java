/*
 * Holds the SQL text for inserting, updating, deleting, reading and counting ADM_GRID rows, with ?
 * placeholders bound by the caller.
 */
package org.solvelor.application.epb.grid.dao;

/**
 * Description:表单编码信息表SQL语句<br/>
 *  
 * <br/>
 * Design desc: 该类定义了表单编码信息表操作的一些基础SQL语句，它们主要供DAO类使用。<br/>
 */
public interface GridSQLStatement {
	/**
	 * The seven placeholders follow the listed column order, and gid is not among them.
	 */
	public static final String INSERT_GRID = "INSERT INTO ADM_GRID (comm,def_orderstr,def_wherestr,entitynm,gcd,gnm,def_slt) VALUES (?,?,?,?,?,?,?)";
	/**
	 * gid is the eighth placeholder, bound after the seven SET values.
	 */
	public static final String UPDATE_GRID = "UPDATE ADM_GRID SET comm = ? ,def_orderstr = ? ,def_wherestr = ? ,entitynm = ? ,gcd = ? ,gnm = ? ,def_slt = ? WHERE gid = ? ";
	public static final String DELETE_GRID = "DELETE FROM ADM_GRID";
	public static final String SELECT_ALL_GRID = "SELECT ADM_GRID.comm,ADM_GRID.def_orderstr,ADM_GRID.def_wherestr,ADM_GRID.entitynm,ADM_GRID.gcd,ADM_GRID.gid,ADM_GRID.gnm,ADM_GRID.def_slt FROM ADM_GRID";
	public static final String SELECT_GRID_BYID = "SELECT comm,def_orderstr,def_wherestr,entitynm,gcd,gid,gnm,def_slt FROM ADM_GRID WHERE gid = ? ";
	public static final String COUNT_ALL_GRID = "SELECT COUNT(1) FROM ADM_GRID";
}
