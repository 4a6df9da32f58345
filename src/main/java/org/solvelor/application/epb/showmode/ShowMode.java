/*
 * Show-mode business object that adds operations written as SQL text and run through the inherited
 * DAO's runUpdateSql and runQuerySql. Lookups by myqryid or gid read the v_app_show_mode view.
 * syncData uses such a lookup to find a mode's gid and then rebuilds that query's rows in
 * APP_SHOW_QRY, APP_SHOW_ORDER and APP_SHOW_DISPLAY from adm_gridCOLUMN. Every caller-supplied
 * value placed in SQL passes through escapeSql. DAO errors become ShowModeException without a
 * message code.
 */
package org.solvelor.application.epb.showmode;

import java.util.ArrayList;

import org.solvelor.application.epb.showmode.bean.ShowModeForm;
import org.solvelor.application.epb.showmode.dao.ShowModeDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class ShowMode extends BaseShowMode {
	public ShowMode() {
		super();
	}

	public ShowMode(ShowModeForm form) {
		super(form);
	}

	// doubles single quotes so a value cannot break out of a SQL string literal; null stays null.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns without changes when no mode row matches myqryid; otherwise the gid of the first
	 * matching row decides which grid columns are copied.
	 */
	public void syncData(String myqryid) throws ShowModeException {
//		1.原有存在,删除旧数据
//		2.插入新数据 
		ArrayList al = getShowModeByMyQryId(myqryid);
		String gid = "";

		if (al.size() > 0) {
			gid = ((ShowModeForm) al.get(0)).getGid();
		} else {
			return;
		}

		// A null gid skips both the deletes and the inserts, so the existing rows stay as they
		// are.
		if (gid != null) {
			StringBuffer sb = new StringBuffer();
			try {
//				删除旧数据
				sb.append(" DELETE APP_SHOW_QRY WHERE myqryid = '");
				sb.append(escapeSql(myqryid));
				sb.append("'");
				this.getDAO().runUpdateSql(sb.toString());
				// Emptying the buffer lets one StringBuffer hold each statement in turn.
				sb.delete(0, sb.length());
				
				sb.append(" DELETE APP_SHOW_ORDER WHERE myqryid = '");
				sb.append(escapeSql(myqryid));
				sb.append("'");
				this.getDAO().runUpdateSql(sb.toString());
				sb.delete(0, sb.length());

				sb.append(" DELETE APP_SHOW_DISPLAY WHERE myqryid = '");
				sb.append(escapeSql(myqryid));
				sb.append("'");
				this.getDAO().runUpdateSql(sb.toString());
				sb.delete(0, sb.length());
				
//				插入新数据
				sb.append(" INSERT INTO APP_SHOW_QRY (colid ,myqryid ,qrytp)");
				// Columns with qrymk '0' for the gid become query rows carrying their qrytp;
				// likewise sortmk '0' yields order rows with ordermk '1', and displaymk '0' yields
				// display rows with dismk '0' and disseq taken from orderseq.
				sb.append(" Select colid,'");
				sb.append(escapeSql(myqryid));
				sb.append("',qrytp  From adm_gridCOLUMN Where qrymk = '0' And gid ='");
				sb.append(escapeSql(gid));
				sb.append("'");
				this.getDAO().runUpdateSql(sb.toString());
				sb.delete(0, sb.length());

				sb.append(" INSERT INTO APP_SHOW_ORDER (colid ,myqryid ,ordermk)");
				sb.append(" Select colid,'");
				sb.append(escapeSql(myqryid));
				sb.append("','1'  From adm_gridCOLUMN Where sortmk = '0' And gid ='");
				sb.append(escapeSql(gid));
				sb.append("'");
				this.getDAO().runUpdateSql(sb.toString());
				sb.delete(0, sb.length());
				
				sb.append(" INSERT INTO APP_SHOW_DISPLAY (colid ,myqryid ,dismk ,disseq )");
				sb.append(" Select colid,'");
				sb.append(escapeSql(myqryid));
				sb.append("','0',orderseq  From adm_gridCOLUMN Where displaymk = '0' And gid ='");
				sb.append(escapeSql(gid));
				sb.append("'");
				this.getDAO().runUpdateSql(sb.toString());

			} catch (ShowModeDAOException te) {
				// These wrappers carry only the exception text and no message code, unlike those
				// in BaseShowMode.
				throw new ShowModeException(te);
			} catch (ConnectionDAOException ce) {
				throw new ShowModeException(ce);
			}
		}
	}

	/**
	 * Returns "0" when at least one mode row has this myqryid and "1" when none does.
	 */
	public String hasMyQryId(String myqryid) throws ShowModeException {
		String has = "1";
		ArrayList al = getShowModeByMyQryId(myqryid);
		if (al.size() > 0) {
			has = "0";
		}

		return has;
	}

	/**
	 * The new name comes from the form given at construction, not from a parameter; a null name
	 * makes escapeSql return null, which StringBuffer appends as the text null.
	 */
	public void updateNameByMyQryId(String myqryid) throws ShowModeException {
		StringBuffer sb = new StringBuffer();
		
		sb.append(" UPDATE APP_SHOW_MODE ");
		sb.append(" SET ");
		sb.append(" modenm =  '");
		sb.append(escapeSql(form.getModenm()));
		sb.append("'");
		// WHERE 1 = 1 lets each filter be added with a leading AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");

		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce);
		}
	}

	public ArrayList getShowModeByMyQryId(String myqryid)
			throws ShowModeException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM v_app_show_mode ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND myqryid = '");
		sb.append(escapeSql(myqryid));
		sb.append("'");

		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce);
		}

		return al;
	}

	
	public ArrayList getShowModeByGid(String gid)
	throws ShowModeException {
		
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_SHOW_MODE ");
		// Only modes with a null crterid are listed; a null or empty gid leaves out the gid
		// filter, so every such mode is returned, sorted by modenm.
		sb.append(" WHERE crterid Is Null ");
		if (gid != null && !gid.equals("")) {
			sb.append(" AND gid = '");
			sb.append(escapeSql(gid));
			sb.append("'");
		}
		sb.append(" ORDER BY ");
		sb.append(" modenm ");
		
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (ShowModeDAOException te) {
			throw new ShowModeException(te);
		} catch (ConnectionDAOException ce) {
			throw new ShowModeException(ce);
		}

		return al;
	}

}
