/*
 * Business wrapper for show mode data properties that sends create, store, remove and list
 * operations to a ShowModeDataPropDAO built from its form. The DAO is made on first use and kept,
 * so every operation on an instance works against the form it was given at construction. DAO and
 * connection failures are converted to ShowModeDataPropException carrying only the original
 * exception text.
 */
package org.solvelor.application.console.showmodedataprop;

import java.util.ArrayList;

import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;
import org.solvelor.application.console.showmodedataprop.dao.ShowModeDataPropDAO;
import org.solvelor.application.console.showmodedataprop.dao.ShowModeDataPropDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * ShowModeDataProp <br>
 * <br>
 * 显示模式数据属性的业务类
 *
 */
public class ShowModeDataProp {

  private ShowModeDataPropForm form = null;

  /**
   * Created lazily by getDAO and reused for the lifetime of this object.
   */
  private ShowModeDataPropDAO dao = null;

  /**
   * [01] 空构造函数
   *
   */
  public ShowModeDataProp() {
    // With no form given, an empty form is used, which is enough for listing all records.
    this.form = new ShowModeDataPropForm();
  }

  /**
   * [02] 带表单的构造函数
   *
   * @param form
   */
  public ShowModeDataProp(ShowModeDataPropForm form) {
    this.form = form;
  }

  /**
   * [03] 获取数据库访问对象...
   *
   * @return
   */
  protected ShowModeDataPropDAO getDAO() throws ShowModeDataPropException {
    // Only the first call builds the DAO; a connection failure here leaves dao null, so the next
    // call tries again.
    if (this.dao == null) {
      try {
        this.dao = new ShowModeDataPropDAO(this.form);
      } catch (ConnectionDAOException ce) {
        throw new ShowModeDataPropException(ce.toString());
      }
    }
    return this.dao;
  }

  public void create() throws ShowModeDataPropException {
    try {
      this.getDAO().create();
    } catch (ShowModeDataPropDAOException te) {
      // Both exception types are flattened to their toString text; the original stack trace is not
      // kept.
      throw new ShowModeDataPropException(te);
    } catch (ConnectionDAOException ce) {
      throw new ShowModeDataPropException(ce);
    }
  }

  public void store() throws ShowModeDataPropException {
    try {
      this.getDAO().store();
    } catch (ShowModeDataPropDAOException te) {
      throw new ShowModeDataPropException(te);
    } catch (ConnectionDAOException ce) {
      throw new ShowModeDataPropException(ce);
    }
  }

  public void remove() throws ShowModeDataPropException {
    try {
      this.getDAO().remove();
    } catch (ShowModeDataPropDAOException te) {
      throw new ShowModeDataPropException(te);
    } catch (ConnectionDAOException ce) {
      throw new ShowModeDataPropException(ce);
    }
  }

  /**
   * [07] 获取全部显示模式数据属性
   *
   * @return
   */
  public ArrayList getAllShowModeDataProp()
      throws ShowModeDataPropException {
    ArrayList al = new ArrayList();
    try {
      // The empty list created above is replaced by whatever the DAO returns, so it is returned
      // only if no assignment happens.
      al = this.getDAO().getAllShowModeDataProp();
    } catch (ShowModeDataPropDAOException te) {
      throw new ShowModeDataPropException(te);
    } catch (ConnectionDAOException ce) {
      throw new ShowModeDataPropException(ce);
    }
    return al;
  }

}
