package org.solvelor.application.epb.employee;

import java.util.ArrayList;

import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.epb.employee.dao.EmployeeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 员工信息类(非事务处理)
 */
public class Employee extends BaseEmployee {

  /**
   * EmployeeBO
   */
  public Employee() {

    super();

  }

  /**
   * EmployeeBO
   *
   * @param form 表单对象
   */
  public Employee(EmployeeForm form) {

    super(form);

  }

  /**
   * 根据员工名称查询员工信息
   *
   * @param empnm 员工名称
   * @return 该员工名称对应的员工信息
   * @throws EmployeeException 获取
   */
  public ArrayList searchEmployeeByName(String empnm) throws EmployeeException {

    StringBuffer sb = new StringBuffer();
    // "WHERE 1 = 1" lets every optional filter start with " AND" whether or not an earlier filter
    // was added.
    sb.append(" WHERE 1 = 1");
    // A null or empty name adds no name filter, so every employee is returned, ordered by sortseq.
    if (empnm != null && !empnm.equals("")) {
      // The column and the name are both lower-cased, so "Li" matches "li", "LI" and "Li". Only
      // quotes are escaped, so % and _ in the name act as wildcards.
      sb.append(" AND (LOWER(empnm) LIKE LOWER('%");
      sb.append(escapeSql(empnm));
      sb.append("%')");
      sb.append(" OR empnm LIKE UPPER('%");
      sb.append(escapeSql(empnm));
      sb.append("%') )");
    }

    // The condition passed to getEmployeeByCond carries its own ORDER BY.
    sb.append(" ORDER BY");
    sb.append(" sortseq");

    try {

      return this.getDAO().getEmployeeByCond(sb.toString());

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }

  }

  /**
   * 
   * @param emptpid 用户类型ID
   * @param empnm 员工名称
   * @return 该员工名称对应的员工信息
   * @throws EmployeeException 获取
   */
  public ArrayList searchEmployeeByEmptpidAndName(String emptpid, String empnm) throws EmployeeException {

    StringBuffer sb = new StringBuffer();
    sb.append(" WHERE 1 = 1");
    // The type filter is always added. A null emptpid makes escapeSql return null, which
    // StringBuffer appends as the text "null".
    sb.append(" AND emptpid = '");
    sb.append(escapeSql(emptpid));
    sb.append("'");

    if (empnm != null && !empnm.equals("")) {
      sb.append(" AND (LOWER(empnm) LIKE LOWER('%");
      sb.append(escapeSql(empnm));
      sb.append("%')");
      sb.append(" OR empnm LIKE UPPER('%");
      sb.append(escapeSql(empnm));
      sb.append("%') )");
    }

    sb.append(" ORDER BY");
    sb.append(" sortseq");

    try {

      return this.getDAO().getEmployeeByCond(sb.toString());

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }

  }



  /**
   * 通过用户类型ID查询对应的员工数量
   *
   * @param emptpid 用户类型ID
   * @return 该用户类型ID对应的员工数量
   * @throws EmployeeException 查询异常
   */
  public String getEmployeeCountByEmptpid(String emptpid) throws EmployeeException {

    String count = "";

    StringBuffer sb = new StringBuffer();

    sb.append(" WHERE 1 = 1");
    // A null or empty type adds no filter, so all employees are counted.
    if (emptpid != null && !emptpid.equals("")) {

      sb.append(" AND emptpid = '");
      sb.append(escapeSql(emptpid));
      sb.append("'");

    }

    try {

      // No ORDER BY is appended, since only a count is requested.
      count = this.getDAO().getCountByCond(sb.toString());

      return count;

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }
  }

}
