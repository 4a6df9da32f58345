/*
 * Handles console requests that test, create, update or remove a grid definition and records where
 * the browser should go next. processRequest copies the action, forward target, extra param and
 * grid id into instance fields, runs the matching private helper, and builds nextPage from
 * forward, a success or failure query string, the param text and sometimes the grid id. Each
 * helper builds a Grid, and for writes a GridForm from request parameters, and wraps any exception
 * in GridHandlerException. getNextPage prefixes the context path and must be read after
 * processRequest, even after a failure, since nextPage is set before the exception is rethrown.
 */
package org.solvelor.application.console.grid.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.grid.Grid;
import org.solvelor.application.console.grid.bean.GridForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * <p>Title: 系统管理-grid</p>
 * <p>Description: 对grid数据进行增删改</p>
 */

public class GridHandler implements RequestHandler
{

  /**
   * 1.response next page
   * 2.request params
   */

  private String nextPage = "";
  /**
   * These fields are overwritten on each processRequest call, so one handler holds the state of
   * its latest request only.
   */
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
    /*从修改跳转时需要转上*/
    gridId = request.getParameter("gridId");

    // param from client
    // eg:param="&abc=def&flg=ghi"

    if (param == null)
    {
      param = "";
    }
    else
    {
      // The client sends backticks in place of ampersands so param arrives as a single request
      // value; for example `abc=def`flg=ghi becomes &abc=def&flg=ghi, ready to append to the
      // redirect query.
      param = param.replace('`', '&');
    }

    // A missing forward, or one FormUtil.isLocalPath rejects, becomes empty, so the redirect then
    // carries only the query string after the context path.
    if (forward == null || !FormUtil.isLocalPath(forward))
    {
      forward = "";
    }

    if (action == null)
    {
      // A request without an action fails before any branch runs, leaving nextPage as an earlier
      // call set it.
      throw new NullPointerException("No action parameter!");
    }

    // The four branches are separate ifs, but an action can equal at most one of the strings; any
    // other action returns null with nextPage unchanged.
    if (action.equals("test"))
    {
      // param="&abc=def&flg=ghi"
      String sql = "";
      // sql starts empty, so a failure inside getTestSql still produces a redirect whose testSql
      // value is empty.
      try {
        /*取得验证sql或验证sql错误提示*/
        sql = getTestSql(request);
        /*验证sql是否出错*/
        testRecord(request);
        /*test成功 into from page*/
        nextPage = forward + "?msg=0&msgd=0001" + param + "&testSql=" +
            FormUtil.encode(sql);
      }
      catch (GridHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&testSql=" +
            FormUtil.encode(sql);
        // The failure target is set before rethrowing so the caller can still redirect through
        // getNextPage.
        throw ree;
      }
    }

    if (action.equals("create"))
    {
      try
      {
        /*创建成功 into from page*/
        createRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (GridHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param;
        throw ree;
      }
    }

    if (action.equals("update"))
    {
      try
      {
        /*创建修改 into from page*/
        updateRecord(request);
        // gridId is appended so the target page can show the same grid again; a null gridId
        // appears as the text null.
        nextPage = forward + "?msg=0&msgd=0001" + param + "&gridId=" + gridId +
            "";
      }
      catch (GridHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&gridId=" + gridId +
            "";
        throw ree;
      }
    }

    if (action.equals("remove"))
    {
      try
      {
        /*创建删除 into from page*/
        removeRecord(request);
        // A successful remove leaves gridId out, while the failure branch below keeps it.
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (GridHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=0002" + param + "&gridId=" + gridId +
            "";
        throw ree;
      }
    }
    // Returns null on every completed call; the outcome is read through getNextPage or the thrown
    // exception.
    return null;
  }

  /*取得验证sql或验证sql错误提示*/
  private String getTestSql(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
      String gridId = request.getParameter("gridId");
      Grid grid = new Grid();
      return grid.getTestSql(gridId);
    }
    catch (Exception e)
    {
      // Any exception from Grid, checked or runtime, is flattened into a GridHandlerException that
      // keeps only its text.
      throw new GridHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  /*验证sql是否出错*/
  private void testRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
      String gridId = request.getParameter("gridId");
      Grid grid = new Grid();
      // Any exception from test becomes a GridHandlerException, which sends the test action to its
      // failure redirect.
      grid.test(gridId);
    }
    catch (Exception e)
    {
      throw new GridHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  private void createRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
      // No gridId is set for create; request parameters that are absent are set on the form as
      // null.
      GridForm form = new GridForm();
      form.setEntityName(request.getParameter("entityName"));
      form.setGridCode(request.getParameter("gridCode"));
      form.setGridName(request.getParameter("gridName"));
      form.setComm(request.getParameter("comm"));
      form.setDefaultOrderStr(request.getParameter("defaultOrderStr"));
      form.setDefaultWhereStr(request.getParameter("defaultWhereStr"));
      form.setDefSlt(request.getParameter("defSlt"));

      Grid grid = new Grid(form);
      grid.create();
    }
    catch (Exception e)
    {
      throw new GridHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  private void updateRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
      GridForm form = new GridForm();
      // Same fields as createRecord plus gridId from the request.
      form.setGridId(request.getParameter("gridId"));
      form.setEntityName(request.getParameter("entityName"));
      form.setGridCode(request.getParameter("gridCode"));
      form.setGridName(request.getParameter("gridName"));
      form.setComm(request.getParameter("comm"));
      form.setDefaultOrderStr(request.getParameter("defaultOrderStr"));
      form.setDefaultWhereStr(request.getParameter("defaultWhereStr"));
      form.setDefSlt(request.getParameter("defSlt"));

      Grid grid = new Grid(form);
      grid.store();
    }
    catch (Exception e)
    {
      throw new GridHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  private void removeRecord(HttpServletRequest request) throws
      GridHandlerException
  {
    try
    {
      // Only gridId is filled in; every other field keeps the value a new GridForm starts with.
      GridForm form = new GridForm();
      form.setGridId(request.getParameter("gridId"));
      Grid grid = new Grid(form);
      grid.remove();
    }
    catch (Exception e)
    {
      throw new GridHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

  public String getNextPage()
  {
    // Both fields start empty, so calling this before processRequest returns an empty string.
    return contextPath + nextPage;
  }
}
