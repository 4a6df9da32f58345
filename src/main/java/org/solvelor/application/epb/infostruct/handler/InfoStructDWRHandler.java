/*
 * Exposes create, store and remove of an InfoStruct as methods that take an InfoStructForm and
 * return a boolean. Each call builds a fresh InfoStruct from its form through getBO and runs one
 * operation. Any exception becomes an InfoStructHandlerException that keeps only the exception's
 * text.
 */
package org.solvelor.application.epb.infostruct.handler;

import org.solvelor.application.epb.infostruct.InfoStruct;
import org.solvelor.application.console.infostruct.bean.InfoStructForm;

public class InfoStructDWRHandler {

    protected InfoStructForm form = null;
    /**
     * Overwritten on every getBO call, so it holds only the object from the latest call.
     */
    private InfoStruct bo = null;
    
    /**
     * The InfoStruct is built from the form passed to each call.
     */
    private InfoStruct getBO(InfoStructForm form){
        bo = new InfoStruct(form);
        return bo;
    }
    
    public boolean create(InfoStructForm form) throws InfoStructHandlerException
    {
        // Becomes true only when the operation returns normally; on failure the method throws, so
        // false is never returned.
        boolean flag = false;
        try{
            getBO(form).create();
            flag = true;
        } catch (Exception e){
            throw new InfoStructHandlerException(e.toString());
        }
        return flag;
    }
    
    public boolean store(InfoStructForm form) throws InfoStructHandlerException
    {
        boolean flag = false;
        try{
            getBO(form).store();
            flag = true;
        } catch (Exception e){
            throw new InfoStructHandlerException(e.toString());
        }
        return flag;
    }
    
    public boolean remove(InfoStructForm form) throws InfoStructHandlerException
    {
        boolean flag = false;
        try{
            getBO(form).remove();
            flag = true;
        } catch (Exception e){
            throw new InfoStructHandlerException(e.toString());
        }
        return flag;
    }
}
