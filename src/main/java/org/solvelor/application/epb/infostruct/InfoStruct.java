/*
 * Adds InfoStruct queries that are written as SQL text over ADM_INFOSTRUCT and run through the
 * inherited DAO's runQuerySql, runUpdateSql and simplexResult. Each string argument is
 * quote-escaped before being placed inside a quoted literal. Boolean and single-value helpers,
 * such as hasCode and getStructCodeStringByStrdtl, call the list queries and check the size or the
 * first element. Unlike the base class, errors here are wrapped without a message code.
 */
package org.solvelor.application.epb.infostruct;

import java.util.ArrayList;

import org.solvelor.application.console.infostruct.bean.InfoStructForm;
import org.solvelor.application.epb.infostruct.dao.InfoStructDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class InfoStruct extends BaseInfoStruct {

	public InfoStruct() {
		super();
	}

	/**
	 * @param form
	 */
	public InfoStruct(InfoStructForm form) {
		super(form);
	}

	// Doubles single quotes so a value cannot close the SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * @param strcd
	 * 
	 * @throws InfoStructException
	 */
	public boolean hasCode(String strcd) throws InfoStructException {
		boolean b = false;
		// Any row whose strcd equals the argument makes this true, including the record being
		// edited; hasCodeExceptStrId leaves one strid out.
		ArrayList al = this.getinfoStructByCode(strcd);
		if (al.size() > 0)
			b = true;
		return b;
	}
	
	public String getStructCodeStringByStrdtl(String strdtl) throws InfoStructException {
		String code = "";
		ArrayList al = this.getStructCodeByStrdtl(strdtl);
		// Falls back to MODELTREE when no structure has a detail row with this strdtlid; with
		// several matches, the first element of the list wins.
		if (al.size() > 0)
			code = (String)al.get(0);
		else
			code = "MODELTREE";
		return code;
	}

	/**
	 * @param strid
	 * @param strcd
	 * 
	 * @throws InfoStructException
	 */
	public boolean hasCodeExceptStrId(String strid, String strcd) throws InfoStructException {
		boolean b = false;
		ArrayList al = this.getinfoStructByCodeExceptStrId(strid, strcd);
		if (al.size() > 0)
			b = true;
		return b;
	}
	
	/**
	 * @param strid
	 * 
	 * @throws InfoStructException
	 */
	public ArrayList getInfoStructByID(String strid) throws InfoStructException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_INFOSTRUCT ");
		// WHERE 1 = 1 lets every following condition start with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strid = '");
		// A null strid is appended as the text null, giving strid = 'null'.
		sb.append(escapeSql(strid));
		sb.append("'");

		try {
			al = (this.getDAO()).runQuerySql(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
		return al;
	}
	
	/**
	 * Builds the same query as getInfoStructByID.
	 */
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
			al = (this.getDAO()).runQuerySql(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
		return al;
	}	
	
	public void removeByStrid(String strid) throws InfoStructException {		
		StringBuffer sb = new StringBuffer();
		// Deletes every row with the given strid; no row count is reported to the caller.
		sb.append("  DELETE FROM ADM_INFOSTRUCT ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND strid = '");
		sb.append(escapeSql(strid));
		sb.append("'");

		try {
			(this.getDAO()).runUpdateSql(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
	}	

	/**
	 * @param strcd
	 * 
	 * @throws InfoStructException
	 */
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
			al = (this.getDAO()).runQuerySql(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
		return al;
	}

	/**
	 * @param strid
	 * @param strcd
	 * 
	 * @throws InfoStructException
	 */
	public ArrayList getinfoStructByCodeExceptStrId(String strid, String strcd) throws InfoStructException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_INFOSTRUCT ");
		// Leaving out one strid lets a record keep its own code: strid 5 holding strcd A is not
		// counted when strid 5 is checked for A.
		sb.append(" WHERE strid <> '");
		sb.append(escapeSql(strid));
		sb.append("'");

		sb.append(" AND strcd = '");
		sb.append(escapeSql(strcd));
		sb.append("'");

		try {
			al = (this.getDAO()).runQuerySql(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
		return al;
	}
	
	public ArrayList getInfoStructCount() throws InfoStructException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// getInfoStructCountString casts the first element of this result to String.
		sb.append(" select count(strid) from ADM_INFOSTRUCT ");
		try {
			al = (this.getDAO()).simplexResult(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
		return al;
	}
	
	public String getInfoStructCountString() throws InfoStructException {
		String count = "";
		ArrayList al = this.getInfoStructCount();
		// An empty result gives an empty string rather than 0.
		if (al.size() > 0)
			count = (String)al.get(0);
		return count;
	}
	
	public ArrayList getStructCodeByStrdtl(String strid) throws InfoStructException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Selects the strcd of each structure that has a detail row whose strdtlid equals the
		// argument; the parameter named strid holds that detail id.
		sb.append(" select strcd from adm_infostruct t Where Exists(Select 'x' From adm_infostructdtl a Where a.strid = t.strid And a.strdtlid = '");
		sb.append(escapeSql(strid));
		sb.append("')");

		try {
			al = (this.getDAO()).simplexResult(sb.toString());
		} catch (InfoStructDAOException te) {
			throw new InfoStructException(te);
		} catch (ConnectionDAOException ce) {
			throw new InfoStructException(ce);
		}
		return al;
	}

}
