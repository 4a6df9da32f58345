/*
 * Forwards create, store, remove and SQL-test requests for a grid form to a Grid business object
 * cached by getBO. The first three rewrap any failure as GridHandlerException carrying the
 * exception's toString text, while testSql returns false instead.
 */
package org.solvelor.application.epb.grid.handler;

import org.solvelor.application.epb.grid.Grid;
import org.solvelor.application.epb.grid.bean.GridForm;

/**
 * <p>Title: GridDWRHandler</p>
 */

public class GridDWRHandler {

   protected GridForm form = null;
   private Grid bo = null;
   private GridForm boForm = null;

   private Grid getBO(GridForm form)
   {
       // Compares by reference: passing the same form object reuses the cached Grid, while any
       // other object, even one with identical contents, builds a new one.
       if(bo == null || boForm != form)
       {
            bo = new Grid(form);
            boForm = form;
       }
       return bo;
   }

  public boolean create(GridForm form) throws GridHandlerException
  {
    boolean flag = false;

    try
    {
      getBO(form).create();
      flag = true;
    }
    catch(Exception e)
    {
      throw new GridHandlerException(e.toString());
    }

    return flag;
  }


  public boolean store(GridForm form) throws GridHandlerException
  {
    boolean flag = false;

    try
    {
      getBO(form).store();
      flag = true;
    }
    catch(Exception e)
    {
      throw new GridHandlerException(e.toString());
    }

    return flag;
  }


  public boolean remove(GridForm form) throws GridHandlerException
  {
    boolean flag = false;

    try
    {
      getBO(form).remove();
      flag = true;
    }
    catch(Exception e)
    {
      throw new GridHandlerException(e.toString());
    }

    return flag;
  }

  public boolean testSql(GridForm form) throws GridHandlerException
  {
    boolean flag = false;
    try
    {
      getBO(form).test(form.getGridId());
      flag = true;
    }
    catch(Exception e)
    {
      // Any exception from test is discarded here, so callers learn only pass or fail, not the
      // reason.
      flag = false;
    }
    return flag;
  }


}
