/*
 * Creates, updates or removes a workflow node operator-class record, chosen by the action request
 * parameter, and works out the page to send the user to next. processRequest copies request
 * parameters into instance fields and hands off to createRecord, updateRecord or removeRecord.
 * Each of these fills a WfDefNodeOperForm from the request and passes it to WfDefNodeOper.
 * getNextPage reads the fields that processRequest left behind, so it must be called after
 * processRequest on the same instance, and an instance holds the state of one request at a time.
 */
package org.solvelor.application.epb.wfdefnodeoper.handler;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.role.Role;
import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.epb.wfdefnodeoper.WfDefNodeOper;
import org.solvelor.application.epb.wfdefnodeoper.WfDefNodeOperException;
import org.solvelor.application.epb.wfdefnodeoper.bean.WfDefNodeOperForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * WF_DEF_NODE_OPER Web层处理类
 */
public class WfDefNodeOperHandler implements RequestHandler {

    /**
     * Relative redirect target built by processRequest; getNextPage puts the context path in front
     * of it.
     */
    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";
    
    private String contextPath = "";
    
    private String nodeoperclassid = "";

    /**
     * Returns null whenever it returns normally; the outcome reaches the caller only through
     * nextPage and any thrown exception.
     */
    public Object processRequest(HttpServletRequest request)  throws WfDefNodeOperHandlerException { 
    	 
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param"); 
        contextPath = request.getContextPath();
        nodeoperclassid = request.getParameter("nodeoperclassid");
        
        if (param == null) param = "";
        else {
           // Backticks become ampersands so param can ride along as extra query pairs:
           // "`page=2`size=10" becomes "&page=2&size=10" and is appended after msgd.
           param = param.replace('`','&');
        }        
        if (forward == null) forward = "";

        // A missing action stops the request with a NullPointerException before any record is
        // touched.
        if (action == null){
           throw new NullPointerException("No action parameter!");
        }		         

        if (action.equals("create")) {
            try{
                createRecord(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&nodeoperclassid="+nodeoperclassid+"";
            }catch (WfDefNodeOperHandlerException ree){
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect with msg=1 and the code carried by the exception.
                nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&nodeoperclassid="+nodeoperclassid+"";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try{
                updateRecord(request);
                nextPage = forward+"?msg=0&msgd=0001"+param+"&nodeoperclassid="+nodeoperclassid+"";
            }catch (WfDefNodeOperHandlerException ree){
                nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&nodeoperclassid="+nodeoperclassid+"";
                throw ree;
            }
        }        

        if (action.equals("remove")) {
        	try{
                removeRecord(request); 
                // Unlike create and update, the remove redirect carries no nodeoperclassid.
                nextPage = forward+"?msg=0&msgd=0001"+param;
            }catch (WfDefNodeOperHandlerException ree){
                nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param;
                throw ree;
            }
        }
        return null;   
    }

    private void createRecord(HttpServletRequest request)  throws WfDefNodeOperHandlerException {   
        try{
            // No nodeoperclassid is set here, unlike updateRecord and removeRecord.
            WfDefNodeOperForm form = new WfDefNodeOperForm();
            form.setDataid(request.getParameter("dataid"));
            form.setFilterstr(request.getParameter("filterstr"));            
            form.setOperclasstype(request.getParameter("operclasstype"));
            form.setWfnodeid(request.getParameter("wfnodeid"));
            WfDefNodeOper wfdefnodeoper = new WfDefNodeOper(form);
            wfdefnodeoper.create();   
            return;
        }catch (WfDefNodeOperException e){
            // The business exception is rewrapped with its message code so processRequest can put
            // that code in msgd.
            throw new WfDefNodeOperHandlerException(e.toString(), e.getMsgcd());
        }
    }

    private void updateRecord(HttpServletRequest request)  throws WfDefNodeOperHandlerException {   
    	try{
	        WfDefNodeOperForm form = new WfDefNodeOperForm();
	        form.setDataid(request.getParameter("dataid"));
	        form.setFilterstr(request.getParameter("filterstr"));           
            form.setNodeoperclassid(request.getParameter("nodeoperclassid"));
            form.setOperclasstype(request.getParameter("operclasstype"));
            form.setWfnodeid(request.getParameter("wfnodeid"));
	        WfDefNodeOper wfdefnodeoper  =  new WfDefNodeOper(form);
	        // store() runs before the audit entry is built, so an exception while logging still
	        // reaches processRequest as a failure after store() has returned.
	        wfdefnodeoper.store();     
	        
	        // 写日志
	        String wfnodeid = form.getWfnodeid();
	        // The audit entry is written only when both the node id and the filter string were
	        // sent.
	        if (	wfnodeid != null
	        		&& form.getFilterstr() != null
	        	)	{
	        	StringBuffer nodenamesSb = new StringBuffer();	        	
	    		ArrayList nodeList = new WfDefNode().getWfNodeByIds(wfnodeid);
	    		String wfnodename = "";
	    		for ( int i=0; i<nodeList.size(); i++ )	{	
	    			wfnodename = ((WfDefNodeForm)nodeList.get(i)).getWfnodename();
	    			nodenamesSb.append(wfnodename);
	    			// Node names are joined with the Chinese list separator, so names A, B and C
	    			// give "A、B、C".
	    			if ( i < nodeList.size()-1 )	nodenamesSb.append("、");
	    		}

	        	String nodenames = nodenamesSb.toString();
	        	StringBuffer msgSb = new StringBuffer();
	    		// Builds "[user real name] changed the filter of nodes [names] to [filterstr]",
	    		// with the real name read from the session.
	    		msgSb.append("[");
	    		msgSb.append((String)request.getSession().getAttribute("SESSION_USER_REALNAME")	);
	    		msgSb.append("]为节点[");
	    		msgSb.append(nodenames);
	    		msgSb.append("]修改了过滤器[");
	    		msgSb.append(form.getFilterstr());
	    		msgSb.append("]");
				LogAdtApp.writeLog(
	    				msgSb.toString(), 
	    				"WF_DEFNODE", 
	    				(String)request.getSession().getAttribute("SESSION_ID"), 
	    				"ADT_UPDATE", 
	    				"[数据项:]节点名称    [值域:]"+nodenames,
	    				new Role().getSingleRoleId(wfnodeid));
			}
	        
			return;
    	}catch (WfDefNodeOperException e){
    		throw new WfDefNodeOperHandlerException(e.toString(), e.getMsgcd());
    	}catch	(Exception e){
    		// Any other exception, such as one from the node lookup, the role lookup or the log
    		// write, is wrapped without a message code.
    		throw new WfDefNodeOperHandlerException(e.toString());
    	}
    }    
    
    
    private void removeRecord(HttpServletRequest request)  throws WfDefNodeOperHandlerException {  
        try{
	        WfDefNodeOperForm form = new WfDefNodeOperForm();
            // Only the nodeoperclassid parameter selects the record to remove.
            form.setNodeoperclassid(request.getParameter("nodeoperclassid"));
	        WfDefNodeOper wfdefnodeoper  =  new WfDefNodeOper(form);
	        wfdefnodeoper.remove();     
	        return;
        }catch (WfDefNodeOperException e){
            throw new WfDefNodeOperHandlerException(e.toString(), e.getMsgcd());
        }
    }        

     public String getNextPage(){
        // contextPath and nextPage are joined with no separator added.
        return this.contextPath + this.nextPage;
    }
}
