/*
 * Handles a grid maintenance request: it reads the action, forward, param and gridId request
 * parameters, builds a GridForm from other parameters, and hands it to Grid to create, store or
 * remove a record. The outcome is not returned. processRequest keeps the redirect target in
 * instance fields, and getNextPage later prefixes it with the context path, so the two calls must
 * run in that order on one instance. A GridException from Grid is rewrapped as a
 * GridHandlerException carrying the same message code, and that code is written into the failure
 * URL before the exception is rethrown.
 */
package org.solvelor.application.epb.grid.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.grid.Grid;
import org.solvelor.application.epb.grid.GridException;
import org.solvelor.application.epb.grid.bean.GridForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Title: GridHandler</p>
 */

public class GridHandler implements RequestHandler
{
  /**
   * Holds the redirect target built by processRequest. It stays "" until an action succeeds or
   * fails, and an unrecognised action leaves the value from the previous call on this instance.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String gridId = "";

  public Object processRequest(HttpServletRequest request) throws
      GridHandlerException
  {

    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();

    gridId = request.getParameter("gridId");

    // Each backtick becomes '&'. For example, "`page=2`size=10" turns into "&page=2&size=10",
    // which is appended straight after the msgd value in the target URL.
    if(param == null)
      param = "";
    else
      param = param.replace('`','&');

    // A forward that is absent, or that FormUtil.isLocalPath rejects, becomes "". The target is
    // then only a query string after the context path.
    if(forward == null || !FormUtil.isLocalPath(forward))
      forward = "";

    // A missing action is rejected before any dispatch. An action other than create, update or
    // remove runs nothing and leaves nextPage unchanged.
    if( action == null )
      throw new NullPointerException("No action parameter!");

    if ( action.equals("create") )
    {
      try
      {
          //调用业务对象的create方法，增加数据

          createRecord(request);
          // For example, forward "/grid/list.jsp", param "&page=2" and gridId "7" give
          // "/grid/list.jsp?msg=0&msgd=0001&page=2&gridId=7". A null gridId is concatenated as the
          // text null.
          nextPage = forward + "?msg=0&msgd=0001" + param + "&gridId=" +gridId + "";
      }
      catch(GridHandlerException ree)
      {
          // The failure target is set before rethrowing, so a caller that catches the exception
          // can still read it through getNextPage. msgd carries the message code copied from the
          // GridException.
          nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&gridId=" +gridId + "";

          throw ree;
      }

    }

    if ( action.equals("update") )
    {
      try
      {
          //业务对象的store方法，修改数据

          updateRecord(request);
          nextPage = forward + "?msg=0&msgd=0001" + param + "&gridId=" +gridId + "";
      }
      catch(GridHandlerException ree)
      {
          nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&gridId=" +gridId + "";
          throw ree;
      }

    }

    if ( action.equals("remove") )
    {
      try
      {
          //业务对象的remove方法，删除数据
          removeRecord(request);
          // The remove targets leave out the gridId parameter that the create and update targets
          // carry.
          nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch(GridHandlerException ree)
      {
          nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
          throw ree;
      }

    }

    // Always returns null; the outcome of the request is read through getNextPage.
    return null;

  }

  /**
   * <p>Description: 新增数据</p>
   * @param request HttpServletRequest
   * @throws GridHandlerException
   */
  private void createRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
        // Create copies only the descriptive fields; no gridId is set on the form.
        GridForm form = new GridForm();

        form.setComm(request.getParameter("comm"));
        form.setDefaultOrderStr(request.getParameter("defaultOrderStr"));
        form.setDefaultWhereStr(request.getParameter("defaultWhereStr"));
        form.setEntityName(request.getParameter("entityName"));
        form.setGridCode(request.getParameter("gridCode"));
        form.setGridName(request.getParameter("gridName"));
        form.setDefSlt(request.getParameter("defSlt"));

        Grid grid = new Grid(form);
        grid.create();
    }
    catch(GridException ce)
    {
        // The message code is kept so that processRequest can place it in the msgd parameter of
        // the failure URL.
        throw new GridHandlerException(ce.toString(), ce.getMsgcd());
    }
  }

  /**
   * <p>Description: 更新数据</p>
   * @param request HttpServletRequest
   * @throws GridHandlerException
   */
  private void updateRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
        GridForm form = new GridForm();

        form.setComm(request.getParameter("comm"));
        form.setDefaultOrderStr(request.getParameter("defaultOrderStr"));
        form.setDefaultWhereStr(request.getParameter("defaultWhereStr"));
        form.setEntityName(request.getParameter("entityName"));
        form.setGridCode(request.getParameter("gridCode"));
        // Unlike create, update also sets gridId from the request before store is called.
        form.setGridId(request.getParameter("gridId"));
        form.setGridName(request.getParameter("gridName"));
        form.setDefSlt(request.getParameter("defSlt"));

        Grid grid = new Grid(form);
        grid.store();
    }
    catch(GridException ce)
    {
        throw new GridHandlerException(ce.toString(), ce.getMsgcd());
    }
  }

  /**
   * <p>Description: 删除数据</p>
   * @param request HttpServletRequest
   * @throws GridHandlerException
   */
  private void removeRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
        GridForm form = new GridForm();

        // Remove fills in gridId only.
        form.setGridId(request.getParameter("gridId"));

        Grid grid = new Grid(form);
        grid.remove();
    }
    catch(GridException ce)
    {
        throw new GridHandlerException(ce.toString(), ce.getMsgcd());
    }
  }

  /**
   * <p>Description:获取下一步指向的页面</p>
   * @return String
   */
  public String getNextPage()
  {
    // For example, context path "/app" with the success target above gives
    // "/app/grid/list.jsp?msg=0&msgd=0001&page=2&gridId=7".
    return contextPath + nextPage;
  }
}
