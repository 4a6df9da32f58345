/*
 * Turns an HTTP form post into an employee create, update or remove, or into an employee-plus-user
 * creation, and records where to redirect afterwards. processRequest reads the action, forward,
 * param and empid parameters into fields. It then dispatches to a private method that copies
 * request parameters into an EmployeeForm or UserForm and calls Employee or User. Finally it
 * builds nextPage with a msg/msgd status query. getNextPage reads the fields set by
 * processRequest, so it must be called after it; the fields persist on the instance between calls.
 */
package org.solvelor.application.epb.employee.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.employee.Employee;
import org.solvelor.application.epb.employee.EmployeeException;
import org.solvelor.application.epb.employee.bean.EmployeeForm;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.console.pkgenerater.PkGeneraterException;
import org.solvelor.application.epb.user.User;
import org.solvelor.application.epb.user.UserException;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.framework.component.handler.RequestHandler;

public class EmployeeHandler implements RequestHandler {
	
	/**
	 * Not reset at the start of processRequest, so an action matching none of the four branches
	 * leaves the value from the previous call.
	 */
	private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";
    
    //把empid也提出来
    private String empid = "";

	/* (non-Javadoc)
	 * @see org.solvelor.application.framework.component.handler.RequestHandler#processRequest(javax.servlet.http.HttpServletRequest)
	 */
	public Object processRequest(HttpServletRequest request)
			throws EmployeeHandlerException {
        // Kept in fields rather than locals because createRecord overwrites empid, and
        // createUserRecord and the redirect strings read it afterwards.
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();

        //把empid也提出来
        empid = request.getParameter("empid");
        
        if (param == null) {
            param = "";
        } else {
            // Backticks carry extra query pairs inside one parameter; for example, `a=1`b=2
            // becomes &a=1&b=2 and is appended after msgd.
            param = param.replace('`', '&');
        }

        // A missing or non-local forward becomes empty, so the redirect is just a query string
        // under the context path.
        if (forward == null || !isLocalPath(forward)) {
            forward = "";
        }
        
        // This check runs after forward and param are normalised; a missing action ends the call
        // with an unchecked exception rather than EmployeeHandlerException.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
                createRecord(request);
                // At this point empid holds the key generated by createRecord, not the submitted
                // empid parameter.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&empid=" + empid + "";
            } catch (EmployeeHandlerException ree) {
                // nextPage is set before rethrowing so a caller that catches the exception can
                // still redirect with the error code. empid may already hold the new key if key
                // generation succeeded and Employee.create then failed.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&empid=" + empid + "";
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&empid=" + empid + "";
            } catch (EmployeeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&empid=" + empid + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                removeRecord(request);
                // No empid is appended after a removal.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (EmployeeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }
        
        //录入用户和人员信息
        if (action.equals("create_emp_user")) {
            try {
                // Order matters: createRecord stores the generated key in empid, and
                // createUserRecord then links the new user to it through form.setEmpid(empid).
                createRecord(request);
                createUserRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (EmployeeHandlerException ree) {
                // A failure in either step reports the fixed code 0002, not the exception's own
                // message code.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        return null;
	}
	
    private void createUserRecord(HttpServletRequest request) throws EmployeeHandlerException {
        try {
            // 实例化Form和BO
            UserForm form = new UserForm();

            // 填充 UserForm 字段
            form.setUserName(request.getParameter("userName"));
            form.setPassword(request.getParameter("password"));
            form.setEnabled(request.getParameter("enabled"));
            form.setRealName(request.getParameter("realName"));
            form.setEmpid(empid);
            form.setExpiredate(request.getParameter("expiredate"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setMetadata(request.getParameter("metadata"));

            // 加密存储密码
            User user = new User();
            // The hash input is the user name joined directly to the plain password; for example,
            // user admin with password pw is encoded as adminpw. The encoded value replaces the
            // password in the form before User is built from it.
            String encodePw = user.getEncodePassword(form.getUserName() 
                    + form.getPassword());
            form.setPassword(encodePw);
            
            // 创建 User
            user = new User(form);
            user.create();
        } catch (UserException e) {
            throw new EmployeeHandlerException(e.toString(), e.getMsgcd());
        }
    }

	private void createRecord(HttpServletRequest request)
			throws EmployeeHandlerException {
        try {
            EmployeeForm form = new EmployeeForm();
            form.setCacode(request.getParameter("cacode"));
            form.setEmpid(request.getParameter("empid"));
            form.setEmpnm(request.getParameter("empnm"));
            form.setEmptpid(request.getParameter("emptpid"));
            form.setFoxno(request.getParameter("foxno"));
            form.setGender(request.getParameter("gender"));
            form.setEmporgtpid(request.getParameter("emporgtpid"));
            form.setMobileno(request.getParameter("mobileno"));
            form.setMsngacctno(request.getParameter("msngacctno"));
            form.setOemail(request.getParameter("oemail"));
            form.setOtel1(request.getParameter("otel1"));
            form.setOtel2(request.getParameter("otel2"));
            form.setPostaddr(request.getParameter("postaddr"));
            form.setPostcode(request.getParameter("postcode"));
            form.setSortseq(request.getParameter("sortseq"));

            // 自动获取主键
            empid = new PkGenerater().getNextOtherPK("ADM_EMP");
            form.setEmpid(empid);

            Employee employee = new Employee(form);
            employee.create();
        } catch (EmployeeException e) {
            // Both checked failures keep their message code so processRequest can put it into
            // msgd.
            throw new EmployeeHandlerException(e.toString(), e.getMsgcd());
        } catch (PkGeneraterException e) {
            throw new EmployeeHandlerException(e.toString(), e.getMsgcd());
        }
	}

	private void updateRecord(HttpServletRequest request)
	throws EmployeeHandlerException {
       try {
           EmployeeForm form = new EmployeeForm();
           form.setCacode(request.getParameter("cacode"));
           // Unlike createRecord, this keeps the submitted empid, which identifies the record that
           // store() updates.
           form.setEmpid(request.getParameter("empid"));
           form.setEmpnm(request.getParameter("empnm"));
           form.setEmptpid(request.getParameter("emptpid"));
           form.setFoxno(request.getParameter("foxno"));
           form.setGender(request.getParameter("gender"));
           form.setEmporgtpid(request.getParameter("emporgtpid"));
           form.setMobileno(request.getParameter("mobileno"));
           form.setMsngacctno(request.getParameter("msngacctno"));
           form.setOemail(request.getParameter("oemail"));
           form.setOtel1(request.getParameter("otel1"));
           form.setOtel2(request.getParameter("otel2"));
           form.setPostaddr(request.getParameter("postaddr"));
           form.setPostcode(request.getParameter("postcode"));
           form.setSortseq(request.getParameter("sortseq"));

           Employee employee = new Employee(form);
           employee.store();
       } catch (EmployeeException e) {
           throw new EmployeeHandlerException(e.toString(), e.getMsgcd());
       }
	}

	private void removeRecord(HttpServletRequest request)
	throws EmployeeHandlerException {
       try {
           EmployeeForm form = new EmployeeForm();
           // Only empid is filled in; it alone selects the record to remove.
           form.setEmpid(request.getParameter("empid"));

           Employee employee = new Employee(form);
           employee.remove();
       } catch (EmployeeException e) {
           throw new EmployeeHandlerException(e.toString(), e.getMsgcd());
       }
	}

	/**
	 * Treats a path as local only if it has no control characters, does not start with //, /\ or
	 * \, and either has no colon or has a /, ? or # before its first colon.
	 */
	private static boolean isLocalPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (path.charAt(i) < 0x20 || path.charAt(i) == 0x7f) {
                return false;
            }
        }
        // Browsers read these prefixes as references to another host.
        if (path.startsWith("//") || path.startsWith("/\\") || path.startsWith("\\")) {
            return false;
        }
        int colon = path.indexOf(':');
        if (colon < 0) {
            return true;
        }
        int end = path.length();
        String delims = "/?#";
        for (int i = 0; i < delims.length(); i++) {
            int idx = path.indexOf(delims.charAt(i));
            if (idx >= 0 && idx < end) {
                end = idx;
            }
        }
        return end < colon;
    }

	/**
     * 返回下一个需要跳转到的目标链接，包括上下文
     * @return 下一个需要跳转到的目标超级链接，包括上下文
     */
    public String getNextPage() {
        // For example, context /app, forward /emp/list.jsp and a generated empid E1 after a
        // successful create give /app/emp/list.jsp?msg=0&msgd=0001&empid=E1.
        return contextPath + nextPage;
    }

}
