/*
 * Bulletin business object that forwards create, store, remove, lookup and count calls to a
 * BulletinDAO built from its form. Each DAO failure is rewrapped as BulletinException with a
 * message code: 0004 for BulletinDAOException and 0002 for ConnectionDAOException. Callers
 * therefore handle a single exception type.
 */
package org.solvelor.application.console.bulletin;

import java.util.ArrayList;

import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.console.bulletin.dao.BulletinDAO;
import org.solvelor.application.console.bulletin.dao.BulletinDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseBulletin extends AbstractBO {
  /**
   * The DAO is constructed from this form, and subclasses read it directly.
   */
  protected BulletinForm form = null;
  private BulletinDAO dao = null;

  public BaseBulletin() {
    form = new BulletinForm();
  }

  public BaseBulletin(BulletinForm form) {
    this.form = form;
  }

  /**
   * Builds the DAO on first use and reuses it afterwards, so it stays bound to the form held at
   * that moment. If construction fails, dao stays null and the next call tries again.
   */
  protected BulletinDAO getDAO() throws BulletinException {
    if (dao == null) {
      try {
        dao = new BulletinDAO(form);
      }
      catch (ConnectionDAOException ce) {
        throw new BulletinException(ce, "0002");
      }
    }
    return dao;
  }

  public void create() throws BulletinException {
    try {
      getDAO().create();
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

  public void store() throws BulletinException {
    try {
      getDAO().store();
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

  public void remove() throws BulletinException {
    try {
      getDAO().remove();
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

  public ArrayList getBulletinById(String id) throws BulletinException {
    try {
      return getDAO().getBulletinById(id);
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

  public ArrayList getAllBulletin() throws BulletinException {
    try {
      return getDAO().getAllBulletin();
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

  public String getAllBulletinCount() throws BulletinException {
    String count = "";
    try {
      // Calls getCountByCond with an empty condition string and returns the DAO's String result
      // unparsed.
      count = getDAO().getCountByCond("");
      return count;
    }
    catch (BulletinDAOException te) {
      throw new BulletinException(te, "0004");
    }
    catch (ConnectionDAOException ce) {
      throw new BulletinException(ce, "0002");
    }
  }

}
