/*
 * Extends BaseGrid with SQL built by hand over ADM_GRID: lookups by grid id, code, role and
 * filter, a name search, a delete by id, and builders of test queries. The test builders use a
 * grid's stored entity name, where and order strings and its column settings. Caller-supplied
 * values pass through escapeSql and are placed inside quoted literals, while fragments read from
 * the grid record are inserted verbatim. Queries run through the inherited DAO's runQuerySql,
 * runUpdateSql or testSql, and errors are wrapped into GridException without a message code.
 */
package org.solvelor.application.epb.grid;

import java.util.ArrayList;

import org.solvelor.application.epb.grid.bean.GridForm;
import org.solvelor.application.epb.grid.dao.GridDAOException;
import org.solvelor.application.epb.gridcolumn.GridColumn;
import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class Grid extends BaseGrid {
    /**
     * Placeholder token in stored SQL fragments. The test builders replace it with "1" through
     * replaceAll, which treats it as a regex, but it has no special characters, so it matches
     * literally.
     */
    public static String REPLACEMENT_USERID = "&operid";

    public Grid() {
    }

    /**
     * Constructor
     */
    public Grid(GridForm form) {
        super(form);

    }

    /**
     * Doubles single quotes so the value stays inside its SQL string literal.
     */
    private static String escapeSql(String value) {
        // For example, O'Brien becomes O''Brien. A null stays null, and StringBuffer.append then
        // writes the text "null".
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Builds "SELECT * FROM entity [WHERE where] [ORDER BY order]" from the first row for gridId,
     * and returns "" when no row matches. For example, entity T with where "uid=&operid" and an
     * empty order gives "SELECT * FROM T WHERE uid=1". The where and order strings must be
     * non-null because trim is called on them.
     */
    public String getTestSql(String gridId) throws GridException {
        StringBuffer sqlSb = new StringBuffer();
        ArrayList al = getGridByGridId(gridId);
        if (al.size() > 0) {
            GridForm form = (GridForm)al.get(0);
            String entityName = form.getEntityName();
            String defaultWhereStr = form.getDefaultWhereStr();
            String defaultOrderStr = form.getDefaultOrderStr();

            sqlSb.append("SELECT * FROM ");
            sqlSb.append(entityName);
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
     * Builds a column-aware test query. For example, display columns A and B, query column C, sort
     * column D, where "x=1" and an empty order give "SELECT A,B FROM T WHERE x=1 AND C like '%%'
     * ORDER BY D". With no grid row it returns "".
     */
    public String getTestColumnSql(String gridId) throws Exception {
        GridColumn gridColumn = new GridColumn();
        StringBuffer sqlSb = new StringBuffer();
        ArrayList al = getGridByGridId(gridId);
        if (al.size() > 0) {
            GridForm form = (GridForm)al.get(0);
            String entityName = form.getEntityName();
            String defaultWhereStr = form.getDefaultWhereStr();
            String defaultOrderStr = form.getDefaultOrderStr();

            //得到所有需要显示的column列表
            ArrayList displayAl = gridColumn.getGridColumnByGridIdAndDisplayType(gridId, "0");
            // Query and sort columns are fetched with the same type value "0" as the display
            // columns.
            ArrayList queryAl = gridColumn.getGridColumnByGridIdAndQueryType(gridId, "0");
            ArrayList sortAl = gridColumn.getGridColumnByGridIdAndSortType(gridId, "0");

            sqlSb.append("SELECT ");
            for (int i = 0; i < displayAl.size(); i++) {
                GridColumnForm gcForm = (GridColumnForm)displayAl.get(i);
                sqlSb.append(gcForm.getColumnName());
                if (i != displayAl.size() - 1) {
                    sqlSb.append(",");
                }
            }
            //end select statement
            sqlSb.append(" FROM ");
            sqlSb.append(entityName);

            // WHERE is written if either the default condition or any query column exists, and AND
            // below joins the two only when both are present.
            if (!defaultWhereStr.trim().equals("") || queryAl.size() > 0) {
                sqlSb.append(" WHERE ");
            }

            if (!defaultWhereStr.trim().equals("")) {

                sqlSb.append(defaultWhereStr);

                if (queryAl.size() > 0) {
                    sqlSb.append(" AND ");
                }
            }

            for (int i = 0; i < queryAl.size(); i++) {
                GridColumnForm gcForm = (GridColumnForm)queryAl.get(i);
                sqlSb.append(gcForm.getColumnName());
                // LIKE '%%' matches every non-null value, so each query column only tests that the
                // column can be filtered.
                sqlSb.append(" like '%%' ");
                if (i != queryAl.size() - 1) {
                    sqlSb.append(" AND ");
                }
            }
            //query end
            if (!defaultOrderStr.trim().equals("") ||
                sortAl.size() > 0) {
                sqlSb.append(" ORDER BY ");
            }
            if (!defaultOrderStr.trim().equals("")) {
                sqlSb.append(defaultOrderStr);
                if (sortAl.size() > 0) {
                    sqlSb.append(" , ");
                }

            }
            for (int i = 0; i < sortAl.size(); i++) {
                GridColumnForm gcForm = (GridColumnForm)sortAl.get(i);
                sqlSb.append(gcForm.getColumnName());
                if (i != sortAl.size() - 1) {
                    sqlSb.append(",");
                }
            }

        }
        String prepareSql = sqlSb.toString();
        // The placeholder is replaced after the whole statement is assembled, so it is also
        // replaced inside stored where and order strings.
        return prepareSql.replaceAll(REPLACEMENT_USERID, "1");
    }

    public ArrayList getAllGridByRoleId(String roleid) throws GridException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        // EXISTS returns each grid once even when several role-filter rows match it, and the
        // results are ordered by gcd.
        sb.append(
            " SELECT * FROM ADM_GRID WHERE EXISTS(SELECT 'x' FROM V_ADM_ROLE_FILTER");
        sb.append(" WHERE V_ADM_ROLE_FILTER.GID=ADM_GRID.GID");
        sb.append(" AND V_ADM_ROLE_FILTER.ROLEID='");
        sb.append(escapeSql(roleid));
        sb.append("')");
        sb.append(" ORDER BY ");
        sb.append(" gcd ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
        return al;
    }

    public ArrayList getGridByGridCode(String gridCode) throws GridException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM ADM_GRID ");
        // "1 = 1" lets every real condition start with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND gcd = '");
        sb.append(escapeSql(gridCode));
        sb.append("'");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
        return al;
    }

    /**
     * Both test builders depend on this lookup, and only the first row it returns is used.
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
            al = getDAO().runQuerySql(sb.toString());
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
        return al;
    }

    /**
     * Deletes every ADM_GRID row with this gid through runUpdateSql.
     */
    public void removeByGridId(String gridId) throws GridException {
        StringBuffer sb = new StringBuffer();
        sb.append("  DELETE FROM ADM_GRID ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND gid = '");
        sb.append(escapeSql(gridId));
        sb.append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
    }


    /**
     * DAO Usage
     */
    public ArrayList getGridByFilterId(String filterId) throws GridException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM ADM_GRID ");
        // Selects grids that have at least one adm_grid_filter row for the filter, with no
        // duplicates and no ordering.
        sb.append(
            " where exists(select 'x' from adm_grid_filter where adm_grid_filter.gid = adm_grid.gid and adm_grid_filter.filterid='");
        sb.append(escapeSql(filterId));
        sb.append("')");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
        return al;
    }


    public void test(String gridId) throws GridException {

        try {
            // For an unknown gridId, getTestSql yields "", and that empty string is what testSql
            // receives.
            getDAO().testSql(getTestSql(gridId));
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
    }

    public ArrayList getAllGrid(String gridName) throws GridException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM ADM_GRID ");
        // A null or empty name skips the WHERE clause, so every grid is returned, ordered by gcd.
        if (gridName != null && !gridName.equals("")) {
            String safeName = escapeSql(gridName);
            // The column and the term are both lower-cased, so the term matches gnm or gcd
            // ignoring case.
            sb.append(" WHERE (LOWER(gnm) LIKE LOWER('%");
            sb.append(safeName);
            sb.append("%' ) ");
            // The UPPER variants compare the raw column with the upper-cased term, so "ab" matches
            // a stored "XABY". The lower-case pair already covers every case mix.
            sb.append(" OR gnm LIKE UPPER('%");
            sb.append(safeName);
            sb.append("%' ) OR LOWER(gcd) LIKE LOWER('%");
            sb.append(safeName);
            sb.append("%' ) ");
            sb.append(" OR gcd LIKE UPPER('%");
            sb.append(safeName);
            sb.append("%' ) )");
        }
        sb.append(" ORDER BY ");
        sb.append(" gcd ");


        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (GridDAOException te) {
            throw new GridException(te);
        } catch (ConnectionDAOException ce) {
            throw new GridException(ce);
        }
        return al;
    }


}
