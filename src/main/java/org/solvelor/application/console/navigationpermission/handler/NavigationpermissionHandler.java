/*
 * Turns a console request into one create, update or remove of a navigation entry and records
 * where the browser goes next. processRequest reads the request parameters into instance fields
 * and checks the forward target. It then runs the matching private record method and builds
 * nextPage from forward, a result code pair and param. getNextPage prefixes the context path, so
 * it reflects a request only after processRequest has run on the same instance. Record failures
 * are wrapped into NavigationpermissionHandlerException and rethrown after nextPage has been set
 * to the failure page.
 */
package org.solvelor.application.console.navigationpermission.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.navigationpermission.Navigationpermission;
import org.solvelor.application.console.navigationpermission.bean.NavigationpermissionForm;
import org.solvelor.application.console.navigationrole.NavigationRole;
import org.solvelor.application.framework.component.handler.RequestHandler;

/** Handler */
public class NavigationpermissionHandler implements RequestHandler {

	/** 此处做变量初始化 */
	private String nextPage		= "";;		
		 	
	private String action		= "";
	
	private String param		= "";
	
	private String forward		= "";;
	
	private String contextPath	= ""; 
	
	/**
	 * Kept so it can be appended to the update result pages and to the failed-remove page.
	 */
	private String 		navigationId	= "";
	
	/** 处理请求 */
	public Object processRequest(HttpServletRequest request) throws NavigationpermissionHandlerException {

		/** 取得Request 中的基本参数 */
		action 		= request.getParameter("action");
		forward		= request.getParameter("forward");
		param		= request.getParameter("param");
		contextPath	= request.getContextPath();
		
		// Read once here, so the result URL and the record methods see the same id; a missing
		// parameter leaves null, which string concatenation writes into nextPage as the text null.
		navigationId	= request.getParameter("navigationId");
		
		// Backquotes in param stand for ampersands, so "`page=2`type=a" becomes "&page=2&type=a"
		// and is appended directly after the msgd pair.
		if(param==null){
			param="";	
		}else{
			/** 编码 */
			param=param.replace( '`' ,'&' );
		}
		// A forward is kept only when the context path plus forward passes isLocalPath; otherwise
		// it is emptied, and nextPage then starts with "?msg=" and resolves against the context
		// path alone.
		if(forward==null || !isLocalPath(contextPath+forward))	forward="";

		/** 判断Action参数 */
		if (action == null) {
			// A missing action stops processing before any record is touched; an action other than
			// create, update or remove falls through every branch and leaves nextPage as it was.
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("create")) {
			try {
				this.createRecord(request);
				// msg=0&msgd=0001 marks success and msg=1&msgd=0002 failure; the failure page is
				// stored before rethrowing, so a caller that catches the exception can still call
				// getNextPage.
				nextPage = forward+"?msg=0&msgd=0001"+param;
			} catch (NavigationpermissionHandlerException ree) {
				nextPage = forward+"?msg=1&msgd=0002"+param;				
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				this.updateRecord(request);
				nextPage = forward+"?msg=0&msgd=0001"+param+"&navigationId="+navigationId+"";
			} catch (NavigationpermissionHandlerException ree) {
				nextPage = forward+"?msg=1&msgd=0002"+param+"&navigationId="+navigationId+"";				
				throw ree;
			}
		}
					
		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				// A successful remove leaves navigationId off the page because the entry is gone;
				// the failure page below keeps it.
				nextPage = forward+"?msg=0&msgd=0001"+param;
			} catch (NavigationpermissionHandlerException ree) {
				nextPage = forward+"?msg=1&msgd=0002"+param+"&navigationId="+navigationId+"";				
				throw ree;
			}
		}		
		return null;		
	}	
	
	/**
	 * Builds a form from the request fields without an id and persists it through
	 * Navigationpermission.create; any exception, checked or not, is rethrown with only its
	 * toString text.
	 */
	private void createRecord(HttpServletRequest request) throws NavigationpermissionHandlerException {
		try {
	        NavigationpermissionForm form = new NavigationpermissionForm();

            form.setNavigationName(request.getParameter("navigationName"));
            form.setUrl(request.getParameter("url"));
            form.setTarget(request.getParameter("target"));
            form.setNavigationCode(request.getParameter("navigationCode"));
            form.setFavoritesMark(request.getParameter("favoritesMark"));
            
            form.setDefaultHomePageMark(request.getParameter("defaultHomePageMark"));
            
            Navigationpermission navigationpermission = new Navigationpermission(form);
            navigationpermission.create();

		} catch (Exception e) {
			throw new NavigationpermissionHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	/**
	 * Same steps as createRecord, but the form also carries navigationId, so store acts on that
	 * existing entry.
	 */
	private void updateRecord(HttpServletRequest request) throws NavigationpermissionHandlerException {
		try {
	        NavigationpermissionForm form = new NavigationpermissionForm();

            form.setNavigationId(request.getParameter("navigationId"));
            form.setNavigationName(request.getParameter("navigationName"));
            form.setUrl(request.getParameter("url"));
            form.setTarget(request.getParameter("target"));
            form.setNavigationCode(request.getParameter("navigationCode"));
            form.setFavoritesMark(request.getParameter("favoritesMark"));
            
            form.setDefaultHomePageMark(request.getParameter("defaultHomePageMark"));
            
            Navigationpermission navigationpermission = new Navigationpermission(form);
            navigationpermission.store();

		} catch (Exception e) {
			throw new NavigationpermissionHandlerException("Errors when Handler :\n " + e.toString());
		}
	}	
	
	/**
	 * Removes the entry first and then its role links by the same id; if the first remove throws,
	 * removeByNavigationId never runs and the links stay.
	 */
	private void removeRecord(HttpServletRequest request) throws NavigationpermissionHandlerException {
		try {
	        NavigationpermissionForm form = new NavigationpermissionForm();

            form.setNavigationId(request.getParameter("navigationId"));
            
            Navigationpermission navigationpermission = new Navigationpermission(form);
            navigationpermission.remove();
            
            NavigationRole  navigationRole = new NavigationRole();
            navigationRole.removeByNavigationId(form.getNavigationId() );
            
		} catch (Exception e) {
			throw new NavigationpermissionHandlerException("Errors when Handler :\n " + e.toString());
		}
	}	
	
	/** 判断跳转地址是否为本站内的相对路径 */
	private static boolean isLocalPath(String path) {
		// Any character below a space, or a backslash, makes the path count as non-local.
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < ' ' || path.charAt(i) == '\\') {
				return false;
			}
		}
		// A leading double slash names another host even without a scheme.
		if (path.startsWith("//")) {
			return false;
		}
		// A colon counts as a scheme separator only when no '/', '?' or '#' comes before it:
		// "/ctx/a.jsp?t=1:2" returns true at the first '/', while "mailto:x" finishes the loop and
		// returns false.
		int colon = path.indexOf(':');
		if (colon < 0) {
			return true;
		}
		for (int i = 0; i < colon; i++) {
			char c = path.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				return true;
			}
		}
		return false;
	}

	/** 返回下一个页面 */
	public String getNextPage() {
		// nextPage starts as an empty string, so before processRequest sets it this returns just
		// the context path.
		return contextPath+nextPage;
	}	

}
