/*
 * Handles one console request for single sign-on account records: it reads action, forward, param
 * and ssoacctid from the request, runs the one private operation named by action, and builds the
 * redirect path with result codes. Each operation copies request parameters into a SysacctssoForm,
 * hands it to Sysacctsso, and turns any exception into a SysacctssoHandlerException. The fields
 * hold per-request state that processRequest and getNextPage share, so getNextPage must be called
 * on the same instance after processRequest. forward is kept only when isLocalPath accepts it.
 */
package org.solvelor.application.console.sysacctsso.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.ssotoken.Ssotoken;
import org.solvelor.application.console.sysacctsso.Sysacctsso;
import org.solvelor.application.console.sysacctsso.bean.SysacctssoForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 实现接口RequestHandler中的方法，处理UI层生成的事件
 */

public class SysacctssoHandler implements RequestHandler{

	/**
	 * Redirect path without the context prefix. It is "" until an action matches, and it keeps its
	 * earlier value when a later call's action matches none.
	 */
	private String nextPage;
	private String action;
	/**
	 * Extra query text appended to every redirect, after its backquotes are turned into '&'.
	 */
	private String param;
	private String forward;
	private String contextPath;
	private String ssoacctid;
	/**
	 * 构造子
	 */
	public SysacctssoHandler() 
	{
		nextPage = "";
		action = "";
		param = "";
		forward = "";
		contextPath = "";
		ssoacctid = "";
	}	
	/**
	 * RequestHandler的接口方法，在实例中检查事件，实现create，update，remove等事件<br>
	 * 生成下一页html的路径及参数字符串
	 * @param request HttpServletRequest
	 * @return Object 返回处理结果对象，如无则返回null
	 * @throws SysacctssoHandlerException 包装处理异常
	 */
	public Object processRequest(HttpServletRequest request) throws SysacctssoHandlerException 
	{
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
	    // Must be set before the forward check, because isLocalPath reads this field.
	    contextPath = request.getContextPath() ;
	    ssoacctid = request.getParameter("ssoacctid");
	    
		// A backquote stands for '&'. For example, "`page=2`size=10" becomes "&page=2&size=10", so
		// a success redirect reads "?msg=0&msgd=0001&page=2&size=10".
		if(param == null)
			param="";
		else
			param = param.replace('`','&');
		// A missing or rejected forward becomes "", so the redirect is just the query string under
		// the context path.
		if(forward == null || !isLocalPath(forward))
	        forward = "";
		// A missing action throws a plain NullPointerException, not the wrapped handler exception.
		if(action == null)
	        throw new NullPointerException("No action parameter!");
		// The checks are separate ifs, but action can equal only one of these strings, so at most
		// one branch runs. An unknown action leaves nextPage as it was and returns null.
		if (this.action.equals("create")) {
			try {
				createRecord(request);
				// Success gives msg=0&msgd=0001 and failure gives msg=1&msgd=0002. With forward ""
				// and context "/app", getNextPage yields "/app?msg=0&msgd=0001".
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if (this.action.equals("update")) {
			try {
				updateRecord(request);
				// These branches append ssoacctid so the target page gets the same account id
				// back. The remove branch appends it only on failure.
				nextPage = forward + "?msg=0&msgd=0001" + param+"&ssoacctid="+ssoacctid+"";
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&ssoacctid="+ssoacctid+"";
				throw ree;
			}
		}
		if (this.action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&ssoacctid="+ssoacctid+"";
				throw ree;
			}
		}
		if (this.action.equals("addUserId")) {
			try {
				addUserId(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&ssoacctid="+ssoacctid+"";
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&ssoacctid="+ssoacctid+"";
				throw ree;
			}
		}
		if (this.action.equals("removeUserId")) {
			try {
				removeUserId(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&ssoacctid="+ssoacctid+"";
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&ssoacctid="+ssoacctid+"";
				throw ree;
			}
		}
		if (this.action.equals("create_user2sso")) {
			try {
				create_user2sso(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&ssoacctid="+ssoacctid+"";
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&ssoacctid="+ssoacctid+"";
				throw ree;
			}
		}
		if (this.action.equals("remove_user2sso")) {
			try {
				remove_user2sso(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&ssoacctid="+ssoacctid+"";
			} catch (SysacctssoHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param+"&ssoacctid="+ssoacctid+"";
				throw ree;
			}
		}
		
		return null;  //目前无需返回处理结果    
			
	}
	
	/**
	 * Builds a new record from six request parameters. No ssoacctid is set.
	 */
	private void createRecord(HttpServletRequest request) throws SysacctssoHandlerException
	{
	    try {
	    	SysacctssoForm form = new SysacctssoForm();
	        form.setSysid(request.getParameter("sysid"));
	        form.setAcctcd(request.getParameter("acctcd"));
	        form.setOperid(request.getParameter("operid"));
	        form.setAcctnm(request.getParameter("acctnm"));
	        form.setPkikey(request.getParameter("pkikey"));
	        form.setEnabled(request.getParameter("enabled"));
	        Sysacctsso sysacctsso = new Sysacctsso(form);
	        sysacctsso.create();
	    } catch (Exception e) {
	        // Any Exception, runtime ones included, becomes a SysacctssoHandlerException that
	        // carries only the e.toString() text.
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	/**
	 * Uses the same fields as createRecord, plus ssoacctid to pick the row that store rewrites.
	 */
	private void updateRecord(HttpServletRequest request) throws SysacctssoHandlerException
	{	
	    try {
	    	SysacctssoForm form = new SysacctssoForm();
	        form.setSsoacctid(request.getParameter("ssoacctid"));
	        form.setSysid(request.getParameter("sysid"));
	        form.setAcctcd(request.getParameter("acctcd"));
	        form.setOperid(request.getParameter("operid"));
	        form.setAcctnm(request.getParameter("acctnm"));
	        form.setPkikey(request.getParameter("pkikey"));
	        form.setEnabled(request.getParameter("enabled"));
	        Sysacctsso sysacctsso = new Sysacctsso(form);
	    	sysacctsso.store();
	    } catch (Exception e) {
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	private void removeRecord(HttpServletRequest request) throws SysacctssoHandlerException
	{		
	    try {
	    	SysacctssoForm form = new SysacctssoForm();
	        form.setSsoacctid(request.getParameter("ssoacctid"));
	        Sysacctsso sysacctsso = new Sysacctsso(form);
	        // removeBySsoId runs first with the same id. If it throws, sysacctsso.remove is never
	        // reached.
	        new Ssotoken().removeBySsoId(form.getSsoacctid());
	        sysacctsso.remove();
	    } catch (Exception e) {
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	/**
	 * Writes the request's operid onto the account given by ssoacctid through updateOperId.
	 */
	private void addUserId(HttpServletRequest request) throws SysacctssoHandlerException
	{		
	    try {
	    	SysacctssoForm form = new SysacctssoForm();
	        form.setSsoacctid(request.getParameter("ssoacctid"));
	        form.setOperid(request.getParameter("operid"));
	        Sysacctsso sysacctsso = new Sysacctsso(form);
	        sysacctsso.updateOperId(form.getSsoacctid());
	    } catch (Exception e) {
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	private void removeUserId(HttpServletRequest request) throws SysacctssoHandlerException
	{		
	    try {
	    	SysacctssoForm form = new SysacctssoForm();
	        form.setSsoacctid(request.getParameter("ssoacctid"));
	        // An empty operid goes through the same updateOperId path as addUserId, so the stored
	        // operid is overwritten with "".
	        form.setOperid("");
	        Sysacctsso sysacctsso = new Sysacctsso(form);
	        sysacctsso.updateOperId(form.getSsoacctid());
	    } catch (Exception e) {
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	/**
	 * Gives one operid to many accounts whose ids come in "ids", separated by backquotes.
	 * StringTokenizer skips empty tokens, so "a``b`" gives "a" and "b". A null ids throws inside
	 * the try and comes out wrapped. Each id gets a fresh form. A failure on one id stops the
	 * loop, and the ids after it are left untouched.
	 */
	private void create_user2sso(HttpServletRequest request) throws SysacctssoHandlerException
	{		
	    try {
	        SysacctssoForm form = new SysacctssoForm();
	        Sysacctsso sysacctsso = new Sysacctsso();
	        String operid = request.getParameter("operid");
	        String ssoIds = request.getParameter("ids");
	        StringTokenizer ssoIdsSt = new StringTokenizer(ssoIds,"`");
	        String ssoId = "";
	        while(ssoIdsSt.hasMoreTokens())
	        {
	        	ssoId = ssoIdsSt.nextToken();
	        	form = new SysacctssoForm();
	        	form.setSsoacctid(ssoId);
	 	        form.setOperid(operid);
	 	        sysacctsso = new Sysacctsso(form);
	 	        sysacctsso.updateOperId(ssoId);
	        }
	    } catch (Exception e) {
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	/**
	 * Takes the same backquote-separated id list as create_user2sso, but writes an empty operid
	 * for each id.
	 */
	private void remove_user2sso(HttpServletRequest request) throws SysacctssoHandlerException
	{		
	    try {
	        SysacctssoForm form = new SysacctssoForm();
	        Sysacctsso sysacctsso = new Sysacctsso();
	        request.getParameter("operid");
	        String ssoIds = request.getParameter("ids");
	        StringTokenizer ssoIdsSt = new StringTokenizer(ssoIds,"`");
	        String ssoId = "";
	        while(ssoIdsSt.hasMoreTokens())
	        {
	        	ssoId = ssoIdsSt.nextToken();
	        	form = new SysacctssoForm();
	        	form.setSsoacctid(ssoId);
	 	        form.setOperid("");
	 	        sysacctsso = new Sysacctsso(form);
	 	        sysacctsso.updateOperId(ssoId);
	        }
	    } catch (Exception e) {
	        throw new SysacctssoHandlerException("Errors when Handler :\n " + e.toString());
	    }
	}
	
	/**
	 * 判断跳转路径拼接应用上下文后是否仍指向本站点
	 * @param path 跳转路径
	 * @return boolean
	 */
	private boolean isLocalPath(String path)
	{
		// Joins contextPath and path, drops every character at or below ' ' (spaces and control
		// characters), and turns '\' into '/'. For example, " /a\b" under "/app" becomes
		// "/app/a/b".
		StringBuffer sb = new StringBuffer();
		String full = contextPath + path;
		for (int i = 0; i < full.length(); i++) {
			char c = full.charAt(i);
			if (c > ' ')
				sb.append(c == '\\' ? '/' : c);
		}
		String target = sb.toString();
		// A leading "//" after normalising is refused outright.
		if (target.startsWith("//"))
			return false;
		// With no colon the target counts as local. For example, "/app/list.jsp" returns true.
		int colon = target.indexOf(':');
		if (colon < 0)
			return true;
		int slash = target.indexOf('/');
		int query = target.indexOf('?');
		// A colon counts only if a '/' or '?' comes before it. "a:b" gives false, but "/app" +
		// "x:y" gives "/appx:y", whose slash at index 0 comes before the colon, so it is true.
		return (slash >= 0 && slash < colon) || (query >= 0 && query < colon);
	}

	/**
	 * RequestHandler的接口方法，返回跳转页面的名称
	 * @return String 
	 */
	public String getNextPage() 
	{

		// Adds the context prefix here, so nextPage itself never carries it.
		return contextPath+nextPage;

	}
}
