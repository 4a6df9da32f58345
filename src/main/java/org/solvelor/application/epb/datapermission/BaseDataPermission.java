/*
 * Business object for data-permission records that hands each operation to a DataPermissionDAO.
 * The DAO is built lazily from the held form and then reused for the life of the instance. Every
 * operation turns failures into DataPermissionException with a message code: "0002" for
 * ConnectionDAOException and "0004" for DataPermissionDAOException.
 */
package org.solvelor.application.epb.datapermission;

import java.util.ArrayList;

import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.epb.datapermission.dao.DataPermissionDAO;
import org.solvelor.application.epb.datapermission.dao.DataPermissionDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * DataPermission Base Class
 */
public class BaseDataPermission extends AbstractBO {
  /**
   * Given to the DAO when it is first built; reassigning this field after the first getDAO call
   * does not change the form object the DAO already holds.
   */
  protected DatapermissionForm form = null;
  private DataPermissionDAO dao = null;

  /**
   * Default Constructor
   */
  public BaseDataPermission() {
    form = new DatapermissionForm();
  }

  /**
   * Constructor with DataPermissionForm
   */
  public BaseDataPermission(DatapermissionForm form) {
    this.form = form;
  }

  /**
   * Get DataPermissionDAO
   * @throws DataPermissionException
   * @return DataPermissionDAO
   */
  protected DataPermissionDAO getDAO() throws DataPermissionException {
    // If the DAO constructor fails, dao stays null and the next call tries again.
    if (dao == null) {
      try {
        dao = new DataPermissionDAO(form);
      } catch (ConnectionDAOException ce) {
        // A failure here already carries "0002"; callers do not catch DataPermissionException, so
        // it reaches their own callers unchanged.
        throw new DataPermissionException(ce,"0002");
      }
    }
    return dao;
  }

  /**
   * Create DataPermission
   * @throws DataPermissionException
   */
  public void create() throws DataPermissionException{
    try {
      getDAO().create();
    }catch(DataPermissionDAOException te){
      throw new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
  }

  /**
   * Store DataPermission
   * @throws DataPermissionException
   */
  public void store() throws DataPermissionException{
    try {
      getDAO().store();
    }catch(DataPermissionDAOException te){
      throw new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
  }

  /**
   * Delete DataPermission
   * @throws DataPermissionException
   */
  public void remove() throws DataPermissionException{
    try {
      getDAO().remove();
    }catch(DataPermissionDAOException te){
      throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
  }

  /**
   * Get DataPermission By ID
   * @param id String DataPermission ID
   * @throws DataPermissionException
   * @return ArrayList
   */
  public ArrayList getDataPermissionById(String id) throws DataPermissionException{
      // Returns whatever list the DAO returns; null is replaced only by the DAO's result.
      ArrayList al = null;
      try {
        al = getDAO().getDataPermissionById(id);
      }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
      } catch (ConnectionDAOException ce) {
        throw new DataPermissionException(ce,"0002");
      }
      return al;
  }

  /**
   * Get all DataPermission
   * @throws DataPermissionException
   * @return ArrayList
   */
  public ArrayList getAllDataPermission() throws DataPermissionException{
    ArrayList al = null;
    try {
      al = getDAO().getAllDataPermission();
    }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
    return al;
  }

  /**
   * Get all DataPermission Count
   * @throws DataPermissionException
   * @return String
   */
  public String getAllDataPermissionCount() throws DataPermissionException{
    String count = "";
    try {
      // The count comes from getCountByCond called with an empty condition string and is returned
      // as the DAO's String.
      count = getDAO().getCountByCond("");
    }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
    return count;
  }

  /**
   * Get Count
   * @throws DataPermissionException
   * @return String
   */
  public String getCount() throws DataPermissionException{
    String count="";
    try {
      // Unlike getAllDataPermissionCount, this asks the DAO's getCount, which takes no condition.
      count = getDAO().getCount();
    }catch(DataPermissionDAOException te){
        throw  new DataPermissionException(te,"0004");
    } catch (ConnectionDAOException ce) {
      throw new DataPermissionException(ce,"0002");
    }
    return count;
  }
}
