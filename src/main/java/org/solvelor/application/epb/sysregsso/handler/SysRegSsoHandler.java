/*
 * Handles page form submits for ADM_SYSREGSSO records. processRequest reads action, forward, param
 * and sysid into instance fields and sends create, update or remove to private methods. Those
 * methods copy request parameters into a SysRegSsoForm and call SysRegSso. Each outcome sets
 * nextPage to a redirect with msg and msgd codes, and getNextPage adds the context path to it.
 * Because the state lives in fields, getNextPage is only meaningful after processRequest has run
 * on the same instance.
 */
package org.solvelor.application.epb.sysregsso.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.sysacctsso.SysAcctSso;
import org.solvelor.application.epb.sysacctsso.SysAcctSsoException;
import org.solvelor.application.epb.sysregsso.SysRegSso;
import org.solvelor.application.epb.sysregsso.SysRegSsoException;
import org.solvelor.application.epb.sysregsso.bean.SysRegSsoForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 *
 * <p>
 * 用于实现ADM_SYSREGSSO的“增”“删”“改”操作；
 * </p>
 *
 * FileName:    SysRegSsoHandler.java
 */
public class SysRegSsoHandler implements RequestHandler {
    // 页面重定向的URL；
    private String nextPage = "";
    // 请求参数：action：指明对应的操作动作；param参数用来传递多个request参数
    private String action = "", param = "", forward = "", contextPath = "", sysid = "";

    /**
     * 处理请求 processRequest 根据 action 类型解析，并进行对应的操作为 create、update、remove
     *
     * @param request_p 请求
     * @return Object
     */
    public Object processRequest(HttpServletRequest request_p) throws SysRegSsoHandlerException {
        // 解析请求
        action = request_p.getParameter("action");
        // forward is the page to return to; it is checked by isLocalPath further down before it is
        // used.
        forward = request_p.getParameter("forward");
        param = request_p.getParameter("param");
        contextPath = request_p.getContextPath();
        // sysid is read here as well as in the record methods because the redirect URL appends it.
        sysid=request_p.getParameter("sysid");
        // 将参数置空
        if (param == null) {
            // A missing param becomes empty so the string concatenation below does not insert the
            // text "null".
            param = "";
        } else {
            // The page sends extra parameters joined by backticks, e.g. "`page=2`size=10" becomes
            // "&page=2&size=10", which is appended straight after msgd.
            param = param.replace('`', '&'); // 把传递的参数`符号换成&；
        }

        // Any forward that fails isLocalPath is dropped, so the redirect can only point inside
        // this application; an empty forward leaves a URL that starts with "?msg=".
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }

        // A request without an action is rejected at once, before any record is touched.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }
        // The three action checks are independent; an unrecognised action leaves nextPage
        // unchanged, and the method returns null either way.
        if (action.equals("create")) {
            try {
                this.createRecord(request_p);
                // Success is msg=0 with msgd 0001, e.g. forward "/sys/list.jsp", param "&p=1" and
                // sysid "S1" give "/sys/list.jsp?msg=0&msgd=0001&p=1&sysid=S1".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&sysid="+sysid+"";
            } catch (SysRegSsoHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&sysid="+sysid+"";
                // nextPage is set to the error URL before rethrowing, so a caller that catches the
                // exception can still redirect with the failure's message code.
                throw ree;
            }
        }
        if (action.equals("update")) {
            try {
                this.updateRecord(request_p);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&sysid="+sysid+"";
            } catch (SysRegSsoHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&sysid="+sysid+"";
                throw ree;
            }
        }


        if (action.equals("remove")) {
            try {
                // Counts SysAcctSso entries for this sysid, with an empty second argument, before
                // allowing removal; the count comes back as a String.
                String countStr = new SysAcctSso().getSsoCount(sysid, "");
                // A non-numeric count makes Integer.valueOf throw NumberFormatException, which
                // neither catch below handles.
                int count = Integer.valueOf(countStr);
                if (count > 0)
                {
                    // While the count is positive the record is kept and the page gets msg=1 with
                    // msgd 0003; no removal is attempted.
                    nextPage = forward + "?msg=1&msgd=0003" + param + "&sysid="+sysid+"";
                }else
                {
                    this.removeRecord(request_p);
                    // After a successful removal the sysid is no longer appended, unlike the other
                    // outcomes.
                    nextPage = forward + "?msg=0&msgd=0001" + param;
                }
            } catch (SysRegSsoHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }catch (SysAcctSsoException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                // The account exception is rewrapped with its own message and code, so
                // processRequest still throws only SysRegSsoHandlerException.
                throw new SysRegSsoHandlerException(ree.getMessage(), ree.getMsgcd());
            }
        }

        return null;
    }

    /**
     * 创建记录 createRecord 参数 request
     * @param request_p 请求
     */
    private void createRecord(HttpServletRequest request_p) throws SysRegSsoHandlerException {
        try {
            // Every column except sysid is copied from the request, so the new record's key is not
            // taken from the page.
            SysRegSsoForm form = new SysRegSsoForm();
            // * <li>CRTOPERID 创建用户ID
            // * <li>CRTOPERNM 创建用户名
            // * <li>CRTOPERSESSID 创建用户登录号
            // * <li>CRTTIME 创建时间
            // * <li>ENABLED 是否可用（程序）
            // * <li>LSTCHGOPERID 最后修改用户ID
            // * <li>LSTCHGOPERNM 最后修改用户名
            // * <li>LSTCHGOPERSESSID 最后更新用户登录号
            // * <li>LSTCHGTIME 最后修改时间
            // * <li>SYSCD 系统编码
            // * <li>SYSID 系统主键ID
            // * <li>SYSNM 系统名称
            form.setCrtoperid(request_p.getParameter("crtoperid"));
            form.setCrtopernm(request_p.getParameter("crtopernm"));
            form.setCrtopersessid(request_p.getParameter("crtopersessid"));
            form.setCrttime(request_p.getParameter("crttime"));
            form.setEnabled(request_p.getParameter("enabled"));
            form.setLstchgoperid(request_p.getParameter("lstchgoperid"));
            form.setLstchgopernm(request_p.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request_p.getParameter("lstchgopersessid"));
            form.setLstchgtime(request_p.getParameter("lstchgtime"));
            form.setSyscd(request_p.getParameter("syscd"));
            form.setSysnm(request_p.getParameter("sysnm"));
            SysRegSso sysregsso = new SysRegSso(form);
            sysregsso.create();
        } catch (SysRegSsoException e) {
            // The SysRegSsoException's code is carried over so that processRequest can put it into
            // msgd.
            throw new SysRegSsoHandlerException(e.toString(), e.getMsgcd());
        }
    }


    /**
     * 更新记录 updateRecord 参数 request
     * @param request_p 请求
     */
    private void updateRecord(HttpServletRequest request_p) throws SysRegSsoHandlerException {
        try {
            SysRegSsoForm form = new SysRegSsoForm();
            // * <li>CRTOPERID 创建用户ID
            // * <li>CRTOPERNM 创建用户名
            // * <li>CRTOPERSESSID 创建用户登录号
            // * <li>CRTTIME 创建时间
            // * <li>ENABLED 是否可用（程序）
            // * <li>LSTCHGOPERID 最后修改用户ID
            // * <li>LSTCHGOPERNM 最后修改用户名
            // * <li>LSTCHGOPERSESSID 最后更新用户登录号
            // * <li>LSTCHGTIME 最后修改时间
            // * <li>SYSCD 系统编码
            // * <li>SYSID 系统主键ID
            // * <li>SYSNM 系统名称
            form.setCrtoperid(request_p.getParameter("crtoperid"));
            form.setCrtopernm(request_p.getParameter("crtopernm"));
            form.setCrtopersessid(request_p.getParameter("crtopersessid"));
            form.setCrttime(request_p.getParameter("crttime"));
            form.setEnabled(request_p.getParameter("enabled"));
            form.setLstchgoperid(request_p.getParameter("lstchgoperid"));
            form.setLstchgopernm(request_p.getParameter("lstchgopernm"));
            form.setLstchgopersessid(request_p.getParameter("lstchgopersessid"));
            form.setLstchgtime(request_p.getParameter("lstchgtime"));
            form.setSyscd(request_p.getParameter("syscd"));
            // Unlike create, sysid is copied here so that store can address the existing record.
            form.setSysid(request_p.getParameter("sysid"));
            form.setSysnm(request_p.getParameter("sysnm"));
            SysRegSso sysregsso = new SysRegSso(form);
            sysregsso.store();
        } catch (SysRegSsoException e) {
            throw new SysRegSsoHandlerException(e.toString(), e.getMsgcd());
        }
    }
    /**
     * 移除记录 removeRecord 参数 request
     * @param request_p 请求
     */
    private void removeRecord(HttpServletRequest request_p) throws SysRegSsoHandlerException {
        try {
            SysRegSsoForm form = new SysRegSsoForm();
            // * <li>SYSID 系统主键ID
            form.setSysid(request_p.getParameter("sysid"));
            SysRegSso sysregsso = new SysRegSso(form);
            sysregsso.remove();
        } catch (SysRegSsoException e) {
            throw new SysRegSsoHandlerException(e.toString(), e.getMsgcd());
        }
    }
    /**
     * 判断跳转地址是否为本应用内的路径（不含协议、主机）
     * @param target 跳转地址
     * @return boolean
     */
    private static boolean isLocalPath(String target) {
        // Any control character below 0x20, or a backslash, makes the target non-local.
        for (int i = 0; i < target.length(); i++) {
            if (target.charAt(i) < 0x20 || target.charAt(i) == '\\') {
                return false;
            }
        }
        // A leading "//" names another host while keeping the current scheme, so it is rejected.
        if (target.startsWith("//")) {
            return false;
        }
        int colon = target.indexOf(':');
        if (colon >= 0) {
            String head = target.substring(0, colon);
            if (head.indexOf('/') < 0 && head.indexOf('?') < 0 && head.indexOf('#') < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取下一页面地址 getNextPage
     * @return String
     */
    public String getNextPage() {
        // With context path "/app" and nextPage "/sys/list.jsp?msg=0&msgd=0001", this returns
        // "/app/sys/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
