/*
 * Turns one HTTP request into a create, update or remove of a DBDate record and works out which
 * page to show next. processRequest reads the action, forward and param parameters, runs the
 * matching private method, and stores the next-page query in the nextPage field. Each private
 * method copies request parameters into a new DBDateForm and calls the DBDate business object.
 * Because the result is kept in instance fields, processRequest must run before getNextPage on the
 * same instance, and processRequest itself always returns null.
 */
package org.solvelor.application.ora9i.dbdate.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.ora9i.dbdate.DBDate;
import org.solvelor.application.ora9i.dbdate.DBDateException;
import org.solvelor.application.ora9i.dbdate.bean.DBDateForm;

/**
 * 该类处理与数据库相关的请求
 *
 */
public class DBDateHandler implements RequestHandler {

    /**
     * 下一页的路径+参数
     */
    private String             nextPage     = "";
    /**
     * 请求过来的参数：action，该参数指定了本次请求要进行的动作
     */
    private String             action       = "";
    /**
     * 请求过来的参数：param，该参数指定了需要给下一页提交的参数
     */
    private String             param        = "";
    /**
     * 请求过来的参数：forward，该参数指定了下一页的路径
     */
    private String             forward      = "";
    /**
     * Web应用的目录
     */
    private String             contextPath  = "";

    public DBDateHandler() {
    }

    /**
     * 处理用户请求
     * @param request
     * @return
     * @throws DBDateHandlerException
     */
    public Object processRequest(HttpServletRequest request) throws DBDateHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");

        contextPath = request.getContextPath();

        // Backticks in param become '&', so one value can carry several query pairs:
        // "`id=5`page=2" becomes "&id=5&page=2", which is appended right after msgd.
        if (param == null) param = "";
        else param = param.replace('`', '&');

        // A missing forward, or one that isLocalPath rejects, becomes empty, so nextPage starts
        // with "?msg=..." and resolves against the context path alone.
        if (forward == null || !isLocalPath(forward)) forward = "";

        // A missing action throws NullPointerException, not DBDateHandlerException. An action
        // matching none of the three branches leaves nextPage as it was.
        if (action == null) throw new NullPointerException("No action parameter!");

        /// 如果请求的参数是添加
        if (action.equals("create")) {
            // On failure nextPage is still set, with msg=1 and the wrapped exception's message
            // code, before rethrowing, so a caller that catches the exception can still use
            // getNextPage. Example with forward "/list.jsp" and success:
            // "/list.jsp?msg=0&msgd=0001&id=5".
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (DBDateHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }

        /// 如果请求的参数是修改
        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "";
            } catch (DBDateHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "";
                throw ree;
            }
        }

        /// 如果请求的参数是删除
        if (action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (DBDateHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }
        return null;
    }

    /**
     * 添加记录
     * @param request
     * @throws DBDateHandlerException
     */
    private void createRecord(HttpServletRequest request) throws DBDateHandlerException {
        // Only name and value are copied; no id is set for a new record.
        try {
            DBDateForm form = new DBDateForm();
            form.setDBDateName(request.getParameter("dbdateName"));
            form.setDBDateValue(request.getParameter("dbdateValue"));

            DBDate dbdate = new DBDate(form);
            dbdate.create();
        } catch (DBDateException e) {
            // The DBDateException message code is kept so processRequest can put it in msgd.
            throw new DBDateHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 更新记录
     * @param request
     * @throws DBDateHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws DBDateHandlerException {
        try {
            DBDateForm form = new DBDateForm();
            form.setDBDateId(request.getParameter("dbdateId"));
            form.setDBDateName(request.getParameter("dbdateName"));
            form.setDBDateValue(request.getParameter("dbdateValue"));

            DBDate dbdate = new DBDate(form);
            dbdate.store();
        } catch (DBDateException e) {
            throw new DBDateHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 删除记录
     * @param request
     * @throws DBDateHandlerException
     */
    private void removeRecord(HttpServletRequest request) throws DBDateHandlerException {
        try {
            DBDateForm form = new DBDateForm();
            // Removal copies only the id from the request.
            form.setDBDateId(request.getParameter("dbdateId"));

            DBDate dbdate = new DBDate(form);
            dbdate.remove();
        } catch (DBDateException e) {
            throw new DBDateHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * 判断路径是否为本应用内的相对路径（不含协议和主机）
     * @param path
     * @return
     */
    private static boolean isLocalPath(String path) {
        String p = path.trim();
        if (p.length() > 1) {
            char c0 = p.charAt(0);
            char c1 = p.charAt(1);
            if ((c0 == '/' || c0 == '\\') && (c1 == '/' || c1 == '\\')) return false;
        }
        for (int i = 0; i < p.length(); i++) {
            char c = p.charAt(i);
            if (c == '/' || c == '?' || c == '#') break;
            if (c == ':' || c == '\\') return false;
        }
        return true;
    }

    /**
     * 获取下一页面
     * @return
     */
    public String getNextPage() {
        // The context path is always prefixed, so forward values are paths inside the web
        // application.
        return contextPath + nextPage;
    }

}
