/*
 * Exposes create, update, delete and operator-binding operations on single-sign-on account records
 * as plain methods that each take a filled SysAcctSsoForm. Each method builds a fresh SysAcctSso
 * from the form through getBO, calls one persistence method on it and returns true. Any exception
 * from that work is rethrown as a SysAcctSsoHandlerException that carries only the original
 * exception's text, so a caller sees either true or an exception, never false.
 */
package org.solvelor.application.epb.sysacctsso.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.sysacctsso.SysAcctSso;
import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;

public class SysAcctSsoDWRHandler {
  protected SysAcctSsoForm form=null;
  private SysAcctSso bo=null;

/**
 * load bo model from the given form
 */
private SysAcctSso getBO(SysAcctSsoForm form){
  bo=new SysAcctSso(form);
  return bo;
}

  public boolean create(SysAcctSsoForm form) throws SysAcctSsoHandlerException {
    boolean flag=false;
    try{
      getBO(form).create();
      flag=true;
    }catch(Exception e){
      throw new SysAcctSsoHandlerException(e.toString());
    }
    return flag;
  }

  public boolean store(SysAcctSsoForm form) throws SysAcctSsoHandlerException {
    boolean flag=false;
    try{
      getBO(form).store();
      flag=true;
    }catch(Exception e){
      throw new SysAcctSsoHandlerException(e.toString());
    }
    return flag;
  }

  public boolean remove(SysAcctSsoForm form) throws SysAcctSsoHandlerException {
    boolean flag=false;
    try{
      // The audit entry is written before the delete and is keyed by the last-change session id
      // and the account id; if writing it throws, remove is never reached.
      LogAdtDelete.writeAdtDelete("ADM_SYSACCT_SSO",form.getLstchgopersessid(),form.getSsoacctid());
      getBO(form).remove();
      flag=true;
    }catch(Exception e){
      throw new SysAcctSsoHandlerException(e.toString());
    }
    return flag;
  }

  public boolean updateOperIdBySsoacctids(SysAcctSsoForm form,String ssoacctids) throws SysAcctSsoHandlerException {
    boolean flag=false;
    try{
      getBO(form).updateOperIdBySsoacctids(ssoacctids);
      flag=true;
    }catch(Exception e){
      throw new SysAcctSsoHandlerException(e.toString());
    }
    return flag;
  }

  public boolean updateOperId(SysAcctSsoForm form) throws SysAcctSsoHandlerException {
    boolean flag=false;
    try{
      getBO(form).updateOperId(form.getSsoacctid());
      flag=true;
    }catch(Exception e){
      throw new SysAcctSsoHandlerException(e.toString());
    }
    return flag;
  }

  public boolean removeOperId(SysAcctSsoForm form) throws SysAcctSsoHandlerException {
    boolean flag=false;
    try{
      // The form's operid is set to an empty string and then sent through the same updateOperId
      // call that updateOperId uses.
      form.setOperid("");
      getBO(form).updateOperId(form.getSsoacctid());
      flag=true;
    }catch(Exception e){
      throw new SysAcctSsoHandlerException(e.toString());
    }
    return flag;
  }
}
