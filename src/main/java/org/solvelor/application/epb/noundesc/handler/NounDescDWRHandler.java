package org.solvelor.application.epb.noundesc.handler;

import org.solvelor.application.epb.noundesc.NounDesc;
import org.solvelor.application.epb.noundesc.bean.NounDescForm;

public class NounDescDWRHandler {

    /**
     * the form for NounDesc var
     */
    protected NounDescForm form = null;

    private NounDesc bo = null;

    /**
     * Builds the NounDesc from the form passed to each call.
     */
    private NounDesc getBO(NounDescForm form) {

        bo = new NounDesc(form);
        return bo;
    }

    /**
     * for create one vo into database table
     */
    public boolean create(NounDescForm form) throws NounDescHandlerException {
        // Never returns false: success gives true, and any failure is rethrown with only the
        // cause's toString text.
        boolean flag = false;

        try {
            getBO(form).create();
            flag = true;
        } catch (Exception e) {
            throw new NounDescHandlerException(e.toString());
        }

        return flag;
    }

    /**
     * for store one vo into database table
     */
    public boolean store(NounDescForm form) throws NounDescHandlerException {
        boolean flag = false;

        try {
            getBO(form).store();
            flag = true;
        } catch (Exception e) {
            throw new NounDescHandlerException(e.toString());
        }

        return flag;
    }

    /**
     * for remove one vo from database table
     */
    public boolean remove(NounDescForm form) throws NounDescHandlerException {
        boolean flag = false;

        try {
            getBO(form).remove();
            flag = true;
        } catch (Exception e) {
            throw new NounDescHandlerException(e.toString());
        }

        return flag;
    }

}
