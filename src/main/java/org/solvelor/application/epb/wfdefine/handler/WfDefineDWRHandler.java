/*
 * Creates, updates or deletes a workflow definition from a submitted WfDefineForm. Each operation
 * builds a new WfDefine business object around the given form and runs it. Any exception is
 * rethrown as WfDefineHandlerException, which carries only the original exception's toString()
 * text. Deletion first writes an audit record and only then removes the definition.
 */
package org.solvelor.application.epb.wfdefine.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.wfdefine.WfDefine;
import org.solvelor.application.epb.wfdefine.bean.WfDefineForm;

public class WfDefineDWRHandler
{
    protected WfDefineForm form = null;
    private WfDefine bo = null;
    
    /**
     * A new WfDefine is built on every call and overwrites bo, so no business object is carried
     * over between operations.
     */
    private WfDefine getBO(WfDefineForm form){
        bo = new WfDefine(form);
        return bo;
    }
    
    /**
     * The method either returns true or throws, because flag is set only after create() finishes.
     */
    public boolean create(WfDefineForm form)  throws WfDefineHandlerException{
        boolean flag = false;
        try {
            this.getBO(form).create();
            flag = true;
        }catch (Exception e) {
            throw new WfDefineHandlerException(e.toString());
        }
        return flag;
    }
    
    public boolean store(WfDefineForm form)  throws WfDefineHandlerException{
        boolean flag = false;
        try {
            this.getBO(form).store();
            flag = true;
        }catch (Exception e) {
            throw new WfDefineHandlerException(e.toString());
        }
        return flag;
    }
    
    public boolean remove(WfDefineForm form) throws WfDefineHandlerException{
        boolean flag = false;
        try {
        	// The audit record goes first, keyed by table name "WF_DEFINE", the form's session id
        	// and its workflow id. If remove() then throws, that record has already been written.
        	LogAdtDelete.writeAdtDelete("WF_DEFINE",form.getLstchgopersessid(),form.getWfid());
            this.getBO(form).remove();
            flag = true;
        }catch (Exception e) {
            throw new WfDefineHandlerException(e.toString());
        }
        return flag;
    }
   
}
