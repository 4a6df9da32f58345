/*
 * Handles one HTTP request for SSO token maintenance, chosen by its action parameter. It creates,
 * updates, removes or batch-removes records through SsoToken, then records a redirect target.
 * processRequest must run first: it stores the request's action, forward, param, token and context
 * path in fields. getNextPage later joins the context path with the nextPage that processRequest
 * built. Success and failure both set nextPage, carrying msg and msgd codes, before any exception
 * is rethrown, so the target is available either way.
 */
package org.solvelor.application.epb.ssotoken.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.ssotoken.SsoToken;
import org.solvelor.application.epb.ssotoken.SsoTokenException;
import org.solvelor.application.epb.ssotoken.bean.SsoTokenForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class SsoTokenHandler implements RequestHandler {

	/**
	 * Built by processRequest and read by getNextPage. It stays "" if no known action matched.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String token = "";

	public SsoTokenHandler() {
	}

	public Object processRequest(HttpServletRequest request)
			throws SsoTokenHandlerException {

		action = request.getParameter("action");

		// 获得下一页forward
		forward = request.getParameter("forward");

		// 获得参数,该参数可能包含了多个参数，各参数之间用特殊字符'`'分开。
		param = request.getParameter("param");

		// 取得当前用的contextPath,及应用的名称
		contextPath = request.getContextPath();

		token = request.getParameter("token");

		// Backticks become '&', so "`page=2`size=10" turns into "&page=2&size=10", which can be
		// appended directly after msgd=... below.
		if (param == null) {
			param = "";
		} else {
			// 将分隔符'`'转换为url参数分隔符'&'
			param = param.replace('`', '&');
		}

		// Only a forward that FormUtil.isLocalPath accepts is kept. Otherwise the redirect is
		// relative to the context path alone.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}

		if (action == null) {
			throw new java.lang.NullPointerException("No action parameter!");
		}

		// The action strings all differ, so at most one of these branches runs even though they
		// are not chained with else.
		if (action.equals("create")) {
			try {
				this.createRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param + "&token="
						+ token + "";
			} catch (SsoTokenHandlerException ree) {
				// On failure the code comes from the exception's msgcd, and nextPage is set before
				// the rethrow.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&token=" + token + "";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				this.updateRecord(request);

				nextPage = forward + "?msg=0&msgd=0001" + param + "&token="
						+ token + "";
			} catch (SsoTokenHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&token=" + token + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				this.removeRecord(request);

				// The remove paths do not append the token parameter to the target.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (SsoTokenHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		if (action.equals("batch_remove")) {
			try {
				this.batch_remove(request);

				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (SsoTokenHandlerException ree) {
				// Batch failures always report code 0002, because their exception carries no
				// msgcd.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("batch_remove_bySsoid")) {
			try {
				this.batch_remove_bySsoid(request);

				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (SsoTokenHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// The result travels only through nextPage and the exceptions.
		return null;

	}

	/**
	 * 增加一条记录到数据库
	 * 
	 * @param request :
	 *            HttpServletRequest
	 * @exception SsoTokenHandlerException :
	 *                若出现任何异常,程序将抛出异常
	 */
	private void createRecord(HttpServletRequest request)
			throws SsoTokenHandlerException {
		// Copies the six request parameters into a form. Any missing parameter is null.
		try {
			SsoTokenForm form = new SsoTokenForm();

			form.setAccid(request.getParameter("accid"));

			/* SsoToken_begintime*/
			form.setBegintime(request.getParameter("begintime"));

			/* SsoToken_planendtime*/
			form.setPlanendtime(request.getParameter("planendtime"));

			form.setSessionid(request.getParameter("sessionid"));

			form.setToken(request.getParameter("token"));

			form.setTokenid(request.getParameter("tokenid"));

			SsoToken ssotoken = new SsoToken(form);

			ssotoken.create();
		} catch (SsoTokenException e) {
			// Keeps the message code of SsoTokenException so processRequest can put it into msgd.
			throw new SsoTokenHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 在数据库中更新一条记录
	 * 
	 * @param request :
	 *            HttpServletRequest
	 * @exception SsoTokenHandlerException :
	 *                若出现任何异常,程序将抛出异常
	 */
	private void updateRecord(HttpServletRequest request)
			throws SsoTokenHandlerException {
		try {
			SsoTokenForm form = new SsoTokenForm();

			form.setAccid(request.getParameter("accid"));

			/* SsoToken_begintime*/
			form.setBegintime(request.getParameter("begintime"));

			/* SsoToken_planendtime*/
			form.setPlanendtime(request.getParameter("planendtime"));

			form.setSessionid(request.getParameter("sessionid"));

			form.setToken(request.getParameter("token"));

			form.setTokenid(request.getParameter("tokenid"));

			// Same form fields as createRecord, but the form is persisted with store.
			SsoToken ssotoken = new SsoToken(form);

			ssotoken.store();
		} catch (SsoTokenException e) {
			throw new SsoTokenHandlerException(e.toString(), e.getMsgcd());
		}

	}

	/**
	 * 在数据库中删除一条记录
	 * 
	 * @param request :
	 *            HttpServletRequest
	 * @exception SsoTokenHandlerException :
	 *                若出现任何异常,程序将抛出异常
	 */
	private void removeRecord(HttpServletRequest request)
			throws SsoTokenHandlerException {
		try {
			SsoTokenForm form = new SsoTokenForm();

			// Only the token is set, and it may be a comma-separated list.
			form.setToken(request.getParameter("token"));

			SsoToken ssotoken = new SsoToken(form);

			ssotoken.remove();
		} catch (SsoTokenException e) {
			throw new SsoTokenHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * 根据跟定的多个值批量删除数据库中的记录。
	 * 
	 * @param request :
	 *            HttpServletRequest
	 * @exception SsoTokenHandlerException :
	 *                若出现任何异常,程序将抛出异常
	 * 
	 */
	private void batch_remove(HttpServletRequest request)
			throws SsoTokenHandlerException {
		// ids is backtick-separated. StringTokenizer skips empty pieces, so "a``b" removes a and
		// b. Tokens removed before a failing one have already been processed when the loop stops.
		try {
			String ids = request.getParameter("ids");

			StringTokenizer idsSt = new StringTokenizer(ids, "`");

			String id = "";

			SsoToken ssotoken = new SsoToken();

			while (idsSt.hasMoreTokens()) {
				id = idsSt.nextToken();

				ssotoken.removeByToken(id);
			}
		} catch (Exception e) {
			// Catches Exception, so a missing ids parameter also ends up here, with no message
			// code.
			throw new SsoTokenHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	private void batch_remove_bySsoid(HttpServletRequest request)
			throws SsoTokenHandlerException {
		try {
			String ids = request.getParameter("ids");

			StringTokenizer idsSt = new StringTokenizer(ids, "`");

			String id = "";

			// Same loop as batch_remove, but each id is removed with removeBySsoId.
			SsoToken ssotoken = new SsoToken();

			while (idsSt.hasMoreTokens()) {
				id = idsSt.nextToken();

				ssotoken.removeBySsoId(id);
			}
		} catch (Exception e) {
			throw new SsoTokenHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 解析完毕后返回下一个页面
	 * 
	 * @return String
	 */
	public String getNextPage() {
		// Empty until processRequest has run, because nextPage and contextPath are set there.
		return contextPath + nextPage;
	}

}
