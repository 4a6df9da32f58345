/*
 * Parameterized SQL with ? placeholders for employee records: insert, update and delete write the
 * adm_emp table, while both selects read the v_adm_emp view.
 */
package org.solvelor.application.console.employee.dao;

public interface EmployeeSQLStatement {

    static final String INSERT_EMPLOYEE = "INSERT INTO  adm_emp (empid,empnm,gender,otel1,otel2,oemail,postaddr,postcode,foxno,mobileno,msngacctno,cacode,emptpid,sortseq,emporgtpid) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Takes 16 parameters: the 15 new column values in INSERT order, then the current empid last,
     * so one statement can also change a row's empid.
     */
    static final String UPDATE_EMPLOYEE = "UPDATE   adm_emp SET empid = ? ,empnm = ? ,gender = ? ,otel1 = ? ,otel2 = ? ,oemail = ? ,postaddr = ? ,postcode = ? ,foxno = ? ,mobileno = ? ,msngacctno = ? ,cacode = ? ,emptpid = ? ,sortseq = ? ,emporgtpid = ? WHERE empid = ? ";
    static final String DELETE_EMPLOYEE = "DELETE FROM  adm_emp  WHERE empid = ? ";
    static final String SELECT_ALL_EMPLOYEE = "SELECT * FROM  v_adm_emp ";
    static final String SELECT_EMPLOYEE_BYID = "SELECT * FROM  v_adm_emp  WHERE empid = ? ";
}
