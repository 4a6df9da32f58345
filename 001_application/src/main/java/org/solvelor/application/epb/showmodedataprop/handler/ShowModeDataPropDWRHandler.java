package org.solvelor.application.epb.showmodedataprop.handler;

import org.solvelor.application.epb.showmodedataprop.ShowModeDataProp;
import org.solvelor.application.console.showmodedataprop.bean.ShowModeDataPropForm;

public class ShowModeDataPropDWRHandler {

    protected ShowModeDataPropForm form = null;

    private ShowModeDataProp bo = null;

    /**
     * The first form passed in builds the BO, and later calls reuse that BO, so forms given to
     * later calls are not used.
     */
    private ShowModeDataProp getBO(ShowModeDataPropForm form){
        if(bo == null){
            bo = new ShowModeDataProp(form);
        }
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
 
     public boolean store(ShowModeDataPropForm form) throws ShowModeDataPropHandlerException{
        boolean flag = false;
        try{
            this.getBO(form).store();
            flag = true;
        }catch(Exception e){
            throw new ShowModeDataPropHandlerException(e.toString());
        }
         return flag;
     }
 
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
