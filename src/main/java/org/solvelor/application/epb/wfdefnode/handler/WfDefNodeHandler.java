/*
 * Serves form posts that create, update or remove a workflow definition node. processRequest reads
 * the action, forward, param and wfnodeid parameters and stores them in instance fields. It then
 * builds a WfDefNodeForm from the request and calls the matching WfDefNode operation. Finally it
 * records the redirect target in nextPage, which the caller reads through getNextPage after
 * processing. Because every field is overwritten on each call, one instance holds the state of one
 * request at a time.
 */
package org.solvelor.application.epb.wfdefnode.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdefnode.WfDefNode;
import org.solvelor.application.epb.wfdefnode.WfDefNodeException;
import org.solvelor.application.epb.wfdefnode.bean.WfDefNodeForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class WfDefNodeHandler implements RequestHandler{
  /**
   * Relative redirect target. It stays empty until a recognised action runs.
   */
  private String nextPage = "";
  private String action = "";
  private String param = "";
  private String forward = "";
  private String contextPath = "";
  private String wfnodeid = "";
  /**
   * Always returns null. The outcome is exposed only through nextPage, or through the exception
   * that is thrown.
   */
  public Object processRequest(HttpServletRequest request) throws WfDefNodeHandlerException{
  	action = request.getParameter("action");
  	forward = request.getParameter("forward");
  	param=request.getParameter("param");
    contextPath=request.getContextPath();
    wfnodeid=request.getParameter("wfnodeid");
    // Backticks in param are turned into ampersands so the extra query parameters can be appended,
    // e.g. "`page=2`size=10" becomes "&page=2&size=10".
    if(null==param)
    	param="";
    else
    	param=param.replace('`','&');
    
    if(null==forward)
    	forward="";
    	
    // A missing action aborts with a NullPointerException before any record is touched.
    if(null==action)
    	throw new NullPointerException("No action parameter!");
    	
    // The three checks are independent ifs, but the action strings differ, so at most one branch
    // runs. An unknown action leaves nextPage unchanged.
    if (action.equals("create"))
    {
    	try
    	{
        createRecord(request);
        // With forward "/wf/list.jsp", param "`page=2" and wfnodeid "15", this gives
        // "/wf/list.jsp?msg=0&msgd=0001&page=2&wfnodeid=15". A missing wfnodeid is concatenated as
        // the text "null".
        nextPage = forward+"?msg=0&msgd=0001"+param+"&wfnodeid="+wfnodeid+"";
      } catch (WfDefNodeHandlerException ree) {
        // nextPage is set before rethrowing, so getNextPage still yields the error page, with the
        // message code taken from the exception.
        nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&wfnodeid="+wfnodeid+"";
        throw ree;
      }
    }
    
    if (action.equals("update")){
      try{
        updateRecord(request);
        nextPage = forward+"?msg=0&msgd=0001"+param+"&wfnodeid="+wfnodeid+"";
      } catch (WfDefNodeHandlerException ree){
        nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&wfnodeid="+wfnodeid+"";
        throw ree;
      }
    }
    if (action.equals("remove")){
      try{
        removeRecord(request);
        // No wfnodeid is appended after a removal.
        nextPage = forward+"?msg=0&msgd=0001"+param;
      } catch (WfDefNodeHandlerException ree){
        nextPage = forward+"?msg=1&msgd="+ree.getMsgcd()+param;
        throw ree;
      }
    }
    return null;
  }
  
  /**
   * Copies 19 request parameters into the form, but not wfnodeid. A WfDefNodeException is rethrown
   * with its message code, which processRequest puts into the redirect URL.
   */
  private void createRecord(HttpServletRequest request) throws WfDefNodeHandlerException
  {
    try
    {
      WfDefNodeForm	 form = new WfDefNodeForm();
	form.setAppdatastateId(request.getParameter("appdatastateId"));
	form.setCrtoperid(request.getParameter("crtoperid"));
	form.setCrtopernm(request.getParameter("crtopernm"));
	form.setCrtopersessid(request.getParameter("crtopersessid"));
	form.setCrttime(request.getParameter("crttime"));
	form.setEndnodemark(request.getParameter("endnodemark"));
	form.setJumpmark(request.getParameter("jumpmark"));
	form.setLstchgoperid(request.getParameter("lstchgoperid"));
	form.setLstchgopernm(request.getParameter("lstchgopernm"));
	form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
	form.setLstchgtime(request.getParameter("lstchgtime"));
	form.setMultidatamark(request.getParameter("multidatamark"));
	form.setMultiopernexusId(request.getParameter("multiopernexusId"));
	form.setNodecd(request.getParameter("nodecd"));
	form.setNodeopercatgoryid(request.getParameter("nodeopercatgoryid"));
	form.setRoutermark(request.getParameter("routermark"));
	form.setSortseq(request.getParameter("sortseq"));
	form.setWfid(request.getParameter("wfid"));
	form.setWfnodename(request.getParameter("wfnodename"));
      WfDefNode wfdefnode = new WfDefNode(form);
      wfdefnode.create();
    } catch (WfDefNodeException e) {
      throw new WfDefNodeHandlerException(e.toString(), e.getMsgcd());
    }
  }
  
  /**
   * Copies the same fields as createRecord plus wfnodeid, which identifies the row that store
   * changes.
   */
  private void updateRecord(HttpServletRequest request) throws WfDefNodeHandlerException
  {
    try
    {
      WfDefNodeForm	 form = new WfDefNodeForm();
	form.setAppdatastateId(request.getParameter("appdatastateId"));
	form.setCrtoperid(request.getParameter("crtoperid"));
	form.setCrtopernm(request.getParameter("crtopernm"));
	form.setCrtopersessid(request.getParameter("crtopersessid"));
	form.setCrttime(request.getParameter("crttime"));
	form.setEndnodemark(request.getParameter("endnodemark"));
	form.setJumpmark(request.getParameter("jumpmark"));
	form.setLstchgoperid(request.getParameter("lstchgoperid"));
	form.setLstchgopernm(request.getParameter("lstchgopernm"));
	form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
	form.setLstchgtime(request.getParameter("lstchgtime"));
	form.setMultidatamark(request.getParameter("multidatamark"));
	form.setMultiopernexusId(request.getParameter("multiopernexusId"));
	form.setNodecd(request.getParameter("nodecd"));
	form.setNodeopercatgoryid(request.getParameter("nodeopercatgoryid"));
	form.setRoutermark(request.getParameter("routermark"));
	form.setSortseq(request.getParameter("sortseq"));
	form.setWfid(request.getParameter("wfid"));
	form.setWfnodeid(request.getParameter("wfnodeid"));
	form.setWfnodename(request.getParameter("wfnodename"));
      WfDefNode wfdefnode = new WfDefNode(form);
      wfdefnode.store();
    } catch (WfDefNodeException e) {
      throw new WfDefNodeHandlerException(e.toString(), e.getMsgcd());
    }
  }
  
  /**
   * Only wfnodeid is set, because removal needs just the key.
   */
  private void removeRecord(HttpServletRequest request) throws WfDefNodeHandlerException  {
    try {
      WfDefNodeForm	 form = new WfDefNodeForm();
      form.setWfnodeid(request.getParameter("wfnodeid"));
      WfDefNode wfdefnode = new WfDefNode(form);
      wfdefnode.remove();
    }catch (WfDefNodeException e){
      throw new WfDefNodeHandlerException(e.toString(), e.getMsgcd());
    }
  }
  
  /**
   * Prefixes the context path, e.g. "/app" plus "/wf/list.jsp?msg=0..." gives
   * "/app/wf/list.jsp?msg=0...". It is meaningful only after processRequest has run.
   */
  public String getNextPage() {
    return this.contextPath + this.nextPage;
  }
}
