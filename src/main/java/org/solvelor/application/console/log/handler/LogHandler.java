/*
 * Handles a console request that creates, updates or removes a log record, and works out the page
 * to redirect to afterwards. processRequest reads the request parameters into instance fields and
 * cleans up the optional param and forward values. It then runs the one record operation that
 * matches action, through a LogForm and a Log. The outcome goes into nextPage rather than being
 * returned, so a caller calls processRequest first and getNextPage after it, even when
 * processRequest throws.
 */
package org.solvelor.application.console.log.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.log.Log;
import org.solvelor.application.console.log.bean.LogForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class LogHandler implements RequestHandler
{
    /**
     * Holds forward plus a result query string; getNextPage puts the context path in front of it.
     */
    private String nextPage = "";   //跳转页面名
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String logId = "";

    public Object processRequest(HttpServletRequest request) throws LogHandlerException
    {
        // Each call overwrites these fields with the current request's values.
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        logId = request.getParameter("logId");

        // A missing param becomes empty. Otherwise backticks stand for ampersands, so
        // "`page=2`size=10" becomes "&page=2&size=10" and is appended after the result codes.
        if (param == null)
        {
            param = "";
        }
        else
        {
            param = param.replace('`', '&');
        }
        // A forward that is absent or fails isLocalPath is dropped, so the redirect falls back to
        // the context path followed directly by the query string.
        if  (forward == null || !isLocalPath(forward))
        {
            forward = "";
        }

        // With no action there is nothing to dispatch; this unchecked exception is not a
        // LogHandlerException.
        if (action == null)
        {
            throw new NullPointerException("No action parameter!");
        }

        // The three action checks are separate ifs, but only one can match. An unrecognised action
        // touches no record and leaves nextPage as it was.
        if (action.equals("create"))
        {
            try
            {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (LogHandlerException ree)
            {
                // nextPage is set before rethrowing, so getNextPage still yields the msg=1 address
                // to a caller that catches the exception.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("update"))
        {
            try
            {
                updateRecord(request);
                // The update result keeps logId in the query: forward "/log/edit.jsp", an empty
                // param and logId "7" give "/log/edit.jsp?msg=0&msgd=0001&logId=7".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&logId=" + logId + "";
            }
            catch (LogHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&logId=" + logId + "";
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
            catch (LogHandlerException ree)
            {
                // A failed removal appends logId, while the successful removal above does not.
                nextPage = forward + "?msg=1&msgd=0002" + param + "&logId=" + logId + "";
                throw ree;
            }
        }

        // Always returns null; the result is read through getNextPage.
        return null;
    }

    /**
     * Builds a LogForm from the logLevel, logTime, operId and sessionId parameters, leaves logId
     * unset, and asks Log to create the record.
     */
    private void createRecord(HttpServletRequest request) throws LogHandlerException
    {
        try
        {
            LogForm form = new LogForm();
            
            
            form.setLogLevel(request.getParameter("logLevel"));
            
            
            form.setLogTime(request.getParameter("logTime"));
            
            
            form.setOperId(request.getParameter("operId"));
            
            
            form.setSessionId(request.getParameter("sessionId"));
            
            
            Log log = new Log(form);
            log.create();
        }
        catch(Exception e)
        {
            // Any exception, unchecked ones included, becomes a LogHandlerException that carries
            // only its toString text.
            throw new LogHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Works like createRecord, but also sets logId and calls store on the built Log.
     */
    private void updateRecord(HttpServletRequest request) throws LogHandlerException
    {
        try
        {
            LogForm form = new LogForm();
            form.setLogId(request.getParameter("logId"));
            
            
            form.setLogLevel(request.getParameter("logLevel"));
            
            
            form.setLogTime(request.getParameter("logTime"));
            
            
            form.setOperId(request.getParameter("operId"));
            
            
            form.setSessionId(request.getParameter("sessionId"));
            
            
            Log log = new Log(form);
            log.store();
        }
        catch(Exception e)
        {
            throw new LogHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Only the logId parameter is read for a removal.
     */
    private void removeRecord(HttpServletRequest request) throws LogHandlerException
    {
        try
        {
            LogForm form = new LogForm();
            form.setLogId(request.getParameter("logId"));
            Log log = new Log(form);
            log.remove();
        }
        catch(Exception e)
        {
            throw new LogHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    //跳转地址只能是本应用内的路径
    private static boolean isLocalPath(String path)
    {
        // A control character below 0x20, or DEL, anywhere in the path makes it non-local.
        for (int i = 0; i < path.length(); i++)
        {
            if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
            {
                return false;
            }
        }
        // A leading "//", "/\" or "\" is refused, since such a path can name another host.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
        {
            return false;
        }
        int colon = path.indexOf(':');
        if (colon >= 0)
        {
            int slash = path.indexOf('/');
            int query = path.indexOf('?');
            int hash = path.indexOf('#');
            if ((slash < 0 || colon < slash) && (query < 0 || colon < query) && (hash < 0 || colon < hash))
            {
                return false;
            }
        }
        return true;
    }

    //返回当前处理标准的跳转页面地址
    public String getNextPage()
    {
        // With context path "/app" and a dropped forward, this gives "/app?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
