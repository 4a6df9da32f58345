/*
 * Reads and deletes code-relation records by building SQL text and passing it to a lazily created
 * CodeRelationDAO. It also forwards create, store and remove to that DAO for the form it holds.
 * Queries read the v_code_relation view and deletes hit bas_code_relation; every string argument
 * goes through escapeSql before it is placed inside quotes. DAO and connection failures are
 * rewrapped as CodeRelationException. The DAO is built once from the held form and then reused for
 * every later call on the instance.
 */
package org.solvelor.application.console.coderelation;

import java.util.ArrayList;

import org.solvelor.application.console.coderelation.bean.CodeRelationForm;
import org.solvelor.application.console.coderelation.dao.CodeRelationDAO;
import org.solvelor.application.console.coderelation.dao.CodeRelationDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class CodeRelation {
	/**
	 * The record the DAO is constructed with; the no-argument constructor supplies an empty one,
	 * so the SQL-building methods need no form of their own.
	 */
	private CodeRelationForm form = null;

	/**
	 * Null until getDAO first succeeds, then kept for the life of the instance.
	 */
	private CodeRelationDAO dao = null;

	/** * No argument constructor * */
	public CodeRelation() {
		form = new CodeRelationForm();
	}

	/** * constructor argument * * @param form */
	public CodeRelation(CodeRelationForm form) {
		// Stored as given and handed to the DAO when getDAO first builds it.
		this.form = form;
	}

	/**
	 * If the DAO constructor throws, dao stays null and the failure becomes CodeRelationException,
	 * so the next call tries again.
	 */
	protected CodeRelationDAO getDAO() throws CodeRelationException {
		if (dao == null) {
			try {
				dao = new CodeRelationDAO(this.form);
			} catch (ConnectionDAOException ce) {
				throw new CodeRelationException(ce.toString());
			}
		}
		return dao;
	}

	// doubles single quotes so a value cannot break out of its SQL string literal
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil. Null passes through, and StringBuffer.append then
		// writes the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * create, store and remove all act on the form this instance holds, not on any argument.
	 */
	public void create() throws CodeRelationException {
		try {
			getDAO().create();
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	public void store() throws CodeRelationException {
		try {
			getDAO().store();
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	public void remove() throws CodeRelationException {
		try {
			getDAO().remove();
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/**
	 * Returns the DAO's list for all relations with no filtering or ordering added here.
	 */
	public ArrayList getAllCodeRelation() throws CodeRelationException {
		ArrayList al = new ArrayList();
		try {
			al = getDAO().getAllCodeRelation();
			return al;
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/** * 针对某一分类代码，取得其最小叶子对应的数据组合(相当于该分类的全部数据)  * * @param categoryCode * @return al * @throws CodeRelationException */
	public ArrayList getDataByCategoryCode(String categoryCode)
			throws CodeRelationException {
		ArrayList al = new ArrayList();

		// WHERE 1 = 1 lets every condition begin with AND. For category ABC the text ends AND
		// category_cd = 'ABC' ORDER BY data_sequence.
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_code_relation ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND category_cd = '");
		sb.append(escapeSql(categoryCode));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" data_sequence ");

		try {
			al = getDAO().runQuerySql(sb.toString());
			return al;
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/** * 针对某一多级代码最小叶子，取得其对应的数据组合 * * @param codeId * @return al * @throws CodeRelationException */
	public ArrayList getDataByCodeId(String codeId) throws CodeRelationException {
		// Same shape as the category query but filtered on code_id, with rows ordered by
		// data_sequence.
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_code_relation ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND code_id = '");
		sb.append(escapeSql(codeId));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" data_sequence ");

		try {
			al = getDAO().runQuerySql(sb.toString());
			return al;
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/** * 通过要素记录的数据id, 或组成的数据串,来找到从属的所有最小叶子 * * @param dataId * @return al * @throws CodeRelationException */
	public ArrayList getCodeByDataId(String dataId) throws CodeRelationException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_code_relation ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND data_id = '");
		sb.append(escapeSql(dataId));
		sb.append("'");
		sb.append(" ORDER BY ");
		// Unlike the other queries, this one orders by sequence rather than data_sequence.
		sb.append(" sequence ");

		try {
			al = getDAO().runQuerySql(sb.toString());
			return al;
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/**
	 * Deletes from the bas_code_relation table, not the view, and runs as an update, so nothing is
	 * returned to the caller.
	 */
	public void removeByCodeId(String codeId) throws CodeRelationException {

		StringBuffer sb = new StringBuffer();
		sb.append("  DELETE FROM bas_code_relation ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND code_id = '");
		sb.append(escapeSql(codeId));
		sb.append("'");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}
	
	public void removeByCategoryId(String categoryId) throws CodeRelationException {

		StringBuffer sb = new StringBuffer();
		// The EXISTS subquery matches each relation row to bas_code by code_id, so only relations
		// whose code has the given category_id are deleted.
		sb.append("  DELETE FROM bas_code_relation a ");
		sb.append(" where exists(select 'x' from bas_code b ");
		sb.append("        where b.code_id = a.code_id ");
		sb.append("        and b.category_id='");
		sb.append(escapeSql(categoryId));
		sb.append("') ");

		try {
			getDAO().runUpdateSql(sb.toString());
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/** * 针对某一多级代码的某一节点取得所有最底层对应的数据 * * @param value * @param categoryCode * @return al * @throws CodeRelationException */
	public ArrayList getDataByValueAndCategoryCode(String value,
			String categoryCode) throws CodeRelationException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_code_relation ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND value = '");
		sb.append(escapeSql(value));
		sb.append("'");
		// Both the node value and the category code must match, and each is escaped separately.
		sb.append(" AND category_cd = '");
		sb.append(escapeSql(categoryCode));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" data_sequence ");

		try {
			al = getDAO().runQuerySql(sb.toString());
			return al;
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}

	/** * 针对某一多级代码的某一节点取得所有最底层对应的数据 * * @param codeId * @param dataCategoryCode * @return al * @throws CodeRelationException */
	public ArrayList getDataByCodeIdAndCategoryCode(String codeId,
			String dataCategoryCode) throws CodeRelationException {
		ArrayList al = new ArrayList();

		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM v_code_relation ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND code_id = '");
		sb.append(escapeSql(codeId));
		sb.append("'");
		// Filters on data_category_cd, the category of the related data, rather than on the code's
		// category_cd.
		sb.append(" AND data_category_cd = '");
		sb.append(escapeSql(dataCategoryCode));
		sb.append("'");
		sb.append(" ORDER BY ");
		sb.append(" data_sequence ");

		try {
			al = getDAO().runQuerySql(sb.toString());
			return al;
		} catch (CodeRelationDAOException te) {
			throw new CodeRelationException(te);
		} catch (ConnectionDAOException ce) {
			throw new CodeRelationException(ce);
		}
	}
}
