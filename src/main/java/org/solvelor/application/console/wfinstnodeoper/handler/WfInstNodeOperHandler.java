/*
 * Handles console requests that add, remove or update operation records tied to a workflow node
 * and a workflow instance, chosen by the "action" parameter. processRequest copies request values
 * into fields, runs one of five private operations, and builds a redirect target in nextPage,
 * which getNextPage later prefixes with the context path. Each operation splits backtick-separated
 * id lists with StringTokenizer and drives one WfInstNodeOper per id combination through remove,
 * create or store. The ...ByIds variants map each data id to an instance id through WfInstAppData
 * and write it into the shared wfinstid field, which removeRecord and the redirect URLs also read.
 */
package org.solvelor.application.console.wfinstnodeoper.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfinstappdata.WfInstAppData;
import org.solvelor.application.console.wfinstnodeoper.WfInstNodeOper;
import org.solvelor.application.console.wfinstnodeoper.bean.WfInstNodeOperForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title: WfInstNodeOperHandler</p>
 * <p>Description: WfInstNodeOperHandler</p>
 */

public class WfInstNodeOperHandler implements RequestHandler{

	/**
	 * Redirect path and query string built by processRequest for the last handled action;
	 * getNextPage reads it, and an action that matches no branch leaves it as it was.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	//业务参数
	private String nodeoperid = "";
	private String wfnodeid = "";
	/**
	 * Filled from the request in processRequest, then overwritten by createByIds and removeByIds
	 * with each instance id they resolve; removeRecord and the update and remove redirect URLs
	 * read it.
	 */
	private String wfinstid = "";

    public WfInstNodeOperHandler() {
    }

    /**
     * processRequest
     *
     * @param request HttpServletRequest
     * @return Object
     * @throws WfInstNodeOperHandlerException
     */
    public Object processRequest(HttpServletRequest request) throws WfInstNodeOperHandlerException {

    	action = request.getParameter("action");
    	forward = request.getParameter("forward");

		param = request.getParameter("param");
		contextPath = request.getContextPath();

		//业务参数
		nodeoperid = request.getParameter("nodeoperid");
		wfnodeid = request.getParameter("wfnodeid");
		wfinstid = request.getParameter("wfinstid");

		// Only echoed back in the ...ByIds redirect URLs; those operations read dataIds from the
		// request themselves.
		String dataIds = request.getParameter("dataIds");


    	// Backticks in param become '&', so several extra query pairs travel in one parameter:
    	// "`page=2`size=10" becomes "&page=2&size=10", appended after the msgd code.
    	if (param	==	null)	param	="";
    	else	param	=	param.replace('`','&');

    	// A missing forward, or one that isLocalPath rejects as pointing outside the application,
    	// is blanked, so the redirect falls back to the context path plus the query string.
    	if (forward	==	null || !isLocalPath(forward))	forward	="";
    	//test out param.
    	if (action	==	null)
    		throw	new	NullPointerException("No action parameter!");

		// The action names are distinct, so at most one branch below runs. Each sets nextPage to
		// msg=0&msgd=0001 on success or msg=1&msgd=0002 on failure, and it sets the failure URL
		// before rethrowing, so getNextPage still has a target.
		if (action.equals("create"))
		{
			try
			{
				createRecord(request);
				nextPage = forward	+	"?msg=0&msgd=0001"	+	param;
			}
			catch	(WfInstNodeOperHandlerException	ree)
			{
				nextPage = forward	+	"?msg=1&msgd=0002"	+	param;
				throw	ree;
			}
		}
		if (action.equals("createByIds"))
		{
			try {
				createByIds(request);
				nextPage = forward +"?msg=0&msgd=0001" + param
						+"&dataIds=" + dataIds;
			} catch (WfInstNodeOperHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002" + param
						+"&dataIds=" + dataIds;
				throw ree;
			}
		}
		if (action.equals("removeByIds"))
		{
			try {
				removeByIds(request);
				nextPage = forward +"?msg=0&msgd=0001" + param
						+ "&dataIds=" + dataIds;
			} catch (WfInstNodeOperHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002" + param
						+"&dataIds=" + dataIds;
				throw ree;
			}
		}
		// The update redirect carries the three key ids back in the query string on both outcomes.
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward +"?msg=0&msgd=0001" + param
						+ "&nodeoperid=" + nodeoperid
						+ "&wfnodeid=" + wfnodeid
						+ "&wfinstid=" + wfinstid
						+ "";
			} catch (WfInstNodeOperHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002" + param
						+ "&nodeoperid=" + nodeoperid
						+ "&wfnodeid=" + wfnodeid
						+ "&wfinstid=" + wfinstid
						+ "";
				throw ree;
			}
		}
		// Removal carries the key ids only on failure; on success the redirect has just param.
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward +"?msg=0&msgd=0001" + param;
			} catch (WfInstNodeOperHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002" + param
						+ "&nodeoperid=" + nodeoperid
						+ "&wfnodeid=" + wfnodeid
						+ "&wfinstid=" + wfinstid
						+ "";
				throw ree;
			}
		}
        // Always null; callers take the outcome from getNextPage or from the thrown exception.
        return null;
    }

    /**
     * createRecord
     * 更新工作节点实例级操作信息
     * @param request HttpServletRequest
     * @throws WfInstNodeOperHandlerException
     */
    private void createRecord(HttpServletRequest request)
            throws WfInstNodeOperHandlerException {
        try {
        	WfInstNodeOperForm	form	=	new	WfInstNodeOperForm();
        	WfInstNodeOper	wfinstnodeoper	=	new	WfInstNodeOper();

        	// Node and instance ids are shared by every record built here; only the operation id
        	// varies.
        	String wfnodeid = request.getParameter("wfnodeid");
			String wfinstid = request.getParameter("wfinstid");
			String nodeoperids = request.getParameter("nodeoperids");
			// StringTokenizer skips empty pieces, so "o1``o2" yields o1 and o2, and an empty
			// string yields no records. A null nodeoperids makes the constructor throw
			// NullPointerException, which the catch below wraps.
			StringTokenizer	nodeoperidSt	=	new	StringTokenizer(nodeoperids,"`");

			String	operid	=	"";
			while(nodeoperidSt.hasMoreTokens()){
				operid	=	nodeoperidSt.nextToken();
				form	=	new	WfInstNodeOperForm();
				form.setWfnodeid(wfnodeid);
				form.setNodeoperid(operid);
				form.setWfinstid(wfinstid);
				wfinstnodeoper	=	new	WfInstNodeOper(form);
				// Each token's record is removed and then created, the same order createByIds
				// uses; tokens are used untrimmed here.
				wfinstnodeoper.remove();wfinstnodeoper.create();

			}


        } catch (Exception	e) {
            // Every exception, runtime ones included, is folded into the handler exception with
            // only its toString text.
            throw new WfInstNodeOperHandlerException("Errors when Handler :\n "	+	e.toString());
        }
    }

    /**
     * createByIds
     * 根据指定的wfinstid更新工作节点实例级操作信息
     * @param request HttpServletRequest
     * @throws WfInstNodeOperHandlerException
     */
    private void createByIds(HttpServletRequest request)
    		throws WfInstNodeOperHandlerException {
    	try {
    		WfInstNodeOperForm form = new WfInstNodeOperForm();
    		WfInstNodeOper wfinstnodeoper = new WfInstNodeOper();

    		String wfnodeid = request.getParameter("wfnodeid");
			String dataIds = request.getParameter("dataIds");
			String nodeoperids = request.getParameter("nodeoperids");

    		StringTokenizer dataIdsSt = new StringTokenizer(dataIds,"`");
    		StringTokenizer nodeoperidSt = new StringTokenizer(nodeoperids,"`");

    		// Operation ids are collected once into a list because a StringTokenizer cannot be
    		// rewound, and the list is walked again for every data id.
    		ArrayList operList = new ArrayList();
    		String operid	=	"";
			while (nodeoperidSt.hasMoreTokens()) {
				operid = nodeoperidSt.nextToken().trim();
				operList.add(operid);
			}
			String dataId	=	"";
			while (dataIdsSt.hasMoreTokens()) {
				dataId = dataIdsSt.nextToken().trim();
				// Writes the shared wfinstid field, not a local variable.
				wfinstid = new WfInstAppData().getWfinstIdByDataId(dataId);
				// Data ids that map to an empty instance id are skipped. With dataIds "d1`d2" and
				// nodeoperids "o1`o2", and both data ids resolving, four remove-then-create pairs
				// run.
				if (!wfinstid.equals("")) {
                    for (int i = 0; i < operList.size(); i++) {
                        operid = (String) operList.get(i);
                        form = new WfInstNodeOperForm();
                        form.setWfnodeid(wfnodeid);
                        form.setNodeoperid(operid);
                        form.setWfinstid(wfinstid);
                        wfinstnodeoper = new WfInstNodeOper(form);
                        wfinstnodeoper.remove();
                        wfinstnodeoper.create();
                    }

				}
			}
		} catch (Exception e) {
			throw new WfInstNodeOperHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

    /**
     * updateRecord
     *
     * @param request HttpServletRequest
     * @throws WfInstNodeOperHandlerException
     */
    private void updateRecord(HttpServletRequest request)
            throws WfInstNodeOperHandlerException {
        try {
        	WfInstNodeOperForm	form	=	new	WfInstNodeOperForm();
        	// A single record built straight from the three request ids is passed to store; no id
        	// lists are split here.
        	form.setNodeoperid(request.getParameter("nodeoperid"));
        	form.setWfnodeid(request.getParameter("wfnodeid"));
        	form.setWfinstid(request.getParameter("wfinstid"));
            WfInstNodeOper	wfinstnodeoper	=	new	WfInstNodeOper(form);
            wfinstnodeoper.store();

        } catch (Exception	e) {
            throw new WfInstNodeOperHandlerException("Errors when Handler :\n "	+	e.toString());
        }
    }

    /**
     * removeRecord
     *
     * @param request HttpServletRequest
     * @throws WfInstNodeOperHandlerException
     */
    private void removeRecord(HttpServletRequest request)
    		throws WfInstNodeOperHandlerException {
    	try {
    		WfInstNodeOperForm form = new WfInstNodeOperForm();
    		WfInstNodeOper wfinstnodeoper = new WfInstNodeOper();

    		String wfnodeid = request.getParameter("wfnodeid");
    		String dataIds = request.getParameter("dataIds");
    		String nodeoperids = request.getParameter("nodeoperids");

    		StringTokenizer nodeoperidSt = new StringTokenizer(nodeoperids,"`");

    		String operid	=	"";
    		while (nodeoperidSt.hasMoreTokens()) {
                operid = nodeoperidSt.nextToken();
                form = new WfInstNodeOperForm();
                form.setWfnodeid(wfnodeid);
                form.setNodeoperid(operid);
                // wfinstid here is the field that processRequest filled from the request, since
                // this method declares no local of that name.
                form.setWfinstid(wfinstid);
                wfinstnodeoper = new WfInstNodeOper(form);
                wfinstnodeoper.remove();
            }
		} catch (Exception e) {
			throw new WfInstNodeOperHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

    /**
     * removeByIds
     *
     * @param request HttpServletRequest
     * @throws WfInstNodeOperHandlerException
     */
    private void removeByIds(HttpServletRequest request)
    		throws WfInstNodeOperHandlerException {
    	try {
    		WfInstNodeOperForm form = new WfInstNodeOperForm();
    		WfInstNodeOper wfinstnodeoper = new WfInstNodeOper();

    		String wfnodeid = request.getParameter("wfnodeid");
    		String dataIds = request.getParameter("dataIds");
    		String nodeoperids = request.getParameter("nodeoperids");

    		StringTokenizer dataIdsSt = new StringTokenizer(dataIds,"`");
    		StringTokenizer nodeoperidSt = new StringTokenizer(nodeoperids,
					"`");
			String operid	=	"";

			String dataId	=	"";
			while (dataIdsSt.hasMoreTokens()) {
				dataId = dataIdsSt.nextToken().trim();
				// Like createByIds, this stores each resolved id in the shared wfinstid field, and
				// an empty result skips that data id.
				wfinstid = new WfInstAppData().getWfinstIdByDataId(dataId);
                if (!wfinstid.equals("")) {
                    // each data id needs the full list of operation ids
                    nodeoperidSt = new StringTokenizer(nodeoperids, "`");
                    while (nodeoperidSt.hasMoreTokens()) {
                        // Operation ids are trimmed, so " o1 ` o2" removes o1 and o2.
                        operid = nodeoperidSt.nextToken().trim();
                        form = new WfInstNodeOperForm();
                        form.setWfnodeid(wfnodeid);
                        form.setNodeoperid(operid);
                        form.setWfinstid(wfinstid);
                        wfinstnodeoper = new WfInstNodeOper(form);
                        wfinstnodeoper.remove();
                    }
				}
			}
		} catch (Exception	e) {
			throw new	WfInstNodeOperHandlerException("Errors when Handler :\n "	+	e.toString());
		}
	}

    /**
     * isLocalPath
     * Accepts only paths within this application (no scheme, no host).
     * @param path String
     * @return boolean
     */
    private static boolean isLocalPath(String path) {
        // Any control character below space, such as CR or LF, makes the path non-local.
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < ' ') return false;
        }
        // Backslashes are treated as slashes, so "\\host" counts as "//host", and a leading "//"
        // is rejected as host-relative.
        String p = path.trim().replace('\\', '/');
        if (p.startsWith("//")) return false;
        int colon = p.indexOf(':');
        // No colon means no scheme, for example "/list.jsp".
        if (colon < 0) return true;
        String head = p.substring(0, colon);
        return head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0;
    }

    /**
     * getNextPage
     *
     * @return String
     */
    public String getNextPage() {
        // With context path "/app", forward "/list.jsp" and an empty param, a successful create
        // gives "/app/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
