/*
 * Constant SQL text for the dba_users table used by UserDAO; remove and getUserByCond append their
 * own clause to the text they use.
 */
package org.solvelor.application.ora9i.user.dao;

/**
 * <p>用户表{dba_users}的sql常量</p>
*/

public interface UserSQLStatement {
    String INSERT_USER = "INSERT INTO  dba_users (username,default_tablespace) VALUES (?,?)";
	String UPDATE_USER = "UPDATE   dba_users SET username = ? ,default_tablespace = ? WHERE ";
	String DELETE_USER = "DELETE FROM  dba_users  WHERE ";
	String SELECT_ALL_USER = "SELECT * FROM  dba_users ";
	String SELECT_USER_BYID = "SELECT * FROM  dba_users  WHERE ";
}
