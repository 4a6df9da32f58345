/*
 * Exposes create, store, remove and a name check for codes as boolean calls. Each one goes through
 * a Code built from the passed form and reused while the same form object is passed again. Any
 * failure becomes CodeHandlerException carrying only the text of the original exception, so true
 * is the only value these methods return.
 */
package org.solvelor.application.epb.code.handler;

import org.solvelor.application.epb.code.Code;
import org.solvelor.application.epb.code.bean.CodeForm;
import org.solvelor.application.epb.logadtdelete.LogAdtDelete;

public class CodeDWRHandler {

    protected CodeForm form = null;
    private Code bo = null;

    public CodeDWRHandler() {
    }

    // the business object is created from the form passed in, and again whenever a different form is passed
    private Code getBO ( CodeForm form )
    {
        // Compares by reference, so an equal but separate form object still gets a new Code.
        if ( bo == null || this.form != form )
        {
            bo = new Code( form );
            this.form = form;
        }
        return bo;
    }

    public boolean create( CodeForm form ) throws CodeHandlerException {
        boolean flag = false;
        try
        {
        	getBO( form ).create();
            flag = true;
        }
        catch ( Exception e )
        {
            throw new CodeHandlerException(e.toString());
        }
        return flag;
    }

    public boolean store( CodeForm form ) throws CodeHandlerException {
        boolean flag = false;
        try
        {
        	getBO( form ).store();
            flag = true;
        }
        catch ( Exception e )
        {
            throw new CodeHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove( CodeForm form ) throws CodeHandlerException {
        boolean flag = false;
        try
        {
            //写删除日志
            LogAdtDelete.writeAdtDelete("BAS_CODE",form.getLstchgopersessid(),form.getCodeId());
            
        	// Removal runs only after the delete log call returns, so a failed removal leaves that
        	// log entry in place.
        	getBO( form ).remove();
            flag = true;
        }
        catch ( Exception e )
        {
            throw new CodeHandlerException(e.toString());
        }
        return flag;
    }

    public boolean hasName(CodeForm form,String pCodeId) throws CodeHandlerException {
        boolean flag = false;
        try
        {
            // The parent id is set on the form before getBO, so the Code instance sees it; only
            // the exact string 1 counts as a match.
            form.setPCodeId(pCodeId);
            String hasName = getBO(form).hasName();
            if (hasName.equals("1"))
                flag = true;
        }
        catch ( Exception e )
        {
            throw new CodeHandlerException(e.toString());
        }
        return flag;
    }
}
