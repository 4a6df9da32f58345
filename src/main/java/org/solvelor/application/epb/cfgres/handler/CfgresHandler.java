/*
 * Dispatches a servlet request on its action parameter to create, update or remove one Cfgres
 * record, or to create or remove a batch of records that pair one apid with several
 * backtick-separated resid values. processRequest copies request values into instance fields, runs
 * the matching private method and builds nextPage from forward, a msg/msgd pair and the extra
 * param string. getNextPage then adds the context path, so it has to be read after processRequest
 * on the same instance, and the next request on that instance overwrites these results.
 */
package org.solvelor.application.epb.cfgres.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.cfgres.Cfgres;
import org.solvelor.application.console.cfgres.bean.CfgresForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class CfgresHandler implements RequestHandler {
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    private String plcresid = "";
    
    public Object processRequest(HttpServletRequest request) throws CfgresHandlerException {
        
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        plcresid = request.getParameter("plcresid");
        
        // A backtick in param stands for '&', so "`page=2`size=10" becomes "&page=2&size=10" and
        // is appended after msgd as extra query parameters; a missing param appends nothing.
        if(param == null) {
            param = "";
        } else {
            param = param.replace('`','&');
        }
        
        // forward is reduced to a local target before any page is built from it; a rejected value
        // leaves nextPage as just the query string.
        forward = localTarget(forward);
        
        if(action == null) {
            throw new NullPointerException("No action parameter!");
        }

        // Actions are matched by exact string; an unrecognized action runs no branch, leaves
        // nextPage at its earlier value and still returns null.
        if(action.equals("create_polic2res")){
            
            try {
                create_polic2res(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(CfgresHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        
        if(action.equals("remove_polic2res")){
            
            try {
                remove_polic2res(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(CfgresHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
            
        if(action.equals("create")) {
            
            try {
                createRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }catch(CfgresHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }
        
        if(action.equals("update")) {
            try {
                updateRecord(request);
                // Update and remove also echo plcresid back to the target page; a missing plcresid
                // is appended as the text "null".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&plcresid=" + plcresid + "";
            }catch(CfgresHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&plcresid=" + plcresid + "";
                throw ree;
            }
        }
        
        if(action.equals("remove")) {
            try {
                removeRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&plcresid=" + plcresid + "";
            }catch(CfgresHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&plcresid=" + plcresid + "";
                throw ree;
            }
        }
        
        // The result is always null; the destination comes from getNextPage instead.
        return null;
    }
    
    private void createRecord(HttpServletRequest request) throws CfgresHandlerException {
        try {
            CfgresForm form = new CfgresForm();
            form.setApid(request.getParameter("apid"));
            form.setResid(request.getParameter("resid"));
            Cfgres cfgres = new Cfgres(form);
            cfgres.create();
        } catch(Exception e) {
            throw new CfgresHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    
    private void updateRecord(HttpServletRequest request) throws CfgresHandlerException {
        try {
            CfgresForm form = new CfgresForm();
            form.setPlcresid(request.getParameter("plcresid"));
            form.setApid(request.getParameter("apid"));
            form.setResid(request.getParameter("resid"));
            Cfgres cfgres = new Cfgres(form);
            cfgres.store();
        } catch(Exception e) {
            throw new CfgresHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    
    
    private void removeRecord(HttpServletRequest request) throws CfgresHandlerException {
        try {
            CfgresForm form = new CfgresForm();
            form.setPlcresid(request.getParameter("plcresid"));
            Cfgres cfgres = new Cfgres(form);
            cfgres.remove();
        } catch(Exception e) {
            throw new CfgresHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    
    private void create_polic2res(HttpServletRequest request) throws CfgresHandlerException {
        try {
        	Cfgres cfgres = new Cfgres();
        	CfgresForm form = new CfgresForm();
        	String apid = request.getParameter("apid");
        	String resids = request.getParameter("resid");
        	// StringTokenizer skips empty tokens, so "r1``r2`" yields only r1 and r2; an empty
        	// resid creates nothing and succeeds, while a missing resid throws here and is
        	// reported as a handler error.
        	StringTokenizer residSt = new StringTokenizer(resids, "`");
        	String resid = "";
        	Exception failed = null;
        	while(residSt.hasMoreTokens()){
        		resid = residSt.nextToken();
        		form = new CfgresForm();
        		form.setResid(resid);
        		form.setApid(apid);
            	cfgres = new Cfgres(form);
            	// A failure here does not stop the remaining ids; it is reported after the loop.
            	try{
            		cfgres.create();
            	}catch(Exception e){
            		failed = e;
            	}
        	}
        	// Every id is tried before anything is thrown, and only the last failure is rethrown;
        	// ids that were created are not undone here.
        	if (failed != null) throw failed;
            
        } catch(Exception e) {
            throw new CfgresHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    
    private void remove_polic2res(HttpServletRequest request) throws CfgresHandlerException {
        try {
        	Cfgres cfgres = new Cfgres();
        	String apid = request.getParameter("apid");
        	String resids = request.getParameter("resid");
        	StringTokenizer residSt = new StringTokenizer(resids, "`");
        	String resid = "";
        	// Unlike the create batch, the first failing removal ends the loop, so later ids are
        	// not attempted and earlier removals stay in effect.
        	while(residSt.hasMoreTokens()){
        		resid = residSt.nextToken();
            	cfgres.removeByApidAndResid(apid,resid);
        	}
            
        } catch(Exception e) {
            throw new CfgresHandlerException("Errors when Handler :\n " + e.toString());
        }
    }
    
    public String getNextPage() {
        // With context path "/app" and forward "/list.jsp", a successful create returns
        // "/app/list.jsp?msg=0&msgd=0001" followed by param.
        return contextPath + nextPage;
    }
    
    private static String localTarget(String target) {
        if(target == null) {
            return "";
        }
        for(int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            if(c < 0x20 || c == 0x7f || c == '\\') {
                return "";
            }
        }
        if(target.startsWith("//")) {
            return "";
        }
        int colon = target.indexOf(':');
        int slash = target.indexOf('/');
        int query = target.indexOf('?');
        if(colon >= 0 && (slash < 0 || colon < slash) && (query < 0 || colon < query)) {
            return "";
        }
        return target;
    }
}
