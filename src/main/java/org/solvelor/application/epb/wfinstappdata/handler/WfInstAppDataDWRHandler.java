/*
 * Exposes create, store and remove of a WfInstAppData record to DWR callers. Each call wraps the
 * given form in a new WfInstAppData through getBO and runs the matching operation. Any exception
 * is turned into a WfInstAppDataHandlerException that holds only the exception's text and no
 * message code. The methods return true on success; failure throws instead of returning false.
 */
package org.solvelor.application.epb.wfinstappdata.handler;

import org.solvelor.application.epb.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;

/**
 * wfinstappdata 表的 DWR 后台处理类
 */

public class WfInstAppDataDWRHandler {

    protected WfInstAppDataForm form = null;

    private WfInstAppData bo = null;

    public WfInstAppDataDWRHandler() {
    }

    /**
     * The object is built from the pform passed to each call.
     */
    private WfInstAppData getBO(WfInstAppDataForm pform) {
        // A new object is built on every call, so the bo field always holds the object from the
        // most recent call.
        this.bo = new WfInstAppData(pform);
        return this.bo;
    }

    public boolean create(WfInstAppDataForm pform) throws WfInstAppDataHandlerException {
        boolean flag = false;
        try {
            getBO(pform).create();
            flag = true;
        } catch (Exception e) {
            // The single-argument constructor is used here, so the message code of the underlying
            // failure is not passed on to the caller.
            throw new WfInstAppDataHandlerException(e.toString());
        }
        return flag;
    }

    public boolean store(WfInstAppDataForm pform) throws WfInstAppDataHandlerException {
        boolean flag = false;
        try {
            getBO(pform).store();
            flag = true;
        } catch (Exception e) {
            throw new WfInstAppDataHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(WfInstAppDataForm pform) throws WfInstAppDataHandlerException {
        boolean flag = false;
        try {
            getBO(pform).remove();
            flag = true;
        } catch (Exception e) {
            throw new WfInstAppDataHandlerException(e.toString());
        }
        return flag;
    }

}
