/*
 * Turns an HTTP request into a create, update or remove of an organisation record, and records
 * which page to show next. processRequest reads action, forward, param, orgId and the context path
 * into instance fields. It then passes control to one of three private record methods, which copy
 * request parameters into an OrgForm and hand it to Org. From the outcome it builds nextPage,
 * which getNextPage reads, so a URL is only meaningful after processRequest has run on the same
 * instance.
 */
package org.solvelor.application.console.org.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.org.Org;
import org.solvelor.application.console.org.bean.OrgForm;
import org.solvelor.application.console.userclass.UserClass;
import org.solvelor.application.framework.component.handler.RequestHandler;

/**
 * OrgHandler 实现RequestHandler接口，用来处理HTTP请求 <br>
 * 在url中包含action和forward参数。 <br>
 * action分为create、remove和update, <br>
 * forward为一个URL地址，表示操作后转向的页面。
 *
 */
public class OrgHandler implements RequestHandler {
	/**
	 * nextPage表示下一个页面的URL，数据处理后输出此URL
	 */
	private String nextPage = "";

	/**
	 * action操作指示，包括create、remove和update
	 */
	private String action = "";

	/**
	 * param传递参数
	 */
	private String param = "";

	/**
	 * forward页面转向URL
	 */
	private String forward = "";

	/**
	 * contextPath工程名
	 */
	private String contextPath = "";

	/**
	 * orgId主键
	 */
	private String orgId = "";

	/**
	 * 默认构造函数
	 */
	public OrgHandler() {
	}

	/**
	 * 解析url中的参数，进行相应的处理
	 *
	 * @param request
	 *            javax.servlet.http.HttpServletRequest
	 * @return java.lang.Object
	 * @throws OrgHandlerException
	 */
	public Object processRequest(HttpServletRequest request) throws OrgHandlerException {
		// The values are kept in instance fields so getNextPage can read them later; each new call
		// overwrites what the last call left.
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();

		orgId = request.getParameter("orgId");

		// A missing param becomes empty. Otherwise each backtick becomes '&', so "`page=2`size=10"
		// is appended as "&page=2&size=10" after the msgd pair.
		if (param == null) {
			param = "";
		} else {
			param = param.replace('`', '&');
		}
		// The null test runs first, so isLocalPath never sees null. A forward that isLocalPath
		// rejects becomes empty, which leaves a URL starting with "?msg=".
		if (forward == null || !isLocalPath(forward)) {
			forward = "";
		}
		// A non-null action other than the three names matches no branch, so nextPage keeps its
		// earlier value and the method still returns null.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}
		// Success gives msg=0 and msgd=0001. On failure, nextPage is set to msg=1 and msgd=0002
		// before the exception is rethrown, so the caller can still read a failure URL.
		if (action.equals("create")) {
			try {
				createRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (OrgHandlerException e) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw e;
			}
		}
		// Update adds the submitted orgId to both URLs. When orgId is absent, string concatenation
		// writes "&orgId=null".
		if (action.equals("update")) {
			try {
				updateRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&orgId=" + orgId + "";
			} catch (OrgHandlerException e) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&orgId=" + orgId + "";
				throw e;
			}
		}
		// Remove leaves orgId out of the success URL, but its failure URL carries it, as update's
		// does.
		if (action.equals("remove")) {
			try {
				removeRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (OrgHandlerException e) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&orgId=" + orgId + "";
				throw e;
			}
		}
		return null;
	}

	/**
	 * 判断转向地址是否为本站内的路径（不含协议和主机名）
	 */
	private static boolean isLocalPath(String path) {
		String p = path.trim();
		if (p.startsWith("//") || p.startsWith("/\\") || p.startsWith("\\")) {
			return false;
		}
		String head = p.split("[/?#]", 2)[0];
		return head.indexOf(':') < 0;
	}

	/**
	 * 创建Org
	 *
	 * @throws OrgHandlerException
	 */
	private void createRecord(HttpServletRequest request) throws OrgHandlerException {
		try {
			OrgForm form = new OrgForm();

			// The operclassid read here is overwritten further down by the id looked up for
			// "ORGANIZATION", so the request value has no effect on what is stored.
			form.setOperclassid(request.getParameter("operclassid"));
			form.setOrgName(request.getParameter("orgName"));
			form.setClassdtlvalue(request.getParameter("classdtlvalue"));
			form.setOrgCode(request.getParameter("orgCode"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setEnabled(request.getParameter("enabled"));
			form.setComm(request.getParameter("comm"));
			form.setClasstpath(request.getParameter("classtpath"));
			form.setPOrgId(request.getParameter("pOrgId"));
			form.setDefinestr(request.getParameter("definestr"));
			form.setOrgFullName(request.getParameter("orgFullName"));
			form.setOrgShortName(request.getParameter("orgShortName"));
			form.setOrgEnglishName(request.getParameter("orgEnglishName"));
			form.setPhoneNumber(request.getParameter("phoneNumber"));
			form.setAddress(request.getParameter("address"));
			form.setZipCode(request.getParameter("zipCode"));
			form.setOrgLevel(request.getParameter("orgLevel"));
			form.setAttribute7(request.getParameter("attribute7"));
			form.setAttribute8(request.getParameter("attribute8"));

			String operClassId = new UserClass().getUserClassIdByCD("ORGANIZATION");
			form.setOperclassid(operClassId);

			Org org = new Org(form);
			org.create();
		} catch (Exception e) {
			// Any failure, from a setter, the lookup or Org, becomes an OrgHandlerException whose
			// message holds only the original exception's toString text.
			throw new OrgHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 更新Org
	 *
	 * @throws OrgHandlerException
	 */
	private void updateRecord(HttpServletRequest request) throws OrgHandlerException {
		try {
			OrgForm form = new OrgForm();

			// Update differs from create only in setting orgId from the request and calling store
			// instead of create.
			form.setOrgId(request.getParameter("orgId"));

			form.setOperclassid(request.getParameter("operclassid"));
			form.setOrgName(request.getParameter("orgName"));
			form.setClassdtlvalue(request.getParameter("classdtlvalue"));
			form.setOrgCode(request.getParameter("orgCode"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setEnabled(request.getParameter("enabled"));
			form.setComm(request.getParameter("comm"));
			form.setClasstpath(request.getParameter("classtpath"));
			form.setPOrgId(request.getParameter("pOrgId"));
			form.setDefinestr(request.getParameter("definestr"));
			form.setOrgFullName(request.getParameter("orgFullName"));
			form.setOrgShortName(request.getParameter("orgShortName"));
			form.setOrgEnglishName(request.getParameter("orgEnglishName"));
			form.setPhoneNumber(request.getParameter("phoneNumber"));
			form.setAddress(request.getParameter("address"));
			form.setZipCode(request.getParameter("zipCode"));
			form.setOrgLevel(request.getParameter("orgLevel"));
			form.setAttribute7(request.getParameter("attribute7"));
			form.setAttribute8(request.getParameter("attribute8"));

			String operClassId = new UserClass().getUserClassIdByCD("ORGANIZATION");
			form.setOperclassid(operClassId);

			Org org = new Org(form);
			org.store();
		} catch (Exception e) {
			throw new OrgHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 删除Org
	 *
	 * @throws OrgHandlerException
	 */

	private void removeRecord(HttpServletRequest request) throws OrgHandlerException {
		try {
			OrgForm form = new OrgForm();
			// Removal reads only orgId; no other parameter is read.
			form.setOrgId(request.getParameter("orgId"));
			Org org = new Org(form);
			org.remove();
		} catch (Exception e) {
			throw new OrgHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * 获取下一页面的URL
	 *
	 * @return java.lang.String
	 */
	public String getNextPage() {
		// The context path goes in front, so contextPath "/app" and forward "/org/list.jsp" give
		// "/app/org/list.jsp?msg=0&msgd=0001". Before any processRequest call, both fields are
		// empty and the result is "".
		return (contextPath + nextPage);
	}

}
