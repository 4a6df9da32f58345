/*
 * Turns a servlet request into a create, update or remove of a transport address record, and
 * records a page to go to next. processRequest reads the action, forward, param and addrcd
 * parameters into instance fields. It then runs the matching private helper, which copies request
 * parameters into a TransaddrForm and hands it to Transaddr. Finally it builds nextPage as the
 * forward path plus a message query string. getNextPage joins the context path saved by
 * processRequest with nextPage, so it is meant to be read after processRequest, and each instance
 * holds one request's state at a time.
 */
package org.solvelor.application.atc.transaddr.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.atc.transaddr.Transaddr;
import org.solvelor.application.atc.transaddr.bean.TransaddrForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * Request handler for transport addresses
 */
public class TransaddrHandler implements RequestHandler {

    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String addrcd = "";

    public Object processRequest(HttpServletRequest request) throws
        TransaddrHandlerException {
        this.action = request.getParameter("action");
        this.forward = request.getParameter("forward");
        this.param = request.getParameter("param");
        this.contextPath = request.getContextPath();
        this.addrcd = request.getParameter("addrcd");
        if (this.param == null) {
            this.param = "";
        }
        else {
            // Backquotes in param become ampersands, so "`p=2`s=a" is appended as "&p=2&s=a" to
            // the query built below.
            this.param = this.param.replace('`', '&');
        }
        // A missing forward, or one that isLocalPath rejects, becomes an empty string, so the next
        // page is just the context path plus the query.
        if (this.forward == null || !isLocalPath(this.forward)) {
            this.forward = "";
        }
        // An absent action stops processing before any record work; an action other than the three
        // below matches no branch and leaves nextPage as it was.
        if (this.action == null) {
            throw new NullPointerException("No action parameter!");
        }

        //create record
        if (this.action.equals("create")) {
            try {
                createRecord(request);
                this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
            }
            catch (TransaddrHandlerException ree) {
                // nextPage is set to the msg=1 query before the exception is rethrown, so a caller
                // that catches it can still read getNextPage.
                this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param;
                throw ree;
            }
        }

        //update record
        if (this.action.equals("update")) {
            try {
                updateRecord(request);
                // Update keeps addrcd in the query; for example forward "/list.jsp", param "&p=1"
                // and addrcd "A1" give "/list.jsp?msg=0&msgd=0001&p=1&addrcd=A1".
                this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param +
                    "&addrcd=" + this.addrcd + "";
            }
            catch (TransaddrHandlerException ree) {
                this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param +
                    "&addrcd=" + this.addrcd + "";
                throw ree;
            }
        }

        //remove record
        if (this.action.equals("remove")) {
            try {
                removeRecord(request);
                // A successful removal leaves addrcd off the query, while the failure branch below
                // adds it back.
                this.nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
            }
            catch (TransaddrHandlerException ree) {
                this.nextPage = this.forward + "?msg=1&msgd=0002" + this.param +
                    "&addrcd=" + this.addrcd + "";
                throw ree;
            }
        }

        return null;
    }


    /**
     * Copies each field from its request parameter, unchecked, into a new form and calls create.
     * Any exception, checked or not, is wrapped in TransaddrHandlerException carrying its toString
     * text.
     */
    private void createRecord(HttpServletRequest request) throws
        TransaddrHandlerException {
        try {
            TransaddrForm form = new TransaddrForm();
            form.setAddrcd(request.getParameter("addrcd"));
            form.setAddrnm(request.getParameter("addrnm"));
            form.setAddrcomm(request.getParameter("addrcomm"));
            form.setIpaddr(request.getParameter("ipaddr"));
            form.setAddrdomain(request.getParameter("addrdomain"));
            form.setPort(request.getParameter("port"));
            form.setTtl(request.getParameter("ttl"));
            form.setResendcnt(request.getParameter("resendcnt"));
            form.setInterval(request.getParameter("interval"));
            form.setRouteraddrcd(request.getParameter("routeraddrcd"));
            form.setLocalhostmk(request.getParameter("localhostmk"));
            Transaddr transaddr = new Transaddr(form);
            transaddr.create();
        }
        catch (Exception e) {
            throw new TransaddrHandlerException(
                "Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Fills the same fields as createRecord but ends with store instead of create.
     */
    private void updateRecord(HttpServletRequest request) throws
        TransaddrHandlerException {
        try {
            TransaddrForm form = new TransaddrForm();
            form.setAddrcd(request.getParameter("addrcd"));
            form.setAddrnm(request.getParameter("addrnm"));
            form.setAddrcomm(request.getParameter("addrcomm"));
            form.setIpaddr(request.getParameter("ipaddr"));
            form.setAddrdomain(request.getParameter("addrdomain"));
            form.setPort(request.getParameter("port"));
            form.setTtl(request.getParameter("ttl"));
            form.setResendcnt(request.getParameter("resendcnt"));
            form.setInterval(request.getParameter("interval"));
            form.setRouteraddrcd(request.getParameter("routeraddrcd"));
            form.setLocalhostmk(request.getParameter("localhostmk"));
            Transaddr transaddr = new Transaddr(form);
            transaddr.store();
        }
        catch (Exception e) {
            throw new TransaddrHandlerException(
                "Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Only addrcd is set on the form before remove is called.
     */
    private void removeRecord(HttpServletRequest request) throws
        TransaddrHandlerException {
        try {
            TransaddrForm form = new TransaddrForm();
            form.setAddrcd(request.getParameter("addrcd"));
            Transaddr transaddr = new Transaddr(form);
            transaddr.remove();
        }
        catch (Exception e) {
            throw new TransaddrHandlerException(
                "Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * @return the context path followed by the next page
     */
    public String getNextPage() {
        // Carriage returns and line feeds are stripped from the joined context path and next page.
        return (this.contextPath + this.nextPage).replaceAll("[\\r\\n]", "");
    }

    /**
     * Returns false for a path starting with "//" or "/\" or containing a carriage return or line
     * feed, and true otherwise.
     */
    private static boolean isLocalPath(String path) {
        return !(path.startsWith("//") || path.startsWith("/\\")
                 || path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0);
    }
}
