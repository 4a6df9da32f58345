/*
 * Reads and writes navigation permission records, working from one NavigationpermissionForm passed
 * to the constructor. create, store and remove bind that form's fields into SQL held as constants
 * in NavigationpermissionSQLStatement, while the query methods run a constant, a condition on the
 * view v_adm_nav, or caller-supplied SQL, and turn each row into a new NavigationpermissionForm
 * added to an ArrayList. Every method shares one cycle on the inherited conn, stmt and result
 * fields: get a connection, prepare, execute, and close in a finally block. A caught SQLException
 * is rethrown as NavigationpermissionDAOException with the SQL text and any bound values in its
 * message.
 */
package org.solvelor.application.console.navigationpermission.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.navigationpermission.bean.NavigationpermissionForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class NavigationpermissionDAO extends AbstractDAO
{
        /**
         * Supplies the parameters for create, store and remove; the query methods ignore it and
         * build their own forms.
         */
        private NavigationpermissionForm form = null;

	/**
	 * super() runs AbstractDAO's constructor first; the two inherited setup calls then run before
	 * any method writes to log or opens a connection.
	 */
	public NavigationpermissionDAO(NavigationpermissionForm form) throws ConnectionDAOException
    {
        super();
        this.form = form;
        getInstance();
        getLogInstance();
    }

    /**
     * Binds six values in a fixed order (name, url, target, code, favorites mark,
     * default-home-page mark), which must match the placeholder order in
     * INSERT_NAVIGATIONPERMISSION; the navigation id is not bound here. The synchronized lock
     * covers this instance only.
     */
    public synchronized void create()throws NavigationpermissionDAOException, ConnectionDAOException
    {
        getConnection();
        try
        {
           log.info("NavigationpermissionDAO.create().PrepareSQL = "+NavigationpermissionSQLStatement.INSERT_NAVIGATIONPERMISSION);
           stmt = conn.prepareStatement(NavigationpermissionSQLStatement.INSERT_NAVIGATIONPERMISSION);
               stmt.setString( 1 , form.getNavigationName() );
               stmt.setString( 2 , form.getUrl() );
               stmt.setString( 3 , form.getTarget() );
               stmt.setString( 4 , form.getNavigationCode() );
               stmt.setString( 5 , form.getFavoritesMark() );
               stmt.setString( 6 , form.getDefaultHomePageMark() );
               // The update count is not checked; any rejection by the database arrives as
               // SQLException and is wrapped below.
               stmt.executeUpdate();
        }
        catch ( SQLException se )
        {
            throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.insert()时发生异常:\n"+
                                   "[异常分析] 当前SQL语句为:["+NavigationpermissionSQLStatement.INSERT_NAVIGATIONPERMISSION+"]\n"+
                                   "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				   "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            // The finally block releases statement then connection, whether the insert succeeded
            // or the wrapped exception is propagating.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Binds the same six values as create, then the navigation id as parameter 7, so
     * UPDATE_NAVIGATIONPERMISSION must list its six columns first and the id condition last.
     */
    public void store() throws NavigationpermissionDAOException , ConnectionDAOException
    {
        getConnection();
        try
        {
               log.info("NavigationpermissionDAO.store().PrepareSQL = "+NavigationpermissionSQLStatement.UPDATE_NAVIGATIONPERMISSION);
               stmt = conn.prepareStatement(NavigationpermissionSQLStatement.UPDATE_NAVIGATIONPERMISSION);
               stmt.setString( 1 , form.getNavigationName() );
               stmt.setString( 2 , form.getUrl() );
               stmt.setString( 3 , form.getTarget() );
               stmt.setString( 4 , form.getNavigationCode() );
               stmt.setString( 5 , form.getFavoritesMark() );
               stmt.setString( 6 , form.getDefaultHomePageMark() );
               stmt.setString( 7 , form.getNavigationId() );
               // An id that matches nothing raises no error here, because the count is discarded.
               stmt.executeUpdate();
        }
        catch ( SQLException se )
        {
            throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.store()时发生异常:\n"+
                                   "[异常分析] 当前SQL语句为:["+NavigationpermissionSQLStatement.UPDATE_NAVIGATIONPERMISSION+"]\n"+
                                   "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				   "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Only the navigation id is read from the form; its other fields may be left empty.
     */
    public void remove() throws NavigationpermissionDAOException, ConnectionDAOException
    {
        getConnection();
        try
        {
               log.info("NavigationpermissionDAO.remove().PrepareSQL = "+NavigationpermissionSQLStatement.DELETE_NAVIGATIONPERMISSION);
               stmt = conn.prepareStatement(NavigationpermissionSQLStatement.DELETE_NAVIGATIONPERMISSION);
               stmt.setString( 1 , form.getNavigationId() );
               stmt.executeUpdate();
        }
        catch ( SQLException se )
        {
            throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.remove()时发生异常:\n"+
                                   "[异常分析] 当前SQL语句为:["+NavigationpermissionSQLStatement.DELETE_NAVIGATIONPERMISSION+"]\n"+
                                   "[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+
				   "[异常分析] 异常信息为:"+se.toString());
        }
        finally
        {
            closeStatement();
            closeConnection();
        }
    }

        /**
         * Every row of SELECT_ALL_NAVIGATIONPERMISSION becomes one form; an empty result gives an
         * empty list, never null.
         */
        public ArrayList getAllNavigationpermission() throws NavigationpermissionDAOException , ConnectionDAOException
        {
           getConnection();
           ArrayList al = new ArrayList();
           try
           {
              log.info("NavigationpermissionDAO.getAllNavigationpermission().PrepareSQL = "+NavigationpermissionSQLStatement.SELECT_ALL_NAVIGATIONPERMISSION);
              stmt = conn.prepareStatement(NavigationpermissionSQLStatement.SELECT_ALL_NAVIGATIONPERMISSION);
              result = stmt.executeQuery();
              // Columns are read by name, so the statement must return all eight: nav_nm, nav_url,
              // nav_target, nav_cd, favoritesmk, def_hompagemk, navid and isExist; a missing one
              // makes getString throw SQLException, wrapped below. isExist is only read here and
              // is not written by create or store.
              while (result.next())
              {
                  NavigationpermissionForm form = new NavigationpermissionForm();
                  form.setNavigationName(result.getString("nav_nm"));
                  form.setUrl(result.getString("nav_url"));
                  form.setTarget(result.getString("nav_target"));
                  form.setNavigationCode(result.getString("nav_cd"));
                  form.setFavoritesMark(result.getString("favoritesmk"));
                  form.setDefaultHomePageMark(result.getString("def_hompagemk"));
                  form.setNavigationId(result.getString("navid"));
                  form.setIsExist(result.getString("isExist"));
                  al.add(form);
              }
           }
           catch ( SQLException se )
           {
             throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.getAllNavigationpermission()时发生异常:\n"+
		                            "[异常分析] 当前SQL语句为:["+NavigationpermissionSQLStatement.SELECT_ALL_NAVIGATIONPERMISSION+"]\n"+
					    "[异常分析] 异常信息为:"+se.toString());
           }
           finally
           {
             // Result set, statement and connection are closed in reverse of the order they were
             // opened.
             closeResultSet();
             closeStatement();
             closeConnection();
           }
           return al;
       }

       /**
        * The id is the single bound parameter of SELECT_NAVIGATIONPERMISSION_BYID; every matching
        * row is returned, so no match gives an empty list rather than null.
        */
       public ArrayList getNavigationpermissionByID(String id) throws NavigationpermissionDAOException, ConnectionDAOException
       {
           getConnection();
           ArrayList al = new ArrayList();
           try
           {
              log.info("NavigationpermissionDAO.getNavigationpermissionByID().PrepareSQL = "+NavigationpermissionSQLStatement.SELECT_NAVIGATIONPERMISSION_BYID);
              stmt = conn.prepareStatement(NavigationpermissionSQLStatement.SELECT_NAVIGATIONPERMISSION_BYID);
              stmt.setString(1,id);
              result = stmt.executeQuery();
              while (result.next())
              {
                  NavigationpermissionForm form = new NavigationpermissionForm();
                  form.setNavigationName(result.getString("nav_nm"));
                  form.setUrl(result.getString("nav_url"));
                  form.setTarget(result.getString("nav_target"));
                  form.setNavigationCode(result.getString("nav_cd"));
                  form.setFavoritesMark(result.getString("favoritesmk"));
                  form.setDefaultHomePageMark(result.getString("def_hompagemk"));
                  form.setNavigationId(result.getString("navid"));
                  form.setIsExist(result.getString("isExist"));
                  al.add(form);
              }
           }
           catch ( SQLException se )
           {
             // Unlike the other queries, this message also records the id that was bound.
             throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.getNavigationpermissionByID(String id)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+NavigationpermissionSQLStatement.SELECT_NAVIGATIONPERMISSION_BYID+"]\n"+
                                    "[异常分析] 当前SQL参数为:["+id+"]\n"+
				    "[异常分析] 异常信息为:"+se.toString());
           }
           finally
           {
             closeResultSet();
             closeStatement();
             closeConnection();
           }
           return al;
       }

       /**
        * The condition is appended verbatim after the view name, so it must start with a clause
        * keyword; "WHERE nav_cd = 'A01'" yields "SELECT * FROM  v_adm_nav WHERE nav_cd = 'A01'",
        * an empty string returns every row, and null is concatenated as the text "null".
        */
       public ArrayList getNavigationpermissionByCond(String condition) throws NavigationpermissionDAOException, ConnectionDAOException
       {
           getConnection();
           ArrayList al = new ArrayList();
           try
           {
              log.info("NavigationpermissionDAO.getNavigationpermissionByCond().PrepareSQL = "+"SELECT * FROM  v_adm_nav "+condition);
              stmt = conn.prepareStatement("SELECT * FROM  v_adm_nav "+condition);
              result = stmt.executeQuery();
              while (result.next())
              {
                  NavigationpermissionForm form = new NavigationpermissionForm();
                  form.setNavigationName(result.getString("nav_nm"));
                  form.setUrl(result.getString("nav_url"));
                  form.setTarget(result.getString("nav_target"));
                  form.setNavigationCode(result.getString("nav_cd"));
                  form.setFavoritesMark(result.getString("favoritesmk"));
                  form.setDefaultHomePageMark(result.getString("def_hompagemk"));
                  form.setNavigationId(result.getString("navid"));
                  form.setIsExist(result.getString("isExist"));
                  al.add(form);
              }
           }
           catch ( SQLException se )
           {
             throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.getNavigationpermissionByCond(String condition)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:[SELECT * FROM  v_adm_nav "+condition+"]\n"+
				    "[异常分析] 异常信息为:"+se.toString());
           }
           finally
           {
             closeResultSet();
             closeStatement();
             closeConnection();
           }
           return al;
       }

	   /**
	    * Runs any SELECT the caller supplies but reads the same eight named columns, so the
	    * query's projection must include all of them.
	    */
	   public ArrayList runQuerySql(String sql) throws NavigationpermissionDAOException, ConnectionDAOException
       {
           getConnection();
           ArrayList al = new ArrayList();
           try
           {
              log.info("NavigationpermissionDAO.runQuerySql().PrepareSQL = "+sql);
              stmt = conn.prepareStatement(sql);
              result = stmt.executeQuery();
              while (result.next())
              {
                  NavigationpermissionForm form = new NavigationpermissionForm();
                  form.setNavigationName(result.getString("nav_nm"));
                  form.setUrl(result.getString("nav_url"));
                  form.setTarget(result.getString("nav_target"));
                  form.setNavigationCode(result.getString("nav_cd"));
                  form.setFavoritesMark(result.getString("favoritesmk"));
                  form.setDefaultHomePageMark(result.getString("def_hompagemk"));
                  form.setNavigationId(result.getString("navid"));
                  form.setIsExist(result.getString("isExist"));
                  al.add(form);
              }
           }
           catch ( SQLException se )
           {
             throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.runQuerySql(String sql)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
				    "[异常分析] 异常信息为:"+se.toString());
           }
           finally
           {
             closeResultSet();
             closeStatement();
             closeConnection();
           }
           return al;
       }



       /**
        * Executes caller-supplied SQL with no parameters bound and ignores the row count; form is
        * not used.
        */
       public void runUpdateSql(String sql) throws NavigationpermissionDAOException, ConnectionDAOException
       {
           getConnection();
           try
           {
              log.info("NavigationpermissionDAO.runUpdateSql().PrepareSQL = "+sql);
              stmt = conn.prepareStatement(sql);
              stmt.executeUpdate();
           }
           catch ( SQLException se )
           {
             throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.runUpdateSql(String sql)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
				    "[异常分析] 异常信息为:"+se.toString());
           }
           finally
           {
             closeStatement();
             closeConnection();
           }
       }


       /**
        * Returns the first row's column values as strings in column order and ignores further
        * rows; a query with no rows gives an empty list, and "SELECT COUNT(*) FROM v_adm_nav"
        * yields a one-element list.
        */
       public ArrayList simplexResult(String sql) throws NavigationpermissionDAOException, ConnectionDAOException
       {

           getConnection();
           ArrayList al = new ArrayList();
           try
           {
              log.info("NavigationpermissionDAO.simplexResult().PrepareSQL = "+sql);
              stmt = conn.prepareStatement(sql);
              result = stmt.executeQuery();
              // The column count comes from the prepared statement's metadata, read after
              // execution.
              rsmd = stmt.getMetaData();

              if (result.next())
              {
                  // The index starts at 0 while JDBC columns start at 1, hence getString(i+1); an
                  // SQL NULL is added as a null element.
                  for(int i=0;i<rsmd.getColumnCount();i++) {
                     al.add(result.getString(i+1));
                  }
              }
           }
           catch ( SQLException se )
           {
             throw new NavigationpermissionDAOException("[异常分析] 当调用NavigationpermissionDAO.simplexResult(String sql)时发生异常:\n"+
                                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
				    "[异常分析] 异常信息为:"+se.toString());
           }
           finally
           {
             closeStatement();
             closeConnection();
           }
           return al;
       }

}
