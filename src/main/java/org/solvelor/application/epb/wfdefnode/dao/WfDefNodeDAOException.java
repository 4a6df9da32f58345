/*
 * Checked exception raised by the workflow-node DAO layer, adding only constructors to its base.
 */
package org.solvelor.application.epb.wfdefnode.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

public class WfDefNodeDAOException extends BaseDAOException {

  public WfDefNodeDAOException()
  {
    super();
  }
  public WfDefNodeDAOException(String msg)
  {
    super(msg);
  }
}
