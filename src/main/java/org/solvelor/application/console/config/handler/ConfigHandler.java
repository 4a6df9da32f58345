/*
 * Handles a console request that creates, updates or removes one config record and works out the
 * page to show next. processRequest reads the request parameters into instance fields, fills a
 * ConfigForm in the matching private helper, and lets Config persist it. getNextPage then returns
 * the context path plus the stored result URL, so it only has meaning after processRequest has run
 * on the same instance.
 */
package org.solvelor.application.console.config.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.config.Config;
import org.solvelor.application.console.config.bean.ConfigForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class ConfigHandler implements RequestHandler {

	/**
	 * Result URL below the context path; it stays on the instance between calls and is left
	 * unchanged when action matches none of create, update or remove.
	 */
	private String nextPage = "";
	private String action = "";
	private String param = "";
	private String forward = "";
	private String contextPath = "";

	private String configId = "";

	public Object processRequest(HttpServletRequest request)
			throws ConfigHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		configId = request.getParameter("configId");

		// Backticks in param stand for '&', so "`page=2`sort=a" becomes "&page=2&sort=a" and is
		// appended after the message codes.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A missing or non-local forward becomes "", so the result URL starts directly with
		// "?msg=..." under the context path.
		if (forward == null || !isLocalPath(forward))
			forward = "";
		// A missing action raises an unchecked NullPointerException rather than
		// ConfigHandlerException.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		if (action.equals("create")) {
			try {
				createRecord(request);
				// The success path sets msg=0&msgd=0001 and the failure path msg=1&msgd=0002; e.g.
				// forward "/cfg/list.jsp" with param "`p=2" gives
				// "/cfg/list.jsp?msg=0&msgd=0001&p=2". nextPage is set before rethrowing so
				// getNextPage still has a URL.
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ConfigHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&configId="
						+ configId + "";
			} catch (ConfigHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&configId="
						+ configId + "";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (ConfigHandlerException ree) {
				// A successful remove leaves configId out of the URL, while a failed one adds it,
				// as update does.
				nextPage = forward + "?msg=1&msgd=0002" + param + "&configId="
						+ configId + "";
				throw ree;
			}
		}

		// Always returns null; callers read the outcome from getNextPage or from the thrown
		// exception.
		return null;
	}

	/**
	 * Copies name, value, code and description into a new form and inserts it through
	 * Config.create; any exception, including one from the Config constructor, is rethrown with
	 * only its toString text.
	 */
	private void createRecord(HttpServletRequest request)
			throws ConfigHandlerException {
		Config config;
		Config new_config;
		try {
			ConfigForm form = new ConfigForm();
			form.setConfigName(request.getParameter("configName"));
			form.setConfigValue(request.getParameter("configValue"));
			form.setConfigCode(request.getParameter("configCode"));
			form.setConfigDes(request.getParameter("configDes"));
			config = new Config(form);
			new_config = config;
			new_config.create();
		} catch (Exception e) {
			throw new ConfigHandlerException("Errors when Handler :\n "
					+ e.toString());
		}
	}

	/**
	 * Same as createRecord plus configId, persisted through Config.store.
	 */
	private void updateRecord(HttpServletRequest request)
			throws ConfigHandlerException {
		Config config;
		Config new_config;
		try {
			ConfigForm form = new ConfigForm();
			form.setConfigId(request.getParameter("configId"));
			form.setConfigName(request.getParameter("configName"));
			form.setConfigValue(request.getParameter("configValue"));
			form.setConfigCode(request.getParameter("configCode"));
			form.setConfigDes(request.getParameter("configDes"));
			config = new Config(form);
			new_config = config;
			new_config.store();
		} catch (Exception e) {
			throw new ConfigHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	/**
	 * Only configId is put in the form before Config.remove.
	 */
	private void removeRecord(HttpServletRequest request)
			throws ConfigHandlerException {
		Config config;
		ConfigForm form;
		try {
			form = new ConfigForm();
			form.setConfigId(request.getParameter("configId"));
			config = new Config(form);
			config.remove();
		} catch (Exception e) {
			throw new ConfigHandlerException("Errors when Handler :\n "
					+ e.toString());
		}

	}

	/**
	 * Prefixes the context path, e.g. "/app" + "/cfg/list.jsp?msg=0&msgd=0001".
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

	// Accepts only paths within this application: no scheme, no network-path reference, no control characters
	private static boolean isLocalPath(String path) {
		// Rejects "//host", "/\host" and "\x", which browsers can read as network-path references.
		if (path.startsWith("//") || path.startsWith("/\\")
				|| path.startsWith("\\"))
			return false;
		boolean inFirstSegment = true;
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (c < 0x20 || c == 0x7f)
				return false;
			if (c == '/' || c == '?' || c == '#')
				inFirstSegment = false;
			// A ':' before the first '/', '?' or '#' marks a scheme: "javascript:x" fails, while
			// "/a?b=c:d" passes because its colon comes after '/'.
			if (inFirstSegment && c == ':')
				return false;
		}
		return true;
	}

}
