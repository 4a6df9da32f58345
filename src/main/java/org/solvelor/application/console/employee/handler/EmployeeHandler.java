/*
 * Turns an employee form request into calls on Employee, and for one action also on User, then
 * records the page to redirect to. processRequest reads action, forward, param and empid into
 * fields and runs the matching private method. It then builds nextPage from forward, a status
 * query string and param, and getNextPage prefixes the context path. Because these values live in
 * fields, getNextPage reflects the latest processRequest call on this instance.
 */
package org.solvelor.application.console.employee.handler;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.console.employee.Employee;
import org.solvelor.application.console.employee.bean.EmployeeForm;
import org.solvelor.application.console.employeeclass.EmployeeClass;
import org.solvelor.application.console.pkgenerater.PkGenerater;
import org.solvelor.application.console.user.User;
import org.solvelor.application.console.user.bean.UserForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class EmployeeHandler implements RequestHandler {

    private String nextPage = "";

    private String action = "";

    private String param = "";

    private String forward = "";

    private String contextPath = "";

    /**
     * Starts as the request's empid; createRecord replaces it with the generated key, which
     * createUserRecord then links the new user to.
     */
    private String empid = ""; // 获得的人员PK

    public EmployeeHandler() {}

    public Object processRequest(HttpServletRequest request)
            throws EmployeeHandlerException {
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        empid = request.getParameter("empid");
        if (param == null) {
            param = "";
        } else {
            // Backticks stand in for ampersands so a whole query string can travel in one
            // parameter: "`page=2`size=10" becomes "&page=2&size=10" and is appended after the
            // status values.
            param = param.replace('`', '&');
        }
        // A missing forward, or one FormUtil.isLocalPath rejects, becomes empty, leaving the
        // redirect as the context path plus the query string.
        if (forward == null || !FormUtil.isLocalPath(forward)) {
            forward = "";
        }
        // A missing action fails before any record work; an unknown action does nothing and leaves
        // nextPage as an earlier call set it.
        if (action == null) {
            throw new NullPointerException("No action parameter!");
        }

        if (action.equals("create")) {
            try {
                this.createRecord(request); // 创建新记录
                // Success and failure differ only in msg and msgd; the failure page is set before
                // rethrowing so a caller catching the exception can still use getNextPage.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (EmployeeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("create_emp_user")) {
            try {
                // Order matters: createRecord sets the empid field that createUserRecord copies
                // into the user, and an employee created here stays created if the user step then
                // throws.
                this.createRecord(request); // 创建新记录
                this.createUserRecord(request); // 为该人员建立对应用户

                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (EmployeeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("update")) {
            try {
                this.updateRecord(request); // 更新记录
                // empid here is the request value, so the redirect returns to the record just
                // edited.
                nextPage = forward + "?msg=0&msgd=0001" + param + "&empid="
                        + empid + "";
            } catch (EmployeeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&empid="
                        + empid + "";
                throw ree;
            }
        }

        if (action.equals("remove")) {
            try {
                this.removeRecord(request); // 删除记录
                // After a successful delete empid is left off the redirect; on failure it is kept.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            } catch (EmployeeHandlerException ree) {
                nextPage = forward + "?msg=1&msgd=0002" + param + "&empid="
                        + empid + "";
                throw ree;
            }
        }

        return null; // 无返回值
    }

    /**
     * 为新建人员创建USER记录，密码以 USERNAME + PASSWORD 编码后保存
     * @param request HttpServletRequest
     * @throws EmployeeHandlerException
     */
    private void createUserRecord(HttpServletRequest request)
            throws EmployeeHandlerException {
        // Any failure, including one from User, is wrapped into EmployeeHandlerException with only
        // the cause's text.
        try {
            UserForm form = new UserForm();

            form.setUserName(request.getParameter("userName"));
            form.setPassword(request.getParameter("password"));
            form.setEnabled(request.getParameter("enabled"));
            form.setRealName(request.getParameter("realName"));

            form.setEmpid(empid); // 这里是关键
            form.setExpiredate(request.getParameter("expiredate"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setMetadata(request.getParameter("metadata"));
            User user = new User();

            // 对密码进行编码...
            String encodePw = user.getEncodePassword(form.getUserName()
                    + form.getPassword());

            // The stored value encodes user name and password joined with no separator, so user
            // "u1" with password "p1" encodes "u1p1".
            form.setPassword(encodePw);
            // A new User is built around the completed form; the earlier instance served only to
            // encode.
            user = new User(form);
            user.create();
        } catch (Exception e) {
            throw new EmployeeHandlerException("Errors when Handler :\n "
                    + e.toString());
        }
    }

    private void createRecord(HttpServletRequest request)
            throws EmployeeHandlerException {
        try {
            EmployeeForm form = new EmployeeForm();

            form.setEmpid(request.getParameter("empid"));
            form.setEmpnm(request.getParameter("empnm"));
            form.setGender(request.getParameter("gender"));
            form.setOtel1(request.getParameter("otel1"));
            form.setOtel2(request.getParameter("otel2"));
            form.setOemail(request.getParameter("oemail"));

            form.setPostaddr(request.getParameter("postaddr"));
            form.setPostcode(request.getParameter("postcode"));

            form.setFoxno(request.getParameter("foxno"));
            form.setMobileno(request.getParameter("mobileno"));

            form.setMsngacctno(request.getParameter("msngacctno"));
            form.setCacode(request.getParameter("cacode"));
            form.setEmptpid(request.getParameter("emptpid"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setEmporgtpid(request.getParameter("emporgtpid"));

            // 产生新主键
            empid = new PkGenerater().getNextOtherPK("ADM_EMP");
            // The key comes from PkGenerater for "ADM_EMP" and is kept in the field as well as the
            // form, so the empid read from the request above never reaches the database.
            form.setEmpid(empid);

            Employee employee = new Employee(form);
            employee.create();
        } catch (Exception e) {
            throw new EmployeeHandlerException("Errors when Handler :\n "
                    + e.toString());
        }
    }

    private void updateRecord(HttpServletRequest request)
            throws EmployeeHandlerException {
        try {
            EmployeeForm form = new EmployeeForm();

            // Unlike create, the request's empid is kept and selects the row Employee.store
            // updates.
            form.setEmpid(request.getParameter("empid"));
            form.setEmpnm(request.getParameter("empnm"));
            form.setGender(request.getParameter("gender"));
            form.setOtel1(request.getParameter("otel1"));
            form.setOtel2(request.getParameter("otel2"));
            form.setOemail(request.getParameter("oemail"));

            form.setPostaddr(request.getParameter("postaddr"));
            form.setPostcode(request.getParameter("postcode"));

            form.setFoxno(request.getParameter("foxno"));
            form.setMobileno(request.getParameter("mobileno"));

            form.setMsngacctno(request.getParameter("msngacctno"));
            form.setCacode(request.getParameter("cacode"));
            form.setEmptpid(request.getParameter("emptpid"));
            form.setSortseq(request.getParameter("sortseq"));
            form.setEmporgtpid(request.getParameter("emporgtpid"));

            Employee employee = new Employee(form);
            employee.store();
        } catch (Exception e) {
            throw new EmployeeHandlerException("Errors when Handler :\n "
                    + e.toString());
        }
    }

    /**
     * 第一步：删除人员 第二步：删除人员在ADM_EMP_CLASSDTL中对应记录 第三步：将对应USER的人员ID置空
     * @param request HttpServletRequest
     * @throws EmployeeHandlerException
     */
    private void removeRecord(HttpServletRequest request)
            throws EmployeeHandlerException {
        try {

            EmployeeForm form = new EmployeeForm();
            // Only empid is filled; the three steps below are separate calls, so a failure in a
            // later one leaves the earlier ones done.
            form.setEmpid(request.getParameter("empid"));
            Employee employee = new Employee(form);
            employee.remove(); // 删除人员
            // 以下的操作是级联删除.
            new EmployeeClass().removeByEmpId(form.getEmpid());
            // 将该USER的EmpId设为空
            new User().setEmpIdNullByEmpId(form.getEmpid());
        } catch (Exception e) {
            throw new EmployeeHandlerException("Errors when Handler :\n "
                    + e.toString());
        }
    }

    /**
     * Joins the context path to the nextPage the latest processRequest set; before any call both
     * are empty.
     */
    public String getNextPage() {
        return contextPath + nextPage;
    }
}
