/*
 * Builds SQL over the grid-column view and table and runs it through a GridColumnDAO created on
 * first use. Most lookups place id, code or mark values into quoted literals after escapeSql
 * doubles their single quotes, add an optional filter only when a mark is non-empty, and pass the
 * text to runQuerySql; the count uses simplexResult, the delete uses runUpdateSql, and create,
 * store and remove delegate with the held form. Every DAO or connection failure is rethrown as
 * GridColumnException. The form given to a constructor is the one handed to the DAO when it is
 * first created.
 */
package org.solvelor.application.console.gridcolumn;

import java.util.ArrayList;

import org.solvelor.application.console.gridcolumn.bean.GridColumnForm;
import org.solvelor.application.console.gridcolumn.dao.GridColumnDAO;
import org.solvelor.application.console.gridcolumn.dao.GridColumnDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * <p>Title: 系统管理-GridColumn</p>
 */

public class GridColumn
{

  /**
   * Passed to the DAO on the first getDAO call; the no-argument constructor starts with an empty
   * form, suited to the methods that take their values from arguments.
   */
  private GridColumnForm form = null;
  /**
   * Created on first use by getDAO and reused by every later call on this object.
   */
  private GridColumnDAO dao = null;

  public GridColumn()
  {
    this.form = new GridColumnForm();
  }

  public GridColumn(GridColumnForm form)
  {
    this.form = form;
  }

  /*转义SQL字符串字面量中的单引号*/
  private static String escapeSql(String value)
  {
    // Doubling each single quote keeps the value inside its quoted literal: it's becomes it''s. A
    // null stays null, and StringBuffer.append then writes the text null, so the query looks for
    // the literal 'null'.
    return value == null ? null : value.replace("'", "''");
  }

  protected GridColumnDAO getDAO() throws GridColumnException
  {
    if (dao == null)
    {
      try
      {
        dao = new GridColumnDAO(form);
      }
      catch (ConnectionDAOException ce)
      {
        // A connection failure while building the DAO is kept only as text, unlike the other
        // methods, which wrap the exception itself; dao stays null, so the next call tries again.
        throw new GridColumnException(ce.toString());
      }
    }
    return dao;
  }

  public void create() throws GridColumnException
  {
    // Both DAO exception types are wrapped, so callers only need to catch GridColumnException.
    try
    {
      getDAO().create();
    }
    catch (GridColumnDAOException te)
    {
      throw new GridColumnException(te);
    }
    catch (ConnectionDAOException ce)
    {
      throw new GridColumnException(ce);
    }
  }

  public void store() throws GridColumnException
  {
    try
    {
      getDAO().store();
    }
    catch (GridColumnDAOException te)
    {
      throw new GridColumnException(te);
    }
    catch (ConnectionDAOException ce)
    {
      throw new GridColumnException(ce);
    }
  }

  public void remove() throws GridColumnException
  {
    try
    {
      getDAO().remove();
    }
    catch (GridColumnDAOException te)
    {
      throw new GridColumnException(te);
    }
    catch (ConnectionDAOException ce)
    {
      throw new GridColumnException(ce);
    }
  }

  /*取得全部的gridcolumn记录*/
  public ArrayList getAllGridColumn() throws GridColumnException
  {
    ArrayList al = new ArrayList();
    try
    {
      al = getDAO().getAllGridColumn();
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

  /*通过column id取得gridcolumn记录*/
  public ArrayList getGridColumnByColumnId(String columnId) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    // WHERE 1 = 1 lets every filter begin with AND, so optional conditions can be added or left
    // out without touching the others.
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND colid = '");
    // Escaped before insertion so a quote in the id cannot close the literal early.
    sb.append(escapeSql(columnId));
    sb.append("'");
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

  /*[Grid模块] 通过gridId取得column列表*/
  public ArrayList getGridColumnByGridId(String gridId) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // Sorted by column name here, whereas the mark-filtered lookups sort by orderSeq.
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

  /*[Grid模块] 通过columnId取得GridColumn的对象*/
  public ArrayList getGridColumnByID(String columnId) throws
      GridColumnException
  {
    // Builds the same query as getGridColumnByColumnId: the rows whose colid equals the given id.
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND colid = '");
    sb.append(escapeSql(columnId));
    sb.append("'");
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

  /*取得主建*/
  public ArrayList getPKByGridId(String gridId) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_ADM_GRIDCOLUMN ");
    // Primary-key columns are those with pk equal to '0'; rows come in column-name order, unlike
    // getPKByGridCode, which uses orderSeq.
    sb.append(" WHERE pk = '0' ");
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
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

  /*取得gridcolumn中记录笔数*/
  public ArrayList getGridColumnCount() throws GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    // Counts every row of the view regardless of grid, so the query yields one row with one
    // column, the count.
    sb.append(" SELECT COUNT(colid) FROM v_adm_gridcolumn ");
    try
    {
      al = getDAO().simplexResult(sb.toString());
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

  /*取得gridcolumn中记录笔数 of string*/
  public String getGridColumnCountString() throws GridColumnException
  {
    String count = "";
    ArrayList al = getGridColumnCount();
    // An empty list yields the empty string; otherwise the first value is cast to String.
    if (al.size() > 0)
    {
      count = (String) al.get(0);
    }
    return count;
  }

  /*return 主建栏位name*/
  public String getPKNameByGridCode(String gcd) throws GridColumnException
  {
    String name = "";
    // Takes the first primary-key column in orderSeq order, so for a key of several columns only
    // one name comes back; a grid code with no key column yields the empty string. The cast
    // expects GridColumnForm elements.
    ArrayList al = getPKByGridCode(gcd);
    if (al.size() > 0)
    {
      name = ((GridColumnForm) al.get(0)).getColumnName();
    }
    return name;
  }
  
  /*通过columnId删除记录*/
	public void removeByColumnId(String columnId) throws
      GridColumnException
  {
    StringBuffer sb = new StringBuffer();
    // Deletes from the base table ADM_GRIDCOLUMN, while every lookup here reads the view
    // v_adm_gridcolumn.
    sb.append("  DELETE FROM ADM_GRIDCOLUMN ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND colid = '");
    sb.append(escapeSql(columnId));
    sb.append("'");
    try
    {
      getDAO().runUpdateSql(sb.toString());
    }
    catch (GridColumnDAOException te)
    {
      throw new GridColumnException(te);
    }
    catch (ConnectionDAOException ce)
    {
      throw new GridColumnException(ce);
    }
  }

  /*通过grid id取得gridcolumn记录   显示*/
  public ArrayList getGridColumnByColumnIdAndDisplayType(String gridId, String displayMark) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    // Whatever the method name says, the id is matched against gid, so this builds the same query
    // as getGridColumnByGridIdAndDisplayType.
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // A null or empty mark adds no filter and returns every column of the grid; a mark of 1 adds
    // AND displaymk = '1'.
    if (!(displayMark == null) && !displayMark.equals(""))
    {
      sb.append(" AND displaymk = '");
      sb.append(escapeSql(displayMark));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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

  /*通过grid id取得gridcolumn记录  查询*/
  public ArrayList getGridColumnByColumnIdAndQueryType(String gridId, String queryMark) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    // Matched against gid, giving the same query as getGridColumnByGridIdAndQueryType.
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // A null or empty mark skips the qrymk filter.
    if (!(queryMark == null) && !queryMark.equals(""))
    {
      sb.append(" AND qrymk = '");
      sb.append(escapeSql(queryMark));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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

  /*通过grid id取得gridcolumn记录  排序*/
  public ArrayList getGridColumnByColumnIdAndSortType(String gridId, String sortMark) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    // Matched against gid, giving the same query as getGridColumnByGridIdAndSortType.
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // A null or empty mark skips the sortmk filter.
    if (!(sortMark == null) && !sortMark.equals(""))
    {
      sb.append(" AND sortmk = '");
      sb.append(escapeSql(sortMark));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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

  /*通过grid id取得gridcolumn记录   显示*/
  public ArrayList getGridColumnByGridIdAndDisplayType(String gridId, String displayMark) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // Only a non-empty display mark narrows the result; ordering by orderSeq applies either way.
    if (!(displayMark == null) && !displayMark.equals(""))
    {
      sb.append(" AND displaymk = '");
      sb.append(escapeSql(displayMark));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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

  /*通过grid id取得gridcolumn记录  查询*/
  public ArrayList getGridColumnByGridIdAndQueryType(String gridId, String queryMark) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // Only a non-empty query mark narrows the result to rows with that qrymk.
    if (!(queryMark == null) && !queryMark.equals(""))
    {
      sb.append(" AND qrymk = '");
      sb.append(escapeSql(queryMark));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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

  /*通过grid id取得gridcolumn记录  排序*/
  public ArrayList getGridColumnByGridIdAndSortType(String gridId, String sortMark) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // Only a non-empty sort mark narrows the result to rows with that sortmk.
    if (!(sortMark == null) && !sortMark.equals(""))
    {
      sb.append(" AND sortmk = '");
      sb.append(escapeSql(sortMark));
      sb.append("'");
    }
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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

  /*search用*/
  public ArrayList searchGridColumn(String gridId,String columnName) throws GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM v_adm_gridcolumn ");
    sb.append(" WHERE 1 = 1 ");
    sb.append(" AND gid = '");
    sb.append(escapeSql(gridId));
    sb.append("'");
    // A null or empty name adds no filter, so every column of the grid is returned in name order.
    if (!(columnName == null) && !columnName.equals(""))
    {
      // The four LIKE tests find the text anywhere in colnm or collb, either lower-casing both
      // sides or comparing the stored value with the upper-cased text. For ab, a row named XABY
      // matches through LOWER. The outer parentheses keep gid binding every match; without them a
      // name hit in another grid would also be returned.
      sb.append(" AND (LOWER(colnm) LIKE LOWER('%");
      sb.append(escapeSql(columnName));
      sb.append("%' ) ");
      sb.append(" OR colnm LIKE UPPER('%");
      sb.append(escapeSql(columnName));
      sb.append("%' ) ");
      sb.append(" OR LOWER(collb) LIKE LOWER('%");
      sb.append(escapeSql(columnName));
      sb.append("%' ) ");
      sb.append(" OR collb LIKE UPPER('%");
      sb.append(escapeSql(columnName));
      sb.append("%' ) )");
    }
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
  
  /*[BaeRelSub子表模块] 通过GridCode取得column列表,并不与tmp_show_qry中的svd相同*/
  public ArrayList getColumnByGridCodeAndTShowModeId(String gridCode,String tshowmodeid,String groupnum) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_ADM_GRIDCOLUMN ");
    // Keeps columns whose grid has the given gcd, drops any column already listed in tmp_show_qry
    // for this tshowmodeid, then limits to the given groupnum and qrymk = 0, in orderSeq order.
    sb.append(" Where Exists(Select 'x' From adm_grid Where adm_grid.gid=V_ADM_GRIDCOLUMN.gid ");
    sb.append("       And adm_grid.gcd='");
    sb.append(escapeSql(gridCode));
    sb.append("') ");
    sb.append(" And Not Exists(Select 'x' From tmp_show_qry Where tmp_show_qry.colid = V_ADM_GRIDCOLUMN.colid ");
    sb.append("     And tmp_show_qry.tshowmodeid='");
    sb.append(escapeSql(tshowmodeid));
    sb.append("') ");
    sb.append(" AND groupnum = '");
    sb.append(escapeSql(groupnum));
    sb.append("'");
    sb.append(" And qrymk=0 ");
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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
  
  /*[BaeRelSub暂存子表模块][BaeRelSub详细模块]  通过GridCode取得column列表*/
  public ArrayList getColumnByGridCodeAndTShowModeId(String gridCode,String tshowmodeid) throws
      GridColumnException
  {
    // Same query as the three-argument overload without the groupnum filter, so columns of every
    // group are returned.
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    sb.append(" FROM V_ADM_GRIDCOLUMN ");
    sb.append(" Where Exists(Select 'x' From adm_grid Where adm_grid.gid=V_ADM_GRIDCOLUMN.gid ");
    sb.append("       And adm_grid.gcd='");
    sb.append(escapeSql(gridCode));
    sb.append("') ");
    sb.append(" And Not Exists(Select 'x' From tmp_show_qry Where tmp_show_qry.colid = V_ADM_GRIDCOLUMN.colid ");
    sb.append("     And tmp_show_qry.tshowmodeid='");
    sb.append(escapeSql(tshowmodeid));
    sb.append("') ");
    sb.append(" And qrymk=0 ");
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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
  
  /*取得主建*/
  public ArrayList getPKByGridCode(String gcd) throws
      GridColumnException
  {
    ArrayList al = new ArrayList();
    StringBuffer sb = new StringBuffer();
    sb.append(" SELECT *  ");
    // Finds the grid by code through an EXISTS on adm_grid and returns its pk = 0 columns in
    // orderSeq order; getPKNameByGridCode reads the first of them.
    sb.append(" FROM v_adm_gridcolumn t Where pk=0");
    sb.append(" And Exists(Select 'x' From adm_grid a Where a.gid = t.gid And a.gcd='");
    sb.append(escapeSql(gcd));
    sb.append("')");
    sb.append(" ORDER BY ");
    sb.append(" orderSeq ");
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
}
