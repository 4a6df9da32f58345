/*
 * Turns a request into one create, update or remove of an attachment record and works out the page
 * to show next. processRequest reads the request values into fields and hands dataId and fileId to
 * a private method. That method builds a FileAttachForm and calls FileAttach. processRequest then
 * builds nextPage with msg=0 and code 0001 on success, or msg=1 and the exception's code on
 * failure. Because results sit in instance fields, getNextPage must be called on the same instance
 * after processRequest, and every processRequest call overwrites them.
 */
package org.solvelor.application.epb.fileattach.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.fileattach.FileAttach;
import org.solvelor.application.epb.fileattach.FileAttachException;
import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 *
 * <p>Title: FileAttachHandler</p>
 * <p>Description: 附件信息表的请求处理类，包括：create,update,remove</p>
 */
public class FileAttachHandler implements RequestHandler {

    /**
     * Relative target built by processRequest; getNextPage puts the context path in front of it.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String dataId = "";
    private String fileId = "";

    /**
     * Constructor for FileAttachHandler.
     */
    public FileAttachHandler() {
        super();
    }

    /**
     * 根据请求中的action值应用不同的操作
     * @param request HttpServletRequest
     * @throws NullPointerException
     * @throws FileAttachHandlerException
     * @return Object
     */
    public Object processRequest(HttpServletRequest request) throws
        FileAttachHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        dataId = request.getParameter("dataId");
        fileId = request.getParameter("fileId");

        if (param == null) {
            param = "";
        } else {
            // Backquotes become ampersands so several parameters fit in one value: `a=1`b=2 turns
            // into &a=1&b=2, which is appended right after the msgd code.
            param = param.replace('`', '&');
        }
        // A missing or non-local forward is blanked, so nextPage then starts at the query string
        // and resolves against the context path alone.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        // 检查是否存在:action
        if (action == null) {
            // Checked before any dispatch; an action other than create, update or remove passes
            // this check and runs nothing.
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
                createRecord(request);
                // With forward /list.jsp, param &a=1, dataId 7 and fileId 9 this gives
                // /list.jsp?msg=0&msgd=0001&a=1&dataId=7&fileId=9.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId +
                           "&fileId=" + fileId + "";
            } catch (FileAttachHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
                           "&dataId=" + dataId + "&fileId=" + fileId + "";
                // nextPage is set before rethrowing so the caller can still send the user to a
                // target holding msg=1 and the failure code.
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&dataId=" + dataId +
                           "&fileId=" + fileId + "";
            } catch (FileAttachHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param +
                           "&dataId=" + dataId + "&fileId=" + fileId + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // Unlike create and update, the remove target carries no dataId or fileId.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (FileAttachHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        return null;
    } // end processRequest

    /**
     * 增加附件记录，失败时抛出带消息代码的异常
     * @param request HttpServletRequest
     * @throws FileAttachHandlerException
     */
    private void createRecord(HttpServletRequest request) throws
        FileAttachHandlerException {

        try {
            FileAttachForm form = new FileAttachForm();
            form.setDataId(request.getParameter("dataId"));
            form.setFileId(request.getParameter("fileId"));

            FileAttach fileattach = new FileAttach(form);
            fileattach.create();
        } catch (FileAttachException e) {
            // Rewrapping keeps the FileAttachException message code, which processRequest puts
            // into msgd; exceptions of other types are not caught here.
            throw new FileAttachHandlerException(e.toString(), e.getMsgcd());
        }

    }

    /**
     * 更新附件记录，失败时抛出带消息代码的异常
     * @param request HttpServletRequest
     * @throws FileAttachHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws
        FileAttachHandlerException {

        try {
            FileAttachForm form = new FileAttachForm();
            form.setDataId(request.getParameter("dataId"));
            form.setFileId(request.getParameter("fileId"));

            FileAttach fileattach = new FileAttach(form);
            fileattach.store();
        } catch (FileAttachException e) {
            throw new FileAttachHandlerException(e.toString(), e.getMsgcd());
        }

    }

    /**
     * 删除附件记录，失败时抛出带消息代码的异常
     * @param request HttpServletRequest
     * @throws FileAttachHandlerException
     */
    private void removeRecord(HttpServletRequest request) throws
        FileAttachHandlerException {

        try {
            FileAttachForm form = new FileAttachForm();
            form.setDataId(request.getParameter("dataId"));
            form.setFileId(request.getParameter("fileId"));

            FileAttach fileattach = new FileAttach(form);
            fileattach.remove();
        } catch (FileAttachException e) {
            throw new FileAttachHandlerException(e.toString(), e.getMsgcd());
        }

    }

    /**
     * 判断跳转路径是否为本应用内的路径（不含协议、主机及换行符）
     * @param path String
     * @return boolean
     */
    private static boolean isLocalPath(String path) {
        // A leading // begins a network path that names a host, many browsers treat backslashes
        // like slashes, and a CR or LF would break the redirect header line.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")
            || path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0) {
            return false;
        }
        // A colon marks a scheme only when no /, ? or # comes before it: a path with no colon is
        // local, /a:b and p.jsp?t=1:2 stay local, while abc:def has head abc and is rejected.
        int colon = path.indexOf(':');
        if (colon < 0) {
            return true;
        }
        String head = path.substring(0, colon);
        return head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0;
    }

    /**
     * 返回nextPage;
     * @return String
     */
    public String getNextPage() {
        // With context /app and an empty forward the result begins /app?msg=.
        return contextPath + nextPage;
    }
} // end class
