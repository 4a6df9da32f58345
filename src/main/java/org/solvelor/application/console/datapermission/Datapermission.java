/*
 * Gives access to data-permission rows. It creates, stores and removes the record held in its
 * DatapermissionForm, and builds SQL text for lookups in adm_data that a DatapermissionDAO runs.
 * Every method gets the DAO through getDAO, which builds it once from the form, and each turns DAO
 * and connection exceptions into DatapermissionException. String arguments go into the SQL only
 * after escapeSql has doubled their quotes. The count query runs through simplexResult and the row
 * queries through runQuerySql.
 */
package org.solvelor.application.console.datapermission;

import java.util.ArrayList;

import org.solvelor.application.console.datapermission.bean.DatapermissionForm;
import org.solvelor.application.console.datapermission.dao.DatapermissionDAO;
import org.solvelor.application.console.datapermission.dao.DatapermissionDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Datapermission {

	/**
	 * The form is handed to the DAO when the DAO is first built, and no method replaces it
	 * afterwards.
	 */
	private DatapermissionForm form = null;
	private DatapermissionDAO dao = null;

	public Datapermission() {
		form = new DatapermissionForm();
	}

	public Datapermission(DatapermissionForm form) {
		this.form = form;
	}

	/**
	 * Builds the DAO on first use and reuses it afterwards; a ConnectionDAOException while
	 * building it becomes a DatapermissionException carrying its text.
	 */
	protected DatapermissionDAO getDAO() throws DatapermissionException {
		if (null == dao) {
			try {
				dao = new DatapermissionDAO(form);
			} catch (ConnectionDAOException ce) {
				throw new DatapermissionException(ce.toString());
			}
		}
		return dao;
	}

	// Doubles single quotes so a value cannot close the SQL string literal it is placed in
	private static String escapeSql(String value) {
		// null stays null, and StringBuffer.append then writes the four letters null, so a null
		// dataId yields dataId = 'null'.
		if (value == null) {
			return null;
		}
		// Example: "O'Brien" becomes "O''Brien".
		return value.replace("'", "''");
	}

	public void create() throws DatapermissionException {
		try {
			getDAO().create();
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}
	}

	public void store() throws DatapermissionException {
		try {
			getDAO().store();
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}
	}

	public void remove() throws DatapermissionException {
		try {
			getDAO().remove();
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}
	}

	public ArrayList getAllDatapermission() throws DatapermissionException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllDatapermission();
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}

		return al;
	}
	
	/**
	 * Takes the first element of getAllDataPermissionCount as the count, or "0" when the list is
	 * empty; that element must be a String for the cast.
	 */
	public String getAllDataPermissionCountString(String resourceType) throws DatapermissionException {
		
		String count = "0";
		ArrayList al = getAllDataPermissionCount(resourceType);
		if(al.size() > 0) {
			count = (String)al.get(0);
		}
		return count;
	}

	public ArrayList getDatapermissionByID(String dataId)
			throws DatapermissionException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM adm_data ");
		// The 1 = 1 lets each condition start with AND; dataId "d1" gives WHERE 1 = 1 AND dataId =
		// 'd1'.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}

		return al;
	}

	public ArrayList searchDataPermission(String resourceType,
			String dataName) throws DatapermissionException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM adm_data ");
		sb.append(" WHERE 1 = 1 ");

		// Unlike the other queries, restp is always filtered, so an empty resourceType compares
		// restp with ''.
		sb.append(" AND restp = '");
		sb.append(escapeSql(resourceType));
		sb.append("'");

		if (!(dataName == null || dataName.equals(""))) {
			// The column and the pattern are both lower-cased. "Ab" matches
			// "xaby", "XABY" and "xAbY".
			sb.append(" AND (LOWER(data_nm) LIKE LOWER('%");
			// Only quotes are escaped, so '%' or '_' in dataName still act as LIKE wildcards.
			sb.append(escapeSql(dataName));
			sb.append("%' ) ");
			// The second alternative compares data_nm as stored with the upper-cased pattern.
			sb.append(" OR data_nm LIKE UPPER('%");
			sb.append(escapeSql(dataName));
			sb.append("%' ) )");
		}

		sb.append(" ORDER BY ");
		sb.append(" data_cd ");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}

		return al;
	}

	public ArrayList includeDataByRoleID(String roleId)
			throws DatapermissionException {
		
		// An empty resourceType means no restp filter.
		return includeDataByRoleID(roleId,"");
	}
	
	public ArrayList includeDataByRoleID(String roleId, String resourceType)
			throws DatapermissionException {
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" select a.dataid,a.datatype,a.data_cd,restp,");
		// For each adm_data row this counts the adm_res_role rows that link roleId to its dataid;
		// decode turns a count of 0 into 否 and any other count into 是 in column isExist, so two
		// links give 是.
		sb.append(" decode((select count(*) from adm_res_role where roleid='");
		sb.append(escapeSql(roleId));
		sb.append("' and resid=a.dataid),'0','否','是')as isExist ");
		sb.append(" from adm_data a");
		
		if (!(resourceType == null || resourceType.equals(""))) {
			// WHERE is written here without 1 = 1 because this is the only optional condition.
			sb.append(" WHERE restp = '");
			sb.append(escapeSql(resourceType));
			sb.append("'");
		}
	
		sb.append(" ORDER BY ");
		sb.append(" data_cd ");
		
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}

		return al;
	}
	
	/**
	 * Runs through simplexResult rather than runQuerySql; getAllDataPermissionCountString reads
	 * the first element of the result.
	 */
	public ArrayList getAllDataPermissionCount(String resourceType) throws DatapermissionException {
		
		ArrayList al = new ArrayList();
		
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(dataid) from adm_data ");
		sb.append(" WHERE 1 = 1 ");

		if (!(resourceType == null || resourceType.equals(""))) {
			sb.append(" AND restp = '");
			sb.append(escapeSql(resourceType));
			sb.append("'");
		}
		
		try {
			al = getDAO().simplexResult(sb.toString());
		} catch (DatapermissionDAOException te) {
			throw new DatapermissionException(te);
		} catch (ConnectionDAOException ce) {
			throw new DatapermissionException(ce);
		}
		return al;
	}
}
