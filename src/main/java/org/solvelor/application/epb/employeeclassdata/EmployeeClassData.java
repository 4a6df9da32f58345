/*
 * Builds SQL for the adm_emp_classdtl link table, which pairs a classdtlid with an empid, and
 * hands it to the DAO from getDAO(). Inserts and deletes go through runUpdateSql; lookups pass a
 * WHERE/ORDER BY suffix to getEmployeeClassDataByCond. Every value is wrapped by escapeSqlLiteral
 * or toSqlLiteralList before it is placed in a quoted literal. DAO failures are rethrown as
 * EmployeeClassDataException with code "0004" and connection failures with "0002". The two add
 * methods read their ids from the form, so it must be filled before they are called.
 */
package org.solvelor.application.epb.employeeclassdata;

import java.util.ArrayList;

import org.solvelor.application.epb.employeeclassdata.bean.EmployeeClassDataForm;
import org.solvelor.application.epb.employeeclassdata.dao.EmployeeClassDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 功能 : 操作分类明细.
 *
 * See Also : 
 *        BaseEmployeeClassData
 */
public class EmployeeClassData extends BaseEmployeeClassData {

    /**
     * constructor(no arg)
     */
    public EmployeeClassData() {
        super();
    }

    /**
     * @param _form EmployeeClassDataForm
     */
    public EmployeeClassData(EmployeeClassDataForm _form) {
        // The given form object is kept by reference, and getDAO() builds the DAO from it on first
        // use, so later changes to the form are visible to both.
        super(_form);
    }

    /**
     * Escapes single quotes so the value can be placed inside a quoted SQL literal.
     */
    private static String escapeSqlLiteral(String value) {
        // Doubling each quote keeps the value inside its literal, e.g. O'Neil becomes O''Neil;
        // null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Turns a comma separated list of values into a list of quoted SQL literals.
     */
    private static String toSqlLiteralList(String values) {
        StringBuffer sb = new StringBuffer();
        // A trailing comma adds no item because split drops trailing empty strings: "a,," gives
        // ["a"], while ",a" gives ["", "a"]. Null or "" gives one empty item, so the result is ''
        // and the IN list stays syntactically valid.
        String[] items = (values == null ? "" : values).split(",");
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // Items are trimmed before quoting, so "E1, E2" becomes 'E1','E2'.
            sb.append("'").append(escapeSqlLiteral(items[i].trim())).append("'");
        }
        return sb.toString();
    }

    /**
     * 数据分类下添加人员
     * 
     * @exception EmployeeClassDataException
     */
    public void classDataAddEmployees() throws EmployeeClassDataException {
        // Inserts a link from the form's single classdtlid to each listed empid that exists in
        // ADM_EMP. Example: classdtlid C1 and empid "E1,E2" with (C1,E1) already stored inserts
        // only (C1,E2). Because of NOT EXISTS, repeating the call inserts nothing more.
        StringBuffer sb = new StringBuffer();
        sb.append(" INSERT INTO adm_emp_classdtl");
        sb.append(" (classdtlid,empid)");
        sb.append(" SELECT '");
        sb.append(escapeSqlLiteral(form.getClassdtlid()));
        sb.append("',empid FROM ADM_EMP WHERE empid IN (");
        sb.append(toSqlLiteralList(form.getEmpid()));
        sb.append(")");
        // The subquery is correlated on ADM_EMP.empid, so each candidate employee is checked
        // against existing links for this classdtlid only.
        sb.append(" AND NOT EXISTS(SELECT 'X' FROM adm_emp_classdtl WHERE classdtlid ='");
        sb.append(escapeSqlLiteral(form.getClassdtlid()));
        sb.append("' AND adm_emp_classdtl.empid = ADM_EMP.empid AND adm_emp_classdtl.empid IN(");
        sb.append(toSqlLiteralList(form.getEmpid()));
        sb.append("))");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }

    }

    /**
     * 人员添加数据分类明细
     * 
     * @exception EmployeeClassDataException
     */
    public void employeeAddClassDatas() throws EmployeeClassDataException {
        // The reverse of classDataAddEmployees: one employee from the form's empid, many data
        // items from the comma-separated classdtlid. Only ids present in adm_operclass_data are
        // linked, and existing pairs are skipped.
        StringBuffer sb = new StringBuffer();
        sb.append(" INSERT INTO adm_emp_classdtl");
        sb.append(" (classdtlid,empid)");
        sb.append(" SELECT classdtlid,'");
        sb.append(escapeSqlLiteral(form.getEmpid()));
        sb.append("' FROM adm_operclass_data WHERE classdtlid IN (");
        sb.append(toSqlLiteralList(form.getClassdtlid()));
        sb.append(")");
        sb.append(" AND NOT EXISTS(SELECT 'X' FROM adm_emp_classdtl WHERE empid ='");
        sb.append(escapeSqlLiteral(form.getEmpid()));
        sb.append("' AND adm_emp_classdtl.classdtlid = adm_operclass_data.classdtlid AND adm_emp_classdtl.classdtlid IN(");
        sb.append(toSqlLiteralList(form.getClassdtlid()));
        sb.append("))");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }
    }

    /**
     * 分类管理，根据数据id，将其和所有子数据和人员的关联全部删除
     * 
     * @param classdtlid
     *            String 数据ID
     * @exception EmployeeClassDataException
     */
    public void removeConnectByClassId(String classdtlid)
            throws EmployeeClassDataException {

        // Deletes links for the given data item and every item below it. The CONNECT BY / START
        // WITH clause walks adm_operclass_data from classdtlid down through rows whose
        // p_classdtlid points to a visited row. Example: C1 → C2 → C3 removes links to C1, C2 and
        // C3.
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM adm_emp_classdtl t ");
        sb.append("  where exists (select  'x' ");
        sb.append("    from adm_operclass_data a ");
        sb.append("   where a.classdtlid = t.classdtlid  ");
        sb.append("   connect by p_classdtlid = prior classdtlid ");
        sb.append("    start with classdtlid =  '");
        sb.append(escapeSqlLiteral(classdtlid));
        sb.append("') ");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            // Unlike the other methods, these exceptions are wrapped without a message code.
            throw new EmployeeClassDataException(te);
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce);
        }
    }

    /**
     * user admin eliminate binding
     * 
     * @param empid
     *            String employee id
     * @exception EmployeeClassDataException
     */
    public void removeByEmpId(String empid) throws EmployeeClassDataException {

        // Removes every link of one employee, whatever data item it points to.
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM adm_emp_classdtl");
        // "WHERE 1 = 1" lets each condition be appended uniformly with a leading AND.
        sb.append(" WHERE 1 = 1");
        sb.append(" AND empid = '");
        sb.append(escapeSqlLiteral(empid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }

    }

    /**
     * 根据人员id得到所有分配了的数据项
     * 
     * @param empid
     *            String EmployeeID
     * @return ArrayList
     * @exception EmployeeClassDataException
     */
    public ArrayList getOperClassDataByEmployeeId(String empid)
            throws EmployeeClassDataException {

        // Only the condition and ordering are built here; the DAO supplies the SELECT part, so its
        // query must expose empid and classsortseq for this suffix to work.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND empid = '");
        sb.append(escapeSqlLiteral(empid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" classsortseq");

        try {
            return getDAO().getEmployeeClassDataByCond(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }
    }

    /**
     * 根据数据项id将与此数据项分配过的人员带出
     * 
     * @param classdtlid
     *            String 操作分类数据ID
     * @return ArrayList
     * @exception EmployeeClassDataException
     */
    public ArrayList getEmployeeByOperClassDataId(String classdtlid)
            throws EmployeeClassDataException {

        // Same pattern as getOperClassDataByEmployeeId, filtered by data item and ordered by
        // empid.
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND classdtlid = '");
        sb.append(escapeSqlLiteral(classdtlid));
        sb.append("'");
        sb.append(" ORDER BY");
        sb.append(" empid");

        try {
            return getDAO().getEmployeeClassDataByCond(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }

    }

    /**
     * 根据数据项id将和所有分配了此项的人解除绑定
     * 
     * @param classdtlid
     *            String 操作分类数据ID
     * @exception EmployeeClassDataException
     */
    public void removeByOperClassDataId(String classdtlid)
            throws EmployeeClassDataException {

        // Removes links to exactly this classdtlid; unlike removeConnectByClassId, links to child
        // items stay.
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM adm_emp_classdtl");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND classdtlid = '");
        sb.append(escapeSqlLiteral(classdtlid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }
    }

    /**
     * 根据操作分类的id来解除绑定数据
     * 
     * @param operclassid
     *            String 操作分类ID
     * @exception EmployeeClassDataException
     */
    public void removeByOperClassId(String operclassid)
            throws EmployeeClassDataException {

        // Removes links to every data item that v_adm_operclass_data maps to the given
        // operclassid, matched per row through the correlated EXISTS.
        StringBuffer sb = new StringBuffer();
        sb.append(" DELETE FROM adm_emp_classdtl");
        sb.append(" WHERE 1 = 1");
        sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_operclass_data");
        sb.append(" WHERE  v_adm_operclass_data.classdtlid = adm_emp_classdtl.classdtlid");
        sb.append(" AND v_adm_operclass_data.operclassid = '");
        sb.append(escapeSqlLiteral(operclassid));
        sb.append("'");
        sb.append(" )");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (EmployeeClassDataDAOException te) {
            throw new EmployeeClassDataException(te, "0004");
        } catch (ConnectionDAOException ce) {
            throw new EmployeeClassDataException(ce, "0002");
        }

    }
}
