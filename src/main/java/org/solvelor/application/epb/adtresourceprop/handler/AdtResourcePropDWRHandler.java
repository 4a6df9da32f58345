/*
 * Exposes create, store and remove of resource properties as direct method calls that take an
 * already filled form. Each call builds a fresh AdtResourceProp from the form and delegates to it.
 * A successful call returns true, and any failure is rethrown as AdtResourcePropHandlerException
 * carrying only the original exception's text, so no message code reaches the caller. Only remove
 * writes an audit log entry.
 */
package org.solvelor.application.epb.adtresourceprop.handler;

import org.solvelor.application.epb.adtresourceprop.AdtResourceProp;
import org.solvelor.application.epb.adtresourceprop.bean.AdtResourcePropForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;

public class AdtResourcePropDWRHandler {
    protected AdtResourcePropForm form = null;
    private AdtResourceProp bo = null;
    /**
     * Replaces bo on every call, so bo holds the object built for the latest request.
     */
    private AdtResourceProp getBO(AdtResourcePropForm form) {
        bo = new AdtResourceProp(form);
        return bo;
    }
    public boolean create(AdtResourcePropForm form) throws AdtResourcePropHandlerException {
        boolean flag = false;
        try {
            // The flag is only ever returned as true; a failure leaves through the throw instead.
            getBO(form).create();
            flag = true;
        }
        catch (Exception e) {
            throw new AdtResourcePropHandlerException(e.toString());
        }
        return flag;
    }
    public boolean store(AdtResourcePropForm form) throws AdtResourcePropHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        }
        catch (Exception e) {
            throw new AdtResourcePropHandlerException(e.toString());
        }
        return flag;
    }
    public boolean remove(AdtResourcePropForm form) throws AdtResourcePropHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();

            StringBuffer msgSb = new StringBuffer();
            msgSb.append("[审计数据项:] 资源属性ID");
            msgSb.append("[值域:] ");
            msgSb.append(form.getRespropid());

             // Logged only after remove() returns, under the ADT_DELETE action. It uses the form's
             // lstchgopersessid as the session and the role id looked up by respropid. If logging
             // throws, the caller sees an error although the row is already removed.
             LogAdtApp.writeLog(msgSb.toString(),
                              "ADT_RESOURCE_PROP",
                               form.getLstchgopersessid(),
                              "ADT_DELETE","[数据项:]资源属性ID    [值域:]" + form.getRespropid(),
                              new Role().getSingleRoleId(
                                             form.getRespropid()));
            flag = true;
        }
        catch (Exception e) {
            throw new AdtResourcePropHandlerException(e.toString());
        }
        return flag;
    }
}
