/*
 * Reads and writes code relation rows through JDBC, each row pairing a code id with a data id. The
 * form given to the constructor supplies both codes for create, store and remove, and the data id
 * for getCodeRelationByID. The other queries take their SQL or condition text as an argument.
 * Every method opens a connection, prepares one statement into the inherited stmt field, runs it,
 * and closes the statement and connection in finally, so conn, stmt and result hold only one
 * call's objects at a time. Row readers turn each row into a new CodeRelationForm by column label,
 * while simplexResult and multiResult return raw column strings; every SQLException is rethrown as
 * a CodeRelationDAOException that carries the SQL text.
 */
package org.solvelor.application.console.coderelation.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.coderelation.bean.CodeRelationForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Builds on AbstractDAO, whose conn, stmt, result, rsmd and log fields and open and close helpers
 * are used here without being declared in this class.
 */
public class CodeRelationDAO extends AbstractDAO
{

    /**
     * Holds the codes for the write methods, while getCodeRelationByID reads only its data id. It
     * is set once by the constructor, so create, store and remove on one instance act on the same
     * pair unless that form's fields are changed elsewhere.
     */
    private CodeRelationForm form = null;

    public CodeRelationDAO(CodeRelationForm form) throws ConnectionDAOException
    {
        this.form = form;
        
        // Both inherited set-up calls run once per DAO, before any method. A
        // ConnectionDAOException they raise leaves the constructor, so no DAO object is returned.
        getInstance();
        getLogInstance();
    }

    /**
     * Inserts the form's code id and data id as one row. The method is synchronized on this DAO,
     * so two create calls on one instance run one after the other.
     */
    public synchronized void create() throws CodeRelationDAOException,
        ConnectionDAOException
    {
        // getConnection runs before the try, so if it fails the exception leaves at once and none
        // of the close calls in finally run; the same order holds in every method below.
        getConnection();

        try {
            log.info("CodeRelationDAO.create().PrepareSQL = "
                + CodeRelationSQLStatement.INSERT_CODERELATION);
            stmt = conn.prepareStatement(CodeRelationSQLStatement.INSERT_CODERELATION);
            
            // Binding order is code id first and data id second, matching what remove binds, so a
            // pair inserted here is deleted by a DAO built from an equal form.
            stmt.setString(1, form.getCodeId());
            stmt.setString(2, form.getDataId());

            stmt.executeUpdate();
        }
        catch (SQLException se) {
            // The message gives the SQL text, the form's toString as the parameters and the
            // driver's error text, so a caller can see which pair failed to insert.
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["
                    + CodeRelationSQLStatement.INSERT_CODERELATION
                    + "]\n[异常分析] 当前SQL参数为:[\n"
                    + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            // The statement is closed before its connection, and this runs on success and on
            // SQLException alike.
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Updates the row matched by the form's pair. If UPDATE_CODERELATION has fewer than four
     * placeholders, binding position 4 throws SQLException, which is wrapped below.
     */
    public void store() throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        try {
        	log.info("CodeRelationDAO.store().PrepareSQL = "
                + CodeRelationSQLStatement.UPDATE_CODERELATION);
            stmt = conn.prepareStatement(CodeRelationSQLStatement.UPDATE_CODERELATION);
           
            // The same pair is bound twice, at positions 1-2 and 3-4; with code id C1 and data id
            // D1 the four values are C1, D1, C1, D1.
            stmt.setString(1, form.getCodeId());
            stmt.setString(2, form.getDataId());
            stmt.setString(3, form.getCodeId());
            stmt.setString(4, form.getDataId());

            stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.store()时发生异常:\n[异常分析]"
            + " 当前SQL语句为:[" + CodeRelationSQLStatement.UPDATE_CODERELATION
                + "]\n[异常分析] 当前SQL参数为:[\n"
                    + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Deletes using the same two values create inserts, bound in the same order: code id, then
     * data id.
     */
    public void remove() throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        try {
        	log.info("CodeRelationDAO.remove().PrepareSQL = "
                + CodeRelationSQLStatement.DELETE_CODERELATION);
            stmt = conn.prepareStatement(CodeRelationSQLStatement.DELETE_CODERELATION);
            
            stmt.setString(1, form.getCodeId());
            stmt.setString(2, form.getDataId());

            stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.remove()时发生异常:\n[异常分析]"
                + " 当前SQL语句为:[" + CodeRelationSQLStatement.DELETE_CODERELATION
                + "]\n[异常分析] 当前SQL参数为:[\n"
                    + form.toString() + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
    }

    /**
     * Returns one form per row of SELECT_ALL_CODERELATION, in the order the database gives them.
     * The list is built before the try, so an empty table yields an empty list and never null.
     */
    public ArrayList getAllCodeRelation() throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        ArrayList al = new ArrayList();

        // This local form shadows the field of the same name, so the row loop below never changes
        // the constructor's form.
        CodeRelationForm form = null;

        try {
        	log.info("CodeRelationDAO.getAllCodeRelation().PrepareSQL = "
                + CodeRelationSQLStatement.SELECT_ALL_CODERELATION);
            stmt = conn.prepareStatement(CodeRelationSQLStatement.SELECT_ALL_CODERELATION);

            result = stmt.executeQuery();
            
            // Each row gets a fresh form, because reusing one object would leave every list entry
            // showing the last row's values.
            while (result.next()) {
               form = new CodeRelationForm();
               // Columns are read by label, and every label below must exist in the result. A
               // missing one makes getString throw SQLException, which becomes a
               // CodeRelationDAOException, and no partial list is returned.
               form.setCodeId(result.getString("code_id"));
                form.setDataId(result.getString("data_id"));
                form.setDataCategoryName(result.getString("data_category_Name"));
                form.setDataCategoryType(result.getString("data_category_Type"));
            	form.setDataCategoryCode(result.getString("data_category_cd"));
            	form.setDataCategoryKind(result.getString("data_category_kind"));
            	form.setCategoryId(result.getString("category_id"));
            	form.setName(result.getString("name"));
            	form.setValue(result.getString("value"));
            	form.setSequence(result.getString("sequence"));
            	form.setEnabled(result.getString("enabled"));
            	form.setPCodeId(result.getString("p_codeid"));
            	form.setCategoryTypeName(result.getString("category_Type_Name"));
            	form.setEnabledName(result.getString("enabled_Name"));
            	form.setDataPName(result.getString("data_p_Name"));
            	form.setDataPValue(result.getString("data_P_value"));
            	form.setDataCategoryTypeName(result.getString("data_category_Type_Name"));
            	form.setDataEnabledName(result.getString("data_enabled_Name"));
            	form.setDataFavoriteName(result.getString("data_favorite_Name"));
            	form.setPName(result.getString("p_Name"));
            	form.setPValue(result.getString("P_value"));
            	form.setFavoriteName(result.getString("favorite_Name"));
            	form.setCategoryName(result.getString("category_Name"));
            	form.setCategoryType(result.getString("category_Type"));
            	form.setCategoryCode(result.getString("category_cd"));
            	form.setCategoryKind(result.getString("category_kind"));
            	form.setDataCategoryId(result.getString("data_category_id"));
            	form.setDataName(result.getString("data_name"));
            	form.setDataValue(result.getString("data_value"));
            	form.setDataSequence(result.getString("data_sequence"));
            	form.setDataEnabled(result.getString("data_enabled"));
            	form.setDataPCodeId(result.getString("data_p_codeid"));
            
            	
                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.getAllCodeRelation()时发生异常:\n[异常分析]"
                    + " 当前SQL语句为:[" + CodeRelationSQLStatement.SELECT_ALL_CODERELATION
                    + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            // The result set is closed first, then its statement, then the connection.
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * Looks up rows by the id argument together with the data id of the constructor's form, so the
     * same id can give different rows for DAOs built from different forms.
     */
    public ArrayList getCodeRelationByID(String id) throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        ArrayList al = new ArrayList();

        CodeRelationForm form = null;

        try {
        	log.info("CodeRelationDAO.getCodeRelationByID().PrepareSQL = "
                + CodeRelationSQLStatement.SELECT_CODERELATION_BYID);
            stmt = conn.prepareStatement(CodeRelationSQLStatement.SELECT_CODERELATION_BYID);
                        
            stmt.setString(1, id);
            // this.form is needed here because the local form above shadows the field. A null
            // constructor form makes this line throw NullPointerException, which the SQLException
            // catch does not take, though finally still closes the connection.
            stmt.setString(2, this.form.getDataId());

            result = stmt.executeQuery();

            while (result.next()) {
               form = new CodeRelationForm();
               form.setCodeId(result.getString("code_id"));
                form.setDataId(result.getString("data_id"));
                form.setDataCategoryName(result.getString("data_category_Name"));
                form.setDataCategoryType(result.getString("data_category_Type"));
            	form.setDataCategoryCode(result.getString("data_category_cd"));
            	form.setDataCategoryKind(result.getString("data_category_kind"));
            	form.setCategoryId(result.getString("category_id"));
            	form.setName(result.getString("name"));
            	form.setValue(result.getString("value"));
            	form.setSequence(result.getString("sequence"));
            	form.setEnabled(result.getString("enabled"));
            	form.setPCodeId(result.getString("p_codeid"));
            	form.setCategoryTypeName(result.getString("category_Type_Name"));
            	form.setEnabledName(result.getString("enabled_Name"));
            	form.setDataPName(result.getString("data_p_Name"));
            	form.setDataPValue(result.getString("data_P_value"));
            	form.setDataCategoryTypeName(result.getString("data_category_Type_Name"));
            	form.setDataEnabledName(result.getString("data_enabled_Name"));
            	form.setDataFavoriteName(result.getString("data_favorite_Name"));
            	form.setPName(result.getString("p_Name"));
            	form.setPValue(result.getString("P_value"));
            	form.setFavoriteName(result.getString("favorite_Name"));
            	form.setCategoryName(result.getString("category_Name"));
            	form.setCategoryType(result.getString("category_Type"));
            	form.setCategoryCode(result.getString("category_cd"));
            	form.setCategoryKind(result.getString("category_kind"));
            	form.setDataCategoryId(result.getString("data_category_id"));
            	form.setDataName(result.getString("data_name"));
            	form.setDataValue(result.getString("data_value"));
            	form.setDataSequence(result.getString("data_sequence"));
            	form.setDataEnabled(result.getString("data_enabled"));
            	form.setDataPCodeId(result.getString("data_p_codeid"));

            	
                al.add(form);
            }
        }
        catch (SQLException se) {
            // This message lists only id as the parameter, not the form's data id bound at
            // position 2.
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.getCodeRelationByID(String id)时发生异常:\n"
                    + "[异常分析] 当前SQL语句为:["
                    + CodeRelationSQLStatement.SELECT_CODERELATION_BYID
                    + "]\n" + "[异常分析] 当前SQL参数为:["
                    + id + "]\n" + "[异常分析] 异常信息为:"
                    + se.toString());
        }
        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * The condition is appended directly to SELECT_ALL_CODERELATION with no separator, so it must
     * bring its own leading space and form valid SQL with that text. An empty string runs the
     * plain full listing, and a null condition appends the word null.
     */
    public ArrayList getCodeRelationByCond(String condition)
        throws CodeRelationDAOException, ConnectionDAOException
    {
        getConnection();

        ArrayList al = new ArrayList();

        CodeRelationForm form = null;

        try {
        	log.info("CodeRelationDAO.getCodeRelationByCond().PrepareSQL = "
                        + CodeRelationSQLStatement.SELECT_ALL_CODERELATION + condition);
            stmt = conn.prepareStatement(CodeRelationSQLStatement.SELECT_ALL_CODERELATION
                        + condition);

            result = stmt.executeQuery();
            
            while (result.next()) {
               form = new CodeRelationForm();
               form.setCodeId(result.getString("code_id"));
                form.setDataId(result.getString("data_id"));
                form.setDataCategoryName(result.getString("data_category_Name"));
                form.setDataCategoryType(result.getString("data_category_Type"));
            	form.setDataCategoryCode(result.getString("data_category_cd"));
            	form.setDataCategoryKind(result.getString("data_category_kind"));
            	form.setCategoryId(result.getString("category_id"));
            	form.setName(result.getString("name"));
            	form.setValue(result.getString("value"));
            	form.setSequence(result.getString("sequence"));
            	form.setEnabled(result.getString("enabled"));
            	form.setPCodeId(result.getString("p_codeid"));
            	form.setCategoryTypeName(result.getString("category_Type_Name"));
            	form.setEnabledName(result.getString("enabled_Name"));
            	form.setDataPName(result.getString("data_p_Name"));
            	form.setDataPValue(result.getString("data_P_value"));
            	form.setDataCategoryTypeName(result.getString("data_category_Type_Name"));
            	form.setDataEnabledName(result.getString("data_enabled_Name"));
            	form.setDataFavoriteName(result.getString("data_favorite_Name"));
            	form.setPName(result.getString("p_Name"));
            	form.setPValue(result.getString("P_value"));
            	form.setFavoriteName(result.getString("favorite_Name"));
            	form.setCategoryName(result.getString("category_Name"));
            	form.setCategoryType(result.getString("category_Type"));
            	form.setCategoryCode(result.getString("category_cd"));
            	form.setCategoryKind(result.getString("category_kind"));
            	form.setDataCategoryId(result.getString("data_category_id"));
            	form.setDataName(result.getString("data_name"));
            	form.setDataValue(result.getString("data_value"));
            	form.setDataSequence(result.getString("data_sequence"));
            	form.setDataEnabled(result.getString("data_enabled"));
            	form.setDataPCodeId(result.getString("data_p_codeid"));

            	
                al.add(form);
            }
        }
        catch (SQLException se) {
            // The message shows the joined statement, condition included, so the exact text that
            // failed is visible.
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.getCodeRelationByCond(String condition)时发生异常:\n"
                        + "[异常分析] 当前SQL语句为:["
                        + CodeRelationSQLStatement.SELECT_ALL_CODERELATION + condition
                        + "]\n" + "[异常分析] 异常信息为:"
                        + se.toString());
        }
        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * Runs any SELECT the caller builds and maps its rows as the listings do. The query must
     * therefore return every column label read below, or the first row fails with SQLException.
     */
    public ArrayList runQuerySql(String sql) throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        ArrayList al = new ArrayList();

        CodeRelationForm form = null;

        try {
        	log.info("CodeRelationDAO.runQuerySql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();

            while (result.next()) {
               form = new CodeRelationForm();
               form.setCodeId(result.getString("code_id"));
                form.setDataId(result.getString("data_id"));
                form.setDataCategoryName(result.getString("data_category_Name"));
                form.setDataCategoryType(result.getString("data_category_Type"));
            	form.setDataCategoryCode(result.getString("data_category_cd"));
            	form.setDataCategoryKind(result.getString("data_category_kind"));
            	form.setCategoryId(result.getString("category_id"));
            	form.setName(result.getString("name"));
            	form.setValue(result.getString("value"));
            	form.setSequence(result.getString("sequence"));
            	form.setEnabled(result.getString("enabled"));
            	form.setPCodeId(result.getString("p_codeid"));
            	form.setCategoryTypeName(result.getString("category_Type_Name"));
            	form.setEnabledName(result.getString("enabled_Name"));
            	form.setDataPName(result.getString("data_p_Name"));
            	form.setDataPValue(result.getString("data_P_value"));
            	form.setDataCategoryTypeName(result.getString("data_category_Type_Name"));
            	form.setDataEnabledName(result.getString("data_enabled_Name"));
            	form.setDataFavoriteName(result.getString("data_favorite_Name"));
            	form.setPName(result.getString("p_Name"));
            	form.setPValue(result.getString("P_value"));
            	form.setFavoriteName(result.getString("favorite_Name"));
            	form.setCategoryName(result.getString("category_Name"));
            	form.setCategoryType(result.getString("category_Type"));
            	form.setCategoryCode(result.getString("category_cd"));
            	form.setCategoryKind(result.getString("category_kind"));
            	form.setDataCategoryId(result.getString("data_category_id"));
            	form.setDataName(result.getString("data_name"));
            	form.setDataValue(result.getString("data_value"));
            	form.setDataSequence(result.getString("data_sequence"));
            	form.setDataEnabled(result.getString("data_enabled"));
            	form.setDataPCodeId(result.getString("data_p_codeid"));

            	
                al.add(form);
            }
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.runQuerySql(String sql)时发生异常:\n[异常分析]"
                    + " 当前SQL语句为:[" + sql
                    + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeResultSet();
            closeStatement();
            closeConnection();
        }

        return al;
    }

    /**
     * Runs one caller-built statement through executeUpdate. The affected row count is dropped, so
     * a statement that matches no rows ends the same way as one that changes many.
     */
    public void runUpdateSql(String sql) throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        try {
        	log.info("CodeRelationDAO.runUpdateSql().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            stmt.executeUpdate();
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.runUpdateSql(String sql)时发生异常:\n[异常分析]"
                    + " 当前SQL语句为:[" + sql
                    + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
    }

    // Returns the column values of the first row only.
    public ArrayList simplexResult(String sql) throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        ArrayList al = new ArrayList();

        try {
        	log.info("CodeRelationDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();
            
            // The column count comes from the prepared statement's metadata and sets how many
            // values are copied from the row.
            rsmd = stmt.getMetaData();

            // A query with no rows leaves the list empty. Because the list is created before the
            // try, the caller gets an empty list rather than null.
            if (result.next()) {
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    // JDBC columns are numbered from 1, so pass i reads column i+1; a first row of
                    // (A, B, C) gives the list [A, B, C].
                    al.add(result.getString(i+1));
                }
            }
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.simplexResult(String sql)时发生异常:\n[异常分析]"
                    + " 当前SQL语句为:[" + sql
                    + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
        return al;
    }
    
    // Returns the column values of all rows, flattened into one list.
    public ArrayList multiResult(String sql) throws CodeRelationDAOException,
        ConnectionDAOException
    {
        getConnection();

        ArrayList al = new ArrayList();

        try {
        	log.info("CodeRelationDAO.simplexResult().PrepareSQL = " + sql);
            stmt = conn.prepareStatement(sql);

            result = stmt.executeQuery();
            
            rsmd = stmt.getMetaData();

            
            // Rows are appended one after another with no separator, so the caller splits the list
            // by column count. Two rows (A, B) and (C, D) give [A, B, C, D], which is read back as
            // pairs.
            while (result.next()) {
                // getColumnCount is called on each pass, but it gives the same number for every
                // row of one result.
                for (int i = 0; i < rsmd.getColumnCount(); i++) {
                    al.add(result.getString(i+1));
                }
            }
        }
        catch (SQLException se) {
            throw new CodeRelationDAOException(
                "[异常分析] 当调用CodeRelationDAO.simplexResult(String sql)时发生异常:\n[异常分析]"
                    + " 当前SQL语句为:[" + sql
                    + "]\n[异常分析] 异常信息为:" + se.toString());
        }
        finally {
            closeStatement();
            closeConnection();
        }
        // An empty result gives an empty list; on SQLException nothing is returned, and the
        // wrapped exception is thrown instead.
        return al;
    }
}
