/*
 * Provides access to ADM_INFOSTRUCT records around one InfoStructForm. create, store, remove and
 * getAllInfoStruct delegate to an InfoStructDAO built from that form on first use. The query
 * helpers assemble SQL text, quote values through escapeSql and run it through the same DAO. Each
 * DAO or connection failure is rethrown as InfoStructException, and the boolean and string helpers
 * reduce the list results of the queries to a single answer.
 */
package org.solvelor.application.console.infostruct;

import java.util.ArrayList;

import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.console.infostruct.dao.InfoStructDAO;
import org.solvelor.application.console.infostruct.dao.InfoStructDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class InfoStruct {

	private InfoStructForm form = null;

	private InfoStructDAO dao = null;

	public InfoStruct() {
		form = new InfoStructForm();
	}

	public InfoStruct(InfoStructForm form) {
		this.form = form;
	}

	/**
	 * Creates the DAO once from the current form and reuses it; a connection failure during
	 * construction leaves dao null, so the next call tries again.
	 */
	protected InfoStructDAO getDAO() throws InfoStructException {

		if (dao == null)
			try {
				dao = new InfoStructDAO(form);
			} catch (ConnectionDAOException ce) {
				// Only the text of the connection error is kept.
				throw (new InfoStructException(ce.toString()));
			}
		return dao;
	}

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String escapeSql(String value) {
		// Null passes through, and StringBuffer.append then writes the text null inside the
		// quotes; e.g. it's becomes it''s.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * create, store and remove act on the form given at construction; the no-argument constructor
	 * supplies an empty form.
	 */
	public void create() throws InfoStructException {
		try {
			getDAO().create();
		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
	}

	public void store() throws InfoStructException {
		try {
			getDAO().store();
		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
	}

	public void remove() throws InfoStructException {
		try {
			getDAO().remove();
		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
	}

	public ArrayList getAllInfoStruct() throws InfoStructException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllInfoStruct();
		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

	/**
	 * True when at least one row has this code.
	 */
	public boolean hasCode(String strcd) throws InfoStructException {
		boolean b = false;
		ArrayList al = getinfoStructByCode(strcd);
		if (al.size() > 0)
			b = true;
		return b;
	}

	public String getStructCodeStringByStrdtl(String strdtl) throws InfoStructException {
		String code = "";
		// Falls back to MODELTREE when no structure matches; otherwise the first code is cast to
		// String.
		ArrayList al = getStructCodeByStrdtl(strdtl);
		if (al.size() > 0)
			code = (String) al.get(0);
		else
			code = "MODELTREE";
		return code;
	}

	/**
	 * True when a row other than strid already uses strcd; e.g. strid 7 with code A finds any
	 * other row coded A.
	 */
	public boolean hasCodeExceptStrId(String strid, String strcd) throws InfoStructException {
		boolean b = false;
		ArrayList al = getinfoStructByCodeExceptStrId(strid, strcd);
		if (al.size() > 0)
			b = true;
		return b;
	}

	/**
	 * Builds the same query as getInfoStructByStrid.
	 */
	public ArrayList getInfoStructByID(String strid) throws InfoStructException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_INFOSTRUCT ");
		// 1 = 1 lets every condition be appended with a leading AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strid = '");
		sb.append(escapeSql(strid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

	public ArrayList getInfoStructByStrid(String strid) throws InfoStructException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_INFOSTRUCT ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strid = '");
		sb.append(escapeSql(strid));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

	/**
	 * Deletes every row with this strid through runUpdateSql, without using the form.
	 */
	public void removeByStrid(String strid) throws InfoStructException {

		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM ADM_INFOSTRUCT ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strid = '");
		sb.append(escapeSql(strid));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
	}

	public ArrayList getinfoStructByCode(String strcd) throws InfoStructException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_INFOSTRUCT ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strcd = '");
		sb.append(escapeSql(strcd));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

	public ArrayList getinfoStructByCodeExceptStrId(String strid, String strcd) throws InfoStructException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_INFOSTRUCT ");
		// Excludes the given strid before matching the code, unlike the other queries, which start
		// from 1 = 1.
		sb.append(" WHERE strid <> '");
		sb.append(escapeSql(strid));
		sb.append("'");
		sb.append(" AND strcd = '");
		sb.append(escapeSql(strcd));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());

		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

	public ArrayList getInfoStructCount() throws InfoStructException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(strid) from ADM_INFOSTRUCT ");

		try {
			al = getDAO().simplexResult(sb.toString());

		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

	public String getInfoStructCountString() throws InfoStructException {

		String count = "";
		ArrayList al = getInfoStructCount();
		// Returns an empty string when the count query yields no value; otherwise the first
		// element cast to String.
		if (al.size() > 0)
			count = (String) al.get(0);
		return count;
	}

	/**
	 * The argument is compared with adm_infostructdtl.strdtlid; EXISTS returns each matching
	 * structure's strcd once, however many of its detail rows match.
	 */
	public ArrayList getStructCodeByStrdtl(String strid) throws InfoStructException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select strcd from adm_infostruct t Where Exists(Select 'x' From adm_infostructdtl a Where a.strid = t.strid And a.strdtlid = '");
		sb.append(escapeSql(strid));
		sb.append("')");

		try {
			al = getDAO().simplexResult(sb.toString());

		} catch (InfoStructDAOException te) {
			throw (new InfoStructException(te));
		} catch (ConnectionDAOException ce) {
			throw (new InfoStructException(ce));
		}
		return al;
	}

}
