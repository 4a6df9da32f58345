/*
 * Exposes create, store and remove of a grid filter as boolean calls, reusing one GridFilter per
 * handler for as long as callers pass the same form object. Any exception from the filter becomes
 * a GridFilterHandlerException that carries only the original exception's text.
 */
package org.solvelor.application.epb.gridfilter.handler;

import org.solvelor.application.epb.gridfilter.GridFilter;
import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;

public class GridFilterDWRHandler {

    protected GridFilterForm form = null;
    private GridFilter bo = null;
    
    public GridFilterDWRHandler() {
    }

    /**
     * The GridFilter is built from the form passed in, and rebuilt whenever a different form is
     * passed.
     */
    private GridFilter getBO(GridFilterForm form) {
        // The test compares references, so a new form object with identical field values still
        // builds a fresh GridFilter.
        if (bo == null || this.form != form) {
            bo = new GridFilter(form);
            this.form = form;
        }
        return bo;
    }

    public boolean create(GridFilterForm form) throws GridFilterHandlerException {
        // Each call either returns true or throws; false is never returned, because flag only
        // reaches the return after being set to true.
        boolean flag = false;
        try {
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            // Only e.toString() is passed, so no message code is set here, unlike
            // GridFilterHandler, which forwards getMsgcd().
            throw new GridFilterHandlerException(e.toString());
        }
        return flag;
    }

    public boolean store(GridFilterForm form) throws GridFilterHandlerException {
        boolean flag = false;
        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new GridFilterHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(GridFilterForm form) throws GridFilterHandlerException {
        boolean flag = false;
        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new GridFilterHandlerException(e.toString());
        }
        return flag;
    }

}
