/*
 * Turns a workflow-comment request into a create, update or remove on a WfPostil built from the
 * request parameters, then records where the caller should redirect. processRequest stores the
 * parsed parameters in instance fields and runs the chosen action through one of the private
 * record methods. It then sets nextPage to the forward path plus a query string carrying a success
 * or failure code, and getNextPage prefixes the context path. Because these results live in
 * fields, getNextPage reflects the most recent processRequest call on this instance. Failures from
 * WfPostil are rewrapped as WfPostilHandlerException, keeping their message code for the redirect.
 */
package org.solvelor.application.console.wfpostil.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfpostil.WfPostil;
import org.solvelor.application.console.wfpostil.WfPostilException;
import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 流程意见请求事件处理层
 */
public class WfPostilHandler implements RequestHandler {

    /**
     * 处理完事件后导航到下一个地址
     */
    private String nextPage = "";

    /**
     * 请求事件参数: [请求动作]
     */
    private String action = "";

    /**
     * 请求事件参数: [传递参数]
     */
    private String param = "";

    /**
     * 请求事件参数: [界面回溯]
     */
    private String forward = "";

    /**
     * 请求事件参数: [上下文]
     */
    private String contextPath = "";

    /**
    *请求事件参数: [环节编号]
    */
    private String acnodeid = "";
    /** 　
    *请求事件参数: [数据编号]
    */
    private String dataid = "";
    /** 　
    *请求事件参数: [操作编号]
    */
    private String nodeoperid = "";
    /** 　
    *请求事件参数: [流程实例编号]
    */
    private String wfinstid = "";

    /**
     * 空构造子
     */
    public WfPostilHandler() {
    }

    /**
     * 处理请求事件
     * @param request HttpServletRequest
     * @return Object
     * @throws WfPostilHandlerException
     */
    public Object processRequest(HttpServletRequest request) throws WfPostilHandlerException {
        // Every parameter is re-read on each call and overwrites the fields. Only acnodeid passes
        // through FormUtil.encode, and that encoded value is used only in the redirect URL; the
        // record methods read the raw parameter again.
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
        dataid = request.getParameter("dataid");
        nodeoperid = request.getParameter("nodeoperid");
        wfinstid = request.getParameter("wfinstid");

        //当param不存在时修改成空字符串
        if (param == null) {
            param = "";
        }
        else {
            // Backticks are turned into ampersands so param can carry extra query pairs in one
            // value: "`a=1`b=2" becomes "&a=1&b=2", which is appended right after the msgd code in
            // nextPage.
            param = param.replace('`', '&');
        }

        //当forward不存在或不是本应用内的路径时修改成空字符串
        if (forward == null || !isLocalPath(forward)) {
            // A missing or non-local forward becomes "", so the redirect is the context path
            // followed directly by the query string, e.g. "/app?msg=0&msgd=0001".
            forward = "";
        }

        //当action不存在时抛出空指针异常
        if (action == null) {
            // This check runs after forward and param are normalized but before any action. An
            // action other than create, update or remove passes all three branches without a
            // match, leaving nextPage at its previous value.
            throw new NullPointerException("No action parameter!");
        }

        //创建Record
        if (action.equals("create")) {
            // Success sends msg=0 with code 0001, failure sends msg=1 with the exception's code,
            // and both append the workflow keys, e.g.
            // "/p.jsp?msg=0&msgd=0001&acnodeid=A&dataid=D&nodeoperid=N&wfinstid=W".
            try {

                //处理动作
                createRecord(request);

                //向指定界面返回成功消息对话框
                nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "&dataid=" +
                           dataid + "&nodeoperid=" + nodeoperid +
                           "&wfinstid=" + wfinstid + "";
            }
            catch (WfPostilHandlerException ree) {

                //向指定界面返回失败消息对话框
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&acnodeid=" + acnodeid +
                           "&dataid=" + dataid + "&nodeoperid=" +
                           nodeoperid + "&wfinstid=" + wfinstid + "";
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect to the failure message.
                throw ree;
            }
        }

        //更新Record
        if (action.equals("update")) {
            // Builds the same URL shape as create; only the WfPostil call differs, store instead
            // of create.
            try {

                //处理动作
                updateRecord(request);

                //向指定界面返回成功消息对话框
                nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid=" + acnodeid + "&dataid=" +
                           dataid + "&nodeoperid=" + nodeoperid +
                           "&wfinstid=" + wfinstid + "";
            }
            catch (WfPostilHandlerException ree) {

                //向指定界面返回失败消息对话框
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&acnodeid=" + acnodeid +
                           "&dataid=" + dataid + "&nodeoperid=" +
                           nodeoperid + "&wfinstid=" + wfinstid + "";
                throw ree;
            }
        }

        //删除Record
        if (action.equals("remove")) {
            // Unlike create and update, the remove redirect carries only msg, msgd and param, with
            // none of the workflow keys.
            try {

                //处理动作
                removeRecord(request);

                //向指定界面返回成功消息对话框
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (WfPostilHandlerException ree) {

                //向指定界面返回失败消息对话框
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        // The returned object is always null; callers learn the outcome from getNextPage or from
        // the thrown exception.
        return null;
    }

    /**
     * 创建纪录
     * @param request HttpServletRequest
     * @throws WfPostilHandlerException
     */
    private void createRecord(HttpServletRequest request) throws WfPostilHandlerException {
        // Copies eight request parameters into the form and calls create; an absent parameter
        // reaches its setter as null.
        try {

            //创建表单: WfPostilForm
            WfPostilForm form = new WfPostilForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setDataid(request.getParameter("dataid"));
            form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
            form.setNodeoperid(request.getParameter("nodeoperid"));
            form.setPostil(request.getParameter("postil"));
            form.setWfid(request.getParameter("wfid"));
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setWfnodeid(request.getParameter("wfnodeid"));

            //创建对象: WfPostil
            WfPostil wfpostil = new WfPostil(form);

            //调用管理模块:
            wfpostil.create();
        }
        catch (WfPostilException e) {
            // e.toString becomes the message, and msgcd is carried over so processRequest can
            // place it in the failure URL's msgd.
            throw new WfPostilHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 修改纪录
     * @param request HttpServletRequest
     * @throws WfPostilHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws WfPostilHandlerException {
        // Fills the same eight fields as createRecord and differs only in calling store, so a
        // field added to one method needs adding to the other.
        try {

            //创建表单: WfPostilForm
            WfPostilForm form = new WfPostilForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setDataid(request.getParameter("dataid"));
            form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
            form.setNodeoperid(request.getParameter("nodeoperid"));
            form.setPostil(request.getParameter("postil"));
            form.setWfid(request.getParameter("wfid"));
            form.setWfinstid(request.getParameter("wfinstid"));
            form.setWfnodeid(request.getParameter("wfnodeid"));

            //创建对象: WfPostil
            WfPostil wfpostil = new WfPostil(form);

            //调用管理模块:
            wfpostil.store();
        }
        catch (WfPostilException e) {
            throw new WfPostilHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 删除纪录
     * @param request HttpServletRequest
     * @throws WfPostilHandlerException
     */
    private void removeRecord(HttpServletRequest request) throws WfPostilHandlerException {
        // Sets only acnodeid, dataid, nodeoperid and wfinstid before remove; postil, wfid,
        // wfnodeid and nodeopercodeid stay unset.
        try {

            //创建表单: WfPostilForm
            WfPostilForm form = new WfPostilForm();
            form.setAcnodeid(request.getParameter("acnodeid"));
            form.setDataid(request.getParameter("dataid"));
            form.setNodeoperid(request.getParameter("nodeoperid"));
            form.setWfinstid(request.getParameter("wfinstid"));

            //创建对象: WfPostil
            WfPostil wfpostil = new WfPostil(form);

            //调用管理模块: 
            wfpostil.remove();
        }
        catch (WfPostilException e) {
            throw new WfPostilHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 获取处理完事件后要导航的下一个界面
     * @return String
     */
    public String getNextPage() {
        // contextPath is "" until processRequest runs, so calling this first returns just
        // nextPage, which starts as "".
        return contextPath + nextPage;
    }

    /**
     * 判断路径是否为本应用上下文内以"/"开头的路径
     * @param path String
     * @return boolean
     */
    private static boolean isLocalPath(String path) {
        // An empty path counts as local, because processRequest then redirects to the bare query
        // string under the context path.
        if (path.length() == 0) {
            return true;
        }
        if (path.charAt(0) != '/') {
            return false;
        }
        // Examples: "/list.jsp" and "/" give true; "list.jsp", "//host/x" and "/\host" give false.
        // Browsers read a leading double slash or slash-backslash as the start of another host.
        return path.length() == 1 || (path.charAt(1) != '/' && path.charAt(1) != '\\');
    }
}
