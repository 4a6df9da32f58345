/*
 * Business object for file records. It sends create, store and remove to a FileDAO built from its
 * form. The query methods build SQL over V_APP_FILE and its attachment tables and run it through
 * runQuerySql. Each string value is quote-escaped and placed inside single quotes. DAO and
 * connection errors are rethrown as FileException.
 */
package org.solvelor.application.console.file;

import java.util.ArrayList;

import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *    <p>Title: 文件</p>
 *    <p>Description: 数据表的业务逻辑处理对象。
 */
public class File {

	/**
	 * Form passed to the DAO when getDAO creates it. The no-arg constructor uses an empty
	 * FileForm.
	 */
	private org.solvelor.application.console.file.bean.FileForm form = null;

	/**
	 * Created on first use by getDAO and then reused, so later changes to form do not reach an
	 * existing DAO.
	 */
	private org.solvelor.application.console.file.dao.FileDAO dao = null;

	public File() {
		this.form = new org.solvelor.application.console.file.bean.FileForm();
	}

	public File(org.solvelor.application.console.file.bean.FileForm form) {
		this.form = form;
	}

	/**
	 * Creates the DAO only once. A ConnectionDAOException during construction becomes a
	 * FileException that carries only its text.
	 */
	protected org.solvelor.application.console.file.dao.FileDAO getDAO()
			throws FileException {
		if (this.dao == null) {
			try {
				this.dao = new org.solvelor.application.console.file.dao.FileDAO(
						form);
			} catch (ConnectionDAOException ce) {
				throw new FileException(ce.toString());
			}
		}
		return dao;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String s) {
		// Doubles each single quote, so "O'Neil" becomes "O''Neil" and stays inside one SQL
		// literal. A null input returns null, which StringBuffer.append writes as the text "null".
		return s == null ? null : s.replace("'", "''");
	}

	public void create() throws FileException {
		try {
			this.getDAO().create();
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
	}

	public void store() throws FileException {
		try {
			this.getDAO().store();
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
	}

	public void remove() throws FileException {
		try {
			this.getDAO().remove();
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
	}

	/**
	 * The initial empty list is replaced by the DAO result, and is returned only if no exception
	 * is thrown.
	 */
	public ArrayList getAllFile() throws FileException {
		ArrayList al = new ArrayList();
		try {
			al = this.getDAO().getAllFile();
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
		return al;
	}
	
	/**
	 * Returns the files that have at least one app_file_attach row whose dataid equals the
	 * argument. A null dataid matches the literal 'null'.
	 */
	public ArrayList getAttachFile(String dataid) throws FileException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select * from v_app_file t WHERE EXISTS(SELECT 'x' FROM app_file_attach a");
		sb.append(" WHERE a.fileid = t.fileid");
		sb.append(" AND a.dataid = '");
		sb.append(escapeSql(dataid));
		sb.append("')");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
		return al;
	}
	
	/**
	 * Same as getAttachFile, but it filters the attachment view by property category and, when
	 * value is non-empty, also by property value.
	 */
	public ArrayList getFile(String dataid, String categoryCode,String value) throws FileException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select * from v_app_file t WHERE EXISTS(SELECT 'x' FROM V_APP_FILE_ATTACH a");
		sb.append(" WHERE a.fileid = t.fileid");
		sb.append(" AND a.dataid = '");
		sb.append(escapeSql(dataid));
		sb.append("' AND a.filepropcategorycode = '");
		sb.append(escapeSql(categoryCode));
		sb.append("'");
		// A null or empty value drops the property-value condition, so every value in the category
		// matches.
		if (value != null && !value.equals("")) {
			sb.append(" AND a.filepropvalue = '");
			sb.append(escapeSql(value));
			sb.append("'");
		}
		sb.append(")");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
		return al;
	}
	
	public ArrayList getFileByID(String fileId) throws FileException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND fileId = '");
		sb.append(escapeSql(fileId));
		sb.append("'");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
		return al;
	}
	
	/**
	 * fileIds holds backtick-separated ids and must not be null; split on null throws an unwrapped
	 * NullPointerException. Each id becomes a quoted entry in an IN list.
	 */
	public ArrayList getFileByIDs(String fileIds) throws FileException {
		ArrayList al = new ArrayList();

		// The -1 limit keeps trailing empty strings, so "a`b`" splits into "a", "b" and "".
		String[] ids = fileIds.split("`", -1);
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND fileId in(");
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			if (i > 0) {
				sb.append(",");
				// A trailing empty id after the first one is replaced by "0", so "a`b`" produces
				// IN('a','b','0'). A single empty input still produces IN(''), and empty ids in
				// the middle stay ''.
				if (i == ids.length - 1 && id.length() == 0) {
					id = "0";
				}
			}
			sb.append("'");
			sb.append(escapeSql(id));
			sb.append("'");
		}
		sb.append(")");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (org.solvelor.application.console.file.dao.FileDAOException te) {
			throw new FileException(te);
		} catch (ConnectionDAOException ce) {
			throw new FileException(ce);
		}
		return al;
	}
}
