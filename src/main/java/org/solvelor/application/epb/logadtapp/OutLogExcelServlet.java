/*
 * Serves an Excel download of logon or audit log records, current or historical, chosen by the
 * outputType parameter. processRequest reads the caller's session details and the filter
 * parameters, then queries the matching business object. It writes each returned form into a
 * GridData laid over a spreadsheet template and records an export entry naming every exported
 * record id through LogAdtApp.writeLog. GridManager then renders the grid to bytes that are
 * streamed back as an attachment. Query or logging errors become a ServletException before
 * anything is written to the response.
 */
package org.solvelor.application.epb.logadtapp;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.solvelor.application.epb.hislogadtapp.HisLogAdtApp;
import org.solvelor.application.epb.hisvisit.HisVisit;
import org.solvelor.application.epb.logadtapp.bean.LogAdtAppForm;
import org.solvelor.application.epb.visit.Visit;
import org.solvelor.application.epb.visit.bean.VisitForm;
import org.solvelor.module.grid.GridData;
import org.solvelor.module.grid.GridManager;
import org.solvelor.module.grid.GridManagerException;

/**
 * Exports logon and audit log records (current and historical) as an Excel file.
 */
public class OutLogExcelServlet extends HttpServlet {
	protected void processRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		ArrayList al = new ArrayList();
		GridData gd;
		String doc_name = "";
		
		// The user's real name, user id and session id come from the HTTP session and feed both
		// the queries and the export log entry.
		String sessionUserName = (String) request.getSession().getAttribute(
				"SESSION_USER_REALNAME");
		
		String userid = (String) request.getSession().getAttribute(
				"SESSION_USER_USERID");

		String usersessionId = (String) request.getSession().getAttribute(
				"SESSION_ID");
		
		// Collects the id of each exported record, each followed by a backtick, for the export log
		// message.
		StringBuffer logAdtId  = new StringBuffer(); 
		

		// The GBK encoding must be set before the first getParameter call to affect how the
		// request body is decoded.
		request.setCharacterEncoding("GBK");
		String outputType = request.getParameter("outputType");
		
		/***********************************logon日志参数************************************/
		String starttime = request.getParameter("starttime");
		// Each filter left out of the request is turned into an empty string before being passed
		// to the search methods.
		if (starttime == null)
			starttime = "";

		
		
		String endtime = request.getParameter("endtime");
		if (endtime == null)
			endtime = "";

		
		
		/***********************************Audit日志参数************************************/
		String resourceType = request.getParameter("resourceType");
		if (resourceType == null)
			resourceType = "";

		String actionType = request.getParameter("actionType");
		if (actionType == null)
			actionType = "";

		String roleType = request.getParameter("roleType");
		if (roleType == null)
			roleType = "";

		String username = request.getParameter("username");
		if (username == null)
			username = "";

		String resourceid = request.getParameter("resourceid");
		if (resourceid == null)
			resourceid = "";

		
		
		String levelid = request.getParameter("levelid");
		if (levelid == null)
			levelid = "";

		String actionnm = request.getParameter("actionnm");
		if (actionnm == null)
			actionnm = "";

		String keyword = request.getParameter("keyword");
		if (keyword == null)
			keyword = "";
		
		/***********************************Audit日志参数结束************************************/
		
		/***********************************整合两个日志查询参数************************************/
		String opername = request.getParameter("opername");
		if (opername == null)
			opername = "";
		
		String roleCode = request.getParameter("roleCode");
		if (roleCode == null)
			roleCode = "";
		
		String myqryid = request.getParameter("myqryid");
		if (myqryid == null)
			myqryid = "";
		
		String operid = request.getParameter("operid");
		if (operid == null)
			operid = "";
		
		String actiontime1 = request.getParameter("actiontime1");
		if (actiontime1 == null)
			actiontime1 = "";
		
		String actiontime2 = request.getParameter("actiontime2");
		if (actiontime2 == null)
			actiontime2 = "";
		
		String ipaddress = request.getParameter("ipaddress");
		if (ipaddress == null)
			ipaddress = "";
		
		String isSuccess = request.getParameter("isSuccess");
		if (isSuccess == null)
			isSuccess = "";
		
		String sessionId = request.getParameter("sessionId");
		if (sessionId == null)
			sessionId = "";
		
		String rcdid = request.getParameter("rcdid");
		if (rcdid == null)
			rcdid = "";
		
		String operstat = request.getParameter("operstat");
		if (operstat == null)
			operstat = "";

		/***********************************整合两个日志查询参数结束************************************/
		GridManager gm = null;

		gd = new GridData();
		String operStatName = "";
		
		// A missing outputType makes the equals call throw a NullPointerException, which the catch
		// below turns into a ServletException.
		try {
			// Value "0" exports current logon records and "1" current audit records, while the
			// HIS_ values below cover historical ones. Any other value leaves the grid without a
			// template and doc_name empty.
			if (outputType.equals("0")) {
				al =
						new Visit().searchVisitByType(opername,
								starttime, endtime, roleCode, username,
								operid, ipaddress, operstat, sessionId,
								rcdid,userid,usersessionId);
				// The logon and historical logon exports share this template and the same
				// eight-column layout, columns 0 to 7.
				gd.setTemplate("/resources/template/log_logon.xls");
				doc_name = "登录日志记录.xls";
				// Data rows start at index 1, so for three records the values go to rows 1, 2 and
				// 3; the third argument picks the column.
				for (int i = 0; i < al.size(); i++) {
					VisitForm form = (VisitForm) al.get(i);
					// This is reset for each record, so a status other than "0" or "1" yields an
					// empty cell rather than the previous row's label.
					operStatName = "";
					// For records with ids 5 and 9 the buffer ends up as "5`9`", trailing backtick
					// included.
					logAdtId.append(form.getRcdid());
					logAdtId.append("`");
					gd.add(form.getLogontime(), i+1, 0, 0);
					gd.add(form.getLogouttime(), i+1, 1, 0);
					gd.add(form.getOpername(), i+1, 2, 0);
					gd.add(form.getUserName(), i+1, 3, 0);
					gd.add(form.getIpaddress(), i+1, 4, 0);
					if("0".equals(form.getOperstat())){
						operStatName ="成功";
					}else if("1".equals(form.getOperstat())){
						operStatName ="失败";
					}
					gd.add(operStatName, i+1, 5, 0);
					gd.add(form.getSessionId(), i+1, 6, 0);
					gd.add(form.getRcdid(), i+1, 7, 0);
				}
				
				// The export entry names the exporting user and lists every exported id; it is
				// written under the LOG_ADT_APP and ADT_EXPORT codes with the session id.
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(sessionUserName);
				msgSb.append("]用户进行了[登录日志]Excel的导出操作");
				msgSb.append("导出[数据项:]记录ID ");				
				msgSb.append(" [值域:]"+logAdtId);
				LogAdtApp.writeLog(
						msgSb.toString(), "LOG_ADT_APP",
						usersessionId, "ADT_EXPORT", "", "");	
			} else if (outputType.equals("1")) {
				// The audit search takes the shared filters plus the audit-only ones in this
				// positional order; swapping two String arguments would still compile.
				al =
						new LogAdtApp().searchLogDetail(
								resourceType, actionType, roleType, starttime,
								endtime, username, resourceid, levelid,
								actionnm, keyword, opername, operid,
								actiontime1, actiontime2, ipaddress, isSuccess,
								sessionId, rcdid,userid,usersessionId);
				// Audit exports use an eleven-column layout, columns 0 to 10.
				gd.setTemplate("/resources/template/log_audit.xls");
				doc_name = "审计日志记录.xls";
				for (int i = 0; i < al.size(); i++) {
					LogAdtAppForm form = (LogAdtAppForm) al.get(i);
					logAdtId.append(form.getLogadtid());
					logAdtId.append("`");
					gd.add(form.getOpername(), i+1, 0, 0);
					gd.add(form.getUserName(), i+1, 1, 0);
					gd.add(form.getActiontime(), i+1, 2, 0);
					gd.add(form.getResnm(), i+1, 3, 0);
					gd.add(form.getActionName(), i+1, 4, 0);
					gd
							.add(form.getActionlevelName(), i+1,
									5, 0);
					gd.add(form.getLogontime(), i+1, 6, 0);
					gd.add(form.getLogouttime(), i+1, 7, 0);
					gd.add(form.getIpaddress(), i+1, 8, 0);
					gd.add(form.getSessionId(), i+1, 9, 0);
					gd.add(form.getRcdid(), i+1, 10, 0);
				}

				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(sessionUserName);
				msgSb.append("]用户进行了[审计日志]Excel的导出操作");
				msgSb.append("导出[数据项:]记录ID ");				
				msgSb.append(" [值域:]"+logAdtId);
				LogAdtApp.writeLog(
						msgSb.toString(), "LOG_ADT_APP",
						usersessionId, "ADT_EXPORT", "", "");	
			}

			// This separate if runs after the first chain, but since outputType holds one value,
			// only one branch ever fills the grid.
			if (outputType
					.equals("HIS_VISIT")) {
				// The historical logon search also takes myqryid, which the current logon search
				// does not.
				al =
						new HisVisit().searchVisitByType(opername,
								starttime, endtime, roleCode, myqryid,
								username, operid, ipaddress, operstat,
								sessionId, rcdid,userid,usersessionId);
				gd.setTemplate("/resources/template/log_logon.xls");
				doc_name = "历史登录日志记录.xls";
				for (int i = 0; i < al.size(); i++) {
					VisitForm form = (VisitForm) al.get(i);
					operStatName = "";
					logAdtId.append(form.getRcdid());
					logAdtId.append("`");
					gd.add(form.getLogontime(), i+1, 0, 0);
					gd.add(form.getLogouttime(), i+1, 1, 0);
					gd.add(form.getOpername(), i+1, 2, 0);
					gd.add(form.getUserName(), i+1, 3, 0);
					gd.add(form.getIpaddress(), i+1, 4, 0);
					if("0".equals(form.getOperstat())){
						operStatName ="成功";
					}else if("1".equals(form.getOperstat())){
						operStatName ="失败";
					}
					gd.add(operStatName, i+1, 5, 0);
					gd.add(form.getSessionId(), i+1, 6, 0);
					gd.add(form.getRcdid(), i+1, 7, 0);
				}
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(sessionUserName);
				msgSb.append("]用户进行了[历史登录日志]Excel的导出操作");
				msgSb.append("导出[数据项:]记录ID ");				
				msgSb.append(" [值域:]"+logAdtId);
				LogAdtApp.writeLog(
						msgSb.toString(), "LOG_ADT_APP",
						usersessionId, "ADT_EXPORT", "", "");	
				
			} else if (outputType
					.equals("HIS_LOG_ADT_APP")) {
				// Here myqryid sits between keyword and opername, a position the current audit
				// search does not have.
				al =
						new HisLogAdtApp().searchLogDetail(
								resourceType, actionType, roleType, starttime,
								endtime, username, resourceid, levelid,
								actionnm, keyword, myqryid, opername,
								operid, actiontime1, actiontime2, ipaddress,
								isSuccess, sessionId, rcdid,userid,usersessionId);
				gd.setTemplate("/resources/template/log_audit.xls");
				doc_name = "历史审计日志记录.xls";
				for (int i = 0; i < al.size(); i++) {
					LogAdtAppForm form = (LogAdtAppForm) al.get(i);
					logAdtId.append(form.getLogadtid());
					logAdtId.append("`");
					gd.add(form.getOpername(), i+1, 0, 0);
					gd.add(form.getUserName(), i+1, 1, 0);
					gd.add(form.getActiontime(), i+1, 2, 0);
					gd.add(form.getResnm(), i+1, 3, 0);
					gd.add(form.getActionName(), i+1, 4, 0);
					gd
							.add(form.getActionlevelName(), i+1,
									5, 0);
					gd.add(form.getLogontime(), i+1, 6, 0);
					gd.add(form.getLogouttime(), i+1, 7, 0);
					gd.add(form.getIpaddress(), i+1, 8, 0);
					gd.add(form.getSessionId(), i+1, 9, 0);
					gd.add(form.getRcdid(), i+1, 10, 0);
				}
				
				StringBuffer msgSb = new StringBuffer();
				msgSb.append("[");
				msgSb.append(sessionUserName);
				msgSb.append("]用户进行了[历史审计日志]Excel的导出操作");
				msgSb.append("导出[数据项:]记录ID ");				
				msgSb.append(" [值域:]"+logAdtId);
				LogAdtApp.writeLog(
						msgSb.toString(), "LOG_ADT_APP",
						usersessionId, "ADT_EXPORT", "", "");	
				
			}
		} catch (Exception e) {
			// Any failure in the search, grid filling or export logging stops before a response
			// body is written, so no partial file is sent.
			e.printStackTrace();
			throw new ServletException(e);
			
		}

		try {
			// The "default" grid manager renders the filled grid with its template into an
			// in-memory stream, which is then copied to the response in one piece.
			gm = GridManager.getInstance("default");
			// The cast requires write to return a ByteArrayOutputStream.
			ByteArrayOutputStream baos = (ByteArrayOutputStream) gm.write(gd);
			response.setContentType("application/msexcel");
			// The file name is encoded as GBK bytes and read back as ISO-8859-1, so each byte
			// travels as one header character and the client receives the GBK name.
			response.setHeader("Content-disposition", "attachment;filename="
					+ new String(doc_name.getBytes("GBK"), "ISO-8859-1"));
			OutputStream os = response.getOutputStream();
			baos.writeTo(os);
			os.flush();
			os.close();
		} catch (FileNotFoundException ex) {
			// The FileNotFoundException catch must come before the IOException one because it is a
			// subclass; both print the trace and rethrow unchanged.
			ex.printStackTrace();
			throw ex;
		} catch (IOException ex) {
			ex.printStackTrace();
			throw ex;
		} catch (GridManagerException ex) {
			// Grid rendering failures are wrapped in a ServletException, the only checked type
			// processRequest can throw besides IOException.
			ex.printStackTrace();
			throw new ServletException(ex);
		}

	}

	// <editor-fold defaultstate="collapsed"
	// desc="HttpServlet methods. Click on the + sign on the left to edit the
	// code.">
	/**
	 * Handles the HTTP <code>GET</code> method.
	 * 
	 * @param request
	 *            servlet request
	 * @param response
	 *            servlet response
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// GET and POST are handled the same way, so filters may arrive in the query string or in a
		// form body.
		processRequest(request, response);
	}

	/**
	 * Handles the HTTP <code>POST</code> method.
	 * 
	 * @param request
	 *            servlet request
	 * @param response
	 *            servlet response
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	/**
	 * Returns a short description of the servlet.
	 */
	public String getServletInfo() {
		return "Short description";
	}
	// </editor-fold>
}
