/*
 * Holds the SQL text for employee records as string constants. Inserts and updates write to the
 * adm_emp table, while the reads and the count query use the v_adm_emp view. That view returns
 * four more columns (emporgtpnm, genderName, emptpValue, emptpName) after the fifteen stored ones.
 * Callers bind parameters by position, in the column order each statement lists.
 */
package org.solvelor.application.epb.employee.dao;

/**
 * UPDATE_EMPLOYEE takes sixteen parameters: the fifteen SET values in insert order, then empid
 * again for WHERE. To change an id, bind the new value at position 2 and the old one at 16.
 * SELECT_EMPLOYEE_BYID takes one parameter, and COUNT_ALL_EMPLOYEE returns one row with one
 * column.
 */
public interface EmployeeSQLStatement {

    /*
    EMPLOYEE表插入SQL语句
     */
    public final static String INSERT_EMPLOYEE = "INSERT INTO adm_emp (cacode,empid,empnm,emptpid,foxno,gender,emporgtpid,mobileno,msngacctno,oemail,otel1,otel2,postaddr,postcode,sortseq) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /*
    EMPLOYEE表更新SQL语句
     */
    public final static String UPDATE_EMPLOYEE = "UPDATE adm_emp SET cacode = ? ,empid = ? ,empnm = ? ,emptpid = ? ,foxno = ? ,gender = ? ,emporgtpid = ? ,mobileno = ? ,msngacctno = ? ,oemail = ? ,otel1 = ? ,otel2 = ? ,postaddr = ? ,postcode = ? ,sortseq = ? WHERE empid = ? ";

    /*
    EMPLOYEE表删除SQL语句
     */
    public final static String DELETE_EMPLOYEE = "DELETE FROM adm_emp";    

    /*
    EMPLOYEE表检索所有记录SQL语句
    */
    public final static String SELECT_ALL_EMPLOYEE = "SELECT v_adm_emp.cacode,v_adm_emp.empid,v_adm_emp.empnm,v_adm_emp.emptpid,v_adm_emp.foxno,v_adm_emp.gender,v_adm_emp.emporgtpid,v_adm_emp.mobileno,v_adm_emp.msngacctno,v_adm_emp.oemail,v_adm_emp.otel1,v_adm_emp.otel2,v_adm_emp.postaddr,v_adm_emp.postcode,v_adm_emp.sortseq,v_adm_emp.emporgtpnm,v_adm_emp.genderName,v_adm_emp.emptpValue,v_adm_emp.emptpName FROM v_adm_emp";

    /*
    EMPLOYEE表检索ID等于给定值的所有记录SQL语句
    */
    public final static String SELECT_EMPLOYEE_BYID = "SELECT cacode,empid,empnm,emptpid,foxno,gender,emporgtpid,mobileno,msngacctno,oemail,otel1,otel2,postaddr,postcode,sortseq,emporgtpnm,genderName,emptpValue,emptpName FROM v_adm_emp WHERE empid = ? ";

    /*
    取得EMPLOYEE表的记录总数
    */
    public final static String COUNT_ALL_EMPLOYEE = "SELECT COUNT(1) FROM v_adm_emp";

}
