/*
 * Handles console requests that create, update and delete WfDefNodeDump records, either singly or
 * as a batch under one wfnodeid, and works out the next page. processRequest copies the common
 * parameters into instance fields, runs the branch named by the action parameter and sets
 * nextPage. getNextPage must then be called on the same instance, since it only joins the context
 * path to that field. Each branch builds WfDefNodeDumpForm objects from request parameters and
 * passes them to WfDefNodeDump, wrapping any exception as WfDefNodeDumpHandlerException.
 */
package org.solvelor.application.console.wfdefnodedump.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdefnodedump.WfDefNodeDump;
import org.solvelor.application.console.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDefNodeDumpHandler implements RequestHandler {

    /**
     * Relative target set by processRequest: the forward page plus a query string whose msg is 0
     * on success and 1 on failure.
     */
    private String nextPage = "";

    private String action = "";

    /**
     * Extra query text from the request, with each backtick turned into an ampersand, appended to
     * nextPage.
     */
    private String param = "";

    private String forward = "";

    private String contextPath = "";

    /**
     * Key values echoed into nextPage by the update branch and the failed-remove branch.
     */
    private String wfnodeid = "";

    private String dumpnodeid = "";

    private String nodeoperstatId = "";

    public Object processRequest(HttpServletRequest request) throws
            WfDefNodeDumpHandlerException {

        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        wfnodeid = request.getParameter("wfnodeid");
        dumpnodeid = request.getParameter("dumpnodeid");
        nodeoperstatId = request.getParameter("nodeoperstatId");

        // One value can carry several extra parameters separated by backticks. For example,
        // `a=1`b=2 becomes &a=1&b=2, and a successful create then goes to
        // forward?msg=0&msgd=0001&a=1&b=2.
        if (param == null) {
            param = "";
        } else {
            param = param.replace('`', '&');
        }

        // A missing forward, or one FormUtil.isLocalPath rejects, becomes empty, so nextPage then
        // starts with the query string alone.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }

        // A missing action is reported as a NullPointerException, not as the handler's own
        // exception type.
        if (action == null) {
            throw new
                    NullPointerException("No action parameter!");
        }

        // The branches are separate if statements, but equals lets at most one match. Each branch
        // sets nextPage before rethrowing, so a caller that catches the exception can still read
        // the failure page.
        if (action.equals("create")) {
            try {

                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WfDefNodeDumpHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if(action.equals("create_node2dump")){
            try {

                create_node2dump(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WfDefNodeDumpHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        if(action.equals("remove_node2dump")) {
            //移除
            try {
                remove_node2dump(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch (WfDefNodeDumpHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {

                updateRecord(request);
                // The three key values are appended on success and on failure alike; a parameter
                // absent from the request appears as the text null.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&wfnodeid=" +
                        wfnodeid + "&dumpnodeid=" + dumpnodeid + "&nodeoperstatId=" +
                        nodeoperstatId + "";
            } catch (WfDefNodeDumpHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&wfnodeid=" +
                        wfnodeid + "&dumpnodeid=" + dumpnodeid + "&nodeoperstatId=" +
                        nodeoperstatId + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {

                removeRecord(request);
                // A successful remove leaves the key values off, while the failure page below
                // includes them.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (WfDefNodeDumpHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&wfnodeid=" +
                        wfnodeid + "&dumpnodeid=" + dumpnodeid + "&nodeoperstatId=" +
                        nodeoperstatId + "";
                throw ree;
            }
        }

        // Always returns null; the outcome reaches the caller only through getNextPage or the
        // thrown exception.
        return null;
    }

    /**
     * Copies six request parameters into a new form and calls WfDefNodeDump.create. Any exception,
     * including a runtime one, becomes a WfDefNodeDumpHandlerException carrying only its text.
     */
    private void createRecord(HttpServletRequest request) throws
            WfDefNodeDumpHandlerException {
        try {

            WfDefNodeDumpForm form = new WfDefNodeDumpForm();

            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setDumpnodeid(request.getParameter("dumpnodeid"));
            form.setDumpway(request.getParameter("dumpway"));
            form.setExpiatemethod(request.getParameter("expiatemethod"));
            form.setNodeoperstatId(request.getParameter("nodeoperstatId"));
            form.setChgdatapri(request.getParameter("chgdatapri"));

            WfDefNodeDump wfdefnodedump = new WfDefNodeDump(form);

            wfdefnodedump.create();

        } catch (Exception e) {
            throw new WfDefNodeDumpHandlerException("Errors when Handler :\n " +
                    e.toString());
        }

    }

    /**
     * Takes the same six parameters as createRecord, but passes them to store instead of create.
     */
    private void updateRecord(HttpServletRequest request) throws
            WfDefNodeDumpHandlerException {
        try {

            WfDefNodeDumpForm form = new WfDefNodeDumpForm();

            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setDumpnodeid(request.getParameter("dumpnodeid"));
            form.setDumpway(request.getParameter("dumpway"));
            form.setExpiatemethod(request.getParameter("expiatemethod"));
            form.setNodeoperstatId(request.getParameter("nodeoperstatId"));
            form.setChgdatapri(request.getParameter("chgdatapri"));

            WfDefNodeDump wfdefnodedump = new WfDefNodeDump(form);

            wfdefnodedump.store();

        } catch (Exception e) {
            throw new WfDefNodeDumpHandlerException("Errors when Handler :\n " +
                    e.toString());
        }

    }

    /**
     * Sets only the three key parameters, which are all the remove path binds.
     */
    private void removeRecord(HttpServletRequest request) throws
            WfDefNodeDumpHandlerException {
        try {

            WfDefNodeDumpForm form = new WfDefNodeDumpForm();

            form.setWfnodeid(request.getParameter("wfnodeid"));
            form.setDumpnodeid(request.getParameter("dumpnodeid"));
            form.setNodeoperstatId(request.getParameter("nodeoperstatId"));

            WfDefNodeDump wfdefnodedump = new WfDefNodeDump(form);

            wfdefnodedump.remove();

        } catch (Exception e) {
            throw new WfDefNodeDumpHandlerException("Errors when Handler :\n " +
                    e.toString());
        }

    }
    /**
     * Inserts one record per entry of the backtick-separated dumpnodeids, pairing entry i with
     * entry i of dumpways, expiatemethods and chgdatapris, under the single wfnodeid and
     * nodeoperstatId. For example, dumpnodeids A``B with three entries in each other list inserts
     * A with the first values and B with the third, skipping the empty middle entry. A shorter
     * paired list makes indexing throw, and a missing parameter makes split throw; both are
     * wrapped below.
     */
    private void create_node2dump(HttpServletRequest request) throws
            WfDefNodeDumpHandlerException {
        try {
            WfDefNodeDumpForm form = new WfDefNodeDumpForm();
            WfDefNodeDump wfDefNodeDump = new WfDefNodeDump();

            String wfnodeid = request.getParameter("wfnodeid");
            String nodeoperstatId = request.getParameter("nodeoperstatId");
            String dumpnodeids = request.getParameter("dumpnodeids");
            String dumpways = request.getParameter("dumpways");
            String expiatemethods = request.getParameter("expiatemethods");
            String chgdatapris = request.getParameter("chgdatapris");

            // The limit of -1 keeps empty and trailing entries, so positions stay aligned across
            // the four lists.
            String[] dumpnodeidArr = dumpnodeids.split("`", -1);
            String[] dumpwayArr = dumpways.split("`", -1);
            String[] expiatemethodArr = expiatemethods.split("`", -1);
            String[] chgdatapriArr = chgdatapris.split("`", -1);

            String dumpnodeid = "";
            String dumpway = "";
            String expiatemethod = "";
            String chgdatapri = "";

            Exception failed = null;
            for (int i = 0; i < dumpnodeidArr.length; i++) {
                dumpnodeid = dumpnodeidArr[i];
                // An empty dumpnodeid is skipped; dumpnodeid itself is not trimmed, while the
                // paired values are.
                if (dumpnodeid.length() == 0) continue;
                dumpway = dumpwayArr[i].trim();
                expiatemethod = expiatemethodArr[i].trim();
                chgdatapri = chgdatapriArr[i].trim();

                form = new WfDefNodeDumpForm();
                form.setWfnodeid(wfnodeid);
                form.setNodeoperstatId(nodeoperstatId);
                form.setDumpnodeid(dumpnodeid);
                form.setDumpway(dumpway);
                form.setExpiatemethod(expiatemethod);
                form.setChgdatapri(chgdatapri);

                wfDefNodeDump = new WfDefNodeDump(form);
                // A failed insert does not stop the loop, so the remaining entries are still
                // attempted. Only the last failure is kept and rethrown after the loop.
                try {
                    wfDefNodeDump.create();
                } catch (Exception e) {
                    failed = e;
                }

            }
            if (failed != null) throw failed;
        } catch (Exception e) {
            throw new WfDefNodeDumpHandlerException("Errors when Handler :\n " +
                    e.toString());
        }

    }
    /**
     * Deletes one record per token of dumpnodeids, paired with the nodeoperstatIds token at the
     * same position, under the single wfnodeid. StringTokenizer drops empty entries, so A``B gives
     * two tokens, unlike the split used when creating. The first failing delete, or running out of
     * nodeoperstatIds tokens (NoSuchElementException), ends the loop, and the exception is wrapped
     * below.
     */
    private void remove_node2dump(HttpServletRequest request) throws
            WfDefNodeDumpHandlerException {
        try {
            WfDefNodeDumpForm form = new WfDefNodeDumpForm();
            WfDefNodeDump wfDefNodeDump = new WfDefNodeDump();

            String wfnodeid = request.getParameter("wfnodeid");
            String nodeoperstatIds = request.getParameter("nodeoperstatIds");
            String dumpnodeids = request.getParameter("dumpnodeids");

            StringTokenizer nodeoperstatIdSt = new StringTokenizer(nodeoperstatIds, "`");
            StringTokenizer dumpnodeidSt = new StringTokenizer(dumpnodeids,
                    "`");

            String dumpnodeid = "";
            String nodeoperstatId = "";

            while (dumpnodeidSt.hasMoreTokens()) {
                dumpnodeid = dumpnodeidSt.nextToken();
                nodeoperstatId = nodeoperstatIdSt.nextToken();

                form = new WfDefNodeDumpForm();
                form.setWfnodeid(wfnodeid);
                form.setNodeoperstatId(nodeoperstatId);
                form.setDumpnodeid(dumpnodeid);

                wfDefNodeDump = new WfDefNodeDump(form);
                wfDefNodeDump.remove();

            }
        } catch (Exception e) {
            throw new WfDefNodeDumpHandlerException("Errors when Handler :\n " +
                    e.toString());
        }

    }
    /**
     * Before any processRequest call, nextPage is empty, so this returns just the context path.
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }

}
