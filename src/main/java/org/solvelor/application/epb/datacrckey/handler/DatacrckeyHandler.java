/*
 * Handles one request by reading action, forward and param, then running create, update or remove
 * on a Datacrckey built from request parameters. It records the next page, with a result code in
 * its query string, in the nextPage field. processRequest always returns null, so callers must
 * call getNextPage afterwards to get the outcome. The instance therefore holds per-request state
 * between the two calls.
 */
package org.solvelor.application.epb.datacrckey.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.datacrckey.Datacrckey;
import org.solvelor.application.epb.datacrckey.DatacrckeyException;
import org.solvelor.application.epb.datacrckey.bean.DatacrckeyForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * handler处理类
 */
public class DatacrckeyHandler implements RequestHandler
{

  /**
   * Starts empty; if action matches none of the three cases, it keeps its previous value, and
   * getNextPage returns the context path plus that value.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";

  public Object processRequest(HttpServletRequest request)
      throws DatacrckeyHandlerException
  {
    action = request.getParameter("action");
    forward = request.getParameter("forward");
    param = request.getParameter("param");
    contextPath = request.getContextPath();

    if (param == null)
    {
      param = "";
    }
    else
    {
      // Backticks become '&', so extra query parameters can travel inside one parameter; for
      // example "`page=2" becomes "&page=2" and is appended after msgd.
      param = param.replace('`','&');
    }
    // forward is kept only when FormUtil.isLocalPath accepts it; otherwise the next page is just
    // the query string after the context path.
    if (forward == null || !FormUtil.isLocalPath(forward))
    {
      forward = "";
    }

    if (action == null)
    {
        // A missing action fails with NullPointerException rather than the handler exception.
        throw new NullPointerException("No action parameter!");
    }

    if (action.equals("create"))
    {
      try
      {
        createRecord(request);
        // For example, forward "/list.jsp" and param "&page=2" give
        // "/list.jsp?msg=0&msgd=0001&page=2".
        nextPage = forward + "?msg=0&msgd=0001" + param + "";
      }
      catch (DatacrckeyHandlerException ree)
      {
        // nextPage is set before rethrowing, so a caller that catches the exception can still read
        // getNextPage and redirect with msg=1 and the failure's code.
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
        throw ree;
      }
    }

    if (action.equals("update"))
    {
      try
      {
    	updateRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param + "";
      }
      catch (DatacrckeyHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
        throw ree;
      }
    }

    if (action.equals("remove"))
    {
      try
      {
        removeRecord(request);
        nextPage = forward + "?msg=0&msgd=0001" + param;
      }
      catch (DatacrckeyHandlerException ree)
      {
        nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
        throw ree;
      }
    }

    return null;
  }

  private void createRecord(HttpServletRequest request)
      throws DatacrckeyHandlerException
  {
    try
    {
      // Create sets only name and value, with no ID; a missing parameter arrives as null.
      DatacrckeyForm form = new DatacrckeyForm();
      form.setDatacrckeyName(request.getParameter("datacrckeyName"));
      form.setDatacrckeyValue(request.getParameter("datacrckeyValue"));

      Datacrckey datacrckey = new Datacrckey(form);

      datacrckey.create();
    }
    catch (DatacrckeyException e)
    {
      // The message code is carried over so the redirect above can report it.
      throw new DatacrckeyHandlerException(e.toString(), e.getMsgcd());
    }
  }

  private void updateRecord(HttpServletRequest request)
      throws DatacrckeyHandlerException
  {
    try
    {
      DatacrckeyForm form = new DatacrckeyForm();
      form.setDatacrckeyId(request.getParameter("datacrckeyId"));
      form.setDatacrckeyName(request.getParameter("datacrckeyName"));
      form.setDatacrckeyValue(request.getParameter("datacrckeyValue"));

      Datacrckey datacrckey = new Datacrckey(form);

      datacrckey.store();
    }
    catch (DatacrckeyException e)
    {
      throw new DatacrckeyHandlerException(e.toString(), e.getMsgcd());
    }
  }

  private void removeRecord(HttpServletRequest request)
      throws DatacrckeyHandlerException
  {
    try
    {
      DatacrckeyForm form = new DatacrckeyForm();
      // Remove needs only the record ID.
      form.setDatacrckeyId(request.getParameter("datacrckeyId"));

      Datacrckey datacrckey = new Datacrckey(form);

      datacrckey.remove();
    }
    catch (DatacrckeyException e)
    {
      throw new DatacrckeyHandlerException(e.toString(), e.getMsgcd());
    }
  }

  public String getNextPage()
  {
    return contextPath + nextPage;
  }
}
