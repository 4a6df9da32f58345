package org.solvelor.application.console.employeeclass.dao;

/**
 * <p>
 * Title: EmployeeClassSQLStatement
 * </p>
 *  <p>
 * DESCRIPTION: 提供所有sql语句
 * </p>
 */

public interface EmployeeClassSQLStatement {

  /**
   * 创建一条员工分类类别关系信息
   */
  static final String INSERT_EMPLOYEECLASS =
      "INSERT INTO  adm_emp_classdtl (empid,classdtlid) VALUES (?,?)";
  /**
   *修改一条员工分类类别关系信息
   */
  static final String UPDATE_EMPLOYEECLASS =
      "UPDATE   adm_emp_classdtl SET empid = ? ,classdtlid = ? WHERE empid = ?  AND classdtlid = ? ";
  /**
   * 删除一条员工分类类别关系信息
   */
  static final String DELETE_EMPLOYEECLASS =
      "DELETE FROM  adm_emp_classdtl  WHERE empid = ?  AND classdtlid = ? ";
  /**
   * 列出所有分类信息
   */
  static final String SELECT_ALL_EMPLOYEECLASS =
      "SELECT * FROM  v_adm_emp_classdtl ";
  /**
   * 根据员工分类类别关系编号列出所有员工分类类别关系信息集合
   */
  static final String SELECT_EMPLOYEECLASS_BYID =
      "SELECT * FROM  v_adm_emp_classdtl  WHERE empid = ?  AND classdtlid = ? ";

}
