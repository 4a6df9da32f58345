/*
 * Handles user-account requests. processRequest reads the action, the forward target and extra
 * query text from the request. It then runs one private method that builds UserForm, User,
 * UserClassData or related objects, and stores in nextPage a redirect path that carries msg and
 * msgd result codes. Request values are cached in instance fields, so processRequest must run
 * before getNextPage on the same instance. The stored session is read later by the password and
 * removal methods. Failures from the domain classes are rethrown as UserHandlerException, after
 * nextPage already holds the error redirect.
 */
package org.solvelor.application.epb.user.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.solvelor.application.epb.employeeclassdata.EmployeeClassData;
import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;
import org.solvelor.application.epb.logadtapp.LogAdtApp;
import org.solvelor.application.epb.logadtapp.LogAdtAppException;
import org.solvelor.application.epb.pkgenerater.PkGenerater;
import org.solvelor.application.epb.pkgenerater.PkGeneraterException;
import org.solvelor.application.epb.state.State;
import org.solvelor.application.epb.state.StateException;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.epb.util.DateUtils;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.component.code.Base64;
import org.solvelor.application.framework.util.FormUtil;


/**
 * Each field reflects only the most recent processRequest call on this instance.
 */
public class UserHandler implements RequestHandler {
	/**
	 * Redirect path, relative to the context path. It keeps its previous value (initially empty)
	 * when the action matches no branch.
	 */
	private String nextPage = "";

	private String action = "";

	/**
	 * Extra query text appended after the result codes, with backticks already turned into
	 * ampersands.
	 */
	private String param = "";

	private String forward = "";

	private String contextPath = "";

	/**
	 * Set by processRequest. updatePwdRecord and removeRecord read the operator's id, real name
	 * and session id from it.
	 */
	private HttpSession session = null;

	/**
	 * The request's userId, appended to most redirects. The update and remove branches also read
	 * their own local copy of the same parameter.
	 */
	private String userId = "";

	public UserHandler() {

	}

	public Object processRequest(HttpServletRequest request) throws UserHandlerException {
		action = request.getParameter("action");
		forward = request.getParameter("forward");
		param = request.getParameter("param");
		contextPath = request.getContextPath();
		session = request.getSession();
		userId = request.getParameter("userId");
		// Backticks become ampersands so several parameters can travel in one value, e.g.
		// "`page=3`size=20" becomes "&page=3&size=20" and is appended as-is after msgd.
		if (param == null)
			param = "";
		else
			param = param.replace('`', '&');
		// A forward that is missing or rejected by FormUtil.isLocalPath is blanked, so the
		// redirect becomes just the query string under the context path.
		if (forward == null || !FormUtil.isLocalPath(forward))
			forward = "";
		// The action strings below are distinct, so at most one branch runs. Any other action
		// leaves nextPage untouched, and the method still returns null.
		if (action == null)
			throw new NullPointerException("No action parameter!");

		if (action.equals("create")) {
			try {
				String userName = request.getParameter("userName");
				// When the name is already taken, the result is msg=2 and nothing is created.
				if(new User().hasUserName(userName)){
					nextPage = forward + "?msg=2&msgd=0001" + param;
				}else{
					createRecord(request);
					// With forward "/user/list.jsp" and param "&page=3", a success gives
					// "/user/list.jsp?msg=0&msgd=0001&page=3".
					nextPage = forward + "?msg=0&msgd=0001" + param;
				}				
			} catch (UserHandlerException ree) {
				// The error redirect is stored before rethrowing, so a caller can still read
				// getNextPage after the exception. It carries the handler exception's own message
				// code.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&userId=" + userId + "";
				throw ree;
			}catch (UserException e) {
				nextPage = forward + "?msg=1&msgd=" + e.getMsgcd() + param + "&userId=" + userId + "";
				throw new UserHandlerException(e.toString(),e.getMsgcd());
			}
		}

		if (action.equals("update")) {
			try {
				String userName = request.getParameter("userName");
				String userId = request.getParameter("userId");
				// The check receives both the name and the id. When it reports a clash, msg=2 is
				// returned and nothing is stored.
				if(new User().hasUserNameNotExistUserId(userName,userId)){
					nextPage = forward + "?msg=2&msgd=0001" + param;
				}else{				
					updateRecord(request);
					nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId + "";
				}
			} catch (UserHandlerException ree) {
				// The local userId is out of scope in the catch blocks, so these use the field
				// read at the top, which holds the same parameter.
				nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&userId=" + userId + "";
				throw ree;
			}catch (UserException e) {
				nextPage = forward + "?msg=1&msgd=" + e.getMsgcd() + param + "&userId=" + userId + "";
				throw new UserHandlerException(e.toString(),e.getMsgcd());
			}
		}

		if (action.equals("remove")) {
			try {
				String userId = request.getParameter("userId");
				// Records flagged as metadata are refused with msgd=1003 and left in place.
				if(new User().isMetadata(userId)){
					nextPage = forward + "?msg=1&msgd=1003" + param;
				}else{
					removeRecord(request);
					nextPage = forward + "?msg=0&msgd=0001" + param;
				}
			} catch (UserHandlerException ree) {
				// Removal failures always report msgd=0002. Only the UserException's message is
				// carried on, not its code.
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw ree;
			} catch (UserException ce) {
				nextPage = forward + "?msg=1&msgd=0002" + param;
				throw new UserHandlerException(ce.getMessage());
			}
		}

		if (action.equals("updatePwd")) {
			try {
				updatePwdRecord(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId;
			} catch (UserHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId;
				throw ree;
			}
		}

		if (action.equals("updateAllPassword")) {
			try {
				updateAllPassword(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId;
			} catch (UserHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId;
				throw ree;
			}
		}

		// The employee-link actions below report a fixed msgd=0002 on failure, because their
		// helpers wrap exceptions with a message only.
		if (action.equals("updateEmpid")) {
			try {
				this.addUsersForEmp(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId;
			} catch (UserHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId;
				throw ree;
			}
		}
		if (action.equals("removeEmpid")) {
			try {
				this.removeUsersForEmp(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId;
			} catch (UserHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId;
				throw ree;
			}
		}
		if (action.equals("addEmpForUser")) {
			try {
				this.addEmpForUser(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId;
			} catch (UserHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId;
				throw ree;
			}
		}
		if (action.equals("removeEmpForUser")) {
			try {
				this.removeEmpForUser(request);
				nextPage = forward + "?msg=0&msgd=0001" + param + "&userId=" + userId;
			} catch (UserHandlerException ree) {
				nextPage = forward + "?msg=1&msgd=0002" + param + "&userId=" + userId;
				throw ree;
			}
		}
		// Always null; the caller reads the result through getNextPage.
		return null;
	}

	/**
	 * Builds a UserForm from request parameters, assigns a new key from PkGenerater for
	 * ADM_OPERATOR, replaces the password with an encoded value and persists the result through
	 * User.create.
	 */
	private void createRecord(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setEmail(request.getParameter("email"));
			form.setEmpid(request.getParameter("empid"));
			form.setEnabled(request.getParameter("enabled"));
			form.setExpiredate(request.getParameter("expiredate"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));
			form.setMetadata(request.getParameter("metadata"));
			form.setPassword(request.getParameter("password"));
			form.setRealName(request.getParameter("realName"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setUserName(request.getParameter("userName"));

			User user = new User();
			String userId = new PkGenerater().getNextOtherPK("ADM_OPERATOR");
			form.setUserId(userId);

			// The password arrives Base64-encoded. It is decoded and prefixed with the user name
			// before User.getEncodePassword, e.g. name "alice" and decoded "secret" are passed as
			// "alicesecret".
			String encodePw = new String(Base64.decode(form.getPassword()));
			encodePw = user.getEncodePassword(form.getUserName() + encodePw);
			form.setPassword(encodePw);

			// A second User is built from the completed form so that create sees the new id and
			// the encoded password. The first instance served only for encoding.
			user = new User(form);
			user.create();

		} catch (UserException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}catch (PkGeneraterException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * Copies the same fields as createRecord, plus userId, and stores them. The password parameter
	 * goes to User.store unchanged, without the Base64 decoding and encoding done on create.
	 */
	private void updateRecord(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setCrtoperid(request.getParameter("crtoperid"));
			form.setCrtopernm(request.getParameter("crtopernm"));
			form.setCrtopersessid(request.getParameter("crtopersessid"));
			form.setCrttime(request.getParameter("crttime"));
			form.setEmail(request.getParameter("email"));
			form.setEmpid(request.getParameter("empid"));
			form.setEnabled(request.getParameter("enabled"));
			form.setExpiredate(request.getParameter("expiredate"));
			form.setLstchgoperid(request.getParameter("lstchgoperid"));
			form.setLstchgopernm(request.getParameter("lstchgopernm"));
			form.setLstchgopersessid(request.getParameter("lstchgopersessid"));
			form.setLstchgtime(request.getParameter("lstchgtime"));
			form.setMetadata(request.getParameter("metadata"));
			form.setPassword(request.getParameter("password"));
			form.setRealName(request.getParameter("realName"));
			form.setSortseq(request.getParameter("sortseq"));
			form.setUserId(request.getParameter("userId"));
			form.setUserName(request.getParameter("userName"));
			User user = new User(form);
			user.store();
		} catch (UserException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}
	}

	private void updatePwdRecord(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setUserId(request.getParameter("userId"));
			form.setUserName(request.getParameter("userName"));
			form.setPassword(request.getParameter("password"));

			User user = new User(form);

			// Only the password is Base64-decoded here. The decoded value goes to
			// User.updatePassword together with the session's operator id, real name and session
			// id and the current date.
			String encodePw = new String(Base64.decode(form.getPassword()));
			form.setPassword(encodePw);

			user.updatePassword(form.getUserName(), form.getPassword(), form.getUserId(), (String) session
					.getAttribute("SESSION_USER_USERID"), (String) session.getAttribute("SESSION_USER_REALNAME"),
					DateUtils.getCurrDate(), (String) session.getAttribute("SESSION_ID"));
			
			// Runs after the password change: the user id gets a state record with "300" and
			// "RESET". A StateException here still fails the action.
			new State().setAppDataStat(form.getUserId(), "300", "RESET");
		}catch (UserException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}catch (StateException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * Passes the raw password parameter, undecoded, to User.updateAllPassword. No user id or
	 * session data is involved.
	 */
	private void updateAllPassword(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setPassword(request.getParameter("password"));

			User user = new User();

			user.updateAllPassword(form.getPassword());
		}catch (UserException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}		
	}

	/**
	 * Removes the user by id, then writes an ADT_DELETE audit entry through LogAdtApp. The entry
	 * is written only if remove returns without an exception.
	 */
	private void removeRecord(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setUserId(request.getParameter("userId"));

			User user = new User(form);
			user.remove();
			
			// The message reads "[operator] performed [delete] on user [name]", with the
			// operator's real name taken from the session.
			StringBuffer msgSb = new StringBuffer();
			msgSb.append("[");
			msgSb.append((String) session.getAttribute("SESSION_USER_REALNAME"));
			msgSb.append("]对用户[");
			msgSb.append(form.getRealName());
			msgSb.append("]进行[删除]操作");

			LogAdtApp.writeLog(msgSb.toString(), "ADM_OPERATOR", (String) session
				.getAttribute("SESSION_ID"), "ADT_DELETE",
				"[数据项:]记录ID    [值域:]"+form.getUserId()+"    [数据项:]用户名称    [值域:]"+form.getRealName(),
					form.getUserId());

		}catch (UserException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}catch (LogAdtAppException e) {
			throw new UserHandlerException(e.toString(),e.getMsgcd());
		}
	}

	/**
	 * Links one user to the employee in empid, then rebuilds that user's class-data rows of kind
	 * source "1" from the employee's class details.
	 */
	private void addEmpForUser(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			String empid = request.getParameter("empid");
			form.setEmpid(empid);
			String userId = request.getParameter("userId");
			User user = new User(form);
			user.updateEmpidByUserIds(userId);
			UserClassData classUser = new UserClassData();
			// Existing kind-source "1" rows are cleared first, so rows copied from a previous
			// employee do not remain.
			classUser.removeByUserIdAndKindSource(userId,"1");
			ArrayList al = new EmployeeClassData().getOperClassDataByEmployeeId(empid);
			for(int i=0;i<al.size();i++){
				EmployeeClassDataForm employeeClassForm = (EmployeeClassDataForm) al.get(i);
				String classdtlid = employeeClassForm.getClassdtlid();
				UserClassDataForm classUserForm = new UserClassDataForm();
				classUserForm.setClassdtlid(classdtlid);
				classUserForm.setUserId(userId);
				classUserForm.setKindsource("1");
				classUser = new UserClassData(classUserForm);
				// A failing create for one class detail is skipped, and the loop continues with
				// the next.
				try{
					classUser.create();
				}catch(Exception e){
					
				}
			}
		} catch (Exception e) {
			// Any other failure, including one from the lookups, is wrapped with its text only.
			throw new UserHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Clears the user's employee link by storing an empty empid, then drops all of that user's
	 * kind-source "1" class-data rows.
	 */
	private void removeEmpForUser(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setEmpid("");
			String userId = request.getParameter("userId");
			String empid =  request.getParameter("empid");
			User user = new User(form);
			user.updateEmpidByUserIds(userId);
			UserClassData classUser = new UserClassData();
			classUser.removeByUserIdAndKindSource(userId,"1");
		} catch (Exception e) {
			throw new UserHandlerException("Errors when Handler :\n " + e.toString());
		}
	}
	
	/**
	 * Links several users to one employee. ids is a backtick-separated list, e.g. "u1`u2": it is
	 * passed whole to updateEmpidByUserIds, then split into u1 and u2 for copying class details.
	 */
	private void addUsersForEmp(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			String empid = request.getParameter("empid");
			form.setEmpid(empid);
			String userids = request.getParameter("ids");
			User user = new User(form);
			user.updateEmpidByUserIds(userids);

			StringTokenizer idsSt = new StringTokenizer(userids, "`");
			while (idsSt.hasMoreTokens()) {
				String userid = idsSt.nextToken();
				
				// The employee's class details are fetched again for each user id. Unlike
				// addEmpForUser, existing rows are not cleared first.
				ArrayList al = new EmployeeClassData().getOperClassDataByEmployeeId(empid);
				for(int i=0;i<al.size();i++){
					EmployeeClassDataForm employeeClassForm = (EmployeeClassDataForm) al.get(i);
					String classdtlid = employeeClassForm.getClassdtlid();
					UserClassDataForm classUserForm = new UserClassDataForm();
					classUserForm.setClassdtlid(classdtlid);
					classUserForm.setUserId(userid);
					classUserForm.setKindsource("1");
					UserClassData classUser = new UserClassData(classUserForm);
					try{
						classUser.create();
					}catch(Exception e){
						
					}
				}
			}
		} catch (Exception e) {
			throw new UserHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Clears the employee link for each listed user. For each user it removes only the kind-source
	 * "1" rows that match the given employee's class details.
	 */
	private void removeUsersForEmp(HttpServletRequest request) throws UserHandlerException {
		try {
			UserForm form = new UserForm();
			form.setEmpid("");
			String userids = request.getParameter("ids");
			String empid = request.getParameter("empid");
			User user = new User(form);
			user.updateEmpidByUserIds(userids);

			StringTokenizer idsSt = new StringTokenizer(userids, "`");
			while (idsSt.hasMoreTokens()) {
				String userid = idsSt.nextToken();
				
				ArrayList al = new EmployeeClassData().getOperClassDataByEmployeeId(empid);
				for(int i=0;i<al.size();i++){
					EmployeeClassDataForm employeeClassForm = (EmployeeClassDataForm) al.get(i);
					String classdtlid = employeeClassForm.getClassdtlid();
					UserClassDataForm classUserForm = new UserClassDataForm();
					classUserForm.setClassdtlid(classdtlid);
					classUserForm.setUserId(userid);
					classUserForm.setKindsource("1");
					UserClassData classUser = new UserClassData(classUserForm);
					// Unlike the create loops, a failing remove is not caught here. It stops the
					// remaining removals and surfaces through the outer catch.
					classUser.remove();
				}
			}
		} catch (Exception e) {
			throw new UserHandlerException("Errors when Handler :\n " + e.toString());
		}
	}

	/**
	 * Prefixes the context path, e.g. "/app" + "/user/list.jsp?msg=0&msgd=0001". The value is only
	 * meaningful after processRequest has run.
	 */
	public String getNextPage() {
		return contextPath + nextPage;
	}

}
