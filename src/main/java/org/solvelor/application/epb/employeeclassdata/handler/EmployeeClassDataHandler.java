/*
 * Handles one HTTP request for employee-class records: processRequest reads the action and its
 * parameters into fields, dispatches to a private method, and stores the redirect target in
 * nextPage, which getNextPage later prefixes with the context path. The create, update and remove
 * actions build a single EmployeeClassDataForm from classdtlid and empid. The four relation
 * actions split a backtick-separated ids parameter and, for each id, also add or remove
 * UserClassData rows for every user that UserForEmployee returns for the employee involved.
 * Because all request values live in instance fields, processRequest must run before getNextPage,
 * and one instance should serve one request at a time.
 */
package org.solvelor.application.epb.employeeclassdata.handler;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.solvelor.application.epb.employeeclassdata.EmployeeClassData;
import org.solvelor.application.epb.employeeclassdata.EmployeeClassDataException;
import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;
import org.solvelor.application.epb.user.UserForEmployee;
import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.userclassdata.UserClassData;
import org.solvelor.application.epb.userclassdata.bean.UserClassDataForm;
import org.solvelor.application.framework.component.handler.RequestHandler;
import org.solvelor.application.framework.util.FormUtil;

public class EmployeeClassDataHandler implements RequestHandler
{
    /**
     * Holds the path and query built for the matched action, without the context path; if no
     * action branch matches, it keeps whatever an earlier call on this instance set.
     */
    private String nextPage = "";
    private String action = "";
    private String param = "";
    private String forward = "";
    private String contextPath = "";
    /**
     * classdtlid and empid are copied raw from the request and may be null; string concatenation
     * then writes the text "null" into nextPage.
     */
    private String classdtlid = "";
    private String empid = "";

    // ================================================================
    // constructor			
    // ================================================================

    public EmployeeClassDataHandler()
    {
    }

    // ================================================================
    // process			
    // ================================================================

    public Object processRequest(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        // Each call overwrites every field, so values from a previous request do not carry over
        // except nextPage.
        action = request.getParameter("action");
        forward = request.getParameter("forward");
        param = request.getParameter("param");
        contextPath = request.getContextPath();
        classdtlid = request.getParameter("classdtlid");
        empid = request.getParameter("empid");

        if (param == null)
        {
            param = "";
        }
        else
        {
            // Backticks in param stand in for '&', letting extra query pairs travel as one
            // parameter value; for example "`page=2`sort=a" becomes "&page=2&sort=a" and is
            // appended after the message codes.
            param = param.replace('`', '&');
        }

        // A forward that FormUtil.isLocalPath rejects is dropped, so nextPage then starts with
        // "?msg=" and the redirect resolves against the context path alone.
        if (forward == null || !FormUtil.isLocalPath(forward))
        {
            forward = "";
        }

        if (action == null)
        {
            // A missing action fails before any nextPage is set, with a NullPointerException
            // rather than the handler exception type.
            throw new NullPointerException("No action parameter!");
        }

        // ------create data-----------
        if (action.equals("create"))
        {
            try
            {
                this.createRecord(request);
                // Success code is msg=0&msgd=0001; for example forward "/epb/list.jsp", param
                // "&p=1", classdtlid "C1", empid "E9" gives
                // "/epb/list.jsp?msg=0&msgd=0001&p=1&classdtlid=C1&empid=E9".
                nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid=" + classdtlid + "&empid=" + empid + "";
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                // nextPage is set before rethrowing, so a caller that catches the exception can
                // still redirect with msg=1 and the message code taken from the business
                // exception.
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&classdtlid=" + classdtlid + "&empid=" + empid + "";
                throw ree;
            }
        }

        // ------update data------------
        if (action.equals("update"))
        {
            try
            {
                this.updateRecord(request);
                nextPage = forward + "?msg=0&msgd=0001" + param + "&classdtlid=" + classdtlid + "&empid=" + empid + "";
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param + "&classdtlid=" + classdtlid + "&empid=" + empid + "";
                throw ree;
            }
        }

        // ------remove data------------
        if (action.equals("remove"))
        {
            try
            {
                this.removeRecord(request);
                // Remove links back without classdtlid and empid, unlike create and update.
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=" + ree.getMsgcd() + param;
                throw ree;
            }
        }

        // ------many-to-many relation----------
        if (action.equals("create_emp2class"))
        {
            try
            {
                create_emp2class(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                // Relation failures always report msgd=0002, because the relation methods build
                // their exception with the one-argument constructor and so carry no message code.
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        // These are separate ifs rather than else-if, but action can equal only one literal, so at
        // most one branch runs per request.
        if (action.equals("remove_emp2class"))
        {
            try
            {
                remove_emp2class(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("create_class2emp"))
        {
            try
            {
                create_class2emp(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        if (action.equals("remove_class2emp"))
        {
            try
            {
                remove_class2emp(request);
                nextPage = forward + "?msg=0&msgd=0001" + param;
            }
            catch (EmployeeClassDataHandlerException ree)
            {
                nextPage = forward + "?msg=1&msgd=0002" + param;
                throw ree;
            }
        }

        return (null);
    }

    /**
     * Wraps EmployeeClassDataException with its message code so processRequest can put that code
     * into msgd; exceptions of other types are not caught here and leave processRequest unwrapped.
     */
    private void createRecord(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        try
        {
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setEmpid(request.getParameter("empid"));

            EmployeeClassData employeeclassdata = new EmployeeClassData(form);
            employeeclassdata.create();
        }
        catch (EmployeeClassDataException e)
        {
            throw new EmployeeClassDataHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Same form building as createRecord, but calls store to save the record instead of creating
     * it.
     */
    private void updateRecord(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        try
        {
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setEmpid(request.getParameter("empid"));

            EmployeeClassData employeeclassdata = new EmployeeClassData(form);
            employeeclassdata.store();
        }
        catch (EmployeeClassDataException e)
        {
            throw new EmployeeClassDataHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * Same form building as createRecord, but calls remove; both ids come from the request, and a
     * missing one reaches the form as null.
     */
    private void removeRecord(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        try
        {
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            form.setClassdtlid(request.getParameter("classdtlid"));
            form.setEmpid(request.getParameter("empid"));

            EmployeeClassData employeeclassdata = new EmployeeClassData(form);
            employeeclassdata.remove();
        }
        catch (EmployeeClassDataException e)
        {
            throw new EmployeeClassDataHandlerException(e.toString(), e.getMsgcd());
        }
    }

    /**
     * do many-to-many add records<br>
     * save 2 relation data<br>
     * ids : classdtlid1`classdtlid2...`classdtlidN or empid1`empid2...`empidN<br>
     */
    private void create_emp2class(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        // Links one employee to many classes: empid is fixed, ids lists classdtlids, and each
        // successful link is also given to every user of that employee.
        try
        {
            EmployeeClassData employeeClass = new EmployeeClassData();
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            String empid = request.getParameter("empid");
            String classdtlids = request.getParameter("ids");
            // StringTokenizer skips empty tokens, so "A``B" yields only A and B; a missing ids
            // parameter makes this constructor throw NullPointerException, which the outer catch
            // wraps.
            StringTokenizer idsSt = new StringTokenizer(classdtlids, "`");
            String classdtlid = "";

            // failed keeps only the most recent create failure, so one bad id does not stop the
            // rest of the ids, yet the call still ends in an error.
            Exception failed = null;
            while (idsSt.hasMoreTokens())
            {
                // set class relation data and store
                classdtlid = idsSt.nextToken();

                form = new EmployeeClassDataForm();
                form.setEmpid(empid);
                form.setClassdtlid(classdtlid);

                employeeClass = new EmployeeClassData(form);

                try
                {
                    employeeClass.create();
                }
                catch (Exception e)
                {
                    failed = e;
                    // When the employee link fails, the user links for that classdtlid are skipped
                    // and the loop moves on to the next id.
                    continue;
                }

                // 根据public fuction getUserByEmployeeId(String employeeId)来获取userId
                ArrayList al = new UserForEmployee().getUserByEmployeeId(empid);

                UserForm userForm = new UserForm();
                // Each user of the employee gets a UserClassData row for this class with
                // kindsource "1"; an empty user list simply adds nothing.
                for (int i = 0; i < al.size(); i++)
                {
                    userForm = (UserForm) al.get(i);
                    String userid = userForm.getUserId();

                    UserClassDataForm classUserForm = new UserClassDataForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userid);
                    classUserForm.setKindsource("1");

                    UserClassData classUser = new UserClassData(classUserForm);

                    // Failures here do not set failed, so the method can report success even when
                    // some user links were not created.
                    try
                    {
                        // errors here are ignored
                        classUser.create();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            // Rethrowing inside the try sends the saved failure into the catch below, which wraps
            // it with the "Errors when Handler" text.
            if (failed != null) throw failed;
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * remove many-to-many record<br>
     * delete 2 relation data<br>
     * ids : classdtlid1`classdtlid2...`classdtlidN or empid1`empid2...`empidN<br>
     */
    private void remove_emp2class(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        // Unlike the create methods there is no per-item catch: the first failure aborts the loop,
        // so with ids "A`B`C" and B failing, A stays removed and C is left untouched.
        try
        {
            EmployeeClassData employeeClass = new EmployeeClassData();
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            String empid = request.getParameter("empid");
            String classdtlids = request.getParameter("ids");
            StringTokenizer idsSt = new StringTokenizer(classdtlids, "`");
            String classdtlid = "";

            while (idsSt.hasMoreTokens())
            {
                // remove class relation data
                classdtlid = idsSt.nextToken();

                form = new EmployeeClassDataForm();
                form.setEmpid(empid);
                form.setClassdtlid(classdtlid);

                employeeClass = new EmployeeClassData(form);
                // The employee link is removed before the user rows, so a failure in the user loop
                // leaves this id's employee link already gone.
                employeeClass.remove();

                // 根据此classdtlid与userId,在userClassData中remove此class
                ArrayList al = new UserForEmployee().getUserByEmployeeId(empid); // 根据empid获取userId

                UserForm userForm = new UserForm();
                for (int i = 0; i < al.size(); i++)
                {
                    userForm = (UserForm) al.get(i);
                    String userid = userForm.getUserId();

                    UserClassDataForm classUserForm = new UserClassDataForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userid);

                    UserClassData classUser = new UserClassData(classUserForm);
                    // A failure removing any single user row also aborts the whole loop and
                    // surfaces as the wrapped exception.
                    classUser.remove();
                }
            }
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * do many-to-many add records<br>
     * save 2 relation data<br>
     * ids : classdtlid1`classdtlid2...`classdtlidN or empid1`empid2...`empidN<br>
     */
    private void create_class2emp(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        // Mirror of create_class2emp with roles swapped: classdtlid is fixed and ids lists
        // employee ids, each linked to the class and to the class's users through that employee.
        try
        {
            EmployeeClassData employeeClass = new EmployeeClassData();
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            String classdtlid = request.getParameter("classdtlid");
            String empids = request.getParameter("ids");
            StringTokenizer idsSt = new StringTokenizer(empids, "`");
            String empid = "";

            // As in create_emp2class, only the last create failure is kept and rethrown after
            // every id has been tried.
            Exception failed = null;
            while (idsSt.hasMoreTokens())
            {
                // set class relation data and store
                empid = idsSt.nextToken();

                form = new EmployeeClassDataForm();
                form.setEmpid(empid);
                form.setClassdtlid(classdtlid);

                employeeClass = new EmployeeClassData(form);

                try
                {
                    employeeClass.create();
                }
                catch (Exception e)
                {
                    failed = e;
                    continue;
                }

                // 给class添加Employee,则此class就自动归入此Employee中的User.
                ArrayList al = new UserForEmployee().getUserByEmployeeId(empid); // 根据empid获取userId
                UserForm userForm = new UserForm();

                for (int i = 0; i < al.size(); i++)
                {
                    userForm = (UserForm) al.get(i);
                    String userid = userForm.getUserId();

                    UserClassDataForm classUserForm = new UserClassDataForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userid);
                    classUserForm.setKindsource("1");
                    UserClassData classUser = new UserClassData(classUserForm);

                    try
                    {
                        // Errors are ignored here as in create_emp2class and do not affect the
                        // result.
                        classUser.create();
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            if (failed != null) throw failed;
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    /**
     * remove many-to-many record<br>
     * delete 2 relation data<br>
     * ids : classdtlid1`classdtlid2...`classdtlidN or empid1`empid2...`empidN<br>
     */
    private void remove_class2emp(HttpServletRequest request) throws EmployeeClassDataHandlerException
    {
        // Mirror of remove_emp2class with a fixed classdtlid; it stops at the first failure,
        // leaving earlier employees already unlinked from the class and from its user rows.
        try
        {
            EmployeeClassData employeeClass = new EmployeeClassData();
            EmployeeClassDataForm form = new EmployeeClassDataForm();
            String classdtlid = request.getParameter("classdtlid");
            String empids = request.getParameter("ids");
            StringTokenizer idsSt = new StringTokenizer(empids, "`");
            String empid = "";

            while (idsSt.hasMoreTokens())
            {
                // remove employee relation data
                empid = idsSt.nextToken();

                form = new EmployeeClassDataForm();
                form.setEmpid(empid);
                form.setClassdtlid(classdtlid);

                employeeClass = new EmployeeClassData(form);
                // A missing ids parameter fails at the tokenizer before any removal; otherwise
                // each employee link is removed before its users' class rows.
                employeeClass.remove();

                // 从class移除Employee,则此class也从此Employee中的User移除.
                ArrayList al = new UserForEmployee().getUserByEmployeeId(empid); // 根据empid获取userId
                UserForm userForm = new UserForm();
                for (int i = 0; i < al.size(); i++)
                {
                    userForm = (UserForm) al.get(i);
                    String userid = userForm.getUserId();

                    UserClassDataForm classUserForm = new UserClassDataForm();
                    classUserForm.setClassdtlid(classdtlid);
                    classUserForm.setUserId(userid);

                    UserClassData classUser = new UserClassData(classUserForm);
                    classUser.remove();
                }
            }
        }
        catch (Exception e)
        {
            throw new EmployeeClassDataHandlerException("Errors when Handler :\n " + e.toString());
        }
    }

    // ================================================================
    // next page			
    // ================================================================

    public String getNextPage()
    {
        // Before processRequest has run, both parts are empty and this returns ""; for example
        // context "/app" and nextPage "/epb/list.jsp?msg=0&msgd=0001" give
        // "/app/epb/list.jsp?msg=0&msgd=0001".
        return (contextPath + nextPage);
    }
}
