/*
 * Exposes create, update, delete and a name-exists check on UserClassData records to DWR calls,
 * each taking a UserClassDataForm. The three write methods build a fresh UserClassData from the
 * form through getBO, run the matching operation, and turn any exception into a
 * UserClassDataHandlerException that carries only the original exception's toString text. The name
 * check queries by the form's classdtlname and reports whether any row came back.
 */
package org.solvelor.application.console.userclassdata.handler;

import java.util.ArrayList;

import org.solvelor.application.console.userclassdata.UserClassData;
import org.solvelor.application.console.userclassdata.bean.UserClassDataForm;

/**
 * <p>Title: UserClassData</p>
 * <p>Description: 该业务对象的处理DWR类</p>
 */

public class UserClassDataDWRHandler {
  // 表单对象
  protected UserClassDataForm form = null;

  // 业务对象的一个实例
  private UserClassData bo = null;


  /**
   * Replaces the bo field with a new business object on every call, so the field only ever holds
   * the object for the most recent form handled.
   */
  private UserClassData getBO(UserClassDataForm f) {
    this.bo = new UserClassData(f);
    return bo;
  }

  /**
   *  增加一条记录Data
   * @param f UserClassDataForm
   * @throws UserClassDataHandlerException
   * @return boolean
   */
  public boolean create(UserClassDataForm f) throws UserClassDataHandlerException {
    boolean b = false;
    try {
      getBO(f).create();
      // Reached only when create() returns without throwing, so the method never returns false: a
      // failure always surfaces as the exception instead.
      b = true;
    }
    catch (Exception e) {
      // Only the cause's text is kept; its type and stack trace are not chained to the new
      // exception.
      throw new UserClassDataHandlerException(e.toString());
    }
    return b;
  }

  /**
   * 更新一条记录Data
   * @param f UserClassDataForm
   * @throws UserClassDataHandlerException
   * @return boolean
   */
  public boolean store(UserClassDataForm f) throws UserClassDataHandlerException {
    boolean b = false;
    try {
      getBO(f).store();
      b = true;
    }
    catch (Exception e) {
      throw new UserClassDataHandlerException(e.toString());
    }
    return b;
  }

  /**
   * 删除一条记录Data
   * @param f UserClassDataForm
   * @throws UserClassDataHandlerException
   * @return boolean
   */
  public boolean remove(UserClassDataForm f) throws UserClassDataHandlerException {
    boolean b = false;
    try {
      getBO(f).remove();
      b = true;
    }
    catch (Exception e) {
      throw new UserClassDataHandlerException(e.toString());
    }
    return b;
  }

  /**
   * 判断是否已存在同名的记录
   * @param f UserClassDataForm
   * @throws UserClassDataHandlerException
   * @return boolean
   */
  public boolean hasClassdtlName(UserClassDataForm f) throws
      UserClassDataHandlerException {
    boolean b=false;
    try {

      ArrayList al = new UserClassData().getUserClassDataByName(f.getClassdtlname());
      // Any matching row counts, so two or more rows with that name also give true.
      if (!al.isEmpty()) {
        b = true;
      }
    }
    catch (Exception e) {
      throw new UserClassDataHandlerException(e.toString());
    }
    return b;
  }


}
