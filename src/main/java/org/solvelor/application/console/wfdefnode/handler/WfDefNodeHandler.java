package org.solvelor.application.console.wfdefnode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdefnode.WfDefNode;
import org.solvelor.application.console.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 *
 * <p>标题: WfDefNodeHandler </p>
 * <p>描述: 流程定义. </p>
 */

public class WfDefNodeHandler implements RequestHandler
{
	/**
	 * These fields hold the state of the latest processRequest call, and getNextPage reads them
	 * afterwards.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
    private String wfnodeid = "";

	public Object processRequest(HttpServletRequest request) throws WfDefNodeHandlerException
	{

		// A missing forward, param or wfnodeid parameter comes back as null and is handled below;
		// a missing action is not.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();  // Get the context path of the application
        wfnodeid = request.getParameter("wfnodeid");

		if (param == null)
		{
			param = "";
		}
		else
		{
			// A backtick stands in for '&', so one param value can carry several query pairs:
			// "`wfid=7`page=2" becomes "&wfid=7&page=2", which is appended after msgd.
			param = param.replace('`', '&');
		}

		// Only a local path is kept as forward. Otherwise nextPage starts with the query string
		// and is resolved against the context path alone.
		if (forward == null || !isLocalPath(forward))
		{
			forward = "";
		}

		// This check runs before any record work. It throws an unchecked exception, not
		// WfDefNodeHandlerException.
		if (action == null)
		{
			throw new NullPointerException("No action parameter!");
		}

		// The three checks are separate ifs, but at most one can match. An unknown action does no
		// work and leaves nextPage as the previous call set it.
		if(action.equals("create"))
		{
			try
			{
				createRecord(request);
				// Example: forward "list.jsp" and param "`wfid=7" give
				// "list.jsp?msg=0&msgd=0001&wfid=7".
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}
			catch(WfDefNodeHandlerException  ree)
			{
				// nextPage is set before rethrowing, so getNextPage still returns the failure page
				// after the exception.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if(action.equals("update"))
		{
			try
			{
				updateRecord(request);
                // Update appends wfnodeid on both outcomes. A null id is appended as the text
                // null.
                nextPage = forward + "?msg=0&msgd=0001" + param +
                        "&wfnodeid=" + wfnodeid + "";
			}
			catch(WfDefNodeHandlerException  ree)
			{
                nextPage = forward + "?msg=1&msgd=0002" + param +
                        "&wfnodeid=" + wfnodeid + "";
				throw ree;
			}
		}

		if(action.equals("remove"))
		{
			try
			{
				removeRecord(request);
				// A successful remove omits wfnodeid, while a failed remove appends it.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			}
			catch(WfDefNodeHandlerException  ree)
			{
                nextPage = forward + "?msg=1&msgd=0002" + param +
                        "&wfnodeid=" + wfnodeid + "";
				throw ree;
			}
		}

		return null;

  }

	/**
	 * Empty text passes. Control characters, a leading "//", "/\" or "\", and a colon before the
	 * first '/', '?' or '#' all fail: "javascript:x" fails, "list.jsp?a=b:c" passes.
	 */
	private static boolean isLocalPath(String path)
	{
		for (int i = 0; i < path.length(); i++)
		{
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f)
			{
				return false;
			}
		}
		if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\"))
		{
			return false;
		}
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
		return path.substring(0, end).indexOf(':') < 0;
	}

   /**
    *  create a record of  WF_DEF_NODE base on the primary keys
    *
    *  @param  request the data request object that contains
    *                  the data submitted from the client
    *
    *  @throws WfDefNodeHandlerException if an error occurs when creating
    */
	private void createRecord(HttpServletRequest request)
	throws WfDefNodeHandlerException
	{
		try
		{
			// Create sets no wfnodeid; update and remove do.
			WfDefNodeForm form = new WfDefNodeForm();

 				form.setWfid(request.getParameter("wfid"));
				form.setWfnodename(request.getParameter("wfnodename"));
				form.setJumpmark(request.getParameter("jumpmark"));
				form.setRoutermark(request.getParameter("routermark"));
				form.setSortseq(request.getParameter("sortseq"));
				form.setAppdatastateId(request.getParameter("appdatastateId"));
				form.setMultiopernexusId(request.getParameter("multiopernexusId"));
				form.setNodeopercatgoryid(request.getParameter("nodeopercatgoryid"));
				form.setEndnodemark(request.getParameter("endnodemark"));
				form.setMultidatamark(request.getParameter("multidatamark"));
                form.setNodecd(request.getParameter("nodecd"));



			WfDefNode wfdefnode = new WfDefNode(form);

			wfdefnode.create();
		}
		catch(Exception   e)
		{
			// Any exception, runtime ones too, is wrapped with only its toString text.
			throw new WfDefNodeHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

    /**
     *  Update a record of WF_DEF_NODE base on the primary keys
     *
     *
     *  @param  request the data request object that contains
     *                  the data submitted from the client
     *  @throws WfDefNodeHandlerException if an error occurs when storing
     */
	private void updateRecord(HttpServletRequest request)
	throws WfDefNodeHandlerException
	{
		try
		{
  			WfDefNodeForm form = new WfDefNodeForm();

				form.setWfnodeid(request.getParameter("wfnodeid"));
				form.setWfid(request.getParameter("wfid"));
				form.setWfnodename(request.getParameter("wfnodename"));
				form.setJumpmark(request.getParameter("jumpmark"));
				form.setRoutermark(request.getParameter("routermark"));
				form.setSortseq(request.getParameter("sortseq"));
				form.setAppdatastateId(request.getParameter("appdatastateId"));
				form.setMultiopernexusId(request.getParameter("multiopernexusId"));
				form.setNodeopercatgoryid(request.getParameter("nodeopercatgoryid"));
				form.setEndnodemark(request.getParameter("endnodemark"));
				form.setMultidatamark(request.getParameter("multidatamark"));
                form.setNodecd(request.getParameter("nodecd"));

			WfDefNode wfdefnode = new WfDefNode(form);

			wfdefnode.store();
		}
		catch(Exception   e)
		{
			throw new WfDefNodeHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

    /**
     *  Remove a record of WF_DEF_NODE base on the primary keys
     *
     *
     *  @param  request the data request object that contains
     *                  the data submitted from the client
     *  @throws WfDefNodeHandlerException if an error occurs when removing
     */
	private void removeRecord(HttpServletRequest request)
	throws WfDefNodeHandlerException
	{
		try
		{
  			WfDefNodeForm form = new WfDefNodeForm();
				// Remove needs only the node id.
				form.setWfnodeid(request.getParameter("wfnodeid"));

			WfDefNode wfdefnode = new WfDefNode(form);

			wfdefnode.remove();
		}
		catch(Exception   e)
		{
			throw new WfDefNodeHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Get the next HTML page that should be viewed
	 * by the user.
	 *
	 * @return the HTML page to be displayed
	 */
	public String getNextPage()
	{
		// Before any request is processed, both parts are empty and this returns "".
		return contextPath + nextPage;
	}


}
