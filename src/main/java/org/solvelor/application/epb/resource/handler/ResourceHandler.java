package org.solvelor.application.epb.resource.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.resource.Resource;
import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title: ResourceHandler</p>
 * <p>Description: ResourceHandler</p>
 */

public class ResourceHandler implements  RequestHandler
{
	/**
	 * These fields hold the state of one request. processRequest fills them and getNextPage reads
	 * them afterwards, so each request needs its own instance.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String rcdid = "";

	public ResourceHandler()
	{
	}

	/**
	 * Handles the request
	 * @param request the <code>HttpServletRequest</code> being processed.
	 * @return object the result Object
	 * @exception ResourceHandlerException if any error occurs during the process
	 */
	public Object processRequest( HttpServletRequest request ) throws ResourceHandlerException
	{
    	// Get parameters from client
    	this.action = request.getParameter( "action" );
			// A missing forward or param is replaced by an empty string below, so neither is ever
			// null when nextPage is built.
			this.forward = request.getParameter("forward");
			this.param = request.getParameter("param");
			this.contextPath = request.getContextPath();
			this.rcdid = request.getParameter("rcdid");
			if (param == null)
			{
				param = "";
			}
			else
			{
				// Callers send extra query parameters with '`' in place of '&'. For example,
				// "`id=5`tab=2" becomes "&id=5&tab=2" and is appended after the message codes.
				param = param.replace('`', '&');
			}
			// Only a path inside this application is accepted. Anything else is reduced to "", and
			// nextPage then starts with "?" relative to the context path.
			if (forward == null || !isLocalPath(forward))
			{
				forward = "";
			}
    	// A request without an action is rejected here, before any record is touched.
    	if( action == null )
    		throw new NullPointerException( "No action parameter!" );

		// If action is create
		if (action.equals("create"))
		{
			try
			{
        createRecord(request);
    		// nextPage is set on both success and failure. The failure value is stored before the
    		// exception is rethrown, so a caller catching it can still read getNextPage().
    		nextPage = forward + "?msg=0&msgd=0001" + param;
			}
			catch(ResourceHandlerException ree)
			{
	    	nextPage = forward + "?msg=1&msgd=0002" + param;
        throw ree;
			}
		}
		// If action is update
		if (action.equals("update"))
		{
			try
			{
				updateRecord(request);
		    // Update and remove also carry rcdid back, so the target page can show the same record
		    // again.
		    nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "";
			}
			catch(ResourceHandlerException ree)
			{
		    nextPage = forward + "?msg=1&msgd=0002" + param + "&rcdid=" + rcdid + "";
				throw ree;
			}
		}
		// If action is remove
		if (action.equals("remove"))
		{
			try
			{
        removeRecord(request);
    		nextPage = forward + "?msg=0&msgd=0001" + param + "&rcdid=" + rcdid + "";
			}
			catch(ResourceHandlerException ree)
			{
	    	nextPage = forward + "?msg=1&msgd=0002" + param + "&rcdid=" + rcdid + "";
			throw ree;
			}
		}
		// An action other than create, update or remove does nothing and leaves nextPage as it
		// was.
		return null;
	}

	/**
	 * <p>Description: Create a resource.</p>
	 * <p>
	 * @param    request    HttpServletRequest
	 * </p>
	 * Return:   no
	 */
	private void createRecord(HttpServletRequest request) throws ResourceHandlerException
  {
    try
    {
      // Create sends no rcdid. Only update and remove identify the record by it.
      ResourceForm form = new ResourceForm();
		form.setApid( request.getParameter("apid") );
		form.setObjectid( request.getParameter("objectid") );
		form.setObjectname( request.getParameter("objectname") );
		form.setSessionID( request.getParameter("sessionID") );
		form.setAccoperid( request.getParameter("accoperid") );
		form.setAcctime( request.getParameter("acctime") );
      Resource resource = new Resource(form);
      resource.create();
    }
    catch(Exception e)
    {
      // Any failure, including unchecked exceptions from Resource, is turned into
      // ResourceHandlerException with the original text.
      throw new ResourceHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

	/**
	 * <p>Description: Update resource.</p>
	 * <p>
	 * @param    request    HttpServletRequest
	 * </p>
	 * Return:   no
	 */
	private void updateRecord(HttpServletRequest request) throws ResourceHandlerException
  {
    try
    {
      ResourceForm form = new ResourceForm();
	  form.setRcdid(request.getParameter("rcdid"));
		form.setApid( request.getParameter("apid") );
		form.setObjectid( request.getParameter("objectid") );
		form.setObjectname( request.getParameter("objectname") );
		form.setSessionID( request.getParameter("sessionID") );
		form.setAccoperid( request.getParameter("accoperid") );
		form.setAcctime( request.getParameter("acctime") );
      Resource resource = new Resource(form);
      resource.store();
    }
    catch(Exception e)
    {
      throw new ResourceHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

	/**
	 * <p>Description: Remove resource.</p>
	 * <p>
	 * @param    request    HttpServletRequest
	 * </p>
	 * Return:   no
	 */
	private void removeRecord(HttpServletRequest request) throws ResourceHandlerException
  {
    try
    {
      ResourceForm form = new ResourceForm();
      // Remove needs only the record id. No other fields are read from the request.
      form.setRcdid(request.getParameter("rcdid"));
      Resource resource = new Resource(form);
      resource.remove();
    }
    catch(Exception e)
    {
      throw new ResourceHandlerException("Errors when Handler :\n " + e.toString());
    }
  }

	/**
	 * <p>Description: Check that a page path stays within this application.</p>
	 * @param    path    the page path
	 * Return:   boolean: true if the path has no scheme or host part
	 */
	private static boolean isLocalPath(String path)
	{
		// A leading "//" would name another host, and a backslash may be read as "/" by some
		// browsers, so both are rejected.
		if (path.startsWith("//") || path.indexOf('\\') >= 0)
			return false;
		for (int i = 0; i < path.length(); i++)
		{
			char c = path.charAt(i);
			// Control characters (below 0x20, and DEL) are rejected anywhere in the path.
			if (c < 0x20 || c == 0x7f)
				return false;
		}
		for (int i = 0; i < path.length(); i++)
		{
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#')
				break;
			if (c == ':')
				return false;
		}
		return true;
	}

	/**
	 * <p>Description: Get next forward page.</p>
	 * Return:   String: the context path followed by the next page
	 */
	public String getNextPage()
	{
		// Get page for next forward.
		return this.contextPath + this.nextPage;
	}
}
