/*
 * Turns one HTTP request into a write on rows keyed by dumpnodeid, nodeoperstatId and wfnodeid,
 * and records the page to show next. processRequest reads the request into fields and dispatches
 * on action to a private method. That method builds WfDefNodeDumpForm objects and calls create,
 * store or remove on WfDefNodeDump. nextPage is set with msg=0 on success or msg=1 on failure
 * before any rethrow. getNextPage reads what the last processRequest left, so an instance holds
 * one request's state at a time.
 */
package org.solvelor.application.epb.wfdefnodedump.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.wfdefnodedump.WfDefNodeDump;
import org.solvelor.application.epb.wfdefnodedump.WfDefNodeDumpException;
import org.solvelor.application.epb.wfdefnodedump.bean.WfDefNodeDumpForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class WfDefNodeDumpHandler implements RequestHandler {

	/**
	 * Not reset per call. An action that matches no branch leaves the previous value, which is
	 * initially empty.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";
	private String dumpnodeid = "";
	private String nodeoperstatId = "";
	private String wfnodeid = "";

	public Object processRequest(HttpServletRequest request)
		throws WfDefNodeDumpHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		dumpnodeid = request.getParameter("dumpnodeid");
		nodeoperstatId = request.getParameter("nodeoperstatId");
		wfnodeid = request.getParameter("wfnodeid");

		if (param == null) {
			param = "";
		} else {
			// Backticks become &, so param "`a=1`b=2" is appended as "&a=1&b=2" after the msgd
			// code.
			param = param.replace('`', '&');
		}
		// A forward that FormUtil.isLocalPath rejects is blanked. The next page is then the
		// context path followed by the query string alone.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}
		// A missing action throws NullPointerException, which is not a
		// WfDefNodeDumpHandlerException.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("create")) {
			try {
				this.createRecord(request);
				// Example: forward "/list.jsp", param "&a=1" and ids d, s, w give
				// "/list.jsp?msg=0&msgd=0001&a=1&dumpnodeid=d&nodeoperstatId=s&wfnodeid=w". A
				// missing id is concatenated as "null".
				nextPage =
					forward
						+ "?msg=0&msgd=0001"
						+ param
						+ "&dumpnodeid="
						+ dumpnodeid
						+ "&nodeoperstatId="
						+ nodeoperstatId
						+ "&wfnodeid="
						+ wfnodeid
						+ "";
			} catch (
				org.solvelor.application.epb.wfdefnodedump
					.handler
					.WfDefNodeDumpHandlerException
					ree) {
				// Set before rethrowing, so getNextPage still yields the error page with msgd
				// taken from the exception's code.
				nextPage =
					forward
						+ "?msg=1&msgd="
						+ ree.getMsgcd()
						+ param
						+ "&dumpnodeid="
						+ dumpnodeid
						+ "&nodeoperstatId="
						+ nodeoperstatId
						+ "&wfnodeid="
						+ wfnodeid
						+ "";
				throw ree;
			}
		}
		if (action.equals("update")) {
			try {
				this.updateRecord(request);
				nextPage =
					forward
						+ "?msg=0&msgd=0001"
						+ param
						+ "&dumpnodeid="
						+ dumpnodeid
						+ "&nodeoperstatId="
						+ nodeoperstatId
						+ "&wfnodeid="
						+ wfnodeid
						+ "";
			} catch (org.solvelor.application.epb.wfdefnodedump.handler.WfDefNodeDumpHandlerException ree) {
				nextPage =
					forward
						+ "?msg=1&msgd="
						+ ree.getMsgcd()
						+ param
						+ "&dumpnodeid="
						+ dumpnodeid
						+ "&nodeoperstatId="
						+ nodeoperstatId
						+ "&wfnodeid="
						+ wfnodeid
						+ "";
				throw ree;
			}
		}
		if (action.equals("remove")) {
			try {
				this.removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (org.solvelor.application.epb.wfdefnodedump.handler.WfDefNodeDumpHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
				throw ree;
			}
		}

		// The batch actions report a fixed msgd 0002 on failure, because their exceptions are
		// built from a message alone.
		if (action.equals("create_node2dump")) {
			try {
				this.create_node2dump(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefNodeDumpHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("remove_node2dump")) {
			try {
				this.remove_node2dump(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (WfDefNodeDumpHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// Always null. Callers learn the outcome from getNextPage and from any thrown exception.
		return null;
	}

	/**
	 * Copies the six fields from request parameters of the same names. A WfDefNodeDumpException is
	 * rewrapped with its message code kept, and that code becomes msgd in the next page.
	 */
	private void createRecord(HttpServletRequest request)
		throws org.solvelor.application.epb.wfdefnodedump.handler.WfDefNodeDumpHandlerException {
		try {

			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			form.setChgdatapri(request.getParameter("chgdatapri"));
			form.setDumpnodeid(request.getParameter("dumpnodeid"));
			form.setDumpway(request.getParameter("dumpway"));
			form.setExpiatemethod(request.getParameter("expiatemethod"));
			form.setNodeoperstatId(request.getParameter("nodeoperstatId"));
			form.setWfnodeid(request.getParameter("wfnodeid"));

			org
				.solvelor
				.application
				.epb
				.wfdefnodedump
				.WfDefNodeDump wfdefnodedump =
				new org
					.solvelor
					.application
					.epb
					.wfdefnodedump
					.WfDefNodeDump(
					form);
			wfdefnodedump.create();
		} catch (
			org
				.solvelor
				.application
				.epb
				.wfdefnodedump
				.WfDefNodeDumpException
				e) {
			throw new WfDefNodeDumpHandlerException(e.toString(), e.getMsgcd());
		}
	}

	private void updateRecord(HttpServletRequest request)
		throws org.solvelor.application.epb.wfdefnodedump.handler.WfDefNodeDumpHandlerException {
		try {

			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			form.setChgdatapri(request.getParameter("chgdatapri"));
			form.setDumpnodeid(request.getParameter("dumpnodeid"));
			form.setDumpway(request.getParameter("dumpway"));
			form.setExpiatemethod(request.getParameter("expiatemethod"));
			form.setNodeoperstatId(request.getParameter("nodeoperstatId"));
			form.setWfnodeid(request.getParameter("wfnodeid"));

			org
				.solvelor
				.application
				.epb
				.wfdefnodedump
				.WfDefNodeDump wfdefnodedump =
				new org
					.solvelor
					.application
					.epb
					.wfdefnodedump
					.WfDefNodeDump(
					form);
			wfdefnodedump.store();
		} catch (
			org
				.solvelor
				.application
				.epb
				.wfdefnodedump
				.WfDefNodeDumpException
				e) {
			throw new WfDefNodeDumpHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Only the three ids are copied, and they are left unsplit. Comma lists reach the DAO's
	 * remove, which deletes each paired combination.
	 */
	private void removeRecord(HttpServletRequest request)
		throws org.solvelor.application.epb.wfdefnodedump.handler.WfDefNodeDumpHandlerException {
		try {

			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			form.setDumpnodeid(request.getParameter("dumpnodeid"));
			form.setNodeoperstatId(request.getParameter("nodeoperstatId"));
			form.setWfnodeid(request.getParameter("wfnodeid"));

			org
				.solvelor
				.application
				.epb
				.wfdefnodedump
				.WfDefNodeDump wfdefnodedump =
				new org
					.solvelor
					.application
					.epb
					.wfdefnodedump
					.WfDefNodeDump(
					form);
			wfdefnodedump.remove();
		} catch (
			org
				.solvelor
				.application
				.epb
				.wfdefnodedump
				.WfDefNodeDumpException
				e) {
			throw new WfDefNodeDumpHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/*
	 *将跳转节点加到节点
	 *@ param request getParameter("wfnodeid")  节点id
	 *		  request.getParameter("dumpnodeids") 跳转节点id(以`分隔)
	 */
	private void create_node2dump(HttpServletRequest request)
		throws WfDefNodeDumpHandlerException {

		try {
			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			WfDefNodeDump wfDefNodeDump = new WfDefNodeDump();

			String wfnodeid = request.getParameter("wfnodeid"); //节点ID
			String nodeoperstatId = request.getParameter("nodeoperstatId"); //工作节点状态ID
			String dumpnodeids = request.getParameter("dumpnodeids"); //前跳节点  
			String dumpways = request.getParameter("dumpways"); //完成条件  
			String expiatemethods = request.getParameter("expiatemethods"); //完成时间  
			String chgdatapris = request.getParameter("chgdatapris"); //档案跳转 

			// A limit of -1 keeps trailing empty pieces, so positions stay aligned: "a``c" gives
			// ["a","","c"]. Each companion list needs at least as many pieces as dumpnodeids;
			// otherwise indexing throws and the whole call fails as a handler exception. A missing
			// parameter fails the same way.
			String[] dumpnodeidArr = dumpnodeids.split("`", -1);
			String[] dumpwayArr = dumpways.split("`", -1);
			String[] expiatemethodArr = expiatemethods.split("`", -1);
			String[] chgdatapriArr = chgdatapris.split("`", -1);

			String dumpnodeid = "", dumpway = "", expiatemethod = "", chgdatapri = "";

			Exception failed = null;
			for (int i = 0; i < dumpnodeidArr.length; i++) {
				dumpnodeid = dumpnodeidArr[i];
				// An empty dumpnodeid skips its whole position, along with the values paired with
				// it.
				if (dumpnodeid.length() == 0) continue;
				dumpway = (dumpwayArr[i]).trim();
				expiatemethod = (expiatemethodArr[i]).trim();
				chgdatapri = (chgdatapriArr[i]).trim();

				form = new WfDefNodeDumpForm();

				form.setWfnodeid(wfnodeid);
				form.setNodeoperstatId(nodeoperstatId);
				form.setDumpnodeid(dumpnodeid);
				form.setDumpway(dumpway);
				form.setExpiatemethod(expiatemethod);
				form.setChgdatapri(chgdatapri);

				wfDefNodeDump = new WfDefNodeDump(form);
				// Every row is attempted even after a failure. Only the last exception is kept and
				// rethrown after the loop, and rows already created stay written.
				try {
					wfDefNodeDump.create();
				} catch (Exception e) {
					failed = e;
				}
			}
			if (failed != null) throw failed;
		} catch (Exception e) {
			throw new WfDefNodeDumpHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}

	/*
	 *删除节点中的跳转节点
	 *@ param request getParameter("wfnodeid") 节点id
	 *		  request.getParameter("dumpnodeids") 跳转节点id(以`分隔)
	 *		  request.getParameter("nodeoperstatIds") 工作节点状态id(以`分隔)
	 * */
	private void remove_node2dump(HttpServletRequest request)
		throws WfDefNodeDumpHandlerException {
		try {
			WfDefNodeDumpForm form = new WfDefNodeDumpForm();
			WfDefNodeDump wfDefNodeDump = new WfDefNodeDump();

			String wfnodeid = request.getParameter("wfnodeid"); //节点ID
			String nodeoperstatIds = request.getParameter("nodeoperstatIds"); //工作节点状态ID
			String dumpnodeids = request.getParameter("dumpnodeids"); //前跳节点  

			// StringTokenizer drops empty pieces, so "a``b" yields only a and b. Ids are paired by
			// order, and fewer nodeoperstatIds than dumpnodeids throws NoSuchElementException,
			// which is wrapped like any other failure.
			StringTokenizer nodeoperstatIdSt =
				new StringTokenizer(nodeoperstatIds, "`");
			StringTokenizer dumpnodeidSt =
				new StringTokenizer(dumpnodeids, "`");

			String dumpnodeid = "", nodeoperstatId = "";

			while (dumpnodeidSt.hasMoreTokens()) {
				dumpnodeid = dumpnodeidSt.nextToken();
				nodeoperstatId = nodeoperstatIdSt.nextToken();
				form = new WfDefNodeDumpForm();

				form.setWfnodeid(wfnodeid);
				form.setNodeoperstatId(nodeoperstatId);
				form.setDumpnodeid(dumpnodeid);
				wfDefNodeDump = new WfDefNodeDump(form);
				// Stops at the first failure; rows removed before it stay removed.
				wfDefNodeDump.remove();
			}
		} catch (Exception e) {
			throw new WfDefNodeDumpHandlerException(
				"Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Both parts come from the last processRequest call.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}
}
