/*
 * Reads the action, forward, param, msgtpid and pushtpId request parameters into instance fields
 * and runs the one operation that the action names. The operations create, update or remove links
 * between a message type and one or more push types, each through a Msgtppush built from a filled
 * MsgtppushForm. Each operation then records a next-page URL carrying a success or failure code,
 * and rethrows on failure. processRequest always returns null, so callers must read the target
 * afterwards with getNextPage on the same instance.
 */
package org.solvelor.application.console.msgtppush.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.msgtppush.Msgtppush;
import org.solvelor.application.console.msgtppush.bean.MsgtppushForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**************************************************************************
 * 描述: Message Type - to - Push Message Type  处理器
 *************************************************************************/
public class MsgtppushHandler implements RequestHandler {

	/**
	 * Relative target built by processRequest: forward, a result query string and extra
	 * parameters. Empty until an action matches, and not reset between calls.
	 */
	private String nextPage = "";
	
	private String action = "";

	/**
	 * Extra query text appended after the result codes, with each backtick already turned into
	 * '&'.
	 */
	private String param = "";
	
	/**
	 * Either empty or a path accepted by isLocalPath.
	 */
	private String forward = "";
	
	private String contextPath = "";

	private String msgtpid = "";

	private String pushtpId = "";

	/**
	* @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(HttpServletRequest)
	*/
	public Object processRequest(HttpServletRequest request) throws MsgtppushHandlerException {

		action = request.getParameter("action");		
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		msgtpid = request.getParameter("msgtpid");
		pushtpId = request.getParameter("pushtpId");
		
		// Null becomes empty so the concatenation never inserts "null". For example "`page=2"
		// becomes "&page=2" and follows msgd=0001 directly.
		if (param == null) param = "";
		else param = param.replace('`', '&');
		
		// An absent or non-local forward is dropped, so nextPage becomes a bare query such as
		// "?msg=0&msgd=0001".
		if (forward == null || !isLocalPath(forward)) forward = "";
		
		// A missing action raises NullPointerException, not MsgtppushHandlerException.
		if (action == null) throw new NullPointerException ("No action parameter!");
		
		//-------------[ Command Service Module ]-------------
		if (action.equals("create_msgid2push")) 
		{
			// The branches are separate ifs, but action can equal only one literal, so at most one
			// branch runs. With forward "/list.jsp", param "&p=1" and msgtpid "7", success gives
			// "/list.jsp?msg=0&msgd=0001&p=1&msgtpid=7".
			try
			{
				this.create_msgid2push(request);
				nextPage = forward + "?msg=0&msgd=0001" + param	
						+ "&msgtpid=" + msgtpid + "";
			}catch(MsgtppushHandlerException me)
			{   
				// The failure target (msg=1&msgd=0002) is set before rethrowing, so getNextPage
				// still reports the failure.
				nextPage = forward + "?msg=1&msgd=0002" + param	
				+ "&msgtpid=" + msgtpid + "";
				throw me;
			}
		}
		
		
		if (action.equals("create")) 
		{
			try
			{
				this.createRecord(request);
				// Single create carries no ids back, only the result codes and param.
				nextPage = forward + "?msg=0&msgd=0001" + param	;
			}catch(MsgtppushHandlerException ree)
			{   
				nextPage = forward + "?msg=1&msgd=0002" + param	;
				throw ree;
			}
		}
		
		if (action.equals("update")) 
		{
			try
			{
				this.updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param	
						+ "&msgtpid=" + msgtpid + "&pushtpId=" + pushtpId + "";
			}catch(MsgtppushHandlerException ree)
			{   
				nextPage = forward + "?msg=1&msgd=0002" + param	
				+ "&msgtpid=" + msgtpid + "&pushtpId=" + pushtpId + "";
				throw ree;
			}
		}
		
		if (action.equals("remove_msgtp2push")) 
		{
			try
			{
				this.remove_msgtp2push(request);
				nextPage = forward + "?msg=0&msgd=0001" + param	
						+ "&msgtpid=" + msgtpid + "&pushtpId=" + pushtpId + "";
			}catch(MsgtppushHandlerException me)
			{   
				nextPage = forward + "?msg=1&msgd=0002" + param	
				+ "&msgtpid=" + msgtpid + "&pushtpId=" + pushtpId + "";
				throw me;
			}
		}
		
		
		if (action.equals("remove")) 
		{
			try
			{
				this.removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param	
						+ "&msgtpid=" + msgtpid + "&pushtpId=" + pushtpId + "";
			}catch(MsgtppushHandlerException ree)
			{   
				nextPage = forward + "?msg=1&msgd=0002" + param	
				+ "&msgtpid=" + msgtpid + "&pushtpId=" + pushtpId + "";
				throw ree;
			}
		}
		

		// The result travels only through nextPage. An unmatched action leaves nextPage unchanged.
		return null;
	}


	/**
	* 批量定义 消息类型 到 推送方式 信息
	*
	* @param request HttpRequest
	**/
	private void create_msgid2push(HttpServletRequest request) throws MsgtppushHandlerException 
	{
		try
		{
			MsgtppushForm form = new MsgtppushForm();
			
			Msgtppush msgtppush = new Msgtppush();
			
			String msgtpId = request.getParameter("msgtpid");

			String pushtpIds = request.getParameter("pushtpId");
			
			// Splits pushtpId on backticks, and each token is trimmed. For example "1`2` 3" gives
			// 1, 2 and 3. An empty value yields no tokens and no error. A null value makes the
			// tokenizer throw, which is wrapped below.
			StringTokenizer actionSt = new StringTokenizer(pushtpIds, "`");

			String pushId = "";
			Exception failed = null;
			while(actionSt.hasMoreTokens())
			{
				pushId = actionSt.nextToken().trim();
				
				form = new MsgtppushForm();
				form.setMsgtpid(msgtpId);
				form.setPushtpId(pushId);
				msgtppush = new Msgtppush(form);

				// A failure does not stop the loop. Every remaining push type is still tried, and
				// only the last exception is kept.
				try{
					msgtppush.create();
				}catch(Exception e){
					failed = e;
				}
			}	
			// Throws the last failure after all tokens are tried, so a partial batch can be stored
			// while the caller still sees an error.
			if (failed != null) throw failed;
			
		}catch(Exception e)
		{
			// Only the text of the cause survives, through toString.
			throw new MsgtppushHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	
	/**
	* 新增 消息类型 到 推送方式 信息
	*
	* @param request HttpRequest
	**/
	private void createRecord(HttpServletRequest request) throws MsgtppushHandlerException 
	{
		try
		{
			// Unlike the batch path, this also sets confvalue from the request.
			MsgtppushForm form = new MsgtppushForm();
			 
			form.setMsgtpid(request.getParameter("msgtpid"));
			form.setPushtpId(request.getParameter("pushtpId"));
			form.setConfvalue(request.getParameter("confvalue"));
			Msgtppush msgtppush = new Msgtppush(form);
			msgtppush.create();
				
		}catch(Exception e)
		{
			throw new MsgtppushHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	* 更新 消息类型 到 推送方式 信息
	*
	* @param request HttpRequest
	**/
	private void updateRecord(HttpServletRequest request) throws MsgtppushHandlerException 
	{
		try
		{
			MsgtppushForm form = new MsgtppushForm();
			 
			form.setMsgtpid(request.getParameter("msgtpid"));
			form.setPushtpId(request.getParameter("pushtpId"));
			form.setConfvalue(request.getParameter("confvalue"));
			Msgtppush msgtppush = new Msgtppush(form);
			// Same form as createRecord, but store() updates the existing link instead of adding
			// one.
			msgtppush.store();
				
		}catch(Exception e)
		{
			throw new MsgtppushHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	* 删除 消息类型 到 推送方式 信息
	*
	* @param request HttpRequest
	**/
	private void removeRecord(HttpServletRequest request) throws MsgtppushHandlerException 
	{
		try
		{
			MsgtppushForm form = new MsgtppushForm();
			 
			form.setMsgtpid(request.getParameter("msgtpid"));
			form.setPushtpId(request.getParameter("pushtpId"));
			Msgtppush msgtppush = new Msgtppush(form);
			// Only the two ids are set. confvalue is not needed to identify the link.
			msgtppush.remove();
				
		}catch(Exception e)
		{
			throw new MsgtppushHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	* 批量删除 消息类型 到 推送方式 信息
	*
	* @param request HttpRequest
	**/
	private void remove_msgtp2push(HttpServletRequest request) throws MsgtppushHandlerException 
	{
		try
		{
			MsgtppushForm form = new MsgtppushForm();
			Msgtppush msgtppush = new Msgtppush();
			
			String msgtpId = request.getParameter("msgtpid");

			String pushtpIds = request.getParameter("pushtpId");
			// Same backtick splitting and trimming as create_msgid2push. Every token's remove is
			// attempted, and the last failure is rethrown after the loop.
			StringTokenizer actionSt = new StringTokenizer(pushtpIds, "`");

			String pushId = "";
			Exception failed = null;
			while(actionSt.hasMoreTokens())
			{
				pushId = actionSt.nextToken().trim();
				
				form = new MsgtppushForm();
				form.setMsgtpid(msgtpId);
				form.setPushtpId(pushId);

				msgtppush = new Msgtppush(form);

				try{
					msgtppush.remove();
				}catch(Exception e){
					failed = e;
				}
			}
			if (failed != null) throw failed;
		}catch(Exception e)
		{
			throw new MsgtppushHandlerException("Errors when Handler :\n " + e.toString());
		}
	}


	/**
	* 判断跳转路径是否为本站内的路径
	*
	* @param path 跳转路径
	* @return 不带协议及主机名时返回 true
	**/
	private static boolean isLocalPath(String path) {
		String p = path.trim();
		// Rejects targets starting with "//", a backslash, or "/" followed by a backslash, which
		// carry a host without a scheme.
		if (p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\")) return false;
		// With no colon there is no scheme, so the path is local.
		int colon = p.indexOf(':');
		if (colon < 0) return true;
		for (int i = 0; i < colon; i++) {
			char c = p.charAt(i);
			if (c == '/' || c == '?' || c == '#') return true;
		}
		return false;
	}

	/**
	* 获取下一跳转页面路径
	*
	* @return 跳转页面路径
	**/	
	public String getNextPage() { 		
		// The webapp context is prefixed at read time. For example "/app" plus
		// "/list.jsp?msg=0&msgd=0001" gives "/app/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}
}
