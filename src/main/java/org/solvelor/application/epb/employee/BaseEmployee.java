/*
 * Wraps EmployeeDAO around an EmployeeForm. Each public operation fetches the DAO through getDAO
 * and delegates one call to it. DAO failures are rethrown as EmployeeException with code 0004, and
 * connection failures with code 0002. The DAO is created from the form on first use and then
 * cached, so create, store, remove and the queries all go through that one DAO. Subclasses build
 * SQL condition strings and pass user values through escapeSql before embedding them in quotes.
 */
package org.solvelor.application.epb.employee;

import java.util.ArrayList;

import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.epb.employee.dao.EmployeeDAO;
import org.solvelor.application.epb.employee.dao.EmployeeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 员工信息基础类(非事务处理)
 */
public class BaseEmployee extends AbstractBO {

  /**
   * 表单信息
   */
  protected EmployeeForm form = null;

  /**
   * DAO
   */
  private EmployeeDAO dao = null;

  /**
   * EmployeeBO
   */
  public BaseEmployee() {

    // Starts with a fresh EmployeeForm, so the DAO built later has a form to work from.
    form = new EmployeeForm();

  }

  /**
   * EmployeeBO
   *
   * @param form 表单信息
   */
  public BaseEmployee(EmployeeForm form) {

    // The form is kept as given; it reaches the DAO only when getDAO first runs.
    this.form = form;

 }

  /**
   * 获取DAO
   *
   * @return 员工信息基本操作类DAO
   * @throws EmployeeException 连接异常
   */
  protected EmployeeDAO getDAO() throws EmployeeException {

    if (dao == null) {

      try {

    	// The DAO is built from whatever form the field holds at this first call. Later
    	// reassignment of the field does not reach the cached DAO.
    	dao = new EmployeeDAO(form);

      } catch (ConnectionDAOException ce) {

        // A failure to open the DAO connection surfaces as code 0002, the same code the operations
        // below use for connection errors.
        throw new EmployeeException(ce,"0002");

      }
    }

    return dao;

  }

  /**
   * 转义SQL字符串常量中的单引号(null原样返回)
   *
   * @param value 原始值
   * @return 转义后的值
   */
  protected static String escapeSql(String value) {

    // Doubling each single quote keeps the value inside a quoted SQL literal, for example O'Neil
    // becomes O''Neil. Other characters, such as % and _, pass through unchanged.
    return value == null ? null : value.replace("'", "''");

  }

  /**
   * 创建员工信息
   *
   * @throws EmployeeException 创建员工信息异常
   */
  public void create() throws EmployeeException {

    try {

      this.getDAO().create();

    } catch (EmployeeDAOException te) {

      // DAO failures map to code 0004 here and in every other operation of this class. The
      // original exception survives only as its toString text.
      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }

  }

  /**
   * 更新员工信息
   *
   * @throws EmployeeException 更新员工信息异常
   */
  public void store() throws EmployeeException {

    try {

      this.getDAO().store();

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }

  }

  /**
   * 删除员工信息
   *
   * @throws EmployeeException 删除员工信息异常
   */
  public void remove() throws EmployeeException {

    try {

      this.getDAO().remove();

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }

  }

  /**
   * 根据ID号获取员工信息
   *
   * @param id ID号
   * @return 该ID对应的员工信息
   * @throws EmployeeException 查询异常
   */
  public ArrayList getEmployeeById(String id) throws EmployeeException {

    try {

      // The DAO's list is returned as is, without copying or filtering.
      return this.getDAO().getEmployeeById(id);

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }

  }

  /**
   * 获取所有员工信息
   *
   * @return 所有员工信息
   * @throws EmployeeException 查询异常
   */
  public ArrayList getAllEmployee() throws EmployeeException {

    try {

      return this.getDAO().getAllEmployee();

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }
  }

  /**
   * 统计所有员工信息
   *
   * @return 统计结果
   * @throws EmployeeException 查询异常
   */
  public String getAllEmployeeCount() throws EmployeeException {

    String count = "";

    try {

      // Passes an empty condition string to getCountByCond. Employee.getEmployeeCountByEmptpid
      // calls the same DAO method with a WHERE clause instead.
      count = this.getDAO().getCountByCond("");

      return count;

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }
  }

  /**
   * 统计员工信息(查询满足某些条件的记录数)
   *
   * @return 统计结果
   * @throws EmployeeException 查询异常
   */
  public String getCount() throws EmployeeException {

    String count = "";

    try {

      // Uses the DAO's getCount, which takes no condition argument, unlike getCountByCond above.
      count = this.getDAO().getCount();

      return count;

    } catch (EmployeeDAOException te) {

      throw new EmployeeException(te,"0004");

    } catch (ConnectionDAOException ce) {

      throw new EmployeeException(ce,"0002");

    }
  }

}
