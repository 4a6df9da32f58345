/*
 * Turns a console request into a create, update or remove of an action permission, and records the
 * page to redirect to. processRequest reads the action, forward, param, actionId and context path
 * into fields, runs the matching private record method, and sets nextPage from forward, a status
 * query and param. getNextPage then joins contextPath and nextPage, so it must be called after
 * processRequest on the same instance. The record methods copy request parameters into an
 * ActionpermissionForm, pass it to Actionpermission, and wrap any failure in
 * ActionpermissionHandlerException. Removal also deletes the action's role links through
 * ActionRole.
 */
package org.solvelor.application.console.actionpermission.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.actionpermission.Actionpermission;
import org.solvelor.application.console.actionpermission.bean.ActionpermissionForm;
import org.solvelor.application.console.actionrole.ActionRole;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * The Handler
 */
public class ActionpermissionHandler implements RequestHandler{

    /**
     * Redirect target without the context path. It stays empty until processRequest matches an
     * action, and an unknown action leaves it as it was.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";
    /**
     * Read from the request so that getNextPage can put it in front of nextPage. It is empty until
     * processRequest runs.
     */
    private String contextPath = "";
    /**
     * actionId
     */
    private String actionId = "";

    public ActionpermissionHandler() {
    }

    /**
     * Always returns null, and the outcome is left in nextPage for getNextPage. An action other
     * than create, update or remove falls through all three branches and does nothing.
     */
    public Object processRequest(HttpServletRequest request) throws ActionpermissionHandlerException {

        action = request.getParameter( "action" );
        forward = request.getParameter( "forward" );
        param = request.getParameter( "param" );
        contextPath = request.getContextPath();
        
        actionId = request.getParameter( "actionId" );

        if ( param == null ) {
            param = "";
        } else {
            // Backquotes stand for ampersands so that extra query pairs can travel inside one
            // parameter. For example, "`page=2`size=10" becomes "&page=2&size=10", and a
            // successful create with forward "/list.jsp" then sets
            // "/list.jsp?msg=0&msgd=0001&page=2&size=10".
            param = param.replace( '`', '&' );
        }

        if ( forward == null ) {
            forward = "";
        }

        // This check runs after the param and forward defaults are set, so a missing action throws
        // NullPointerException rather than ActionpermissionHandlerException.
        if ( action == null ) {
            throw new NullPointerException( "No action parameter!" );
        }

        /*
         * create Actionpermission
         */
        if ( action.equals( "create" ) ) {
            try {
                createRecord( request );
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch ( ActionpermissionHandlerException ree ) {
                // The failure page is set before the rethrow, so a caller that catches the
                // exception can still read it from getNextPage.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        /*
         * update Actionpermission
         */
        if ( action.equals( "update" ) ) {
            try {
                updateRecord( request );
                // Update redirects carry the record's actionId on both success and failure.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&actionId=" + actionId + "";
            }
            catch ( ActionpermissionHandlerException ree ) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId + "";
                throw ree;
            }
        }

        /*
         * remove Actionpermission
         */
        if ( action.equals( "remove" ) ) {
            try {
                removeRecord( request );
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch ( ActionpermissionHandlerException ree ) {
                // Unlike the success path, the failure redirect also appends actionId.
                nextPage = forward + "?msg=1&msgd=0002" + param + "&actionId=" + actionId + "";
                throw ree;
            }
        }

        return null;
    }

    /**
     * create Actionpermission
     *
     * @param request
     * @throws ActionpermissionHandlerException
     */
    private void createRecord( HttpServletRequest request ) throws ActionpermissionHandlerException{
        try {
            // No actionId is set for a create; the form carries only the six descriptive fields.
            ActionpermissionForm form = new ActionpermissionForm();
            form.setActionName( request.getParameter( "actionName" ) );
            form.setActionDes( request.getParameter( "actionDes" ) );
            form.setAccessCount( request.getParameter( "accessCount" ) );
            form.setActionCreator( request.getParameter( "actionCreator" ) );
            form.setCurrentAccessCount( request.getParameter( "currentAccessCount" ) );
            form.setActionCode( request.getParameter( "actionCode" ) );

            Actionpermission actionpermission = new Actionpermission( form );
            actionpermission.create();
        }
        catch ( Exception e ) {
            // Any exception, including runtime ones, becomes the handler exception, and only its
            // toString text is kept.
            throw new ActionpermissionHandlerException( "Errors when Handler :\n " + e.toString() );
        }
    }

    /**
     * update the Actionpermission
     *
     * @param request
     * @throws ActionpermissionHandlerException
     */
    private void updateRecord( HttpServletRequest request ) throws ActionpermissionHandlerException {

        try {
            ActionpermissionForm form = new ActionpermissionForm();

            form.setActionId( request.getParameter( "actionId" ) );
            form.setActionName( request.getParameter( "actionName" ) );
            form.setActionDes( request.getParameter( "actionDes" ) );
            form.setAccessCount( request.getParameter( "accessCount" ) );
            form.setActionCreator( request.getParameter( "actionCreator" ) );
            form.setCurrentAccessCount( request.getParameter( "currentAccessCount" ) );
            form.setActionCode( request.getParameter( "actionCode" ) );

            Actionpermission actionpermission = new Actionpermission( form );
            actionpermission.store();
        }
        catch ( Exception e ) {
            throw new ActionpermissionHandlerException( "Errors when Handler :\n " + e.toString() );
        }
    }

    /**
     * remove the Actionpermission
     *
     * @param request
     * @throws ActionpermissionHandlerException
     */
    private void removeRecord( HttpServletRequest request ) throws ActionpermissionHandlerException {
        try {
            ActionpermissionForm form = new ActionpermissionForm();
            form.setActionId( request.getParameter( "actionId" ) );

            Actionpermission actionpermission = new Actionpermission( form );
            // The record is removed before its role links. If this call throws, the link deletion
            // below is skipped, and if the link deletion fails, the record has already been
            // removed.
            actionpermission.remove();

            /*
             * remove role relation
             */
            new ActionRole().removeByActionId( form.getActionId() );
        }
        catch ( Exception e ) {
            throw new ActionpermissionHandlerException( "Errors when Handler :\n " + e.toString() );
        }
    }

    /**
     * get the next page from method processRequest()
     *
     * @return String
     */
    public String getNextPage() {
        // Before any processRequest call both fields are empty, so this returns an empty string.
        return contextPath+nextPage;
    }
}
