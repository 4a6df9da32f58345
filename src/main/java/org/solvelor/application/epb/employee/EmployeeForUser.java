/*
 * Looks up the employees tied to one operator id. It does this by handing a WHERE clause with an
 * EXISTS subquery to the DAO's getEmployeeByCond. Errors map to EmployeeException codes as in
 * BaseEmployee.
 */
package org.solvelor.application.epb.employee;

import java.util.ArrayList;

import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.epb.employee.dao.EmployeeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 员工信息类(非事务处理)
 */
public class EmployeeForUser extends BaseEmployee {

  /**
   * EmployeeBO
   */
  public EmployeeForUser() {

    super();

  }

  /**
   * EmployeeBO
   *
   * @param form 表单对象
   */
  public EmployeeForUser(EmployeeForm form) {

    super(form);

  }

  /**
   *
   * @param userId 操作员ID
   * @return 该操作员相关的员工信息
   * @throws EmployeeException 获取
   */
  public ArrayList getEmployeeByUserId(String userId) throws EmployeeException {

    StringBuffer sb = new StringBuffer();

    sb.append(" WHERE 1 = 1");

    // The EXISTS test keeps a v_adm_emp row only when some v_adm_operator row has the same empid
    // and the given operid. An employee with several matching operator rows therefore still
    // appears once.
    sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_operator");
    sb.append(" WHERE  v_adm_operator.empid = v_adm_emp.empid");
    sb.append(" AND v_adm_operator.operid = '")   ;
    // The operator id is quote-escaped before it goes inside the literal, so a value like a'b is
    // sent as a''b.
    sb.append(escapeSql(userId));
    sb.append("'");
    sb.append(" )");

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

  
  
}
