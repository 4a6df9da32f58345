/*
 * Wraps one EmployeeClassForm, which pairs an empid with a classdtlid, together with an
 * EmployeeClassDAO that is built from that form on first use. create, store and remove call the
 * DAO's own row operations with no arguments, so they work from the form the DAO was built with.
 * The lookup and bulk-delete methods build SQL text themselves, quoting each id through escapeSql,
 * and pass it to runQuerySql or runUpdateSql. Every DAO or connection failure reaches the caller
 * as an EmployeeClassException carrying the cause's toString text, so callers catch a single type.
 */
package org.solvelor.application.console.employeeclass;

import java.util.ArrayList;

import org.solvelor.application.console.employeeclass.bean.EmployeeClassForm;
import org.solvelor.application.console.employeeclass.dao.EmployeeClassDAO;
import org.solvelor.application.console.employeeclass.dao.EmployeeClassDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 人员属于类别
 */
public class EmployeeClass {

    /**
     * Source of the row values for the DAO. The no-arg constructor fills it with a new empty form;
     * the other constructor keeps the caller's instance.
     */
    private EmployeeClassForm form = null;

    /**
     * Null until the first getDAO call, then kept and reused by every later call on this object.
     */
    private EmployeeClassDAO dao = null;

    public EmployeeClass() {
        form = new EmployeeClassForm();
    }

    public EmployeeClass(EmployeeClassForm form) {
        this.form = form;
    }

    /**
     * its DAO object instance
     * @throws EmployeeClassException
     * @return EmployeeClassDAO
     */
    protected EmployeeClassDAO getDAO() throws EmployeeClassException {
        // If the DAO constructor throws, the field is never assigned and stays null, so the next
        // call tries to build it again.
        if (dao == null) {
            try {
                dao = new EmployeeClassDAO(form);
            } catch (ConnectionDAOException ce) {
                // Only the connection error's text is passed on, not the exception object itself.
                throw new EmployeeClassException(ce.toString());
            }
        }
        return dao;
    }

    // 转义SQL字串中的单引号，防止SQL注入
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside the quoted SQL literal; for example,
        // a'b becomes a''b. A null value stays null, and StringBuffer.append then writes the four
        // letters null into the SQL.
        return value == null ? null : value.replace("'", "''");
    }

    public void create() throws EmployeeClassException {
        try {
            getDAO().create();
        } catch (EmployeeClassDAOException te) {
            // EmployeeClassException(Exception) keeps only e.toString(), so the cause's stack
            // trace is lost. Every method below converts failures the same way.
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public void store() throws EmployeeClassException {
        try {
            getDAO().store();
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public void remove() throws EmployeeClassException {
        try {
            getDAO().remove();
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public ArrayList getAllEmployeeClass() throws EmployeeClassException {
        try {
            // Returns the DAO's list as it comes. Callers such as the test cast each element to
            // EmployeeClassForm.
            return getDAO().getAllEmployeeClass();
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public ArrayList getEmpByClassDetailId(String classdtlid) throws
            EmployeeClassException {
        // For id A1 the text becomes roughly SELECT * FROM v_adm_emp_classdtl WHERE 1 = 1 AND
        // classdtlid = 'A1' ORDER BY classdtlid.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_emp_classdtl ");
        // The always-true 1 = 1 lets every condition after it start with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND classdtlid = '");
        sb.append(escapeSql(classdtlid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" classdtlid ");

        try {
            // The finished text is passed to the DAO unchanged.
            return getDAO().runQuerySql(sb.toString());
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public ArrayList getClassByEmpId(String empid) throws EmployeeClassException {
        // Same pattern keyed on empid against the view, ordered by classsortseq so that an
        // employee's classes come back in their sort order.
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_emp_classdtl ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND empid = '");
        sb.append(escapeSql(empid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" classsortseq ");

        try {
            return getDAO().runQuerySql(sb.toString());
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public void removeByEmpId(String empid) throws EmployeeClassException {
        StringBuffer sb = new StringBuffer();
        // Deletes from the table adm_emp_classdtl, not the view, every link row of one employee,
        // whatever class it points to.
        sb.append("  DELETE FROM adm_emp_classdtl ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND empid = '");
        sb.append(escapeSql(empid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    public void removeByClassId(String classdtlid) throws EmployeeClassException {
        // Counterpart of removeByEmpId: drops every employee link to one class detail id.
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM adm_emp_classdtl ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND classdtlid = '");
        sb.append(escapeSql(classdtlid));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    /**
     * 删除与类别数据权限相关的人员类别数据
     * @param classdtlid 类别ID
     */
    public void removeConnectByClassId(String classdtlid) throws
            EmployeeClassException {
        StringBuffer sb = new StringBuffer();
        // Uses Oracle's CONNECT BY. Starting at the given classdtlid in adm_operclass_data, the
        // walk follows rows whose p_classdtlid equals the previous row's classdtlid, covering that
        // class and all its descendants. Any adm_emp_classdtl row whose classdtlid turns up in the
        // walk is deleted. For example, if class C has a child D and D has a child E, links to C,
        // D and E are all removed.
        sb.append("  DELETE FROM adm_emp_classdtl t ");
        sb.append("  where exists (select  'x' ");
        sb.append("    from adm_operclass_data a ");
        sb.append("   where a.classdtlid = t.classdtlid  ");
        sb.append("   connect by p_classdtlid = prior classdtlid ");
        sb.append("    start with classdtlid =  '");
        sb.append(escapeSql(classdtlid));
        sb.append("') ");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

    /**
     * 删除操作者类别下对应人员类别数据
     * @param classid 操作者类别ID
     */
    public void removeByOperClassId(String classid) throws
            EmployeeClassException {
        StringBuffer sb = new StringBuffer();
        // Deletes employee links to each classdtlid that adm_operclass_data lists under the given
        // operclassid. This matches one level only, with no hierarchy walk.
        sb.append("  DELETE FROM adm_emp_classdtl t  ");
        sb.append(" where exists(select 'x' from adm_operclass_data a  ");
        sb.append(" \t\twhere a.classdtlid = t.classdtlid ");
        sb.append(" \t\tand a.operclassid='");
        sb.append(escapeSql(classid));
        sb.append("') ");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDAOException te) {
            throw new EmployeeClassException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassException(ce);
        }
    }

}
