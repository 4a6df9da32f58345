/*
 * A BaseDAOException subtype for workflow instance node data access whose constructors simply
 * delegate to the parent.
 */
package org.solvelor.application.epb.wfinstnode.dao;

import org.solvelor.application.framework.base.dao.BaseDAOException;

/**
 * <p>Description: 工作流实例节点数据库操作时引发的异常</p>
 */
public class WfInstNodeDAOException extends BaseDAOException {

  public WfInstNodeDAOException() {
    super();
  }
  /**
   * Passes the message unchanged to the parent constructor.
   */
  public WfInstNodeDAOException(String msg){
    super(msg);
  }
}
