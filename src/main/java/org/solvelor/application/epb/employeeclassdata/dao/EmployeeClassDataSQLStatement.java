/*
 * Holds the fixed SQL text used by EmployeeClassDataDAO. Writes target the adm_emp_classdtl table,
 * and reads and counts go through the v_adm_emp_classdtl view, whose 22 columns the DAO copies
 * into each form.
 */
package org.solvelor.application.epb.employeeclassdata.dao;

/**
 * @<p>描述:EmployeeClassDataSQLStatement类。</p>
 */

public interface EmployeeClassDataSQLStatement
{

public static final String INSERT_EMPLOYEECLASSDATA = "INSERT INTO adm_emp_classdtl (classdtlid,empid) VALUES (?,?)";

/**
 * store() builds identical text of its own and names this constant only in its error message.
 */
public static final String UPDATE_EMPLOYEECLASSDATA = "UPDATE adm_emp_classdtl SET classdtlid = ? ,empid = ? WHERE classdtlid = ?  AND empid = ? ";

/**
 * Carries no WHERE clause; remove() appends the key conditions before running it.
 */
public static final String DELETE_EMPLOYEECLASSDATA = "DELETE FROM adm_emp_classdtl";

public static final String SELECT_ALL_EMPLOYEECLASSDATA = "SELECT v_adm_emp_classdtl.classdtlid,v_adm_emp_classdtl.empid,v_adm_emp_classdtl.operclassnm,v_adm_emp_classdtl.operclasscd,v_adm_emp_classdtl.emptpName,v_adm_emp_classdtl.classsortseq,v_adm_emp_classdtl.operclassid,v_adm_emp_classdtl.classdtlcd,v_adm_emp_classdtl.classdtlname,v_adm_emp_classdtl.empnm,v_adm_emp_classdtl.gender,v_adm_emp_classdtl.otel1,v_adm_emp_classdtl.otel2,v_adm_emp_classdtl.oemail,v_adm_emp_classdtl.postaddr,v_adm_emp_classdtl.postcode,v_adm_emp_classdtl.foxno,v_adm_emp_classdtl.mobileno,v_adm_emp_classdtl.msngacctno,v_adm_emp_classdtl.cacode,v_adm_emp_classdtl.emptpid,v_adm_emp_classdtl.genderName FROM v_adm_emp_classdtl";

/**
 * Takes classdtlid as the first placeholder and empid as the second.
 */
public static final String SELECT_EMPLOYEECLASSDATA_BYID = "SELECT classdtlid,empid,operclassnm,operclasscd,emptpName,classsortseq,operclassid,classdtlcd,classdtlname,empnm,gender,otel1,otel2,oemail,postaddr,postcode,foxno,mobileno,msngacctno,cacode,emptpid,genderName FROM v_adm_emp_classdtl WHERE classdtlid = ?  AND empid = ? ";

/**
 * getCountByCond appends the caller's condition directly after the view name.
 */
public static final String COUNT_ALL_EMPLOYEECLASSDATA = "SELECT COUNT(1) FROM v_adm_emp_classdtl";

}
