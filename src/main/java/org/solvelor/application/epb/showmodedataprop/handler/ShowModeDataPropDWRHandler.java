/*
 * Runs create, store or remove on a ShowModeDataProp business object built from the form each
 * caller passes, and reports the outcome as true or as a handler exception. Every public method
 * goes through getBO first, so the bo field is replaced on each call and holds the object from the
 * latest call.
 */
package org.solvelor.application.epb.showmodedataprop.handler;

import org.solvelor.application.epb.showmodedataprop.ShowModeDataProp;
import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;

public class ShowModeDataPropDWRHandler {

    protected ShowModeDataPropForm form = null;

    private ShowModeDataProp bo = null;

    /**
     * The BO is built from the form passed to each call.
     */
    private ShowModeDataProp getBO(ShowModeDataPropForm form){
        bo = new ShowModeDataProp(form);
        return bo;
    }
    /**
     * Returns true on success. Any failure is rethrown carrying only the text of the cause, so
     * false is never returned.
     */
    public boolean create(ShowModeDataPropForm form) throws ShowModeDataPropHandlerException{
        boolean flag = false;
        try{
            this.getBO(form).create();
            flag = true;
        }catch(Exception e){
            throw new ShowModeDataPropHandlerException(e.toString());
        }
         return flag;
     }
 
     /**
      * Same contract as create: true on success, and any failure becomes a handler exception.
      */
     public boolean store(ShowModeDataPropForm form) throws ShowModeDataPropHandlerException{
        boolean flag = false;
        try{
            this.getBO(form).store();
            flag = true;
        }catch(Exception e){
            // Only the text from e.toString() is passed on, which is the cause's class name and
            // message, so the cause object and its stack trace are lost.
            throw new ShowModeDataPropHandlerException(e.toString());
        }
         return flag;
     }
 
     /**
      * Follows create and store: a fresh business object is built from this form, then removed.
      */
     public boolean remove(ShowModeDataPropForm form) throws ShowModeDataPropHandlerException{
         boolean flag = false;
         try{
             this.getBO(form).remove();
             flag = true;
         }catch(Exception e){
             throw new ShowModeDataPropHandlerException(e.toString());
         }
         return flag;
     }

}
