/*
 * Lets remote script callers create, update or delete an active node. Each method wraps the
 * submitted form in a new WfActiveNode and calls the matching business operation. Any exception is
 * rethrown as a WfActiveNodeHandlerException built only from the cause's string form, so no
 * message code is set. A normal return is always true.
 */
package org.solvelor.application.epb.wfactivenode.handler;

import org.solvelor.application.epb.wfactivenode.WfActiveNode;
import org.solvelor.application.epb.wfactivenode.bean.WfActiveNodeForm;

/**
 * DWR调用的本模块业务业务处理器。其中每个方法的处理数据与业务逻辑处理相对独立。
 */
public class WfActiveNodeDWRHandler {
  // 页面传过的 form 对象
  protected WfActiveNodeForm form = null;
  // 定义一个业务对象
  private WfActiveNode bo = null;

  // 取得业务对象的方法
  private WfActiveNode getBO(WfActiveNodeForm form){
    // A fresh business object for every call, also kept in the field; each caller still uses the
    // reference returned here.
    bo = new WfActiveNode(form);
    return bo;
  }

  // 添加流程·节点·实例==定义流程的动作
  public boolean create(WfActiveNodeForm form) throws WfActiveNodeHandlerException{
    boolean flag = false;
    try{
      getBO(form).create();
      flag = true;
    }
    catch(Exception e){
      throw new WfActiveNodeHandlerException(e.toString());
    }
    return flag;
  }

  // 更新流程·节点·实例==定义流程的动作
  public boolean store(WfActiveNodeForm form) throws WfActiveNodeHandlerException{
    boolean flag = false;
    try{
      getBO(form).store();
      flag = true;
    }
    catch(Exception e){
      throw new WfActiveNodeHandlerException(e.toString());
    }
    return flag;
  }

  // 删除流程·节点·实例==定义流程的动作
  public boolean remove(WfActiveNodeForm form) throws WfActiveNodeHandlerException{
    boolean flag = false;
    try{
      getBO(form).remove();
      flag = true;
    }
    catch(Exception e){
      throw new WfActiveNodeHandlerException(e.toString());
    }
    return flag;
  }
}
