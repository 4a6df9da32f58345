/*
 * Runs create, store or remove on one log audit record described by a form. Each method builds a
 * new LogAdtApp from the form it receives, calls the single operation, and turns any exception,
 * checked or unchecked, into a LogAdtAppHandlerException carrying that exception's text.
 */
package org.solvelor.application.epb.logadtapp.handler;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;

public class LogAdtAppDWRHandler {

    protected LogAdtAppForm form = null;

    private LogAdtApp bo = null;

    /**
     * The business object is built afresh from the form passed in each call.
     */
    private LogAdtApp getBO(LogAdtAppForm form) {
        bo = new LogAdtApp(form);
        return bo;
    }

    public boolean create(LogAdtAppForm form) throws
            LogAdtAppHandlerException {
        boolean flag = false;
        try {
            // The result is true only when create() returns normally; any failure leaves through
            // the exception, never as a false result.
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            throw new LogAdtAppHandlerException(e.toString());
        }
        return flag;
    }

    public boolean store(LogAdtAppForm form) throws
            LogAdtAppHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new LogAdtAppHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(LogAdtAppForm form) throws
            LogAdtAppHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new LogAdtAppHandlerException(e.toString());
        }
        return flag;
    }
}
