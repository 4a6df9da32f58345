/*
 * Exposes create, store and remove on grid columns. Each method builds a fresh GridColumn from the
 * form it is given and calls the matching operation on it. Any exception becomes a
 * GridColumnHandlerException that carries only the exception's toString text. Success returns true
 * and failure throws, so none of the methods ever returns false.
 */
package org.solvelor.application.epb.gridcolumn.handler;

import org.solvelor.application.epb.gridcolumn.GridColumn;
import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;

public class GridColumnDWRHandler {
    protected GridColumnForm form = null;
    /**
     * Replaced by every getBO call, so it only holds the object built for the latest call.
     */
    private GridColumn bo = null;

    public GridColumnDWRHandler() {
    }

    /**
     * The business object is built from the form passed to each call.
     */
    private GridColumn getBO(GridColumnForm form){
        bo = new GridColumn(form);

        return bo;
    }

    public boolean create(GridColumnForm form) throws GridColumnHandlerException{
        boolean flag = false;
        try{
            getBO(form).create();
            flag = true;
        }catch(Exception e){
            // Only the exception text is kept; no message code is passed on, unlike the
            // two-argument form used by GridColumnHandler.
            throw new GridColumnHandlerException(e.toString());
        }
        return flag;
    }

    public boolean store(GridColumnForm form) throws GridColumnHandlerException{
        boolean flag = false;
        try{
            getBO(form).store();
            flag = true;
        }
        catch(Exception e){
            throw new GridColumnHandlerException(e.toString());
        }
        return flag;
    }

    public boolean remove(GridColumnForm form) throws GridColumnHandlerException{
        boolean flag = false;
        try{
            getBO(form).remove();
            flag = true;
        }
        catch(Exception e){
            throw new GridColumnHandlerException(e.toString());
        }
        return flag;
    }

}
