/*
 * Holds positional SQL for operator rows: writes go to adm_operator, while both reads query
 * v_adm_operator.
 */
package org.solvelor.application.console.user.dao;


public interface UserSQLStatement {
    String INSERT_USER =
            "INSERT INTO  adm_operator (operid,login_name,passwd,enabled,username,empid,expiredate,sortseq,metadata,email) VALUES (?,?,?,?,?,?,?,?,?,?)";
    /**
     * Binds eleven values: ten new columns, then the current operid, so the key itself can change.
     */
    String UPDATE_USER =
            "UPDATE   adm_operator SET operid = ? ,login_name = ? ,passwd = ? ,enabled = ? ,username = ? ,empid = ? ,expiredate = ? ,sortseq = ? ,metadata = ? ,email = ? WHERE operid = ? ";
    String DELETE_USER =
            "DELETE FROM  adm_operator  WHERE operid = ? ";
    String SELECT_ALL_USER =
            "SELECT * FROM  v_adm_operator ";
    String SELECT_USER_BYID =
            "SELECT * FROM  v_adm_operator  WHERE operid = ? ";
}
