/*
 * Wraps a FilePropertyForm and a lazily built FilePropertyDAO to create, store, remove and query
 * rows of APP_FILEPROP. Every operation goes through getDAO, which builds the DAO from the form on
 * first use and reuses it afterwards, so the form given at construction is the one all DAO calls
 * work with. DAO and connection exceptions are rewrapped as FilePropertyException. The lookup and
 * update methods build SQL text by hand and pass each value taken from an argument through
 * escapeSql.
 */
package org.solvelor.application.console.fileproperty;

import java.util.ArrayList;

import org.solvelor.application.epb.fileproperty.bean.FilePropertyForm;
import org.solvelor.application.console.fileproperty.dao.FilePropertyDAO;
import org.solvelor.application.console.fileproperty.dao.FilePropertyDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class FileProperty {
	private FilePropertyForm form = null;

	private FilePropertyDAO dao = null;

	public FileProperty() {
		this.form = new FilePropertyForm();
	}

	public FileProperty(FilePropertyForm form) {
		this.form = form;
	}

	/**
	 * A ConnectionDAOException from the DAO constructor becomes a FilePropertyException and leaves
	 * dao null, so the next call tries to build it again.
	 */
	protected FilePropertyDAO getDAO() throws FilePropertyException {
		if (dao == null) {
			try {
				this.dao = new FilePropertyDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new FilePropertyException(ce.toString());
			}
		}

		return dao;
	}

	public void create() throws FilePropertyException {
		try {
			getDAO().create();
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}
	}

	public void store() throws FilePropertyException {
		try {
			getDAO().store();
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}
	}

	public void remove() throws FilePropertyException {
		try {
			getDAO().remove();
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}
	}




	/**
	 * 取得所有的记录
	 *
	 * @return ArrayList
	 * @throws FilePropertyException
	 */
	public ArrayList getAllFileProperty() throws FilePropertyException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllFileProperty();
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}

		return al;
	}

	public ArrayList getFilePropertyByID(String fileId) throws FilePropertyException {

		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM APP_FILEPROP ");
		// WHERE 1 = 1 lets every following condition begin with AND.
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND fileId = '");
		sb.append(escapeSql(fileId));
		sb.append("'");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}

		return al;
	}

	/**
	 * Example: a`b` becomes a,b, and split drops the trailing empty piece, giving 'a','b'; the
	 * trailing comma then adds '0', so the query uses in('a','b','0'). A lone backtick yields
	 * in('0'), a list whose pieces are all empty or whitespace and that does not end in a comma
	 * returns an empty list without querying, and a null argument throws NullPointerException at
	 * replaceAll.
	 */
	public ArrayList getFilePropertyByIDs(String fileIds) throws FilePropertyException {

		ArrayList al = new ArrayList();
		String ids = fileIds.replaceAll("`", ",");
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM APP_FILEPROP ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND fileId in(");
		String[] parts = ids.split(",");
		boolean first = true;
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if (part.length() == 0)
				continue;
			if (!first)
				sb.append(",");
			sb.append("'");
			sb.append(escapeSql(part));
			sb.append("'");
			first = false;
		}
		if (ids.endsWith(",")) {
			if (!first)
				sb.append(",");
			sb.append("'0'");
		}
		// Checked after the trailing-comma step, so a query with an empty IN list is never sent.
		if (first && !ids.endsWith(","))
			return al;
		sb.append(")");

		try {
			al = getDAO().runQuerySql(sb.toString());
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}

		return al;
	}

	/**
	 * Sets filepropid on every row whose fileId matches; both values are quote-escaped.
	 */
	public void updateFilepropidByfileId(String fileId, String filepropid) throws FilePropertyException {

		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE  APP_FILEPROP SET");

		sb.append(" filepropid = '");
		sb.append(escapeSql(filepropid));
		sb.append("'");

		sb.append(" WHERE ");
		sb.append(" fileId = '");
		sb.append(escapeSql(fileId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (FilePropertyDAOException te) {
			throw new FilePropertyException(te);
		} catch (ConnectionDAOException ce) {
			throw new FilePropertyException(ce);
		}
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
