/*
 * Turns one servlet request into a create, update, remove or batch reorder of show-order entries
 * through ShowOrder, and builds the page to visit next with a success or failure message code.
 * processRequest copies the request parameters into instance fields, runs the private method that
 * the action parameter names, and returns null in every case. getNextPage then reads the nextPage
 * and contextPath fields, so it must be called on the same handler instance after processRequest,
 * and it reflects only the most recent call.
 */
package org.solvelor.application.epb.showorder.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.showorder.ShowOrder;
import org.solvelor.application.epb.showorder.bean.ShowOrderForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class ShowOrderHandler implements RequestHandler
{

	/**
	 * Built by processRequest as forward plus a query string. It keeps its previous value, which
	 * is empty on a new instance, when the action matches none of the four names.
	 */
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";

	private String myqryid = "";
	
	private String colid = "";

	public ShowOrderHandler() {
	}

	public Object processRequest(HttpServletRequest request)
			throws ShowOrderHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		myqryid = request.getParameter("myqryid");
		colid = request.getParameter("colid");
		if (param == null) {
			param = "";
		} else {
			// Backticks stand in for ampersands, so param "`page=2`size=10" becomes
			// "&page=2&size=10" and is appended as extra query pairs.
			param = param.replace('`', '&');
		}
		// A forward that FormUtil.isLocalPath rejects is dropped, so the redirect then starts at
		// the query string under the context path.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}

		// With no action nothing can be dispatched, and a NullPointerException is raised rather
		// than a ShowOrderHandlerException.
		if (action == null) {

			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("batch_udpate")) {
			try {
				batch_udpate(request);
				// Example: forward "/list.jsp" with param "&page=2" gives
				// "/list.jsp?msg=0&msgd=0001&page=2". The failure branch uses msg=1 with msgd=0002
				// instead.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ShowOrderHandlerException ree) {
				// nextPage is set before the rethrow, so a caller that catches the exception can
				// still redirect to the failure page.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ShowOrderHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				updateRecord(request);
				// String concatenation writes a null myqryid or colid as the text "null" in the
				// query string.
				nextPage = forward + "?msg=0&msgd=0001" + param
						+ "&myqryid=" + myqryid + "&colid=" + colid + "";
			} catch (ShowOrderHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param
						+ "&myqryid=" + myqryid + "&colid=" + colid + "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param
						 + "&myqryid=" + myqryid + "&colid=" + colid + "";
			} catch (ShowOrderHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param
				+ "&myqryid=" + myqryid + "&colid=" + colid + "";
				throw ree;
			}
		}
		return null;
	}

	/**
	 * Reads orderColumnId and orderMode as parallel backtick-separated lists. It clears the
	 * existing order marks for myqryid, then stores one entry per column id with ordermk "0", the
	 * matching mode and a 1-based sequence.
	 */
	private void batch_udpate(HttpServletRequest request) throws ShowOrderHandlerException {
		try {
			String orderColumnId = request.getParameter("orderColumnId");
			String orderMode = request.getParameter("orderMode");
			myqryid = request.getParameter("myqryid");
			ShowOrder sbo = new ShowOrder();
			sbo.clearOrderMark(myqryid);
			StringTokenizer orderColumnIdSt = new StringTokenizer(
					orderColumnId, "`");
			StringTokenizer orderModeSt = new StringTokenizer(orderMode, "`");

			int seq = 0;
			String value = "";
			String value1 = "";
			String type = "";
			String id = "";
			// The loop count follows orderColumnId. StringTokenizer skips empty tokens, so
			// "c1``c2" gives two columns. If orderMode has fewer tokens, nextToken throws
			// NoSuchElementException, which the catch wraps. Example: "c1`c2" with "A`B" stores
			// (c1, A, 1) and (c2, B, 2).
			while (orderColumnIdSt.hasMoreTokens()) {
				seq++;
				value = orderModeSt.nextToken().trim();
				id = orderColumnIdSt.nextToken();
				ShowOrderForm showOrderForm = new ShowOrderForm();
				showOrderForm.setMyqryid(myqryid);
				showOrderForm.setColid(id);
				showOrderForm.setOrdermk("0");
				showOrderForm.setOrdermode(value);
				showOrderForm.setOrderseq(String.valueOf(seq));
				sbo = new ShowOrder(showOrderForm);
				sbo.store();
			}

		} catch (Exception e) {
			// Any failure, including a null parameter reaching StringTokenizer, is rethrown as
			// ShowOrderHandlerException carrying only the original toString text.
			throw new ShowOrderHandlerException(
					"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Copies the five order fields straight from the request into a ShowOrderForm and calls
	 * create. updateRecord differs only in calling store. removeRecord sets just the two key
	 * fields and calls remove.
	 */
	private void createRecord(HttpServletRequest request) throws ShowOrderHandlerException {
		try {
			ShowOrderForm form = new ShowOrderForm();
			form.setMyqryid(request.getParameter("myqryid"));
		    form.setColid(request.getParameter("colid"));
		    form.setOrdermk(request.getParameter("ordermk"));
		    form.setOrdermode(request.getParameter("ordermode"));
		    form.setOrderseq(request.getParameter("orderseq"));
			ShowOrder showorder  = new ShowOrder(form);
			showorder.create();
		} catch (Exception e) {
			throw new ShowOrderHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void updateRecord(HttpServletRequest request) throws ShowOrderHandlerException {
		try {
			ShowOrderForm form = new ShowOrderForm();
			form.setMyqryid(request.getParameter("myqryid"));
		    form.setColid(request.getParameter("colid"));
		    form.setOrdermk(request.getParameter("ordermk"));
		    form.setOrdermode(request.getParameter("ordermode"));
		    form.setOrderseq(request.getParameter("orderseq"));
			ShowOrder showorder  = new ShowOrder(form);
			showorder.store();
		} catch (Exception e) {
			throw new ShowOrderHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	private void removeRecord(HttpServletRequest request) throws ShowOrderHandlerException {
		try {
			ShowOrderForm form = new ShowOrderForm();
			form.setMyqryid(request.getParameter("myqryid"));
		    form.setColid(request.getParameter("colid"));
			ShowOrder showorder  = new ShowOrder(form);
			showorder.remove();
		} catch (Exception e) {
			throw new ShowOrderHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	public String getNextPage() {
		// Prefixing the context path places the relative forward under the application, e.g.
		// "/app" plus "/list.jsp?msg=0&msgd=0001".
		return contextPath + nextPage;
	}
}
