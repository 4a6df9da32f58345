package org.solvelor.application.epb.rocketlib;

import java.util.ArrayList;

import org.solvelor.application.epb.rocketlib.bean.RocketLibForm;
import org.solvelor.application.epb.rocketlib.dao.RocketLibDAO;
import org.solvelor.application.epb.rocketlib.dao.RocketLibDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: Equipment_program(model lib) business object.</p>
 * <p>Description: Equipment_program(model lib) business object.</p>
 */

public class BaseRocketLib extends AbstractBO {
  // Save values.
  protected RocketLibForm form = null;
  // DAO object.
  private RocketLibDAO dao = null;

  /**
   * Constructor, assign a new form to form.
   */
  public BaseRocketLib() {
    // With no form given, an empty form is created, so form is never null through this
    // constructor.
    form = new RocketLibForm();
  }

  /**
   * Constructor, assign form to form.
   * @param    form Equipment_program(model lib) Form
   */
  public BaseRocketLib(RocketLibForm form) {
    // The given form is kept by reference, so later changes to it are seen by the DAO.
    this.form = form;
  }

  /**
   * <p>Description: Get a Equipment_program(model lib) DAO object.</p>
   * @return   RocketLibDAO-Equipment_program(model lib) DAO object.
   * @exception RocketLibException: ConnectionDAOException
   */
  protected RocketLibDAO getDAO() throws RocketLibException {
    // The DAO is created lazily on first use and then reused. It is bound to the form held at that
    // time.
    if (dao == null) {
      try {
        dao = new RocketLibDAO(form);
      } catch (ConnectionDAOException ce) {
        // Connection failures always map to code "0002", and DAO failures to "0004". Every method
        // below keeps the same mapping.
        throw new RocketLibException(ce, "0002");
      }
    }
    return dao;
  }

  /**
   * <p>Description: Add a Equipment_program(model lib) object to database.</p>
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public void create() throws RocketLibException {
    try {
      // Failures come back as RocketLibException with code "0004" or "0002". The caught exception
      // survives only as text.
      getDAO().create();
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
  }

  /**
   * <p>Description: Update Equipment_program(model lib) datas.</p>
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public void store() throws RocketLibException {
    try {
      getDAO().store();
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
  }

  /**
   * <p>Description: Remove the current Equipment_program(model lib) from database.</p>
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public void remove() throws RocketLibException {
    try {
      getDAO().remove();
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
  }

  /**
   * <p>Description: Get Equipment_program(model lib) information by id.</p>
   * @param    id the id to look up
   * @return   ArrayList: An structure list is contained in the array.
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public ArrayList getRocketLibById(String id) throws RocketLibException {
    try {
      return getDAO().getRocketLibById(id);
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
  }

  /**
   * <p>Description: Get all Equipment_program(model lib) information.</p>
   * @return   ArrayList: An structure list is contained in the array.
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public ArrayList getAllRocketLib() throws RocketLibException {
    try {
      return getDAO().getAllRocketLib();
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
  }

  /**
   * <p>Description: Get all Equipment_program(model lib) records count.</p>
   * @return   String: Equipment_program(model lib) records count.
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public String getAllRocketLibCount() throws RocketLibException {
    String count = "";
    try {
      // An empty condition asks the DAO for the count of all records.
      count = getDAO().getCountByCond("");
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
    // The count is returned as a String, exactly as the DAO gives it.
    return count;
  }

  /**
   * <p>Description: Get the datas count.</p>
   * @return   String: count
   * @exception RocketLibException: ConnectionDAOException RocketLibDAOException
   */
  public String getCount() throws RocketLibException {
    String count = "";
    try {
      // Unlike getAllRocketLibCount, this passes no condition and uses the DAO's own count.
      count = getDAO().getCount();
    } catch (RocketLibDAOException te) {
      throw new RocketLibException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new RocketLibException(ce, "0002");
    }
    return count;
  }

}
