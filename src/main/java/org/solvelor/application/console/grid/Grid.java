/*
 * Business object for user-visible list definitions stored in ADM_GRID. create, store and remove
 * pass through to a GridDAO built from the form, while the query methods assemble SQL text, escape
 * quoted values and run it through that same DAO. DAO and connection exceptions are rewrapped as
 * GridException. The test methods rebuild a list's SELECT from its stored entity, where and order
 * strings, plus per-column settings from GridColumn, substitute the operator placeholder, and
 * execute it to check that the definition runs.
 */
package org.solvelor.application.console.grid;

import java.util.ArrayList;

import org.solvelor.application.console.grid.bean.GridForm;
import org.solvelor.application.console.grid.dao.GridDAO;
import org.solvelor.application.console.grid.dao.GridDAOException;
import org.solvelor.application.console.gridcolumn.GridColumn;
import org.solvelor.application.console.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>
 * Title: 用户可见列表
 * </p>
 * <p>
 * Description: 完成用户自定义列表创建、编辑、删除操作
 * </p>
 */

public class Grid {

	/**
	 * Placeholder for the operator id inside stored where/order text; the test SQL builders
	 * replace it with "1". replaceAll treats it as a regular expression, which matches literally
	 * because it contains no regex metacharacters.
	 */
	public static String REPLACEMENT_USERID = "&operid";

	/**
	 * 数据表单值对象
	 */
	private GridForm form = null;

	/**
	 * 底层数据访问对象
	 */
	private GridDAO dao = null;

	/**
	 * 默认构造器
	 */
	public Grid() {
		this.form = new GridForm();
	}

	/**
	 * 带参数的构造器
	 * 
	 * @param GridForm
	 *            - 数据表单值对象
	 */
	public Grid(GridForm form) {
		this.form = form;
	}

	/**
	 * 获取底层数据访问对象 (DAO Accessing)
	 * 
	 * @return GridDAO - 底层数据访问对象
	 * @throws GridException
	 *             - 底层抛出的异常
	 */
	protected GridDAO getDAO() throws GridException {
		// The DAO is built from this.form on first use and reused by every later call on this
		// instance.
		if (this.dao == null) {
			try {
				this.dao = new GridDAO(form);
			} catch (ConnectionDAOException ce) {
				// A connection failure while building the DAO surfaces as GridException carrying
				// only the original text.
				throw new GridException(ce.toString());
			}
		}
		return this.dao;
	}

	/**
	 * 创建一个用户可见列表
	 * 
	 * @throws GridException
	 *             - 业务异常
	 */
	public void create() throws GridException {
		try {
			this.getDAO().create();
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
	}

	/**
	 * 存储一个用户可见列表
	 * 
	 * @throws GridException
	 *             - 业务异常
	 */
	public void store() throws GridException {
		try {
			this.getDAO().store();
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
	}

	/**
	 * 删除一个用户可见列表
	 * 
	 * @throws GridException
	 *             - 业务异常
	 */
	public void remove() throws GridException {
		try {
			this.getDAO().remove();
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
	}

	/**
	 * Returns the field directly, so it is null until getDAO has run once.
	 */
	public GridDAO getDao() {
		return dao;
	}

	/**
	 * 根据列表定义生成用于测试的查询SQL
	 * 
	 * @param gridId
	 *            - 列表ID
	 * @return String - 测试SQL
	 * @throws GridException
	 */
	public String getTestSql(String gridId) throws GridException {
		// Built from the first matching row only; with no row the result is "". E.g. entity
		// "T_ORDER", where "owner='&operid'", order "gcd" gives "SELECT * FROM T_ORDER WHERE
		// owner='1' ORDER BY gcd".
		StringBuffer sqlSb = new StringBuffer();
		ArrayList al = this.getGridByGridId(gridId);

		if (al.size() > 0) {
			GridForm form = (GridForm) al.get(0);

			String entityName = form.getEntityName();
			String defaultWhereStr = form.getDefaultWhereStr();
			String defaultOrderStr = form.getDefaultOrderStr();

			sqlSb.append("SELECT * FROM ");
			sqlSb.append(entityName);
			// The where and order strings are trimmed before the test, so they must be non-null; a
			// blank one omits its clause.
			if (!defaultWhereStr.trim().equals("")) {
				sqlSb.append(" WHERE ");
				sqlSb.append(defaultWhereStr);
			}

			if (!defaultOrderStr.trim().equals("")) {
				sqlSb.append(" ORDER BY ");
				sqlSb.append(defaultOrderStr);
			}

		}
		String prepareSql = sqlSb.toString();
		return prepareSql.replaceAll(REPLACEMENT_USERID, "1");
	}

	/**
	 * 执行列表定义的测试SQL
	 * 
	 * @param gridId
	 *            - 列表ID
	 * @throws GridException
	 */
	public void test(String gridId) throws GridException {
		try {
			// A GridException thrown by getTestSql passes through unchanged, since only DAO and
			// connection exceptions are caught here.
			this.getDAO().testSql(this.getTestSql(gridId));
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
	}

	/**
	 * 根据列表及其列定义生成用于测试的查询SQL
	 * 
	 * @param gridId
	 *            - 列表ID
	 * @return String - 测试SQL
	 * @throws Exception
	 */
	public String getTestColumnSql(String gridId) throws Exception {
		GridColumn gridColumn = new GridColumn();

		StringBuffer sqlSb = new StringBuffer();
		ArrayList al = this.getGridByGridId(gridId);

		if (al.size() > 0) {
			GridForm form = (GridForm) al.get(0);

			String entityName = form.getEntityName();
			String defaultWhereStr = form.getDefaultWhereStr();
			String defaultOrderStr = form.getDefaultOrderStr();

			// Each clause draws only on the columns whose display, query or sort type is "0".
			ArrayList displayAl = gridColumn.getGridColumnByGridIdAndDisplayType(gridId, "0");
			ArrayList queryAl = gridColumn.getGridColumnByGridIdAndQueryType(gridId, "0");
			ArrayList sortAl = gridColumn.getGridColumnByGridIdAndSortType(gridId, "0");

			sqlSb.append("SELECT ");
			for (int i = 0; i < displayAl.size(); i++) {
				GridColumnForm gcForm = (GridColumnForm) displayAl.get(i);
				sqlSb.append(gcForm.getColumnName());
				if (i != displayAl.size() - 1) {
					sqlSb.append(",");
				}
			}
			sqlSb.append(" FROM ");

			sqlSb.append(entityName);

			// WHERE appears if either a stored condition or a query column exists; AND joins the
			// two parts only when both are present.
			if (!defaultWhereStr.trim().equals("") || queryAl.size() > 0) {
				sqlSb.append(" WHERE ");
			}

			if (!defaultWhereStr.trim().equals("")) {
				sqlSb.append(defaultWhereStr);
				if (queryAl.size() > 0) {
					sqlSb.append(" AND ");
				}

			}

			// Each query column gets like '%%', which matches any non-null value. E.g. where "x=1"
			// with query columns C and D gives "WHERE x=1 AND C like '%%'  AND D like '%%' ".
			for (int i = 0; i < queryAl.size(); i++) {
				GridColumnForm gcForm = (GridColumnForm) queryAl.get(i);
				sqlSb.append(gcForm.getColumnName());
				sqlSb.append(" like '%%' ");
				if (i != queryAl.size() - 1) {
					sqlSb.append(" AND ");
				}
			}

			// ORDER BY follows the same rule, with " , " between the stored order text and the
			// sort columns.
			if (!defaultOrderStr.trim().equals("") || sortAl.size() > 0) {
				sqlSb.append(" ORDER BY ");
			}

			if (!defaultOrderStr.trim().equals("")) {
				sqlSb.append(defaultOrderStr);
				if (sortAl.size() > 0) {
					sqlSb.append(" , ");
				}
			}

			for (int i = 0; i < sortAl.size(); i++) {
				GridColumnForm gcForm = (GridColumnForm) sortAl.get(i);
				sqlSb.append(gcForm.getColumnName());
				if (i != sortAl.size() - 1) {
					sqlSb.append(",");
				}
			}

		}
		String prepareSql = sqlSb.toString();
		return prepareSql.replaceAll(REPLACEMENT_USERID, "1");
	}

	/**
	 * 执行列表及其列定义的测试SQL
	 * 
	 * @param gridId
	 *            - 列表ID
	 * @throws GridException
	 */
	public void testColumn(String gridId) throws GridException {
		try {
			// Any exception, including those from the GridColumn lookups, is wrapped into
			// GridException.
			this.getDAO().testSql(this.getTestColumnSql(gridId));
		} catch (Exception ce) {
			throw new GridException(ce);
		}
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles single quotes so a value stays inside its quoted literal, e.g. O'Neil becomes
		// O''Neil. A null input stays null and StringBuffer then appends it as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	public ArrayList getAllGridByRoleId(String roleid) throws GridException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		// Selects lists linked to the role through V_ADM_ROLE_FILTER, ordered by gcd.
		sb.append(
				" SELECT * FROM ADM_GRID WHERE EXISTS(SELECT 'x' FROM V_ADM_ROLE_FILTER");
		sb.append(" WHERE V_ADM_ROLE_FILTER.GID=ADM_GRID.GID");
		sb.append(" AND V_ADM_ROLE_FILTER.ROLEID='");
		sb.append(escapeSql(roleid));
		sb.append("')");
		sb.append(" ORDER BY ");
		sb.append(" gcd ");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 获取所有用户可见列表数据
	 * 
	 * @return ArrayList - 查询执行结果数组列表
	 * @throws GridException
	 */
	public ArrayList getAllGrid() throws GridException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_GRID ");
		sb.append(" ORDER BY ");
		sb.append(" gcd ");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 获取某一特定用户可见列表数据
	 * 
	 * @param 数据列表唯一代码值
	 *            ：gridCode
	 * @return ArrayList - 查询执行结果数组列表
	 * @throws GridException
	 */
	public ArrayList getGridByGridCode(String gridCode) throws GridException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_GRID ");
		// "1 = 1" lets each following condition start with AND.
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND gcd = '");
		sb.append(escapeSql(gridCode));
		sb.append("'");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 获取列表数据
	 * 
	 * @param gridId
	 *            - 列表ID
	 * @return ArrayList - 查询执行结果数组列表
	 * @throws GridException
	 */
	public ArrayList getGridByGridId(String gridId) throws GridException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_GRID ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND gid = '");
		sb.append(escapeSql(gridId));
		sb.append("'");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 根据列表ID进行查询
	 * 
	 * @param gridId
	 *            - 列表ID
	 * @return ArrayList - 查询执行结果数组列表
	 * @throws GridException
	 */
	public ArrayList getGridByID(String gridId) throws GridException {
		// Runs the same query as getGridByGridId.
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_GRID ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND gid = '");
		sb.append(escapeSql(gridId));
		sb.append("'");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 删除一条由列表id确定的数据
	 * 
	 * @param gridId
	 *            - 列表ID
	 */
	public void removeByGridId(String gridId) throws GridException {
		StringBuffer sb = new StringBuffer();
		// Deletes by the given gid directly, independent of the form held by this object.
		sb.append("  DELETE FROM ADM_GRID ");
		sb.append(" WHERE 1 = 1 ");
		sb.append(" AND gid = '");
		sb.append(escapeSql(gridId));
		sb.append("'");
		try {
			this.getDAO().runUpdateSql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
	}

	/**
	 * 根据数据权限所定义的id查询出所详细的列表数据
	 * 
	 * @param filterId
	 *            - 数据权限ID
	 * @return ArrayList - 查询执行结果数组列表
	 * @throws GridException
	 */
	public ArrayList getGridByFilterId(String filterId) throws GridException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT *  ");
		sb.append(" FROM ADM_GRID ");
		sb.append(
				" where exists(select 'x' from adm_grid_filter where adm_grid_filter.gid = adm_grid.gid and adm_grid_filter.filterid=");
		sb.append("'");
		sb.append(escapeSql(filterId));
		sb.append("')");
		try {
			al = this.getDAO().runQuerySql(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 列表个数
	 * 
	 * @return ArrayList - 统计结果
	 * @throws GridException
	 */
	public ArrayList getGridCount() throws GridException {
		ArrayList al = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(" select count(gid) from adm_grid ");
		try {
			// The single count value comes back inside a list; getGridCountString reads its first
			// element as a String.
			al = this.getDAO().simplexResult(sb.toString());
		} catch (GridDAOException te) {
			throw new GridException(te);
		} catch (ConnectionDAOException ce) {
			throw new GridException(ce);
		}
		return al;
	}

	/**
	 * 列表的记录数
	 * 
	 * @return String - 记录数，无结果时为空串
	 * @throws GridException
	 */
	public String getGridCountString() throws GridException {
		String count = "";
		ArrayList al = getGridCount();
		// An empty result yields "" rather than "0".
		if (al.size() > 0) {
			count = (String) al.get(0);
		}
		return count;
	}

	public static void main(String[] args) {
		Grid grid = new Grid();
		try {
			// Runs the column test for list id "3" and prints the stack trace of any failure.
			grid.testColumn("3");
			System.out.println();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
