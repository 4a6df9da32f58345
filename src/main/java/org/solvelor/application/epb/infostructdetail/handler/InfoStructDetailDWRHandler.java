/*
 * Runs create, store or remove on an InfoStructDetail built from a form the caller has already
 * filled. Each returns true on success and otherwise throws InfoStructDetailHandlerException
 * carrying the cause's text but no message code.
 */
package org.solvelor.application.epb.infostructdetail.handler;

import org.solvelor.application.epb.infostructdetail.InfoStructDetail;
import org.solvelor.application.epb.infostructdetail.bean.InfoStructDetailForm;

public class InfoStructDetailDWRHandler {
  // the InfoStructDetailForm instance
  protected InfoStructDetailForm form = null;
  // the bo instance
  private InfoStructDetail bo = null;

  /**
   * private method
   * to get a InfoStructDetail instance with given InfoStructDetailForm.
   * @param form InfoStructDetailForm
   * @return InfoStructDetail
   */
  private InfoStructDetail getBO(InfoStructDetailForm form) {
    // Each call replaces the bo field, so it only holds the object built for the latest call on
    // this handler.
    bo = new InfoStructDetail(form);
    return bo;
  }



  public boolean create(InfoStructDetailForm form) throws
      InfoStructDetailHandlerException {
    boolean flag = false;
    try{
      this.getBO(form).create();
      flag = true;
    } catch(Exception e){
      // Any Exception, runtime ones included, is wrapped here, so the method never returns false.
      throw new InfoStructDetailHandlerException(e.toString());
    }
    return flag;
  }

  public boolean store(InfoStructDetailForm form) throws
      InfoStructDetailHandlerException {
    boolean flag = false;
    try{
      this.getBO(form).store();
      flag = true;
    } catch(Exception e){
      throw new InfoStructDetailHandlerException(e.toString());
    }
    return flag;
  }

  public boolean remove(InfoStructDetailForm form) throws
      InfoStructDetailHandlerException{
    boolean flag = false;
    try{
      // Deletes through remove(), not through the removeConnectByStrdtlid path that
      // InfoStructDetailHandler uses.
      this.getBO(form).remove();
      flag = true;
    } catch(Exception e){
      throw new InfoStructDetailHandlerException(e.toString());
    }
    return flag;
  }
}
