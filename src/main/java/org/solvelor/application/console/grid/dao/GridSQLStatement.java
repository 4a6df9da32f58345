package org.solvelor.application.console.grid.dao;

/**
模块： 网格模块
*/
public interface GridSQLStatement {
  /**
     * 保存网格定义
     */
    public static final String INSERT_GRID = "INSERT INTO  ADM_GRID (entitynm,gcd,gnm,comm,def_orderstr,def_wherestr,def_slt) VALUES (?,?,?,?,?,?,?)";
    /**
     * 更新网格定义
     */
    public static final String UPDATE_GRID = "UPDATE   ADM_GRID SET entitynm = ? ,gcd = ? ,gnm = ? ,comm = ? ,def_orderstr = ? ,def_wherestr = ? ,def_slt = ? WHERE gid = ? ";
    /**
     * 删除网格定义
     */
    public static final String DELETE_GRID = "DELETE FROM  ADM_GRID  WHERE gid = ? ";
    /**
     * 取得所有网格定义
     */
    public static final String SELECT_ALL_GRID = "SELECT * FROM  ADM_GRID ";
    /**
     * 根据ID取得一个网格定义
     */
    public static final String SELECT_GRID_BYID = "SELECT * FROM  ADM_GRID  WHERE gid = ? ";
}
