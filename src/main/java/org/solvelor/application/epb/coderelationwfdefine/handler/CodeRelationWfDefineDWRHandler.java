/*
 * Exposes create, store and remove of a CodeRelationWfDefine record as methods that take a filled
 * form. Each call builds a fresh business object from that form and runs one operation on it. Any
 * failure becomes a CodeRelationWfDefineHandlerException carrying the original exception's text
 * but no message code.
 */
package org.solvelor.application.epb.coderelationwfdefine.handler;

import org.solvelor.application.epb.coderelationwfdefine.CodeRelationWfDefine;
import org.solvelor.application.epb.coderelationwfdefine.bean.CodeRelationWfDefineForm;

public class CodeRelationWfDefineDWRHandler {
  protected CodeRelationWfDefineForm form = null;

  private CodeRelationWfDefine bo = null;

  /**
   * The BO is built from the form passed to each call.
   */
  private CodeRelationWfDefine getBO(CodeRelationWfDefineForm form) {
    // The field is overwritten on every call, so it only holds the object of the most recent
    // operation.
    bo = new CodeRelationWfDefine(form);
    return bo;
  }

  public boolean create(CodeRelationWfDefineForm form)
      throws CodeRelationWfDefineHandlerException {
    boolean flag = false;
    try {
      getBO(form).create();
      // Reached only when the operation returned normally, so these methods either return true or
      // throw.
      flag = true;
    } catch (Exception e) {
      throw new CodeRelationWfDefineHandlerException(e.toString());
    }
    return flag;
  }

  public boolean store(CodeRelationWfDefineForm form)
      throws CodeRelationWfDefineHandlerException {
    boolean flag = false;
    try {
      getBO(form).store();
      flag = true;
    } catch (Exception e) {
      throw new CodeRelationWfDefineHandlerException(e.toString());
    }
    return flag;
  }

  public boolean remove(CodeRelationWfDefineForm form)
      throws CodeRelationWfDefineHandlerException {
    boolean flag = false;
    try {
      getBO(form).remove();
      flag = true;
    } catch (Exception e) {
      throw new CodeRelationWfDefineHandlerException(e.toString());
    }
    return flag;
  }
}
