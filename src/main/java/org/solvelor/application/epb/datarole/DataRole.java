/*
 * Builds SQL text for the links between roles and data items held in ADM_RES_ROLE and runs it
 * through the DAO from BaseDataRole. Lookup methods build a WHERE clause for getDataRoleByCond,
 * while the insert and delete methods build whole statements for runUpdateSql. Each caller value
 * goes into a quoted literal after escapeSql doubles its single quotes. DAO errors become a
 * DataRoleException with code "0004" or "0002", as in the base class.
 */
package org.solvelor.application.epb.datarole;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.epb.datarole.bean.DataRoleForm;
import org.solvelor.application.epb.datarole.dao.DataRoleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class DataRole extends BaseDataRole {
 
	public DataRole() {
		super();
	}

	public DataRole(DataRoleForm form) {
		super(form);
	}

	/**
	 * Doubles single quotes so a value can be placed inside an SQL string literal.
	 * @param value
	 * @return String
	 */
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil, which stays one literal inside the quotes. A null stays
		// null, and StringBuffer.append then writes the text null, so a null argument ends up as
		// 'null' in the SQL.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Writes a value, given bare or already in single quotes, as an SQL string literal.
	 * @param value
	 * @return String
	 */
	private static String toSqlLiteral(String value) {
		// Example: " 'R1' " is trimmed, loses its one pair of outer quotes and becomes 'R1', the
		// same as plain R1. A lone quote is too short to strip and becomes ''''; null gives ''.
		String v = value == null ? "" : value.trim();
		if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
			v = v.substring(1, v.length() - 1);
		}
		return "'" + escapeSql(v) + "'";
	}

	/**
	 * Writes a comma separated list of values as a list of SQL string literals.
	 * @param values
	 * @return String
	 */
	private static String toSqlList(String values) {
		StringBuffer sb = new StringBuffer();
		// StringTokenizer skips empty tokens, so "R1,,R2" gives 'R1','R2'. Null or empty input
		// gives an empty string.
		StringTokenizer st = new StringTokenizer(values == null ? "" : values, ",");
		while (st.hasMoreTokens()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(toSqlLiteral(st.nextToken()));
		}
		return sb.toString();
	}
   
	public ArrayList getDataByUserId( String userId, String sourceType ) throws DataRoleException {
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE SOURCE_TP = '");
		sb.append(escapeSql(sourceType));
		sb.append("'");
		
		// Only rows whose FUNPRI text starts with the character 0 pass.
		sb.append(" AND FUNPRI LIKE '0%'");
		
		sb.append(" AND EXISTS (SELECT 'x'");
		sb.append(" FROM ADM_OPER_ROLE_PRI D");
		// The subquery refers to v_adm_res_role_data by name, so this condition only works when
		// the DAO's query selects from that view under that name. A row is kept when the user
		// holds its role in ADM_OPER_ROLE_PRI.
		sb.append(" WHERE D.ROLEID = v_adm_res_role_data.ROLEID");
		sb.append(" AND D.OPERID = '");
		sb.append(escapeSql(userId));
		sb.append("')");
		
		ArrayList al = null;
		try {
			al = getDAO().getDataRoleByCond(sb.toString());
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		return al;
	}
	
	
	/**
	 * Method dataAddRoles.
	 * Links every role in the form's role id list to every data in its data id list,
	 * skipping pairs that already exist.
	 * @throws DataRoleException
	 */
	public void dataAddRoles() throws DataRoleException {
		
		StringBuffer sb = new StringBuffer();
		
		
		sb.append(" INSERT INTO ADM_RES_ROLE (ROLEID,RESID,SOURCE_TP,funpri)");
		
		// Every new link gets the same fixed funpri string, plus the form's source type as a
		// constant column.
		sb.append(" SELECT ROLEID,DATAID,SOURCE_TP,'0000111111111111111' funpri FROM ");
		sb.append(" (SELECT a.ROLEID,b.dataid,");
		sb.append(toSqlLiteral(form.getSourceType()));
		// ADM_ROLE and ADM_DATA are joined with no join condition, which gives every role-data
		// pair. Ids missing from either table yield no rows. Example: roles "R1,R2" and data
		// "D1,D2" give four candidate pairs.
		sb.append(" SOURCE_TP FROM ADM_ROLE a,ADM_DATA b WHERE a.ROLEID IN (");
		sb.append(toSqlList(form.getRoleId()));
		sb.append(") AND b.dataid IN (");
		sb.append(toSqlList(form.getDataId()));
		sb.append("))c");
		
		// A pair is skipped when any link with the same role and data already exists, whatever its
		// source type, so a second run with the same lists adds nothing.
		sb.append(" WHERE NOT EXISTS (SELECT 'x' FROM ADM_RES_ROLE d WHERE d.ROLEID=c.roleid AND d.RESID=c.dataid)");
		
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}
	/**
	 * Method roleAddDatas.
	 * @throws DataRoleException
	 */
	public void roleAddDatas() throws DataRoleException {
		
		// This runs the same statement as dataAddRoles: both lists come from the form, so the
		// direction of linking makes no difference.
		dataAddRoles();
	}
	
	/**
	 * Method removeByDataId.
	 * @param dataId
	 * @throws DataRoleException
	 */
	public void removeByDataId(String dataId) throws DataRoleException {
			
		StringBuffer sb = new StringBuffer();
		
		// Deletes every link of this data item across all roles and source types.
		sb.append(" DELETE FROM adm_res_role");
		// "1 = 1" lets each following condition start with AND.
		sb.append(" WHERE 1 = 1");
		sb.append(" AND resid = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
			
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}

	/**
	 * Method remove.
	 * @param roleId
	 * @param sourceType
	 * @throws DataRoleException
	 */
	public void remove(String roleId, String sourceType) throws DataRoleException {
		// Overloads the inherited remove(). This one deletes, through SQL, all links of the role
		// for one source type instead of calling the DAO's remove.
		StringBuffer sb = new StringBuffer();
		
		sb.append(" DELETE FROM adm_res_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		sb.append(" AND source_tp = '");
		sb.append(escapeSql(sourceType));
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
			
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}
	
	
	
	/**
	 * Method removeByRoleId.
	 * @param roleId
	 * @throws DataRoleException
	 */
	public void removeByRoleId(String roleId) throws DataRoleException {
		StringBuffer sb = new StringBuffer();
		
		// Deletes every link of the role, for all data items and source types.
		sb.append(" DELETE FROM adm_res_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
			
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}
	
	
	public void removeByDataIdAndRoleId(String dataId, String roleId) throws DataRoleException {
		StringBuffer sb = new StringBuffer();
		
		// Unlike remove(roleId, sourceType), the source type plays no part in this match.
		sb.append(" DELETE FROM adm_res_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND resid = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		
		try {
			getDAO().runUpdateSql(sb.toString());
			
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}
	
	
	/**
	 * Method getDataByRoleId.
	 * @param roleId
	 * @param sourceType
	 * @return ArrayList
	 * @throws DataRoleException
	 */
	public ArrayList getDataByRoleId(String roleId, String sourceType) throws DataRoleException {
		ArrayList al = null;
				
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		
		// A null or empty filter is left out, so with both empty every row is returned, ordered by
		// data_cd.
		if(roleId != null && !roleId.equals("")) {
			sb.append(" AND roleId = '");
			sb.append(escapeSql(roleId));
			sb.append("'");
		}
		
		if(sourceType != null && !sourceType.equals("")) {
			sb.append(" AND source_tp = '");
			sb.append(escapeSql(sourceType));
			sb.append("'");
		}
				
		sb.append(" ORDER BY");
		sb.append(" data_cd");
		
		try {
			al = getDAO().getDataRoleByCond(sb.toString());
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		
		return al;
	}
	
	
	/**
	 * Method getDataroleByID.
	 * @param dataId
	 * @param roleId
	 * @param sourceType
	 * @return ArrayList
	 * @throws DataRoleException
	 */
	public ArrayList getDataroleByID(String dataId, String roleId, String sourceType) throws DataRoleException {
		ArrayList al = null;
				
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		
		
		// Unlike in getDataByRoleId, all three conditions are always added, so none of the
		// arguments can be skipped.
		sb.append(" AND resid = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
			
		sb.append(" AND roleId = '");
		sb.append(escapeSql(roleId));
		sb.append("'");
		
		sb.append(" AND source_tp = '");
		sb.append(escapeSql(sourceType));
		sb.append("'");
				
		try {
			al = getDAO().getDataRoleByCond(sb.toString());
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		
		return al;
	}
	
	
	/**
	 * Method getRoleByDataId.
	 * @param dataId
	 * @return ArrayList
	 * @throws DataRoleException
	 */
	public ArrayList getRoleByDataId(String dataId) throws DataRoleException {
		ArrayList al = null;
		
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE 1 = 1");
		
		sb.append(" AND resid = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
			
		sb.append(" ORDER BY");
		// Rows are sorted by role_cd, while the role-based lookup sorts by data_cd.
		sb.append(" role_cd");
			
		try {
			al = getDAO().getDataRoleByCond(sb.toString());
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
			
		return al;
	}
	

	/**
	 * Method removeBydataIdAndRoleIds.
	 * @param dataId
	 * @param roleId role ids separated by '`'
	 * @throws DataRoleException
	 */
	public void removeBydataIdAndRoleIds(String dataId, String roleId) throws DataRoleException {
		StringBuffer sb = new StringBuffer();
		
		sb.append(" DELETE FROM adm_res_role");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND resid = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		
		// Role ids are split on backticks here, not on commas as in dataAddRoles. A null roleId
		// makes StringTokenizer throw a NullPointerException.
		StringTokenizer roleIdSt = new StringTokenizer(roleId, "`");
		
		sb.append(" AND (");
		StringBuffer roleIdSb = new StringBuffer();
		String roleIdToken = "";
		while(roleIdSt.hasMoreTokens()) {
			roleIdToken = roleIdSt.nextToken().trim();
			roleIdSb.append(" roleId = '");
			roleIdSb.append(escapeSql(roleIdToken));
			roleIdSb.append("'");
			roleIdSb.append(" OR");
		}
		// With no tokens a DataRoleException is thrown before any SQL runs.
		if (roleIdSb.length() == 0) {
			throw new DataRoleException("No roleId given");
		}
		// Cutting at the last " OR" drops the trailing joiner. Example: "R1`R2" gives " AND (
		// roleId = 'R1' OR roleId = 'R2')".
		sb.append(roleIdSb.substring(0, roleIdSb.lastIndexOf(" OR")));
		sb.append(")");
		
		try {
			getDAO().runUpdateSql(sb.toString());
			
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
	}
	
	/**
	 * Method getDataByUserIdAndPdataid.
	 * @param userId
	 * @param sourceType
	 * @param pdataid
	 * @return ArrayList
	 * @throws DataRoleException
	 */
	public ArrayList getDataByUserIdAndPdataid( String userId, String sourceType, String pdataid ) throws DataRoleException {
		StringBuffer sb = new StringBuffer();
		
		sb.append(" WHERE SOURCE_TP = '");
		sb.append(escapeSql(sourceType));
		sb.append("'");

		sb.append(" AND FUNPRI LIKE '0%'");
		
		// Same filter as getDataByUserId, with rows further restricted to one P_DATAID value.
		sb.append(" AND P_DATAID = '");
		sb.append(escapeSql(pdataid));
		sb.append("' ");
		
		sb.append(" AND EXISTS (SELECT 'x'");
		sb.append(" FROM ADM_OPER_ROLE_PRI D");
		sb.append(" WHERE D.ROLEID = v_adm_res_role_data.ROLEID");
		sb.append(" AND D.OPERID = '");
		sb.append(escapeSql(userId));
		sb.append("')");
		
		ArrayList al = null;
		try {
			al = getDAO().getDataRoleByCond(sb.toString());
		} catch (DataRoleDAOException te) {
			throw new DataRoleException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new DataRoleException(ce, "0002");
		}
		return al;
	}

}
