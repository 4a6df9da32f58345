/*
 * Turns a servlet request into a create, update or remove of a noun-description record, and
 * records which page the caller should go to next. processRequest copies the request parameters
 * into fields and cleans up param and forward. It then dispatches on action to a private helper,
 * which fills a NounDescForm from the request and calls the matching NounDesc method. Each outcome
 * sets nextPage to forward plus a msg/msgd query. getNextPage adds the context path in front, so
 * it must be called after processRequest on the same instance. processRequest always returns null.
 */
package org.solvelor.application.console.noundesc.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.noundesc.NounDesc;
import org.solvelor.application.epb.noundesc.bean.NounDescForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class NounDescHandler implements RequestHandler {
    /**
     * Per-request values held on the instance so getNextPage can read nextPage and contextPath
     * after processRequest; every call overwrites them, and nouncd may become null when the
     * parameter is absent.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String nouncd = "";

    public NounDescHandler() {
    }

    public Object processRequest(HttpServletRequest request) throws NounDescHandlerException {

        this.action = request.getParameter("action");
        this.forward = request.getParameter("forward");
        this.param = request.getParameter("param");
        this.contextPath = request.getContextPath();
        this.nouncd = request.getParameter("nouncd");

        // Each backtick in param becomes an ampersand, so `page=2`size=10 turns into
        // &page=2&size=10, ready to be appended after msgd in nextPage.
        if (this.param == null)
            this.param = "";
        else
            this.param = this.param.replace('`', '&');

        if (this.forward == null)
            this.forward = "";

        // A missing action raises an unchecked NullPointerException, not NounDescHandlerException,
        // and nextPage keeps its previous value.
        if (this.action == null)
            throw new NullPointerException("No action parameter!");

        // The three action checks are separate ifs, so an action matching none of them returns
        // null with nextPage unchanged; success paths use msg=0&msgd=0001 and catch paths use
        // msg=1&msgd=0002.
        if (this.action.equals("create")) {
            try {
                createRecord(request);
                nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
            } catch (NounDescHandlerException ree) {
                // nextPage is set before the exception is rethrown, so a caller that catches it
                // can still read this page through getNextPage.
                nextPage = this.forward + "?msg=1&msgd=0002" + this.param;
                throw ree;
            }
        }

        if (this.action.equals("update")) {
            try {
                updateRecord(request);
                // Example: forward /list.jsp, param &p=1 and nouncd N01 give
                // /list.jsp?msg=0&msgd=0001&p=1&nouncd=N01; a null nouncd is appended as the text
                // null.
                nextPage = this.forward + "?msg=0&msgd=0001" + this.param + "&nouncd=" + this.nouncd + "";
            } catch (NounDescHandlerException ree) {
                nextPage = this.forward + "?msg=1&msgd=0002" + this.param + "&nouncd=" + this.nouncd + "";
                throw ree;
            }
        }

        if (this.action.equals("remove")) {
            try {
                removeRecord(request);
                // Unlike update, the success page after a remove carries no nouncd, while the
                // failure page below keeps it.
                nextPage = this.forward + "?msg=0&msgd=0001" + this.param;
            } catch (NounDescHandlerException ree) {
                nextPage = this.forward + "?msg=1&msgd=0002" + this.param + "&nouncd=" + this.nouncd + "";
                throw ree;
            }
        }

        return null;
    }

    /**
     * Copies nouncd, nounname and context from the request into a new form and asks NounDesc to
     * create it; any exception is wrapped into NounDescHandlerException holding only the cause's
     * toString text.
     */
    private void createRecord(HttpServletRequest request) throws NounDescHandlerException {

        NounDescForm form;
        NounDesc noundesc;

        try {

            form = new NounDescForm();
            form.setNouncd(request.getParameter("nouncd"));
            form.setNounname(request.getParameter("nounname"));
            form.setContext(request.getParameter("context"));


            noundesc = new NounDesc(form);
            noundesc.create();

            return;
        } catch (Exception e) {
            throw new NounDescHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Fills the form the same way as createRecord but calls store instead of create.
     */
    private void updateRecord(HttpServletRequest request) throws NounDescHandlerException {

        NounDescForm form;
        NounDesc noundesc;

        try {

            form = new NounDescForm();
            form.setNouncd(request.getParameter("nouncd"));
            form.setNounname(request.getParameter("nounname"));
            form.setContext(request.getParameter("context"));


            noundesc = new NounDesc(form);
            noundesc.store();

            return;
        } catch (Exception e) {
            throw new NounDescHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Only nouncd is put into the form before remove is called.
     */
    private void removeRecord(HttpServletRequest request) throws NounDescHandlerException {

        NounDescForm form;
        NounDesc noundesc;

        try {

            form = new NounDescForm();
            form.setNouncd(request.getParameter("nouncd"));

            noundesc = new NounDesc(form);
            noundesc.remove();

            return;
        } catch (Exception e) {
            throw new NounDescHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * Before any processRequest call both parts are empty strings, so the result is empty.
     */
    public String getNextPage() {
        return this.contextPath + this.nextPage;
    }
}
