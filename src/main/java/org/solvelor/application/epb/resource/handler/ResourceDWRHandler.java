/*
 * Exposes create, store and remove for a resource form. Each call builds a fresh Resource from the
 * given form and runs one operation on it. Any exception is rethrown as a ResourceHandlerException
 * that carries only the exception's text, so a returned value is always true.
 */
package org.solvelor.application.epb.resource.handler;

import org.solvelor.application.epb.resource.Resource;
import org.solvelor.application.epb.resource.bean.ResourceForm;

public class ResourceDWRHandler
{
  /**
   * the form object for save value
   */
  protected ResourceForm form = null;
  /**
   * Holds the Resource last built by getBO. It is replaced on every call, so no state carries over
   * from one operation to the next.
   */
  private Resource bo = null;

  /**
   * The Resource is built anew from the given form on every call on this handler instance.
   */
  private Resource getBO(ResourceForm form){
    bo = new Resource(form);
    return bo;
  }

  public boolean create(ResourceForm form) throws ResourceHandlerException {
    boolean flag = false;
    try {
      getBO(form).create();
      flag = true;
    }
    catch (Exception e) {
      throw new ResourceHandlerException(e.toString());
    }
    return flag;
  }

  public boolean store(ResourceForm form) throws ResourceHandlerException {
    boolean flag = false;
    try {
      getBO(form).store();
      flag = true;
    }
    catch (Exception e) {
      throw new ResourceHandlerException(e.toString());
    }
    return flag;
  }

  public boolean remove(ResourceForm form) throws ResourceHandlerException {
    boolean flag = false;
    try {
      getBO(form).remove();
      flag = true;
    }
    catch (Exception e) {
      throw new ResourceHandlerException(e.toString());
    }
    return flag;
  }
}
