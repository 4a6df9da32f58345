/*
 * Turns a create, update or remove request for a workflow data record into a call on
 * WfDataOperStat and works out the page to show next. processRequest reads the request parameters
 * into instance fields and normalizes forward and param. It then dispatches on action to one
 * private method, which copies parameters into a WfDataOperStatForm, and sets nextPage with a
 * success or failure message code. getNextPage must be called after processRequest, because it
 * reads the nextPage and contextPath that call leaves behind. All of this state lives on the
 * instance, so concurrent calls on one handler would overwrite each other.
 */
package org.solvelor.application.console.wfdataoperstat.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfdataoperstat.WfDataOperStat;
import org.solvelor.application.console.wfdataoperstat.bean.WfDataOperStatForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

/**
 * 业务数据的流转相关状态控制（新增/修改/删除） 
 *
 */
public class WfDataOperStatHandler implements RequestHandler {
	/**
	 * Result of the last processRequest. It is not reset at the start of that call, so an unknown
	 * action leaves the earlier value, which is empty for a new handler.
	 */
	private String nextPage = ""; //下步流向页面
	private String action=""; //请求动作
	private String param=""; //请求CGI参数
	private String forward=""; //下页面
	private String contextPath="";//服务器前缀路径，如http://ip:port/proName
	private String wfinstid = "";//流程实例ID
	private String acnodeid = "";//流程环节ID
	private String dataid = "";//业务数据ID
	private String nodeoperid = "";//流程走向码ID

    public WfDataOperStatHandler() {
    }
    
    /**
     * Always returns null, so the outcome is read through getNextPage. When create, update or
     * remove fails, nextPage is set to the msg=1 form before the exception is rethrown, so a
     * caller that catches it can still redirect.
     */
    public Object processRequest(HttpServletRequest request) throws WfDataOperStatHandlerException{
    	action=request.getParameter("action");
		forward=request.getParameter("forward");
		param=request.getParameter("param");
		contextPath=request.getContextPath();
		wfinstid = request.getParameter("wfinstid");
		// Only this URL copy of acnodeid passes through FormUtil.encode; the record methods read
		// the raw parameter again.
		acnodeid = FormUtil.encode(request.getParameter("acnodeid"));
		dataid = request.getParameter("dataid");
		nodeoperid = request.getParameter("nodeoperid");
		
		// Backquotes stand for & inside param so that it can travel as one value: "`a=1`b=2"
		// becomes "&a=1&b=2" and is appended after msgd.
		if(param==null)param="";
		else param=param.replace('`','&');
		if(forward==null)forward="";
		else forward=stripLineBreaks(forward);
		// Any forward that isLocalPath rejects becomes empty, so nextPage then starts directly
		// with "?msg=".
		if(!isLocalPath(forward))forward="";
		// This is checked after forward and param are normalized; a missing action ends the call
		// with NullPointerException and leaves nextPage unchanged.
		if(action==null)throw new NullPointerException("No action parameter!");
		
		if(action.equals("create")){
			try{
				createRecord(request);
				// Example: forward "list.jsp" with param "&a=1" gives
				// "list.jsp?msg=0&msgd=0001&a=1".
				nextPage=forward+"?msg=0&msgd=0001"+param;
			}catch(WfDataOperStatHandlerException ree){
				nextPage=forward+"?msg=1&msgd=0002"+param;
				throw ree;
			}
		}
		if(action.equals("update")){
			try{
				updateRecord(request);
				// Both outcomes of update keep the four workflow keys in the URL; a null parameter
				// is appended as the text "null".
				nextPage=forward+"?msg=0&msgd=0001"+param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+"";
			}catch(WfDataOperStatHandlerException ree){
				nextPage=forward+"?msg=1&msgd=0002"+param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+"";
				throw ree;
			}
		}
		if(action.equals("remove")){
			try{
				removeRecord(request);				
				nextPage=forward+"?msg=0&msgd=0001"+param;
			}catch(WfDataOperStatHandlerException ree){
				nextPage=forward+"?msg=1&msgd=0002"+param+"&wfinstid="+wfinstid+"&acnodeid="+acnodeid+"&dataid="+dataid+"&nodeoperid="+nodeoperid+"";
				throw ree;				
			}
			
		}
    	
    	return null;
    }
    
    /**
     * Copies six parameters straight from the request rather than from the fields set in
     * processRequest. Any exception, including a runtime one from WfDataOperStat, is wrapped with
     * only its toString text.
     */
    private void createRecord(HttpServletRequest request)throws WfDataOperStatHandlerException{
    	try{
			WfDataOperStatForm form = new WfDataOperStatForm();
			
				              form.setWfinstid(request.getParameter("wfinstid"));
							  form.setAcnodeid(request.getParameter("acnodeid"));
							  form.setDataid(request.getParameter("dataid"));
							  form.setNodeoperid(request.getParameter("nodeoperid"));
							  form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
							  form.setPostil(request.getParameter("postil"));

    		WfDataOperStat wfdataoperstat = new WfDataOperStat(form);
    		wfdataoperstat.create();
    	}catch(Exception e){
    		throw new WfDataOperStatHandlerException("Errors when Handler :\n "+e.toString());
    	}
    }
    private void updateRecord(HttpServletRequest request)throws WfDataOperStatHandlerException{
    	try{
			WfDataOperStatForm form = new WfDataOperStatForm();
			
				              form.setWfinstid(request.getParameter("wfinstid"));
							  form.setAcnodeid(request.getParameter("acnodeid"));
							  form.setDataid(request.getParameter("dataid"));
							  form.setNodeoperid(request.getParameter("nodeoperid"));
							  form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
							  form.setPostil(request.getParameter("postil"));

    		WfDataOperStat wfdataoperstat = new WfDataOperStat(form);
    		wfdataoperstat.store();
    	}catch(Exception e){
    		throw new WfDataOperStatHandlerException("Errors when Handler :\n "+e.toString());
    	}
    }
    /**
     * Sets only the four key parameters, so nodeopercodeid and postil stay unset on the form.
     */
    private void removeRecord(HttpServletRequest request)throws WfDataOperStatHandlerException{
    	try{
			WfDataOperStatForm form = new WfDataOperStatForm();
			
				              form.setWfinstid(request.getParameter("wfinstid"));
							  form.setAcnodeid(request.getParameter("acnodeid"));
							  form.setDataid(request.getParameter("dataid"));
							  form.setNodeoperid(request.getParameter("nodeoperid"));

    		WfDataOperStat wfdataoperstat = new WfDataOperStat(form);
    		wfdataoperstat.remove();
    	}catch(Exception e){
    		throw new WfDataOperStatHandlerException("Errors when Handler :\n "+e.toString());
    	}
    }
    
    /**
     * contextPath is joined with no separator added: "/app" and "/list.jsp?msg=0&msgd=0001" give
     * "/app/list.jsp?msg=0&msgd=0001". Line breaks are stripped again here because param and the
     * ids can still carry them.
     */
    public String getNextPage(){
    	return contextPath+stripLineBreaks(nextPage);
    }

    private static String stripLineBreaks(String value){
    	return value==null?null:value.replaceAll("[\\r\\n\\t]","");
    }

    private static boolean isLocalPath(String path){
    	if(path.startsWith("//")||path.startsWith("\\")||path.startsWith("/\\"))return false;
    	int colon=path.indexOf(':');
    	int slash=path.indexOf('/');
    	int query=path.indexOf('?');
    	return colon<0||(slash>=0&&slash<colon)||(query>=0&&query<colon);
    }
}
