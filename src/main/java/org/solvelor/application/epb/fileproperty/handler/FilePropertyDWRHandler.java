/*
 * Exposes create, store and remove of a file property record to a caller that passes in a filled
 * FilePropertyForm. One FileProperty is cached per form instance. Each method returns true or
 * throws, and any exception is wrapped into a FilePropertyHandlerException that keeps only the
 * exception's text.
 */
package org.solvelor.application.epb.fileproperty.handler;

import org.solvelor.application.epb.fileproperty.FileProperty;
import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;

public class FilePropertyDWRHandler {
    protected FilePropertyForm form = null;
    private FileProperty bo = null;

    /**
     * The business object is rebuilt whenever a different form is passed in, so each call works
     * on its own form argument.
     */
    private FileProperty getBO(FilePropertyForm form) {
        // The form is compared by reference, so an equal but distinct form object still triggers a
        // rebuild, and the cached pair lives for as long as this handler instance does.
        if (bo == null || this.form != form) {
            this.form = form;
            bo = new FileProperty( form );
        }
        return bo;
    }

    public boolean create(FilePropertyForm form) throws FilePropertyHandlerException {
        boolean flag = false;
        try {
            getBO( form ).create();
            // The flag turns true only after the call returns, so the method never returns false.
            flag = true;
        } catch ( Exception e ) {
            // Any exception, runtime ones included, becomes a handler exception built from the
            // message alone, with no message code.
            throw new FilePropertyHandlerException( e.toString() );
        }
        return flag;
    }


    public boolean store(FilePropertyForm form) throws FilePropertyHandlerException {
        boolean flag = false;
        try {
            getBO( form ).store();
            flag = true;
        } catch ( Exception e ) {
            throw new FilePropertyHandlerException( e.toString() );
        }
        return flag;
    }


    public boolean remove(FilePropertyForm form) throws FilePropertyHandlerException {
        boolean flag = false;
        try {
            getBO( form ).remove();
            flag = true;
        } catch ( Exception e ) {
            throw new FilePropertyHandlerException( e.toString() );
        }
        return flag;
    }


}
