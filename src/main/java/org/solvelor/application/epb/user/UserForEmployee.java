package org.solvelor.application.epb.user;

import java.util.ArrayList;

import org.solvelor.application.epb.user.bean.UserForm;
import org.solvelor.application.epb.user.dao.UserDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserForEmployee extends BaseUser {

	/**
	 * Constructor for UserForEmployee.
	 */
	public UserForEmployee() {
		super();
	}

	public UserForEmployee(UserForm form) {
		super(form);
	}

	/**
	 * Doubles single quotes so the value stays inside its SQL string literal.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * get users by employee id
	 * 
	 * @param empid
	 * @return ArrayList
	 * @throws UserException
	 */
	public ArrayList getUserByEmployeeId(String empid) throws UserException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND empid = '");
		sb.append(escapeSql(empid));
		sb.append("'");
		
		sb.append(" ORDER BY");
		sb.append(" sortseq");
		
		try {
			return this.getDAO().getUserByCond(sb.toString());
		} catch (UserDAOException te) {
			throw new UserException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new UserException(ce, "0002");
		}
	}
}
