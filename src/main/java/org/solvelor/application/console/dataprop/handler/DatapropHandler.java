package org.solvelor.application.console.dataprop.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.dataprop.Dataprop;
import org.solvelor.application.console.dataprop.bean.DatapropForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * Runs create, update or remove on a Dataprop record from request parameters and works out the
 * page to go to next. Every field is overwritten in processRequest, so one instance holds the
 * state of one request at a time.
 */
public class DatapropHandler implements RequestHandler
{
    /**
     * The next page of request
     */
    private String nextPage = "";

    /**
     * Action Type of The Request ( Create,Update,Remove)
     */
    private String action = "";

    /**
     * Parameters
     */
    private String param = "";

    /**
     * The original page of request & Forward page
     */
    private String forward = "";

    /**
     * Server Context (from request object)
     */
    private String contextPath = "";

    /**
     * Primary Key of Infostrdata
     */
    private String infostrdataid = "";
    
    /**
     * Primary Key of strdtl
     */
    private String strdtlid = "";    
    
    /**
     * Handles the request and prepares the next page's name, for view to forward the page.
     * 
     * @param request the HttpServletRequest
     * @return always null
     */
    public Object processRequest(HttpServletRequest request) throws DatapropHandlerException
    {
        /*
         * Step1 :Preparing what needs by checking and combining Parameters
         */
        // Get values of parameters
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        infostrdataid = request.getParameter("infostrdataid");
        strdtlid = request.getParameter("strdtlid");
        // Wash parameters
        if (param == null)
        {
            param = "";
        } else
        {
            // A backquote stands for '&', so extra query pairs can travel inside one parameter.
            // For example "`page=2`size=10" becomes "&page=2&size=10" and is appended after msgd.
            param = param.replace('`', '&');
        }
        // A forward that is missing or not a local path becomes empty, so nextPage starts with
        // "?msg=" and resolves against the context path alone.
        if (forward == null || !isLocalPath(forward))
        {
            forward = "";
        }
        if (action == null)
        {
            // A missing action fails before any record work. An action other than create, update
            // or remove leaves nextPage unchanged and returns null.
            throw new NullPointerException("No action parameter!");
        }
        /*
         * Step2 :Action to forward the next page
         */

        /*
         * The "create" action
         */
        if (action.equals("create"))
        {
            try
            {
                //Call the method to create a new record
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (DatapropHandlerException ree)
            {
                // Redirect to the work page with the error message
                nextPage = forward + "?msg=1&msgd=0002" + param;
                // nextPage is set before rethrowing, so getNextPage still gives the error page
                // after the exception.
                throw ree;
            }
        }
        /*
         * The "update" action
         */
        if (action.equals("update"))
        {
            try
            {
                //Call the method to update a record
                updateRecord(request);
                // Update and remove pass both keys back so the page can show the same record
                // again. A missing key is concatenated as the text "null".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&infostrdataid=" + infostrdataid
                		+"&strdtlid="+strdtlid+"";
            } catch (DatapropHandlerException ree)
            {
                // Redirect to the work page with the error message
                nextPage = forward + "?msg=1&msgd=0002" + param + "&infostrdataid=" + infostrdataid
                		+"&strdtlid="+strdtlid+"";
                throw ree;
            }
        }
        /*
         * The "remove" action
         */
        if (action.equals("remove"))
        {
            try
            {
                // Call the method to remove a exist record
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&infostrdataid=" + infostrdataid
                		+"&strdtlid="+strdtlid+"";
            } catch (DatapropHandlerException ree)
            {
                
                nextPage = forward + "?msg=1&msgd=0002" + param + "&infostrdataid=" + infostrdataid
                		+"&strdtlid="+strdtlid+"";
                
                throw ree;
            }
        }
        // Return nothing
        return null;
    }

    /**
     * Tells whether the page is a path inside this application rather than an
     * absolute or scheme-relative address
     */
    private static boolean isLocalPath(String path)
    {
        // Any control character below 0x20, or DEL, rejects the path, for example a newline or a
        // tab.
        for (int i = 0; i < path.length(); i++)
        {
            if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f)
            {
                return false;
            }
        }
        // Browsers treat "//host", "/\host" and "\host" as addresses on another host, so these are
        // rejected.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
        {
            return false;
        }
        // Only the text before the first '/', '?' or '#' can hold a scheme, so only that part is
        // searched for ':'. "http:x" is rejected and "page.jsp?t=a:b" is accepted. "/a:b" gives
        // end 0 and lastIndexOf(':', -1) returns -1, so it is accepted.
        int end = path.length();
        for (int i = 0; i < path.length(); i++)
        {
            char c = path.charAt(i);
            if (c == '/' || c == '?' || c == '#')
            {
                end = i;
                break;
            }
        }
        return path.lastIndexOf(':', end - 1) < 0;
    }

    /**
     * Create a new record
     */
    private void createRecord(HttpServletRequest request) throws DatapropHandlerException
    {
        // Any exception from the bean or the business logic becomes a DatapropHandlerException
        // that carries only its toString text.
        try
        {
            //Generate form bean
            DatapropForm form = new DatapropForm();
            
            // Create sends no infostrdataid; update and remove send it as the record key.
            form.setStrdtlid(request.getParameter("strdtlid"));
            form.setPropnm(request.getParameter("propnm"));
            form.setPropval(request.getParameter("propval"));
            form.setCalfunid(request.getParameter("calfunid"));
            form.setComm(request.getParameter("comm"));
            
            //Generate business logic
            Dataprop dataprop = new Dataprop(form);
            //Call business logic method to do
            dataprop.create();
        } catch (Exception e)
        {
            throw new DatapropHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Update a record
     */
    private void updateRecord(HttpServletRequest request) throws DatapropHandlerException
    {
        try
        {
            DatapropForm form = new DatapropForm();
            
            form.setInfostrdataid(request.getParameter("infostrdataid"));
            form.setStrdtlid(request.getParameter("strdtlid"));
            form.setPropnm(request.getParameter("propnm"));
            form.setPropval(request.getParameter("propval"));
            form.setCalfunid(request.getParameter("calfunid"));
            form.setComm(request.getParameter("comm"));
            
            Dataprop dataprop = new Dataprop(form);
            dataprop.store();
        } catch (Exception e)
        {
            throw new DatapropHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Remove a exist record
     */
    private void removeRecord(HttpServletRequest request) throws DatapropHandlerException
    {
        try
        {
            DatapropForm form = new DatapropForm();
            
            form.setInfostrdataid(request.getParameter("infostrdataid"));
            form.setStrdtlid(request.getParameter("strdtlid"));
            
            Dataprop dataprop = new Dataprop(form);
            dataprop.remove();
        } catch (Exception e)
        {
            throw new DatapropHandlerException("Errors when Handler :\n " + e.toString());
        }

    }

    /**
     * Return the next page
     */
    public String getNextPage()
    {
        // Before processRequest runs, nextPage is "" and this returns only the context path.
        return contextPath + nextPage;
    }
}
