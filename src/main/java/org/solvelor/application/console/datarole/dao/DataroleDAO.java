/*
 * Inserts, updates, deletes and queries rows identified by dataId, roleId and sourceType, using
 * SQL text from DataroleSQLStatement. The DataroleForm passed to the constructor supplies the
 * values for create, store and remove, and the roleId and sourceType for getDataroleByID. The four
 * row-returning queries share one mapping from twelve result columns into a new DataroleForm per
 * row. That form's setters spread the values across its role, permission and code beans. Each
 * public method calls getConnection, works through the inherited stmt and result fields, closes
 * them in finally, and rethrows SQLException as DataroleDAOException.
 */
package org.solvelor.application.console.datarole.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import org.solvelor.application.console.datarole.bean.DataroleForm;
import org.solvelor.application.framework.base.dao.AbstractDAO;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

public class DataroleDAO extends AbstractDAO {
    /**
     * Read on every call, not copied: create, store and remove bind its current values, and
     * getDataroleByID takes roleId and sourceType from it.
     */
    private DataroleForm form = null;

    public DataroleDAO(DataroleForm inst) throws ConnectionDAOException {
        form = inst;
        // Both calls run once here, before any method below uses the inherited log or conn fields.
        this.getInstance();
        this.getLogInstance();
    }

    /**
     * Only create is synchronized, locking this DAO instance; none of the other methods are.
     */
    public synchronized void create() throws DataroleDAOException,ConnectionDAOException {
        // Called before the try, so a ConnectionDAOException from it skips the close calls in the
        // finally block.
        this.getConnection();
        try {
            log.info("DataroleDAO.create().PrepareSQL = "+DataroleSQLStatement.INSERT_DATAROLE);
            stmt = conn.prepareStatement(DataroleSQLStatement.INSERT_DATAROLE);
		// Four placeholders are filled in the order dataId, roleId, sourceType, funpri, using the
		// formatted getter values. The role, data and source type names held on the form are not
		// written.
		stmt.setString(1, form.getDataId());
		stmt.setString(2, form.getRoleId());
		stmt.setString(3, form.getSourceType());
		stmt.setString(4, form.getFunpri());
            stmt.executeUpdate();
        } catch (SQLException se) {
            // The message holds the SQL text, every form property through toString, and the driver
            // message. The SQLException is not chained as a cause.
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.insert()时发生异常:\n[异常分析] 当前SQL语句为:["+
                    DataroleSQLStatement.INSERT_DATAROLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        } finally {
            // Runs whether or not the insert failed, closing the statement first and then its
            // connection.
            this.closeStatement();
            this.closeConnection();
        }
    }

    public void store() throws DataroleDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            log.info("DataroleDAO.store().PrepareSQL = "+DataroleSQLStatement.UPDATE_DATAROLE);
            stmt = conn.prepareStatement(DataroleSQLStatement.UPDATE_DATAROLE);
		stmt.setString(1, form.getDataId());
		stmt.setString(2, form.getRoleId());
		stmt.setString(3, form.getSourceType());
		stmt.setString(4, form.getFunpri());
		// Positions 5 to 7 take dataId, roleId and sourceType again, from the same getters as
		// positions 1 to 3. These are the same three values that remove binds.
		stmt.setString(5, form.getDataId());
		stmt.setString(6, form.getRoleId());
		stmt.setString(7, form.getSourceType());
            stmt.executeUpdate();
        } catch (SQLException se) {
           throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.store()时发生异常:\n[异常分析] 当前SQL语句为:["+
                   DataroleSQLStatement.UPDATE_DATAROLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    public void remove() throws DataroleDAOException,ConnectionDAOException {
        this.getConnection();
        try {
            log.info("DataroleDAO.remove().PrepareSQL = "+DataroleSQLStatement.DELETE_DATAROLE);
            stmt = conn.prepareStatement(DataroleSQLStatement.DELETE_DATAROLE);
		// Only these three values are bound; funpri and the name fields of the form play no part.
		stmt.setString(1, form.getDataId());
		stmt.setString(2, form.getRoleId());
		stmt.setString(3, form.getSourceType());
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.remove()时发生异常:\n[异常分析] 当前SQL语句为:["+
                    DataroleSQLStatement.DELETE_DATAROLE+"]\n[异常分析] 当前SQL参数为:[\n"+form.toString()+"]\n"+"[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    public ArrayList getAllDatarole() throws DataroleDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DataroleDAO.getAllDatarole().PrepareSQL = "+DataroleSQLStatement.SELECT_ALL_DATAROLE);
            stmt = conn.prepareStatement(DataroleSQLStatement.SELECT_ALL_DATAROLE);
            result = stmt.executeQuery();
            // Each row gets its own DataroleForm, so its delegate beans start fresh. The column
            // resid goes to dataId and source_tp to sourceType. role_nm, comm and role_cd go to
            // the role bean. data_nm and p_dataid go to one permission bean, data_cd and dataType
            // to the other, and source_tpname to the code bean.
            while(result.next()){
                DataroleForm tForm = new DataroleForm();
				tForm.setDataId(result.getString("resid"));
				tForm.setRoleId(result.getString("roleId"));
				tForm.setSourceType(result.getString("source_tp"));
				tForm.setFunpri(result.getString("funpri"));
				tForm.setRoleName(result.getString("role_nm"));
				tForm.setComm(result.getString("comm"));
				tForm.setRoleCode(result.getString("role_cd"));
				tForm.setDataName(result.getString("data_nm"));
				tForm.setPDataid(result.getString("p_dataid"));
				tForm.setDataCode(result.getString("data_cd"));
				tForm.setDataType(result.getString("dataType"));
				tForm.setSourceTypeName(result.getString("source_tpname"));
                al.add(tForm);
            }
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.getAllDatarole()时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+DataroleSQLStatement.SELECT_ALL_DATAROLE+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        } finally {
            // Closed in reverse order of opening: result set, then statement, then connection. If
            // there are no rows, the method still returns an empty list.
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    public ArrayList getDataroleByID(String id) throws DataroleDAOException,ConnectionDAOException {
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DataroleDAO.getDataroleByID().PrepareSQL = "+DataroleSQLStatement.SELECT_DATAROLE_BYID);
            stmt = conn.prepareStatement(DataroleSQLStatement.SELECT_DATAROLE_BYID);
            // id fills position 1, while roleId and sourceType come from the constructor form
            // rather than from arguments. Example: id "10" with a form holding roleId "R1" and
            // sourceType "2" binds ("10", "R1", "2").
            stmt.setString(1,id);
            stmt.setString(2,this.form.getRoleId());
            stmt.setString(3,this.form.getSourceType());
            result = stmt.executeQuery();
            while(result.next()){
                DataroleForm tForm = new DataroleForm();
				tForm.setDataId(result.getString("resid"));
				tForm.setRoleId(result.getString("roleId"));
				tForm.setSourceType(result.getString("source_tp"));
				tForm.setFunpri(result.getString("funpri"));
				tForm.setRoleName(result.getString("role_nm"));
				tForm.setComm(result.getString("comm"));
				tForm.setRoleCode(result.getString("role_cd"));
				tForm.setDataName(result.getString("data_nm"));
				tForm.setPDataid(result.getString("p_dataid"));
				tForm.setDataCode(result.getString("data_cd"));
				tForm.setDataType(result.getString("dataType"));
				tForm.setSourceTypeName(result.getString("source_tpname"));
                al.add(tForm);
            }
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.getDataroleByID(String id)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+DataroleSQLStatement.SELECT_DATAROLE_BYID+"]\n"+
                    "[异常分析] 当前SQL参数为:["+id+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    public ArrayList getDataroleByCond(String condition) throws DataroleDAOException,ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DataroleDAO.getDataroleByCond().PrepareSQL = "+DataroleSQLStatement.SELECT_ALL_DATAROLE+condition);
            // condition is appended as plain text to SELECT_ALL_DATAROLE, so it must continue that
            // statement as valid SQL, including its own leading space. An empty string returns the
            // same rows as getAllDatarole.
            stmt = conn.prepareStatement(DataroleSQLStatement.SELECT_ALL_DATAROLE+condition);
            result = stmt.executeQuery();
            while(result.next()){
                DataroleForm tForm = new DataroleForm();
				tForm.setDataId(result.getString("resid"));
				tForm.setRoleId(result.getString("roleId"));
				tForm.setSourceType(result.getString("source_tp"));
				tForm.setFunpri(result.getString("funpri"));
				tForm.setRoleName(result.getString("role_nm"));
				tForm.setComm(result.getString("comm"));
				tForm.setRoleCode(result.getString("role_cd"));
				tForm.setDataName(result.getString("data_nm"));
				tForm.setPDataid(result.getString("p_dataid"));
				tForm.setDataCode(result.getString("data_cd"));
				tForm.setDataType(result.getString("dataType"));
				tForm.setSourceTypeName(result.getString("source_tpname"));
                al.add(tForm);
            }
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.getDataroleByCond(String condition)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+DataroleSQLStatement.SELECT_ALL_DATAROLE+condition+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    public ArrayList runQuerySql(String sql) throws DataroleDAOException,ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DataroleDAO.runQuerySql().PrepareSQL = "+sql);
            // The caller's query must expose all twelve labels read below, from resid to
            // source_tpname. A missing one makes getString throw, and the error is rethrown as
            // DataroleDAOException.
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            while(result.next()){
                DataroleForm tForm = new DataroleForm();
				tForm.setDataId(result.getString("resid"));
				tForm.setRoleId(result.getString("roleId"));
				tForm.setSourceType(result.getString("source_tp"));
				tForm.setFunpri(result.getString("funpri"));
				tForm.setRoleName(result.getString("role_nm"));
				tForm.setComm(result.getString("comm"));
				tForm.setRoleCode(result.getString("role_cd"));
				tForm.setDataName(result.getString("data_nm"));
				tForm.setPDataid(result.getString("p_dataid"));
				tForm.setDataCode(result.getString("data_cd"));
				tForm.setDataType(result.getString("dataType"));
				tForm.setSourceTypeName(result.getString("source_tpname"));
                al.add(tForm);
            }
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.runQuerySql(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeResultSet();
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }

    public void runUpdateSql(String sql) throws DataroleDAOException,ConnectionDAOException{
        this.getConnection();
        try {
            log.info("DataroleDAO.runUpdateSql().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            // The affected-row count is discarded, so success means only that no SQLException was
            // thrown.
            stmt.executeUpdate();
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.runUpdateSql(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
    }

    public ArrayList simplexResult(String sql) throws DataroleDAOException,ConnectionDAOException{
        this.getConnection();
        ArrayList al = new ArrayList();
        try {
            log.info("DataroleDAO.simplexResult().PrepareSQL = "+sql);
            stmt = conn.prepareStatement(sql);
            result = stmt.executeQuery();
            // The metadata is taken from the statement, and getColumnCount is asked again on each
            // loop test.
            rsmd = stmt.getMetaData();
            if(result.next()){
                // JDBC numbers columns from 1, hence i+1. Example: a query with two columns over
                // five rows returns a two-element list built from the first row only. An empty
                // result gives an empty list.
                for(int i=0;i<rsmd.getColumnCount();i++){
                    al.add(result.getString(i+1));
                }
            }
        } catch (SQLException se) {
            throw new DataroleDAOException("[异常分析] 当调用DataroleDAO.simplexResult(String sql)时发生异常:\n"+
                    "[异常分析] 当前SQL语句为:["+sql+"]\n"+
                    "[异常分析] 异常信息为:"+se.toString());
        } finally {
            this.closeStatement();
            this.closeConnection();
        }
        return al;
    }
}
