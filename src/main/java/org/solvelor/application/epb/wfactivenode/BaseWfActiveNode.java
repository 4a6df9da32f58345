/*
 * Base business object for active workflow nodes: each operation forwards to a WfActiveNodeDAO and
 * turns its exceptions into a WfActiveNodeException with a message code, "0004" for DAO errors and
 * "0002" for connection errors. The DAO is created lazily on first use from the form held at that
 * moment and reused afterwards, so the form must be in place before the first operation.
 */
package org.solvelor.application.epb.wfactivenode;

import java.util.ArrayList;

import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;
import org.solvelor.application.epb.wfactivenode.dao.WfActiveNodeDAO;
import org.solvelor.application.epb.wfactivenode.dao.WfActiveNodeDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class BaseWfActiveNode extends AbstractBO{
  /**
   * Protected so subclasses can read and fill the form that the DAO is built from.
   */
  protected WfActiveNodeForm form = null;
  //数据操作对象
  private WfActiveNodeDAO dao  = null;


  /** 构造函数. */
  public BaseWfActiveNode(){
    form = new WfActiveNodeForm();
  }


  /** 带参数的构造函数. */
  public BaseWfActiveNode (WfActiveNodeForm form){
    this.form = form;
  }


  // 获取数据操作对象
  protected WfActiveNodeDAO getDAO() throws WfActiveNodeException {
    if (dao == null){
      try{
        // A connection failure while building the DAO leaves dao null, so the next call tries
        // again.
        dao = new WfActiveNodeDAO(form);
      }catch (ConnectionDAOException ce){
        throw new WfActiveNodeException(ce,"0002");
      }
    }
    return dao;
  }


  /** 重载 create 方法. */
  public void create() throws WfActiveNodeException{
    try{
      getDAO().create();
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


  /** 重载 store 方法. */
  public void store() throws WfActiveNodeException {
    try{
      getDAO().store();
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


  /** 重载 remove 方法. */
  public void remove() throws WfActiveNodeException {
    try{
      getDAO().remove();
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


  /** 重载 getWfActiveNode 方法. */
  public ArrayList getWfActiveNodeById(String id) throws WfActiveNodeException {
    try{
      // The list comes straight from the DAO; this class adds only the exception mapping.
      return getDAO().getWfActiveNodeById(id);
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


  /** 重载 getAllWfActiveNode 方法. */
  public ArrayList getAllWfActiveNode() throws WfActiveNodeException {
    try{
      return getDAO().getAllWfActiveNode();
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


  /** 重载 getAllWfActiveNodeCount 方法. */
  public String getAllWfActiveNodeCount() throws WfActiveNodeException {
    String count = "";
    try{
      // The count is taken with an empty condition and returned as the DAO's String.
      count = getDAO().getCountByCond("");
      return count;
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


  /** 重载 getCount 方法. */
  public String getCount() throws WfActiveNodeException {
    String count = "";
    try{
      // Unlike getAllWfActiveNodeCount, this uses the DAO's own getCount rather than a condition.
      count = getDAO().getCount();
      return count;
    }catch (WfActiveNodeDAOException te){
      throw new WfActiveNodeException(te,"0004");
    }catch (ConnectionDAOException ce){
      throw new WfActiveNodeException(ce,"0002");
    }
  }


}
