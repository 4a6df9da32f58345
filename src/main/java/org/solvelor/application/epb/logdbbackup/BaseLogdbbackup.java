/*
 * Business layer for Logdbbackup records that passes create, store, remove and the queries to a
 * LogdbbackupDAO. The DAO is built lazily from the form on first use and reused by every later
 * call on the same instance. Each method converts LogdbbackupDAOException into
 * LogdbbackupException with code "0004" and ConnectionDAOException with code "0002", so callers
 * see one exception type that carries a message code.
 */
package org.solvelor.application.epb.logdbbackup;

import java.util.ArrayList;

import org.solvelor.application.epb.logdbbackup.bean.LogdbbackupForm;
import org.solvelor.application.epb.logdbbackup.dao.LogdbbackupDAO;
import org.solvelor.application.epb.logdbbackup.dao.LogdbbackupDAOException;
import org.solvelor.application.framework.base.AbstractBO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
* <p>Description: Logdbbackup 业务逻辑基类</p>
*/

public class BaseLogdbbackup extends AbstractBO {
 /**
  * Set only by the constructors; the no-argument constructor supplies a new LogdbbackupForm rather
  * than leaving it null.
  */
 protected LogdbbackupForm form = null;
 private LogdbbackupDAO dao = null;
 public BaseLogdbbackup() {
   this.form = new LogdbbackupForm();
 }

 public BaseLogdbbackup(LogdbbackupForm form) {
   this.form = form;
 }

 protected LogdbbackupDAO getDAO() throws LogdbbackupException {
   // Built once per instance, so the form captured here serves every later operation. A connection
   // failure while building it becomes code "0002" and leaves dao null, so the next call tries
   // again.
   if (dao == null) {
     try {
       dao = new LogdbbackupDAO(form);
     }
     catch (ConnectionDAOException ce) {
       throw new LogdbbackupException(ce, "0002");
     }
   }
   return dao;
 }

 public void create() throws LogdbbackupException {
   try {
     // A LogdbbackupException thrown by getDAO is not caught here and goes straight to the caller.
     getDAO().create();
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
 }

 public void store() throws LogdbbackupException {
   try {
     getDAO().store();
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
 }

 public void remove() throws LogdbbackupException {
   try {
     getDAO().remove();
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
 }

 public ArrayList getLogdbbackupById(String id) throws LogdbbackupException {
   try {
     return getDAO().getLogdbbackupById(id);
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
 }

public ArrayList getAllLogdbbackup() throws LogdbbackupException
{
   try {
     return getDAO().getAllLogdbbackup();
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
}

public String getAllLogdbbackupCount() throws LogdbbackupException
{
   String count = "";
   try {
     // Counts through getCountByCond, while getCount below uses the DAO's own getCount; both
     // return the count as a String.
     count = getDAO().getCountByCond("");
     return count;
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
}

public String getCount() throws LogdbbackupException
{
   String count = "";
   try {
     count = getDAO().getCount();
     return count;
   }
   catch (LogdbbackupDAOException te) {
     throw new LogdbbackupException(te, "0004");
   }
   catch (ConnectionDAOException ce) {
     throw new LogdbbackupException(ce, "0002");
   }
}

}
