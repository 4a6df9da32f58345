/*
 * Turns an HTTP request into a create, update or remove of a workflow-instance log record and
 * works out the page to redirect to. processRequest copies request parameters into fields and
 * dispatches on action to a private helper. That helper fills a WfInstLogHisForm and calls the
 * matching WfInstLogHis method. processRequest then builds nextPage from forward, a status code
 * and param. getNextPage only reads the fields processRequest leaves behind, so it must be called
 * afterwards.
 */
package org.solvelor.application.epb.wfinstloghis.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfinstloghis.WfInstLogHis;
import org.solvelor.application.epb.wfinstloghis.WfInstLogHisException;
import org.solvelor.application.epb.wfinstloghis.bean.WfInstLogHisForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfInstLogHisHandler implements RequestHandler {
    /**
     * Relative redirect target built by processRequest; an unrecognised action leaves it with
     * whatever value it held before, since the fields persist between calls on one instance.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    private String wfinstid = "";

    /**
     * 对request的处理
     *
     * @param request HttpServletRequest
     * @throws WfInstLogHisHandlerException
     * @return Object
     */
    public Object processRequest(HttpServletRequest request)
            throws WfInstLogHisHandlerException {
        // 接收request传入参数
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        wfinstid = request.getParameter("wfinstid");

        //	恢复参数中特殊字符
        if (param == null) {
            param = "";
        } else {
            // Callers encode '&' as a backtick so the extra query string travels as one parameter;
            // for example "`page=2`rows=10" becomes "&page=2&rows=10", ready to append after msgd.
            param = param.replace('`', '&');
        }

        // A missing forward, or one FormUtil.isLocalPath rejects, becomes empty, so nextPage then
        // starts with the bare query string.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        //	判断动作参数
        if (action.equals("create")) {
            try {
                createRecord(request);
                // Success is msg=0 with code 0001; with forward "/list.jsp", param "&page=2" and
                // wfinstid "W1" this gives "/list.jsp?msg=0&msgd=0001&page=2&wfinstid=W1". A null
                // wfinstid is concatenated as the text null.
                nextPage = forward + "?msg=0&msgd=0001"
                        + param + "&wfinstid=" + wfinstid + "";
            } catch (WfInstLogHisHandlerException ree) {
                // nextPage is set to the failure form before rethrowing, so a caller that catches
                // the exception can still redirect with msg=1 and the exception's message code.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
                        + "&wfinstid=" + wfinstid + "";
                throw ree;
            }
        }
        // "update" maps to store(); the checks are separate ifs, but the action strings differ, so
        // at most one branch runs.
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001"
                        + param + "&wfinstid=" + wfinstid + "";
            } catch (WfInstLogHisHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
                        + "&wfinstid=" + wfinstid + "";
                throw ree;
            }
        }
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // Unlike create and update, the remove redirect carries no wfinstid parameter.
                nextPage = forward + "?msg=0&msgd=0001"
                        + param;
            } catch (WfInstLogHisHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    }

    /**
     * 根据请求参数新建记录
     *
     * @param request HttpServletRequest
     * @throws WfInstLogHisHandlerException
     */
    private void createRecord(HttpServletRequest request)
            throws WfInstLogHisHandlerException {
        try {
            WfInstLogHisForm form = new WfInstLogHisForm();
            form.setBegintime(request.getParameter("begintime"));
            form.setEndtime(request.getParameter("endtime"));
            form.setExpendcnt(request.getParameter("expendcnt"));
            form.setInitoperid(request.getParameter("initoperid"));
            form.setWfid(request.getParameter("wfid"));
            form.setWfinstcontext(request.getParameter("wfinstcontext"));
            WfInstLogHis wfinstloghis = new WfInstLogHis(form);
            wfinstloghis.create();
        } catch (WfInstLogHisException e) {
            // Only WfInstLogHisException is translated, keeping its message code for the redirect;
            // runtime exceptions pass through unchanged.
            throw new WfInstLogHisHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 根据请求参数修改记录
     *
     * @param request HttpServletRequest
     * @throws WfInstLogHisHandlerException
     */
    private void updateRecord(HttpServletRequest request)
            throws WfInstLogHisHandlerException {
        try {
            WfInstLogHisForm form = new WfInstLogHisForm();
            form.setBegintime(request.getParameter("begintime"));
            form.setEndtime(request.getParameter("endtime"));
            form.setExpendcnt(request.getParameter("expendcnt"));
            form.setInitoperid(request.getParameter("initoperid"));
            form.setWfid(request.getParameter("wfid"));
            form.setWfinstcontext(request.getParameter("wfinstcontext"));
            // Only updateRecord and removeRecord put wfinstid on the form; store() receives it
            // together with the new field values.
            form.setWfinstid(request.getParameter("wfinstid"));
            WfInstLogHis wfinstloghis = new WfInstLogHis(form);
            wfinstloghis.store();
        } catch (WfInstLogHisException e) {
            throw new WfInstLogHisHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 根据请求参数删除记录
     *
     * @param request HttpServletRequest
     * @throws WfInstLogHisHandlerException
     */
    private void removeRecord(HttpServletRequest request)
            throws WfInstLogHisHandlerException {
        try {
            WfInstLogHisForm form = new WfInstLogHisForm();
            form.setWfinstid(request.getParameter("wfinstid"));
            WfInstLogHis wfinstloghis = new WfInstLogHis(form);
            wfinstloghis.remove();
        } catch (WfInstLogHisException e) {
            throw new WfInstLogHisHandlerException(e.toString(), e.getMsgcd());
        }
    }


    /**
     * 取得nextPage
     *
     * @return String
     */
    public String getNextPage() {
        // Prefixes the web-application context path, e.g. "/app" plus "/list.jsp?msg=0&msgd=0001"
        // gives "/app/list.jsp?msg=0&msgd=0001".
        return this.contextPath + nextPage;
    }
}
