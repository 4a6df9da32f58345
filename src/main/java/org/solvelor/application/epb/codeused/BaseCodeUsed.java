/*
 * Business object for code-usage records that passes each operation to a CodeUsedDAO built from
 * its form. The DAO is created on the first getDAO call and reused for the object's lifetime, so
 * later calls work on the form given at construction. Every public method maps failures the same
 * way. Connection problems become a CodeUsedException with code "0002", and DAO operation errors
 * get code "0004", which lets callers tell the two apart.
 */
package org.solvelor.application.epb.codeused;

import java.util.ArrayList;

import org.solvelor.application.epb.codeused.bean.CodeUsedForm;
import org.solvelor.application.epb.codeused.dao.CodeUsedDAO;
import org.solvelor.application.epb.codeused.dao.CodeUsedDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseCodeUsed extends AbstractBO {
  protected CodeUsedForm form = null;

  private CodeUsedDAO dao = null;

  public BaseCodeUsed() {
    form = new CodeUsedForm();
  }

  public BaseCodeUsed(CodeUsedForm form) {
    this.form = form;
  }

  /**
   * If the connection fails, dao stays null, so the next call tries to create it again.
   */
  protected CodeUsedDAO getDAO() throws CodeUsedException {
    if (dao == null) {
      try {
        dao = new CodeUsedDAO(form);
      } catch (ConnectionDAOException ce) {
        throw new CodeUsedException(ce, "0002");
      }
    }
    return dao;
  }

  public void create() throws CodeUsedException {
    try {
      getDAO().create();
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
  }

  public void store() throws CodeUsedException {
    try {
      getDAO().store();
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
  }

  public void remove() throws CodeUsedException {
    try {
      getDAO().remove();
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
  }

  public ArrayList getCodeUsedById(String id) throws CodeUsedException {
    ArrayList al = null;
    try {
      al = getDAO().getCodeUsedById(id);
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return al;
  }
  
  public ArrayList getAllCodeUsed() throws CodeUsedException {
    ArrayList al = null;
    try {
      al = getDAO().getAllCodeUsed();
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return al;
  } 
  
  /**
   * Passes an empty condition where the CodeUsed queries pass WHERE fragments, so no filter is
   * given; the count comes back as a string.
   */
  public String getAllCodeUsedCount() throws CodeUsedException {
	  String count = "";
    try {
      count = getDAO().getCountByCond("");
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return count;
  }

  /**
   * Uses the DAO's own getCount rather than a condition string and returns its string unchanged.
   */
  public String getCount() throws CodeUsedException {
    String count = "";
    try {
      count = getDAO().getCount();
    } catch (CodeUsedDAOException te) {
      throw new CodeUsedException(te, "0004");
    } catch (ConnectionDAOException ce) {
      throw new CodeUsedException(ce, "0002");
    }
    return count;
  }
}
