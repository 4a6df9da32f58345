/*
 * Gives access to the wf_inst_appdata rows that tie application data ids to workflow instances.
 * Each object holds one WfInstAppDataForm and builds a WfInstAppDataDAO from it on first need.
 * create, store and remove act through that DAO, while the lookup methods assemble SQL text with
 * quoted, escaped ids and run it through the same DAO. The getWfinstId helpers sit on top of the
 * row lookups and return only the first matching row's wfinstid. DAO and connection failures are
 * rethrown as WfInstAppDataException.
 */
package org.solvelor.application.console.wfinstappdata;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.solvelor.application.console.wfinstappdata.bean.WfInstAppDataForm;
import org.solvelor.application.console.wfinstappdata.dao.WfInstAppDataDAO;
import org.solvelor.application.console.wfinstappdata.dao.WfInstAppDataDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 流程实例应用数据表到对象
 */
public class WfInstAppData {

    /**
     * Record the DAO is built from; the no-argument constructor supplies an empty one.
     */
    private WfInstAppDataForm form = null;

    private WfInstAppDataDAO dao = null;

    public WfInstAppData() {
        form = new WfInstAppDataForm();
    }

    public WfInstAppData(WfInstAppDataForm form) {
        this.form = form;
    }

    /**
     * Creates the DAO on first use and caches it for later calls. A connection failure during
     * construction is rethrown carrying only its text, and because dao stays null the next call
     * tries again.
     */
    protected WfInstAppDataDAO getDAO() throws WfInstAppDataException {
        if( dao == null ) {
            try {
                dao = new WfInstAppDataDAO(form);
            } catch( ConnectionDAOException ce ) {
                throw new WfInstAppDataException(ce.toString());
            }
        }

        return dao;
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal.
     */
    private static String escapeSql(String value) {
        // Example: O'Brien becomes O''Brien. A null passes through, and StringBuffer.append then
        // writes the four letters null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    public void create() throws WfInstAppDataException {
        try {
            getDAO().create();
        } catch( WfInstAppDataDAOException te ) {
            throw new WfInstAppDataException( te );
        } catch( ConnectionDAOException ce ) {
            throw new WfInstAppDataException( ce );
        }
    }

    public void store() throws WfInstAppDataException {
    try {
        getDAO().store();
      }catch( WfInstAppDataDAOException te ){
        throw new WfInstAppDataException( te );}
     catch( ConnectionDAOException ce ){
        throw new WfInstAppDataException( ce );}
    }

    public void remove() throws WfInstAppDataException {
        try {
            getDAO().remove();
        } catch( WfInstAppDataDAOException te ) {
            throw new WfInstAppDataException( te );
        } catch( ConnectionDAOException ce ) {
            throw new WfInstAppDataException( ce );
        }
    }

    public ArrayList getAllWfInstAppData() throws WfInstAppDataException {
        ArrayList al = new ArrayList();
        try {
            al = getDAO().getAllWfInstAppData();
            return al;
        } catch( WfInstAppDataDAOException te ) {
            throw new WfInstAppDataException( te );
        } catch( ConnectionDAOException ce ) {
            throw new WfInstAppDataException( ce );
        }
    }

    /**
     * Returns the wfinstid of the first row for dataId, or "" when no row matches.
     */
    public String getWfinstIdByDataId(String dataId) throws
            WfInstAppDataException {
            String id = "";
            ArrayList al = getWfinstByDataId(dataId);
             if(al.size() > 0)
               id = ((WfInstAppDataForm)al.get(0)).getWfinstid();
            return id;
        }

      /**
       * 同dataId  当dataid为acnodeid时 则标识为同一个流程
       * @param dataIds String
       * @param wfcode String
       * @return String
       * @throws WfInstAppDataException
       */
      public String getWfinstIdByDataIds(String dataIds,String wfcode) throws
            WfInstAppDataException {
            String id = "";
            // Only the first id of a backtick-separated list is used: "12`34" looks up "12". A
            // backtick at index 0 fails the > 0 test, so "`12" is used whole. Null or empty input
            // returns "" without running a query.
            if(dataIds != null && ! dataIds.equals("")) {
              String dataId = "";
              if (dataIds.indexOf("`") > 0) dataId = dataIds.substring(0,dataIds.indexOf("`")).trim();
              else dataId = dataIds.trim();
              // The lookup is narrowed to instances whose workflow has code wfcode.
              ArrayList al = getWfinstByDataId(dataId,wfcode);
               if(al.size() > 0)
                 id = ((WfInstAppDataForm)al.get(0)).getWfinstid();
            }
            return id;
        }

        /**
         * Applies the same first-id rule as the two-argument form, without the workflow code
         * filter.
         */
        public String getWfinstIdByDataIds(String dataIds) throws WfInstAppDataException {
              String id = "";
              if(dataIds != null && ! dataIds.equals("")) {
                String dataId = "";
                if (dataIds.indexOf("`") > 0) dataId = dataIds.substring(0,dataIds.indexOf("`")).trim();
                else dataId = dataIds.trim();
                ArrayList al = getWfinstByDataId(dataId);
                 if(al.size() > 0)
                   id = ((WfInstAppDataForm)al.get(0)).getWfinstid();
              }
              return id;
          }


      /**
       * 通过流程实例ID 得到应用数据的ID
       * @param wfinstid String
       * @return ArrayList
       * @throws WfInstAppDataException
       */
      public ArrayList getDataByWfInstId(String wfinstid) throws WfInstAppDataException {
          ArrayList al = new ArrayList();
          StringBuffer sb = new StringBuffer();
           sb.append(" SELECT *  ");
           sb.append(" FROM wf_inst_appdata ");
           sb.append(" WHERE 1 = 1 ");
           sb.append(" AND wfinstid = ");
           sb.append("'");
           sb.append(escapeSql(wfinstid));
           sb.append("'");
          try {
              // Returns every column of all rows for the instance, in whatever row form
              // runQuerySql produces.
              al = getDAO().runQuerySql(sb.toString());
              return al;
          } catch( WfInstAppDataDAOException te ) {
              throw new WfInstAppDataException( te );
          } catch( ConnectionDAOException ce ) {
              throw new WfInstAppDataException( ce );
          }
      }


      public ArrayList getWfinstByDataId(String dataId, String wfCode) throws  WfInstAppDataException {
          ArrayList al = new ArrayList();
          StringBuffer sb = new StringBuffer();
          // Only a WHERE clause is built here; getWfInstAppDataByCond supplies the rest of the
          // query. The EXISTS subquery refers to the outer table as WF_INST_APPDATA, so the
          // condition only fits a query over that table under that name.
          sb.append(" WHERE dataId = ");
          sb.append("'");
          sb.append(escapeSql(dataId));
          sb.append("'");
          sb.append(" AND EXISTS(SELECT 'x' FROM V_WF_INSTANCE a ");
          sb.append(" WHERE a.wfinstid = WF_INST_APPDATA.WFINSTID");
          sb.append(" AND a.wfcode = ");
          sb.append("'");
          sb.append(escapeSql(wfCode));
          sb.append("')");
          try {
            al = getDAO().getWfInstAppDataByCond(sb.toString());
            return al;
        } catch( WfInstAppDataDAOException te ) {
            throw new WfInstAppDataException( te );
        } catch( ConnectionDAOException ce ) {
            throw new WfInstAppDataException( ce );
        }
      }




          /**
           * Single-id version with no workflow filter. The WHERE 1 = 1 lets each condition start
           * with AND.
           */
          public ArrayList getWfinstByDataId(String dataId) throws
                  WfInstAppDataException {
                  ArrayList al = new ArrayList();
                  StringBuffer sb = new StringBuffer();
                   sb.append(" SELECT *  ");
                   sb.append(" FROM wf_inst_appdata ");
                   sb.append(" WHERE 1 = 1 ");
                   sb.append(" AND dataId = ");
                   sb.append("'");
                   sb.append(escapeSql(dataId));
                   sb.append("'");
                  try {
                      al = getDAO().runQuerySql(sb.toString());
                      return al;
                  } catch( WfInstAppDataDAOException te ) {
                      throw new WfInstAppDataException( te );
                  } catch( ConnectionDAOException ce ) {
                      throw new WfInstAppDataException( ce );
                  }
              }

    public ArrayList getWfinstByDataIds(String dataIds) throws
        WfInstAppDataException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
         sb.append(" SELECT *  ");
         sb.append(" FROM wf_inst_appdata ");
         sb.append(" WHERE 1 = 1");
         // StringTokenizer skips empty pieces, so "7``8" gives two tokens, and each token is
         // trimmed before quoting.
         StringTokenizer bpelidSt = new StringTokenizer(dataIds,"`");
         sb.append(" AND (");
         StringBuffer bpelidSb = new StringBuffer();
         String bpelidToken = "";
         while(bpelidSt.hasMoreTokens()) {
          bpelidToken = bpelidSt.nextToken().trim();
          bpelidSb.append(" dataId = ");
          bpelidSb.append("'");
          bpelidSb.append(escapeSql(bpelidToken));
          bpelidSb.append("'");
          bpelidSb.append(" OR");
        }
       // Input with no tokens, such as "" or "```", would leave an empty "AND ()", so it is
       // refused here instead.
       if (bpelidSb.length() == 0) {
         throw new WfInstAppDataException("No dataId given");
       }
       // Cuts the trailing " OR": "7`8" yields " AND ( dataId = '7' OR dataId = '8')".
       sb.append(bpelidSb.substring(0,bpelidSb.lastIndexOf(" OR")));
       sb.append(")");
        try {
            al = getDAO().runQuerySql(sb.toString());
            return al;
        } catch( WfInstAppDataDAOException te ) {
            throw new WfInstAppDataException( te );
        } catch( ConnectionDAOException ce ) {
            throw new WfInstAppDataException( ce );
        }
    }

}
