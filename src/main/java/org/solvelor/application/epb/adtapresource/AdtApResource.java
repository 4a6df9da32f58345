/*
 * Links audit policies to resources by writing SQL text and handing it to the DAO. apAddResource
 * inserts each pair of a listed policy id and a listed resource id that exist in their own tables
 * and are not yet linked, so a repeated call adds nothing twice. getResByApId lists the links of
 * one policy ordered by rescd. DAO errors surface with code "0004" and connection errors with
 * "0002".
 */
package org.solvelor.application.epb.adtapresource;

import java.util.ArrayList;

import org.solvelor.application.epb.adtapresource.bean.AdtApResourceForm;
import org.solvelor.application.epb.adtapresource.dao.AdtApResourceDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class AdtApResource extends BaseAdtApResource{

	public AdtApResource() {
		super();
	}
	
	public AdtApResource(AdtApResourceForm form) {
		super(form);
	}
	
	public void apAddResource() throws AdtApResourceException{
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ADT_AP_RESOURCE");
		sb.append(" (apid,adtresid)");
		sb.append(" SELECT apid,adtresid FROM ( ");
		sb.append(" SELECT a.apid,b.adtresid FROM ADM_AUDITPOLIC a,ADT_RESOURCE b WHERE a.apid IN (");
		sb.append(toSqlList(form.getApid()));
		sb.append(")");
		sb.append(" AND b.adtresid IN (");
		sb.append(toSqlList(form.getAdtresid()));
		sb.append(" )");
		sb.append(" )c WHERE NOT EXISTS (SELECT 'X' FROM ADT_AP_RESOURCE d WHERE d.apid = c.apid AND d.adtresid = c.adtresid)");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch(AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}
	
	/**
	 * Splits a comma-separated list, trims each item, strips one pair of surrounding quotes and
	 * undoes doubled quotes inside them, then quotes and escapes every item again: "1, '2' ,o'k"
	 * becomes "'1','2','o''k'". A null list returns null, which StringBuffer.append writes as the
	 * text null.
	 */
	private static String toSqlList(String list) {
		if (list == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		String[] items = list.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			// The length check keeps a lone quote from being read as a quoted value.
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1).replace("''", "'");
			}
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(item.replace("'", "''")).append("'");
		}
		return sb.toString();
	}
	
	public ArrayList getResByApId(String apid) throws AdtApResourceException{
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND apid = '");
		// escape quotes so the id stays inside the SQL literal
		sb.append(apid == null ? null : apid.replace("'", "''"));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" rescd");
		try {
			return getDAO().getAdtApResourceByCond(sb.toString());
		} catch(AdtApResourceDAOException te) {
			throw new AdtApResourceException(te, "0004");
		} catch(ConnectionDAOException ce) {
			throw new AdtApResourceException(ce, "0002");
		}
	}
}
