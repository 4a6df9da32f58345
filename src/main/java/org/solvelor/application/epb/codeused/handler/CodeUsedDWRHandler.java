/*
 * Exposes create, store and remove on a CodeUsed business object for remote calls, each taking a
 * form and returning true once the call finishes. The business object is cached in a field
 * together with the form it was built from, so repeated calls with the same form instance reuse
 * it. Any exception is rethrown as a CodeUsedHandlerException carrying only the original's text,
 * with no message code.
 */
package org.solvelor.application.epb.codeused.handler;

import org.solvelor.application.epb.codeused.CodeUsed;
import org.solvelor.application.epb.codeused.bean.CodeUsedForm;

public class CodeUsedDWRHandler {

    protected CodeUsedForm form = null;

    //业务逻辑对象
    private CodeUsed      bo    = null;

    /**
     * The business object is built from the form passed and kept; it is rebuilt whenever a
     * different form is passed.
     */
    private CodeUsed getBO(CodeUsedForm form) {
        // The check compares references, so an equal but distinct form object still causes a
        // rebuild.
        if (bo == null || this.form != form) {
            bo = new CodeUsed(form);
            this.form = form;
        }
        return bo;
    }

    public boolean create(CodeUsedForm form) throws CodeUsedHandlerException {
        boolean flag = false;
        try {
           this.getBO(form).create();
           flag = true;
        }
        catch (Exception e) {
            throw new CodeUsedHandlerException(e.toString());
        }

        return flag;
    }

    public boolean store(CodeUsedForm form) throws CodeUsedHandlerException {
        boolean flag = false;
        try {
           this.getBO(form).store();
           flag = true;
        }
        catch (Exception e) {
            throw new CodeUsedHandlerException(e.toString());
        }

        return flag;
    }

    public boolean remove(CodeUsedForm form) throws CodeUsedHandlerException {
        boolean flag = false;
        try {
           this.getBO(form).remove();
           flag = true;
        }
        catch (Exception e) {
            throw new CodeUsedHandlerException(e.toString());
        }

        return flag;
    }

}
