/*
 * Builds SQL text for file-attachment lookups and deletion, keyed by data id, file id, file
 * property id or uploader, and hands it to the DAO returned by getDAO(). Most finders build only a
 * WHERE/ORDER BY tail for getFileAttachByCond. getHasPropFilesByDataId and removeByFileId instead
 * send a complete statement to runQuerySql or runUpdateSql. Every caller value goes through
 * escapeSql before it is placed between single quotes, and DAO failures are rethrown as
 * FileAttachException.
 */
package org.solvelor.application.epb.fileattach;

import java.util.ArrayList;

import org.solvelor.application.epb.fileattach.bean.FileAttachForm;
import org.solvelor.application.epb.fileattach.dao.FileAttachDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class FileAttach extends BaseFileAttach {
	public FileAttach() {
	}

	public FileAttach(FileAttachForm form) {
		super(form);
	}

	/**
	 * Doubles single quotes so the value stays inside its SQL string literal.
	 */
	private static String escapeSql(String value) {
		// For example O'Neil becomes O''Neil. A null input returns null, which StringBuffer.append
		// writes as the letters null, so the clause then compares against 'null'.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Queries the V_APP_FILE_ATTACH view with its own full SELECT rather than the DAO's base
	 * select. It keeps only rows whose filepropid is set and orders them by filepropid, newest
	 * upload first. Errors are wrapped without a code argument, unlike the other finders.
	 */
	public ArrayList getHasPropFilesByDataId(String dataId) throws FileAttachException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		// The always-true 1 = 1 lets each following condition begin with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		sb.append(" AND filepropid is not null");
		sb.append(" ORDER BY ");
		sb.append(" filepropid , ");
		sb.append(" uploaddate DESC ");
		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce);
		}
		return al;

	}

	public boolean hasFile(String dataId) throws FileAttachException {
		boolean b = false;
		// Reuses the one-argument finder, so any row for the data id counts, with or without a
		// file property. One or more rows gives true and an empty list gives false.
		ArrayList al = this.getFilesByDataId(dataId);
		if (al.size() > 0)
			b = true;
		return b;
	}

	public ArrayList getFilesByDataId(String dataId, String filepropid) throws FileAttachException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		sb.append(" AND filepropid = '");
		sb.append(escapeSql(filepropid));
		sb.append("'");
		try {
			// Only the tail is built here. FileAttachDAO.getFileAttachByCond appends it to
			// SELECT_ALL_FILEATTACH, which is why the fragment starts with a space.
			return getDAO().getFileAttachByCond(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce, "0002");
		}
	}

	public void removeByFileId(String fileId) throws FileAttachException {
		StringBuffer sb = new StringBuffer();
		// Deletes straight from the APP_FILE_ATTACH table through runUpdateSql. A file id with no
		// matching row deletes nothing.
		sb.append(" DELETE FROM APP_FILE_ATTACH");
		sb.append(" WHERE 1 = 1");
		sb.append(" AND fileId = '");
		sb.append(escapeSql(fileId));
		sb.append("'");
		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce, "0002");
		}
	}

	public ArrayList getFileAttachOrderByUploaddate() throws FileAttachException {
		StringBuffer sb = new StringBuffer();
		// No WHERE clause, so every attachment row comes back, newest upload first.
		sb.append(" ORDER BY");
		sb.append(" uploaddate DESC ");
		try {
			return getDAO().getFileAttachByCond(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce, "0002");
		}

	}

	public ArrayList getFileAttachByFileId(String fileId) throws FileAttachException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND fileId = '");
		sb.append(escapeSql(fileId));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" uploaddate DESC ");
		try {
			return getDAO().getFileAttachByCond(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce, "0002");
		}
	}

	public ArrayList getFilesByDataId(String dataId) throws FileAttachException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" filepropid,");
		sb.append(" uploaddate DESC ");
		try {
			return getDAO().getFileAttachByCond(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce, "0002");
		}
	}

	public ArrayList getFilesByUserIdDataId(String userId, String dataId) throws FileAttachException {
		StringBuffer sb = new StringBuffer();
		sb.append(" WHERE 1 = 1");
		// userId is matched against the operid column, the same column the DAO reads into the
		// form's UserId.
		sb.append(" AND operid = '");
		sb.append(escapeSql(userId));
		sb.append("'");
		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		sb.append(" ORDER BY");
		sb.append(" filepropid,");
		sb.append(" uploaddate DESC ");
		try {
			return getDAO().getFileAttachByCond(sb.toString());
		} catch (FileAttachDAOException te) {
			throw new FileAttachException(te, "0004");
		} catch (ConnectionDAOException ce) {
			throw new FileAttachException(ce, "0002");
		}
	}

}
