package org.solvelor.application.console.datarole;

import java.util.ArrayList;

import org.solvelor.application.console.datarole.bean.DataroleForm;
import org.solvelor.application.console.datarole.dao.DataroleDAO;
import org.solvelor.application.console.datarole.dao.DataroleDAOException;
import org.solvelor.application.framework.base.dao.ConnectionDAOException;

/**
 * Wraps DataroleDAO for one form and builds SQL text against view v_adm_res_role_data and table
 * adm_res_role. Every DAO or connection error is rethrown as DataroleException.
 */
public class Datarole
{
    private DataroleForm form = null;

    private DataroleDAO dao = null;

    /**
     * constructor
     */
    public Datarole()
    {
        form = new DataroleForm();
    }

    /**
     * constructor
     * 
     * @param form datarole form bean
     */
    public Datarole(DataroleForm form)
    {
        // The DAO is built lazily from this form on first use.
        this.form = form;
    }

    /**
     * Escapes single quotes of a value put into an SQL string literal
     */
    private static String escapeSql(String value)
    {
        // Doubling quotes keeps the value inside the literal, so O'Brien becomes 'O''Brien'. Null
        // stays null, and StringBuffer.append writes it as the text null, so the query compares
        // against 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Return Data Access Object
     * 
     * @return Data Access Object
     */
    protected DataroleDAO getDAO() throws DataroleException
    {
        // The DAO is created once and reused. If construction fails, each later call tries again
        // and throws again.
        if (dao == null)
        {
            try
            {
                dao = new DataroleDAO(form);
            } catch (ConnectionDAOException ce)
            {
                throw new DataroleException(ce.toString());
            }
        }
        return dao;
    }

    /**
     * Add the record of table
     * 
     * @exception DataroleException DAO error
     */
    public void create() throws DataroleException
    {
        try
        {
            getDAO().create();
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }
    

    /**
     * Modify the record of table
     * 
     * @exception DataroleException DAO error
     */
    public void store() throws DataroleException
    {
        try
        {
            getDAO().store();
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }
    /**
     * Delete the record of table
     * 
     * @exception DataroleException DAO error
     */
    public void remove() throws DataroleException
    {
        try
        {
            getDAO().remove();
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }

    /**
     * Put all data role records to ArrayList and return 
     * @return the list of result set ,arraylist
     */
    public ArrayList getAllDatarole() throws DataroleException
    {

        // This empty list is replaced by the DAO result. On error the method throws, so the empty
        // list is never returned.
        ArrayList al = new ArrayList();

        try
        {
            al = getDAO().getAllDatarole();
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;
    }
    
    /**
     * Determine if the role is already allocated
     * @param roleId String
     * @return String ( 0：has datarole  1:none datarole)
     */
    public String hasDataByRoleId(String roleId) throws DataroleException
    {
        // The result is inverted from the usual sense: "0" means at least one row exists and "1"
        // means none.
        String mark = "1";
        
        ArrayList al = getDataByRoleId(roleId);
        if(al.size() > 0 )
        {
            mark = "0";
        }
        return mark;
    }
    
    /**
     * Put the data in View v_adm_res_role_data to ArrayList and return 
     * @param roleId  param
     * @param sourceType SourceType param
     * @return the list of result set ,arraylist
     * @exception DataroleException DAO error
     */
    public ArrayList getDataByRoleId(String roleId,String sourceType) throws DataroleException
    {

        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_res_role_data ");
        // "1 = 1" lets every following condition start with AND, whether or not the optional ones
        // are added.
        sb.append(" WHERE 1 = 1 ");
        // A null or empty roleId drops the role filter and returns rows of every role for the
        // source type. sourceType is always filtered.
        if(roleId != null && !roleId.equals("")){
	        sb.append(" AND roleId = '");
	        sb.append(escapeSql(roleId));
	        sb.append("'");
        }
        sb.append(" AND source_tp = '");
        sb.append(escapeSql(sourceType));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" data_cd ");
        try
        {
            al = getDAO().runQuerySql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;
    }
    
    /**
     * Put the data in View v_adm_res_role_data to ArrayList and return 
     * @param userId  operator ID param
     * @param type  resource type param
     * @return the list of result set ,arraylist
     * @exception DataroleException DAO error
     */
    public ArrayList getDataByUserId(String userId,String type) throws DataroleException
    {

        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        
        // Role columns are blanked so DISTINCT merges rows that differ only by role. The column
        // names of the full view row are kept.
        sb.append("          select distinct dataid,resid,''as roleid,''as source_tp,''as funpri,''as source_tpname,datatype,data_cd,data_nm,p_dataid,''as role_cd,''as role_nm,''as comm ");
        sb.append("    from v_adm_res_role_data");
        sb.append("  t");
        sb.append("  where exists");
        sb.append("  (select 'x'");
        sb.append("           from adm_oper_role_pri a");
        // The user filter is always applied: a role counts only when adm_oper_role_pri links it to
        // this operator.
        sb.append("          where a.operid = '");
        sb.append(escapeSql(userId));
        sb.append("'");
        sb.append("            and a.roleid = t.roleid");
        // A null or blank type skips this filter. Otherwise the role must own at least one
        // resource in adm_data whose restp equals type.
        if(type != null && !type.trim().equals("")){
	        sb.append("            and exists (select 'x'");
	        sb.append("                   from adm_res_role b");
	        sb.append("                  where b.roleid = a.roleid");
	        sb.append("                    and exists (select 'x'");
	        sb.append("                           from adm_data c");
	        sb.append("                          where c.dataid = b.resid");
	        sb.append("                            and c.restp = '");
	        sb.append(escapeSql(type));
	        sb.append("'))");
        }
        // This closes the outer exists subquery, whether or not the type filter was added.
        sb.append(")");
        sb.append("  order by data_cd");

        
        try
        {
            al = getDAO().runQuerySql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;
    }
    
    /**
     * Put the data in View v_adm_res_role_data to ArrayList and return 
     * @param dataId  data ID param
     * @param roleId  Role ID param
     * @param sourceType SourceType param
     * @return the list of result set ,arraylist
     * @exception DataroleException DAO error
     */
    public ArrayList getDataroleByID(String dataId,String roleId, String sourceType) throws DataroleException
    {

        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_res_role_data ");
        sb.append(" WHERE 1 = 1 ");
        // All three filters are always applied. A null argument matches only rows holding the text
        // 'null'.
        sb.append(" AND resid = '");
        sb.append(escapeSql(dataId));
        sb.append("'");
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        sb.append(" AND source_tp = '");
        sb.append(escapeSql(sourceType));
        sb.append("'");

        
        
        try
        {
            al = getDAO().runQuerySql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;
    }
    
    /**
     * Put the data in View v_adm_res_role_data to ArrayList and return 
     * @param dataId  data ID param
     * @return the list of result set ,arraylist
     * @exception DataroleException DAO error
     */
    public ArrayList getRoleByDataId(String dataId) throws DataroleException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_res_role_data ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND resid = '");
        sb.append(escapeSql(dataId));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" role_cd ");

        
        try
        {
            al = getDAO().runQuerySql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;

    }
    
    /**
     * delete the record by role ID and source type
     * @exception DataroleException DAO error
     */
    public void remove(String roleId,String sourceType) throws DataroleException
    {
        StringBuffer sb = new StringBuffer();
        
        // Rows are deleted from table adm_res_role, not from the view.
        sb.append("  DELETE FROM adm_res_role ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        sb.append(" AND source_tp = '");
        sb.append(escapeSql(sourceType));
        sb.append("'");
        
        try
        {
            getDAO().runUpdateSql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }
    
    
    /**
     * delete the record by data ID
     * @exception DataroleException DAO error
     */
    public void removeByDataId(String dataId) throws DataroleException
    {
        StringBuffer sb = new StringBuffer();
        
        // This removes every role link of the resource.
        sb.append("  DELETE FROM adm_res_role ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND resid = '");
        sb.append(escapeSql(dataId));
        sb.append("'");
        
        try
        {
            getDAO().runUpdateSql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }
    
    /**
     * delete the record by Role ID
     * @param roleId ID
     * @exception DataroleException DAO error
     */
    public void removeByRoleId(String roleId) throws DataroleException
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append("  DELETE FROM adm_res_role ");
        sb.append(" WHERE 1 = 1 ");
        // Unlike the two-argument getDataByRoleId, an empty roleId is not skipped here; it deletes
        // only rows whose roleId is ''.
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        
        try
        {
            getDAO().runUpdateSql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }
    
    
    /**
     * Put the data in View v_adm_res_role_data to ArrayList and return 
     * @param roleId  param
     * @return the list of result set ,arraylist
     * @exception DataroleException DAO error
     */
    public ArrayList getDataByRoleId(String roleId) throws DataroleException
    {

        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();
        
        sb.append(" SELECT *  ");
        sb.append(" FROM v_adm_res_role_data ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND roleId = '");
        // The role filter is always applied, so an empty roleId returns only rows with an empty
        // roleId.
        sb.append(escapeSql(roleId));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" data_cd ");
        try
        {
            al = getDAO().runQuerySql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;

    }
    
    /**
     * delete the record by data ID and role ID
     * @exception DataroleException DAO error
     */
    public void removeByDataIdAndRoleId(String dataId,String roleId) throws DataroleException
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append("  DELETE FROM adm_res_role ");
        sb.append(" WHERE 1 = 1 ");
        sb.append(" AND resid = '");
        sb.append(escapeSql(dataId));
        sb.append("'");
        sb.append(" AND roleId = '");
        sb.append(escapeSql(roleId));
        sb.append("'");
        
        try
        {
            getDAO().runUpdateSql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
    }
    
    
    /**
     * Gets the distinct value from the view v_adm_res_role_data of data that matches the conditions.
     * 
     * @param roleId Role ID
     * @param sourceType SourceType String
     * @return the row value of corresponding view () 
     * @exception DataroleException DAO error
     */
    public ArrayList getDistinctDataByRoleId(String roleId,String sourceType) throws DataroleException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        // This uses the same blanked-role DISTINCT shape as getDataByUserId, giving one row per
        // resource.
        sb.append(" select distinct dataid,resid,''as roleid,''as source_tp,''as funpri,''as source_tpname,datatype,data_cd,data_nm,p_dataid,''as role_cd,''as role_nm,''as comm ");
        sb.append(" FROM v_adm_res_role_data ");
        sb.append(" WHERE 1 = 1 ");
        if(roleId != null && !roleId.equals("")){
	        sb.append(" AND roleId = '");
	        sb.append(escapeSql(roleId));
	        sb.append("'");
        }
        sb.append(" AND source_tp = '");
        sb.append(escapeSql(sourceType));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" data_cd ");
        try
        {
            al = getDAO().runQuerySql(sb.toString());
        } catch (DataroleDAOException te)
        {
            throw new DataroleException(te);
        } catch (ConnectionDAOException ce)
        {
            throw new DataroleException(ce);
        }
        return al;

    }
    
    /**
     * Gets the distinct value from the view v_adm_res_role_data of data that matches the conditions.
     * 
     * @param dataId ClassDetail Id
     * @param sourceType SourceType String
     * @return the row value of corresponding view () 
     * @exception DataroleException DAO error
     */
    public ArrayList getDataByClassDetailId(String dataId,String sourceType) throws DataroleException
    {
        ArrayList al = new ArrayList();

        StringBuffer sb = new StringBuffer();

        sb.append(" select distinct dataid,resid,''as roleid,''as source_tp,''as funpri,''as source_tpname,datatype,data_cd,data_nm,p_dataid,''as role_cd,''as role_nm,''as comm ");
        sb.append(" FROM v_adm_res_role_data ");
        // A role qualifies when adm_classdtl_role links it to the given class detail id.
        sb.append(" where exists(select 'x' from adm_classdtl_role where adm_classdtl_role.roleid = v_adm_res_role_data.roleid and adm_classdtl_role.classdtlid='");
        sb.append(escapeSql(dataId));
        sb.append("')");
        sb.append(" AND source_tp = '");
        sb.append(escapeSql(sourceType));
        sb.append("'");
        sb.append(" ORDER BY ");
        sb.append(" data_cd ");
		try
		{
		    al = getDAO().runQuerySql(sb.toString());
		} catch (DataroleDAOException te)
		{
		    throw new DataroleException(te);
		} catch (ConnectionDAOException ce)
		{
		    throw new DataroleException(ce);
		}
		return al;
    }
}
