/*
 * Runs create, update and delete on one attachment record through a lazily created FileAttachDAO,
 * and builds SQL text for lookups and bulk deletes keyed by business data ID, attachment ID,
 * attachment type or operator. The form given at construction is handed to the DAO the first time
 * getDAO() runs, so record operations act on that form's values. Lookups read the
 * V_APP_FILE_ATTACH view and deletes write the APP_FILE_ATTACH table. Every argument placed in a
 * quoted SQL literal passes through escapeSql first. DAO and connection errors come back to
 * callers as FileAttachException.
 */
package org.solvelor.application.console.fileattach;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.fileattach.bean.FileAttachForm;
import org.solvelor.application.console.fileattach.dao.FileAttachDAO;
import org.solvelor.application.console.fileattach.dao.FileAttachDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 描述： 附件管理系统主文件 <br/>
 * 表名： APP_FILE_ATTACH/V_APP_FILE_ATTACH <br/>
 */
public class FileAttach {

	/**
	 * The form whose values the DAO works on; it is read only when the DAO is first built, so it
	 * must be filled before the first call that reaches getDAO().
	 */
	private FileAttachForm form = null;
	/**
	 * Created on first use and then reused for every later call on this instance.
	 */
	private FileAttachDAO dao = null;

	/**
	 * <b>constructor</b> 构造一个空的 <i>FileAttach</i> 对象
	 */
	public FileAttach() {

		// Gives the DAO a form even when the caller has none, which is enough for the query and
		// bulk-delete methods that pass their own SQL.
		form = new FileAttachForm();
	}

	/**
	 * <b>constructor</b> 通过 表单bean <i>FileAttachForm</i> 对象 <i>form</i>
	 * 构造一个 <i>FileAttach</i> 对象
	 * 
	 * @param form
	 *            关联的表单bean <i>FileAttachForm</i> 对象
	 */
	public FileAttach(FileAttachForm form) {
		// Stored without a null check; the value reaches the DAO unchanged.
		this.form = form;
	}

	/**
	 * <b>method</b> 数据库操作对象的内部Getter方法.
	 * 
	 * @return FileAttachDAO
	 * @throws FileAttachException
	 */
	protected FileAttachDAO getDAO() throws FileAttachException {

		// Lazy creation means a connection failure shows up on the first data call, not at
		// construction.
		if (dao == null) {

			try {

				dao = new FileAttachDAO(form);

			} catch (ConnectionDAOException ce) {

				// Only the connection exception's text is kept in the new exception.
				throw new FileAttachException(ce.toString());
			}
		}
		return dao;
	}

	/**
	 * 转义 SQL 字符串字面量中的单引号, null 原样返回
	 */
	private static String escapeSql(String value) {
		// Doubles each quote so the value stays inside one literal, e.g. O'Neil becomes O''Neil; a
		// null returned here is appended by StringBuffer as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/***************************************************************************
	 * ********************************************************************** 数据操作方法
	 **********************************************************************/

	/**
	 * <b>method</b> 存储实体数据方法, 功能对应 FileAttachDAO.create() 方法
	 * 
	 * @throws FileAttachException
	 */
	public void create() throws FileAttachException {

		try {

			// Each of the three record operations wraps its DAO call the same way, turning both
			// DAO exception types into FileAttachException built from their text.
			this.getDAO().create();

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}
	}

	/**
	 * <b>method</b> 更新实体数据方法,功能对应 FileAttachDAO.store() 方法
	 * 
	 * @throws FileAttachException
	 */
	public void store() throws FileAttachException {

		try {

			this.getDAO().store();

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}
	}

	/**
	 * <b>method</b> 删除实体数据方法,功能对应 FileAttachDAO.remove() 方法
	 * 
	 * @throws FileAttachException
	 */
	public void remove() throws FileAttachException {

		try {

			this.getDAO().remove();

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}
	}

	/**
	 * <b>method</b> 按实体业务ID检索所有已设附件类型的相关附件
	 * 
	 * @param dataId
	 *            实体数据对象ID
	 * @return list
	 * @throws FileAttachException
	 */
	public ArrayList getHasPropFilesByDataId(String dataId)
			throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		// The always-true condition lets every filter start with AND, whichever filters are
		// present.
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");

		// Unlike getFilesByDataId(String), rows with no attachment type are left out.
		sb.append(" AND filepropid is not null");

		// Sorting by type, then newest upload first, groups the rows by attachment type.
		sb.append(" ORDER BY ");
		sb.append(" filepropid , ");
		sb.append(" uploaddate DESC ");

		try {

			// The list returned by the DAO replaces the empty one created above.
			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}

	/**
	 * <b>method</b> 检查是否有关联附件
	 * 
	 * @param dataId
	 *            实体数据对象ID
	 * @return boolean
	 * @throws FileAttachException
	 */
	public boolean hasFile(String dataId) throws FileAttachException {

		boolean b = false;
		// Fetches every row for the ID and tests the count; any row at all, typed or not, gives
		// true.
		ArrayList al = getFilesByDataId(dataId);

		if (al.size() > 0) {

			b = true;
		}

		return b;

	}

	/***************************************************************************
	 * ********************************************************************** Query
	 * Method & Sql 查询方法集
	 **********************************************************************/
	/**
	 * <b>method</b> 检索所有附件信息
	 * 
	 * @return list
	 * @throws FileAttachException
	 */
	public ArrayList getAllFileAttach() throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");

		// No WHERE clause, so every row in the view is returned, newest upload first.
		sb.append(" ORDER BY ");
		sb.append(" uploaddate DESC  ");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;
	}

	/**
	 * <b>method</b> 按附件ID检索附件信息
	 * 
	 * @param fileId
	 *            附件ID
	 * @return list
	 * @throws FileAttachException
	 */
	public ArrayList getFileAttachByID(String fileId) throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND fileId = '");
		sb.append(escapeSql(fileId));
		sb.append("'");

		sb.append(" ORDER BY ");
		sb.append(" uploaddate DESC  ");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}

	/**
	 * <b>method</b> 按实体业务ID检索所有相关附件并按filepropid归类
	 * 
	 * @param dataId
	 *            实体数据对象ID
	 * @return list
	 * 
	 * @throws FileAttachException
	 * 
	 */
	public ArrayList getFilesByDataId(String dataId) throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId));
		sb.append("'");

		// Same grouping as getHasPropFilesByDataId, but rows with a null type are kept as well.
		sb.append(" ORDER BY ");
		sb.append("  filepropid, ");
		sb.append("  uploaddate DESC ");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}

	/**
	 * <b>method</b> 按实体业务ID,附件类型(PropId)检索所有相关附件
	 * 
	 * @param dataId
	 *            实体数据对象ID
	 * @param filepropid
	 *            附件类型
	 * @return list
	 * 
	 * @throws FileAttachException
	 * 
	 */
	public ArrayList getFilesByDataId(String dataId, String filepropid)
			throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId)).append("'");

		// Both values must match exactly; the sort on filepropid has no effect because all rows
		// share one type.
		sb.append(" AND filepropid = '");
		sb.append(escapeSql(filepropid)).append("'");

		sb.append(" ORDER BY ");
		sb.append(" filepropid , ");
		sb.append(" uploaddate DESC ");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}

	/***************************************************************************
	 * ********************************************************************** 附件删除方法
	 **********************************************************************/

	/**
	 * <b>method</b> 按实体业务ID删除相关所有附件
	 * 
	 * @param dataId
	 *            以 ` 分隔的实体业务ID
	 * @throws FileAttachException
	 * 
	 */
	public void removeByDataId(String dataId) throws FileAttachException {

		StringBuffer sb = new StringBuffer();

		sb.append(" DELETE FROM APP_FILE_ATTACH");
		sb.append(" WHERE 1=1");

		// StringTokenizer skips empty pieces, so "a``b" yields only a and b; a piece of spaces
		// becomes '' after trim.
		StringTokenizer idSt = new StringTokenizer(dataId, "`");

		sb.append(" AND (");

		StringBuffer sb2 = new StringBuffer();
		String idToken = "";
		while (idSt.hasMoreTokens()) {

			// Trimming lets callers put spaces around the separator, as in "a ` b".
			idToken = idSt.nextToken().trim();

			sb2.append(" dataId = '");
			sb2.append(escapeSql(idToken)).append("'");
			sb2.append(" OR");

		}

		// With ids a and b this leaves " dataId = 'a' OR dataId = 'b'". If no token was found, a
		// FileAttachException is thrown before any SQL runs.
		if (sb2.length() == 0) {
			throw new FileAttachException("No dataId given");
		}
		// Cuts from the last " OR" onward, so only the dangling connector after the final ID is
		// dropped.
		sb.append(sb2.substring(0, sb2.lastIndexOf(" OR")));

		sb.append(")");

		try {

			// The IDs are joined with OR inside parentheses, so every row matching any listed ID
			// is deleted in one statement.
			this.getDAO().runUpdateSql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

	}

	/**
	 * <b>method</b> 按主键值删除数据库中指定的文件
	 * 
	 * @param fileId
	 *            主健
	 * @throws FileAttachException
	 * 
	 */
	public void removeByFileId(String fileId) throws FileAttachException {

		StringBuffer sb = new StringBuffer();

		// Deletes every row whose fileId equals the argument.
		sb.append("  DELETE FROM APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND fileId = '");
		sb.append(escapeSql(fileId)).append("'");

		try {

			this.getDAO().runUpdateSql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}
	}

	/**
	 * <b>method</b> 按登录账号和实体业务ID检索所有相关附件
	 * 
	 * @param userId
	 *            登录账号
	 * @param dataId
	 *            实体数据对象ID
	 * @return list 附件List
	 * 
	 * @throws FileAttachException
	 */
	public ArrayList getFilesByUserIdDataId(String userId, String dataId)
			throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId)).append("'");

		// operid is compared with userId; the query has no ORDER BY, so row order is whatever the
		// database returns.
		sb.append(" AND operid = '");
		sb.append(escapeSql(userId)).append("'");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}

	/**
	 * <b>method</b> 按实体业务ID+实体属性+实体值检索附件列表
	 * 
	 * @param dataId
	 *            实体业务ID
	 * @param categoryCd
	 *            实体属性
	 * @param codeValue
	 *            实体属性值
	 * @return list 检索到的附件列表
	 * 
	 * @throws FileAttachException
	 */
	public ArrayList getFilesByDataId(String dataId, String categoryCd,
			String codeValue) throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		sb.append(" AND dataId = '");
		sb.append(escapeSql(dataId)).append("'");

		sb.append(" AND filepropcategorycode = '");
		sb.append(escapeSql(categoryCd)).append("'");

		// A null or empty codeValue drops the value filter, returning every attachment of that
		// category.
		if (codeValue != null && !"".equals(codeValue)) {

			sb.append(" AND filepropvalue = '");
			sb.append(escapeSql(codeValue)).append("'");

		}

		sb.append(" ORDER BY ");
		sb.append(" uploaddate DESC ");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}

	/**
	 * <b>method</b>按实体业务ID+实体属性+实体值检索第一个附件的ID
	 * 
	 * @param dataId
	 *            实体业务ID
	 * @param categoryCd
	 *            实体属性
	 * @param codeValue
	 *            实体属性值
	 * @return String 附件ID
	 * 
	 * @throws FileAttachException
	 */
	public String getFileIdString(String dataId, String categoryCd,
			String codeValue) throws FileAttachException {

		ArrayList al = new ArrayList();

		String fileId = "";
		// Reuses the three-argument lookup, so the first row is the most recent upload.
		al = getFilesByDataId(dataId, categoryCd, codeValue);

		if (al.size() > 0) {

			// The cast assumes the DAO fills the list with FileAttachForm objects.
			fileId = ((FileAttachForm) al.get(0)).getFileId();
		}

		// An empty string, not null, means nothing matched.
		return fileId;

	}

	/**
	 * <b>method</b> 按多个实体业务ID检索所有相关附件并按filepropid归类
	 * 
	 * @param dataIds
	 *            以 ` 分隔的实体数据对象ID
	 * @return list
	 * 
	 * @throws FileAttachException
	 */
	public ArrayList getFilesByDataIds(String dataIds)
			throws FileAttachException {

		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();

		sb.append(" SELECT *  ");
		sb.append(" FROM V_APP_FILE_ATTACH ");
		sb.append(" WHERE 1 = 1 ");

		// Builds the same OR list as removeByDataId, but for a SELECT; e.g. "x`y" gives ( dataid =
		// 'x' OR dataid = 'y').
		StringTokenizer dataIdSt = new StringTokenizer(dataIds, "`");

		sb.append(" AND (");

		StringBuffer dataIdSb = new StringBuffer();
		String dataIdToken = "";

		while (dataIdSt.hasMoreTokens()) {

			dataIdToken = dataIdSt.nextToken().trim();

			dataIdSb.append(" dataid = '");
			dataIdSb.append(escapeSql(dataIdToken)).append("'");
			dataIdSb.append(" OR");

		}

		// A string with no tokens would leave an empty parenthesis, so the call fails before any
		// SQL is built further.
		if (dataIdSb.length() == 0) {
			throw new FileAttachException("No dataId given");
		}
		// Removes the trailing " OR" after the last ID before the group is closed.
		sb.append(dataIdSb.substring(0, dataIdSb.lastIndexOf(" OR")));
		sb.append(")");

		sb.append(" ORDER BY ");
		sb.append("  filepropid, ");
		sb.append("  uploaddate DESC ");

		try {

			al = this.getDAO().runQuerySql(sb.toString());

		} catch (FileAttachDAOException te) {

			throw new FileAttachException(te);

		} catch (ConnectionDAOException ce) {

			throw new FileAttachException(ce);
		}

		return al;

	}
}
