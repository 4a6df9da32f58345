package org.solvelor.application.console.tmpshowdisplay.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.tmpshowdisplay.TmpShowDisplay;
import org.solvelor.application.console.tmpshowdisplay.bean.TmpShowDisplayForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * Use to handle create,update,remove comd for TmpShowDisplay
 * 
 */
public class TmpShowDisplayHandler implements RequestHandler {
    
    //use as next page url
    private String nextPage = "";
    /**
     * These fields hold the values of the last processRequest call, so getNextPage must be read
     * after processRequest on the same instance.
     */
    private String action = "";
    private String param = "";
    private String forward = "";
    
    private String contextPath = "";
    
    //tmpshowdisplay' s id
    private String tshowmodeid="";
    private String colid="";
    
    /**
     * process the requet comd made by JSP page
     * 
     * @param request HttpServletRequest from JSP page
     * @exception TmpShowDisplayHandlerException
     */
    public Object processRequest(HttpServletRequest request)throws TmpShowDisplayHandlerException {
        
        //get the paras from JSP page
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        tshowmodeid = request.getParameter("tshowmodeid");
        colid = request.getParameter("colid");
        
        // Backticks become '&' so several extra query pairs can travel in one parameter, e.g.
        // "`page=2`size=10" becomes "&page=2&size=10" appended after msgd.
        if( param == null )
            param = "";
        else
            param = param.replace('`','&');//deal with '&' 
            
        if( forward == null || !FormUtil.isLocalPath(forward) )
            forward = "";
        
        // A missing action is rejected here. An unknown action matches no branch, returns null and
        // leaves nextPage as the previous call set it ("" on a new instance).
        if( action == null )
            throw new NullPointerException("No action parameter!");
        
        //deal with create msg
        if( action.equals("create") ) {
            // nextPage is set on failure before rethrowing, so a caller that catches the exception
            // can still send the user to the msg=1 page.
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch( TmpShowDisplayHandlerException ree ) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        
        //deal with update msg
        if( action.equals("update") ) {
            try {
                updateRecord(request);
                // Update and remove also carry the keys back so the next page reopens the same
                // record; a missing key parameter is concatenated as the text "null".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&tshowmodeid="+ tshowmodeid+"&colid="+ colid +"";
            } catch( TmpShowDisplayHandlerException ree ) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&tshowmodeid="+ tshowmodeid+"&colid="+ colid +"";
                throw ree;
            }
        }
        
        //deal with remove msg
        if( action.equals("remove") ) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param+ "&tshowmodeid="+ tshowmodeid+"&colid="+ colid +"";
            } catch( TmpShowDisplayHandlerException ree ) {
                nextPage = forward + "?msg=1&msgd=0002" + param+ "&tshowmodeid="+ tshowmodeid+"&colid="+ colid +"";
                throw ree;
            }
        }
        // The result is always null; the outcome is read through getNextPage.
        return null;
    }
    
    /**
     * create a record into table
     * 
     * @param request HttpServletRequest from JSP page
     * @exception TmpShowDisplayHandlerException
     */
    private void createRecord(HttpServletRequest request)throws TmpShowDisplayHandlerException {
        // Any exception, including runtime ones, is rethrown as the handler exception carrying
        // only the cause's toString text.
        try {
            TmpShowDisplayForm form = new TmpShowDisplayForm();
            
            form.setTshowmodeid(request.getParameter("tshowmodeid"));
            form.setColid(request.getParameter("colid"));
            form.setDismk(request.getParameter("dismk"));
            form.setDisseq(request.getParameter("disseq"));
            
            TmpShowDisplay tmpshowdisplay = new TmpShowDisplay(form);
            
            tmpshowdisplay.create();
            
        } catch( Exception e ) {
            throw new TmpShowDisplayHandlerException("Errors when Handler :\n "+e.toString());
        }
    }

    /**
     * update a record in table
     * 
     * @param request HttpServletRequest from JSP page
     * @exception TmpShowDisplayHandlerException
     */
    private void updateRecord(HttpServletRequest request) throws TmpShowDisplayHandlerException {
        try {
            TmpShowDisplayForm form = new TmpShowDisplayForm();
            
            form.setTshowmodeid(request.getParameter("tshowmodeid"));
            form.setColid(request.getParameter("colid"));
            form.setDismk(request.getParameter("dismk"));
            form.setDisseq(request.getParameter("disseq"));
            
            TmpShowDisplay tmpshowdisplay = new TmpShowDisplay(form);
            tmpshowdisplay.store();
            
        } catch( Exception e ) {
            throw new TmpShowDisplayHandlerException("Errors when Handler :\n "+e.toString());
        }
    }
    
     /**
     * remove a reocrd from the table
     * 
     * @param request HttpServletRequest from JSP page
     * @exception TmpShowDisplayHandlerException
     */
    private void removeRecord(HttpServletRequest request)   throws TmpShowDisplayHandlerException {
        try {
           TmpShowDisplayForm form = new TmpShowDisplayForm();
            
            // Only the key fields are filled for removal; dismk and disseq are not read.
            form.setTshowmodeid(request.getParameter("tshowmodeid"));
            form.setColid(request.getParameter("colid"));
            
            TmpShowDisplay tmpshowdisplay = new TmpShowDisplay(form);
            
            tmpshowdisplay.remove();
        
        } catch( Exception e ) {
            throw new TmpShowDisplayHandlerException("Errors when Handler :\n "+e.toString());
        }
        
    }
    
    /**
     * The next page after hadling http comd, Handler will use the 
     * getter method to get next URL, then the Action can do the 
     * corresponding forward
     * 
     * @return next page URL
     */ 
    public String getNextPage() {
        // e.g. context "/app" and forward "/list.jsp" give "/app/list.jsp?msg=0&msgd=0001".
        return contextPath + nextPage;
    }
}
