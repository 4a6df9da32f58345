/*
 * Entity for a user's saved fixed queries ("固定查询"), stored in APP_MYSHOW and read through the
 * V_APP_MYSHOW view. create, store, remove and getAllMyShow delegate to a MyShowDAO tied to this
 * object's form. The other methods build SQL text by string concatenation and pass it to the DAO's
 * runQuerySql or runUpdateSql. Every method turns MyShowDAOException and ConnectionDAOException
 * into MyShowException. In defaultmode a value of '0' marks a user's default query and '1' marks
 * any other: setDefaultMode writes that pattern, getDefaultQueryModeID searches for '0', and
 * getNoDefaultMyShow filters on 1.
 */
package org.solvelor.application.console.myshow;

import java.util.ArrayList;

import org.solvelor.application.console.myshow.bean.MyShowForm;
import org.solvelor.application.console.myshow.dao.MyShowDAO;
import org.solvelor.application.console.myshow.dao.MyShowDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Title:固定查询查询实体(App.MyShow)
 * Description:固定查询查询实体
 */
public class MyShow {

    /**
     * Form the DAO is built from. Using the one-argument constructor shares the caller's form
     * object rather than copying it.
     */
    private MyShowForm form = null;
    /**
     * Created lazily by getDAO and then reused for the life of this object.
     */
    private MyShowDAO dao = null;

    /**
     * 构造函数
     */
    public MyShow() {
        form = new MyShowForm();
    }

    /**
     * 构造函数
     */
    public MyShow(MyShowForm form) {
        this.form = form;
    }

    /**
     * Builds the DAO on first use, from whatever form is set then; a connection failure at that
     * point becomes MyShowException with only the text of the error.
     */
    protected MyShowDAO getDAO() throws MyShowException {
        if (dao == null) {
            try {
                dao = new MyShowDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new MyShowException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles single quotes so that a value cannot end the SQL literal it is placed in, e.g.
        // O'Neil becomes O''Neil. Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * 创建记录
     * @throws MyShowException
     */
    public void create() throws MyShowException {
        try {
            getDAO().create();
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
    }

    /**
     * 存储记录
     * @throws MyShowException
     */
    public void store() throws MyShowException {
        try {
            getDAO().store();
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
    }

    /**
     * 删除记录
     * @throws MyShowException
     */
    public void remove() throws MyShowException {
        try {
            getDAO().remove();
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
    }

    /**
     * 获取所有记录
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getAllMyShow() throws MyShowException {
        ArrayList al = new ArrayList();
        try {
            al = getDAO().getAllMyShow();
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }

    /**
     * 根据用户ID，视图ID获取固定查询ID
     * @return String
     */
    public String getDefaultQueryModeID(String userId, String gridCode) throws MyShowException {
        // Asks only for rows marked '0' for this user and grid, then takes the myqryid of the
        // first row in orderstr order; with no match the result is "".
        ArrayList al = getMyShowByOperIdAndGridId(userId, "0", gridCode);
        String queryId = "";
        if (al.size() > 0) {
            queryId = ( (MyShowForm) al.get(0)).getMyqryid();
        }
        return queryId;
    }

    /**
     * 根据操作id和myqryid取得固定查询的默认值
     * @param operid String
     * @param myqryid String
     * @throws MyShowException
     * @return String
     */
    public String getDefaultModeByOperIdAndMyqryid(String operid,
                                                   String myqryid) throws
            MyShowException {
        // Starts as "1" and becomes "0" only when the first matching row's defaultmode, trimmed,
        // equals "0"; no rows also gives "1".
        String showmode = "1";
        ArrayList al = getMyShowByOperIdAndMyqryid(operid, myqryid);
        if (al.size() > 0) {
            String mark = ( (MyShowForm) al.get(0)).getDefaultmode();
            if (mark.trim().equals("0")) {
                showmode = "0";
            }
        }
        return showmode;
    }

    /**
     * 共享固定查询
     * @param operid String
     * @param myqryid String
     * @throws MyShowException
     */
    public void shareMode(String operid, String myqryid) throws MyShowException {
        StringBuffer sb = new StringBuffer();
        // Adds a row for the given user and query. Its holdid comes from a subquery on v_code, and
        // defaultmode is 1, so a shared query never becomes the receiver's default.
        sb.append(
                " Insert Into app_myshow (operid ,myqryid ,holdid ,defaultmode )");
        sb.append(" values ('");
        sb.append(escapeSql(operid));
        sb.append("','");
        sb.append(escapeSql(myqryid));
        sb.append("',");
        sb.append(
                " (Select code_id From v_code Where v_code.Value='PROTECT' And v_code.category_cd='1030') ,");
        sb.append(" 1)");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
    }

    /**
     * 根据操作ID查询固定查询视图
     * @param operid String
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getMyShowByOperId(String operid) throws MyShowException {
        // The initial empty list is replaced by the DAO's result whenever the query runs.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM V_APP_MYSHOW ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderstr ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }

    /**
     * 根据操作ID及网格ID查询固定查询视图
     * @param operid String
     * @param gridCode String
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getMyShowByOperIdAndGridId(String operid, String defaultmode,
                                                String gridCode) throws
            MyShowException {
        // Same filter as getMyShowByOperIdAndGridCode plus an exact defaultmode match;
        // getDefaultQueryModeID calls this with "0".
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM V_APP_MYSHOW ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" AND defaultmode = '");
        sb.append(escapeSql(defaultmode));
        sb.append("'");
        sb.append(" AND gcd = '");
        sb.append(escapeSql(gridCode));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderstr ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }


    /**
     *  设置用户查询视图为默认显示固定高
     * @param operid String
     * @param myqryid String
     * @throws MyShowException
     */
    public void setDefaultMode(String operid, String myqryid) throws
            MyShowException {
        // Two steps, in this order: first every row of the user is set to '1', then the chosen
        // query's rows are set to '0'. Swapping them would overwrite the new default, leaving the
        // user with none marked '0'.
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE APP_MYSHOW ");
        sb.append(" SET ");
        sb.append(" defaultmode =  '1'");
        sb.append(" WHERE operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }

        // Only rows matching both operid and myqryid are set to '0' here.
        StringBuffer sb2 = new StringBuffer();
        sb2.append(" UPDATE APP_MYSHOW ");
        sb2.append(" SET ");
        sb2.append(" defaultmode =  '0'");
        sb2.append(" WHERE operid = '");
        sb2.append(escapeSql(operid));
        sb2.append("'");
        sb2.append(" AND myqryid = '");
        sb2.append(escapeSql(myqryid));
        sb2.append("'");
        try {
            getDAO().runUpdateSql(sb2.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
    }

    /**
     * 根据操作ID及查询ID查询固定查询视图
     * @param operid String
     * @param myqryid String
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getMyShowByOperIdAndMyqryid(String operid,
                                                 String myqryid) throws
            MyShowException {
        // No ORDER BY here, unlike the other list queries, so the order of rows is up to the
        // database; getDefaultModeByOperIdAndMyqryid reads only the first.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM V_APP_MYSHOW ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }


    /**
     * 根据操作ID及网格代码查询固定查询视图
     * @param operid String
     * @param gridCode String
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getMyShowByOperIdAndGridCode(String operid,
                                                  String gridCode) throws
            MyShowException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM V_APP_MYSHOW ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" AND gcd = '");
        sb.append(escapeSql(gridCode));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderstr ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }


    /**
     * 根据操作ID及查询ID查询共享固定查询视图
     * @param operid String
     * @param myqryid String
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getShareModeByUserIdAndMyQryId(String operid,
                                                    String myqryid) throws
            MyShowException {
        // Returns rows for the same query held by users other than operid, sorted by username,
        // i.e. who else holds it.
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM V_APP_MYSHOW ");
        sb.append(" WHERE operid <> '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" username ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }


    /**
     * 根据用户ID及查询ID删除固定查询
     * @param operid String
     * @param myqryid String
     * @throws MyShowException
     */
    public void removeByOperIdAndMyQryId(String operid, String myqryid) throws
            MyShowException {
        StringBuffer sb = new StringBuffer();
        // Deletes only the rows for this user; copies shared to other users keep their own rows.
        sb.append("  DELETE FROM APP_MYSHOW ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" AND myqryid = '");
        sb.append(escapeSql(myqryid));
        sb.append("'");

        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
    }

    /**
     * 根据操作ID取得非用户设置的固定高的所有查询视图
     * @param operid String 操作ID
     * @param gridCode String
     * @throws MyShowException
     * @return ArrayList
     */
    public ArrayList getNoDefaultMyShow(String operid,
                                                  String gridCode) throws
            MyShowException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM V_APP_MYSHOW ");
        // Compares DEFAULTMODE with the number 1 where the other methods compare with the string
        // '1'. The result is the user's non-default queries for the grid, in orderstr order.
        sb.append(" WHERE DEFAULTMODE=1");
        sb.append(" AND operid = '");
        sb.append(escapeSql(operid));
        sb.append("'");
        sb.append(" AND gcd = '");
        sb.append(escapeSql(gridCode));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderstr ");

        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (MyShowDAOException te) {
            throw new MyShowException(te);
        } catch (ConnectionDAOException ce) {
            throw new MyShowException(ce);
        }
        return al;
    }
}
