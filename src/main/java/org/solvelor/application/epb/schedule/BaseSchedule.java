/*
 * Business object for schedule records that delegates each operation to a ScheduleDAO built from
 * its ScheduleForm. The DAO is created on the first call that needs it and reused by later calls
 * on the same instance. Each method turns DAO failures into a ScheduleException with a message
 * code: 0004 for ScheduleDAOException and 0002 for ConnectionDAOException, including a connection
 * failure while the DAO is being created.
 */
package org.solvelor.application.epb.schedule;

import java.util.ArrayList;

import org.solvelor.application.epb.schedule.bean.ScheduleForm;
import org.solvelor.application.epb.schedule.dao.ScheduleDAO;
import org.solvelor.application.epb.schedule.dao.ScheduleDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 
 * 计划存储模块 Base 类
 * 
 *
 */
public class BaseSchedule extends AbstractBO
 {

  /**
   * 基础 ScheduleForm 对象
   */
  protected ScheduleForm form = null;

  /**
   * DAO 操作实体对象
   */
  private ScheduleDAO    dao  = null;

  /**
   * 无参缺省构造函数初始化 BaseSchedule
   *  
   */
  public BaseSchedule() {

    // The no-argument form starts with a new ScheduleForm, so form is not null after this
    // constructor.
    form = new ScheduleForm();
  }

  /**
   * 构造函数初始化 BaseSchedule
   * 
   */
  public BaseSchedule(ScheduleForm form) {

    // The given form is kept by reference and is the object later passed to the ScheduleDAO
    // constructor.
    this.form = form;
  }

  /**
   * 获取 ScheduleDAO 实例对象，首次调用时创建
   * 
   * @throws ScheduleException
   *           schedule 异常
   */
  protected ScheduleDAO getDAO() throws ScheduleException {

    // The DAO is built from the form held at the time of the first call; if construction fails,
    // dao stays null and the next call tries again.
    if (dao == null) {
      try {
        dao = new ScheduleDAO(form);
      } catch (ConnectionDAOException ce) {
        throw new ScheduleException(ce, "0002");
      }
    }

    return dao;
  }
  
  /**
   * 添加记录
   * 
   * @throws ScheduleException
   *           schedule 异常
   */
  public void create() throws ScheduleException {

    try {
      // create, store and remove share this pattern: the DAO acts on its form, and the two catch
      // blocks map failures to codes 0004 and 0002.
      this.getDAO().create();
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }
  }

  /**
   * 更新
   * 
   * @throws ScheduleException
   *           schedule 异常
   */
  public void store() throws ScheduleException {

    try {
      this.getDAO().store();
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }
  }

  /**
   * 删除
   * 
   * @throws ScheduleException
   *           schedule 异常
   */
  public void remove() throws ScheduleException {

    try {
      this.getDAO().remove();
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }
  }

  /**
   * 通过计划ID 获取计划信息
   * 
   * @param id
   *          计划ID
   * @return 计划查询记录List
   * @throws ScheduleException
   *           schedule 异常
   */
  public ArrayList getScheduleById(String id) throws ScheduleException {

    try {
      // The DAO's list is returned directly, without copying.
      return this.getDAO().getScheduleById(id);
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }
  }

  /**
   * 获取所有计划记录
   * 
   * @return 计划查询记录List
   * @throws ScheduleException
   *           schedule 异常
   */
  public ArrayList getAllSchedule() throws ScheduleException {

    try {
      return this.getDAO().getAllSchedule();
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }
  }

  /**
   * 获取所有计划记录数
   * 
   * @return 计划记录数
   * @throws ScheduleException
   *           schedule 异常
   */
  public String getAllScheduleCount() throws ScheduleException {

    String count = "";

    try {
      count = this.getDAO().getCountByCond("");

      // The count is passed back as the String the DAO gives, without conversion to a number.
      return count;
    } catch (ScheduleDAOException te) {
      throw new ScheduleException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new ScheduleException(ce, "0002");
    }
  }

}
