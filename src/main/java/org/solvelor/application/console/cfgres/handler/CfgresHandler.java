/*
 * Handles a console request that creates, updates or removes configuration records, or links or
 * unlinks a backtick-separated list of resource ids to one apid. processRequest stores the request
 * values in fields, runs the private method chosen by action, and writes the redirect target into
 * nextPage. getNextPage then adds the context path, so it must be called on the same instance
 * after processRequest. Each private method fills a CfgresForm or calls Cfgres directly and wraps
 * any failure in CfgresHandlerException.
 */
package org.solvelor.application.console.cfgres.handler;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.cfgres.Cfgres;
import org.solvelor.application.console.cfgres.bean.CfgresForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * Every processRequest call overwrites these fields, so getNextPage always reflects the most
 * recent call on this instance.
 */
public class CfgresHandler implements RequestHandler {
	private String nextPage = "";

	private String action = "";

	private String param = "";

	private String forward = "";

	private String contextPath = "";
        private String plcresid = "";

	/**
	 * The constructor.
	 */
	public CfgresHandler() {
	}

	/**
	 * Implement from RequestHandler
	 * 
	 * @param request
	 *            Objects
	 */
	public Object processRequest(HttpServletRequest request)
			throws CfgresHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
                plcresid = request.getParameter("plcresid");
		// Backticks in param become ampersands so it can carry extra query parameters:
		// "`page=2`size=10" becomes "&page=2&size=10" and is appended after the message codes.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');

		// A forward that starts with //, /\ or \, or that holds a colon anywhere, is replaced by
		// an empty string, and nextPage then begins with the query string alone.
		if (forward == null || !isLocalPath(forward))
			forward = "";

		// A missing action raises NullPointerException, not CfgresHandlerException, and no branch
		// runs.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		/*****************************************************************
		 ** create ***************************************
		 ****************************************************************/
		if (action.equals("create_polic2res")) {
			// On failure nextPage is set to msg=1&msgd=0002 before the exception is rethrown, so a
			// caller that catches it can still redirect through getNextPage.
			try {
				create_polic2res(request);
				// With forward "/cfg.jsp" and param "&id=5" this gives
				// "/cfg.jsp?msg=0&msgd=0001&id=5".
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CfgresHandlerException ree) {
				nextPage = forward
						+ "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		// Each action value has its own if, and the values differ, so at most one branch runs; an
		// unmatched action leaves nextPage as an earlier call set it.
		if (action.equals("remove_polic2res")) {
			try {
				remove_polic2res(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CfgresHandlerException ree) {
				nextPage = forward
						+ "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (CfgresHandlerException ree) {
				nextPage = forward
						+ "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}
		/*****************************************************************
		 ** update ***************************************
		 ****************************************************************/
		if (action.equals("update")) {
			try {
				updateRecord(request);
				// Update and remove also append the request's plcresid, so the target page gets
				// the record id back.
				nextPage = forward + "?msg=0&msgd=0001" + param+
                               		 "&plcresid=" + plcresid + "";
			} catch (CfgresHandlerException ree) {
				nextPage = forward
						+ "?msg=1&msgd=0002" + param +
                               		 "&plcresid=" + plcresid + "";
				throw ree;
			}
		}
		/*****************************************************************
		 ** remove ***************************************
		 ****************************************************************/
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param +
                               		 "&plcresid=" + plcresid + "";
			} catch (CfgresHandlerException ree) {
				nextPage = forward
						+ "?msg=1&msgd=0002" + param +
                               		 "&plcresid=" + plcresid + "";
				throw ree;
			}
		}
		// Always null; the outcome reaches the caller through getNextPage or the thrown exception.
		return null;
	}

	/*****************************************************************
	 ** createRecord ***************************************
	 ****************************************************************/
	private void createRecord(HttpServletRequest request)
			throws CfgresHandlerException {
		try {
			CfgresForm form = new CfgresForm();
			form.setApid(request.getParameter("apid"));
			form.setResid(request.getParameter("resid"));

			Cfgres cfgres = new Cfgres(form);
			cfgres.create();
		} catch (Exception e) {
			// Only the cause's toString text goes into the message; the original exception is not
			// chained.
			throw new CfgresHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	/*****************************************************************
	 ** updateRecord ***************************************
	 ****************************************************************/
	private void updateRecord(HttpServletRequest request)
			throws CfgresHandlerException {
		try {
			CfgresForm form = new CfgresForm();
			form.setPlcresid(request.getParameter("plcresid"));
			form.setApid(request.getParameter("apid"));
			form.setResid(request.getParameter("resid"));

			Cfgres cfgres = new Cfgres(form);
			cfgres.store();
		} catch (Exception e) {
			throw new CfgresHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/*****************************************************************
	 ** removeRecord ***************************************
	 ****************************************************************/
	private void removeRecord(HttpServletRequest request)
			throws CfgresHandlerException {
		try {
			CfgresForm form = new CfgresForm();
			form.setPlcresid(request.getParameter("plcresid"));

			Cfgres cfgres = new Cfgres(form);
			cfgres.remove();
		} catch (Exception e) {
			throw new CfgresHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void create_polic2res(HttpServletRequest request)
			throws CfgresHandlerException {
		try {
			Cfgres cfgres = new Cfgres();
			CfgresForm form = new CfgresForm();

			String apid = request.getParameter("apid");

			// ---resource ids are separated by '`'
			String resids = request.getParameter("resid");
			// StringTokenizer skips empty tokens, so "r1``r2`" yields only r1 and r2.
			StringTokenizer residSt = new StringTokenizer(resids, "`");

			String resid = "";

			// create one record per resource id, reporting a failure after the loop
			Exception failed = null;
			while (residSt.hasMoreTokens()) {
				resid = residSt.nextToken();
				form = new CfgresForm();
				form.setResid(resid);
				form.setApid(apid);
				cfgres = new Cfgres(form);
				try {
					// A failed create does not stop the loop; it is reported after it.
					cfgres.create();
				} catch (Exception e) {
					// Only the last failure is kept: for ids a, b, c where a and c fail, the
					// exception from c is reported, and b is still created.
					failed = e;
				}
			}
			if (failed != null) throw failed;

		} catch (Exception e) {
			throw new CfgresHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private void remove_polic2res(HttpServletRequest request)
			throws CfgresHandlerException {
		try {
			// One Cfgres built with no form serves every removal, because removeByApidAndResid
			// takes both keys as arguments.
			Cfgres cfgres = new Cfgres();

			String apid = request.getParameter("apid");

			// ---resource ids are separated by '`'
			String resids = request.getParameter("resid");
			StringTokenizer residSt = new StringTokenizer(resids, "`");

			String resid = "";

			// remove the record of each resource id
			while (residSt.hasMoreTokens()) {
				resid = residSt.nextToken();
				// Unlike create_polic2res, the first failing removal leaves the loop, so the ids
				// after it are not processed and the ids before it stay removed.
				cfgres.removeByApidAndResid(apid, resid);
			}
		} catch (Exception e) {
			throw new CfgresHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	private static boolean isLocalPath(String path) {
		return !(path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\") || path.indexOf(':') >= 0);
	}

	/*****************************************************************
	 ** getNextPage ***************************************
	 ****************************************************************/
	public String getNextPage() {
		// For example "/app" + "/cfg.jsp?msg=0&msgd=0001"; before any processRequest call both
		// parts are empty.
		return contextPath + nextPage;
	}
}
