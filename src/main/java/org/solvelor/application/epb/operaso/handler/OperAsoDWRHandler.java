/*
 * Exposes create, store, remove, lock and unlock operations on operator security records, each run
 * through an OperAso built from an OperAsoForm. Every method returns true on success and otherwise
 * throws OperAsoHandlerException carrying only the failed exception's toString text, so a caller
 * never sees false from a failure. Lock and unlock also write an audit entry through LogAdtApp
 * that names the acting user and the target operator. getBO replaces the shared bo field on every
 * call, so bo always holds the business object of the most recent operation.
 */
package org.solvelor.application.epb.operaso.handler;

import java.util.ArrayList;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.operaso.OperAso;
import org.solvelor.application.epb.operaso.bean.OperAsoForm;

public class OperAsoDWRHandler {
	protected OperAsoForm form = null;
	private OperAso bo = null;
	/**
	 * Builds a new OperAso around the given form and stores it in bo, overwriting any earlier one,
	 * so each operation starts from a fresh business object.
	 */
	private OperAso getBO(OperAsoForm form) {
		 bo=new OperAso(form);
		 return bo;
	}
	/**
	 * Any exception, checked or unchecked, is rethrown as OperAsoHandlerException built from
	 * toString alone, so no message code reaches the caller here, unlike OperAsoHandler.
	 */
	public boolean create(OperAsoForm form) throws OperAsoHandlerException {
		 boolean flag=false;

		 try {
			 getBO(form).create();
			flag=true;
		 } catch (Exception e) {
			throw new OperAsoHandlerException(e.toString());
		 }
		 return flag;
	}
	public boolean store(OperAsoForm form) throws OperAsoHandlerException {
		 boolean flag=false;
		 
		 try {
			 getBO(form).store();
			flag=true;
		 } catch (Exception e) {
			throw new OperAsoHandlerException(e.toString());
		 }
		 return flag;
	}
	public boolean remove(OperAsoForm form) throws OperAsoHandlerException {
		 boolean flag=false;

		 try {
			 getBO(form).remove();
			flag=true;
		} catch (Exception e) {
			throw new OperAsoHandlerException(e.toString());
		}
		
		
		 return flag;
	}
	
	/**
	 * Unlocks every operator returned by getLockedByRoleCode("SECURITY_ADMIN"), one audit entry
	 * each, and returns true only if the whole loop finishes; an empty list returns true with
	 * nothing done.
	 */
	public boolean unLockForSecadmin(String sessionId,String realName) throws OperAsoHandlerException {
		boolean flag=false;

		try {
           ArrayList al = new OperAso().getLockedByRoleCode("SECURITY_ADMIN");
            
           for (int i = 0; i < al.size(); i++) {
        	   OperAsoForm oaf = (OperAsoForm) al.get(i);
        	   // A failure on any record ends the loop, so operators earlier in the list stay
        	   // unlocked and logged while later ones are untouched.
        	   getBO(form).UnLockOperartor(oaf.getOperid());
        	   StringBuffer msgSb = new StringBuffer();
               msgSb.append("[");
        	   msgSb.append(realName);
        	   msgSb.append("]对用户[");
        	   msgSb.append(oaf.getRealName());
        	   msgSb.append("]进行[解锁]操作");
		       // Arguments are the message, table "ADM_OPERATOR", session id, operation code
		       // "OPER_UNLOCK", a detail string with record id and user name, and the operid as
		       // key; e.g. actor A and target B give "[A]对用户[B]进行[解锁]操作".
		       LogAdtApp.writeLog(msgSb.toString(),
		                "ADM_OPERATOR",
		                sessionId,
		                "OPER_UNLOCK",
		                "[数据项:]记录ID    [值域:]" + 
		                oaf.getOperid() + 
		                "    [数据项:]用户名称    [值域:]" +oaf.getRealName(),oaf.getOperid());
           }

       } catch (Exception e) {
           throw new OperAsoHandlerException(e.toString());
       }
		flag=true;
		return flag;
	}
	
	public boolean unLock(OperAsoForm form,String sessionId,String userId,String realName,String ipAddress) throws OperAsoHandlerException {
		
		 
		 boolean flag = false;

         try {
        	 // The unlock runs before the log write, so if writeLog throws, the operator is
        	 // already unlocked even though the call reports failure.
        	 getBO(form).UnLockOperartor(form.getOperid());
           StringBuffer msgSb = new StringBuffer();
           msgSb.append("[");
           msgSb.append(realName);
           msgSb.append("]对用户[");
           msgSb.append(form.getRealName());
           msgSb.append("]进行[解锁]操作");
           LogAdtApp.writeLog(msgSb.toString(),
                   "ADM_OPERATOR",
                   sessionId,
                   "OPER_UNLOCK",
                   "[数据项:]记录ID    [值域:]" + 
                   form.getOperid() + 
                   "    [数据项:]用户名称    [值域:]" +form.getRealName(),form.getOperid());
           flag = true;
       } catch (Exception e) {
           throw new OperAsoHandlerException(e.toString());
       }
       return flag;
	}
	/**
	 * Locking goes through setLockstateByoperId with the value "0" rather than a dedicated method;
	 * the audit entry uses code "OPER_LOCK" and the 锁定 label in place of 解锁.
	 */
	public boolean Lock(OperAsoForm form,String sessionId,String userId,String realName,String ipAddress) throws OperAsoHandlerException {
		boolean flag = false;

        try {
			getBO(form).setLockstateByoperId(form.getOperid(),"0");
          StringBuffer msgSb = new StringBuffer();
          msgSb.append("[");
          msgSb.append(realName);
          msgSb.append("]对用户[");
          msgSb.append(form.getRealName());
          msgSb.append("]进行[锁定]操作");
          LogAdtApp.writeLog(msgSb.toString(),
                  "ADM_OPERATOR",
                  sessionId,
                  "OPER_LOCK",
                  "[数据项:]记录ID    [值域:]" + 
                  form.getOperid() + 
                  "    [数据项:]用户名称    [值域:]" +form.getRealName(),form.getOperid());
          flag = true;
      } catch (Exception e) {
          throw new OperAsoHandlerException(e.toString());
      }
      return flag;
	}
}
