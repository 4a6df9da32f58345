/*
 * Finds grid filter rows by gid, filterId, strdtlid, user, grid code or show mode, and joins their
 * filter bodies into AND clauses that other queries can append. Each lookup builds a SELECT over
 * v_adm_grid_filter, doubles the quotes in its arguments, and hands the text to the DAO's
 * runQuerySql, which returns GridFilterForm rows. create, store and remove send the held form to
 * the DAO, which getDAO builds once from that same form. Every DAO or connection exception leaves
 * this class as GridFilterException, so callers handle a single exception type.
 */
package org.solvelor.application.console.gridfilter;

import java.util.ArrayList;

import org.solvelor.application.console.gridfilter.bean.GridFilterForm;
import org.solvelor.application.console.gridfilter.dao.GridFilterDAO;
import org.solvelor.application.console.gridfilter.dao.GridFilterDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 用于约束的实体类
 */
public class GridFilter
{
    /**
     * The form every write goes through. The no-argument constructor makes an empty one, and the
     * other keeps the caller's reference without copying it. getDAO hands that same reference to
     * the DAO, so create, store and remove send whatever the form holds at the moment they run.
     */
    private GridFilterForm form = null;
    /**
     * Stays null until getDAO first succeeds. Every lookup, create, store and remove reaches the
     * database only through this object, and no method here ever replaces it once it is set.
     */
    private GridFilterDAO dao = null;

    /**
     * Starts with a blank GridFilterForm. The lookups never read the form, so this constructor is
     * enough for callers that only query or build condition strings.
     */
    public GridFilter(){form = new GridFilterForm();}

    /**
     * A null form is accepted here, but create, store and remove would then fail with a
     * NullPointerException when the DAO calls the form's getters.
     */
    public GridFilter(GridFilterForm form){this.form = form;}

    /**
     * The DAO is built on first use and then reused. If construction fails, dao stays null and the
     * next call tries again.
     */
    protected GridFilterDAO getDAO() throws GridFilterException{
        // The form is captured at this first construction; swapping the form field later would not
        // reach the DAO, since no method here reassigns it.
        if(dao == null){
            try{
                dao = new GridFilterDAO(form);
            }catch(ConnectionDAOException ce){
                // Only the text of the connection failure is carried over here, while the other
                // methods wrap the exception object itself and so keep its cause.
                throw new GridFilterException(ce.toString());
            }
        }
        return dao;
    }

    //转义SQL字符串字面量中的单引号
    private static String escapeSql(String value){
        // Doubling quotes keeps a value inside its '...' literal, so O'Neil becomes O''Neil. A
        // null comes back as null, which StringBuffer.append writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Inserts the held form through the DAO. A connection failure while building the DAO already
     * arrives from getDAO as GridFilterException. Failures during the insert come as either DAO
     * exception type and are wrapped here.
     */
    public void create() throws GridFilterException{
        try{
            this.getDAO().create();
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
    }

    /**
     * Sends the form's editable fields plus its filterId to the DAO's update statement, so
     * filterId must be set before calling. Errors are wrapped the same way as in create.
     */
    public void store() throws GridFilterException{
        try{
            this.getDAO().store();
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
    }

    /**
     * Only the form's filterId reaches the DAO's delete statement; the other form fields play no
     * part.
     */
    public void remove() throws GridFilterException{
        try{
            this.getDAO().remove();
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
    }

    /**
     * Returns the forms the DAO builds from its select-all statement, one per row.
     */
    public ArrayList getAllGridFilter() throws GridFilterException{

        // This empty list is either replaced by the DAO's list or abandoned when an exception is
        // thrown, so callers never receive it as it is.
        ArrayList al = new ArrayList();
        try{
            al = this.getDAO().getAllGridFilter();
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }
    
    //获取用户所有的约束语句
    public String getConditionSQLByUserId(String userId, String gridId) throws GridFilterException{
        // Each filter body is wrapped in parentheses and gets a leading " AND " so the result can
        // follow an existing WHERE clause. Bodies "a=1" and "b=2" give " AND (a=1) AND (b=2)"; no
        // filters give "".
        StringBuffer querySb = new StringBuffer();
        // The lookup doubles the quotes in userId and gid, but each filterbody is appended exactly
        // as stored. Its text must therefore already be a valid boolean SQL expression.
        ArrayList al = this.getFilterByUserIdAndGridId(userId, gridId);
        for(int i=0;i<al.size();i++){
            // The cast holds because runQuerySql fills its list only with GridFilterForm objects.
            GridFilterForm gridFilterForm = (GridFilterForm) al.get(i);
            querySb.append(" AND (");
            // StringBuffer.append writes a null filterbody as the text null, which turns this term
            // into (null).
            querySb.append(gridFilterForm.getFilterbody()).append(")");
        }
        return querySb.toString();
    }

    //获取数据包在该展示模式下所有的约束语句
    public String getConditionSQLByStrdtlidAndTshowmodeid(String strdtlid, String tshowmodeid) throws GridFilterException{
        // Same layout as getConditionSQLByUserId, built from the rows of
        // getFilterByStrdtlidAndTshowmodeid.
        StringBuffer querySb = new StringBuffer();
        // Rows are filters linked to strdtlid's structure with enabled = 0 whose gid is listed in
        // tmp_myqry for this tshowmodeid.
        ArrayList al = this.getFilterByStrdtlidAndTshowmodeid(strdtlid, tshowmodeid);
        for(int i=0;i<al.size();i++){
            GridFilterForm gridFilterForm = (GridFilterForm) al.get(i);
            querySb.append(" AND (");
            querySb.append(gridFilterForm.getFilterbody()).append(")");
        }
        return querySb.toString();
    }
    
    /**
     * 根据数据包和网格编码拼约束语句
     */
    public String getConditionSQLByStrdtlid(String strdtlid, String gcd) throws GridFilterException{
        // Same layout again, built from the rows of getFilterByStrdtlidAndGridCode.
        StringBuffer querySb = new StringBuffer();
        // With two matching filters whose bodies are x>0 and y<5, the loop below yields " AND
        // (x>0) AND (y<5)".
        ArrayList al = this.getFilterByStrdtlidAndGridCode(strdtlid, gcd);
        for(int i=0;i<al.size();i++){
            GridFilterForm gridFilterForm = (GridFilterForm) al.get(i);
            querySb.append(" AND (");
            querySb.append(gridFilterForm.getFilterbody()).append(")");
        }
        return querySb.toString();
    }    
    
    /**
     * A null gid passes through escapeSql as null and turns the test into gid = 'null'. That
     * matches only the text null, not SQL NULL, so such rows are not found.
     */
    public ArrayList getFilterByGridId(String gid) throws GridFilterException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_grid_filter ");
        // "1 = 1" lets every following condition start with AND.
        sb.append(" WHERE 1 = 1 ");
        // With gid A1 the clause reads AND gid = 'A1'. With O'B it reads AND gid = 'O''B', which
        // the database compares as O'B.
        sb.append(" AND gid = '"); sb.append(escapeSql(gid)); sb.append("'");
        // Only this lookup orders its rows. The others return rows in whatever order the database
        // yields, which also sets the order of the condition strings.
        sb.append(" ORDER BY ");
        sb.append(" filtercd ");
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }
    
    /**
     * The DAO always returns a list, so an unknown filterId gives an empty list rather than null
     * and callers check its size.
     */
    public ArrayList getFilterByFilterId(String filterId) throws GridFilterException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_grid_filter ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND filterId = '"); sb.append(escapeSql(filterId)); sb.append("'");
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }
    
    /**
     * A filter qualifies when adm_infostr_filter links it, with enabled = 0, to the strid of the
     * adm_infostructdtl row with this strdtlid. EXISTS returns each filter once even when several
     * links match.
     */
    public ArrayList getFilterByStrdtlid(String strdtlid) throws GridFilterException{
        // getFilterByStrdtlidAndGridCode and getFilterByStrdtlidAndTshowmodeid repeat this exact
        // subquery text and each add one more EXISTS. A change here needs the same change there to
        // keep the three in step.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select * from v_adm_grid_filter t  ");
        sb.append(" where exists(select 'x' from adm_infostr_filter a  ");
        sb.append("              where a.filterid = t.filterid ");
        // Links whose enabled value is anything other than 0 are ignored, and so are links where
        // it is NULL, because NULL = 0 is not true in SQL.
        sb.append("              and a.enabled = 0 ");
        sb.append("              and exists(select 'x' from adm_infostructdtl b ");
        sb.append("                         where b.strid = a.strid ");
        sb.append("                        and b.strdtlid='"); sb.append(escapeSql(strdtlid)); sb.append("' ");
        sb.append("                         ) ");
        sb.append("              ) "); 
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }
    
    /**
     * Filters reach a user through roles: adm_oper_role_pri maps operid to roleid, and
     * adm_role_filter maps roleid to filterid. A filter granted by several roles still appears
     * once.
     */
    public ArrayList getFilterByUserId(String userId) throws GridFilterException{
        // Unlike the strdtlid lookups, this path has no enabled check. getFilterByUserIdAndGridId
        // repeats the same role subquery.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select * from v_adm_grid_filter t  ");
        sb.append(" where exists(select 'x' from adm_role_filter a  ");
        sb.append("              where a.filterid = t.filterid ");
        sb.append("              and exists(select 'x' from adm_oper_role_pri b ");
        sb.append("                         where b.roleid = a.roleid ");
        sb.append("                         and b.operid = '"); sb.append(escapeSql(userId)); sb.append("' ");
        sb.append("                         ) ");
        sb.append("              ) "); 
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }
    
    /**
     * The source rows for getConditionSQLByUserId: the role path of getFilterByUserId, narrowed to
     * one grid.
     */
    public ArrayList getFilterByUserIdAndGridId(String userId, String gid) throws GridFilterException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select * from v_adm_grid_filter t  ");
        sb.append(" where exists(select 'x' from adm_role_filter a  ");
        sb.append("              where a.filterid = t.filterid ");
        sb.append("              and exists(select 'x' from adm_oper_role_pri b ");
        sb.append("                         where b.roleid = a.roleid ");
        sb.append("                         and b.operid = '"); sb.append(escapeSql(userId)); sb.append("' ");
        sb.append("                         ) ");
        sb.append("              ) ");
        // The gid condition applies to the outer view row, alongside the role check.
        sb.append(" AND gid = '"); sb.append(escapeSql(gid)); sb.append("'"); 
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }    
    
    /**
     * The source rows for getConditionSQLByStrdtlid: the structure link test of
     * getFilterByStrdtlid, combined with a grid-code match through adm_grid.
     */
    public ArrayList getFilterByStrdtlidAndGridCode(String strdtlid, String gcd) throws GridFilterException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select * from v_adm_grid_filter t  ");
        sb.append(" where exists(select 'x' from adm_infostr_filter a  ");
        sb.append("              where a.filterid = t.filterid ");
        sb.append("              and a.enabled = 0 ");
        sb.append("              and exists(select 'x' from adm_infostructdtl b ");
        sb.append("                         where b.strid = a.strid ");
        sb.append("                        and b.strdtlid='"); sb.append(escapeSql(strdtlid)); sb.append("' ");
        sb.append("                         ) ");
        sb.append("              ) "); 
        // Further keeps only filters whose grid in adm_grid has the given gcd.
        sb.append(" And Exists(Select 'x' From adm_grid c Where c.gid=t.gid ");
        // This literal closes both the gcd quote and the EXISTS parenthesis, so it must stay
        // paired with the opening text above.
        sb.append("            And c.gcd='"); sb.append(escapeSql(gcd));sb.append("') ");
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    } 
    
    /**
     * The source rows for getConditionSQLByStrdtlidAndTshowmodeid. It uses the same link test as
     * getFilterByStrdtlid and filters further through tmp_myqry.
     */
    public ArrayList getFilterByStrdtlidAndTshowmodeid(String strdtlid, String tshowmodeid) throws GridFilterException{
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" select * from v_adm_grid_filter t  ");
        sb.append(" where exists(select 'x' from adm_infostr_filter a  ");
        sb.append("              where a.filterid = t.filterid ");
        sb.append("              and a.enabled = 0 ");
        sb.append("              and exists(select 'x' from adm_infostructdtl b ");
        sb.append("                         where b.strid = a.strid ");
        sb.append("                        and b.strdtlid='"); sb.append(escapeSql(strdtlid)); sb.append("' ");
        sb.append("                         ) ");
        sb.append("              ) "); 
        // Further keeps only filters whose grid is listed in tmp_myqry under the given
        // tshowmodeid.
        sb.append(" And Exists(Select 'x' From tmp_myqry c Where c.gid=t.gid");
        // The text above ends at t.gid with no trailing space; the leading spaces in this literal
        // are what keep the two tokens apart.
        sb.append("            And c.tshowmodeid ='"); sb.append(escapeSql(tshowmodeid));sb.append("')");
        try{
            al = this.getDAO().runQuerySql(sb.toString());
        }catch(GridFilterDAOException te){
            throw new GridFilterException(te);
        }catch(ConnectionDAOException ce){
            throw new GridFilterException(ce);
        }
        return al;
    }      
}
