/*
 * Business object for resource records. Create, store and remove pass through to a ResourceDAO
 * built from the form given at construction. The search methods build SQL text themselves and run
 * it through the DAO's runQuerySql. The DAO is created lazily on first use and then reused by
 * every later call on the same instance. Both ResourceDAOException and ConnectionDAOException are
 * turned into ResourceException, so callers deal with one exception type.
 */
package org.solvelor.application.console.resource;

import java.util.ArrayList;

import org.solvelor.application.epb.resource.bean.ResourceForm;
import org.solvelor.application.console.resource.dao.ResourceDAO;
import org.solvelor.application.console.resource.dao.ResourceDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 *  资源管理VO
 */
public class Resource {

  private ResourceForm form = null;
  private ResourceDAO dao = null;

  public Resource() {
    form = new ResourceForm();
  }

  public Resource(ResourceForm form) {
    this.form = form;
  }

  /**
   * If the connection fails, dao stays null, so the next call tries to build it again. Only the
   * error's toString text is kept.
   */
  protected ResourceDAO getDAO() throws ResourceException {
    if (dao == null) {
            try {
                dao = new ResourceDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new ResourceException(ce.toString());
            }
     }

     return dao;
  }

  // Doubles single quotes so a value cannot break out of its SQL string literal
  private static String escapeSql(String value) {
     // For example, "O'Brien" becomes "O''Brien". A null stays null, and StringBuffer.append then
     // writes the text "null" into the query.
     return value == null ? null : value.replace("'", "''");
  }

  public void create() throws ResourceException {
     try {
           getDAO().create();
     } catch (ResourceDAOException te) {
              throw new ResourceException(te);
     } catch (ConnectionDAOException ce) {
              throw new ResourceException(ce);
     }
  }

  public void store() throws ResourceException {
       try {
            getDAO().store();
         } catch (ResourceDAOException te) {
                  throw new ResourceException(te);
         } catch (ConnectionDAOException ce) {
                  throw new ResourceException(ce);
         }
  }

  public void remove() throws ResourceException {
       try {
           getDAO().remove();
       } catch (ResourceDAOException te) {
               throw new ResourceException(te);
       } catch (ConnectionDAOException ce) {
               throw new ResourceException(ce);
       }
  }

  public ArrayList getAllResource() throws ResourceException {
     // The empty list is replaced by the DAO result and never returned itself.
     ArrayList al = new ArrayList();
     try {
         al = getDAO().getAllResource();
         return al;
     } catch (ResourceDAOException te) {
                throw new ResourceException(te);
     } catch (ConnectionDAOException ce) {
                throw new ResourceException(ce);
     }
  }

  /**
   * 搜索资源根据资源ID
   * @param rcdid 资源ID
   * @return
   * @throws ResourceException
   */
  public ArrayList searchResourceByRcdid(String rcdid) throws ResourceException {
     ArrayList al = new ArrayList();

     StringBuffer sb = new StringBuffer();

     sb.append(" SELECT *  ");
     sb.append(" FROM ADT_RESOURCE ");
     // The input is case-folded, not the column. For "Ab" the query matches rows whose rcdid
     // contains "ab" or "AB", but not "Ab".
     sb.append(" WHERE (rcdid LIKE LOWER('%");
     sb.append(escapeSql(rcdid));
     sb.append("%' ) ");
     sb.append(" OR rcdid LIKE UPPER('%");
     sb.append(escapeSql(rcdid));
     sb.append("%' ) )");
     sb.append(" ORDER BY ");
     sb.append(" objectname DESC  ");

     try {
        al = getDAO().runQuerySql(sb.toString());
        return al;
     } catch (ResourceDAOException te) {
               throw new ResourceException(te);
     } catch (ConnectionDAOException ce) {
               throw new ResourceException(ce);
     }
  }

  /**
   * 搜索资源根据策略ID
   * @param apid
   * @return
   * @throws ResourceException
   */
  public ArrayList getResourceByPolicId(String apid) throws ResourceException {
     ArrayList al = new ArrayList();

     StringBuffer sb = new StringBuffer();

     sb.append(" SELECT *  ");
     sb.append(" FROM V_ADT_RESOURCE ");
     // The constant-true condition lets the apid filter start with AND.
     sb.append(" WHERE 1 = 1 ");
     sb.append(" AND apid = '");
     sb.append(escapeSql(apid));
     sb.append("'");
     sb.append(" ORDER BY ");
     sb.append(" acctime DESC  ");

     try {
        al = getDAO().runQuerySql(sb.toString());
        return al;
     } catch (ResourceDAOException te) {
               throw new ResourceException(te);
     } catch (ConnectionDAOException ce) {
               throw new ResourceException(ce);
     }
  }

  /**
   * 搜索资源根据ID
   * @param rcdid
   * @return
   * @throws ResourceException
   */
  public ArrayList getResourceById(String rcdid) throws ResourceException {
     ArrayList al = new ArrayList();

     StringBuffer sb = new StringBuffer();

     sb.append(" SELECT *  ");
     sb.append(" FROM V_ADT_RESOURCE ");
     sb.append(" WHERE 1 = 1 ");
     sb.append(" AND rcdid = '");
     sb.append(escapeSql(rcdid));
     sb.append("'");

     try {
        al = getDAO().runQuerySql(sb.toString());
        return al;
     } catch (ResourceDAOException te) {
               throw new ResourceException(te);
     } catch (ConnectionDAOException ce) {
               throw new ResourceException(ce);
     }
  }

  /**
   * 搜需策略操作日志
   * @param apid
   * @param realName
   * @param starttime
   * @param endtime
   * @return
   * @throws ResourceException
   */
  public ArrayList searchResourceByPolicId(String apid, String realName, String starttime, String endtime) throws ResourceException {
     ArrayList al = new ArrayList();

     StringBuffer sb = new StringBuffer();

     sb.append(" SELECT *  ");
     sb.append(" FROM V_ADT_RESOURCE ");
     // The apid filter always applies; an empty apid yields apid = '' rather than no filter.
     sb.append(" WHERE apid = '");
     sb.append(escapeSql(apid));
     sb.append("'");
     // Null or empty bounds are skipped. acctime is compared with the given text as a quoted
     // literal, so the format of that text decides what the comparison means.
     if (!(starttime == null || starttime.equals(""))) {
          sb.append(" AND acctime >= '");
          sb.append(escapeSql(starttime));
          sb.append("'");
     }

     if (!(endtime == null || endtime.equals(""))) {
         sb.append(" AND acctime <= '");
         sb.append(escapeSql(endtime));
         sb.append("'");
     }

     if (!(realName == null || realName.equals(""))) {
        // The first branch lowers both the column and the input, so it matches the name in any
        // case.
        sb.append(" AND (LOWER(username) LIKE LOWER('%");
        sb.append(escapeSql(realName));
        sb.append("%' ) ");
        sb.append(" OR username LIKE UPPER('%");
        sb.append(escapeSql(realName));
        sb.append("%' ) )");
     }
     sb.append(" ORDER BY ");
     sb.append(" acctime DESC  ");

     try {
        al = getDAO().runQuerySql(sb.toString());
        return al;
     } catch (ResourceDAOException te) {
               throw new ResourceException(te);
     } catch (ConnectionDAOException ce) {
               throw new ResourceException(ce);
     }
  }

}
