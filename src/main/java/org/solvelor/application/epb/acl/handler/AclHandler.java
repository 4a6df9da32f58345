/*
 * Handles a request that creates, updates or removes one Acl record. processRequest reads the
 * request parameters into fields, builds an AclForm from them, calls the matching Acl operation,
 * and then composes the redirect URL. getNextPage returns that URL with the context path in front.
 * The fields carry state from processRequest to getNextPage, so getNextPage reflects only the last
 * request processed on this instance. On failure the URL is set before the exception is rethrown,
 * so it can still be read.
 */
package org.solvelor.application.epb.acl.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.acl.Acl;
import org.solvelor.application.epb.acl.AclException;
import org.solvelor.application.console.acl.bean.AclForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * <p>Title: JAVA PLUS For Electronic Process Bundle</p>
 * <p>Description: Acl业务处理处理对象</p>
 * <li>创建业务类
 * <li>更新业务类
 * <li>删除业务类
 */

public class AclHandler implements RequestHandler {
	//请求转发URL
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	private String acldataid = "";
	private String acltypenm = "";
	private String appdataid = "";
	/**
	 * <p>创建</p>
	 * <li>根据操作类型[CREATE/UPDATE/REMOVE]执行相应的DO对象完成业务逻辑
	 * <li>根据请求参数设置转发URL
	 */
	public Object processRequest(HttpServletRequest request) throws AclHandlerException {

		//获取request范围内的参数值
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		// param is later appended after msgd, with each backtick turned into '&'; for example
		// "`deptid=3" becomes "&deptid=3".
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		acldataid = request.getParameter("acldataid");
		acltypenm = request.getParameter("acltypenm");
		appdataid = request.getParameter("appdataid");

		//获取request范围内的外键参数值
		if (param == null) param = "";
		else
			param = param.replace('`', '&');
		
		// The forward target is kept only if isLocalPath accepts it; otherwise the URL begins with
		// just the query string.
		if (forward == null || !isLocalPath(forward)) forward = "";

		// A missing action throws NullPointerException. An action other than create, update or
		// remove does nothing and leaves nextPage as the previous call set it.
		if (action == null)
			throw new NullPointerException("No action parameter!");
			if(action.equals("create")) {
				try {
					createRecord(request);
					// Example: forward "/acl/list.jsp", empty param and ids 5, R and 9 give
					// "/acl/list.jsp?msg=0&msgd=0001&acldataid=5&acltypenm=R&appdataid=9".
					nextPage = forward + "?msg=0&msgd=0001" + param + "&acldataid="+acldataid+"&acltypenm="+acltypenm+"&appdataid="+appdataid+"";
				}
				catch(AclHandlerException ree)	{
					// A failure puts msg=1 and the Acl error code into msgd, then rethrows so the
					// caller still sees the error.
					nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+ "&acldataid="+acldataid+"&acltypenm="+acltypenm+"&appdataid="+appdataid+"";
					throw ree;
				}
			}
			if(action.equals("update")) {
				try {
					updateRecord(request);
					nextPage = forward + "?msg=0&msgd=0001" + param+ "&acldataid="+acldataid+"&acltypenm="+acltypenm+"&appdataid="+appdataid+"";
				}
				catch(AclHandlerException ree)	{
					nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+ "&acldataid="+acldataid+"&acltypenm="+acltypenm+"&appdataid="+appdataid+"";
					throw ree;
				}
			}
			if(action.equals("remove")) {
				try {
					removeRecord(request);
					// After a removal the record ids are not appended, only msg, msgd and param.
					nextPage = forward + "?msg=0&msgd=0001" + param;
				}
				catch(AclHandlerException ree)	{
					nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
					throw ree;
				}
			}
		return null;
	}

	/**
	 * 创建
	 * @param request HttpServletRequest 中包含用户的提交信息
	 * @exception AclHandlerException 
	 */
	private void createRecord(HttpServletRequest request) throws AclHandlerException {

		try {
			// Builds a fresh form from the raw request parameters, including pristr, and wraps
			// AclException so its message code reaches the URL in processRequest.
			AclForm tmpForm = new AclForm();
			tmpForm.setAcldataid(request.getParameter("acldataid"));
			tmpForm.setAcltypenm(request.getParameter("acltypenm"));
			tmpForm.setAppdataid(request.getParameter("appdataid"));
			tmpForm.setPristr(request.getParameter("pristr"));
			Acl  dObj = new Acl(tmpForm);
			dObj.create();
		} catch(AclException te) {
			throw new AclHandlerException(te.toString(), te.getMsgcd());
		}
	}

	/**
	 * 更新
	 * @param request HttpServletRequest 中包含用户的提交信息
	 * @exception AclHandlerException 
	 */
	private void updateRecord(HttpServletRequest request) throws AclHandlerException {

		try {
			AclForm tmpForm = new AclForm();
			tmpForm.setAcldataid(request.getParameter("acldataid"));
			tmpForm.setAcltypenm(request.getParameter("acltypenm"));
			tmpForm.setAppdataid(request.getParameter("appdataid"));
			tmpForm.setPristr(request.getParameter("pristr"));
			Acl  dObj = new Acl(tmpForm);
			dObj.store();
		} catch(AclException te) {
			throw new AclHandlerException(te.toString(), te.getMsgcd());
		}
	}

	/**
	 * 删除
	 * @param request HttpServletRequest 中包含用户的提交信息
	 * @exception AclHandlerException 
	 */
	private void removeRecord(HttpServletRequest request) throws AclHandlerException {

		try {
			AclForm tmpForm = new AclForm();
			tmpForm.setAcldataid(request.getParameter("acldataid"));
			tmpForm.setAcltypenm(request.getParameter("acltypenm"));
			tmpForm.setAppdataid(request.getParameter("appdataid"));
			// Unlike create and update, pristr is not copied into the form here.
			Acl  dObj = new Acl(tmpForm);
			dObj.remove();
		} catch(AclException te) {
			throw new AclHandlerException(te.toString(), te.getMsgcd());
		}
	}

	/**
	 * 判断转发路径是否为本应用内的路径
	 */
	private static boolean isLocalPath(String path) {
		// Any character below 0x20, such as a tab or a line break, rejects the path.
		for (int i = 0; i < path.length(); i++) {
			if (path.charAt(i) < 0x20) return false;
		}
		String p = path.replace('\\', '/');
		// After backslashes become slashes, a path starting with "//" is rejected.
		if (p.startsWith("//")) return false;
		int colon = p.indexOf(':');
		int slash = p.indexOf('/');
		int query = p.indexOf('?');
		if (colon < 0) return true;
		return (slash >= 0 && slash < colon) || (query >= 0 && query < colon);
	}

	/**
	 * 返回NextPage路径
	 */
	public String getNextPage() {
		// Before any request has been processed, both parts are empty strings.
		return contextPath + nextPage;
	}
}
