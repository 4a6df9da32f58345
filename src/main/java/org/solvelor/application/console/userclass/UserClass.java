/*
 * Looks up and changes operator class records. create, store and remove pass straight to a DAO
 * built from the form given at construction. Each query method builds a SQL string against the
 * v_adm_operclass view and hands it to that same DAO. Every value placed inside a quoted literal
 * first goes through escapeSql, and DAO and connection exceptions come back out as
 * UserClassException carrying the cause's text. getUserClassIdByCD, getUserClassCountString and
 * isMetadata run one of the queries and read only its first element.
 */
package org.solvelor.application.console.userclass;

import java.util.ArrayList;

import org.solvelor.application.console.userclass.bean.UserClassForm;
import org.solvelor.application.console.userclass.dao.UserClassDAO;
import org.solvelor.application.console.userclass.dao.UserClassDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class UserClass {

	/**
	 * The DAO is built from this form when it is first needed; the default constructor supplies an
	 * empty form.
	 */
	private UserClassForm form = null;
	private UserClassDAO dao = null;

	public UserClass() {
		form = new UserClassForm();
	}

	public UserClass(UserClassForm form) {
		this.form = form;
	}

	/**
	 * The first call builds the DAO from form and caches it, and later calls return the same
	 * object. A connection failure here becomes a UserClassException holding only the cause's
	 * toString text; dao then stays null, so the next call tries again.
	 */
	protected UserClassDAO getDAO() throws UserClassException {
		if (dao == null) {
			try {
				dao = new UserClassDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new UserClassException(ce.toString());
			}
		}
		return dao;
	}

	// Doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// For example O'Neil becomes O''Neil, which the database reads back as O'Neil inside the
		// quotes. Only quotes are handled, so % and _ keep their LIKE meaning.
		return value.replace("'", "''");
	}

	/**
	 * Both DAO exception types are wrapped the same way, so callers only ever see
	 * UserClassException; store and remove follow the same pattern.
	 */
	public void create() throws UserClassException {
		try {
			getDAO().create();
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}
	}

	public void store() throws UserClassException {
		try {
			getDAO().store();
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}
	}

	public void remove() throws UserClassException {
		try {
			getDAO().remove();
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}
	}

	/**
	 * Returns the operclassid of the first row whose code matches, or an empty string when none
	 * does. If several rows share the code, the rest are ignored.
	 */
	public String getUserClassIdByCD(String cd) throws UserClassException {
		String userClassId = "";
		ArrayList al = this.getUserClassByCD(cd);
		if (al.size() > 0) {
			userClassId = ((UserClassForm) al.get(0)).getOperclassid();
		}
		return userClassId;
	}

	/**
	 * The first element of getUserClassCount is cast to String, so simplexResult must return the
	 * count as text. An empty result gives "0".
	 */
	public String getUserClassCountString() throws UserClassException {
		String count = "0";
		ArrayList al = this.getUserClassCount();
		if (al.size() > 0) {
			count = (String) al.get(0);
		}
		return count;
	}

	/**
	 * True only when the first row for this id has metadata that trims to "0". For example " 0 "
	 * gives true, while "1", null or no matching row gives false.
	 */
	public boolean isMetadata(String operclassid) throws UserClassException {
		boolean b = false;
		ArrayList al = this.getUserClassByID(operclassid);
		if (al.size() > 0) {
			String metaData = ((UserClassForm) al.get(0)).getMetadata();
			if (metaData != null && metaData.trim().equals("0"))
				b = true;
		}
		return b;
	}

	public ArrayList getAllUserClass() throws UserClassException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" ORDER BY ");
		sb.append(" operclasscd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}

		return al;
	}

	public ArrayList getUserClassByCD(String operclasscd) throws UserClassException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		// WHERE 1 = 1 lets every filter begin with AND, so a condition can be added or left out
		// without changing the rest of the text.
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND operclasscd = '");
		sb.append(escapeSql(operclasscd));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}
		return al;
	}

	public ArrayList getUserClassByID(String operclassid) throws UserClassException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND operclassid = '");
		sb.append(escapeSql(operclassid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}

		return al;
	}

	/**
	 * Filters on the view's own calfunid column, whereas getAllUserClass(String) tests for a link
	 * in adm_operclass_data.
	 */
	public ArrayList searchUserClass(String calfunid) throws UserClassException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND calfunid = '");
		sb.append(escapeSql(calfunid));
		sb.append("'");

		sb.append(" ORDER BY ");
		sb.append(" operclasscd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}

		return al;
	}

	/**
	 * operclassid is optional: null or "" leaves out that condition, but classtp is always
	 * applied. For example ("", "A") yields every row with classtp 'A', ordered by code.
	 */
	public ArrayList getUserClass(String operclassid, String classtp) throws UserClassException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" WHERE 1 = 1 ");

		if (operclassid != null && !operclassid.equals("")) {
			sb.append(" AND operclassid = '");
			sb.append(escapeSql(operclassid));
			sb.append("'");
		}

		sb.append(" AND classtp = '");
		sb.append(escapeSql(classtp));
		sb.append("'");

		sb.append(" ORDER BY ");
		sb.append(" operclasscd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}

		return al;
	}

	public ArrayList getUserClassCount() throws UserClassException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" select count(operclassid) from v_adm_operclass ");

		try {
			al = getDAO().simplexResult(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}

		return al;
	}

	/**
	 * A row is kept when at least one adm_operclass_data row links its operclassid to calfunid.
	 * Because EXISTS is used, several such links still return the row once.
	 */
	public ArrayList getAllUserClass(String calfunid) throws UserClassException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" t where exists(select 'x' from  adm_operclass_data a ");
		sb.append("       where a.operclassid = t.operclassid ");
		sb.append("       and a.calfunid = '");
		sb.append(escapeSql(calfunid));
		sb.append("') ");
		sb.append(" order by operclasscd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}

		return al;
	}
					
	/**
	 * Unlike getUserClass, both conditions are always added, so an empty operclassid is compared
	 * as it stands instead of being skipped.
	 */
	public ArrayList getUserClassOfNotNull(String operclassid, String classtp) throws UserClassException {
	
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND operclassid = '");
		sb.append(escapeSql(operclassid));
		sb.append("'");

		sb.append(" AND classtp = '");
		sb.append(escapeSql(classtp));
		sb.append("'");

		sb.append(" ORDER BY ");
		sb.append(" operclasscd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}
	
		return al;
	}

	/**
	 * Matches the argument as a substring of operclassdtp. An empty argument builds the pattern
	 * '%%', which matches every row whose operclassdtp is not null.
	 */
	public ArrayList getAllByClassTp(String operclassdtp) throws UserClassException {
	
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_operclass ");
		sb.append(" WHERE 1 = 1 ");

		// The column and the value are both lower-cased, so case is ignored; for example "Ab"
		// finds "xaby", "xABy" and "xAby".
		sb.append(" AND (LOWER(operclassdtp) LIKE LOWER('%");
		sb.append(escapeSql(operclassdtp));
		sb.append("%' ) ");
		// The second branch compares the stored text as it is with the upper-cased value; for "ab"
		// the pattern becomes '%AB%'.
		sb.append(" OR operclassdtp LIKE UPPER('%");
		sb.append(escapeSql(operclassdtp));
		sb.append("%' ) )");

		sb.append(" ORDER BY ");
		sb.append(" operclasscd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (UserClassDAOException te) {
			throw new UserClassException(te);
		} catch (ConnectionDAOException ce) {
			throw new UserClassException(ce);
		}
	
		return al;
	}

}
