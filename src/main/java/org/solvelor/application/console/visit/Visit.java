/*
 * Wraps access to visit records in ADT_VISIT. It holds a VisitForm and a VisitDAO created from
 * that form on first use, and it forwards create, store and remove to the DAO. Lookups, searches,
 * counts and logout updates are built as SQL text, with each string value placed in a quoted
 * literal after escape doubles its single quotes. Both DAO exception types are rethrown as
 * VisitException, so callers handle one checked type.
 */
package org.solvelor.application.console.visit;

import java.util.ArrayList;

import org.solvelor.application.console.visit.bean.VisitForm;
import org.solvelor.application.console.visit.dao.VisitDAO;
import org.solvelor.application.console.visit.dao.VisitDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Visit {
	/**
	 * form is fixed by the constructor and handed to the DAO when that is created. dao stays null
	 * until getDAO first runs.
	 */
	private VisitForm form = null;
	private VisitDAO dao = null;

	public Visit() {
		form = new VisitForm();
	}

	public Visit(VisitForm form) {
		this.form = form;
	}

	/**
	 * The DAO is created once and reused. A connection failure leaves dao null, so the next call
	 * tries again.
	 */
	protected VisitDAO getDAO() throws VisitException {
		if (dao == null) {
			try {
				dao = new VisitDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new VisitException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义 SQL 字符串字面量中的单引号
	 */
	private static String escape(String value) {
		// A null value stays null, and StringBuffer appends it as the text null inside the quotes.
		if (value == null) {
			return null;
		}
		// Example: it's becomes it''s, which SQL reads back as it's inside the quoted literal.
		return value.replace("'", "''");
	}

	public void create() throws VisitException {
		try {
			getDAO().create();
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}
	}

	public void store() throws VisitException {
		try {
			getDAO().store();
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}
	}

	public void remove() throws VisitException {
		try {
			getDAO().remove();
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}
	}

	/**
	 * 获取全部登录信息
	 * 
	 * @return
	 * @throws VisitException
	 */
	public ArrayList getAllVisit() throws VisitException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllVisit();
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}
		return al;
	}

	/**
	 * 通过ID 获取登录信息
	 * 
	 * @param rcdid
	 * @return
	 * @throws VisitException
	 */
	public ArrayList getVisitById(String rcdid) throws VisitException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADT_VISIT ");
		// WHERE 1 = 1 lets each following condition start with AND.
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND rcdid = '");
		sb.append(escape(rcdid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}

		return al;
	}

	/**
	 * 通过登录名 起始时间 中止时间 查询 登录信息
	 * 
	 * @param opername
	 * @param starttime
	 * @param endtime
	 * @return
	 * @throws VisitException
	 */
	public ArrayList searchVisit(String opername, String starttime,
			String endtime) throws VisitException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADT_VISIT ");
		sb.append(" WHERE 1 = 1 ");

		// A null or empty filter adds no condition, so with all three empty every row is returned,
		// newest logontime first.
		if (opername != null && !opername.equals("")) {
			sb.append(" AND (LOWER(opername) LIKE LOWER('%");
			sb.append(escape(opername));
			sb.append("%' ) ");

			sb.append(" OR opername LIKE UPPER('%");
			sb.append(escape(opername));
			sb.append("%' ) )");
		}

		// Both time bounds are inclusive, and they are compared against the logontime column as
		// given.
		if (starttime != null && !starttime.equals("")) {
			sb.append(" AND logontime >= '");
			sb.append(escape(starttime));
			sb.append("'");
		}

		if (endtime != null && !endtime.equals("")) {
			sb.append(" AND logontime <= '");
			sb.append(escape(endtime));
			sb.append("'");
		}

		sb.append(" ORDER BY ");
		sb.append(" logontime DESC  ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}

		return al;
	}

	
	/**
	 * 获取登录次数
	 * @return
	 * @throws VisitException
	 */
	public ArrayList getVisitCount() throws VisitException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(*) from ADT_VISIT ");
		try {
			// The count query goes through simplexResult, which returns its values as a list.
			al = getDAO().simplexResult(sb.toString());
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}
		return al;
	}

	/**
	 * 获取登录次数返回String
	 * 
	 * @return
	 * @throws VisitException
	 */
	public String getVisitCountString() throws VisitException {
		String count = "";
		ArrayList al = getVisitCount();
		// An empty result gives an empty string. Otherwise the first element is returned as the
		// count text.
		if (al.size() > 0) {
			count = (String) al.get(0);
		}
		return count;
	}

	/**
	 * 更新登出时间
	 * @param SessionId
	 * @throws VisitException
	 */
	public void updateLogoutTime(String SessionId) throws VisitException {
		// logouttime comes from the form passed to the constructor, not from a parameter, so the
		// form's logout time must be set before this call. Every row with the matching SessionId
		// is updated.
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ADT_VISIT ");
		sb.append(" SET ");

		sb.append(" logouttime =  '");
		sb.append(escape(form.getLogouttime()));
		sb.append("'");

		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND SessionId = '");
		sb.append(escape(SessionId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (VisitDAOException te) {
			throw new VisitException(te);
		} catch (ConnectionDAOException ce) {
			throw new VisitException(ce);
		}
	}
}
