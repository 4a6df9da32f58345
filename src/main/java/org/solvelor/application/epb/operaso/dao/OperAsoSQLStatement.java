/*
 * Holds the operator–ASO SQL text as interface constants. The INSERT and UPDATE placeholders
 * follow asoid, islocked, operid, passwdltchgtime, and UPDATE's fifth placeholder is the asoid
 * key. DELETE and COUNT end without a WHERE, so any condition is appended after them.
 */
package org.solvelor.application.epb.operaso.dao;

public interface OperAsoSQLStatement {
	final static String INSERT_OPERASO = "INSERT INTO ADM_OPER_ASO (asoid,islocked,operid,passwdltchgtime) VALUES (?,?,?,?)";
	final static String UPDATE_OPERASO = "UPDATE ADM_OPER_ASO SET asoid = ? ,islocked = ? ,operid = ? ,passwdltchgtime = ? WHERE asoid = ? ";
	final static String DELETE_OPERASO = "DELETE FROM ADM_OPER_ASO";
	final static String SELECT_ALL_OPERASO = "SELECT V_ADM_OPERATOR.asoid,V_ADM_OPERATOR.islocked,V_ADM_OPERATOR.operid,V_ADM_OPERATOR.passwdltchgtime,V_ADM_OPERATOR.username,V_ADM_OPERATOR.login_name,V_ADM_OPERATOR.enabled FROM V_ADM_OPERATOR";
	final static String SELECT_OPERASO_BYID = "SELECT asoid,islocked,operid,passwdltchgtime,username,login_name,enabled FROM V_ADM_OPERATOR WHERE asoid = ? ";
	final static String COUNT_ALL_OPERASO = "SELECT COUNT(1) FROM V_ADM_OPERATOR";
}
