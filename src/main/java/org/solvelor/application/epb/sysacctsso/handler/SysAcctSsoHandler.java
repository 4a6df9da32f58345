/*
 * Handles posted requests for single-sign-on account records. processRequest reads the action,
 * forward, param and ssoacctid parameters, sends create, update or remove to a private method that
 * copies request parameters into a SysAcctSsoForm and calls the matching SysAcctSso method, and
 * then records a redirect target. The caller reads that target through getNextPage after
 * processRequest, which puts the context path in front of it. Request values are held in instance
 * fields, so an instance keeps the state of the last request it handled.
 */
package org.solvelor.application.epb.sysacctsso.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.sysacctsso.SysAcctSso;
import org.solvelor.application.epb.sysacctsso.SysAcctSsoException;
import org.solvelor.application.epb.sysacctsso.bean.SysAcctSsoForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class SysAcctSsoHandler implements RequestHandler{
	// forward next page
	private String nextPage="";

	private String action="";
	private String param="";
	private String forward="";
	private String contextPath="";
	private String ssoacctid="";

	public Object processRequest(HttpServletRequest request) throws SysAcctSsoHandlerException {
		action=request.getParameter("action");
		forward=request.getParameter("forward");
		param=request.getParameter("param");
		contextPath=request.getContextPath();
		ssoacctid=request.getParameter("ssoacctid");
		// Backticks become ampersands so extra query pairs can be passed in one parameter; for
		// example "`page=2`size=10" turns into "&page=2&size=10" and is appended after msgd.
		if(param==null)
			param="";
		else
			param=param.replace('`','&');
		// A missing forward, or one that FormUtil.isLocalPath rejects, becomes empty, and the
		// redirect is then only the query string under the context path.
		if(forward==null || !FormUtil.isLocalPath(forward))
			forward="";
		// The action is required, and a request without it fails before any record work is done.
		if(action==null)
			throw new NullPointerException("No action parameter!");

    if(action.equals("create")){
      try{
        createRecord(request);
        // On success the target holds msg=0 and msgd=0001; for example, forward "/list.jsp", param
        // "&page=2" and ssoacctid "7" give "/list.jsp?msg=0&msgd=0001&page=2&ssoacctid=7".
        nextPage=forward+"?msg=0&msgd=0001"+param+"&ssoacctid="+ssoacctid+"";
      }catch(SysAcctSsoHandlerException ree){
        // On failure the target holds msg=1 and the exception's message code, but the exception is
        // still rethrown, so the caller decides whether that page is used.
        nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&ssoacctid="+ssoacctid+"";
        throw ree;
      }
    }
    // These checks are separate ifs, but action is a single string, so at most one branch runs;
    // any other action does no work and leaves nextPage as it was.
    if(action.equals("update")){
      try{
        updateRecord(request);
        nextPage=forward+"?msg=0&msgd=0001"+param+"&ssoacctid="+ssoacctid+"";
      }catch(SysAcctSsoHandlerException ree){
        nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param+"&ssoacctid="+ssoacctid+"";
        throw ree;
      }
    }
    if(action.equals("remove")){
      try{
        removeRecord(request);
        // Unlike create and update, the remove target leaves out the ssoacctid pair.
        nextPage=forward+"?msg=0&msgd=0001"+param;
      }catch(SysAcctSsoHandlerException ree){
        nextPage=forward+"?msg=1&msgd="+ree.getMsgcd()+param;
        throw ree;
      }
    }

	// The result is always null; the outcome is read through getNextPage.
	return null;
	}

  /**
   * Copies fourteen request parameters into a new form, but not ssoacctid, and then calls create.
   * Only SysAcctSsoException is converted, and its message code is kept; other exceptions pass
   * through unchanged.
   */
  private void createRecord(HttpServletRequest request) throws SysAcctSsoHandlerException {
    try{
      SysAcctSsoForm form=new SysAcctSsoForm();
      form.setAcctcd(request.getParameter("acctcd"));
      form.setAcctnm(request.getParameter("acctnm"));
      form.setCrtoperid(request.getParameter("crtoperid"));
      form.setCrtopernm(request.getParameter("crtopernm"));
      form.setCrtopersessid(request.getParameter("crtopersessid"));
      form.setCrttime(request.getParameter("crttime"));
      form.setEnabled(request.getParameter("enabled"));
      form.setLstchgoperid(request.getParameter("lstchgoperid"));
      form.setLstchgopernm(request.getParameter("lstchgopernm"));
      form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
      form.setLstchgtime(request.getParameter("lstchgtime"));
      form.setOperid(request.getParameter("operid"));
      form.setPkikey(request.getParameter("pkikey"));
      form.setSysid(request.getParameter("sysid"));
      SysAcctSso sysacctsso=new SysAcctSso(form);
      sysacctsso.create();
    }catch(SysAcctSsoException e){
      throw new SysAcctSsoHandlerException(e.toString(),e.getMsgcd());
    }
  }

  /**
   * Copies the same parameters as createRecord plus ssoacctid, then calls store.
   */
  private void updateRecord(HttpServletRequest request) throws SysAcctSsoHandlerException {
    try{
      SysAcctSsoForm form=new SysAcctSsoForm();
      form.setAcctcd(request.getParameter("acctcd"));
      form.setAcctnm(request.getParameter("acctnm"));
      form.setCrtoperid(request.getParameter("crtoperid"));
      form.setCrtopernm(request.getParameter("crtopernm"));
      form.setCrtopersessid(request.getParameter("crtopersessid"));
      form.setCrttime(request.getParameter("crttime"));
      form.setEnabled(request.getParameter("enabled"));
      form.setLstchgoperid(request.getParameter("lstchgoperid"));
      form.setLstchgopernm(request.getParameter("lstchgopernm"));
      form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
      form.setLstchgtime(request.getParameter("lstchgtime"));
      form.setOperid(request.getParameter("operid"));
      form.setPkikey(request.getParameter("pkikey"));
      form.setSsoacctid(request.getParameter("ssoacctid"));
      form.setSysid(request.getParameter("sysid"));
      SysAcctSso sysacctsso=new SysAcctSso(form);
      sysacctsso.store();
    }catch(SysAcctSsoException e){
      throw new SysAcctSsoHandlerException(e.toString(),e.getMsgcd());
    }
  }

  /**
   * Only ssoacctid is set on the form before remove is called.
   */
  private void removeRecord(HttpServletRequest request) throws SysAcctSsoHandlerException {
    try{
      SysAcctSsoForm form=new SysAcctSsoForm();
      form.setSsoacctid(request.getParameter("ssoacctid"));
      SysAcctSso sysacctsso=new SysAcctSso(form);
      sysacctsso.remove();
    }catch(SysAcctSsoException e){
      throw new SysAcctSsoHandlerException(e.toString(),e.getMsgcd());
    }
  }

	/**
	 * Before any create, update or remove has set nextPage, it is empty, so the result is only the
	 * context path.
	 */
	public String getNextPage(){return contextPath+nextPage;}
}
