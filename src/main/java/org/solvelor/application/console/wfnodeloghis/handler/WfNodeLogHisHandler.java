/*
 * Handles a console request that creates, updates or removes one node log history record.
 * processRequest reads the action, forward target and extra query text, calls the matching private
 * method, and builds the result path that getNextPage later returns. Each private method copies
 * request parameters into a WfNodeLogHisForm, hands it to WfNodeLogHis, and wraps any failure in
 * WfNodeLogHisHandlerException. The per-request values live in instance fields, so processRequest
 * has to run before getNextPage on the same instance.
 */
package org.solvelor.application.console.wfnodeloghis.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfnodeloghis.WfNodeLogHis;
import org.solvelor.application.console.wfnodeloghis.bean.WfNodeLogHisForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfNodeLogHisHandler implements RequestHandler
{
    /**
     * Result path relative to the context; it keeps its earlier value when the action matches none
     * of the three branches.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String acnodeid = "";
    /**
     * constructor
     */

    public WfNodeLogHisHandler()
    {
    }

    public Object processRequest(HttpServletRequest request) throws
        WfNodeLogHisHandlerException
    {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        acnodeid = FormUtil.encode(request.getParameter("acnodeid"));

        // A missing param becomes empty; otherwise backticks become ampersands, so "`page=2"
        // becomes "&page=2" and is appended right after the status query.
        if (param == null)
        {
            param = "";
        }
        else
        {
            param = param.replace('`', '&');
        }

        // Any forward that isLocalPath rejects is blanked, so the result path then starts with the
        // bare query.
        if (forward == null || !isLocalPath(forward))
        {
            forward = "";
        }

        // A request without an action stops here with NullPointerException rather than the handler
        // exception.
        if (action == null)
        {
            throw new NullPointerException("No action parameter!");
        }
        // With forward "list.jsp" and param "&page=2", success gives
        // "list.jsp?msg=0&msgd=0001&page=2"; on failure nextPage is set before the rethrow, so a
        // caller catching the exception can still read it.
        if (action.equals("create"))
        {
          try
          {
              createRecord(request); //add a new record into db
              nextPage = forward + "?msg=0&msgd=0001" + param;
          }
          catch (WfNodeLogHisHandlerException ree)
          {
              nextPage = forward + "?msg=1&msgd=0002" + param;
              throw ree;
          }
        }
        // Update appends the FormUtil.encode result of acnodeid on both success and failure.
        if (action.equals("update"))
        {
            try
            {
                updateRecord(request); //update the record of db
                nextPage = forward + "?msg=0&msgd=0001" + param+"&acnodeid="+acnodeid+"";
            }
            catch (WfNodeLogHisHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid="+acnodeid+"";
                throw ree;
            }
        }

        // Remove appends acnodeid only on the failure path.
        if (action.equals("remove"))
        {
            try
            {
                removeRecord(request); // remove the record form db
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (WfNodeLogHisHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&acnodeid="+acnodeid+"";
                throw ree;
            }
        }
       // The return value is always null; the outcome travels through nextPage or the thrown
       // exception.
       return null;
    }

    /**
     * Copies ten form fields from same-named request parameters; any exception from filling the
     * form or from create() is rethrown as WfNodeLogHisHandlerException carrying that exception's
     * toString text.
     */
    private void createRecord(HttpServletRequest request) throws
        WfNodeLogHisHandlerException
    {
       try
        {
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setUpnodeid(request.getParameter("upnodeid"));
            form.setUpnodeacid(request.getParameter("upnodeacid"));
            form.setTaskadvicetime(request.getParameter("taskadvicetime"));
            form.setTaskaccepttime(request.getParameter("taskaccepttime"));
            form.setTaskcommittime(request.getParameter("taskcommittime"));
            form.setConsume(request.getParameter("consume"));
            form.setChgdatapri(request.getParameter("chgdatapri"));

            WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
            wfnodeloghis.create();
        }
        catch (Exception e)
        {
            throw new WfNodeLogHisHandlerException("Errors when Handler :\n " +
                                     e.toString());
        }
    }

    /**
     * Same field copying as createRecord, but saves through store().
     */
    private void updateRecord(HttpServletRequest request) throws
        WfNodeLogHisHandlerException
    {
       try
        {
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setUpnodeid(request.getParameter("upnodeid"));
            form.setUpnodeacid(request.getParameter("upnodeacid"));
            form.setTaskadvicetime(request.getParameter("taskadvicetime"));
            form.setTaskaccepttime(request.getParameter("taskaccepttime"));
            form.setTaskcommittime(request.getParameter("taskcommittime"));
            form.setConsume(request.getParameter("consume"));
            form.setChgdatapri(request.getParameter("chgdatapri"));

            WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
            wfnodeloghis.store();
        }
        catch (Exception e)
        {
            throw new WfNodeLogHisHandlerException("Errors when Handler :\n " +
                                     e.toString());
        }
    }
    /**
     * Only acnodeid is set before remove().
     */
    private void removeRecord(HttpServletRequest request) throws
        WfNodeLogHisHandlerException
    {
        try
        {
            WfNodeLogHisForm form = new WfNodeLogHisForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            WfNodeLogHis wfnodeloghis = new WfNodeLogHis(form);
            wfnodeloghis.remove();
        }
        catch (Exception e)
        {
            throw new WfNodeLogHisHandlerException("Errors when Handler :\n " +
                                     e.toString());
        }
    }


    /**
     * Prefixes the context path read in processRequest; before any request both fields are empty,
     * so it returns an empty string.
     */
    public String getNextPage()
    {
       return contextPath + nextPage;
    }

    private static boolean isLocalPath(String path)
    {
        if (path.startsWith("//") || path.startsWith("\\") || path.startsWith("/\\"))
        {
            return false;
        }
        for (int i = 0; i < path.length(); i++)
        {
            char c = path.charAt(i);
            if (c == '/' || c == '?' || c == '#')
            {
                return true;
            }
            if (c == ':')
            {
                return false;
            }
        }
        return true;
    }

}
