/*
 * Provides JDBC create, update, delete and query operations for organisation records, reading and
 * writing the adm_operclass_data table and reading the v_adm_operclass_data view through the
 * statements in OrgSQLStatement. Every method opens a connection with the inherited
 * getConnection(), keeps its statement and result set in the inherited conn, stmt and result
 * fields, and closes them in a finally block before returning. Writes take their values from the
 * OrgForm given to the constructor. Reads build a new OrgForm for each row and return them in an
 * ArrayList. Any SQLException is rethrown as an OrgDAOException whose message carries the SQL
 * text.
 */
package org.solvelor.application.console.org.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.org.bean.OrgForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * 此类为控制层组织机构管理Dao类
 *
 */
public class OrgDAO extends AbstractDAO {

    /**
     * Source of the values for create(), store() and remove(); the query methods never read it,
     * because each builds its own OrgForm per row under the same name, which hides this field
     * inside their loops.
     */
    private OrgForm form = null;

    /**
     * Keeps the form, then calls the inherited getInstance() and getLogInstance() before any data
     * method can run; a ConnectionDAOException from either call means no DAO object is created.
     */
    public OrgDAO(OrgForm form) throws ConnectionDAOException {

        this.form = form;
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * @method create
     * @description 创建组织机构
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     * @return void
     */
    public synchronized void create() throws OrgDAOException,
            ConnectionDAOException {
        // The connection is opened before the try, so if getConnection() throws, the finally block
        // below never runs and nothing is closed here.
        this.getConnection();

        try {
            // Logs only the statement text with its ? placeholders, not the bound values.
            log.info("OrgDAO.create().PrepareSQL = " + OrgSQLStatement.INSERT_ORG);
            stmt = conn.prepareStatement(OrgSQLStatement.INSERT_ORG);
            // Indexes 1 to 19 must follow the column order written in OrgSQLStatement.INSERT_ORG;
            // for example index 9 fills p_classdtlid with the parent organisation id, and
            // reordering either side stores values in the wrong columns.
            stmt.setString(1, form.getOperclassid());
            stmt.setString(2, form.getOrgName());
            stmt.setString(3, form.getClassdtlvalue());
            stmt.setString(4, form.getOrgCode());
            stmt.setString(5, form.getSortseq());
            stmt.setString(6, form.getEnabled());
            stmt.setString(7, form.getComm());
            stmt.setString(8, form.getClasstpath());
            stmt.setString(9, form.getPOrgId());
            stmt.setString(10, form.getDefinestr());
            // Indexes 11 to 16 fill the generic columns attribute1 to attribute6 with the full,
            // short and English names, phone number, address and zip code, in that order; index 17
            // fills data_level with the organisation level.
            stmt.setString(11, form.getOrgFullName());
            stmt.setString(12, form.getOrgShortName());
            stmt.setString(13, form.getOrgEnglishName());
            stmt.setString(14, form.getPhoneNumber());
            stmt.setString(15, form.getAddress());
            stmt.setString(16, form.getZipCode());
            stmt.setString(17, form.getOrgLevel());
            stmt.setString(18, form.getAttribute7());
            stmt.setString(19, form.getAttribute8());
            // The update count is ignored; an insert either adds the row or fails with an
            // SQLException that is caught below.
            stmt.executeUpdate();
        } catch (SQLException se) {
            // Only se.toString() is copied into the new exception's message, so the SQLException
            // is not attached as its cause; the message also includes the statement text and
            // form.toString() to show the bound values.
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.insert()\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + OrgSQLStatement.INSERT_ORG
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u53c2\u6570\u4e3a:[\n"
                    + form.toString() + "]\n"
                    + "[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());
        } finally {
            // Runs on success and on failure alike, so the statement and connection are closed
            // before the OrgDAOException leaves this method.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * @method store
     * @description 更新组织机构信息
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     * @return void
     */
    public void store() throws OrgDAOException, ConnectionDAOException {
        // Opened outside the try, as in create(), so a connection failure skips the finally block.
        this.getConnection();

        try {
            log.info("OrgDAO.store().PrepareSQL = " + OrgSQLStatement.UPDATE_ORG);
            stmt = conn.prepareStatement(OrgSQLStatement.UPDATE_ORG);
            // Indexes 1 to 19 bind the same form values in the same order as create(), matching
            // the SET list of OrgSQLStatement.UPDATE_ORG.
            stmt.setString(1, form.getOperclassid());
            stmt.setString(2, form.getOrgName());
            stmt.setString(3, form.getClassdtlvalue());
            stmt.setString(4, form.getOrgCode());
            stmt.setString(5, form.getSortseq());
            stmt.setString(6, form.getEnabled());
            stmt.setString(7, form.getComm());
            stmt.setString(8, form.getClasstpath());
            stmt.setString(9, form.getPOrgId());
            stmt.setString(10, form.getDefinestr());
            stmt.setString(11, form.getOrgFullName());
            stmt.setString(12, form.getOrgShortName());
            stmt.setString(13, form.getOrgEnglishName());
            stmt.setString(14, form.getPhoneNumber());
            stmt.setString(15, form.getAddress());
            stmt.setString(16, form.getZipCode());
            stmt.setString(17, form.getOrgLevel());
            stmt.setString(18, form.getAttribute7());
            stmt.setString(19, form.getAttribute8());

            // The 20th placeholder is the WHERE classdtlid = ? key, so the form's orgId picks the
            // row that gets overwritten.
            stmt.setString(20, form.getOrgId());

            // The update count is not checked: if no row has the given orgId, nothing changes and
            // no exception is thrown.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.store()\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + OrgSQLStatement.UPDATE_ORG
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u53c2\u6570\u4e3a:[\n"
                    + form.toString() + "]\n"
                    + "[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * @method remove
     * @description 删除组织机构
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     * @return void
     */
    public void remove() throws OrgDAOException, ConnectionDAOException {
        // Opened before the try, so a ConnectionDAOException is thrown before any statement
        // exists.
        this.getConnection();

        try {
            log.info("OrgDAO.remove().PrepareSQL = " + OrgSQLStatement.DELETE_ORG);
            stmt = conn.prepareStatement(OrgSQLStatement.DELETE_ORG);
            // Only the form's orgId is read; the other form fields are ignored for a delete.
            stmt.setString(1, form.getOrgId());
            // The count of deleted rows is ignored, so an orgId that matches no row finishes
            // without error.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.remove()\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + OrgSQLStatement.DELETE_ORG
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u53c2\u6570\u4e3a:[\n"
                    + form.toString() + "]\n"
                    + "[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * @method getAllOrg
     * @description 取出所有组织结构信息
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     * @return ArrayList
     */
    public ArrayList getAllOrg() throws OrgDAOException, ConnectionDAOException {
        // The connection is opened before the list and the try, so a connection failure skips the
        // finally block.
        this.getConnection();

        // Returned as is when the view has no rows, so callers get an empty list rather than null.
        ArrayList al = new ArrayList();

        try {

            log.info("OrgDAO.getAllOrg().PrepareSQL = " + OrgSQLStatement.SELECT_ALL_ORG);
            stmt = conn.prepareStatement(OrgSQLStatement.SELECT_ALL_ORG);
            // Unlike the write methods, reads use the v_adm_operclass_data view, which returns the
            // joined name columns read further down.
            result = stmt.executeQuery();

            while (result.next()) {
                // A fresh OrgForm per row; this local form hides the field of the same name, so
                // the form passed to the constructor is never changed by a read.
                OrgForm form = new OrgForm();
                form.setOperclassid(result.getString("operclassid"));
                form.setOrgName(result.getString("classdtlname"));
                form.setClassdtlvalue(result.getString("classdtlvalue"));
                form.setOrgCode(result.getString("classdtlcd"));
                form.setSortseq(result.getString("sortseq"));
                form.setEnabled(result.getString("enabled"));
                form.setComm(result.getString("comm"));
                form.setClasstpath(result.getString("classtpath"));
                form.setPOrgId(result.getString("p_classdtlid"));
                form.setDefinestr(result.getString("definestr"));
                // attribute1 to attribute6 map back to the same form properties that create() and
                // store() write them from, so a stored form reads back the same values.
                form.setOrgFullName(result.getString("attribute1"));
                form.setOrgShortName(result.getString("attribute2"));
                form.setOrgEnglishName(result.getString("attribute3"));
                form.setPhoneNumber(result.getString("attribute4"));
                form.setAddress(result.getString("attribute5"));
                form.setZipCode(result.getString("attribute6"));
                form.setOrgLevel(result.getString("data_level"));
                form.setAttribute7(result.getString("attribute7"));
                form.setAttribute8(result.getString("attribute8"));

                // From here on the columns are ones the write statements never set, such as the
                // row key classdtlid, the enabled and level display names, and the parent's name,
                // code and sort order.
                form.setOrgId(result.getString("classdtlid"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setPOrgName(result.getString("p_classdtlname"));
                form.setPOrgCode(result.getString("p_classdtlcd"));
                form.setPSortseq(result.getString("p_sortseq"));
                form.setOrgLevelName(result.getString("data_level_name"));
                al.add(form);
            }
        } catch (SQLException se) {
            // This message has no parameter part, because the statement binds no values.
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.getAllOrg()\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + OrgSQLStatement.SELECT_ALL_ORG
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());
        } finally {
            // Closed in the reverse order of opening (result set, statement, connection), whether
            // or not the loop finished.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    /**
     * @method getOrgByID
     * @description 根据组织机构id取得组织机构详细信息
     * @return ArrayList
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     */
    public ArrayList getOrgByID(String id) throws OrgDAOException,
            ConnectionDAOException {
        // Returns a list rather than a single form; it is empty when no row matches the id.
        this.getConnection();

        ArrayList al = new ArrayList();

        try {

            log.info("OrgDAO.getOrgByID().PrepareSQL = " + OrgSQLStatement.SELECT_ORG_BYID);
            stmt = conn.prepareStatement(OrgSQLStatement.SELECT_ORG_BYID);
            // The id fills the only placeholder, in the WHERE classdtlid = ? clause of
            // SELECT_ORG_BYID.
            stmt.setString(1, id);

            result = stmt.executeQuery();

            // Every matching row is added, so duplicate classdtlid values in the view would give a
            // list with more than one form.
            while (result.next()) {
                OrgForm form = new OrgForm();
                form.setOperclassid(result.getString("operclassid"));
                form.setOrgName(result.getString("classdtlname"));
                form.setClassdtlvalue(result.getString("classdtlvalue"));
                form.setOrgCode(result.getString("classdtlcd"));
                form.setSortseq(result.getString("sortseq"));
                form.setEnabled(result.getString("enabled"));
                form.setComm(result.getString("comm"));
                form.setClasstpath(result.getString("classtpath"));

                form.setPOrgId(result.getString("p_classdtlid"));
                form.setDefinestr(result.getString("definestr"));
                form.setOrgFullName(result.getString("attribute1"));
                form.setOrgShortName(result.getString("attribute2"));
                form.setOrgEnglishName(result.getString("attribute3"));
                form.setPhoneNumber(result.getString("attribute4"));
                form.setAddress(result.getString("attribute5"));
                form.setZipCode(result.getString("attribute6"));
                form.setOrgLevel(result.getString("data_level"));
                form.setAttribute7(result.getString("attribute7"));
                form.setAttribute8(result.getString("attribute8"));
                form.setOrgId(result.getString("classdtlid"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setPOrgName(result.getString("p_classdtlname"));
                form.setPOrgCode(result.getString("p_classdtlcd"));
                form.setPSortseq(result.getString("p_sortseq"));
                form.setOrgLevelName(result.getString("data_level_name"));
                al.add(form);
            }
        } catch (SQLException se) {
            // Unlike the other read methods, this message also records the bound id next to the
            // SQL text.
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.getOrgByID(String id)\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + OrgSQLStatement.SELECT_ORG_BYID
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u53c2\u6570\u4e3a:["
                    + id + "]\n"
                    + "[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());

        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    /**
     * @method getOrgByCond
     * @description 根据条件取得组织机构
     * @return ArrayList
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     */
    public ArrayList getOrgByCond(String condition) throws OrgDAOException,
            ConnectionDAOException {
        // Opened before the try, as in every other method, so a connection failure skips the
        // finally block.
        this.getConnection();

        ArrayList al = new ArrayList();

        try {

            // The condition is appended verbatim to SELECT_ALL_ORG, which ends with a space; for
            // example "WHERE enabled = '1'" gives "SELECT * FROM  v_adm_operclass_data WHERE
            // enabled = '1'".
            log.info("OrgDAO.getOrgByCond().PrepareSQL = " + OrgSQLStatement.SELECT_ALL_ORG
                    + condition);
            // The statement has no placeholders, so every value in the condition must already be
            // written into the text, and an empty condition returns the same rows as getAllOrg().
            stmt = conn.prepareStatement(OrgSQLStatement.SELECT_ALL_ORG + condition);

            result = stmt.executeQuery();

            // Each row is mapped exactly as in getAllOrg(), so the condition may filter or order
            // the rows but must not change the selected columns.
            while (result.next()) {
                OrgForm form = new OrgForm();
                form.setOperclassid(result.getString("operclassid"));
                form.setOrgName(result.getString("classdtlname"));
                form.setClassdtlvalue(result.getString("classdtlvalue"));
                form.setOrgCode(result.getString("classdtlcd"));
                form.setSortseq(result.getString("sortseq"));
                form.setEnabled(result.getString("enabled"));
                form.setComm(result.getString("comm"));
                form.setClasstpath(result.getString("classtpath"));
                form.setPOrgId(result.getString("p_classdtlid"));
                form.setDefinestr(result.getString("definestr"));
                form.setOrgFullName(result.getString("attribute1"));
                form.setOrgShortName(result.getString("attribute2"));
                form.setOrgEnglishName(result.getString("attribute3"));
                form.setPhoneNumber(result.getString("attribute4"));
                form.setAddress(result.getString("attribute5"));
                form.setZipCode(result.getString("attribute6"));
                form.setOrgLevel(result.getString("data_level"));
                form.setAttribute7(result.getString("attribute7"));
                form.setAttribute8(result.getString("attribute8"));
                form.setOrgId(result.getString("classdtlid"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setPOrgName(result.getString("p_classdtlname"));
                form.setPOrgCode(result.getString("p_classdtlcd"));
                form.setPSortseq(result.getString("p_sortseq"));
                form.setOrgLevelName(result.getString("data_level_name"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.getOrgByCond(String condition)\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + OrgSQLStatement.SELECT_ALL_ORG + condition
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());

        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    /**
     * @method runQuerySql
     * @description 执行sql查询语句返回arraylist
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     */
    public ArrayList runQuerySql(String sql) throws OrgDAOException,
            ConnectionDAOException {
        // Runs any query text the caller passes in and maps its rows into OrgForm objects.
        this.getConnection();

        ArrayList al = new ArrayList();

        try {

            log.info("OrgDAO.runQuerySql().PrepareSQL = " + sql);
            // The text is prepared with no parameters bound, so it must be complete SQL on its
            // own.
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();

            // The query must return every column named below, such as operclassid and
            // data_level_name; a missing column makes getString throw an SQLException, which is
            // rethrown as an OrgDAOException.
            while (result.next()) {
                OrgForm form = new OrgForm();
                form.setOperclassid(result.getString("operclassid"));
                form.setOrgName(result.getString("classdtlname"));
                form.setClassdtlvalue(result.getString("classdtlvalue"));
                form.setOrgCode(result.getString("classdtlcd"));
                form.setSortseq(result.getString("sortseq"));
                form.setEnabled(result.getString("enabled"));
                form.setComm(result.getString("comm"));
                form.setClasstpath(result.getString("classtpath"));
                form.setPOrgId(result.getString("p_classdtlid"));
                form.setDefinestr(result.getString("definestr"));
                form.setOrgFullName(result.getString("attribute1"));
                form.setOrgShortName(result.getString("attribute2"));
                form.setOrgEnglishName(result.getString("attribute3"));
                form.setPhoneNumber(result.getString("attribute4"));
                form.setAddress(result.getString("attribute5"));
                form.setZipCode(result.getString("attribute6"));
                form.setOrgLevel(result.getString("data_level"));
                form.setAttribute7(result.getString("attribute7"));
                form.setAttribute8(result.getString("attribute8"));
                form.setOrgId(result.getString("classdtlid"));
                form.setCalfunname(result.getString("calfunname"));
                form.setEnabledName(result.getString("enabledname"));
                form.setOperclasscd(result.getString("operclasscd"));
                form.setCalfunid(result.getString("calfunid"));
                form.setOperclassnm(result.getString("operclassnm"));
                form.setPOrgName(result.getString("p_classdtlname"));
                form.setPOrgCode(result.getString("p_classdtlcd"));
                form.setPSortseq(result.getString("p_sortseq"));
                form.setOrgLevelName(result.getString("data_level_name"));
                al.add(form);
            }
        } catch (SQLException se) {
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.runQuerySql(String sql)\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + sql
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }

        return al;
    }

    /**
     * @method runUpdateSql
     * @description 执行修改SQL
     * @return void
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     */
    public void runUpdateSql(String sql) throws OrgDAOException,
            ConnectionDAOException {
        // Runs any single update, insert or delete text with no bound parameters.
        this.getConnection();

        try {

            log.info("OrgDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);
            // The number of rows changed is not returned or checked.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.runUpdateSql(String sql)\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + sql
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());

        } finally {
            // No result set is opened here, so only the statement and connection need closing.
            this.closeStatement();
            this.closeConnection();
        }
    }

    /**
     * @method simplexResult()
     * @description 执行sql语句返回结果ArrayList
     * @return ArrayList
     * @throw OrgDAOException
     * @throw ConnectionDAOException
     */
    public ArrayList simplexResult(String sql) throws OrgDAOException,
            ConnectionDAOException {
        // Returns the column values of the first row of any query as strings, for callers that
        // need a single row without mapping to OrgForm.
        this.getConnection();

        ArrayList al = new ArrayList();

        try {

            log.info("OrgDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();
            // The column count comes from the statement's metadata and sets how many values are
            // read from the row.
            rsmd = stmt.getMetaData();

            // Only the first row is read; a query with no rows returns an empty list.
            if (result.next()) {
                // JDBC columns are numbered from 1, hence i + 1; for example, a three-column
                // result adds the values of columns 1, 2 and 3 at list positions 0, 1 and 2.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i + 1));
                }
            }
        } catch (SQLException se) {
            throw new OrgDAOException("[\u5f02\u5e38\u5206\u6790] \u5f53\u8c03\u7528OrgDAO.simplexResult(String sql)\u65f6\u53d1\u751f\u5f02\u5e38:\n[\u5f02\u5e38\u5206\u6790] \u5f53\u524dSQL\u8bed\u53e5\u4e3a:["
                    + sql
                    + "]\n[\u5f02\u5e38\u5206\u6790] \u5f02\u5e38\u4fe1\u606f\u4e3a:" + se.toString());

        } finally {
            // Only the statement and connection are closed here, unlike the other read methods,
            // which also call closeResultSet().
            this.closeStatement();
            this.closeConnection();
        }

        // SQL NULL values appear in the list as null entries, since getString returns null for
        // them.
        return al;
    }

}
