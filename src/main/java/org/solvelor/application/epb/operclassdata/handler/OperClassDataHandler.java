/*
 * Handles form submissions that create, update or remove operation class data records, and works
 * out the page to redirect to afterwards. processRequest reads the action and navigation
 * parameters into instance fields, dispatches to one of three private methods, and stores the
 * resulting URL in nextPage. getNextPage later prefixes that URL with the context path. Each
 * private method fills an OperClassDataForm from request parameters and hands it to an
 * OperClassData business object; removal also deletes the employee, user and role mappings for the
 * same id. Lower-layer exceptions are rethrown as OperClassDataHandlerException carrying their
 * message code, which ends up in the redirect URL.
 */
package org.solvelor.application.epb.operclassdata.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.employeeclassdata.EmployeeClassData;
import org.solvelor.application.epb.employeeclassdata.EmployeeClassDataException;
import org.solvelor.application.epb.operclassdata.OperClassData;
import org.solvelor.application.epb.operclassdata.OperClassDataException;
import org.solvelor.application.epb.operclassdata.bean.OperClassDataForm;
import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.pkgenerater.PkGeneraterException;
import org.solvelor.application.epb.roleclassdata.RoleClassData;
import org.solvelor.application.epb.roleclassdata.RoleClassDataException;
import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.UserClassDataException;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class OperClassDataHandler implements RequestHandler {

	/**
	 * Redirect target built by processRequest, without the context path; it keeps its previous
	 * value when the action matches none of create, update or remove.
	 */
	private String nextPage = "";

	private String action = "";

	/**
	 * Extra query string appended to the redirect; backticks in the request value stand for
	 * ampersands.
	 */
	private String param = "";

	private String forward = "";

	private String contextPath = "";

	/**
	 * Starts as the request's classdtlid; createRecord replaces it with the newly generated key,
	 * so a create redirect carries the new record's id.
	 */
	private String classdtlid = "";

	public OperClassDataHandler() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.solvelor.application.framework.component.handler.RequestHandler#processRequest
	 * (javax.servlet.http.HttpServletRequest)
	 */
	public Object processRequest(HttpServletRequest request)
			throws OperClassDataHandlerException {

		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		classdtlid = request.getParameter("classdtlid");
		if (param == null) {
			param = "";
		} else {
			// Backticks become '&', so a value such as `page=2 turns into &page=2 and appends
			// cleanly after the msgd parameter.
			param = param.replace('`', '&');
		}
		// Only a path accepted by FormUtil.isLocalPath is kept as the forward target; anything
		// else becomes empty, leaving a redirect that starts with the query string.
		if (forward == null || !FormUtil.isLocalPath(forward)) {
			forward = "";
		}
		// A missing action is treated as an error rather than a no-op.
		if (action == null) {
			throw new NullPointerException("No action parameter!");
		}

		if (action.equals("create")) {
			try {
				createRecord(request);
				// Example: forward /list.jsp, param &page=2 and generated id 105 give
				// /list.jsp?msg=0&msgd=0001&page=2&classdtlid=105.
				this.nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid="+classdtlid+"";
			} catch (OperClassDataHandlerException ree) {
				// On failure the URL carries msg=1 and the exception's message code, and it is set
				// before rethrowing so getNextPage still returns an error page URL.
				this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param + "&classdtlid="+classdtlid+"";
				throw ree;
			}
		}

		if (action.equals("update")) {
			try {
				updateRecord(request);
				this.nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid="+classdtlid+"";
			} catch (OperClassDataHandlerException ree) {
				this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param + "&classdtlid="+classdtlid+"";
				throw ree;
			}
		}

		if (action.equals("remove")) {
			try {
				removeRecord(request);
				// Unlike create and update, the remove redirect carries no classdtlid.
				this.nextPage = forward + "?msg=0&msgd=0001" + param;
			} catch (OperClassDataHandlerException ree) {
				this.nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd()
						+ param;
				throw ree;
			}
		}

		// Always returns null; the outcome is conveyed through nextPage or the thrown exception.
		return null;
	}

	/**
	 * Builds a form from every request field, then overrides two of them: the tree path is looked
	 * up from the parent id, and the primary key comes from PkGenerater. The classtpath and
	 * classdtlid sent in the request are therefore never stored on create.
	 */
	private void createRecord(HttpServletRequest request)
			throws OperClassDataHandlerException {
		try {
			OperClassDataForm form = new OperClassDataForm();
			form.setAttribute1(request.getParameter("attribute1"));
			form.setAttribute10(request.getParameter("attribute10"));
			form.setAttribute2(request.getParameter("attribute2"));
			form.setAttribute3(request.getParameter("attribute3"));
			form.setAttribute4(request.getParameter("attribute4"));
			form.setAttribute5(request.getParameter("attribute5"));
			form.setAttribute6(request.getParameter("attribute6"));
			form.setAttribute7(request.getParameter("attribute7"));
			form.setAttribute8(request.getParameter("attribute8"));
			form.setAttribute9(request.getParameter("attribute9"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setClassdtlcd(request.getParameter("classdtlcd"));
			form.setClassdtlid(request.getParameter("classdtlid"));
			form.setClassdtlname(request.getParameter("classdtlname"));
			form.setClassdtlvalue(request.getParameter("classdtlvalue"));
			form.setClasstpath(request.getParameter("classtpath"));
			form.setComm(request.getParameter("comm"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setDataLevel(request.getParameter("dataLevel"));
			form.setDefinestr(request.getParameter("definestr"));
			form.setEnabled(request.getParameter("enabled"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));
			form.setOperclassid(request.getParameter("operclassid"));
			form.setPClassdtlid(request.getParameter("pClassdtlid"));
			form.setSortseq(request.getParameter("sortseq"));
			
			// This instance is only used for the tree path lookup; a second instance wrapping the
			// completed form does the insert.
			OperClassData operclassdata = new OperClassData();
			String treepath = operclassdata.getTreePathById(form.getPClassdtlid());
			form.setClasstpath(treepath);
			
			// The key is also kept in the field so processRequest can put it in the redirect URL.
			this.classdtlid = new PkGenerater().getNextOtherPK("ADM_OPERCLASS_DATA");
			form.setClassdtlid(this.classdtlid);
			
			operclassdata = new OperClassData(form);

			operclassdata.create();
		} catch (OperClassDataException e) {
			// The message code is passed through so it can appear as msgd in the redirect.
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		} catch (PkGeneraterException e){
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Unlike createRecord, this method takes classdtlid and classtpath from the request unchanged
	 * and does not recompute the tree path when pClassdtlid changes.
	 */
	private void updateRecord(HttpServletRequest request)
			throws OperClassDataHandlerException {
		try {
			OperClassDataForm form = new OperClassDataForm();
			form.setAttribute1(request.getParameter("attribute1"));
			form.setAttribute10(request.getParameter("attribute10"));
			form.setAttribute2(request.getParameter("attribute2"));
			form.setAttribute3(request.getParameter("attribute3"));
			form.setAttribute4(request.getParameter("attribute4"));
			form.setAttribute5(request.getParameter("attribute5"));
			form.setAttribute6(request.getParameter("attribute6"));
			form.setAttribute7(request.getParameter("attribute7"));
			form.setAttribute8(request.getParameter("attribute8"));
			form.setAttribute9(request.getParameter("attribute9"));
			form.setCalfunid(request.getParameter("calfunid"));
			form.setClassdtlcd(request.getParameter("classdtlcd"));
			form.setClassdtlid(request.getParameter("classdtlid"));
			form.setClassdtlname(request.getParameter("classdtlname"));
			form.setClassdtlvalue(request.getParameter("classdtlvalue"));
			form.setClasstpath(request.getParameter("classtpath"));
			form.setComm(request.getParameter("comm"));
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setDataLevel(request.getParameter("dataLevel"));
			form.setDefinestr(request.getParameter("definestr"));
			form.setEnabled(request.getParameter("enabled"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));
			form.setOperclassid(request.getParameter("operclassid"));
			form.setPClassdtlid(request.getParameter("pClassdtlid"));
			form.setSortseq(request.getParameter("sortseq"));
			OperClassData operclassdata = new OperClassData(form);

			operclassdata.store();
		} catch (OperClassDataException e) {
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Only classdtlid is read from the request. The employee, user and role mappings that
	 * reference this id are removed first, and the data itself is removed last.
	 */
	private void removeRecord(HttpServletRequest request)
			throws OperClassDataHandlerException {
		try {
			OperClassDataForm form = new OperClassDataForm();
			form.setClassdtlid(request.getParameter("classdtlid"));
			OperClassData operclassdata = new OperClassData(form);
			
			//删除通用参数后相应的员工通用参数映射关系
			EmployeeClassData employeeclassdata = new EmployeeClassData();
			employeeclassdata.removeConnectByClassId(form.getClassdtlid());
			
			//删除通用参数后相应的用户通用参数映射关系
			UserClassData userclassdata = new UserClassData();
			userclassdata.removeConnectByClassDetailId(form.getClassdtlid());
			
			//删除通用参数后相应的角色通用参数映射关系
			RoleClassData roleclassdata = new RoleClassData();
			roleclassdata.removeConnectByClassDetailId(form.getClassdtlid());
			
			//删除通用参数本身的相关数据
			operclassdata.removeConnectByClassDetailId(form.getClassdtlid());
			
		} catch (OperClassDataException e) {
			// Each of the four lower-layer exception types is mapped the same way, keeping its
			// message code.
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		} catch (EmployeeClassDataException e) {
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		} catch (UserClassDataException e) {
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		} catch (RoleClassDataException e) {
			throw new OperClassDataHandlerException(e.toString(), e.getMsgcd());
		}
	}

	/**
	 * Returns the next page.
	 * 
	 * @return Returns the next page.
	 */
	public String getNextPage() {
		// Example: context path /app and nextPage /list.jsp?msg=0&msgd=0001 give
		// /app/list.jsp?msg=0&msgd=0001.
		return contextPath + nextPage;
	}

}
