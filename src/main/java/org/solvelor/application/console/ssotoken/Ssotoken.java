/*
 * Performs operations on token records. create, store and remove go through a SsotokenDAO built
 * from the held SsotokenForm. Lookups and bulk deletes instead build SQL text and pass it to
 * runQuerySql, runUpdateSql or simplexResult. Caller values are embedded as quoted literals after
 * escapeSql. DAO and connection failures are rethrown as SsotokenException, and the DAO is created
 * on first use and then reused.
 */
package org.solvelor.application.console.ssotoken;

import java.util.ArrayList;

import org.solvelor.application.console.ssotoken.bean.SsotokenForm;
import org.solvelor.application.console.ssotoken.dao.SsotokenDAO;
import org.solvelor.application.console.ssotoken.dao.SsotokenDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Ssotoken  {

	private SsotokenForm  form = null;
	private SsotokenDAO	dao  = null;

	/**
	 * The SQL-building methods take their criteria as arguments, so this empty form is enough for
	 * them.
	 */
	public Ssotoken() {
		form = new SsotokenForm();
	}

	public Ssotoken(SsotokenForm	form) {
		this.form = form;
	}

	protected SsotokenDAO getDAO()  throws SsotokenException {

		// The DAO is built lazily from the form present at first use, and every later call reuses
		// it.
		if(dao == null) {
        		try {
				dao = new SsotokenDAO(form);
			} catch(ConnectionDAOException ce) {
				throw new SsotokenException(ce.toString());
			}
		}

		return dao;

	}

	// doubles single quotes so a value cannot leave its SQL string literal
	private static String escapeSql(String value) {
		if (value == null)
			return null;
		// For example, O'Brien becomes O''Brien. A null passes through, and StringBuffer.append
		// then writes the text null into the query.
		return value.replace("'", "''");
	}

	public void create()	throws	SsotokenException {

		try {

			getDAO().create();

		} catch(SsotokenDAOException te) {
			// Both failure kinds keep only their toString text, as the
			// SsotokenException(Exception) constructor shows.
			throw new SsotokenException(te);
		} catch(ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}

	}

	public void store()	throws	SsotokenException {


		try {

			getDAO().store();

		} catch(SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch(ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}


	}

	public void remove()	throws	SsotokenException {

		try {

			getDAO().remove();

		} catch(SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch(ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}

	}

	/**
	 * Returns true when the token lookup returns at least one row. Failures propagate as
	 * SsotokenException rather than producing false.
	 */
	public boolean hasUUID(String token) throws	SsotokenException {
		boolean b = false;
		ArrayList al = getDetailByUUID(token);
		if(al.size() > 0){
			b = true;
		}
		return b;
	}

	public ArrayList	getAllSsotoken()	throws	SsotokenException {

		ArrayList	al	= new ArrayList();

		try {
				al = getDAO().getAllSsotoken();
				} catch(SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch(ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}

		return al;

	}

	public String getTokenCountStringBySsoId( String accid)
			throws SsotokenException {
		// Falls back to "0" when the count query returns no row. Otherwise the first element is
		// cast to String.
		String count = "0";
		ArrayList al = getTokenCountBySsoId(accid);
		if(al.size() > 0)
			count = (String) al.get(0);
		return count;

	}

	public ArrayList	getDetailByUUID(String token)	throws	SsotokenException {

		ArrayList	al	= new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_ssotoken ");
		// "1 = 1" lets each condition be appended the same way, with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND token = '");
		sb.append(escapeSql(token));
		sb.append("'");

		try {
				al = getDAO().runQuerySql(sb.toString());
				} catch(SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch(ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}

		return al;

	}


	public ArrayList	getSsotokenBySsoacctid(String accid)	throws	SsotokenException {

		ArrayList	al	= new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_ssotoken ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND accid = '");
		sb.append(escapeSql(accid));
		sb.append("'");
		// Newest rows come first, ordered by begintime.
		sb.append(" ORDER BY ");
		sb.append(" begintime DESC  ");

		try {
				al = getDAO().runQuerySql(sb.toString());
				} catch(SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch(ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}

		return al;

	}

	/**
	 * 通过安全管理系统用户ID删除ADM_SSOTOKEN表中的数据
	 *
	 * @param accid
	 * @throws SsotokenException
	 */
	public void removeBySsoId( String accid)
			throws SsotokenException {
		// Deletes go to the ADM_SSOTOKEN table directly, while the lookups read the v_adm_ssotoken
		// view.
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM ADM_SSOTOKEN ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND accid = '");
		sb.append(escapeSql(accid));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch (ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}
	}

	/**
	 * 通过token删除ADM_SSOTOKEN表中的数据
	 *
	 * @param token
	 * @throws SsotokenException
	 */
	public void removeByToken( String token)
			throws SsotokenException {
		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM ADM_SSOTOKEN ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND token = '");
		sb.append(escapeSql(token));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch (ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}
	}
	public ArrayList getTokenCountBySsoId( String accid)
			throws SsotokenException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(token) from v_adm_ssotoken ");
		sb.append(" WHERE 1 = 1 ");
		// A null or empty accid omits the filter, so the count then covers every token in the
		// view.
		if (accid != null && !accid.equals("")) {
			sb.append(" AND accid = '");
			sb.append(escapeSql(accid));
			sb.append("'");
		}
		try {
			al = getDAO().simplexResult(sb.toString());
		} catch (SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch (ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}
		return al;
	}
	/**
	 * 通过应用系统编码删除ADM_SSOTOKEN表中的数据
	 *
	 * @param sysid
	 * @throws SsotokenException
	 */
	public void removeBySysId( String sysid)
			throws SsotokenException {
		StringBuffer sb = new StringBuffer();
		// Deletes the tokens of every account linked to sysid in adm_sysacct_sso, matching
		// b.ssoacctid to a.accid. Tokens of unlinked accounts are left untouched.
		sb.append("  DELETE FROM ADM_SSOTOKEN  a ");
		sb.append(" where exists(select 'x' from adm_sysacct_sso b ");
		sb.append("                      where b.ssoacctid = a.accid ");
		sb.append("                       and b.sysid='");
		sb.append(escapeSql(sysid));
		sb.append("') ");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (SsotokenDAOException te) {
			throw new SsotokenException(te);
		} catch (ConnectionDAOException ce) {
			throw new SsotokenException(ce);
		}
	}
}
