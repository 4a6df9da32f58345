/*
 * Exposes create, store and remove on a LogAdtDelete business object for remote calls, returning
 * true when the operation finishes. Each call builds a fresh LogAdtDelete from the form it
 * receives rather than from the form field. Any exception becomes a LogAdtDeleteHandlerException
 * that carries only the exception's text.
 */
package org.solvelor.application.epb.logadtdelete.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.logadtdelete.bean.LogAdtDeleteForm;

public class LogAdtDeleteDWRHandler  {
    
    protected LogAdtDeleteForm form = null;
    /**
     * Overwritten by getBO on every call, so it only ever holds the object built for the latest
     * call.
     */
    private LogAdtDelete bo = null;
    
    /**
     * The BO is built from the form passed to each call.
     */
    private LogAdtDelete getBO(LogAdtDeleteForm form) {
        bo = new LogAdtDelete(form);
        return bo;
    }
    
    /**
     * 创建
     *
     * @throws LogAdtDeleteHandlerException
     * @return boolean
     */
    public boolean create(LogAdtDeleteForm form) throws LogAdtDeleteHandlerException {
        boolean flag = false;
        try {
            getBO(form).create();
            // The flag becomes true only after the business call returns normally; a failure
            // throws instead, so false is never actually returned.
            flag = true;
        } catch (Exception e) {
            // Only e.toString() is kept, so no message code is set, unlike the request handler's
            // private methods, which pass one on.
            throw new LogAdtDeleteHandlerException(e.toString());
        }
        return flag;
    }
    
    /**
     * 存储
     *
     * @throws LogAdtDeleteHandlerException
     * @return boolean
     */
    public boolean store(LogAdtDeleteForm form) throws LogAdtDeleteHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new LogAdtDeleteHandlerException(e.toString());
        }
        return flag;
    }
    
    /**
     * 删除
     *
     * @throws LogAdtDeleteHandlerException
     * @return boolean
     */
    public boolean remove(LogAdtDeleteForm form) throws LogAdtDeleteHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new LogAdtDeleteHandlerException(e.toString());
        }
        return flag;
    }
    
}
