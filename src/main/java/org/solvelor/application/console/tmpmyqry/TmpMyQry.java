/*
 * Builds and runs query SQL for display modes, each identified by a tshowmodeid, and turns DAO and
 * connection failures into TmpMyQryException. Most methods either pass straight through to a
 * lazily created TmpMyQryDAO, or assemble SQL text with literal values quoted by escapeSql and
 * hand that text to the same DAO. The main query path starts in getMyQrySQLMap, which splits
 * tagged clause text returned by a stored procedure. getQueryResult then appends extra conditions,
 * substitutes the user id and any replaceMap placeholders, and runs the statement. The filtering
 * variants first reset or rewrite the mode's temporary filter rows, through TmpShowQry,
 * TmpShowInfostrDataprop or a direct UPDATE, and only then run that query.
 */
package org.solvelor.application.console.tmpmyqry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.solvelor.application.console.dataprop.Dataprop;
import org.solvelor.application.console.grid.Grid;
import org.solvelor.application.console.gridcolumn.GridColumn;
import org.solvelor.application.console.gridfilter.GridFilter;
import org.solvelor.application.console.infostruct.InfoStruct;
import org.solvelor.application.console.modeltree.ModelTree;
import org.solvelor.application.console.tmpmyqry.bean.TmpMyQryForm;
import org.solvelor.application.console.tmpmyqry.dao.TmpMyQryDAO;
import org.solvelor.application.console.tmpmyqry.dao.TmpMyQryDAOException;
import org.solvelor.application.console.tmpshowinfostrdataprop.TmpShowInfostrDataprop;
import org.solvelor.application.console.tmpshowinfostrdataprop.bean.TmpShowInfostrDatapropForm;
import org.solvelor.application.console.tmpshowqry.TmpShowQry;
import org.solvelor.application.console.tmpshowqry.bean.TmpShowQryForm;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class TmpMyQry {
    /**
     * Form handed to the DAO when the DAO is first built. The no-argument constructor supplies an
     * empty form, and updateModeName reads the mode name from it.
     */
    private TmpMyQryForm form = null;

    /**
     * Created on first use by getDAO and reused for every later call on this instance.
     */
    private TmpMyQryDAO dao = null;

    /**
     * Placeholder-to-value pairs applied by getQueryResult. Each key is used as a regular
     * expression and each value as a String.replaceAll replacement, so '$' and '\' in a value are
     * treated specially.
     */
    private HashMap replaceMap = new HashMap();

    public static final String SQL_KEY_SELECT = "SELECT";

    public static final String SQL_KEY_FROM = "FROM";

    public static final String SQL_KEY_WHERE = "WHERE";

    public static final String SQL_KEY_ORDERBY = "ORDERBY";

    /**
     * Opening and closing tags around each clause in the procedure output; getMyQrySQLMap keeps
     * only the text strictly between a start tag and its end tag.
     */
    public static final String SQL_KEY_SELECT_START = "<" + SQL_KEY_SELECT
            + ">";

    public static final String SQL_KEY_FROM_START = "<" + SQL_KEY_FROM + ">";

    public static final String SQL_KEY_WHERE_START = "<" + SQL_KEY_WHERE + ">";

    public static final String SQL_KEY_ORDERBY_START = "<" + SQL_KEY_ORDERBY
            + ">";

    public static final String SQL_KEY_SELECT_END = "</" + SQL_KEY_SELECT + ">";

    public static final String SQL_KEY_FROM_END = "</" + SQL_KEY_FROM + ">";

    public static final String SQL_KEY_WHERE_END = "</" + SQL_KEY_WHERE + ">";

    public static final String SQL_KEY_ORDERBY_END = "</" + SQL_KEY_ORDERBY
            + ">";


    public TmpMyQry() {
        form = new TmpMyQryForm();
    }

    public TmpMyQry(TmpMyQryForm form) {
        this.form = form;
    }

    public HashMap getReplaceMap() {
        return this.replaceMap;
    }

    /**
     * Entries persist across queries on this instance, and putting the same key again overwrites
     * the earlier value.
     */
    public void setReplaceValue(String key, String value) {
        replaceMap.put(key, value);
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
     * becomes O''Neil; null is returned unchanged.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    /**
     * Builds the DAO from the current form only once; a connection failure is rethrown carrying
     * just the text of the original exception rather than the exception as cause.
     */
    protected TmpMyQryDAO getDAO() throws TmpMyQryException {
        if (dao == null) {
            try {
                dao = new TmpMyQryDAO(form);
            } catch (ConnectionDAOException ce) {
                throw new TmpMyQryException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * This and the other pass-through methods delegate to the DAO and wrap both DAO and connection
     * exceptions in TmpMyQryException, keeping the cause.
     */
    public void create() throws TmpMyQryException {
        try {
            getDAO().create();
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
    }

    public void store() throws TmpMyQryException {
        try {
            getDAO().store();
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
    }

    public void remove() throws TmpMyQryException {
        try {
            getDAO().remove();
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
    }

    /**
     * On success the DAO's list replaces the empty list created first, so the caller gets exactly
     * what the DAO returns.
     */
    public ArrayList getAllTmpMyQry() throws TmpMyQryException {
        ArrayList al = new ArrayList();
        try {
            al = getDAO().getAllTmpMyQry();
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return al;
    }

    public String getTshowModeId(String queryId, String sessionId, String operId)
            throws TmpMyQryException {
        String tmpQueryId = "";
        try {
            tmpQueryId = getDAO().getTshowModeId(queryId, sessionId, operId);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return tmpQueryId;
    }

    public void removeTemplate(String userId, String myqryId)
            throws TmpMyQryException {
        try {
            getDAO().removeTemplate(userId, myqryId);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
    }

    public void updateTmp2Myqry(String tshowmodeid, String operId)
            throws TmpMyQryException {
        try {
            getDAO().updateTmp2Myqry(tshowmodeid, operId);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
    }

    /**
     * Runs the mode's stored query with condition appended directly to its WHERE text. The
     * condition must not be null, and it is written to begin with its own connector, such as ' AND
     * (...)'. If the SELECT or FROM part is empty, as happens when the procedure reports a
     * non-zero status, an empty list is returned without a database call.
     */
    private ArrayList getQueryResult(String userId, String tshowmodeid,
            String condition) throws Exception {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        HashMap sqlMap = getMyQrySQLMap(userId, tshowmodeid);
        String select = (String) sqlMap.get(SQL_KEY_SELECT);
        String from = (String) sqlMap.get(SQL_KEY_FROM);
        String where = (String) sqlMap.get(SQL_KEY_WHERE);
        // A blank stored WHERE with a non-empty condition gets '1=1' in front, so ' AND (...)'
        // still follows a valid predicate.
        if ((where == null || where.trim().equals("")) && !condition.equals("")) {
            where = "1=1";
        }
        where = where + condition;
        String orderby = (String) sqlMap.get(SQL_KEY_ORDERBY);

        if (select.equals("") || from.equals("")) {
            return al;
        }

        ArrayList displayList = new ArrayList();
        // Select columns are separated by backticks, and each trimmed token becomes a column label
        // passed to the DAO, so 'a`b' gives labels a and b.
        StringTokenizer st = new StringTokenizer(select, "`");
        while (st.hasMoreTokens()) {
            displayList.add(st.nextToken().trim());
        }
        sb.append("SELECT ").append(select).append(" FROM ").append(from);
        // WHERE and ORDER BY are emitted only when their text is non-blank; SELECT and FROM were
        // already checked above.
        if (where != null && !where.trim().equals("")) {
            sb.append(" WHERE ").append(where);
        }
        if (orderby != null && !orderby.trim().equals("")) {
            sb.append(" ORDER BY ").append(orderby);
        }
        // The user id placeholder is replaced first. Then every backtick in the whole statement
        // becomes a comma, turning 'SELECT a`b FROM t' into 'SELECT a,b FROM t'.
        String sql = sb.toString().replaceAll(Grid.REPLACEMENT_USERID,
                escapeSql(userId));
        sql = sql.replaceAll("`", ",");
        HashMap condMap = getReplaceMap();
        Iterator flIterator = condMap.keySet().iterator();
        String key = "";
        String value = "";
        // Replacement follows HashMap iteration order, which is unspecified, so the result depends
        // on that order when one key's pattern matches text produced by another.
        while (flIterator.hasNext()) {
            key = (String) flIterator.next();
            value = (String) condMap.get(key);
            sql = sql.replaceAll(key, value);
        }
        try {
            al = getDAO().multiResult(sql, displayList);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return al;
    }

    /**
     * Same query with no extra condition.
     */
    public ArrayList getQueryResult(String userId, String tshowmodeid)
            throws Exception {
        return getQueryResult(userId, tshowmodeid, "");
    }

    /**
     * Turns a backtick-separated id list into an OR group, e.g. '3`5' gives " AND (
     * troubleprodtypeid = '3' OR troubleprodtypeid = '5')". A null or empty list adds nothing.
     */
    public ArrayList getQueryResultByTRProdTypes(String userId,
            String tshowmodeid, String troubleprodtypeids) throws Exception {
        StringBuffer sb = new StringBuffer();
        if (troubleprodtypeids != null && !troubleprodtypeids.equals("")) {
            StringBuffer troubleprodtypeidSb = new StringBuffer();
            StringTokenizer st = new StringTokenizer(troubleprodtypeids, "`");
            sb.append(" AND (");
            String troubleprodtypeid = "";
            while (st.hasMoreTokens()) {
                troubleprodtypeid = st.nextToken().trim();
                troubleprodtypeidSb.append(" troubleprodtypeid = '"
                        + escapeSql(troubleprodtypeid) + "'").append(" OR");
            }
            // Cuts the trailing ' OR' left by the loop. If the input holds only backticks, no term
            // is built, lastIndexOf returns -1 and substring throws.
            sb.append(troubleprodtypeidSb.substring(0, troubleprodtypeidSb
                    .lastIndexOf(" OR")));
            sb.append(")");
        }
        return getQueryResult(userId, tshowmodeid, sb.toString());
    }

    /**
     * Clears the mode's temporary filter rows, then writes a date range into the TMP_SHOW_QRY row
     * for one fixed column id, and finally runs the query. A start date D is stored as 'D
     * 00:00:00' and an end date as 'D 23:59:59', so the whole end day is covered. A blank or null
     * date is stored as an empty string.
     */
    public ArrayList getQueryResultByDetectDate(String userId,
            String tshowmodeid, String startDate, String endDate)
            throws Exception {
        TmpShowInfostrDataprop tmpShowInfostrDataprop = new TmpShowInfostrDataprop();
        tmpShowInfostrDataprop.removeByTshowmodeid(tshowmodeid);
        new TmpShowQry().clearValuesByTshowmodeid(tshowmodeid);

        String startDateStr = "";
        String endDateStr = "";
        if (startDate != null && !startDate.trim().equals("")) {
            startDateStr = startDate + " 00:00:00";
        }
        if (endDate != null && !endDate.trim().equals("")) {
            endDateStr = endDate + " 23:59:59";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("UPDATE TMP_SHOW_QRY");
        sb.append(" SET QRYVALUE = '").append(escapeSql(startDateStr)).append("' ");
        sb.append(",QRYVALUE1 = '").append(escapeSql(endDateStr)).append("'");
        sb.append(" WHERE TSHOWMODEID = '").append(escapeSql(tshowmodeid))
                .append("'");
        sb.append(" AND COLID = 7040454624926505");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return getQueryResult(userId, tshowmodeid, "");
    }

    /**
     * With an info detail id, replaces the mode's info-structure row with one built from that id
     * and its structure code. Without one, it clears the mode's filter rows unless isFromQuery2 is
     * "0", in which case existing filters stay. isFromQuery2 must be non-null whenever infodtlId
     * is null or empty.
     */
    public ArrayList getQueryResultByInfodtlId(String userId,
            String tshowmodeid, String infodtlId, String isFromQuery2)
            throws Exception {
        TmpShowInfostrDataprop tmpShowInfostrDataprop;
        if (infodtlId != null && !infodtlId.equals("")) {
            // The code is looked up before anything is removed, so a failing lookup throws while
            // the existing rows are still in place.
            String code = new InfoStruct().getStructCodeStringByStrdtl(infodtlId);
            tmpShowInfostrDataprop = new TmpShowInfostrDataprop();
            tmpShowInfostrDataprop.removeByTshowmodeid(tshowmodeid);

            new TmpShowQry().clearValuesByTshowmodeid(tshowmodeid);

            TmpShowInfostrDatapropForm tmpShowInfostrDatapropForm = new TmpShowInfostrDatapropForm();
            tmpShowInfostrDatapropForm.setTshowmodeid(tshowmodeid);
            tmpShowInfostrDatapropForm.setStrdtlid(infodtlId);
            tmpShowInfostrDatapropForm.setStrcd(code);
            tmpShowInfostrDataprop = new TmpShowInfostrDataprop(
                    tmpShowInfostrDatapropForm);

            // Inserts the new row using the mode id, detail id and code set on the form just
            // above.
            tmpShowInfostrDataprop.createByStrdtlId();
        } else {
            if (!isFromQuery2.equals("0")) {
                tmpShowInfostrDataprop = new TmpShowInfostrDataprop();
                tmpShowInfostrDataprop.removeByTshowmodeid(tshowmodeid);

                new TmpShowQry().clearValuesByTshowmodeid(tshowmodeid);
            }
        }
        return getQueryResult(userId, tshowmodeid, "");
    }

    /**
     * Applies the same reset rules as getQueryResultByInfodtlId, then appends the product-type OR
     * group built as in getQueryResultByTRProdTypes to the stored WHERE.
     */
    public ArrayList getResultByInfoIdAndTRProdTypes(String userId,
            String tshowmodeid, String infodtlId, String isFromQuery2,
            String troubleprodtypeids) throws Exception {
        TmpShowInfostrDataprop tmpShowInfostrDataprop;
        if (infodtlId != null && !infodtlId.equals("")) {
            String code = new InfoStruct().getStructCodeStringByStrdtl(infodtlId);
            tmpShowInfostrDataprop = new TmpShowInfostrDataprop();
            tmpShowInfostrDataprop.removeByTshowmodeid(tshowmodeid);

            new TmpShowQry().clearValuesByTshowmodeid(tshowmodeid);

            TmpShowInfostrDatapropForm tmpShowInfostrDatapropForm = new TmpShowInfostrDatapropForm();
            tmpShowInfostrDatapropForm.setTshowmodeid(tshowmodeid);
            tmpShowInfostrDatapropForm.setStrdtlid(infodtlId);
            tmpShowInfostrDatapropForm.setStrcd(code);
            tmpShowInfostrDataprop = new TmpShowInfostrDataprop(
                    tmpShowInfostrDatapropForm);

            tmpShowInfostrDataprop.createByStrdtlId();
        } else {
            if (!isFromQuery2.equals("0")) {
                tmpShowInfostrDataprop = new TmpShowInfostrDataprop();
                tmpShowInfostrDataprop.removeByTshowmodeid(tshowmodeid);

                new TmpShowQry().clearValuesByTshowmodeid(tshowmodeid);
            }
        }
        StringBuffer sb = new StringBuffer();
        if ((troubleprodtypeids != null) && (!troubleprodtypeids.equals(""))) {
            StringBuffer troubleprodtypeidSb = new StringBuffer();
            StringTokenizer st = new StringTokenizer(troubleprodtypeids, "`");
            sb.append(" AND (");
            String troubleprodtypeid = "";
            while (st.hasMoreTokens()) {
                troubleprodtypeid = st.nextToken().trim();
                troubleprodtypeidSb.append(" troubleprodtypeid = '"
                        + escapeSql(troubleprodtypeid) + "'").append(" OR");
            }
            // The same trailing ' OR' trim; a list made only of backticks makes substring throw
            // here too.
            sb.append(troubleprodtypeidSb.substring(0, troubleprodtypeidSb
                    .lastIndexOf(" OR")));
            sb.append(")");
        }
        return getQueryResult(userId, tshowmodeid, sb.toString());
    }


    /**
     * Collects the primary-key values of every matching row and joins them, each followed by a
     * backtick, e.g. keys 7 and 9 give '7`9`'. No rows give an empty string. Unlike
     * getQueryResult, it builds the SQL itself from the grid's table, the default WHERE and
     * several condition fragments.
     */
    public String getPKIds(String userId, String gridCode, String tshowmodeid,
            String infodtlId) throws Exception {
        // A null detail id is treated as empty so the condition lookups below receive a string.
        if (infodtlId == null) {
            infodtlId = "";
        }
        StringBuffer ids = new StringBuffer();
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        String gridId = "";
        String tableName = "";
        String gridDefaultWhere = "";
        String gridDefaultOrder = "";
        String tmpWhere = "";
        String tmpOrder = "";
        // Only the first row for the mode is used. With no row, the table name and all clause
        // strings stay empty.
        ArrayList tmpMyQryList = this.getMyQryBytShowModeId(tshowmodeid);
        if (tmpMyQryList.size() > 0) {
            TmpMyQryForm msForm = (TmpMyQryForm) tmpMyQryList.get(0);
            gridId = msForm.getGid();
            tableName = msForm.getEntityName();
            gridDefaultWhere = msForm.getDefaultWhereStr();
            gridDefaultOrder = msForm.getDefaultOrderStr();
            tmpWhere = msForm.getWherestr();
            tmpOrder = msForm.getOrderstr();
        }

        StringBuffer condition = new StringBuffer();
        Dataprop dp = new Dataprop();
        GridFilter gridFilter = new GridFilter();
        condition.append(dp.getConditionSQLByStrdtlid(infodtlId));
        condition.append(gridFilter.getConditionSQLByUserId(userId, gridId));
        ModelTree mt = new ModelTree();
        condition.append(mt.getConditionSQLByDataId(infodtlId));
        StringBuffer querySb = new StringBuffer();
        TmpShowQry tmpSq = new TmpShowQry();
        ArrayList queryList = tmpSq.getNotNullShowQryBytShowModeId(tshowmodeid);
        // Each TMP_SHOW_QRY row returned for the mode becomes one predicate from getConditions.
        // Predicates are joined with ' and ', with none after the last.
        for (int i = 0; i < queryList.size(); i++) {
            TmpShowQryForm sqForm = (TmpShowQryForm) queryList.get(i);
            String queryType = sqForm.getQueryType();
            String name = sqForm.getColumnName();
            String value = sqForm.getQryvalue();
            String value1 = sqForm.getQryvalue1();

            querySb.append(this.getConditions(queryType, name, value, value1));
            if (i != queryList.size() - 1) {
                querySb.append(" and ");
            }
        }
        TmpShowInfostrDataprop tmpShdp = new TmpShowInfostrDataprop();
        String propSb = tmpShdp.getConditionSQLByTshowmodeId(tshowmodeid);
        sb.append("select ");
        sb.append(new GridColumn().getPKNameByGridCode(gridCode));
        sb.append(" from ");
        sb.append(tableName);
        sb.append(" where 1=1");

        // The first AND is written only if there is a default WHERE or a query predicate, and the
        // second only when both exist. For example, default 'x=1' with query 'y=2' gives ' where
        // 1=1 AND x=1 AND y=2'.
        if (gridDefaultWhere.trim().length() > 0 || querySb.length() > 0) {
            sb.append(" AND ");
            sb.append(gridDefaultWhere);
            if (gridDefaultWhere.trim().length() > 0 && querySb.length() > 0) {
                sb.append(" AND ");
            }
            sb.append(querySb);
        }
        // The remaining fragments follow the grid default and query predicates with no separator
        // added here.
        sb.append(condition);
        sb.append(new GridFilter().getConditionSQLByUserId(userId, gridId));
        sb.append(propSb);
        sb.append(tmpWhere);
        String prepareSql = sb.toString();
        // Only the user id placeholder is substituted; replaceMap entries are not applied on this
        // path.
        String sql = prepareSql.replaceAll(Grid.REPLACEMENT_USERID,
                escapeSql(userId));

        try {
            al = getDAO().getPKIds(sql);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        // A result row may hold several values, and all of them are flattened in row order.
        for (int i = 0; i < al.size(); i++) {
            ArrayList dataList = (ArrayList) al.get(i);
            for (int j = 0; j < dataList.size(); j++) {
                String data = (String) dataList.get(j);
                ids.append(data);
                ids.append("`");
            }
        }
        return ids.toString();
    }

    /**
     * Returns the tshowmodeid the DAO's saveAs produces from the name, session, creator and old
     * mode id.
     */
    public String saveAs(String modenm, String sessionid, String crterid,
            String oldTshowmodeid) throws TmpMyQryException {
        String tshowmodeid = "";
        try {
            tshowmodeid = getDAO().saveAs(modenm, sessionid, crterid,
                    oldTshowmodeid);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return tshowmodeid;
    }

    /**
     * Builds one predicate for a column from a query row; value is split on backticks and must not
     * be null. Types 0 and 1 give the same OR group of LIKE tests, e.g. column c with 'a`b' gives
     * " ( c like '%a%'  OR c like '%b%'  ) ". Type 2 gives an IN list, type 3 a BETWEEN, and any
     * other type an empty string.
     */
    public String getConditions(String queryType, String name, String value,
            String value1) throws TmpMyQryException {
        StringBuffer querySb = new StringBuffer();
        StringTokenizer valueSt = new StringTokenizer(value, "`");
        if (queryType.trim().equals("0")) {
            int i = 0;
            int stCount = valueSt.countTokens();
            querySb.append(" ( ");
            while (valueSt.hasMoreTokens()) {
                String valueTemp = valueSt.nextToken().trim();
                querySb.append(name).append(" like '%").append(
                        escapeSql(valueTemp)).append("%' ");
                // i counts the tokens written so far, so OR is placed between tokens but not after
                // the last one.
                if (stCount > ++i) {
                    querySb.append(" OR ");
                }
            }
            querySb.append(" ) ");
        } else if (queryType.trim().equals("1")) {
            int i = 0;
            int stCount = valueSt.countTokens();
            querySb.append(" ( ");
            while (valueSt.hasMoreTokens()) {
                String valueTemp = valueSt.nextToken().trim();
                querySb.append(name).append(" like '%").append(
                        escapeSql(valueTemp)).append("%' ");
                if (stCount > ++i) {
                    querySb.append(" OR ");
                }
            }
            querySb.append(" ) ");
        } else if (queryType.trim().equals("2")) {
            querySb.append(name).append(" in (");
            int count = 0;
            while (valueSt.hasMoreTokens()) {
                String valueTemp = valueSt.nextToken().trim();
                if (count++ > 0) {
                    querySb.append(",");
                }
                querySb.append("'").append(escapeSql(valueTemp)).append("'");
            }
            // A trailing backtick adds a literal 0 to the list, so 'a`' gives "c in ('a',0)  " and
            // a lone backtick gives "c in (0)  ".
            if (value.endsWith("`")) {
                if (count > 0) {
                    querySb.append(",");
                }
                querySb.append("0");
            }
            querySb.append(")  ");
        } else if (queryType.trim().equals("3")) {
            // Both bounds are used whole, without backtick splitting, and each is quoted as a
            // string literal.
            querySb.append(" ( ").append(name).append(" between '")
                    .append(escapeSql(value)).append("' and '").append(
                            escapeSql(value1)).append("')");
        }
        return querySb.toString();
    }

    /**
     * Returns the mode's rows from v_TMP_MYQRY ordered by orderstr; getPKIds reads only the first
     * of them.
     */
    public ArrayList getMyQryBytShowModeId(String tshowmodeid)
            throws TmpMyQryException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_TMP_MYQRY ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND tshowmodeid = '").append(escapeSql(tshowmodeid)).append("'");
        sb.append(" ORDER BY ");
        sb.append(" orderstr ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return al;
    }

    /**
     * Renames the mode to the name held in this instance's form, so that form must carry the new
     * name before the call.
     */
    public void updateModeName(String tshowmodeid) throws TmpMyQryException {
        StringBuffer sb = new StringBuffer();
        sb.append(" UPDATE TMP_MYQRY ");
        sb.append(" SET ");
        sb.append(" modenm =  '").append(escapeSql(form.getModenm())).append("'");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND tshowmodeid = '").append(escapeSql(tshowmodeid)).append("'");
        try {
            getDAO().runUpdateSql(sb.toString());
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
    }

    /**
     * Lists this creator's modes for the grid with code gcd whose myqryid no app_show_mode row
     * references, ordered by mode name.
     */
    public ArrayList getUnsavedByGridCodeAndOperId(String gcd, String crterid)
            throws TmpMyQryException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_tmp_myqry t ");
        sb.append(" Where Not Exists(Select 'x' From app_show_mode a  ");
        sb.append("               Where a.myqryid = t.myqryid) ");
        sb.append(" And Exists(Select 'x' From adm_grid b ");
        sb.append("               Where b.gcd = '").append(escapeSql(gcd)).append("' ");
        sb.append("               And b.gid = t.gid) ");
        sb.append(" AND crterid = '").append(escapeSql(crterid)).append("'");
        sb.append(" ORDER BY ");
        sb.append(" modenm ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return al;
    }

    /**
     * Lists the session's modes for the grid with code gcd, ordered by mode name, without the
     * app_show_mode filter that getUnsavedByGridCodeAndOperId applies.
     */
    public ArrayList getTmpMyQryBySessionIDAndGridCode(String sessionid,
            String gcd, String crterid) throws TmpMyQryException {
        ArrayList al = new ArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append(" SELECT *  ");
        sb.append(" FROM v_tmp_myqry t ");
        sb.append(" Where Exists(Select 'x' From adm_grid b ");
        sb.append("               Where b.gcd = '").append(escapeSql(gcd)).append("' ");
        sb.append("               And b.gid = t.gid) ");
        sb.append("  AND sessionid = '").append(escapeSql(sessionid)).append("'");
        sb.append(" ORDER BY ");
        sb.append(" modenm ");
        try {
            al = getDAO().runQuerySql(sb.toString());
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return al;
    }

    /**
     * Calls the stored procedure with the user id and mode id and ten output slots, then returns a
     * map from the four clause keys to clause text. All four keys are always present: on success
     * each holds its tagged text, otherwise each is an empty string, which getQueryResult treats
     * as no query.
     */
    public HashMap getMyQrySQLMap(String userId, String tshowmodeid)
            throws TmpMyQryException {
        HashMap myQrySQLMap = new HashMap();
        StringBuffer myQrySQL = new StringBuffer();
        String[] inParams = new String[2];
        inParams[0] = userId;
        inParams[1] = tshowmodeid;
        String[] outParams = new String[10];
        try {
            outParams = getDAO().callProcedure(
                    "pk_sync.pro_getshowmodesqlstr", inParams, outParams.length);
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        // A status of "0" means success; the SQL text is split over the
        // remaining output parameters and tagged per clause.
        if (outParams[0] != null && outParams[0].equals("0")) {
            // Slots 2 through 9 are joined in order, so one clause may be split across
            // neighbouring slots.
            myQrySQL.append(outParams[2]);
            myQrySQL.append(outParams[3]);
            myQrySQL.append(outParams[4]);
            myQrySQL.append(outParams[5]);
            myQrySQL.append(outParams[6]);
            myQrySQL.append(outParams[7]);
            myQrySQL.append(outParams[8]);
            myQrySQL.append(outParams[9]);
            // Each extraction needs both of its tags present, with the start tag before the end
            // tag; otherwise indexOf gives -1 or a reversed range and substring throws. For
            // '<SELECT>a`b</SELECT>' the SELECT entry is 'a`b'.
            myQrySQLMap.put(SQL_KEY_SELECT, myQrySQL.substring(myQrySQL
                    .indexOf(SQL_KEY_SELECT_START)
                    + SQL_KEY_SELECT_START.length(), myQrySQL
                    .indexOf(SQL_KEY_SELECT_END)));
            myQrySQLMap.put(SQL_KEY_FROM, myQrySQL.substring(myQrySQL
                    .indexOf(SQL_KEY_FROM_START)
                    + SQL_KEY_FROM_START.length(), myQrySQL
                    .indexOf(SQL_KEY_FROM_END)));
            myQrySQLMap.put(SQL_KEY_WHERE, myQrySQL.substring(myQrySQL
                    .indexOf(SQL_KEY_WHERE_START)
                    + SQL_KEY_WHERE_START.length(), myQrySQL
                    .indexOf(SQL_KEY_WHERE_END)));
            myQrySQLMap.put(SQL_KEY_ORDERBY, myQrySQL.substring(myQrySQL
                    .indexOf(SQL_KEY_ORDERBY_START)
                    + SQL_KEY_ORDERBY_START.length(), myQrySQL
                    .indexOf(SQL_KEY_ORDERBY_END)));
        } else {
            myQrySQLMap.put(SQL_KEY_SELECT, "");
            myQrySQLMap.put(SQL_KEY_FROM, "");
            myQrySQLMap.put(SQL_KEY_WHERE, "");
            myQrySQLMap.put(SQL_KEY_ORDERBY, "");
        }
        return myQrySQLMap;
    }


    /**
     * Returns the DAO's count unchanged, with failures wrapped like the other pass-through calls.
     */
    public int getCount() throws TmpMyQryException {
        int count = 0;
        try {
            count = getDAO().getCount();
        } catch (TmpMyQryDAOException te) {
            throw new TmpMyQryException(te);
        } catch (ConnectionDAOException ce) {
            throw new TmpMyQryException(ce);
        }
        return count;
    }
}
