/*
 * Handles one servlet request for postil records and records where to redirect afterwards.
 * processRequest reads the action and identifiers, runs create, update or remove through a
 * WfPostil built from request parameters, and sets a redirect target that getNextPage returns with
 * the context path prefixed. The parsed values live in instance fields, so getNextPage reflects
 * only the most recent processRequest call on the same object. Success puts msg=0&msgd=0001 in the
 * target; failure puts msg=1 with the exception's message code there and still rethrows.
 */
package org.solvelor.application.epb.wfpostil.handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.wfpostil.WfPostil;
import org.solvelor.application.console.wfpostil.WfPostilException;
import org.solvelor.application.console.wfpostil.bean.WfPostilForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class WfPostilHandler implements RequestHandler {
	/**
	 * Stays empty until a recognised action runs; an unknown action leaves it at its previous
	 * value.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String acnodeid = ""; // 工作项编号 --活动节点编号

	private String dataid = ""; // 数据编号

	private String nodeoperid = "";// 节点操作编号

	private String wfinstid = ""; // 流程实例编号

	/**
	 * 该方法用于处理请求，处理后的跳转页面通过 getNextPage 获得。
	 * 
	 * @param HttpServletRequest
	 *            request
	 * @return 始终为 null
	 * @exception WfPostilHandlerException
	 */
	public Object processRequest(HttpServletRequest request)
			throws WfPostilHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		// 应该从request中获得相应的操作编号
		acnodeid = encodeParam(request.getParameter("acnodeid"));
		dataid = encodeParam(request.getParameter("dataid"));
		nodeoperid = encodeParam(request.getParameter("nodeoperid"));
		wfinstid = encodeParam(request.getParameter("wfinstid"));
		if (param == null) {
			param = "";
		} else {
			// Backticks stand for ampersands, so "`page=2" becomes "&page=2" and is appended right
			// after msgd=0001 as an extra query pair.
			param = param.replace('`', '&');
		}
		// An unusable forward target becomes an empty string, which makes nextPage a bare query
		// string.
		forward = localPath(forward);
		if (action == null)
			throw new NullPointerException("No action parameter!");
		if (action.equals("create")) {
			try {
				this.createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid="
						+ acnodeid + "&dataid=" + dataid + "&nodeoperid="
						+ nodeoperid + "&wfinstid=" + wfinstid + "";
			} catch (WfPostilHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&acnodeid=" + acnodeid + "&dataid=" + dataid
						+ "&nodeoperid=" + nodeoperid + "&wfinstid=" + wfinstid
						+ "";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				this.updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&acnodeid="
						+ acnodeid + "&dataid=" + dataid + "&nodeoperid="
						+ nodeoperid + "&wfinstid=" + wfinstid + "";
			} catch (WfPostilHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param
						+ "&acnodeid=" + acnodeid + "&dataid=" + dataid
						+ "&nodeoperid=" + nodeoperid + "&wfinstid=" + wfinstid
						+ "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				// Unlike create and update, the remove target carries no identifier parameters.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfPostilHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}
		return null;
	}

	private void createRecord(HttpServletRequest request)
			throws WfPostilHandlerException {
		try {
			// Fills every form field from its unencoded request parameter, and maps a
			// WfPostilException to a handler exception that keeps its message code for the msgd
			// value.
			WfPostilForm form = new WfPostilForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setPostil(request.getParameter("postil"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfPostil wfpostil = new WfPostil(form);
			wfpostil.create();
		} catch (WfPostilException e) {
			throw new WfPostilHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request)
			throws WfPostilHandlerException {
		try {
			WfPostilForm form = new WfPostilForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeopercodeid(request.getParameter("nodeopercodeid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setPostil(request.getParameter("postil"));
			form.setWfid(request.getParameter("wfid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			form.setWfnodeid(request.getParameter("wfnodeid"));
			WfPostil wfpostil = new WfPostil(form);
			wfpostil.store();
		} catch (WfPostilException e) {
			throw new WfPostilHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void removeRecord(HttpServletRequest request)
			throws WfPostilHandlerException {
		try {
			// Only the four identifier fields are set for removal; the postil text and workflow
			// ids stay unset.
			WfPostilForm form = new WfPostilForm();
			form.setAcnodeid(request.getParameter("acnodeid"));
			form.setDataid(request.getParameter("dataid"));
			form.setNodeoperid(request.getParameter("nodeoperid"));
			form.setWfinstid(request.getParameter("wfinstid"));
			WfPostil wfpostil = new WfPostil(form);
			wfpostil.remove();
		} catch (WfPostilException e) {
			throw new WfPostilHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private static String encodeParam(String value) {
		// A null parameter stays null, and string concatenation then writes it into nextPage as
		// the text null.
		if (value == null)
			return null;
		try {
			// Spaces become '+' and '&' becomes %26; the fallback returns the raw value.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	private static String localPath(String path) {
		// Returns an empty string for a missing value, one containing CR or LF, or one starting
		// with //, /\ or \.
		if (path == null)
			return "";
		if (path.indexOf('\r') >= 0 || path.indexOf('\n') >= 0)
			return "";
		if (path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\"))
			return "";
		int colon = path.indexOf(':');
		if (colon >= 0) {
			int slash = path.indexOf('/');
			int query = path.indexOf('?');
			if ((slash < 0 || colon < slash) && (query < 0 || colon < query))
				return "";
		}
		return path;
	}

	/**
	 * Use this method to get the page URL to forward the next page after this
	 * event has been processed
	 * 
	 * @return String URL of next page to forward
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}
