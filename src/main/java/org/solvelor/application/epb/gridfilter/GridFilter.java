/*
 * Looks up grid filter records and turns them into SQL condition text. Each lookup builds a query
 * string, quoting every caller value through escapeSql, then passes it to the DAO inherited from
 * BaseGridFilter: getFilterByIds and getGridFilterByGidAndFilterName send only a WHERE and ORDER
 * BY tail to getGridFilterByCond, while the other lookups send a full SELECT over
 * v_adm_grid_filter to runQuerySql. The getConditionSQL methods run one of the lookups and join
 * each record's filter body into a chain of AND clauses. Failures on the getGridFilterByCond paths
 * carry message codes, those on runQuerySql paths only the cause's text.
 */
package org.solvelor.application.epb.gridfilter;

import java.util.ArrayList;

import org.solvelor.application.epb.gridfilter.bean.GridFilterForm;

public class GridFilter extends BaseGridFilter {

	public GridFilter() {
		super();
	}

	public GridFilter(GridFilterForm form) {
		super(form);
	}

	/**
	 * Doubles single quotes so a value can sit inside a SQL string literal.
	 */
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien, which inside quotes reads back as one quote. A null
		// stays null, and StringBuffer.append then writes the four letters null, so a null
		// argument is compared as the text 'null'.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Splits the backtick-separated id list, drops blank entries and matches filterid against the
	 * rest. Example: "a` b``c" splits to a, " b", "" and c, which trim to a, b, "" and c, giving "
	 * WHERE filterid in ('a','b','c') ORDER BY  filtercd ". A null argument returns an empty list
	 * without touching the DAO.
	 */
	public ArrayList getFilterByIds(String filterIds) throws GridFilterException {
		ArrayList al = new ArrayList();
		if (filterIds != null) {
			String[] ids = filterIds.split("`");
			StringBuffer sb = new StringBuffer();
			sb.append(" WHERE filterid in (");
			// Stays true until an id is written, so it decides both whether a comma is needed
			// before the next id and whether any id was found at all.
			boolean first = true;
			for (int i = 0; i < ids.length; i++) {
				String id = ids[i].trim();
				if (id.equals(""))
					continue;
				if (!first)
					sb.append(",");
				sb.append("'");
				sb.append(escapeSql(id));
				sb.append("'");
				first = false;
			}
			// With no non-blank ids the IN list would be empty, so a lone 0 keeps the clause
			// well-formed; for example "` `" yields " WHERE filterid in (0)".
			if (first)
				sb.append("0");
			sb.append(")");
			sb.append(" ORDER BY ");
			sb.append(" filtercd ");
			try {
				al = getDAO().getGridFilterByCond(sb.toString());
			} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
				throw new GridFilterException(te,"0004");
			} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
				throw new GridFilterException(ce,"0002");
			}
		}
		return al;
	}

	/**
	 * 依 gid 及 filter 名稱(模糊比對)取得filter記錄
	 */
	public ArrayList getGridFilterByGidAndFilterName(String gid, String filternm) throws GridFilterException {
		// Builds only the WHERE and ORDER BY tail that getGridFilterByCond takes; the leading 1 =
		// 1 lets every further condition start with AND.
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND gid = '");
		sb.append(escapeSql(gid));
		sb.append("'");
		// An empty or null name adds no name condition. Otherwise the name must contain the text
		// in any case.
		if (filternm != null && !filternm.equals("")) {
			// The outer parentheses tie both LIKE alternatives to the gid condition; without them
			// the OR branch alone could match rows of other grids.
			sb.append(" AND (LOWER(filternm) LIKE LOWER('%");
			sb.append(escapeSql(filternm));
			sb.append("%')");
			sb.append(" OR filternm LIKE UPPER('%");
			sb.append(escapeSql(filternm));
			sb.append("%') )");

		}
		sb.append(" ORDER BY");
		sb.append(" filtercd");

		ArrayList al = null;
		try {
			al = getDAO().getGridFilterByCond(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te,"0004");
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce,"0002");
		}
		return al;
	}

	/**
	 * Each filter body is wrapped in parentheses after " AND ", so the result is meant to follow an
	 * existing WHERE clause. It is an empty string when the user has no filters for the grid.
	 */
	public String getConditionSQLByUserId(String userId, String gridId) throws GridFilterException {
		// Example: two filters with bodies "amt > 0" and "dept = 'A'" give " AND (amt > 0) AND
		// (dept = 'A')". Bodies are copied as stored, in the order the lookup returns them, and
		// that lookup has no ORDER BY.
		StringBuffer querySb = new StringBuffer();
		ArrayList al = getFilterByUserIdAndGridId(userId, gridId);
		for (int i = 0; i < al.size(); i++) {
			GridFilterForm gridFilterForm = (GridFilterForm) al.get(i);
			querySb.append(" AND (");
			querySb.append(gridFilterForm.getFilterbody()).append(")");
		}

		return querySb.toString();
	}

	/**
	 * Joins filter bodies the same way as getConditionSQLByUserId, with the filters chosen by
	 * strdtlid and tshowmodeid through getFilterByStrdtlidAndTshowmodeid; the result is an empty
	 * string when none match.
	 */
	public String getConditionSQLByStrdtlidAndTshowmodeid(String strdtlid, String tshowmodeid) throws GridFilterException {
		StringBuffer querySb = new StringBuffer();
		ArrayList al = getFilterByStrdtlidAndTshowmodeid(strdtlid, tshowmodeid);
		for (int i = 0; i < al.size(); i++) {
			GridFilterForm gridFilterForm = (GridFilterForm) al.get(i);
			querySb.append(" AND (");
			querySb.append(gridFilterForm.getFilterbody()).append(")");
		}

		return querySb.toString();
	}

	/**
	 * Same joining again, with the filters chosen by strdtlid and gcd through
	 * getFilterByStrdtlidAndGridCode.
	 */
	public String getConditionSQLByStrdtlid(String strdtlid, String gcd) throws GridFilterException {
		StringBuffer querySb = new StringBuffer();
		ArrayList al = getFilterByStrdtlidAndGridCode(strdtlid, gcd);
		for (int i = 0; i < al.size(); i++) {
			GridFilterForm gridFilterForm = (GridFilterForm) al.get(i);
			querySb.append(" AND (");
			querySb.append(gridFilterForm.getFilterbody()).append(")");
		}

		return querySb.toString();
	}

	/**
	 * 根據GRID ID 取得filter記錄
	 */
	public ArrayList getFilterByGridId(String gid) throws GridFilterException {
		// The empty list is only a starting value: the DAO result replaces it on success and a
		// failure throws instead, so this empty list is never returned.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_grid_filter ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND gid = '");
		sb.append(escapeSql(gid));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" filtercd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	/**
	 * 根據Filter ID 取得filter記錄
	 */
	public ArrayList getFilterByFilterId(String filterId) throws GridFilterException {
		// Returns the view rows whose filterId equals the argument, with no ORDER BY, still
		// wrapped in a list.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_grid_filter ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND filterId = '");
		sb.append(escapeSql(filterId));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	/**
	 * 依據strdtlid取得應要用到的filter定出組成的SQL條件句
	 * 
	 * @param strdtlid
	 */
	public ArrayList getFilterByStrdtlid(String strdtlid) throws GridFilterException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// Selects view rows that have an adm_infostr_filter link with enabled = 0 whose strid
		// belongs to an adm_infostructdtl row with the given strdtlid. Because the joins sit
		// inside EXISTS, each view row appears once however many links match.
		sb.append(" select * from v_adm_grid_filter t  ");
		sb.append(" where exists(select 'x' from adm_infostr_filter a  ");
		sb.append("              where a.filterid = t.filterid ");
		sb.append("              and a.enabled = 0 ");
		sb.append("              and exists(select 'x' from adm_infostructdtl b ");
		sb.append("                         where b.strid = a.strid ");
		sb.append("                        and b.strdtlid='");
		sb.append(escapeSql(strdtlid));
		sb.append("' ");

		sb.append("                         ) ");
		sb.append("              ) ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	/**
	 * 依據UserId取得應要用到的filter定出組成的SQL條件句
	 * 
	 * @param userId
	 */
	public ArrayList getFilterByUserId(String userId) throws GridFilterException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		// A filter qualifies when some role linked to it in adm_role_filter is assigned to the
		// operator in adm_oper_role_pri; a user holding two roles that both grant a filter still
		// gets it once, as EXISTS only tests for a match.
		sb.append(" select * from v_adm_grid_filter t  ");
		sb.append(" where exists(select 'x' from adm_role_filter a  ");
		sb.append("              where a.filterid = t.filterid ");
		sb.append("              and exists(select 'x' from adm_oper_role_pri b ");
		sb.append("                         where b.roleid = a.roleid ");
		sb.append("                         and b.operid = '");
		sb.append(escapeSql(userId));
		sb.append("' ");

		sb.append("                         ) ");
		sb.append("              ) ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	public ArrayList getFilterByUserIdAndGridId(String userId, String gid) throws GridFilterException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" select * from v_adm_grid_filter t  ");
		sb.append(" where exists(select 'x' from adm_role_filter a  ");
		sb.append("              where a.filterid = t.filterid ");
		sb.append("              and exists(select 'x' from adm_oper_role_pri b ");
		sb.append("                         where b.roleid = a.roleid ");
		sb.append("                         and b.operid = '");
		sb.append(escapeSql(userId));
		sb.append("' ");

		sb.append("                         ) ");
		sb.append("              ) ");

		// The gid condition follows the closed EXISTS, so it applies to the outer view row t, not
		// to the role tables.
		sb.append(" AND gid = '");
		sb.append(escapeSql(gid));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	public ArrayList getFilterByStrdtlidAndGridCode(String strdtlid, String gcd) throws GridFilterException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" select * from v_adm_grid_filter t  ");
		sb.append(" where exists(select 'x' from adm_infostr_filter a  ");
		sb.append("              where a.filterid = t.filterid ");
		sb.append("              and a.enabled = 0 ");
		sb.append("              and exists(select 'x' from adm_infostructdtl b ");
		sb.append("                         where b.strid = a.strid ");
		sb.append("                        and b.strdtlid='");
		sb.append(escapeSql(strdtlid));
		sb.append("' ");

		sb.append("                         ) ");
		sb.append("              ) ");
		// Narrows further to filters whose grid has an adm_grid row with the given gcd, matched
		// through gid.
		sb.append(" And Exists(Select 'x' From adm_grid c Where c.gid=t.gid ");
		sb.append("            And c.gcd='");
		sb.append(escapeSql(gcd));
		sb.append("') ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	public ArrayList getFilterByStrdtlidAndTshowmodeid(String strdtlid, String tshowmodeid) throws GridFilterException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();

		sb.append(" select * from v_adm_grid_filter t  ");
		sb.append(" where exists(select 'x' from adm_infostr_filter a  ");
		sb.append("              where a.filterid = t.filterid ");
		sb.append("              and a.enabled = 0 ");
		sb.append("              and exists(select 'x' from adm_infostructdtl b ");
		sb.append("                         where b.strid = a.strid ");
		sb.append("                        and b.strdtlid='");
		sb.append(escapeSql(strdtlid));
		sb.append("' ");

		sb.append("                         ) ");
		sb.append("              ) ");
		// Narrows further to filters whose gid also appears in a tmp_myqry row with the given
		// tshowmodeid.
		sb.append(" And Exists(Select 'x' From tmp_myqry c Where c.gid=t.gid");
		sb.append("            And c.tshowmodeid ='");
		sb.append(escapeSql(tshowmodeid));
		sb.append("')");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

	/**
	 * 根據GRID ID 取得filter記錄
	 */
	public ArrayList getFilterByGridId(String gid, String filternm) throws GridFilterException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_adm_grid_filter ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND gid = '");
		sb.append(escapeSql(gid));
		sb.append("'");
		// A non-empty text searches both filternm and filtercd, so a hit on either keeps the row;
		// the four alternatives share one parenthesis so the OR branches cannot escape the gid
		// condition and match other grids.
		if (filternm != null && !filternm.equals("")) {
			sb.append(" AND (LOWER(filternm) LIKE LOWER('%");
			sb.append(escapeSql(filternm));
			sb.append("%' ) ");
			sb.append(" OR filternm LIKE UPPER('%");
			sb.append(escapeSql(filternm));
			sb.append("%' ) OR LOWER(filtercd) LIKE LOWER('%");
			sb.append(escapeSql(filternm));
			sb.append("%' ) ");
			sb.append(" OR filtercd LIKE UPPER('%");
			sb.append(escapeSql(filternm));
			sb.append("%' ) )");
		}
		sb.append(" ORDER BY ");
		sb.append(" filtercd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.epb.gridfilter.dao.GridFilterDAOException te) {
			throw new GridFilterException(te);
		} catch (org.solvelor.application.framework.base.dao.ConnectionDAOException ce) {
			throw new GridFilterException(ce);
		}

		return al;
	}

}
