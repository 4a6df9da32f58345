/*
 * Builds SQL WHERE clauses, or in one case a whole SELECT, over the v_adm_gridcolumn view. These
 * look up grid column records by grid id, grid code, or display, query or sort mark, and pass the
 * SQL to the DAO from getDAO(), whose results are lists of GridColumnForm. Every value supplied by
 * a caller goes through quote before being placed between single quotes. Condition strings start
 * with a space and WHERE because the DAO appends them directly after its own FROM clause. DAO and
 * connection exceptions are wrapped in GridColumnException. Most lookups attach message code
 * "0004" for DAO errors and "0002" for connection errors, while searchGridColumn and
 * getColumnByGridCodeAndTShowModeId attach none.
 */
package org.solvelor.application.epb.gridcolumn;

import java.util.ArrayList;

import org.solvelor.application.epb.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.epb.gridcolumn.dao.GridColumnDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: GridColumn</p>
 */

public class GridColumn extends BaseGridColumn
{
    /**
     * 构造器
     */
    public GridColumn()
    {

    }

    /**
     * 构造器
     * @param form GridColumnForm
     */
    public GridColumn(GridColumnForm form)
    {
        super(form);
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String quote(String value)
    {
        // Doubles each single quote so the value stays inside its '...' literal; for example,
        // "it's" becomes "it''s". A null comes back as null, and StringBuffer.append then writes
        // the characters null into the SQL.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 通过gridCode获得Pk列名
     * @param gcd String
     * @return String
     * @throws GridColumnException
     */
    public String getPKNameByGridCode(String gcd) throws GridColumnException
    {
        String name = "";

        // getPKByGridCode orders by orderSeq, so the first entry is the key column with the lowest
        // orderSeq. An empty list leaves the result as "".
        ArrayList al = getPKByGridCode(gcd);
        if (al.size() > 0)
        {
            name = ((GridColumnForm) al.get(0)).getColumnName();
        }

        return name;
    }

    /**
     * <p>Title: 在界面上查询</p>
     * <p>Description: 根据条件在界面上查询对应数据</p>
     * @param gridId String
     * @param columnName String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList searchGridColumn(String gridId, String columnName) throws GridColumnException
    {
        ArrayList al = new ArrayList();

        //构造查询语句
        StringBuffer sb = new StringBuffer();
        // Unlike the other lookups, this builds a complete SELECT * and calls runQuerySql directly
        // instead of getGridColumnByCond.
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_gridcolumn ");
        // The always-true 1 = 1 lets every later filter begin with AND.
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND gid = '");
        sb.append(quote(gridId));
        sb.append("'");
        //查询1：列名称
        if (columnName != null && !columnName.equals(""))
        {
            //大小写匹配
            sb.append(" AND (LOWER(colnm) LIKE LOWER('%");
            // The term is wrapped in % for a substring match. It is tested against colnm and collb
            // with both sides lowercased, and against the raw columns with the term uppercased.
            // The outer parentheses keep the OR group under the gid filter. For example, "name"
            // matches colnm "USER_NAME" or collb "Name". Only quotes are escaped, so % or _ inside
            // the term still act as LIKE wildcards.
            sb.append(quote(columnName));
            sb.append("%' ) ");
            sb.append(" OR colnm LIKE UPPER('%");
            sb.append(quote(columnName));
            sb.append("%' ) ");
            sb.append(" OR LOWER(collb) LIKE LOWER('%");
            sb.append(quote(columnName));
            sb.append("%' ) ");
            sb.append(" OR collb LIKE UPPER('%");
            sb.append(quote(columnName));
            sb.append("%' ) )");
        }
        //按查询列名称排序
        sb.append(" ORDER BY ");
        sb.append(" colnm ");

        try
        {
            al = getDAO().runQuerySql(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce);
        }

        return al;

    }

    /**
     * <p>Title:获取用户 未展示字段列表 </p>
     * <p>Description:根据查询类别编码和列显示模式ID，获取用户 未展示字段列表</p>
     * @param gridCode String
     * @param tshowmodeid String
     * @param groupnum String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getColumnByGridCodeAndTShowModeId(String gridCode,
            String tshowmodeid, String groupnum) throws GridColumnException
    {
        ArrayList al = new ArrayList();

        //构造查询语句
        StringBuffer sb = new StringBuffer();
        // Keeps columns belonging to a grid whose gcd equals gridCode, through a correlated EXISTS
        // on adm_grid.
        sb.append(" Where Exists(Select 'x' From adm_grid Where adm_grid.gid=V_ADM_GRIDCOLUMN.gid ");
        sb.append("       And adm_grid.gcd='");
        sb.append(quote(gridCode));
        sb.append("') ");
        // Drops columns already recorded in tmp_show_qry for this tshowmodeid, leaving those not
        // yet listed for that mode.
        sb.append(" And Not Exists(Select 'x' From tmp_show_qry Where tmp_show_qry.colid = V_ADM_GRIDCOLUMN.colid ");
        sb.append("     And tmp_show_qry.tshowmodeid='");
        sb.append(quote(tshowmodeid));
        sb.append("') ");
        if (groupnum != null && !groupnum.equals(""))
        {
            // A null or empty groupnum skips this filter. The two-argument overload relies on that
            // by passing "".
            sb.append(" AND groupnum = '");
            sb.append(quote(groupnum));
            sb.append("'");
        }
        // Only rows whose qrymk is 0 are returned, ordered by orderSeq.
        sb.append(" And qrymk=0 ");
        sb.append(" ORDER BY ");
        sb.append(" orderSeq ");
        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te);
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce);
        }

        return al;

    }

    /**
     * <p>Title:获取用户 未展示字段列表 </p>
     * <p>Description:根据查询类别编码和列显示模式ID，获取用户 未展示字段列表</p>
     * @param gridCode String
     * @param tshowmodeid String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getColumnByGridCodeAndTShowModeId(String gridCode,
            String tshowmodeid) throws GridColumnException
    {
        // Delegates with an empty groupnum, so no group filter is applied.
        return getColumnByGridCodeAndTShowModeId(gridCode, tshowmodeid,
                "");

    }

    /**
     * <p>Title: 通过查询类别ID获得查询类别字段信息</p>
     * @param gridId String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getGridColumnByGridId(String gridId) throws GridColumnException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND gid = '");
        sb.append(quote(gridId));
        sb.append("'");
        sb.append(" ORDER BY");
        // Sorted by colnm, whereas the mark-based lookups sort by orderSeq.
        sb.append(" colnm");

        ArrayList al = null;

        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            // A DAO failure is tagged "0004" and a connection failure "0002". The code travels
            // inside the GridColumnException for callers to report.
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }

        return al;
    }

    /**
     * <p>Title: 通过查询类别ID获得查询类别主键字段信息</p>
     * @param gridId String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getPKByGridId(String gridId) throws GridColumnException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        // Keeps rows whose pk column holds the string '0'. There is no ORDER BY, so the rows come
        // back in whatever order the database returns them.
        sb.append(" AND pk = '0'");
        sb.append(" AND gid = '");
        sb.append(quote(gridId));
        sb.append("'");

        ArrayList al = null;

        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }

        return al;
    }

    /**
     * <p>Description: 通过显示类型获得查询类别字段信息</p>
     * @param gridId String
     * @param displayMark String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getGridColumnByGridIdAndDisplayType(String gridId,
            String displayMark) throws GridColumnException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND gid = '");
        sb.append(quote(gridId));
        sb.append("'");
        // A null or empty displayMark applies no displaymk filter, so all of the grid's columns
        // come back.
        if (displayMark != null && !displayMark.equals(""))
        {
            sb.append(" AND displaymk = '");
            sb.append(quote(displayMark));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" orderSeq");

        ArrayList al = null;

        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }

        return al;
    }

    /**
     * <p>Description:通过查询类型获得查询类别字段信息</p>
     * @param gridId String
     * @param queryMark String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getGridColumnByGridIdAndQueryType(String gridId,
            String queryMark) throws GridColumnException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND gid = '");
        sb.append(quote(gridId));
        sb.append("'");
        // As with displayMark, a null or empty queryMark skips the qrymk filter.
        if (queryMark != null && !queryMark.equals(""))
        {
            sb.append(" AND qrymk = '");
            sb.append(quote(queryMark));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" orderSeq");

        ArrayList al = null;

        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }

        return al;
    }

    /**
     * <p>Description:通过排序标志获得查询类别字段信息</p>
     * @param gridId String
     * @param sortMark String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getGridColumnByGridIdAndSortType(String gridId, String sortMark) throws
            GridColumnException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND gid = '");
        sb.append(quote(gridId));
        sb.append("'");
        // A null or empty sortMark skips the sortmk filter and returns every column of the grid.
        if (sortMark != null && !sortMark.equals(""))
        {
            sb.append(" AND sortmk = '");
            sb.append(quote(sortMark));
            sb.append("'");
        }
        sb.append(" ORDER BY");
        sb.append(" orderSeq");

        ArrayList al = null;

        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }

        return al;
    }

    /**
     * <p>Description: 通过查询类别GridCode获得查询类别主键字段信息</p>
     * @param gridCode String
     * @return ArrayList
     * @throws GridColumnException
     */
    public ArrayList getPKByGridCode(String gridCode) throws GridColumnException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(" WHERE 1 = 1");
        sb.append(" AND pk = '0'");
        //EXISTS
        sb.append(" AND EXISTS ( SELECT 'x' FROM ADM_GRID");
        sb.append(" WHERE  ADM_GRID.gid = v_adm_gridcolumn.gid");
        sb.append(" AND ADM_GRID.gcd = '");
        sb.append(quote(gridCode));
        sb.append("'");
        sb.append(" )");

        sb.append(" ORDER BY");
        // Ordering by orderSeq is what makes getPKNameByGridCode pick the key column with the
        // lowest sequence.
        sb.append(" orderSeq");

        ArrayList al = null;

        try
        {
            al = getDAO().getGridColumnByCond(sb.toString());
        }
        catch (GridColumnDAOException te)
        {
            throw new GridColumnException(te, "0004");
        }
        catch (ConnectionDAOException ce)
        {
            throw new GridColumnException(ce, "0002");
        }

        return al;
    }


}
