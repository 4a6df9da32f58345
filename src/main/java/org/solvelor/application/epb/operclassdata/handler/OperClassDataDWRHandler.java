package org.solvelor.application.epb.operclassdata.handler;

import org.solvelor.application.epb.logadtdelete.LogAdtDelete;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;

public class OperClassDataDWRHandler {

    protected OperClassDataForm form = null;

    private OperClassData bo = null;

    /**
     * Get a business object to handle.
     * 
     * @param form
     * @return
     */
    private OperClassData getBO(OperClassDataForm form) {
        bo = new OperClassData(form);
        return bo;
    }

    public OperClassDataDWRHandler() {
        super();
    }

    /**
     * create new operation class data
     * 
     * @param form
     *            operation class data
     * 
     * @return
     * @throws OperClassDataHandlerException
     */
    public boolean create(OperClassDataForm form) throws OperClassDataHandlerException {
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;

        } catch (Exception e) {
            throw new OperClassDataHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * store operation class data
     * 
     * @param form
     *            operation class data
     * @return
     * @throws OperClassDataHandlerException
     */

    public boolean store(OperClassDataForm form) throws OperClassDataHandlerException {
        boolean flag = false;

        try {
            getBO(form).store();
            flag = true;

        } catch (Exception e) {
            throw new OperClassDataHandlerException(e.toString());
        }
        return flag;
    }

    /**
     * remove operation class data
     * 
     * @param form
     *            operation class data
     * @return
     * @throws OperClassDataHandlerException
     */
    public boolean remove(OperClassDataForm form) throws OperClassDataHandlerException {
		boolean flag = false;
		try {
	       LogAdtDelete.writeAdtDelete("ADM_OPERCLASS_DATA", form.getLstchgopersessid(), form.getClassdtlid());
	       getBO(form).remove();
	       flag = true;

	    } catch (Exception e) {
	        throw new OperClassDataHandlerException(e.toString());
	    }
	    return flag;
    }
}
