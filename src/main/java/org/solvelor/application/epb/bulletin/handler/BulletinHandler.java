/*
 * Turns a bulletin form request into a create, update or remove call on Bulletin, then works out
 * the page to go to next. processRequest reads the request parameters into instance fields, runs
 * the chosen action and records nextPage. getNextPage prefixes the context path and must be called
 * after processRequest, since both share these fields. Bulletin failures arrive as
 * BulletinException and are rewrapped with their message code, so the redirect URL can carry that
 * code.
 */
package org.solvelor.application.epb.bulletin.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.bulletin.Bulletin;
import org.solvelor.application.console.bulletin.BulletinException;
import org.solvelor.application.console.bulletin.bean.BulletinForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class BulletinHandler implements RequestHandler {

	/**
	 * Set only by the create, update and remove branches and never reset, so any other action
	 * leaves the value from an earlier call, or empty.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String bulletinId = "";
	
	public BulletinHandler() {
	}

	/**
     * 业务控制处理
	 * @param request HttpServletRequest
	 * @return Object
	 * @exception BulletinHandlerException
	 */
	public Object processRequest(HttpServletRequest request)
			throws BulletinHandlerException {
		
		// All request values are stored in fields and overwritten on each call, so getNextPage
		// reflects only the latest request.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		bulletinId = request.getParameter("bulletinId");
		
		
		//初始化param参数,在jsp界面拼接到URL上时候需要替换'`'把它换成&符号
		if (param == null) {
			param = "";
		}else{
			// The page encodes extra query pairs with backquotes, so "`a=1`b=2" becomes "&a=1&b=2"
			// and is appended straight after msgd.
			param = param.replace('`', '&');
		}

		//初始化forward参数,只接受应用内的相对路径
		if (forward == null || !isLocalPath(forward)) {
			// A rejected or missing forward becomes empty, leaving nextPage as just the query
			// string relative to the context path.
			forward = "";
		}

		//初始化操作类型参数
		if (action == null)	{
			// The check comes after param and forward are normalised but before any action runs,
			// so a missing action changes no record.
			throw new NullPointerException("No action parameter!");
		}
		
		// 对公告信息的增加操作
		if (action.equals("create")){		
			try{
			    createRecord(request);
			    // Example: forward "/list.jsp", param "&a=1", bulletinId "7" gives
			    // "/list.jsp?msg=0&msgd=0001&a=1&bulletinId=7". A missing bulletinId appears as
			    // the text null.
			    nextPage = forward + "?msg=0&msgd=0001" + param
			    			+ "&bulletinId=" + bulletinId + "";
			} catch (BulletinHandlerException ree){
				// nextPage is set to the failure form with msg=1 and the wrapped message code
				// before rethrowing, so the caller can still redirect after catching the
				// exception.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
				+ "&bulletinId=" + bulletinId + "";
				throw ree;
			}
		}
		// 对所选公告信息进行修改
		if (action.equals("update")){		
			try{
			    updateRecord(request);
			    nextPage = forward + "?msg=0&msgd=0001" + param
				+ "&bulletinId=" + bulletinId + "";
			} catch (BulletinHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
				+ "&bulletinId=" + bulletinId + "";
				throw ree;
			} 
		}
		// 对所选公告信息进行删除
		if (action.equals("remove")){		
			try{
			    removeRecord(request);
			    // Unlike create and update, the remove URL carries no bulletinId, because the
			    // record no longer exists.
			    nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (BulletinHandlerException ree){
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			} 
		}
		
		// The outcome is reported only through nextPage or a thrown exception; the return value is
		// always null.
		return null;
	}
    
	/**
     * 增加新公告信息
	 * @param request HttpServletRequest
	 * @exception BulletinHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws BulletinHandlerException {	   	 	
		try{
			// 页面参数设置
			BulletinForm form = new BulletinForm();
			// No bulletinId is copied here, unlike updateRecord, so the new record's identifier is
			// left to Bulletin.create.
			form.setBcoperid(request.getParameter("bcoperid"));
			form.setBctime(request.getParameter("bctime"));
			form.setBcusername(request.getParameter("bcusername"));
			form.setBulletintitle(request.getParameter("bulletintitle"));
			form.setExpiretime(request.getParameter("expiretime"));
			form.setLinkfile(request.getParameter("linkfile"));

			//参数设置完毕,调用Bulletin业务处理类
		    Bulletin bulletin = new Bulletin(form);
	
		    bulletin.create();			
		}catch(BulletinException e){
			throw new BulletinHandlerException(e.toString(),e.getMsgcd());
		}
	}
 
	/**
     * 更新选择的公告信息
	 * @param request HttpServletRequest
	 * @throws BulletinHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws BulletinHandlerException {	
		try{
			//页面参数设置
			BulletinForm form = new BulletinForm();
			form.setBcoperid(request.getParameter("bcoperid"));
			form.setBctime(request.getParameter("bctime"));
			form.setBcusername(request.getParameter("bcusername"));
			// The id tells store which existing bulletin to overwrite with the other fields.
			form.setBulletinId(request.getParameter("bulletinId"));
			form.setBulletintitle(request.getParameter("bulletintitle"));
			form.setExpiretime(request.getParameter("expiretime"));
			form.setLinkfile(request.getParameter("linkfile"));

	        //参数设置完毕,调用Bulletin业务处理类
		    Bulletin bulletin = new Bulletin(form);
	
		    bulletin.store();
		}catch(BulletinException e){
		    throw new BulletinHandlerException(e.toString(),e.getMsgcd());
		}
	} 

	/**
     * 删除所选择的公告信息
	 * @param request HttpServletRequest
	 * @throws BulletinHandlerException
	 **/
	private void removeRecord(HttpServletRequest request) throws BulletinHandlerException {	
		try{
			
			//参数设置
			BulletinForm form = new BulletinForm();
			// Only the id is needed to remove a record; all other form fields stay unset.
			form.setBulletinId(request.getParameter("bulletinId"));

	        //参数设置完毕,调用Bulletin业务处理类
		    Bulletin bulletin = new Bulletin(form);
	
		    bulletin.remove();
		}catch(BulletinException e){
			throw new BulletinHandlerException(e.toString(),e.getMsgcd());
		}
	} 

	private static boolean isLocalPath(String path) {
		String p = path.trim();
		// The check runs on the trimmed text, so " //host" is rejected as well, even though the
		// untrimmed forward is what gets kept.
		if (p.startsWith("//") || p.startsWith("\\") || p.startsWith("/\\")) {
			return false;
		}
		int colon = p.indexOf(':');
		if (colon < 0) {
			return true;
		}
		String head = p.substring(0, colon);
		// A colon counts as part of a path or query only when a '/', '?' or '#' appears before it.
		// Otherwise the text before the colon is read as a scheme.
		return head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0;
	}

	/**
	  * 该方法需要根据业务流程设计并能够满足实际业务要求的页面流转.
	  * @return String nextPage
	*/	

	public String getNextPage() {
		// With the context "/app" and nextPage "/list.jsp?msg=0…", the result is
		// "/app/list.jsp?msg=0…".
		return contextPath + nextPage;
	}
}
