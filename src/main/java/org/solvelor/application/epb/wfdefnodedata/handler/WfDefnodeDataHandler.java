/*
 * Serves one HTTP request on a wf_defnode_data record. processRequest reads action, forward,
 * param, colid and wfnodeid, and dispatches create, update or remove to a private method. That
 * method fills a WfDefnodeDataForm from the request parameters and calls the matching
 * WfDefnodeData operation. processRequest then composes nextPage with a msg/msgd status query, and
 * getNextPage prefixes the context path. The request values live in instance fields, so
 * getNextPage must be called on the same instance after processRequest.
 */
package org.solvelor.application.epb.wfdefnodedata.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdefnodedata.WfDefnodeData;
import org.solvelor.application.epb.wfdefnodedata.WfDefnodeDataException;
import org.solvelor.application.epb.wfdefnodedata.bean.WfDefnodeDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * 处理客户端请求的处理类
 */
public class WfDefnodeDataHandler implements RequestHandler  {
	/**
	 * Stays empty when action matches none of the three cases, so getNextPage then returns only
	 * the context path.
	 */
	private String nextPage 	= "";
	private String action 		= "";
	private String param 		= "";
	private String forward 	= "";
	private String contextPath	= "";	
	private String colid	= "";
	private String wfnodeid	= "";
	
	/**
	 * 重载此方法对客户端请求进行处理,并跳转到指定的页面
	 * 
	 * @param request 客户端的请求
	 * @return Object
	 * @throws WfDefnodeDataHandlerException
	 */
	public Object processRequest(HttpServletRequest request) throws WfDefnodeDataHandlerException  {
		//得到页面的请求参数和相关信息
		action = request.getParameter("action");   //操作行为，如新增,录入,修改等
		forward = request.getParameter("forward"); //下一跳转页面
		param = request.getParameter("param");	   //页面回显参数
		contextPath	= request.getContextPath();
		colid = request.getParameter("colid");
		wfnodeid = request.getParameter("wfnodeid");
		
		if ( param == null ) {
			param = "";
		} else {
			// Extra query pairs arrive with '`' in place of '&', because a raw '&' would end the
			// param value. For example, "`p=1`q=2" becomes "&p=1&q=2" and is appended right after
			// msgd.
			param = param.replace('`','&');
		}

		if ( forward == null ) {
			forward = "";
		} else {
			// The redirect target comes from the client, so it is passed through toLocalPath
			// before any use.
			forward = toLocalPath(forward);
		}

		//判断具体行为,然后处理对应业务
		if (action == null)  {
			// Thrown before any comparison, because the equals calls below would otherwise fail on
			// a null action.
			throw new NullPointerException("No action parameter!");
		}
		//create record
		if (action.equals("create")) {
			try {
				createRecord(request);
				// With forward "list.jsp", param "&p=1", colid "c1" and wfnodeid "n1", this gives
				// "list.jsp?msg=0&msgd=0001&p=1&colid=c1&wfnodeid=n1". A missing colid is appended
				// as the text "null".
				nextPage = forward + "?msg=0&msgd=0001" + param+"&colid="+colid+"&wfnodeid="+wfnodeid+"";
			} catch (WfDefnodeDataHandlerException ree) {
				// nextPage is set before rethrowing, so a caller that catches the exception can
				// still call getNextPage to show the error code in msgd.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&colid="+colid+"&wfnodeid="+wfnodeid+"";
				throw ree;
			}
		}
		//update record
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param+"&colid="+colid+"&wfnodeid="+wfnodeid+"";
			} catch (WfDefnodeDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param+"&colid="+colid+"&wfnodeid="+wfnodeid+"";
				throw ree;
			}
		}
		//remove  record
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, the remove redirect carries neither colid nor
				// wfnodeid.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefnodeDataHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
       // The page to show is exposed only through getNextPage, never through the return value.
       return null;
	}
    
	/**
	 * 增加一条记录
	 * 
	 * @param request 客户端的请求
	 * @throws WfDefnodeDataHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws WfDefnodeDataHandlerException  {
		try {
			//从Request中获取页面录入的信息
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			// Missing parameters are passed to the form as null.
			form.setColid(request.getParameter("colid"));
			form.setNotnullmark(request.getParameter("notnullmark"));
			form.setVisible(request.getParameter("visible"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setWritemark(request.getParameter("writemark"));
			//创建业务实例
			WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
			wfdefnodedata.create();		
		} catch (WfDefnodeDataException e) {
			// The message code is kept, and processRequest puts it in the msgd redirect parameter.
			throw new WfDefnodeDataHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	/**
	 * 更新一条记录
	 * 
	 * @param request 客户端的请求
	 * @throws WfDefnodeDataHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws WfDefnodeDataHandlerException  {
		try {
			//从Request中获取页面录入的信息
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			form.setColid(request.getParameter("colid"));
			form.setNotnullmark(request.getParameter("notnullmark"));
			form.setVisible(request.getParameter("visible"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			form.setWritemark(request.getParameter("writemark"));
			//创建业务实例
			WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
			wfdefnodedata.store();
		} catch (WfDefnodeDataException e) {
			throw new WfDefnodeDataHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	/**
	 * 移除一条记录
	 * 
	 * @param request 客户端的请求
	 * @throws WfDefnodeDataHandlerException
	 */
	private void removeRecord(HttpServletRequest request) throws WfDefnodeDataHandlerException  {
		try {
			//从Request中获取页面录入的信息
			WfDefnodeDataForm form = new WfDefnodeDataForm();
			// Only the two key fields are filled, since a removal needs nothing else from the
			// page.
			form.setColid(request.getParameter("colid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			//创建业务实例
			WfDefnodeData wfdefnodedata = new WfDefnodeData(form);
			wfdefnodedata.remove();
		} catch (WfDefnodeDataException e) {
			throw new WfDefnodeDataHandlerException(e.toString(),e.getMsgcd());
		}
	}
	
	/**
	 * 将跳转页面限定为本应用内的路径
	 * 
	 * @param target 跳转页面
	 * @return String
	 */
	private static String toLocalPath(String target) {
		// Scans leading characters. Any '/' or '\' marks the target as rooted, and blanks or
		// control characters (code ≤ ' ') are skipped. The scan stops at the first other
		// character.
		int i = 0;
		boolean rooted = false;
		while (i < target.length()) {
			char c = target.charAt(i);
			if (c == '/' || c == '\\') {
				rooted = true;
			} else if (c > ' ') {
				break;
			}
			i++;
		}
		String rest = target.substring(i);
		if (rooted) {
			// Collapses any run of leading slashes to one. For example, "//host/x" and " \\x"
			// become "/host/x" and "/x", so the result stays a path inside this application.
			return "/" + rest;
		}
		int colon = rest.indexOf(':');
		// A colon before any '/', '\', '?' or '#' marks a scheme such as "http:", and the target
		// is dropped. "page.jsp?t=1:2" is kept because '?' precedes the colon.
		if (colon >= 0) {
			String head = rest.substring(0, colon);
			if (head.indexOf('/') < 0 && head.indexOf('\\') < 0
					&& head.indexOf('?') < 0 && head.indexOf('#') < 0) {
				// An empty forward makes nextPage begin with "?msg=", which leads back to the
				// current context.
				return "";
			}
		}
		return rest;
	}

	/**
	 * 获取下一跳转的页面URI
	 * 
	 * @return String
	 */
	public String getNextPage(){
		// Only meaningful after processRequest has set both fields.
		return contextPath + nextPage;
	}
}
