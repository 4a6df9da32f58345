/*
 * Handles console requests that link users to class details. processRequest copies the request
 * parameters into fields, dispatches on "action" to one private method that creates, updates or
 * removes ClassUser records and the matching ClassDetailRole entries, and builds a redirect URL in
 * nextPage. getNextPage prepends the context path to that URL, so it must be called after
 * processRequest on the same instance. Failures in the private methods are rethrown as
 * ClassUserHandlerException carrying the cause's toString text.
 */
package org.solvelor.application.console.classuser.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.classdetailrole.ClassDetailRole;
import org.solvelor.application.console.classuser.ClassUser;
import org.solvelor.application.console.classuser.bean.ClassUserForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class  ClassUserHandler extends Object implements RequestHandler {

  /**
   * Per-request state written by processRequest and read by getNextPage; an unknown action leaves
   * nextPage at its previous value, or "" on a new instance.
   */
  private String nextPage   = "";
  private String action     = "";
  private String param      ="";
  private String forward    ="";
  private String contextPath ="";

  private String classdtlid="";
  private String userId="";


	/**
	 * Always returns null; the result is the side effect on the data layer plus nextPage. Action
	 * strings are distinct, so at most one branch runs.
	 */
	public Object processRequest(final HttpServletRequest request) throws ClassUserHandlerException {

		action   	= request.getParameter("action");
		forward   	= request.getParameter("forward");
		param   	= request.getParameter("param");
        contextPath = request.getContextPath();
        classdtlid= request.getParameter("classdtlid");
        userId= request.getParameter("userId");
		// A backtick in param stands for '&', so "`page=2`sort=a" becomes "&page=2&sort=a" and is
		// appended directly after msgd=0001.
		if(param == null) {
		   param ="";
		}else{
		  param = param.replace('`','&');
		}
		// A forward that FormUtil.isLocalPath rejects is dropped, leaving a URL that starts with
		// "?msg=".
		if(forward == null || !FormUtil.isLocalPath(forward)) {
		  forward="";
		}
		// Not wrapped, so callers see a raw NullPointerException rather than
		// ClassUserHandlerException.
		if(action == null) {
		  throw new NullPointerException("No action parameter!");
		}

		// Example: forward "/class/list.jsp", param "`page=2", classdtlid "7" gives
		// "/class/list.jsp?msg=0&msgd=0001&page=2&classdtlid=7". The failure URL is set before
		// rethrowing, so getNextPage still yields msg=1 after an exception.
		if(action.equals("create_class2user")) {
			try {
				create_class2user(request);
				nextPage = forward +"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid;
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param+"&classdtlid="+classdtlid;
				throw ree;
			}
		}
		if(action.equals("create_user2class")) {
			try {
				create_user2class(request);
				nextPage = forward +"?msg=0&msgd=0001"+param+"&userId="+userId;
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param+"&userId="+userId;
				throw ree;
			}
		}


		if(action.equals("remove_class2user")) {
			try {
				remove_class2user(request);
				nextPage = forward +"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid;
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param+"&classdtlid="+classdtlid;
				throw ree;
			}
		}
		if(action.equals("remove_user2class")) {
			try {
				remove_user2class(request);
				nextPage = forward +"?msg=0&msgd=0001"+param+"&userId="+userId;
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param+"&userId="+userId;
				throw ree;
			}
		}



		if(action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward +"?msg=0&msgd=0001"+param;
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param;
				throw ree;
			}
		}

		if(action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward +"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
				throw ree;
			}
		}
		if(action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward +"?msg=0&msgd=0001"+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
			} catch (ClassUserHandlerException ree) {
				nextPage = forward +"?msg=1&msgd=0002"+param+"&classdtlid="+classdtlid+"&userId="+userId+"";
				throw ree;
			}
		}

		return null;
	}


	/**
	 * Creates one link from the classdtlid, userId and kindsource parameters, then grants the
	 * role; if create throws, no role is granted.
	 */
	private void createRecord(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
            ClassUserForm form = new ClassUserForm();
            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setUserId(request.getParameter("userId"));
            form.setKindsource(request.getParameter("kindsource"));
			ClassUser classuser=new ClassUser(form);
			classuser.create();
		  	String userId  = form.getUserId();
	  		String classdtlid = form.getClassdtlid();
	  		ClassDetailRole classDetailRole=new ClassDetailRole();
	  		classDetailRole.user2class(userId,classdtlid);
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}

	/**
	 * Links every user id in "ids" to one class detail.
	 */
	private void create_class2user(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
			  ClassUserForm form=new ClassUserForm();
			  ClassUser classuser=new ClassUser();
			  String  classdtlid= request.getParameter("classdtlid");;
			  String  operids=request.getParameter("ids");
			  // ids is split on backticks; "u1`u2`u3" yields three ids, and "a``b" yields two
			  // because empty tokens are skipped. An empty ids does nothing and raises no error,
			  // while a null ids makes the tokenizer throw, which is wrapped below.
			  StringTokenizer operidSt=new StringTokenizer(operids,"`");
			  String operid="";
			  ClassDetailRole classDetailRole=new ClassDetailRole();
			  Exception failed = null;
			  while(operidSt.hasMoreTokens()) {
			   operid=operidSt.nextToken();
			   form=new ClassUserForm();
	           form.setClassdtlid(classdtlid);
	           form.setUserId(operid);
			   classuser=new ClassUser(form);
			   // an id whose create fails gets no role; the failure is reported after the loop
			   try{
			   classuser.create();
		     }catch(Exception e){failed = e; continue;}
			   classDetailRole.user2class(operid,classdtlid);
		}
			  // Later ids are still processed after a failure; only the last failure is rethrown,
			  // and successful links stay in place.
			  if (failed != null) throw failed;
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}

	/**
	 * Mirror of create_class2user: one userId, with the class detail ids taken from "ids".
	 */
	private void create_user2class(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
			  ClassUserForm form=new ClassUserForm();
			  ClassUser classuser=new ClassUser();
			  String  operid= request.getParameter("userId");;
			  String  classdtlids=request.getParameter("ids");
			  StringTokenizer classdtlidSt=new StringTokenizer(classdtlids,"`");
			  String classdtlid="";
			  ClassDetailRole classDetailRole=new ClassDetailRole();
			  Exception failed = null;
			  while(classdtlidSt.hasMoreTokens()) {
			   classdtlid=classdtlidSt.nextToken();
			   form=new ClassUserForm();
	           form.setClassdtlid(classdtlid);
	           form.setUserId(operid);
			   classuser=new ClassUser(form);
				// As above, a failed create gets no role and is reported after the loop.
				try{
			   classuser.create();
			   }catch(Exception  e){failed = e; continue;}
			   classDetailRole.user2class(operid,classdtlid);
			}
			  if (failed != null) throw failed;
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}

	/**
	 * Only stores the record; unlike create and remove, no ClassDetailRole call is made, and
	 * kindsource is the only extra field set.
	 */
	private void updateRecord(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
            ClassUserForm form = new ClassUserForm();
            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setUserId(request.getParameter("userId"));
            form.setKindsource(request.getParameter("kindsource"));
			ClassUser classuser=new ClassUser(form);
			classuser.store();
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}
	/**
	 * Removes the link, then the role; a failed remove skips the role removal.
	 */
	private void removeRecord(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
            ClassUserForm form = new ClassUserForm();
            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setUserId(request.getParameter("userId"));
			ClassUser classuser=new ClassUser(form);
			classuser.remove();
		  	String userId  = form.getUserId();
	  		String classdtlid = form.getClassdtlid();
	  		ClassDetailRole classDetailRole=new ClassDetailRole();
	  		classDetailRole.remove_user2class(userId,classdtlid);
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}


	private void remove_class2user(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
			  ClassUserForm form=new ClassUserForm();
			  ClassUser classuser=new ClassUser();
			  String  classdtlid= request.getParameter("classdtlid");;
			  String  operids=request.getParameter("ids");
			  StringTokenizer operidSt=new StringTokenizer(operids,"`");
			  String operid="";
			  ClassDetailRole classDetailRole=new ClassDetailRole();
			  // No per-item catch here: the first failure stops the loop, and removals done before
			  // it are kept.
			  while(operidSt.hasMoreTokens()) {
			   operid=operidSt.nextToken();
			   form=new ClassUserForm();
	           form.setClassdtlid(classdtlid);
	           form.setUserId(operid);
			   classuser=new ClassUser(form);
			   classuser.remove();
			   classDetailRole.remove_user2class(operid,classdtlid);
		}
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}

	/**
	 * Mirror of remove_class2user for one user and many class detail ids, with the same
	 * stop-on-first-failure behaviour.
	 */
	private void remove_user2class(final HttpServletRequest request) throws ClassUserHandlerException {
		try {
			  ClassUserForm form=new ClassUserForm();
			  ClassUser classuser=new ClassUser();
			  String  operid= request.getParameter("userId");;
			  String  classdtlids=request.getParameter("ids");
			  StringTokenizer classdtlidSt=new StringTokenizer(classdtlids,"`");
			  String classdtlid="";
			  ClassDetailRole classDetailRole=new ClassDetailRole();
			  while(classdtlidSt.hasMoreTokens()) {
			   classdtlid=classdtlidSt.nextToken();
			   form=new ClassUserForm();
	           form.setClassdtlid(classdtlid);
	           form.setUserId(operid);
			   classuser=new ClassUser(form);
				classuser.remove();
				classDetailRole.remove_user2class(operid,classdtlid);
			}
		}catch(Exception e) {
			throw new ClassUserHandlerException("Errors when Handler :\n "+ e.toString());
		}
		return;
	}




    /**
     * With context path "/app", the example URL above becomes "/app/class/list.jsp?msg=0&...".
     */
    public String getNextPage() {
		return contextPath + nextPage;
	}
}
