/*
 * Handles a servlet request that creates, updates or removes a grid filter record, as chosen by
 * the action parameter, and works out the page to show next. processRequest first reads and
 * normalizes the request parameters into fields. It then calls the matching private method, which
 * copies parameters into a GridFilterForm and drives a GridFilter, and it records a success or
 * failure query string in nextPage. getNextPage must be called after processRequest, because it
 * joins the context path with the nextPage set there.
 */
package org.solvelor.application.epb.gridfilter.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.gridfilter.GridFilter;
import org.solvelor.application.epb.gridfilter.GridFilterException;
import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class GridFilterHandler implements RequestHandler {
    
    /**
     * Holds the relative target built by processRequest; it keeps its earlier value when the
     * action matches none of the three handled names.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String filterId = "";

    public GridFilterHandler() {
    }

    public Object processRequest(HttpServletRequest request) throws GridFilterHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        filterId = request.getParameter("filterId");

        if (param == null) {
            param = "";
        } else {
            // Backticks become ampersands, so a param of "`a=1`b=2" turns into "&a=1&b=2", which
            // is appended straight after the msgd value.
            param = param.replace('`', '&');
        }

        // A missing forward, or one that isLocalPath rejects, is replaced by an empty string, so
        // the next page then starts with "?msg=" right after the context path.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        if (action == null)
            throw new NullPointerException("No action parameter!");

		if (action.equals("create")) {
            try {
                //处理创建记录的请求
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param+"&filterId="+filterId+"";
            } catch (GridFilterHandlerException ree) {
                // nextPage is set to the failure target before rethrowing, so a caller that
                // catches the exception can still read getNextPage(); msgd carries the filter's
                // message code.
                nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&filterId="+filterId+"";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                //处理修改记录的请求
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"+param+"&filterId="+filterId+"";
            } catch (GridFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param+"&filterId="+filterId+"";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                //处理删除记录的请求
                removeRecord(request);
                // The remove targets omit filterId, unlike those for create and update.
                nextPage = forward + "?msg=0&msgd=0001"+param;
            } catch (GridFilterHandlerException ree) {
                nextPage = forward + "?msg=1&msgd="+ree.getMsgcd()+param;   
                throw ree;
            }
        }
        
        return null;
    }

    private void createRecord(HttpServletRequest request) throws GridFilterHandlerException {
        try {
            GridFilterForm form = new GridFilterForm();
            form.setChooseseq(request.getParameter("chooseseq"));
            form.setFilterbody(request.getParameter("filterbody"));
            form.setFiltercd(request.getParameter("filtercd"));
            form.setFilternm(request.getParameter("filternm"));
            form.setGid(request.getParameter("gid"));
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.create();
        } catch (GridFilterException e) {
		    // Only GridFilterException is converted; its message code is kept so that
		    // processRequest can place it in msgd.
		    throw new GridFilterHandlerException(e.toString(), e.getMsgcd());
		}
    }

    private void updateRecord(HttpServletRequest request) throws GridFilterHandlerException {
        try {
            GridFilterForm form = new GridFilterForm();
            form.setChooseseq(request.getParameter("chooseseq"));
            form.setFilterId(request.getParameter("filterId"));
            form.setFilterbody(request.getParameter("filterbody"));
            form.setFiltercd(request.getParameter("filtercd"));
            form.setFilternm(request.getParameter("filternm"));
            form.setGid(request.getParameter("gid"));
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.store();
        } catch (GridFilterException e) {
		    throw new GridFilterHandlerException(e.toString(), e.getMsgcd());
		}
    }

    private void removeRecord(HttpServletRequest request) throws GridFilterHandlerException {
        try {
            GridFilterForm form = new GridFilterForm();
            form.setFilterId(request.getParameter("filterId"));
            GridFilter gridfilter = new GridFilter(form);
            gridfilter.remove();
        } catch (GridFilterException e) {
		    throw new GridFilterHandlerException(e.toString(), e.getMsgcd());
		}
    }

    public String getNextPage() {
        // The context path is prefixed here rather than in processRequest, for example "/app" plus
        // "list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }

    /**
     * Returns true only for a path with no control characters, no leading "//", "/\" or "\", and
     * no colon before the first '/', '?' or '#', which rules out a scheme prefix such as "http:".
     */
    private static boolean isLocalPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) {
                return false;
            }
        }
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
            return false;
        }
        int end = path.length();
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        return path.substring(0, end).indexOf(':') < 0;
    }

}
