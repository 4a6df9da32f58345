/*
 * Builds a condition that selects enabled operators linked to one class detail id, optionally
 * narrowed by a substring match on login name or user name, and passes it to the DAO's
 * getUserByCond. Both inputs have their quotes escaped before they are placed inside SQL literals.
 * DAO failures and connection failures come back as UserException, each with its own code.
 */
package org.solvelor.application.epb.user;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.user.dao.UserDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserForOperClassData extends BaseUser {

    public UserForOperClassData() {
    }

    public UserForOperClassData(UserForm form) {
        super(form);
    }

    /**
     * Returns the DAO result unchanged. The fragment starts at WHERE, so getUserByCond must supply
     * the SELECT and a FROM that exposes v_adm_operator, which the correlated subquery refers to.
     */
    public ArrayList getUserByOperClassDataId(String classdtlid, String username)
    throws UserException {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE enabled = '0'"); //可用记录
        sb.append(" AND EXISTS ( SELECT 'x' FROM v_adm_class_oper");
        sb.append(" WHERE  v_adm_class_oper.operid = v_adm_operator.operid");
        sb.append(" AND v_adm_class_oper.classdtlid = '");
        sb.append(escapeSqlLiteral(classdtlid));
        sb.append("'");
        sb.append(" )");
        // A null or empty username adds no name filter, so every enabled member of the class is
        // returned.
        if (username != null && !username.equals("")) {
            String escapedUsername = escapeSqlLiteral(username);
            // The column and the pattern are both lower-cased, so "Ab" also finds a mixed-case
            // stored value on a case-sensitive database.
            sb.append(" AND (LOWER(login_name) LIKE LOWER('%");
            sb.append(escapedUsername);
            sb.append("%' ) "); //登录用户名
            sb.append(" OR login_name LIKE UPPER('%");
            sb.append(escapedUsername);
            sb.append("%' ) ");
            sb.append(" OR LOWER(username) LIKE LOWER('%");
            sb.append(escapedUsername);
            sb.append("%' ) "); //登录用户名的名字
            sb.append(" OR username LIKE UPPER('%");
            sb.append(escapedUsername);
            sb.append("%' ) )");
        }
        sb.append(" ORDER BY");
        sb.append(" sortseq,LOGIN_NAME");
        try {
            return getDAO().getUserByCond(sb.toString());
        } catch (UserDAOException te) {
            throw new UserException(te, "0004"); //查询数据错误！
        } catch (ConnectionDAOException ce) { 
            throw new UserException(ce, "0002"); //获取数据库连接错误！
        }
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSqlLiteral(String value) {
        // Doubles each single quote, so O'Brien becomes O''Brien and cannot end the literal early;
        // null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }


}
