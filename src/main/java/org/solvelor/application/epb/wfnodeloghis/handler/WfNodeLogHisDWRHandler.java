/*
 * Gives remote callers create, store and remove operations on a workflow node history record. Each
 * call builds a fresh WfNodeLogHis from the supplied form and runs one operation on it. Any
 * exception is rewrapped as a WfNodeLogHisHandlerException that carries only its text, with no
 * message code.
 */
package org.solvelor.application.epb.wfnodeloghis.handler;

import org.solvelor.application.console.wfnodeloghis.WfNodeLogHis;
import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;

public class WfNodeLogHisDWRHandler {
    protected WfNodeLogHisForm form = null;
    private WfNodeLogHis bo = null;

    public WfNodeLogHisDWRHandler() {
    }

    /**
     * The business object is built from the form passed to each call.
     */
    private WfNodeLogHis getBO(WfNodeLogHisForm form){
        bo = new WfNodeLogHis(form);
        return bo;    
    }

    /**创建一条新数据*/
    public boolean create(WfNodeLogHisForm form) throws WfNodeLogHisHandlerException{
        // flag becomes true only after the call succeeds, and any failure is rethrown, so whenever
        // this method returns it returns true.
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;

        }
        catch (Exception e) {
        	throw new WfNodeLogHisHandlerException(e.toString());
        }

        return flag;
    }

    public boolean store(WfNodeLogHisForm form) throws WfNodeLogHisHandlerException{
        boolean flag = false;
        try {

            getBO(form).store();

             flag = true;

        }
        catch (Exception e) {
        	throw new WfNodeLogHisHandlerException(e.toString());
        }

        return flag;
    }
    public boolean remove(WfNodeLogHisForm form) throws WfNodeLogHisHandlerException{
        boolean flag = false;
        try {

            getBO(form).remove();

             flag = true;

        }
        catch (Exception e) {
        	throw new WfNodeLogHisHandlerException(e.toString());
        }

        return flag;
    }
}
