/*
 * Holds the SQL text for user rows in dba_users, with positional parameters bound as
 * default_tablespace first and then username.
 */
package org.solvelor.application.ora9i.user.dao;

public interface UserSQLStatement {

    String INSERT_USER = "INSERT INTO dba_users (default_tablespace,username) VALUES (?,?)";
    /**
     * This text and SELECT_USER_BYID end at WHERE, so callers must append a condition before
     * running them.
     */
    String UPDATE_USER = "UPDATE dba_users SET default_tablespace = ? ,username = ? WHERE ";
    String DELETE_USER = "DELETE FROM dba_users";
    String SELECT_ALL_USER = "SELECT dba_users.default_tablespace,dba_users.username FROM dba_users";
    String SELECT_USER_BYID = "SELECT default_tablespace,username FROM dba_users WHERE ";
    String COUNT_ALL_USER = "SELECT COUNT(1) FROM dba_users";
    
}
